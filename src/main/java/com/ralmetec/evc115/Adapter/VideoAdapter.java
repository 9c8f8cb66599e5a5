/*
 * Drives a feed of full-screen videos for PlayVideoActivity. Each bound row gets its own player,
 * which starts the row's video URL at once, loops it when it ends and moves a bottom progress bar.
 * mVodPlayer pairs every live player with the view it renders into, so rebinding a recycled row
 * first stops the player tied to that view and then builds a new one. The constructor copies the
 * initial items into the adapter's own list, and setDatas appends more. Taps on back, comment,
 * avatar and gift go to one listener with a type string and the bound position.
 */
package com.ralmetec.evc115.Adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralmetec.evc115.Activity.PlayVideoActivity;
import com.ralmetec.evc115.Bean.PlayerInfo;
import com.ralmetec.evc115.Bean.VideoListBean;
import com.ralmetec.evc115.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    /**
     * The adapter owns this list; the constructor copies items into it, so later changes to the
     * caller's list are not seen here.
     */
    private List<VideoListBean.DataBean.ListBean> mDatas = new ArrayList<>();
    private PlayVideoActivity mContext;
    public OnItemClickListener mOnItemClickListerer;
    /**
     * Holds one entry per currently bound holder; onBindViewHolder matches entries to holders by
     * the identity of the view.
     */
    private List<PlayerInfo> mVodPlayer = new ArrayList<>();


    public VideoAdapter(PlayVideoActivity playVideoActivity, List<VideoListBean.DataBean.ListBean> datas) {
        this.mDatas.addAll(datas);
        this.mContext = playVideoActivity;
    }

    public List<VideoListBean.DataBean.ListBean> getDatas() {
        return mDatas;

    }

    public void setOnItemClickListerer(OnItemClickListener listerer) {
        mOnItemClickListerer = listerer;
    }

    /**
     * Appends, so 10 more items added to 10 gives 20 rows. Every visible row is then rebound,
     * which replaces each of their players and restarts playback.
     */
    public void setDatas(ArrayList datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_play_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A new player is created on every bind, including a rebind of a recycled holder; the player
        // the holder had before is stopped and dropped first.
        for (Iterator<PlayerInfo> it = mVodPlayer.iterator(); it.hasNext(); ) {
            PlayerInfo old = it.next();
            // The same TXCloudVideoView object means the same holder. Iterator.remove lets the
            // list shrink while it is being walked.
            if (old.playerView == holder.videoPlayer) {
                old.vodPlayer.stopPlay(true);
                it.remove();
            }
        }
        final PlayerInfo playerInfo = instantiatePlayerInfo(position, holder);
        playerInfo.playerView = holder.videoPlayer;
        playerInfo.vodPlayer.setPlayerView(holder.videoPlayer);
        // Playback starts as soon as this is called, because autoplay was enabled when
        // instantiatePlayerInfo built the player.
        playerInfo.vodPlayer.startPlay(playerInfo.playURL);
        holder.ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListerer must be
                // called before any tap. The clicked view is passed in all three View slots.
                mOnItemClickListerer.onItemClick(position, "back", v, v, v);

            }
        });
        holder.iv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListerer.onItemClick(position, "commit", v, v, v);
            }
        });
        // The top bar gets a fixed value of 50 on every bind; only bottomBar tracks playback.
        holder.mProgressBar.setProgress(50);


        holder.mHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListerer.onItemClick(position, "userHeard", v, v, v);
            }
        });
        holder.iv_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListerer.onItemClick(position, "reward", v, v, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TXCloudVideoView videoPlayer;
        LinearLayout ll_back;
        ImageView iv_commit;
        ProgressBar mProgressBar;
        ProgressBar bottomBar;
        RoundedImageView mHeadImg;
        ImageView iv_gift;

        public ViewHolder(View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.videoPlayer);
            ll_back = itemView.findViewById(R.id.ll_back);
            iv_commit = itemView.findViewById(R.id.iv_commit);
            mProgressBar = itemView.findViewById(R.id.mProgressBar);
            bottomBar = itemView.findViewById(R.id.bottom_bar);
            mHeadImg = itemView.findViewById(R.id.mHeadImg);
            iv_gift = itemView.findViewById(R.id.iv_gift);

        }
    }

    /**
     * 为指定位置的视频创建并配置播放器
     */
    protected PlayerInfo instantiatePlayerInfo(int position, final ViewHolder holder) {
        // Builds a player for one row with portrait rendering scaled to the resolution, a listener
        // tied to this holder's bottom bar, a disk cache, autoplay and the row's video URL. The
        // result is registered in mVodPlayer before it is returned, so the caller must not add it
        // again.
        TXCLog.d("ltq", "instantiatePlayerInfo " + position);
        final PlayerInfo playerInfo = new PlayerInfo();
        // Every call appends to mVodPlayer; onBindViewHolder has dropped the holder's earlier
        // player, so the list keeps one player for each bound holder.
        final TXVodPlayer vodPlayer = new TXVodPlayer(mContext);
        vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        vodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(final TXVodPlayer txVodPlayer, int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
                    //播放器当前播放时间
                    int mCurrentPlayTime = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                    //长度
                    int mDuration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                    // Progress is a percentage, because max is one hundredth of the duration. A
                    // 20000 ms video gives max 200, and at 5000 ms progress is 5000 / 200 = 25.
                    // Durations under 100 ms make max 0, and that case is skipped to avoid
                    // dividing by zero.
                    int max = mDuration / 100;
                    if (max != 0) {
                        int progress = mCurrentPlayTime / max;
//                    如果progress不为0则进度条显示
                        if (progress != 0) {
                            // A zero result leaves the bar where it was, so early progress events
                            // do not pull the bar back.
                            holder.bottomBar.setProgress(progress);
                        }
                    }
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    Log.e("VideoAdapter", "开始播放");
                } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {

                    TXLog.e("VideoAdapter", "onPlayEvent, event I FRAME, player = 视频I帧到达，开始播放 ");
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
                    Log.e("VideoAdapter", "开始加载的回调");
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
                    Log.e("", "mTXVodPlayer=播放结束的回调");
                    //视频已播完，重新播放
                    vodPlayer.resume();
                    // Zeroing the bar keeps it in step with the restarted playback, so each row
                    // loops with a fresh bar.
                    holder.bottomBar.setProgress(0);
                } else if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
                    //视频宽高变化
                    int width = param.getInt(TXLiveConstants.EVT_PARAM1);
                    int height = param.getInt(TXLiveConstants.EVT_PARAM2);
                    // Frames wider than they are tall are turned 270 degrees, and equal or taller
                    // frames stay portrait. For example, 1920x1080 is rotated and 720x1280 is not.
                    if (width > height) {
//                横屏方向
                        txVodPlayer.setRenderRotation(270);
                    } else {
//                竖屏方向
                        txVodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                    }
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });

        TXVodPlayConfig vodPlayConfig = new TXVodPlayConfig();
        // The external files directory can be null when shared storage is unavailable; no cache
        // folder is configured then, but the limit of 5 cached items is still set.
        File sdcardDir = mContext.getExternalFilesDir(null);
        if (sdcardDir != null) {
            vodPlayConfig.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
        }
        vodPlayConfig.setMaxCacheItems(5);
        vodPlayer.setConfig(vodPlayConfig);
        vodPlayer.setAutoPlay(true);

        // Reads the full video URL of this row's item, so position must be within mDatas.
        playerInfo.playURL = mDatas.get(position).getVideoInfo().getVideoUrl();
        playerInfo.vodPlayer = vodPlayer;
        playerInfo.reviewstatus = 1;
        playerInfo.pos = position;
        mVodPlayer.add(playerInfo);

        return playerInfo;
    }

    public interface OnItemClickListener {
        /**
         * type is one of "back", "commit", "userHeard" or "reward", and all three View arguments
         * receive the clicked view.
         */
        void onItemClick(int pos, String type, View view, View view2, View view3);
    }
}
