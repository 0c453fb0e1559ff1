package com.lorvetor.sdk.support;

import android.os.Process;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 缓存到存储设备上
 */
public class DiskCache {

    private LruStore store;
    private static Map<String, DiskCache> instances = new HashMap<String, DiskCache>();

    /**
     * Tracks size, count and last access for each cached file. It deletes the least recently used
     * files when a new file would exceed either limit.
     */
    public class LruStore {

        // LRU mapping of File to Timestamp. Newer timestamps imply more recently used values.
        // This is for determining when to evict files from the cache.
        private final Map<File, Long> accessTimes = Collections.synchronizedMap(new HashMap<File, Long>());

        // File size bookkeeping, filled in by a thread that scans the backing directory.

        /**
         * 总容量上限
         */
        private final long maxSize;
        /**
         * 文件数量上限
         */
        private final int maxCount;
        private final AtomicLong totalSize;
        private final AtomicInteger fileCount;

        /**
         * 缓存文件目录
         */
        protected File directory;

        /**
         * The counters start at zero and are filled in by a background scan, so they read low
         * until that thread finishes.
         */
        private LruStore(File directory, long maxSize, int maxCount) {
            this.directory = directory;
            this.maxSize = maxSize;
            this.maxCount = maxCount;

            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();

            scanDirectory();
        }

        private boolean deleteFile(String key) {
            File file = fileFor(key);
            if (accessTimes.remove(file) != null) {
                fileCount.addAndGet(-1);
                totalSize.addAndGet(-sizeOf(file));
            }
            return file.delete();
        }

