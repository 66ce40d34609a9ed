package jp.welrobex.rimobile.model;

import W.e_2;
import W.h_2;
import W.k_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps ExamModel to and from a flat JSON object. There is no parent mapper, so parseField ignores
 * any key it does not list.
 */
public final class ExamModel$$JsonObjectMapper extends JsonMapper<ExamModel> {

  @Override
  public ExamModel parse(h_2 jsonParser) throws IOException {
    ExamModel instance = new ExamModel();
    if (jsonParser.K() == null) {
      jsonParser.Z();
    }
    // Input that is not an object returns null rather than an empty model, even though an instance
    // was already created.
    if (jsonParser.K() != k_2.START_OBJECT) {
      jsonParser.a0();
      return null;
    }
    // Every key goes through parseField, including ones it ignores, until the closing END_OBJECT.
    while (jsonParser.Z() != k_2.END_OBJECT) {
      String fieldName = jsonParser.J();
      jsonParser.Z();
      parseField(instance, fieldName, jsonParser);
      jsonParser.a0();
    }
    return instance;
  }

  @Override
  public void parseField(ExamModel instance, String fieldName, h_2 jsonParser) throws IOException {
    if ("ansNo".equals(fieldName)) {
      instance.setAnsNo(jsonParser.V());
    } else if ("examId".equals(fieldName)) {
      instance.setExamId(jsonParser.X(null));
    } else if ("examNo".equals(fieldName)) {
      instance.setExamNo(jsonParser.V());
    } else if ("examYear".equals(fieldName)) {
      instance.setExamYear(jsonParser.X(null));
    } else if ("htmlMakeDate".equals(fieldName)) {
      instance.setHtmlMakeDate(jsonParser.X(null));
    }
  }

  @Override
  public void serialize(ExamModel object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.V();
    }
    // The int fields are always written, 0 included. The strings are omitted when null, so null
    // survives a round trip as null.
    jsonGenerator.S("ansNo", object.getAnsNo());
    if (object.getExamId() != null) {
      jsonGenerator.X("examId", object.getExamId());
    }
    jsonGenerator.S("examNo", object.getExamNo());
    if (object.getExamYear() != null) {
      jsonGenerator.X("examYear", object.getExamYear());
    }
    if (object.getHtmlMakeDate() != null) {
      jsonGenerator.X("htmlMakeDate", object.getHtmlMakeDate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.J();
    }
  }
}
