/*
 * Abstract adapter for MIMCMessageHandler that gives every callback an empty body, so a subclass
 * overrides only the callbacks it needs. XiaoMiManager forwards each SDK callback to the instance
 * set through setMessageHandler.
 */
package com.alranor.alranor.xiaomi;

import com.xiaomi.mimc.MIMCGroupMessage;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCMessageHandler;
import com.xiaomi.mimc.MIMCServerAck;

import java.util.List;

public abstract class MessageHandler implements MIMCMessageHandler {

    @Override
    public void handleMessage(List<MIMCMessage> list) {

    }

    public void handleGroupMessage(List<MIMCGroupMessage> list) {

    }

    public void handleUnlimitedGroupMessage(List<MIMCGroupMessage> list) {

    }

    public void handleSendMessageTimeout(MIMCMessage mimcMessage) {

    }

    public void handleSendGroupMessageTimeout(MIMCGroupMessage mimcGroupMessage) {

    }

    public void handleSendUnlimitedGroupMessageTimeout(MIMCGroupMessage mimcGroupMessage) {

    }

    public void handleServerAck(MIMCServerAck mimcGroupMessage) {
    }
}
