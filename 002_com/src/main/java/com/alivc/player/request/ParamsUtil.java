package com.alivc.player.request;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request by the service's RPC signature 1.0; the key id travels in the public params.
 */
public class ParamsUtil {
    private static final String ENCODING = "UTF-8";
    private static final String ALGORITHM = "HmacSHA1";
    private String accessSecret;

    public ParamsUtil(String accessKey, String accessSecret) {
        this.accessSecret = accessSecret;
    }

    /**
     * Returns baseUrl with all parameters sorted by name, percent-encoded, and the Signature last.
     */
    public String getFinalUrl(String baseUrl, String method, Map<String, String> publicParams, Map<String, String> privateParams) {
        Map<String, String> params = new TreeMap<String, String>(publicParams);
        params.putAll(privateParams);
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(percentEncode(param.getKey())).append('=').append(percentEncode(param.getValue()));
            }
            String stringToSign = method + "&" + percentEncode("/") + "&" + percentEncode(query.toString());

            Mac mac = Mac.getInstance(ALGORITHM);
            mac.init(new SecretKeySpec((accessSecret + "&").getBytes(ENCODING), ALGORITHM));
            String signature = Base64.encodeToString(mac.doFinal(stringToSign.getBytes(ENCODING)), Base64.NO_WRAP);
            return baseUrl + "?" + query + "&Signature=" + percentEncode(signature);
        } catch (UnsupportedEncodingException | GeneralSecurityException e) {
            // UTF-8 and HmacSHA1 are on every platform
            throw new IllegalStateException(e);
        }
    }

    /**
     * Keeps A-Z a-z 0-9 - _ . ~, space as %20, all else %XX.
     */
    private static String percentEncode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, ENCODING).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
