/*
 * Gives WebCentreActivity a title and an address made by appending recharge.html to
 * Constants.BASE_WEB; everything else comes from that base class.
 */
package com.ralmetec.evc115.Activity;

import com.ralmetec.evc115.Utils.Constants;

/** The recharge centre (no address in the code names it: a page of the same site), opened from the me tab. */
public class ChongZhiZXActivity extends WebCentreActivity {

    @Override
    protected String title() {
        return "充值中心";
    }

    @Override
    protected String url() {
        return Constants.BASE_WEB + "recharge.html";
    }
}
