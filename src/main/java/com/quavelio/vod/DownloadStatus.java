package com.quavelio.vod;

import unnamed.EnumEntryList;
import unnamed.EnumEntryLists;

public enum DownloadStatus {
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED;

    private static final EnumEntryList<DownloadStatus> entries = EnumEntryLists.of(values());

    public static EnumEntryList<DownloadStatus> getEntries() {
        return entries;
    }
}
