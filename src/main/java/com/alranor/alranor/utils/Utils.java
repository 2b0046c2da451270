/*
 * Static helpers shared across screens: version parsing and comparison, login gating, money and
 * duration formatting, copying a location fix into an AddressBean, keyboard and EditText touch
 * handling, dialing and the clipboard. The class holds no state of its own. Login state, the
 * current location and the image domain are read from Constants, and the current user id comes
 * from UrlTokenUtils. Overloads without a flag or watcher pass defaults to the fuller overload.
 */
package com.alranor.alranor.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.alranor.alranor.R;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.model.AddressBean;
import com.alranor.alranor.ui.LoginActivity;
import com.gjn.easytool.easymvp.base.BaseActivity;
import com.gjn.easytool.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

    /**
     * 获取版本号 int
     *
     * @param version 1.0.1
     * @return 101
     */
    public static int getVer(String version) {
        // A null or empty version gives -1, which is kept apart from the 0 returned when parsing
        // fails.
        if (TextUtils.isEmpty(version)) return -1;
        int ver = 0;
        try {
            // The parts are joined rather than weighted: "1.0.1" becomes 101, "1.1.0" becomes 110
            // and "1.10.0" becomes 1100.
            version = version.replace(".","");
            // Anything that is not a plain integer after the dots are removed, such as
            // "1.0.1-beta", throws here and is swallowed, so ver stays 0.
            ver = Integer.valueOf(version);
        } catch (Exception e) {
        }
        return ver;
    }

    /**
     * 检查版本号比较服务端的版本
     * @param s 服务端版本
     * @return
     */
    public static boolean checkVer(String s){
        //校验最初更新大版本
        return checkVer("1.1.0",s);
    }

    /**
     * 1.1.0 版本检查
     * @param v1    基本版本
     * @param v2    要检查的版本
     * @return 是否是最新的版本
     */
    public static boolean checkVer(String v1,String v2){
        // A null or empty version to check counts as not newer, and no split is attempted.
        if (TextUtils.isEmpty(v2)){
            return false;
        }
        // Both versions need at least three dot-separated numeric parts. Fewer parts throw
        // ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException; neither is
        // caught here.
        int v1a=Integer.parseInt(v1.split("[.]")[0]);
        int v1b=Integer.parseInt(v1.split("[.]")[1]);
        int v1c=Integer.parseInt(v1.split("[.]")[2]);

        int v2a=Integer.parseInt(v2.split("[.]")[0]);
        int v2b=Integer.parseInt(v2.split("[.]")[1]);
        int v2c=Integer.parseInt(v2.split("[.]")[2]);

        //a补丁
        if (v2a>v1a){
            // A higher first part wins whatever follows, e.g. 2.0.0 against base 1.1.0 returns
            // true.
            return true;
        }
        //b补丁
        if (v2b>v1b){
            // The second part counts only when the first part is not lower: 1.2.0 against 1.1.0
            // returns true, while 0.2.0 against 1.1.0 falls through to false.
            if (v2a>=v1a){
                return true;
            }
        }
        //c补丁
        if (v2c>v1c){
            // The third part is weighed only against the second part, e.g. 1.1.1 against base
            // 1.1.0 returns true.
            if (v2b>=v1b){
                return true;
            }
        }
        // Equal versions, such as 1.1.0 against 1.1.0, reach here and return false.
        return false;
    }

    /**
     * 昵称，如果为空获取 [用户]+尾号
     * @param context
     * @param nickName 昵称
     * @param phone 电话号码
     * @return 昵称
     */
    public static String getNickName(Context context,String nickName,String phone){
        // With no nickname, phone must be non-null and at least four characters long, or substring
        // throws. A phone of "5551234" gives the user label string followed by "1234".
        if (TextUtils.isEmpty(nickName)){
            //获取手机号后4位
            String userPhone=phone.substring(phone.length()-4,phone.length());
            nickName=context.getString(R.string.user)+userPhone;
        }
        return nickName;
    }

    /**
     * 检查登录状态
     */
    public static boolean checkLogin(BaseActivity activity) {
        // Uses the redirecting form, so a logged-out user is sent to the login screen.
        return checkLogin(activity, true);
    }

    /**
     * 检查登录状态
     *
     * @param isCheck 是否需要检查
     */
    public static boolean checkLogin(BaseActivity activity, boolean isCheck) {
        // The login screen opens only when isCheck is true and the user is logged out. The login
        // flag is returned either way, so callers should stop on false.
        if (isCheck && !Constants.IS_LOGIN) {
            activity.showNext(LoginActivity.class);
        }
        return Constants.IS_LOGIN;
    }

    /**
     * 检查登录状态
     */
    public static boolean checkLogin(BaseMFragment fragment) {
        return checkLogin(fragment, true);
    }

    /**
     * 检查登录状态
     *
     * @param isCheck 是否需要检查
     */
    public static boolean checkLogin(BaseMFragment fragment, boolean isCheck) {
        // Follows the same rule as the activity overload, but opens the login screen through the
        // fragment.
        if (isCheck && !Constants.IS_LOGIN) {
            fragment.showNext(LoginActivity.class);
        }
        return Constants.IS_LOGIN;
    }

    /**
     * editText must be non-null here, unlike the null-tolerant getETtxt in ViewOperateUtils.
     */
    public static String getETtxt(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 输入double转字符串，超过1万返回"0万"格式
     */
    public static String doublePrice(double d) {
        //超过1万 1.00万
        if (d > 10000) {
            // Dividing by 10000 always terminates, so divide needs no MathContext. setScale(2,
            // DOWN) then truncates instead of rounding: 12345.67 becomes 1.23 before
            // StringUtils.doubleFormat and the 万 suffix.
            BigDecimal price = new BigDecimal(d);
            d = price.divide(BigDecimal.valueOf(10000)).setScale(2, RoundingMode.DOWN).doubleValue();
            return StringUtils.doubleFormat(d) + "万";
        }
        // The threshold is strict, so exactly 10000 is formatted without scaling.
        return StringUtils.doubleFormat(d);
    }

    /**
     * double转钱
     */
    public static String doubleMoney(double d) {
        // The yuan sign is prepended with no space; doubleMoney2 puts one space after the sign.
        return "¥" + doublePrice(d);
    }

    /**
     * double转钱
     */
    public static String doubleMoney2(double d) {
        return "¥ " + doublePrice(d);
    }

    /**
     * BDLocation 转 AddressBean
     */
    public static AddressBean createAddress(BDLocation bdLocation) {
        // Copies each field of the fix's Address plus its latitude and longitude. The field reads
        // below throw NullPointerException if bdLocation or its getAddress() result is null.
        AddressBean addressBean = new AddressBean();
        Address address = bdLocation.getAddress();
        addressBean.setAdcode(address.adcode);
        addressBean.setAddress(address.address);
        addressBean.setCity(address.city);
        addressBean.setCityCode(address.cityCode);
        addressBean.setCountry(address.country);
        addressBean.setCountryCode(address.countryCode);
        addressBean.setDistrict(address.district);
        addressBean.setLatitude(bdLocation.getLatitude());
        addressBean.setLongitude(bdLocation.getLongitude());
        addressBean.setProvince(address.province);
        addressBean.setStreet(address.street);
        addressBean.setStreetNumber(address.streetNumber);
        addressBean.setTown(address.town);
        return addressBean;
    }

    public static AddressBean getLocation() {
        // The shared instance itself is returned, so any change a caller makes is seen by every
        // other reader of Constants.LOCATION_ADDRESSBEAN.
        return Constants.LOCATION_ADDRESSBEAN;
    }

    /**
     * 毫秒转几天几小时几分钟
     *
     * @param time 毫秒单位差值
     */
    public static String toDayHourMinute(long time) {
        // Milliseconds are floored to whole minutes first. Trace: 90,061,000 ms is 1501 minutes,
        // which gives 1天 with 61 minutes left, then 1小时 with 1 minute left, so the result is
        // 1天1小时1分钟.
        String tip = "";
        //总共多少分钟
        long mt = time / 1000 / 60;
        // The thresholds are strict. Exactly 1440 minutes skips the day branch and takes the hour
        // branch as 24小时, and exactly 60 minutes stays as 60分钟.
        if (mt > 60 * 24) {
            //拿到天数
            int d = (int) (mt / (60 * 24));
            tip = d + "天";
            //剩余多少分钟
            mt = mt - d * (60 * 24L);
        }
        //还有多少分钟
        if (mt > 60) {
            //拿到小时
            int h = (int) (mt / 60);
            tip = tip + h + "小时";
            //剩余多少分钟
            mt = mt - h * 60;
        }
        if (mt > 0) {
            tip = tip + mt + "分钟";
        } else {
            // A zero or negative remainder always appends 1分钟, even after days or hours. Under one
            // minute gives 1分钟, and exactly 120 minutes gives 2小时1分钟.
            tip = tip + "1分钟";
        }
        return tip;
    }

    /**
     * 显示或者隐藏输入法
     */
    public static void showOrHide(Context context) {
        // toggleSoftInput flips the keyboard instead of setting it, so the same call shows a
        // hidden keyboard and hides a shown one. HIDE_NOT_ALWAYS leaves a keyboard the user opened
        // explicitly in place.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断键盘是否存在
     */
    public static boolean isSoftShowing(Activity activity) {
        //获取当屏幕内容的高度
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The keyboard counts as open when the visible frame ends above two thirds of the decor
        // height. A height of 1800 with a visible bottom of 1000 gives 1200 > 1000, which is true.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * 获取阿里云图片地址
     *
     * @param dir      地址类型
     * @param fileName 文件名字
     */
    public static String getAliyunImagePath(String dir, String fileName) {
        // dir is joined straight to fileName, so it must carry its own trailing slash: dir "img/"
        // with "a.png" gives domain/img/a.png.
        return Constants.ALIYUN_BEAN.getDomain() + "/" + dir + fileName;
    }

    /**
     * 发起人校验
     */
    public static boolean checkInitiator(int initiatorId) {
        // True only when the logged-in user's id equals the given initiator id.
        return UrlTokenUtils.getId() == initiatorId;
    }

    public static int odd_even(int resId, int position) {
        // Odd positions get resId plus 10 and even positions keep it: resId 100 at position 3
        // gives 110, at position 2 gives 100. Negative odd positions also count, since -3 % 2 is
        // -1.
        if (position % 2 != 0) {
            resId += 10;
        }
        return resId;
    }

    /**
     * 限制金额输入只能输入到小数点2位
     *
     * @param editText 输入框
     */
    public static void setPriceWatcher(EditText editText) {
        setPriceWatcher(editText, null);
    }

    /**
     * 限制金额输入只能输入到小数点2位
     *
     * @param editText 输入框
     * @param watcher  监听
     */
    public static void setPriceWatcher(EditText editText, TextWatcher watcher) {
        // The optional watcher gets every callback after this listener's own work. Each setText
        // below fires the text listeners again before it returns, so a corrected value is checked
        // again in that inner pass.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (watcher != null) {
                    watcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (watcher != null) {
                    watcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    String priceStr = s.toString();
                    //如果第一个字符是.转化成 0.
                    if (priceStr.length() == 1 && priceStr.startsWith(".")) {
                        editText.setText("0.");
                        editText.setSelection(2);
                    }
                    //判断小数点后只能是2位
                    if (priceStr.contains(".")) {
                        // Counts the characters after the first dot and cuts anything past two:
                        // "12.345" becomes "12.34" with the caret at the end.
                        if (s.length() - 1 - priceStr.indexOf(".") > 2) {
                            priceStr = priceStr.substring(0, priceStr.indexOf(".") + 3);
                            editText.setText(priceStr);
                            editText.setSelection(priceStr.length());
                        }
                    }
                    //判断01
                    if (priceStr.startsWith("0") && priceStr.trim().length() > 1) {
                        if (!priceStr.substring(1, 2).equals(".")) {
                            editText.setText(s.subSequence(0, 1));
                            editText.setSelection(1);
                        }
                    }
                }
                // The caller's afterTextChanged receives the same Editable after any rewrite above
                // has already run through this listener again.
                if (watcher != null) {
                    watcher.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * ScrollView 内部EditText的滑动冲突
     */
    public static void setOnScrollListener(EditText etView, int id) {
        // While the field's text can still scroll, the parent is told not to intercept touches,
        // and that request is released on ACTION_UP. This lets a multi-line EditText scroll inside
        // a scrolling parent. Returning false keeps the normal EditText touch handling, and the id
        // check limits this to a view whose id equals id.
        etView.setOnTouchListener((v, event) -> {
            //判断ViewId
            if (v.getId() == id) {
                if (canVerticalScroll(etView)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });
    }

    /**
     * Compares the laid-out text height with the height left inside the compound padding to decide
     * whether vertical scrolling is possible.
     */
    private static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //获得控件中可以显示的文字高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //内容总高度-实际EditView显示的高度 == 滚动的高度
        int scrollDifference = scrollRange - scrollExtent;
        // Equal heights mean there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }
        // With a range of 500 and an extent of 300 the difference is 200. Then scrollY 0 returns
        // true (0 < 199) and scrollY 199 returns true (199 > 0). Text shorter than the box gives a
        // negative difference, and false at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 分发EditText
     */
    public static void dispatchTouchEditText(Activity activity, MotionEvent ev, OnTouchEditTextListener listener) {
        // Only ACTION_DOWN is checked, once per gesture. The touch is tested against the focused
        // view, not the view under the finger, so tapping another EditText while one has focus
        // reports onTouchOut.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            if (isClickInEditText(v, ev)) {
                listener.onTouchIn();
            } else {
                listener.onTouchOut();
            }
        }
    }

    //判断点击的是否是我们的EditText
    private static boolean isClickInEditText(View view, MotionEvent event) {
        // A null or non-EditText focus counts as outside. The box is the view's window position
        // plus its size, and the comparisons are strict, so a touch exactly on an edge is outside.
        if (view instanceof EditText) {
            int[] p = {0, 0};
            //获取当前控件的坐标
            view.getLocationInWindow(p);
            int left = p[0];
            int top = p[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            //判断焦点
            return event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
        }
        return false;
    }

    /**
     * dispatchTouchEditText calls exactly one of these per ACTION_DOWN.
     */
    public interface OnTouchEditTextListener {
        /**
         * 在EditText点击区域
         */
        void onTouchIn();

        /**
         * 在EditText以外区域
         */
        void onTouchOut();
    }

    /**
     * 复制文本
     * @param context context
     * @param content 内容
     */
    public static void copy(Context context,String content) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText(null, content);
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
    }
}
