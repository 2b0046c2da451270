package com.alranor.alranor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Parses only address literals, as a device does. Robolectric's own shadow resolves any name (here
 * through the test hosts file), so the Aliyun OSS SDK took the bucket's endpoint host for an IP and
 * refused "https://ip" endpoints. Registered for every test in robolectric.properties.
 */
@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
public class NumericAddressShadow {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        // IPv4 digits and dots, or IPv6 (host names hold no colon)
        if (address == null || !(address.matches("[0-9.]+") || address.indexOf(':') >= 0)) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
