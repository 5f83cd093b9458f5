/*
 * Callbacks through which MineCollectPt hands the screen collection data, load completion and
 * delete results.
 */
package com.peltelor.highup.ui.my.collect.pt;

import com.peltelor.highup.model.CillecInfoBean;
import com.peltelor.highup.ui.base.IBaseView;

public interface MineCollectView extends IBaseView {
    void GetCollectData(CillecInfoBean collectInfo);

    void onComplete();

    void DelCollectSuccess();

    void DelAllCollectSuccess();
}
