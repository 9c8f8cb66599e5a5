/*
 * Gives WebCentreActivity a title and the address in Constants.URL_JiaoYi; nothing else is set
 * here.
 */
package com.ralmetec.evc115.Activity;

import com.ralmetec.evc115.Utils.Constants;

/** The trade centre, opened from the me tab. */
public class JiaoYiZhongXinActivity extends WebCentreActivity {

    @Override
    protected String title() {
        return "交易中心";
    }

    @Override
    protected String url() {
        return Constants.URL_JiaoYi;
    }
}
