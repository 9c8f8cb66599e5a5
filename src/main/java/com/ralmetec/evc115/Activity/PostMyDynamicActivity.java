/*
 * Builds a two-page tab view: a TabVpAdapter pairs the titles and fragments by position, the
 * XTabLayout is linked to the ViewPager, and the page picked by the extra item is shown.
 * setCurrentItem comes after the adapter so that there are pages to choose from. The back image
 * closes the activity.
 */
package com.ralmetec.evc115.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.evc115.Adapter.TabVpAdapter;
import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.Fragment.PostMyDynamicFragment;
import com.ralmetec.evc115.Fragment.PostMyGuangGaoFragment;
import com.ralmetec.evc115.R;

import java.util.ArrayList;
import java.util.List;

/**
 * My posts, opened from the me tab: my posts and my ads, each with delete; the extra item picks the tab shown first.
 */
public class PostMyDynamicActivity extends BaseActivity {
    private ImageView imBack;
    private XTabLayout tabPost;
    private ViewPager vpPost;

    @Override
    protected int setthislayout() {
        return R.layout.activity_post_my_dynamic;
    }

    @Override
    protected void initview() {
        imBack = findViewById(R.id.im_back);
        tabPost = findViewById(R.id.tab_release_information);
        vpPost = findViewById(R.id.vp_release_information);
        // Index 0 is 我的动态 and index 1 is 我的广告; the fragment list below keeps the same order.
        List<String> titles = new ArrayList<>();
        titles.add("我的动态");
        titles.add("我的广告");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PostMyDynamicFragment.getInstance());
        fragments.add(PostMyGuangGaoFragment.getInstance());
        vpPost.setAdapter(new TabVpAdapter(getSupportFragmentManager(), titles, fragments));
        tabPost.setupWithViewPager(vpPost);
        // Without the extra the first page shows; item 1 opens 我的广告.
        vpPost.setCurrentItem(getIntent().getIntExtra("item", 0));
    }

    @Override
    protected void initListener() {
        imBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
