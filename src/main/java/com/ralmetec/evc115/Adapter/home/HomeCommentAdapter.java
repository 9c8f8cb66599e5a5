/*
 * Renders a list of comments, one row each with avatar, nickname, comment text, time and a like
 * control. Data arrives through setDate, which swaps in the caller's list and rebinds every row;
 * until then getItemCount reports zero, so nothing binds. Tapping the like control sends one of
 * two POST requests, both carrying the "AppRq" header and Constants.Token. A cancel takes its news
 * id from the "NewsOID" config value, which ImgListAdapter writes before opening an image. A new
 * like sends the tapped row's own OID.
 */
package com.ralmetec.evc115.Adapter.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.liji.circleimageview.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Bean.CommentListBean;
import com.ralmetec.evc115.Bean.QuBean;
import com.ralmetec.evc115.Bean.ZanBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.http.JsonCallback;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.List;

public class HomeCommentAdapter extends RecyclerView.Adapter<HomeCommentAdapter.ViewHolder> {
    /**
     * The caller's list, held as given and null until setDate runs.
     */
    private List<CommentListBean.DataBean.ListBean> commentBeans;
    private Context context;
    /**
     * One count, fixed at construction and shown on every row's like control whatever the
     * position.
     */
    private int num;

    public HomeCommentAdapter(Context context, int num) {
        this.context = context;
        this.num = num;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Absolute head URLs starting with "http" load as they are; any other value is treated as
        // a relative path and gets the server host prefix, with the face drawable shown until the
        // load finishes.
        if(commentBeans.get(position).getHeadUrl().startsWith("http")){
            Glide.with(context).load(commentBeans.get(position).getHeadUrl()).placeholder(R.drawable.face).into(holder.avatarImg);
        }else {
            Glide.with(context).load("https://203.0.113.10/" + commentBeans.get(position).getHeadUrl()).placeholder(R.drawable.face).into(holder.avatarImg);
        }
        holder.userName.setText(commentBeans.get(position).getNiName());
        holder.commentContent.setText(commentBeans.get(position).getComment());
        holder.commentTime.setText(commentBeans.get(position).getCreateTime());
        holder.like.setLikeCount(num);
        // The control is hidden right after its count is set, yet the listener below is still
        // attached on every bind.
        holder.like.setVisibility(View.GONE);
        holder.like.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                // When isCancel is true the like is removed using the stored "NewsOID" value; when
                // false a like is recorded using this row's OID.
                if (isCancel) {
                    // Inside the listener, "this" is the anonymous listener object, so the request
                    // is tagged with it and only that same object can cancel it by tag.
                    OkGo.<QuBean>post("https://203.0.113.10/QT/NewsF/DelLikeNews")
                            .tag(this)
                            .headers("AppRq", "1")
                            .headers("token", Constants.Token)
                            .params("newsOid", SpUtil.GetConfigString("NewsOID"))
                            .execute(new JsonCallback<QuBean>() {
                                @Override
                                public void onSuccess(Response<QuBean> response) {
                                    super.onSuccess(response);
                                    // An error code of -2 logs the same line as the unconditional
                                    // log below, so that case writes it twice.
                                    if(response.body().getErrorCode()==-2){
                                        Log.i("Tag", "onSuccess: response"+response.body().isIsSuccess());
                                    }
                                    Log.i("Tag", "onSuccess: response"+response.body().isIsSuccess());
                                }
                            });
                    //取消点赞
                } else {
                    OkGo.<ZanBean>post("https://203.0.113.10/QT/NewsF/LikeNewsRecord")
                            .tag(this)
                            .headers("AppRq", "1")
                            .headers("token", Constants.Token)
                            .params("newsOid", commentBeans.get(position).getOID())
                            .execute(new JsonCallback<ZanBean>() {
                                @Override
                                public void onSuccess(Response<ZanBean> response) {
                                    super.onSuccess(response);
                                    if(response.body().getErrorCode()==-2){
                                        Log.i("Tag", "onSuccess: response"+response.body().isIsSuccess());
                                    }
                                    Log.i("Tag", "onSuccess: response"+response.body().isIsSuccess());
                                }
                            });
                }
            }
        });
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * only after another notify.
     */
    public void setDate(List<CommentListBean.DataBean.ListBean> commentBeans) {
        this.commentBeans = commentBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can lay out before setDate has been called.
        return commentBeans == null ? 0 : commentBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView avatarImg;
        private final TextView userName;
        private final TextView commentContent;
        private final TextView commentTime;
        private final LikeView like;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImg = itemView.findViewById(R.id.avatar_img);
            userName = itemView.findViewById(R.id.user_name);
            commentContent = itemView.findViewById(R.id.comment_content);
            commentTime = itemView.findViewById(R.id.comment_time);
            like = itemView.findViewById(R.id.like);
        }
    }
}
