/*
 * Shows a two-tab pager of payment types, with a bank card page and an Alipay page. Each page is a
 * fragment built with the same "type" argument. The back frame leaves the screen through
 * onBackPressed.
 */
package com.ralmetec.evc115.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.evc115.Adapter.TabVpAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Fragment.AlipayFragment;
import com.ralmetec.evc115.Fragment.BandFragment;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DealTypeActivity extends BaseActivity {

    @BindView(R.id.deal_type_pager)
    ViewPager dealTypePager;
    @BindView(R.id.deal_type_tab)
    XTabLayout dealTypeTab;
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    private ArrayList<String> stringList;
    private Dialog dialog;
    @Override
    protected int setthislayout() {
        return R.layout.activity_deal_type;
    }

    @Override
    protected void initview() {
        dialog = Utils.showLoadingDialog(context);

    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void initData() {
        // Titles and fragments are paired by position: index 0 "银行卡" goes with BandFragment, and
        // index 1 "支付宝" with AlipayFragment. Adding a tab means adding to both lists in the same
        // order.
        stringList = new ArrayList<>();
        stringList.add("银行卡");
        stringList.add("支付宝");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BandFragment.getInstance("type"));
        fragments.add(AlipayFragment.getInstance("type"));
        dealTypePager.setAdapter(new TabVpAdapter(getSupportFragmentManager(), stringList, fragments));
        // Runs after the adapter is set, so the tab strip can be built from the adapter's pages.
        dealTypeTab.setupWithViewPager(dealTypePager);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


}
