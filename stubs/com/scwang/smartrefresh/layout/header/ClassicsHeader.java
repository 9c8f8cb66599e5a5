// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (not served by Maven Central in that package): the served
// 2.x ClassicsHeader under the 1.x name.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    /**
     * There is no constructor that takes an AttributeSet, unlike the library's ClassicsHeader, so
     * this header can't be inflated from a layout file.
     */
    public ClassicsHeader(Context context) {
        super(context);
    }
}
