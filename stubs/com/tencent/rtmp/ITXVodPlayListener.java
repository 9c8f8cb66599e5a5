// Stand-in for the Tencent LiteAVSDK player (com.tencent.rtmp, not served by Maven Central): what the player tells
// its listener. Events and their parameters are those of TXLiveConstants.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
