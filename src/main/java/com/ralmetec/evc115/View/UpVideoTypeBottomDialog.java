/*
 * Bottom dialog offering two ways to publish a video: record a new one in TCVideoRecordActivity or
 * pick one in TCVideoPickerActivity. Both options first read the IsRZ value from SpUtil. While it
 * is "false", a CommomDialog prompt appears instead, and confirming it opens
 * ShiMingRenZhengActivity. The record option also requires a non-empty Constants.Token; otherwise
 * it opens LoginActivity and finishes the host activity. Window placement is set in onCreate,
 * before the click handlers are attached.
 */
package com.ralmetec.evc115.View;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tencent.liteav.demo.videoediter.TCVideoPickerActivity;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Activity.ShiMingRenZhengActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;

public class UpVideoTypeBottomDialog extends Dialog {

    /**
     * Host activity, used for the display metrics, the prompt dialog and every activity launch.
     */
    Activity activity;
    public SelectListener listener;
    private DownloadManager downloadManager;
    private long reference;
    private String Url;

    public UpVideoTypeBottomDialog(@NonNull Activity activity) {
        super(activity, R.style.msg_bottom_dialog);
        this.activity = activity;
    }

    public UpVideoTypeBottomDialog(@NonNull Activity context, String mUrl) {
        super(context, R.style.msg_bottom_dialog);
        this.activity = context;
        this.Url = mUrl;
    }

    public void setOnListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_up_video);

        setViewLocation();
        // Tapping outside dismisses this sheet.
        setCanceledOnTouchOutside(true);

        findViewById(R.id.ll_start_live).setOnClickListener(view1 -> {
            String isRZ = SpUtil.getString("IsRZ", "false");
            // Only the exact string "false" blocks the user, and a missing key also yields
            // "false". Any other stored value lets the tap continue.
            if (isRZ.equals("false")) {
                // Either button dismisses the prompt, but only confirm navigates. The return below
                // ends the tap without recording.
                new CommomDialog(activity, R.style.dialog, "只有实名认证才能发布视频，是否认证", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                        if (!confirm) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            activity.startActivity(new Intent(activity, ShiMingRenZhengActivity.class));
                        }

                    }
                }).setTitle("提示").show();
                return;
            }
            // This check runs after the flag test, so a user whose flag is "false" sees the prompt
            // before any login redirect. A null or empty token starts LoginActivity and finishes
            // the host activity.
            if (Constants.Token == null || Constants.Token.isEmpty()) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }
            // Both durations are in milliseconds: 5 * 1000 = 5000 ms minimum and 20 * 1000 = 20000
            // ms maximum. The other extras are passed to the recorder as given.
            Intent intent = new Intent(activity, TCVideoRecordActivity.class);
            intent.putExtra("record_config_min_duration", 5 * 1000);
            intent.putExtra("record_config_max_duration", 20 * 1000);
            intent.putExtra("record_config_aspect_ratio", 0);
            intent.putExtra("record_config_recommend_quality", 1);
            intent.putExtra("record_config_home_orientation", 1);
            intent.putExtra("record_config_touch_focus", true);
            intent.putExtra("record_config_go_editer", true);
            activity.startActivity(intent);
        });


        // Applies the same flag gate as the record option and then opens the picker directly.
        findViewById(R.id.ll_start_video).setOnClickListener(view1 -> {
            String isRZ = SpUtil.getString("IsRZ", "false");
            if (isRZ.equals("false")) {
                new CommomDialog(activity, R.style.dialog, "只有实名认证才能发布视频，是否认证", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                        if (!confirm) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            activity.startActivity(new Intent(activity, ShiMingRenZhengActivity.class));
                        }

                    }
                }).setTitle("提示").show();
                return;
            }
            Intent intent = new Intent(activity, TCVideoPickerActivity.class);
            activity.startActivity(intent);
        });
    }

    /**
     * Puts the screen height in pixels into lp.y, with x at 0, full width and wrap-content height,
     * then applies the attributes through onWindowAttributesChanged. For example, on a
     * 1920-pixel-tall screen lp.y becomes 1920.
     */
    private void setViewLocation() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int height = dm.heightPixels;

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; //设置X坐标
        lp.y = height; //设置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);

    }


    /**
     * Callback type stored in listener through setOnListener; it receives a url string.
     */
    public interface SelectListener {
        void resultActivity(String url);
    }
}
