// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

/** A location message. The app only tests for the type; nothing in it sends a location. */
public class LocationMessage extends MessageContent {
}
