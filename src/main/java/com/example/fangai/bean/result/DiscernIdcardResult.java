package com.example.fangai.bean.result;

/**
 * The ID-card number read from an uploaded photo.
 */
public class DiscernIdcardResult extends BaseResult {
    private String result;

    public String getResult() {
        return result;
    }
}
