package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 指定試験問題抽出処理リクエスト用モデル
 *
 */
@JsonObject
public class ExamSpecifyRequestModel extends AbstractRequestModel {

	// 教科コード
	@JsonField
	private String subjectId;
	// 試験問題パッケージ年度
	@JsonField
	private String examYear;
	// 試験問題番号
	@JsonField
	private String examNo;
	/**
	 * @return examNo
	 */
	public String getExamNo() {
	    // examNo is a String here, while ExamModel holds examNo as an int. A number taken from an
	    // ExamModel has to be converted before it is set.
	    return examNo;
	}
	/**
	 * @return examYear
	 */
	public String getExamYear() {
	    return examYear;
	}
	/**
	 * @return subjectId
	 */
	public String getSubjectId() {
	    return subjectId;
	}
	/**
	 * @param examNo 設定する examNo
	 */
	public void setExamNo(String examNo) {
	    this.examNo = examNo;
	}
	/**
	 * @param examYear 設定する examYear
	 */
	public void setExamYear(String examYear) {
	    this.examYear = examYear;
	}
	/**
	 * @param subjectId 設定する subjectId
	 */
	public void setSubjectId(String subjectId) {
	    this.subjectId = subjectId;
	}
}
