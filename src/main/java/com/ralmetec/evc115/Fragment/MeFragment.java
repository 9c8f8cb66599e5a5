/*
 * Shows the member's own profile page and is the entry point to the account screens. Every time
 * the fragment resumes it re-attaches all click handlers, shows a loading dialog and, when the
 * device is online and a token is stored, fetches the member record. That record fills in the
 * name, ID, freeze and verification status, level, rank, three wallet balances, avatar and grade
 * badge, and is also cached in SpUtil and Constants. ButterKnife binds views in onCreateView and
 * unbinds them in onDestroyView, after any pending request tagged with this fragment has been
 * cancelled.
 */
package com.ralmetec.evc115.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Activity.ChongZhiZXActivity;
import com.ralmetec.evc115.Activity.DengJiActivity;
import com.ralmetec.evc115.Activity.JiaoYiZhongXinActivity;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.Activity.MessageJiLuActivty;
import com.ralmetec.evc115.Activity.OrderListActivity;
import com.ralmetec.evc115.Activity.PaiHangAvtivity;
import com.ralmetec.evc115.Activity.PostMyDynamicActivity;
import com.ralmetec.evc115.Activity.PropertyActivity;
import com.ralmetec.evc115.Activity.PvListActivty;
import com.ralmetec.evc115.Activity.RenWuZhongXinActivity;
import com.ralmetec.evc115.Activity.SettingActivity;
import com.ralmetec.evc115.Activity.ShiMingRenZhengActivity;
import com.ralmetec.evc115.Activity.TiXianAcitivity;
import com.ralmetec.evc115.Activity.TuanDuiYeJiActivity;
import com.ralmetec.evc115.Activity.UserActivity;
import com.ralmetec.evc115.Activity.UserMyShortVideoActivity;
import com.ralmetec.evc115.Activity.YQMActivity;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Bean.UserInfoDataBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

/**
 * Every navigation entry reads Constants.Token when it is clicked, not when it is set up. Logging
 * in elsewhere therefore takes effect on the next tap, even without a reload.
 */
public class MeFragment extends BaseLazyFragment {


