/*
 * Shared constants: numeric task states and modes, server and document URLs, and the string keys
 * used to pass parameters between screens.
 */
package com.velvitor.teacherclient.config

object Const {
    const val TASK_STATE_WAIT = 1
    const val TASK_STATE_DONE = 2
    /**
     * The %s placeholder is filled by a format call with one string argument.
     */
    const val SERVER = "http://files.teacher-app.example/%s"
    /**
     * Base URL for the Retrofit API; Retrofit requires the trailing slash, and it lets the
     * relative prod-api paths in ApiService resolve beneath this address.
     */
    const val HOST = "http://api.teacher-app.example:9080/"
    const val AGREEMENT_PRIVACY = "http://docs.teacher-app.example:9090/ysxy.html"

    const val AGREEMENT_USER = "http://docs.teacher-app.example:9090/yhxy.html"

    const val AGREEMENT_EXEMPTION = "https://scenes.teacher-app.example/mztk.html"

    /**
     * SEARCH_LEARN/SEARCH_TASK and COOPERATION/SELF reuse the values 1 and 2, so a reader must
     * know which context a stored number comes from.
     */
    const val SEARCH_LEARN = 1
    const val SEARCH_TASK = 2
    const val COOPERATION = 1
    const val SELF = 2

    /**
     * The %d placeholder needs an integer id, so id 5 fills in as ?id=5.
     */
    const val ARTICLE_URL = "http://docs.teacher-app.example:9091/?id=%d"

    /**
     * Title Param
     */
    const val TITLE = "param_title"

    /**
     * 首页对应的token失效异常
     */
    const val TOKEN_OVERDUE = "param_token_overdue"

    /**
     * 隐私户协议界面
     */
    const val PRIVACY = "param_privacy"

    /**
     * 需要显示的WebView的Url
     */
    const val WEB_URL = "param_web_url"

    /**
     * 完善信息进入的模式
     */
    const val EDIT_INFO_TYPE = "param_edit_info_type"

    /**
     * 首页
     */
    const val HOME_PAGE = "param_home_page"

    /**
     * 检索页面的类型
     */
    const val SEARCH_MODE = "param_mode"

    /**
     * 搜索页面的关键字
     */
    const val KEY_WORDS = "param_key_words"

    /**
     * 默认任务类型
     */
    const val TASK_SELF = "param_task_self"
    const val TASK_COOPER_ID = "param_task_cooper_id"

    /**
     * 待办跳转后是否结束
     */
    const val FINISH = "param_finish"

    /**
     * 学习园地的模式
     */
    const val MODE_COOPERATION = COOPERATION
    const val MODE_SELF = 0
    const val ADD = "add"

    /**
     * From here on every entry is a param_-prefixed key, like TITLE and the others above.
     */
    const val EDIT_TASK = "param_task_edit_item"

    const val PREVIEW_IMAGES = "param_preview_images"

    const val PREVIEW_IMAGE = "param_preview_image"

    const val LEARN_ITEM_ID = "param_learn_item_id"
    const val LEARN_ARTICLE = "param_learn_article"

    const val PUSH = "param_push"
}
