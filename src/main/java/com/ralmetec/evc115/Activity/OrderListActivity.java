/*
 * Gives WebCentreActivity a title and the address in Constants.URL_Order; nothing else is set
 * here.
 */
package com.ralmetec.evc115.Activity;

import com.ralmetec.evc115.Utils.Constants;

/** The order list, opened from the me tab. */
public class OrderListActivity extends WebCentreActivity {

    @Override
    protected String title() {
        return "订单列表";
    }

    @Override
    protected String url() {
        return Constants.URL_Order;
    }
}
