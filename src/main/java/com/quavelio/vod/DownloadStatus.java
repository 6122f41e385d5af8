/*
 * Lists five download states. entries caches an EnumEntries list built once from values(), and
 * getEntries returns it.
 */
package com.quavelio.vod;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadStatus {
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED;

    private static final EnumEntries<DownloadStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DownloadStatus> getEntries() {
        return entries;
    }
}
