/*
 * Shows a list of news posts in a RecyclerView, each using one of two row layouts depending on
 * whether the post has an image URL. Binding fills the poster's name and round-cropped avatar, the
 * text, a relative time, the view, comment and like counts, and the like state. Image rows also
 * get a nested three-column grid built from a comma-separated URL string, plus tap handlers. These
 * handlers store the post id in SpUtil under "NewsOID" before opening the detail or comment
 * screen, or post a view record to the server. The like toggle posts to a like or unlike endpoint
 * with the token from Constants, and every server reply is only logged.
 */
package com.ralmetec.evc115.Adapter.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.ZxListBean;
import com.ralmetec.evc115.Bean.LookZxBean;
import com.ralmetec.evc115.Bean.QuBean;
import com.ralmetec.evc115.Bean.ZanBean;
import com.ralmetec.evc115.Fragment.home.activity.MoreZXActivity;
import com.ralmetec.evc115.Fragment.home.activity.ZxDetailActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.DateUtils;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.View.SpacesItemDecoration;
import com.ralmetec.evc115.http.JsonCallback;
import com.zhuang.likeviewlibrary.LikeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZxAdapter extends RecyclerView.Adapter<ZxAdapter.HomeNewVH> {
    private Context context;
    /**
     * The adapter owns this list: the constructor copies the caller's items into it, so later
     * changes to the caller's list do not reach the adapter unless passed through setDatas.
     */
    private List<ZxListBean.DataBean.ListBean> homeNewsBeans = new ArrayList<>();
    /**
     * Returned as the view type for posts with no image URL; 1 selects the one-picture layout.
     */
    private int TYPE = 1; //1 一行 2 三行
    public ZxAdapter(Context context, List<ZxListBean.DataBean.ListBean> homeNewsBeans) {
        this.context=context;
        this.homeNewsBeans.addAll(homeNewsBeans);
    }

    /**
     * Returns the live backing list, so changes made through it skip any notify call.
     */
    public List<ZxListBean.DataBean.ListBean> getDatas() {
        return this.homeNewsBeans;
    }

    /**
     * Appends rather than replaces, which suits paging; passing the same page twice shows its
     * posts twice. The parameter is a raw List, so a wrong element type is only caught when an
     * item is read back.
     */
    public void setDatas(List datas) {
        this.homeNewsBeans.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeNewVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; 1 inflates the one-picture layout and any other
        // value the two-picture layout.
        if (viewType == 1) {
            return new HomeNewVH(LayoutInflater.from(context).inflate(R.layout.item_news_one_pic, parent, false), viewType);
        } else {
            return new HomeNewVH(LayoutInflater.from(context).inflate(R.layout.item_news_two_pic, parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNewVH holder, final int position) {
        // Listeners are set again on every bind because holders are recycled, and each new one
        // replaces the old, so a reused row acts for the post it now shows.
        holder.tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mItemHomeContent.setMaxLines(10);
            }
        });
        holder.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:"+homeNewsBeans.get(position).getTel()));//跳转到拨号界面，同时传递电话号码
                context.startActivity(dialIntent);
            }
        });
        // The badge is set to GONE explicitly because a recycled holder may still show it from an
        // earlier recommended post.
        if (homeNewsBeans.get(position).getNewsInfo().isIsTj()) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvTop.setVisibility(View.GONE);
        }
        holder.tvUserName.setText(homeNewsBeans.get(position).getNiName());
        // A null or empty avatar shows the face placeholder; a value starting with "http" is
        // loaded as is; anything else is treated as a path and appended to the server base, so
        // "img/a.png" becomes that base followed by "img/a.png".
        if (!TextUtils.isEmpty(homeNewsBeans.get(position).getHeadIcon())) {
            if (homeNewsBeans.get(position).getHeadIcon().startsWith("http")) {
                Glide.with(context).load(homeNewsBeans.get(position).getHeadIcon()).placeholder(R.drawable.face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivUserHead);
            } else {
                Glide.with(context).load("https://203.0.113.10/" + homeNewsBeans.get(position).getHeadIcon()).placeholder(R.drawable.face).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.ivUserHead);
            }
        } else {
            // Clearing cancels any Glide load still pending for this view's previous post, which
            // could otherwise land after the placeholder is set and overwrite it.
            Glide.with(context).clear(holder.ivUserHead);
            holder.ivUserHead.setImageResource(R.drawable.face);
        }
        holder.mItemHomeContent.setText(homeNewsBeans.get(position).getNewsInfo().getDescription());
        // DateUtils.dateDiff turns the creation time into the text shown; its result is displayed
        // unchanged.
        String day = DateUtils.dateDiff(homeNewsBeans.get(position).getNewsInfo().getCreateTime());
        holder.tvTime.setText(day);
        // Concatenating with "" turns the count into a String; setText with a plain int would look
        // it up as a resource id.
        holder.tvViews.setText("" + homeNewsBeans.get(position).getNewsInfo().getClickedCount());
        holder.tvComments.setText("" + homeNewsBeans.get(position).getNewsInfo().getCommentCount());
        holder.tv_zan.setLikeCount(homeNewsBeans.get(position).getNewsInfo().getPraiseCount());
        Log.i("Tag", "onBindViewHolder: List" + homeNewsBeans.get(position).toString());
        // Only image rows set up the grid, since the holder finds imgList only for view type 2.
        if (getItemViewType(position) == 2) {
            // A fresh three-column layout manager is set on each bind; nested scrolling is turned
            // off so the outer list handles the scroll.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            holder.imgList.setLayoutManager(gridLayoutManager);
            holder.imgList.setNestedScrollingEnabled(false);
            // recycled holders already carry the spacing decoration
            if (holder.imgList.getItemDecorationCount() == 0) {
                holder.imgList.addItemDecoration(new SpacesItemDecoration(8, 1));
            }
            List<String> stringList = new ArrayList<>();
            // The URL string is split on commas, so "a.jpg,b.jpg" gives two entries and two grid
            // cells.
            if (homeNewsBeans.get(position).getNewsInfo().getImgUrl() != null) {
                for (String s : Arrays.asList(homeNewsBeans.get(position).getNewsInfo().getImgUrl().toString().split(","))) {
                    Log.i("Tag", "onBindViewHolder: " + homeNewsBeans.get(position).getNewsInfo().getImgUrl().toString().split(","));
                    stringList.add(s);
                }
            }
            // The image adapter gets the post id along with the URLs.
            ImgListAdapter imgListAdapter = new ImgListAdapter(context,stringList,homeNewsBeans.get(position).getNewsInfo().getOID());
            holder.imgList.setAdapter(imgListAdapter);
            // The post id reaches the detail screen through SpUtil, not an Intent extra, so it has
            // to be written before startActivity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpUtil.SetConfigString("NewsOID", homeNewsBeans.get(position).getNewsInfo().getOID());
                    Intent intent = new Intent(context, ZxDetailActivity.class);
                    context.startActivity(intent);
                }
            });
            // Taps on the image grid itself store the same id and open the same detail screen as a
            // tap on the row.
            holder.imgList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtil.SetConfigString("NewsOID", homeNewsBeans.get(position).getNewsInfo().getOID());
                    Intent intent = new Intent(context, ZxDetailActivity.class);
                    context.startActivity(intent);
                }
            });
            // Tapping the view count posts a view record for this post; the reply is only logged,
            // and the count on screen is not updated.
            holder.tvViews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkGo.<LookZxBean>post("https://203.0.113.10/QT/NewsF/BrowseNewsRecord").tag(this)
                            .headers("AppRq", "1")
                            .headers("token", Constants.Token)
                            .params("newsOid", homeNewsBeans.get(position).getNewsInfo().getOID())
                            .execute(new JsonCallback<LookZxBean>() {
                                @Override
                                public void onSuccess(Response<LookZxBean> response) {
                                    super.onSuccess(response);
                                    if (response.body().getErrorCode() == -2) {
                                        Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                    }
                                    Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                }
                            });
                }
            });
            // Tapping the comment count stores the id under the same key and opens MoreZXActivity
            // instead of the detail screen.
            holder.tvComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpUtil.SetConfigString("NewsOID", homeNewsBeans.get(position).getNewsInfo().getOID());
                    Intent intent = new Intent(context, MoreZXActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        // isCancel true posts to DelLikeNews and false posts to LikeNewsRecord. Both send the
        // AppRq header "1", the token and the post id. LikeView updates its own display, and the
        // server reply is only logged.
        holder.tv_zan.setOnLikeListeners(new com.zhuang.likeviewlibrary.LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isCancel) {
                if (isCancel) {
                    OkGo.<QuBean>post("https://203.0.113.10/QT/NewsF/DelLikeNews").tag(this)
                            .headers("AppRq", "1")
                            .headers("token", Constants.Token)
                            .params("newsOid", homeNewsBeans.get(position).getNewsInfo().getOID())
                            .execute(new JsonCallback<QuBean>() {
                                @Override
                                public void onSuccess(Response<QuBean> response) {
                                    super.onSuccess(response);
                                    if (response.body().getErrorCode() == -2) {
                                        Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                    }
                                    Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                }
                            });
                } else {
                    OkGo.<ZanBean>post("https://203.0.113.10/QT/NewsF/LikeNewsRecord").tag(this)
                            .headers("AppRq", "1")
                            .headers("token", Constants.Token)
                            .params("newsOid", homeNewsBeans.get(position).getNewsInfo().getOID())
                            .execute(new JsonCallback<ZanBean>() {
                                @Override
                                public void onSuccess(Response<ZanBean> response) {
                                    super.onSuccess(response);
                                    if (response.body().getErrorCode() == -2) {
                                        Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                    }
                                    Log.i("Tag", "onSuccess: response" + response.body().isIsSuccess());
                                }
                            });
                }
            }
        });
        // isLike 0 means not liked, and any other value means liked. This runs on every bind, so a
        // recycled row does not keep the previous post's like state.
        if (homeNewsBeans.get(position).getNewsInfo().getIsLike() == 0) {
            holder.tv_zan.setHasLike(false);
        } else {
            holder.tv_zan.setHasLike(true);
        }
    }

    /**
     * Only a null image URL gives the one-picture type; any other value, even an empty string,
     * gives type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (homeNewsBeans.get(position).getNewsInfo().getImgUrl() == null) {
            return TYPE;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        return homeNewsBeans.size();
    }

    /**
     * Looks up each row's child views once per inflated layout, so binding does not have to search
     * the view tree again.
     */
    public class HomeNewVH extends RecyclerView.ViewHolder {
        private int viewtype = 0;
        private TextView mItemHomeContent;
        private TextView tvAll;
        private ImageView imgPic1;
        private ImageView imgPic2;
        private ImageView imgPic3;
        private ImageView ivDelete;
        private ImageView ivUserHead;
        private TextView tvUserName;
        private TextView tvContact;
        private TextView tvViews;
        private TextView tvComments;
        private TextView tvTop;
        private TextView tvTime;
        private LikeView tv_zan;
        private final TextView allContentText;
        private RecyclerView imgList;

        public HomeNewVH(@NonNull View itemView, int ViewType) {
            super(itemView);
            viewtype = ViewType;
            mItemHomeContent = itemView.findViewById(R.id.item_home_content);
            tvAll = itemView.findViewById(R.id.tv_all);
            imgPic1 = itemView.findViewById(R.id.iv_pic1);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivUserHead = itemView.findViewById(R.id.iv_user_head);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvContact = itemView.findViewById(R.id.tv_contact);
            tvViews = itemView.findViewById(R.id.tv_views);
            tvComments = itemView.findViewById(R.id.tv_comment);
            tvTop = itemView.findViewById(R.id.tv_top);
            tvTime = itemView.findViewById(R.id.top_time);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            allContentText = itemView.findViewById(R.id.all_content_text);
            // The image grid exists only in the two-picture layout, so imgList stays null in
            // one-picture holders.
            if (ViewType == 2) {
                imgList = itemView.findViewById(R.id.img_list_recycle);
            }
        }
    }
}
