package com.Melnorix.router.app.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the phone's memory size from /proc/meminfo.
 */
public class MemInfoReader {

    /**
     * Total RAM in bytes as a decimal string, e.g. "4294967296"; "" when it cannot be read.
     */
    public static String getTotalMemory() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    long kb = Long.parseLong(line.replaceAll("\\D+", ""));
                    return String.valueOf(kb * 1024);
                }
            }
        } catch (IOException | NumberFormatException e) {
            Logger2.error("MemInfoReader", e.toString());
        }
        return "";
    }
}
