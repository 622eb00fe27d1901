package start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Melnorix.router.app.service.ConnectionService;
import com.Melnorix.router.app.view.image.ImageConfig;
import com.Melnorix.router.network.net.NetWorkUtils;
import com.Melnorix.router.network.net.socket.SocketManagerAssignServer;
import com.Melnorix.router.network.net.socket.SocketManagerDevicesServer;
import com.Melnorix.router.network.net.socket.SocketManagerLocal;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import cloud.CloudServer;
import router.RouterStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: the phone's Wi-Fi joined to the router stand-in (gateway 127.0.0.1),
 * the cloud stand-in behind the app's cloud settings, and Android's starting of the activities and
 * services the app asks for while the main looper runs.
 */
public final class Host {
    public static final String SSID = "Melnorix_Home";
    private final Deque<ActivityController<?>> activities = new ArrayDeque<>();
    /**
     * The services, kept for the whole JVM as a process keeps them: ConnectionService's request
     * threads never end, and a second instance's threads would take requests out of order.
     */
    private static final Map<String, ServiceController<?>> services = new HashMap<>();
    private static Host running;
    private Bitmap frame;
    private int toastsSeen;

    /** Starts the stand-ins (router seed "single" or "mesh") and points the app's settings at them. */
    public static Host start(String seed, File usbFolder) throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        RouterStandIn router = null;
        for (long end = System.currentTimeMillis() + 300000; router == null; ) {
            try {
                router = RouterStandIn.start(seed, 0, usbFolder == null ? 0 : 8180, usbFolder);
            } catch (BindException busy) {
                // another test JVM's router holds the USB port the app asks for
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
        CloudServer.start(0, 0, 0, router.port(), new File("stubs/cloud/seed.txt"));
        System.setProperty("melnorix.router.port", String.valueOf(router.port()));
        System.setProperty("melnorix.cloud.host", "127.0.0.1");
        System.setProperty("melnorix.cloud.port", String.valueOf(CloudServer.assignPort()));
        System.setProperty("nohttp.redirect", "http://127.0.0.1:" + CloudServer.httpPort());
        joinWifi();
        imagesOnJavaMemory();
        running = new Host();
        return running;
    }

    /**
     * Ends the run: its activities are paused and destroyed (ending their timers) and requests still
     * queued are dropped, so neither reaches a later run.
     */
    public static void stop() {
        for (boolean top = true; running != null && !running.activities.isEmpty(); top = false) {
            ActivityController<?> controller = running.activities.pop();
            try {
                if (top) {
                    controller.pause().stop();
                }
                close(controller);
            } catch (RuntimeException e) {
                System.out.println("(closing " + controller.get() + ": " + e + ")");
            }
        }
        running = null;
        NetWorkUtils.mRequestDeque.clear();
        for (ServiceController<?> controller : services.values()) {
            try {
                Field queue = controller.get().getClass().getDeclaredField("localQueue");
                queue.setAccessible(true);
                ((Collection<?>) queue.get(controller.get())).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        SocketManagerLocal.getInstance().resetSocket();
        SocketManagerAssignServer.getInstance().resetSocket();
        SocketManagerDevicesServer.getInstance().resetSocket();
        CloudServer.stop();
        RouterStandIn.stop();
    }

    private static void joinWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + SSID + "\"");
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Fresco's native libraries are Android builds that the JVM can't load, so once TenApplication.onCreate
     * has run, Fresco starts again on the app's own config (ImageConfig) with its memory and code in Java.
     */
    private static void imagesOnJavaMemory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImagePipelineConfig config = ImageConfig.createPipelineConfig(app);
        set(config, "mMemoryChunkType", MemoryChunkType.BUFFER_MEMORY);
        set(config.getExperiments(), "mNativeCodeDisabled", true);
        Fresco.shutDown();
        Fresco.initialize(app, config);
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /** Starts an activity as the launcher or another app would, and runs it until it settles. */
    public Activity open(Intent intent) throws Exception {
        return open(intent, 8000);
    }

    public Activity open(Intent intent, long quietMs) throws Exception {
        launch(intent);
        return settle(quietMs);
    }

    /** A tap on the topmost shown view with this R.id name or text, then the app runs until it settles. */
    public Activity click(String idOrText, long quietMs) throws Exception {
        tap(find(idOrText));
        return settle(quietMs);
    }

    /**
     * A user's tap, refused when the view is not shown or has no width or height, as no finger could
     * hit it. As a finger's, it goes up from a view that takes no taps to its nearest ancestor that
     * does, or to the list holding it as a tap on that row.
     */
    public static void tap(View view) {
        View target = reachable(view);
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = (View) target.getParent();
        }
        target.performClick();
    }

    public static View reachable(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
            throw new AssertionError("a user can't tap " + name + ": " + (view.isShown() ? "it has no size" : "it is not shown"));
        }
        return view;
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
    }

    /** The topmost shown view with this R.id name or text: the top window's first, in it the one drawn last. */
    public View find(String idOrText) {
        View view = view(idOrText);
        if (view == null) {
            throw new IllegalArgumentException("no view with id or text " + idOrText + " on " + current());
        }
        return view;
    }

    /** The same view, or null when none is shown. */
    public View view(String idOrText) {
        Activity screen = current();
        int id = screen.getResources().getIdentifier(idOrText, "id", screen.getPackageName());
        List<View> windows = windows();
        View view = null;
        for (int i = windows.size() - 1; i >= 0 && view == null; i--) {
            view = last(windows.get(i), id, idOrText);
        }
        return view;
    }

