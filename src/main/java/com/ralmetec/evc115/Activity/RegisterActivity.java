/*
 * Registers an account in three network steps: loading an image captcha, requesting an SMS code,
 * and submitting the form. The captcha response supplies both the picture and an encoded value,
 * kept in encode. The SMS request sends that value back with the typed captcha, so encode stays
 * null until the first captcha response arrives. The SMS request needs phone and captcha filled. A
 * successful SMS request starts a 60-second countdown on the code button. Registration needs every
 * field filled, both passwords equal and an invite code. A successful registration closes this
 * screen and returns to the previous one.
 */
package com.ralmetec.evc115.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.ImageCodeDataBean;
import com.ralmetec.evc115.Bean.WjPhoneCodeDataBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.CountDownTimerUtils;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.http.JsonCallback;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.login_img)
    ImageView loginImg;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_notice_msg)
    TextView tvNoticeMsg;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_tu_code)
    EditText etTuCode;
    /**
     * This view displays the captcha image; tapping it requests a new captcha.
     */
    @BindView(R.id.tv_get_code)
    ImageView tvGetCode;
    @BindView(R.id.et_phone_yzm)
    EditText etPhoneYzm;
    @BindView(R.id.get_phone_code)
    TextView getPhoneCode;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_ok_password)
    EditText etOkPassword;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.bt_register)
    Button btRegister;
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Holds the encoded value from the most recent captcha response. Each reload overwrites it, so
     * the SMS request always pairs the typed code with the last image fetched.
     */
    private String encode;

    @Override
    protected int setthislayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initview() {
        // The first captcha is requested as soon as the views are set up, before the user can tap
        // anything.
        handlerImageCode();
    }

    @Override
    protected void initListener() {
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerImageCode();
            }
        });
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is judged on trimmed text, and the field's own hint is shown as the
                // message, so each prompt reads like the empty field.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    EasyToast.showShort(context, etPhone.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etTuCode.getText().toString().trim())) {
                    EasyToast.showShort(context, etTuCode.getHint().toString().trim());
                    return;
                }
                getSmsVerifyCode();
            }
        });
        btRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    EasyToast.showShort(context, etPhone.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etTuCode.getText().toString().trim())) {
                    EasyToast.showShort(context, etTuCode.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etPhoneYzm.getText().toString().trim())) {
                    EasyToast.showShort(context, etPhoneYzm.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                    EasyToast.showShort(context, etNickname.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    EasyToast.showShort(context, etPassword.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etOkPassword.getText().toString().trim())) {
                    EasyToast.showShort(context, etOkPassword.getHint().toString().trim());
                    return;
                }
                // The comparison uses trimmed text. For example, "abc " and "abc" count as equal
                // here, but the untrimmed values are what register sends.
                if (!etPassword.getText().toString().trim().equals(etOkPassword.getText().toString().trim())) {
                    EasyToast.showShort(context, "两次密码不一致");
                    return;
                }

                // The invite code is mandatory and is checked only after the passwords match.
                if (TextUtils.isEmpty(etInviteCode.getText().toString().trim())) {
                    EasyToast.showShort(context, etInviteCode.getHint().toString().trim());
                    return;
                }
                register();


            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void handlerImageCode() {
        OkGo.<ImageCodeDataBean>post("https://203.0.113.10/QT/common/GetValidateCode")
                .headers("AppRQ", "1")
                .tag(this)
                .execute(new JsonCallback<ImageCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<ImageCodeDataBean> response) {
                        super.onSuccess(response);
                        // The returned image URL is loaded into the captcha view, and the encoded
                        // value is stored for the later SMS request.
                        Glide.with(context).load(response.body().getData().getImageUrl()).into(tvGetCode);
                        encode = response.body().getData().getEnCode();
                    }
                });
    }

    public void getSmsVerifyCode() {
        OkGo.<WjPhoneCodeDataBean>post("https://203.0.113.10/QT/DefaultF/RegisterCode")
                .headers("AppRq", "1")
                .params("Tel", etPhone.getText().toString())
                .params("VerifyCode", etTuCode.getText().toString())
                .params("EnCode", encode)
                .execute(new JsonCallback<WjPhoneCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<WjPhoneCodeDataBean> response) {
                        super.onSuccess(response);

                        // A server-side failure shows the server's message and leaves the code
                        // button without a countdown, so the user can ask again at once.
                        if (!response.body().isIsSuccess()) {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                            return;
                        }
                        // Runs 60000 ms in 1000 ms ticks, giving sixty one-second steps on the
                        // code button. A new timer is created on every successful request.
                        mCountDownTimerUtils = new CountDownTimerUtils(getPhoneCode, 60000, 1000);
                        mCountDownTimerUtils.start();
                        EasyToast.showShort(RegisterActivity.this, "获取成功");

                    }

                    @Override
                    public void onError(Response<WjPhoneCodeDataBean> response) {
                        super.onError(response);
                    }
                });
    }


    //Tel              手机号
    //VerificationCode 短信验证码
    //NiName           昵称
    //NewPassword      新密码
    //ConNewPassword   确认新密码
    //RecommendName    推荐人
    private void register() {
        // All values are read untrimmed at submit time, so they reflect whatever the fields hold
        // after validation passed.
        String phone = etPhone.getText().toString();
        String phoneCode = etPhoneYzm.getText().toString();
        String nickname = etNickname.getText().toString();
        String tu = etTuCode.getText().toString();
        String pw = etPassword.getText().toString();
        String okPw = etOkPassword.getText().toString();
        String inviteCode = etInviteCode.getText().toString();

        OkGo.<WjPhoneCodeDataBean>post("https://203.0.113.10/QT/DefaultF/RegeditSumbit")
                .headers("AppRq", "1")
                .params("Tel", phone)
                .params("VerificationCode", phoneCode)
                .params("NiName", nickname)
                .params("NewPassword", pw)
                .params("ConNewPassword", okPw)
                .params("RecommendName", inviteCode)
                .execute(new JsonCallback<WjPhoneCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<WjPhoneCodeDataBean> response) {
                        super.onSuccess(response);

                        // On success, the activity finishes and returns to the previous screen. On
                        // failure, the server's error message is shown and the form keeps its
                        // contents.
                        if (response.body().isIsSuccess()) {
                            EasyToast.showShort(context, "注册成功");
                            finish();
                        } else {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                        }
                    }
                });
    }

}
