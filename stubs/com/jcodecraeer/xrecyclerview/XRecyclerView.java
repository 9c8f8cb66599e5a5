// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served by Maven Central): a RecyclerView that calls
// LoadingListener.onRefresh when pulled down past its top, and onLoadMore when a scroll comes to rest with its last
// item in sight.
// A text row above the items shows while refreshing and one below them while loading more; the caller's adapter is
// wrapped to add them, and keeps its own positions. The progress styles are kept but not drawn: the rows are text.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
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
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private float downY;
    private boolean downAtTop;
    private final TextView refreshRow;
    private final TextView loadingMoreRow;
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshRow = row(context, "正在刷新...");
        loadingMoreRow = row(context, "正在加载...");
    }

    private static TextView row(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        row.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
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

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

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
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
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
                || !lastItemShown(wrapAdapter.inner.getItemCount())) {
            return;
        }
        loadingMore = true;
        loadingMoreRow.setVisibility(VISIBLE);
        loadingListener.onLoadMore();
    }

    /** Whether the caller's last item (at that position in this list, after the refresh row) is on screen. */
    private boolean lastItemShown(int lastItemPosition) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= lastItemPosition;
        }
        return !canScrollVertically(1);
    }

    /** The caller's adapter between the refresh row and the loading-more row. */
    private final class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter<ViewHolder> inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + 1, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                notifyItemRangeChanged(start + 1, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + 1, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + 1, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<? extends ViewHolder> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            return position == inner.getItemCount() + 1 ? TYPE_FOOTER : inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                FrameLayout holderRow = new FrameLayout(parent.getContext());
                holderRow.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // One pixel even when empty: RecyclerView's scroll estimates (canScrollVertically) miscount a row of
                // height 0 at either end.
                holderRow.setMinimumHeight(1);
                return new ViewHolder(holderRow) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int type = holder.getItemViewType();
            if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                // The row moves into whichever holder is bound last, so a second holder never finds it taken.
                TextView row = type == TYPE_HEADER ? refreshRow : loadingMoreRow;
                if (row.getParent() != holder.itemView) {
                    if (row.getParent() != null) {
                        ((ViewGroup) row.getParent()).removeView(row);
                    }
                    ((FrameLayout) holder.itemView).addView(row);
                }
            } else {
                inner.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            int type = holder.getItemViewType();
            if (type != TYPE_HEADER && type != TYPE_FOOTER) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
