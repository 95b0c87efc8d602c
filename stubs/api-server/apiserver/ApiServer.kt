// Stand-in of the app's HTTP API, written for this project from the app's calls (ApiService and the vo
// classes), for tests and local runs. Every endpoint of ApiService works on the in-memory state below,
// seeded from seed.json; answers are BaseResponse JSON ({"code":200,"msg":...,"data":...}), failures
// carry another code and a message, and a call that needs a login without a valid Authorization token
// gets {"code":401,"msg":...}.
package apiserver

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

class ApiServer {
    val schools = mutableListOf<School>()
    val users = mutableListOf<User>()
    val articles = mutableListOf<Article>()
    val tasks = mutableListOf<Task>()
    val messages = mutableListOf<Message>()
    val ads = mutableListOf<Ad>()
    val versions = mutableListOf<Version>()

    /** Login token (the Authorization header) -> user. */
    val tokens = mutableMapOf<String, User>()

    /** Phone -> the last code sent to it. */
    val codes = mutableMapOf<String, String>()

    /** Stored files by path (no leading slash), served back by GET <baseUrl><path>. */
    val files = mutableMapOf<String, ByteArray>()

    var port: Int = 0
        private set
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    private var server: HttpServer? = null
    private var seq = 1000
    private val random = SecureRandom()
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** Endpoints (after "prod-api/") that answer without a login. */
    private val open = setOf(
        "customer/sendVeriCode", "customer/login", "personalCenter/forgetPassword",
        "personalCenter/newUserRegistration", "personalCenter/verifyPhoneCode",
        "personalCenter/getAdPage", "version/newVersion"
    )

    init {
        val seed = ApiServer::class.java.getResourceAsStream("/api-server/seed.json")!!
            .reader(Charsets.UTF_8).use { gson.fromJson(it, Seed::class.java) }
        schools += seed.schools
        users += seed.users
        articles += seed.articles
        tasks += seed.tasks
        messages += seed.messages
        ads += seed.ads
        versions += seed.versions
        versions.forEach { files[it.packagePath] = "stand-in app package ${it.versionCode}\n".toByteArray() }
    }

