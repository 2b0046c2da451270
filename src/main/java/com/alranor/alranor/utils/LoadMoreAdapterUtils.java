/*
 * Drives page-by-page loading for an adapter shown inside a NestedScrollView. The constructor
 * installs a scroll listener; near the bottom it reports too few items, reports the end once page
 * passes totalPage, or advances page and asks the listener to load it while isAdd blocks further
 * requests. Callers set paging with setPage and hand each response to addDate, which appends after
 * a load-more and otherwise replaces the data.
 */
package com.alranor.alranor.utils;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;

import com.gjn.easytool.toaster.EasyToast;
import com.gjn.universaladapterlibrary.BaseRecyclerAdapter;

import java.util.List;

public class LoadMoreAdapterUtils {
    /**
     * 加载更多监听器
     */
    private  OnLoadMoreListener onLoadMoreListener;
    private NestedScrollView scrollView;
    private BaseRecyclerAdapter adapter;
    /**
     * 距离底部小于此值时回调
     */
    private int distanceBottom;
    /**
     * 小于多少不加载更多
     */
    private int minSize;
    private int page;
    private int totalPage;
    /**
     * 是否正在请求数据
     */
    private boolean isAdd;


    public LoadMoreAdapterUtils(NestedScrollView scrollView, BaseRecyclerAdapter adapter, OnLoadMoreListener onLoadMoreListener) {
        this.scrollView = scrollView;
        this.adapter = adapter;
        this.onLoadMoreListener = onLoadMoreListener;
        // Defaults: trigger within 10 px of the bottom, and only once the adapter holds at least
        // 20 items.
        distanceBottom=10;
        minSize=20;
        loadMoreListener();
    }

    /**
     * 分页请求监听
     */
    private void loadMoreListener(){
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The largest scrollY is child height minus viewport height; with a 2000 px child
                // in an 800 px view that is 1200, so with distanceBottom 10 this fires for every
                // scroll event from 1190 on.
                if (scrollY + distanceBottom >= v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // A list shorter than minSize is taken as already complete, so onNoLoadMore
                    // fires on each qualifying scroll event.
                    if (adapter.getItemCount() < minSize) {
                        if (onLoadMoreListener != null)
                            onLoadMoreListener.onNoLoadMore();
                    } else if (!isAdd) {
                        // page grows even when it passes totalPage: with page 3 of 3 it becomes 4
                        // and onEnd fires, and later scrolls keep raising it until setPage resets
                        // it. Without setPage both are 0, so the first bottom scroll ends at once.
                        page++;
                        if (page > totalPage) {
                            if (onLoadMoreListener != null)
                                onLoadMoreListener.onEnd();
                        } else {
                            // Set before the callback so scroll events during the request are
                            // ignored until addDate clears it.
                            isAdd = true;
                            if (onLoadMoreListener != null)
                                onLoadMoreListener.onLoading(page);
                        }
                    }
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setDistanceBottom(int distanceBottom) {
        this.distanceBottom = distanceBottom;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public void setPage(int page,int totalPage){
        this.page=page;
        this.totalPage=totalPage;
    }

    public int getPage() {
        return page;
    }

    /**
     * isAdd is true only after onLoading was triggered; any other list is treated as a fresh first
     * page.
     */
    public void addDate(List list){
        if(isAdd){
            isAdd=false;
            adapter.add(list);
        }else
            adapter.setData(list);
    }

    public void showLoading(Context context){
        EasyToast.show(context,"加载中...");
    }

    public void showEnd(Context context){
        EasyToast.show(context,"没有更多了！");
    }


    /**
     * Empty bodies let subclasses override only the callbacks they need.
     */
    public static abstract class OnLoadMoreListener{
        public  void onEnd(){
        };
        public  void onNoLoadMore(){
        };
        public void onLoading(int currentPage){
        };
    }
}
