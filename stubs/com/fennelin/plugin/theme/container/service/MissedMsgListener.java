// Stand-in for the lock-screen container's missed-message listener (the container can't be had).
package com.fennelin.plugin.theme.container.service;

import com.fennelin.plugin.theme.container.service.impl.LockMissedMsg;

import java.util.List;

public interface MissedMsgListener {
    void missedMsg(List<LockMissedMsg.MsgBean> list);
}
