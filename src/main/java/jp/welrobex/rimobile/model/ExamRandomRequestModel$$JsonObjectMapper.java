/*
 * Maps ExamRandomRequestModel to and from JSON. examCount and subjectId are read and written here,
 * and the remaining fields are left to the AbstractRequestModel mapper obtained from LoganSquare.
 * parse reads one object field by field through parseField and returns null when the input is not
 * an object. serialize writes this class's fields first and then the parent's fields into the same
 * object.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamRandomRequestModel$$JsonObjectMapper extends JsonMapper<ExamRandomRequestModel> {
  /**
   * Resolved once per class load and reused; inherited fields are only read and written through
   * this mapper.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);
  @Override
  public ExamRandomRequestModel parse(JsonParser jsonParser) throws IOException {
    ExamRandomRequestModel instance = new ExamRandomRequestModel();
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
      // Skips any nested object or array value so the loop stays aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ExamRandomRequestModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("examCount".equals(fieldName)) {
      // A null or non-numeric examCount, such as "five", becomes 0, which is the same value an
      // absent field leaves.
      instance.setExamCount(jsonParser.getValueAsInt());
    } else if ("subjectId".equals(fieldName)) {
      instance.setSubjectId(jsonParser.getValueAsString(null));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamRandomRequestModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // examCount is an int, so it is always written, as 0 when it was never set; subjectId is left
    // out when null.
    jsonGenerator.writeNumberField("examCount", object.getExamCount());
    if (object.getSubjectId() != null) {
      jsonGenerator.writeStringField("subjectId", object.getSubjectId());
    }
    // false keeps the parent mapper from writing braces, so its fields join this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
