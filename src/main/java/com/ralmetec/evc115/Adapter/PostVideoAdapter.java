/*
 * convert loads each cover, shows the praise count and sets a click listener that forwards to
 * whichever listener setOnItemClickListener registered. The listener is read at click time, so it
 * may be set after rows are bound; with none set, taps do nothing.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.evc115.Bean.ItemVideoBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Grid of another member's published videos: cover and like count; a tap reports the row.
 */
public class PostVideoAdapter extends RowListAdapter<ItemVideoBean.DataBean.ListBean> {
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public PostVideoAdapter(Context context, List<ItemVideoBean.DataBean.ListBean> data) {
        super(R.layout.item_post_video, data, context);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemVideoBean.DataBean.ListBean item) {
        // The cover is loaded from the short-video url itself; if Glide cannot load it, the bg
        // drawable shows instead.
        Glide.with(context).load(item.getVideoInfo().getShortVideoUrl()).error(R.drawable.bg).into((ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.tv_like_num, item.getVideoInfo().getPraiseCount() + "");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read on click rather than captured at bind, so it follows
                    // later insertions; it can be RecyclerView.NO_POSITION while the row is being
                    // removed.
                    onItemClickListener.onItemClick(v, helper.getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
