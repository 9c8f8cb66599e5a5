/*
 * Lets the user pick a pinning duration and a payment method for an item whose id arrives in the
 * launching intent, then submits the order and, on the Alipay route, runs the payment off the main
 * thread. PublishNews loads the duration options into a horizontal list. A broadcast with the
 * action "HorizontalDateAdapter" carrying a position updates the two price labels. The confirm
 * button copies the radio state and checked option into PayType and ZDDAY, then calls Tuijian. The
 * Alipay result returns through mHandler as a BankEvent, which onEventMainThread turns into a
 * GoodPayActivity launch before closing this screen.
 */
package com.ralmetec.evc115.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.tools.ToastManage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.home.HorizontalDateAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.BankEvent;
import com.ralmetec.evc115.Bean.PayResult;
import com.ralmetec.evc115.Bean.SubmitDataBean;
import com.ralmetec.evc115.Bean.ZxDayBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ZhiDingActivtiy extends BaseActivity {


    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.list_btn)
    RecyclerView listBtn;
    @BindView(R.id.rl_zd)
    RelativeLayout rlZd;
    @BindView(R.id.alpay_radio)
    RadioButton alpayRadio;
    @BindView(R.id.bipay_radio)
    RadioButton bipayRadio;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.fbzx_ok)
    Button fbzxOk;
    private Dialog dialog;
    private BroadcastReceiver receiver;
    private HorizontalDateAdapter horizontalDateAdapter;
    /**
     * Options returned by PublishNews, appended to and handed to the adapter, so the adapter and
     * this list share the same entries.
     */
    private List<ZxDayBean.DataBean.NewsSetBean> dates = new ArrayList<>();
    /**
     * Either "Alipay" or "Coin", rewritten on every confirm tap; it goes into the request body and
     * is read again when the response decides whether to start payment.
     */
    String PayType = "Alipay";
    public static boolean isfinish=false;
    /**
     * Day count of the checked option as an integer string; while it is empty, submission is
     * refused.
     */
    String ZDDAY = "";
    /**
     * Message code that matches the pay thread's message to the handler case below.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    Log.e("PayActivity", resultInfo.toString());
                    String resultStatus = payResult.getResultStatus();
                    Log.e("PayActivity", resultStatus.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EasyToast.showShort(context, "支付成功");
                        // Posting with type "pay" hands navigation to onEventMainThread: success
                        // posts "good", any other status posts "bad".
                        EventBus.getDefault().post(new BankEvent("good","pay"));
                    } else {
                        EasyToast.showShort(context, "支付失败，请重试");
                        EventBus.getDefault().post(new BankEvent("bad","pay"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected int setthislayout() {
        return R.layout.activity_zhiding;
    }

    @Override
    protected void initview() {

    }

    @Override
    protected void onDestroy() {
        // Undoes the receiver and EventBus registrations made in initListener.
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listBtn.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Shows the price of the day option picked in the adapter
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra is read as position 0.
                int position = intent.getIntExtra("position",0);
                // Ignores broadcasts that arrive before PublishNews has installed the adapter, or
                // whose position is outside the loaded options.
                if (horizontalDateAdapter == null || horizontalDateAdapter.getDatas() == null
                        || position < 0 || position >= horizontalDateAdapter.getDatas().size()) {
                    return;
                }
                double zdMoney = horizontalDateAdapter.getDatas().get(position).getZDMoney();
                // For example, an option with ZDMoney 5.0 shows "¥5.0" and "5.0欢乐豆".
                tvAli.setText("¥"+zdMoney);
                tvYue.setText(zdMoney+"欢乐豆");
            }
        };
        // Only intents whose action is exactly "HorizontalDateAdapter" reach the receiver above.
        registerReceiver(receiver, new IntentFilter("HorizontalDateAdapter"));
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        fbzxOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anything other than the Alipay radio being checked counts as Coin.
                if (alpayRadio.isChecked()){
                    PayType = "Alipay";
                }else {
                    PayType = "Coin";
                }
                // If several options are checked, the last one wins; with no adapter yet, the loop
                // does not run and ZDDAY keeps its earlier value.
                for (int i = 0; horizontalDateAdapter != null && i < horizontalDateAdapter.getDatas().size(); i++) {
                    if (horizontalDateAdapter.getDatas().get(i).getCheck()){
                        // The cast drops any fraction, so a day value of 7.0 becomes "7".
                        ZDDAY = "" + (int) horizontalDateAdapter.getDatas().get(i).getZDDay();
                    }
                }
                if (TextUtils.isEmpty(ZDDAY)){
                    EasyToast.showShort(context,"请选择置顶时间");
                }else {
                    // Tuijian's onSuccess or onError dismisses this dialog.
                    dialog.show();
                    Tuijian();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // PublishNews's callback dismisses this dialog, so it must be assigned before the request
        // is sent.
        dialog = Utils.showLoadingDialog(context);
        PublishNews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

    public void PublishNews() {
        OkGo.<ZxDayBean>get("https://203.0.113.1/QT/NewsF/PublishNews")
                .tag(this)
                .headers("AppRq", "1")
                .headers("token", Constants.Token)
                .execute(new JsonCallback<ZxDayBean>() {
                    @Override
                    public void onSuccess(Response<ZxDayBean> response) {
                        super.onSuccess(response);
                        // The dialog is dismissed only on this success path.
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body().getData() != null) {
                            // When data is null, no adapter is set, so price broadcasts are
                            // ignored and confirm shows the pick-a-time toast.
                            dates.addAll(response.body().getData().getNewsSet());
                            horizontalDateAdapter = new HorizontalDateAdapter(ZhiDingActivtiy.this);
                            horizontalDateAdapter.setData(dates);
                            listBtn.setAdapter(horizontalDateAdapter);
                        }
                    }
                });

    }

    public void Tuijian() {
        // The JSON body carries PayType, the "OID" intent extra and ZDDay.
        Map<String, Object> map = new HashMap<>();
        map.put("PayType", PayType);
        map.put("OID", getIntent().getStringExtra("OID"));
        map.put("ZDDay", ZDDAY);
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<SubmitDataBean>post("https://203.0.113.1/QT/NewsF/Tuijian")
                .tag(this)
                .upJson(jsonObject)
                .isMultipart(true)
                .headers("AppRq", "1")
                .headers("token", Constants.Token)
                .execute(new JsonCallback<SubmitDataBean>() {
                    @Override
                    public void onSuccess(final Response<SubmitDataBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        // When the server reports failure, its error message is shown and nothing
                        // else happens.
                        if (response.body().isIsSuccess()){
                            if (PayType.equals("Alipay")){
                                // payV2 blocks until the payment finishes, so it runs on a new
                                // thread rather than inside this callback.
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(ZhiDingActivtiy.this);
                                        // The server's PostForm string is the order data passed to
                                        // the Alipay SDK.
                                        Map<String, String> result = alipay.payV2(response.body().getData().getPostForm().toString(), true);
                                        Log.e("msp", result.toString());
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // Hands the result map back to the handler's thread for
                                        // the toast and event.
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }else {
                                // The Coin route closes the screen directly, with no BankEvent.
                                onBackPressed();
                            }
                        }else {
                            ToastManage.s(ZhiDingActivtiy.this,response.body().getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Response<SubmitDataBean> response) {
                        super.onError(response);
                        // Errors only close the dialog; no message is shown.
                        dialog.dismiss();
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BankEvent event) {
        // Only events whose type is "pay" are handled; others are ignored.
        if (!TextUtils.isEmpty(event.getmType()) &&"pay".equals(event.getmType()) ) {
            if("good".equals(event.getMsg())){
                // A non-empty "room" extra is forwarded as room="good" alongside the success type.
                if(TextUtils.isEmpty(getIntent().getStringExtra("room"))){
                    startActivity(new Intent(context, GoodPayActivity.class)
                            .putExtra("type","good")
                            .putExtra("oid",getIntent().getStringExtra("oid")));
                }else{
                    startActivity(new Intent(context, GoodPayActivity.class)
                            .putExtra("type","good")
                            .putExtra("room","good")
                            .putExtra("oid",getIntent().getStringExtra("oid")));
                }
                finish();
            }else if("bad".equals(event.getMsg())){
                // On failure, GoodPayActivity is opened without the "type" extra.
                startActivity(new Intent(context, GoodPayActivity.class)
                        .putExtra("oid",getIntent().getStringExtra("oid")));
                finish();
            }
        }
    }
}
