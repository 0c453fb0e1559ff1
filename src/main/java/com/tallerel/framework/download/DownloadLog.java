/*
 * Appends one line per call to the file at path, prefixed with the time in milliseconds;
 * synchronized so one instance's lines do not interleave, and write errors are only printed.
 */
package com.tallerel.framework.download;

import java.io.FileWriter;
import java.io.IOException;

public class DownloadLog {

    private final String path;

    public DownloadLog(String path) {
        this.path = path;
    }

    public synchronized void write(String line) {
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
