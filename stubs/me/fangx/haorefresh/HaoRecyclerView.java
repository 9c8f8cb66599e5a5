// Stand-in for HaoRefresh's HaoRecyclerView (me.fangx:haorefresh, not served by Maven Central): a RecyclerView that
// calls its LoadMoreListener when scrolled until its last item is in sight, and shows a footer under the items: the
// loading view while a load runs, the end view once the caller says there is no more. The caller's adapter is
// wrapped to add that footer (the XRecyclerView stand-in's EdgeRowsAdapter); positions given to it and to the item
// click listener are the caller's own.
package me.fangx.haorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.EdgeRowsAdapter;

import java.util.List;

public class HaoRecyclerView extends RecyclerView {
    private LoadMoreListener loadMoreListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private View footLoadingView;
    private View footEndView;
    private boolean canLoadMore = true;
    private boolean loading;
    private boolean ended;
    private EdgeRowsAdapter footerAdapter;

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
        footerAdapter = adapter == null ? null : new EdgeRowsAdapter(adapter, false) {
            @Override
            protected void fillRow(FrameLayout row, boolean header) {
                for (View view : new View[]{footLoadingView, footEndView}) {
                    if (view != null) {
                        moveInto(view, row);
                    }
                }
                updateFooter();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
                if (itemClickListener != null && holder.getItemViewType() != TYPE_FOOTER) {
                    holder.itemView.setOnClickListener(view -> {
                        int at = holder.getAdapterPosition();
                        if (itemClickListener != null && at != NO_POSITION && at < inner.getItemCount()) {
                            itemClickListener.onItemClick(null, view, at, inner.getItemId(at));
                        }
                    });
                }
                super.onBindViewHolder(holder, position, payloads);
            }
        };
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
                || footerAdapter.inner.getItemCount() == 0 || !footerAdapter.lastItemShown(this)) {
            return;
        }
        loading = true;
        updateFooter();
        loadMoreListener.onLoadMore();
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
}
