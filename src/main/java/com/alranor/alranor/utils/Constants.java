/*
 * Process-wide static values shared across the app: server base URLs and the page URLs built from
 * them, payment result codes, size and time limits, RxBus event codes, and directories on external
 * storage. Many fields are mutable globals that other classes write and read, such as the login
 * flags, the member, cached category lists, the selected city, the upload token bean and the
 * latest location address. DataCacheUtils fills the member and list fields from stored responses,
 * and BaiDuLocationManager fills the city and address.
 */
package com.alranor.alranor.utils;

import android.os.Environment;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.alranor.alranor.aliyun.bean.VodInfoBean;
import com.alranor.alranor.model.AddressBean;
import com.alranor.alranor.model.DeliveryCorpBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;

import java.util.List;

public class Constants {

    /**BASE URL **/
    public static String BASE_URL = "http://dev-app.example";
    /**
     * The page URLs below are concatenated once during class initialization, so assigning a new
     * value to WEB_BASE_URL later does not change them.
     */
    public static String WEB_BASE_URL = "http://static.example";

    public static final int ALIPAY_FLAG = 0x111;
    public static final int WECHAT_FLAG = 0x222;
    /**
     * Compared with the string result codes returned by the payment flow.
     */
    public static final String ALIPAY_SUCCESS = "9000"; //订单支付成功
    public static final String ALIPAY_CANCEL = "6001";//用户中途取消

    /**
     * Limits used as counts and record-time bounds elsewhere; MIN_RECORDTIME must stay below
     * MAX_RECORDTIME.
     */
    public static final int MAX_MSG = 100;
    public static final int MAX_PIC = 10;
    public static final int MIN_RECORDTIME = 10;
    public static final int MAX_RECORDTIME = 60;

    public static final String COMPOSE_SUFFIX = "-compose.mp4";
    public static final String RECORD_SUFFIX = "-record.mp4";


    public static String DISPUTE_URL = WEB_BASE_URL + "/appWebView/pages/protocol/dispute.html";//纠纷条款
    public static String MERCHANDISE_PURCHASE_URL = WEB_BASE_URL + "/appWebView/pages/protocol/merchandise-purchase.html";//商品购买服务协议
    public static String TRANSACTION_URL = WEB_BASE_URL + "/appWebView/pages/protocol/transaction.html";//商品交易服务协议
    public static String USER_URL = WEB_BASE_URL + "/appWebView/pages/protocol/user.html";//用户注册协议
    public static String PRIVACY_AGREEMENT_URL = WEB_BASE_URL + "/appWebView/pages/protocol/privacy-agreement.html";//隐私协议
    public static String MAP_SEARCH_URL = WEB_BASE_URL + "/appWebView/pages/map/search.html";//地图搜索
    /**
     * The share URLs end in "?id=", so callers append the item id directly.
     */
    public static String DYNAMIC_URL = WEB_BASE_URL + "/appWebView/pages/share/dynamic.html?id=";//动态分享
    public static String PRODUCT_URL = WEB_BASE_URL + "/appWebView/pages/share/product.html?id=";//商品分享
    public static String DEMAND_URL = WEB_BASE_URL + "/appWebView/pages/share/demand.html?id=";//需求分享
    public static String ABOUT_URL = WEB_BASE_URL + "/appWebView/pages/about.html";//关于我们
    public static String DOWNLOAD_URL = WEB_BASE_URL + "/tool/download.html";//二维码下载

    public static final String WXAPP_ID = "YOUR_WX_APP_ID";
    /**
     * Runtime flags start false. HAS_USER is recomputed by DataCacheUtils.saveUser from whether
     * MEMBER is null.
     */
    public static boolean IS_LOGIN = false;
    public static boolean HAS_USER = false;
    public static boolean IS_NET = false;
    public static String XM_TOKEN = "";
    public static final long XM_API = 0L;
    /**
     * Filled by DataCacheUtils.saveUser and getUser; null means no cached member.
     */
    public static MemberBean MEMBER = null;
    public static List<ProductCategoryRootResponse.DataBean> CATEGORY_LIST = null;
    /**
     * DYNAMIC_LIST and DELIVERY_CORP_LIST are assigned by the matching DataCacheUtils save and get
     * methods.
     */
    public static List<DynamicCategoryListResponse.DataBean> DYNAMIC_LIST = null;
    public static List<DeliveryCorpBean> DELIVERY_CORP_LIST = null;
    public static List<MemberBean> CHAT_BEANS = null;
    public static boolean IS_PAUSE = false;

    public static final int MAX_CHECK = 20;
    public static final VideoQuality VIDEO_QUALITY = VideoQuality.PD;
    public static final int VIDEO_RESOLUTION = 3;
    public static final int VIDEO_RATIO_MODE = 2;
    /**
     * Empty until BaiDuLocationManager fills it from the first accepted fix, or until other code
     * assigns a city.
     */
    public static String SELECT_CITY = "";

