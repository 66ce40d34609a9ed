package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 年度単位の教科問題モデル
 */
@JsonObject
public class SubjectYearModel {

	// 問題数
	@JsonField
	private Long examCount;
	// パッケージ年度
	@JsonField
	private String packageYear;
	// 教科ID
	@JsonField
	private String subjectId;
	// 教科名
	@JsonField
	private String subjectNm;
	/**
	 * @return examCount
	 */
	public Long getExamCount() {
	    // examCount is a Long, not an int, so null means the count was absent or null in the JSON.
	    // Callers unboxing it must check for null first.
	    return examCount;
	}
	/**
	 * @return packageYear
	 */
	public String getPackageYear() {
	    return packageYear;
	}
	/**
	 * @return subjectId
	 */
	public String getSubjectId() {
	    return subjectId;
	}
	/**
	 * @return subjectNm
	 */
	public String getSubjectNm() {
	    return subjectNm;
	}
	/**
	 * @param examCount 設定する examCount
	 */
	public void setExamCount(Long examCount) {
	    this.examCount = examCount;
	}
	/**
	 * @param packageYear 設定する packageYear
	 */
	public void setPackageYear(String packageYear) {
	    this.packageYear = packageYear;
	}
	/**
	 * @param subjectId 設定する subjectId
	 */
	public void setSubjectId(String subjectId) {
	    this.subjectId = subjectId;
	}
	/**
	 * @param subjectNm 設定する subjectNm
	 */
	public void setSubjectNm(String subjectNm) {
	    this.subjectNm = subjectNm;
	}
}
