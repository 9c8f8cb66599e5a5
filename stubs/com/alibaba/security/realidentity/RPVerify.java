// Stand-in for Alibaba Cloud's real-person identity check SDK (com.alibaba.security.realidentity, not served by Maven
// Central). The check (face scan against the ID record) is a service that can't be had here, so every check answers
// "not verified" (AUDIT_NOT) on the main thread. Only a test's own call to answerNextCheck may set another answer,
// for the one next check.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {

    private static RPResult nextAnswer;

    /** For tests only: the answer of the next check (then back to "not verified"). */
    public static synchronized void answerNextCheck(RPResult answer) {
        nextAnswer = answer;
    }

    /** Starts the check of the verification the token names; the listener hears its end on the main thread. */
    public static void start(Context context, String verifyToken, RPEventListener listener) {
        // Unlike the real SDK, which opens its face-scan pages and asks the service, this stub
        // shows nothing: unless answerNextCheck set an answer, it reports AUDIT_NOT.
        RPResult result;
        synchronized (RPVerify.class) {
            result = nextAnswer;
            nextAnswer = null;
        }
        final String code;
        final String msg;
        if (verifyToken == null || verifyToken.isEmpty()) {
            result = RPResult.AUDIT_NOT;
            code = "-1";
            msg = "no verification token";
        } else if (result == null) {
            result = RPResult.AUDIT_NOT;
            code = "-10";
            msg = "identity check service not available: not verified";
        } else {
            code = result == RPResult.AUDIT_PASS ? "1" : "2";
            msg = result.name();
        }
        final RPResult answer = result;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(answer, code, msg));
    }
}
