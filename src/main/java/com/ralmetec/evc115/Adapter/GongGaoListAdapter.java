package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.evc115.Bean.GetNewsListBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists the notices: title and date; the list's item click opens one.
 */
public class GongGaoListAdapter extends RecyclerView.Adapter<GongGaoListAdapter.ViewHolder> {
    private List<GetNewsListBean.DataBean.ListBean> mData;
    private Context context;

    public GongGaoListAdapter(List<GetNewsListBean.DataBean.ListBean> list, Context context) {
        this.context = context;
        this.mData = list;
    }

    public List<GetNewsListBean.DataBean.ListBean> getDatas() {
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetNewsListBean.DataBean.ListBean item = mData.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
