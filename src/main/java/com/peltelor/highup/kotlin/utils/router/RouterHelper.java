/*
 * Holds one lazily created shared RouterHelper and opens the address screen through Skip, with the
 * given AddrBean attached under the key "model".
 */
package com.peltelor.highup.kotlin.utils.router;

import android.app.Activity;

import com.peltelor.highup.kotlin.ui.my.address.AddrAct;
import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.utils.Skip;

public class RouterHelper {

    private static volatile RouterHelper mRouterHelper = null;

    public static RouterHelper instance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // racing threads from both creating one; volatile publishes the finished object to other
        // threads.
        if (mRouterHelper == null) {
            synchronized (RouterHelper.class) {
                if (mRouterHelper == null) {
                    mRouterHelper = new RouterHelper();
                }
            }
        }
        return mRouterHelper;
    }

    public void startAddrAct(Activity context, AddrBean addrBean) {
        new Skip(context).setClass(AddrAct.class)
                .put("model", addrBean)
                .start(1008);
    }
}
