// Stand-in for Tencent UGCKit's call-state helper (com.tencent.qcloud.ugckit): hands the phone's call state
// (ringing, off the hook, idle) to one listener, through the platform's TelephonyManager.
package com.tencent.qcloud.ugckit.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class TelephonyUtil {
    private static final TelephonyUtil INSTANCE = new TelephonyUtil();
    private OnTelephoneListener listener;
    private PhoneStateListener phoneListener;

    public interface OnTelephoneListener {
        void onRinging();

        void onOffhook();

        void onIdle();
    }

    public static TelephonyUtil getInstance() {
        return INSTANCE;
    }

    public void setOnTelephoneListener(OnTelephoneListener listener) {
        this.listener = listener;
    }

    public void initPhoneListener() {
        if (phoneListener != null) return;
        phoneListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                if (listener == null) return;
                if (state == TelephonyManager.CALL_STATE_RINGING) listener.onRinging();
                else if (state == TelephonyManager.CALL_STATE_OFFHOOK) listener.onOffhook();
                else listener.onIdle();
            }
        };
        try {
            manager().listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            phoneListener = null; // no permission to read the call state: no calls are reported
        }
    }

    public void uninitPhoneListener() {
        if (phoneListener == null) return;
        manager().listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        phoneListener = null;
    }

    private static TelephonyManager manager() {
        return (TelephonyManager) ActivityThread.currentApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
