/*
 * Sends feedback from the help screen's feedback tab to CloudServer and checks the result.
 * openFeedbackPage points the app's feedback address at the cloud server's loopback port, starts
 * the connection service, opens the help screen and switches to the feedback tab. A submitted form
 * clears and shows a completion toast, while an empty one is refused with a tip.
 */
package com.Melnorix.router.app.activity.Anew.FeedBack;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.HelpFeedBack.HelpFeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cloud.CloudServer;
import start.Host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback sent from the help screen's feedback page to the cloud. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        Host.stop();
    }

    private Host openFeedbackPage() throws Exception {
        Host host = Host.start("single", null);
        // commit writes synchronously, so the loopback address is stored before the service starts
        // and the page opens.
        app.getSharedPreferences("FeedBackIP", Context.MODE_PRIVATE).edit()
                .putString("ip", "http://127.0.0.1:" + CloudServer.httpPort() + "/data/lua").commit();
        host.startConnectionService();
        host.open(new Intent(app, HelpFeedBackActivity.class), 1000);
        host.click("help_feedback_rb_feedback", 1000);
        return host;
    }

    @Test
    public void submittedFeedbackReachesTheCloudAndClearsTheForm() throws Exception {
        Host host = openFeedbackPage();
        host.type("feedback_et_question", "The guest network drops at night");
        host.type("feedback_et_contact", "owner@example.com");
        // The completion toast is looked for among everything host.toasts() returns, not just the
        // latest toast.
        host.click("feedback_btn_submit", 2000);

        assertTrue(host.toasts().contains("toast: " + app.getString(R.string.feedback_tip_complete)));
        assertEquals("", ((EditText) host.find("feedback_et_question")).getText().toString());
        assertEquals("", ((EditText) host.find("feedback_et_contact")).getText().toString());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        Host host = openFeedbackPage();
        // Nothing is typed, so the empty-feedback tip is the expected toast.
        host.click("feedback_btn_submit", 1000);
        assertEquals(app.getString(R.string.feedback_by_email_tip_empty_feedback), ShadowToast.getTextOfLatestToast());
    }
}
