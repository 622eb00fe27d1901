/*
 * Records crashes and, in debuggable builds, copies the system log into files under the app's
 * external files directory. init saves the previous default uncaught-exception handler, installs
 * this singleton in its place and starts logcat capture. On a crash, uncaughtException writes a
 * .trace report with app and device details and the stack trace, then passes the exception to the
 * saved handler or kills the process. Both directories are resolved in static initializers from
 * TenApplication.getInstance(), so the class must not load before the application's onCreate has
 * set that instance.
 */
package com.Melnorix.router.app.cons;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.Melnorix.router.app.util.AppUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the only way to
     * obtain it.
     */
    private static CrashHandler instance = new CrashHandler();
    /**
     * Holds the handler that was installed before init, so uncaughtException can forward to it and
     * the platform's normal crash handling still runs after the report.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private static final String logDirectory = TenApplication.getInstance().getExternalFilesDir("log").getAbsolutePath();
    private static final String crashDirectory = TenApplication.getInstance().getExternalFilesDir("crash").getAbsolutePath();
    /**
     * Thread running the logcat copy loop; startLogcatCapture checks isAlive on it so a second
     * copier is not started.
     */
    private Thread logThread;
    /**
     * Set by init. While false, startLogcatCapture returns at once, so crash reports are written
     * in every build but logcat is captured only in debuggable ones.
     */
    private boolean debuggable = false;
    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Application context stored by init; writeCrashLog reads the package version details through
     * it.
     */
    private Context context;

    /**
     * Swallows IOException from close, so the rotation step and the finally block of the copy loop
     * cannot throw during cleanup.
     */
    private void closeQuietly(FileOutputStream stream) {
        if (null != stream) {
            try {
                stream.close();
            } catch (IOException e) {
                /* ignore */
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void writeCrashLog(Throwable ex) throws IOException, PackageManager.NameNotFoundException {
        // If external storage is not mounted, nothing is written and the method returns silently.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(crashDirectory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            long timestamp = System.currentTimeMillis();
            // The timestamp has second resolution and separates its fields with full-width colons,
            // so the file name contains no ASCII colon. Two crashes in the same second produce the
            // same name, and FileWriter replaces the earlier file.
            String time = new SimpleDateFormat("yyyy-MM-dd HH\uff1amm\uff1ass").format(new Date(timestamp));
            File file = new File(crashDirectory + File.separator + "crash"+time+".trace");
            PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            Log.e("crashlog", "" + file.getAbsolutePath());
            printWriter.println(time);
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            printWriter.println("App Version:" + pi.versionName + "_" + pi.versionCode);
            printWriter.println("OS version:" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);
            printWriter.println("Vendor:" + Build.MANUFACTURER);
            printWriter.println("Model:" + Build.MODEL);
            printWriter.println("CPU ABI:" + Build.CPU_ABI);
            // Appends the crash's full stack trace after the header lines with device and version
            // details.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex, printWriter);
            // Closing flushes the BufferedWriter, so the report is complete on disk only after
            // this call.
            printWriter.close();
        }
    }

    /**
     * Opens a new file named after the current second. Without append mode, an existing file with
     * the same name is truncated. The caller must ensure logDirectory exists, which
     * startLogcatCapture does before it starts the thread.
     */
    private FileOutputStream createLogFile() throws FileNotFoundException {
        long timestamp = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH\uff1amm\uff1ass").format(new Date(timestamp));
        String fileName = "log_"+time+".txt";
        String path = logDirectory + File.separator + fileName;
        return new FileOutputStream(path);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // Failures while writing the report are only printed, so the original exception still
            // reaches the forwarding step below.
            writeCrashLog(ex);
        } catch (IOException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } catch (PackageManager.NameNotFoundException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
        // Forwarding lets the previously installed handler finish the crash. If none was saved,
        // the process is killed directly.
        if (null != defaultHandler) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public void init(Context ctx) {
        // Must be read before setDefaultUncaughtExceptionHandler(this); otherwise it would capture
        // this handler, and uncaughtException would forward to itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        context = ctx.getApplicationContext();
        // Set before startLogcatCapture, because that method returns early while the flag is
        // false.
        debuggable = AppUtils.isDebuggable(TenApplication.getInstance());
        startLogcatCapture();
    }

    public void startLogcatCapture() {
        if(!debuggable) {
            return;
        }
        // Returns if a copier thread is still running or external storage is unavailable;
        // otherwise it creates the log directory and starts a new one.
        if (null != logThread && logThread.isAlive()) {
            return;
        }
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        File dir = new File(logDirectory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        logThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int read;
                int total = 0;
                // 30 * 1024 * 1024 = 31,457,280 bytes is the size limit per log file.
                final int MAX_TOTAL = 30 * 1024 * 1024;
                InputStream logStream = null;
                FileOutputStream logFileStream = null;
                Process process = null;
                try {
                    process = Runtime.getRuntime().exec("logcat");
                    logStream = process.getInputStream();
                    logFileStream = createLogFile();

                    byte[] buffer = new byte[1024];
                    while (true) {
                        // Blocks until logcat emits output. It returns -1 only when the process's
                        // output closes, which ends the loop.
                        read = logStream.read(buffer);
                        if (-1 != read) {
                            logFileStream.write(buffer, 0, read);
                            // Flushing after each chunk keeps the file current up to the last
                            // read, so little is lost if the app dies.
                            logFileStream.flush();
                            total += read;
                            // rotate to a new log file once the current one grows too large
                            if (total > MAX_TOTAL) {
                                closeQuietly(logFileStream);
                                logFileStream = createLogFile();
                                // total counts only the bytes in the current file. Because the
                                // check runs after a write, a file can exceed the limit by up to
                                // one 1024-byte chunk before the next file starts from 0.
                                total = 0;
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any failure, such as exec, file creation or I/O, ends capture for this
                    // thread. A later startLogcatCapture call can start a new thread because
                    // isAlive will then be false.
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                } finally {
                    closeQuietly(logFileStream);
                    if (null != logStream) {
                        try {
                            logStream.close();
                        } catch (IOException e) {
                            /* ignore */
                        }
                    }
                    if (null != process) {
                        // Destroying the process stops logcat when the loop ends by exception
                        // rather than by end of stream.
                        process.destroy();
                    }
                }
            }
        });
        logThread.start();
    }
}
