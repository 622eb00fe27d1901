package com.Melnorix.router.app.activity.Anew.Main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.Host;

import static org.robolectric.Shadows.shadowOf;

/** Steps the main-screen tests share: logging in to the single router, tapping what is shown. */
public final class MainSession {
    private MainSession() {
    }

    /** Starts the app on the seed's router and logs in as the user does; the sign-in guide is closed. */
    public static Host login(String seed) throws Exception {
        return login(seed, null);
    }

    /** The same login with a folder standing in for the router's USB disk (or null for none). */
    public static Host login(String seed, File usbFolder) throws Exception {
        Host host = Host.start(seed, usbFolder);
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 3000);
        for (int i = 0; i < 40 && view(host, "id_dialogplus_ok") == null; i++) {
            host.settle(250);
        }
        host.click("id_dialogplus_ok", 2000);
        host.type("dpe_password", "admin1234");
        host.click("btn_manager", 3000);
        for (int i = 0; i < 40 && view(host, "btn_manager") != null; i++) {
            host.settle(250);
        }
        if (view(host, "iv_close") != null) {
            tap(host, "iv_close");
        }
        return host;
    }

    /** Opens a tool as the user does: the toolbox tab, then the row that shows the tool's title. */
    public static Host tool(Host host, String title) throws Exception {
        host.settle(300);
        host.click("main_radio_btn_toolbox", 1000);
        tap(host, title);
        return host;
    }

    /** A seed file: the single router's seed with one text replaced (another mode, state, password...). */
    public static String seed(String from, String to) throws Exception {
        return seed("single", from, to);
    }

    /** The same for the seed of this name (single or mesh). */
    public static String seed(String name, String from, String to) throws Exception {
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        String seed = new String(Files.readAllBytes(Paths.get("stubs/router/" + name + ".json")), StandardCharsets.UTF_8);
        Files.write(file.toPath(), seed.replace(from, to).getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /** The shown view with this R.id name or this text, or null. */
    public static View view(Host host, String idOrText) {
        return host.view(idOrText);
    }

    /** Taps what shows this id or text, once it is shown, then lets the app settle. */
    public static void tap(Host host, String idOrText) throws Exception {
        for (int i = 0; i < 20 && host.view(idOrText) == null; i++) {
            host.settle(300);
        }
        host.click(idOrText, 1500);
    }

    /** Lets the app run until it shows this text (as "id: text") or ms have passed; returns the texts. */
    public static List<String> await(Host host, String text, long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; !host.texts().contains(text) && System.currentTimeMillis() < end; ) {
            host.settle(500);
        }
        return host.texts();
    }

    /** The texts a view takes while the main looper runs for ms (nothing new is started meanwhile). */
    public static List<String> watch(Host host, String id, long ms) throws Exception {
        List<String> seen = new ArrayList<>();
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View view = view(host, id);
            String text = view != null ? ((TextView) view).getText().toString() : "";
            if (!seen.contains(text)) {
                seen.add(text);
            }
        }
        return seen;
    }
}
