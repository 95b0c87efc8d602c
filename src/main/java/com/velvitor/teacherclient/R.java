package com.velvitor.teacherclient;

/** @noinspection all*/
public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131034145;
        public static final int grey_a5 = 2131034223;
        public static final int grey_b2 = 2131034224;
        public static final int grey_b5 = 2131034225;
        public static final int grey_cc = 2131034226;
        public static final int grey_d2 = 2131034227;
        public static final int grey_ed = 2131034228;
        public static final int grey_ee = 2131034229;
        public static final int grey_f2 = 2131034230;
        public static final int grey_f6 = 2131034231;
        public static final int ps_color_53575e = 2131034719;
        public static final int ps_color_9b = 2131034725;
        public static final int ps_color_half_grey = 2131034747;
        public static final int purple_200 = 2131034754;
        public static final int purple_500 = 2131034755;
        public static final int purple_700 = 2131034756;
        public static final int teal_200 = 2131034772;
        public static final int teal_700 = 2131034773;
        public static final int tv_33 = 2131034779;
        public static final int tv_66 = 2131034780;
        public static final int tv_99 = 2131034781;
        public static final int white = 2131034782;
        public static final int yellow = 2131034783;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_login = 2131165271;
        public static final int bg_logo = 2131165272;
        public static final int bg_rg_mode_normal = 2131165273;
        public static final int bg_rg_mode_sel = 2131165274;
        public static final int bg_splash = 2131165275;
        public static final int bind_code_bg = 2131165276;
        public static final int bind_code_cursor = 2131165277;
        public static final int divider = 2131165293;
        public static final int ic_arrow_right = 2131165299;
        public static final int ic_back = 2131165300;
        public static final int ic_btn_add_image = 2131165301;
        public static final int ic_btn_del = 2131165302;
        public static final int ic_btn_del_image = 2131165303;
        public static final int ic_cb_not_ok = 2131165304;
        public static final int ic_cb_ok = 2131165305;
        public static final int ic_circle_arrow_down = 2131165306;
        public static final int ic_circle_arrow_up = 2131165307;
        public static final int ic_default_avatar = 2131165309;
        public static final int ic_empty_task = 2131165310;
        public static final int ic_filter_all_normal = 2131165311;
        public static final int ic_filter_all_sel = 2131165312;
        public static final int ic_filter_not_back_normal = 2131165313;
        public static final int ic_filter_not_back_sel = 2131165314;
        public static final int ic_filter_read_normal = 2131165315;
        public static final int ic_filter_read_sel = 2131165316;
        public static final int ic_filter_unread_normal = 2131165317;
        public static final int ic_filter_unread_sel = 2131165318;
        public static final int ic_home_notification = 2131165319;
        public static final int ic_login_code = 2131165321;
        public static final int ic_login_password = 2131165322;
        public static final int ic_login_phone = 2131165323;
        public static final int ic_login_user = 2131165324;
        public static final int ic_main_tab_learn = 2131165328;
        public static final int ic_main_tab_task = 2131165329;
        public static final int ic_main_tab_user = 2131165330;
        public static final int ic_no_data = 2131165335;
        public static final int ic_no_school = 2131165336;
        public static final int ic_search = 2131165337;
        public static final int ic_search_clear = 2131165338;
        public static final int ic_task_add = 2131165339;
        public static final int ic_task_all_normal = 2131165340;
        public static final int ic_task_all_sel = 2131165341;
        public static final int ic_task_cooper_head = 2131165342;
        public static final int ic_task_edit = 2131165343;
        public static final int ic_task_finished_normal = 2131165344;
        public static final int ic_task_finished_sel = 2131165345;
        public static final int ic_task_unfinished_normal = 2131165346;
        public static final int ic_task_unfinished_sel = 2131165347;
        public static final int ic_test = 2131165348;
        public static final int ic_unbind_success = 2131165349;
        public static final int ic_user_warning = 2131165350;
        public static final int ic_wait_to_check = 2131165351;
        public static final int ps_album_bg = 2131165394;
        public static final int ps_default_num_selector = 2131165408;
        public static final int ps_ic_grey_arrow = 2131165424;
        public static final int ps_ic_normal_back = 2131165427;
        public static final int ps_preview_checkbox_selector = 2131165446;
        public static final int ps_preview_gallery_bg = 2131165447;
        public static final int ps_select_complete_bg = 2131165451;
        public static final int ps_select_complete_normal_bg = 2131165452;
        public static final int sel_learn_all = 2131165455;
        public static final int sel_learn_not_back = 2131165456;
        public static final int sel_learn_read = 2131165457;
        public static final int sel_learn_unread = 2131165458;
        public static final int sel_login_bg = 2131165459;
        public static final int sel_task_all = 2131165460;
        public static final int sel_task_finished = 2131165461;
        public static final int sel_task_unfinished = 2131165462;
        public static final int sel_todo_add_radio_bg = 2131165463;
        public static final int svg_circle = 2131165467;
    }

    public static final class id {
        private id() {
        }

        public static final int back = 2131230825;
        public static final int back_group = 2131230826;
        public static final int bind_group = 2131230835;
        public static final int bind_school = 2131230836;
        public static final int bind_school_name = 2131230837;
        public static final int btn_add = 2131230849;
        public static final int btn_back = 2131230850;
        public static final int btn_callback = 2131230851;
        public static final int btn_cancel = 2131230852;
        public static final int btn_clear = 2131230853;
        public static final int btn_clear_editor = 2131230854;
        public static final int btn_commit = 2131230855;
        public static final int btn_cooper = 2131230856;
        public static final int btn_del = 2131230857;
        public static final int btn_edit = 2131230858;
        public static final int btn_end = 2131230859;
        public static final int btn_expand = 2131230860;
        public static final int btn_finish = 2131230861;
        public static final int btn_forgot_password = 2131230862;
        public static final int btn_get_code = 2131230863;
        public static final int btn_get_phone_code = 2131230864;
        public static final int btn_login = 2131230865;
        public static final int btn_logout = 2131230866;
        public static final int btn_msg = 2131230867;
        public static final int btn_ok = 2131230868;
        public static final int btn_privacy_agreement = 2131230869;
        public static final int btn_register = 2131230870;
        public static final int btn_reset_password = 2131230871;
        public static final int btn_safe_config = 2131230872;
        public static final int btn_save = 2131230873;
        public static final int btn_search = 2131230874;
        public static final int btn_search_task = 2131230875;
        public static final int btn_self = 2131230876;
        public static final int btn_service_agreement = 2131230877;
        public static final int btn_set_avatar = 2131230878;
        public static final int btn_set_email = 2131230879;
        public static final int btn_set_name = 2131230880;
        public static final int btn_unregister = 2131230882;
        public static final int btn_update = 2131230883;
        public static final int btn_user_info = 2131230884;
        public static final int btn_user_school = 2131230885;
        public static final int btn_user_settings = 2131230886;
        public static final int cb_agree = 2131230893;
        public static final int container = 2131230920;
        public static final int content_container = 2131230923;
        public static final int cooper_rv = 2131230926;
        public static final int date_end = 2131230937;
        public static final int date_start = 2131230939;
        public static final int del_img = 2131230944;
        public static final int dispatcher_name = 2131230964;
        public static final int editor_new_password = 2131230981;
        public static final int editor_old_password = 2131230982;
        public static final int editor_password = 2131230983;
        public static final int editor_phone = 2131230984;
        public static final int editor_search = 2131230985;
        public static final int editor_text = 2131230986;
        public static final int editor_user = 2131230987;
        public static final int editor_verify_code = 2131230988;
        public static final int fancy_web = 2131230999;
        public static final int hint_callback = 2131231027;
        public static final int history_rv = 2131231028;
        public static final int history_tag = 2131231029;
        public static final int holder_account = 2131231030;
        public static final int holder_agree_text = 2131231031;
        public static final int holder_and = 2131231032;
        public static final int holder_bg = 2131231033;
        public static final int holder_bg_bottom = 2131231034;
        public static final int holder_bg_top = 2131231035;
        public static final int holder_callback = 2131231036;
        public static final int holder_card = 2131231037;
        public static final int holder_due = 2131231038;
        public static final int holder_finished = 2131231039;
        public static final int holder_group = 2131231040;
        public static final int holder_ll = 2131231041;
        public static final int holder_space = 2131231042;
        public static final int holder_space_bottom = 2131231043;
        public static final int holder_text = 2131231044;
        public static final int holder_title = 2131231045;
        public static final int ic_notification = 2131231051;
        public static final int ic_text = 2131231052;
        public static final int ic_wait = 2131231053;
        public static final int img_rv = 2131231060;
        public static final int iv_ad = 2131231076;
        public static final int ll_wait = 2131231099;
        public static final int media_image_view = 2131231134;
        public static final int media_rv = 2131231135;
        public static final int msg_rv = 2131231146;
        public static final int my_img = 2131231172;
        public static final int normal_text = 2131231187;
        public static final int page_title = 2131231214;
        public static final int photo_view = 2131231225;
        public static final int player = 2131231227;
        public static final int preview_banner = 2131231230;
        public static final int preview_img = 2131231232;
        public static final int privacy_web = 2131231234;
        public static final int rb_account = 2131231257;
        public static final int rb_all = 2131231258;
        public static final int rb_code = 2131231259;
        public static final int rb_finished = 2131231260;
        public static final int rb_not_back = 2131231261;
        public static final int rb_read = 2131231262;
        public static final int rb_unfinished = 2131231263;
        public static final int rb_unread = 2131231264;
        public static final int read_state = 2131231265;
        public static final int refresh_layout = 2131231269;
        public static final int rg_learn = 2131231271;
        public static final int rg_login_mode = 2131231272;
        public static final int rg_task = 2131231273;
        public static final int root_view = 2131231282;
        public static final int school_code = 2131231290;
        public static final int search_content = 2131231301;
        public static final int search_rv = 2131231306;
        public static final int search_title = 2131231308;
        public static final int sub_text = 2131231362;
        public static final int tab_learn = 2131231370;
        public static final int tab_task = 2131231371;
        public static final int tab_user = 2131231372;
        public static final int task_cb = 2131231386;
        public static final int task_content = 2131231387;
        public static final int task_date = 2131231388;
        public static final int task_from = 2131231389;
        public static final int task_period = 2131231390;
        public static final int task_rg = 2131231391;
        public static final int task_rv = 2131231392;
        public static final int task_state = 2131231393;
        public static final int task_time = 2131231394;
        public static final int task_title = 2131231395;
        public static final int text_account = 2131231412;
        public static final int text_callback = 2131231413;
        public static final int text_content = 2131231414;
        public static final int text_cooper_count = 2131231415;
        public static final int text_cur_account = 2131231416;
        public static final int text_date = 2131231417;
        public static final int text_email = 2131231418;
        public static final int text_finish_ratio = 2131231419;
        public static final int text_learn = 2131231423;
        public static final int text_mode = 2131231424;
        public static final int text_name = 2131231425;
        public static final int text_operation = 2131231426;
        public static final int text_requirement = 2131231427;
        public static final int text_src = 2131231428;
        public static final int text_task = 2131231429;
        public static final int text_time = 2131231430;
        public static final int text_title = 2131231431;
        public static final int text_user = 2131231432;
        public static final int text_version = 2131231433;
        public static final int time_mode = 2131231442;
        public static final int title = 2131231443;
        public static final int tv_jump = 2131231476;
        public static final int tv_search_count = 2131231479;
        public static final int tv_search_from = 2131231480;
        public static final int unbind_bottom_group = 2131231484;
        public static final int unbind_hint_end = 2131231485;
        public static final int unbind_hint_self = 2131231486;
        public static final int unbind_line = 2131231487;
        public static final int unbind_success = 2131231488;
        public static final int unbind_title = 2131231489;
        public static final int unregister_bottom_group = 2131231494;
        public static final int user_account = 2131231497;
        public static final int user_avatar = 2131231498;
        public static final int user_back_container = 2131231499;
        public static final int user_name = 2131231500;
        public static final int user_phone = 2131231501;
        public static final int video_view = 2131231505;
        public static final int web = 2131231515;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_add_task = 2131427356;
        public static final int activity_article_media = 2131427357;
        public static final int activity_article_web = 2131427358;
        public static final int activity_bind_school = 2131427359;
        public static final int activity_editor_info = 2131427360;
        public static final int activity_find_password = 2131427361;
        public static final int activity_guild = 2131427362;
        public static final int activity_info = 2131427363;
        public static final int activity_login = 2131427364;
        public static final int activity_main = 2131427365;
        public static final int activity_message = 2131427366;
        public static final int activity_preview_banner = 2131427367;
        public static final int activity_register = 2131427368;
        public static final int activity_rest_password = 2131427369;
        public static final int activity_safe = 2131427370;
        public static final int activity_search = 2131427371;
        public static final int activity_search_list = 2131427372;
        public static final int activity_settings = 2131427373;
        public static final int activity_task_cooper = 2131427374;
        public static final int activity_task_self = 2131427375;
        public static final int activity_un_register = 2131427376;
        public static final int activity_unbind_school = 2131427377;
        public static final int activity_web_page = 2131427378;
        public static final int dialog_privacy_layout = 2131427398;
        public static final int dialog_task_callback_layout = 2131427399;
        public static final int fragment_learn = 2131427405;
        public static final int fragment_task = 2131427406;
        public static final int fragment_teacher_back = 2131427407;
        public static final int fragment_user = 2131427408;
        public static final int item_article_media_layout = 2131427409;
        public static final int item_cooper_details = 2131427410;
        public static final int item_image_add_layout = 2131427411;
        public static final int item_learn_layout = 2131427412;
        public static final int item_notification_layout = 2131427413;
        public static final int item_search_details_layout = 2131427414;
        public static final int item_search_history_layout = 2131427415;
        public static final int item_task_layout = 2131427416;
        public static final int layout_no_data = 2131427417;
        public static final int layout_no_school = 2131427418;
        public static final int my_bind_title_layout = 2131427465;
        public static final int view_photo_and_video = 2131427532;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131558400;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755067;
        public static final int img = 2131755088;
        public static final int ps_preview_num = 2131755225;
        public static final int ps_send_num = 2131755246;
        public static final int request_storage_permission = 2131755258;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_DETT = 2131821055;
        public static final int guild = 2131821581;
    }

    public static final class xml {
        private xml() {
        }

        public static final int file_path = 2131951616;
        public static final int network_security_config = 2131951617;
    }
}
