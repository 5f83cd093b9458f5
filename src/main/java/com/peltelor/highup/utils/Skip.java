/*
 * Fluent helper for launching an Activity with an explicit Intent: construct it with an Activity
 * or a Context, chain setClass and put calls to fill the one Intent it holds, then call start.
 * Only one of activity and context is set, and setClass and both start methods use whichever is
 * non-null.
 */
package com.peltelor.highup.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * activity 跳转类
 */
public class Skip {

    Intent intent;
    Activity activity;
    Context context;

    public Skip(Activity activity) {
        this.activity = activity;
        this.intent = new Intent();
    }

    public Skip(Context context) {
        this.context = context;
        this.intent = new Intent();
    }

    public void start() {
        if (activity == null) {
            context.startActivity(intent);
            return;
        }
        activity.startActivity(intent);
    }

    public void start(int requestCode) {
        // Without an Activity, the stored Context must itself be an Activity, or this cast throws
        // ClassCastException.
        if (activity == null) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }


    public Skip setClass(Class<?> targetClass) {
        Context skipContext = activity == null ? context : activity;
        intent.setClass(skipContext, targetClass);
        return this;
    }

    public Skip put(String name, int value) {
        intent.putExtra(name, value);
        return this;
    }

    public Skip put(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public Skip put(String name, Parcelable valueParcelable) {
        // A null Parcelable is skipped rather than stored, unlike the String overload, which
        // passes null through.
        if (valueParcelable != null) {
            intent.putExtra(name, valueParcelable);
        }
        return this;
    }

    public Skip put(String name, Serializable serializable) {
        if (serializable != null) {
            intent.putExtra(name, serializable);
        }
        return this;
    }

    public Skip put(String name, ArrayList<? extends Parcelable> list) {
        intent.putParcelableArrayListExtra(name, list);
        return this;
    }
}
