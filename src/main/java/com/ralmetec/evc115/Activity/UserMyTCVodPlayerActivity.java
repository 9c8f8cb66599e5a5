/*
 * Shows a vertically paged feed of short videos, one VOD player per page, with like, follow,
 * comment and tip actions sent to the backend through OkGo. The video list and start index come
 * from the launch Intent. MyPagerAdapter creates and starts a paused player for each page it
 * builds, and the page transformer makes the settled page's player current and resumes it.
 * onPageSelected rewinds and pauses the previous player and, near the end of the list, asks for
 * the next page of videos. A separate watch-time countdown, set up by GetTask, ticks on the shared
 * WeakHandler only while the activity is visible. When it reaches the target it reports the
 * viewing time.
 */
package com.ralmetec.evc115.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.badoo.mobile.util.WeakHandler;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.ralmetec.evc115.Adapter.CommitParentAdapter;
import com.ralmetec.evc115.Bean.BrowseVideoRecordBean;
import com.ralmetec.evc115.Bean.GetCommentRecordBean;
import com.ralmetec.evc115.Bean.GetFocusMemberBean;
import com.ralmetec.evc115.Bean.GetTaskBean;
import com.ralmetec.evc115.Bean.MyVideoListBean;
import com.ralmetec.evc115.Bean.PlayerInfo;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.UserInfoUtil;
import com.ralmetec.evc115.View.CircularProgressView;
import com.ralmetec.evc115.View.ProgressView;
import com.ralmetec.evc115.View.WenguoyiRecycleView;
import com.ralmetec.evc115.http.JsonCallback;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.fangx.haorefresh.LoadMoreListener;

/**
 * Registered as the listener for every page's player and for phone state, so events from all
 * players arrive here; code that touches the shared cover or reports results first checks that the
 * event's player is mTXVodPlayer.
 */
public class UserMyTCVodPlayerActivity extends Activity implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {

    private static final String TAG = "TCVodPlayerActivity";
    /**
     * Static, and replaced on every onCreate; the countdown runnable is posted on it, and onPause
     * removes that runnable from it.
     */
    public static WeakHandler mHandler;
    /**
     * Single-element array used as a mutable counter that the countdown runnable can change:
     * seconds counted so far, reset to 0 each time GetTask succeeds. Being static, it is shared by
     * every instance of this activity.
     */
    static final int[] Progress = {0};
    /**
     * Target number of seconds for the countdown, 150 until GetTask replaces it with the server's
     * value; BrowseVideoRecord also sends it as the Second parameter.
     */
    private static int LaveVideoCount = 150;
    private Runnable countdown; //观看计时，暂停时停下，恢复时继续
    /**
     * These three start bound to the activity layout, but transformPage rebinds mIvCover and
     * mTXCloudVideoView to the settled page and sets mTXVodPlayer to that page's player, which
     * stays null until the first transform.
     */
    private ImageView     mIvCover;
    private TXCloudVideoView mTXCloudVideoView;
    private TXVodPlayer     mTXVodPlayer;
    private TextView mTvBack;
    private TextView mEndRewardTV;
    private ImageButton mImgBtnFollowShot;

