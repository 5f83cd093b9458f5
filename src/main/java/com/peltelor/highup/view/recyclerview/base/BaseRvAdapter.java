/*
 * Base vlayout delegate adapter for paged lists that end with a loading footer. The list holds the
 * items followed by one null entry, and getItemViewType turns that null into TYPE_FOOTER.
 * onBindViewHolder draws the footer as a LoadMoreFtView styled by state. setDatas, loadMoreData
 * and loadFailed clear isLoading and set state. attach or LoadGvManager read both values before
 * asking for the next page.
 */
package com.peltelor.highup.view.recyclerview.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.FooterViewHolder;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRvAdapter<T> extends DelegateAdapter.Adapter<BaseRvHolder> {
    protected Context context;
    public List<T> datas;
    /**
     * Footer view type; keep it different from every value getViewType returns for real items.
     */
    public final int TYPE_FOOTER = 222;
    public final int TYPE_LIST = 0;
    /**
     * Footer status passed to LoadMoreFtView. At 1 a scroll may request the next page. It becomes
     * 3 when a page has fewer than count items. loadFailed sets 4, which makes a footer tap call
     * loadAgain.
     */
    protected int state = 0;
    /**
     * Value passed to UIUtil.getColor for the footer background; 0 leaves the background as
     * inflated.
     */
    int bgcolor = 0;


    /**
     * Page size: a shorter page ends paging, and page numbers come from dividing the list size by
     * it.
     */
    protected int count = 10;

    public BaseRvAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * True while a page request is running, so scroll callbacks do not ask twice; every result
     * method sets it back to false.
     */
    protected boolean isLoading = false;

    public BaseRvAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
        datas = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public void setFootBg(int color) {
        this.bgcolor = color;
    }

    @Override
    public BaseRvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRvHolder holder;
        if (viewType == TYPE_FOOTER) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_foot_loading, parent, false);
            holder = new FooterViewHolder(root);
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            holder = new BaseRvHolder(inflater.inflate(inflaterItemLayout(viewType), parent, false));
        }
        return holder;

    }

    OnloadAgainListener loadlistener;

    public void setOnloadAgainListener(OnloadAgainListener Listener) {
        this.loadlistener = Listener;
    }

    public interface OnloadAgainListener {
        void loadAgain();
    }

    @Override
    public void onBindViewHolder(BaseRvHolder vh, int position) {
        // Footer rows stop here and never reach bindData or get item click listeners, since their
        // data entry is null.
        if (vh instanceof FooterViewHolder) {
            LoadMoreFtView view = (LoadMoreFtView) ((FooterViewHolder) vh).getView(R.id.loading);
            if (bgcolor != 0)
                view.setBackgroundColor(UIUtil.getColor(bgcolor));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A footer tap retries only in state 4; in any other state it is ignored.
                    if (state == 4) {
                        if (loadlistener != null)
                            loadlistener.loadAgain();
                    }
                }
            });
            if (!StringUtil.isEmpty(finText))
                view.setFinText(finText);
            view.setStatus(state);
            return;
        }
        vh.itemView.setOnClickListener(getOnClickListener(position));
        // getOnClickListener reads mClickListener only when a click happens, so this default still
        // takes effect. A listener passed to setOnItemClickListener earlier is kept instead.
        if (mClickListener == null) {
            mClickListener = new OnItemClickListener<T>() {
                @Override
                public void onItemClick(View view, int position, T t) {
                    onItemClickListener(view, position, t);
                }
            };
        }
        vh.itemView.setOnClickListener(getOnClickListener(position));
        // The default long-click listener calls onItemLongClickListener, which does nothing in
        // this base class, yet the long click still counts as consumed.
        if (mLongClickListener == null) {
            mLongClickListener = new OnItemLongClickListener<T>() {
                @Override
                public void onItemLongClick(View view, int position, T data) {
                    onItemLongClickListener(view, position, data);
                }
            };
        }
        vh.itemView.setOnLongClickListener(getOnLongClickListener(position));
        bindData(vh, position, datas.get(position), getViewType(datas.get(position), position));
    }

    protected abstract void bindData(BaseRvHolder holder, int position, T item, int viewType);

    public abstract int inflaterItemLayout(int viewType);


    private OnItemClickListener mClickListener;

    private OnItemLongClickListener mLongClickListener;

    public void onItemLongClickListener(View view, int position, T data) {

    }

    public abstract void onItemClickListener(View view, int position, T data);

    public View.OnClickListener getOnClickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View view) {
                if (mClickListener != null && view != null) {
                    mClickListener.onItemClick(view, position, datas.get(position));
                }
            }
        };
    }

    public View.OnLongClickListener getOnLongClickListener(final int position) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so no normal click follows it.
                if (mLongClickListener != null && view != null) {
                    mLongClickListener.onItemLongClick(view, position, datas.get(position));
                    return true;
                }
                return false;
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.mLongClickListener = longClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null at position 0 is not taken as the footer and goes to getViewType instead.
        return (position > 0 && datas.get(position) == null) ? TYPE_FOOTER : getViewType(datas.get(position), position);
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public int getViewType(T t, int position) {
        return TYPE_LIST;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public int getSize() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * addAll, add, clear and removeItem do not notify, so callers must refresh the view
     * themselves.
     */
    public void addAll(List<T> report) {
        if (report != null)
            datas.addAll(report);
    }

    public void add(T report) {
        datas.add(report);
    }


    public void notifyData(List<T> data) {
        if (data != null) {
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void notifyData(T data) {
        datas.add(data);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
    }

    public void removeItem(T items) {
        datas.remove(items);
    }

    public void notifyRemove(T items) {
        datas.remove(items);
        notifyDataSetChanged();
    }

    public int getCount() {
        return count;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);

    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T data);

    }

    public int getState() {
        return state;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setFinText(String s) {
        this.finText = s;
    }

    String finText = "";

    public void setFINText(String s) {
        this.finText = s;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Replaces all rows with a first page. With count 10, ten items give state 1 and 11 entries
     * ending in null, and four items give state 3 and 5 entries. An empty or null list gives state
     * 3 and no rows, so no footer is drawn.
     */
    public void setDatas(List<T> datas) {
        isLoading = false;
        this.datas.clear();
        int size = datas == null ? 0 : datas.size();
        if (size < count) {
            state = 3; // 数据加载完毕
        } else {
            state = 1; //加载成功
        }
//        添加一条null来给footview显示
        if (size > 0) {
            addAll(datas);
            add((T) null);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page. A trailing null is removed first and a new one is added after the page, so
     * the footer stays last. With count 10, 11 entries plus 10 items become 21 entries with state
     * 1. An empty page keeps the rows and sets state 3.
     */
    public void loadMoreData(List<T> datas) {
        isLoading = false;
        int size = datas == null ? 0 : datas.size();
        if (size < count) {
            state = 3; // 数据加载完毕
        } else {
            state = 1; //加载成功
        }
//        上拉刷新的逻辑就是要删除一条用来放loadmore的数据，然后添加后再添开一条
        if (this.datas.size() > 0 && size > 0 && this.datas.get(getSize() - 1) == null)
            this.datas.remove(getSize() - 1);
        if (size > 0) {
            this.datas.addAll(datas);
            this.datas.add((T) null);
        }
        notifyDataSetChanged();
    }

    /**
     * State 4 redraws the footer in its failed form and arms the retry tap.
     */
    public void loadFailed() {
        isLoading = false;
        state = 4;
        notifyDataSetChanged();
    }

    /**
     * Requires a LinearLayoutManager. Loading starts when a downward scroll reaches the last
     * position while state is 1 and nothing is loading. The page number divides by count: with
     * count 10, 21 entries give (21-1)/10+1 = 3.
     */
    public void attach(RecyclerView recyclerView, final OnLoadMoreListener mListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, and the request fires once the last row, the
                // footer, becomes visible.
                if (mListener != null && dy > 0) {
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
//                    链接远端加载数据的逻辑
                    if (lastVisibleItem + 1 == totalItemCount && getState() == 1 && isLoading() == false) {
                        // isLoading is set before the callback so that later scroll events cannot
                        // start a second request until a result method clears it.
                        setIsLoading(true);
                        mListener.onLoadMore((totalItemCount - 1) / count + 1);
                    }
                }
            }
        });
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);

    }
}
