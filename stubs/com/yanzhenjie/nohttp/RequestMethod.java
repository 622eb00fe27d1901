// Stands in for NoHttp's RequestMethod (com.yanzhenjie.nohttp, not served by any registry).
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
