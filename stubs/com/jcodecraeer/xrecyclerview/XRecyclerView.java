// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served by Maven Central): a RecyclerView that calls
// LoadingListener.onRefresh when pulled down past its top, and onLoadMore when a scroll comes to rest with its last
// item in sight.
// A text row above the items shows while refreshing and one below them while loading more; the caller's adapter is
// wrapped to add them (EdgeRowsAdapter), and keeps its own positions.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends RecyclerView {
    /** How far, in dp, the list must be pulled down at its top to refresh. */
    private static final int PULL_DP = 60;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean downAtTop;
    private final TextView refreshRow;
    private final TextView loadingMoreRow;
    private EdgeRowsAdapter wrapAdapter;

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshRow = row(context, "正在刷新...");
        loadingMoreRow = row(context, "正在加载...");
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        row.setVisibility(GONE);
        return row;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
            loadingMoreRow.setVisibility(GONE);
        }
    }

    // The progress styles: the rows are plain text, so there is nothing to style.
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    /**
     * The library first shows a done state on its header and then slides it away, while this stub
     * hides the row at once.
     */
    public void refreshComplete() {
        refreshing = false;
        refreshRow.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        loadingMoreRow.setVisibility(GONE);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new EdgeRowsAdapter(adapter, true) {
            @Override
            protected void fillRow(FrameLayout row, boolean header) {
                moveInto(header ? refreshRow : loadingMoreRow, row);
            }
        };
        super.setAdapter(wrapAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downAtTop = atTop();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = event.getY() - downY;
                // The library's header follows the finger during the pull, but this stub shows
                // nothing then and decides only when the finger lifts.
                if (downAtTop && atTop() && pulled > PULL_DP * getResources().getDisplayMetrics().density) {
                    refresh();
                }
                downAtTop = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                downAtTop = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Whether the list shows its start: the refresh row (position 0) is laid out at the top. */
    private boolean atTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        return getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    private void refresh() {
        if (loadingListener == null || refreshing) {
            return;
        }
        refreshing = true;
        refreshRow.setVisibility(VISIBLE);
        loadingListener.onRefresh();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingMore || refreshing
                || wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0
                || !wrapAdapter.lastItemShown(this)) {
            return;
        }
        loadingMore = true;
        loadingMoreRow.setVisibility(VISIBLE);
        loadingListener.onLoadMore();
    }
}
