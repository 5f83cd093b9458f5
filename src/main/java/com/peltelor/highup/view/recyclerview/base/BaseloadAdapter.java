/*
 * Adapter whose rows are all drawn as the loading footer. loading appends a null entry so a footer
 * appears, and loadSuccess empties the list so it disappears. Its own attach stores the page it
 * requests in curPage. A footer tap in state 4 then asks the listener for that same page again.
 */
package com.peltelor.highup.view.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.FooterViewHolder;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class BaseloadAdapter extends BaseRvAdapter<String> {

    public BaseloadAdapter(Context context) {
        super(context);
    }

    @Override
    public void onItemClickListener(View view, int position, String data) {

    }

    /**
     * Page last requested by the scroll listener; it starts at 1, so a retry before any scroll
     * asks for page 1.
     */
    int curPage = 1;

    @Override
    protected void bindData(BaseRvHolder holder, int position, String item, int viewType) {
        // Every row is drawn as the footer, with the same background and text handling as the base
        // footer. Retry goes to this adapter's listener with curPage, not to loadlistener.
        LoadMoreFtView view = (LoadMoreFtView) ((FooterViewHolder) holder).getView(R.id.loading);
        if (bgcolor != 0)
            view.setBackgroundColor(UIUtil.getColor(bgcolor));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 4) {
                    if (mListener != null)
                        mListener.onLoadMore(curPage);
                }
            }
        });
        if (!StringUtil.isEmpty(finText))
            view.setFinText(finText);
        view.setStatus(state);
    }
    public void loading() {
        add(null);
        notifyDataSetChanged();
    }

    public void loadSuccess() {
        clear();
        notifyDataSetChanged();
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.list_foot_loading;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page);

    }

    BaseloadAdapter.OnLoadMoreListener mListener;

    public void attach(RecyclerView recyclerView, final BaseloadAdapter.OnLoadMoreListener mListener) {
        // Kept in a field, unlike in the base attach, so that the footer tap can use it for
        // retries.
        this.mListener = mListener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (BaseloadAdapter.this.mListener != null && dy > 0) {
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (lastVisibleItem + 1 == totalItemCount && getState() == 1 && !isLoading()) {
                        setIsLoading(true);
                        // With the default count of 10 and 11 rows, curPage becomes (11-1)/10+1 =
                        // 2.
                        curPage = (totalItemCount - 1) / getCount() + 1;
                        BaseloadAdapter.this.mListener.onLoadMore(curPage);
                    }
                }
            }
        });
    }
}
