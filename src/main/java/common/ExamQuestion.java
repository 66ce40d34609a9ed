/*
 * Copies one question's id, year, number, page date and correct answer from an ExamModel. These
 * stay fixed, while the user's choice and answered flag change. Being Serializable, it travels
 * inside ExamData between screens.
 */
package common;

import java.io.Serializable;

import jp.welrobex.rimobile.model.ExamModel;

/**
 * One question of an exam and the user's answer to it. The choice is 0 when submitted without one.
 */
public class ExamQuestion implements Serializable {
    private final String examId;
    private final String examYear;
    private final int number;
    private final String htmlMakeDate;
    private final Integer correctAnswer;
    /**
     * Null from construction until setChoice is called.
     */
    private Integer choice;
    /**
     * False by default. The constructor does not set it.
     */
    private boolean answered;

    public ExamQuestion(ExamModel exam) {
        examId = exam.getExamId();
        examYear = exam.getExamYear();
        number = exam.getExamNo();
        htmlMakeDate = exam.getHtmlMakeDate();
        // Kept as an Integer, so the correct answer may be null.
        correctAnswer = exam.getAnsNo();
    }

    public String getExamId() {
        return examId;
    }

    public String getExamYear() {
        return examYear;
    }

    public int getNumber() {
        return number;
    }

    public String getHtmlMakeDate() {
        return htmlMakeDate;
    }

    public Integer getCorrectAnswer() {
        return correctAnswer;
    }

    public Integer getChoice() {
        return choice;
    }

    /**
     * Choice and answered are set separately, so a question can hold a choice without being marked
     * answered.
     */
    public void setChoice(Integer choice) {
        this.choice = choice;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }
}
