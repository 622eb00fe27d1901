// Stands in for NoHttp's Request (com.yanzhenjie.nohttp, not served by any registry): URL, method,
// timeouts and body of a request; GET sends the added parameters in the query, POST as a form (a
// multipart form when asked for or when a file is added) or as the body defined by the caller.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private String definedBody, definedContentType;
    private boolean multipartFormEnable;
    int connectTimeout, readTimeout;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void setConnectTimeout(int timeout) {
        connectTimeout = timeout;
    }

    public void setReadTimeout(int timeout) {
        readTimeout = timeout;
    }

    public void add(String key, String value) {
        params.put(key, value);
    }

    public void add(String key, FileBinary binary) {
        params.put(key, binary);
    }

    public void setDefineRequestBody(String body, String contentType) {
        definedBody = body;
        definedContentType = contentType;
    }

    public void setMultipartFormEnable(boolean enable) {
        multipartFormEnable = enable;
    }

    /**
     * Receives the body already decoded as a string, whereas NoHttp's Request hands parseResponse
     * the response headers and the raw body bytes.
     */
    protected abstract T parseResponse(String body) throws Exception;

    okhttp3.Request build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        RequestBody body = null;
        boolean multipart = multipartFormEnable;
        for (Object value : params.values()) {
            multipart |= value instanceof FileBinary;
        }
        if (method == RequestMethod.GET) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        } else if (definedBody != null) {
            body = RequestBody.create(MediaType.parse(definedContentType), definedBody);
        } else if (multipart) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() instanceof FileBinary) {
                    File file = ((FileBinary) param.getValue()).getFile();
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    form.addFormDataPart(param.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
                } else {
                    form.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            body = form.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            body = form.build();
        }
        return new okhttp3.Request.Builder().url(urlBuilder.build()).method(method.name(), body).build();
    }
}
