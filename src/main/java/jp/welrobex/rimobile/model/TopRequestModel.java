/*
 * Adds nothing to AbstractRequestModel; its mapper fills only inherited fields.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class TopRequestModel extends AbstractRequestModel {
}
