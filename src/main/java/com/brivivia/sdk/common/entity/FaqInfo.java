/*
 * Holds one question-and-answer pair. With no setters, values can only arrive through reflection,
 * such as JSON parsing.
 */
package com.brivivia.sdk.common.entity;

/**
 * 常见问题
 */
public class FaqInfo {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
