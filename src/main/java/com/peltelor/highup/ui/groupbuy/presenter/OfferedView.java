package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.groupbuy.model.GroupBean;

/**
 * Receives OfferedPt results: group list data, load failures, server error codes, completion, and
 * the outcome of opening or joining a group.
 */
public interface OfferedView extends IBaseView{
    void getOfferdInfo(GroupBean groupBean);

    void loadFailed();

    void OnErrorCode(int retcode);

    void onCompleted();

    void openOrAttented(int group_type, String join_id, String group_id);
}
