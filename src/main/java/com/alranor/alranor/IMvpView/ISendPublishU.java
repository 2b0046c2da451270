/*
 * Bundles empty implementations of six contract views: dynamic, file, video upload, purchase
 * demand, product category and product. A subclass overrides only the results its screen reacts
 * to. Every method here has an empty body, so any result left without an override is dropped
 * silently. The class has no fields. When more than one of these interfaces declares the same
 * method signature, the single method here satisfies all of them at once.
 */
package com.alranor.alranor.IMvpView;

import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.DynamicBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Dynamic.DynamicContract;
import com.alranor.alranor.mvp.File.FileContract;
import com.alranor.alranor.mvp.Product.ProductContract;
import com.alranor.alranor.mvp.ProductCategory.ProductCategoryContract;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandContract;
import com.alranor.alranor.mvp.VideoUpload.VideoUploadContract;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.DynamicCategoryListResponse;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.alranor.alranor.net.response.FileTokenResponse;
import com.alranor.alranor.net.response.FileVodInfoResponse;
import com.alranor.alranor.net.response.OrderCreateResponse;
import com.alranor.alranor.net.response.OrderPaymentPluginsResponse;
import com.alranor.alranor.net.response.ProductCategoryRootResponse;
import com.alranor.alranor.net.response.ProductCategoryViewResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.net.response.PurchaseDemandRefundInfoResponse;
import com.alranor.alranor.net.response.VideoUploadAuthInfoResponse;
import com.alranor.alranor.net.response.VideoUploadInfoResponse;
import com.gjn.easytool.easymvp.Interface.IMvpView;
import com.gjn.easytool.easymvp.base.BaseView;

import java.util.List;

