package com.ralmetec.evc115.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.evc115.Bean.GetGradeExplanationBean;
import com.ralmetec.evc115.R;

import java.util.List;

/**
 * Lists the member levels and what each one takes.
 */
public class LVListAdapter extends RecyclerView.Adapter<LVListAdapter.ViewHolder> {
    private List<GetGradeExplanationBean.DataBean.ListBean> mData;
    private Context context;

    public LVListAdapter(List<GetGradeExplanationBean.DataBean.ListBean> list, Context context) {
        this.context = context;
        this.mData = list;
    }

    public List<GetGradeExplanationBean.DataBean.ListBean> getDatas() {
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
        GetGradeExplanationBean.DataBean.ListBean item = mData.get(position);
        holder.tvTitle.setText(item.getGradeName());
        holder.tvContent.setText(item.getExplanation());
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
