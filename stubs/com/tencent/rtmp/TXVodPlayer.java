// Stand-in for the Tencent LiteAVSDK video-on-demand player (com.tencent.rtmp; its native renderer is not served by
// Maven Central). It decodes and shows nothing, but keeps the player's time line on the main looper and reports it
// to its ITXVodPlayListener as the real one does: prepared, begin and first frame, progress every half second, end
// after DURATION_MS. With auto-play off it waits, prepared, for resume().
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    /** The length the stand-in gives every video, as it cannot read the real one. */
    public static final int DURATION_MS = 15000;
    static final int TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Runnable started = this::started;
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private String url;
    private boolean prepared;
    private boolean wanted;
    private boolean playing;
    private boolean firstFrame;
    private int positionMs;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    // Where and how the pictures and sound would go, and the cache: nothing is decoded, so nothing to keep.
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setMute(boolean mute) {
    }

    /** Loads the address; returns 0, or -1 when there is none. */
    public int startPlay(String playUrl) {
        stopPlay(false);
        url = playUrl;
        if (url == null || url.isEmpty()) {
            handler.post(() -> event(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle()));
            return -1;
        }
        wanted = autoPlay;
        handler.post(() -> {
            event(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
            prepared = true;
            event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            if (wanted) begin();
        });
        return 0;
    }

    public void resume() {
        if (url == null) return;
        wanted = true;
        if (prepared && !playing) begin();
    }

    public void pause() {
        wanted = false;
        playing = false;
        handler.removeCallbacks(started);
        handler.removeCallbacks(tick);
    }

    public void seek(float seconds) {
        positionMs = Math.max(0, Math.min(DURATION_MS, (int) (seconds * 1000)));
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        prepared = wanted = playing = firstFrame = false;
        positionMs = 0;
        return 0;
    }

    /** Playing starts now; the listener hears of it from the looper, as from the real player's thread. */
    private void begin() {
        if (positionMs >= DURATION_MS) positionMs = 0;
        playing = true;
        handler.post(started);
        handler.postDelayed(tick, TICK_MS);
    }

    private void started() {
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        if (!firstFrame) {
            firstFrame = true;
            event(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
        }
    }

    private void tick() {
        if (!playing) return;
        positionMs = Math.min(DURATION_MS, positionMs + TICK_MS);
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, DURATION_MS);
        event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        if (positionMs < DURATION_MS) {
            handler.postDelayed(tick, TICK_MS);
        } else {
            playing = false;
            event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        }
    }

    private void event(int event, Bundle param) {
        if (listener != null) listener.onPlayEvent(this, event, param);
    }
}
