package ir.co.mimeza.drsaina.struct;

import ir.co.mimeza.drsaina.model.messages;

/**
 * A chat row: the stored message plus what the screen needs to show it. stateDownload is
 * "Download", "noDownload", "Downloading" or "" when not set.
 */
public class messagesView {
    private messages messages;
    private String stateDownload = "";
    private String date;
    private int position;

    public messagesView() {
    }

    public messagesView(messages messages) {
        this.messages = messages;
    }

    public messages getMessages() {
        return messages;
    }

    public void setMessages(messages messages) {
        this.messages = messages;
    }

    public String getStateDownload() {
        return stateDownload;
    }

    public void setStateDownload(String stateDownload) {
        this.stateDownload = stateDownload;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
