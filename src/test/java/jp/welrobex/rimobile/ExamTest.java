/*
 * Robolectric tests that drive the exam screen through questions, answers, page flips and dialogs,
 * against the stub API server held in the base class's server field. Most tests build an ExamData
 * by hand and launch ExamActivity with it; one reaches the exam by way of the top screen and the
 * year menu instead. Each screen action is followed by ending the flipper animation and waiting on
 * canInteract before the next step, because the current page and its WebView change with each
 * flip. The result screen is then checked for counts and rates that the answered questions imply.
 */
package jp.welrobex.rimobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import common.AppConstants;
import common.ExamData;
import common.ExamQuestion;
import common.JsBridge;
import common.StringRes;
import common.ViewIds;
import jp.welrobex.rimobile.activity.ExamActivity;
import jp.welrobex.rimobile.activity.ExamMenuActivity;
import jp.welrobex.rimobile.activity.ResultActivity;
import jp.welrobex.rimobile.activity.TopActivity;
import jp.welrobex.rimobile.model.ExamModel;

/**
 * Each helper reads views from exam.getCurrentPageView(), so after every flip the WebView and its
 * client have to be looked up again rather than kept.
 */
public class ExamTest extends AppTestBase {

    /** A page at its initial zoom: Robolectric's WebView has no scale of its own. */
    @Implements(WebView.class)
    public static class UnzoomedWebView extends ShadowWebView {
        @Implementation
        protected float getScale() {
            return 1f;
        }
    }

    /**
     * The answer argument is the expected choice: question 1 of yearExam expects 2 and CHOICE_2
     * shows 正解, while question 2 expects 5 and CHOICE_3 shows 不正解.
     */
    private static ExamQuestion question(String examId, int number, int answer) {
        ExamModel exam = new ExamModel();
        exam.setExamId(examId);
        exam.setExamYear("2024");
        exam.setExamNo(number);
        exam.setAnsNo(answer);
        // This date comes back as the publish date of the answer that the server records, as
        // examFromTheMenuRunsToTheResult checks.
        exam.setHtmlMakeDate("20250401");
        return new ExamQuestion(exam);
    }

    /** The year exam of 2024 of the first subject, as the year menu builds it. */
    private static ExamData yearExam(String firstExamId) {
        // The list is a mutable ArrayList so threeQuestionExam can append a third question;
        // firstExamId picks the stub's reply, for example E9999 makes the server return a message
        // instead of a question.
        List<ExamQuestion> questions = new ArrayList<>(List.of(question(firstExamId, 1, 2), question("E0104", 2, 5)));
        // S01 is the subject id that the top screen receives again as displayedsubject, 01 matches
        // the year button's menu code, and ＜年度別 becomes the result screen's back icon text.
        return new ExamData("S01", "物理学", null, "01", "＜年度別", questions);
    }

    private ExamActivity startExam(ExamData examData, int page) throws InterruptedException {
        AppConstants.userAgent = "test";
        // currentpage is zero-based: passing 1 opens 問2, as failedLoadRestartsOnTheSameQuestion
        // shows.
        Intent intent = new Intent().putExtra("intentData", examData).putExtra("currentpage", page);
        ExamActivity exam = launch(ExamActivity.class, intent);
        settle(exam::canInteract);
        return exam;
    }

    private static WebView webView(ExamActivity exam) {
        return exam.getCurrentPageView().findViewById(ViewIds.WEB_VIEW);
    }

    private static WebViewClient client(ExamActivity exam) {
        return shadowOf(webView(exam)).getWebViewClient();
    }

    private static String text(ExamActivity exam, int id) {
        return ((TextView) exam.getCurrentPageView().findViewById(id)).getText().toString();
    }

    private static void tap(ExamActivity exam, int id) {
        exam.getCurrentPageView().findViewById(id).performClick();
    }

    /** Answers the shown question and waits for the server's answer. */
    private static void answer(ExamActivity exam, int choiceId) throws InterruptedException {
        // Robolectric's WebView never finishes a load by itself, so the page-finished callback is
        // fired by hand before the choice and submit taps.
        client(exam).onPageFinished(webView(exam), "");
        tap(exam, choiceId);
        tap(exam, ViewIds.SUBMIT_BUTTON);
        settle(exam::canInteract);
    }

