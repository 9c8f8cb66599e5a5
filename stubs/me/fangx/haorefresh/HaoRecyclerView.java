// Stand-in for HaoRefresh's HaoRecyclerView (me.fangx:haorefresh, not served by Maven Central): a RecyclerView that
// calls its LoadMoreListener when scrolled until its last item is in sight, and shows a footer under the items: the
// loading view while a load runs, the end view once the caller says there is no more. The caller's adapter is
// wrapped to add that footer; positions given to it and to the item click listener are the caller's own.
package me.fangx.haorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class HaoRecyclerView extends RecyclerView {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private LoadMoreListener loadMoreListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private View footLoadingView;
    private View footEndView;
    private boolean canLoadMore = true;
    private boolean loading;
    private boolean ended;
    private FooterAdapter footerAdapter;

    public HaoRecyclerView(Context context) {
        super(context);
    }

    public HaoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HaoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /** Called with the tapped item's view and its position in the caller's adapter; the parent is null. */
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFootLoadingView(View view) {
        footLoadingView = view;
        updateFooter();
    }

    public void setFootEndView(View view) {
        footEndView = view;
        updateFooter();
    }

    /** Whether reaching the end asks for more; allowing it again clears the end view. */
    public void setCanloadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        if (canLoadMore) {
            ended = false;
        }
        updateFooter();
    }

    /** The load asked for has finished: the loading view goes. */
    public void loadMoreComplete() {
        loading = false;
        updateFooter();
    }

    /** There is no more to load: the end view shows until loading is allowed again. */
    public void loadMoreEnd() {
        loading = false;
        ended = true;
        updateFooter();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (footerAdapter != null) {
            footerAdapter.release();
        }
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            loadMoreIfAtEnd();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            loadMoreIfAtEnd();
        }
    }

    private void loadMoreIfAtEnd() {
        if (loadMoreListener == null || !canLoadMore || loading || ended || footerAdapter == null
                || footerAdapter.inner.getItemCount() == 0 || !lastItemShown(footerAdapter.inner.getItemCount() - 1)) {
            return;
        }
        loading = true;
        updateFooter();
        loadMoreListener.onLoadMore();
    }

    /** Whether the caller's last item (at that position in this list) is on screen. */
    private boolean lastItemShown(int lastItemPosition) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= lastItemPosition;
        }
        return !canScrollVertically(1);
    }

    private void updateFooter() {
        show(footLoadingView, loading);
        show(footEndView, ended && !loading);
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    /** Moves the footer views into the footer row that is being bound. */
    private void attachFooterViews(FrameLayout row) {
        for (View view : new View[]{footLoadingView, footEndView}) {
            if (view != null && view.getParent() != row) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                row.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        updateFooter();
    }

    /** The caller's adapter with one footer row after its items. */
    private final class FooterAdapter extends Adapter<ViewHolder> {
        final Adapter<ViewHolder> inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                notifyItemRangeChanged(start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter<? extends ViewHolder> inner) {
            this.inner = (Adapter<ViewHolder>) inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != TYPE_FOOTER) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // One pixel even when empty: RecyclerView's scroll estimates (canScrollVertically) miscount a row of
            // height 0 at the end.
            row.setMinimumHeight(1);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder.getItemViewType() == TYPE_FOOTER) {
                attachFooterViews((FrameLayout) holder.itemView);
                return;
            }
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    int at = holder.getAdapterPosition();
                    if (itemClickListener != null && at != NO_POSITION && at < inner.getItemCount()) {
                        itemClickListener.onItemClick(null, view, at, inner.getItemId(at));
                    }
                });
            }
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_FOOTER) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
