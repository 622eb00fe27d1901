// Stands in for NoHttp's FileBinary (com.yanzhenjie.nohttp, not served by any registry): a file
// sent as a part of a multipart form.
package com.yanzhenjie.nohttp;

import java.io.File;

public class FileBinary {
    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
