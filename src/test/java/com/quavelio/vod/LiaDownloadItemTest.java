/*
 * Builds LiaDownloadItem values through item(), which fixes every field except type, season,
 * episode and byte counts. The tests check the display title and the progress percentage that
 * follow from those fields.
 */
package com.quavelio.vod;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiaDownloadItemTest {
    private static LiaDownloadItem item(String type, Integer season, Integer episode, long done, long total) {
        return new LiaDownloadItem("id", "42", "Title", "", "", type, season, episode, "Pilot", "1080p", "S",
                "http://x/f", java.util.Map.of(), "f.mp4", "/tmp/f.mp4", null, null, DownloadStatus.DOWNLOADING,
                done, total, 0L, null, 0L, null);
    }

    @Test
    public void episodeTitleNeedsBothNumbers() {
        // Only a "tv" item with both season and episode gets the "S1E2 - Pilot" suffix. A missing
        // episode or a movie type leaves the bare title.
        assertEquals("Title S1E2 - Pilot", item("tv", 1, 2, 0, 0).getDisplayTitle());
        assertEquals("Title", item("tv", 1, null, 0, 0).getDisplayTitle());
        assertEquals("Title", item("movie", 1, 2, 0, 0).getDisplayTitle());
    }

    @Test
    public void progressAndSizeFollowTheBytes() {
        LiaDownloadItem half = item("movie", null, null, 512, 1024);
        // 512 of 1024 bytes gives 50 percent.
        assertEquals(50, half.getProgressPercentage());
        // DOWNLOADING is expected at position 1 of the enum's entries.
        assertEquals(DownloadStatus.DOWNLOADING, DownloadStatus.getEntries().get(1));
    }
}
