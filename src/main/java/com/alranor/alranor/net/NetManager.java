/*
 * Wraps each endpoint of the IUrl Retrofit interface in a static method. Each method builds a
 * proxy with init(), subscribes to the endpoint's Observable and sends the outcome to an
 * OnNetListener and an IMvpView. Every emitted response passes through next(), which checks the
 * response code, posts login or logout events through RxBusUtils, caches selected response types
 * with save() and then calls onSuccess. A failing code and a thrown error both end in onFail, a
 * fail message on the view and the progress indicator being hidden. The two payment methods build
 * their own Rx chain so the raw JSON body can be kept in Constants.PAY_JSON before it is parsed.
 * Shared state lives in Constants and DataCacheUtils, not in this class.
 */
package com.alranor.alranor.net;

import android.text.TextUtils;

import com.alranor.alranor.model.ChatMsgVO;
import com.alranor.alranor.model.DynamicCommentVO;
import com.alranor.alranor.model.DynamicVO;
import com.alranor.alranor.model.FeedbackVO;
import com.alranor.alranor.model.MemberCashOutVO;
import com.alranor.alranor.model.OrderRefundDisputeEvidenceVO;
import com.alranor.alranor.model.OrderRefundVO;
import com.alranor.alranor.model.ProductMessageVO;
import com.alranor.alranor.model.ProductVO;
import com.alranor.alranor.model.PurchaseDemandMessageVO;
import com.alranor.alranor.model.PurchaseDemandVO;
import com.alranor.alranor.model.ReceiverVO;
import com.alranor.alranor.model.VideoCommentVO;
import com.alranor.alranor.model.VideoVO;
import com.alranor.alranor.model.VodUploadInfo;
import com.alranor.alranor.model.orderEvaluationVO;
import com.alranor.alranor.net.response.AccountForgetResponse;
import com.alranor.alranor.net.response.AccountInfoResponse;
import com.alranor.alranor.net.response.AdListResponse;
import com.alranor.alranor.net.response.AppVersionCheckResponse;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.CashLogListResponse;
import com.alranor.alranor.net.response.CashLogViewResponse;
import com.alranor.alranor.net.response.ChatChatDetailResponse;
import com.alranor.alranor.net.response.ChatChatListResponse;
import com.alranor.alranor.net.response.ChatFindMsgResponse;
import com.alranor.alranor.net.response.ChatGetAppidResponse;
import com.alranor.alranor.net.response.ChatMsgHistoryResponse;
import com.alranor.alranor.net.response.ChatSendMsgResponse;
import com.alranor.alranor.net.response.CityAreaAllResponse;
import com.alranor.alranor.net.response.CityAreaCacheVersionResponse;
import com.alranor.alranor.net.response.CityAreaViewResponse;
import com.alranor.alranor.net.response.DeliveryCorpFindResponse;
import com.alranor.alranor.net.response.DeliveryCorpListResponse;
import com.alranor.alranor.net.response.DeliveryCorpViewResponse;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.DistrictListResponse;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.alranor.alranor.net.response.DynamicViewResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.alranor.alranor.net.response.FocusListResponse;
import com.alranor.alranor.net.response.LoginResponse;
import com.alranor.alranor.net.response.LongResponse;
import com.alranor.alranor.net.response.MemberCashApplyForResponse;
import com.alranor.alranor.net.response.MemberCashLogsResponse;
import com.alranor.alranor.net.response.MemberCashOutInfoResponse;
import com.alranor.alranor.net.response.MemberCashViewResponse;
import com.alranor.alranor.net.response.MemberEvaluationListResponse;
import com.alranor.alranor.net.response.MemberGiveListResponse;
import com.alranor.alranor.net.response.MemberInfoResponse;
import com.alranor.alranor.net.response.MessageListResponse;
import com.alranor.alranor.net.response.OrderCheckIsPaySuccessResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderListResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.OrderRefundApplyForResponse;
import com.alranor.alranor.net.response.OrderRefundViewResponse;
import com.alranor.alranor.net.response.OrderTracesResponse;
import com.alranor.alranor.net.response.OrderViewResponse;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.ProductCategoryViewResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.net.response.ProductViewResponse;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.alranor.alranor.net.response.PurchaseDemandViewResponse;
import com.alranor.alranor.net.response.ReceiverListResponse;
import com.alranor.alranor.net.response.ReceiverViewResponse;
import com.alranor.alranor.net.response.VideoListResponse;
import com.alranor.alranor.net.response.VideoTypeListResponse;
import com.alranor.alranor.net.response.VideoTypeViewResponse;
import com.alranor.alranor.net.response.VideoUploadAuthInfoResponse;
import com.alranor.alranor.net.response.VideoUploadInfoResponse;
import com.alranor.alranor.net.response.VideoUploadResponse;
import com.alranor.alranor.net.response.VideoViewResponse;
import com.alranor.alranor.net.response.WxAuthLoginResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.DataCacheUtils;
import com.alranor.alranor.utils.UrlTokenUtils;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easynet.RetrofitManager;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络接口方法类
 */
public class NetManager {

    /**
     * 初始化
     */
    private static IUrl init() {
        // Assigns the shared Constants.BASE_URL before the proxy is built, so other code reading
        // that field sees the same base address the requests use. Every public method calls init()
        // once per request, so this assignment runs again on each call.
        Constants.BASE_URL = "https://dev-app.example";
        // The returned IUrl is used right away by the caller; its endpoint methods supply the
        // Observables that are handed to linkOnMainThread or, for the two payment methods,
        // subscribed to directly.
        return RetrofitManager.create(Constants.BASE_URL, IUrl.class);
    }


    //region 网络链接


