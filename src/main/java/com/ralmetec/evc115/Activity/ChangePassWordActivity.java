/*
 * Lets the user change the login password using a verification code. The account field is filled
 * from Constants.zh. The code button posts that value to SetEditPasswordCode and, on success,
 * starts a 60-second countdown on the button. The submit button checks the code and both password
 * fields in order, then posts them as JSON to EditMemberLoginPwd. One loading dialog is created in
 * initData, shown by the submit handler and dismissed by both callbacks of the change request. A
 * successful change closes the screen through onBackPressed.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.LoginDataBean;
import com.ralmetec.evc115.Bean.WjPhoneCodeDataBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.CountDownTimerUtils;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePassWordActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.et_account)
    TextView etAccount;
    @BindView(R.id.et_phonecode)
    EditText etPhonecode;
    @BindView(R.id.get_phone_code)
    TextView getPhoneCode;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_passwordagain)
    EditText etPasswordagain;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Created anew on every successful code request, so each success replaces the previous
     * countdown object.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private Dialog dialog;
    @Override
    protected int setthislayout() {
        return R.layout.activity_changepwd;
    }

    @Override
    protected void initview() {

    }

    @Override
    protected void initListener() {
        // Only checks that the account text is non-empty after trimming; its format is not checked
        // before the request.
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(etAccount.getText().toString().trim())){
                    // The field's hint text is the toast message, so this path expects the layout
                    // to give the field a hint.
                    EasyToast.showShort(context,etAccount.getHint().toString().trim());
                }else {
                    SetEditPasswordCode();
                }
            }
        });

        // The value is read from Constants.zh when the listeners are set up, and the code request
        // later sends whatever the field holds then.
        etAccount.setText(Constants.zh);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order (code, new password, confirmation); the first empty
                // field stops the chain and toasts its own hint. The dialog is shown and the
                // request sent only when all three are filled.
                if (TextUtils.isEmpty(etPhonecode.getText().toString().trim())){
                    EasyToast.showShort(context,etPhonecode.getHint().toString().trim());
                }else {
                    if (TextUtils.isEmpty(etPassword.getText().toString().trim())){
                        EasyToast.showShort(context,etPassword.getHint().toString().trim());
                    }else {
                        if (TextUtils.isEmpty(etPasswordagain.getText().toString().trim())){
                            EasyToast.showShort(context,etPasswordagain.getHint().toString().trim());
                        }else {
                            dialog.show();
                            EditMemberLoginPwd();
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The submit handler calls dialog.show(), so this must have run before the first tap on
        // the submit button.
        dialog = Utils.showLoadingDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Sends the untrimmed account text as the form field Tel with the AppRq header; unlike the
     * password change, no loading dialog is shown here.
     */
    public void  SetEditPasswordCode(){
        OkGo.<WjPhoneCodeDataBean>post("https://203.0.113.10/QT/MemberF/SetEditPasswordCode")//
                .headers("AppRq", "1")
                .params("Tel",etAccount.getText().toString())
                .execute(new JsonCallback<WjPhoneCodeDataBean>() {
                    @Override
                    public void onSuccess(Response<WjPhoneCodeDataBean> response) {
                        super.onSuccess(response);
                        // When IsSuccess is false the server's ErrorMsg is shown and no countdown
                        // starts, so the button can be tapped again at once.
                        if (!response.body().isIsSuccess()){
                            EasyToast.showShort(context,response.body().getErrorMsg());
                        }else {
                            // 60000 ms in total with a 1000 ms tick gives 60 one-second steps on
                            // the getPhoneCode view.
                            mCountDownTimerUtils = new CountDownTimerUtils(getPhoneCode, 60000L, 1000L);
                            mCountDownTimerUtils.start();
                            EasyToast.showShort(context, "获取成功");
                        }
                    }

                    @Override
                    public void onError(Response<WjPhoneCodeDataBean> response) {
                        super.onError(response);
                    }
                });
    }
    /**
     * All three values are trimmed and sent as one JSON body with the keys VerificationCode,
     * NewPassword and ConNewPassword.
     */
    public void EditMemberLoginPwd() {
        Map<String, Object> map = new HashMap<>();
        map.put("VerificationCode", etPhonecode.getText().toString().trim());
        map.put("NewPassword", etPassword.getText().toString().trim());
        map.put("ConNewPassword", etPasswordagain.getText().toString().trim());
        JSONObject jsonobject = new JSONObject(map);
        // The tag(this) marks this request with the activity, so OkGo can cancel it by that tag.
        OkGo.<LoginDataBean>post("https://203.0.113.10/QT/MemberF/EditMemberLoginPwd")//
                .tag(this)
                .headers("AppRq", "1")
                .upJson(jsonobject)
                .execute(new JsonCallback<LoginDataBean>() {
                    @Override
                    public void onSuccess(Response<LoginDataBean> response) {
                        super.onSuccess(response);
                        // Dismissed before the body is read, so the dialog closes whether the
                        // server accepted or refused the change.
                        dialog.dismiss();
                        // Both branches toast the server's ErrorMsg; only a success leaves the
                        // screen.
                        if (response.body().isIsSuccess()){
                            EasyToast.showShort(context,response.body().getErrorMsg());
                            onBackPressed();
                        }else {
                            EasyToast.showShort(context,response.body().getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Response<LoginDataBean> response) {
                        super.onError(response);
                        // Only hides the dialog here; any message on failure is left to
                        // JsonCallback.
                        dialog.dismiss();
                    }
                });
    }

}
