/*
 * Shows one category's listings in a two-column staggered grid: products when the type argument is
 * 1, purchase demands otherwise. getList posts a request to the matching presenter. Results return
 * through the view built in getMvpView, which feeds the LoadMoreAdapterUtils pager and toggles the
 * empty-state text. A like or unlike tap stores its row in changePos, and the presenter's success
 * callback flips that row through changeLike. Bus messages with code 65572 or 65573 reload the
 * list from page 0.
 */
package com.alranor.alranor.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMarketListF;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.NewDemandListAdapter;
import com.alranor.alranor.adapter.NewGoodsListAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMFragment;
import com.alranor.alranor.model.DemandBean;
import com.alranor.alranor.model.MemberBean;
import com.alranor.alranor.model.ProductBean;
import com.alranor.alranor.mvp.Product.ProductPresenter;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandPresenter;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.ui.DemandDetailActivity;
import com.alranor.alranor.ui.GoodsDetailActivity;
import com.alranor.alranor.ui.MemberInfoActivity;
import com.alranor.alranor.utils.LoadMoreAdapterUtils;
import com.alranor.alranor.utils.Utils;
import com.alranor.alranor.utils.ViewOperateUtils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;

import io.reactivex.disposables.Disposable;

@BindPresenters({PurchaseDemandPresenter.class, ProductPresenter.class})
public class NewGoodsFragment extends BaseMFragment {
    // Argument key for the list kind; isSell treats the value 1 as products.
    public static final String TYPE = "TYPE";
    // Falls back to -1 when the argument is absent, which isSell treats as demands.
    private int type;
    NestedScrollView scrollVsr;
    RecyclerView rvVsr;
    SwipeRefreshLayout srlVsr;
    TextView tvNodataVsr;

    @BindPresenter
    PurchaseDemandPresenter purchaseDemandPresenter;

    @BindPresenter
    ProductPresenter productPresenter;


    private NewGoodsListAdapter goodsListAdapter;
    private NewDemandListAdapter demandListAdapter;
    private LoadMoreAdapterUtils loadMoreAdapterUtils;
    // Argument key for the category; the value is passed unchanged to both list requests.
    public static final String CATEGORY_TYPE = "CATEGORY_TYPE";
    private String categoryType;
    // Holds only the most recent tapped position. Each like success applies to whatever position
    // it holds when the response arrives.
    private int changePos;

