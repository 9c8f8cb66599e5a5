/*
 * Builds a screen with a swipeable pager of two fragments, a tab strip above it and a back button.
 * The fragments come from PLVideoFragment and PLDynamicFragment. Tab titles come from a parallel
 * list of strings that is matched to the fragments by index. The layout id, initview, initListener
 * and initData are the hooks this class supplies to BaseActivity. ButterKnife fills the annotated
 * view fields in onCreate.
 */
package com.ralmetec.evc115.Activity;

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
import com.ralmetec.evc115.Fragment.PLDynamicFragment;
import com.ralmetec.evc115.Fragment.PLVideoFragment;
import com.ralmetec.evc115.R;

import java.util.ArrayList;
import java.util.List;

public class PingLunListActivity extends BaseActivity {

    private List<String> stringList;
    @BindView(R.id.tab_release_information)
    XTabLayout tabReleaseInformation;
    @BindView(R.id.vp_release_information)
    ViewPager vpReleaseInformation;
    @BindView(R.id.rl_back)
    FrameLayout rlBack;

    @Override
    protected int setthislayout() {
        return R.layout.activity_pinglun_list;
    }

    @Override
    protected void initview() {
        // Titles pair with fragments by position, so this list must keep the same order and length
        // as fragmentList; a new tab needs an entry in both.
        stringList = new ArrayList<>();
        stringList.add("视频");
        stringList.add("动态");

        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(PLVideoFragment.getInstance());

        fragmentList.add(PLDynamicFragment.getInstance());


        // The adapter is attached before setupWithViewPager so the tab strip has pages and titles
        // to build its tabs from.
        vpReleaseInformation.setAdapter(new TabVpAdapter(getSupportFragmentManager(), stringList, fragmentList));
        tabReleaseInformation.setupWithViewPager(vpReleaseInformation);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button uses the normal back behaviour, which finishes this activity
                // unless something else consumes the back press.
                onBackPressed();
            }
        });


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's inflated views; until this runs those
        // fields are null.
        ButterKnife.bind(this);

    }
}
