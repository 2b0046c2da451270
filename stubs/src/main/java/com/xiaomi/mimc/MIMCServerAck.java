// Stand-in for the Xiaomi MIMC SDK's MIMCServerAck (not served by any registry): the relay's receipt of a sent message.
package com.xiaomi.mimc;

public class MIMCServerAck {
    private final String packetId;
    private final long sequence;
    private final long timestamp;

    public MIMCServerAck(String packetId, long sequence, long timestamp) {
        this.packetId = packetId;
        this.sequence = sequence;
        this.timestamp = timestamp;
    }

    public long getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        return "MIMCServerAck{packetId=" + packetId + ", sequence=" + sequence + ", timestamp=" + timestamp + "}";
    }
}
