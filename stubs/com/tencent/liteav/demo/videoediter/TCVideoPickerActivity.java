// Stand-in for the UGC kit's video picker (the device's gallery, not to be had here): a plain screen that says so.
package com.tencent.liteav.demo.videoediter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TCVideoPickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("选择视频（此设备没有相册）");
        setContentView(text);
    }
}
