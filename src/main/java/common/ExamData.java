package common;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of one exam and what it was chosen from, passed to the exam and result screens as
 * "intentData". Quest types: "01" year, "02" field, "03" random, "04" specified.
 */
public class ExamData implements Serializable {
    private final String subjectId;
    private final String subjectName;
    private final String fieldId;
    private final String questType;
    private final String label;
    private final List<ExamQuestion> questions;

    public ExamData(String subjectId, String subjectName, String fieldId, String questType, String label,
                    List<ExamQuestion> questions) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.fieldId = fieldId;
        this.questType = questType;
        this.label = label;
        this.questions = questions;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getQuestType() {
        return questType;
    }

    /** The exam menu's name, shown on the controls that lead back to it. */
    public String getLabel() {
        return label;
    }

    public List<ExamQuestion> getQuestions() {
        return questions;
    }
}
