// Stand-in for the UGC kit's recording screen (the device's camera and a native recorder, not to be had here):
// a plain screen that says so, with the recording limits it was opened with.
package com.tencent.liteav.demo.videorecord;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TCVideoRecordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText("录制视频 " + getIntent().getIntExtra("record_config_min_duration", 0) / 1000 + "-"
                + getIntent().getIntExtra("record_config_max_duration", 0) / 1000 + " 秒（此设备没有相机）");
        setContentView(text);
    }
}
