/*
 * Turns the raw Alipay result map into two non-null Strings that are read through their getters.
 */
package com.ralmetec.evc115.Bean;

import java.util.Map;

/**
 * Reads the map that Alipay's PayTask.payV2 answers: resultStatus ("9000" is paid) and result (what the payment
 * returned, to be checked by the server). A key missing from the map reads as "".
 */
public class PayResult {

    /**
     * The "" defaults mean neither getter returns null, so comparisons such as
     * "9000".equals(getResultStatus()) need no null check.
     */
    private String resultStatus = "";
    private String result = "";

    public PayResult(Map<String, String> rawResult) {
        // A null map keeps both defaults; for a map holding only resultStatus "9000", getResult()
        // returns "".
        if (rawResult == null) {
            return;
        }
        if (rawResult.get("resultStatus") != null) {
            resultStatus = rawResult.get("resultStatus");
        }
        if (rawResult.get("result") != null) {
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
