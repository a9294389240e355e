/*
 * A message-center message: its id, title, content, icon, read state, message type with the item
 * it concerns, and time. Only the state can be changed after the object is filled.
 */
package com.talroto.hyq.model.user;

//<!--消息中心 消息-->
public class MessageEntry {
    private int id;
    private String title;
    private String content;
    private String icon;
    /**
     * 0 unread, 1 read.
     */
    private int state;
    /**
     * 1, 2 and 3 concern an order, itemId.
     */
    private int messageType;
    /**
     * Id of the item the message concerns, such as the order for message types 1 to 3.
     */
    private int itemId;
    /**
     * Milliseconds.
     */
    private long time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public int getState() {
        return state;
    }

    /**
     * Setting 1 marks the message as read on this object only; nothing here tells the server.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getItemId() {
        return itemId;
    }

    public long getTime() {
        return time;
    }
}
