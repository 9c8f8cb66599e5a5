/*
 * Fills in WebCentreActivity's two hooks: a fixed title and the page Constants.URL_RenWu names,
 * which the base class resolves through UrlUtils.server.
 */
package com.ralmetec.evc115.Activity;

import com.ralmetec.evc115.Utils.Constants;

/** The task centre, opened from the me tab. */
public class RenWuZhongXinActivity extends WebCentreActivity {

    @Override
    protected String title() {
        return "任务中心";
    }

    @Override
    protected String url() {
        return Constants.URL_RenWu;
    }
}
