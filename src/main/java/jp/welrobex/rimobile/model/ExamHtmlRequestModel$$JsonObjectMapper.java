/*
 * Converts an ExamHtmlRequestModel to and from JSON. parse walks the object field by field.
 * parseField matches examId, examYear, htmlMakeDate and subjectId and passes any other name to the
 * base request mapper. serialize writes those four, when non-null, before the inherited fields in
 * one object.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamHtmlRequestModel$$JsonObjectMapper extends JsonMapper<ExamHtmlRequestModel> {
  /**
   * Base mapper for packageCd, publishDate and userCode, looked up once when the class loads.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);

  @Override
  public ExamHtmlRequestModel parse(JsonParser jsonParser) throws IOException {
    ExamHtmlRequestModel instance = new ExamHtmlRequestModel();
    // Advances a parser that has not yet read anything so the check below sees the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object has its value skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Stops at the matching END_OBJECT; skipChildren after each value keeps nested arrays or
    // objects from being read as fields.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExamHtmlRequestModel object, String fieldName, JsonParser jsonParser) throws IOException {
    // Each of the four fields is read as a string; a JSON null yields a null field.
    if ("examId".equals(fieldName)) {
      object.setExamId(jsonParser.getValueAsString(null));
    } else if ("examYear".equals(fieldName)) {
      object.setExamYear(jsonParser.getValueAsString(null));
    } else if ("htmlMakeDate".equals(fieldName)) {
      object.setHtmlMakeDate(jsonParser.getValueAsString(null));
    } else if ("subjectId".equals(fieldName)) {
      object.setSubjectId(jsonParser.getValueAsString(null));
    } else {
      // Inherited and unknown names go to the base mapper, which ignores any it does not match.
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamHtmlRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are skipped, so a request with only examId and subjectId set writes just those
    // two before the inherited fields.
    if (object.getExamId() != null) {
      jsonGenerator.writeStringField("examId", object.getExamId());
    }
    if (object.getExamYear() != null) {
      jsonGenerator.writeStringField("examYear", object.getExamYear());
    }
    if (object.getHtmlMakeDate() != null) {
      jsonGenerator.writeStringField("htmlMakeDate", object.getHtmlMakeDate());
    }
    if (object.getSubjectId() != null) {
      jsonGenerator.writeStringField("subjectId", object.getSubjectId());
    }
    // false keeps the base fields in this object rather than in a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
