// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

/** A message as one row of the conversation screen. */
public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }
}
