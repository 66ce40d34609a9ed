/*
 * Carries the single boolean result mapped from JSON; it is false until set.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExamAnswerModel {
    @JsonField
    private boolean result;

    public ExamAnswerModel() {
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
