package com.garrilio.accumulate;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int dialog_enter = 2130903068;

    public static int dialog_exit = 2130903069;
  }

  public static final class attr {
    private attr() {}

    public static int maxHeight = 2130774040;
  }

  public static final class color {
    private color() {}

    public static int alpha_0 = 2131034139;

    public static int black = 2131034146;

    public static int blue = 2131034147;

    public static int ic_launcher_background = 2131034222;

    public static int ic_launcher_coin_background = 2131034223;

    public static int purple_200 = 2131034857;

    public static int purple_500 = 2131034858;

    public static int purple_700 = 2131034859;

    public static int teal_200 = 2131034872;

    public static int teal_700 = 2131034873;

    public static int white = 2131034876;
  }

  public static final class drawable {
    private drawable() {}

    public static int arrow_vector = 2131165304;

    public static int checkout_loading = 2131165315;

    public static int discover_normal = 2131165340;

    public static int discover_select = 2131165341;

    public static int ic_launcher_foreground = 2131165350;

    public static int pic = 2131165430;

    public static int progress_bottom = 2131165431;

    public static int progress_normal = 2131165432;

    public static int progress_select = 2131165433;

    public static int progress_style = 2131165434;

    public static int progress_task_style = 2131165435;

    public static int progress_top = 2131165436;

    public static int really_cash_out_bg = 2131165437;

    public static int really_cash_out_progress = 2131165438;

    public static int reward_normal = 2131165439;

    public static int reward_select = 2131165440;

    public static int shape_alpha_gradient_white = 2131165441;

    public static int shape_bg_blue_22 = 2131165442;

    public static int shape_black_8 = 2131165443;

    public static int shape_black_alpha_95 = 2131165444;

    public static int shape_blue_alpha_50 = 2131165445;

    public static int shape_blue_bottom_corner_28 = 2131165446;

    public static int shape_blue_conner_8 = 2131165447;

    public static int shape_blue_top_corner_22 = 2131165448;

    public static int shape_btn_blue_conner_24 = 2131165449;

    public static int shape_btn_blue_corner_14 = 2131165450;

    public static int shape_btn_blue_corner_20 = 2131165451;

    public static int shape_btn_blue_corner_29 = 2131165452;

    public static int shape_btn_blue_corner_66 = 2131165453;

    public static int shape_btn_blue_corner_8 = 2131165454;

    public static int shape_btn_blue_jianbian_conner_20 = 2131165455;

    public static int shape_btn_gray_corner_20 = 2131165456;

    public static int shape_edit_gray_corner_16 = 2131165457;

    public static int shape_gradual_change_16 = 2131165458;

    public static int shape_gray_alpha_50_19 = 2131165459;

    public static int shape_gray_corner_19 = 2131165460;

    public static int shape_grey_8 = 2131165461;

    public static int shape_huang_10 = 2131165462;

    public static int shape_huang_18 = 2131165463;

    public static int shape_left_corner_22 = 2131165464;

    public static int shape_red_corner_19 = 2131165465;

    public static int shape_red_corner_22 = 2131165466;

    public static int shape_red_corner_28 = 2131165467;

    public static int shape_red_hint_18 = 2131165468;

    public static int shape_red_left_corner_24 = 2131165469;

    public static int shape_red_left_top_corner_24 = 2131165470;

    public static int shape_skip = 2131165471;

    public static int shape_task_finish_flag = 2131165472;

    public static int shape_task_flag = 2131165473;

    public static int shape_task_nostart_flag = 2131165474;

    public static int shape_tran_22 = 2131165475;

    public static int shape_tran_corner_22 = 2131165476;

    public static int shape_tv_gray_corner_20 = 2131165477;

    public static int shape_white_bottom_corner_22 = 2131165478;

    public static int shape_white_corner_22 = 2131165479;

    public static int shape_white_corner_24 = 2131165480;

    public static int shape_white_corner_28 = 2131165481;

    public static int splash_btn_select = 2131165482;

    public static int splash_progress_style = 2131165483;
  }

  public static final class id {
    private id() {}

    public static int a1 = 2131230739;

    public static int a2 = 2131230740;

    public static int app_finish = 2131230810;

    public static int authorize_grant = 2131230814;

    public static int background = 2131230820;

    public static int box_gold = 2131230832;

    public static int box_lottie = 2131230833;

    public static int btn1 = 2131230834;

    public static int btn2 = 2131230835;

    public static int cb_ = 2131230841;

    public static int channel_submit = 2131230850;

    public static int cl_exchange_item = 2131230855;

    public static int cl_installunlock_item = 2131230856;

    public static int cl_offer_item = 2131230857;

    public static int cl_parent = 2131230858;

    public static int cl_real = 2131230859;

    public static int close = 2131230864;

    public static int details_close = 2131230896;

    public static int details_coin = 2131230897;

    public static int details_gold = 2131230898;

    public static int details_guide_coin = 2131230899;

    public static int details_guide_item = 2131230900;

    public static int details_guide_name = 2131230901;

    public static int details_guide_progress = 2131230902;

    public static int details_guide_token = 2131230903;

    public static int details_name = 2131230904;

    public static int details_offer_img = 2131230905;

    public static int details_offer_name = 2131230906;

    public static int details_opennum = 2131230907;

    public static int details_play = 2131230908;

    public static int details_progress = 2131230909;

    public static int details_task_flag = 2131230910;

    public static int details_token = 2131230911;

    public static int discover_divisor = 2131230919;

    public static int discover_err_page = 2131230920;

    public static int discover_gold = 2131230921;

    public static int discover_icon = 2131230922;

    public static int discover_text = 2131230923;

    public static int divider = 2131230925;

    public static int dots = 2131230927;

    public static int download_close = 2131230928;

    public static int download_fail = 2131230929;

    public static int download_head = 2131230930;

    public static int download_img = 2131230931;

    public static int download_name = 2131230932;

    public static int download_progress = 2131230933;

    public static int download_rote = 2131230934;

    public static int download_suc = 2131230935;

    public static int et_account = 2131230957;

    public static int et_confirm_account = 2131230958;

    public static int et_confirm_fullname = 2131230959;

    public static int et_fullname = 2131230960;

    public static int et_tel = 2131230961;

    public static int exchange_coin = 2131230962;

    public static int exchange_guide_coin = 2131230963;

    public static int fail_Retry = 2131230968;

    public static int fail_cancel = 2131230969;

    public static int flContent = 2131230980;

    public static int go_install = 2131230990;

    public static int guide_exchange_item = 2131230997;

    public static int guide_total_time = 2131230998;

    public static int head_img = 2131231000;

    public static int hint = 2131231003;

    public static int icon_err = 2131231009;

    public static int icon_token = 2131231012;

    public static int img = 2131231017;

    public static int install_hint = 2131231022;

    public static int install_num = 2131231023;

    public static int install_progress = 2131231024;

    public static int ivAddAccount = 2131231029;

    public static int ivAddCost = 2131231030;

    public static int ivArrow = 2131231031;

    public static int ivBack = 2131231032;

    public static int ivClose = 2131231033;

    public static int ivCurChannelIcon = 2131231034;

    public static int ivHintFlag = 2131231035;

    public static int ivLogo = 2131231036;

    public static int ivNextPage = 2131231037;

    public static int ivUpPage = 2131231038;

    public static int ivUserLogo = 2131231039;

    public static int iv_cancel = 2131231040;

    public static int iv_channel = 2131231041;

    public static int iv_select = 2131231042;

    public static int iv_suc = 2131231043;

    public static int iv_waiting = 2131231044;

    public static int lav_details = 2131231048;

    public static int lav_gesture = 2131231049;

    public static int llCoins = 2131231060;

    public static int llContent = 2131231061;

    public static int llEdit = 2131231062;

    public static int llEditSuccess = 2131231063;

    public static int llGold = 2131231064;

    public static int llHint1 = 2131231065;

    public static int llHint2 = 2131231066;

    public static int llHint3 = 2131231067;

    public static int llLogin = 2131231068;

    public static int llMethod = 2131231069;

    public static int llNoStart = 2131231070;

    public static int llOfferIcon = 2131231071;

    public static int llTime = 2131231072;

    public static int llTopr = 2131231073;

    public static int ll_body = 2131231074;

    public static int ll_confirm_next_proccess = 2131231075;

    public static int ll_confirm_up_proccess = 2131231076;

    public static int ll_dialog1_panel = 2131231077;

    public static int ll_dialog2_panel = 2131231078;

    public static int ll_dialog3_panel = 2131231079;

    public static int ll_discover_coin = 2131231080;

    public static int ll_err = 2131231081;

    public static int ll_guide_item = 2131231082;

    public static int ll_head = 2131231083;

    public static int ll_login = 2131231084;

    public static int ll_login_as_guest = 2131231085;

    public static int ll_navigation = 2131231086;

    public static int ll_next_proccess = 2131231087;

    public static int ll_operate = 2131231088;

    public static int ll_play = 2131231089;

    public static int ll_policy = 2131231090;

    public static int ll_progress = 2131231091;

    public static int ll_progress_coin = 2131231092;

    public static int ll_reward_cash = 2131231093;

    public static int ll_up_proccess = 2131231094;

    public static int lockitem_reward_cash = 2131231095;

    public static int lockitem_reward_cash_unit = 2131231096;

    public static int main_refresh = 2131231099;

    public static int menu_item = 2131231125;

    public static int needCoins = 2131231167;

    public static int normal_lottie = 2131231175;

    public static int not_yet = 2131231177;

    public static int notification_item = 2131231179;

    public static int notification_retract = 2131231182;

    public static int offerPic = 2131231184;

    public static int offer_banner = 2131231185;

    public static int offer_coin = 2131231186;

    public static int offer_complete = 2131231187;

    public static int offer_guide_banner = 2131231188;

    public static int offer_guide_coin = 2131231189;

    public static int offer_guide_icon = 2131231190;

    public static int offer_guide_name = 2131231191;

    public static int offer_guide_play = 2131231192;

    public static int offer_icon = 2131231193;

    public static int offer_info = 2131231194;

    public static int offer_name = 2131231195;

    public static int offer_play = 2131231196;

    public static int progress = 2131231217;

    public static int progress_divisor = 2131231219;

    public static int progress_gold = 2131231220;

    public static int progress_icon = 2131231222;

    public static int progress_offer_icon = 2131231223;

    public static int progress_offer_item = 2131231224;

    public static int progress_offer_name = 2131231225;

    public static int progress_offer_pb = 2131231226;

    public static int progress_play = 2131231227;

    public static int progress_refresh = 2131231228;

    public static int progress_text = 2131231229;

    public static int pt_lottie = 2131231230;

    public static int real_action = 2131231233;

    public static int real_condition = 2131231234;

    public static int real_get = 2131231235;

    public static int real_guide_tips = 2131231236;

    public static int real_install = 2131231237;

    public static int real_lottie = 2131231238;

    public static int real_progress = 2131231239;

    public static int real_reward = 2131231240;

    public static int real_task_gold = 2131231241;

    public static int recommend_close = 2131231242;

    public static int recommend_gold = 2131231243;

    public static int recommend_icon = 2131231244;

    public static int recommend_name = 2131231245;

    public static int recommend_play = 2131231246;

    public static int recommend_task_gold = 2131231247;

    public static int recommend_task_name = 2131231248;

    public static int recyclerview = 2131231250;

    public static int redeem = 2131231251;

    public static int resolveHint = 2131231252;

    public static int rewardQ = 2131231256;

    public static int rewardQ_now = 2131231257;

    public static int rewardType = 2131231258;

    public static int reward_cash = 2131231259;

    public static int reward_cash_unit = 2131231260;

    public static int reward_divisor = 2131231261;

    public static int reward_err_page = 2131231262;

    public static int reward_gold = 2131231263;

    public static int reward_guide_cash = 2131231264;

    public static int reward_guide_progress = 2131231265;

    public static int reward_guide_redeem = 2131231266;

    public static int reward_icon = 2131231267;

    public static int reward_menu = 2131231268;

    public static int reward_progress = 2131231269;

    public static int reward_redeem = 2131231270;

    public static int reward_refresh = 2131231271;

    public static int reward_text = 2131231272;

    public static int rlAccount = 2131231277;

    public static int rlContent = 2131231278;

    public static int rlCurAccount = 2131231279;

    public static int rlHand = 2131231280;

    public static int rlHint = 2131231281;

    public static int rlPrivacy = 2131231282;

    public static int rlProgress = 2131231283;

    public static int rlTitlebar = 2131231284;

    public static int rlTokenRecord = 2131231285;

    public static int rl_channel_item = 2131231286;

    public static int rl_discover = 2131231287;

    public static int rl_discover_head = 2131231288;

    public static int rl_head = 2131231289;

    public static int rl_progress = 2131231290;

    public static int rl_progress_head = 2131231291;

    public static int rl_reward = 2131231292;

    public static int rl_reward_head = 2131231293;

    public static int rl_success = 2131231294;

    public static int rl_waiting = 2131231295;

    public static int root_item = 2131231296;

    public static int rv_channel = 2131231299;

    public static int rv_details = 2131231300;

    public static int rv_discover = 2131231301;

    public static int rv_recommend = 2131231302;

    public static int rv_reward = 2131231303;

    public static int signOut = 2131231347;

    public static int splash_policy = 2131231360;

    public static int splash_progress = 2131231361;

    public static int splash_tips = 2131231362;

    public static int suc_cancel = 2131231385;

    public static int suc_count = 2131231386;

    public static int suc_gold = 2131231387;

    public static int suc_offer_img = 2131231388;

    public static int suc_offer_name = 2131231389;

    public static int suc_play = 2131231390;

    public static int success_cover = 2131231391;

    public static int task_guide = 2131231407;

    public static int task_tips = 2131231408;

    public static int tips = 2131231427;

    public static int tips1 = 2131231428;

    public static int tips2 = 2131231429;

    public static int title = 2131231430;

    public static int totalRewardCoin = 2131231436;

    public static int total_gold = 2131231437;

    public static int total_play_tips = 2131231438;

    public static int total_time = 2131231439;

    public static int total_time_tips = 2131231440;

    public static int tvAccount = 2131231450;

    public static int tvActionHint = 2131231451;

    public static int tvCoins = 2131231452;

    public static int tvCostCash = 2131231453;

    public static int tvDate = 2131231454;

    public static int tvDjs = 2131231455;

    public static int tvHint = 2131231456;

    public static int tvName = 2131231457;

    public static int tv_dialog1_cancel = 2131231458;

    public static int tv_dialog1_winthdraw_now = 2131231459;

    public static int tv_go_cashout_detail = 2131231460;

    public static int tv_guide_time = 2131231461;

    public static int tv_skip = 2131231462;

    public static int tv_time = 2131231463;

    public static int view_back = 2131231474;

    public static int viewpager = 2131231481;

    public static int wait_people = 2131231484;

    public static int web_close = 2131231485;

    public static int web_view = 2131231486;
  }

  public static final class layout {
    private layout() {}

    public static int activity_detail = 2131427356;

    public static int activity_download = 2131427357;

    public static int activity_main = 2131427358;

    public static int activity_me = 2131427359;

    public static int activity_splash = 2131427360;

    public static int activity_token_record = 2131427361;

    public static int activity_web = 2131427362;

    public static int activity_withdrawmethod = 2131427363;

    public static int adapter_channel = 2131427364;

    public static int adapter_details_reward_item = 2131427365;

    public static int adapter_discover_offer_item = 2131427366;

    public static int adapter_progress_offer_item = 2131427367;

    public static int adapter_recommend_item = 2131427368;

    public static int adapter_reward_item = 2131427369;

    public static int dialog_app_reward = 2131427386;

    public static int dialog_authorize = 2131427387;

    public static int dialog_channel = 2131427388;

    public static int dialog_choose_method_guide1 = 2131427389;

    public static int dialog_choose_method_guide2 = 2131427390;

    public static int dialog_detail_guide2 = 2131427391;

    public static int dialog_details = 2131427392;

    public static int dialog_details_guide = 2131427393;

    public static int dialog_edit_account_againhint = 2131427394;

    public static int dialog_loading = 2131427395;

    public static int dialog_offer_guide = 2131427396;

    public static int dialog_real_guide = 2131427397;

    public static int dialog_recommend = 2131427398;

    public static int dialog_reward_guide = 2131427399;

    public static int dialog_successful = 2131427400;

    public static int dialog_t_cashout = 2131427401;

    public static int dialog_t_cashout_finish = 2131427402;

    public static int dialog_violation = 2131427403;

    public static int fragment_discover = 2131427405;

    public static int fragment_progress = 2131427406;

    public static int fragment_reward = 2131427407;

    public static int fragment_withdraw_method = 2131427408;

    public static int item_choose_method = 2131427409;

    public static int layout_box_guide = 2131427410;

    public static int layout_error = 2131427411;

    public static int layout_lock_query_item = 2131427412;

    public static int layout_notification = 2131427413;

    public static int layout_notification_retract = 2131427414;

    public static int layout_pop = 2131427415;

    public static int layout_task_guide = 2131427416;

    public static int layout_task_guide2 = 2131427417;

    public static int layout_task_guide3 = 2131427418;

    public static int token_record_item = 2131427481;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int alipay = 2131558400;

    public static int authorize_lock = 2131558401;

    public static int banner_arrow = 2131558402;

    public static int banner_frenzy = 2131558403;

    public static int banner_impossible = 2131558404;

    public static int banner_mini = 2131558405;

    public static int banner_recoil = 2131558406;

    public static int banner_shark = 2131558407;

    public static int banner_stickman = 2131558408;

    public static int banner_warfare = 2131558409;

    public static int banner_water = 2131558410;

    public static int banner_zigzag = 2131558411;

    public static int bg_account_hide = 2131558412;

    public static int bg_btn_signout = 2131558413;

    public static int bg_me_pannel = 2131558414;

    public static int bg_received = 2131558415;

    public static int bg_reward_dialog_blue = 2131558416;

    public static int bg_reward_type = 2131558417;

    public static int bg_task_nostart = 2131558418;

    public static int bg_token_record_item = 2131558419;

    public static int black_back = 2131558420;

    public static int box_base = 2131558421;

    public static int box_bogus_base = 2131558422;

    public static int btn_blue_bg = 2131558423;

    public static int bubble_bg = 2131558424;

    public static int cash_out_suc = 2131558425;

    public static int channel_select = 2131558426;

    public static int coin_home_bg = 2131558427;

    public static int coinbase = 2131558428;

    public static int dialog_head_bg = 2131558429;

    public static int discover_normal = 2131558430;

    public static int discover_select = 2131558431;

    public static int fourth = 2131558432;

    public static int grey_corner_19 = 2131558433;

    public static int head_img = 2131558434;

    public static int ic_account_hide = 2131558435;

    public static int ic_add_account = 2131558436;

    public static int ic_add_coins = 2131558437;

    public static int ic_already_account = 2131558438;

    public static int ic_checkout_loading = 2131558439;

    public static int ic_cost_coins = 2131558440;

    public static int ic_default_cost = 2131558441;

    public static int ic_detail_guide_ar = 2131558442;

    public static int ic_dialog_back = 2131558443;

    public static int ic_dialog_close = 2131558444;

    public static int ic_edit_hint = 2131558445;

    public static int ic_guest = 2131558446;

    public static int ic_guide3_ar = 2131558447;

    public static int ic_guide4_ar = 2131558448;

    public static int ic_item_r_ar = 2131558449;

    public static int ic_launcher_coin = 2131558451;

    public static int ic_launcher_coin_foreground = 2131558452;

    public static int ic_launcher_coin_round = 2131558453;

    public static int ic_login_account = 2131558455;

    public static int ic_main_guest = 2131558456;

    public static int ic_next_page = 2131558457;

    public static int ic_notify_order = 2131558458;

    public static int ic_ok_checkout = 2131558459;

    public static int ic_openapp_task_lock = 2131558460;

    public static int ic_received_coin = 2131558461;

    public static int ic_reward_dialog_coin = 2131558462;

    public static int ic_selected_withdraw_method = 2131558463;

    public static int ic_token_record = 2131558464;

    public static int ic_up_page = 2131558465;

    public static int ic_up_proccess = 2131558466;

    public static int ic_w_gift = 2131558467;

    public static int icon_arrow = 2131558468;

    public static int icon_back_w = 2131558469;

    public static int icon_details_guide = 2131558470;

    public static int icon_error = 2131558471;

    public static int icon_finger = 2131558472;

    public static int icon_frenzy = 2131558473;

    public static int icon_impossible = 2131558474;

    public static int icon_mini = 2131558475;

    public static int icon_notification = 2131558476;

    public static int icon_offer_guide = 2131558477;

    public static int icon_progress_suc = 2131558478;

    public static int icon_recoil = 2131558479;

    public static int icon_reward_guide = 2131558480;

    public static int icon_shark = 2131558481;

    public static int icon_stickman = 2131558482;

    public static int icon_task_guide1 = 2131558483;

    public static int icon_task_guide2 = 2131558484;

    public static int icon_task_success = 2131558485;

    public static int icon_token = 2131558486;

    public static int icon_warfare = 2131558487;

    public static int icon_water = 2131558488;

    public static int icon_white_close = 2131558489;

    public static int icon_white_round_close = 2131558490;

    public static int icon_zigzag = 2131558491;

    public static int inter = 2131558492;

    public static int item_gray_background = 2131558493;

    public static int launcher_round = 2131558494;

    public static int line_pay = 2131558495;

    public static int more_right = 2131558496;

    public static int new_alipay = 2131558497;

    public static int new_amazonpay = 2131558498;

    public static int new_boleto = 2131558499;

    public static int new_channel_select = 2131558500;

    public static int new_dana = 2131558501;

    public static int new_googlepay = 2131558502;

    public static int new_gopay = 2131558503;

    public static int new_jenius = 2131558504;

    public static int new_kredivo = 2131558505;

    public static int new_linepay = 2131558506;

    public static int new_linkaja = 2131558507;

    public static int new_meijin = 2131558508;

    public static int new_money = 2131558509;

    public static int new_nu = 2131558510;

    public static int new_oooo = 2131558511;

    public static int new_ovo = 2131558512;

    public static int new_pagbank = 2131558513;

    public static int new_pago = 2131558514;

    public static int new_paypal = 2131558515;

    public static int new_paytm = 2131558516;

    public static int new_paytren = 2131558517;

    public static int new_picpay = 2131558518;

    public static int new_pix = 2131558519;

    public static int new_qiwi = 2131558520;

    public static int new_sakuku = 2131558521;

    public static int new_shopeepay = 2131558522;

    public static int new_stripe = 2131558523;

    public static int new_venmo = 2131558524;

    public static int new_webmoney = 2131558525;

    public static int notification_bg = 2131558526;

    public static int nu = 2131558527;

    public static int paypal = 2131558528;

    public static int paytm = 2131558529;

    public static int progress_bottom = 2131558530;

    public static int progress_normal = 2131558531;

    public static int progress_select = 2131558532;

    public static int progress_top = 2131558533;

    public static int really_box_progress_bg = 2131558534;

    public static int really_box_progress_full = 2131558535;

    public static int really_box_progress_middle = 2131558536;

    public static int really_box_progress_short = 2131558537;

    public static int really_reward_box = 2131558538;

    public static int recommend_dialog_bottom = 2131558539;

    public static int reward_menu = 2131558540;

    public static int reward_normal = 2131558541;

    public static int reward_select = 2131558542;

    public static int second = 2131558543;

    public static int splash_head_img = 2131558544;

    public static int splash_name_icon = 2131558545;

    public static int splash_normal = 2131558546;

    public static int splash_select = 2131558547;

    public static int success_progress_bg = 2131558548;

    public static int treasure_box = 2131558549;

    public static int waiting_for_queue = 2131558550;

    public static int white_bold_left_back = 2131558551;
  }

  public static final class string {
    private string() {}

    public static int account = 2131755035;

    public static int account_edit_againhint = 2131755036;

    public static int account_incorrect_hint = 2131755037;

    public static int agree_the = 2131755038;

    public static int already_account_hint = 2131755039;

    public static int app_name = 2131755041;

    public static int app_success = 2131755042;

    public static int app_success_click_hint = 2131755043;

    public static int as_guest = 2131755045;

    public static int authorize_tips = 2131755046;

    public static int authorize_title = 2131755047;

    public static int br_earn_gold = 2131755054;

    public static int br_get_coin = 2131755055;

    public static int br_gold_divisor = 2131755056;

    public static int br_pagbank_tips1 = 2131755057;

    public static int br_reward_cash = 2131755058;

    public static int br_up_get = 2131755059;

    public static int branch_content = 2131755060;

    public static int cancel = 2131755061;

    public static int channel_title = 2131755062;

    public static int choose_method_guide1 = 2131755066;

    public static int choose_method_guide2 = 2131755067;

    public static int click_offer = 2131755069;

    public static int collect = 2131755070;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131755071;

    public static int common_account_tips1 = 2131755072;

    public static int common_account_tips2 = 2131755073;

    public static int complete = 2131755092;

    public static int confirm = 2131755093;

    public static int default_notification_channel_id = 2131755094;

    public static int default_web_client_id = 2131755095;

    public static int detail = 2131755096;

    public static int detail_guide_tips_text = 2131755097;

    public static int details_guide_tips = 2131755098;

    public static int details_title = 2131755099;

    public static int dialog_again_confirm_tips = 2131755100;

    public static int discover = 2131755101;

    public static int done = 2131755102;

    public static int download = 2131755103;

    public static int download_fail_tips = 2131755104;

    public static int download_suc_tips = 2131755105;

    public static int earn_gold = 2131755106;

    public static int edit_account = 2131755107;

    public static int edit_full_name = 2131755108;

    public static int empty_account = 2131755109;

    public static int empty_install = 2131755110;

    public static int empty_tel = 2131755111;

    public static int enter_account_tips = 2131755112;

    public static int enter_info = 2131755113;

    public static int error = 2131755114;

    public static int error_tip = 2131755117;

    public static int exchange_coin = 2131755118;

    public static int gcm_defaultSenderId = 2131755123;

    public static int get_coin = 2131755124;

    public static int go = 2131755125;

    public static int gold_divisor = 2131755126;

    public static int google_api_key = 2131755127;

    public static int google_app_id = 2131755128;

    public static int google_crash_reporting_api_key = 2131755129;

    public static int google_sign_in_client_id = 2131755130;

    public static int google_storage_bucket = 2131755131;

    public static int grant = 2131755132;

    public static int guest = 2131755133;

    public static int id_reward_cash = 2131755136;

    public static int in_dana_tips1 = 2131755137;

    public static int in_gopay_tips1 = 2131755138;

    public static int in_ovo_tips1 = 2131755139;

    public static int in_progress = 2131755140;

    public static int in_review = 2131755141;

    public static int in_shopeepay_tips1 = 2131755142;

    public static int install = 2131755143;

    public static int install_google = 2131755144;

    public static int keep_alive_content = 2131755146;

    public static int keep_alive_title = 2131755147;

    public static int later = 2131755148;

    public static int loading = 2131755149;

    public static int login = 2131755150;

    public static int login_fail = 2131755151;

    public static int need_coins_hint = 2131755251;

    public static int new_guide1 = 2131755252;

    public static int new_guide2 = 2131755253;

    public static int new_guide3 = 2131755254;

    public static int new_guide4 = 2131755255;

    public static int new_guide5 = 2131755256;

    public static int newer_rewards = 2131755257;

    public static int next = 2131755258;

    public static int not_enough = 2131755259;

    public static int not_now = 2131755260;

    public static int not_yet = 2131755261;

    public static int notification_retract = 2131755262;

    public static int notification_tips = 2131755263;

    public static int notification_title = 2131755264;

    public static int now = 2131755265;

    public static int ok = 2131755266;

    public static int play = 2131755272;

    public static int play_app_number = 2131755273;

    public static int play_apps = 2131755274;

    public static int play_now = 2131755275;

    public static int play_time = 2131755276;

    public static int please_wait = 2131755277;

    public static int please_wait_loading = 2131755278;

    public static int privacy = 2131755279;

    public static int privacy_hint = 2131755280;

    public static int project_id = 2131755281;

    public static int queuing = 2131755282;

    public static int recommend_tips = 2131755283;

    public static int redeem = 2131755284;

    public static int resolve_hint = 2131755285;

    public static int retry = 2131755286;

    public static int reward = 2131755287;

    public static int reward_cash = 2131755288;

    public static int reward_guide_tips = 2131755289;

    public static int reward_type = 2131755290;

    public static int reward_type_newer = 2131755291;

    public static int ru_earn_gold = 2131755292;

    public static int ru_get_coin = 2131755293;

    public static int ru_gold_divisor = 2131755294;

    public static int ru_qiwi_tips1 = 2131755295;

    public static int ru_reward_cash = 2131755296;

    public static int ru_up_get = 2131755297;

    public static int ru_yoomoney_tips1 = 2131755298;

    public static int sign_btn = 2131755305;

    public static int signout = 2131755306;

    public static int skip = 2131755307;

    public static int splash_tips = 2131755308;

    public static int start_affter = 2131755311;

    public static int submit = 2131755313;

    public static int submitted = 2131755314;

    public static int submitted_suc = 2131755315;

    public static int suc_count = 2131755316;

    public static int suc_tips = 2131755317;

    public static int success = 2131755318;

    public static int task = 2131755319;

    public static int tel = 2131755320;

    public static int token_record = 2131755321;

    public static int unlock_install_hint = 2131755322;

    public static int unlock_install_notify_hint = 2131755323;

    public static int unlock_install_num = 2131755324;

    public static int up_get = 2131755325;

    public static int uppercase_get = 2131755326;

    public static int use_vpn_or_emu = 2131755327;

    public static int web_jump_fail = 2131755328;

    public static int winthdraw_now = 2131755329;

    public static int withdraw_ = 2131755330;

    public static int withdraw_againhint = 2131755331;

    public static int withdrawal = 2131755332;

    public static int withdrawal_criteria_hint = 2131755333;

    public static int withdrawal_hint = 2131755334;

    public static int withdrawal_method = 2131755335;

    public static int withdrawal_method_title = 2131755336;
  }

  public static final class style {
    private style() {}

    public static int AppMainTheme = 2131820554;

    public static int DialogAnima = 2131820831;

    public static int Theme_FullWindow = 2131821091;

    public static int Theme_KashBox = 2131821092;

    public static int dialog_enter_exit = 2131821652;
  }

  public static final class styleable {
    private styleable() {}

    public static int MaxHeightRecyclerView_maxHeight;

    public static int[] MaxHeightRecyclerView = {
      2130774040
    };
  }

  public static final class xml {
    private xml() {}

    public static int account_authenticator = 2131951616;

    public static int backup_rules = 2131951617;

    public static int network_security_config = 2131951618;

    public static int sync_adapter = 2131951619;
  }
}
