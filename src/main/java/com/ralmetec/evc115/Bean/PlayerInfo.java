/*
 * Groups one video player with its view, URL, start flag and the int values pos and reviewstatus,
 * so they can be handled together.
 */
package com.ralmetec.evc115.Bean;

import android.view.View;

import com.tencent.rtmp.TXVodPlayer;

public class PlayerInfo {
    public TXVodPlayer vodPlayer;   //视频的播放器
    public String playURL;          //视频的URL地址
    public boolean isBegin;         //是否开始播放
    public View playerView;         //视频的播放器视图
    public int pos;
    public int reviewstatus;
}
