// Stand-in for the Tencent LiteAVSDK player (com.tencent.rtmp.ui): the surface a TXVodPlayer draws on. The stand-in
// player decodes nothing, so the surface stays black while it plays.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Rendering goes on with the player: nothing is kept here. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
