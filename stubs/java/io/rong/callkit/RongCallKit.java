// Stand-in for the Rong CallKit (io.rong.callkit.RongCallKit): no audio/video call server here, so a call starts nothing.
package io.rong.callkit;

import android.content.Context;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
    }
}