    fun start(port: Int = 0): ApiServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex ->
            try {
                synchronized(this) { handle(ex) }
            } finally {
                ex.close()
            }
        }
        s.start()
        server = s
        this.port = s.address.port
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        if (!path.startsWith("prod-api/")) {
            val data = files[path]
            if (ex.requestMethod == "GET" && data != null) send(ex, 200, data, contentType(path))
            else send(ex, 404, json(fail("文件不存在", 404)), JSON)
            return
        }
        val name = path.removePrefix("prod-api/")
        val result: Any = try {
            val req = Request(ex)
            val user = req.header("Authorization")?.removePrefix("Bearer ")?.trim()?.let { tokens[it] }
            if (user == null && name !in open) fail("登录已失效，请重新登录", 401)
            else route(name, req, user) ?: return send(ex, 404, json(fail("接口不存在", 404)), JSON)
        } catch (e: ApiError) {
            fail(e.message ?: "请求失败", e.code)
        } catch (e: Exception) {
            e.printStackTrace()
            fail(e.message ?: e.toString())
        }
        send(ex, 200, json(result), JSON)
    }

    /** The answer of one endpoint, or null when there is none by that name. */
    private fun route(name: String, r: Request, u: User?): Any? = when (name) {
        // accounts and codes
        "customer/sendVeriCode" -> sendCode(r.q("telphone").trim())
        "customer/login" -> login(r)
        "personalCenter/newUserRegistration" -> {
            val phone = r.need("telPhone").trim()
            checkCode(phone, r.str("phoneCode"))
            if (users.any { it.loginName == phone }) throw ApiError("该手机号已注册")
            val password = r.need("password")
            users += User(seq++, r.str("userName")?.takeIf { it.isNotBlank() } ?: phone, phone, password)
            ok(msg = "注册成功")
        }
        "personalCenter/forgetPassword" -> {
            val phone = r.need("telPhone").trim()
            val user = users.firstOrNull { it.loginName == phone } ?: throw ApiError("账号不存在")
            checkCode(phone, r.str("phoneCode"))
            user.password = r.need("password")
            ok(msg = "密码已重置")
        }
        "personalCenter/verifyPhoneCode" -> {
            checkCode(r.q("telphone").trim(), r.q("phoneCode"))
            ok(msg = "验证成功")
        }
        "api/main/getPersonalInfo" -> ok(userEntity(u!!))
        "personalCenter/modifyPersonalData" -> {
            r.str("userName")?.let { if (it.isBlank()) throw ApiError("姓名不能为空"); u!!.name = it }
            r.str("email")?.let { u!!.email = it }
            r.str("headImg")?.let { u!!.headImg = it }
            ok(msg = "修改成功")
        }
        "personalCenter/resetPassword" -> {
            if (r.str("oldPassword") != u!!.password) throw ApiError("原密码错误")
            u.password = r.need("newPassword")
            ok(msg = "密码修改成功")
        }
        "personalCenter/applyLogOff" -> {
            users.remove(u)
            tokens.values.removeIf { it === u }
            ok(msg = "账号已注销")
        }
        "personalCenter/applicationBind" -> {
            val school = schools.firstOrNull { it.code == r.need("serial").trim() } ?: throw ApiError("学校码不存在")
            if (u!!.bound == 0) throw ApiError("已绑定学校，请先解绑")
            u.bound = 2
            u.schoolName = school.name
            ok(msg = "申请已提交，请等待审核")
        }
        "personalCenter/cancleBind" -> {
            val phone = r.q("telphone").trim()
            if (phone != u!!.loginName) throw ApiError("手机号与账号不符")
            checkCode(phone, r.q("phoneCode"))
            if (u.bound != 0 && u.bound != 2) throw ApiError("未绑定学校")
            u.bound = 1
            u.schoolName = ""
            ok(msg = "已解除绑定")
        }
        "common/cos/upload" -> {
            val file = r.parts.firstOrNull { it.filename != null }
            if (file == null) linkedMapOf("msg" to "未收到文件", "code" to 500)
            else linkedMapOf("msg" to "上传成功", "url" to store(file), "code" to 200)
        }
        // study centre
        "studyCenter/getShareList" -> {
            val readState = r.int("readState")
            val replyCode = r.int("replyCode")
            ok(page(articlesOf(u!!).filter {
                (readState == null || it.readState == readState) && (replyCode == null || it.replyCode == replyCode)
            }, r) { learnEntity(it) })
        }
        "studyCenter/getStudyDetail" -> ok(learnEntity(article(u!!, r.qInt("id"))))
        "studyCenter/readShare" -> {
            article(u!!, r.int("id") ?: throw ApiError("缺少参数id")).readState = 0
            ok(msg = "已读")
        }
        "studyCenter/getReplyMessage" -> {
            val a = article(u!!, r.qInt("id"))
            ok(linkedMapOf("replyImages" to a.replyImages, "replyContent" to a.replyContent))
        }
        "studyCenter/fillInReceipt" -> {
            val a = article(u!!, r.partInt("id"))
            if (a.replyState != 0) throw ApiError("该内容无需回复")
            a.replyContent = receipt(a.replyImages, r)
            a.replyCode = 0
            a.readState = 0
            a.updateTime = now()
            ok(msg = "回复成功")
        }
        "studyCenter/searchStudyArticl" -> {
            val key = r.str("keywords")?.trim() ?: ""
            ok(page(articlesOf(u!!).filter { it.title.contains(key, true) || it.content.contains(key, true) }, r) {
                learnEntity(it)
            })
        }
        // tasks
        "taskManagement/getTaskList" -> {
            val finished = r.int("isFinished")
            val list = tasksOf(u!!, r.int("tastType") ?: 1).map { taskItem(it, u) }
                .filter { finished == null || it["status"] == (if (finished == 0) 2 else 1) }
            ok(page(list, r) { it })
        }
        "taskManagement/searchTask" -> {
            val key = r.str("keywords")?.trim() ?: ""
            val list = (tasksOf(u!!, 1) + tasksOf(u, 2)).sortedByDescending { it.createTime }
                .filter { it.title.contains(key, true) || it.content.contains(key, true) }
            ok(page(list, r) { taskItem(it, u) })
        }
        "taskManagement/cooperationTaskDetail" -> {
            val t = tasksOf(u!!, 1).firstOrNull { it.id == r.qInt("id") } ?: throw ApiError("任务不存在")
            t.members.first { it.userId == u.id }.readCode = 0
            ok(taskDetails(t))
        }
        "taskManagement/cancelState" -> {
            val (t, m) = member(u!!, r.qInt("id"))
            m.readState = 1
            t.updateTime = now()
            ok(msg = "任务已设置成未完成")
        }
        "taskManagement/fillInReceipt" -> {
            val (t, m) = member(u!!, r.partInt("id"))
            m.replyContent = receipt(m.replyImages, r)
            m.readState = 0
            t.updateTime = now()
            ok(msg = "回执已提交")
        }
        "taskManagement/addPersonalTast" -> {
            val id = r.int("id")
            val t = if (id == null) Task(seq++, 2, u!!.id, createTime = now()).also { tasks += it } else personal(u!!, id)
            t.title = r.need("title")
            t.content = r.str("content") ?: ""
            t.endTime = r.need("endTime")
            t.startTime = r.str("startTime") ?: ""
            t.updateTime = now()
            ok(msg = if (id == null) "任务已添加" else "任务已修改")
        }
        "taskManagement/finDelPersonalTast" -> {
            val t = personal(u!!, r.int("id") ?: throw ApiError("缺少参数id"))
            when (val status = r.int("status") ?: 3) {
                3 -> tasks.remove(t)
                1, 2 -> t.status = status
                else -> throw ApiError("状态无效")
            }
            ok(msg = "操作成功")
        }
        "api/todo/finishTodo" -> {
            val t = personal(u!!, r.qInt("id"))
            val status = r.qInt("status")
            if (status != 1 && status != 2) throw ApiError("状态无效")
            t.status = status
            t.updateTime = now()
            ok(msg = "任务状态已修改")
        }
        // messages, ad, version
        "personalCenter/systemMessage" -> ok(page(messages.filter { it.userId == u!!.id }
            .sortedWith(compareByDescending<Message> { it.createTime }.thenByDescending { it.id }), r) { notification(it) })
        "personalCenter/clickReadOne" -> {
            val m = messages.firstOrNull { it.id == r.qInt("id") && it.userId == u!!.id } ?: throw ApiError("消息不存在")
            m.readState = 0
            ok(msg = "已读")
        }
        "personalCenter/unreadMessageNum" -> ok(messages.count { it.userId == u!!.id && it.readState != 0 })
        "personalCenter/getAdPage" -> ok(ads.lastOrNull() ?: throw ApiError("暂无广告"))
        "version/newVersion" -> {
            val platform = r.query("platform")?.toIntOrNull() ?: 2
            val v = versions.filter { it.platform == platform && it.useFlag == 1 }.maxByOrNull { it.versionNo }
                ?: throw ApiError("暂无版本")
            ok(linkedMapOf(
                "appPacageUrl" to baseUrl + v.packagePath, "createBy" to v.createBy, "createTime" to v.createTime,
                "forceUpdate" to v.forceUpdate, "id" to v.id, "versionFeatures" to v.versionFeatures,
                "platform" to v.platform, "publishTime" to v.publishTime, "remark" to v.remark,
                "updateBy" to v.updateBy, "updateTime" to v.updateTime, "useFlag" to v.useFlag,
                "versionCode" to v.versionCode, "versionNo" to v.versionNo
            ))
        }
        else -> null
    }

    private fun sendCode(phone: String): Any {
        if (!phone.matches(Regex("1\\d{10}"))) throw ApiError("手机号格式不正确")
        val code = "%06d".format(random.nextInt(1_000_000))
        codes[phone] = code
        println("[api-server] verification code for $phone: $code")
        return ok(msg = "验证码已发送")
    }

    private fun login(r: Request): Any {
        val phone = r.need("username").trim()
        val user = users.firstOrNull { it.loginName == phone } ?: throw ApiError("账号不存在")
        val password = r.str("password")
        val code = r.str("code")
        when {
            !password.isNullOrEmpty() -> if (password != user.password) throw ApiError("密码错误")
            !code.isNullOrEmpty() -> checkCode(phone, code)
            else -> throw ApiError("请输入密码或验证码")
        }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        // BaseResponse reads the token from "data" (or its alternate name "token").
        return linkedMapOf("code" to 200, "msg" to "登录成功", "data" to token, "token" to token)
    }

    private fun checkCode(phone: String, code: String?) {
        if (code.isNullOrBlank() || codes[phone] != code.trim()) throw ApiError("验证码错误")
    }

    /** Applies a receipt form (replyContent, deleteImages ids, new image files) to images; returns the text. */
    private fun receipt(images: MutableList<Image>, r: Request): String {
        val deleted = (r.part("deleteImages") ?: "").split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
        images.removeAll { it.id in deleted }
        r.parts.filter { it.filename != null }.forEach { images += Image(seq++, it.filename!!, store(it)) }
        return r.part("replyContent") ?: ""
    }

    private fun store(file: Part): String {
        val ext = file.filename!!.substringAfterLast('.', "").ifBlank { "jpg" }
        val path = "xmy/image/${UUID.randomUUID().toString().replace("-", "")}.$ext"
        files[path] = file.data
        return path
    }

    private fun articlesOf(u: User) = articles.filter { it.userId == u.id }
        .sortedWith(compareByDescending<Article> { it.createTime }.thenByDescending { it.id })

    private fun article(u: User, id: Int) =
        articles.firstOrNull { it.id == id && it.userId == u.id } ?: throw ApiError("内容不存在")

    /** The user's cooperative (type 1, as a member) or personal (type 2, as owner) tasks, newest first. */
    private fun tasksOf(u: User, type: Int) = tasks.filter {
        it.type == type && if (type == 1) it.members.any { m -> m.userId == u.id } else it.userId == u.id
    }.sortedWith(compareByDescending<Task> { it.createTime }.thenByDescending { it.id })

    private fun personal(u: User, id: Int) =
        tasks.firstOrNull { it.type == 2 && it.id == id && it.userId == u.id } ?: throw ApiError("任务不存在")

    private fun member(u: User, id: Int): Pair<Task, Member> {
        for (t in tasks) t.members.firstOrNull { it.id == id }?.let {
            if (it.userId != u.id) throw ApiError("只能操作自己的任务")
            return t to it
        }
        throw ApiError("任务不存在")
    }

    private fun userEntity(u: User) = linkedMapOf(
        "name" to u.name, "loginName" to u.loginName, "tel" to u.loginName, "schoolName" to u.schoolName,
        "bound" to u.bound, "headImg" to u.headImg, "email" to u.email, "id" to u.id
    )

    private fun learnEntity(a: Article) = linkedMapOf(
        "createTime" to a.createTime, "createUser" to a.shareUser, "id" to a.id, "readState" to a.readState,
        "replyCode" to a.replyCode, "replyContent" to a.replyContent, "replyState" to a.replyState,
        "replyRequirement" to a.replyRequirement, "shareContenId" to a.contentId, "shareTitle" to a.title,
        "shareUser" to a.shareUser, "shareUserName" to a.shareUserName, "todoId" to -1,
        "updateTime" to a.updateTime, "postType" to a.postType, "postContent" to a.content, "appendix" to a.appendix
    )

    /** A TaskItem row: for a cooperative task its id is the user's member id and todoId the task's id. */
    private fun taskItem(t: Task, u: User): Map<String, Any> {
        val m = if (t.type == 1) t.members.first { it.userId == u.id } else null
        return linkedMapOf(
            "id" to (m?.id ?: t.id), "expired" to expired(t), "startTime" to t.startTime, "endTime" to t.endTime,
            "createTime" to t.createTime, "totalTaskNum" to (if (m == null) 1 else t.members.size),
            "shareTitle" to t.title, "readCode" to (m?.readCode ?: 0),
            "status" to (if (m == null) t.status else if (m.readState == 0) 2 else 1),
            "todoId" to t.id, "content" to t.content, "cooperationJob" to (if (m == null) 2 else 1)
        )
    }

    private fun taskDetails(t: Task): Map<String, Any> {
        val people = t.members.map { m ->
            val user = users.firstOrNull { it.id == m.userId }
            linkedMapOf(
                "acceptUser" to m.userId, "acceptUserName" to (user?.name ?: ""), "id" to m.id,
                "readState" to m.readState, "replyCode" to (if (replied(m)) 0 else 1),
                "replyContent" to m.replyContent, "loginName" to (user?.loginName ?: ""), "appendix" to m.replyImages
            )
        }
        return linkedMapOf(
            "SharePeopleList" to people, "content" to t.content, "endTime" to t.endTime,
            "finishRate" to rate(t.members.count { it.readState == 0 }, t.members.size), "id" to t.id,
            "replyRate" to (if (t.replyState == 0) rate(t.members.count { replied(it) }, t.members.size) else ""),
            "replyState" to t.replyState, "shareUserName" to t.shareUserName, "startTime" to t.startTime,
            "title" to t.title, "todoId" to t.id, "updateTime" to t.updateTime,
            "replyRequirement" to t.replyRequirement, "expired" to expired(t)
        )
    }

    private fun notification(m: Message): Map<String, Any> {
        val a = articles.firstOrNull { it.id == m.articleId }
        val t = tasks.firstOrNull { it.id == m.todoId }
        return linkedMapOf(
            "createTime" to m.createTime, "id" to m.id, "postType" to (if (m.todoId == -1) a?.postType ?: 0 else 0),
            "readState" to m.readState, "shareContenId" to m.articleId,
            "shareContent" to ((if (m.todoId == -1) a?.content else t?.content) ?: ""),
            "shareTitle" to ((if (m.todoId == -1) a?.title else t?.title) ?: ""), "todoId" to m.todoId
        )
    }

    private fun replied(m: Member) = m.replyContent.isNotBlank() || m.replyImages.isNotEmpty()

    private fun rate(part: Int, all: Int) = if (all == 0) "0%" else "${part * 100 / all}%"

    /** 1 once the end time has passed, else 0. */
    private fun expired(t: Task) =
        if (runCatching { LocalDateTime.parse(t.endTime, timeFormat).isBefore(LocalDateTime.now()) }.getOrDefault(false)) 1 else 0

    private fun now() = LocalDateTime.now().format(timeFormat)

    /** One MyPaging page of list (pageNum from 1, pageSize 20 unless given in the JSON body). */
    private fun <T> page(list: List<T>, r: Request, map: (T) -> Any): Map<String, Any> {
        val size = (r.int("pageSize") ?: 20).coerceAtLeast(1)
        val num = (r.int("pageNum") ?: 1).coerceAtLeast(1)
        val rows = list.drop((num - 1) * size).take(size).map(map)
        return linkedMapOf(
            "pageNum" to num, "pageSize" to size, "totalPage" to (list.size + size - 1) / size,
            "totalRow" to list.size, "list" to rows
        )
    }

    private fun ok(data: Any? = null, msg: String = "操作成功") = linkedMapOf("code" to 200, "msg" to msg, "data" to data)

    private fun fail(msg: String, code: Int = 500) = linkedMapOf("code" to code, "msg" to msg)

    private fun json(value: Any) = gson.toJson(value).toByteArray(Charsets.UTF_8)

    private fun contentType(path: String) = when (path.substringAfterLast('.').lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "mp4" -> "video/mp4"
        "apk" -> "application/vnd.android.package-archive"
        else -> "application/octet-stream"
    }

    private fun send(ex: HttpExchange, status: Int, body: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.write(body)
    }

    private companion object {
        const val JSON = "application/json; charset=utf-8"
    }
}