    public static String WECHAT_PAY_ID = "YOUR_WECHAT_PAY_ID";
    public static boolean isWechatResult = false;

    /**
     * Event codes must stay distinct from each other. They are not in numeric order (0X10022 comes
     * before 0X10021), so do not assume they run in sequence.
     */
    public static final int RXBUS_CODE_WXCODE = 0X10001;
    public static final int RXBUS_CODE_UPDATE_USER = 0X10002;
    public static final int RXBUS_CODE_UPDATE_USER_PERMISSION = 0X10003;
    public static final int RXBUS_CODE_UPDATE_FILE_TOKEN = 0X10004;
    public static final int RXBUS_CODE_GET_FILE_TOKEN = 0X10005;
    public static final int RXBUS_CODE_PAUSE_HOME = 0X10006;
    public static final int RXBUS_CODE_STAR_HOME = 0X10007;
    public static final int RXBUS_CODE_UPDATE_CATEGORY = 0X10008;
    public static final int RXBUS_CODE_WX_PAY_SUCCESS = 0X10011;
    public static final int RXBUS_CODE_UPDATE_AREA = 0X10012;
    public static final int RXBUS_CODE_USER_LIST = 0X10013;
    public static final int RXBUS_CODE_WX_PAY_FAIL = 0X10014;
    public static final int RXBUS_CODE_UPDATE_WAKKET = 0X10015;
    public static final int RXBUS_CODE_UPDATE_XIAOMI = 0X10016;
    public static final int RXBUS_CODE_UPDATE_CHAT_LIST = 0X10017;
    public static final int RXBUS_CODE_UPDATE_LINK_STATUS = 0X10018;
    public static final int RXBUS_CODE_UPDATE_ORDER_LIST = 0X10019;
    public static final int RXBUS_CODE_UPDATE_VIDEO_LIST = 0X10020;
    public static final int RXBUS_CODE_UPDATE_ORDER_VIEW = 0X10022;
    public static final int RXBUS_CODE_UPDATE_REFUND_VIEW = 0X10021;
    public static final int RXBUS_CODE_UPDATE_DYNAMIC_LIST = 0X10023;
    public static final int RXBUS_CODE_UPDATE_GOODS_LIST = 0X10024;
    public static final int RXBUS_CODE_UPDATE_DEMAND_LIST = 0X10025;
    public static final int RXBUS_CODE_SHARE_SUCCESS = 0X10027;
    public static final int RXBUS_CODE_UPDATE_LOCATION = 0X10026;
    public static final int RXBUS_CODE_SHOW_MAIN_TIP = 0X10028;
    public static final int RXBUS_CODE_HIDE_MAIN_TIP = 0X10029;

    /**
     * Resolved from external storage once at class load. These paths end in a slash, so file names
     * can be appended directly.
     */
    public static final String XIAOMI_LOG_DIR = Environment.getExternalStorageDirectory() + "/AlraNor/Xiaomi/Log/";
    public static final String XIAOMI_TOKEN_DIR = Environment.getExternalStorageDirectory() + "/AlraNor/Xiaomi/Token/";

    public static String PAY_JSON = "";
    public static String WX_PAY_JSON = "";
    public static String AL_PAY_JSON = "";

    public static int OTHER_MEMBER_ID = -1;
    public static MemberBean OTHER_MEMBER = null;

    /**
     * Unlike the directories below, APP_CACHE has no trailing slash, which is why ALIYUN_FILTER
     * adds "/filter/".
     */
    public static final String APP_CACHE = Environment.getExternalStorageDirectory() + "/Android/data/com.alranor.alranor/cache";
    public static final String ALIYUN_FILTER = APP_CACHE + "/filter/";
    /**
     * Set only in memory by DataCacheUtils.saveFileToken and not persisted, so it is null after a
     * restart until a token is saved again.
     */
    public static VodInfoBean ALIYUN_BEAN;

    /**
     * Replaced by BaiDuLocationManager on every accepted location fix.
     */
    public static AddressBean LOCATION_ADDRESSBEAN;

    public static final String OUTPUT_PATH_DIR = Environment.getExternalStorageDirectory() + "/AlraNor/Viedo/";
    public static final String OUTPUT_FIRST_PATH_DIR = Environment.getExternalStorageDirectory() + "/AlraNor/Image/";
    /**
     * Deleted whenever a CaptureImageUtils instance is created.
     */
    public static final String PIC_TEMP_PATH_DIR = Environment.getExternalStorageDirectory() + "/AlraNor/Temp/";
    public static final String CACHE_PATH_DIR = Environment.getExternalStorageDirectory() + "/AlraNor/Cache/";
    public static final String UPDATE_PATH_DIR = Environment.getExternalStorageDirectory() + "/AlraNor/Update/";

}
