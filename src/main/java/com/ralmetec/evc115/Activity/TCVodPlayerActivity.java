/*
 * Shows a vertically swiped feed of short videos in which every page owns its own TXVodPlayer,
 * with follow, like, comment and reward actions per video and a timed viewing reward. The adapter
 * creates a player and starts loading it whenever a page is instantiated, with autoplay off. Only
 * the page the pager settles on is resumed, through the page transformer or the prepared event,
 * while the page being left is rewound and paused. mTXVodPlayer, mIvCover and mTXCloudVideoView
 * always point at the settled page, and the lifecycle, phone-state and play-event handlers act on
 * them. Feed paging, comment lists and all actions go through OkGo requests whose callbacks update
 * the shared list and page views, and the countdown Runnable created after GetTask ticks once a
 * second only while the activity is shown.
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
import com.ralmetec.evc115.Bean.PlayerInfo;
import com.ralmetec.evc115.Bean.VideoListBean;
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
 * Every page's player reports to this activity as its listener, so play-event handlers must
 * compare the reporting player with mTXVodPlayer before touching the visible cover.
 */
public class TCVodPlayerActivity extends Activity implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {

    private static final String TAG = TCVodPlayerActivity.class.getSimpleName();

    private VerticalViewPager mVerticalViewPager;
    private MyPagerAdapter mPagerAdapter;
    /**
     * Video view of the settled page, replaced in transformPage; onResume, onPause and onDestroy
     * forward to whichever view it holds at that moment.
     */
    private TXCloudVideoView mTXCloudVideoView;
    private TXVodPlayer mTXVodPlayer;
    /**
     * The feed, handed over in the launching intent and later cleared or extended by
     * getHomeVideoList. The adapter's count and every page's data are read straight from this
     * list, so it must be non-null before the adapter is set.
     */
    private List<VideoListBean.DataBean.ListBean> mTCLiveInfoList;
    /**
     * Index of the page last reported by onPageSelected; the transformer uses it to find which
     * PlayerInfo to resume.
     */
    private int mCurrentPosition;
    private int mInitTCLiveInfoPosition;
    /**
     * Static and public, so it is shared by all instances. It runs the countdown ticks, and
     * onPause removes them.
     */
    public static WeakHandler mHandler;

    /**
     * Cover image of the settled page, replaced in transformPage and hidden once that page's
     * player delivers its first frame.
     */
    private ImageView mIvCover;
    private TextView mTvBack;

    private WenguoyiRecycleView recyclerViewCommit;
    private LinearLayoutManager line;

    private CommitParentAdapter adapter;//评论adapter
    /**
     * Index of the last feed page requested. It starts from the intent so paging continues after
     * the caller's pages, is reset to 1 on pull-to-refresh, and goes back down by one when a
     * load-more request fails.
     */
    private int page = 1;
    private AlertDialog dialog;

    private TextView mEndRewardTV;

    /**
     * Circular timer bar whose limit comes from the task response and whose value is set on every
     * countdown tick.
     */
    private CircularProgressView mProgressBar;
    private SwipeRefreshLayout SwipeRefreshLayout;
    /**
     * True between onResume and onPause; the countdown stops rescheduling itself while it is
     * false.
     */
    private boolean show = false;
    /**
     * Seconds watched so far, kept in a static one-element array so the anonymous Runnable can
     * change it; it is reset to 0 each time GetTask succeeds.
     */
    static final int[] Progress = {0};
    private RelativeLayout rl_time; //时间进度条
    /**
     * Seconds to watch before the reward request, replaced by the server value in GetTask; being
     * static, it carries over to the next instance.
     */
    private static int LaveVideoCount = 150; //剩余时间
    private Runnable countdown; //观看计时，暂停时停下，恢复时继续
    private ImageButton mImgBtnFollowShot;

