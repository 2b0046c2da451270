// Stand-in for the Xiaomi MIMC SDK's MIMCMessage (not served by any registry): a one-to-one message.
package com.xiaomi.mimc;

/**
 * Getters exist here only for sender, payload, biz type and sequence, while the MIMC SDK's
 * MIMCMessage also returns packet id and timestamp.
 */
public class MIMCMessage {
    private final String packetId;
    private final long sequence;
    private final long timestamp;
    private final String fromAccount;
    private final String toAccount;
    private final byte[] payload;
    private final String bizType;

    MIMCMessage(String packetId, long sequence, long timestamp, String fromAccount, String toAccount, byte[] payload,
                String bizType) {
        this.packetId = packetId;
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.fromAccount = fromAccount;
        this.toAccount = toAccount;
        this.payload = payload;
        this.bizType = bizType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getBizType() {
        return bizType;
    }

    public long getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "MIMCMessage{packetId=" + packetId + ", sequence=" + sequence + ", timestamp=" + timestamp
                + ", from=" + fromAccount + ", to=" + toAccount + ", bizType=" + bizType + "}";
    }
}
