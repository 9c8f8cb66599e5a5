// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (not served by Maven Central in that package): the 1.x name
// for the served 2.x styles, which the 2.x headers and footers take.
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {
    /**
     * Only Scale is defined, while 1.x's SpinnerStyle also has Translate, FixedBehind and other
     * styles.
     */
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle Scale =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale;

    private SpinnerStyle() {
    }
}
