// Stand-in for the Rong IM kit (io.rong.imkit.RongIM): no IM server here; connecting succeeds locally (the token
// stands for the user id), conversations and their messages are kept in memory and a conversation opens the app's
// conversation screen through the rong://<package>/conversation/<type>?targetId=&title= intent, as Rong does. The
// connection-status listener is kept for a test to deliver a state (e.g. KICKED_OFFLINE_BY_OTHER_CLIENT) through it.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static LocationProvider locationProvider;
    private static ConversationBehaviorListener conversationBehaviorListener;
    private static GroupInfoProvider groupInfoProvider;
    private static RongIMClient.ConnectionStatusListener connectionStatusListener;
    private String currentUserId;
    private UserInfo currentUserInfo;
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, List<Message>> conversations = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
        }
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Answers at once on the calling thread, before connect returns; the real kit connects to its
     * server and calls back later.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
            return;
        }
        INSTANCE.currentUserId = token;
        callback.onSuccess(token);
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    /**
     * isCacheGroupInfo is ignored here; in Rong it decides whether the provider's group info is
     * cached.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static RongIMClient.ConnectionStatusListener getConnectionStatusListener() {
        return connectionStatusListener;
    }

    public void logout() {
        currentUserId = null;
        currentUserInfo = null;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        messages(type, targetId);
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.name().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName()));
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetId, title);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        conversations.remove(type + ":" + targetId);
        callback.onSuccess(true);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        messages(type, targetId).clear();
        callback.onSuccess(true);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        notificationStatus.put(type + ":" + targetId, status);
        callback.onSuccess(status);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation.ConversationNotificationStatus status = notificationStatus.get(type + ":" + targetId);
        callback.onSuccess(status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status);
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage content, String pushContent,
            String pushData, RongIMClient.SendImageMessageCallback callback) {
        Message message = new Message(type, targetId, content);
        callback.onAttached(message);
        if (currentUserId == null) {
            callback.onError(message, RongIMClient.ErrorCode.NOT_CONNECTED);
            return;
        }
        messages(type, targetId).add(message);
        // Progress jumps straight to 100; the real kit reports it in steps while the image
        // uploads.
        callback.onProgress(message, 100);
        callback.onSuccess(message);
    }

    private List<Message> messages(Conversation.ConversationType type, String targetId) {
        String key = type + ":" + targetId;
        if (!conversations.containsKey(key)) {
            conversations.put(key, new ArrayList<Message>());
        }
        return conversations.get(key);
    }
}
