/*
 * Shows a vertically paged list of short videos fetched 20 at a time from a remote list endpoint,
 * plus a keyboard-aware input bar and a reward dialog. initview colours the status bar, builds the
 * pager and its load-more footers, requests the first page and registers the soft-keyboard
 * listener. Each successful response either creates the VideoAdapter (page 1) or passes the new
 * items to the existing adapter and scrolls on. pageNumber is the shared cursor: load-more
 * increments it, and empty or failed loads step it back. positionClick holds the page the pager
 * last reported as selected.
 */
package com.ralmetec.evc115.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.CommitParentAdapter;
import com.ralmetec.evc115.Adapter.VideoAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.ItemVideoBean;
import com.ralmetec.evc115.Bean.VideoListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.View.OnViewPagerListener;
import com.ralmetec.evc115.View.PagerLayoutManager;
import com.ralmetec.evc115.View.ProgressView;
import com.ralmetec.evc115.View.SoftKeyBoardListener;
import com.ralmetec.evc115.View.WenguoyiRecycleView;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.ArrayList;
import java.util.List;

import me.fangx.haorefresh.LoadMoreListener;

public class PlayVideoActivity extends BaseActivity
        {

    @BindView(R.id.recyclerView)
    WenguoyiRecycleView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerViewCommit)
    RecyclerView recyclerViewCommit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_shape)
    TextView tvShape;
    @BindView(R.id.tv_shape2)
    TextView tvShape2;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;

    private PagerLayoutManager mLayoutManager;
    private VideoAdapter adapter;
    private Animation showAction;

    private CommitParentAdapter commitAdapter;
    private List<ItemVideoBean> commitList = new ArrayList<>();
    /**
     * 1-based page index sent as pageIndex; after a failed or empty load-more it is stepped back,
     * so it names the last page that actually loaded.
     */
    private int pageNumber = 1;
    /**
     * Set from onPageSelected; after a later page is appended, its current value is the scroll
     * target and it is then advanced by one.
     */
    private int positionClick = 0;

    private void setInit() {
        // A status bar colour can only be set from Lollipop on, and it only shows once the
        // translucent flag is cleared and the bar-background flag is added.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window win = getWindow();
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            win.setStatusBarColor(Color.BLACK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setthislayout() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initview() {
        // The layout manager and load-more listener must exist before the first getVideolist
        // response arrives, because that response attaches the adapter.
        setInit();
        setAdapter();
        getVideolist();
        setSoftKeyBoardListener();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    private void setAdapter() {
        // Vertical pager manager; it reports page changes through OnViewPagerListener, which the
        // code below uses to track positionClick.
        mLayoutManager = new PagerLayoutManager(this, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);



        // Footer spinner shown while the next page is loading, tinted with colorAccent.
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(7);
        progressView.setIndicatorColor(getResources().getColor(R.color.colorAccent));

        recyclerView.setFootLoadingView(progressView);

        // Footer text for the end-of-list state, registered with setFootEndView.
        TextView textView = new TextView(context);
        textView.setText("-暂无更多-");
        recyclerView.setFootEndView(textView);

        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The cursor advances before the fetch because getVideolist reads pageNumber; its
                // callbacks step it back if the page is empty or the request fails.
                pageNumber++;
                getVideolist();
            }
        });

        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View itemView) {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View itemView) {
                // Only the selected index is recorded; the init and release callbacks do nothing.
                positionClick = position;

            }

            @Override
            public void onPageRelease(boolean isNext, int position, View itemView) {

            }
        });

    }

    /**
     * Compares the target with the first and last laid-out children. Outside that range,
     * RecyclerView smooth-scrolls to the item; inside it, the list scrolls by a fixed screen
     * height, moving the full-screen pager on by one page. For example, with only child 3 on
     * screen and position 3, firstItem and lastItem are both 3, so the middle branch runs.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // scroll by one screen height minus the status bar
            mRecyclerView.smoothScrollBy(0, ScreenUtils.getScreenHeight(PlayVideoActivity.this) - Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")));
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;

    public void showCommitDialog() {

    }

    /**
     * Cleared while the reward dialog is open; set again when the dialog closes through the cancel
     * text or a dialog cancel.
     */
    private boolean isScroll = true;

    /**
     * 要监听软件键盘的弹起和关闭并且获取软件盘的高度，将底部Menu顶到软件盘头部
     */
    private SoftKeyBoardListener softKeyBoardListener;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.et_context)
    EditText etContext;

    /**
     * Shows the bottom bar only while the soft keyboard is up and pads it by the reported keyboard
     * height so it sits just above the keyboard. etContext is focusable only in that state.
     */
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ViewGroup.LayoutParams layoutParams = rlBottom.getLayoutParams();
                rlBottom.setPadding(0, 0, 0, height);
                rlBottom.setLayoutParams(layoutParams);
                rlBottom.setVisibility(View.VISIBLE);
                tvShape2.setVisibility(View.VISIBLE);
                // Focusability is restored before requestFocus, which would otherwise be refused
                // for a non-focusable view.
                etContext.setFocusable(true);
                etContext.setFocusableInTouchMode(true);
                etContext.setCursorVisible(true);
                etContext.requestFocus();
            }

            @Override
            public void keyBoardHide(int height) {
                rlBottom.setVisibility(View.GONE);
                tvShape2.setVisibility(View.GONE);
                // Dropping focusability on hide keeps the hidden field from holding focus while
                // the bar is gone.
                etContext.setFocusable(false);
                etContext.setFocusableInTouchMode(false);
                etContext.setCursorVisible(false);
            }
        });
        etContext.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void onClick(View view) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard on a tap even while the field is not focusable;
                // the keyboard-shown callback then makes it focusable again.
                inputmanger.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        });
        etContext.setOnTouchListener(new View.OnTouchListener() {
            int flag = 0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Counts touch events and re-enables focus and cursor on every second one, such as
                // the down and up of a simple tap. Returning false leaves the event to the normal
                // click and focus handling.
                flag++;
                if(flag == 2){
                    flag =0;
                    etContext.setFocusable(true);
                    etContext.setFocusableInTouchMode(true);
                    etContext.setCursorVisible(true);
                }
                return false;
            }
        });
    }

    // 打赏dialog
    private void showDialogReward() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_video_reward, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(inflate).create();
        // A transparent window background lets only the inflated layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        TextView cancle = inflate.findViewById(R.id.tv_cancle);
        TextView tv_reward_bt = inflate.findViewById(R.id.tv_reward_bt);
        TextView tv_reward_balance = inflate.findViewById(R.id.tv_reward_balance);
        EditText et_reward_num = inflate.findViewById(R.id.et_reward_num);

        isScroll =  false;
        // The reward button only shows a toast and reveals tv_reward_balance; tapping that text
        // shows a second toast.
        tv_reward_bt.setOnClickListener(v -> {
            Toast.makeText(getApplicationContext(),"打赏",Toast.LENGTH_SHORT).show();
            tv_reward_balance.setVisibility(View.VISIBLE);
        });
        tv_reward_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"余额不足",Toast.LENGTH_SHORT).show();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isScroll =  true;
            }
        });
        // Back presses and outside touches cancel the dialog without passing through the cancel
        // text, so isScroll is restored here on those paths as well.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                isScroll =  true;
            }
        });
        dialog.show();
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Requests transient focus on the music stream with a listener that does nothing; other
        // apps holding audio focus get a transient-loss notice when this activity pauses.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int i) {
            }
        }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

    }

    /**
     *  获取短视频列表
     */
    public void getVideolist() {
        // Sends the TypeOID extra from the launching intent and the current pageNumber, 20 items
        // per page. The tag lets OkGo find this request by the activity.
        OkGo.<VideoListBean>get("https://203.0.113.10/QT/NewsF/VideolList")
                .tag(this)
                .headers("AppRq", "1")
                .params("TypeOID", getIntent().getStringExtra("TypeOID"))
                .params("pageIndex", "" + pageNumber)
                .params("pageSize", "20")
                .execute(new JsonCallback<VideoListBean>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<VideoListBean> response) {
                        super.onSuccess(response);

                        // An empty list goes to the else branch, which steps the cursor back and
                        // stops load-more.
                        if (!response.body().getData().getList().isEmpty()) {
                            if (recyclerView != null) {
                                recyclerView.setEnabled(true);
                                recyclerView.loadMoreComplete();
                                recyclerView.setCanloadMore(true);
                            }
                            // Reaching the server's total page count stops further loading. For
                            // example, with 3 pages in total, the response for pageNumber 3
                            // disables load-more and calls loadMoreEnd.
                            if (pageNumber == response.body().getData().getTotalPageCount()) {
                                recyclerView.setCanloadMore(false);
                                recyclerView.loadMoreEnd();
                            }

                            // The first page creates a new adapter and attaches it; later pages
                            // hand their list to the existing adapter's setDatas.
                            if (pageNumber == 1) {
                                adapter = new VideoAdapter(PlayVideoActivity.this, response.body().getData().getList());
                                recyclerView.setAdapter(adapter);
                            } else {
                                if (response.body().getData().getList() != null&&!response.body().getData().getList().isEmpty()) {
                                    adapter.setDatas((ArrayList<VideoListBean.DataBean.ListBean>) response.body().getData().getList());
                                    // 滚动到下一个视频
                                    smoothMoveToPosition(recyclerView, positionClick++);
                                } else {
                                    pageNumber--;
                                    recyclerView.loadMoreEnd();
                                    return;
                                }
                            }
                            // Set again after every page. The tag from VideoAdapter picks the
                            // action: "back" finishes, "commit" calls showCommitDialog,
                            // "userHeard" starts UserShortVideoActivity with the tapped item's
                            // MOID, and "reward" opens the reward dialog.
                            adapter.setOnItemClickListerer(new VideoAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int pos, String tag, View v, View v1, View v2) {
                                    if (tag.equals("back")) {
                                        finish();
                                    } else if (tag.equals("commit")) {
                                        showCommitDialog();
                                    } else if (tag.equals("userHeard")) {
                                        // pos must index the adapter's full list, because the MOID
                                        // is read from adapter.getDatas().
                                        startActivity(new Intent(PlayVideoActivity.this, UserShortVideoActivity.class)
                                                .putExtra("MOID", adapter.getDatas().get(pos).getMOID()));
                                    } else if (tag.equals("reward")) {
                                        showDialogReward();
                                    }

                                }
                            });
                        } else {
                            // An empty load-more steps back to the last page that had items and
                            // shows a toast; an empty first page just turns load-more off.
                            if (pageNumber != 1) {
                                pageNumber--;
                                Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
                            }
                            recyclerView.setCanloadMore(false);
                            recyclerView.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<VideoListBean> response) {
                        super.onError(response);
                        // A failed load-more rolls the cursor back so the next attempt asks for
                        // the same page again; the first page is never stepped below 1.
                        // loadMoreComplete resets the footer so loading can be triggered again.
                        if (pageNumber != 1) {
                            pageNumber--;
                        }
                        recyclerView.loadMoreComplete();
                    }
                });

    }

}
