// Stand-in for the lock-screen container's activity requests (the container can't be had).
package com.fennelin.plugin.theme.container.callback.request;

public class StartActRequest {
    public static final int OPEN_PHONEHISTORY = 1;
    public static final int OPEN_SMS = 2;
}
