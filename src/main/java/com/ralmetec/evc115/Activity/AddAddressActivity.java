/*
 * Gives WebCentreActivity only a title and the page address held in Constants.URL_PERSON_Addres;
 * everything else comes from that base class.
 */
package com.ralmetec.evc115.Activity;

import com.ralmetec.evc115.Utils.Constants;

/** 我的地址: the address page of the web site, opened from the profile. */
public class AddAddressActivity extends WebCentreActivity {

    @Override
    protected String title() {
        return "我的地址";
    }

    @Override
    protected String url() {
        return Constants.URL_PERSON_Addres;
    }
}
