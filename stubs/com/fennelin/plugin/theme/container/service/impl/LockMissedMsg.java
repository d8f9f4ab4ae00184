// Stand-in for the lock-screen container's missed-message type (the container can't be had).
package com.fennelin.plugin.theme.container.service.impl;

public class LockMissedMsg {
    /** One unread message; the theme only counts them. */
    public static class MsgBean {
    }
}
