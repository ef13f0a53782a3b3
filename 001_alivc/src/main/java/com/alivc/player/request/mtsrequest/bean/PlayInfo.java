/*
 * Holds the properties of one playable stream read from a JSON object, such as size, duration,
 * URL, format and definition. getInfoArrayFromJson walks a JSON array and builds one instance per
 * element through the private getInfoFromJson, collecting them in array order. The rest of the
 * class only reads fields back through getters.
 */
package com.alivc.player.request.mtsrequest.bean;

import com.alivc.player.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayInfo {

    private int mDuration;
    private int mHeight;
    private String mUrl;
    private int mFps;
    private int mWidth;
    private int mBitrate;
    private int mSize;
    private String mFormat;
    private String mDefinition;
    private int mEncryption;
    private String mRand;
    private String mPlainText;
    private String mComplexity;

    private PlayInfo() {

    }

    /**
     * Returns null for a null array. Otherwise it returns a list, which is empty for an empty
     * array and otherwise holds one entry for each element that parses.
     */
    public static List<PlayInfo> getInfoArrayFromJson(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        List<PlayInfo> playInfoList = new ArrayList<PlayInfo>();
        int count = jsonArray.length();

        for (int i = 0; i < count; i++) {
            // An element that is not a JSON object is skipped after its trace is printed, and the
            // loop goes on. For example, a three-element array with a string in the middle yields
            // a list of two.
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PlayInfo playInfo = getInfoFromJson(jsonObject);
                if (playInfo != null) {
                    playInfoList.add(playInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return playInfoList;
    }

    private static PlayInfo getInfoFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // Key names must match the response exactly, including the capitalised "Url" among
        // otherwise lowercase keys.
        PlayInfo videoInfo = new PlayInfo();
        videoInfo.mDuration = JsonUtil.getInt(jsonObject, "duration");
        videoInfo.mHeight = JsonUtil.getInt(jsonObject, "height");
        videoInfo.mUrl = JsonUtil.getString(jsonObject, "Url");
        videoInfo.mFps = JsonUtil.getInt(jsonObject, "fps");
        videoInfo.mWidth = JsonUtil.getInt(jsonObject, "width");
        videoInfo.mBitrate = JsonUtil.getInt(jsonObject, "bitrate");
        videoInfo.mSize = JsonUtil.getInt(jsonObject, "size");
        videoInfo.mFormat = JsonUtil.getString(jsonObject, "format");
        videoInfo.mDefinition = JsonUtil.getString(jsonObject, "definition");
        videoInfo.mEncryption = JsonUtil.getInt(jsonObject, "encryption");
        videoInfo.mRand = JsonUtil.getString(jsonObject, "rand");
        videoInfo.mPlainText = JsonUtil.getString(jsonObject, "plaintext");
        videoInfo.mComplexity = JsonUtil.getString(jsonObject, "complexity");

        return videoInfo;
    }

    public String getDefinition() {
        return mDefinition;
    }

    public int getDuration() {
        return mDuration;
    }

    public String getURL() {
        return mUrl;
    }

    public String getFormat() {
        return mFormat;
    }

    public String getRand() {
        return mRand;
    }

    public String getPlainText() {
        return mPlainText;
    }

    public String getComplexity() {
        return mComplexity;
    }
}
