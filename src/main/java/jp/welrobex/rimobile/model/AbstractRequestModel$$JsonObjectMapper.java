/*
 * Maps the three fields that the request subclasses inherit (packageCd, publishDate, userCode) to
 * and from JSON. Each request mapper here holds one shared instance of it. That mapper passes this
 * one any field name it does not handle itself. It also calls serialize with writeStartAndEnd
 * false, so these fields are written inside the subclass's own object.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class AbstractRequestModel$$JsonObjectMapper extends JsonMapper<AbstractRequestModel> {

  // The abstract base is never parsed on its own; subclasses delegate field parsing here.
  @Override
  public AbstractRequestModel parse(JsonParser jsonParser) {
    return null;
  }

  /**
   * A name that matches none of the three branches is ignored, and the calling loop then skips its
   * value. getValueAsString(null) gives null for a JSON null or a non-scalar value.
   */
  @Override
  public void parseField(AbstractRequestModel object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("packageCd".equals(fieldName)) {
      object.packageCd = jsonParser.getValueAsString(null);
    } else if ("publishDate".equals(fieldName)) {
      object.publishDate = jsonParser.getValueAsString(null);
    } else if ("userCode".equals(fieldName)) {
      // userCode goes through its setter, while packageCd and publishDate have no setters and are
      // assigned straight to their protected fields.
      object.setUserCode(jsonParser.getValueAsString(null));
    }
  }

  /**
   * Each field is written only when non-null, so an unset value is left out rather than written as
   * a JSON null.
   */
  @Override
  public void serialize(AbstractRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getPackageCd() != null) {
      jsonGenerator.writeStringField("packageCd", object.getPackageCd());
    }
    if (object.getPublishDate() != null) {
      jsonGenerator.writeStringField("publishDate", object.getPublishDate());
    }
    if (object.getUserCode() != null) {
      jsonGenerator.writeStringField("userCode", object.getUserCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
