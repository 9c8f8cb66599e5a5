/*
 * Shows the member's profile, reloaded from MemberView on every onResume, and routes row taps to
 * the screens that edit each part. Replacing the avatar takes three steps in order: selectPhoto
 * opens the picker, onActivityResult takes the compressed file, and handlerUpLoadimg uploads it.
 * After that upload, a second request saves the returned URL as HeadIcon. Every request carries
 * Constants.Token, and the network callbacks write into the bound views when they return.
 */
package com.ralmetec.evc115.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.EmptyDateBean;
import com.ralmetec.evc115.Bean.EvcResponse;
import com.ralmetec.evc115.Bean.UpLoadImageDateBean;
import com.ralmetec.evc115.Bean.UserInfoDataBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.CommonUtil;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.http.JsonCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;

public class UserActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.circle_user_head)
    ImageView circleUserHead;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.relative_ni_name)
    RelativeLayout relativeNiName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.relative_ID)
    RelativeLayout relativeID;
    @BindView(R.id.relative_shejiao)
    RelativeLayout relativeShejiao;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.relative_name_authentication)
    RelativeLayout relativeNameAuthentication;
    @BindView(R.id.relative_my_address)
    RelativeLayout relativeMyAddress;
    @BindView(R.id.relative_deal_type)
    RelativeLayout relativeDealType;
    @BindView(R.id.relative_save_psd)
    RelativeLayout relativeSavePsd;
    @BindView(R.id.relative_login_psd)
    RelativeLayout relativeLoginPsd;
    @BindView(R.id.rl_change_head)
    RelativeLayout rlChangeHead;
    /**
     * Last member record from MemberView. It is replaced only after a successful response with a
     * non-null member, and stays null before the first such load.
     */
    private UserInfoDataBean.DataBean.MemberBean member;
    /**
     * Compressed local path of the picked image. It is overwritten for each selected item.
     */
    private String headUrl;

    @Override
    protected int setthislayout() {
        return R.layout.activity_user_info;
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
        relativeNiName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the nickname as currently shown, so the edit screen starts from the last
                // loaded value.
                startActivity(new Intent(context, ChangeNameActivity.class).putExtra("name", nickName.getText().toString()));
            }
        });
        relativeShejiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, SheJiaoActivtiy.class));
            }
        });
        relativeNameAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides from the label text that getUser_2 sets, not from member. The row opens
                // verification only while the label reads exactly 未认证; any other text gets the
                // toast.
                if (tvRealName.getText().toString().equals("未认证")) {
                    startActivity(new Intent(context, ShiMingRenZhengActivity.class));
                } else {
                    EasyToast.showShort(context, "已经认证过了");
                }

            }
        });
        relativeMyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AddAddressActivity.class));
            }
        });
        relativeDealType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, DealTypeActivity.class));
            }
        });
        relativeLoginPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ChangePassWordActivity.class));
            }
        });
        rlChangeHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhoto();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findRequiredViewAsType throws if the layout lacks any of the bound ids.
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume fetches values again after the user returns from a screen
        // opened here, such as a changed nickname.
        getUser_2();
    }

    private void getUser_2() {
        // Nothing on screen changes if the request fails, if isIsSuccess is false, or if member is
        // null.
        OkGo.<UserInfoDataBean>get("https://203.0.113.10/QT/MemberF/MemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<UserInfoDataBean>() {
                    @Override
                    public void onSuccess(Response<UserInfoDataBean> response) {
                        super.onSuccess(response);
                        if (!response.body().isIsSuccess()) return;
                        if (response.body().getData().getMember() == null) return;
                        member = response.body().getData().getMember();
                        nickName.setText(member.getNiName());
                        tvPhone.setText(member.getTel());
                        // IsRZ arrives as text. Only the exact string false shows 未认证; every other
                        // value shows 已认证.
                        if (member.getIsRZ().equals("false")) {
                            tvRealName.setText("未认证");
                        } else {
                            tvRealName.setText("已认证");
                        }

                        // An empty icon, or one starting with http, goes to Glide unchanged. Any
                        // other value is treated as a path and prefixed with the server base, so
                        // uploads/a.png becomes that base followed by uploads/a.png. CircleCrop
                        // makes the avatar round in both cases.
                        if (TextUtils.isEmpty(response.body().getData().getMember().getHeadIcon()) || response.body().getData().getMember().getHeadIcon().startsWith("http")) {
                            Glide.with(context).load(response.body().getData().getMember().getHeadIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(circleUserHead);

                        } else {
                            Glide.with(context).load("https://203.0.113.10/" + (response.body().getData().getMember().getHeadIcon())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(circleUserHead);
                        }
                    }
                });
    }

    private void selectPhoto() {
        // Compression is needed because onActivityResult reads getCompressPath. The choice comes
        // back through onActivityResult with PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for CHOOSE_REQUEST is handled. Cancelling, or any other request
        // code, does nothing here.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Single mode yields one item. If the list held more, each item would be uploaded by
            // its own call, and headUrl would end with the last path.
            for (int i = 0; i < images.size(); i++) {
                headUrl = images.get(i).getCompressPath();
                File file = new File(headUrl);
                Log.e("file", images.get(i).getCompressPath());
                handlerUpLoadimg(file);
            }
        }
    }

    public void handlerUpLoadimg(File file) {
        // Sends the file as a multipart part typed image/png, with the token header. On success
        // the returned URL is shown at once, and then a second request stores it as the member's
        // HeadIcon. The save has to come second because it needs the URL from the upload.
        OkGo.<UpLoadImageDateBean>post("https://203.0.113.10/QT//common/uploadimg")
                .headers("AppRq", "1")
                .headers("token", Constants.Token)
                .params("", file, file.getName(), MediaType.parse("image/png;charset=utf-8"))
                .isMultipart(true)
                .execute(new JsonCallback<UpLoadImageDateBean>() {
                    @Override
                    public void onSuccess(Response<UpLoadImageDateBean> response) {
                        super.onSuccess(response);
                        if (!response.body().isIsSuccess()) return;
                        String imgUrl = response.body().getData().getUrl();
                        // unbind sets this field to null, so the check skips Glide when the
                        // response arrives after the bindings are cleared.
                        if (circleUserHead != null) {
                            Glide.with(context).load(imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(circleUserHead);
                        }
                        CommonUtil.showToast("上传成功！");
                        // Nested inside the upload callback, so it runs only after the upload has
                        // succeeded.
                        OkGo.<EvcResponse<EmptyDateBean>>post("https://203.0.113.10/QT//MemberF/SaveHeadIcon")
                                .headers("AppRq", "1")
                                .headers("token", Constants.Token)
                                .params("HeadIcon", imgUrl)
                                .isMultipart(true)
                                .execute(new JsonCallback<EvcResponse<EmptyDateBean>>() {
                                    @Override
                                    public void onSuccess(Response<EvcResponse<EmptyDateBean>> response) {
                                        if (response.body().IsSuccess) {
                                            CommonUtil.showToast(response.body().ErrorMsg);
                                        }
                                    }
                                });
                    }
                });
    }
}