    /**
     * 链接处理成功数据
     *
     * @param onNetListener 回调接口
     * @param mvpView       显示加载与取消加载
     * @return 链接传递
     */
    private static <R extends BaseResponse> Consumer<R> next(OnNetListener<R> onNetListener, IMvpView mvpView) {
        // The returned Consumer is the onNext handler, so it runs once for each emitted response.
        // R is inferred from the listener, so the IUrl endpoint's Observable must emit that same
        // response type.
        return response -> {
            // A null response or a null view ends here with no callback at all: the listener is
            // not told and the progress indicator is not hidden.
            if (null == response || null == mvpView) {
                return;
            }
            // Code 0 is the only success value; every other code, positive or negative, takes the
            // failure branch below.
            if (response.getCode() == 0) {
                // For example, a stored token with Constants.IS_LOGIN false posts RxBusUtils.logIn
                // with that token. An empty token, or IS_LOGIN already true, posts nothing. The
                // response still counts as a success either way.
                if (!TextUtils.isEmpty(UrlTokenUtils.getToken())) {
                    if (!Constants.IS_LOGIN) {
                        RxBusUtils.logIn(NetManager.class, UrlTokenUtils.getToken());
                    }
                }
                // save runs before onSuccess, so a listener that reads DataCacheUtils or
                // Constants.OTHER_MEMBER inside onSuccess already sees this response's values.
                // This branch does not call show; within this class only the failure paths hide
                // the progress indicator.
                save(response);
                onNetListener.onSuccess(response);
            } else {
                // Code 20001 posts a logout event only while Constants.IS_LOGIN is true. With
                // IS_LOGIN false the same code is reported as an ordinary failure, and in both
                // cases the reporting steps below still run.
                if (response.getCode() == 20001 && Constants.IS_LOGIN) {
                    RxBusUtils.logOut(NetManager.class);
                }
                String msg = response.getMsg();
                // A null or empty message is replaced with the code. For example, code 500 with no
                // msg yields "code = 500", so onFail and the view never receive an empty text.
                if (TextUtils.isEmpty(msg)) {
                    msg = "code = " + response.getCode();
                }

                // The listener is told first, then the view gets the same message, and the
                // progress indicator is hidden last.
                onNetListener.onFail(msg);
                mvpView.fail(msg);
                show(mvpView, false);
            }
        };
    }

    /**
     * 链接处理失败数据
     *
     * @param onNetListener 回调接口
     * @param mvpView       显示加载与取消加载
     * @return 链接传递
     */
    private static Consumer<Throwable> error(OnNetListener onNetListener, IMvpView mvpView) {
        // Used as the onError handler, so under the Rx contract it runs at most once per
        // subscription. It covers transport and parsing failures, including exceptions thrown
        // inside the payment methods' map step, but not non-zero response codes, which next
        // handles.
        return throwable -> {
            // The log entry is written before the null check, so a throwable is recorded even when
            // no view is attached.
            MvpLog.e(TAG, "error", throwable);
            // Without a view the listener is not called either, which matches next's handling of a
            // null view.
            if (null == mvpView) {
                return;
            }
            // onError receives the throwable and onFail then receives the fixed network-failure
            // text, so a listener that implements both gets two calls for one failure. The view
            // likewise gets error followed by fail.
            onNetListener.onError(throwable);
            onNetListener.onFail("网络连接失败！");
            mvpView.error(throwable);
            mvpView.fail("网络连接失败！");
            show(mvpView, false);
        };
    }

    /**
     * 根据返回结果存储数据
     * <p>
     * 可以注释掉这块的代码，然后在调用接口代码块中附上回调方法
     *
     * @param result 网络返回结果
     * @param <R>    数据基础类
     */
    private static <R extends BaseResponse> void save(R result) {
        // Only the first matching branch runs. Any other response type, including a plain
        // BaseResponse, passes through with no side effect. The checks use instanceof, so a
        // subclass of one of these response types is cached too.
        if (result instanceof AccountInfoResponse) {
            MvpLog.e("保存用户信息");
            // Runs on every successful accountInfo response and replaces the cached account data
            // with the new response.
            DataCacheUtils.saveUser((AccountInfoResponse) result);
        } else if (result instanceof MemberInfoResponse) {
            MvpLog.e("保存其他用户信息");
            // Overwrites the single Constants.OTHER_MEMBER field. When two memberInfo calls
            // overlap, only the member whose response arrives last stays stored.
            Constants.OTHER_MEMBER = ((MemberInfoResponse) result).getData();
        } else if (result instanceof FileTokenResponse) {
            MvpLog.e("保存阿里token");
            // Caches the response from fileToken through DataCacheUtils each time that call
            // succeeds.
            DataCacheUtils.saveFileToken((FileTokenResponse) result);
        } else if (result instanceof DynamicCategoryListResponse) {
            MvpLog.e("保存动态分类数据");
            // Caches the response from dynamicCategoryList; no other method in this class produces
            // this type.
            DataCacheUtils.saveDynamicType((DynamicCategoryListResponse) result);
        } else if (result instanceof DeliveryCorpListResponse) {
            MvpLog.e("保存物流公司数据");
            // Caches the response from deliveryCorpList; the find and view variants return other
            // types and are not stored.
            DataCacheUtils.saveDeliveryCorp((DeliveryCorpListResponse) result);
        }
    }


    /**
     * 展示加载动画
     *
     * @param mvpView 链接显示view
     * @param isShow  展示与关闭加载动画
     */
    private static void show(IMvpView mvpView, boolean isShow) {
        // Guards against a null view. Within this class it is only ever called with false, to hide
        // the indicator.
        if (null != mvpView) {
            mvpView.showProgress(isShow);
        }
    }


