/*
 * Search screen that queries products and purchase demands with the same text and shows the
 * results in two switchable two-column grids, or a history list when no results are shown. A
 * keyboard search or a history row calls both presenters. When the product reply arrives, the
 * field's text is stored in the comma-joined history string, mirrored in the history adapter,
 * persisted through DataCacheUtils, and the results view is shown. The type field picks which tab
 * and grid are highlighted, and showHistory and hideHistory switch between the two views.
 * SearchGoodsActivity_ViewBinding sets the bound view fields and sends clicks to onViewClicked.
 */
package com.alranor.alranor.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alranor.alranor.IMvpView.IMemberInfoA;
import com.alranor.alranor.R;
import com.alranor.alranor.adapter.NewDemandListAdapter;
import com.alranor.alranor.adapter.NewGoodsListAdapter;
import com.alranor.alranor.adapter.SearchHistoryAdapter;
import com.alranor.alranor.aliyun.utils.FastClickUtil;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.mvp.Product.ProductPresenter;
import com.alranor.alranor.mvp.PurchaseDemand.PurchaseDemandPresenter;
import com.alranor.alranor.net.response.DemandListResponse;
import com.alranor.alranor.net.response.ProductListResponse;
import com.alranor.alranor.rxbus.RxBusUtils;
import com.alranor.alranor.utils.Constants;
import com.alranor.alranor.utils.DataCacheUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easymvp.base.BaseView;
import com.gjn.easytool.easyrxevent.OnSubscribeCallback;
import com.gjn.easytool.easyrxevent.RxBus;
import com.gjn.easytool.easyrxevent.RxMsg;

import io.reactivex.disposables.Disposable;

/**
 * 搜索页
 */
@BindPresenters({ProductPresenter.class, PurchaseDemandPresenter.class})
public class SearchGoodsActivity extends BaseMActivity {

    // Package-private because SearchGoodsActivity_ViewBinding writes these directly; its unbind
    // sets them back to null.
    TextView tvSellerAsv;
    View line1Asv;
    TextView tvBuyerAsv;
    View line2Asv;
    TextView tvCityAsv;
    ImageView ivLocationAsv;
    ImageView img1Asv;
    EditText etSearchAsv;
    ImageView ivCloseAsv;
    RecyclerView rvHistoryAsv;
    LinearLayout clHistoryAsv;
    RecyclerView rvAsv;
    RecyclerView rv2Asv;

    @BindPresenter
    ProductPresenter productPresenter;
    @BindPresenter
    PurchaseDemandPresenter purchaseDemandPresenter;

