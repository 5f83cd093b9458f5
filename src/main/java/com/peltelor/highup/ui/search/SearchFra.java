/*
 * A search-screen fragment that shows the user's recent searches as tappable tags, plus hot
 * searches fetched from the server. initView first rebuilds the recent tags from the cached
 * "latelySearch" string, then starts the hot-search request. That request's list result arrives in
 * OnSuccess and fills the second tag layout. Both layouts share setData, whose tag clicks hand the
 * chosen FieldBean to the hosting SearchAct. The delete icon clears the cache and switches the
 * recent area back to its empty-state label.
 */
package com.peltelor.highup.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.FieldBean;
import com.peltelor.highup.net.http.HttpProvider;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.flowlayout.FlowLayout;
import com.peltelor.highup.view.flowlayout.TagAdapter;
import com.peltelor.highup.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFra extends BaseFra {

    @Bind(R.id.m_iv_del)
    ImageView mIvDel;
    @Bind(R.id.m_flow_search)
    TagFlowLayout mFlowSearch;
    @Bind(R.id.m_flow_search_hot)
    TagFlowLayout mFlowSearchHot;
    @Bind(R.id.m_view_line)
    View mViewLine;
    @Bind(R.id.m_lly_hot_sear)
    LinearLayout mLlyHotSear;
    @Bind(R.id.m_tv_flag)
    TextView mTvFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search;
    }

    @Override
    protected void initView() {
        setLatelySear();
        load();
    }

    /**
     * Cached text holds comma-separated entries of the form name or name-id. For example
     * "shoes-12,bags" yields two beans: shoes with id 12, and bags with id "", which the adapter
     * leaves untagged.
     */
    public void setLatelySear() {
        String data = CaCheHelper.getString("latelySearch");
        if (!StringUtil.isEmpty(data)) {
            setVisible(mFlowSearch, View.VISIBLE);
            setVisible(mTvFlag, View.GONE);
            setVisible(mIvDel, View.VISIBLE);
            String[] key = data.split(",");
            // The list is reused and cleared, so repeated calls rebuild the list rather than
            // append to it.
            if (valueList == null) {
                valueList = new ArrayList<>();
            }
            valueList.clear();
            String[] values = null;
            for (int i = 0; i < key.length; i++) {
                // Only the parts before and after the first dash are used; anything after a second
                // dash is ignored.
                values = key[i].split("-");
                FieldBean mFieldBean = new FieldBean();
                if (values.length == 1) {
                    mFieldBean.setResultid("");
                } else {
                    mFieldBean.setResultid(values[1]);
                }
                mFieldBean.setResultname(values[0]);
                valueList.add(mFieldBean);
            }
            setData(mFlowSearch, valueList);
        } else {
            setVisible(mFlowSearch, View.GONE);
            setVisible(mIvDel, View.GONE);
            setVisible(mTvFlag, View.VISIBLE);
        }
    }

    /**
     * Recent-search beans, created lazily by setLatelySear and captured by the click listener that
     * setData installs.
     */
    List<FieldBean> valueList;

    // 热门搜索公用
    public void setData(final TagFlowLayout tagfl, final List<FieldBean> list) {
        tagfl.setAdapter(new TagAdapter<FieldBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, FieldBean bean) {
                TextView tv = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.search_item, tagfl, false);
                tv.setText(bean.getResultname());
                // Only entries with an id get a view tag, so a plain keyword's view keeps no tag.
                if (!StringUtil.isEmpty(bean.getResultid())) {
                    tv.setTag(bean.getResultid());
                }
                return tv;
            }
        });
        tagfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            // Casting the context requires the fragment to be hosted by SearchAct; the bean passed
            // is looked up by position in the same list the adapter shows.
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                ((SearchAct) mContext).setkey(list.get(position));
                return false;
            }
        });
    }

    //获取网络数据
    public void load() {
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // OnSuccess can touch views. The subscriber reads the "hotsearchlist" key as a list of
        // FieldBean, matching the cast in OnSuccess.
        MapPrams mapPrams = new MapPrams().put("deviceid", HUApp.getDevice());
        HttpProvider.instance().getPost().getHotSearch(mapPrams.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComSub(this)
                        .setTag(3).setClazz(FieldBean.class).setKey("hotsearchlist").setArrayClass());
    }

    @Override
    public void OnSuccess(int tag, Object t) {
        List<FieldBean> data = (List<FieldBean>) t;
        // A null or empty list leaves the hot-search section as it was; the tag argument is not
        // checked.
        if (data != null && data.size() > 0) {
            setVisible(mViewLine, View.VISIBLE);
            setVisible(mLlyHotSear, View.VISIBLE);
            setVisible(mFlowSearchHot, View.VISIBLE);
            setData(mFlowSearchHot, data);
        }
    }

    @OnClick(R.id.m_iv_del)
    public void OnDel() {
        // Only the cache and visibility change here; valueList keeps its old entries until
        // setLatelySear rebuilds it.
        CaCheHelper.clear("latelySearch");
        setVisible(mFlowSearch, View.GONE);
        setVisible(mIvDel, View.GONE);
        setVisible(mTvFlag, View.VISIBLE);
    }
}