    /**
     * -----------------------   生 命 周 期   ----------------------------
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // Must exist before initDatas runs, because the GetTask callback posts the countdown to
        // it.
        mHandler = new WeakHandler();

        // Order matters here. The list must be loaded before initViews sets the adapter, which
        // reads its size, and the adapter must exist before initPlayerSDK jumps to the start page.
        initDatas();
        initViews();
        initPlayerSDK();

        //添加监听来电监听
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        // Ringing, off-hook and idle states then arrive in onRinging, onOffhook and onIdle, which
        // mute or unmute the current player.
        TelephonyUtil.getInstance().initPhoneListener();

        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initDatas() {
        // Fires the task request first; its result arrives later on the main thread and creates
        // and posts the countdown.
        GetTask();
        Intent intent = getIntent();
        page = intent.getIntExtra("page", 1);

        mTCLiveInfoList = (List<VideoListBean.DataBean.ListBean>) intent.getSerializableExtra("txlive_info_list");
        // Falls back to the "position" extra, and then to 0, when "txlive_info_position" is
        // absent.
        mInitTCLiveInfoPosition = intent.getIntExtra("txlive_info_position", intent.getIntExtra("position", 0));
    }

    private void initViews() {
        rl_time = findViewById(R.id.rl_time);
        mProgressBar = findViewById(R.id.mProgressBar);
        mEndRewardTV = findViewById(R.id.mEndRewardTV);
        mTXCloudVideoView = findViewById(R.id.player_cloud_view);
        SwipeRefreshLayout = findViewById(R.id.SwipeRefreshLayout);
        // Pull-to-refresh reloads the first feed page and clears notMore so prefetching can start
        // again; the gesture is enabled only while the first video is selected.
        SwipeRefreshLayout.setColorSchemeResources(R.color.text000, R.color.text000);
        SwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // Keeps two pages on each side alive, so up to five pages, and therefore five players,
        // exist at once.
        mVerticalViewPager.setOffscreenPageLimit(2);  //设置缓存view的数量
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + position);
            }

            @Override
            public void onPageSelected(int position) {
                // The refresh gesture is allowed only on the first page, so a downward swipe
                // elsewhere moves to the previous video instead.
                if (position == 0) {
                    SwipeRefreshLayout.setEnabled(true);
                } else {
                    SwipeRefreshLayout.setEnabled(false);
                }
                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                mCurrentPosition = position;

                // 判断：如果来回滑动，则之后view的VodPlayer仍旧处于暂停中，需要重新resume才会adapter的transform里回调
                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // Rewinds and pauses the player of the page being left. mTXVodPlayer still refers
                // to that page here, because transformPage only replaces it once the new page
                // reaches offset 0.
                if (null != mTXVodPlayer) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }

                // Prefetch: selecting the second-to-last item requests the next page. For example,
                // with 5 videos loaded, selecting index 3 asks for page+1; notMore blocks this
                // after the last page.
                if (position == mTCLiveInfoList.size() - 2 && !notMore) {
                    page++;
                    getHomeVideoList(false, page);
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
                // 当position为0的时候代表view在视图中已经显示完毕，或者即将显示完毕，此时resume之前暂停的渲染及声音
                if (position != 0) {
                    return;
                }
                // 把当前view中的VideoPlayerView保存下来，并继续播放
                mIvCover = page.findViewById(R.id.player_iv_cover);
                mTXCloudVideoView = page.findViewById(R.id.player_cloud_view);
                // Looks the player up by mCurrentPosition rather than by the page view, so it
                // relies on onPageSelected having run first. If no PlayerInfo exists for that
                // position, mTXVodPlayer keeps its previous value.
                PlayerInfo playerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                if (null != playerInfo) {
                    playerInfo.vodPlayer.resume();
                    mTXVodPlayer = playerInfo.vodPlayer;
                }
            }
        });

        mPagerAdapter = new MyPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    private void initPlayerSDK() {
        // Selecting the start page instantiates it and its neighbours, which creates their players
        // and starts loading their URLs.
        mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    //播放结束后继续播放
    private void restartPlay() {
        // Called on PLAY_EVT_PLAY_END; it resumes mTXVodPlayer, not necessarily the player that
        // reported the end.
        if(null != mTXVodPlayer) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        show = true;
        // countdown stays null until GetTask succeeds; posting it here restarts ticking that
        // stopped while show was false.
        if (null != countdown) {
            mHandler.post(countdown);
        }
        if (null != mTXCloudVideoView) {
            mTXCloudVideoView.onResume();
        }
        if (null != mTXVodPlayer) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        show = false;
        // Removing the callbacks and clearing show together stop the countdown; Progress[0] keeps
        // its value, so watching time continues from there after resume.
        mHandler.removeCallbacks(countdown);
        if (null != mTXCloudVideoView) {
            mTXCloudVideoView.onPause();
        }
        if (null != mTXVodPlayer) {
            mTXVodPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mTXCloudVideoView) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        // The adapter stops and drops every page's player. stopPlay then stops mTXVodPlayer
        // directly, and the reference is cleared so later phone-state callbacks find nothing to
        // act on.
        mPagerAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;

        // Pairs with initPhoneListener in onCreate.
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    //停止点播播放
    protected void stopPlay(boolean clearLastFrame) {
        if (null != mTXVodPlayer) {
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
        } else if(event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            //收到首个视频帧，说明视频能播起来了
            PlayerInfo info = mPagerAdapter.findPlayerInfo(player);
            if (null != info) {
                info.isBegin = true;
            }
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Prepared events from off-screen players are ignored, so those players stay paused;
            // only the current page starts playing as soon as it is ready.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // The cover is removed on a begin event only if this player has already delivered its
            // first I-frame, so the cover stays over a page until real video frames exist.
            PlayerInfo info = mPagerAdapter.findPlayerInfo(player);
            if (null != info) {
                if (info.isBegin) {
                    mIvCover.setVisibility(View.GONE);
                    TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
                }
            }
        }else if(event < 0 ){
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                LogReport.getInstance().reportVodPlayFail(event);
            }
            ToastUtil.toastShortMessage("event:" + event);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
    }

    @Override
    public void onRinging() {
        // Ringing and off-hook both mute and idle unmutes, and only mTXVodPlayer is affected.
        if (mTXVodPlayer != null){
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null){
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onIdle() {
        if (mTXVodPlayer != null){
            mTXVodPlayer.setMute(false);
        }
    }


    /**
     * Binds one inflated view and one TXVodPlayer to each feed item. playerInfoList tracks the
     * live players by position, and destroyItem is what stops and releases them.
     */
    class MyPagerAdapter extends PagerAdapter {

        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        //由于第一次播放的是遮罩是从开始播放到第一帧输出，所以视频真实播放应该是根据PLAY_EVT_RCV_FIRST_I_FRAME回调
        //为了让第一次播放的遮罩能够被移除
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            TXCLog.d(TAG, "instantiatePlayerInfo " + pos);
            // Creates a fresh player every time a page is instantiated; it renders in portrait,
            // scales to the video resolution and reports its events to the activity.
            PlayerInfo playerInfo = new PlayerInfo();
            TXVodPlayer player = new TXVodPlayer(TCVodPlayerActivity.this);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            player.setVodListener(TCVodPlayerActivity.this);


