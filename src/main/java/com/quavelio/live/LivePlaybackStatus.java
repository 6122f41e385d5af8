package com.quavelio.live;

import unnamed.j91;
import unnamed.uk;

public enum LivePlaybackStatus {
    CONNECTING,
    CONNECTED,
    ERROR;

    /**
     * Built once from values() in declaration order; getEntries returns this one instance.
     */
    private static final j91<LivePlaybackStatus> entries = uk.e(values());

    public static j91<LivePlaybackStatus> getEntries() {
        return entries;
    }
}
