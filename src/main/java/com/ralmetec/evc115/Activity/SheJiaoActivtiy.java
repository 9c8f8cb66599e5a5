/*
 * Lets the member view and edit three social contact fields: WeChat, QQ and phone. On start,
 * initData shows the loading dialog and fetches the stored values with a GET that carries
 * Constants.Token, filling only the fields the server returns non-empty. The save button checks
 * the three inputs in order and, when all are filled, posts them as JSON. Both requests close the
 * same dialog in their success and error callbacks, so the dialog must be created in initview
 * before initData or any click handler runs.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.EditMemberViewBean;
import com.ralmetec.evc115.Bean.SaveNiNameBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*
社交联系
 */
public class SheJiaoActivtiy extends BaseActivity {

    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.save_shejiao_btn)
    Button saveShejiaoBtn;

    /**
     * The loading dialog is shared by the load and the save. Callers show it before a request, and
     * every callback path dismisses it.
     */
    private Dialog dialog;

    @Override
    protected int setthislayout() {
        return R.layout.activity_she_jiao;
    }

    @Override
    protected void initview() {

        dialog = Utils.showLoadingDialog(context);

    }

    @Override
    protected void initListener() {

        //返回
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //保存
        saveShejiaoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first empty field wins, and its hint text is reused as the toast. With
                // WeChat empty and QQ filled, only WeChat's hint appears and nothing is sent.
                // Because of the trim, a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(etWechat.getText().toString().trim())) {
                    EasyToast.showShort(context, etWechat.getHint().toString().trim());
                } else if (TextUtils.isEmpty(etQq.getText().toString().trim())) {
                    EasyToast.showShort(context, etQq.getHint().toString().trim());
                } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    EasyToast.showShort(context, etPhone.getHint().toString().trim());
                } else {
                    // The dialog stays up until EditMember's callback dismisses it on success or
                    // error.
                    dialog.show();
                    EditMember();
                }

            }
        });

    }

    @Override
    protected void initData() {
        dialog.show();
        getURL_PERSON_EditMemberView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }


    private void getURL_PERSON_EditMemberView() {
        JsonCallback<EditMemberViewBean> callback = new JsonCallback<EditMemberViewBean>() {

            @Override
            public void onSuccess(Response<EditMemberViewBean> response) {
                super.onSuccess(response);
                dialog.dismiss();

                // Fields are filled only when the success flag is set and a member object is
                // present. Otherwise the inputs stay as they are, and no message is shown.
                if (response.body().isIsSuccess() && response.body().getData().getMember() != null) {

                    // An empty server value skips setText, so the field keeps its hint instead of
                    // showing a blank value.
                    if (!TextUtils.isEmpty(response.body().getData().getMember().getWeChat())) {
                        etWechat.setText(response.body().getData().getMember().getWeChat());
                    }

                    if (!TextUtils.isEmpty(response.body().getData().getMember().getQQ())) {
                        etQq.setText(response.body().getData().getMember().getQQ());
                    }
                    if (!TextUtils.isEmpty(response.body().getData().getMember().getPhone())) {
                        etPhone.setText(response.body().getData().getMember().getPhone());
                    }
                }
            }

            @Override
            public void onError(Response<EditMemberViewBean> response) {
                super.onError(response);
                dialog.dismiss();
                EasyToast.showShort(context, "请求失败，请重试");
            }

        };
        // tag(this) groups the request under this activity so OkGo can cancel it by tag. The token
        // travels as a query parameter.
        OkGo.<EditMemberViewBean>get("https://203.0.113.10/QT/MemberF/EditMemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(callback);
    }

    //修改用户社交
    public void EditMember() {
        // Values are trimmed, so they match what the emptiness check approved.
        Map<String, Object> data = new HashMap<>();
        data.put("QQ", etQq.getText().toString().trim());
        data.put("WeChat", etWechat.getText().toString().trim());
        data.put("Phone", etPhone.getText().toString().trim());

        // Produces a flat JSON body, for example {"QQ":"123","WeChat":"abc","Phone":"555"}.
        // HashMap gives the keys no fixed order.
        JSONObject jsonObject = new JSONObject(data);

        JsonCallback<SaveNiNameBean> callback = new JsonCallback<SaveNiNameBean>() {

            @Override
            public void onSuccess(Response<SaveNiNameBean> response) {
                super.onSuccess(response);

                dialog.dismiss();
                // Both outcomes show the server's message text, so the user sees the server's
                // wording for both success and rejection.
                if (response.body().isIsSuccess()) {
                    EasyToast.showShort(context, response.body().getErrorMsg());
                } else {
                    EasyToast.showShort(context, response.body().getErrorMsg());
                }

            }

            @Override
            public void onError(Response<SaveNiNameBean> response) {
                super.onError(response);
                dialog.dismiss();
                EasyToast.showShort(context, "请求失败，请重试");
            }
        };


        // The body is the JSON object, and this call adds no Token parameter.
        OkGo.<SaveNiNameBean>post("https://203.0.113.10/QT/MemberF/EditMember")
                .headers("AppRQ", "1")
                .tag(this)
                .upJson(jsonObject)
                .execute(callback);


    }



}
