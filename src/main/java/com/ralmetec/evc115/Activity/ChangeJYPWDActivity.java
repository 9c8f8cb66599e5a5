/*
 * Checks a password and its repeat on submit, then posts the password as a JSON body to
 * Constants.URL_PERSON_SetMemberSecondPwd with the AppRq header. The fields found in initview are
 * read by the submit listener set in initListener, so initview must have run first. The server's
 * message is shown whatever the outcome, and the page closes only when the reply says it
 * succeeded.
 */
package com.ralmetec.evc115.Activity;

import android.text.TextUtils;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.SaveNiNameBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sets the trade password that withdrawals ask for (MemberF/SetMemberSecondPwd).
 */
public class ChangeJYPWDActivity extends BaseActivity {

    private EditText etPwd;
    private EditText etPwdAgain;

    @Override
    protected int setthislayout() {
        return R.layout.activity_change_jypwd;
    }

    @Override
    protected void initview() {
        etPwd = findViewById(R.id.et_jy_pwd);
        etPwdAgain = findViewById(R.id.et_jy_pwd_again);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.bt_submit).setOnClickListener(v -> {
            // Both entries are trimmed before they are compared, so a blank entry counts as empty
            // and surrounding spaces never cause a mismatch.
            String pwd = etPwd.getText().toString().trim();
            if (TextUtils.isEmpty(pwd)) {
                // The field's hint serves as the error text.
                EasyToast.showShort(context, etPwd.getHint().toString());
            } else if (!pwd.equals(etPwdAgain.getText().toString().trim())) {
                EasyToast.showShort(context, "两次输入的交易密码不一致");
            } else {
                setSecondPwd(pwd);
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void setSecondPwd(String pwd) {
        // The body sent is {"SecondPwd": pwd}.
        Map<String, Object> map = new HashMap<>();
        map.put("SecondPwd", pwd);
        OkGo.<SaveNiNameBean>post(Constants.URL_PERSON_SetMemberSecondPwd)
                .headers("AppRq", "1")
                .tag(this)
                .upJson(new JSONObject(map))
                .execute(new JsonCallback<SaveNiNameBean>() {
                    @Override
                    public void onSuccess(Response<SaveNiNameBean> response) {
                        super.onSuccess(response);
                        EasyToast.showShort(context, response.body().getErrorMsg());
                        // On failure the page stays open with the entries kept, so the user can
                        // try again.
                        if (response.body().isIsSuccess()) finish();
                    }
                });
    }
}
