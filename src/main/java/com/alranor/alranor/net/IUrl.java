/*
 * Declares the HTTP contract the app uses to reach its backend. Each method maps one server path
 * and verb to a Retrofit call, and its result arrives as an RxJava Observable of the named
 * response type. Retrofit builds the implementation from these annotations, so the path, verb,
 * parameter names and return type are the whole definition; no client-side logic runs here. Most
 * POST methods still pass their arguments with @Query, which puts them in the URL query string.
 * Only the @Body methods send a serialized model object. Replies are converted into the response
 * classes by the Retrofit instance's converter, except the two pay methods, which return the raw
 * ResponseBody.
 */
package com.alranor.alranor.net;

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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IUrl {
    // Base

    @POST("/member/login")
    Observable<LoginResponse> login(@Query("mobile") String mobile, @Query("password") String password);

    @POST("/member/login/send_code")
    Observable<BaseResponse> loginSendCode(@Query("mobile") String mobile);

    @POST("/member/login/sms_login")
    Observable<LoginResponse> smsLogin(@Query("mobile") String mobile, @Query("code") String code);

    /**
     * Sends three query parameters on one POST, and any of them passed as null is left out of the
     * URL rather than sent empty. For example, registerSubmit("m", "p", null) requests
     * /member/register/submit?mobile=m&password=p.
     */
    @POST("/member/register/submit")
    Observable<LoginResponse> registerSubmit(@Query("mobile") String mobile, @Query("password") String password, @Query("code") String code);

    /**
     * A read-only GET whose reply is parsed only as BaseResponse, without a dedicated response
     * type.
     */
    @GET("/member/register/check_mobile")
    Observable<BaseResponse> registerCheckMobile(@Query("mobile") String mobile);

    @POST("/member/register/send_code")
    Observable<BaseResponse> registerSendCode(@Query("mobile") String mobile);

    /**
     * areaId is a primitive int and is always sent; keyword is dropped when null. For example,
     * cityList(5, null) requests /city/city/list?areaId=5. The reply is parsed into
     * CityAreaAllResponse, the same type cityAreaAll returns.
     */
    @GET("/city/city/list")
    Observable<CityAreaAllResponse> cityList(@Query("areaId") int areaId, @Query("keyword") String keyword);


    // Acc模块

    @GET("/app/version/check")
    Observable<AppVersionCheckResponse> appVersionCheck();

    /**
     * Unlike appVersionCheck, this version call is parsed only as BaseResponse.
     */
    @GET("/app/version/now")
    Observable<BaseResponse> appVersionNow();

    @GET("/member/account/info")
    Observable<AccountInfoResponse> accountInfo();

    /**
     * Carries the new password and the code together in the query string. It is parsed into
     * AccountForgetResponse rather than BaseResponse.
     */
    @POST("/member/account/forget")
    Observable<AccountForgetResponse> accountForget(@Query("mobile") String mobile, @Query("newPassword") String newPassword, @Query("code") String code);

    /**
     * Same shape as loginSendCode and registerSendCode: one mobile query parameter and an empty
     * POST body, but on the account path.
     */
    @POST("/member/account/forget_send_code")
    Observable<BaseResponse> accountForgetSendCode(@Query("mobile") String mobile);

    /**
     * Updates a single field, named by free text and paired with a text value. Nothing on the
     * client limits which attributeName is passed, and a null attributeValue drops that parameter
     * from the URL.
     */
    @POST("/member/account/modify_info")
    Observable<BaseResponse> accountModifyInfo(@Query("attributeName")String attributeName, @Query("attributeValue")String attributeValue);



    //Wx模块
    @POST("/member/wechat_auth/send_code")
    Observable<BaseResponse> wxSendCode(@Query("mobile") String mobile);

    /**
     * The code is the only input, and the reply has its own WxAuthLoginResponse type rather than
     * LoginResponse.
     */
    @POST("/member/wechat_auth/auth_login")
    Observable<WxAuthLoginResponse> wxAuthLogin(@Query("code") String code);

    /**
     * Binds by mobile, unionId and code, and returns a LoginResponse like the other login paths.
     * Null arguments are left out of the query string.
     */
    @POST("/member/wechat_auth/binding_login")
    Observable<LoginResponse> wxBindingLogin(@Query("mobile") String mobile, @Query("unionId") String unionId, @Query("code") String code);



    //Wx绑定模块
    @POST("/member/account/binding_wechat")
    Observable<BaseResponse> bindingWechat(@Query("code") String code);




    //City模块
    @GET("/city/city_area/all")
    Observable<CityAreaAllResponse> cityAreaAll();

    /**
     * cityAreaView and cityView hit different paths but are both parsed into CityAreaViewResponse.
     */
    @GET("/city/city_area/view")
    Observable<CityAreaViewResponse> cityAreaView(@Query("id") int id);

    /**
     * Takes no arguments. The reply has its own CityAreaCacheVersionResponse type, unlike
     * deliveryCorpCacheVersion, which reads a LongResponse.
     */
    @GET("/city/city_area/cache_version")
    Observable<CityAreaCacheVersionResponse> cityAreaCacheVersion();

    /**
     * The id is a primitive int, so it is always sent, including 0.
     */
    @GET("/city/city/view")
    Observable<CityAreaViewResponse> cityView(@Query("id") int id);

    //CHAT模块
    @GET("/member/chat/chat_list")
    Observable<ChatChatListResponse> chatChatList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Pages one chat's history. chatId, pageNumber and pageSize are all ints, so all three always
     * appear in the URL.
     */
    @GET("/member/chat/msg_history")
    Observable<ChatMsgHistoryResponse> chatMsgHistory(@Query("chatId") int chatId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Looks up a chat by its own id; the next method reaches the same ChatChatDetailResponse
     * through a contact id instead.
     */
    @GET("/member/chat/chat_details_by_id")
    Observable<ChatChatDetailResponse> chatChatDetailsById(@Query("chatId") int chatId);

    @GET("/member/chat/chat_details_by_contactId")
    Observable<ChatChatDetailResponse> chatChatDetailsByContactId(@Query("contactId") int contactId);

    @POST("/member/chat/send_msg")
    Observable<ChatSendMsgResponse> chatSendMsg(@Body ChatMsgVO chatMsg);

    /**
     * Looks a message up by sequence number, passed as an int query parameter.
     */
    @GET("/member/chat/find_msg")
    Observable<ChatFindMsgResponse> chatFindMsg(@Query("sequenceId") int sequenceId);

    /**
     * Marks a chat as read through a query parameter on a POST with an empty body.
     */
    @POST("/member/chat/read_chat")
    Observable<BaseResponse> chatReadMsg(@Query("chatId") int chatId);

    @GET("/member/chat/get_appid")
    Observable<ChatGetAppidResponse> chatGetAppid();

    /**
     * Reports a message id with a sequence number. The long is written with Long.toString, so
     * 4294967296 is sent as sequenceId=4294967296.
     */
    @POST("/member/chat/send_success")
    Observable<BaseResponse> chatSendSuccess(@Query("msgId") int msgId, @Query("sequenceId") long sequenceId);




    //CashLog模块
    @GET("/member/cash_log/list")
    Observable<CashLogListResponse> cashLogList(@Query("type") String type, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Fetches one cash log entry by int id; the list above pages entries filtered by a type string
     * that is omitted when null.
     */
    @GET("/member/cash_log/view")
    Observable<CashLogViewResponse> cashLogView(@Query("id") int id);




    //File模块
    @GET("/member/file/token")
    Observable<FileTokenResponse> fileToken(@Query("fileType") int fileType);

    /**
     * A parameterless GET; fileToken above instead selects its token by an int fileType.
     */
    @GET("/member/file/vod_info")
    Observable<FileVodInfoResponse> fileVodInfo();

    /**
     * Lists delivery companies with no paging parameters, unlike most list calls here.
     */
    @GET("/delivery_corp/delivery_corp/list")
    Observable<DeliveryCorpListResponse> deliveryCorpList();

    @GET("/delivery_corp/delivery_corp/view")
    Observable<DeliveryCorpViewResponse> deliveryCorpView(@Query("id") int id);

    /**
     * The cache version reply is parsed into the shared LongResponse type.
     */
    @GET("/delivery_corp/delivery_corp/cache_version")
    Observable<LongResponse> deliveryCorpCacheVersion();

    /**
     * Looks up a delivery company by a logistic number string. A null logisticSn sends the request
     * with no query parameters.
     */
    @GET("/delivery_corp/delivery_corp/find")
    Observable<DeliveryCorpFindResponse> deliveryCorpFind(@Query("logisticSn") String logisticSn);

    /**
     * parentId is always sent, including 0, because it is a primitive int.
     */
    @GET("/district/district/list")
    Observable<DistrictListResponse> districtList(@Query("parentId") int parentId);



    //Member模块
    @POST("/member/member_cash_out/apply_for")
    Observable<MemberCashApplyForResponse> memberCashApplyFor(@Body MemberCashOutVO memberCashOut);

    /**
     * A parameterless GET for cash-out information, parsed into MemberCashOutInfoResponse.
     */
    @GET("/member/member_cash_out/cash_out_info")
    Observable<MemberCashOutInfoResponse> memberCashOutInfo();

    /**
     * A POST with no parameters at all, so Retrofit sends an empty body to a bare path.
     */
    @POST("/member/member_cash_out/send_code")
    Observable<BaseResponse> memberCashSendCode();

    /**
     * Pages cash-out logs with two always-present int parameters.
     */
    @GET("/member/member_cash_out/logs")
    Observable<MemberCashLogsResponse> memberCashLogs(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("/member/member_cash_out/view")
    Observable<MemberCashViewResponse> memberCashView(@Query("id") int id);

    @GET("/member/member_give/list")
    Observable<MemberGiveListResponse> memberGiveList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("/member/member/evaluation_list")
    Observable<MemberEvaluationListResponse> memberEvaluationList(@Query("memberId") int memberId, @QueryMap Map<String, Object> params);

    /**
     * focus and cancel_focus take the same memberId parameter and differ only in path.
     */
    @POST("/member/member/focus")
    Observable<BaseResponse> memberFocus(@Query("memberId") int memberId);

    @POST("/member/member/cancel_focus")
    Observable<BaseResponse> memberCancelFocus(@Query("memberId") int memberId);

    /**
     * The focus list and the fans list below are both parsed into FocusListResponse.
     */
    @GET("/member/member/focus_list")
    Observable<FocusListResponse> memberFocusList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("/member/member/fans_list")
    Observable<FocusListResponse> memberFansList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Fetches another member's info by id, while accountInfo reads the signed-in account with no
     * id.
     */
    @GET("/member/member/info")
    Observable<MemberInfoResponse> memberInfo(@Query("id") int id);



    //Order模块
    @POST("/order/order/create")
    Observable<OrderCreateResponse> orderCreate(@Query("productId") int productId, @Query("quantity") int quantity, @Query("receiverId") int receiverId);

    /**
     * Order actions such as release_lock, cancel, receive and delete each send a single int id as
     * a query parameter on a POST with an empty body.
     */
    @POST("/order/order/release_lock")
    Observable<BaseResponse> orderReleaseLock(@Query("id") int id);

    @POST("/order/order/cancel")
    Observable<BaseResponse> orderCancel(@Query("id") int id);

    /**
     * Returns the payment options for one order id, parsed into OrderPaymentPluginsResponse.
     */
    @GET("/order/order/payment_plugins")
    Observable<OrderPaymentPluginsResponse> orderPaymentPlugins(@Query("id") int id);

    /**
     * All shipping fields come from the map, so its keys become the query parameter names
     * verbatim. A null key or value throws before any request is sent.
     */
    @POST("/order/order/shipments")
    Observable<BaseResponse> orderShipments(@QueryMap Map<String, Object> params);

    /**
     * The doubles are written with Double.toString. For example, freight 12.5 becomes 12.5, and
     * price 10000000.0 becomes 1.0E7.
     */
    @POST("/order/order/modify")
    Observable<BaseResponse> orderModify(@Query("id") int id, @Query("freight") double freight, @Query("price") double price);

    /**
     * Returns the raw ResponseBody, with no converter applied. The subscriber must read the
     * content and close the body, or the underlying connection stays held.
     */
    @GET("/order/order/pay")
    Observable<ResponseBody> orderPay(@Query("id") int id, @Query("paymentPluginId") String paymentPluginId);

    /**
     * Checks payment by a transaction serial string, not by order id;
     * purchaseDemandCheckIsPaySuccess reads the same OrderCheckIsPaySuccessResponse type.
     */
    @POST("/order/order/check_is_pay_success")
    Observable<OrderCheckIsPaySuccessResponse> orderCheckIsPaySuccess(@Query("paymentTransactionSn") String paymentTransactionSn);

    @POST("/order/order/receive")
    Observable<BaseResponse> orderReceive(@Query("id") int id);

    @POST("/order/order/delete")
    Observable<BaseResponse> orderDelete(@Query("id") int id);

    @GET("/order/order/order_traces")
    Observable<OrderTracesResponse> orderTraces(@Query("id") int id);

    /**
     * The body type's lowercase class name is used as it stands. Retrofit serializes the object
     * through the registered converter.
     */
    @POST("/order/order/evaluation")
    Observable<BaseResponse> orderEvaluation(@Body orderEvaluationVO orderEvaluationVO);

    /**
     * Loads a single order by id, parsed into OrderViewResponse.
     */
    @GET("/order/order/view")
    Observable<OrderViewResponse> orderView(@Query("id") int id);

    /**
     * Buyer and seller lists share OrderListResponse, and all of their filters and paging come
     * from the map.
     */
    @GET("/order/order/purchaser_list")
    Observable<OrderListResponse> orderPurchaserList(@QueryMap Map<String, Object> params);

    @GET("/order/order/seller_list")
    Observable<OrderListResponse> orderSellerList(@QueryMap Map<String, Object> params);

    /**
     * Agreeing to a refund takes all its inputs from the map; other refund actions take a fixed
     * id.
     */
    @POST("/order/order_refund/agreed")
    Observable<BaseResponse> orderRefundAgreed(@QueryMap Map<String,Object> params);

    /**
     * Sends id and reason as query parameters. A null reason is left out of the URL.
     */
    @POST("/order/order_refund/app_for_intervene")
    Observable<BaseResponse> orderRefundAppForIntervene(@Query("id") int id, @Query("reason") String reason);

    /**
     * Apply and modify both post an OrderRefundVO body. Apply is parsed into
     * OrderRefundApplyForResponse, while modify returns BaseResponse.
     */
    @POST("/order/order_refund/apply_for")
    Observable<OrderRefundApplyForResponse> orderRefundApplyFor(@Body OrderRefundVO orderRefund);

    /**
     * A GET, unlike the other refund actions, and parsed as BaseResponse.
     */
    @GET("/order/order_refund/check_intervene")
    Observable<BaseResponse> orderRefundCheckIntervene(@Query("id") int id);

    @POST("/order/order_refund/close")
    Observable<BaseResponse> orderRefundClose(@Query("id") int id);

    @POST("/order/order_refund/complete")
    Observable<BaseResponse> orderRefundComplete(@Query("id") int id);

    @POST("/order/order_refund/modify")
    Observable<BaseResponse> orderRefundModify(@Body OrderRefundVO orderRefund);

    /**
     * Refund traces come back in the same OrderTracesResponse type as order traces, under the
     * refund path.
     */
    @GET("/order/order_refund/order_traces")
    Observable<OrderTracesResponse> orderRefundOrderTraces(@Query("id") int id);

    /**
     * The images varargs becomes a repeated query parameter. For example, images "a" and "b"
     * produce &images=a&images=b. An empty array adds no images parameter, a null array is
     * omitted, and null elements are skipped.
     */
    @POST("/order/order_refund/refuse")
    Observable<BaseResponse> orderRefundRefuse(@Query("id") int id, @Query("memo") String memo, @Query("reason") String reason, @Query("images") String... images);

    @POST("/order/order_refund/repeal_intervene")
    Observable<BaseResponse> orderRefundRepealIntervene(@Query("id") int id);

    /**
     * Sends the return shipment as an int company id plus a logistic number string, all in the
     * query string.
     */
    @POST("/order/order_refund/return_cargo")
    Observable<BaseResponse> orderRefundReturnCargo(@Query("id") int id, @Query("deliveryCorpId") int deliveryCorpId, @Query("logisticSn") String logisticSn);

    /**
     * Pairs the refund id with an int receiverId, both always sent.
     */
    @POST("/order/order_refund/send_receiver")
    Observable<BaseResponse> orderRefundSendReceiver(@Query("id") int id, @Query("receiverId") int receiverId);

    /**
     * The evidence goes as a serialized OrderRefundDisputeEvidenceVO body, not as query
     * parameters.
     */
    @POST("/order/order_refund/submit_evidence")
    Observable<BaseResponse> orderRefundSubmitEvidence(@Body OrderRefundDisputeEvidenceVO orderRefundDisputeEvidence);

    /**
     * Loads one refund by id, parsed into OrderRefundViewResponse.
     */
    @GET("/order/order_refund/view")
    Observable<OrderRefundViewResponse> orderRefundView(@Query("id") int id);




    //Product模块
    @GET("/product/product_category/root")
    Observable<ProductCategoryRootResponse> productCategoryRoot();

    /**
     * Views one category by id; productCategoryRoot above takes no arguments.
     */
    @GET("/product/product_category/view")
    Observable<ProductCategoryViewResponse> productCategoryView(@Query("id") int id);

    /**
     * Like, cancel_like, delete, record_share, record_visit and switch_status all take only the
     * product id. Each one's effect is determined by its path alone.
     */
    @POST("/product/product/cancel_like")
    Observable<BaseResponse> productCancelLike(@Query("id") int id);

    @POST("/product/product/like")
    Observable<BaseResponse> productLike(@Query("id") int id);

    @POST("/product/product/delete")
    Observable<BaseResponse> productDelete(@Query("id") int id);

    /**
     * All filters and paging come from the map, so any key the caller puts in reaches the server
     * as a parameter name.
     */
    @GET("/product/product/list")
    Observable<ProductListResponse> productList(@QueryMap Map<String, Object> params);

    /**
     * Another member's products use fixed memberId and paging parameters, while productMyList
     * below takes a free map.
     */
    @GET("/product/product/member_list")
    Observable<ProductListResponse> productMemberList(@Query("memberId") int memberId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @POST("/product/product/record_share")
    Observable<BaseResponse> productRecordShare(@Query("id") int id);

    @POST("/product/product/record_visit")
    Observable<BaseResponse> productRecordVisit(@Query("id") int id);

    /**
     * Save and update post the same ProductVO body type and differ only in path.
     */
    @POST("/product/product/save")
    Observable<BaseResponse> productSave(@Body ProductVO productVO);

    @POST("/product/product/switch_status")
    Observable<BaseResponse> productSwitchStatus(@Query("id") int id);

    @POST("/product/product/update")
    Observable<BaseResponse> productUpdate(@Body ProductVO productVO);

    /**
     * Loads one product by id, parsed into ProductViewResponse.
     */
    @GET("/product/product/view")
    Observable<ProductViewResponse> productView(@Query("id") int id);

    @GET("/product/product/my_list")
    Observable<ProductListResponse> productMyList(@QueryMap Map<String, Object> params);


    //ProductMessage模块
    @GET("/product/product_message/list")
    Observable<MessageListResponse> productMessageList(@Query("productId") int productId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Product messages, purchase-demand messages and dynamic and video comments are all listed as
     * MessageListResponse; add posts a ProductMessageVO body.
     */
    @POST("/product/product_message/add")
    Observable<BaseResponse> productMessageAdd(@Body ProductMessageVO productMessageVO);

    @POST("/product/product_message/delete")
    Observable<BaseResponse> productMessageDelete(@Query("id") int id);



    //PurchaseDemand模块
    @POST("/purchase_demand/purchase_demand/create")
    Observable<OrderCreateResponse> purchaseDemandSave(@Body PurchaseDemandVO purchaseDemandVO);

    /**
     * Update, like the create call, is parsed into OrderCreateResponse rather than BaseResponse.
     */
    @POST("/purchase_demand/purchase_demand/update")
    Observable<OrderCreateResponse> purchaseDemandUpdate(@Body PurchaseDemandVO purchaseDemandVO);

    @POST("/purchase_demand/purchase_demand/cancel_like")
    Observable<BaseResponse> purchaseDemandCancelLike(@Query("id") int id);

    @POST("/purchase_demand/purchase_demand/like")
    Observable<BaseResponse> purchaseDemandLike(@Query("id") int id);

    @POST("/purchase_demand/purchase_demand/cancel_receive")
    Observable<BaseResponse> purchaseDemandCancelReceive(@Query("id") int id);

    @POST("/purchase_demand/purchase_demand/check_is_pay_success")
    Observable<OrderCheckIsPaySuccessResponse> purchaseDemandCheckIsPaySuccess(@Query("paymentTransactionSn") String paymentTransactionSn);

    @POST("/purchase_demand/purchase_demand/delete")
    Observable<BaseResponse> purchaseDemandDelete(@Query("id") int id);

    /**
     * Payment options for a demand reuse OrderPaymentPluginsResponse, the same type
     * orderPaymentPlugins returns.
     */
    @GET("/purchase_demand/purchase_demand/payment_plugins")
    Observable<OrderPaymentPluginsResponse> purchaseDemandPaymentPlugins(@Query("id") int id);

    /**
     * Like productList, the map supplies every parameter, and null keys or values throw before
     * sending.
     */
    @GET("/purchase_demand/purchase_demand/list")
    Observable<DemandListResponse> purchaseDemandList(@QueryMap Map<String, Object> params);

    @GET("/purchase_demand/purchase_demand/member_list")
    Observable<DemandListResponse> purchaseDemandMemberList(@Query("memberId") int memberId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Like orderPay, this returns the raw ResponseBody, which the subscriber must read and close.
     */
    @GET("/purchase_demand/purchase_demand/pay")
    Observable<ResponseBody> purchaseDemandPay(@Query("id") int id, @Query("paymentPluginId") String paymentPluginId);

    @POST("/purchase_demand/purchase_demand/receive")
    Observable<BaseResponse> purchaseDemandReceive(@Query("id") int id);

    @POST("/purchase_demand/purchase_demand/record_share")
    Observable<BaseResponse> purchaseDemandRecordShare(@Query("id") int id);

    @POST("/purchase_demand/purchase_demand/record_visit")
    Observable<BaseResponse> purchaseDemandRecordVisit(@Query("id") int id);

    /**
     * refund_info is a GET parsed into PurchaseDemandRefundInfoResponse, while refund below is a
     * POST returning only BaseResponse.
     */
    @GET("/purchase_demand/purchase_demand/refund_info")
    Observable<PurchaseDemandRefundInfoResponse> purchaseDemandRefundInfo(@Query("id") int id);

    @POST("/purchase_demand/purchase_demand/refund")
    Observable<BaseResponse> purchaseDemandRefund(@Query("id") int id);

    @POST("/purchase_demand/purchase_demand/reject")
    Observable<BaseResponse> purchaseDemandReject(@Query("id") int id);

    @POST("/purchase_demand/purchase_demand/review")
    Observable<BaseResponse> purchaseDemandReview(@Query("id") int id);

    @GET("/purchase_demand/purchase_demand/view")
    Observable<PurchaseDemandViewResponse> purchaseDemandView(@Query("id") int id);

    /**
     * Paging only, with no filter parameters, unlike the map-based list.
     */
    @GET("/purchase_demand/purchase_demand/my_list")
    Observable<DemandListResponse> purchaseDemandMyList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);
    
    
    //Receiver模块
    @GET("/member/receiver/list")
    Observable<ReceiverListResponse> receiverList();

    /**
     * Save and update post the same ReceiverVO body type.
     */
    @POST("/member/receiver/save")
    Observable<BaseResponse> receiverSave(@Body ReceiverVO receiverVO);

    @POST("/member/receiver/update")
    Observable<BaseResponse> receiverUpdate(@Body ReceiverVO receiverVO);

    /**
     * Loads one receiver by id, parsed into ReceiverViewResponse.
     */
    @GET("/member/receiver/view")
    Observable<ReceiverViewResponse> receiverView(@Query("id") int id);

    @POST("/member/receiver/delete")
    Observable<BaseResponse> receiverDelete(@Query("id") int id);

    //PurchaseDemandMessage模块
    @GET("/purchase_demand/purchase_demand_message/list")
    Observable<MessageListResponse> purchaseDemandMessageList(@Query("purchaseDemandId") int purchaseDemandId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Adds a purchase-demand message by posting the PurchaseDemandMessageVO body.
     */
    @POST("/purchase_demand/purchase_demand_message/add")
    Observable<BaseResponse> purchaseDemandMessageAdd(@Body PurchaseDemandMessageVO purchaseDemandMessageVO);

    @POST("/purchase_demand/purchase_demand_message/delete")
    Observable<BaseResponse> purchaseDemandMessageDelete(@Query("id") int id);

    //Dynamic模块
    @GET("/dynamic/dynamic/list")
    Observable<DynamicListResponse> dynamicList(@QueryMap Map<String, Object> params);

    /**
     * Fixed memberId and paging parameters, all primitive ints and so always sent.
     */
    @GET("/dynamic/dynamic/member_list")
    Observable<DynamicListResponse> dynamicMemberList(@Query("memberId") int memberId, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @GET("/dynamic/dynamic/my_list")
    Observable<DynamicListResponse> dynamicMyList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * The like and cancel_like calls name their parameter dynamicId, while delete, view,
     * record_share and record_visit use id.
     */
    @POST("/dynamic/dynamic/like")
    Observable<BaseResponse> dynamicLike(@Query("dynamicId") int dynamicId);

    @POST("/dynamic/dynamic/cancel_like")
    Observable<BaseResponse> dynamicCancelLike(@Query("dynamicId") int dynamicId);

    @POST("/dynamic/dynamic/delete")
    Observable<BaseResponse> dynamicDelete(@Query("id") int id);

    /**
     * Save and update share the DynamicVO body type and differ only in path.
     */
    @POST("/dynamic/dynamic/save")
    Observable<BaseResponse> dynamicSave(@Body DynamicVO dynamicVO);

    @POST("/dynamic/dynamic/update")
    Observable<BaseResponse> dynamicUpdate(@Body DynamicVO dynamicVO);

    @GET("/dynamic/dynamic/view")
    Observable<DynamicViewResponse> dynamicView(@Query("id") int id);

    @POST("/dynamic/dynamic/record_share")
    Observable<BaseResponse> dynamicRecordShare(@Query("id") int id);

    @POST("/dynamic/dynamic/record_visit")
    Observable<BaseResponse> dynamicRecordVisit(@Query("id") int id);

    //DynamicCategory模块
    @GET("/dynamic/dynamic_category/list")
    Observable<DynamicCategoryListResponse>dynamicCategoryList();
    //DynamicComment模块
    @GET("/dynamic/dynamic_comment/list")
    Observable<MessageListResponse>dynamicCommentList(@Query("dynamicId") int dynamicId,@Query("pageNumber") int pageNumber,@Query("pageSize") int pageSize);
    /**
     * Deletes a comment by its own id, not by the dynamic's id used when listing.
     */
    @POST("/dynamic/dynamic_comment/delete")
    Observable<BaseResponse>dynamicCommentDelete(@Query("id") int id);
    /**
     * Posts the comment as a DynamicCommentVO body.
     */
    @POST("/dynamic/dynamic_comment/add")
    Observable<BaseResponse>dynamicCommentAdd(@Body DynamicCommentVO dynamicCommentVO);

    //VideoComment模块
    @GET("/video/video_comment/list")
    Observable<MessageListResponse>videoCommentList(@Query("videoId") int videoId,@Query("pageNumber") int pageNumber,@Query("pageSize") int pageSize);
    /**
     * Posts the comment as a VideoCommentVO body; the list above pages by videoId.
     */
    @POST("/video/video_comment/add")
    Observable<BaseResponse>videoCommentAdd(@Body VideoCommentVO videoCommentVO);
    @POST("/video/video_comment/delete")
    Observable<BaseResponse>videoCommentDelete(@Query("id") int id);

    //video模块
    @GET("/video/video/list")
    Observable<VideoListResponse>videoList(@QueryMap Map<String, Object> params);
    /**
     * Loads a single video by id, parsed into VideoViewResponse.
     */
    @GET("/video/video/view")
    Observable<VideoViewResponse>videoView(@Query("id") int id);

    /**
     * Lists one member's videos with always-present int parameters.
     */
    @GET("/video/video/member_list")
    Observable<VideoListResponse>videoMemberList(@Query("memberId") int memberId,@Query("pageNumber") int pageNumber,@Query("pageSize") int pageSize);
    /**
     * A null status drops that parameter, while pageNumber and pageSize are always sent.
     */
    @GET("/video/video/my_list")
    Observable<VideoListResponse>videoMyList(@Query("status") String status,@Query("pageNumber") int pageNumber,@Query("pageSize") int pageSize);

    /**
     * Like and cancel_like send videoId, while delete and the record calls send id.
     */
    @POST("/video/video/like")
    Observable<BaseResponse>videoLike(@Query("videoId") int videoId);

    @POST("/video/video/cancel_like")
    Observable<BaseResponse>videoCancelLike(@Query("videoId") int videoId);

    /**
     * Only a save path takes a VideoVO body here; no update call is declared.
     */
    @POST("/video/video/save")
    Observable<BaseResponse>videoSave(@Body VideoVO videoVO);

    @POST("/video/video/delete")
    Observable<BaseResponse>videoDelete(@Query("id") int id);

    @POST("/video/video/record_share")
    Observable<BaseResponse>videoRecordShare(@Query("id") int id);

    @POST("/video/video/record_visit")
    Observable<BaseResponse>videoRecordVisit(@Query("id") int id);

    /**
     * Links a product to a video with two int query parameters on an empty-body POST.
     */
    @POST("/video/video/relevance_product")
    Observable<BaseResponse>videoRelevanceProduct(@Query("productId") int productId,@Query("videoId") int videoId);

    /**
     * Posts a FeedbackVO body and reads only a BaseResponse.
     */
    @POST("member/feedback/save")
    Observable<BaseResponse>feedbackSave(@Body FeedbackVO feedbackVO);

    /**
     * The type view takes no id, unlike the other view calls.
     */
    @GET("/video/video_type/view")
    Observable<VideoTypeViewResponse>videoTypeView();

    @GET("/video/video_type/list")
    Observable<VideoTypeListResponse>videoTypeList();

    /**
     * A POST with no parameters, so the request carries an empty body; the reply is a
     * VideoUploadInfoResponse.
     */
    @POST("/video/video_upload/upload_info")
    Observable<VideoUploadInfoResponse>videoUploadInfo();

    /**
     * Posts the VodUploadInfo as the body and reads upload authorization data into
     * VideoUploadAuthInfoResponse.
     */
    @POST("/member/video_upload/upload_auth_info")
    Observable<VideoUploadAuthInfoResponse>videoUploadAuthInfo(@Body VodUploadInfo vodUploadInfo);

    /**
     * Passes the video id as a string query parameter, which is dropped if null.
     */
    @POST("/video/video_upload/upload")
    Observable<VideoUploadResponse>videoUpload(@Query("vodVideoId") String vodVideoId);

    /**
     * Lists ads for a position string. A null position sends the request with no query parameters.
     */
    @GET("/ad/ad/list")
    Observable<AdListResponse>adList(@Query("position") String position);
}
