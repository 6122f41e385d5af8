/*
 * Lists the three live playback states in order and caches them once as an EnumEntries list built
 * from values().
 */
package com.quavelio.live;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LivePlaybackStatus {
    CONNECTING,
    CONNECTED,
    ERROR;

    private static final EnumEntries<LivePlaybackStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LivePlaybackStatus> getEntries() {
        return entries;
    }
}
