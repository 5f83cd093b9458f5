/*
 * Footer row holder that passes its view to BaseRvHolder unchanged.
 */
package com.peltelor.highup.base.adapter;

import android.view.View;

import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class FooterViewHolder extends BaseRvHolder {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
