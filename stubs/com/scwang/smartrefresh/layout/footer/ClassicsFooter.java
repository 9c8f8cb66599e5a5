// Stand-in for SmartRefreshLayout 1.x's ClassicsFooter (not served by Maven Central in that package): the served
// 2.x ClassicsFooter under the 1.x name.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    /**
     * There is no constructor that takes an AttributeSet, unlike the library's ClassicsFooter, so
     * this footer can't be inflated from a layout file.
     */
    public ClassicsFooter(Context context) {
        super(context);
    }
}
