/*
 * Binds top-level comment records, and gives each row its own nested RecyclerView of replies drawn
 * by CommitChildAdapter. All rows share one comment input EditText. Tapping a row's reply label
 * stores the target nickname and OID in the public static fields Receiver and parentOid, sets the
 * input's hint, focuses the input and raises the soft keyboard. Because those fields are static,
 * the last tapped parent comment is held across every instance of this adapter until another tap
 * overwrites it.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.GetCommentRecordBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.ImageLoaderUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommitParentAdapter extends BaseQuickAdapter<GetCommentRecordBean.DataBean.ListBean, BaseViewHolder> {
    private EditText editText;
    /**
     * Both fields start empty and get values only when a parent reply label is tapped; a child
     * row's reply tap leaves them unchanged.
     */
    public static String Receiver = "";
    public static String parentOid = "";
    public CommitParentAdapter(int layoutResId, @Nullable List<GetCommentRecordBean.DataBean.ListBean> data, EditText editText) {
        super(layoutResId, data);
        this.editText = editText;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GetCommentRecordBean.DataBean.ListBean comment) {
        //评论头像
        ImageLoaderUtil.getInstance().loadImageHead(mContext, "https://203.0.113.10/" + comment.getHeadUrl(), holder.getView(R.id.riv_commented_head));
        //评论名字
        holder.setText(R.id.tv_commented_name, comment.getNiName());
        //评论内容
        holder.setText(R.id.tv_commented_content, comment.getComment());

        //评论时间
        holder.setText(R.id.tv_commented_time, comment.getCreateTime());


        TextView tv_reply_commented = holder.getView(R.id.tv_reply_commented);
        tv_reply_commented.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Receiver = comment.getNiName();
                parentOid = comment.getOID();
                editText.setHint("回复：" + comment.getNiName());
                //打开软键盘
                editText.requestFocus();
                // The keyboard is requested after requestFocus, so the input already holds focus
                // when it opens.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        });

        //二级评论
        RecyclerView listView = holder.getView(R.id.rl_comment_child);
        listView.setVisibility(View.VISIBLE);

        // A new layout manager and child adapter are built on every bind, because a recycled row
        // may last have shown another comment's replies.
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        CommitChildAdapter adapter = new CommitChildAdapter(R.layout.item_commit_child, comment.getCommentList(), editText);
        listView.setAdapter(adapter);

    }
}
