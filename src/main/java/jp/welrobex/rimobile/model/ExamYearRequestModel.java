package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 年度問題呼び出し処理リクエスト用モデル
 *
 */
@JsonObject
public class ExamYearRequestModel extends AbstractRequestModel {

	// 教科コード
	@JsonField
	private String subjectId;
	// 試験年度
	@JsonField
	private String examYear;


	/**
	 * @return examYear
	 */
	public String getExamYear() {
	    // Both fields are optional strings. When null they are left out of the serialized request
	    // entirely.
	    return examYear;
	}
	/**
	 * @return subjectId
	 */
	public String getSubjectId() {
	    return subjectId;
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
