/*
 * Two flags decide when initData runs. isPrepared is true from onCreateView until onDestroyView,
 * and isFirstVisible turns false on the first load, so initData runs at most once per fragment
 * instance. The load is reached from onCreateView when the page is already visible, or from
 * setUserVisibleHint(true) once a view exists.
 */
package com.ralmetec.evc115.Base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Loads its data the first time its view is both created and visible to the user (lazy loading in a ViewPager). The
 * view is made once and kept for as long as the fragment lives: a ViewPager that dropped it and asks again gets the
 * same view, with its lists and adapters, and nothing loads again.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected Context context;
    /**
     * context is the activity, set each time onCreateView runs; mContext is whatever onAttach was
     * given.
     */
    protected Context mContext;
    /** The status bar's height in pixels, for screens that draw under it. */
    protected int statusBarHeight1;
    private boolean isPrepared;
    private boolean isFirstVisible = true;
    private View view;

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
        // The platform's status_bar_height dimen is looked up by name, and the height falls back
        // to 0 if it is absent.
        statusBarHeight1 = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        if (view == null) {
            view = initView(inflater, container, savedInstanceState);
            // initPrepare runs only for the first view, not when the kept view is returned again.
            initPrepare();
        } else {
            // subclasses that bind in initView unbind in onDestroyView: bind the kept view again
            ButterKnife.bind(this, view);
        }
        isPrepared = true;
        if (getUserVisibleHint()) lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        } else if (isPrepared) {
            // onInvisible fires only while a view exists, so hints that arrive before onCreateView
            // or after onDestroyView are ignored.
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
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
