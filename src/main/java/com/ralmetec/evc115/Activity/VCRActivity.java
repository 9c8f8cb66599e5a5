/*
 * Shows the activity_vcr layout and nothing more, since the view, listener and data hooks are all
 * empty.
 */
package com.ralmetec.evc115.Activity;

import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.R;

public class VCRActivity extends BaseActivity {
    @Override
    protected int setthislayout() {
        return R.layout.activity_vcr;
    }

    @Override
    protected void initview() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
