// Stand-in for the Rong IM kit (io.rong.imkit.RongExtension): the chat input bar handed to plugins (no chat UI here).
package io.rong.imkit;

public class RongExtension {
}
