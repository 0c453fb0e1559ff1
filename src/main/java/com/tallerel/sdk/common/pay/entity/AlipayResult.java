/*
 * Wraps the result map and exposes its resultStatus entry once parse() has run; before that call,
 * getResultStatus returns null.
 */
package com.tallerel.sdk.common.pay.entity;

import java.util.Map;

/** Reads the map Alipay's PayTask.payV2 answers. */
public class AlipayResult {

    private final Map<String, String> rawResult;
    private String resultStatus;

    public AlipayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
