package start;

import android.os.Environment;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part that Robolectric leaves out, done before the application is created: Android
 * gives an installed app a native-library folder, Robolectric gives none, so Fresco's SoLoader
 * (started by TenApplication.onCreate) is put in test mode; and a phone's storage is mounted,
 * where Robolectric leaves it removed.
 */
public class NativeLibrariesPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }
}
