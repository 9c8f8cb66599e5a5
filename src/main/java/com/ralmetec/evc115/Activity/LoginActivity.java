/*
 * Signs a user in with an account, a password and an image verification code. On start, and
 * whenever the code image is tapped, handlerImageCode fetches a new image together with its EnCode
 * value. The login button checks the three fields in order and hands them to handlerLogin, which
 * posts them as JSON along with the stored EnCode. A successful reply saves the token and account
 * through SpUtil, copies them into the static Constants fields, opens MainActivity and closes this
 * screen. A failed reply only shows the server's error message.
 */
package com.ralmetec.evc115.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.ImageCodeDataBean;
import com.ralmetec.evc115.Bean.LoginDataBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.Ll)
    RelativeLayout Ll;
    @BindView(R.id.iv_tu_code)
    ImageView ivTuCode;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.login_zc)
    TextView loginZc;
    @BindView(R.id.login_img)
    ImageView loginImg;
    @BindView(R.id.login_et_zh)
    EditText loginEtZh;
    @BindView(R.id.et_tu_code)
    EditText etTuCode;
    @BindView(R.id.et_psd)
    EditText etPsd;
    @BindView(R.id.login_bt_select)
    Button loginBtSelect;

    /**
     * EnCode from the latest image-code response, sent with every login attempt; it stays null
     * until the first image request succeeds and is replaced together with the image on each
     * refresh.
     */
    private String encode;

    @Override
    protected int setthislayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initview() {
        // Loads the first verification image as soon as the views are set up, so a code can be
        // typed before any tap.
        handlerImageCode();
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tapping the image requests a fresh one, which also replaces encode.
        ivTuCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerImageCode();
            }
        });

        llRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RegisterActivity.class));
            }
        });

        tvForgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ForGetPasswordActivity.class));
            }
        });
        loginBtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in on-screen order: account, image code, password. The first
                // empty one (after trimming, so spaces alone count as empty) shows its own hint as
                // the toast and stops before any request is made.
                if (TextUtils.isEmpty(loginEtZh.getText().toString().trim())) {
                    EasyToast.showShort(context, loginEtZh.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etTuCode.getText().toString().trim())) {
                    EasyToast.showShort(context, etTuCode.getHint().toString().trim());
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText().toString().trim())) {
                    EasyToast.showShort(context, etPsd.getHint().toString().trim());
                    return;
                }
                // Values are trimmed before sending, and the argument order is account, password,
                // code, matching the handlerLogin parameters.
                handlerLogin(loginEtZh.getText().toString().trim(), etPsd.getText().toString().trim(), etTuCode.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views; the listeners and requests in this
        // class use those fields, so they have to run after this binding.
        ButterKnife.bind(this);
    }
    /*获取图形验证码*/
    public void handlerImageCode() {
//        请求接口
        OkGo.<ImageCodeDataBean>post("https://203.0.113.10/QT/common/GetValidateCode")
                .headers("AppRQ", "1")
                .tag(this)
                .execute(new JsonCallback<ImageCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<ImageCodeDataBean> response) {
                        super.onSuccess(response);
                        Glide.with(context).load(response.body().getData().getImageUrl()).into(ivTuCode);
                        // The image and its EnCode come from the same response, so the code the
                        // user reads belongs to the value handlerLogin sends.
                        encode = response.body().getData().getEnCode();
                    }
                });
    }
    /*登录*/
    public void handlerLogin(String Name, String Pwd, String verifyCode) {
        //创建HashMap对象
        Map<String, Object> map = new HashMap<>();
        //将相关的键值对的数据存到map中
        map.put("Name", Name);
        map.put("Pwd", Pwd);
        map.put("verifyCode", verifyCode);
        // encode holds whatever the last successful image request stored; after a refresh, the
        // previous image's code no longer pairs with it.
        map.put("EnCode", encode);
        //将这个map转换成json格式对象
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<LoginDataBean>post("https://203.0.113.10/QT/DefaultF/Login")
                .tag(this)
                .headers("AppRq", "1")
                .upJson(jsonObject)
                .execute(new JsonCallback<LoginDataBean>() {
                    @Override
                    public void onSuccess(Response<LoginDataBean> response) {
                        super.onSuccess(response);
                        // isIsSuccess is the server's own success flag; an HTTP success with this
                        // flag false falls to the else branch and shows getErrorMsg.
                        if (response.body().isIsSuccess()) {

                            // Token and account are persisted first and then read back into
                            // Constants, so the in-memory values match what SpUtil holds.
                            SpUtil.SetConfigString("token", response.body().getData().getToken());

                            SpUtil.SetConfigString("phone", loginEtZh.getText().toString());
                            Constants.Token = SpUtil.GetConfigString("token");
                            Constants.zh = SpUtil.GetConfigString("phone");
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // finish removes the login screen, so Back from MainActivity does not
                            // return here.
                            finish();
                        } else {
                            EasyToast.showShort(LoginActivity.this, response.body().getErrorMsg());
                        }
                    }
                });
    }
}
