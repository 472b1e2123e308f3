/*
 * Callbacks reporting a chat upload's outcome: the message with the server's comment, or error
 * text.
 */
package ir.co.mimeza.drsaina.DataManager;

import ir.co.mimeza.drsaina.model.messages;

public interface ActivityChatRoomListener {
    void success(messages message, String comment);
    void error(String errorString);
}
