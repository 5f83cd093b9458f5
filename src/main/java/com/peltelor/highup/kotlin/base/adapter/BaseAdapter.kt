package com.peltelor.highup.kotlin.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

/**
 * List adapter over a list of T: rows come from inflaterItemLayout(viewType) and are filled by
 * bindData; a row click goes to onItemClickListener and the listener. It can be a part of a
 * vlayout DelegateAdapter (onCreateLayoutHelper) or stand alone.
 */
abstract class BaseAdapter<T> : DelegateAdapter.Adapter<BaseViewHolder>() {
    protected val mList: MutableList<T> = mutableListOf()
    private var mListener: OnItemClickListener<T>? = null

    abstract fun inflaterItemLayout(type: Int): Int

    abstract fun bindData(holder: BaseViewHolder, position: Int, model: T)

    open fun onItemClickListener(itemView: View, position: Int, model: T) {}

    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mListener = listener
    }

    fun add(item: T) {
        mList.add(item)
    }

    fun addAll(items: Collection<T>?) {
        if (items != null) mList.addAll(items)
    }

    fun clear() {
        mList.clear()
    }

    fun getItem(position: Int): T = mList[position]

    /** adds the items and redraws */
    fun notifyItems(items: Collection<T>?) {
        addAll(items)
        notifyDataSetChanged()
    }

    /** adds one item and redraws */
    fun notifyItem(item: T) {
        add(item)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(inflaterItemLayout(type), parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val model = mList[position]
        bindData(holder, position, model)
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos >= 0 && pos < mList.size) {
                onItemClickListener(it, pos, mList[pos])
                mListener?.onItemClick(it, pos, mList[pos])
            }
        }
    }
}
