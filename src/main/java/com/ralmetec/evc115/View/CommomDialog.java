/*
 * Builds a confirm dialog from a fixed layout and sends both of its buttons to one handler, which
 * tells the OnCloseListener whether confirm was tapped. onCreate reads the title only once, when
 * the content view is built, so setTitle has to be called before the dialog is first shown.
 */
package com.ralmetec.evc115.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.evc115.R;

/**
 * A confirm dialog: a title, the question, and cancel / confirm, each handed to the listener.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private final String content;
    private final OnCloseListener listener;
    private String title;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Taps outside do not dismiss it. The back key still can, since setCancelable is left as
        // is, and in that case the listener is not called.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog never dismisses itself, so the listener has to. With a null listener, both
        // buttons do nothing.
        if (listener != null) {
            // Any view other than submit (that is, cancel) reports confirm as false.
            listener.onClick(this, v.getId() == R.id.submit);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
