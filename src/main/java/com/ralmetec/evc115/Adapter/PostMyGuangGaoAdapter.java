/*
 * Lists the current user's own ad posts in two layouts. Posts with a null image string use a
 * one-picture layout, and the others use a layout with a three-column image grid fed by
 * ImgListAdapter. Each row shows the nickname and avatar held in Constants, the post text, the
 * string DateUtils.dateDiff returns for the creation time, and a pin label whose text, colors and
 * visibility follow the pin flag and the status name. Delete taps and 去置顶 taps go to the settable
 * OnItemClickListener with the row position. Grid rows instead save the post OID under NewsOID
 * through SpUtil and then open ZxDetailActivity.
 */
package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralmetec.evc115.Adapter.home.ImgListAdapter;
import com.ralmetec.evc115.Bean.UserNewsListBean;
import com.ralmetec.evc115.Fragment.home.activity.ZxDetailActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.DateUtils;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.View.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PostMyGuangGaoAdapter extends RecyclerView.Adapter<PostMyGuangGaoAdapter.ViewHolder> {

    private Context mContext;
    private List<UserNewsListBean.DataBean.ListBean> mData;
    private int TYPE = 1;

    public PostMyGuangGaoAdapter(Context mContext, List<UserNewsListBean.DataBean.ListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public List<UserNewsListBean.DataBean.ListBean> getDatas() {
        return mData;
    }

    //追加数据并刷新
    public void setDatas(List datas) {
        // Appends the next batch to the caller's list and redraws every row.
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 inflates the one-picture layout, and any other value (2 from getItemViewType)
        // inflates the grid layout. The type is handed to the holder so it knows whether the grid
        // view exists.
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gg_one_pic, parent, false), viewType);
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gg_two_pic, parent, false), viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null image string counts as having no images. An empty string still gives type 2,
        // and its split yields one empty entry for the grid.
        if (mData.get(position).getImgUrl() == null) {
            return 1;
        } else {
            TYPE = 2;
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Tapping this label lets the post text grow to as many as ten lines.
        holder.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mItemHomeContent.setMaxLines(10);

            }
        });

        // The listener receives the delete icon's view, so it can tell this tap from a pin tap by
        // the view id.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Only the 去置顶 state forwards the tap; when the label reads 置顶 or 审核中, tapping
                    // it does nothing.
                    if (holder.tv_top.getText().toString().equals("去置顶")){
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            }
        });
        // Every row shows the nickname held in Constants.NiName, not a value taken from the post.
        holder.tvUserName.setText(Constants.NiName);

        // Pinned posts get a red 置顶 label and their pin expiry time. Unpinned posts get a grey 去置顶
        // label, which is visible only when the status is 发布成功.
        if (mData.get(position).isIsTj()){
            holder.tv_top.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            holder.tv_top.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_top.setText("置顶");
            holder.dq_time.setVisibility(View.VISIBLE);
            holder.dq_time.setText("到期时间："+ mData.get(position).getTJEndTime() );
            holder.tv_top.setVisibility(View.VISIBLE);

        }else {
            holder.tv_top.setBackgroundColor(mContext.getResources().getColor(R.color.bgddd));
            holder.tv_top.setTextColor(mContext.getResources().getColor(R.color.text666));
            holder.tv_top.setText("去置顶");
            holder.dq_time.setVisibility(View.GONE);

            if (mData.get(position).getStatusName().equals("发布成功")){
                holder.tv_top.setVisibility(View.VISIBLE);
            }else{
                holder.tv_top.setVisibility(View.GONE);

            }
        }
        // This check runs after the pin branch and overrides it: a post under review shows 审核中 in
        // grey with no expiry time, even if its pin flag is set.
        if (mData.get(position).getStatusName().equals("审核中")){
            holder.tv_top.setVisibility(View.VISIBLE);
            holder.tv_top.setBackgroundColor(mContext.getResources().getColor(R.color.bgddd));
            holder.tv_top.setTextColor(mContext.getResources().getColor(R.color.text666));
            holder.tv_top.setText("审核中");
            holder.dq_time.setVisibility(View.GONE);
        }
        // A path that starts with http is loaded as it is, and a relative path is joined to a
        // fixed server prefix; both are circle-cropped, with the face drawable as placeholder.
        // When the icon string is empty, no load is started and the view is left as it was.
        if (!TextUtils.isEmpty(Constants.HEAD_ICON)) {
            if (Constants.HEAD_ICON.startsWith("http")) {
                Glide.with(mContext).load(Constants.HEAD_ICON).placeholder(R.drawable.face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivUserHead);
            } else {
                Glide.with(mContext).load("https://203.0.113.10/" + Constants.HEAD_ICON).placeholder(R.drawable.face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivUserHead);
            }
        }
    // 加载文字内容
    holder.mItemHomeContent.setText(mData.get(position).getDescription());

    //时间处理
    String day = DateUtils.dateDiff(mData.get(position).getCreateTime());
    // Shows whatever text DateUtils.dateDiff builds from the creation time string.
    holder.tvTime.setText(day);

    //加载图片列表
    if (getItemViewType(position) == 2) {

        //设置九宫格样式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // With three columns, seven images fill two full rows and leave one image on a third row.
        holder.imgList.setLayoutManager(gridLayoutManager);
        //不滚动
        holder.imgList.setNestedScrollingEnabled(false);
        //设置间距，复用的条目已有间距时不再重复添加
        if (holder.imgList.getItemDecorationCount() == 0) {
            holder.imgList.addItemDecoration(new SpacesItemDecoration(8, 1));
        }

        //分割数据源
        List<String> stringList = new ArrayList<>();
        if (mData.get(position).getImgUrl() != null) {

            // For "u1,u2,u3" this gives three URLs, which are passed to the grid in that order.
            String[] split = mData.get(position).getImgUrl().toString().split(",");
            List<String> strings = Arrays.asList(split);

            for (String s : strings) {
                Log.i("Tag", "onBindViewHolder: " + mData.get(position).getImgUrl().toString().split(","));
                stringList.add(s);
            }
        }
        // The grid adapter receives the post OID along with the URL list.
        ImgListAdapter newsAdapter = new ImgListAdapter(mContext, stringList, mData.get(position).getOID());
        holder.imgList.setAdapter(newsAdapter);
        // Only grid rows get a row click. One-picture holders are only ever bound as type 1, so no
        // itemView listener is set on them in this method.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The OID is saved before the activity starts, and the Intent carries no extras,
                // so the saved NewsOID is the only item identity passed along.
                SpUtil.SetConfigString("NewsOID", mData.get(position).getOID());

                Intent intent = new Intent(mContext, ZxDetailActivity.class);
                mContext.startActivity(intent);
            }
        });

        // Same save-then-open step as the row click, attached to the grid view itself.
        holder.imgList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SpUtil.SetConfigString("NewsOID", mData.get(position).getOID());

                Intent intent = new Intent(mContext, ZxDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        //1表示无图布局,2表示带图片列表的布局
        private int viewtype = 0;
        private TextView mItemHomeContent,tvAll;
        private ImageView ivDelete, ivUserHead;
        private TextView tvUserName, tvContact, tv_top, dq_time, tvTime;
        private RecyclerView imgList;

        /**
         * The grid is looked up only for type 2, so imgList stays null in one-picture holders;
         * onBindViewHolder touches it only inside its type-2 branch.
         */
        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            viewtype = viewType;
            mItemHomeContent = itemView.findViewById(R.id.item_home_content);
            tvAll = itemView.findViewById(R.id.tv_all);
            ivDelete = itemView.findViewById(R.id.img_delete);
            ivUserHead = itemView.findViewById(R.id.iv_user_head);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvContact = itemView.findViewById(R.id.tv_contact);
            tv_top = itemView.findViewById(R.id.tv_top);
            dq_time = itemView.findViewById(R.id.dq_time);
            tvTime = itemView.findViewById(R.id.top_time);
            if (viewType == 2) {
                imgList = itemView.findViewById(R.id.img_list_recycle);
            }
        }
    }

    /**
     * Shared by the delete icon and the 去置顶 label, and both pass the position captured at bind
     * time.
     */
    public OnItemClickListener onItemClickListener;

    //点击监听事件
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    //通过set方法把点击监听事件传递进来
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replacing the listener takes effect on the next tap, since every click handler reads
        // this field when the tap happens.
        this.onItemClickListener = onItemClickListener;
    }



}
