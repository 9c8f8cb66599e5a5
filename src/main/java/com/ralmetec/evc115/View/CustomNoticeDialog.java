/*
 * Shows a centered notice whose text is supplied when it is displayed, and which ignores taps
 * outside it. The one-argument constructor sets the layout; showDialog then styles the window,
 * shows it, attaches click handling and fills in the text.
 */
package com.ralmetec.evc115.View;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetec.evc115.R;

public class CustomNoticeDialog extends Dialog implements View.OnClickListener {

    private Context context;

    /**
     * Only this constructor keeps the context and sets the notice layout. The other two only pass
     * their arguments to Dialog.
     */
    public CustomNoticeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.notice_layout);
        setCanceledOnTouchOutside(false);
    }

    public CustomNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomNoticeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void showDialog(String content) {

        Window window = this.getWindow();
        window.setWindowAnimations(R.style.style_dialog);
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        show();
        // setOnClickListener replaces any earlier listener, so calling showDialog again does not
        // stack handlers.
        findViewById(R.id.notice_delete).setOnClickListener(this);
        findViewById(R.id.notice_img).setOnClickListener(this);
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);
    }

    @Override
    public void onClick(View view) {
        // Only the close control acts: hide() keeps the dialog instance, so showDialog can show it
        // again with new text.
        switch (view.getId()) {
            case R.id.notice_delete:
                hide();
                break;
        }
    }
}
