package jp.welrobex.rimobile.model;

import W.e_2;
import W.h_2;
import W.k_2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class ExamObjectRequestModel$$JsonObjectMapper extends JsonMapper<ExamObjectRequestModel> {
  /**
   * Looked up once when the class loads. It handles every field belonging to AbstractRequestModel.
   */
  private static final JsonMapper<AbstractRequestModel> parentObjectMapper = LoganSquare.mapperFor(AbstractRequestModel.class);
  @Override
  public ExamObjectRequestModel parse(h_2 jsonParser) throws IOException {
    ExamObjectRequestModel instance = new ExamObjectRequestModel();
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
  public void parseField(ExamObjectRequestModel instance, String fieldName, h_2 jsonParser) throws IOException {
    if ("fileNm".equals(fieldName)) {
      instance.setFileNm(jsonParser.X(null));
    } else {
      // Keys other than fileNm go to the parent mapper, so the base request fields still parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ExamObjectRequestModel object, e_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.V();
    }
    if (object.getFileNm() != null) {
      jsonGenerator.X("fileNm", object.getFileNm());
    }
    // false stops the parent from opening a second object, so its fields are written into this one
    // after fileNm.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.J();
    }
  }
}
