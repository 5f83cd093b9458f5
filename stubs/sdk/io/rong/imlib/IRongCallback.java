// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.imlib;

import io.rong.imlib.model.Message;

/** Callback types of the message-sending calls. */
public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message is stored and has its id; sending starts. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
