// Stand-in for the RongCloud IM SDK (io.rong.*): own code, written from the app's calls; no network.
package io.rong.imkit.emoticon;

import android.text.Spannable;

/**
 * Emoji in message text. The platform's own font draws emoji characters here, so the text needs no
 * image spans and stays as it is.
 */
public class AndroidEmoji {

    public static Spannable ensure(Spannable text) {
        return text;
    }
}
