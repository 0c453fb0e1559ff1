/*
 * Tests DiskCache in a temporary folder. It covers put, get and remove, least-recently-used
 * eviction by entry count and by total length, eviction ending when a file has vanished or one
 * value exceeds the limit, and expiry of values starting with a time and lifetime prefix. Every
 * put in the test goes through the sleeping helper, so each access gets its own time.
 */
package com.lorvetor.sdk.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void putGetRemove() throws Exception {
        DiskCache cache = DiskCache.getInstance(tmp.getRoot());
        assertNull(cache.get("k"));
        put(cache, "k", "line 1\nline 2\n");
        assertEquals("line 1\nline 2\n", cache.get("k"));
        assertTrue(cache.remove("k"));
        assertNull(cache.get("k"));
    }

    @Test
    public void evictsLeastRecentlyUsedByCount() throws Exception {
        DiskCache cache = DiskCache.getInstance(tmp.getRoot(), 1000, 2);
        put(cache, "a", "1");
        // Putting a again replaces it rather than adding an entry. Reading a then leaves b as
        // least recent, so adding c evicts b. After c is removed, d fits without touching a.
        put(cache, "a", "1");
        put(cache, "b", "2");
        assertEquals("1", cache.get("a"));
        put(cache, "c", "3");
        assertNull(cache.get("b"));
        assertEquals("1", cache.get("a"));
        assertEquals("3", cache.get("c"));
        assertTrue(cache.remove("c"));
        put(cache, "d", "4");
        assertEquals("1", cache.get("a"));
    }

    @Test
    public void evictsLeastRecentlyUsedBySize() throws Exception {
        DiskCache cache = DiskCache.getInstance(tmp.getRoot(), 10, 3);
        assertNull(cache.get("missing"));
        // The lengths are 5 + 5 + 3 = 13, over the limit of 10, so a is evicted, leaving 8. Adding
        // d brings the total to 9, so b and c stay.
        put(cache, "a", "12345");
        put(cache, "b", "12345");
        put(cache, "c", "123");
        assertNull(cache.get("a"));
        assertEquals("12345", cache.get("b"));
        assertEquals("123", cache.get("c"));
        put(cache, "d", "1");
        assertEquals("12345", cache.get("b"));
        assertEquals("123", cache.get("c"));
    }

    @Test
    public void evictionEndsWithAMissingFileOrAValueOverTheLimit() throws Exception {
        DiskCache cache = DiskCache.getInstance(tmp.getRoot(), 10, 100);
        put(cache, "a", "12345");
        // Each entry's file is named after the key's hashCode. The file is deleted behind the
        // cache's back, and the writer must still finish within 5 s.
        assertTrue(new File(tmp.getRoot(), "" + "a".hashCode()).delete());
        Thread writer = new Thread(() -> {
            cache.put("b", "1234567");
            // At 11 characters, this value alone exceeds the limit of 10, yet it must be stored
            // and readable.
            cache.put("big", "12345678901");
        });
        writer.setDaemon(true);
        writer.start();
        writer.join(5000);
        assertFalse(writer.isAlive());
        assertEquals("12345678901", cache.get("big"));
    }

    @Test
    public void expiredEntryReadsNullAndIsRemoved() throws Exception {
        DiskCache cache = DiskCache.getInstance(tmp.getRoot());
        // The prefix is milliseconds, a dash, a lifetime in seconds, then a space. old was written
        // 2 s ago with a 1 s life, so it reads null and its file is deleted. new has a 60 s life
        // and returns the text after the prefix.
        put(cache, "old", (System.currentTimeMillis() - 2000) + "-1 value");
        put(cache, "new", System.currentTimeMillis() + "-60 value");
        assertNull(cache.get("old"));
        assertFalse(new File(tmp.getRoot(), "" + "old".hashCode()).exists());
        assertEquals("value", cache.get("new"));
        // A prefix that is not numeric is not read as a time, so the whole value is returned. The
        // all-zero time is long past, so zero reads null.
        put(cache, "dash", "abcdefghijklm-x value");
        assertEquals("abcdefghijklm-x value", cache.get("dash"));
        put(cache, "zero", "0000000000000-1 value");
        assertNull(cache.get("zero"));
    }

    /** A few ms from the accesses before and after, so each gets its own time (and the directory scan is done). */
    private static void put(DiskCache cache, String key, String value) throws InterruptedException {
        Thread.sleep(5);
        cache.put(key, value);
        Thread.sleep(5);
    }
}
