package com.peltelor.highup.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical linear layout manager that the load-more manager builds on.
 */
public class ScollerManager extends LinearLayoutManager {

    public ScollerManager(Context context) {
        super(context, VERTICAL, false);
    }
}
