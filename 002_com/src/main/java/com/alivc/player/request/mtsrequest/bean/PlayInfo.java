/*
 * Holds one playable stream's details parsed from JSON: URL, size, format, definition, duration,
 * encryption, rand and plaintext. Instances come only from getInfoArrayFromJson, which walks a
 * JSON array and builds one object per entry through getInfoFromJson. Callers then read a subset
 * of the fields through the getters.
 */
package com.alivc.player.request.mtsrequest.bean;

import com.alivc.player.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放地址信息
 */
public class PlayInfo {
    /**
     * 视频时长
     */
    private int mDuration;
    /**
     * 视频高度
     */
    private int mHeight;
    /**
     * 播放地址
     */
    private String mUrl;
    /**
     * 视频帧率
     */
    private int mFps;
    /**
     * 视频宽度
     */
    private int mWidth;
    /**
     * 视频码率
     */
    private int mBitrate;
    /**
     * 文件大小
     */
    private int mSize;
    /**
     * 封装格式
     */
    private String mFormat;
    /**
     * 视频清晰度
     */
    private String mDefinition;
    /**
     * 播放地址加密类型
     */
    private int mEncryption;
    /**
     * Copied from the "rand" key and exposed through getRand.
     */
    private String mRand;
    /**
     * Copied from the "plaintext" key and exposed through getPlainText.
     */
    private String mPlainText;

    private PlayInfo() {/** do not let anyone else create this class */}

    /**
     * Returns null for a null array. Otherwise it returns a list that may be shorter than the
     * input, because an entry whose getJSONObject call throws (for example a number in the array)
     * is logged and skipped. For example, [obj, 5, obj] yields two items.
     */
    public static List<PlayInfo> getInfoArrayFromJson(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        List<PlayInfo> playInfos = new ArrayList<PlayInfo>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PlayInfo playInfo = getInfoFromJson(jsonObject);
                if (playInfo != null) {
                    playInfos.add(playInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return playInfos;
    }
    /**
     * Reads each field by key through JsonUtil. Keys are case-sensitive: the URL key is "Url"
     * while the rest are lowercase, so they must match the response exactly.
     */
    private static PlayInfo getInfoFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        PlayInfo playInfo = new PlayInfo();
        playInfo.mDuration = JsonUtil.getInt(jsonObject, "duration");
        playInfo.mHeight = JsonUtil.getInt(jsonObject, "height");
        playInfo.mUrl = JsonUtil.getString(jsonObject, "Url");
        playInfo.mFps = JsonUtil.getInt(jsonObject, "fps");
        playInfo.mWidth = JsonUtil.getInt(jsonObject, "width");
        playInfo.mBitrate = JsonUtil.getInt(jsonObject, "bitrate");
        playInfo.mSize = JsonUtil.getInt(jsonObject, "size");
        playInfo.mFormat = JsonUtil.getString(jsonObject, "format");
        playInfo.mDefinition = JsonUtil.getString(jsonObject, "definition");
        playInfo.mEncryption = JsonUtil.getInt(jsonObject, "encryption");
        playInfo.mRand = JsonUtil.getString(jsonObject, "rand");
        playInfo.mPlainText = JsonUtil.getString(jsonObject, "plaintext");
        return playInfo;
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
}
