// Stand-in for the Xiaomi MIMC SDK's MIMCConstant (not served by any registry).
package com.xiaomi.mimc.common;

public class MIMCConstant {

    public enum OnlineStatus { ONLINE, OFFLINE }
}
