/*
 * Shows the score summary for a finished exam passed in the "intentData" extra. onCreate counts
 * answered, unanswered and correct questions, works out a rounded percentage and writes them into
 * four text views. The back icon finishes with RESULT_OK, while the return button and back key
 * finish with RESULT_CANCELED, so the caller can tell them apart. The subject-top button opens the
 * top screen for this subject without finishing.
 */
package jp.welrobex.rimobile.activity;

import common.AnimIds;
import common.ExamData;
import common.ExamQuestion;
import common.LayoutIds;
import common.ViewIds;

import base.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import jp.welrobex.rimobile.widget.CustomFontIcon;

public class ResultActivity extends BaseActivity implements View.OnClickListener {
  /**
   * Total number of questions, used as the denominator for the answered and unanswered counts.
   */
  private Integer questionCount;

  private String subjectId;

  /**
   * The correct count is shown over the answered count, not the total: 10 questions, 8 answered
   * and 6 correct give "8/10問", "2/10問" if two have choice 0, "6/8問" and "75％".
   */
  private void showScores(int answered, int unanswered, int correct, int percent)
  {
    ((TextView) findViewById(ViewIds.answeredCount)).setText(String.format("%d/%d問", answered, this.questionCount));
    ((TextView) findViewById(ViewIds.unansweredCount)).setText(String.format("%d/%d問", unanswered, this.questionCount));
    ((TextView) findViewById(ViewIds.correctCount)).setText(String.format("%d/%d問", correct, answered));
    ((TextView) findViewById(ViewIds.correctRate)).setText(String.format("%d％", percent));
  }


  /**
   * Returns 0 when either count is 0, which also avoids dividing by zero. Otherwise it rounds the
   * float ratio: 6 of 8 gives 75, and 2 of 3 gives 66.67, which rounds to 67.
   */
  private int calcPercent(int correct, int answered)  {
    if ((correct == 0) || (answered == 0)) {
      return 0;
    }
    return Math.round((float) correct / answered * 100.0F);
  }

  /**
   * Compares the string forms of choice and correct answer, so values of different types match
   * when their text is the same; unanswered questions never count.
   */
  private int countCorrect(List<ExamQuestion> questions) {
    int count = 0;
    for (ExamQuestion question : questions) {
      if ((question.isAnswered()) && (String.valueOf(question.getChoice()).equals(String.valueOf(question.getCorrectAnswer()))))
      {
        count++;
      }
    }
    return count;
  }


  private int countAnswered(List<ExamQuestion> questions) {
    int count = 0;
    for (ExamQuestion question : questions)  {
      if (question.isAnswered())
      {
        count++;
      }
    }
    return count;
  }

  /**
   * Counts questions whose choice is exactly 0, using equals so that a null choice is skipped
   * instead of throwing.
   */
  private int countUnanswered(List<ExamQuestion> questions) {
    int count = 0;
    for (ExamQuestion question : questions) {
      if ((question.getChoice() != null) && (question.getChoice().equals(0)))
      {
        count++;
      }
    }
    return count;
  }

  /**
   * overridePendingTransition must follow finish() to replace the closing animation, here a slide
   * back to the right.
   */
  private void finishWithOk() {
    setResult(Activity.RESULT_OK);
    finish();
    overridePendingTransition(AnimIds.inFromLeft, AnimIds.outToRight);
  }

  private void finishCancelled() {
    setResult(Activity.RESULT_CANCELED);
    finish();
    overridePendingTransition(AnimIds.inFromLeft, AnimIds.outToRight);
  }

  /**
   * The activity stays open; CLEAR_TOP is left to remove it if it sits above an existing top
   * screen.
   */
  private void openTopForSubject() {
    Intent intent = new Intent(getApplicationContext(), TopActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("displayedsubject", this.subjectId);
    startActivity(intent);
  }

  @Override
  public void onClick(View view)  {
    if (isInputEnabled()) {
      //戻るボタン（OK）
      if (view.getId() == ViewIds.backIcon) {
        finishWithOk();
        return;
      }
      //メニューを経由せずATOPを表示
      if (view.getId() == ViewIds.subjectTopButton) {
        openTopForSubject();
        return;
      }
      //キャンセルで戻る
      if (view.getId() == ViewIds.returnButton) {
        finishCancelled();
        return;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)  {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activityResult);
    ExamData examData = (ExamData)getIntent().getSerializableExtra("intentData");
    List<ExamQuestion> questions = examData.getQuestions();
    this.questionCount = questions.size();
    this.subjectId = examData.getSubjectId();

    int answered = countAnswered(questions);
    int unanswered = countUnanswered(questions);
    int correct = countCorrect(questions);

    int percent = calcPercent(correct, answered);
    showScores(answered, unanswered, correct, percent);

    CustomFontIcon backIcon = (CustomFontIcon)findViewById(ViewIds.backIcon);
    backIcon.setOnClickListener(this);
    backIcon.setText(examData.getLabel());

    //メニュー経由せず科目のATOPを表示
    ((Button)findViewById(ViewIds.subjectTopButton)).setOnClickListener(this);

    ((Button)findViewById(ViewIds.returnButton)).setOnClickListener(this);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event)  {
    // Back finishes with RESULT_CANCELED in the same way as the return button.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finishCancelled();
      return false;
    }
    return super.onKeyUp(keyCode, event);
  }
}
