/*
 * Sends blocking GET and POST requests over HttpURLConnection and returns the response body as
 * UTF-8 text. Both public calls go through request, which first passes the URL to target so that
 * the mm.server property can send every call to another scheme, host and port. Any status of 400
 * or more ends in an IOException that carries the body. The connection is disconnected on every
 * path, failures included.
 */
package com.sdk.a3rd.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain blocking HTTP calls (run them off the main thread). When the system property "mm.server"
 * is set, the request goes to that scheme, host and port, path and query kept.
 */
public class HttpUtil {

    public static String doGet(String url) throws IOException {
        return request("GET", url, null);
    }

    public static String doPost(String url, String body) throws IOException {
        return request("POST", url, body);
    }

    private static String request(String method, String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) target(url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // A null body means no output at all. An empty string still switches to output and
            // sends a zero-length JSON body.
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            // From 400 up the error stream is read instead. It can be null when the server sent no
            // body, and the check below turns that case into an IOException.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + code + " " + url);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream is = in) {
                byte[] b = new byte[4096];
                for (int n; (n = is.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            String text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + text);
            }
            return text;
        } finally {
            conn.disconnect();
        }
    }

    private static URL target(String url) throws IOException {
        URL u = new URL(url);
        String server = System.getProperty("mm.server");
        if (server == null || server.isEmpty()) {
            return u;
        }
        URL s = new URL(server);
        // getFile keeps the path and query but drops any fragment. A property with no port gives
        // -1 here, so the scheme's default port is used.
        return new URL(s.getProtocol(), s.getHost(), s.getPort(), u.getFile());
    }
}
