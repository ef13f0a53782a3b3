/*
 * Collects the PlayInfo action's own parameters, always with Action=PlayInfo plus whichever of the
 * four optional values are given.
 */
package com.alivc.player.request.mtsrequest;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The PlayInfo action's own parameters; a null or empty one is left out.
 */
public class GetMediaInfoParams {
    private Map<String, String> mParams = new HashMap<String, String>();

    public GetMediaInfoParams(String mediaId, String authInfo, String securityToken, String rand) {
        mParams.put("Action", "PlayInfo");
        putIfSet("MediaId", mediaId);
        putIfSet("AuthInfo", authInfo);
        putIfSet("Rand", rand);
        putIfSet("SecurityToken", securityToken);
    }

    private void putIfSet(String name, String value) {
        // isEmpty is true for both null and "", so either value leaves the key out entirely.
        if (!TextUtils.isEmpty(value)) {
            mParams.put(name, value);
        }
    }

    /**
     * Hands out the field itself, so a caller's changes show in later calls.
     */
    public Map<String, String> getParams() {
        return mParams;
    }
}
