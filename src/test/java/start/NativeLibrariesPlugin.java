package start;

import com.facebook.soloader.SoLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part that Robolectric leaves out: Android gives an installed app a native-library
 * folder, Robolectric gives none, so Fresco's SoLoader (started by TenApplication.onCreate) is put
 * in test mode before the application is created.
 */
public class NativeLibrariesPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SoLoader.setInTestMode();
    }
}
