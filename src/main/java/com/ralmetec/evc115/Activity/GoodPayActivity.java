/*
 * Shows a paid or not-paid message in one text view, chosen by the extra type, and closes on
 * either the back or the done control.
 */
package com.ralmetec.evc115.Activity;

import android.widget.TextView;

import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.R;

/**
 * The payment result: paid when opened with type "good", else not paid.
 */
public class GoodPayActivity extends BaseActivity {

    @Override
    protected int setthislayout() {
        return R.layout.activity_good_pay;
    }

    @Override
    protected void initview() {
        // Calling equals on the literal makes a missing extra count as not paid.
        boolean paid = "good".equals(getIntent().getStringExtra("type"));
        TextView result = findViewById(R.id.tv_pay_result);
        result.setText(paid ? "支付成功" : "支付失败，未完成付款");
        // The colour follows the same choice: pay_good when paid, red otherwise.
        result.setTextColor(getResources().getColor(paid ? R.color.pay_good : R.color.red));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_pay_done).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
    }
}
