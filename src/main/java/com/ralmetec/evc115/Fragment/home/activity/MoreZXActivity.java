/*
 * Shows the comments for the news item whose id is stored under the NewsOID config key, and lets
 * the user post a new comment to it. initview reads that id once and asks HomeImpl for the first
 * page of comments. The result comes back through getCommentBean, which rebuilds the list adapter,
 * the empty view and the dot counter. Posting a comment and pull-to-refresh both request that same
 * first page again, so the whole list is replaced each time instead of being appended to.
 */
package com.ralmetec.evc115.Fragment.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.assistne.icondottextview.IconDotTextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.home.HomeCommentAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.CommentListBean;
import com.ralmetec.evc115.Bean.CommentZxBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.http.JsonCallback;
import com.ralmetec.evc115.impl.home.HomeImpl;
import com.ralmetec.evc115.impl.home.listener.HomeCommentListener;

public class MoreZXActivity extends BaseActivity  implements HomeCommentListener {
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.comment_recycler)
    XRecyclerView commentRecycler;
    @BindView(R.id.red_message)
    IconDotTextView redMessage;
    @BindView(R.id.LL_empty)
    RelativeLayout LLEmpty;

    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;

    @BindView(R.id.edit_img)
    ImageView editImg;
    @BindView(R.id.et_msg)
    EditText etMsg;

    /**
     * Paging stays fixed at page 1 with 10 items, because nothing here changes pageIndex and
     * onLoadMore is empty, so every request asks for the first ten comments.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Set in initview and reused by the send and refresh handlers, so all three requests target
     * the same news item.
     */
    private String newsOID;
    /**
     * This activity is passed to handlerCommentList as its HomeCommentListener, so list results
     * come back through getCommentBean.
     */
    private HomeImpl home;
    private HomeCommentAdapter homeCommentAdapter;



    @Override
    protected int setthislayout() {
        return R.layout.activity_morezx;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call fills the @BindView fields from the layout, and any use of those views before
        // it runs would find them null.
        ButterKnife.bind(this);


    }

    @Override
    protected void initview() {
        home = new HomeImpl();
        newsOID = SpUtil.GetConfigString("NewsOID");
        // This is the first load of the list, and its response fills the screen through
        // getCommentBean.
        home.handlerCommentList(this, newsOID, pageIndex, pageSize);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        //发送评论
        tvSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is clicked, and an empty box is sent as an
                // empty comment string.
                String ed_text = etMsg.getText().toString();
                Log.i("OID", "onClick: More"+newsOID);
                // The comment is posted with the AppRq and token headers, and Constants.Token is
                // read when the click happens rather than when the activity opens.
                OkGo.<CommentZxBean>post("https://203.0.113.10/QT/NewsF/NewsCommentRecord").tag(this)
                        .headers("AppRq", "1").headers("token", Constants.Token)
                        .params("newsOid", newsOID)
                        .params("comment", ed_text)
                        .execute(new JsonCallback<CommentZxBean>() {
                            @Override
                            public void onSuccess(Response<CommentZxBean> response) {
                                super.onSuccess(response);
                                // When the body reports failure, the server's error message is
                                // shown and the typed text stays in the box.
                                if (!response.body().isIsSuccess()) {
                                    Toast.makeText(MoreZXActivity.this, response.body().getErrorMsg(), Toast.LENGTH_LONG).show();
                                    return;
                                }
                                Toast.makeText(MoreZXActivity.this, "评论成功", Toast.LENGTH_LONG).show();
                                // On success the input is cleared and page one is requested again,
                                // so the updated list replaces the old one.
                                etMsg.setText("");
                                Log.i("OKGO", "onSuccess: " + response.body().toString());
                                home.handlerCommentList(MoreZXActivity.this, newsOID, pageIndex, pageSize);

                            }

                        });
            }
        });
        //下拉刷新
        commentRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh only sends a request once a news id has been read.
                if(newsOID!=null) {
                    home.handlerCommentList(MoreZXActivity.this, newsOID, pageIndex, pageSize);
                    commentRecycler.refreshComplete();
                }
            }
            @Override
            public void onLoadMore() {
            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Each successful response builds a new adapter that replaces the old one. The dot counter
     * shows the number of items in this page, not getCommentCount, so a page of 10 out of 37
     * comments shows 10. An empty page shows LLEmpty, and a failed response leaves the current
     * views unchanged.
     */
    @Override
    public void getCommentBean(CommentListBean commentListBean) {
        if (commentListBean.isIsSuccess()) {
            if (commentListBean.getData().getList().isEmpty()) {
                LLEmpty.setVisibility(View.VISIBLE);
            } else {
                LLEmpty.setVisibility(View.GONE);
            }
            redMessage.setDotText(commentListBean.getData().getList().size());
            homeCommentAdapter = new HomeCommentAdapter(this, commentListBean.getData().getCommentCount());
            homeCommentAdapter.setDate(commentListBean.getData().getList());
            commentRecycler.setLayoutManager(new LinearLayoutManager(this));
            commentRecycler.setAdapter(homeCommentAdapter);
        }

    }

}
