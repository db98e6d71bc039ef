/*
 * Maps names used across the app to R.id values, grouped by the screen that reads them. Every
 * field is a non-final static int read once when the class initializes, so callers see the value
 * at run time and no field is inlined as a constant.
 */
package res;

/**
 * View ids under the names the screens, adapters and ktex bases use. Where two names stand for
 * one view (the page title, the row check box), both point at the same id.
 */
public abstract class IdRes {
    // LoginAty
    public static int a = R.id.a;
    public static int W = R.id.W;
    public static int p0 = R.id.p0;
    public static int I = R.id.I;
    public static int c = R.id.c;
    // PassWordLoginAty, RegisterIccAty
    public static int et_username = R.id.et_username;
    public static int et_password = R.id.et_password;
    public static int et_valid_code = R.id.et_valid_code;
    public static int settings_entry = R.id.settings_entry;
    public static int btn_submit = R.id.btn_submit;
    public static int tv_device_serial = R.id.tv_device_serial;
    public static int iv_qr_code = R.id.iv_qr_code;
    public static int et_serial = R.id.et_serial;
    // FaceAddAty
    public static int cameraPreviewView = R.id.cameraPreviewView;
    public static int faceRectView = R.id.faceRectView;
    public static int edName = R.id.edName;
    public static int imgPhoto = R.id.imgPhoto;
    public static int btnSave = R.id.btnSave;
    public static int btnBack = R.id.btnBack;
    // FaceInfoAty, FaceManagerAty
    public static int info_name = R.id.info_name;
    public static int info_sex = R.id.info_sex;
    public static int info_person_id = R.id.info_person_id;
    public static int info_id_card = R.id.info_id_card;
    public static int info_create_time = R.id.info_create_time;
    public static int info_person_type = R.id.info_person_type;
    public static int iv_face = R.id.iv_face;
    public static int btn_sync = R.id.btn_sync;
    // AboutAty
    public static int tv_device_info = R.id.tv_device_info;
    public static int tv_check_update = R.id.tv_check_update;
    public static int btn_reset = R.id.btn_reset;
    // ICCAty
    public static int ed_icc_host = R.id.ed_icc_host;
    public static int ed_icc_client_id = R.id.ed_icc_client_id;
    public static int ed_object_code = R.id.ed_object_code;
    public static int ed_icc_client_secret = R.id.ed_icc_client_secret;
    public static int btn_scan = R.id.btn_scan;
    public static int btn_time = R.id.btn_time;
    public static int cb_record_upload = R.id.cb_record_upload;
    // OtherSetting, PrintSettingAty
    public static int cb_card_compare = R.id.cb_card_compare;
    public static int cb_auto_take = R.id.cb_auto_take;
    public static int ed_card_compare_score = R.id.ed_card_compare_score;
    public static int ed_record_thr = R.id.ed_record_thr;
    public static int ed_identify_scores = R.id.ed_identify_scores;
    public static int ed_add_out_time = R.id.ed_add_out_time;
    public static int cb_close_live = R.id.cb_close_live;
    public static int ed_info_height = R.id.ed_info_height;
    public static int ed_info_back_height = R.id.ed_info_back_height;
    public static int cb_open_print = R.id.cb_open_print;
    // adapter rows
    public static int tvContent = R.id.tvContent;
    public static int tvInfo = R.id.tvInfo;
    public static int tvName = R.id.tvName;
    public static int ivPhoto = R.id.ivPhoto;
    public static int tvTime = R.id.tvTime;
    public static int tvVolume = R.id.tvVolume;
    public static int ivAvatar = R.id.ivAvatar;
    public static int tvVisitorInfo = R.id.tvVisitorInfo;
    public static int tvStatus = R.id.tvStatus;
    // ktex bases: the title bar's back button and title, the row check box
    public static int backButton = R.id.backButton;
    /**
     * The field's name differs from the id it holds, toolbar_title, so searching the layouts for
     * titleText finds nothing.
     */
    public static int titleText = R.id.toolbar_title;
    /**
     * checkBox and pageCheckBox hold the same value, R.id.cb, so code that tests a view's id
     * cannot tell them apart.
     */
    public static int checkBox = R.id.cb;
    public static int pageCheckBox = R.id.cb;
}