        private void scanDirectory() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // listFiles returns null when the directory cannot be listed, and then the
                    // counters stay at zero. Seeding accessTimes with lastModified makes files
                    // from earlier runs evict oldest first. A file that a put already counted is
                    // skipped, and the sums are added, so counts made meanwhile are kept.
                    File[] files = directory.listFiles();
                    if (files != null) {
                        int count = 0;
                        long size = 0;
                        for (File file : files) {
                            if (accessTimes.putIfAbsent(file, file.lastModified()) == null) {
                                size += sizeOf(file);
                                count += 1;
                            }
                        }
                        totalSize.addAndGet(size);
                        fileCount.addAndGet(count);
                    }
                }
            }).start();
        }

        /**
         * 每当写入文件的时候进行一次记录
         */
        private void recordFile(File file) {
            // Count limit first: evict until one more file fits. Example: maxCount 3 and count 3
            // evicts one file, count drops to 2, then the increment below brings it back to 3.
            int count = fileCount.get();
            while (count + 1 > maxCount) {
                long sizeEvicted = evictOldest();
                totalSize.addAndGet(-sizeEvicted);
                count = fileCount.addAndGet(-1);
            }
            fileCount.addAndGet(1);// 增加一个文件

            long fileSize = sizeOf(file);
            // Then the size limit. Example: maxSize 50,000,000 and a 1,000,000-byte file means
            // eviction continues while totalSize exceeds 49,000,000, or until nothing is left to
            // evict (a file larger than maxSize is still stored).
            long maxToEvict = maxSize - fileSize;
            while (totalSize.get() > maxToEvict && !accessTimes.isEmpty()) {
                long sizeEvicted = evictOldest();
                totalSize.addAndGet(-sizeEvicted);
                fileCount.addAndGet(-1);
            }
            totalSize.addAndGet(fileSize);
            long now = System.currentTimeMillis();
            // Setting the file time keeps the disk timestamps in the same order as accessTimes, so
            // a later scan rebuilds the same order.
            file.setLastModified(now);
            accessTimes.put(file, now);
        }

        /**
         * 该文件被访问时的处理
         */
        private File touchFile(String key) {
            File file = fileFor(key);
            long now = System.currentTimeMillis();
            file.setLastModified(now);
            // Only a tracked file's time is replaced: an untracked one is counted by the scan.
            accessTimes.replace(file, now);
            return file;
        }

        private File fileFor(String key) {
            // The file name is the decimal hashCode of the key, so two keys with equal hash codes
            // share one file.
            String name = String.valueOf(key.hashCode());
            return new File(directory, name);
        }

        private long sizeOf(File file) {
            return file.length();
        }

        /**
         * 最老的一条记录会被释放
         */
        private long evictOldest() {
            // Short-circuit if the map is empty to avoid a synchronization action below
            if (accessTimes.isEmpty()) {
                return 0;
            }

            // Returns the size of the evicted file, or 0 when nothing is tracked. Iterating a
            // synchronizedMap view requires holding the map's own lock, hence the block below.
            File oldestFile = null;
            Long oldestAccessTime = null;

            Set<Map.Entry<File, Long>> entries = accessTimes.entrySet();
            synchronized (accessTimes) {
                for (Map.Entry<File, Long> entry : entries) {
                    if (oldestFile == null) {
                        oldestFile = entry.getKey();
                        oldestAccessTime = entry.getValue();
                    } else {
                        Long entryAccessTime = entry.getValue();
                        if (entryAccessTime < oldestAccessTime) {
                            oldestAccessTime = entryAccessTime;
                            oldestFile = entry.getKey();
                        }
                    }
                }
            }

            long fileSize = sizeOf(oldestFile);
            // The map entry is removed even when the file is already gone or can't be deleted, so
            // each call drops one entry and eviction moves on.
            oldestFile.delete();
            accessTimes.remove(oldestFile);
            return fileSize;
        }
    }


    /**
     * Creates the directory if it is absent and throws RuntimeException if that fails.
     */
    private DiskCache(File directory, long maxSize, int maxCount) {
        if (!directory.exists() && !directory.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + directory.getAbsolutePath());
        }
        this.store = new LruStore(directory, maxSize, maxCount);
    }

    public static DiskCache getInstance(File directory) {
        return getInstance(directory, DEFAULT_MAX_SIZE, DEFAULT_MAX_COUNT);
    }

    /**
     * Instances are keyed by absolute path plus "_" and the pid, e.g. "/data/cache_1234".
     * getAbsoluteFile and getAbsolutePath yield the same string here, so lookup and insert use one
     * key.
     */
    public static DiskCache getInstance(File directory, long maxSize, int maxCount) {
        StringBuilder builder = new StringBuilder();
        builder.append(directory.getAbsoluteFile());
        builder.append(processSuffix());
        DiskCache diskCache = instances.get(builder.toString());
        if (diskCache == null) {
            diskCache = new DiskCache(directory, maxSize, maxCount);
            builder = new StringBuilder();
            builder.append(directory.getAbsolutePath());
            builder.append(processSuffix());
            instances.put(builder.toString(), diskCache);
        }
        return diskCache;
    }

    private static String processSuffix() {
        return "_" + Process.myPid();
    }

    public void put(String key, String value) {
        final File file = store.fileFor(key);
        remove(key);
        BufferedWriter writer = null;
        try {
            // FileWriter truncates any existing file for this key.
            writer = new BufferedWriter(new FileWriter(file), BUFFER_SIZE);
            writer.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs in finally, so the file is counted and evictions run even when the write
            // failed.
            store.recordFile(file);
        }
    }

    public boolean remove(String key) {
        return store.deleteFile(key);
    }

    public String get(String key) {
        File file = store.fileFor(key);
        String value = null;
        if (file.exists()) {
            store.touchFile(key);
            BufferedReader reader = null;
            boolean expired = false;
            try {
                reader = new BufferedReader(new FileReader(file));
                String content = "";
                char[] buffer = new char[BUFFER_SIZE];
                int length;
                while ((length = reader.read(buffer)) != -1) {
                    content += new String(buffer, 0, length);
                }

                // 判断是否超时
                if (ExpiryHeader.isExpired(content)) {// 超时
                    expired = true;
                } else {
                    value = ExpiryHeader.stripHeader(content);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (expired) {
                remove(key);
            }
        }
        return value;
    }

    /**
     * Sizes are in bytes. The file count is unlimited by default.
     */
    public static final long DEFAULT_MAX_SIZE = 50000000; // 50M
    public static final int DEFAULT_MAX_COUNT = Integer.MAX_VALUE; // 文件数量

    private static final int BUFFER_SIZE = 1024;

    /**
     * Entry header: a 13-byte millisecond time, '-', the ttl in seconds, then a space before the
     * value. An entry without this header never expires and is returned whole.
     */
    private static class ExpiryHeader {
        private static boolean isExpired(String entry) {
            return isExpired(entry.getBytes());
        }

        private static boolean isExpired(byte[] entry) {
            String[] splitHeader = splitHeader(entry);
            if ((splitHeader != null) && (splitHeader.length == 2)) {
                String timeString = splitHeader[0];
                while (timeString.length() > 1 && timeString.startsWith("0")) {
                    timeString = timeString.substring(1, timeString.length());
                }

                long time = Long.valueOf(timeString);
                long ttl = Long.valueOf(splitHeader[1]);
                // 判断时间相差是否超过了ttl
                if (System.currentTimeMillis() > time + ttl * 1000L) {
                    return true;
                }
            }
            return false;
        }

        private static String[] splitHeader(byte[] entry) {
            // The header is a 13-byte time, a '-', then the ttl up to the first space
            return hasValidHeader(entry) ? new String[]{
                    new String(copyRange(entry, 0, 13)), new String(copyRange(entry, 14, indexOfChar(entry, ' ')))
            } : null;
        }

        private static boolean hasValidHeader(byte[] data) {
            // Valid means more than 15 bytes, '-' at index 13, and the first space after index 14,
            // so the ttl has at least one byte; the time and the ttl are digits.
            return (data != null) && (data.length > 15) && (data[13] == '-') && (indexOfChar(data, ' ') > 14)
                    && new String(data, 0, indexOfChar(data, ' ')).matches("\\d{13}-\\d+");
        }

        private static int indexOfChar(byte[] data, char ch) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] == ch) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Copies data[from, to). Positions past the end of data stay zero, and to < from throws.
         */
        private static byte[] copyRange(byte[] data, int from, int to) {
            int len = to - from;
            if (len < 0) {
                throw new IllegalArgumentException(from + " > " + to);
            } else {
                byte[] range = new byte[len];
                System.arraycopy(data, from, range, 0, Math.min(data.length - from, len));
                return range;
            }
        }

        private static String stripHeader(String content) {
            if ((content != null) && (hasValidHeader(content.getBytes()))) {
                // Drops everything up to and including the first space. Content without a valid
                // header is returned unchanged.
                return content.substring(content.indexOf(' ') + 1, content.length());
            }
            return content;
        }
    }

}
