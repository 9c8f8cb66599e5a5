// Stand-in for Alipay's PayTask (com.alipay.sdk, not served by Maven Central): there is no payment service here, so
// every payment answers not paid: resultStatus "6001" (the user left the payment) with a memo saying why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The activity Alipay would show its pages over; the stand-in shows none. */
    public PayTask(Activity activity) {
    }

    /**
     * Pays the order described by orderInfo and answers Alipay's result map: resultStatus, result and memo.
     * The app calls it off the main thread, as Alipay requires; the stand-in answers at once.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Alipay's payV2 shows its own pages and waits for the user; this stub ignores orderInfo
        // and answers at once.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment is not available here");
        return result;
    }
}
