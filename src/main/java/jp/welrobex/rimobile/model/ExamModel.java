/*
 * Holds one exam question's answer number, exam ID, question number, exam year and HTML creation
 * date, which ExamModel$$JsonObjectMapper fills and reads through these accessors. The two int
 * fields default to 0 when never set, and the mapper writes that 0 out.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 問題モデル
 */
@JsonObject
public class ExamModel {
    // 解答番号
    @JsonField
    private int ansNo;
    // 試験ID
    @JsonField
    private String examId;
    // 問題番号
    @JsonField
    private int examNo;
    // 試験年度
    @JsonField
    private String examYear;
    // HTML作成日
    @JsonField
    private String htmlMakeDate;

    public int getAnsNo() {
        return ansNo;
    }

    public String getExamId() {
        return examId;
    }

    public int getExamNo() {
        return examNo;
    }

    public String getExamYear() {
        return examYear;
    }

    public String getHtmlMakeDate() {
        return htmlMakeDate;
    }

    public void setAnsNo(int ansNo) {
        this.ansNo = ansNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    /**
     * examNo is an int here, while ExamSpecifyRequestModel carries examNo as a String.
     */
    public void setExamNo(int examNo) {
        this.examNo = examNo;
    }

    public void setExamYear(String examYear) {
        this.examYear = examYear;
    }

    public void setHtmlMakeDate(String htmlMakeDate) {
        this.htmlMakeDate = htmlMakeDate;
    }
}
