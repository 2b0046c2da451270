// Stand-in for the Xiaomi MIMC SDK's MIMCOnlineStatusListener (not served by any registry).
package com.xiaomi.mimc;

import com.xiaomi.mimc.common.MIMCConstant;

public interface MIMCOnlineStatusListener {
    void statusChange(MIMCConstant.OnlineStatus status, String type, String reason, String desc);
}
