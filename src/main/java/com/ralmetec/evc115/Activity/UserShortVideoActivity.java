/*
 * Shows another member's profile, selected by the "MOID" intent extra, above two swipeable tabs
 * backed by PostVideoFragment and PostDynamicFragment. It shares its layout and view fields with
 * UserMyShortVideoActivity. Instead of a token, a single request sends MOID and fills the name,
 * counts, avatar, contact rows and the tvGz label. It opens no particular page from the intent.
 */
package com.ralmetec.evc115.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralmetec.evc115.Adapter.TabVpAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.UserMemberViewBean;
import com.ralmetec.evc115.Fragment.PostDynamicFragment;
import com.ralmetec.evc115.Fragment.PostVideoFragment;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.ArrayList;
import java.util.List;

public class UserShortVideoActivity extends BaseActivity {
    @BindView(R.id.img_bg)
    ImageView mImgbg;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.mll_up)
    RelativeLayout mllUp;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fabulous_num)
    TextView tvFabulousNum;
    @BindView(R.id.mll_below)
    LinearLayout mllBelow;
    @BindView(R.id.img_head)
    RoundedImageView imgHead;
    @BindView(R.id.rl_user_video_message)
    RelativeLayout rlUserVideoMessage;
    @BindView(R.id.im_weixin)
    ImageView imWeixin;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_user_weixin)
    TextView tvUserWeixin;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.im_qq)
    ImageView imQq;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_user_qq)
    TextView tvUserQq;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.im_iphone)
    ImageView imIphone;
    @BindView(R.id.tv_iphone)
    TextView tvIphone;
    @BindView(R.id.tv_user_iphone)
    TextView tvUserIphone;
    @BindView(R.id.rl_iphone)
    RelativeLayout rlIphone;
    @BindView(R.id.rl_user_message)
    RelativeLayout rlUserMessage;
    @BindView(R.id.tab_release_information)
    XTabLayout tabReleaseInformation;
    @BindView(R.id.vp_release_information)
    ViewPager vpReleaseInformation;
    private List<String> stringList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Assigned in initview and then read by UserMemberView as the request parameter, so it must be
     * set before initData runs; otherwise the request carries the initial value or one left by an
     * earlier instance.
     */
    public static String MOID = "";

    @Override
    protected int setthislayout() {
        return R.layout.activity_user_short_video;
    }

    @Override
    protected void initview() {
        MOID = getIntent().getStringExtra("MOID");
        stringList = new ArrayList<>();
        stringList.add("发布视频");
        stringList.add("发布动态");
        List<Fragment> mFragmentList = new ArrayList<>();
        // Fragments follow the same order as stringList, so title 0 sits over PostVideoFragment
        // and title 1 over PostDynamicFragment.
        mFragmentList.add(PostVideoFragment.getInstance());
        mFragmentList.add(PostDynamicFragment.getInstance());
        vpReleaseInformation.setAdapter(new TabVpAdapter(getSupportFragmentManager(), stringList, mFragmentList));
        // No page is selected afterwards, so the pager starts on page 0.
        tabReleaseInformation.setupWithViewPager(vpReleaseInformation);
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        UserMemberView();
    }

    /**
     * Sends the stored MOID with the AppRq header and, on success, fills every profile view from
     * one member record.
     */
    private void UserMemberView() {
        OkGo.<UserMemberViewBean>get("https://203.0.113.10/QT/NewsF/UserMemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("MOID", MOID)
                .execute(new JsonCallback<UserMemberViewBean>() {
                    @Override
                    public void onSuccess(Response<UserMemberViewBean> response) {
                        super.onSuccess(response);
                        // When isIsSuccess is false or the member is null, no view changes and the
                        // layout text stays.
                        if (response.body().isIsSuccess()) {
                            if (response.body().getData().getMember() != null) {
                                final UserMemberViewBean.DataBean.MemberBean member = response.body().getData().getMember();
                                tvName.setText(member.getNiName());
                                tvFansNum.setText(member.getFans() + "");
                                tvFollowNum.setText(member.getFocusCount() + "");
                                tvFabulousNum.setText(member.getLikeCount() + "");
                                // An empty icon keeps the layout image, an icon starting with
                                // "http" is loaded unchanged, and any other value is treated as a
                                // path appended to the server base address.
                                if (TextUtils.isEmpty(response.body().getData().getMember().getHeadIcon())) {
                                    //没有头像：留着布局里的默认头像
                                } else if (response.body().getData().getMember().getHeadIcon().startsWith("http")) {
                                    Glide.with(context).load(response.body().getData().getMember().getHeadIcon()).into(imgHead);
                                } else {
                                    Glide.with(context).load("https://203.0.113.10/" + response.body().getData().getMember().getHeadIcon()).into(imgHead);
                                }
                                // Each contact row is written only when its value is non-empty, so
                                // missing values leave the layout placeholder.
                                if (!TextUtils.isEmpty(response.body().getData().getMember().getWeChat())) {
                                    tvUserWeixin.setText(response.body().getData().getMember().getWeChat());
                                }

                                if (!TextUtils.isEmpty(response.body().getData().getMember().getQQ())) {
                                    tvUserQq.setText(response.body().getData().getMember().getQQ());
                                }

                                if (!TextUtils.isEmpty(response.body().getData().getMember().getPhone())) {
                                    tvUserIphone.setText(response.body().getData().getMember().getPhone());
                                }
                                // isIsGz picks one of two fixed labels for tvGz; one of them is
                                // always written on a successful load, so the layout's own text is
                                // replaced in both cases.
                                if(response.body().getData().getMember().isIsGz()){
                                    tvGz.setText("已关注");
                                }else{
                                    tvGz.setText("+关注");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<UserMemberViewBean> response) {
                        super.onError(response);
                        // On failure only a short toast appears, and every view keeps its previous
                        // content.
                        EasyToast.showShort(context, "请求失败，请重试");

                    }
                });
    }


}
