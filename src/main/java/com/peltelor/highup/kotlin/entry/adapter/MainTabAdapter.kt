/*
 * Builds a fixed list of five tabs, each a title paired with a selector drawable, and binds each
 * to a pair of CheckBoxes. Selection lives in the observable index. A click on a different tab
 * sets it, which redraws every row so only the matching row is checked, then passes the new
 * position to the callback registered through setOnTabListener. The index starts at -1, so no tab
 * is checked until it is set.
 */
package com.peltelor.highup.kotlin.entry.adapter

import android.view.View
import android.widget.CheckBox
import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.adapter.BaseAdapter
import com.peltelor.highup.kotlin.base.adapter.BaseViewHolder
import com.peltelor.highup.kotlin.entry.model.TabModel
import kotlin.properties.Delegates

class MainTabAdapter : BaseAdapter<TabModel>() {
    private var listener: OnTabListener? = null


    interface OnTabListener {
        fun OnTab(position: Int)
    }

    //选中第几个tab
    var index: Int by Delegates.observable(-1) { _, _, newValue ->
        // 改变index调用这里的方法
        notifyDataSetChanged()
        // The observer runs on every assignment, even of an unchanged value, so setting index
        // directly to the current tab still redraws and calls the listener again.
        listener?.OnTab(newValue)
    }

    init {
        val title: List<String> = listOf("首页", "分类", "购物车", "消息", "我的")
        val drawable = listOf(R.drawable.sel_rb_main, R.drawable.sel_rb_classify, R.drawable.sel_rb_shop_car,
            R.drawable.sel_rb_msg, R.drawable.sel_rb_my)
        // Pairs titles and drawables by position, so both lists must keep the same length;
        // 0..size-1 walks indices 0 through 4.
        for (i in 0..title.size - 1) {
            add(TabModel(title[i], drawable[i], false))
        }
        notifyDataSetChanged()
    }

    override fun inflaterItemLayout(position: Int): Int = R.layout.adapter_main_tab

    override fun bindData(holder: BaseViewHolder, position: Int, model: TabModel) {
        val cbTitle = holder.getView(R.id.cb_title) as CheckBox
        val cbIcon = holder.getView(R.id.cb_first_page) as CheckBox

        //设置 文字和 icon
        cbTitle.text = model.name
        cbIcon.setBackgroundResource(model.drawable)

        // A row is checked only when its position equals index, so with the initial -1 no row
        // matches.
        cbTitle.isChecked = (this@MainTabAdapter.index == position)
        cbIcon.isChecked = (this@MainTabAdapter.index == position)
    }

    override fun onItemClickListener(itemView: View, position: Int, model: TabModel) {
        //只有和之前的不一样 才刷界面
        if (index != position) index = position
    }

    /**
     * Wraps the lambda in an OnTabListener; a later call replaces the earlier listener, as only
     * one is held.
     */
    fun setOnTabListener(onTab: (Int) -> Unit) {
        listener = object : OnTabListener {
            override fun OnTab(position: Int) {
                onTab(position)
            }
        }
    }
}
