package com.ralmetec.evc115.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Loads its data the first time its view is both created and visible to the user (lazy loading in a ViewPager); a
 * view made again, after a ViewPager dropped the old one, loads again.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context context;
    protected Context mContext;
    /** The status bar's height in pixels, for screens that draw under it. */
    protected int statusBarHeight1;
    private boolean isPrepared;
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight1 = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        View view = initView(inflater, container, savedInstanceState);
        isPrepared = true;
        initPrepare();
        if (getUserVisibleHint()) lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else if (isPrepared) {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isFirstVisible = true;
    }

    private void lazyLoad() {
        if (isPrepared && isFirstVisible) {
            isFirstVisible = false;
            initData();
        }
    }

    protected abstract void initPrepare();

    protected abstract void onInvisible();

    protected abstract void initData();

    protected abstract View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
}
