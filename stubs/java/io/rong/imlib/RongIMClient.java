// Stand-in for the Rong IM SDK (io.rong.imlib.RongIMClient): callback types, error codes and connection states; no IM
// server here.
package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * ErrorCode and ConnectionStatus hold few values here; the SDK's enums hold many more.
 */
public class RongIMClient {
    public enum ErrorCode { NOT_CONNECTED }

    public static abstract class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userid);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT }

        void onChanged(ConnectionStatus status);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }
}
