/*
 * Runs GetMediaInfoExample.fetch end to end over HTTPS against MtsStub, which is started once for
 * the class and stopped afterwards, covering a known media, a service error answer and an unmapped
 * region.
 */
package com.alivc.player.request.mtsrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alivc.player.request.mtsrequest.bean.MediaListInfo;
import com.alivc.player.request.mtsrequest.bean.PlayInfo;
import com.sun.net.httpserver.HttpsServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.mts.MtsStub;

/**
 * Runs against the media service's stand-in, which the hosts file in surefire's argLine puts at
 * mts.cn-hangzhou.aliyuncs.com.
 */
@RunWith(RobolectricTestRunner.class)
public class GetMediaInfoRequestTest {
    /**
     * Shared by all tests, so every test talks to the same running server.
     */
    private static HttpsServer server;

    @BeforeClass
    public static void startService() throws Exception {
        // Port 443 is a privileged port, and binding it may need extra rights on some systems.
        server = MtsStub.start(443);
    }

    @AfterClass
    public static void stopService() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void catalogueMediaSucceedsWithItsPlayInfos() throws InterruptedException {
        // The expected fields must match MtsStub's media/video-1.json resource, and the key id
        // must be one listed in its keys.properties.
        MediaListInfo mediaListInfo = GetMediaInfoExample.fetch("video-1", "auth", "testKeyId", "testKeySecret", "cn-hangzhou", "r4nd");

        List<PlayInfo> playInfos = mediaListInfo.getPlayInfoList().getPlayInfos();
        assertEquals(2, playInfos.size());
        assertEquals("SD", playInfos.get(0).getDefinition());
        assertEquals("mp4", playInfos.get(0).getFormat());
        assertEquals("https://media.example.com/video-1/sd.mp4", playInfos.get(0).getURL());
        assertEquals(120, playInfos.get(0).getDuration());
        assertEquals("low", playInfos.get(0).getComplexity());
        assertEquals("HD", playInfos.get(1).getDefinition());
        assertEquals("m3u8", playInfos.get(1).getFormat());
    }

    @Test
    public void errorAnswerFails() throws InterruptedException {
        // MtsStub has no resource for no-such-media, so it answers 404 with Code
        // InvalidMedia.NotFound, and the test expects that answer to end as a null result.
        assertNull(GetMediaInfoExample.fetch("no-such-media", null, "testKeyId", "testKeySecret", "cn-hangzhou", null));
    }

    @Test
    public void unreachableServiceFails() throws InterruptedException {
        // Only the cn-hangzhou host is mapped to the loopback server, so a cn-shanghai domain
        // never reaches MtsStub and must yield null.
        assertNull(GetMediaInfoExample.fetch("video-1", null, "testKeyId", "testKeySecret", "cn-shanghai", null));
    }
}
