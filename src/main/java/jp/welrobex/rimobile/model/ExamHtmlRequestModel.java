/*
 * Request body that adds exam id, exam year, HTML make date and subject id strings to the
 * inherited request fields. Each field starts null and is omitted from the JSON until set.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ExamHtmlRequestModel extends AbstractRequestModel {
    @JsonField
    private String examId;

    @JsonField
    private String examYear;

    /**
     * Held as an opaque string; neither this class nor its mapper parses or checks it as a date.
     */
    @JsonField
    private String htmlMakeDate;

    @JsonField
    private String subjectId;

    public ExamHtmlRequestModel() {
    }

    public String getExamId() {
        return examId;
    }

    public String getExamYear() {
        return examYear;
    }

    public String getHtmlMakeDate() {
        return htmlMakeDate;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setExamYear(String examYear) {
        this.examYear = examYear;
    }

    public void setHtmlMakeDate(String htmlMakeDate) {
        this.htmlMakeDate = htmlMakeDate;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

}
