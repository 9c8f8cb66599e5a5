package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralmetec.evc115.Bean.MyGetVideoLikeListBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists the likes others gave to this member's videos: who, when, and the video's picture.
 */
public class DZVideoAdapter extends RecyclerView.Adapter<DZVideoAdapter.ViewHolder> {
    private List<MyGetVideoLikeListBean.DataBean.ListBean> mData;
    private Context context;

    public DZVideoAdapter(Context context, List<MyGetVideoLikeListBean.DataBean.ListBean> list) {
        this.context = context;
        this.mData = list;
    }

    public List<MyGetVideoLikeListBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    /**
     * Appends a further page.
     */
    public void setDatas(List datas) {
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_like_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyGetVideoLikeListBean.DataBean.ListBean item = mData.get(position);
        Glide.with(context).load(item.getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imgHead);
        holder.tvName.setText(item.getNiName());
        holder.tvInfo.setText("赞了你的视频");
        holder.tvTime.setText(item.getCreateTime());
        Glide.with(context).load(item.getImgUrl()).into(holder.imgPic);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgHead;
        private final TextView tvName;
        private final TextView tvInfo;
        private final TextView tvTime;
        private final ImageView imgPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.img_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvTime = itemView.findViewById(R.id.tv_time);
            imgPic = itemView.findViewById(R.id.img_pic);
        }
    }
}
