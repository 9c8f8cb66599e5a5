/*
 * Shows centred toasts through one shared Toast object: the first call creates it with that call's
 * context and duration and sets centre gravity, and each later call only replaces its text and
 * shows it again. All six methods follow this same path and run only while isShow is true.
 */
package com.ralmetec.evc115.Utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 *EasyToast工具类
 */
public class EasyToast {

    /**
     * Toast 是否显示打开
     */
    public static final boolean isShow = true;

    /**
     * Shared by every method, and only its creation sets context and duration, so showLong called
     * after showShort still shows for the short time.
     */
    private static Toast toast;

    /**
     * 显示Toast,Toast.LENGTH_SHORT
     */
    public static void showShort(Context context, CharSequence text) {

        // isShow is a constant true, so this branch always runs as the class stands.
        if (isShow) {


            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {

                toast.setText(text);
            }

            toast.show();
        }
    }

    /**
     * 显示Toast,Toast.LENGTH_SHORT
     */
    public static void showShort(Context context, int resId) {

        if (isShow) {


            if (toast == null) {
                toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {

                // A resource id is turned into text by the toast's own context from its creation,
                // not the context passed to this call.
                toast.setText(resId);
            }

            toast.show();
        }
    }

    /**
     * 显示Toast,Toast.LENGTH_LONG
     */
    public static void showLong(Context context, CharSequence text) {

        if (isShow) {


            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {

                toast.setText(text);
            }

            toast.show();
        }
    }

    /**
     * 显示Toast,Toast.LENGTH_LONG
     */
    public static void showLong(Context context, int resId) {

        if (isShow) {


            if (toast == null) {
                toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {

                toast.setText(resId);
            }

            toast.show();
        }
    }

    /**
     * duration takes effect only when this call creates the shared toast; otherwise it is ignored.
     */
    public static void show( Context context, CharSequence text, int duration ) {

        if (isShow) {


            if (toast == null) {
                toast = Toast.makeText(context, text, duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {

                toast.setText(text);
            }

            toast.show();
        }
    }

    public static void show( Context context, int resId, int duration ) {

        if (isShow) {


            if (toast == null) {
                toast = Toast.makeText(context, resId, duration);
                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {

                toast.setText(resId);
            }

            toast.show();
        }
    }

}
