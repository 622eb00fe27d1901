package com.Melnorix.router.app.activity.Anew.Mesh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.Melnorix.router.app.R;
import com.Melnorix.router.app.activity.Anew.CloudAccountLogin.CloudAccountLoginActivity;
import com.Melnorix.router.app.activity.Anew.Main.MainSession;
import com.Melnorix.router.app.activity.Anew.Splash.SplashActivity;

import org.robolectric.RuntimeEnvironment;


import start.Host;

/** Steps the mesh job tests share: the mesh start, the cloud sign-in, taps on nodes. */
public final class MeshSteps {
    private MeshSteps() {
    }

    /** The mesh seed's start, from SplashActivity to the mesh home. */
    public static Host startMesh() throws Exception {
        return startMesh("mesh");
    }

    /** The same start on another seed (a seed name, or a file as seed gives). */
    public static Host startMesh(String seed) throws Exception {
        Host host = Host.start(seed, null);
        host.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class), 3000);
        return host;
    }

    /** The mesh start with the found-node dialog turned down (Cancel), as a user going on to the home. */
    public static Host meshHome() throws Exception {
        return meshHome("mesh");
    }

    public static Host meshHome(String seed) throws Exception {
        Host host = startMesh(seed);
        host.click("dialog_tv_cancel", 500);
        return host;
    }

    /** Taps the mesh home's Setting tab, then the row with this id (e.g. dns_layout), as a user opens a setting. */
    public static Activity openSetting(Host host, String row) throws Exception {
        host.settle(300);
        host.click("main_radio_setting", 1500);
        return host.click(row, 1500);
    }

    /** Signs in to the cloud as the seed's owner on the sign-in screen, then goes back. */
    public static void signIn(Host host) throws Exception {
        host.open(new Intent(RuntimeEnvironment.getApplication(), CloudAccountLoginActivity.class), 1000);
        host.type("cloud_account_login_et_username", "owner@example.com");
        host.type("cloud_account_login_et_password", "secret123");
        host.click("cloud_account_login_btn_login", 3000);
        host.current().onBackPressed();
        host.settle(2000);
    }

    /** Taps the topology node shown with this label. */
    public static void openNode(Host host, String label) throws Exception {
        View text = MainSession.view(host, label);
        Host.tap(((View) text.getParent()).findViewById(R.id.mesh_item_image));
        host.settle(2000);
    }
}
