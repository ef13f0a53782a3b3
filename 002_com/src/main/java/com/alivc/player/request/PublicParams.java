/*
 * Builds the common parameter map for a service request, holding only the access key id.
 */
package com.alivc.player.request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The service's common parameters; the secret only signs, in ParamsUtil.
 */
public class PublicParams {
    private String accessKey;

    /**
     * accessSecret is accepted but not stored.
     */
    public PublicParams(String accessKey, String accessSecret) {
        this.accessKey = accessKey;
    }

    /**
     * A new nonce and timestamp on each call.
     */
    public Map<String, String> getParams() {
        // A new SimpleDateFormat on each call, since the class is not thread-safe; the literal Z
        // is only correct because of the UTC zone set next, e.g. 2016-02-23T12:46:24Z.
        SimpleDateFormat timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        timestamp.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Order is irrelevant here, since ParamsUtil.getFinalUrl copies everything into a TreeMap
        // before building the query.
        Map<String, String> params = new HashMap<String, String>();
        params.put("Format", "JSON");
        params.put("Version", "2014-06-18");
        params.put("AccessKeyId", accessKey);
        params.put("SignatureMethod", "HMAC-SHA1");
        params.put("SignatureVersion", "1.0");
        // A random UUID keeps two calls within the same second distinct.
        params.put("SignatureNonce", UUID.randomUUID().toString());
        params.put("Timestamp", timestamp.format(new Date()));
        return params;
    }
}
