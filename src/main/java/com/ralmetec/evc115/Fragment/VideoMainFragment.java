/*
 * Builds the video tab's two pages on first show. initView inflates the layout and finds the tab
 * strip and pager. initData then gives the pager a TabVpAdapter with the titles 推荐 and 关注, paired
 * by index with a VideoItemFragment and a VideoGZItemFragment, and links the tab strip to it.
 * initView must run before initData, since initData uses both views.
 */
package com.ralmetec.evc115.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.ralmetec.evc115.Adapter.TabVpAdapter;
import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The video tab: the recommended videos and the videos of the members I follow, each a grid that opens the player.
 * The lists are set up the first time the tab is shown.
 */
public class VideoMainFragment extends BaseLazyFragment {
    private XTabLayout tabVideo;
    private ViewPager vpVideo;

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        List<String> titles = new ArrayList<>();
        // Titles and fragments must stay in the same order and count, because the adapter pairs
        // them by position.
        titles.add("推荐");
        titles.add("关注");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VideoItemFragment.newInstance(""));
        fragments.add(VideoGZItemFragment.newInstance(""));
        // The child fragment manager keeps both pages owned by this fragment, so they are removed
        // with it.
        vpVideo.setAdapter(new TabVpAdapter(getChildFragmentManager(), titles, fragments));
        tabVideo.setupWithViewPager(vpVideo);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_main, container, false);
        tabVideo = view.findViewById(R.id.tab_video);
        vpVideo = view.findViewById(R.id.vp_video);
        return view;
    }
}
