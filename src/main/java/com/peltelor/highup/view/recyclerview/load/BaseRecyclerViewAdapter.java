/*
 * Generic RecyclerView adapter that keeps a list of items. For each non-null entry it inflates a
 * layout the subclass chooses, and for each null entry it inflates a loading footer; binding and
 * clicks go back to the subclass. Data methods edit the list in place, and only setDatas refreshes
 * the view. The footer shows the current load state, and in state 4 a tap on it calls the reload
 * listener. Item taps go to the click listeners set from outside, or by default to
 * onItemClickListener and onItemLongClickListener.
 */
package com.peltelor.highup.view.recyclerview.load;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltelor.highup.R;
import com.peltelor.highup.view.recyclerview.base.LoadMoreFtView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    /**
     * View type returned for null list entries; onCreateViewHolder builds a footer only for this
     * value.
     */
    public int TYPE_FOOTER = 2;
    /**
     * View type returned for non-null entries, which is the value passed to inflaterItemLayout
     * unless a subclass overrides getItemViewType.
     */
    public int TYPE_LIST = 3;
    OnloadAgainListener loadlistener;
    protected Context context;
    /**
     * Status given to the footer's LoadMoreFtView on each bind; 4 makes a footer tap call
     * loadAgain. setState does not refresh, so a change shows on the footer's next bind.
     */
    int state = 1;
    private List<T> realDatas;
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        realDatas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later clear, add and remove calls
     * change that list too; this is the only data setter that refreshes the view.
     */
    public BaseRecyclerViewAdapter setDatas(List<T> realDatas) {
        this.realDatas = realDatas;
        notifyDataSetChanged();
        return this;
    }

    /**
     * None of the edit methods below notify the adapter; the caller has to call
     * notifyDataSetChanged or another notify method after them.
     */
    public void clear() {
        realDatas.clear();//清空数据
    }

    /**
     * 向数据集合的尾部添加数据
     */
    public void addMoreDatas(List<T> list) {
        if (list != null)
            realDatas.addAll(list);
    }

    /**
     * 向数据集合的尾部添加一条数据
     */
    public void add(T t) {
        realDatas.add(t);
    }

    /**
     * Returns the layout resource for a non-null entry of the given view type.
     */
    public abstract int inflaterItemLayout(int viewType);

    /**
     * item点击事件
     */
    public abstract void onItemClickListener(View v, int position, T data);

    /**
     * No-op by default; the default long-click listener still returns true, so the long press is
     * consumed.
     */
    public void onItemLongClickListener(View v, int position, T data) {
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;

        // Footer holders inflate with the parent's context, while item holders use the context
        // given at construction.
        if (viewType == TYPE_FOOTER) {
            //加载更多view
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_foot_loading, parent, false);
            holder = new FooterViewHolder(view);

        } else {//数据项
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(inflaterItemLayout(viewType), parent, false);
            holder = new BaseRecyclerViewHolder(context, view);
        }
        return holder;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setOnloadAgainListener(OnloadAgainListener loadlistener) {
        this.loadlistener = loadlistener;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {

        if (holder instanceof FooterViewHolder) {
            final FooterViewHolder foot = (FooterViewHolder) holder;
            foot.mLoadMoreFtView.setStatus(state);
            // Example: after setState(4) and a rebind, tapping the footer calls loadAgain; the
            // listener checks state again on tap, so if state has since moved off 4 the tap does
            // nothing.
            if (state == 4) {
                foot.mLoadMoreFtView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (state == 4)
                            //重新加载
                            if (loadlistener != null)
                                loadlistener.loadAgain();
                    }
                });
            }
        } else {
            holder.itemView.setOnClickListener(getOnClickListener(position));

            // Entries reaching here are non-null, since null entries get the footer type and
            // holder.
            bindData(holder, position, realDatas.get(position));//bindviewdata
            // Unless a listener was set from outside, the first bind installs one that forwards to
            // the abstract onItemClickListener, and it stays for all later binds.
            if (mClickListener == null) {
                mClickListener = new OnItemClickListener<T>() {
                    @Override
                    public void onItemClick(View v, int p, T t) {
                        onItemClickListener(v, p, t);
                    }
                };
            }
            holder.itemView.setOnClickListener(getOnClickListener(position));
            if (mLongClickListener == null) {
                mLongClickListener = new OnItemLongClickListener<T>() {
                    @Override
                    public void onItemLongClick(View view, int p, T t) {
                        onItemLongClickListener(view, p, t);
                    }
                };
            }
            holder.itemView.setOnLongClickListener(getOnLongClickListener(position));
        }

    }

    /**
     * The position is fixed when the listener is made at bind time, but the item is read from the
     * list at tap time, so the list must still hold that index when the user taps.
     */
    public View.OnClickListener getOnClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View view) {
                if (mClickListener != null && view != null) {
                    mClickListener.onItemClick(view, position, realDatas.get(position));
                }
            }
        };
    }

    public View.OnLongClickListener getOnLongClickListener(final int position) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returns true, consuming the long press, only when a long-click listener exists;
                // otherwise the event goes on to other handlers.
                boolean r = false;
                if (mLongClickListener != null && view != null) {
                    mLongClickListener.onItemLongClick(view, position, realDatas.get(position));
                    r = true;
                }
                return r;
            }

        };
    }

    protected abstract void bindData(BaseRecyclerViewHolder viewHolder, int p, T item);

    @Override
    public int getItemCount() {
        // A null list counts as empty; null entries count as rows and show as footers.
        return realDatas == null || realDatas == null ? 0 : realDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list [a, b, null], positions 0 and 1 get TYPE_LIST and position 2 gets
        // TYPE_FOOTER, so appending null shows the loading row at the end.
        return realDatas.get(position) != null ? TYPE_LIST : TYPE_FOOTER;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener mLongClickListener) {
        this.mLongClickListener = mLongClickListener;
    }

    /**
     * 移除adapter中的数据
     */
    public void remove(T t) {
        // Removes the first entry equal to t; null is ignored, so a footer entry can only be taken
        // out through the list from getRealDatas.
        if (t != null)
            realDatas.remove(t);
    }

    public List<T> getRealDatas() {
        return realDatas;
    }

    /**
     * Like setDatas but without notifying, so the view keeps showing old rows until the caller
     * refreshes it.
     */
    public void setRealDatas(List<T> realDatas) {
        this.realDatas = realDatas;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T t);
    }

    public interface OnloadAgainListener {
        void loadAgain();
    }

    /**
     * Holder for the footer row; the inflated list_foot_loading layout must contain a
     * LoadMoreFtView with id loading, which every footer bind updates.
     */
    public static class FooterViewHolder extends BaseRecyclerViewHolder {
        public LoadMoreFtView mLoadMoreFtView;

        public FooterViewHolder(View view) {
            super(view);
            mLoadMoreFtView = (LoadMoreFtView) view.findViewById(R.id.loading);
        }
    }
}
