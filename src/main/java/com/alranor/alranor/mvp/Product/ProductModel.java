/*
 * Carries out each product request by calling the matching NetManager method with the current view
 * and a listener. That listener turns a successful response into the view's matching success
 * callback. It implements the same presenter interface as ProductPresenter, which calls into it
 * only while attached, so each method here is the network end of that delegation. List and detail
 * responses pass their data field on, and the rest just signal completion. Only productView
 * overrides onFail, relaying the message to productViewFail.
 */
package com.alranor.alranor.mvp.Product;

import com.alranor.alranor.model.ProductVO;
import com.alranor.alranor.net.NetManager;
import com.alranor.alranor.net.response.BaseResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.net.response.ProductViewResponse;
import com.gjn.easytool.easymvp.base.BaseModel;

import java.util.Map;

public class ProductModel
        extends BaseModel<ProductContract.view>
        implements ProductContract.presenter {
    @Override
    public void productCancelLike(int id) {
        // getMvpView() is looked up again inside onSuccess, so the callback goes to whichever view
        // the model holds when the response arrives, not the one held at call time.
        NetManager.productCancelLike(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().productCancelLikeSuccess();
            }
        });
    }

    @Override
    public void productLike(int id) {
        NetManager.productLike(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().productLikeSuccess();
            }
        });
    }

    @Override
    public void productDelete(int id) {
        NetManager.productDelete(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().productDeleteSuccess();
            }
        });
    }

    @Override
    public void productList(Map<String, Object> params) {
        NetManager.productList(params, getMvpView(), new NetManager.OnSimpleNetListener<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse response) {
                // A response without data is dropped, and the callback is also skipped if no view
                // is held when the response arrives; in both cases the screen receives no list.
                if (response.getData() != null) {
                    if (getMvpView() != null) {
                        getMvpView().productListSuccess(response.getData());
                    }
                }
            }
        });
    }

    @Override
    public void productMemberList(int id, int pageNumber, int pageSize) {
        NetManager.productMemberList(id, pageNumber, pageSize, getMvpView(), new NetManager.OnSimpleNetListener<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse response) {
                // The data is passed on without the null checks that productList applies.
                getMvpView().productMemberListSuccess(response.getData());
            }
        });
    }

    @Override
    public void productMyList(Map<String, Object> params) {
        NetManager.productMyList(params, getMvpView(), new NetManager.OnSimpleNetListener<ProductListResponse>() {
            @Override
            public void onSuccess(ProductListResponse response) {
                // Same direct hand-off as productMemberList: data goes to the view as received.
                getMvpView().productMyListSuccess(response.getData());
            }
        });
    }

    @Override
    public void productRecordVisit(int id) {
        NetManager.productRecordVisit(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Visit and share recordings only tell the view the request succeeded; no data is
                // returned with them.
                getMvpView().productRecordVisitSuccess();
            }
        });
    }

    @Override
    public void productRecordShare(int id) {
        NetManager.productRecordShare(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().productRecordShareSuccess();
            }
        });
    }

    @Override
    public void productSave(ProductVO product) {
        NetManager.productSave(product, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().productSaveSuccess();
            }
        });
    }

    @Override
    public void productSwitchStatus(int id) {
        NetManager.productSwitchStatus(id, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().productSwitchStatusSuccess();
            }
        });
    }

    @Override
    public void productUpdate(ProductVO product) {
        NetManager.productUpdate(product, getMvpView(), new NetManager.OnSimpleNetListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getMvpView().productUpdateSuccess();
            }
        });
    }

    @Override
    public void productView(int id) {
        NetManager.productView(id, getMvpView(), new NetManager.OnSimpleNetListener<ProductViewResponse>() {
            @Override
            public void onSuccess(ProductViewResponse response) {
                // The ProductBean from the response's data field is handed straight to the detail
                // callback.
                getMvpView().productViewSuccess(response.getData());
            }

            @Override
            public void onFail(String message) {
                // The failure message from the network layer is forwarded so the detail screen can
                // react. This is the only request in this class with a failure path to the view.
                getMvpView().productViewFail(message);
            }
        });
    }
}
