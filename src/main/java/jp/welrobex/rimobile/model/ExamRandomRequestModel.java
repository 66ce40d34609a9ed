package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * ランダム試験問題抽出処理リクエスト用モデル
 *
 */
@JsonObject
public class ExamRandomRequestModel extends AbstractRequestModel {

	// 教科コード
	@JsonField
	private String subjectId;
	// 試験数
	@JsonField
	private int examCount;

	/**
	 * @return examCount
	 */
	public int getExamCount() {
	    // examCount is a primitive int, so it is always sent. Leaving it unset sends 0 rather than
	    // omitting the key.
	    return examCount;
	}

	/**
	 * @return subjectId
	 */
	public String getSubjectId() {
	    return subjectId;
	}

	/**
	 * @param examCount 設定する examCount
	 */
	public void setExamCount(int examCount) {
	    this.examCount = examCount;
	}

	/**
	 * @param subjectId 設定する subjectId
	 */
	public void setSubjectId(String subjectId) {
	    this.subjectId = subjectId;
	}
}
