package com.peltelor.highup.view.recyclerview.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.peltelor.highup.utils.CountDownTimer;

/**
 * Row holder of BaseRvAdapter: child views are looked up by id once and kept.
 */
public class BaseRvHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    /** the countdown a row with a timer runs, cancelled when the row is bound again */
    public CountDownTimer countDownTimer;

    public BaseRvHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }
}
