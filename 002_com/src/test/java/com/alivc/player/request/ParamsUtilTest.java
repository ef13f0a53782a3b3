/*
 * Checks that ParamsUtil.getFinalUrl produces one exact signed URL for fixed public params, one
 * private Action and secret testsecret, which makes the HMAC key testsecret&.
 */
package com.alivc.player.request;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamsUtilTest {

    /**
     * The known answer from the service's signature documentation.
     */
    @Test
    public void signsSortedEncodedQuery() {
        // HashMap order is arbitrary, yet the expected query is sorted by name, with Action from
        // the private map merged in between AccessKeyId and Format.
        Map<String, String> publicParams = new HashMap<String, String>();
        publicParams.put("Version", "2014-05-26");
        publicParams.put("AccessKeyId", "testid");
        publicParams.put("Format", "XML");
        publicParams.put("SignatureMethod", "HMAC-SHA1");
        publicParams.put("SignatureNonce", "3ee8c1b8-83d3-44af-a94f-4e0ad82fd6cf");
        publicParams.put("SignatureVersion", "1.0");
        publicParams.put("Timestamp", "2016-02-23T12:46:24Z");
        Map<String, String> privateParams = new HashMap<String, String>();
        privateParams.put("Action", "DescribeRegions");

        // Timestamp colons become %3A, and the Base64 signature's + and = become %2B and %3D
        // because the signature also goes through percentEncode.
        assertEquals("https://example.com/?AccessKeyId=testid&Action=DescribeRegions&Format=XML"
                        + "&SignatureMethod=HMAC-SHA1&SignatureNonce=3ee8c1b8-83d3-44af-a94f-4e0ad82fd6cf"
                        + "&SignatureVersion=1.0&Timestamp=2016-02-23T12%3A46%3A24Z&Version=2014-05-26"
                        + "&Signature=OLeaidS1JvxuMvnyHOwuJ%2BuX5qY%3D",
                new ParamsUtil("testid", "testsecret").getFinalUrl("https://example.com/", "GET", publicParams, privateParams));
    }
}
