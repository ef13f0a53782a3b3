/*
 * Turns a JSON response object into a request id and a nested PlayInfoList. It hands the
 * "PlayInfoList" object to PlayInfoList.getInfoFromJson, which passes its "PlayInfo" array on to
 * PlayInfo. The private constructor means instances come only from the static factory.
 */
package com.alivc.player.request.mtsrequest.bean;

import com.alivc.player.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaListInfo {

    private String mRequestId;
    private PlayInfoList mPlayInfoList;

    private MediaListInfo() {

    }

    public static MediaListInfo getInfoFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        MediaListInfo mediaListInfo = new MediaListInfo();
        mediaListInfo.mRequestId = JsonUtil.getString(jsonObject, "RequestId");

        // If "PlayInfoList" is missing or is not an object, the exception is only printed and the
        // result is still returned, with a null play-info list.
        try {
            JSONObject jsonPlayInfoList = jsonObject.getJSONObject("PlayInfoList");
            mediaListInfo.mPlayInfoList = PlayInfoList.getInfoFromJson(jsonPlayInfoList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mediaListInfo;
    }

    public PlayInfoList getPlayInfoList() {
        return mPlayInfoList;
    }
}
