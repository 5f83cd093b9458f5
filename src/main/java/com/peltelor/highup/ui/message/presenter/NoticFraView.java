/*
 * Callbacks that NoticFraPt drives: notice categories, the merged conversation list (null when
 * there are none), load completion, a removed conversation and the read-all result.
 */
package com.peltelor.highup.ui.message.presenter;

import com.peltelor.highup.model.ConverBean;
import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.message.model.NoticBean;

import java.util.List;

public interface NoticFraView extends IBaseView{
    void getNoticList(List<NoticBean> list);
    void getRongData(List<ConverBean> list);
    void loadComplete(int success,int fail);

    void removeCon(ConverBean model);

    void ReadAllData();
}
