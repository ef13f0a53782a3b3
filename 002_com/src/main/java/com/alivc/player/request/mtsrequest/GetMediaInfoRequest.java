/*
 * Fetches media playback information over HTTPS on a background thread and hands the parsed result
 * back on the Android main thread. The constructor stores the credentials, media id, auth info,
 * domain and random value. get() starts a worker that builds a signed GET URL from them, downloads
 * the response and posts a success or failure Message to a main-looper Handler. That Handler
 * routes the result through an inner listener to the caller's listener. The fields are assigned
 * only in the constructor and are then read by each worker thread.
 */
package com.alivc.player.request.mtsrequest;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alivc.player.HttpClientUtil;
import com.alivc.player.request.ParamsUtil;
import com.alivc.player.request.PublicParams;
import com.alivc.player.request.mtsrequest.bean.MediaListInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMediaInfoRequest {
    private static final String TAG = GetMediaInfoRequest.class.getSimpleName();
    /**
     * Forwards each result to outerListener and checks it for null at delivery time, so a request
     * built with a null listener simply drops its result.
     */
    private OnMediaInfoRequestListener innerListener = new OnMediaInfoRequestListener() {

        @Override
        public void onSuccess(MediaListInfo mediaListInfo) {
            if (outerListener != null) {
                outerListener.onSuccess(mediaListInfo);
            }
        }

        @Override
        public void onFail() {
            if (outerListener != null) {
                outerListener.onFail();
            }
        }
    };
    private OnMediaInfoRequestListener outerListener = null;
    private String accessKey;
    private String accessSecret;
    private String mMediaId;
    private String mAuthInfo;
    private String securityToken;
    private String clientRand;
    private String playDomain;

    public GetMediaInfoRequest(String mediaId, String authInfo, String ak, String sk, String st, String domain, String rand, OnMediaInfoRequestListener l) {
        this.outerListener = l;
        this.mMediaId = mediaId;
        this.mAuthInfo = authInfo;
        this.accessKey = ak;
        this.accessSecret = sk;
        this.securityToken = st;
        this.playDomain = domain;
        this.clientRand = rand;
    }

    /**
     * The two message codes let the worker thread tell the Handler which callback to run; the
     * payload for success travels in msg.obj.
     */
    private static final int WHAT_SUCCESS = 1;
    private static final int WHAT_FAIL = 0;

    /**
     * Bound to the main looper, so results arrive on the UI thread no matter which thread called
     * get(). Messages whose what is neither WHAT_SUCCESS nor WHAT_FAIL are ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_SUCCESS) {
                innerListener.onSuccess((MediaListInfo) msg.obj);
            } else if (msg.what == WHAT_FAIL) {
                innerListener.onFail();
            }
        }
    };

    /**
     * Each call starts a new thread and issues a new request. Nothing prevents overlapping calls,
     * and each call posts its own result.
     */
    public void get() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PublicParams publicParams = new PublicParams(accessKey, accessSecret);

                GetMediaInfoParams getMediaInfoParams = new GetMediaInfoParams(mMediaId, mAuthInfo, securityToken, clientRand);

                ParamsUtil paramsUtil = new ParamsUtil(accessKey, accessSecret);

                String url = paramsUtil.getFinalUrl("https://mts." + playDomain + ".aliyuncs.com/",
                        "GET", publicParams.getParams(), getMediaInfoParams.getParams());

                try {
                    String responseStr = HttpClientUtil.doHttpGet(url);
                    Log.d(TAG, responseStr);
                    // An empty or null body is treated as failure without any attempt to parse it.
                    if (TextUtils.isEmpty(responseStr)) {
                        Message msg = handler.obtainMessage();
                        msg.what = WHAT_FAIL;
                        handler.sendMessage(msg);
                    } else {
                        JSONObject responseJson = new JSONObject(responseStr);
                        if (responseJson.has("Code")) {//错误返回包含Code字段
                            Message msg = handler.obtainMessage();
                            msg.what = WHAT_FAIL;
                            handler.sendMessage(msg);
                        } else {
                            // Only a JSON body without a Code field reaches the parser. The
                            // resulting MediaListInfo is carried to the main thread in msg.obj.
                            MediaListInfo mediaListInfo = MediaListInfo.getInfoFromJson(responseJson);
                            Message msg = handler.obtainMessage();
                            msg.what = WHAT_SUCCESS;
                            msg.obj = mediaListInfo;
                            handler.sendMessage(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    Message msg = handler.obtainMessage();
                    msg.what = WHAT_FAIL;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();

                    Message msg = handler.obtainMessage();
                    msg.what = WHAT_FAIL;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    public interface OnMediaInfoRequestListener {
        void onSuccess(MediaListInfo mediaListInfo);

        void onFail();
    }
}
