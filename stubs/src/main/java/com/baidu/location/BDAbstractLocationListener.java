// Stand-in for the Baidu location SDK's listener (not served by any registry): receives LocationClient's results.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    // Called instead of onReceiveLocation when no fix can be had.
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
