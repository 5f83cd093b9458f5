/*
 * Callbacks for the newer home screen from MainNewPt, covering page data, paged products and the
 * flash-sale round.
 */
package com.peltelor.highup.ui.home.pt;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.home.model.HomeSeckillBean;
import com.peltelor.highup.ui.home.model.MainNewBean;

import java.util.List;

public interface MainNewView extends IBaseView {
    void getData(MainNewBean bean);
    void onCompleted();
    void loadMore(List<ProduBean> list);
    void loadMoreFailed();
    /**
     * getSeckill receives the round from getSecKillData, and SeckillCompleted marks the end of
     * that request only.
     */
    void getSeckill(HomeSeckillBean bean);
    void SeckillCompleted();
}
