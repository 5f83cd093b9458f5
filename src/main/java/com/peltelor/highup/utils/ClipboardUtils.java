package com.peltelor.highup.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.peltelor.highup.HUApp;

/**
 * Clipboard text, and the invite code a shared "haiqihuocang-<code>" text leaves in it.
 */
public class ClipboardUtils {
    private static final String INVITE_PREFIX = "haiqihuocang-";

    private static ClipboardManager manager() {
        return (ClipboardManager) HUApp.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** The clipboard's text, "" when it holds none. */
    public static String getText() {
        ClipboardManager cm = manager();
        if (cm == null || !cm.hasPrimaryClip()) return "";
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        CharSequence text = clip.getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public static void copyText(String text) {
        ClipboardManager cm = manager();
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }

    /** The invite code in the clipboard ("haiqihuocang-<code>"), "" when there is none. */
    public static String getInviteCode() {
        String text = getText();
        if (text.startsWith(INVITE_PREFIX)) return text.substring(INVITE_PREFIX.length()).trim();
        return "";
    }
}