    // Stores both values in the arguments Bundle rather than in fields, so Android can restore
    // them when it re-creates the fragment.
    public static NewGoodsFragment create(String categoryType, int type) {
        NewGoodsFragment newGoodsFragment = new NewGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_TYPE, categoryType);
        bundle.putInt(TYPE, type);
        newGoodsFragment.setArguments(bundle);
        return newGoodsFragment;
    }

    @Override
    protected void rxinit() {
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription goes into the inherited compositeDisposable instead of being
                // kept in this class.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // Only these two codes trigger a reload; all other bus messages are ignored.
                switch (rxMsg.code) {
                    case 65572:
                    case 65573:
                        getList(0);
                        break;
                }
            }
        });
    }

    @Override
    protected void getBundle() {
        // A missing category becomes "", which is still sent with each list request.
        categoryType = mBundle.getString(CATEGORY_TYPE, "");
        type = mBundle.getInt(TYPE, -1);
    }

    @Override
    protected void initView() {
        // Both adapters are always created, but only the one matching isSell is attached. Because
        // isSell reads type, getBundle must already have run.
        rvVsr.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodsListAdapter = new NewGoodsListAdapter(mActivity);
        demandListAdapter = new NewDemandListAdapter(mActivity);
        if (isSell()) {
            rvVsr.setAdapter(goodsListAdapter);
        } else {
            rvVsr.setAdapter(demandListAdapter);
        }
    }

    @Override
    protected void initData() {
        // Pull-to-refresh always restarts from page 0.
        srlVsr.setOnRefreshListener(() -> getList(0));
        goodsListAdapter.setOnItemClickListener((view, pos) -> {
            // Repeated taps within FastClickUtil's window are dropped; the demand list below has
            // no such guard.
            if (FastClickUtil.isFastClick()) return;
            GoodsDetailActivity.detail(mActivity, goodsListAdapter.getItem(pos).getId());
        });
        goodsListAdapter.setOnMemberBtnListener(new NewGoodsListAdapter.OnMemberBtnListener() {
            @Override
            public void onMember(MemberBean memberBean) {
                MemberInfoActivity.member(mActivity, memberBean.getId());
            }

            @Override
            public void onLike(ProductBean productBean, int pos) {
                // When checkLogin returns false, no request is sent and changePos is left
                // unchanged.
                if (checkLogin()) {
                    changePos = pos;
                    // The row's current like state chooses cancel or like. The row itself changes
                    // only once the presenter reports success through changeLike.
                    if (productBean.isIsLike()) {
                        productPresenter.productCancelLike(productBean.getId());
                    } else {
                        productPresenter.productLike(productBean.getId());
                    }
                }
            }
        });

        demandListAdapter.setOnItemClickListener(((view, position) -> {
            DemandDetailActivity.detail(mActivity, demandListAdapter.getItem(position).getId());
        }));

        demandListAdapter.setOnMemberBtnListener(new NewDemandListAdapter.OnMemberBtnListener() {
            @Override
            public void onMember(MemberBean memberBean) {
                MemberInfoActivity.member(mActivity, memberBean.getId());
            }

            @Override
            public void onLike(DemandBean bean, int pos) {
                if (checkLogin()) {
                    changePos = pos;
                    if (bean.isIsLike()) {
                        purchaseDemandPresenter.purchaseDemandCancelLike(bean.getId());
                    } else {
                        purchaseDemandPresenter.purchaseDemandLike(bean.getId());
                    }
                }
            }
        });

        // One listener serves either adapter. onLoading shows the loading footer and then requests
        // that page; onEnd shows the end footer instead.
        LoadMoreAdapterUtils.OnLoadMoreListener l = new LoadMoreAdapterUtils.OnLoadMoreListener() {
            @Override
            public void onLoading(int page) {
                loadMoreAdapterUtils.showLoading(mActivity);
                getList(page);
            }

            @Override
            public void onEnd() {
                loadMoreAdapterUtils.showEnd(mActivity);
            }
        };
        // The pager must wrap the same adapter that initView attached, so it branches on isSell
        // the same way.
        if (isSell()) {
            loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, goodsListAdapter, l);
        } else {
            loadMoreAdapterUtils = new LoadMoreAdapterUtils(scrollVsr, demandListAdapter, l);
        }
    }

    @Override
    protected void lazyData() {
        // The first load, like a refresh, starts at page 0.
        getList(0);
    }

    private void getList(int page) {
        // srlVsr is null when the views are not bound, and then no request is made.
        if (srlVsr != null) {
            // Posting defers both the spinner and the request to the view's message queue. For
            // example, a refresh calls getList(0), and the pager calls getList(page) for later
            // pages.
            srlVsr.post(() -> {
                ViewOperateUtils.setRefreshing(srlVsr, true);
                if (isSell()) {
                    productPresenter.productList(categoryType, page);
                } else {
                    purchaseDemandPresenter.purchaseDemandList(categoryType, page);
                }
            });
        }
    }

    private boolean isSell() {
        // Only 1 selects products; -1 (no argument) or any other value selects demands.
        return type == 1;
    }

    private boolean checkLogin() {
        return Utils.checkLogin(this);
    }

    private void changeLike() {
        // Picks the same adapter whose listener set changePos, because only that adapter is
        // attached.
        if (isSell()) {
            goodsListAdapter.changeLike(changePos);
        } else {
            demandListAdapter.changeLike(changePos);
        }
    }


    @Override
    public void fail(String code) {
        super.fail(code);
        // Stops the spinner after the base handling; without this step a failed load would keep it
        // spinning.
        ViewOperateUtils.setRefreshing(srlVsr, false);
    }

    @Override
    protected BaseView getMvpView() {
        // Both list callbacks stop the spinner, record the page numbers, append the items and then
        // update the empty-state text. A null result skips the paging and appending but still runs
        // the empty check.
        return new IMarketListF(this) {
            @Override
            public void productListSuccess(ProductListResponse.DataBean dataBean) {
                NewGoodsFragment.this.dismissLoading();
                ViewOperateUtils.setRefreshing(srlVsr, false);
                if (dataBean != null) {
                    // The page number and total pages are recorded before the new items are
                    // appended.
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                }
                ViewOperateUtils.checkAdapterIsNull(goodsListAdapter, tvNodataVsr);
            }

            @Override
            public void purchaseDemandListSuccess(DemandListResponse.DataBean dataBean) {
                NewGoodsFragment.this.dismissLoading();
                ViewOperateUtils.setRefreshing(srlVsr, false);
                if (dataBean != null) {
                    loadMoreAdapterUtils.setPage(dataBean.getPageNumber(), dataBean.getTotalPages());
                    loadMoreAdapterUtils.addDate(dataBean.getContent());
                }
                ViewOperateUtils.checkAdapterIsNull(demandListAdapter, tvNodataVsr);
            }

            @Override
            public void productLikeSuccess() {
                // All four like and unlike successes route here, whichever presenter sent them.
                changeLike();
            }

            @Override
            public void productCancelLikeSuccess() {
                changeLike();
            }

            @Override
            public void purchaseDemandLikeSuccess() {
                changeLike();
            }

            @Override
            public void purchaseDemandCancelLikeSuccess() {
                changeLike();
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_goods;
    }
}
