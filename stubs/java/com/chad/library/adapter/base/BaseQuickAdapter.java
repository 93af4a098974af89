/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x BaseQuickAdapter: only the members this app calls.
 * Rows are [header][data items or the empty view][footer][load-more item]; the empty view hides the header
 * unless setHeaderAndEmpty(true). Subclasses bind rows in convert.
 * K is made from the subclass's generic argument through its (View) constructor.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.IExpandable;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int ALPHAIN = 0x00000001;
    public static final int SCALEIN = 0x00000002;
    public static final int SLIDEIN_BOTTOM = 0x00000003;

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;

    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private boolean headerAndEmpty;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean nextLoadEnable = true;
    private boolean loadMoreEndGone;
    private boolean loading;
    private boolean loadFailed;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        nextLoadEnable = true;
        loading = false;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() + getHeaderLayoutCount() - 1);
        redrawIfKindChanged(1);
    }

    public void addData(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position + getHeaderLayoutCount());
        redrawIfKindChanged(1);
    }

    public void addData(Collection<? extends T> items) {
        mData.addAll(items);
        notifyItemRangeInserted(mData.size() - items.size() + getHeaderLayoutCount(), items.size());
        redrawIfKindChanged(items.size());
    }

    public void addData(int position, Collection<? extends T> items) {
        mData.addAll(position, items);
        notifyItemRangeInserted(position + getHeaderLayoutCount(), items.size());
        redrawIfKindChanged(items.size());
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
        redrawIfKindChanged(0);
        notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
    }

    /** When the list was empty (empty view shown) or is emptied, rows change kind: redraw all. */
    private void redrawIfKindChanged(int size) {
        if (mData.size() == size || mData.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        loadMoreEnable = true;
        nextLoadEnable = true;
        loading = false;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        int old = getLoadMoreViewCount();
        loadMoreEnable = enable;
        if (old != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    /** This page arrived; the next is asked for when the load-more item shows again. */
    public void loadMoreComplete() {
        loading = false;
        loadFailed = false;
        nextLoadEnable = true;
        notifyLoadMoreItem();
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the item says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadFailed = false;
        nextLoadEnable = false;
        loadMoreEndGone = gone;
        notifyDataSetChanged();
    }

    /** This page failed: the item says so, and a tap on it asks again. */
    public void loadMoreFail() {
        loading = false;
        loadFailed = true;
        notifyLoadMoreItem();
    }

    public int getLoadMoreViewCount() {
        if (loadMoreListener == null || !loadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (!nextLoadEnable && loadMoreEndGone) {
            return 0;
        }
        return 1;
    }

    private void notifyLoadMoreItem() {
        if (getLoadMoreViewCount() == 1) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    // ---- expand / collapse of IExpandable rows (positions count the header) ----

    /** Inserts the sub-items of the row at this position after it; returns how many rows came in. */
    public int expand(int position) {
        int count = expandAt(position - getHeaderLayoutCount(), false);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeInserted(position + 1, count);
        }
        return count;
    }

    /** Expands every expandable row, sub-items included. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandAt(i, true);
        }
        notifyDataSetChanged();
    }

    /** Takes the sub-items of the row at this position out of the list; returns how many rows went. */
    public int collapse(int position) {
        int count = collapseAt(position - getHeaderLayoutCount());
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    private IExpandable expandableAt(int dataPos) {
        Object item = getItem(dataPos);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    @SuppressWarnings("unchecked")
    private int expandAt(int dataPos, boolean all) {
        IExpandable expandable = expandableAt(dataPos);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List<T> subs = expandable.getSubItems();
        if (subs == null || subs.isEmpty()) {
            return 0;
        }
        mData.addAll(dataPos + 1, subs);
        int count = subs.size();
        // sub-items that are open themselves (all of them for expandAll) bring their own rows
        for (int i = dataPos + subs.size(); i > dataPos; i--) {
            IExpandable sub = expandableAt(i);
            if (sub != null && (all || sub.isExpanded())) {
                sub.setExpanded(false);
                count += expandAt(i, all);
            }
        }
        return count;
    }

    private int collapseAt(int dataPos) {
        IExpandable expandable = expandableAt(dataPos);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(false);
        List<?> subs = expandable.getSubItems();
        int count = 0;
        if (subs != null) {
            for (int i = subs.size() - 1; i >= 0; i--) {
                int index = indexOfSame(subs.get(i), dataPos + 1);
                if (index > dataPos) {
                    count += collapseAt(index) + 1;
                    mData.remove(index);
                }
            }
        }
        return count;
    }

    /** Index of this very object in the data, searched from start; -1 if absent. */
    private int indexOfSame(Object item, int start) {
        for (int i = start; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    // ---- animation (kept, not drawn) ----

    public void openLoadAnimation(int animationType) {
    }

    /**
     * Both this and openLoadAnimation have empty bodies here, so rows never animate; the library
     * animates rows as they come into view, only on their first appearance when firstOnly is true.
     */
    public void isFirstOnly(boolean firstOnly) {
    }

    // ---- header, footer, empty view ----

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        int count = headerLayout.getChildCount();
        if (index < 0 || index > count) {
            index = count;
        }
        headerLayout.addView(header, index);
        notifyDataSetChanged();
        return index;
    }

    /** Puts header in the first header slot, replacing what was there. */
    public int setHeaderView(View header) {
        if (headerLayout == null || headerLayout.getChildCount() == 0) {
            return addHeaderView(header);
        }
        headerLayout.removeViewAt(0);
        return addHeaderView(header, 0);
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    public int addFooterView(View footer, int index) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(footer);
        int count = footerLayout.getChildCount();
        if (index < 0 || index > count) {
            index = count;
        }
        footerLayout.addView(footer, index);
        notifyDataSetChanged();
        return index;
    }

    /** Puts footer in the first footer slot, replacing what was there. */
    public int setFooterView(View footer) {
        if (footerLayout == null || footerLayout.getChildCount() == 0) {
            return addFooterView(footer);
        }
        footerLayout.removeViewAt(0);
        return addFooterView(footer, 0);
    }

    public void removeAllFooterView() {
        if (footerLayout != null) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    public int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Shown in place of the rows while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (lp != null) {
            emptyLayout.getLayoutParams().width = lp.width;
            emptyLayout.getLayoutParams().height = lp.height;
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** Whether the header shows above the empty view; by default the empty view shows alone. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        headerAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    /** The empty view's container (null before setEmptyView). */
    public View getEmptyView() {
        return emptyLayout;
    }

    public int getEmptyViewCount() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            // Here the footer always shows below the empty view, but the library hides it while
            // the list is empty unless footer-and-empty is switched on through
            // setHeaderFooterEmpty.
            return (headerAndEmpty ? getHeaderLayoutCount() : 0) + 1 + getFooterLayoutCount();
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getEmptyViewCount() == 1 && !headerAndEmpty ? 0 : getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (getEmptyViewCount() == 1) {
            return index == 0 ? EMPTY_VIEW : FOOTER_VIEW;
        }
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        index -= mData.size();
        return index < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of the data row at this data position. */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                holder = createBaseViewHolder(headerLayout);
                break;
            case FOOTER_VIEW:
                detach(footerLayout);
                holder = createBaseViewHolder(footerLayout);
                break;
            case EMPTY_VIEW:
                detach(emptyLayout);
                holder = createBaseViewHolder(emptyLayout);
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(createLoadMoreView());
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                bindItemClicks(holder);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** Makes K through its (View) constructor, found from the subclass's generic argument. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // Only a (View) constructor is tried here, so a non-static inner holder class
                // fails and falls back to a plain BaseViewHolder; the library builds such a class
                // by also passing the enclosing instance.
                Constructor<?> ctor = holderClass.getDeclaredConstructor(View.class);
                ctor.setAccessible(true);
                return (K) ctor.newInstance(view);
            } catch (Exception e) {
                // fall back to the plain holder
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    private void bindItemClicks(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
    }

    /**
     * A plain TextView with fixed text takes the place of the library's LoadMoreView, which
     * inflates its own layout with a progress indicator and can be replaced through
     * setLoadMoreView.
     */
    private View createLoadMoreView() {
        TextView view = new TextView(mContext);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff999999);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMore((TextView) holder.itemView);
                break;
            default:
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    /** Shows the load-more state and, when another page may come, asks the listener for it. */
    private void bindLoadMore(TextView view) {
        if (loadFailed) {
            view.setText("加载失败，点击重试");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFailed = false;
                    notifyLoadMoreItem();
                }
            });
            return;
        }
        view.setOnClickListener(null);
        view.setText(nextLoadEnable ? "正在加载..." : "没有更多数据了");
        if (nextLoadEnable && !loading && loadMoreEnable && loadMoreListener != null) {
            loading = true;
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        RecyclerView.LayoutManager manager = rv.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW) {
                        return grid.getSpanCount();
                    }
                    return old.getSpanSize(position);
                }
            });
        }
    }

}
