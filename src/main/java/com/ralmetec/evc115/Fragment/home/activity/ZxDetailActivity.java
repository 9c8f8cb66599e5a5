/*
 * Shows one news item, identified by the NewsOID config key: its text, an image grid, its comment,
 * view and like counts, and its first page of comments. initview opens a loading dialog. initData
 * reads the id, asks HomeImpl for the detail and the comment list, and posts a browse record on
 * its own. The detail arrives in GetHomeNewDetailSuccess, which closes the dialog, fills the
 * views, and wires up the like toggle and the comment-count tap that opens MoreZXActivity. A
 * failed detail carrying error code -2 sends the user to LoginActivity instead.
 */
package com.ralmetec.evc115.Fragment.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Adapter.home.HomeCommentAdapter;
import com.ralmetec.evc115.Adapter.home.ImgListAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.CommentListBean;
import com.ralmetec.evc115.Bean.HomeNewsBean;
import com.ralmetec.evc115.Bean.LookZxBean;
import com.ralmetec.evc115.Bean.QuBean;
import com.ralmetec.evc115.Bean.ZanBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;
import com.ralmetec.evc115.impl.home.HomeImpl;
import com.ralmetec.evc115.impl.home.listener.HomeCommentListener;
import com.ralmetec.evc115.impl.home.listener.HomeNewsListener;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZxDetailActivity extends BaseActivity implements HomeNewsListener, HomeCommentListener {


    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.new_content)
    TextView newContent;
    @BindView(R.id.image_recycle)
    RecyclerView imageRecycle;
    @BindView(R.id.msg_recycle)
    RecyclerView msgRecycle;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_zan)
    LikeView tvZan;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Only the first page of 10 comments is ever requested here.
     */
    private int pageIndex = 1, pageSize = 10;
    private ImgListAdapter adapter;
    private Dialog dialog;
    /**
     * Because the field is static, its value is shared across instances, and this class only ever
     * sets it to 2, when the detail carries an image string.
     */
    private static int TYPE = 1;

    @Override
    protected int setthislayout() {
        return R.layout.activity_zxdetail;
    }

    @Override
    protected void initview() {
        // The dialog is dismissed at the start of GetHomeNewDetailSuccess, on both success and
        // failure.
        dialog = Utils.showLoadingDialog(context);
        dialog.show();
    }

    @Override
    protected void initListener() {
//返回
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   onBackPressed();

            }
        });
    }

    @Override
    protected void initData() {
        // The id is read once for these requests, while the like handlers read the key again at
        // tap time instead of using this local.
        String newsOID = SpUtil.GetConfigString("NewsOID");
        Log.i("Tag", "initData: newOID" + newsOID);
        HomeImpl home = new HomeImpl();
        // This activity is the listener for both calls, so results return through
        // GetHomeNewDetailSuccess and getCommentBean in whatever order the responses arrive.
        home.handlerHomeDetail(this, newsOID);
        home.handlerCommentList(this, newsOID, pageIndex, pageSize);

        //浏览新闻记录
        OkGo.<LookZxBean>post("https://203.0.113.10/QT/NewsF/BrowseNewsRecord").tag(this)
                .headers("AppRq", "1").headers("token", Constants.Token)
                .params("newsOid", newsOID)
                .execute(new JsonCallback<LookZxBean>() {
                    @Override
                    public void onSuccess(Response<LookZxBean> response) {
                        super.onSuccess(response);
                        if (response.body().getErrorCode() == -2) {
                            Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                        }
                        Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                    }

                });


    }

    @Override
    public void GetHomeNewDetailSuccess(HomeNewsBean homeNewsBean) {
        // The dialog is dismissed before the success check, so it closes whatever the outcome.
        dialog.dismiss();
        if (homeNewsBean.isIsSuccess()) {
            // The counts are joined to an empty string because TextView.setText(int) would treat a
            // bare int as a string resource id.
            tvComment.setText(homeNewsBean.getData().getNewsDetail().getCommentCount() + "");
            tvViews.setText(homeNewsBean.getData().getNewsDetail().getClickedCount() + "");
            tvZan.setLikeCount(homeNewsBean.getData().getNewsDetail().getPraiseCount());
            newContent.setText(homeNewsBean.getData().getNewsDetail().getDescription());
            imageRecycle.setLayoutManager(new GridLayoutManager(this, 3));
            List<String> stringList = new ArrayList<>();
            if (homeNewsBean.getData().getNewsDetail().getImgUrl() != null) {
                // The image field is a comma-separated string, so "a,b,c" becomes three entries
                // filling one row of the three-column grid.
                List<String> items = Arrays.asList((homeNewsBean.getData().getNewsDetail().getImgUrl().toString()).split(","));
                // Each pass rebuilds the adapter over the same growing list, so the adapter left
                // after the loop holds every item.
                for (String item : items) {
                    stringList.add(item);
                    TYPE = 2;
                    adapter = new ImgListAdapter(this, stringList, homeNewsBean.getData().getNewsDetail().getOID());
                }
                // This runs when the split yields no items, for example a string of only commas
                // such as ",", because split drops trailing empty strings, and the adapter is then
                // given an empty list.
                if (adapter == null) {
                    adapter = new ImgListAdapter(this, stringList, homeNewsBean.getData().getNewsDetail().getOID());
                }
            }
            imageRecycle.setAdapter(adapter);

            // An isLike value of 0 shows the unliked state, and any other value shows the liked
            // state.
            if (homeNewsBean.getData().getNewsDetail().getIsLike() == 0) {
                tvZan.setHasLike(false);
            } else {
                tvZan.setHasLike(true);
            }
            // The opened activity finds the same news item through the NewsOID key, not through an
            // intent extra.
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ZxDetailActivity.this.context, MoreZXActivity.class);
                    ZxDetailActivity.this.context.startActivity(intent);
                }
            });


            // When isCancel is true, the remove-like request is posted; otherwise the like request
            // is posted. Both read the id from SpUtil at tap time and only log the response.
            tvZan.setOnLikeListeners(new LikeView.OnLikeListeners() {
                @Override
                public void like(boolean isCancel) {
                    if (isCancel) {
                        OkGo.<QuBean>post("https://203.0.113.10/QT/NewsF/DelLikeNews").tag(this)
                                .headers("AppRq", "1").headers("token", Constants.Token)
                                .params("newsOid", SpUtil.GetConfigString("NewsOID"))
                                .execute(new JsonCallback<QuBean>() {
                                    @Override
                                    public void onSuccess(Response<QuBean> response) {
                                        super.onSuccess(response);
                                        if (response.body().getErrorCode() == -2) {
                                            Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                        }
                                        Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                    }

                                });
                    } else {
                        OkGo.<ZanBean>post("https://203.0.113.10/QT/NewsF/LikeNewsRecord").tag(this)
                                .headers("AppRq", "1").headers("token", Constants.Token)
                                .params("newsOid", SpUtil.GetConfigString("NewsOID"))
                                .execute(new JsonCallback<ZanBean>() {
                                    @Override
                                    public void onSuccess(Response<ZanBean> response) {
                                        super.onSuccess(response);
                                        if (response.body().getErrorCode() == -2) {
                                            Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                        }
                                        Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                    }

                                });
                    }
                }
            });

        } else {
            //跳转登录页面
            if (homeNewsBean.getErrorCode() == -2) {
                Intent intent = new Intent(ZxDetailActivity.this, LoginActivity.class);
                startActivity(intent);
            }

        }
    }

    /**
     * Each successful response gets a new adapter built with the total comment count, and a failed
     * response is ignored, with no empty view shown here.
     */
    @Override
    public void getCommentBean(CommentListBean commentListBean) {
        if (commentListBean.isIsSuccess()) {
            HomeCommentAdapter homeCommentAdapter = new HomeCommentAdapter(this, commentListBean.getData().getCommentCount());
            msgRecycle.setLayoutManager(new LinearLayoutManager(this));
            homeCommentAdapter.setDate(commentListBean.getData().getList());
            msgRecycle.setAdapter(homeCommentAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are bound here, after super.onCreate, and stay null until this call has
        // run.
        ButterKnife.bind(this);


    }
}
