/*
 * Persists server responses as JSON in SharedPreferences under fixed keys and mirrors their data
 * into Constants globals. Each save method serializes the response, or stores an empty string for
 * null, and updates the matching global. Each get method parses the stored string and updates the
 * global only when something was stored, so an empty store leaves the global unchanged. The file
 * token is kept only in memory. The delivery version and the search list are stored as a raw long
 * and a raw string.
 */
package com.alranor.alranor.utils;

import android.text.TextUtils;

import com.alranor.alranor.aliyun.bean.VodInfoBean;
import com.alranor.alranor.net.response.AccountInfoResponse;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.DeliveryCorpListResponse;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

public class DataCacheUtils {

    /**
     * Preference keys; renaming one orphans data already stored under the old key.
     */
    public static final String USER = "USER_DC";
    public static final String VIDEO_TYPE = "VIDEO_TYPE_DC";
    public static final String DYNAMIC_TYPE = "DYNAMIC_TYPE_DC";
    public static final String MARKET_TYPE = "MARKET_TYPE_DC";
    public static final String DELIVERY_CORP = "DELIVERY_CORP_DC";
    public static final String DELIVERY_CORP_VER = "DELIVERY_CORP_VER_DC";
    public static final String SEARCH_LIST = "SEARCH_LIST_DC";

    /**
     * A null user clears both the stored JSON and MEMBER, and a response whose data is null also
     * leaves HAS_USER false, because the flag is derived from MEMBER.
     */
    public static void saveUser(AccountInfoResponse user) {

        setString(USER, user);
        if (user != null) {
            Constants.MEMBER = user.getData();
        } else {
            Constants.MEMBER = null;
        }
        Constants.HAS_USER = Constants.MEMBER != null;
    }

    /**
     * Refreshes MEMBER but not HAS_USER, so callers relying on the flag still need saveUser.
     */
    public static AccountInfoResponse getUser() {
        AccountInfoResponse response = getString(USER, AccountInfoResponse.class);
        if (response != null) {
            Constants.MEMBER = response.getData();
        }
        return response;
    }

    public static void saveDynamicType(DynamicCategoryListResponse bb) {
        setString(DYNAMIC_TYPE, bb);
        if (bb != null) {
            Constants.DYNAMIC_LIST = bb.getData();
        } else {
            Constants.DYNAMIC_LIST = null;
        }
    }

    public static DynamicCategoryListResponse getDynamicType() {
        DynamicCategoryListResponse response = getString(DYNAMIC_TYPE, DynamicCategoryListResponse.class);
        if (response != null) {
            Constants.DYNAMIC_LIST = response.getData();
        }
        return response;
    }

    /**
     * Kept only in Constants.ALIYUN_BEAN. A null response or null data returns early and keeps the
     * previous bean.
     */
    public static void saveFileToken(FileTokenResponse bb) {
        if (bb == null || bb.getData() == null) {
            return;
        }

        FileTokenResponse.DataBean tokenBean = bb.getData();
        Constants.ALIYUN_BEAN = new VodInfoBean(tokenBean.getAccessKeyId(), tokenBean.getAccessKeySecret(), tokenBean.getSecurityToken()
                , tokenBean.getExpiration(), tokenBean.getEndpoint(), tokenBean.getBucket(), tokenBean.getDir(), tokenBean.getDomain());
    }

    /**
     * Stored separately from the delivery list so the version can be compared without parsing the
     * JSON.
     */
    public static void saveDeliveryCorpVer(long ver) {
        SharedPreferencesUtil.saveLong(DELIVERY_CORP_VER, ver);
    }

    public static long getDeliveryCorpVer() {
        return SharedPreferencesUtil.getLong(DELIVERY_CORP_VER);
    }

    public static void saveDeliveryCorp(DeliveryCorpListResponse bb) {
        setString(DELIVERY_CORP, bb);
        if (bb != null) {
            Constants.DELIVERY_CORP_LIST = bb.getData();
        } else {
            Constants.DELIVERY_CORP_LIST = null;
        }
    }

    public static DeliveryCorpListResponse getDeliveryCorp() {
        DeliveryCorpListResponse response = getString(DELIVERY_CORP, DeliveryCorpListResponse.class);
        if (response != null) {
            Constants.DELIVERY_CORP_LIST = response.getData();
        }
        return response;
    }

    /**
     * Stored as given, with no parsing or validation.
     */
    public static void saveSearchList(String json) {
        SharedPreferencesUtil.setString(SEARCH_LIST, json);
    }

    public static String getSearchList() {
        return SharedPreferencesUtil.getString(SEARCH_LIST);
    }

    /**
     * Null is written as an empty string, which getString treats as absent through
     * TextUtils.isEmpty. The response is serialized twice, once for the log and once to store.
     */
    private static void setString(String key, BaseResponse response) {
        if (response != null) {
            MvpLog.d(key, gson(response));
            SharedPreferencesUtil.setString(key, gson(response));
        } else {
            SharedPreferencesUtil.setString(key, "");
        }
    }

    /**
     * Returns null for a missing or empty entry; a malformed stored string makes Gson throw
     * JsonSyntaxException.
     */
    private static <T extends BaseResponse> T getString(String key, Class<T> clazz) {
        String data = SharedPreferencesUtil.getString(key);
        if (!TextUtils.isEmpty(data)) {
            return gson(data, clazz);
        }
        return null;
    }

    /**
     * A new Gson is built on each call, so no Gson state is shared.
     */
    private static <T extends BaseResponse> T gson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    private static String gson(Object obj) {
        return new Gson().toJson(obj);
    }
}
