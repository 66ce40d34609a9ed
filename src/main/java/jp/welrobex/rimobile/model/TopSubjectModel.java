/*
 * Carries one subject's id and name plus lists of SubjectFieldModel entries, integers, and specify
 * and year strings. TopSubjectModel$$JsonObjectMapper reads and writes these under the same names.
 * Because the class is Serializable, Java serialization of an instance succeeds only if the
 * objects held in its lists are serializable too.
 */
package jp.welrobex.rimobile.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class TopSubjectModel implements Serializable {
    @JsonField
    private List<SubjectFieldModel>      fieldList;
    @JsonField
    private List<Integer>                randomList;
    @JsonField
    private List<String>                 specifyList;
    @JsonField
    private String                       subjectId;
    @JsonField
    private String                       subjectNm;
    @JsonField
    private List<String>                 yearList;

    /**
     * Each getter returns the stored reference itself, so changes to a returned list show up in
     * this model.
     */
    public List<SubjectFieldModel> getFieldList()
    {
        return fieldList;
    }

    public List<Integer> getRandomList()
    {
        return randomList;
    }

    public List<String> getSpecifyList()
    {
        return specifyList;
    }

    public String getSubjectId()
    {
        return subjectId;
    }

    public String getSubjectNm()
    {
        return subjectNm;
    }

    public List<String> getYearList()
    {
        return yearList;
    }

    public void setFieldList(List<SubjectFieldModel> fieldList)
    {
        this.fieldList = fieldList;
    }

    public void setRandomList(List<Integer> randomList)
    {
        this.randomList = randomList;
    }

    public void setSpecifyList(List<String> specifyList)
    {
        this.specifyList = specifyList;
    }

    public void setSubjectId(String subjectId)
    {
        this.subjectId = subjectId;
    }

    public void setSubjectNm(String subjectNm)
    {
        this.subjectNm = subjectNm;
    }

    public void setYearList(List<String> yearList)
    {
        this.yearList = yearList;
    }
}
