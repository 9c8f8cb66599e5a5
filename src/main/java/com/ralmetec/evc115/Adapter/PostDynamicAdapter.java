/*
 * Displays a user's posts as dated cards. Each row shows the post text, a month and a day taken
 * from its creation time, and, when the post has images, the first image as a cover with a count
 * of all images. The list passed in is kept by reference, and setDatas appends to that same list
 * and redraws every row. Taps on a row go to the settable OnItemClickListener together with the
 * row's position.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralmetec.evc115.Bean.UserNewsListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.DateUtils;

import java.util.Date;
import java.util.List;

public class PostDynamicAdapter extends RecyclerView.Adapter<PostDynamicAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The same list object the caller passed in, so changes made by setDatas are visible through
     * the caller's reference and through getDatas.
     */
    private List<UserNewsListBean.DataBean.ListBean> mData;

    public PostDynamicAdapter(Context mContext, List<UserNewsListBean.DataBean.ListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public List<UserNewsListBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    //追加数据并刷新
    public void setDatas(List datas) {
        // Appends after the existing items instead of replacing them, then redraws all rows.
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Image URLs arrive as one comma-separated string; TextUtils.isEmpty is true for both null
        // and "", and either one hides the cover and the counter.
        if (!TextUtils.isEmpty(mData.get(position).getImgUrl())) {
            String[] split = mData.get(position).getImgUrl().split(",");
            // A string made only of commas, such as ",", splits to zero elements because split
            // drops trailing empty strings, so the cover is hidden here as well.
            if (split.length == 0) {
                holder.tv_post_img_num.setVisibility(View.GONE);
                holder.cover.setVisibility(View.GONE);
            } else {
                holder.cover.setVisibility(View.VISIBLE);
                holder.tv_post_img_num.setVisibility(View.VISIBLE);
                // For "a.jpg,b.jpg,c.jpg" the split gives 3 parts, so the label reads 共3张 and
                // a.jpg is loaded as the cover.
                holder.tv_post_img_num.setText("共" + split.length + "张");
                Glide.with(mContext).load(split[0]).into(holder.cover);
            }
        } else {
            holder.tv_post_img_num.setVisibility(View.GONE);
            holder.cover.setVisibility(View.GONE);
        }

        holder.tv_post_dynamic_content.setText(mData.get(position).getDescription());
        // The creation time must match yyyy-MM-dd HH:mm:ss for the parse in DateUtils.
        Date date = DateUtils.str2Date(mData.get(position).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        // Date.getMonth is zero-based, so a March timestamp yields 2 and is shown as 3月; getDate
        // returns the day of the month.
        holder.tv_post_month.setText((date.getMonth() + 1) + "月");
        holder.tv_post_day.setText(date.getDate() + "日");

        // The position captured here is the one from bind time, and it is passed unchanged to the
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When no listener has been set, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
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
        private TextView tv_post_day, tv_post_month, tv_post_dynamic_content, tv_post_img_num, tv_preservation_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            tv_post_day = itemView.findViewById(R.id.tv_post_day);
            tv_post_month = itemView.findViewById(R.id.tv_post_month);
            tv_post_dynamic_content = itemView.findViewById(R.id.tv_post_dynamic_content);
            tv_post_img_num = itemView.findViewById(R.id.tv_post_img_num);
            tv_preservation_img = itemView.findViewById(R.id.tv_preservation_img);
        }
    }

    public OnItemClickListener onItemClickListener;

    //点击监听事件
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    //通过set方法把点击监听事件传递进来
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
