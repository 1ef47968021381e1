// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.AccessToken): a token issued by the OCR server.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
