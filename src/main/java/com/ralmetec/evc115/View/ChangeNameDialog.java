/*
 * A themed dialog that fills its title and message views in onCreate and sends both buttons to one
 * listener, with confirm false for cancel and true for submit. Call setTitle before the dialog is
 * first shown, since onCreate is the only place the text is read.
 */
package com.ralmetec.evc115.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ralmetec.evc115.R;

/**
 * A confirm dialog with a title, a message and one field (R.id.content) the listener reads; the listener decides
 * whether it closes.
 */
public class ChangeNameDialog extends Dialog {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title;

    public ChangeNameDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * Overloads Dialog's setTitle: a String argument picks this version, which only stores the
     * text for onCreate and returns the dialog for chaining.
     */
    public ChangeNameDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_name);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(content);
        findViewById(R.id.cancel).setOnClickListener(v -> listener.onClick(this, false));
        findViewById(R.id.submit).setOnClickListener(v -> listener.onClick(this, true));
    }
}
