/*
 * Lets a pull-to-refresh layout hold horizontally swiping children by deciding per gesture who
 * gets the touch. The start point is stored on finger down. Each move then compares horizontal and
 * vertical travel against the touch slop. A mainly horizontal drag sets a flag that keeps the
 * layout from intercepting for the rest of that gesture. Other moves are left to the superclass,
 * and the flag is cleared on up or cancel.
 */
package com.alranor.alranor.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 解决SwipeRefreshLayout和ViewPager滑动冲突
 */


public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    /**
     * Minimum travel in pixels, taken from the platform's scaled touch slop, before a move can
     * count as horizontal.
     */
    private int mTouchSlop;
    // 记录ViewPager是否拖拽的标记
    private boolean mIsVpDragger;
    /**
     * Down position on X, paired with startY; both are reset on each ACTION_DOWN.
     */
    private float startX;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        //认为最小滑动距离
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // 已判定为ViewPager拖拽时不再判断滑动，否则表现出来的效果是：
                // 当用户滑动viewpager时，手指稍微上下滑动，SwipeRefreshLayout也会跟随拖动
                if (mIsVpDragger) {
                    return false;
                }
                // 获取当前手指位置
                float endY = ev.getY();
                float endX = ev.getX();
                // 获取X轴上的位移
                float distanceX = Math.abs(endX - startX);
                // 获取Y轴上的位移
                float distanceY = Math.abs(endY - startY);
                // 如果X轴位移大于Y轴位移，那么将事件交给ViewPager处理。
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    // For example, with a slop of 16 px, a move of 30 px across and 10 px down
                    // sets the flag, while 10 px across and 30 px down falls through to the
                    // superclass.
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 初始化标记
                mIsVpDragger = false;
                break;
        }
        // 如果Y轴位移大于X轴，事件交给SwipeRefreshLayout处理。
        return super.onInterceptTouchEvent(ev);

    }

}
