package com.ralmetec.evc115.View;

import android.view.View;

/**
 * Callbacks for a paging view: the first page is ready, a page leaves view, or a page becomes the
 * current one.
 */
public interface OnViewPagerListener {

    /**
     * 初始化完成
     *
     * @param view 对应界面的 View
     */
    void onInitComplete(View view);

    /**
     * 释放的那个界面
     *
     * @param isNext   是否是下一个
     * @param position 位置
     * @param view     对应界面的 View
     */
    void onPageRelease(boolean isNext, int position, View view);

    /**
     * 对应界面 View
     *
     * @param position     位置
     * @param isBottom     时候停止底部
     * @param view         对应界面的 View
     */
    void onPageSelected(int position, boolean isBottom, View view);
}
