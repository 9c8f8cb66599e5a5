// Part of the XRecyclerView stand-in (not a class of the library), used by the HaoRecyclerView stand-in too: the
// caller's adapter with a row before its items (when asked for) and one after them. Each row is a FrameLayout the list
// fills when it is bound; the caller's adapter keeps its own positions.
package com.jcodecraeer.xrecyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class EdgeRowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = Integer.MIN_VALUE;
    public static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    public final RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    /** The caller's first item's position here: 1 after the row before, else 0. */
    private final int first;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            notifyItemRangeChanged(start + first, count);
        }

        @Override
        public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
            notifyItemRangeChanged(start + first, count, payload);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            notifyItemRangeInserted(start + first, count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            notifyItemRangeRemoved(start + first, count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("unchecked")
    protected EdgeRowsAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> inner, boolean header) {
        this.inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) inner;
        first = header ? 1 : 0;
        inner.registerAdapterDataObserver(observer);
    }

    public void release() {
        inner.unregisterAdapterDataObserver(observer);
    }

    /** Puts the list's views into the row before (header) or after the items as it is bound. */
    protected abstract void fillRow(FrameLayout row, boolean header);

    /** Moves the view into the row, out of the row that had it: the row bound last shows it. */
    protected static void moveInto(View view, FrameLayout row) {
        if (view.getParent() != row) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            row.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Whether the caller's last item is on screen in the list. */
    public boolean lastItemShown(RecyclerView list) {
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= first + inner.getItemCount() - 1;
        }
        return !list.canScrollVertically(1);
    }

    @Override
    public int getItemCount() {
        return first + inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < first) {
            return TYPE_HEADER;
        }
        return position == first + inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position - first);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // One pixel even when empty: RecyclerView's scroll estimates (canScrollVertically) miscount a row of
            // height 0 at either end.
            row.setMinimumHeight(1);
            return new RecyclerView.ViewHolder(row) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER || type == TYPE_FOOTER) {
            fillRow((FrameLayout) holder.itemView, type == TYPE_HEADER);
        } else {
            inner.onBindViewHolder(holder, position - first, payloads);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        if (type != TYPE_HEADER && type != TYPE_FOOTER) {
            inner.onViewRecycled(holder);
        }
    }
}
