/*
 * Shows the signed-in member's invitation page: name, round avatar, referral code and a QR code.
 * initData fires two independent GET requests authorised with the stored token. The first fills
 * the name and avatar. The second fills the code, renders its QR bitmap and only then wires the
 * save and copy buttons. Until that response succeeds, tapping save or copy does nothing, because
 * their listeners do not exist yet.
 */
package com.ralmetec.evc115.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.GetReferralLinkBean;
import com.ralmetec.evc115.Bean.UserInfoDataBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.QRCodeUtil;
import com.ralmetec.evc115.http.JsonCallback;

public class YQMActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_yqm)
    TextView tvYqm;
    @BindView(R.id.img_FZ_yqm)
    ImageView imgFZYqm;
    @BindView(R.id.img_ewm)
    ImageView imgEwm;
    @BindView(R.id.img_BC_ewm)
    ImageView imgBCEwm;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected int setthislayout() {
        return R.layout.activity_yqm;
    }

    @Override
    protected void initview() {
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // The two requests run in parallel and may finish in either order, and each touches only
        // its own views.
        getUser_2();
        GetReferralLink();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after the base class's onCreate, and they stay null until
        // this call.
        ButterKnife.bind(this);
    }

    //根据登录信息获取用户信息
    private void getUser_2() {

        // Tagged with the activity so the request can be cancelled by that tag. The member data is
        // applied only when the body reports success and carries a member.
        OkGo.<UserInfoDataBean>get("https://203.0.113.1/QT/MemberF/MemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<UserInfoDataBean>() {
                    @Override
                    public void onSuccess(Response<UserInfoDataBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess() && response.body().getData().getMember() != null) {
                            UserInfoDataBean.DataBean.MemberBean member = response.body().getData().getMember();
                            tvName.setText(member.getNiName());
                            // An empty or absolute icon path is loaded as is, while a relative one
                            // such as "upload/a.jpg" is appended to the server's base address
                            // first. Both branches crop the image to a circle.
                            if (TextUtils.isEmpty(response.body().getData().getMember().getHeadIcon()) || response.body().getData().getMember().getHeadIcon().startsWith("http")) {
                                Glide.with(context).load(response.body().getData().getMember().getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
                            } else {
                                Glide.with(context).load("https://203.0.113.1/" + response.body().getData().getMember().getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
                            }
                        }
                    }
                });
    }

    /**
     * Holds the latest referral data, shared between the success callback and the copy listener,
     * which reads it at click time.
     */
    private GetReferralLinkBean.DataBean data;

    private void GetReferralLink() {
        OkGo.<GetReferralLinkBean>get("https://203.0.113.1/QT/MemberF/GetReferralLink")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<GetReferralLinkBean>() {
                    @Override
                    public void onSuccess(Response<GetReferralLinkBean> response) {
                        super.onSuccess(response);
                        // On failure nothing is shown and both buttons stay without listeners.
                        if (response.body().isIsSuccess()) {
                            data = response.body().getData();

                            tvYqm.setText(data.getReferrCode());
                            // Encodes the QR link into a 480 by 480 bitmap. The final local lets
                            // the save listener reuse this same bitmap instead of rendering it
                            // again.
                            final Bitmap mBitmap = QRCodeUtil.createQRCodeBitmap(data.getQRCodeUrl(), 480, 480);
                            imgEwm.setImageBitmap(mBitmap);
                            imgBCEwm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Writes the bitmap into the device's shared image store under
                                    // a fixed title and description, then shows a confirmation
                                    // toast without checking the insert's result.
                                    MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, "辣椒视商", "推荐二维码");
                                    EasyToast.showShort(context, "保存成功");
                                }
                            });
                            imgFZYqm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Puts the referral code on the clipboard as plain text, then
                                    // confirms with a toast.
                                    ClipData mClipData = ClipData.newPlainText("Label", data.getReferrCode());
                                    cm.setPrimaryClip(mClipData);
                                    EasyToast.showShort(context, "复制成功");
                                }
                            });


                        }


                    }
                });
    }
}
