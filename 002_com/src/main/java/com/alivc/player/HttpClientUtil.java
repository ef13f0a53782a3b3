/*
 * Fetches a URL with a GET and returns the whole response body as UTF-8 text, error bodies
 * included; a failed connection surfaces as IOException.
 */
package com.alivc.player;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClientUtil {

    private HttpClientUtil() {

    }

    /**
     * Returns the body as text whatever the HTTP status, since the service's error answers carry
     * a "Code"; a connection failure throws.
     */
    public static String doHttpGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getInputStream throws for status 400 and up, which is why the error stream is read
            // for those codes; getErrorStream can be null, and then an empty string is returned.
            InputStream in = connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST
                    ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, count);
                }
                in.close();
            }
            return body.toString("UTF-8");
        } finally {
            // Runs even when reading throws, so the connection is released on every path.
            connection.disconnect();
        }
    }
}
