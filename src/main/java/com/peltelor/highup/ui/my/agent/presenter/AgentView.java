/*
 * Callbacks the agent presenter calls with each parsed response: about data, term data and the
 * confirmed order.
 */
package com.peltelor.highup.ui.my.agent.presenter;

import com.peltelor.highup.model.AgentAboutBean;
import com.peltelor.highup.model.AgentTermBean;
import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.shoppingcart.model.CommitBean;

public interface AgentView extends IBaseView{
    void getAgentAbout(AgentAboutBean info);
    void getAgentTerm(AgentTermBean info);
    void commentOrder(CommitBean info);
}