    @BindView(R.id.relative_user_info)
    RelativeLayout relativeUserInfo;
    @BindView(R.id.Ll_top_body)
    LinearLayout LlTopBody;
    @BindView(R.id.my_user_name)
    TextView myUserName;
    @BindView(R.id.my_user_id)
    TextView myUserId;
    @BindView(R.id.img_XJ)
    ImageView imgXJ;
    @BindView(R.id.tv_user_lv)
    TextView tvUserLv;
    @BindView(R.id.tv_user_zc)
    TextView tvUserZc;
    @BindView(R.id.tv_user_bi)
    TextView tvUserBi;
    @BindView(R.id.tv_pv)
    TextView tvPv;
    @BindView(R.id.tx_Ll)
    LinearLayout txLl;
    @BindView(R.id.ph_Ll)
    LinearLayout phLl;
    @BindView(R.id.bi_Ll)
    LinearLayout biLl;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(R.id.my_user_status)
    TextView myUserStatus;
    @BindView(R.id.my_user_type)
    TextView myUserType;
    @BindView(R.id.circle_user_avatar)
    ImageView circleUserAvatar;
    @BindView(R.id.fare_img)
    ImageView fareImg;
    @BindView(R.id.top_msg_img)
    ImageView topMsgImg;
    @BindView(R.id.ll_PV)
    LinearLayout llPV;
    @BindView(R.id.Ll_user_layout)
    LinearLayout LlUserLayout;
    @BindView(R.id.relative_user)
    RelativeLayout relativeUser;
    @BindView(R.id.Ll_center_task)
    LinearLayout LlCenterTask;
    @BindView(R.id.setting_relative)
    RelativeLayout settingRelative;
    @BindView(R.id.performance_relative)
    RelativeLayout performanceRelative;
    /**
     * Set in onCreateView and released in onDestroyView. The bound view fields below are only
     * valid between those two calls.
     */
    Unbinder unbinder;
    /**
     * Assigned from getActivity() while the root view is created. It is used for Glide, network
     * checks, toasts and most of the navigation Intents.
     */
    private Context context;
    /**
     * Replaced with a new loading dialog on every onResume.
     */
    private Dialog dialog;
    /**
     * This is the view bound to R.id.view. It is not the fragment's root, and it is the value
     * onResume passes to initView.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_yqm)
    RelativeLayout rlYqm;
    @BindView(R.id.ll_JYZX)
    LinearLayout llJYZX;
    @BindView(R.id.ll_RWZX)
    LinearLayout llRWZX;
    @BindView(R.id.rl_orderlist)
    RelativeLayout rlOrderlist;
    @BindView(R.id.rl_WDSP)
    RelativeLayout rlWDSP;
    @BindView(R.id.rl_WDGG)
    RelativeLayout rlWDGG;

    /**
     * BaseLazyFragment's lazy-loading hooks are left empty here. All loading happens in onResume
     * instead, so it reruns each time the page becomes active.
     */
    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on every return to this page, not only the first. Any change made on another screen,
     * such as login, verification or a new balance, is picked up by the fresh request.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Calls the one-argument initView, which ignores its parameter. Calling setOnClickListener
        // again replaces each earlier listener, so repeated resumes do not stack up handlers.
        initView(view);
        dialog = Utils.showLoadingDialog(getActivity());
        // When offline, only a toast is shown and no request is made, so the fields keep whatever
        // they last displayed.
        if (Utils.isConnected(context)) {
            getData();
        } else {
            EasyToast.showShort(context, getResources().getString(R.string.Networkexception));
        }
    }

    /**
     * Only inflates the layout and captures the Activity as context. ButterKnife binding happens
     * afterwards in onCreateView, once super has returned this root.
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.me_fragment_layout, container, false);

        return view;

    }

    /**
     * Attaches click handlers to every navigation entry. Most follow one pattern: an empty token
     * opens LoginActivity, otherwise the target screen opens.
     */
    private void initView(View view) {
        //个人中心
        myUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, UserActivity.class));

                }
            }
        });
        //设置
        settingRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));

                } else {
                    startActivity(new Intent(context, SettingActivity.class));

                }
            }
        });
        //交易中心
        llJYZX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));

                } else {
                    startActivity(new Intent(context, JiaoYiZhongXinActivity.class));
                }
            }
        });
        //任务中心
        llRWZX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));

                } else {
                    startActivity(new Intent(context, RenWuZhongXinActivity.class));
                }


            }
        });
        //订单列表
        rlOrderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));

                } else {
                    startActivity(new Intent(context, OrderListActivity.class));

                }
            }
        });


        //提现
        txLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, TiXianAcitivity.class));
                }
            }
        });
        //排行
        phLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, PaiHangAvtivity.class));
                }
            }
        });
        performanceRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {

                    startActivity(new Intent(context, TuanDuiYeJiActivity.class));
                }
            }
        });
        //我的视频
        rlWDSP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {

                    // The "MOID" extra is an empty string and "item" is 0. The image-and-text
                    // entry below passes 1 instead, and the receiving screens read these values.
                    startActivity(new Intent(mContext, UserMyShortVideoActivity.class).putExtra("MOID", "").putExtra("item", 0));

                }
            }
        });
        //我的图文
        rlWDGG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {

                    startActivity(new Intent(mContext, PostMyDynamicActivity.class).putExtra("MOID", "").putExtra("item", 1));

                }
            }
        });
        //消息记录
        topMsgImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {

                    startActivity(new Intent(mContext, MessageJiLuActivty.class));

                }
            }
        });
        //我的邀请码
        rlYqm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {

                    startActivity(new Intent(mContext, YQMActivity.class));

                }
            }
        });
        // Tapping the verification label opens the verification screen only while the label does
        // not read 已认证. getUser writes that text when IsRZ is anything other than "false", so a
        // verified member's tap does nothing.
        myUserType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // getText() returns a CharSequence, and equals compares it against the
                    // literal. This works because TextView stores the String that setText was
                    // given.
                    if (!myUserType.getText().equals("已认证")) {
                        startActivity(new Intent(mContext, ShiMingRenZhengActivity.class));

                    }

                }
            }
        });
       biLl.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (TextUtils.isEmpty(Constants.Token)) {
                   startActivity(new Intent(context, LoginActivity.class));
               } else {
                   startActivity(new Intent(mContext, PropertyActivity.class));

               }
           }
       });
        // Unlike the other entries, this one has no token check, so the recharge screen opens
        // whether or not a user is logged in.
        fareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击充值
                startActivity(new Intent(mContext, ChongZhiZXActivity.class));
            }
        });
        tvUserLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, DengJiActivity.class));
                }

            }
        });
        llPV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(Constants.Token)) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, PvListActivty.class));
                }
            }
        });

    }

    /**
     * Reloads the token and phone from SpUtil into Constants before every fetch, so the globals
     * always match stored preferences when this page resumes. With no token the request is skipped
     * and the page shows its layout defaults.
     */
    public void getData() {
        Constants.Token = SpUtil.GetConfigString("token");
        Constants.zh = SpUtil.GetConfigString("phone");
        if (!TextUtils.isEmpty(Constants.Token)) {
            Log.e("MINE++++++++", "token loaded");
            getUser();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Requests made by getUser carry tag(this). Cancelling them before unbind keeps a late
     * onSuccess from writing into views that are no longer bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * Fetches the member record with the token as a query parameter and the AppRq header. Nothing
     * happens unless isIsSuccess is true and the member object is present.
     */
    private void getUser() {
        OkGo.<UserInfoDataBean>get("https://203.0.113.10/QT/MemberF/MemberView").tag(this).headers("AppRq", "1").params("Token", Constants.Token).execute(new JsonCallback<UserInfoDataBean>() {
            @Override
            public void onSuccess(Response<UserInfoDataBean> response) {
                super.onSuccess(response);
                if (response.body().isIsSuccess()) {
                    if (response.body().getData().getMember()==null){
                        return;
                    }
                    // From here on, a field missing from the response throws in the callback.
                    // Examples are a null IsRZ or Grade string, or a wallet list with fewer than
                    // four entries.
                    UserInfoDataBean.DataBean.MemberBean member = response.body().getData().getMember();
                    myUserName.setText(member.getNiName());
                    // The ID line shows the member's Tel value, prefixed with a full-width colon.
                    myUserId.setText("ID：" + member.getTel());


                    if (!member.isIsFreeze()) {
                        myUserStatus.setText("正常");
                    } else {
                        myUserStatus.setText("已冻结");
                    }

                    // Only the exact string "false" counts as unverified, so values such as
                    // "False" or "0" display as verified. The raw IsRZ string is stored in both
                    // branches for other screens to read.
                    if (member.getIsRZ().equals("false")) {
                        myUserType.setText("未认证");
                        SpUtil.putString("IsRZ", response.body().getData().getMember().getIsRZ());
                    } else {
                        myUserType.setText("已认证");
                        SpUtil.putString("IsRZ", response.body().getData().getMember().getIsRZ());

                    }
                    tvUserLv.setText(member.getGrade2Name());
                    tvUserNum.setText(member.getRank());
                    // Wallet entries are picked by position. Index 3 goes to tvUserZc, 0 to
                    // tvUserBi and 1 to tvPv; index 2 is not shown. Concatenating with "" turns
                    // the balance into text, so a balance of 12.5 displays as "12.5".
                    tvUserZc.setText(member.getWalletList().get(3).getBalance() + "");
                    tvUserBi.setText(member.getWalletList().get(0).getBalance() + "");
                    tvPv.setText(member.getWalletList().get(1).getBalance() + "");

                    // An empty icon or a full http/https URL is passed to Glide unchanged.
                    // Anything else is treated as a server-relative path, so "Upload/a.png" is
                    // loaded from the server base followed by "Upload/a.png". Both branches crop
                    // the image to a circle.
                    if (TextUtils.isEmpty(response.body().getData().getMember().getHeadIcon()) || response.body().getData().getMember().getHeadIcon().startsWith("http")) {
                        Glide.with(context)
                                .load(response.body().getData().getMember().getHeadIcon())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(circleUserAvatar);

                    } else {
                        Glide.with(context)
                                .load("https://203.0.113.10/" + response.body().getData().getMember().getHeadIcon())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(circleUserAvatar);
                    }
                    // The raw icon path, nickname and real name are cached both in preferences and
                    // in Constants. The stored icon path is the unprefixed value, so readers must
                    // apply the same prefix rule.
                    SpUtil.putString("head_icon", response.body().getData().getMember().getHeadIcon());
                    SpUtil.putString("NiName", response.body().getData().getMember().getNiName());
                    SpUtil.putString("ActualName", response.body().getData().getMember().getActualName());
                    Constants.HEAD_ICON = response.body().getData().getMember().getHeadIcon();
                    Constants.NiName = response.body().getData().getMember().getNiName();
                    Constants.ActualName = response.body().getData().getMember().getActualName();


                    // Grade strings "2" through "6" each select a badge drawable. Any other value,
                    // including "1", hides the badge with INVISIBLE, which keeps its layout space
                    // so neighbouring views do not shift.
                    if (response.body().getData().getMember().getGrade().equals("2")) {
                        imgXJ.setBackground(mContext.getResources().getDrawable(R.mipmap.yix));

                    } else if (response.body().getData().getMember().getGrade().equals("3")) {
                        imgXJ.setBackground(mContext.getResources().getDrawable(R.mipmap.ex));

                    } else if (response.body().getData().getMember().getGrade().equals("4")) {
                        imgXJ.setBackground(mContext.getResources().getDrawable(R.mipmap.sx));

                    } else if (response.body().getData().getMember().getGrade().equals("5")) {
                        imgXJ.setBackground(mContext.getResources().getDrawable(R.mipmap.six));

                    } else if (response.body().getData().getMember().getGrade().equals("6")) {
                        imgXJ.setBackground(mContext.getResources().getDrawable(R.mipmap.wx));
                    } else {
                        imgXJ.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });


    }
}
