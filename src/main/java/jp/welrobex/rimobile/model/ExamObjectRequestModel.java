/*
 * Request model that carries the question file name fileNm on top of the fields inherited from
 * AbstractRequestModel; its mapper writes fileNm only when it is non-null.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * オブジェクト問題呼び出し処理リクエスト用モデル
 *
 */
@JsonObject
public class ExamObjectRequestModel extends AbstractRequestModel {

	// 問題ファイル名
	@JsonField
	private String fileNm;


	/**
	 * @return fileNm
	 */
	public String getFileNm() {
	    return fileNm;
	}

	/**
	 * @param fileNm 設定する fileNm
	 */
	public void setFileNm(String fileNm) {
	    this.fileNm = fileNm;
	}
}
