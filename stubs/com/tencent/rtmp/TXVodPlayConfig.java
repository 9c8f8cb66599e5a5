// Stand-in for the Tencent LiteAVSDK player (com.tencent.rtmp): the player's cache settings, which the stand-in
// player (it downloads nothing) has no use for.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int count) {
    }
}
