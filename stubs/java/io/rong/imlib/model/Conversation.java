// Stand-in for the Rong IM SDK (io.rong.imlib.model.Conversation): conversation types and notification states.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, DISCUSSION, GROUP, PUBLIC_SERVICE }

    public enum ConversationNotificationStatus { DO_NOT_DISTURB, NOTIFY }

    /**
     * Nothing sets this here, so getTargetId gives null; the SDK fills it.
     */
    private String targetId;

    public String getTargetId() {
        return targetId;
    }
}
