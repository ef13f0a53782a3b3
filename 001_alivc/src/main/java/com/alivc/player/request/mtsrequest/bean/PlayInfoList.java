/*
 * Wraps the list of PlayInfo entries taken from the "PlayInfo" array of a JSON object, and is
 * built only through its static factory.
 */
package com.alivc.player.request.mtsrequest.bean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayInfoList {

    private List<PlayInfo> mPlayInfos;

    private PlayInfoList() {

    }

    public static PlayInfoList getInfoFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // A missing or non-array "PlayInfo" key prints the trace and makes the whole result null,
        // unlike MediaListInfo, which keeps its object.
        try {
            JSONArray jsonPlayInfo = jsonObject.getJSONArray("PlayInfo");
            PlayInfoList playInfoList = new PlayInfoList();
            playInfoList.mPlayInfos = PlayInfo.getInfoArrayFromJson(jsonPlayInfo);
            return playInfoList;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public List<PlayInfo> getPlayInfos() {
        return mPlayInfos;
    }
}
