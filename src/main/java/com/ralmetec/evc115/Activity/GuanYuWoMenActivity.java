/*
 * Gives WebCentreActivity a title and the address in Constants.URL_GetNewsDetail; everything else
 * comes from that base class.
 */
package com.ralmetec.evc115.Activity;

import com.ralmetec.evc115.Utils.Constants;

/**
 * @Description: 关于我们 (the page Constants.URL_GetNewsDetail names)
 */
public class GuanYuWoMenActivity extends WebCentreActivity {

    @Override
    protected String title() {
        return "关于我们";
    }

    @Override
    protected String url() {
        return Constants.URL_GetNewsDetail;
    }
}
