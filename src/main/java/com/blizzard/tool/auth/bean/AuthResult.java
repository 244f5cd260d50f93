package com.blizzard.tool.auth.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay authV2's answer: resultStatus, result and memo from the map; result_code and auth_code from
 * the "&"-joined result (quotes around values removed when removeBrackets).
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String part : result.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) continue;
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("auth_code")) authCode = value;
            else if (key.equals("result_code")) resultCode = value;
        }
    }

    public String getResultStatus() { return resultStatus; }
    public String getResultCode() { return resultCode; }
    public String getAuthCode() { return authCode; }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}";
    }
}
