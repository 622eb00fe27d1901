package com.Melnorix.router.app.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Turns router rates, given in KB/s, into display text.
 */
public class SpeedFormatter {

    private static String oneDecimal(double value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        return new DecimalFormat("0.0", symbols).format(value);
    }

    /**
     * Mbit/s with one decimal and no unit: 1280 KB/s gives "10.0".
     */
    public static String toMbps(int kbPerSecond) {
        return oneDecimal(kbPerSecond * 8 / 1024.0);
    }

    /**
     * With unit: 512 gives "512KB/s", 1536 "1.5MB/s", 3145728 "3.0GB/s".
     */
    public static String formatSpeed(int kbPerSecond) {
        if (kbPerSecond < 1024) {
            return kbPerSecond + "KB/s";
        }
        return formatSpeedDecimal(kbPerSecond);
    }

    /**
     * As formatSpeed, but KB/s also get one decimal: 512 gives "512.0KB/s".
     */
    public static String formatSpeedDecimal(int kbPerSecond) {
        if (kbPerSecond < 1024) {
            return oneDecimal(kbPerSecond) + "KB/s";
        } else if (kbPerSecond < 1024 * 1024) {
            return oneDecimal(kbPerSecond / 1024.0) + "MB/s";
        }
        return oneDecimal(kbPerSecond / 1024.0 / 1024.0) + "GB/s";
    }

    public static String formatUploadSpeed(int kbPerSecond) {
        return formatSpeed(kbPerSecond);
    }
}
