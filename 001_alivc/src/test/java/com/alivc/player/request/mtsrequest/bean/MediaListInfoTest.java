/*
 * These tests feed JSON text to MediaListInfo.getInfoFromJson and PlayInfoList.getInfoFromJson and
 * check the PlayInfo fields that come out, including missing fields and input that cannot be read.
 */
package com.alivc.player.request.mtsrequest.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaListInfoTest {

    @Test
    public void readsEachObjectInOrderAndSkipsOthers() throws JSONException {
        // The PlayInfo array has three items and the middle one is a bare string, so an expected
        // size of 2 means that item is dropped and the other two keep their order.
        MediaListInfo mediaListInfo = MediaListInfo.getInfoFromJson(new JSONObject("{\"RequestId\": \"r1\","
                + " \"PlayInfoList\": {\"PlayInfo\": ["
                + "{\"Url\": \"https://m/sd.mp4\", \"definition\": \"SD\", \"format\": \"mp4\", \"duration\": 60, \"complexity\": \"low\"},"
                + " \"not an object\","
                + " {\"Url\": \"https://m/hd.m3u8\", \"definition\": \"HD\", \"format\": \"m3u8\"}]}}"));

        List<PlayInfo> playInfos = mediaListInfo.getPlayInfoList().getPlayInfos();
        assertEquals(2, playInfos.size());
        assertEquals("https://m/sd.mp4", playInfos.get(0).getURL());
        assertEquals("SD", playInfos.get(0).getDefinition());
        assertEquals(60, playInfos.get(0).getDuration());
        assertEquals("low", playInfos.get(0).getComplexity());
        assertEquals("https://m/hd.m3u8", playInfos.get(1).getURL());
        assertEquals("m3u8", playInfos.get(1).getFormat());
        // The second item has no duration or complexity, so these come back as 0 and null, like
        // JsonUtil's defaults for a missing key.
        assertEquals(0, playInfos.get(1).getDuration());
        assertNull(playInfos.get(1).getComplexity());
    }

    @Test
    public void unreadablePlayListGivesNull() throws JSONException {
        // A missing PlayInfoList key, a PlayInfo that is an object rather than an array, and a
        // null JSONObject each give null rather than an exception.
        assertNull(MediaListInfo.getInfoFromJson(new JSONObject("{\"RequestId\": \"r1\"}")).getPlayInfoList());
        assertNull(PlayInfoList.getInfoFromJson(new JSONObject("{\"PlayInfo\": {}}")));
        assertNull(MediaListInfo.getInfoFromJson(null));
    }
}
