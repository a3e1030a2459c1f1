// Stand-in for the video-call SDK (an audio/video service no registry serves, not rebuilt): it starts no call and only logs the invitation.
package com.example.shimaostaff.VedioCall;

import android.content.Context;
import android.util.Log;

/**
 * 推送来的视频通话邀请：加入 roomId 房间与对方通话。
 * 替身：视频通话由第三方音视频服务提供，这里没有它的 SDK，只记录收到的邀请，不发起通话。
 */
public class VedioCallHelper {

    private static final String TAG = "VedioCallHelper";

    /**
     * @param userId 推送里的 token
     * @param roomId 推送里的 type（房间号）
     */
    public void go(Context context, String userId, String roomId) {
        Log.i(TAG, "video call not available, room=" + roomId + " user=" + userId);
    }
}
