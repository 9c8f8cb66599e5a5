/*
 * Fetches and shows the support contact details. At setup a loading dialog is created, and
 * initData shows it and sends the request using the shared Constants.Token. On success the WeChat,
 * QQ and phone values go into their TextViews; on error a retry toast appears. The dialog is
 * closed in both cases.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.GetKFBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

/**
 * @Description: 联系我们
 */
public class LianXiWoMenActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.et_wechat)
    TextView etWechat;
    @BindView(R.id.et_qq)
    TextView etQq;
    @BindView(R.id.et_phone)
    TextView etPhone;
    /**
     * Created once in initview, which must run before initData, since initData calls show on it.
     */
    private Dialog dialog;

    @Override
    protected int setthislayout() {
        return R.layout.activity_lianxi_kefu;
    }

    @Override
    protected void initview() {
        // Only created here; it stays hidden until initData shows it.
        dialog = Utils.showLoadingDialog(context);

    }

    @Override
    protected void initListener() {
        //返回
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is shown before the request starts, and each callback below has to dismiss
        // it.
        dialog.show();
        GetKF();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /*
     * 获取客服联系方式
     * */
    private void GetKF() {
        // The request is tagged with this activity so it can be cancelled by tag, and
        // Constants.Token travels as the Token query parameter of this GET request.
        OkGo.<GetKFBean>get("https://203.0.113.146/QT/DefaultF/GetKF")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<GetKFBean>() {
                    @Override
                    public void onSuccess(Response<GetKFBean> response) {
                        super.onSuccess(response);
                        // Dismissing before checking the result closes the dialog even when the
                        // server refuses, in which case nothing is shown and no message appears.
                        dialog.dismiss();
                        if (response.body().isIsSuccess() == true) {
                            // An empty value leaves that TextView's layout text in place rather
                            // than blanking it; each of the three fields is handled on its own.
                            if (!TextUtils.isEmpty(response.body().getData().getInfo().getWeChat())) {
                                etWechat.setText(response.body().getData().getInfo().getWeChat());
                            }
                            if (!TextUtils.isEmpty(response.body().getData().getInfo().getQQ())) {
                                etQq.setText(response.body().getData().getInfo().getQQ());
                            }
                            if (!TextUtils.isEmpty(response.body().getData().getInfo().getPhone())) {
                                etPhone.setText(response.body().getData().getInfo().getPhone());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<GetKFBean> response) {
                        super.onError(response);
                        // A failed request also closes the dialog so the screen is not left
                        // blocked; the user must reopen the screen to try again.
                        dialog.dismiss();
                        EasyToast.showShort(context, "请求失败，请重试");
                    }
                });
    }
}
