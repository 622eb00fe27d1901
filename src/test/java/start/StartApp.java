/*
 * The single test takes a Host through three phases in order: Host.start brings up the router and
 * cloud servers, the splash screen and then each class named in the open property are opened and
 * settled, and the steps property is replayed through run. show is called after each of these, and
 * the shots counter it shares makes capture numbers rise across the whole test. Host.stop sits in
 * finally, so servers, activities and queued requests are torn down even when a step throws.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: runs the app in its host (Robolectric) against the router and cloud stand-ins, from
 * TenApplication and SplashActivity until it settles, then writes a PNG of the screen and prints
 * its activity, its visible texts (popup windows and dialogs over it included) and the toasts
 * shown since the last capture. Options (system properties): seed=single|mesh; open=activity
 * class (full name, or the part after com.Melnorix.router.app.activity.Anew.; several split by ;) with
 * extras=name=value,name:int=1,name:bool=true; steps=type:id=text;click:id or text;wait:ms run on the
 * screen afterwards, each followed by another capture. PNGs go to target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int shots;

    @Test
    public void start() throws Exception {
        Host host = Host.start(System.getProperty("seed", "single"), new File("target/usb"));
        try {
            host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            show(host);
            // Splitting the default empty property gives one empty string, not an empty array,
            // which is why empty entries are skipped.
            for (String open : System.getProperty("open", "").split(";")) {
                if (open.isEmpty()) {
                    continue;
                }
                // A lowercase start with a dot is taken as a full class name; anything else gets
                // the package prefix, so "Splash.SplashActivity" becomes
                // com.Melnorix.router.app.activity.Anew.Splash.SplashActivity.
                String name = open.contains(".") && Character.isLowerCase(open.charAt(0))
                        ? open : "com.Melnorix.router.app.activity.Anew." + open;
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
                // The same extras list goes onto every opened intent, not just the first.
                for (String extra : System.getProperty("extras", "").split(",")) {
                    putExtra(intent, extra);
                }
                // Only a RuntimeException from opening is reported and skipped; a checked
                // exception, like a missing class from Class.forName above, ends the test.
                try {
                    host.open(intent);
                    show(host);
                } catch (RuntimeException e) {
                    System.out.println("== " + name + " did not open: " + e);
                }
            }
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.isEmpty()) {
                    run(host, step.trim());
                    show(host);
                }
            }
        } finally {
            Host.stop();
        }
    }

    private static void putExtra(Intent intent, String extra) {
        // Only the first '=' splits, so a value may hold more; an entry without '=' adds nothing.
        // Example: "retry:int=3" puts the int 3 under "retry".
        int eq = extra.indexOf('=');
        if (eq < 0) {
            return;
        }
        String key = extra.substring(0, eq);
        String value = extra.substring(eq + 1);
        if (key.endsWith(":int")) {
            // 4 and 5 are the lengths of ":int" and ":bool"; a non-numeric int value throws and
            // ends the test.
            intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        } else if (key.endsWith(":bool")) {
            intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    private static Activity run(Host host, String step) throws Exception {
        // With limit 2 only the first colon splits, so "click:a:b" targets "a:b"; every step needs
        // a colon.
        String[] kind = step.split(":", 2);
        if (kind[0].equals("wait")) {
            return host.settle(Long.parseLong(kind[1]));
        }
        // Any kind other than wait or type is treated as a click, which settles for 3000 ms of
        // quiet; a type step needs '=', as in "type:user=admin".
        String[] target = kind[1].split("=", 2);
        if (kind[0].equals("type")) {
            host.type(target[0], target[1]);
            return host.current();
        }
        return host.click(target[0], 3000);
    }

    private void show(Host host) throws Exception {
        View root = host.current().getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so an unlaid-out screen still gives
        // a 1x1 capture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : host.windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // Windows come bottom first, so the dim darkens everything drawn so far and the
                // dialog is then drawn over it; a dimAmount of 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            // Places the window in the screen rectangle by its gravity and x/y offsets; a 300x200
            // CENTER window on a 720x1280 bitmap lands at left 210, top 540.
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, bitmap.getWidth(),
                    bitmap.getHeight()), params.x, params.y, at);
            // save and restore keep each window's translation from shifting the next one.
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        // Pre-increment makes the first capture start-1.png.
        File png = new File("target/start-" + (++shots) + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen " + shots + ": " + host.current().getClass().getName() + " -> " + png);
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        // Host.toasts remembers how many it has returned, so each capture lists only toasts shown
        // since the previous one.
        for (String toast : host.toasts()) {
            System.out.println("  " + toast);
        }
    }
}