public abstract class ISendPublishU extends BaseView implements DynamicContract.view, FileContract.view,
        VideoUploadContract.view, PurchaseDemandContract.view, ProductCategoryContract.view, ProductContract.view {
    /**
     * Forwards the IMvpView to BaseView; the constructor does no other setup.
     */
    public ISendPublishU(IMvpView pIMvpView) {
        super(pIMvpView);
    }

    /**
     * Most dynamic callbacks report success only; dynamicViewFail, which takes an error message,
     * is their one failure path.
     */
    @Override
    public void dynamicSaveSuccess() {

    }

    @Override
    public void dynamicLikeSuccess() {

    }

    @Override
    public void dynamicUpdateSuccess() {

    }

    @Override
    public void dynamicRecordVisitSuccess() {

    }

    @Override
    public void dynamicRecordShareSuccess() {

    }

    @Override
    public void dynamicDeleteSuccess() {

    }

    /**
     * dynamicListSuccess, dynamicMyListSuccess and dynamicMemberListSuccess share the
     * DynamicListResponse.DataBean type, so an override must sit on the method for the list it
     * means to show.
     */
    @Override
    public void dynamicListSuccess(DynamicListResponse.DataBean pData) {

    }

    @Override
    public void dynamicMyListSuccess(DynamicListResponse.DataBean pData) {

    }

    @Override
    public void dynamicViewSuccess(DynamicBean pBean) {

    }

    @Override
    public void dynamicViewFail(String pErrorMsg) {

    }

    @Override
    public void dynamicMemberListSuccess(DynamicListResponse.DataBean pData) {

    }

    @Override
    public void dynamicCancelLikeSuccess() {

    }

    /**
     * Saving a purchase demand yields an OrderCreateResponse.DataBean, the same type
     * purchaseDemandUpdateSuccess receives, so one handler in a subclass can serve both results.
     */
    @Override
    public void purchaseDemandSaveSuccess(OrderCreateResponse.DataBean pData) {

    }

    @Override
    public void purchaseDemandPaySuccess() {

    }

    @Override
    public void fileTokenSuccess(FileTokenResponse.DataBean pData) {

    }

    /**
     * Failure carries no argument; an override can react to it but cannot see its cause from this
     * call.
     */
    @Override
    public void fileTokenFail() {

    }

    @Override
    public void fileVodInfoSuccess(FileVodInfoResponse.DataBean pData) {

    }

    @Override
    public void fileVodInfoFail() {

    }

    /**
     * The int progress argument is passed through with no range check here, so an override should
     * not assume bounds on it.
     */
    @Override
    public void videoUploadSuccess(int progress) {

    }

    @Override
    public void videoUploadAuthInfoSuccess(VideoUploadAuthInfoResponse.DataBean pData) {

    }

    @Override
    public void videoUploadInfoSuccess(VideoUploadInfoResponse.DataBean pData) {

    }

    @Override
    public void purchaseDemandPaymentPluginsSuccess(OrderPaymentPluginsResponse.DataBean pData) {

    }

    @Override
    public void purchaseDemandMemberListSuccess(DemandListResponse.DataBean pData) {

    }

    @Override
    public void purchaseDemandLikeSuccess() {

    }

    @Override
    public void purchaseDemandUpdateSuccess(OrderCreateResponse.DataBean pData) {

    }

    @Override
    public void purchaseDemandReviewSuccess() {

    }

    @Override
    public void purchaseDemandReceiveSuccess() {

    }

    @Override
    public void purchaseDemandCancelReceiveSuccess() {

    }

    @Override
    public void purchaseDemandRecordVisitSuccess() {

    }

    @Override
    public void purchaseDemandRecordShareSuccess() {

    }

    @Override
    public void purchaseDemandListSuccess(DemandListResponse.DataBean pData) {

    }

    @Override
    public void purchaseDemandMyListSuccess(DemandListResponse.DataBean pData) {

    }

    @Override
    public void purchaseDemandViewSuccess(DemandBean pBean) {

    }

    /**
     * One of three view failure paths here, next to dynamicViewFail and productViewFail; each
     * takes the error message as a String.
     */
    @Override
    public void purchaseDemandViewFail(String pErrorMsg) {

    }

    @Override
    public void purchaseDemandDeleteSuccess() {

    }

    @Override
    public void purchaseDemandCancelLikeSuccess() {

    }

    @Override
    public void purchaseDemandRefundInfoSuccess(PurchaseDemandRefundInfoResponse.DataBean pData) {

    }

    @Override
    public void purchaseDemandRefundSuccess() {

    }

    @Override
    public void purchaseDemandRejectSuccess() {

    }

    /**
     * The success call carries a boolean, so an override reads pPay to learn the outcome; a failed
     * check comes instead through purchaseDemandCheckPayFail with a message.
     */
    @Override
    public void purchaseDemandCheckPaySuccess(boolean pPay) {

    }

    @Override
    public void purchaseDemandCheckPayFail(String pErrorNSG) {

    }

    /**
     * Root categories arrive as a list and a single category view as one DataBean; neither is
     * checked here, so an override handles empty input itself.
     */
    @Override
    public void productCategoryRootSuccess(List<ProductCategoryRootResponse.DataBean> pData) {

    }

    @Override
    public void productCategoryViewSuccess(ProductCategoryViewResponse.DataBean pData) {

    }

    @Override
    public void productSaveSuccess() {

    }

    @Override
    public void productLikeSuccess() {

    }

    @Override
    public void productUpdateSuccess() {

    }

    @Override
    public void productRecordVisitSuccess() {

    }

    @Override
    public void productRecordShareSuccess() {

    }

    /**
     * Three list callbacks share ProductListResponse.DataBean; overriding productListSuccess does
     * not catch productMemberListSuccess or productMyListSuccess results.
     */
    @Override
    public void productListSuccess(ProductListResponse.DataBean pData) {

    }

    @Override
    public void productMemberListSuccess(ProductListResponse.DataBean pData) {

    }

    @Override
    public void productMyListSuccess(ProductListResponse.DataBean pData) {

    }

    @Override
    public void productViewSuccess(ProductBean pBean) {

    }

    @Override
    public void productViewFail(String pErrorMsg) {

    }

    @Override
    public void productDeleteSuccess() {

    }

    @Override
    public void productSwitchStatusSuccess() {

    }

    @Override
    public void productCancelLikeSuccess() {

    }

    /**
     * The dynamic category list is handed over as a List of DataBean; an override receives it as
     * is, possibly empty.
     */
    @Override
    public void dynamicCategoryListSuccess(List<DynamicCategoryListResponse.DataBean> pData) {

    }
}
