/*
 * Picks the "resultStatus" and "result" values out of a raw payment result map and ignores every
 * other key; a null map leaves both fields null.
 */
package com.alranor.alranor.aliyun.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of Alipay's PayTask.payV2: resultStatus ("9000" paid, "6001" cancelled, ...) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            // TextUtils.equals compares null-safely, so a null key simply matches neither name.
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
