/*
 * Lets a member withdraw balance to the Alipay account bound to their profile. initData shows a
 * loading dialog and starts three independent asynchronous requests: getUser_2 checks that a trade
 * password is set, getURL_PERSON_EditMemberView loads the Alipay name and account and dismisses
 * the loading dialog, and getCoinInfo fills the coin id, limits, fee ratio, enable flag and
 * balance. The submit button checks the typed amount against those fields, then shows a
 * confirmation dialog that collects the second password. On confirm it calls submitWithdraw.
 * Either of the first two requests can send the user to a setup screen and close this one.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.EditMemberViewBean;
import com.ralmetec.evc115.Bean.SaveNiNameBean;
import com.ralmetec.evc115.Bean.SubmitWithdrawBean;
import com.ralmetec.evc115.Bean.UserInfoDataBean;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.EasyToast;
import com.ralmetec.evc115.Utils.Utils;
import com.ralmetec.evc115.View.ChangeNameDialog;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TiXianAcitivity extends BaseActivity {

    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.tv_TXJL)
    TextView tvTXJL;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.relative_ni_name)
    LinearLayout relativeNiName;
    @BindView(R.id.tv_ali_user_name)
    TextView tvAliUserName;
    @BindView(R.id.tv_ali_user_id)
    TextView tvAliUserId;
    @BindView(R.id.Ll)
    LinearLayout Ll;
    @BindView(R.id.et_ti_num)
    EditText etTiNum;
    @BindView(R.id.tv_use_num)
    TextView tvUseNum;
    @BindView(R.id.ti_bt_select)
    Button tiBtSelect;
    /**
     * Loading dialog created in initData and dismissed by the request callbacks; the confirmation
     * callback reaches it as TiXianAcitivity.this.dialog because its own parameter has the same
     * name.
     */
    private Dialog dialog;
    /**
     * Fee ratio, per-withdrawal limits and enable flag, all set by getCoinInfo from the first
     * configured coin; until that succeeds Switch stays false, so the submit handler stops at the
     * not-supported message before the zero limits are ever compared.
     */
    double feilv = 0;
    double min = 0;
    double max = 0;
    boolean Switch = false;
    /**
     * Second password captured in the confirmation dialog and coin id from getCoinInfo;
     * submitWithdraw reads both, so it must only run after the dialog has set pwd.
     */
    private String pwd;
    private String CoinOid;


    @Override
    protected int setthislayout() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void initview() {


    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // Checks run in order: empty input, enable flag, number format, then the max and min
        // limits; each failure shows a toast and stops, so the confirmation dialog only appears
        // for an amount within [min, max].
        tiBtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount shows the field's own hint text as the message.
                if (TextUtils.isEmpty(etTiNum.getText().toString().trim())) {
                    EasyToast.showShort(context, etTiNum.getHint().toString().trim());
                    return;
                }

                if (!Switch) {
                    EasyToast.showShort(context, "暂不支持提现");
                    return;
                }


                String num = etTiNum.getText().toString().trim();
                double numtrue;
                // Text such as "abc" makes parseDouble throw and is reported as an invalid amount.
                try {
                    numtrue = Double.parseDouble(num);
                } catch (NumberFormatException e) {
                    EasyToast.showShort(context, "请输入正确的提现金额");
                    return;
                }
                // Example: with max 5000 and min 100, 6000 is rejected here and 50 at the next
                // check; 100 and 5000 themselves pass because both comparisons are strict.
                if (numtrue > max) {
                    EasyToast.showShort(context, "超出单次最大提现金额限制");
                    return;
                }
                if (numtrue < min) {
                    EasyToast.showShort(context, "低于单次最小提现金额限制");
                    return;
                }


                // The fee is ratio times amount, cut toward zero by the int cast: ratio 0.01 on
                // 150 gives 1.5, shown as a fee of 1.
                int sxf = (int) (feilv * numtrue);

                // The fee only appears in this message; submitWithdraw sends the typed amount, not
                // the fee.
                new ChangeNameDialog(context, R.style.dialog, "" + "本次提现手续费：¥" + sxf + "元，您确定提现吗？", new ChangeNameDialog.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // On confirm, the password is read from the dialog's content field; an
                        // empty one shows that field's hint and returns without dismissing the
                        // dialog or sending anything.
                        if (confirm) {
                            EditText etPwd = dialog.findViewById(R.id.content);
                            pwd = etPwd.getText().toString().trim();
                            if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                                EasyToast.showShort(context, etPwd.getHint().toString().trim());
                                return;
                            }


                            // The confirmation dialog is closed and the loading dialog reopened;
                            // submitWithdraw's callbacks dismiss it again on either outcome.
                            dialog.dismiss();

                            TiXianAcitivity.this.dialog.show();

                            submitWithdraw();
                        } else {
                            // Cancel closes the dialog and sends no request.
                            dialog.dismiss();
                            EasyToast.showShort(context, "取消提现");
                        }


                    }
                }).setTitle("提现申请").show();
            }
        });
        // The two record links open different screens; tv_TXJiLu has no bound field, so it is
        // looked up directly.
        tvTXJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, YueListActivity.class));

            }
        });
        findViewById(R.id.tv_TXJiLu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, TiXianJiLuActivty.class));
            }
        });

    }

    @Override
    protected void initData() {
        // The loading dialog must exist before the requests start, since their callbacks dismiss
        // it. The three requests may finish in any order, and at load time only
        // getURL_PERSON_EditMemberView dismisses the dialog.
        dialog = Utils.showLoadingDialog(context);
        dialog.show();


        getUser_2();

        getURL_PERSON_EditMemberView();

        getCoinInfo();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns; the @BindView fields are null until this
        // call.
        ButterKnife.bind(this);

    }


    /**
     * Loads the member's Alipay details and dismisses the loading dialog on success and error
     * alike. An empty Alipay account sends the user to DealTypeActivity and closes this screen;
     * otherwise the name and account fill the two labels. A failed result or a null member leaves
     * the labels unchanged.
     */
    private void getURL_PERSON_EditMemberView() {
        OkGo.<EditMemberViewBean>get("https://203.0.113.10/QT/MemberF/EditMemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<EditMemberViewBean>() {
                    @Override
                    public void onSuccess(Response<EditMemberViewBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
                        if (response.body().isIsSuccess()) {


                            if (response.body().getData().getMember() != null ) {
                                if(TextUtils.isEmpty(response.body().getData().getMember().getAlipay())){
                                    EasyToast.showShort(context, "请先绑定支付宝信息");
                                    startActivity(new Intent(context, DealTypeActivity.class));
                                    TiXianAcitivity.this.onBackPressed();
                                    return;
                                }
                                tvAliUserName.setText(response.body().getData().getMember().getAlipayName());
                                tvAliUserId.setText(response.body().getData().getMember().getAlipay());

                            }
                        }


                    }

                    @Override
                    public void onError(Response<EditMemberViewBean> response) {
                        super.onError(response);
                        dialog.dismiss();
                        EasyToast.showShort(context, "请求失败，请重试");
                    }
                });

    }


    /**
     * Sends the withdrawal as a JSON body. Count is the trimmed text of the amount field, not the
     * parsed double, so the server receives exactly what was typed.
     */
    public void submitWithdraw() {
        Map<String, Object> map = new HashMap<>();

        map.put("CoinOID", CoinOid);
        map.put("Count", etTiNum.getText().toString().trim());
        map.put("SecondPwd",pwd); //二级密码
        map.put("Type", "Alipay"); //类型
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<SaveNiNameBean>post("https://203.0.113.10/QT/FinanceF/SubmitWithdraw")
                .headers("AppRQ", "1")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<SaveNiNameBean>() {
                    // Both outcomes show the server's ErrorMsg text after dismissing the loading
                    // dialog.
                    @Override
                    public void onSuccess(Response<SaveNiNameBean> response) {
                        super.onSuccess(response);
                        dialog.dismiss();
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
                });


    }

    /**
     * Reads withdrawal settings from the first entry of each returned list: coin id and balance
     * from ShowCoins, and min, max, switch and ratio from SetCoins. An exception such as an empty
     * list is caught after the fields already assigned, and the rest keep their defaults. With no
     * error handler, a failed request also leaves Switch false, so the submit button only reports
     * that withdrawal is unsupported.
     */
    private void getCoinInfo() {
        //获取用户币种信息
        OkGo.<SubmitWithdrawBean>get("https://203.0.113.10/QT/FinanceF/SubmitWithdraw")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<SubmitWithdrawBean>() {
                    @Override
                    public void onSuccess(Response<SubmitWithdrawBean> response) {
                        super.onSuccess(response);
                        try {
                            // CoinOid is assigned before Switch, so whenever Switch is true
                            // CoinOid has been set.
                            CoinOid = response.body().getData().getShowCoins().get(0).getCoinOid();
                            min = response.body().getData().getSetCoins().get(0).getMin();
                            max = response.body().getData().getSetCoins().get(0).getMax();
                            Switch = response.body().getData().getSetCoins().get(0).isSwitch();
                            feilv = response.body().getData().getSetCoins().get(0).getRatio();
                            tvUseNum.setText("账户余额：¥" + response.body().getData().getShowCoins().get(0).getBalance());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Checks that a trade password is set; if not, the user goes to ChangeJYPWDActivity and this
     * screen closes. It neither handles errors nor dismisses the loading dialog.
     */
    private void getUser_2() {

        OkGo.<UserInfoDataBean>get("https://203.0.113.10/QT/MemberF/MemberView")
                .tag(this)
                .headers("AppRq", "1")
                .params("Token", Constants.Token)
                .execute(new JsonCallback<UserInfoDataBean>() {
                    @Override
                    public void onSuccess(Response<UserInfoDataBean> response) {
                        super.onSuccess(response);
                        if (response.body().isIsSuccess()) {

                            if (response.body().getData().getMember() != null) {

                                if (!response.body().getData().getMember().isIsSetPwd()) {
                                    EasyToast.showShort(context, "请先设置交易密码");
                                    startActivity(new Intent(context, ChangeJYPWDActivity.class));
                                    TiXianAcitivity.this.onBackPressed();
                                    return;
                                }

                            }
                        }


                    }

                });

    }

}
