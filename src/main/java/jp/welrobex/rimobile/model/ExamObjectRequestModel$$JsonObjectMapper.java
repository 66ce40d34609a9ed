/*
 * Maps ExamObjectRequestModel to and from JSON. fileNm is handled here, and every other field is
 * passed to the mapper LoganSquare provides for AbstractRequestModel, so one flat JSON object
 * carries both the subclass field and the parent fields. parse follows the same token loop as the
 * other model mappers and returns null for input that is not an object.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamObjectRequestModel$$JsonObjectMapper extends JsonMapper<ExamObjectRequestModel> {
  /**
   * Looked up once when the class is initialised and shared by all calls; parseField and serialize
   * both depend on it for the inherited fields.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);
  @Override
  public ExamObjectRequestModel parse(JsonParser jsonParser) throws IOException {
    ExamObjectRequestModel instance = new ExamObjectRequestModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExamObjectRequestModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("fileNm".equals(fieldName)) {
      instance.setFileNm(jsonParser.getValueAsString(null));
    } else {
      // Any name other than fileNm, including unknown names, goes to the parent mapper's
      // parseField.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamObjectRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFileNm() != null) {
      jsonGenerator.writeStringField("fileNm", object.getFileNm());
    }
    // Passing false stops the parent mapper from opening its own object, so its fields are written
    // inside the object begun above, after fileNm.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
