/*
 * Shows thumbnails of one news item's images. Each URL is loaded with rounded corners at a fixed
 * size, and relative paths get the server host prefix. Tapping an image with no stored "token"
 * opens LoginActivity. Otherwise it first stores this adapter's newsOid under "NewsOID", which
 * HomeCommentAdapter later reads, and then opens HDImageViewActivity with that image's URL. The
 * list and the id are fixed at construction and never replaced.
 */
package com.ralmetec.evc115.Adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ralmetec.evc115.Activity.HDImageViewActivity;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.SpUtil;

import java.util.List;

public class ImgListAdapter extends RecyclerView.Adapter<ImgListAdapter.ViewHolder> {
    private Context context;
    private List<String> stringList;
    private String newsOid;

    public ImgListAdapter(Context context, List<String> stringList, String newsOid) {
        this.context = context;
        this.stringList = stringList;
        this.newsOid = newsOid;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rounding radius of 30 pixels; the override asks Glide to load each image at 300 by 300
        // pixels before the transform applies.
        RoundedCorners roundedCorners = new RoundedCorners(30);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        if(stringList.get(position).startsWith("http")){
            Glide.with(context)
                    .load(stringList.get(position))
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.img);
        }else {
            Glide.with(context)
                    .load("https://203.0.113.10/" + stringList.get(position))
                    .apply(requestOptions)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.img);
        }
        // The count label is hidden on every row.
        holder.tv_count.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = SpUtil.GetConfigString("token");
                // Only a null token leads to login; any stored value, whatever its content, goes
                // on to the viewer.
                if (token == null) {
                    Intent intent = new Intent(context,LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // Written before the activity starts, so code reading "NewsOID" from that
                    // point on sees this news item's id.
                    SpUtil.SetConfigString("NewsOID", newsOid);
                    Intent intent = new Intent(context, HDImageViewActivity.class).putExtra("url", stringList.get(position));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list comes from the constructor and is not null-checked, so the caller must pass a
        // list.
        return stringList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final TextView tv_count;
        private final RelativeLayout rl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.round_img);
            tv_count = itemView.findViewById(R.id.tv_count);
            rl = itemView.findViewById(R.id.Rl);
        }
    }
}
