package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 分野単位の教科問題モデル
 */
@JsonObject
public class SubjectFieldModel implements Serializable {

    // 問題数
    @JsonField
    private int examCount;
    // フィールドID
    @JsonField
    private String fieldId;
    // フィールド名
    @JsonField
    private String fieldNm;


    /**
	 * @return examCount
	 */
	public int getExamCount() {
	    // None of the three fields is transient, so Java serialization carries all of them.
	    // examCount is a primitive and reads as 0 when the JSON lacks it.
	    return examCount;
	}

	/**
	 * @return fieldId
	 */
	public String getFieldId() {
	    return fieldId;
	}

	/**
	 * @return fieldNm
	 */
	public String getFieldNm() {
	    return fieldNm;
	}


	/**
	 * @param examCount 設定する examCount
	 */
	public void setExamCount(int examCount) {
	    this.examCount = examCount;
	}

	/**
	 * @param fieldId 設定する fieldId
	 */
	public void setFieldId(String fieldId) {
	    this.fieldId = fieldId;
	}

	/**
	 * @param fieldNm 設定する fieldNm
	 */
	public void setFieldNm(String fieldNm) {
	    this.fieldNm = fieldNm;
	}
}