    private VerticalViewPager mVerticalViewPager;
    private CircularProgressView mProgressBar;
    private MyPagerAdapter    mPagerAdapter;
    private List<MyVideoListBean.DataBean.ListBean> mTCLiveInfoList;
    /**
     * Written by onPageSelected and read by transformPage to pick which PlayerInfo becomes
     * current.
     */
    private int mCurrentPosition;
    private int mInitTCLiveInfoPosition;
    /**
     * Last video page requested from the server; it starts from the Intent extra so load-more
     * continues after the pages the caller already loaded.
     */
    private int page = 1;
    private WenguoyiRecycleView recyclerViewCommit;
    /**
     * Most recently created comment adapter; each comment list also keeps its own adapter in its
     * view tag, which is what paging reads.
     */
    private CommitParentAdapter adapter;
    private LinearLayoutManager line;
    private RelativeLayout rl_time;
    /**
     * True between onResume and onPause; the countdown only reschedules itself while this is set.
     */
    private boolean show = false;
    /**
     * Set once the server's last video page has arrived, which stops load-more; pull-to-refresh
     * clears it.
     */
    boolean notMore = false;
    private SwipeRefreshLayout SwipeRefreshLayout;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        mHandler = new WeakHandler();
        // Order matters: the list must be read from the Intent before initViews sets the adapter,
        // whose getCount reads it, and initPlayerSDK can only select a page once the adapter is
        // attached.
        initDatas();
        initViews();
        initPlayerSDK();
        // The listener is set before the phone listener is started so the first state callback
        // already reaches onRinging, onOffhook or onIdle.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initDatas() {
        // Sent before the views are bound; its response handler uses mProgressBar and rl_time,
        // which initViews assigns later in this same onCreate.
        GetTask();
        Intent intent = getIntent();
        page = intent.getIntExtra("page", 1);
        // The caller must pass this list; the adapter and the page listener read its size with no
        // null check.
        mTCLiveInfoList = (List<MyVideoListBean.DataBean.ListBean>) intent.getSerializableExtra("txlive_info_list");
        // Falls back to the "position" extra, then to 0, when "txlive_info_position" is absent.
        mInitTCLiveInfoPosition = intent.getIntExtra("txlive_info_position", intent.getIntExtra("position", 0));
    }

    private void initViews() {
        rl_time = findViewById(R.id.rl_time);
        mProgressBar = findViewById(R.id.mProgressBar);
        mEndRewardTV = findViewById(R.id.mEndRewardTV);
        mTXCloudVideoView = findViewById(R.id.player_cloud_view);
        SwipeRefreshLayout = findViewById(R.id.SwipeRefreshLayout);
        SwipeRefreshLayout.setColorSchemeResources(R.color.text000, R.color.text000);
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging: the load-more stop is cleared and page 1 is requested
                // with isRefaush true, so the list is replaced rather than extended.
                notMore = false;
                page = 1;
                getHomeVideoList(true, page);
            }
        });
        mIvCover = findViewById(R.id.player_iv_cover);
        mTvBack = findViewById(R.id.player_tv_back);
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVerticalViewPager = findViewById(R.id.vertical_view_pager);
        // Keeps two pages on each side of the current one, so up to five pages, and five players,
        // can exist at the same time.
        mVerticalViewPager.setOffscreenPageLimit(2);
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + position);
            }

            @Override
            public void onPageSelected(int position) {
                // Pull-to-refresh is allowed only on the first video; on other pages a downward
                // swipe belongs to the pager and goes to the previous video.
                if (position == 0) {
                    SwipeRefreshLayout.setEnabled(true);
                } else {
                    SwipeRefreshLayout.setEnabled(false);
                }

                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                mCurrentPosition = position;
                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = "+mTXVodPlayer);
                // The outgoing player is rewound and paused so returning to it starts from the
                // beginning; the new page's player is resumed by transformPage, which also moves
                // mTXVodPlayer to it.
                if (mTXVodPlayer != null){
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
                // Prefetches when the second-to-last video is selected: with 10 videos, selecting
                // index 8 increments page and loads it. The test is exact equality, so it fires
                // only on that index.
                if (position == mTCLiveInfoList.size() - 2) {
                    if (!notMore) {
                        page++;
                        getHomeVideoList(false, page);
                    }
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                TXLog.d(TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                if (position != 0) return; // only act once the page is fully in place as the current page
                // Rebinds the shared cover and video view to this page so onPlayEvent hides the
                // cover of the video now on screen.
                mIvCover = page.findViewById(R.id.player_iv_cover);
                mTXCloudVideoView = page.findViewById(R.id.player_cloud_view);
                // Looks the player up by mCurrentPosition, not by the page view; the result is
                // null if no player is registered for that position, and then mTXVodPlayer stays
                // unchanged.
                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (playerInfo != null) {
                    // Players are created with autoplay off, so this resume is what starts
                    // playback of the visible video.
                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;
                }
            }
        });
        mPagerAdapter = new MyPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    private void initPlayerSDK() {
        // With an index of 0 the field default already matches; any other index moves the pager
        // there, which runs onPageSelected and then the transformer.
        mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    /**
     * Called on PLAY_EVT_PLAY_END to resume the current player after its video ends.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        show = true;
        // countdown stays null until GetTask succeeds; when set, it is posted again here so a
        // count paused by onPause continues from the same Progress value.
        if (countdown != null) {
            mHandler.post(countdown);
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }

        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        show = false;
        // Stops the pending tick; with show also false, the runnable would not reschedule anyway.
        mHandler.removeCallbacks(countdown);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }

        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }

        // Stops every page's player and empties the adapter's list; the current player is one of
        // them, and stopPlay below stops it once more before the reference is dropped.
        mPagerAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;
        // Unregisters the phone listener started in onCreate.
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int width = param.getInt(TXLiveConstants.EVT_PARAM1);
            int height = param.getInt(TXLiveConstants.EVT_PARAM2);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // Marks this player as having received a first frame; a later PLAY_EVT_PLAY_BEGIN
            // hides the cover only when this flag is set.
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null) {
                playerInfo.isBegin = true;
            }
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                // mIvCover points at the settled page's cover (set in transformPage), so only the
                // visible page's cover is hidden here.
                mIvCover.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Because autoplay is off, preloaded offscreen players stay paused once prepared; only
            // the current one is resumed.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            //视频播放开始，封面消失
            PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(player);
            if (playerInfo != null && playerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                LogReport.getInstance().reportVodPlayFail(event);
            }
            ToastUtil.toastShortMessage("event:" + event);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {

    }

    /**
     * Ringing and an active call both mute the current player; onIdle unmutes it. Players of other
     * pages are not touched.
     */
    @Override
    public void onRinging() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    /**
     * Builds one page per entry in mTCLiveInfoList; playerInfoList holds a PlayerInfo for each
     * live page, found by position or by player.
     */
    class MyPagerAdapter extends PagerAdapter {
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Creates a portrait, resolution-adjusted player whose events go to the activity, with a
         * cache under the app's external files dir capped at five items, and registers it by
         * position. If getExternalFilesDir returns null, no cache folder is set.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            TXCLog.d(TAG, "instantiatePlayerInfo " + position);
            PlayerInfo playerInfo = new PlayerInfo();
                TXVodPlayer vodPlayer = new TXVodPlayer(UserMyTCVodPlayerActivity.this);
                vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
                vodPlayer.setVodListener(UserMyTCVodPlayerActivity.this);
        /**
         * 配置 PlayerConfig
         **/
                TXVodPlayConfig config = new TXVodPlayConfig();
                File sdcardDir = UserMyTCVodPlayerActivity.this.getExternalFilesDir(null);

                if (sdcardDir != null) {
                    config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
                }
                config.setMaxCacheItems(5);
                vodPlayer.setConfig(config);
                // Autoplay is off so offscreen pages can load without playing; transformPage or
                // the prepared event resumes the current one.
                vodPlayer.setAutoPlay(false);
                MyVideoListBean.DataBean.ListBean tcLiveInfo = mTCLiveInfoList.get(position);
                playerInfo.playURL = tcLiveInfo.getVideoInfo().getVideoUrl();
                playerInfo.vodPlayer = vodPlayer;
                // Always 1 here, so instantiateItem always hides the review label and calls
                // startPlay.
                playerInfo.reviewstatus = 1;
                playerInfo.pos = position;
                playerInfoList.add(playerInfo);
            return playerInfo;
        }

        /**
         * Loops until no entry matches, so every PlayerInfo registered for the position is stopped
         * and removed, even if instantiateItem ran for it more than once before this.
         */
        protected void destroyPlayerInfo(int position) {
            PlayerInfo playerInfo = null;
            while ((playerInfo = findPlayerInfo(position)) != null) {
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
                TXCLog.d(TAG, "destroyPlayerInfo " + position);
            }
        }

        /**
         * Linear scan that returns the first entry with that position, or null when none is
         * registered.
         */
        public PlayerInfo findPlayerInfo(int position) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by reference, which is how onPlayEvent maps a callback's player back to its
         * page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * After this no player can be found by position or by player, so later events find nothing
         * to update.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        @Override
        public int getCount() {
            // Reads the shared list, so load-more appends to it and then calls
            // notifyDataSetChanged to extend the pager.
            return mTCLiveInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TXCLog.i(TAG, "MyPagerAdapter instantiateItem, position = " + position);
            View view = null;
            // The listeners below capture this bean and change its flags and counts, so follow,
            // like and comment-panel state survive when the page is rebuilt from the same bean.
            MyVideoListBean.DataBean.ListBean videoInfo = mTCLiveInfoList.get(position);
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content, null);
            view.setId(position);
            ImageView iv_gift = view.findViewById(R.id.iv_gift);
            iv_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the tip dialog for this video's OID.
                    showDialogReward(videoInfo.getVideoInfo().getOID());
                }
            });
            ImageView img_selete = view.findViewById(R.id.img_selete);
            // "1" means followed; getIsGZ is compared with equals on its result, so it must not be
            // null.
            if (videoInfo.getIsGZ().equals("1")){
                img_selete.setBackground(getResources().getDrawable(R.mipmap.ic_selected));
            }else {
                img_selete.setBackground(getResources().getDrawable(R.mipmap.icon_pay_attention));
            }
            img_selete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both directions send the same follow request; the icon and the stored flag
                    // flip at once, without waiting for the response.
                    if (videoInfo.getIsGZ().equals("1")){
                        GetFocusMember(videoInfo.getMOID());
                        img_selete.setBackground(getResources().getDrawable(R.mipmap.icon_pay_attention));
                        videoInfo.setIsGZ("0");
                    }else {
                        GetFocusMember(videoInfo.getMOID());
                        img_selete.setBackground(getResources().getDrawable(R.mipmap.ic_selected));
                        videoInfo.setIsGZ("1");
                    }
                }
            });
            ImageView iv_heart = view.findViewById(R.id.iv_heart);
            if (videoInfo.getIsLike().equals("1")) {
                iv_heart.setBackground(getResources().getDrawable(R.drawable.icon_news_like));
            } else {
                iv_heart.setBackground(getResources().getDrawable(R.drawable.icon_video_heart));
            }
            TextView tv_like = view.findViewById(R.id.tv_like);
            // Praise count is stored as a string; the like toggle parses it with Integer.parseInt,
            // which throws NumberFormatException if it is not numeric.
            tv_like.setText(videoInfo.getVideoInfo().getPraiseCount());
            iv_heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with count "12" and liked, a tap shows 11 and stores "11"; tapping
                    // again shows and stores "12". The request is sent alongside the local change.
                    if (videoInfo.getIsLike().equals("1")) {
                        iv_heart.setBackground(getResources().getDrawable(R.drawable.icon_video_heart));
                        DelLikeVideo(videoInfo.getVideoInfo().getOID());
                        videoInfo.setIsLike("0");
                        tv_like.setText("" + (Integer.parseInt(videoInfo.getVideoInfo().getPraiseCount()) - 1));
                        videoInfo.getVideoInfo().setPraiseCount("" + (Integer.parseInt(videoInfo.getVideoInfo().getPraiseCount()) - 1));
                    } else {
                        iv_heart.setBackground(getResources().getDrawable(R.drawable.icon_news_like));
                        LikeVideoRecord(videoInfo.getVideoInfo().getOID());
                        videoInfo.setIsLike("1");
                        tv_like.setText("" + (Integer.parseInt(videoInfo.getVideoInfo().getPraiseCount()) + 1));
                        videoInfo.getVideoInfo().setPraiseCount("" + (Integer.parseInt(videoInfo.getVideoInfo().getPraiseCount()) + 1));
                    }
                }
            });
            ImageView coverImageView = view.findViewById(R.id.player_iv_cover);
            // The cover image comes from the short video URL; the bg drawable shows if loading
            // fails.
            Glide.with(UserMyTCVodPlayerActivity.this)
                    .load(videoInfo.getVideoInfo().getShortVideoUrl())
                    .error(R.drawable.bg)
                    .into(coverImageView);

            RoundedImageView ivAvatar = view.findViewById(R.id.mHeadImg);
            // Values that are empty or already absolute http URLs are loaded as they are; other
            // values are treated as server-relative paths and get the server base prepended.
            if (TextUtils.isEmpty(videoInfo.getHeadIcon()) || videoInfo.getHeadIcon().startsWith("http")){ //没有头像时显示error的默认头像
                Glide.with(UserMyTCVodPlayerActivity.this)
                        .load(videoInfo.getHeadIcon())
                        .error(R.drawable.face)
                        .into(ivAvatar);
            }else {
                Glide.with(UserMyTCVodPlayerActivity.this)
                        .load("https://203.0.113.10/" + videoInfo.getHeadIcon())
                        .error(R.drawable.face)
                        .into(ivAvatar);
            }
            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens that member's video page, keyed by MOID.
                    Intent intent = new Intent(UserMyTCVodPlayerActivity.this, UserShortVideoActivity.class);
                    intent.putExtra("MOID", videoInfo.getMOID());
                    startActivity(intent);
                }
            });
            TextView tvName = view.findViewById(R.id.mVideoUserName);
            if (TextUtils.isEmpty(videoInfo.getNiName()) || "null".equals(videoInfo.getNiName())){
                tvName.setText(UserInfoUtil.getLimitString(videoInfo.getNiName(), 10));
            }else {
                tvName.setText(videoInfo.getNiName());
            }
            TextView tv_context = view.findViewById(R.id.tv_context);
            tv_context.setText(videoInfo.getVideoInfo().getTitle());
            TextView tv_commit = view.findViewById(R.id.tv_commit);
            tv_commit.setText(videoInfo.getVideoInfo().getCommentCount());
            ImageView iv_commit = view.findViewById(R.id.iv_commit);
            RelativeLayout commit = view.findViewById(R.id.commit);
            // recyclerViewCommit and line are overwritten by every page built, so they refer to
            // the last instantiated page; GetCommentRecord looks the list up again inside the
            // panel it is given.
            recyclerViewCommit = commit.findViewById(R.id.recyclerViewCommit);
            line = new LinearLayoutManager(UserMyTCVodPlayerActivity.this);
            line.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewCommit.setLayoutManager(line);
            recyclerViewCommit.setItemAnimator(new DefaultItemAnimator());
            ProgressView progressView = new ProgressView(UserMyTCVodPlayerActivity.this);
            progressView.setIndicatorId(7);
            progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
            recyclerViewCommit.setFootLoadingView(progressView);
            TextView textView = new TextView(UserMyTCVodPlayerActivity.this);
            textView.setText("-暂无更多-");
            recyclerViewCommit.setFootEndView(textView);
            TextView tv_send_comment = view.findViewById(R.id.tv_send_comment);
            EditText et_comment = view.findViewById(R.id.et_comment);
            // Load-more advances the comment page stored in this video's bean, then fetches that
            // page into this page's panel.
            recyclerViewCommit.setLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            videoInfo.getVideoInfo().setCommentPage(videoInfo.getVideoInfo().getCommentPage() + 1);
                            GetCommentRecord(commit, videoInfo.getVideoInfo().getOID(), videoInfo.getVideoInfo().getCommentPage(), et_comment);
                        }
                    }
            );
            tv_send_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A hint starting with the reply prefix sends a reply, using the parent id and
                    // receiver held in CommitParentAdapter's static fields; otherwise a top-level
                    // comment is sent with both left empty.
                    if (et_comment.getHint().toString().trim().startsWith("回复")){
                        VideoCommentRecord(videoInfo.getVideoInfo().getOID(), et_comment.getText().toString().trim(), CommitParentAdapter.parentOid, CommitParentAdapter.Receiver, commit, et_comment);
                    }else {
                        VideoCommentRecord(videoInfo.getVideoInfo().getOID(), et_comment.getText().toString().trim(), "", "", commit, et_comment);
                    }
                    // The box and hint are reset right away, before the server answers; the shown
                    // count is the bean's CommentCount plus one.
                    et_comment.setText("");
                    et_comment.setHint("发表评论");
                    tv_commit.setText(""+(Integer.parseInt(videoInfo.getVideoInfo().getCommentCount()) + 1));
                }
            });
            iv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the panel marks it open on the bean and always restarts comments at
                    // page 1.
                    commit.setVisibility(View.VISIBLE);
                    videoInfo.setCommit(true);
                    videoInfo.getVideoInfo().setCommentPage(1);
                    GetCommentRecord(commit, videoInfo.getVideoInfo().getOID(), videoInfo.getVideoInfo().getCommentPage(), et_comment);
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commit.setVisibility(View.VISIBLE);
                    videoInfo.setCommit(true);
                    videoInfo.getVideoInfo().setCommentPage(1);
                    GetCommentRecord(commit, videoInfo.getVideoInfo().getOID(), videoInfo.getVideoInfo().getCommentPage(), et_comment);
                }
            });
            TextView tx = view.findViewById(R.id.tx_video_review_status);
            tx.setVisibility(View.GONE);
            TXCloudVideoView playView = view.findViewById(R.id.player_cloud_view);
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playView;
            playerInfo.vodPlayer.setPlayerView(playView);

            ImageView img_push = view.findViewById(R.id.img_push);
            playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while the comment panel is open only closes it and leaves playback as
                    // it is.
                    if (videoInfo.isCommit()){
                        commit.setVisibility(View.GONE);
                        videoInfo.setCommit(false);
                        return;
                    }
                    // 播放器的单击事件，用于启动或者暂停播放器
                    if (videoInfo.isIsshow()) {
                        // isIsshow decides between pausing and resuming, and img_push is shown
                        // while paused; the flag is flipped after each tap.
                        playerInfo.vodPlayer.pause();
                        img_push.setVisibility(View.VISIBLE);
                    } else {
                        playerInfo.vodPlayer.resume();
                        img_push.setVisibility(View.GONE);
                    }
                    videoInfo.setIsshow(!videoInfo.isIsshow());
                }
            });
            // With reviewstatus always 1 the label stays hidden and the URL starts loading; with
            // autoplay off it waits for a resume.
            if (playerInfo.reviewstatus == 1) {
                tx.setVisibility(View.GONE);
                //根据URL开始播放
                playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            }
            // The view added to the container is also the returned key object, which is what
            // isViewFromObject compares.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            // The page's player is stopped and removed before its view leaves the container.
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }
    }

    /**
     * Requests one page of 10 videos; isRefaush true replaces the list and returns to the first
     * video, false appends.
     */
    public void getHomeVideoList(Boolean isRefaush, int page) {
        OkGo.<MyVideoListBean>get("https://203.0.113.10/QT/NewsF/MyVideoList").headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("status", "")
                .params("pageIndex", page)
                .params("pageSize", 10)
                .execute(new JsonCallback<MyVideoListBean>() {
                    @Override
                    public void onSuccess(Response<MyVideoListBean> response) {
                        super.onSuccess(response);
                        if (mPagerAdapter == null) {
                            mPagerAdapter = new MyPagerAdapter();
                            mVerticalViewPager.setAdapter(mPagerAdapter);
                        } else if (response.body().getData().getList() != null && response.body().getData().getList().size() != 0) {
                            if (isRefaush) {
                                Log.e("getHomeVideoList", "刷新");
                                SwipeRefreshLayout.setRefreshing(false);
                                mTCLiveInfoList.clear();
                                mTCLiveInfoList.addAll(response.body().getData().getList());
                                mVerticalViewPager.setAdapter(mPagerAdapter); //重新交给pager，已有的页也换成刷新后的视频
                                // After a refresh the pager always returns to the first video.
                                mVerticalViewPager.setCurrentItem(0);
                            } else {
                                Log.e("getHomeVideoList", "加载下一页");
                                mTCLiveInfoList.addAll(response.body().getData().getList());
                                mPagerAdapter.notifyDataSetChanged();
                            }
                        }
                        // Compares the requested page with totalPageCount: with 3 pages, receiving
                        // page 3 sets notMore, so onPageSelected stops requesting more. The test
                        // is exact equality.
                        if (page == response.body().getData().getTotalPageCount()) {
                            notMore = true;
                            Toast.makeText(UserMyTCVodPlayerActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<MyVideoListBean> response) {
                        super.onError(response);
                        // The refresh spinner is stopped on any failure.
                        SwipeRefreshLayout.setRefreshing(false);
                        if (!isRefaush) {
                            UserMyTCVodPlayerActivity.this.page--; //这一页没拿到，下次再请求它
                        }
                    }

                });
    }

    /**
     * Loads one page of five comments for a video into the given panel; the panel and EditText are
     * passed so responses land on the page that asked.
     */
    private void GetCommentRecord(RelativeLayout commit, String Oid, int page, EditText et_comment) {
        OkGo.<GetCommentRecordBean>get("https://203.0.113.10/QT/NewsF/GetCommentRecord")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("newsOid", Oid)
                .params("pageIndex", page)
                .params("pageSize", 5)
                .execute(new JsonCallback<GetCommentRecordBean>() {
                    @Override
                    public void onSuccess(Response<GetCommentRecordBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess() && response.body().getData().getList() != null) {
                            // Rebinds the field to this panel's list so requests from different
                            // pages each update their own list.
                            recyclerViewCommit = commit.findViewById(R.id.recyclerViewCommit);
                            commit.findViewById(R.id.tv_empty).setVisibility(View.GONE);
                            // The empty label is hidden first and shown again only when the
                            // returned page has no comments.
                            if (response.body().getData().getList().isEmpty()) {
                                commit.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                            }
                            if (recyclerViewCommit != null) {
                                recyclerViewCommit.setEnabled(true);
                                recyclerViewCommit.loadMoreComplete();
                                recyclerViewCommit.setCanloadMore(true);
                            }

                            // Page 1 builds a fresh adapter and stores it in the list's tag; later
                            // pages append through that tag, so they rely on a page-1 load having
                            // run on this list. VideoCommentRecord reloads from page 1 after a
                            // post.
                            if (page == 1) {
                                adapter = new CommitParentAdapter(R.layout.item_commit_parent, response.body().getData().getList(), et_comment);
                                recyclerViewCommit.setAdapter(adapter);
                                recyclerViewCommit.setTag(adapter); //每个视频的评论列表记住自己的adapter
                            } else {
                                ((CommitParentAdapter) recyclerViewCommit.getTag()).addData(response.body().getData().getList());
                            }
                            // Example: 12 comments at five per page give 3 pages; page 3 disables
                            // load-more and shows the end footer.
                            if (page == response.body().getData().getTotalPageCount()) {
                                Toast.makeText(UserMyTCVodPlayerActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                                recyclerViewCommit.setCanloadMore(false);
                                recyclerViewCommit.loadMoreEnd();
                            }
                        }else {
                            // A failed response or null list shows the empty label and stops
                            // paging.
                            commit.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                            recyclerViewCommit.setCanloadMore(false);
                            recyclerViewCommit.loadMoreEnd();
                        }
                    }

                });
    }

    /**
     * Sends the follow request for a member; the same call is used to follow and to unfollow, and
     * the server's message is shown on success.
     */
    private void GetFocusMember(String MemberOID) {
        OkGo.<GetFocusMemberBean>post("https://203.0.113.10/QT/NewsF/FocusMember")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("memberOid", MemberOID)
                .execute(new JsonCallback<GetFocusMemberBean>() {
                    @Override
                    public void onSuccess(Response<GetFocusMemberBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(UserMyTCVodPlayerActivity.this, response.body().getErrorMsg());
                        }
                    }

                });
    }

    /**
     * Records a like for the video; the icon and count were already changed by the click handler.
     */
    private void LikeVideoRecord(String newsOid) {
        OkGo.<GetFocusMemberBean>post("https://203.0.113.10/QT/NewsF/LikeVideoRecord")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("newsOid", newsOid)
                .execute(new JsonCallback<GetFocusMemberBean>() {
                    @Override
                    public void onSuccess(Response<GetFocusMemberBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(UserMyTCVodPlayerActivity.this, response.body().getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Removes the like for the video; the icon and count were already changed by the click
     * handler.
     */
    private void DelLikeVideo(String newsOid) {
        OkGo.<GetFocusMemberBean>post("https://203.0.113.10/QT/NewsF/DelLikeVideo")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("newsOid", newsOid)
                .execute(new JsonCallback<GetFocusMemberBean>() {
                    @Override
                    public void onSuccess(Response<GetFocusMemberBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(UserMyTCVodPlayerActivity.this, response.body().getErrorMsg());
                        }
                    }

                });
    }

    /**
     * Posts a comment or reply; on success the panel reloads from comment page 1 so the new entry
     * appears.
     */
    private void VideoCommentRecord(String  newsOid, String comment, String parentOid, String Receiver, RelativeLayout commit, EditText et_comment) {
        OkGo.<GetFocusMemberBean>post("https://203.0.113.10/QT/NewsF/VideoCommentRecord")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("newsOid", newsOid)
                .params("comment", comment)
                .params("parentOid", parentOid)
                .params("Receiver", Receiver)
                .execute(new JsonCallback<GetFocusMemberBean>() {
                    @Override
                    public void onSuccess(Response<GetFocusMemberBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(UserMyTCVodPlayerActivity.this, response.body().getErrorMsg());
                            GetCommentRecord(commit, newsOid, 1, et_comment);
                        }
                    }

                });
    }

    /**
     * Builds the tip dialog; it is kept in the alertDialog field so DSNews can dismiss it, and
     * each call replaces the field.
     */
    private void showDialogReward(String OID) {
        View view = LayoutInflater.from(UserMyTCVodPlayerActivity.this).inflate(R.layout.dialog_video_reward, null);
        alertDialog = new AlertDialog.Builder(UserMyTCVodPlayerActivity.this).setView(view).create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView cancle = view.findViewById(R.id.tv_cancle);
        TextView tv_reward_bt = view.findViewById(R.id.tv_reward_bt);
        TextView tv_reward_balance = view.findViewById(R.id.tv_reward_balance);
        EditText tv_reward_bt_et_num = view.findViewById(R.id.et_reward_num);
        tv_reward_bt.setOnClickListener((v -> {
            // An empty amount shows a prompt instead of sending; any other trimmed text is sent as
            // is.
            if (!TextUtils.isEmpty(tv_reward_bt_et_num.getText().toString().trim())){
                DSNews(OID, tv_reward_bt_et_num.getText().toString().trim(), tv_reward_balance);
            }else {
                EasyToast.showShort(UserMyTCVodPlayerActivity.this, "请输入打赏金额");
            }
        }));
        tv_reward_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        alertDialog.show();
    }

    /**
     * Sends a tip of Gold for the video OID and closes the dialog on success; on failure the
     * dialog stays open.
     */
    private void DSNews(String Oid, String Gold, TextView tv_reward_balance) {
        OkGo.<GetFocusMemberBean>post("https://203.0.113.10/QT/NewsF/DSNews").tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("OID", Oid)
                .params("Gold", Gold)
                .execute(new JsonCallback<GetFocusMemberBean>() {
                    @Override
                    public void onSuccess(Response<GetFocusMemberBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(UserMyTCVodPlayerActivity.this, "打赏成功");
                            alertDialog.dismiss();
                        }
                    }

                });
    }

    /**
     * Fetches the watch-time target, shows it on the progress bar, hides the timer row when it is
     * 0, and starts the countdown.
     */
    private void GetTask() {
        OkGo.<GetTaskBean>get("https://203.0.113.10/QT/InvestF/GetTask").tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<GetTaskBean>() {
                    @Override
                    public void onSuccess(Response<GetTaskBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            mProgressBar.setLaveVideoCount(response.body().getData().getInfo().getLaveVideoCount());
                            LaveVideoCount = response.body().getData().getInfo().getLaveVideoCount();
                            Progress[0] = 0;
                            if (LaveVideoCount == 0) {
                                rl_time.setVisibility(View.GONE);
                            } else {
                                rl_time.setVisibility(View.VISIBLE);
                            }
                            // Each run, while show is true and Progress is at most the target, it
                            // schedules itself one second later, draws the progress, increments
                            // and shows the remainder. With a target of 3, runs show 2, 1 and 0,
                            // and the third run reaches 3, hides the row and reports. While hidden
                            // it does not reschedule; onResume posts it again.
                            mHandler.post(countdown = new Runnable() {
                                @Override
                                public void run() {
                                    if (Progress[0] <= LaveVideoCount) {
                                        if (show) {
                                            mHandler.postDelayed(this, 1000);
                                            mProgressBar.setProgress(Progress[0], 0);
                                            Progress[0]++;
                                            mEndRewardTV.setText("" + (LaveVideoCount - Progress[0]));
                                        }
                                    }
                                    if (Progress[0] == LaveVideoCount) {
                                        rl_time.setVisibility(View.GONE);
                                        BrowseVideoRecord();
                                    }
                                }
                            });

                        }
                    }


                });
    }

    /**
     * 添加视频播放时间
     */
    private void BrowseVideoRecord() {
        // Reports the countdown target, in seconds, as the watched time and shows the server's
        // message on success.
        OkGo.<BrowseVideoRecordBean>post("https://203.0.113.10/QT/NewsF/BrowseVideoRecord").tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("Second", "" + LaveVideoCount)
                .execute(new JsonCallback<BrowseVideoRecordBean>() {
                    @Override
                    public void onSuccess(Response<BrowseVideoRecordBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(UserMyTCVodPlayerActivity.this, response.body().getErrorMsg());
                        }
                    }

                });
    }
}
