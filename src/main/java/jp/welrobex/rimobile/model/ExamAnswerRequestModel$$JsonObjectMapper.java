/*
 * Converts an ExamAnswerRequestModel to and from JSON. parse walks the object one field at a time.
 * parseField matches the subclass's seven names and passes any other to the base request mapper.
 * serialize writes the seven fields that are non-null, then the inherited ones, into the same
 * object.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamAnswerRequestModel$$JsonObjectMapper extends JsonMapper<ExamAnswerRequestModel> {
  /**
   * Base mapper for packageCd, publishDate and userCode, fetched once when the class loads and
   * shared by every call.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);

  @Override
  public ExamAnswerRequestModel parse(JsonParser jsonParser) throws IOException {
    ExamAnswerRequestModel instance = new ExamAnswerRequestModel();
    // A fresh parser has no current token, so it is advanced once before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped whole and yields null instead of a partly filled request.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each field passes over any nested value that parseField did not consume.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExamAnswerRequestModel object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ansNo".equals(fieldName)) {
      // ansNo is the only numeric field. A JSON null keeps it null rather than 0, and any other
      // value is read with getIntValue, so 3 becomes Integer 3.
      object.setAnsNo(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Integer.valueOf(jsonParser.getIntValue()) : null);
    } else if ("examId".equals(fieldName)) {
      object.setExamId(jsonParser.getValueAsString(null));
    } else if ("examYear".equals(fieldName)) {
      object.setExamYear(jsonParser.getValueAsString(null));
    } else if ("fieldId".equals(fieldName)) {
      object.setFieldId(jsonParser.getValueAsString(null));
    } else if ("htmlMakeDate".equals(fieldName)) {
      object.setHtmlMakeDate(jsonParser.getValueAsString(null));
    } else if ("questType".equals(fieldName)) {
      object.setQuestType(jsonParser.getValueAsString(null));
    } else if ("subjectId".equals(fieldName)) {
      object.setSubjectId(jsonParser.getValueAsString(null));
    } else {
      // Anything not matched above, including the inherited packageCd, publishDate and userCode,
      // goes to the base mapper; names it also does not know are dropped.
      parentObjectMapper.parseField(object, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamAnswerRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Every field has its own null check, so a request with only examId set writes examId plus
    // whichever inherited fields are non-null.
    if (object.getAnsNo() != null) {
      jsonGenerator.writeNumberField("ansNo", object.getAnsNo());
    }
    if (object.getExamId() != null) {
      jsonGenerator.writeStringField("examId", object.getExamId());
    }
    if (object.getExamYear() != null) {
      jsonGenerator.writeStringField("examYear", object.getExamYear());
    }
    if (object.getFieldId() != null) {
      jsonGenerator.writeStringField("fieldId", object.getFieldId());
    }
    if (object.getHtmlMakeDate() != null) {
      jsonGenerator.writeStringField("htmlMakeDate", object.getHtmlMakeDate());
    }
    if (object.getQuestType() != null) {
      jsonGenerator.writeStringField("questType", object.getQuestType());
    }
    if (object.getSubjectId() != null) {
      jsonGenerator.writeStringField("subjectId", object.getSubjectId());
    }
    // false makes the base mapper add its fields to this object instead of opening a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