    //endregion


    //region 物流公司


    public static void deliveryCorpCacheVersion(IMvpView mvpView, OnNetListener<LongResponse> onNetListener) {
        // Same shape as every wrapper below except the two payment methods: init() builds the
        // proxy, and the endpoint's Observable is linked on the main thread with next and error as
        // handlers. A LongResponse is not one of the types save caches.
        RetrofitManager.linkOnMainThread(init().deliveryCorpCacheVersion(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    /**
     * name is forwarded unchanged to the endpoint; this method does no checking of its own.
     */
    public static void deliveryCorpFind(String name, IMvpView mvpView, OnNetListener<DeliveryCorpFindResponse> onNetListener) {
        RetrofitManager.linkOnMainThread(init().deliveryCorpFind(name), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    /**
     * On success, save also stores this list through DataCacheUtils.saveDeliveryCorp before the
     * listener's onSuccess runs.
     */
    public static void deliveryCorpList(IMvpView mvpView, OnNetListener<DeliveryCorpListResponse> onNetListener) {
        RetrofitManager.linkOnMainThread(init().deliveryCorpList(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    /**
     * Looks up a single corporation by id; its response type is not cached by save.
     */
    public static void deliveryCorpView(int id, IMvpView mvpView, OnNetListener<DeliveryCorpViewResponse> onNetListener) {
        RetrofitManager.linkOnMainThread(init().deliveryCorpView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 通用区域


    public static void cityList(int parentID, String name, IMvpView mvpView, OnNetListener<CityAreaAllResponse> onNetListener) {
        // Returns the same CityAreaAllResponse type as cityAreaAll, with parentID and name
        // forwarded exactly as given.
        RetrofitManager.linkOnMainThread(init().cityList(parentID, name), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    /**
     * Shares its response type with cityAreaView but calls a different endpoint, so the two are
     * not interchangeable for the server.
     */
    public static void cityView(int id, IMvpView mvpView, OnNetListener<CityAreaViewResponse> onNetListener) {
        RetrofitManager.linkOnMainThread(init().cityView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    /**
     * Not cached by save; a caller that wants to keep the full area data must store it in
     * onSuccess.
     */
    public static void cityAreaAll(IMvpView mvpView, OnNetListener<CityAreaAllResponse> onNetListener) {
        RetrofitManager.linkOnMainThread(init().cityAreaAll(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    /**
     * Its CityAreaCacheVersionResponse is handed only to the listener; nothing here compares
     * versions.
     */
    public static void cityAreaCacheVersion(IMvpView mvpView, OnNetListener<CityAreaCacheVersionResponse> onNetListener) {
        RetrofitManager.linkOnMainThread(init().cityAreaCacheVersion(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    /**
     * Same response type as cityView, served by its own endpoint and keyed by id.
     */
    public static void cityAreaView(int id, IMvpView mvpView, OnNetListener<CityAreaViewResponse> onNetListener) {
        RetrofitManager.linkOnMainThread(init().cityAreaView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    /**
     * code is forwarded unchanged to select the ad list on the endpoint side.
     */
    public static void adList(String code, IMvpView mvpView, OnNetListener<AdListResponse> onNetListener) {
        RetrofitManager.linkOnMainThread(init().adList(code), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    /**
     * province is an int id forwarded as is; no range check happens here.
     */
    public static void districtList(int province, IMvpView mvpView, OnNetListener<DistrictListResponse> onNetListener) {
        RetrofitManager.linkOnMainThread(init().districtList(province), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 登录


    public static void registerCheckMobile(String mobile, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse, so success is signalled only by a response code of 0.
        RetrofitManager.linkOnMainThread(init().registerCheckMobile(mobile), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void registerSendCode(String mobile, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success here means only that the response code was 0; no data is cached.
        RetrofitManager.linkOnMainThread(init().registerSendCode(mobile), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void registerSubmit(String mobile, String code, String password, IMvpView mvpView, OnNetListener<LoginResponse> onNetListener) {
        // On code 0, next may also post the login event if a token is already stored and IS_LOGIN
        // is false. This method itself does not store any token from the response.
        RetrofitManager.linkOnMainThread(init().registerSubmit(mobile, code, password), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void login(String account, String password, IMvpView mvpView, OnNetListener<LoginResponse> onNetListener) {
        // The same login-event rule from next applies here; the LoginResponse reaches the listener
        // unchanged.
        RetrofitManager.linkOnMainThread(init().login(account, password), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void loginSendCode(String mobile, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse; the listener gets only the code-0 outcome.
        RetrofitManager.linkOnMainThread(init().loginSendCode(mobile), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void smsLogin(String mobile, String code, IMvpView mvpView, OnNetListener<LoginResponse> onNetListener) {
        // Returns the same LoginResponse type as the password login, so one listener type can
        // serve both.
        RetrofitManager.linkOnMainThread(init().smsLogin(mobile, code), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void wxAuthLogin(String code, IMvpView mvpView, OnNetListener<WxAuthLoginResponse> onNetListener) {
        // Returns its own WxAuthLoginResponse rather than LoginResponse, so its listener cannot be
        // shared with the other login methods.
        RetrofitManager.linkOnMainThread(init().wxAuthLogin(code), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void wxBindingLogin(String mobile, String code, String token, IMvpView mvpView, OnNetListener<LoginResponse> onNetListener) {
        // Forwards mobile, code and token together; the result is a LoginResponse like the other
        // login methods.
        RetrofitManager.linkOnMainThread(init().wxBindingLogin(mobile, code, token), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void wxSendCode(String mobile, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse; nothing is cached on success.
        RetrofitManager.linkOnMainThread(init().wxSendCode(mobile), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 账户


    public static void bindingWechat(String unionId, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // unionId is forwarded unchanged; success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().bindingWechat(unionId), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void accountInfo(IMvpView mvpView, OnNetListener<AccountInfoResponse> onNetListener) {
        // On success, save stores this response with DataCacheUtils.saveUser before the listener
        // runs.
        RetrofitManager.linkOnMainThread(init().accountInfo(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void accountForget(String mobile, String code, String password, IMvpView mvpView, OnNetListener<AccountForgetResponse> onNetListener) {
        // Its AccountForgetResponse is not one of the cached types and goes only to the listener.
        RetrofitManager.linkOnMainThread(init().accountForget(mobile, code, password), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void accountForgetSendCode(String mobile, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse, like the other send-code wrappers.
        RetrofitManager.linkOnMainThread(init().accountForgetSendCode(mobile), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void accountModifyInfo(String field, String value, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // One field name and its value are forwarded per call; changing two fields takes two
        // requests.
        RetrofitManager.linkOnMainThread(init().accountModifyInfo(field, value), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 文件上传


    public static void fileToken(int type, IMvpView mvpView, OnNetListener<FileTokenResponse> onNetListener) {
        // On success, save stores the response with DataCacheUtils.saveFileToken; type is
        // forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().fileToken(type), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void fileVodInfo(IMvpView mvpView, OnNetListener<FileVodInfoResponse> onNetListener) {
        // Not cached by save, unlike fileToken.
        RetrofitManager.linkOnMainThread(init().fileVodInfo(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 用户


    public static void memberCancelFocus(int memberID, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The reverse of memberFocus; both are typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().memberCancelFocus(memberID), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberFocus(int memberID, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success is signalled only by code 0; no local follow state is changed here.
        RetrofitManager.linkOnMainThread(init().memberFocus(memberID), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberInfo(int memberID, IMvpView mvpView, OnNetListener<MemberInfoResponse> onNetListener) {
        // On success, save overwrites Constants.OTHER_MEMBER with this response's data before
        // onSuccess.
        RetrofitManager.linkOnMainThread(init().memberInfo(memberID), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberEvaluationList(int memberID, Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<MemberEvaluationListResponse> onNetListener) {
        // memberID goes as its own argument next to paramsMap; the map is forwarded as given, with
        // no null substitution.
        RetrofitManager.linkOnMainThread(init().memberEvaluationList(memberID, paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberFocusList(int memberID, int page, IMvpView mvpView, OnNetListener<FocusListResponse> onNetListener) {
        // Shares FocusListResponse with memberFansList, so one listener type fits both lists.
        RetrofitManager.linkOnMainThread(init().memberFocusList(memberID, page), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberFansList(int memberID, int page, IMvpView mvpView, OnNetListener<FocusListResponse> onNetListener) {
        // Same response type as memberFocusList; page is forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().memberFansList(memberID, page), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberGiveList(int memberID, int page, IMvpView mvpView, OnNetListener<MemberGiveListResponse> onNetListener) {
        // page is forwarded unchanged to the endpoint.
        RetrofitManager.linkOnMainThread(init().memberGiveList(memberID, page), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 视频


    public static void videoCancelLike(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse; it pairs with videoLike.
        RetrofitManager.linkOnMainThread(init().videoCancelLike(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoLike(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().videoLike(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 商品


    public static void productCancelLike(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // It pairs with productLike; both are typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().productCancelLike(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productLike(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().productLike(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 采购需求


    public static void purchaseDemandCancelLike(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // It pairs with purchaseDemandLike; both are typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().purchaseDemandCancelLike(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandLike(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().purchaseDemandLike(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 发布的商品


    public static void productDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse; nothing cached is cleared here.
        RetrofitManager.linkOnMainThread(init().productDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productList(Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<ProductListResponse> onNetListener) {
        // paramsMap is forwarded as given. Unlike orderShipments, a null map is not replaced here.
        RetrofitManager.linkOnMainThread(init().productList(paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productMemberList(int memberID, int receiverProvince, int receiverCity, IMvpView mvpView, OnNetListener<ProductListResponse> onNetListener) {
        // Shares ProductListResponse with productList and productMyList.
        RetrofitManager.linkOnMainThread(init().productMemberList(memberID, receiverProvince, receiverCity), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productMessageAdd(ProductMessageVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The message object is forwarded as given to the endpoint.
        RetrofitManager.linkOnMainThread(init().productMessageAdd(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productMessageDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse; success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().productMessageDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productMessageList(int productID, int page, int pageSize, IMvpView mvpView, OnNetListener<MessageListResponse> onNetListener) {
        // page and pageSize are forwarded unchanged; MessageListResponse is also the type for the
        // demand, video and dynamic comment lists.
        RetrofitManager.linkOnMainThread(init().productMessageList(productID, page, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productMyList(Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<ProductListResponse> onNetListener) {
        // paramsMap is forwarded without a null check.
        RetrofitManager.linkOnMainThread(init().productMyList(paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productRecordVisit(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse, like productRecordShare.
        RetrofitManager.linkOnMainThread(init().productRecordVisit(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productRecordShare(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().productRecordShare(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productSwitchStatus(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Takes only the id, so the change of status is decided by the endpoint, not by this
        // method.
        RetrofitManager.linkOnMainThread(init().productSwitchStatus(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productView(int id, IMvpView mvpView, OnNetListener<ProductViewResponse> onNetListener) {
        // Its ProductViewResponse is not cached by save.
        RetrofitManager.linkOnMainThread(init().productView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productSave(ProductVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // It pairs with productUpdate; both take a ProductVO and return BaseResponse.
        RetrofitManager.linkOnMainThread(init().productSave(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productUpdate(ProductVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Same ProductVO type as productSave, sent to a separate endpoint.
        RetrofitManager.linkOnMainThread(init().productUpdate(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 商品分类


    public static void productCategoryRoot(IMvpView mvpView, OnNetListener<ProductCategoryRootResponse> onNetListener) {
        // The root category response goes only to the listener.
        RetrofitManager.linkOnMainThread(init().productCategoryRoot(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void productCategoryView(int id, IMvpView mvpView, OnNetListener<ProductCategoryViewResponse> onNetListener) {
        // Looks up a single category by id; it is not cached.
        RetrofitManager.linkOnMainThread(init().productCategoryView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 购买需求


    public static void purchaseDemandCheckIsPaySuccess(String info, IMvpView mvpView, OnNetListener<OrderCheckIsPaySuccessResponse> onNetListener) {
        // Shares OrderCheckIsPaySuccessResponse with orderCheckIsPaySuccess; info is forwarded
        // unchanged.
        RetrofitManager.linkOnMainThread(init().purchaseDemandCheckIsPaySuccess(info), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse; success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().purchaseDemandDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandList(Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<DemandListResponse> onNetListener) {
        // paramsMap is forwarded as given, with no null substitution.
        RetrofitManager.linkOnMainThread(init().purchaseDemandList(paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandMemberList(int memberID, int receiverProvince, int receiverCity, IMvpView mvpView, OnNetListener<DemandListResponse> onNetListener) {
        // Shares DemandListResponse with purchaseDemandList and purchaseDemandMyList.
        RetrofitManager.linkOnMainThread(init().purchaseDemandMemberList(memberID, receiverProvince, receiverCity), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandMessageAdd(PurchaseDemandMessageVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The message object is forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().purchaseDemandMessageAdd(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandMessageDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().purchaseDemandMessageDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandMessageList(int demandID, int page, int pageSize, IMvpView mvpView, OnNetListener<MessageListResponse> onNetListener) {
        // Returns MessageListResponse, like productMessageList.
        RetrofitManager.linkOnMainThread(init().purchaseDemandMessageList(demandID, page, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandMyList(int page, int pageSize, IMvpView mvpView, OnNetListener<DemandListResponse> onNetListener) {
        // Takes page and pageSize directly rather than a map.
        RetrofitManager.linkOnMainThread(init().purchaseDemandMyList(page, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandPay(int id, String orderID, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Builds its own chain instead of using linkOnMainThread, because the endpoint's body has
        // to be read as text before it becomes a BaseResponse.
        IUrl iUrl = init();

        iUrl.purchaseDemandPay(id, orderID)
                // 在工作线程发起请求
                .subscribeOn(Schedulers.io())
                // 切换到主线程，保证UI更新
                .observeOn(AndroidSchedulers.mainThread())
                .map(body -> {
                    // The text is read once here and reused both for the stored copy and for the
                    // parse below.
                    String json = body.string();

                    MvpLog.e("保存支付数据");
                    // Stored before any code check, so a response with a failing code still
                    // replaces the previous Constants.PAY_JSON value.
                    Constants.PAY_JSON = json;

                    // Parsed as a plain BaseResponse so next can check code and msg. A body Gson
                    // cannot parse throws here and is routed to error instead of next.
                    return new Gson().fromJson(json, BaseResponse.class);
                })
                .subscribe(next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandPaymentPlugins(int id, IMvpView mvpView, OnNetListener<OrderPaymentPluginsResponse> onNetListener) {
        // Shares OrderPaymentPluginsResponse with orderPaymentPlugins.
        RetrofitManager.linkOnMainThread(init().purchaseDemandPaymentPlugins(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandRecordVisit(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse, like purchaseDemandRecordShare.
        RetrofitManager.linkOnMainThread(init().purchaseDemandRecordVisit(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandRecordShare(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().purchaseDemandRecordShare(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandReceive(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // It pairs with purchaseDemandCancelReceive.
        RetrofitManager.linkOnMainThread(init().purchaseDemandReceive(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandCancelReceive(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().purchaseDemandCancelReceive(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandReview(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Only the id is forwarded.
        RetrofitManager.linkOnMainThread(init().purchaseDemandReview(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandRefund(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse; the details are fetched separately through
        // purchaseDemandRefundInfo.
        RetrofitManager.linkOnMainThread(init().purchaseDemandRefund(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandRefundInfo(int id, IMvpView mvpView, OnNetListener<PurchaseDemandRefundInfoResponse> onNetListener) {
        // Its PurchaseDemandRefundInfoResponse goes only to the listener.
        RetrofitManager.linkOnMainThread(init().purchaseDemandRefundInfo(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandReject(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().purchaseDemandReject(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandView(int id, IMvpView mvpView, OnNetListener<PurchaseDemandViewResponse> onNetListener) {
        // Not cached by save.
        RetrofitManager.linkOnMainThread(init().purchaseDemandView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandSave(PurchaseDemandVO vo, IMvpView mvpView, OnNetListener<OrderCreateResponse> onNetListener) {
        // Returns OrderCreateResponse rather than BaseResponse, the same type as orderCreate.
        RetrofitManager.linkOnMainThread(init().purchaseDemandSave(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void purchaseDemandUpdate(PurchaseDemandVO vo, IMvpView mvpView, OnNetListener<OrderCreateResponse> onNetListener) {
        // Same response type as purchaseDemandSave.
        RetrofitManager.linkOnMainThread(init().purchaseDemandUpdate(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 视频管理


    public static void videoDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().videoDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoList(Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<VideoListResponse> onNetListener) {
        // paramsMap is forwarded without a null check.
        RetrofitManager.linkOnMainThread(init().videoList(paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoMemberList(int memberID, int receiverProvince, int receiverCity, IMvpView mvpView, OnNetListener<VideoListResponse> onNetListener) {
        // Filters by member and area ids forwarded unchanged, like the product, demand and dynamic
        // member lists.
        RetrofitManager.linkOnMainThread(init().videoMemberList(memberID, receiverProvince, receiverCity), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoMyList(String name, int page, int pageSize, IMvpView mvpView, OnNetListener<VideoListResponse> onNetListener) {
        // name is forwarded unchanged alongside the paging values.
        RetrofitManager.linkOnMainThread(init().videoMyList(name, page, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoRecordVisit(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().videoRecordVisit(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoRecordShare(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().videoRecordShare(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoRelevanceProduct(int id, int goodsId, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Links one video id with one product id per call.
        RetrofitManager.linkOnMainThread(init().videoRelevanceProduct(id, goodsId), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoView(int id, IMvpView mvpView, OnNetListener<VideoViewResponse> onNetListener) {
        // Not cached by save.
        RetrofitManager.linkOnMainThread(init().videoView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoSave(VideoVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The VideoVO is forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().videoSave(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoUpload(String fileName, IMvpView mvpView, OnNetListener<VideoUploadResponse> onNetListener) {
        // Sends only a file name; its VideoUploadResponse goes to the listener.
        RetrofitManager.linkOnMainThread(init().videoUpload(fileName), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoUploadInfo(IMvpView mvpView, OnNetListener<VideoUploadInfoResponse> onNetListener) {
        // Takes no arguments; its response is not cached.
        RetrofitManager.linkOnMainThread(init().videoUploadInfo(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoUploadAuthInfo(VodUploadInfo vodUploadInfo, IMvpView mvpView, OnNetListener<VideoUploadAuthInfoResponse> onNetListener) {
        // The VodUploadInfo is forwarded unchanged to the endpoint.
        RetrofitManager.linkOnMainThread(init().videoUploadAuthInfo(vodUploadInfo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 视频分类


    public static void videoTypeList(IMvpView mvpView, OnNetListener<VideoTypeListResponse> onNetListener) {
        // Not cached by save, unlike the dynamic category list.
        RetrofitManager.linkOnMainThread(init().videoTypeList(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoTypeView(IMvpView mvpView, OnNetListener<VideoTypeViewResponse> onNetListener) {
        // Takes no id, unlike the other view wrappers.
        RetrofitManager.linkOnMainThread(init().videoTypeView(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 收货人


    public static void receiverList(IMvpView mvpView, OnNetListener<ReceiverListResponse> onNetListener) {
        // Its list response is handed only to the listener.
        RetrofitManager.linkOnMainThread(init().receiverList(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void receiverView(int id, IMvpView mvpView, OnNetListener<ReceiverViewResponse> onNetListener) {
        // Looks up a single receiver by id.
        RetrofitManager.linkOnMainThread(init().receiverView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void receiverDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().receiverDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void receiverSave(ReceiverVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // It pairs with receiverUpdate; both take a ReceiverVO.
        RetrofitManager.linkOnMainThread(init().receiverSave(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void receiverUpdate(ReceiverVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Same ReceiverVO type as receiverSave, sent to a separate endpoint.
        RetrofitManager.linkOnMainThread(init().receiverUpdate(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 订单


    public static void orderCheckIsPaySuccess(String info, IMvpView mvpView, OnNetListener<OrderCheckIsPaySuccessResponse> onNetListener) {
        // Shares its response type with purchaseDemandCheckIsPaySuccess.
        RetrofitManager.linkOnMainThread(init().orderCheckIsPaySuccess(info), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().orderDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderEvaluation(orderEvaluationVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The evaluation object is forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().orderEvaluation(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderPay(int id, String orderID, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Mirrors purchaseDemandPay but calls the orderPay endpoint. Both write the same
        // Constants.PAY_JSON field, so whichever pay response arrives last is the one kept.
        IUrl iUrl = init();

        iUrl.orderPay(id, orderID)
                // 在工作线程发起请求
                .subscribeOn(Schedulers.io())
                // 切换到主线程，保证UI更新
                .observeOn(AndroidSchedulers.mainThread())
                .map(body -> {
                    // Read once and reused for the stored copy and the parse.
                    String json = body.string();

                    MvpLog.e("保存支付数据");
                    // Written before next checks the code, so a response with a failing code also
                    // overwrites it.
                    Constants.PAY_JSON = json;

                    // A body that cannot be parsed throws here and reaches error rather than next.
                    return new Gson().fromJson(json, BaseResponse.class);
                })
                .subscribe(next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderPaymentPlugins(int id, IMvpView mvpView, OnNetListener<OrderPaymentPluginsResponse> onNetListener) {
        // Shares its response type with purchaseDemandPaymentPlugins.
        RetrofitManager.linkOnMainThread(init().orderPaymentPlugins(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderPurchaserList(Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<OrderListResponse> onNetListener) {
        // paramsMap is forwarded as given.
        RetrofitManager.linkOnMainThread(init().orderPurchaserList(paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderSellerList(Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<OrderListResponse> onNetListener) {
        // Same OrderListResponse type as orderPurchaserList.
        RetrofitManager.linkOnMainThread(init().orderSellerList(paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderView(int id, IMvpView mvpView, OnNetListener<OrderViewResponse> onNetListener) {
        // Not cached by save.
        RetrofitManager.linkOnMainThread(init().orderView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderCreate(int goodsID, int receiver, int quantity, IMvpView mvpView, OnNetListener<OrderCreateResponse> onNetListener) {
        // goodsID, receiver and quantity are forwarded unchanged; this method does not check
        // quantity.
        RetrofitManager.linkOnMainThread(init().orderCreate(goodsID, receiver, quantity), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderCancel(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().orderCancel(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderModify(int id, double price, double freight, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // price and freight are sent as doubles with no rounding here.
        RetrofitManager.linkOnMainThread(init().orderModify(id, price, freight), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderReceive(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().orderReceive(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderReleaseLock(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Only the id is forwarded.
        RetrofitManager.linkOnMainThread(init().orderReleaseLock(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderShipments(Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // A null map is replaced with an empty one so the IUrl call always receives a map. A
        // caller's own map is passed as is, not copied.
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }

        RetrofitManager.linkOnMainThread(init().orderShipments(paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderTraces(int id, IMvpView mvpView, OnNetListener<OrderTracesResponse> onNetListener) {
        // Shares OrderTracesResponse with orderRefundOrderTraces.
        RetrofitManager.linkOnMainThread(init().orderTraces(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 兑现，提现


    public static void memberCashApplyFor(MemberCashOutVO vo, IMvpView mvpView, OnNetListener<MemberCashApplyForResponse> onNetListener) {
        // The request object is forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().memberCashApplyFor(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberCashOutInfo(IMvpView mvpView, OnNetListener<MemberCashOutInfoResponse> onNetListener) {
        // Not cached by save.
        RetrofitManager.linkOnMainThread(init().memberCashOutInfo(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberCashLogs(int page, int pageSize, IMvpView mvpView, OnNetListener<MemberCashLogsResponse> onNetListener) {
        // page and pageSize are forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().memberCashLogs(page, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberCashSendCode(IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Takes no arguments; it is typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().memberCashSendCode(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void memberCashView(int page, IMvpView mvpView, OnNetListener<MemberCashViewResponse> onNetListener) {
        // Takes only page, with no page size.
        RetrofitManager.linkOnMainThread(init().memberCashView(page), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void cashLogList(String orderNo, int status, int pageSize, IMvpView mvpView, OnNetListener<CashLogListResponse> onNetListener) {
        // Forwards orderNo, status and pageSize, with no page argument.
        RetrofitManager.linkOnMainThread(init().cashLogList(orderNo, status, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void cashLogView(int id, IMvpView mvpView, OnNetListener<CashLogViewResponse> onNetListener) {
        // Looks up a single entry by id.
        RetrofitManager.linkOnMainThread(init().cashLogView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 视频评价


    public static void videoCommentAdd(VideoCommentVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The comment object is forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().videoCommentAdd(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoCommentDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().videoCommentDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void videoCommentList(int id, int page, int pageSize, IMvpView mvpView, OnNetListener<MessageListResponse> onNetListener) {
        // Returns MessageListResponse, like the other comment and message lists.
        RetrofitManager.linkOnMainThread(init().videoCommentList(id, page, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 聊天


    public static void chatChatList(int page, int pageSize, IMvpView mvpView, OnNetListener<ChatChatListResponse> onNetListener) {
        // page and pageSize are forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().chatChatList(page, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void chatFindMsg(int msgID, IMvpView mvpView, OnNetListener<ChatFindMsgResponse> onNetListener) {
        // Looks up a single message by msgID.
        RetrofitManager.linkOnMainThread(init().chatFindMsg(msgID), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void chatGetAppid(IMvpView mvpView, OnNetListener<ChatGetAppidResponse> onNetListener) {
        // Its response goes only to the listener and is not cached.
        RetrofitManager.linkOnMainThread(init().chatGetAppid(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void chatMsgHistory(int chatID, int lastMsgID, int num, IMvpView mvpView, OnNetListener<ChatMsgHistoryResponse> onNetListener) {
        // Paging here uses lastMsgID and num instead of page numbers.
        RetrofitManager.linkOnMainThread(init().chatMsgHistory(chatID, lastMsgID, num), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void chatSendMsg(ChatMsgVO vo, IMvpView mvpView, OnNetListener<ChatSendMsgResponse> onNetListener) {
        // The ChatMsgVO is forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().chatSendMsg(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void chatReadMsg(int msgID, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().chatReadMsg(msgID), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void chatSendSuccess(int id, long sequence, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // sequence is a long, forwarded together with id.
        RetrofitManager.linkOnMainThread(init().chatSendSuccess(id, sequence), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void chatChatDetailsById(int id, IMvpView mvpView, OnNetListener<ChatChatDetailResponse> onNetListener) {
        // Shares ChatChatDetailResponse with chatChatDetailsByContactId but is keyed by id.
        RetrofitManager.linkOnMainThread(init().chatChatDetailsById(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void chatChatDetailsByContactId(int memberId, IMvpView mvpView, OnNetListener<ChatChatDetailResponse> onNetListener) {
        // Same response type as chatChatDetailsById, keyed by memberId instead.
        RetrofitManager.linkOnMainThread(init().chatChatDetailsByContactId(memberId), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 公用


    public static void appVersionCheck(IMvpView mvpView, OnNetListener<AppVersionCheckResponse> onNetListener) {
        // Its response goes only to the listener.
        RetrofitManager.linkOnMainThread(init().appVersionCheck(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 退款


    public static void orderRefundAgreed(Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // paramsMap is forwarded without a null check.
        RetrofitManager.linkOnMainThread(init().orderRefundAgreed(paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundAppForIntervene(int id, String content, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // content is forwarded unchanged with the id.
        RetrofitManager.linkOnMainThread(init().orderRefundAppForIntervene(id, content), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundApplyFor(OrderRefundVO vo, IMvpView mvpView, OnNetListener<OrderRefundApplyForResponse> onNetListener) {
        // Returns OrderRefundApplyForResponse rather than BaseResponse.
        RetrofitManager.linkOnMainThread(init().orderRefundApplyFor(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundCheckIntervene(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().orderRefundCheckIntervene(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundOrderTraces(int id, IMvpView mvpView, OnNetListener<OrderTracesResponse> onNetListener) {
        // Same response type as orderTraces.
        RetrofitManager.linkOnMainThread(init().orderRefundOrderTraces(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundClose(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().orderRefundClose(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundComplete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Only the id is forwarded.
        RetrofitManager.linkOnMainThread(init().orderRefundComplete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundModify(OrderRefundVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Same OrderRefundVO type as orderRefundApplyFor, but typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().orderRefundModify(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundRefuse(int id, String content, String remark, String[] imgs, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The imgs array is forwarded as given along with content and remark.
        RetrofitManager.linkOnMainThread(init().orderRefundRefuse(id, content, remark, imgs), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundRepealIntervene(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().orderRefundRepealIntervene(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundReturnCargo(int id, int corp, String code, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // corp and code are forwarded unchanged with the id.
        RetrofitManager.linkOnMainThread(init().orderRefundReturnCargo(id, corp, code), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundSendReceiver(int id, int receiverId, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Sends one receiver id per call.
        RetrofitManager.linkOnMainThread(init().orderRefundSendReceiver(id, receiverId), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundSubmitEvidence(OrderRefundDisputeEvidenceVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The evidence object is forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().orderRefundSubmitEvidence(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void orderRefundView(int id, IMvpView mvpView, OnNetListener<OrderRefundViewResponse> onNetListener) {
        // Not cached by save.
        RetrofitManager.linkOnMainThread(init().orderRefundView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 动态


    public static void dynamicCancelLike(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // It pairs with dynamicLike; both are typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().dynamicCancelLike(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().dynamicDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicLike(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().dynamicLike(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicList(Map<String, Object> paramsMap, IMvpView mvpView, OnNetListener<DynamicListResponse> onNetListener) {
        // paramsMap is forwarded as given.
        RetrofitManager.linkOnMainThread(init().dynamicList(paramsMap), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicMemberList(int memberID, int receiverProvince, int receiverCity, IMvpView mvpView, OnNetListener<DynamicListResponse> onNetListener) {
        // Takes the same member and area ids as the other member list wrappers.
        RetrofitManager.linkOnMainThread(init().dynamicMemberList(memberID, receiverProvince, receiverCity), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicMyList(int page, int pageSize, IMvpView mvpView, OnNetListener<DynamicListResponse> onNetListener) {
        // page and pageSize are forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().dynamicMyList(page, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicRecordShare(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().dynamicRecordShare(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicRecordVisit(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().dynamicRecordVisit(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicSave(DynamicVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // It pairs with dynamicUpdate; both take a DynamicVO.
        RetrofitManager.linkOnMainThread(init().dynamicSave(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicUpdate(DynamicVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Same DynamicVO type as dynamicSave, sent to a separate endpoint.
        RetrofitManager.linkOnMainThread(init().dynamicUpdate(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicView(int id, IMvpView mvpView, OnNetListener<DynamicViewResponse> onNetListener) {
        // Not cached by save.
        RetrofitManager.linkOnMainThread(init().dynamicView(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicCategoryList(IMvpView mvpView, OnNetListener<DynamicCategoryListResponse> onNetListener) {
        // On success, save stores this response through DataCacheUtils.saveDynamicType before
        // onSuccess runs.
        RetrofitManager.linkOnMainThread(init().dynamicCategoryList(), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 动态评论


    public static void dynamicCommentAdd(DynamicCommentVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The comment object is forwarded unchanged.
        RetrofitManager.linkOnMainThread(init().dynamicCommentAdd(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicCommentDelete(int id, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // Typed to BaseResponse.
        RetrofitManager.linkOnMainThread(init().dynamicCommentDelete(id), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    public static void dynamicCommentList(int id, int page, int pageSize, IMvpView mvpView, OnNetListener<MessageListResponse> onNetListener) {
        // Returns MessageListResponse, like the video comment list.
        RetrofitManager.linkOnMainThread(init().dynamicCommentList(id, page, pageSize), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    //region 反馈


    public static void feedbackSave(FeedbackVO vo, IMvpView mvpView, OnNetListener<BaseResponse> onNetListener) {
        // The FeedbackVO is forwarded unchanged; success is signalled only by code 0.
        RetrofitManager.linkOnMainThread(init().feedbackSave(vo), next(onNetListener, mvpView), error(onNetListener, mvpView));
    }


    //endregion


    /**
     * 接口回调
     */
    public interface OnNetListener<R extends BaseResponse> {
        /**
         * Called only from next, for code 0 and only when both the response and the view are
         * non-null.
         */
        void onSuccess(R result);

        /**
         * Receives either the server message, the "code = N" fallback or the fixed network-failure
         * text.
         */
        void onFail(String error);

        /**
         * Called only from error, just before onFail, so a thrown failure produces both calls.
         */
        void onError(Throwable throwable);
    }

    /**
     * 接口回调
     */
    public abstract static class OnSimpleNetListener<R extends BaseResponse> implements OnNetListener<R> {

        /**
         * Empty default, so subclasses that only need results implement onSuccess alone.
         */
        @Override
        public void onFail(String error) {
        }

        /**
         * Empty default; the failure is still reported to the view by next or error.
         */
        @Override
        public void onError(Throwable throwable) {
        }

    }

    /**
     * Tag that error uses when it logs a throwable.
     */
    private static final String TAG = "NetManager";
}
