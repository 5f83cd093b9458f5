/*
 * Receives a clicked row's view, its adapter position and its list item.
 */
package com.peltelor.highup.kotlin.base.adapter

interface OnItemClickListener<T> {
    fun onItemClick(itemView: android.view.View, i: Int, model: T)
}
