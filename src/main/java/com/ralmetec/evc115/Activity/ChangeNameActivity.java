/*
 * Shows the current nickname from the extra name, checks on save that the field is not blank, and
 * posts the trimmed text as the form parameter NiName to Constants.URL_PERSON_ChangeName. initview
 * must run before initListener, since the save listener is set on the button found there. The
 * reply's message is always shown, and the page closes only on success.
 */
package com.ralmetec.evc115.Activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.SaveNiNameBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.http.JsonCallback;

/*
修改昵称: the current nickname comes in the extra "name"; saving sends it to MemberF/SaveNiName.
 */
public class ChangeNameActivity extends BaseActivity {

    private EditText etName;
    private Button btnSave;

    @Override
    protected int setthislayout() {
        return R.layout.activity_change_name;
    }

    @Override
    protected void initview() {
        etName = findViewById(R.id.et_name);
        btnSave = findViewById(R.id.btn_save);
        // Prefills the field so the user edits the existing nickname rather than typing it afresh.
        etName.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> onBackPressed());
        btnSave.setOnClickListener(v -> {
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                // The trimmed hint is the message for an empty name.
                EasyToast.showShort(context, etName.getHint().toString().trim());
            } else {
                saveNiName();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void saveNiName() {
        // Sent as a form parameter, unlike the JSON body ChangeJYPWDActivity posts.
        OkGo.<SaveNiNameBean>post(Constants.URL_PERSON_ChangeName)
                .tag(this)
                .headers("AppRq", "1")
                .params("NiName", etName.getText().toString().trim())
                .execute(new JsonCallback<SaveNiNameBean>() {
                    @Override
                    public void onSuccess(Response<SaveNiNameBean> response) {
                        super.onSuccess(response);
                        EasyToast.showShort(context, response.body().getErrorMsg());
                        if (response.body().isIsSuccess()) {
                            finish();
                        }
                    }
                });
    }
}
