/*
 * Maps ExamSpecifyRequestModel to and from JSON. subjectId, examYear and examNo are read and
 * written as strings here, and other fields are delegated to the AbstractRequestModel mapper from
 * LoganSquare. parse creates the model, walks the object's fields through parseField, and returns
 * null for input that is not an object. serialize writes the three strings and then the parent's
 * fields into one object.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamSpecifyRequestModel$$JsonObjectMapper extends JsonMapper<ExamSpecifyRequestModel> {
  /**
   * Shared parent mapper, fetched once; every name not matched below is routed through it.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);
  @Override
  public ExamSpecifyRequestModel parse(JsonParser jsonParser) throws IOException {
    ExamSpecifyRequestModel instance = new ExamSpecifyRequestModel();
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
  public void parseField(ExamSpecifyRequestModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("examNo".equals(fieldName)) {
      // examNo stays a string; getValueAsString turns a number such as 12 into "12" and a JSON
      // null into null.
      instance.setExamNo(jsonParser.getValueAsString(null));
    } else if ("examYear".equals(fieldName)) {
      instance.setExamYear(jsonParser.getValueAsString(null));
    } else if ("subjectId".equals(fieldName)) {
      instance.setSubjectId(jsonParser.getValueAsString(null));
    } else {
      // Names other than the three above, including unknown names, go to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamSpecifyRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each null string is omitted, so a model with only subjectId set writes just subjectId
    // followed by the parent's fields.
    if (object.getExamNo() != null) {
      jsonGenerator.writeStringField("examNo", object.getExamNo());
    }
    if (object.getExamYear() != null) {
      jsonGenerator.writeStringField("examYear", object.getExamYear());
    }
    if (object.getSubjectId() != null) {
      jsonGenerator.writeStringField("subjectId", object.getSubjectId());
    }
    // false makes the parent mapper append its fields without opening or closing an object of its
    // own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
