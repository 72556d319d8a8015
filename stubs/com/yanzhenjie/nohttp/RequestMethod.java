// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): the HTTP methods a request can use.
package com.yanzhenjie.nohttp;

/** GET sends the parameters as a query string, POST as a form body. */
public enum RequestMethod {
    GET,
    POST
}
