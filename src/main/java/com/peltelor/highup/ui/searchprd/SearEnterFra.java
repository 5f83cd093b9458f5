/*
 * Builds the search start page from two sources. setLatelySear shows recent searches read from the
 * cache, and loadData fetches hot keywords from the server. Both lists go through setData, which
 * turns each string into a tag. Tapping a tag sends its text to the hosting SearchAct's
 * searResult. The delete icon clears the cached history and switches back to the empty-history
 * state.
 */
package com.peltelor.highup.ui.searchprd;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.SearchService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.flowlayout.FlowLayout;
import com.peltelor.highup.view.flowlayout.TagAdapter;
import com.peltelor.highup.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearEnterFra extends BaseFra {
    @Bind(R.id.m_iv_del)
    ImageView mIvDel;
    @Bind(R.id.m_flow_search)
    TagFlowLayout mFlowSearch;
    @Bind(R.id.m_tv_flag)
    TextView mTvFlag;
    @Bind(R.id.m_lly_hot_sear)
    LinearLayout mLlyHotSear;
    @Bind(R.id.m_flow_search_hot)
    TagFlowLayout mFlowSearchHot;
    @Bind(R.id.m_view_line)
    View mViewLine;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_enter;
    }

    @Override
    protected void initView() {
        // History is drawn from the cache right away; the hot list appears later, once the request
        // returns.
        setLatelySear();
        loadData();

    }

    @Override
    public void loadData() {
        MapPrams prams = new MapPrams();
        setObservable(this.<SearchService>createService(SearchService.class).getHotSearch(prams.getParams()),
                new ReqCallBack<List<BaseComBean>>() {
                    @Override
                    public void onNext(List<BaseComBean> hotList) {
                        // The divider, hot header and hot tags are only made visible when the list
                        // is non-empty, so an empty response leaves whatever visibility the layout
                        // gives them.
                        if (!StringUtil.isEmpty(hotList)) {
                            List<String> hotData = new ArrayList<>();
                            setVisible(mViewLine, View.VISIBLE);
                            setVisible(mLlyHotSear, View.VISIBLE);
                            setVisible(mFlowSearchHot, View.VISIBLE);
                            for (BaseComBean comBean : hotList) {
                                hotData.add(comBean.getKeyword());
                            }

                            setData(mFlowSearchHot, hotData);
                        }
                    }
                });
    }

    public void setLatelySear() {
        // History is one comma-separated string under the "search" cache key.
        String string = CaCheHelper.getString("search");
        //判断有没值
        if (!StringUtil.isEmpty(string)) {
            setVisible(mFlowSearch, View.VISIBLE);
            setVisible(mTvFlag, View.GONE);
            setVisible(mIvDel, View.VISIBLE);
            String[] split = string.split(",");
            // split drops trailing empty strings, so a cached "," yields a zero-length array. The
            // history area is then visible but gets no adapter. Arrays.asList gives a fixed-size
            // list backed by the array.
            if (split.length > 0) {
                final List<String> list = Arrays.asList(split);
                setData(mFlowSearch, list);
            }
        } else {
            setVisible(mFlowSearch, View.GONE);
            setVisible(mIvDel, View.GONE);
            setVisible(mTvFlag, View.VISIBLE);
        }
    }

    /**
     * The hosting context must be a SearchAct, since tag clicks cast mContext to it.
     */
    public void setData(final TagFlowLayout tag, final List<String> list) {
        tag.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                // Each tag is inflated from search_item using tag as the parent for layout params
                // without attaching it, and the adapter returns it as the tag view.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.search_item, tag, false);
                tv.setText(item);
                return tv;
            }
        });
        tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                ((SearchAct)mContext).searResult(list.get(position));
                // Returning false reports the tap as unhandled to TagFlowLayout.
                return false;
            }
        });
    }

    @OnClick(R.id.m_iv_del)
    public void OnClick() {
        // Clears the cached history and resets visibility without replacing mFlowSearch's adapter,
        // which is hidden anyway.
        CaCheHelper.clear("search");
        setVisible(mFlowSearch, View.GONE);
        setVisible(mIvDel, View.GONE);
        setVisible(mTvFlag, View.VISIBLE);
    }
}
