/*
 * HTTP verbs; go sends requests only for GET, POST, PUT and DELETE.
 */
package core.library.com.http;

public enum Method {
    OPTIONS,
    GET,
    HEAD,
    POST,
    PUT,
    PATCH,
    DELETE,
    TRACE,
    CONNECT
}
