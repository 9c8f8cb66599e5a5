/*
 * Binds second-level comment records into rows that show the commenter's avatar, nickname, text
 * and time. The avatar URL is a fixed server prefix joined with the record's head path. The
 * EditText given at construction is the caller's comment input, and tapping a row's reply label
 * rewrites that input's hint to name the commenter.
 */
package com.ralmetec.evc115.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.GetCommentRecordBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.ImageLoaderUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CommitChildAdapter extends BaseQuickAdapter<GetCommentRecordBean.DataBean.ListBean.CommentListBean, BaseViewHolder> {
    /**
     * Input box shared with the parent comment list, so a reply tap in any nested row acts on the
     * same field.
     */
    private EditText editText;
    public CommitChildAdapter(int layoutResId, @Nullable List<GetCommentRecordBean.DataBean.ListBean.CommentListBean> data, EditText editText) {
        super(layoutResId, data);
        this.editText = editText;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GetCommentRecordBean.DataBean.ListBean.CommentListBean comment) {
        //评论头像
        ImageLoaderUtil.getInstance().loadImageHead(mContext, "https://203.0.113.10/" + comment.getHeadUrl(), holder.getView(R.id.riv_commented_head));
        //评论名字
        holder.setText(R.id.tv_commented_name, comment.getNiName());
        //评论内容
        holder.setText(R.id.tv_commented_content, comment.getComment());
        //评论时间
        holder.setText(R.id.tv_commented_time, comment.getCreateTime());

        // Each bind replaces the listener on this label, so a recycled row always refers to the
        // comment it currently shows.
        TextView tv_reply_commented = holder.getView(R.id.tv_reply_commented);
        tv_reply_commented.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the hint changes here; focus, the keyboard and CommitParentAdapter's static
                // Receiver and parentOid stay as they are.
                editText.setHint("回复：" + comment.getNiName());
            }
        });
    }
}
