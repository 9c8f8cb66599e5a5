/*
 * Gson target for envelopes that carry only code and msg; toLzyResponse copies them into an
 * EvcResponse whose data stays null.
 */
package com.ralmetec.evc115.http;

import java.io.Serializable;

public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;
    public int code;
    public String msg;

    public EvcResponse toLzyResponse() {
        EvcResponse lzyResponse = new EvcResponse();
        lzyResponse.code = this.code;
        lzyResponse.msg = this.msg;
        return lzyResponse;
    }
}
