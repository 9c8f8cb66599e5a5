package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralmetec.evc115.Bean.ItemVideoBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Grid of another member's published videos: cover and like count; a tap reports the row.
 */
public class PostVideoAdapter extends RecyclerView.Adapter<PostVideoAdapter.ViewHolder> {
    private List<ItemVideoBean.DataBean.ListBean> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public PostVideoAdapter(Context context, List<ItemVideoBean.DataBean.ListBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public List<ItemVideoBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    //追加数据并刷新
    public void setDatas(List datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(mContext).load(mData.get(position).getVideoInfo().getShortVideoUrl()).error(R.drawable.bg).into(holder.cover);
        holder.tv_like_num.setText(mData.get(position).getVideoInfo().getPraiseCount() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            tv_like_num = itemView.findViewById(R.id.tv_like_num);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
