/*
 * Payload for a message push carrying only a MessageID; every instance starts with NotifyType "1",
 * the Message code.
 */
package fenlatro.oep.push;

public class MessageNotifyParams extends NotifyParams {
    private Integer MessageID;

    public MessageNotifyParams() {
        super(NotifyType.Message, null);
    }

    public MessageNotifyParams(Integer notifyUserID) {
        super(NotifyType.Message, notifyUserID);
    }

    public Integer getMessageID() {
        return MessageID;
    }

    public void setMessageID(Integer messageID) {
        MessageID = messageID;
    }
}
