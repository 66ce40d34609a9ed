/*
 * Converts TopSubjectModel to and from JSON with LoganSquare's streaming Jackson API. parse checks
 * for an object and feeds each field value to parseField, which matches six names. Nested field
 * entries go to the SubjectFieldModel mapper, while integer and string lists are read item by
 * item. serialize writes the same names and omits null values and null list elements, so a parse
 * followed by a write can come out shorter.
 */
package jp.welrobex.rimobile.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TopSubjectModel$$JsonObjectMapper extends JsonMapper<TopSubjectModel> {
  private static final JsonMapper<SubjectFieldModel> JP_WELROBEX_RIMOBILE_MODEL_SUBJECTFIELDMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(SubjectFieldModel.class);

  @Override
  public TopSubjectModel parse(JsonParser jsonParser) throws IOException {
    TopSubjectModel instance = new TopSubjectModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input such as JSON null returns null after skipping the value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After an unknown field holding an object or array, this moves past its end so the loop
      // resumes at the next name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TopSubjectModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("fieldList".equals(fieldName)) {
      // Any non-array value, including an explicit null, stores null for this list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SubjectFieldModel> collection1 = new ArrayList<SubjectFieldModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element parses to null and is still added, keeping one entry per array slot.
          SubjectFieldModel collection1__item_ = JP_WELROBEX_RIMOBILE_MODEL_SUBJECTFIELDMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1__item_);
        }
        instance.setFieldList(collection1);
      } else {
        instance.setFieldList(null);
      }
    } else if ("randomList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection2 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Integer collection2__item_;
          // JSON null must be caught first because getValueAsInt would turn it into 0. For [4,
          // null, 7] the list becomes [4, null, 7].
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            collection2__item_ = null;
          } else {
            // Jackson converts the current value to an int and gives 0 when it cannot, so a
            // non-numeric entry becomes 0 rather than failing.
            collection2__item_ = jsonParser.getValueAsInt();
          }
          collection2.add(collection2__item_);
        }
        instance.setRandomList(collection2);
      } else {
        instance.setRandomList(null);
      }
    } else if ("specifyList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection3 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element becomes a null entry.
          String collection3__item_ = jsonParser.getValueAsString(null);
          collection3.add(collection3__item_);
        }
        instance.setSpecifyList(collection3);
      } else {
        instance.setSpecifyList(null);
      }
    } else if ("subjectId".equals(fieldName)) {
      // Both ids and names come through getValueAsString(null), so a JSON null leaves the field
      // null.
      instance.setSubjectId(jsonParser.getValueAsString(null));
    } else if ("subjectNm".equals(fieldName)) {
      instance.setSubjectNm(jsonParser.getValueAsString(null));
    } else if ("yearList".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection4 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String collection4__item_ = jsonParser.getValueAsString(null);
          collection4.add(collection4__item_);
        }
        instance.setYearList(collection4);
      } else {
        instance.setYearList(null);
      }
    }
  }

  @Override
  public void serialize(TopSubjectModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list leaves out the key, but an empty list is still written as an empty array.
    java.util.List<SubjectFieldModel> list = object.getFieldList();
    if (list != null) {
      jsonGenerator.writeFieldName("fieldList");
      jsonGenerator.writeStartArray();
      for (SubjectFieldModel SubjectFieldModelItem : list) {
        if (SubjectFieldModelItem != null) {
          JP_WELROBEX_RIMOBILE_MODEL_SUBJECTFIELDMODEL__JSONOBJECTMAPPER.serialize(SubjectFieldModelItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<Integer> list1 = object.getRandomList();
    if (list1 != null) {
      jsonGenerator.writeFieldName("randomList");
      jsonGenerator.writeStartArray();
      for (Integer stringItem : list1) {
        // Null entries are skipped, so the parsed [4, null, 7] is written back as [4,7].
        if (stringItem != null) {
          jsonGenerator.writeNumber(stringItem);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<String> list2 = object.getSpecifyList();
    if (list2 != null) {
      jsonGenerator.writeFieldName("specifyList");
      jsonGenerator.writeStartArray();
      for (String stringItem1 : list2) {
        if (stringItem1 != null) {
          jsonGenerator.writeString(stringItem1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Only non-null strings are written, which makes a null id indistinguishable from an absent
    // one on the next parse.
    if (object.getSubjectId() != null) {
      jsonGenerator.writeStringField("subjectId", object.getSubjectId());
    }
    if (object.getSubjectNm() != null) {
      jsonGenerator.writeStringField("subjectNm", object.getSubjectNm());
    }
    java.util.List<String> list3 = object.getYearList();
    if (list3 != null) {
      jsonGenerator.writeFieldName("yearList");
      jsonGenerator.writeStartArray();
      for (String stringItem2 : list3) {
        if (stringItem2 != null) {
          jsonGenerator.writeString(stringItem2);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
