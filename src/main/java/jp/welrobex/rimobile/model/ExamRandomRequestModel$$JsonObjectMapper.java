package jp.welrobex.rimobile.model;

import W.e_2;
import W.h_2;
import W.k_2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamRandomRequestModel$$JsonObjectMapper extends JsonMapper<ExamRandomRequestModel> {
  /**
   * Handles the AbstractRequestModel part of this request.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);
  @Override
  public ExamRandomRequestModel parse(h_2 jsonParser) throws IOException {
    ExamRandomRequestModel instance = new ExamRandomRequestModel();
    if (jsonParser.K() == null) {
      jsonParser.Z();
    }
    if (jsonParser.K() != k_2.START_OBJECT) {
      jsonParser.a0();
      return null;
    }
    while (jsonParser.Z() != k_2.END_OBJECT) {
      String fieldName = jsonParser.J();
      jsonParser.Z();
      parseField(instance, fieldName, jsonParser);
      jsonParser.a0();
    }
    return instance;
  }

  @Override
  public void parseField(ExamRandomRequestModel instance, String fieldName, h_2 jsonParser) throws IOException {
    if ("examCount".equals(fieldName)) {
      instance.setExamCount(jsonParser.V());
    } else if ("subjectId".equals(fieldName)) {
      instance.setSubjectId(jsonParser.X(null));
    } else {
      // Any key other than examCount or subjectId is handed to the parent mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamRandomRequestModel object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.V();
    }
    // An int cannot be null, so examCount is always written. subjectId is skipped when null.
    jsonGenerator.S("examCount", object.getExamCount());
    if (object.getSubjectId() != null) {
      jsonGenerator.X("subjectId", object.getSubjectId());
    }
    // Parent fields follow in the same object. Passing false stops the parent from writing its own
    // start and end.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.J();
    }
  }
}
