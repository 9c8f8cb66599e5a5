/*
 * Resets an account password through a fixed sequence of requests. At setup an image code is
 * fetched: its picture goes into tvGetCode and its EnCode token into encode, and tapping the
 * picture fetches a new one. The SMS button checks the account, phone and typed image code, then
 * sends them with encode; on success it starts a countdown on that button. The confirm button
 * checks every field and that both passwords match, then posts the reset and leaves the screen if
 * the server accepts it. A request sent before the first image code arrives carries a null EnCode.
 */
package com.ralmetec.evc115.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * @Description: 忘记密码
 */
public class ForGetPasswordActivity extends BaseActivity {
    @BindView(R.id.login_img)
    ImageView loginImg;
    @BindView(R.id.wj_password_auth)
    EditText wjPasswordAuth;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_tu_code)
    EditText etTuCode;
    @BindView(R.id.tv_get_code)
    ImageView tvGetCode;
    @BindView(R.id.et_phone_yzm)
    EditText etPhoneYzm;
    @BindView(R.id.yzm)
    TextView yzm;
    @BindView(R.id.get_phone_code)
    TextView getPhoneCode;
    @BindView(R.id.wj_password)
    EditText wjPassword;
    @BindView(R.id.wj_password_again)
    EditText wjPasswordAgain;
    @BindView(R.id.et_jy_password)
    EditText etJyPassword;
    @BindView(R.id.et_jy_password_again)
    EditText etJyPasswordAgain;
    @BindView(R.id.wj_password_ok)
    Button wjPasswordOk;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Replaced by a new instance, given getPhoneCode with 60000 and 1000, each time the server
     * accepts an SMS request.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Only the latest image's token is kept, so after a refresh the typed code must match the
     * newest picture.
     */
    private String encode;

    @Override
    protected int setthislayout() {
        return R.layout.activity_wj_password;
    }

    @Override
    protected void initview() {
        // Fetching the image code here means the picture and token are normally present before the
        // user can ask for an SMS code.
        handlerImageCode();       //图形验证码
    }

    @Override
    protected void initListener() {
        //刷新验证码
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handlerImageCode();  //图形验证码
            }
        });
        //获取短信验证码
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks stop at the first empty field and toast that field's own hint as the
                // prompt, so the hint text doubles as the error message.
                if (TextUtils.isEmpty(wjPasswordAuth.getText().toString().trim())) {
                    EasyToast.showShort(context, wjPasswordAuth.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    EasyToast.showShort(context, etPhone.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etTuCode.getText().toString().trim())) {
                    EasyToast.showShort(context, etTuCode.getHint().toString().trim());
                    return;
                }
                // Only the account, phone and image code are needed at this step; the SMS code and
                // passwords are checked later on confirm.
                getSmsVerifyCode();
            }
        });
        //确认
        wjPasswordOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first three checks repeat the SMS button's checks, because the user can edit
                // those fields after requesting a code.
                if (TextUtils.isEmpty(wjPasswordAuth.getText().toString().trim())) {
                    EasyToast.showShort(context, wjPasswordAuth.getHint().toString().trim());
                    return;
                }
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
                if (TextUtils.isEmpty(wjPassword.getText().toString().trim())) {
                    EasyToast.showShort(context, wjPassword.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(wjPasswordAgain.getText().toString().trim())) {
                    EasyToast.showShort(context, wjPasswordAgain.getHint().toString().trim());
                    return;
                }
                // Both values are trimmed before comparing, so "abc " and "abc" count as equal,
                // matching the trimmed values resetPassword sends.
                if (!wjPassword.getText().toString().trim().equals(wjPasswordAgain.getText().toString().trim())){
                    EasyToast.showShort(context,"两次账户密码输入不一致");
                    return;
                }
                resetPassword();
            }
        });
        //返回登录
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /*
    * 获取图形验证码
    * */
    public void handlerImageCode() {
        // Fetches a fresh image code; the request is tagged with this activity so it can be
        // cancelled by tag, and each success overwrites both the shown picture and encode.
        OkGo.<ImageCodeDataBean>post("https://203.0.113.146/QT/common/GetValidateCode")
                .headers("AppRQ", "1")
                .tag(this)
                .execute(new JsonCallback<ImageCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<ImageCodeDataBean> response) {
                        super.onSuccess(response);
                        Glide.with(context).load(response.body().getData().getImageUrl()).into(tvGetCode);
                        encode = response.body().getData().getEnCode();
                    }
                });
    }

    /*
    * 获取短信验证码
    * */
    public void getSmsVerifyCode() {
        // Sends the account, phone and image code untrimmed, together with the current encode,
        // unlike resetPassword, which trims every value.
        OkGo.<WjPhoneCodeDataBean>post("https://203.0.113.146/QT/DefaultF/ForgetPasswordCode")
                .headers("AppRq", "1")
                .params("Name", wjPasswordAuth.getText().toString())
                .params("Tel", etPhone.getText().toString())
                .params("VerifyCode", etTuCode.getText().toString())
                .params("EnCode", encode)
                .execute(new JsonCallback<WjPhoneCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<WjPhoneCodeDataBean> response) {
                        super.onSuccess(response);
                        // A refused request shows the server's message and starts no countdown, so
                        // the button stays usable.
                        if (!response.body().isIsSuccess()) {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                            return;
                        }
                        mCountDownTimerUtils = new CountDownTimerUtils(getPhoneCode, 60000, 1000);
                        mCountDownTimerUtils.start();
                        EasyToast.showShort(context, "获取成功");

                    }

                    @Override
                    public void onError(Response<WjPhoneCodeDataBean> response) {
                        // Adds nothing to the callback's own error handling; no message of its own
                        // is shown here.
                        super.onError(response);
                    }
                });
    }

    /*
    * 重置密码
    * */
    private void resetPassword() {
        // The phone field is sent as UserName, and the account field and EnCode are not sent, so
        // at this step the server sees only the phone, the SMS code and the two passwords.
        OkGo.<WjPhoneCodeDataBean>post("https://203.0.113.146/QT/DefaultF/ForgetPasswordForTel")
                .headers("AppRq", "1")
                .params("UserName", etPhone.getText().toString().trim())
                .params("IdentifyingCode", etPhoneYzm.getText().toString().trim())
                .params("NewPassword", wjPassword.getText().toString().trim())
                .params("ConNewPassword", wjPasswordAgain.getText().toString().trim())
                .execute(new JsonCallback<WjPhoneCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<WjPhoneCodeDataBean> response) {
                        super.onSuccess(response);
                        // Both outcomes toast the server's getErrorMsg text; only a success also
                        // closes the screen.
                        if (response.body().isIsSuccess() == true) {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                            onBackPressed();
                        } else {
                            EasyToast.showShort(context, response.body().getErrorMsg());
                        }
                    }
                });
    }
}
