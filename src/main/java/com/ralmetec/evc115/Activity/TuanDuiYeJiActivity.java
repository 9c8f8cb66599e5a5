/*
 * Shows a team's summary figures above three tabs of friend lists. initview pairs each tab title
 * with a GoodFriendsFragment created for index 0, 1 or 2, so each fragment's index matches its tab
 * position. initData then requests MyTeamList once and writes five totals into the header text
 * views. The views come from ButterKnife binding in onCreate.
 */
package com.ralmetec.evc115.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Adapter.TabVpAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Bean.MyTeamListBean;
import com.ralmetec.evc115.Fragment.GoodFriendsFragment;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.http.JsonCallback;

import java.util.ArrayList;
import java.util.List;

public class TuanDuiYeJiActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    FrameLayout rlBack;
    @BindView(R.id.Ll_yeji)
    LinearLayout LlYeji;
    @BindView(R.id.good_friends_tab)
    XTabLayout goodFriendsTab;
    @BindView(R.id.good_friends_pager)
    ViewPager goodFriendsPager;
    @BindView(R.id.tv_TDZRS)
    TextView tvTDZRS;
    @BindView(R.id.tv_TDZSM)
    TextView tvTDZSM;
    @BindView(R.id.tv_ZDYSM)
    TextView tvZDYSM;
    @BindView(R.id.tv_ZGX)
    TextView tvZGX;
    @BindView(R.id.tv_WDGX)
    TextView tvWDGX;
    @BindView(R.id.Rl)
    LinearLayout Rl;
    /**
     * Tab titles. initview builds one fragment per entry, so adding a title adds a tab and a
     * fragment with the next index.
     */
    private ArrayList<String> stringList;

    @Override
    protected int setthislayout() {
        return R.layout.activity_tuandui_yeji;
    }

    @Override
    protected void initview() {
        stringList = new ArrayList<>();
        stringList.add("直邀好友");
        stringList.add("间接好友");
        stringList.add("排线好友");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            fragments.add(GoodFriendsFragment.getInstance(i));
        }
        // The adapter takes titles and fragments as parallel lists. setupWithViewPager builds its
        // tabs from the pager's adapter, so the adapter has to be set first.
        goodFriendsPager.setAdapter(new TabVpAdapter(getSupportFragmentManager(), stringList, fragments));
        goodFriendsTab.setupWithViewPager(goodFriendsPager);
    }

    @Override
    protected void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        getMyTeamList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs only after super.onCreate returns. The bound fields are null until this
        // line.
        ButterKnife.bind(this);}
    public void getMyTeamList(){
        // Requests page 1 with a page size of 10 and Grade 1. The tag ties the request to this
        // activity so OkGo can cancel it by tag. Only the totals in data are displayed; the list
        // is only checked for emptiness.
        OkGo.<MyTeamListBean>get("https://203.0.113.10/QT/MemberF/MyTeamList")
                .tag(this)
                .headers("AppRq", "1")
                .params("Grade", "1")
                .params("pageIndex", "1")
                .params("pageSize", "10")
                .execute(new JsonCallback<MyTeamListBean>() {
                    @Override
                    public void onSuccess(Response<MyTeamListBean> response) {
                        super.onSuccess(response);
                        // When the list is empty, nothing is written, so all five totals keep
                        // their layout text. Each number is joined to an empty string to turn it
                        // into text.
                        if (response.body().getData().getList().isEmpty()) return;
                        tvTDZRS.setText("" + response.body().getData().getTotalTeamNumber());
                        tvTDZSM.setText("" + response.body().getData().getTeamNumber());
                        tvZDYSM.setText("" + response.body().getData().getRecommandNumber());
                        tvZGX.setText("" + response.body().getData().getTeamPerformance());
                        tvWDGX.setText("" + response.body().getData().getSelfPerformance());
                    }

                    @Override
                    public void onError(Response<MyTeamListBean> response) {
                        super.onError(response);
                    }
                });
    }
}
