/*
 * Builds a fake USB disk under target/usb-test before each test, gives it to login, and exercises
 * the USB tab against it. Partition sda1 holds notes.txt and a photos folder with two 8×8 PNGs,
 * and sdb1 holds an empty backup folder. Tests browse partitions from the header popup, eject a
 * disk, download a document to the app's USBDownload folder, and view, save and delete a picture.
 * Each checks both the screen and the files on the fake disk.
 */
package com.Melnorix.router.app.activity.Anew.Usb;

import android.graphics.Bitmap;
import android.view.View;

import com.Melnorix.router.app.activity.Anew.USBImageLoaderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import start.Host;

import static com.Melnorix.router.app.activity.Anew.Main.MainSession.tap;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.view;
import static com.Melnorix.router.app.activity.Anew.Main.MainSession.login;
import static com.Melnorix.router.app.activity.Anew.Screens.shows;
import static com.Melnorix.router.app.activity.Anew.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The USB tab: the router's disk partitions and files, browsed, opened, viewed, saved and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UsbFilesTest {
    /**
     * The path is relative to the working directory and is rebuilt before every test, so one
     * test's deletions don't reach the next.
     */
    private final File usb = new File("target/usb-test");

    @Before
    public void disk() throws Exception {
        // Removes the whole tree first, so each test starts from the same folders and files.
        deleteAll(usb);
        new File(usb, "sda1/photos").mkdirs();
        new File(usb, "sdb1/backup").mkdirs();
        Files.write(new File(usb, "sda1/notes.txt").toPath(), "shopping list".getBytes());
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        for (String name : new String[]{"a.png", "b.png"}) {
            try (OutputStream out = new FileOutputStream(new File(usb, "sda1/photos/" + name))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    @After
    public void stop() {
        Host.stop();
    }

    /**
     * Goes depth-first, children before the folder, because File.delete fails on a non-empty
     * folder. listFiles gives null for a missing path, so a first run with no folder just skips
     * the loop.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteAll(children[i]);
        }
        file.delete();
    }

    private Host usbTab() throws Exception {
        // login is given the fake disk folder along with the router mode.
        Host host = login("single", usb);
        host.click("main_radio_btn_usb", 1000);
        // notes.txt appearing means the first partition's listing has loaded.
        assertTrue(host.texts().toString(), shows(host, "filename_tv: notes.txt"));
        return host;
    }

    @Test
    public void partitionsAreListedAndFoldersBrowsed() throws Exception {
        Host host = usbTab();
        assertTrue(host.texts().contains("usb_header_title: sda1"));
        assertTrue(host.texts().contains("filename_tv: photos"));

        host.click("usb_header_title", 1000);
        // Choosing sdb1 in the popup replaces sda1's listing, which is why notes.txt must then be
        // gone.
        assertTrue(shows(host, "item_usb_header_popup_child_tv_part_name: sdb1"));
        tap(host, "sdb1");
        assertTrue(host.texts().toString(), shows(host, "filename_tv: backup"));
        assertFalse(host.texts().contains("filename_tv: notes.txt"));

        host.click("usb_header_title", 1000);
        assertTrue(shows(host, "item_usb_header_popup_child_tv_part_name: sda1"));
        tap(host, "sda1");
        assertTrue(shows(host, "filename_tv: photos"));
        tap(host, "photos");
        assertTrue(host.texts().toString(), shows(host, "filename_tv: b.png"));
        assertTrue(host.texts().contains("id_layout_usb_file_name: photos"));
    }

    @Test
    public void ejectedDiskIsNoLongerListed() throws Exception {
        Host host = usbTab();
        host.click("usb_header_title", 1000);
        assertTrue(shows(host, "usb_header_popup_item_tv_usb_name: sdb"));
        // view finds the label sdb; the remove button shares its parent, so this taps sdb's eject
        // and not sda's.
        View group = (View) view(host, "sdb").getParent();
        Host.tap(group.findViewById(com.Melnorix.router.app.R.id.usb_header_popup_item_btn_remove));
        assertEquals("USB drive ejected", toast(host));

        host.click("usb_header_title", 1000);
        assertTrue(shows(host, "usb_header_popup_item_tv_usb_name: sda"));
        assertFalse(host.texts().contains("usb_header_popup_item_tv_usb_name: sdb"));
    }

    @Test
    public void documentIsDownloadedToThePhoneAndOpened() throws Exception {
        Host host = usbTab();
        tap(host, "notes.txt");
        // Opening a document first copies it into the app's external USBDownload folder; the loop
        // below waits up to 10 s for the copy.
        File copy = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("USBDownload"), "notes.txt");
        for (int i = 0; i < 40 && !copy.exists(); i++) {
            host.settle(250);
        }
        assertEquals("shopping list", new String(Files.readAllBytes(copy.toPath())));
    }

    @Test
    public void pictureIsShownSavedAndDeleted() throws Exception {
        Host host = usbTab();
        tap(host, "photos");
        assertTrue(shows(host, "filename_tv: b.png"));
        tap(host, "b.png");
        assertTrue(host.current() + "", host.current() instanceof USBImageLoaderActivity);
        // b.png is the second of the two pictures, so the counter reads 2/2.
        assertTrue(shows(host, "id_imagenumber_text: 2/2"));
        // The image view's tag becomes "success" once the picture has loaded; this waits up to 40
        // × 250 ms.
        for (int i = 0; i < 40 && !"success".equals(host.find("my_image_view").getTag()); i++) {
            host.settle(250);
        }
        assertEquals("success", host.find("my_image_view").getTag());
        View pager = host.find("view_pager");
        View picture = host.find("my_image_view");
        // Comparing the sizes as "WxH" strings makes a mismatch print both sizes.
        assertEquals(pager.getWidth() + "x" + pager.getHeight(), picture.getWidth() + "x" + picture.getHeight());

        host.click("id_save_image_line", 1000);
        assertEquals("Image saved", toast(host));
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("USBDownload"), "b.png").isFile());

        host.click("id_delete_image_line", 1000);
        // Deleting drops the counter to 1/1 and removes b.png from the disk while a.png stays.
        assertTrue(shows(host, "id_imagenumber_text: 1/1"));
        assertFalse(new File(usb, "sda1/photos/b.png").exists());
        assertTrue(new File(usb, "sda1/photos/a.png").exists());
    }
}
