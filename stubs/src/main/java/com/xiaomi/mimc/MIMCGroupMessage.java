// Stand-in for the Xiaomi MIMC SDK's MIMCGroupMessage (not served by any registry); the stand-in relay has no groups,
// so none is ever delivered.
package com.xiaomi.mimc;

public class MIMCGroupMessage {
}
