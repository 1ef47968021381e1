// Stand-in for the Rong IM SDK (io.rong.imlib.model.Message): a message kept in local memory (no IM server).
package io.rong.imlib.model;

/**
 * No getters here, unlike the SDK's Message, which exposes its fields.
 */
public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final Object content;

    public Message(Conversation.ConversationType conversationType, String targetId, Object content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.content = content;
    }

    @Override
    public String toString() {
        return conversationType + ":" + targetId + ":" + content;
    }
}