            TXVodPlayConfig config = new TXVodPlayConfig();
            File sdcardDir = getExternalFilesDir(null);
            if (null != sdcardDir) {
                // Caches downloaded video under the app's external files directory when that
                // directory is available, keeping at most five items; without it, no cache folder
                // is set.
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
            }
            config.setMaxCacheItems(5);
            player.setConfig(config);
            player.setAutoPlay(false);  //此处需要设置为false，所有的播放器创建时，都没开始播放，所有有遮罩，而且只会在第一次时收到PLAY_EVT_RCV_FIRST_I_FRAME
            VideoListBean.DataBean.ListBean info = mTCLiveInfoList.get(pos);

            // pos ties this PlayerInfo to its pager position, which is how findPlayerInfo(int) and
            // destroyPlayerInfo locate it.
            playerInfo.playURL = info.getVideoInfo().getVideoUrl();
            playerInfo.vodPlayer = player;
            playerInfo.reviewstatus = 1;  // 1 默认为审核通过
            playerInfo.pos = pos;
            playerInfoList.add(playerInfo);
            return playerInfo;
        }

        protected void destroyPlayerInfo(int pos) {
            // Loops until no entry matches, so every entry with that position is stopped and
            // removed, not just the first one found.
            for (; ; ) {
                PlayerInfo info = findPlayerInfo(pos);
                if (info != null) {
                    info.vodPlayer.stopPlay(true);
                    playerInfoList.remove(info);
                    TXCLog.d(TAG, "destroyPlayerInfo " + pos);
                } else {
                    break;
                }
            }
        }

