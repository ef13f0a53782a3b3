package com.alivc.player.request.mtsrequest;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alivc.player.request.mtsrequest.bean.MediaListInfo;
import com.alivc.player.request.mtsrequest.bean.PlayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's example, with Robolectric as the host app: fetches a media's play info with the
 * -DmediaId, -DaccessKeyId, -DaccessKeySecret, -Ddomain and optional -DauthInfo, -Drand properties
 * and prints each play info, or that the request failed.
 */
@RunWith(RobolectricTestRunner.class)
public class GetMediaInfoExample {
    private static final long TIMEOUT_MS = 30000;

    @Test
    public void printPlayInfos() throws InterruptedException {
        MediaListInfo mediaListInfo = fetch(System.getProperty("mediaId"), System.getProperty("authInfo"),
                System.getProperty("accessKeyId"), System.getProperty("accessKeySecret"),
                System.getProperty("domain"), System.getProperty("rand"));
        if (mediaListInfo == null) {
            System.out.println("request failed");
            return;
        }
        for (PlayInfo playInfo : mediaListInfo.getPlayInfoList().getPlayInfos()) {
            System.out.println(playInfo.getDefinition() + " " + playInfo.getFormat() + " " + playInfo.getDuration()
                    + "s " + playInfo.getURL() + " complexity " + playInfo.getComplexity());
        }
    }

    /**
     * Calls get() as an app does and runs the main looper until the listener answers; null means
     * onFail.
     */
    static MediaListInfo fetch(String mediaId, String authInfo, String ak, String sk, String domain, String rand)
            throws InterruptedException {
        final MediaListInfo[] answer = new MediaListInfo[1];
        final boolean[] answered = new boolean[1];
        new GetMediaInfoRequest(mediaId, authInfo, ak, sk, null, domain, rand,
                new GetMediaInfoRequest.OnMediaInfoRequestListener() {
                    @Override
                    public void onSuccess(MediaListInfo mediaListInfo) {
                        answer[0] = mediaListInfo;
                        answered[0] = true;
                    }

                    @Override
                    public void onFail() {
                        answered[0] = true;
                    }
                }).get();

        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        while (!answered[0]) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer from the request");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer[0];
    }
}