    private static void next(ExamActivity exam, int buttonId) throws InterruptedException {
        tap(exam, buttonId);
        // Ending the flipper animation is what lets canInteract turn true again; without it the
        // settle that follows would wait on a flip that never completes.
        endFlip(exam.findViewById(ViewIds.FLIPPER));
        settle(exam::canInteract);
    }

    @Test
    public void examFromTheMenuRunsToTheResult() throws Exception {
        // The top screen, the year menu and the exam are each launched from the intent the
        // previous screen started, so the real extras travel along the whole path.
        TopActivity top = launch(TopActivity.class, new Intent());
        settle(top::isInputEnabled);
        top.findViewById(ViewIds.yearButton).performClick();
        ExamMenuActivity menu = launch(ExamMenuActivity.class, nextStarted());
        ((ListView) menu.getCurrentPage().getChildAt(0)).performItemClick(null, 0, 0);
        settle(menu::isInputEnabled);
        ExamActivity exam = launch(ExamActivity.class, nextStarted());
        settle(exam::canInteract);

        // The question HTML is loaded as data under the exam HTML API base URL, and its text comes
        // from the stub server.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView(exam)).getLastLoadDataWithBaseURL();
        assertEquals(exam.getString(StringRes.EXAM_HTML_API), page.baseUrl);
        assertTrue(page.data.contains("半減期が6時間"));
        assertEquals("text/html", page.mimeType);
        assertEquals("物理学　問1", text(exam, ViewIds.TITLE));
        assertEquals("(2024年度) 問1", text(exam, ViewIds.QUESTION_INFO));
        // The WebView only becomes visible once the page is reported as finished.
        client(exam).onPageFinished(webView(exam), page.baseUrl);
        assertEquals(View.VISIBLE, webView(exam).getVisibility());

        // Choosing 2 on a question that expects 2 turns the submit button into 正解 and calls the
        // page's answer function with true.
        answer(exam, ViewIds.CHOICE_2);
        assertEquals("正解", text(exam, ViewIds.SUBMIT_BUTTON));
        assertEquals("javascript:window.externalInterface.answer(true);", shadowOf(webView(exam)).getLastLoadedUrl());
        // The server's record holds the chosen number, the question's publish date and the
        // device's user code.
        assertEquals(Integer.valueOf(2), server.answers.get(0).getAnsNo());
        assertEquals("20250401", server.answers.get(0).getPublishDate());
        assertEquals(common.UserCodeProvider.getUserCode(exam), server.answers.get(0).getUserCode());

        next(exam, ViewIds.NEXT_BUTTON);
        assertEquals("物理学　問2", text(exam, ViewIds.TITLE));
        answer(exam, ViewIds.CHOICE_3);
        assertEquals("不正解", text(exam, ViewIds.SUBMIT_BUTTON));

        // On the last question the finish button asks for confirmation before the result screen
        // opens.
        tap(exam, ViewIds.FINISH_BUTTON);
        assertEquals(exam.getString(StringRes.NEXT_CONFIRM_MESSAGE), latestDialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        Intent resultIntent = nextStarted();
        ResultActivity result = launch(ResultActivity.class, resultIntent);
        // Answered and unanswered counts are taken over all questions, while the correct count and
        // rate are taken over answered ones: 1 correct of 2 answered gives 1/2問 and 50％.
        assertEquals("2/2問", ((TextView) result.findViewById(ViewIds.answeredCount)).getText().toString());
        assertEquals("0/2問", ((TextView) result.findViewById(ViewIds.unansweredCount)).getText().toString());
        assertEquals("1/2問", ((TextView) result.findViewById(ViewIds.correctCount)).getText().toString());
        assertEquals("50％", ((TextView) result.findViewById(ViewIds.correctRate)).getText().toString());
        assertEquals("＜年度別", ((TextView) result.findViewById(ViewIds.backIcon)).getText().toString());
    }

    private static ExamData threeQuestionExam() {
        // The first two questions come from yearExam; the third, expecting 3, is added to the same
        // list.
        ExamData examData = yearExam("E0103");
        examData.getQuestions().add(question("E0101", 3, 3));
        return examData;
    }

    @Test
    public void nextIconAsksToFinishWithTheAnswersSoFar() throws Exception {
        ExamActivity exam = startExam(threeQuestionExam(), 0);
        answer(exam, ViewIds.CHOICE_2);
        tap(exam, ViewIds.NEXT_ICON);
        assertEquals("演習を終了して結果を表示しますか？", latestDialogMessage());
        press(AlertDialog.BUTTON_NEGATIVE);
        // A negative answer starts nothing and leaves the exam on its current question.
        assertNull(nextStarted());
        assertEquals("物理学　問1", text(exam, ViewIds.TITLE));
        tap(exam, ViewIds.NEXT_ICON);
        press(AlertDialog.BUTTON_POSITIVE);
        Intent resultIntent = nextStarted();
        ResultActivity result = launch(ResultActivity.class, resultIntent);
        // Only one of three questions was answered, so answered reads 1/3問 while the correct
        // count's denominator is just that 1 answered question.
        assertEquals("1/3問", ((TextView) result.findViewById(ViewIds.answeredCount)).getText().toString());
        assertEquals("1/1問", ((TextView) result.findViewById(ViewIds.correctCount)).getText().toString());
    }

    @Test
    public void finishButtonShowsOnTheLastQuestionAlone() throws Exception {
        ExamActivity exam = startExam(threeQuestionExam(), 0);
        next(exam, ViewIds.NEXT_BUTTON);
        next(exam, ViewIds.NEXT_BUTTON);
        assertEquals("物理学　問3", text(exam, ViewIds.TITLE));
        // The test walks back to question 1 so that the loop below checks each page in order.
        next(exam, ViewIds.PREV_BUTTON);
        next(exam, ViewIds.PREV_BUTTON);
        for (int page = 1; page <= 3; page++) {
            assertEquals("物理学　問" + page, text(exam, ViewIds.TITLE));
            View current = exam.getCurrentPageView();
            // The next button shows on every page but the last, and the finish button shows only
            // on the last.
            assertEquals(page < 3, current.findViewById(ViewIds.NEXT_BUTTON).getVisibility() == View.VISIBLE);
            assertEquals(page == 3, current.findViewById(ViewIds.FINISH_BUTTON).getVisibility() == View.VISIBLE);
            if (page < 3) {
                next(exam, ViewIds.NEXT_BUTTON);
            }
        }
    }

    @Test
    public void pageResourcesComeFromAssetsAndTheObjectApi() throws Exception {
        ExamActivity exam = startExam(yearExam("E0103"), 0);
        WebViewClient client = client(exam);
        // Stylesheet requests under the CSS prefix are answered locally with the text/css type.
        WebResourceResponse css = client.shouldInterceptRequest(webView(exam), exam.getString(StringRes.CSS_PREFIX) + "exam.css");
        assertEquals("text/css", css.getMimeType());
        // A query string after the script name still resolves to a response with data.
        assertNotNull(client.shouldInterceptRequest(webView(exam), exam.getString(StringRes.JS_PREFIX) + "exam.js?v=1").getData());
        WebResourceResponse image = client.shouldInterceptRequest(webView(exam), exam.getString(StringRes.OBJECT_PREFIX) + "/decay.png");
        assertEquals("image/png", image.getMimeType());
        // Object requests are fetched from the API and the whole 293-byte body is handed to the
        // WebView.
        assertEquals(293, image.getData().readAllBytes().length);
        // The page reaches the activity through a JavaScript interface registered under the name
        // NativeInterface.
        assertNotNull(shadowOf(webView(exam)).getJavascriptInterface("NativeInterface"));
    }

    @Test
    public void choicesToggleAndAnUnsubmittedChoiceAsksFirst() throws Exception {
        ExamActivity exam = startExam(yearExam("E0103"), 0);
        Button choice = exam.getCurrentPageView().findViewById(ViewIds.CHOICE_1);
        // A first tap selects the choice and turns its text white; a second tap clears it again.
        choice.performClick();
        assertEquals(Color.WHITE, choice.getCurrentTextColor());
        choice.performClick();
        assertTrue(choice.getCurrentTextColor() != Color.WHITE);
        // With no choice left selected, the next button moves straight on: the title reads 問2
        // right after the tap, before any flip is ended.
        tap(exam, ViewIds.NEXT_BUTTON);
        assertEquals("物理学　問2", text(exam, ViewIds.TITLE));

        exam = startExam(yearExam("E0103"), 0);
        // A choice that is selected but not submitted makes the next button ask first, and a
        // positive answer still moves on.
        tap(exam, ViewIds.CHOICE_4);
        tap(exam, ViewIds.NEXT_BUTTON);
        assertEquals(exam.getString(StringRes.UNANSWERED_MESSAGE), latestDialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("物理学　問2", text(exam, ViewIds.TITLE));
    }

    @Test
    @Config(shadows = UnzoomedWebView.class)
    public void swipesAndBackMoveBetweenQuestions() throws Exception {
        ExamActivity exam = startExam(yearExam("E0103"), 0);
        ((JsBridge) shadowOf(webView(exam)).getJavascriptInterface("NativeInterface")).swipeLeft(500f);
        // The bridge's work is run by idling the main looper before the flip is ended.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        endFlip(exam.findViewById(ViewIds.FLIPPER));
        settle(exam::canInteract);
        assertEquals("物理学　問2", text(exam, ViewIds.TITLE));
        client(exam).shouldOverrideUrlLoading(webView(exam), "app://swipeRight/500");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        endFlip(exam.findViewById(ViewIds.FLIPPER));
        settle(exam::canInteract);
        assertEquals("物理学　問1", text(exam, ViewIds.TITLE));

        // The back key asks whether to end the year exam, and a positive answer finishes the
        // activity.
        exam.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("年度別演習を終了しますか？", latestDialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(exam.isFinishing());
    }

    @Test
    public void serverMessageOpensTheTopScreenOnTheSubject() throws Exception {
        // The stub server answers this exam id with a message, which is shown as a dialog as soon
        // as the exam starts.
        ExamActivity exam = startExam(yearExam("E9999"), 0);
        assertEquals("該当する問題がありません。", latestDialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        Intent top = nextStarted();
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        // Confirming opens the top screen on the exam's own subject.
        assertEquals("S01", top.getStringExtra("displayedsubject"));
    }

    @Test
    public void maintenanceWhileLoadingOpensTheMaintenancePath() throws Exception {
        ExamActivity exam = startExam(yearExam("E0103"), 0);
        // Maintenance is switched on only after the exam has loaded, so it is seen during the
        // page's resource requests.
        server.maintenance = true;
        // Under maintenance the object request gets no response.
        assertNull(client(exam).shouldInterceptRequest(webView(exam), exam.getString(StringRes.OBJECT_PREFIX) + "/decay.png"));
        // The maintenance path starts when the page finishes loading, not at the failed request
        // itself.
        client(exam).onPageFinished(webView(exam), "");
        assertTrue(nextStarted().getBooleanExtra("maintenance", false));
    }

    @Test
    public void failedLoadRestartsOnTheSameQuestion() throws Exception {
        ExamActivity exam = startExam(yearExam("E0103"), 1);
        assertEquals("物理学　問2", text(exam, ViewIds.TITLE));
        // The error is only recorded here; the resume dialog appears once the page reports it has
        // finished.
        client(exam).onReceivedError(webView(exam), WebViewClient.ERROR_CONNECT, "refused", "");
        client(exam).onPageFinished(webView(exam), "");
        assertEquals(exam.getString(StringRes.RESUME_MESSAGE), latestDialogMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        Intent restart = nextStarted();
        assertEquals(ExamActivity.class.getName(), restart.getComponent().getClassName());
        // The restart keeps the zero-based page the exam was on.
        assertEquals(1, restart.getIntExtra("currentpage", 0));
    }

    @Test
    public void resultButtonsEndOrReturn() {
        ExamData examData = yearExam("E0103");
        // Question 1 is marked answered with choice 0 while it expects 2, so it counts as answered
        // but wrong.
        examData.getQuestions().get(0).setAnswered(true);
        examData.getQuestions().get(0).setChoice(0);
        Intent intent = new Intent().putExtra("intentData", examData);
        ResultActivity result = launch(ResultActivity.class, intent);
        assertEquals("1/2問", ((TextView) result.findViewById(ViewIds.unansweredCount)).getText().toString());
        // One answered, none correct gives 0％.
        assertEquals("0％", ((TextView) result.findViewById(ViewIds.correctRate)).getText().toString());
        result.findViewById(ViewIds.subjectTopButton).performClick();
        assertEquals("S01", nextStarted().getStringExtra("displayedsubject"));
        // The back icon ends the result screen with RESULT_OK and the return button with
        // RESULT_CANCELED, so a new instance is launched to check the second case.
        result.findViewById(ViewIds.backIcon).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());
        result = launch(ResultActivity.class, intent);
        result.findViewById(ViewIds.returnButton).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(result).getResultCode());
        assertTrue(result.isFinishing());
    }
}
