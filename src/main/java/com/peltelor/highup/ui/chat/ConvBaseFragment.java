package com.peltelor.highup.ui.chat;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * The group chat's conversation fragment: tells its host when the input panel opens (true) or
 * closes (false), so the host can slide its group header away.
 */
public class ConvBaseFragment extends ConversationFragment {

    public interface OnChangeListener {
        void OnChange(boolean bl);
    }

    private OnChangeListener mListener;

    public void setOnChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onExtensionExpanded(int height) {
        super.onExtensionExpanded(height);
        if (mListener != null) mListener.OnChange(true);
    }

    @Override
    public void onExtensionCollapsed() {
        super.onExtensionCollapsed();
        if (mListener != null) mListener.OnChange(false);
    }
}
