/*
 * Null-tolerant view helpers for list screens: showing an empty-state view by adapter size,
 * setting a refresh spinner and reading trimmed EditText text.
 */
package com.alranor.alranor.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

public class ViewOperateUtils {

    /**
     *
     * 判断当前列表是否为空。空View可见
     * @param adapter 适配器
     * @param vNullHolder 空View
     */
    public static void checkAdapterIsNull(RecyclerView.Adapter adapter, View vNullHolder) {
        // A null adapter leaves the placeholder untouched. Otherwise vNullHolder must be non-null.
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                vNullHolder.setVisibility(View.VISIBLE);
            } else {
                vNullHolder.setVisibility(View.GONE);
            }
        }
    }

    public static void setRefreshing(SwipeRefreshLayout swipeRefreshLayout, boolean isRefreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }



    public static String getETtxt(EditText editText) {
        if (editText != null) {
            return editText.getText().toString().trim();
        }
        // A null field reads as empty text instead of throwing.
        return "";
    }



}
