/*
 * Shows the user's own posted videos in a RecyclerView. Each row has a cover loaded by Glide from
 * the short-video URL and a like count. Depending on the video's status name, it also shows either
 * a like block with a delete icon or an under-review block. The adapter reads from and appends to
 * the list passed to its constructor, so the caller and the adapter share one list. Taps on the
 * row and on the delete icon go to one listener with the bound position, and the receiver can tell
 * them apart only by the view passed in.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralmetec.evc115.Bean.MyVideoListBean;
import com.ralmetec.evc115.R;

import java.util.List;

public class PostMyVideoAdapter extends RecyclerView.Adapter<PostMyVideoAdapter.ViewHolder> {
    /**
     * This is the same list object the constructor receives, so items that setDatas appends here
     * are also visible to the caller.
     */
    private List<MyVideoListBean.DataBean.ListBean> mData;
    private Context mContext;
    public OnItemClickListener onItemClickListener;

    public List<MyVideoListBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    /**
     * Appends rather than replaces, so paging grows the list: a page of 10 added to 20 rows gives
     * 30. The raw list's elements are not type-checked here; onBindViewHolder reads each one as a
     * ListBean. Every row is then redrawn.
     */
    public void setDatas(List datas) {
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }

    public PostMyVideoAdapter(Context context, List<MyVideoListBean.DataBean.ListBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Glide.with(mContext)
                .load(mData.get(position).getVideoInfo().getShortVideoUrl())
                .into(holder.cover);
        holder.tv_like_num.setText(mData.get(position).getVideoInfo().getPraiseCount()+"");
        // Any status other than the exact published label counts as not yet published, which hides
        // the likes and the delete icon and shows the under-review block. A null status name
        // throws here.
        if (!mData.get(position).getVideoInfo().getStatusName().equals("发布成功")) {
            // All three visibilities are set in both branches because a recycled holder keeps
            // whatever state the previous item left on it.
            holder.ll_lick.setVisibility(View.GONE);
            holder.ll_under_review.setVisibility(View.VISIBLE);
            holder.img_delete.setVisibility(View.GONE);
        }else {
            holder.ll_lick.setVisibility(View.VISIBLE);
            holder.ll_under_review.setVisibility(View.GONE);
            holder.img_delete.setVisibility(View.VISIBLE);
        }
        // Both handlers pass the position captured when this row was bound.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView cover;
        private TextView tv_like_num;
        private TextView tv_under_review;
        private ImageView im_like_video;
        private LinearLayout ll_lick;
        private LinearLayout ll_under_review;
        private ImageView img_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each lookup relies on the id being present in item_post_video; a missing id leaves
            // the field null.
            img_delete = itemView.findViewById(R.id.img_delete);
            cover = itemView.findViewById(R.id.cover);
            ll_lick = itemView.findViewById(R.id.ll_lick);
            im_like_video = itemView.findViewById(R.id.im_like_video);
            tv_like_num = itemView.findViewById(R.id.tv_like_num);
            ll_under_review = itemView.findViewById(R.id.ll_under_review);
            tv_under_review = itemView.findViewById(R.id.tv_under_review);
        }
    }


    /**
     * The listener may stay null, in which case both click handlers do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);

    }
}
