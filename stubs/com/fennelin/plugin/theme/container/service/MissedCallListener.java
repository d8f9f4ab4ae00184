// Stand-in for the lock-screen container's missed-call listener (the container can't be had).
package com.fennelin.plugin.theme.container.service;

public interface MissedCallListener {
    void missedCall(int count);
}
