package com.branodor.hospital.chat.nim.session;

/**
 * Listener for clicks in the session list, registered through NimChatHelper. The app handles none
 * of them, so it declares no callbacks.
 */
public interface NimSessionListener {
}
