// Stand-in for XTabLayout (com.androidkun:XTabLayout, not served by Maven Central): material's TabLayout does the
// work (setupWithViewPager and the rest) under the XTabLayout name that the app's fields and layouts use.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
