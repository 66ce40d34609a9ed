/*
 * Request body holding an answer number and six string identifiers (exam id, exam year, field id,
 * HTML make date, question type, subject id) on top of the inherited request fields.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExamAnswerRequestModel extends AbstractRequestModel {
    /**
     * Boxed so an unset answer number stays null and is left out of the JSON rather than being
     * sent as 0.
     */
    @JsonField
    private Integer ansNo;

    @JsonField
    private String examId;

    @JsonField
    private String examYear;

    @JsonField
    private String fieldId;

    /**
     * Kept as a string; the mapper passes it through with no date parsing.
     */
    @JsonField
    private String htmlMakeDate;

    @JsonField
    private String questType;

    @JsonField
    private String subjectId;

    public ExamAnswerRequestModel() {
    }

    public Integer getAnsNo() {
        return ansNo;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamYear() {
        return examYear;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getHtmlMakeDate() {
        return htmlMakeDate;
    }

    public String getQuestType() {
        return questType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setAnsNo(Integer ansNo) {
        this.ansNo = ansNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamYear(String examYear) {
        this.examYear = examYear;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public void setHtmlMakeDate(String htmlMakeDate) {
        this.htmlMakeDate = htmlMakeDate;
    }

    public void setQuestType(String questType) {
        this.questType = questType;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
