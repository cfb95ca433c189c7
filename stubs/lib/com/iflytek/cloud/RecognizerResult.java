// Stand-in for iFlytek MSC RecognizerResult: one recognition result as iFlytek IAT JSON ({"sn":..,"ls":..,"ws":[{"cw":[{"w":..}]}]}).
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
