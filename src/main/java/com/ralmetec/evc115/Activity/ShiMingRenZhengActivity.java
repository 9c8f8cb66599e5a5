/*
 * Runs a paid real-name verification. The user enters a name and ID number, VerifiedSubmit posts
 * them, and a successful reply supplies a token that RPVerify.start uses for identity checking.
 * Only AUDIT_PASS leads to VerifiedPay, which fetches a payment form; GetSubmitSuccess then runs
 * PayTask.payV2 on a worker thread and passes the result map to mHandler on the main thread.
 * mHandler posts a BankEvent, which this activity receives as an EventBus subscriber. It then
 * opens GoodPayActivity with the oid (and a room flag) from its own starting intent and finishes.
 */
package com.ralmetec.evc115.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.tools.ToastManage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.BankEvent;
import com.ralmetec.evc115.Bean.PayResult;
import com.ralmetec.evc115.Bean.SubmitDataBean;
import com.ralmetec.evc115.Bean.VerifiedSubmitBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShiMingRenZhengActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.relative_name_authentication)
    RelativeLayout relativeNameAuthentication;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.relative_deal_type)
    RelativeLayout relativeDealType;
    @BindView(R.id.ti_bt_select)
    Button tiBtSelect;

    public static boolean isfinish = false;

    /**
     * One loading dialog is shared by both requests and by GetSubmitSuccess. It is dismissed on
     * every callback path.
     */
    private Dialog dialog;

    @Override
    protected int setthislayout() {
        return R.layout.activity_shimingrenzheng;
    }

    @Override
    protected void initview() {

        dialog = Utils.showLoadingDialog(context);

    }

    @Override
    protected void initListener() {
        // The isRegistered check keeps repeated calls from registering twice, which EventBus
        // rejects with an exception. Registration must happen before mHandler posts, or the result
        // event would not reach this screen.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);// 注册EventBus

        //返回
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //提交
        tiBtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first empty field is reported, using its hint as the message. The trim
                // makes a field of spaces count as empty.
                if (TextUtils.isEmpty(etRealName.getText().toString().trim())) {
                    EasyToast.showShort(context, etRealName.getHint().toString().trim());
                } else if (TextUtils.isEmpty(etCard.getText().toString().trim())) {
                    EasyToast.showShort(context, etCard.getHint().toString().trim());
                } else {
                    dialog.show();
                    VerifiedSubmit();
                }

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


    //向服务器验证实名
    public void VerifiedSubmit() {
        // Values are sent as typed, without the trim used in the check, so leading or trailing
        // spaces reach the server.
        Map<String, Object> data = new HashMap<>();
        data.put("ActualName", etRealName.getText().toString());
        data.put("IdentityCard", etCard.getText().toString());

        JSONObject jsonObject = new JSONObject(data);

        JsonCallback<VerifiedSubmitBean> callback = new JsonCallback<VerifiedSubmitBean>() {

            @Override
            public void onSuccess(Response<VerifiedSubmitBean> response) {
                super.onSuccess(response);
                dialog.dismiss();

                if (response.body().isIsSuccess()) {

                    // The verification token from the reply drives RPVerify.start. Its listener
                    // reacts only to AUDIT_PASS by starting payment. AUDIT_FAIL, AUDIT_NOT and any
                    // other result leave the screen as it is, with no message.
                    RPVerify.start(context, response.body().getData().getVerifiedToken(), new RPEventListener() {
                        @Override
                        public void onFinish(RPResult auditResult, String code, String msg) {
                            if (auditResult == RPResult.AUDIT_PASS) {  // 认证通过
                                VerifiedPay();
                            } else if (auditResult == RPResult.AUDIT_FAIL) {  // 认证未通过

                            } else if (auditResult == RPResult.AUDIT_NOT) {
                                // 未认证，具体原因可通过 code 和 msg 查看
                            }
                        }
                    });

                } else {
                    EasyToast.showShort(context, response.body().getErrorMsg());
                }

            }


            @Override
            public void onError(Response<VerifiedSubmitBean> response) {
                super.onError(response);
                dialog.dismiss();
                EasyToast.showShort(context, "请求失败，请重试");
            }

        };
        // The JSON body holds ActualName and IdentityCard. tag(this) allows cancelling by this
        // activity.
        OkGo.<VerifiedSubmitBean>post("https://203.0.113.10/QT/MemberF/VerifiedSubmit")
                .headers("AppRQ", "1")
                .tag(this)
                .upJson(jsonObject)
                .execute(callback);
    }


    //  向服务器支付实名验证
    public void VerifiedPay() {
        // The map stays empty, so the posted body is {} and the server must identify the member
        // some other way.
        Map<String, Object> data = new HashMap<>();

        JSONObject jsonObject = new JSONObject(data);

        JsonCallback<SubmitDataBean> callback = new JsonCallback<SubmitDataBean>() {

            @Override
            public void onSuccess(Response<SubmitDataBean> response) {
                super.onSuccess(response);
                dialog.dismiss();

                if (response.body().isIsSuccess()) {
                    // GetSubmitSuccess receives the whole body and checks isIsSuccess again before
                    // starting payment.
                    GetSubmitSuccess(response.body());
                } else {
                    EasyToast.showShort(context, response.body().getErrorMsg());
                }

            }


            @Override
            public void onError(Response<SubmitDataBean> response) {
                super.onError(response);
                dialog.dismiss();
                EasyToast.showShort(context, "请求失败，请重试");
            }

        };
        // Unlike VerifiedSubmit, this call has no dialog.show before it; its callbacks still
        // dismiss the dialog.
        OkGo.<SubmitDataBean>post("https://203.0.113.10/QT//MemberF/VerifiedPay")
                .headers("AppRQ", "1")
                .tag(this)
                .upJson(jsonObject)
                .execute(callback);
    }

    /**
     * Delivery on the main thread is required because the handler starts activities and calls
     * finish. Any BankEvent of type "pay" counts, including ones not posted by mHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BankEvent event) {

        // The equals check alone already rejects null. Only a msg of "good" or "bad" acts; any
        // other msg is ignored.
        if (!TextUtils.isEmpty(event.getmType()) && "pay".equals(event.getmType())) {
            if ("good".equals(event.getMsg())) {

                // When a room extra is present, the literal "good" is forwarded as room, not the
                // original value. For room "A1" and oid "42", GoodPayActivity gets type=good,
                // room=good, oid=42.
                if(TextUtils.isEmpty(getIntent().getStringExtra("room"))){
                    startActivity(new Intent(context, GoodPayActivity.class).putExtra("type", "good").putExtra("oid", getIntent().getStringExtra("oid")));
                }else{
                    startActivity(new Intent(context, GoodPayActivity.class).putExtra("type", "good").putExtra("room", "good").putExtra("oid", getIntent().getStringExtra("oid")));
                }
                finish();

            } else if ("bad".equals(event.getMsg())) {
                // On failure, only oid is forwarded, with no type extra, so GoodPayActivity sees
                // type as absent.
                startActivity(new Intent(context, GoodPayActivity.class).putExtra("oid", getIntent().getStringExtra("oid")));
                finish();
            }
        }


    }

    /**
     * Dismisses the dialog again, then, on success, starts payment with the form from
     * getPostForm().
     */
    public void GetSubmitSuccess(SubmitDataBean submitDataBean) {

        dialog.dismiss();

        if (submitDataBean.isIsSuccess()) {

            // payV2 returns only after the payment UI finishes, so it runs on a new thread. Its
            // result map goes back to the main thread through mHandler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(ShiMingRenZhengActivity.this);
                    Map<String, String> result = alipay.payV2(submitDataBean.getData().getPostForm().toString(), true);
                    Log.e("msp", result.toString());

                    // what=SDK_PAY_FLAG lets handleMessage pick this message; obj carries the raw
                    // result map.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else {
            ToastManage.s(this, submitDataBean.getErrorMsg());
        }

    }

    /**
     * Tags payment result messages so mHandler can tell them apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map so the result text and status can be read
                    // separately. Both are logged; a null entry would throw on toString.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    Log.e("PayActivity", resultInfo.toString());
                    String resultStatus = payResult.getResultStatus();
                    Log.e("PayActivity", resultStatus.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EasyToast.showShort(context, "支付成功");
                        // This event returns to onEventMainThread in this activity, which moves on
                        // to GoodPayActivity and closes the screen.
                        EventBus.getDefault().post(new BankEvent("good", "pay"));
                    } else {
                        EasyToast.showShort(context, "支付失败，请重试");
                        EventBus.getDefault().post(new BankEvent("bad", "pay"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
