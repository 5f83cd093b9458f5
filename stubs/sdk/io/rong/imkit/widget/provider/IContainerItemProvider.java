// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

/** Draws one kind of row of the conversation screen. */
public interface IContainerItemProvider {

    View newView(Context context, ViewGroup parent);

    /** Draws the messages whose content is of type T (named by the subclass's ProviderTag). */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View view, int position, T content, UIMessage message);

        /** The one-line text of the content, as a conversation list shows it. */
        public abstract Spannable getContentSummary(T content);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        public abstract void onItemLongClick(View view, int position, T content, UIMessage message);
    }
}
