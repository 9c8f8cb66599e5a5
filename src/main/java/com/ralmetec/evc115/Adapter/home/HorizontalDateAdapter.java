/*
 * Shows a horizontal strip of date labels where exactly one is highlighted. A tap broadcasts the
 * tapped index, then marks that item as the only checked one in the beans' check flags and redraws
 * every row. The flags live in the caller's list, which getDatas hands back unchanged, so other
 * code can read the current selection from it. setData must run before the view lays out, because
 * getItemCount reads the list without a null check.
 */
package com.ralmetec.evc115.Adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetec.evc115.Bean.ZxDayBean;
import com.ralmetec.evc115.R;

import java.util.List;

public class HorizontalDateAdapter extends RecyclerView.Adapter<HorizontalDateAdapter.ViewHolder> {
    private Context context;

    public List<ZxDayBean.DataBean.NewsSetBean> getDatas() {
        return dates;
    }

    private List<ZxDayBean.DataBean.NewsSetBean> dates;

    public HorizontalDateAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.hori_date_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textDate.setText(dates.get(position).getZDName());
        holder.textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast, with action "HorizontalDateAdapter" and a "position" extra, goes
                // out before the flags change, so a receiver that reads getDatas straight away may
                // still see the old selection.
                context.sendBroadcast(new Intent("HorizontalDateAdapter")
                        .putExtra("position", position));
                // Clears every other flag so the selection stays single; for example, with three
                // dates and a tap on index 1 the flags become false, true, false.
                for (int i = 0; i < dates.size(); i++) {
                    if (i == position){
                        dates.get(position).setCheck(true);
                    }else {
                        dates.get(i).setCheck(false);
                    }
                }
                // A full refresh is needed because the previously checked row, wherever it sits,
                // must also repaint.
                notifyDataSetChanged();
            }
        });
        // Both branches set the background and the text colour, because a recycled holder keeps
        // the styling of the item it last showed.
        if(dates.get(position).getCheck()){
            holder.textDate.setBackground(context.getResources().getDrawable(R.drawable.bg_add_follow));
            holder.textDate.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.textDate.setTextColor(context.getResources().getColor(R.color.text333));
            holder.textDate.setBackground(context.getResources().getDrawable(R.drawable.bg_yqm));
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * The loop has an empty body, so the method only stores the reference and refreshes.
     */
    public void setData(List<ZxDayBean.DataBean.NewsSetBean> dates) {
        this.dates=dates;
        for (int i = 0; i < dates.size(); i++) {

        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView textDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textDate = itemView.findViewById(R.id.text_date);
        }
    }
}
