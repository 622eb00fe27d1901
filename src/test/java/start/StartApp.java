package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: runs the app in its host (Robolectric) against the router and cloud stand-ins, from
 * TenApplication and SplashActivity until it settles, then writes a PNG of the screen and prints
 * its activity and visible texts. Options (system properties): seed=single|mesh; open=activity
 * class (full name, or the part after com.Melnorix.router.app.activity.Anew.) with
 * extras=name=value,name:int=1,name:bool=true; steps=type:id=text;click:id;wait:ms run on the
 * screen afterwards, each followed by another capture. PNGs go to target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private int shots;

    @Test
    public void start() throws Exception {
        Host host = Host.start(System.getProperty("seed", "single"), new File("target/usb"));
        try {
            Activity screen = host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
            show(screen);
            String open = System.getProperty("open", "");
            if (!open.isEmpty()) {
                String name = open.contains(".") && Character.isLowerCase(open.charAt(0))
                        ? open : "com.Melnorix.router.app.activity.Anew." + open;
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
                for (String extra : System.getProperty("extras", "").split(",")) {
                    putExtra(intent, extra);
                }
                screen = host.open(intent);
                show(screen);
            }
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.isEmpty()) {
                    screen = run(host, step.trim());
                    show(screen);
                }
            }
        } finally {
            Host.stop();
        }
    }

    private static void putExtra(Intent intent, String extra) {
        int eq = extra.indexOf('=');
        if (eq < 0) {
            return;
        }
        String key = extra.substring(0, eq);
        String value = extra.substring(eq + 1);
        if (key.endsWith(":int")) {
            intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        } else if (key.endsWith(":bool")) {
            intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    private static Activity run(Host host, String step) throws Exception {
        Activity screen = host.current();
        String[] kind = step.split(":", 2);
        if (kind[0].equals("wait")) {
            return host.settle(Long.parseLong(kind[1]));
        }
        String[] target = kind[1].split("=", 2);
        int id = screen.getResources().getIdentifier(target[0], "id", screen.getPackageName());
        View view = find(screen, id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + target[0] + " on " + screen);
        }
        if (kind[0].equals("type")) {
            ((EditText) view).setText(target[1]);
        } else {
            view.performClick();
        }
        return host.settle(3000);
    }

    /** The topmost shown view with the id: a dialog's first, else the one drawn last. */
    private static View find(Activity screen, int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : last(screen.getWindow().getDecorView(), id);
    }

    private static View last(View view, int id) {
        View found = view.getId() == id && view.isShown() ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = last(((ViewGroup) view).getChildAt(i), id);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    private void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + (++shots) + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen " + shots + ": " + screen.getClass().getName() + " -> " + png);
        printTexts(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            printTexts(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private static void printTexts(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(indent + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