    // 0 selects the seller tab and goods grid; any other value selects the buyer tab and demand
    // grid. Starts at 0.
    private int type;//切换商品或需求
    private NewGoodsListAdapter goodsListAdapter;
    private NewDemandListAdapter demandListAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    // History as one string. As built by saveSearch, the newest term comes first and each term is
    // followed by a comma, e.g. "shoes,bags,".
    private String searchJson = "";
    // Count of non-empty terms read at startup; reset to 0 by the delete icon and checked against
    // 15 in saveSearch.
    private int searchNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_view;
    }

    @Override
    protected BaseView getMvpView() {
        return new IMemberInfoA(this) {
            @Override
            public void productListSuccess(ProductListResponse.DataBean bean) {
                // Only the product reply saves history and switches to results; a null bean leaves
                // the screen unchanged.
                if (bean != null) {
                    saveSearch();
                    goodsListAdapter.setData(bean.getContent());
                    hideHistory();
                }
            }

            @Override
            public void purchaseDemandListSuccess(DemandListResponse.DataBean bean) {
                // Fills the demand grid without changing visibility, so the rows appear only once
                // hideHistory shows rv2Asv.
                if (bean != null) {
                    demandListAdapter.setData(bean.getContent());
                }
            }
        };
    }

    @Override
    protected void rxinit() {
        RxBus.getRxMsgMainThread(new OnSubscribeCallback<RxMsg>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(RxMsg rxMsg) {
                // For this message code, the city label is refreshed and the goods, demand and
                // dynamic lists are told to update, with this class passed along.
                if (rxMsg.code == 65554) {
                    updateSelect();
                    RxBusUtils.updateGoodsList(getClass());
                    RxBusUtils.updateDemandList(getClass());
                    RxBusUtils.updateDynamicList(getClass());
                }
            }
        });
    }

    @Override
    protected void initView() {
        rvHistoryAsv.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAsv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv2Asv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        searchHistoryAdapter = new SearchHistoryAdapter(mActivity);
        goodsListAdapter = new NewGoodsListAdapter(mActivity);
        demandListAdapter = new NewDemandListAdapter(mActivity);
        rvHistoryAsv.setAdapter(searchHistoryAdapter);
        rvAsv.setAdapter(goodsListAdapter);
        rv2Asv.setAdapter(demandListAdapter);
        // The close icon starts hidden; the text watcher below toggles it afterward.
        ivCloseAsv.setVisibility(View.GONE);
        showHistory();
    }

    @Override
    protected void initData() {
        searchHistoryAdapter.setOnItemClickListener((view, position) -> {
            // The field is set first because saveSearch reads the field, not this argument, when
            // the product reply arrives.
            etSearchAsv.setText(searchHistoryAdapter.getItem(position));
            search(searchHistoryAdapter.getItem(position));
            if (Utils.isSoftShowing(mActivity)) {
                Utils.showOrHide(mActivity);
            }
        });
        goodsListAdapter.setOnItemClickListener((view, position) -> GoodsDetailActivity.detail(mActivity,
                goodsListAdapter.getItem(position).getId()));
        demandListAdapter.setOnItemClickListener((view, position) -> DemandDetailActivity.detail(mActivity,
                demandListAdapter.getItem(position).getId()));
        etSearchAsv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(Utils.getETtxt(etSearchAsv));
                Utils.showOrHide(mActivity);
            }
            // Returning false leaves the editor's own action handling in place after the search is
            // started.
            return false;
        });
        etSearchAsv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    ivCloseAsv.setVisibility(View.VISIBLE);
                } else {
                    ivCloseAsv.setVisibility(View.GONE);
                }
            }
        });
        // Rebuilds the history rows from the cached string. String.split drops trailing empty
        // pieces and the isEmpty check skips the rest, so ",a,,b," adds "a" and "b" and sets
        // searchNum to 2.
        searchJson = DataCacheUtils.getSearchList();
        searchNum = 0;
        if (!searchJson.isEmpty()) {
            String[] split = searchJson.split(",");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    searchHistoryAdapter.add(s);
                    searchNum++;
                }
            }
        }
        MvpLog.d("json = " + searchJson);
        MvpLog.d("num = " + searchNum);
        updateSelect();
    }

    private void updateSelect() {
        // Skips the update once the binding has nulled the view; post queues the text change on
        // the UI thread.
        if (tvCityAsv != null) {
            tvCityAsv.post(() -> tvCityAsv.setText(Constants.SELECT_CITY));
        }
    }

    private void select(int type) {
        // type must be set before hideHistory, which reads it to pick the highlighted tab and
        // grid.
        this.type = type;
        hideHistory();
    }

    private void search(String txt) {
        // Both lists are requested with the same text and the arguments 0 and 100; the replies
        // come back in the callbacks of getMvpView.
        productPresenter.productList(txt, 0, 100);
        purchaseDemandPresenter.purchaseDemandList(txt, 0, 100);
    }

    private void saveSearch() {
        // The saved term is the field's text when the reply arrives, which can differ from the
        // text that was searched.
        String txt = Utils.getETtxt(etSearchAsv);
        // At 15 or more loaded terms, the string is cut at its last comma and the bottom history
        // row is removed before the new term goes in.
        if (searchNum >= 15) {
            searchJson = searchJson.substring(0, searchJson.lastIndexOf(","));
            searchHistoryAdapter.delete(searchHistoryAdapter.getItemCount() - 1);
        }
        // A term already present moves to the front. With "b,a," and txt "a", the loop builds
        // "b,", the "a" row is removed, and the next step gives "a,b,".
        if (searchJson.contains(txt + ",")) {
            String[] split = searchJson.split(",");
            StringBuilder sb = new StringBuilder();
            for (String s : split) {
                if (!s.equals(txt)) {
                    sb.append(s).append(",");
                }
            }
            searchHistoryAdapter.delete(txt);
            searchJson = sb.toString();
        }
        // The new term goes first in both the string and the adapter, and then the whole string is
        // persisted.
        searchJson = txt + "," + searchJson;
        searchHistoryAdapter.addStart(txt);
        DataCacheUtils.saveSearchList(searchJson);
    }

    private void showHistory() {
        clHistoryAsv.setVisibility(View.VISIBLE);
        // Clearing the field also hides the close icon through the text watcher.
        if (!TextUtils.isEmpty(Utils.getETtxt(etSearchAsv))) {
            etSearchAsv.setText("");
        }
        // Results are emptied and the tabs, their underlines and both grids are hidden, so only
        // the history list shows.
        demandListAdapter.clear();
        goodsListAdapter.clear();
        tvSellerAsv.setVisibility(View.GONE);
        line1Asv.setVisibility(View.GONE);
        tvBuyerAsv.setVisibility(View.GONE);
        line2Asv.setVisibility(View.GONE);
        rvAsv.setVisibility(View.GONE);
        rv2Asv.setVisibility(View.GONE);
    }

    private void hideHistory() {
        clHistoryAsv.setVisibility(View.GONE);
        // Both tabs are first reset to grey with INVISIBLE underlines, which keep their space.
        // Then the selected tab, its underline and its grid are turned on.
        rvAsv.setVisibility(View.GONE);
        rv2Asv.setVisibility(View.GONE);
        tvSellerAsv.setVisibility(View.VISIBLE);
        tvBuyerAsv.setVisibility(View.VISIBLE);
        tvSellerAsv.setTextColor(getResources().getColor(R.color.c_929292));
        tvBuyerAsv.setTextColor(getResources().getColor(R.color.c_929292));
        line1Asv.setVisibility(View.INVISIBLE);
        line2Asv.setVisibility(View.INVISIBLE);
        if (type == 0) {
            tvSellerAsv.setTextColor(getResources().getColor(R.color.colorPrimary));
            line1Asv.setVisibility(View.VISIBLE);
            rvAsv.setVisibility(View.VISIBLE);
        } else {
            tvBuyerAsv.setTextColor(getResources().getColor(R.color.colorPrimary));
            line2Asv.setVisibility(View.VISIBLE);
            rv2Asv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // LOCATION_CODE returns a "city" extra. The shared city is set and an area update is
            // broadcast. No data means no change.
            case ChooseLocationActivity.LOCATION_CODE:
                if (data != null) {
                    Constants.SELECT_CITY = data.getStringExtra("city");
                    RxBusUtils.updateArea(getClass());
                }
                break;
        }
    }

    public void onViewClicked(View v) {
        // Returns early for every button when FastClickUtil reports a fast click.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_seller_asv:
                select(0);
                break;
            case R.id.tv_buyer_asv:
                select(1);
                break;
            case R.id.iv_location_asv:
                ChooseLocationActivity.choose(mActivity, true);
                break;
            case R.id.iv_close_asv:
                // Acts only when the field holds text; showHistory then clears it and empties the
                // results.
                if (!TextUtils.isEmpty(Utils.getETtxt(etSearchAsv))) {
                    showHistory();
                }
                break;
            case R.id.iv_delete_asv:
                // History is cleared in the adapter, the string, the count and the cache together
                // so the four stay in step.
                searchHistoryAdapter.clear();
                searchJson = "";
                searchNum = 0;
                DataCacheUtils.saveSearchList("");
                break;
            case R.id.iv_back_asv:
                finish();
                break;
        }
    }
}