    /**
     * The current activity's shown windows, bottom first: its own, then the dialogs and popup windows
     * shown over it, in the order they were shown, as Android stacks them.
     */
    public List<View> windows() {
        List<Object> tokens = new ArrayList<>();
        tokens.add(current().getWindow().getAttributes().token);
        List<View> windows = new ArrayList<>();
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            if (root.isShown() && tokens.contains(((WindowManager.LayoutParams) root.getLayoutParams()).token)) {
                windows.add(root);
                tokens.add(root.getWindowToken());
            }
        }
        return windows;
    }

    private static View last(View view, int id, String text) {
        boolean named = id != 0 && view.getId() == id || view instanceof TextView && ((TextView) view).getText().toString().equals(text);
        View found = named && view.isShown() ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = last(((ViewGroup) view).getChildAt(i), id, text);
                found = child != null ? child : found;
            }
        }
        return found;
    }

    /** The shown texts of the screen and of the windows shown over it, as "id: text" lines. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        return texts;
    }

    /**
     * The toasts shown since the last call, as "toast: text" lines; a toast with its own view gives
     * that view's texts.
     */
    public List<String> toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        List<String> texts = new ArrayList<>();
        for (Toast toast : shown.subList(toastsSeen, shown.size())) {
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (text != null) {
                texts.add("toast: " + text);
            } else if (toast.getView() != null) {
                List<String> lines = new ArrayList<>();
                collect(toast.getView(), lines);
                for (String line : lines) {
                    texts.add("toast" + line.substring(line.indexOf(':')));
                }
            }
        }
        toastsSeen = shown.size();
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            texts.add(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public Activity current() {
        return activities.isEmpty() ? null : activities.peek().get();
    }

    /**
     * Runs the main looper in real time, starting what the app asks Android to start, until nothing
     * new has been started and no request has waited on its reply for quietMs (or 60 s have passed);
     * returns the activity on top.
     */
    public Activity settle(long quietMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 60000;
        while (System.currentTimeMillis() - quietSince < quietMs && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame();
            Thread.sleep(50);
            if (awaitingReply()) {
                quietSince = System.currentTimeMillis();
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                quietSince = System.currentTimeMillis();
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                launch(started);
                quietSince = System.currentTimeMillis();
            }
            if (closeFinished()) {
                quietSince = System.currentTimeMillis();
            }
        }
        return current();
    }

    /**
     * Draws the screen when it has changed, as a phone draws a frame: a view animated by drawing
     * (a legacy Animation, a progress read in onDraw, Fresco's fade-in) goes on as it would there.
     */
    private void frame() {
        View root = current() == null ? null : current().getWindow().getDecorView();
        if (root != null && root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    /** Whether a socket manager holds a request whose reply (or time-out) has not come yet. */
    private static boolean awaitingReply() throws Exception {
        Field pending = SocketManagerLocal.class.getSuperclass().getDeclaredField("mPending");
        pending.setAccessible(true);
        for (Object manager : new Object[] {SocketManagerLocal.getInstance(), SocketManagerAssignServer.getInstance(),
                SocketManagerDevicesServer.getInstance()}) {
            Map<?, ?> waiting = (Map<?, ?>) pending.get(manager);
            if (waiting != null && !waiting.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0);
            if (target == null) {
                System.out.println("(the app asked another app for " + intent + ")");
                return;
            }
            component = new ComponentName(target.activityInfo.packageName, target.activityInfo.name);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
        int flags = intent.getFlags();
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK;
        ActivityController<?> running = null;
        for (ActivityController<?> controller : activities) {
            running = running == null && type.isInstance(controller.get()) ? controller : running;
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!activities.isEmpty()) {
                close(activities.pop());
            }
        } else if (running != null && (clearTop || (singleTop && running == activities.peek()))) {
            if (running == activities.peek()) {
                running.pause().stop();
            }
            while (activities.peek() != running) {
                close(activities.pop());
            }
            if (singleTop) {
                running.newIntent(intent).restart().resume();
                return;
            }
            close(activities.pop());
        }
        if (!activities.isEmpty()) {
            activities.peek().pause().stop();
        }
        activities.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Closes finished activities; the one below a finished top gets its result and comes back. */
    private boolean closeFinished() {
        boolean closed = false;
        for (ActivityController<?> controller : new ArrayList<>(activities)) {
            if (controller.get().isFinishing() && controller != activities.peek()) {
                activities.remove(controller);
                controller.destroy();
                closed = true;
            }
        }
        while (!activities.isEmpty() && activities.peek().get().isFinishing()) {
            Activity finished = activities.pop().pause().stop().destroy().get();
            if (!activities.isEmpty()) {
                Activity opener = activities.peek().get();
                try {
                    shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without startActivityForResult
                }
                activities.peek().restart().resume();
            }
            closed = true;
        }
        return closed;
    }

    private static void close(ActivityController<?> controller) {
        controller.get().finish();
        controller.destroy();
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<?> controller = services.get(name);
        if (controller == null) {
            controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            services.put(name, controller);
        }
        controller.startCommand(0, 0);
    }

    /** The app's request dispatcher, as SplashActivity starts it. */
    public void startConnectionService() throws Exception {
        startService(new Intent(RuntimeEnvironment.getApplication(), ConnectionService.class));
    }
}
