/*
 * Picks a drawable id for a file from its extension, using one lookup table filled once when the
 * class loads. Each group of extensions is stored in lowercase against a shared icon, and lookups
 * are lowercased too, so matching ignores case. getFileIcon tries the extension taken from the
 * file name first, then the separately supplied extension, then falls back to the unknown-type
 * icon.
 */
package com.Melnorix.router.app.util;

import com.Melnorix.router.app.R;

import java.util.HashMap;

public class FileTypeIcons {
    /**
     * Lowercase extension to icon resource id. Later putIcons calls overwrite earlier keys, so
     * "asf", which is listed for both music and video, ends up with the video icon.
     */
    private static HashMap<String, Integer> iconsByExtension = new HashMap<String, Integer>();

    static {
        putIcons(new String[] {
                "mp3", "flac", "wma", "asf", "fla", "flc", "m4a", "aac", "m4p", "wav", "ogg",
                "pcm"
        }, R.mipmap.usb_type_icon_music);

        putIcons(new String[] {
                "mpg", "mpeg", "avi", "divx", "asf", "wmv", "mp4", "m4v", "mts", "m2ts", "m2t",
                "mkv", "vob", "ts", "flv", "xvid", "mov", "3gp", "rmvb"
        }, R.mipmap.usb_type_icon_video);

        putIcons(new String[] {
                "jpg", "jpeg", "gif", "png", "bmp", "wbmp", "webp"
        }, R.mipmap.usb_type_icon_picture);

        putIcons(new String[] {
                "txt"
        }, R.mipmap.usb_type_icon_txt);

        putIcons(new String[] {
                "xls", "xlsx"
        }, R.mipmap.usb_type_icon_xls);

        putIcons(new String[] {
                "pptx", "ppt"
        }, R.mipmap.usb_type_icon_ppt);

        putIcons(new String[] {
                "docx", "doc"
        }, R.mipmap.usb_type_icon_doc);

        putIcons(new String[] {
                "pdf"
        }, R.mipmap.usb_type_icon_pdf);

        putIcons(new String[] {
                "zip", "mtz", "rar", "7z", "arj", "gz", "z"
        }, R.mipmap.usb_type_icon_zip);

        putIcons(new String[] {
                "exe"
        }, R.mipmap.usb_type_icon_exe);

        putIcons(new String[] {
                "apk"
        }, R.mipmap.usb_type_icon_apk);

        putIcons(new String[] {
                "html"
        }, R.mipmap.usb_type_icon_html);

        putIcons(new String[] {
                "dmg"
        }, R.mipmap.usb_type_icon_dmg);

        putIcons(new String[] {
                "torrent"
        }, R.mipmap.usb_type_icon_bt);

        // The key "dir" gives the folder icon to a caller that passes it as the extension.
        putIcons(new String[] {
                "dir"
        }, R.mipmap.usb_type_icon_folder);
    }

    /**
     * 根据扩展名获取图标
     */
    public static int getFileIcon(String name, String extension) {
        // Both lookups run before either is checked. The extension from the name wins, e.g. name
        // "a.MP4" with extension "txt" gives the video icon; if neither maps, the unknown icon is
        // returned.
        Integer nameIcon = iconsByExtension.get(AppUtils.getFileExtension(name).toLowerCase());
        Integer extensionIcon = iconsByExtension.get(extension.toLowerCase());
        if (nameIcon != null) {
            return nameIcon;
        } else if (extensionIcon != null) {
            return extensionIcon;
        } else {
            return R.mipmap.usb_type_icon_unknow;
        }
    }


    /**
     * A null array adds nothing; each extension is lowercased before being stored.
     */
    private static void putIcons(String[] upExtensions, int icon) {
        if (upExtensions != null) {
            for (String ext : upExtensions) {
                iconsByExtension.put(ext.toLowerCase(), icon);
            }
        }
    }

}
