/*
 * Same as the post-comment list but over video beans: each item's comment text goes in the info
 * line, and the video's picture is loaded into img_pic of item_like_comment.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.MyGetVideoLikeListBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists the comments others wrote on this member's videos: who, what, when, and the video's picture.
 */
public class PLVideoAdapter extends RowListAdapter<MyGetVideoLikeListBean.DataBean.ListBean> {

    public PLVideoAdapter(Context context, List<MyGetVideoLikeListBean.DataBean.ListBean> list) {
        super(R.layout.item_like_comment, list, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGetVideoLikeListBean.DataBean.ListBean item) {
        // The info line varies per row here, while the like lists use a fixed phrase.
        bindMember(helper, item.getHeadIcon(), item.getNiName(), item.getComment(), item.getCreateTime());
        Glide.with(context).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.img_pic));
    }
}
