// Stands in for NoHttp's DownloadRequest (com.yanzhenjie.nohttp, not served by any registry): what
// to download and where to write it.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.RequestMethod;

public class DownloadRequest {
    final String url;
    final RequestMethod method;
    final String fileFolder, fileName;
    final boolean rangeSupport, deleteOnError;

    public DownloadRequest(String url, RequestMethod method, String fileFolder, String fileName,
            boolean rangeSupport, boolean deleteOnError) {
        this.url = url;
        this.method = method;
        this.fileFolder = fileFolder;
        this.fileName = fileName;
        this.rangeSupport = rangeSupport;
        this.deleteOnError = deleteOnError;
    }
}
