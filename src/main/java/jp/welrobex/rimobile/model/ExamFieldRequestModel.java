/*
 * Request body that adds a field id and a subject id to the inherited request fields; either id is
 * left out of the JSON while null.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExamFieldRequestModel extends AbstractRequestModel {
    @JsonField
    private String fieldId;

    @JsonField
    private String subjectId;

    public ExamFieldRequestModel() {
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
