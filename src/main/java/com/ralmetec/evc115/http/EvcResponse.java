/*
 * Gson target for the server's envelope: a numeric code, a message, a time string and a typed data
 * payload; toString prints all four for logging.
 */
package com.ralmetec.evc115.http;

import java.io.Serializable;

public class EvcResponse<T> implements Serializable {

    public int code;
    public String msg;
    private String time;
    public T data;

    @Override
    public String toString() {
        return "EvcResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", time='" + time + '\'' +
                ", data=" + data +
                '}';
    }
}
