// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** A voice message. The app only tests for the type; nothing in it records or sends voice. */
public class VoiceMessage extends MessageContent {
}
