// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** A grey notice line inside a conversation (e.g. a time stamp or "X joined"). */
public class InformationNotificationMessage extends MessageContent {
    private String message;

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage info = new InformationNotificationMessage();
        info.message = message;
        return info;
    }

    public String getMessage() {
        return message;
    }
}
