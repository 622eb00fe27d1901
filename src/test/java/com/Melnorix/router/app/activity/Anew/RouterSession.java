package com.Melnorix.router.app.activity.Anew;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.Melnorix.router.network.net.data.ICompletionListener;
import com.Melnorix.router.network.net.data.protocal.BaseResult;
import com.Melnorix.router.network.net.socket.IRequestService;
import com.Melnorix.router.network.net.socket.RequestManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import start.Host;


/** Steps the tool screens' tests share: asking the router, picking list rows. */
public final class RouterSession {
    private RouterSession() {
    }

    /** Runs the app until the screen shows these "id: text" lines (at most ms); returns the texts. */
    public static List<String> await(Host host, long ms, String... lines) throws Exception {
        for (long end = System.currentTimeMillis() + ms; !host.texts().containsAll(Arrays.asList(lines))
                && System.currentTimeMillis() < end; ) {
            host.settle(300);
        }
        return host.texts();
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The router's reply to a request sent through the app's request service. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResult> T ask(BiConsumer<IRequestService, ICompletionListener> request) throws Exception {
        Object[] reply = new Object[2];
        request.accept(RequestManager.getRequestManager().getRequestService(), new ICompletionListener() {
            @Override
            public void onSuccess(BaseResult result) {
                reply[1] = result;
                reply[0] = "ok";
            }

            @Override
            public void onFailure(int code) {
                reply[0] = "router answered " + code;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (reply[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        if (!"ok".equals(reply[0])) {
            throw new AssertionError(reply[0] == null ? "no reply" : reply[0]);
        }
        return (T) reply[1];
    }

    /** A tap on row n of the shown dialog list (the row's own, or the list's item click). */
    public static void tapRow(Host host, int n) throws Exception {
        ListView list = list(host.current().getWindow().getDecorView());
        Host.tap(list.getChildAt(n + list.getHeaderViewsCount()));
        host.settle(500);
    }

    private static ListView list(View view) {
        ListView found = view instanceof ListView && view.isShown() ? (ListView) view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView child = list(((ViewGroup) view).getChildAt(i));
            found = child != null ? child : found;
        }
        return found;
    }
}
