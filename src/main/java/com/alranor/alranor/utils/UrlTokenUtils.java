/*
 * Saves login data in shared preferences under fixed keys through SharedPreferencesUtil: the
 * token, the phone account, the int user id and the ZFB id. VERSION, XCLIENT and XDEVICE are
 * declared as keys but not used by any method here.
 */
package com.alranor.alranor.utils;

import com.gjn.easytool.utils.SharedPreferencesUtil;

public class UrlTokenUtils {
	//保存的账号
	public static final String PHONE = "PHONE";
	//保存的登录用户的id
	public static final String ID = "ID";
    //保存的登录用户的支付宝id
    public static final String ZFB_ID = "ZFB_ID";
    //X-TOKEN
    public static final String XTOKEN = "x-token";
    //版本号
    public static final String VERSION = "x-version";
    //客户端
    public static final String XCLIENT = "x-client";
    //设备
    public static final String XDEVICE = "x-device";

    /**
     * 保存token
     * @param token
     */
    public static void saveToken(String token) {
        // Stored under the key "x-token".
        SharedPreferencesUtil.setString(XTOKEN, token);
    }

    /**
     * 获取token
     * @return
     */
    public static String getToken() {
        return SharedPreferencesUtil.getString(XTOKEN);
    }

    /**
     * 清除token
     */
    public static void clearToken() {
        // Saves an empty string instead of removing the key, so getToken then returns an empty
        // string.
        saveToken("");
    }
    /**
     * 保存账号
     * @param phone
     */
    public static void setPhone(String phone){
        // Read back by getPhoen under the same PHONE key.
        SharedPreferencesUtil.setString(PHONE,phone);
    }

    /**
     * 获取账号
     * @return
     */

    public static  String getPhoen(){
        return SharedPreferencesUtil.getString(PHONE);
    }
	
	/**
     * 保存id
     * @param id
     */
    public static void setId(int id) {
        // Stored as an int; getId reads it with getInt under the same ID key.
        SharedPreferencesUtil.setInt(ID, id);
    }

    /**
     * 获取id
     * @return
     */
    public static int  getId() {
        return SharedPreferencesUtil.getInt(ID);
    }


    /**
     * 保存支付宝id
     * @param id
     */
    public static void setZfbId(String id) {
        // Stored as a string under ZFB_ID, unlike the int user id.
        SharedPreferencesUtil.setString(ZFB_ID, id);
    }

    /**
     * 获取支付宝id
     * @return
     */
    public static String getZfbId() {
        return SharedPreferencesUtil.getString(ZFB_ID);
    }
}
