/*
 * Search screen for dynamic posts that reuses a shared search layout, hiding the parts it does not
 * use. Past queries are read from DataCacheUtils as one comma-joined string, newest first, and
 * shown in a history list. A search starts from the keyboard's search action or a history tap.
 * Results appear in a two-column grid, and a successful reply saves the query to the front of the
 * history, both in the adapter and in the cache. searchJson and the history adapter are kept in
 * step by saveSearch and the delete action.
 */
package com.alranor.alranor.ui;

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
import com.alranor.alranor.adapter.NewDynamicListAdapter;
import com.alranor.alranor.adapter.SearchHistoryAdapter;
import com.alranor.alranor.base.BaseMActivity;
import com.alranor.alranor.mvp.Dynamic.DynamicPresenter;
import com.alranor.alranor.net.response.DynamicListResponse;
import com.alranor.alranor.utils.DataCacheUtils;
import com.alranor.alranor.utils.Utils;
import com.gjn.easytool.easymvp.BindPresenter;
import com.gjn.easytool.easymvp.BindPresenters;
import com.gjn.easytool.easymvp.MvpLog;
import com.gjn.easytool.easymvp.base.BaseView;

@BindPresenters(DynamicPresenter.class)
public class SearchDynamicActivity extends BaseMActivity {


    EditText etSearchAsv;
    RecyclerView rvAsv;
    ImageView ivCloseAsv;

    LinearLayout clHistoryAsv;
    RecyclerView rvHistoryAsv;
    private SearchHistoryAdapter searchHistoryAdapter;
    private NewDynamicListAdapter dynamicListAdapter;
    private int type;

    RecyclerView rv2Asv;
    TextView tvBuyerAsv;
    TextView tvSellerAsv;
    View line1Asv;
    View line2Asv;

    TextView tvCityAsv;
    ImageView ivLocationAsv;
    ImageView img1Asv;

    /**
     * Number of entries loaded from the cache in initData; it is reset to 0 when history is
     * cleared and is compared with the limit of 15 in saveSearch.
     */
    private int searchNum;
    /**
     * Stored as key + "," + rest, so a non-empty value ends with a comma, for example
     * "shoes,bags,".
     */
    private String searchJson = "";

    @BindPresenter
    DynamicPresenter dynamicPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_view;
    }

    @Override
    protected void initView() {
        rvHistoryAsv.setLayoutManager(new LinearLayoutManager(mActivity));
        searchHistoryAdapter = new SearchHistoryAdapter(mActivity);
        rvHistoryAsv.setAdapter(searchHistoryAdapter);

        rvAsv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        dynamicListAdapter = new NewDynamicListAdapter(mActivity);
        rvAsv.setAdapter(dynamicListAdapter);

        // The layout also serves other screens, so the city label becomes a plain title and the
        // tabs, lines and location icons are hidden.
        tvCityAsv.setText(getString(R.string.search));
        rv2Asv.setVisibility(View.GONE);
        tvBuyerAsv.setVisibility(View.GONE);
        tvSellerAsv.setVisibility(View.GONE);
        line1Asv.setVisibility(View.GONE);
        line2Asv.setVisibility(View.GONE);

        ivLocationAsv.setVisibility(View.GONE);
        img1Asv.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Fills the search box before searching, because saveSearch later reads the query from the
        // box and not from the tapped item.
        searchHistoryAdapter.setOnItemClickListener((view, position) -> {
            etSearchAsv.setText(searchHistoryAdapter.getItem(position));
            search(searchHistoryAdapter.getItem(position));
            if (Utils.isSoftShowing(mActivity)) {
                Utils.showOrHide(mActivity);
            }
        });
        dynamicListAdapter.setOnItemClickListener((view, position) -> DynamicDetailActivity
                .detail(mActivity, dynamicListAdapter.getItem(position).getId()));
        // Returning false leaves the action unconsumed, so the keyboard's default handling still
        // runs after the search starts.
        etSearchAsv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(Utils.getETtxt(etSearchAsv));
                Utils.showOrHide(mActivity);
            }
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
                // The clear icon shows only while the box has text.
                if (s != null && s.length() > 0) {
                    ivCloseAsv.setVisibility(View.VISIBLE);
                } else {
                    ivCloseAsv.setVisibility(View.GONE);
                }
            }
        });
        // search history is cached as a comma-separated list
        searchJson = DataCacheUtils.getSearchList();
        searchNum = 0;
        if (!searchJson.isEmpty()) {
            // split drops the trailing empty piece. For example, "shoes,bags," yields two entries
            // and searchNum becomes 2.
            for (String s : searchJson.split(",")) {
                if (!TextUtils.isEmpty(s)) {
                    searchHistoryAdapter.add(s);
                    searchNum++;
                }
            }
        }
        MvpLog.d("json = " + searchJson);
        MvpLog.d("num = " + searchNum);
    }

    @Override
    protected BaseView getMvpView() {
        return new IMemberInfoA(this) {

            @Override
            public void dynamicListSuccess(DynamicListResponse.DataBean response) {
                if (response != null) {
                    // Saves the query on any non-null reply, even one with no results; the history
                    // list is hidden only when results came back.
                    saveSearch();
                    dynamicListAdapter.setData(response.getContent());
                    if (dynamicListAdapter.getItemCount() > 0) {
                        hideHistory();
                    }
                }
            }

        };
    }

    private void search(String content) {
        // Requests the list for the given text with the fixed arguments 0 and 100; the reply
        // arrives in dynamicListSuccess.
        dynamicPresenter.dynamicList(content, 0, 100);
    }

    private void saveSearch() {
        String key = Utils.getETtxt(etSearchAsv);
        // At 15 or more loaded entries, the text after the last comma is cut from searchJson and
        // the last item is removed from the history list.
        if (searchNum >= 15) {
            searchJson = searchJson.substring(0, searchJson.lastIndexOf(","));
            searchHistoryAdapter.delete(searchHistoryAdapter.getItemCount() - 1);
        }
        // move an existing entry to the front instead of duplicating it
        if (searchJson.contains(key + ",")) {
            String[] sJsons = searchJson.split(",");
            StringBuilder builder = new StringBuilder();
            for (String sJson : sJsons) {
                if (!sJson.equals(key)) {
                    builder.append(sJson).append(",");
                }
            }
            searchHistoryAdapter.delete(key);
            searchJson = builder.toString();
        }
        searchJson = key + "," + searchJson;
        // addStart shows the newest query at the top, matching the order of the string written to
        // the cache.
        searchHistoryAdapter.addStart(key);

        DataCacheUtils.saveSearchList(searchJson);
    }


    private void showHistory() {
        clHistoryAsv.setVisibility(View.VISIBLE);
        // Clearing the text fires afterTextChanged, which hides the clear icon again.
        if (!TextUtils.isEmpty(Utils.getETtxt(etSearchAsv))) {
            etSearchAsv.setText("");
        }
        dynamicListAdapter.clear();
    }

    private void hideHistory() {
        clHistoryAsv.setVisibility(View.GONE);
    }

    /**
     * The close icon brings back the history only when the box has text. The delete icon empties
     * the history in the adapter, in searchJson and in the cache together.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_asv:
                finish();
                break;
            case R.id.iv_close_asv:
                if (!TextUtils.isEmpty(Utils.getETtxt(etSearchAsv))) {
                    showHistory();
                }
                break;
            case R.id.iv_delete_asv:
                searchHistoryAdapter.clear();
                searchJson = "";
                searchNum = 0;
                DataCacheUtils.saveSearchList("");
                break;
        }
    }
}