        /**
         * Linear search that returns the first match, or null when that position has no player.
         */
        public PlayerInfo findPlayerInfo(int pos) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo info = playerInfoList.get(i);
                if (info.pos == pos) {
                    return info;
                }
            }
            return null;
        }

        /**
         * Matches by reference; onPlayEvent uses it to map a reporting player back to its page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo info = playerInfoList.get(i);
                if (info.vodPlayer == player) {
                    return info;
                }
            }
            return null;
        }

        /**
         * Stops every player still held and then empties the list, so any later lookup returns
         * null.
         */
        public void onDestroy() {
            for (PlayerInfo info: playerInfoList) {
                info.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        @Override
        public int getCount() {
            return mTCLiveInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            TXCLog.i(TAG, "MyPagerAdapter instantiateItem, position = " + position);
            // info is captured by every listener below, so toggles change the shared list item and
            // still show when the page is built again.
            VideoListBean.DataBean.ListBean info = mTCLiveInfoList.get(position);
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content,null);

            itemView.setId(position);
            //打赏按钮
            ImageView iv_gift = itemView.findViewById(R.id.iv_gift);
             iv_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialogReward(info.getVideoInfo().getOID());
                }
            });

            //关注
            ImageView img_selete = itemView.findViewById(R.id.img_selete);

            // IsGZ is compared as a string, and "1" means followed; equals is called on it, so it
            // must not be null.
            if(info.getIsGZ().equals("1")){  //用户是否关注
                img_selete.setBackground(getResources().getDrawable(R.mipmap.ic_selected));
            }else {
                img_selete.setBackground(getResources().getDrawable(R.mipmap.icon_pay_attention));
            }

            img_selete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches send the same follow request with the member OID; only the
                    // icon and the local IsGZ flag differ.
                    if(info.getIsGZ().equals("1")){  //用户是否关注
                        GetFocusMember(info.getVideoInfo().getMemberOID());
                        img_selete.setBackground(getResources().getDrawable(R.mipmap.icon_pay_attention));
                        info.setIsGZ("0");
                    }else {
                        GetFocusMember(info.getVideoInfo().getMemberOID());
                        img_selete.setBackground(getResources().getDrawable(R.mipmap.ic_selected));
                        info.setIsGZ("1");
                    }
                }
            });

            //喜欢
            ImageView iv_heart= itemView.findViewById(R.id.iv_heart);
            // IsLike uses the same "1" convention as IsGZ and must be non-null as well.
            if(info.getIsLike().equals("1")){ //用户是否喜欢
                iv_heart.setBackground(getResources().getDrawable(R.drawable.icon_news_like));
            }else {
                iv_heart.setBackground(getResources().getDrawable(R.drawable.icon_video_heart));
            }

            TextView tv_like = itemView.findViewById(R.id.tv_like);
            tv_like.setText(info.getVideoInfo().getPraiseCount());

            iv_heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Updates the icon, sends the request and changes the local count together.
                    // PraiseCount is a string that is parsed, shifted by one and written back, so
                    // "12" becomes "11" on unlike and "13" on like; it must parse as an int.
                    if(info.getIsLike().equals("1")){ //用户是否喜欢
                        iv_heart.setBackground(getResources().getDrawable(R.drawable.icon_video_heart));
                        DelLikeVideo(info.getVideoInfo().getOID());
                        info.setIsLike("0");
                        tv_like.setText(""+(Integer.parseInt(info.getVideoInfo().getPraiseCount())-1));
                        info.getVideoInfo().setPraiseCount(""+(Integer.parseInt(info.getVideoInfo().getPraiseCount())-1));
                    }else {
                        iv_heart.setBackground(getResources().getDrawable(R.drawable.icon_news_like));
                        LikeVideoRecord(info.getVideoInfo().getOID());
                        info.setIsLike("1");
                        tv_like.setText(""+(Integer.parseInt(info.getVideoInfo().getPraiseCount())+1));
                        info.getVideoInfo().setPraiseCount(""+(Integer.parseInt(info.getVideoInfo().getPraiseCount())+1));
                    }
                }
            });

            ImageView coverImageView = itemView.findViewById(R.id.player_iv_cover);
            // The cover shows until the first frame arrives; if the load fails, R.drawable.bg is
            // shown instead.
            Glide.with(TCVodPlayerActivity.this).load(info.getVideoInfo().getShortVideoUrl()).error(R.drawable.bg).into(coverImageView);

            RoundedImageView ivAvatar = itemView.findViewById(R.id.mHeadImg);
            // Empty or absolute avatar values are loaded as they are, and an empty one ends on the
            // error drawable; any other value is treated as a relative path and joined to a fixed
            // server prefix.
            if (TextUtils.isEmpty(info.getHeadIcon()) || info.getHeadIcon().startsWith("http")) { //没有头像时显示error的默认头像
                Glide.with(TCVodPlayerActivity.this).load(info.getHeadIcon()).error(R.drawable.face).into(ivAvatar);
            } else {
                Glide.with(TCVodPlayerActivity.this).load("https://203.0.113.10/" + info.getHeadIcon()).error(R.drawable.face).into(ivAvatar);
            }

            ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens UserShortVideoActivity with the uploader's MOID.
                    startActivity(new Intent(TCVodPlayerActivity.this, UserShortVideoActivity.class).putExtra("MOID", info.getMOID()));
                }
            });
            TextView tvName = itemView.findViewById(R.id.mVideoUserName);
            if (TextUtils.isEmpty(info.getNiName()) || "null".equals(info.getNiName())) {
                tvName.setText(UserInfoUtil.getLimitString(info.getNiName(), 10));
            } else {
                tvName.setText(info.getNiName());
            }

            TextView tv_context = itemView.findViewById(R.id.tv_context);
            tv_context.setText(info.getVideoInfo().getTitle());

            TextView tv_commit = itemView.findViewById(R.id.tv_commit);
            tv_commit.setText(info.getVideoInfo().getCommentCount());

            //点击评论
            ImageView iv_commit = itemView.findViewById(R.id.iv_commit);

            RelativeLayout commit = itemView.findViewById(R.id.commit);
            // recyclerViewCommit is reassigned for every instantiated page, so it ends up pointing
            // at the most recently created page; GetCommentRecord looks the list up again from the
            // commit view to reach the right one.
            recyclerViewCommit = commit.findViewById(R.id.recyclerViewCommit);

            // Each page gets its own vertical layout manager; the line field only keeps the latest
            // one.
            line = new LinearLayoutManager(TCVodPlayerActivity.this);
            line.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewCommit.setLayoutManager(line);
            recyclerViewCommit.setItemAnimator(new DefaultItemAnimator());
            // Footer views shown while more comments are loading and after the last comment page.
            ProgressView progressView = new ProgressView(TCVodPlayerActivity.this);
            progressView.setIndicatorId(7);
            progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));
            recyclerViewCommit.setFootLoadingView(progressView);
            TextView textView = new TextView(TCVodPlayerActivity.this);
            textView.setText("-暂无更多-");
            recyclerViewCommit.setFootEndView(textView);

            TextView tv_send_comment = itemView.findViewById(R.id.tv_send_comment);
            EditText et_comment = itemView.findViewById(R.id.et_comment);

            recyclerViewCommit.setLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Comment paging is stored on the video item, so each video pages
                    // independently; the next page number is saved before the request is sent.
                    info.getVideoInfo().setCommentPage(info.getVideoInfo().getCommentPage() + 1);
                    GetCommentRecord(commit, info.getVideoInfo().getOID(), info.getVideoInfo().getCommentPage(), et_comment);
                }
            });

            tv_send_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The hint is the only sign of reply mode. A hint starting with 回复 sends the
                    // parent comment and receiver from CommitParentAdapter's static fields; any
                    // other hint sends a top-level comment with empty values.
                    if (et_comment.getHint().toString().trim().startsWith("回复")) {
                        VideoCommentRecord(info.getVideoInfo().getOID(), et_comment.getText().toString().trim(), CommitParentAdapter.parentOid, CommitParentAdapter.Receiver, commit, et_comment);
                    } else {
                        VideoCommentRecord(info.getVideoInfo().getOID(), et_comment.getText().toString().trim(), "", "", commit, et_comment);
                    }
                    // Input and hint are reset right away, before the request finishes. The shown
                    // count becomes CommentCount+1, so "4" shows "5".
                    et_comment.setText("");
                    et_comment.setHint("发表评论");
                    tv_commit.setText("" + (Integer.parseInt(info.getVideoInfo().getCommentCount()) + 1));
                }
            });
            iv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the panel sets isCommit, so a tap on the video closes the panel
                    // instead of pausing; it also restarts comment paging at page 1.
                    commit.setVisibility(View.VISIBLE);
                    info.setCommit(true);
                    info.getVideoInfo().setCommentPage(1);
                    GetCommentRecord(commit, info.getVideoInfo().getOID(), info.getVideoInfo().getCommentPage(), et_comment);
                }
            });

            // Tapping the count does the same as tapping the comment icon.
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commit.setVisibility(View.VISIBLE);
                    info.setCommit(true);
                    info.getVideoInfo().setCommentPage(1);
                    GetCommentRecord(commit, info.getVideoInfo().getOID(), info.getVideoInfo().getCommentPage(), et_comment);
                }
            });

            TextView reviewstatus = itemView.findViewById(R.id.tx_video_review_status);
            reviewstatus.setVisibility(View.GONE);//审核未通过屏蔽就该控件去掉

            //把playview传递给player对应的info
            TXCloudVideoView playView = itemView.findViewById(R.id.player_cloud_view);
            // Creates this page's player and binds it to the page's video view before startPlay is
            // called.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playView;
            playerInfo.vodPlayer.setPlayerView(playView);

            ImageView img_push = itemView.findViewById(R.id.img_push);
            //评论区打开时先关闭评论区，否则切换播放/暂停
            playView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order of a tap: an open comment panel is closed first, and the tap ends
                    // there.
                    if (info.isCommit()) {
                        commit.setVisibility(View.GONE);
                        info.setCommit(false);
                        return;
                    }

                    // isIsshow true means playing, so the tap pauses and shows img_push; otherwise
                    // it resumes and hides img_push, and then the flag is flipped.
                    if (info.isIsshow()) {
                        playerInfo.vodPlayer.pause();
                        img_push.setVisibility(View.VISIBLE);
                    } else {
                        playerInfo.vodPlayer.resume();
                        img_push.setVisibility(View.GONE);
                    }
                    info.setIsshow(!info.isIsshow());
                }
            });

            // reviewstatus is always 1 from instantiatePlayerInfo, so every instantiated page
            // starts loading its URL. With autoplay off, it stays paused until the prepared event
            // or transformPage resumes the current page.
            if (playerInfo.reviewstatus == 1) {
              playerInfo.vodPlayer.startPlay(playerInfo.playURL);
            } else if (playerInfo.reviewstatus == 0) {

            } else {

            }

            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            // Stops and drops the page's player before removing its view, so pages beyond the
            // offscreen limit keep no player.
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }
    }

    /**
     * isRefaush chooses between replacing the feed and appending the next page. The page parameter
     * shadows the field, so the error path writes the field explicitly.
     */
    public void getHomeVideoList(final Boolean isRefaush, final int page) {
        // Asks for five videos per page, filtered by the TypeOID extra of the launching intent.
        OkGo.<VideoListBean>get("https://203.0.113.10/QT/NewsF/VideolList")
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("TypeOID", getIntent().getStringExtra("TypeOID"))
                .params("pageIndex", page)
                .params("pageSize", 5 )
                .execute(new JsonCallback<VideoListBean>() {
                    @Override
                    public void onSuccess(Response<VideoListBean> response) {
                        super.onSuccess(response);

                        // mPagerAdapter is assigned in initViews, so normally the else branch
                        // runs; a null or empty list changes nothing.
                        if (mPagerAdapter == null) {
                            mPagerAdapter = new MyPagerAdapter();
                            mVerticalViewPager.setAdapter(mPagerAdapter);
                        } else {
                            if (response.body().getData().getList() != null && response.body().getData().getList().size() != 0) {
                                if (isRefaush) {
                                    Log.e("getHomeVideoList", "刷新");
                                    SwipeRefreshLayout.setRefreshing(false);
                                    // A refresh stops the spinner and replaces the list contents
                                    // in place, so the adapter, which reads the same list object,
                                    // sees the new videos.
                                    mTCLiveInfoList.clear();
                                    mTCLiveInfoList.addAll(response.body().getData().getList());
                                    mVerticalViewPager.setAdapter(mPagerAdapter); //重新交给pager，已有的页也换成刷新后的视频
                                    mVerticalViewPager.setCurrentItem(0);
                                } else {
                                    Log.e("getHomeVideoList", "加载下一页");
                                    mTCLiveInfoList.addAll(response.body().getData().getList());
                                    // Appending only needs notifyDataSetChanged, because getCount
                                    // reads the grown list.
                                    mPagerAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // Runs after both branches: when the requested page equals the server's
                        // total, for example page 3 of 3, notMore stops further prefetching and a
                        // toast says there is no more.
                        if (page == response.body().getData().getTotalPageCount()) {
                            notMore = true;
                            Toast.makeText(TCVodPlayerActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<VideoListBean> response) {
                        super.onError(response);
                        // A failed refresh only stops the spinner.
                        SwipeRefreshLayout.setRefreshing(false);
                        if (!isRefaush) {
                            TCVodPlayerActivity.this.page--; //这一页没拿到，下次再请求它
                        }
                    }
                });
    }

    /**
     * 获取留言列表
     */
    private void GetCommentRecord(final RelativeLayout commit, String Oid, final int page,
                                  EditText editText) {
        // Fetches comments five at a time for the video's OID; page 1 replaces the list's adapter,
        // and later pages append to it.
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
                            // Looks the list up again inside this video's panel, since the field
                            // may point at another page by now.
                            recyclerViewCommit = commit.findViewById(R.id.recyclerViewCommit);
                            commit.findViewById(R.id.tv_empty).setVisibility(View.GONE);
                            // The empty text appears when the server returns an empty list;
                            // load-more is re-armed here, before the last-page check below can
                            // turn it off again.
                            if (response.body().getData().getList().isEmpty()) {
                                commit.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                            }
                            if (recyclerViewCommit != null) {
                                recyclerViewCommit.setEnabled(true);
                                recyclerViewCommit.loadMoreComplete();
                                recyclerViewCommit.setCanloadMore(true);
                            }
                            if (page == 1) {
                                adapter = new CommitParentAdapter(R.layout.item_commit_parent, response.body().getData().getList(), editText);
                                recyclerViewCommit.setAdapter(adapter);
                                recyclerViewCommit.setTag(adapter); //每个视频的评论列表记住自己的adapter
                            } else {
                                ((CommitParentAdapter) recyclerViewCommit.getTag()).addData(response.body().getData().getList());
                            }

                            // On the last page, for example page 2 of 2, loading more is disabled
                            // and the end footer is shown.
                            if (page == response.body().getData().getTotalPageCount()) {
                                Toast.makeText(TCVodPlayerActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                                recyclerViewCommit.setCanloadMore(false);
                                recyclerViewCommit.loadMoreEnd();
                            }
                        } else {
                            // A false success flag or a null list shows the empty text and stops
                            // loading more, acting on the list field.
                            commit.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                            recyclerViewCommit.setCanloadMore(false);
                            recyclerViewCommit.loadMoreEnd();
                        }
                    }
                });
    }

    /**
     * 关注用户
     */
    private void GetFocusMember(String MemberOID) {
        // The same request is sent whether following or unfollowing; on success, a toast shows the
        // server's message.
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
                            EasyToast.showShort(TCVodPlayerActivity.this, response.body().getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 点赞
     */
    private void LikeVideoRecord(String newsOid) {
        // The icon and count were already changed locally before this call; only success shows a
        // toast, and a failure leaves the local state as it is.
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
                            EasyToast.showShort(TCVodPlayerActivity.this, response.body().getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 取消点赞
     */
    private void DelLikeVideo(String newsOid) {
        // Counterpart of LikeVideoRecord that removes the like; the same toast-on-success rule
        // applies.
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
                            EasyToast.showShort(TCVodPlayerActivity.this, response.body().getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 添加留言
     */
    private void VideoCommentRecord(String newsOid, String comment, String parentOid, String Receiver,
                                    final RelativeLayout commit, final EditText editText) {
        // On success, reloads page 1 of that video's comments into the same panel, so the new
        // comment appears.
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
                            EasyToast.showShort(TCVodPlayerActivity.this, response.body().getErrorMsg());
                            GetCommentRecord(commit, newsOid, 1, editText);
                        }
                    }
                });
    }

    /**
     * 打赏的dialog
     */
    private void showDialogReward(String OID) {
        // The dialog is kept in a field so that DSNews can dismiss it after a successful reward.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_video_reward, null);
        dialog = new AlertDialog.Builder(this)
                .setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        TextView cancle = view.findViewById(R.id.tv_cancle);
        TextView rewardBt = view.findViewById(R.id.tv_reward_bt);
        TextView rewardBalance = view.findViewById(R.id.tv_reward_balance);
        EditText rewardBtEtNum = view.findViewById(R.id.et_reward_num);

        rewardBt.setOnClickListener(v -> {
            // An empty amount only shows a prompt; otherwise the trimmed text is sent as the Gold
            // value as it stands.
            if (TextUtils.isEmpty(rewardBtEtNum.getText().toString().trim())) {
                EasyToast.showShort(TCVodPlayerActivity.this, "请输入打赏金额");
            } else {
                DSNews(OID, rewardBtEtNum.getText().toString().trim(), rewardBalance);
            }
        });

        rewardBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        dialog.show();
    }

    /**
     * Sends the video OID and the amount. Success shows a toast and closes the dialog; on failure
     * the dialog stays open for another try.
     */
    private void DSNews(String Oid, String Gold,final TextView rewardBalance) {
        OkGo.<GetFocusMemberBean>post("https://203.0.113.10/QT/NewsF/DSNews")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("OID", Oid)
                .params("Gold", Gold)
                .execute(new JsonCallback<GetFocusMemberBean>() {
                    @Override
                    public void onSuccess(Response<GetFocusMemberBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(TCVodPlayerActivity.this, "打赏成功");
                            dialog.dismiss();

                        }
                    }
                });
    }

    /**
     * Set once the last feed page has loaded and cleared by pull-to-refresh; it blocks the
     * prefetch in onPageSelected.
     */
    boolean notMore = false;

    /**
     * Fetches the remaining watch seconds and starts the countdown. The countdown is posted right
     * away but only ticks while show is true, and onResume posts it again after a pause.
     */
    private void GetTask() {
        OkGo.<GetTaskBean>get("https://203.0.113.10/QT/InvestF/GetTask")
                .tag(this)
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

                            // When no seconds remain, the timer bar is hidden.
                            if (LaveVideoCount == 0) {
                                rl_time.setVisibility(View.GONE);
                            } else {
                                rl_time.setVisibility(View.VISIBLE);
                            }
                            mHandler.post(countdown = new Runnable() {
                                public void run() {
                                    // Each tick reschedules itself first, then shows the elapsed
                                    // seconds and the remaining count; for example, with 30
                                    // seconds left, the third tick sets Progress to 3 and shows
                                    // 27.
                                    if (Progress[0] <= LaveVideoCount && show ) {
                                        mHandler.postDelayed(this, 1000);
                                        mProgressBar.setProgress(Progress[0],0);
                                        Progress[0] += 1;
                                        mEndRewardTV.setText(""+(LaveVideoCount- Progress[0]));
                                    }

                                    // The tick that makes Progress equal LaveVideoCount hides the
                                    // bar and reports the viewing time, for example the 30th tick
                                    // for 30 seconds; later ticks no longer match.
                                    if(Progress[0] == LaveVideoCount){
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
     * Reports LaveVideoCount as the watched seconds; on success, the server's message is shown as
     * a toast.
     */
    private void BrowseVideoRecord() {
        OkGo.<BrowseVideoRecordBean>post("https://203.0.113.10/QT/NewsF/BrowseVideoRecord")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .params("Second", ""+LaveVideoCount)
                .execute(new JsonCallback<BrowseVideoRecordBean>() {
                    @Override
                    public void onSuccess(Response<BrowseVideoRecordBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {
                           EasyToast.showShort(TCVodPlayerActivity.this, response.body().getErrorMsg());
                        }
                    }
                });
    }

}
