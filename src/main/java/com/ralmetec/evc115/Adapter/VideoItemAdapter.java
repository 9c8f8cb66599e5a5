/*
 * Binds video feed items into a quick-adapter list. The title, nickname and like count are shown
 * as text, and ImageLoaderUtil loads the cover from the short-video URL and the avatar from the
 * head icon.
 */
package com.ralmetec.evc115.Adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralmetec.evc115.Bean.VideoListBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.ImageLoaderUtil;

import java.util.List;

public class VideoItemAdapter extends BaseQuickAdapter<VideoListBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * view_video_item is the layout resource used for every row; the data list, null or not, is
     * handed to the base class as is.
     */
    public VideoItemAdapter(int view_video_item, @Nullable List<VideoListBean.DataBean.ListBean> data) {
        super(view_video_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataBean.ListBean item) {
        helper.setText(R.id.title, item.getVideoInfo().getTitle());
        helper.setText(R.id.name,item.getNiName());
        // The count is concatenated with an empty string so setText receives text rather than a
        // resource id.
        helper.setText(R.id.tv_likes, item.getVideoInfo().getPraiseCount() + "");
        RoundedImageView cover = helper.getView(R.id.cover);
        RoundedImageView avatar = helper.getView(R.id.avatar);
        ImageLoaderUtil.getInstance().loadImage(mContext, item.getVideoInfo().getShortVideoUrl(), cover);
        ImageLoaderUtil.getInstance().loadImage(mContext, item.getHeadIcon(), avatar);
    }
}
