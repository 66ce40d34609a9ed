package jp.welrobex.rimobile.activity;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import common.AnimIds;
import common.AppConstants;
import common.ColorIds;
import common.DrawableRes;
import common.ExamData;
import common.ExamQuestion;
import common.JsBridge;
import common.LayoutIds;
import common.StringRes;
import common.StyleRes;
import common.UserCodeProvider;
import common.ViewIds;

import base.BaseActivity;

import api.ApiRequestTask;

import app.api.callback.ExamHtmlCallback;
import app.api.callback.ExamAnswerCallback;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jp.welrobex.rimobile.model.ErrorModel;
import jp.welrobex.rimobile.model.ExamAnswerRequestModel;
import jp.welrobex.rimobile.model.ExamHtmlRequestModel;
import jp.welrobex.rimobile.model.ExamObjectRequestModel;
import jp.welrobex.rimobile.widget.CustomFontIcon;

/**
 * Activity to display q&a, and view HTML data obtained from API.
 */
public class ExamActivity extends BaseActivity implements View.OnClickListener, GestureDetector.OnGestureListener {

	// choice buttons
	private static int[] choiceButtonIds = {
			ViewIds.CHOICE_1,
			ViewIds.CHOICE_2,
			ViewIds.CHOICE_3,
			ViewIds.CHOICE_4,
			ViewIds.CHOICE_5,
	};
	/**
	 * Holds every question of the exam and is shared across pages; onAnswerSaved writes the
	 * answered flag and choice back into its questions, and openResultScreen passes it on.
	 */
	private ExamData examData;//examination questions passed by intent
	/**
	 * Zero-based index into examData.getQuestions(), taken from the "currentpage" extra; only
	 * advanceQuestion and goToPreviousPage change it after startup.
	 */
	private Integer currentPage;//current question position (start with 0)
	private ExamQuestion currentQuestion;// extracted data from ExamData corresponding to current question
	private String subjectId;//extracted from ExamData
	private String subjectName;//extracted from ExamData
	private String examId;//extracted from ExamQuestion
	private String examYear;//extracted from ExamQuestion
	private String htmlMakeDate;//extracted from ExamQuestion
	private Integer correctAnswer;//extracted from ExamQuestion
	/**
	 * Null means nothing is picked; submitAnswer replaces null with 0 before sending, so an
	 * answered question always has a non-null value here.
	 */
	private Integer selectedChoice;//current choice answer entered by user (null if not chosen)
	/**
	 * setupWebView sets this to currentPage + 1; onClick and onKeyUp ignore input whenever the two
	 * disagree, that is, whenever the page fields were not rebuilt for the current position.
	 */
	private Integer questionNumber;
	private Integer questionCount;
	/**
	 * 200 means no failure has been seen for the current load; loadExamHtml resets it,
	 * fetchResource stores a non-200 HTTP code or 0 on an IO error, onReceivedError stores 0, and
	 * onPageFinished reads it.
	 */
	private int responseCode = 200;
	/**
	 * Filled only when a media fetch answers 400; onPageFinished parses it into an ErrorModel.
	 */
	private String errorBody = null;
	private GestureDetector gestureDetector;
	private boolean isAnimating = false;
	/**
	 * Scale of the freshly created WebView, used to normalise the swipe threshold to the current
	 * zoom.
	 */
	private float initialScale = 1.0f;
	/**
	 * Attached only to the in-animation, so the lock is cleared when the incoming page has
	 * finished sliding in.
	 */
	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationEnd(Animation animation) {
			isAnimating = false;
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
			// advanceQuestion and goToPreviousPage already set the flag before starting, so input
			// is blocked even before the animation actually begins.
			isAnimating = true;
		}
	};

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.ACTIVITY_EXAM);

		// get data from intent
		Intent intent = getIntent();
		// Defaults to the first question; the resume dialog restarts with this same extra so the
		// user returns to the page that failed.
		currentPage = intent.getIntExtra("currentpage", 0);

		// Every later step reads examData, so the intent must carry it.
		examData = (ExamData) intent.getSerializableExtra("intentData");

		// Must run after examData and currentPage are set, because it reads the current question
		// from them.
		setupWebView();

		// handle flick event
		gestureDetector = new GestureDetector(this, this);
	}

	// pass touches inside the side areas to the gesture detector
	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		// Only touches inside the left or right touch area of the current page reach the gesture
		// detector; the event is still dispatched normally through super, so the views receive it
		// as well.
		if (canInteract()) {
			View currentView = getCurrentPageView();
			View leftTouchArea = currentView.findViewById(ViewIds.TOUCH_LEFT);
			View rightTouchArea = currentView.findViewById(ViewIds.TOUCH_RIGHT);
			if (isTouchInside(e, leftTouchArea) || isTouchInside(e, rightTouchArea)) {
				gestureDetector.onTouchEvent(e);
			}
		}
		return super.dispatchTouchEvent(e);
	}

	// swipe left event
	public void onSwipeLeft(final float velocityX) {
		// Work is posted to the UI thread because navigation changes views and WebViews.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only positive velocities can pass the threshold.
				if (isSwipeBeyondThreshold(velocityX)) {
					showErrorDialogOrAdvance();
				}
			}
		});
	}

	// swipe right event
	public void onSwipeRight(final float velocityX) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isSwipeBeyondThreshold(velocityX)) {
					goToPreviousPageOrClose();
				}
			}
		});
	}

	@Override
	public boolean canInteract() {
		// Adds the animation lock on top of the base class's own readiness check.
		if (isAnimating) {
			return false;
		}
		return super.canInteract();
	}

	// handle link to app:// inside HTML
	private boolean handleAppUrl(String url) {
		if (url.startsWith("swipeLeft/")) {
			this.onSwipeLeft(Float.valueOf(url.substring(10)));
		} else if (url.startsWith("swipeRight/")) {
			this.onSwipeRight(Float.valueOf(url.substring(11)));
		}
		return true;
	}

	// check if swipe is beyond threshold for validation
	private boolean isSwipeBeyondThreshold(float velocityX) {
		WebView webView = (WebView) getCurrentPageView().findViewById(ViewIds.WEB_VIEW);
		// The threshold shrinks as the page is zoomed in: at the initial scale it is 100, and at
		// twice the initial scale it is 100 / 2 = 50, so a velocity of 60 passes only when zoomed
		// in.
		return velocityX > 100 / ((webView.getScale() / initialScale));
	}

	// check if touch graphics are inside view
	private boolean isTouchInside(MotionEvent e, View vw) {
		float currentXPosition = e.getX();
		float currentYPosition = e.getY();

		Rect outRect = new Rect();
		// The view's global visible rectangle is compared with the event's coordinates, with all
		// edges inclusive.
		vw.getGlobalVisibleRect(outRect);

		return (outRect.left <= currentXPosition)
				&& (outRect.right >= currentXPosition)
				&& (outRect.top <= currentYPosition)
				&& (outRect.bottom >= currentYPosition);
	}

	private boolean onHorizontalFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The gesture detector can pass a null start event, so both events are checked first.
		if (e1 != null && e2 != null) {
			float absX = Math.abs(e1.getX() - e2.getX()); //得到水平差值
			float absY = Math.abs(e1.getY() - e2.getY()); //得到垂直差值

			// The motion must be more horizontal than vertical and faster than 1000 px/s; for
			// example, dx 300, dy 40 and vx -1500 advances, while a positive vx goes back.
			if (absX > absY && Math.abs(velocityX) > 1000) {
				if (velocityX > 0) {
					goToPreviousPageOrClose();
				} else {
					showErrorDialogOrAdvance();
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
	                       float velocityY) {
		// Only flings act; the other gesture callbacks below do nothing and report the event as
		// unhandled.
		return onHorizontalFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
	                        float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// call parent
		super.onActivityResult(requestCode, resultCode, data);

		// handle results
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				finish();
			}
		}
	}

	/**
	 * Handle button events
	 */
	@Override
	public void onClick(View view) {
		// check for ready input
		if (!canInteract()) {
			return;
		}

		// check for valid operations
		if (!this.questionNumber.equals(this.currentPage + 1)) {
			return;
		}

		// Each button id maps to one action; PREV and NEXT reuse the same navigation used by
		// flings and swipes.
		if (view.getId() == ViewIds.PREV_BUTTON) {
			goToPreviousPageOrClose();
		} else if (view.getId() == ViewIds.NEXT_BUTTON || view.getId() == ViewIds.FINISH_BUTTON) { //次へ　終了
			// check for unanswered question and navigate accordingly
			showErrorDialogOrAdvance();
		} else if (view.getId() == ViewIds.SUBMIT_BUTTON) { //答え合わせ
			submitAnswer();
		} else if (view.getId() == ViewIds.CHOICE_1
				|| view.getId() == ViewIds.CHOICE_2
				|| view.getId() == ViewIds.CHOICE_3
				|| view.getId() == ViewIds.CHOICE_4
				|| view.getId() == ViewIds.CHOICE_5) {
			// The tag holds the choice number as text, which highlightChoice compares against the
			// other buttons' tags.
			highlightChoice((String) view.getTag());
		} else if (view.getId() == ViewIds.PREV_ICON) {
			// The previous icon only has a listener beyond the first page, and it asks to close
			// the exam rather than going back.
			if (this.currentPage > 0) {
				showCloseDialog();
			}
		} else if (view.getId() == ViewIds.NEXT_ICON) {
			// The next icon jumps to the result confirmation instead of the next question.
			if (this.currentPage + 1 < this.questionCount) {
				showNextConfirmDialog();
			}
		} else if (view.getId() == ViewIds.CLOSE_BUTTON) {//トップに戻る
			showCloseDialog();
		}

	}

	/**
	 * Handle back button
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// For the back key super is never called, so the default back handling is replaced by
		// going back one page or asking to close.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// check for valid operations
				if (!canInteract()) {
					return false;
				}
				if (!this.questionNumber.equals(this.currentPage + 1)) {
					return false;
				}
				goToPreviousPageOrClose();
				return false;
			default:
				// call parent
				return super.onKeyUp(keyCode, event);
		}
	}

	/**
	 * Has no effect once the question is answered. Tapping the already selected choice clears the
	 * selection; tapping another marks it selected and resets all the others.
	 */
	private void highlightChoice(String choiceTag) {
		if(!this.currentQuestion.isAnswered()) {

			boolean isToggle = false;

			View currentView = getCurrentPageView();
			// Inactive text keeps the colour resource's RGB with alpha 160 of 255.
			int inactiveAlpha = 160;
			int color = getResources().getColor(ColorIds.INACTIVE_TEXT);
			int inactiveTextColor = Color.argb(inactiveAlpha, Color.red(color), Color.green(color), Color.blue(color));

			// 切换答案
			if (selectedChoice != null && selectedChoice.equals(Integer.valueOf(choiceTag))) {
				isToggle = true;
			}
			for (int id : choiceButtonIds) {
				Button choiceBtn = (Button) currentView.findViewById(id);
				// Example: with 2 selected, tapping 2 sets isToggle, so all five buttons turn
				// normal and selectedChoice becomes null; tapping 3 instead turns button 3 white
				// and selected.
				if (choiceBtn.getTag().equals(choiceTag) && !isToggle) {
					// change colors
					choiceBtn.setTextColor(Color.WHITE);
					// keep chosen answer
					this.selectedChoice = Integer.valueOf(choiceBtn.getTag().toString());
					// change button drawable (different for alternative buttons)
					if (id == ViewIds.CHOICE_2 || id == ViewIds.CHOICE_4) {
						// Choices 2 and 4 use alternate drawables, both when selected and when
						// normal.
						choiceBtn.setBackgroundResource(DrawableRes.CHOICE_SELECTED_ALT);
					} else {
						choiceBtn.setBackgroundResource(DrawableRes.CHOICE_SELECTED);
					}
				} else {
					// change colors
					choiceBtn.setTextColor(inactiveTextColor);
					if (isToggle) {
						//reset selected choice
						selectedChoice = null;
					}
					// change button drawable (different for alternative buttons)
					if (id == ViewIds.CHOICE_2 || id == ViewIds.CHOICE_4) {
						choiceBtn.setBackgroundResource(DrawableRes.CHOICE_NORMAL_ALT);
					} else {
						choiceBtn.setBackgroundResource(DrawableRes.CHOICE_NORMAL);
					}
				}
			}
		}
	}

	/**
	 * Display unanswered question dialog
	 */
	private void showUnansweredDialog() {
		// Shown when a choice is picked but not submitted: OK discards the pick and advances,
		// Cancel stays, and back cancels the dialog.
		AlertDialog errorDialog = null;
		errorDialog = new AlertDialog.Builder(this, StyleRes.ALERT_DIALOG_STYLE)
				.setCancelable(false)
				.setMessage(getString(StringRes.UNANSWERED_MESSAGE))
				.setNegativeButton(StringRes.CANCEL, null)
				.setPositiveButton(StringRes.OK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Clearing the choice before highlightChoice(null) is needed so that it
						// does not try to parse the null tag.
						selectedChoice = null;
						highlightChoice(null);
						advanceQuestion();
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (event.getAction() == KeyEvent.ACTION_UP) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								dialog.cancel();
								return true;
							}
						}
						return false;
					}
				})
				.create();

		showDialog(errorDialog);
	}

	/**
	 * Confirms leaving for the result screen; used from the last page and from the next icon.
	 */
	private void showNextConfirmDialog() {
		AlertDialog nextDialog = null;
		nextDialog = new AlertDialog.Builder(this, StyleRes.ALERT_DIALOG_STYLE)
				.setCancelable(false)
				.setMessage(getString(StringRes.NEXT_CONFIRM_MESSAGE))
				.setNegativeButton(StringRes.CANCEL, null)
				.setPositiveButton(StringRes.OK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						openResultScreen();
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (event.getAction() == KeyEvent.ACTION_UP) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								dialog.cancel();
								return true;
							}
						}
						return false;
					}
				})
				.create();

		showDialog(nextDialog);
	}

	private void showCloseDialog() {
		AlertDialog closeDialog = null;
		String examTypeName = "";
		// Each of the four known quest type codes picks a label that is inserted into
		// CLOSE_MESSAGE; an unknown code leaves the label empty.
		String questType = examData.getQuestType();

		if ("01".equals(questType)) {
			examTypeName = "年度別";
		} else if ("02".equals(questType)) {
			examTypeName = "分野別";
		} else if ("03".equals(questType)) {
			examTypeName = "ランダム";
		} else if ("04".equals(questType)) {
			examTypeName = "問題指定";
		}
		closeDialog = new AlertDialog.Builder(this, StyleRes.ALERT_DIALOG_STYLE)
				.setCancelable(false)
				.setMessage(String.format(getString(StringRes.CLOSE_MESSAGE), examTypeName))
				.setNegativeButton(StringRes.CANCEL, null)
				.setPositiveButton(StringRes.OK, new DialogInterface.OnClickListener() {
					// OK finishes the activity through closeExam.
					public void onClick(DialogInterface dialog, int which) {
						closeExam();
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (event.getAction() == KeyEvent.ACTION_UP) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								dialog.cancel();
								return true;
							}
						}
						return false;
					}
				})
				.create();

		showDialog(closeDialog);
	}

	/**
	 * Update data (such as text, etc.) in current view
	 */
	private void refreshPageControls() {
		// get current view
		View currentView = getCurrentPageView();

		// update title
		TextView titleView = (TextView) currentView.findViewById(ViewIds.TITLE);
		// The title uses the subject and the 1-based position in this exam, while the info line
		// uses the year and the question's own number. These can differ: the third page may show
		// question 15 of some year.
		titleView.setText(String.format("%s　問%d", subjectName, questionNumber));

		// update question info
		TextView questionInfoView = (TextView) currentView.findViewById(ViewIds.QUESTION_INFO);
		questionInfoView.setText(String.format("(%s年度) 問%d", examYear, currentQuestion.getNumber()));

		// update buttons
		CustomFontIcon nextIcon = (CustomFontIcon) currentView.findViewById(ViewIds.NEXT_ICON);
		Button nextBtn = null;

		// On the last page the next icon is hidden and unclickable, and FINISH replaces NEXT; both
		// buttons lead to showErrorDialogOrAdvance, which shows the confirmation dialog there.
		if (this.currentPage + 1 >= questionCount) {
			// last question
			nextIcon.setVisibility(View.INVISIBLE);
			nextIcon.setOnClickListener(null);
			nextBtn = (Button) currentView.findViewById(ViewIds.FINISH_BUTTON);
			nextBtn.setVisibility(View.VISIBLE);
			currentView.findViewById(ViewIds.NEXT_BUTTON).setVisibility(View.GONE);
		} else {
			nextIcon.setVisibility(View.VISIBLE);
			nextIcon.setOnClickListener(this);
			nextBtn = (Button) currentView.findViewById(ViewIds.NEXT_BUTTON);
			currentView.findViewById(ViewIds.NEXT_BUTTON).setVisibility(View.VISIBLE);
			currentView.findViewById(ViewIds.FINISH_BUTTON).setVisibility(View.GONE);
		}
		nextBtn.setOnClickListener(this);

		// update prev/first question buttons
		CustomFontIcon prevIcon = (CustomFontIcon) currentView.findViewById(ViewIds.PREV_ICON);
		Button prevCloseBtn = (Button) currentView.findViewById(ViewIds.PREV_BUTTON);
		// close button in the top center
		Button closeBtn = (Button) currentView.findViewById(ViewIds.CLOSE_BUTTON);

		// Beyond the first page the previous icon is active with the exam label and PREV is shown;
		// on the first page the top close button carries the label instead.
		if (this.currentPage > 0) {
			prevIcon.setOnClickListener(this);
			prevIcon.setBackgroundResource(DrawableRes.ICON_BG);
			prevIcon.setText(examData.getLabel());
			// close button in the top center
			closeBtn.setVisibility(View.GONE);
			closeBtn.setOnClickListener(null);

			prevCloseBtn.setVisibility(View.VISIBLE);
			prevCloseBtn.setOnClickListener(this);
		} else {
			prevIcon.setOnClickListener(null);
			prevIcon.setBackground(null);
			prevIcon.setText("");
			prevCloseBtn.setVisibility(View.GONE);
			prevCloseBtn.setOnClickListener(null);

			// close button in the top center
			closeBtn.setText(examData.getLabel());
			closeBtn.setVisibility(View.VISIBLE);
			closeBtn.setOnClickListener(this);
		}

		// update submit button
		if (!this.currentQuestion.isAnswered()) {
			int inactiveAlpha = 160;
			int color = getResources().getColor(ColorIds.INACTIVE_TEXT);
			int inactiveTextColor = Color.argb(inactiveAlpha, Color.red(color), Color.green(color), Color.blue(color));
			// get submit button
			Button submitBtn = (Button) currentView.findViewById(ViewIds.SUBMIT_BUTTON);
			submitBtn.setTextColor(inactiveTextColor);
			submitBtn.setText(StringRes.ANSWER_LABEL);
			submitBtn.setBackgroundResource(DrawableRes.SUBMIT_BG);
			submitBtn.setOnClickListener(this);

			// enable choices
			for (int id : choiceButtonIds) {
				Button choiceBtn = (Button) currentView.findViewById(id);
				choiceBtn.setOnClickListener(this);
				choiceBtn.setTextColor(inactiveTextColor);
				// change button drawable (different for alternative buttons)
				if (id == ViewIds.CHOICE_2 || id == ViewIds.CHOICE_4) {
					choiceBtn.setBackgroundResource(DrawableRes.CHOICE_NORMAL_ALT);
				} else {
					choiceBtn.setBackgroundResource(DrawableRes.CHOICE_NORMAL);
				}
			}
		} else {
			refreshChoiceButtons();
		}
	}

	/**
	 * Set up web view client listeners
	 */
	private WebViewClient createWebViewClient() {
		// A new client is made for each WebView, and it reads the activity fields when each
		// callback runs.
		return new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// display loading view
				showLoading();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// hide load view
				hideLoading();

				// The outcome is decided by the responseCode accumulated during this load.
				if (responseCode == 200) {
					view.setVisibility(View.VISIBLE);
					// Reloading an answered question tells the page false, while onAnswerSaved
					// sends true right after a submission.
					if (currentQuestion.isAnswered()) {
						sendAnswerState(false);
					}
				} else if (responseCode == 400) {
					String message = "";
					try {
						// If parsing fails the message stays empty, and the dialog is still shown.
						ErrorModel errorModel = LoganSquare.parse(errorBody, ErrorModel.class);
						message = errorModel.getMessage();
					} catch (IOException e) {
					}
					// show error dialog
					showErrorMessage(message);
				} else if (responseCode == 503) {
					openMaintenanceScreen();
				} else if (responseCode == 0) {
					showResumeDialog();
				} else {
					showResumeDialog();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Marks the load as a network failure so that onPageFinished shows the resume
				// dialog.
				responseCode = 0;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("app://")) {
					return handleAppUrl(url.substring(6));
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
			}

			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				// skip interception after a failed request
				if (responseCode != 200) {
					return null;
				}
				// default handling for the exam HTML
				if (url.startsWith(getString(StringRes.EXAM_HTML_API))) {
					return super.shouldInterceptRequest(view, url);
				}
				// return CSS file from resource folder
				else if (url.startsWith(getString(StringRes.CSS_PREFIX))) {
					// Keeps only the last path segment, so ".../css/exam.css" reads
					// assets/css/exam.css; a missing asset returns null.
					String filename = url.replaceFirst("^.+/([^/]+)$", "$1");
					try {
						return new WebResourceResponse("text/css", "UTF-8", getAssets().open("css/" + filename));
					} catch (IOException e) {
						return null;
					}
				}
				// return JS file from resource folder
				else if (url.startsWith(getString(StringRes.JS_PREFIX))) {
					// Also drops any query string, so ".../js/app.js?v=3" reads assets/js/app.js.
					String filename = url.replaceFirst("^.+/([^/\\?]+)(\\?.+)?$", "$1");
					try {
						return new WebResourceResponse("application/javascript", "UTF-8", getAssets().open("js/" + filename));
					} catch (IOException e) {
						return null;
					}
				}
				// get media file
				else if (url.startsWith(getString(StringRes.OBJECT_PREFIX))) {
					// Media requests are posted to OBJECT_PREFIX itself, carrying only the file
					// name from the url and the user code.
					ExamObjectRequestModel examObjectRequestModel = new ExamObjectRequestModel();
					String apiUrl = getString(StringRes.OBJECT_PREFIX);
					// read file name
					String filename = url.replaceFirst("^.+/([^/]+)$", "$1");
					examObjectRequestModel.setFileNm(filename);
					examObjectRequestModel.setUserCode(UserCodeProvider.getUserCode(getApplicationContext()));
					return fetchResource(apiUrl, examObjectRequestModel);
				}
				// Other URLs are not intercepted.
				return null;
			}

		};
	}

	/**
	 * Show answered state of choices and submit button
	 */
	private void refreshChoiceButtons() {
		View currentView = getCurrentPageView();
		// Precondition: selectedChoice is non-null, because the comparisons below call equals on
		// it; submitAnswer guarantees this.
		String selectedChoiceStr = String.valueOf(this.selectedChoice);
		int inactiveAlpha = 160;
		int color = getResources().getColor(ColorIds.INACTIVE_TEXT);
		int inactiveTextColor = Color.argb(inactiveAlpha, Color.red(color), Color.green(color), Color.blue(color));

		for (int id : choiceButtonIds) {
			Button choiceBtn = (Button) currentView.findViewById(id);

			// disable buttons
			choiceBtn.setOnClickListener(null);

			// change colors
			int backgroundId = 0;
			int textColor = 0;
			// Only the chosen button stays white with a selected drawable; every button loses its
			// listener.
			if (choiceBtn.getTag().equals(selectedChoiceStr)) {
				textColor = Color.WHITE;
				// change button drawable (different for alternative buttons)
				if (id == ViewIds.CHOICE_2 || id == ViewIds.CHOICE_4) {
					backgroundId = DrawableRes.CHOICE_SELECTED_ALT;
				} else {
					backgroundId = DrawableRes.CHOICE_SELECTED;
				}
			} else {
				textColor = inactiveTextColor;
				// change button drawable (different for alternative buttons)
				if (id == ViewIds.CHOICE_2 || id == ViewIds.CHOICE_4) {
					backgroundId = DrawableRes.CHOICE_DISABLED_ALT;
				} else {
					backgroundId = DrawableRes.CHOICE_DISABLED;
				}
			}
			choiceBtn.setTextColor(textColor);
			choiceBtn.setBackgroundResource(backgroundId);
		}

		// submit button
		Button submitBtn = (Button) currentView.findViewById(ViewIds.SUBMIT_BUTTON);

		// Example: with correct answer 3, a choice of 3 shows the correct label, 0 (submitted
		// without a choice) shows the none label, and 2 shows the selected label.
		if (selectedChoice.equals(correctAnswer)) {
			submitBtn.setText(StringRes.ANSWER_LABEL_CORRECT);
			submitBtn.setTextColor(Color.argb(170, 213, 0, 0));
		} else if (selectedChoice.equals(0)) {
			submitBtn.setText(StringRes.ANSWER_LABEL_NONE);
			submitBtn.setTextColor(Color.GRAY);
		} else {
			submitBtn.setText(StringRes.ANSWER_LABEL_SELECTED);
			submitBtn.setTextColor(Color.argb(180, 25, 118, 210));
		}
		// The submit button becomes plain white and unclickable, so a question can be submitted
		// only once from this view.
		submitBtn.setBackgroundColor(Color.WHITE);
		submitBtn.setOnClickListener(null);
	}

	/**
	 * Go to previous view
	 */
	private void goToPreviousPage() {
		// decrease page number
		currentPage -= 1;

		// Set before the animation starts so that input is blocked at once; the in-animation
		// listener clears it.
		isAnimating = true;

		// load previous view
		ViewAnimator flipper = (ViewFlipper) findViewById(ViewIds.FLIPPER);

		// Going back slides the new page in from the left (-1 to 0 of the parent width) while the
		// old page leaves to the right; advanceQuestion mirrors these directions.
		Animation inAnimation = new TranslateAnimation
				(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f);
		inAnimation.setDuration(300);
		inAnimation.setInterpolator(new AccelerateInterpolator());
		inAnimation.setAnimationListener(animationListener);

		Animation outAnimation = new TranslateAnimation
				(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f);
		outAnimation.setDuration(300);
		outAnimation.setInterpolator(new AccelerateInterpolator());

		flipper.setInAnimation(inAnimation);
		flipper.setOutAnimation(outAnimation);
		// After the flip getCurrentPageView returns the new child, so setupWebView must run after
		// showPrevious.
		flipper.showPrevious();

		// refresh WebView
		setupWebView();
	}

	/**
	 * Display maintenance view
	 */
	private void openMaintenanceScreen() {
		// open top screen
		Intent intent = new Intent(getApplicationContext(), TopActivity.class);
		// Opens the top screen with the maintenance flag.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("maintenance", true);
		startActivity(intent);
	}

	/**
	 * Go to next view
	 */
	private void advanceQuestion() {
		// increase page number
		this.currentPage += 1;

		isAnimating = true;

		// load next view
		ViewAnimator flipper = (ViewFlipper) findViewById(ViewIds.FLIPPER);

		Animation inAnimation = new TranslateAnimation
				(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f);
		inAnimation.setDuration(300);
		inAnimation.setInterpolator(new AccelerateInterpolator());
		inAnimation.setAnimationListener(animationListener);

		Animation outAnimation = new TranslateAnimation
				(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
						Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0f);
		outAnimation.setDuration(300);
		outAnimation.setInterpolator(new AccelerateInterpolator());

		flipper.setInAnimation(inAnimation);
		flipper.setOutAnimation(outAnimation);
		flipper.showNext();

		// refresh WebView
		setupWebView();
	}

	private void openResultScreen() {

		// Any pending unsubmitted pick is discarded before the results are shown.
		if (!this.currentQuestion.isAnswered()) {
			selectedChoice = null;
			highlightChoice(null);
		}

		// open result screen
		Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
		intent.putExtra("intentData", examData);
		// Request code 0 is matched in onActivityResult.
		startActivityForResult(intent, 0);
		overridePendingTransition(AnimIds.ENTER_ANIM, AnimIds.EXIT_ANIM);
	}

	/**
	 * Set up WebView after activity loads
	 */
	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
	private void setupWebView() {

		// Swaps the page's WebView for a new one at the same child index with the same layout
		// params, and destroys the old one; the view with WEB_VIEW must be a WebView.
		ViewGroup currentView = (ViewGroup) getCurrentPageView();
		// dynamically create WebView
		View placeHolder = currentView.findViewById(ViewIds.WEB_VIEW);
		ViewGroup placeHolderParent = (ViewGroup) placeHolder.getParent();
		int index = placeHolderParent.indexOfChild(placeHolder);
		placeHolderParent.removeView(placeHolder);
		((WebView) placeHolder).destroy();

		// create WebView
		final WebView webView = new WebView(getApplicationContext());
		webView.setLayoutParams(placeHolder.getLayoutParams());
		webView.setId(ViewIds.WEB_VIEW);
		placeHolderParent.addView(webView, index);

		// reset web view
		initialScale = webView.getScale();
		webView.setScrollY(0);

		this.configureWebView(webView);

		// setup WebView
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// No cache plus clearCache makes every load go through the network and the interception
		// above.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// clear cache
		webView.clearCache(true);

		// register WebView client
		WebViewClient client = createWebViewClient();
		webView.setWebViewClient(client);
		// Consuming long clicks stops the WebView's default long-press handling.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		// Exposes a JsBridge to page scripts under the name NativeInterface.
		webView.addJavascriptInterface(new JsBridge(this), "NativeInterface");

		// setup prev icon
		CustomFontIcon prevIcon = (CustomFontIcon) currentView.findViewById(ViewIds.PREV_ICON);
		setupPrevIcon(prevIcon);

		// The per-question fields are reloaded for the new currentPage; refreshPageControls and
		// loadExamHtml below read them, so this must come first.
		subjectName = examData.getSubjectName();
		subjectId = examData.getSubjectId();
		this.currentQuestion = examData.getQuestions().get(currentPage);
		this.questionNumber = this.currentPage + 1;

		// Restores the choice that onAnswerSaved stored when the question was submitted earlier.
		this.selectedChoice = this.currentQuestion.getChoice();
		this.examYear = this.currentQuestion.getExamYear();
		this.examId = this.currentQuestion.getExamId();
		this.correctAnswer = this.currentQuestion.getCorrectAnswer();
		this.htmlMakeDate = this.currentQuestion.getHtmlMakeDate();
		this.questionCount = examData.getQuestions().size();

		// refresh controls
		refreshPageControls();

		// load data
		loadExamHtml();
	}

	/**
	 * Set up the prev icon of a fresh page as a toolbar button
	 */
	private void setupPrevIcon(CustomFontIcon prevIcon) {
		setupToolbarButton(prevIcon);
	}

	/**
	 * Submit chosen answers to get correct answer
	 * and make it unchangeable
	 */
	private void submitAnswer() {
		// skip already answered questions
		if (this.currentQuestion.isAnswered()) {
			// Answered questions are never sent again.
			return;
		}

		if (selectedChoice == null) {
			// 0 is sent to mean submitted without a choice, and refreshChoiceButtons shows the
			// none label for it.
			selectedChoice = 0;
		}

		// Create request body
		ExamAnswerRequestModel examAnswerRequestModel = new ExamAnswerRequestModel();

		// Create async task to call server
		final String url = getString(StringRes.ANSWER_API);
		// Fill request body
		examAnswerRequestModel.setSubjectId(examData.getSubjectId());
		// Exam-wide ids come from examData, and question-specific ones from the current question.
		examAnswerRequestModel.setExamYear(this.currentQuestion.getExamYear());
		examAnswerRequestModel.setFieldId(examData.getFieldId());
		examAnswerRequestModel.setExamId(this.currentQuestion.getExamId());
		examAnswerRequestModel.setQuestType(examData.getQuestType());
		examAnswerRequestModel.setAnsNo(selectedChoice);
		examAnswerRequestModel.setHtmlMakeDate(this.currentQuestion.getHtmlMakeDate());
		examAnswerRequestModel.setUserCode(UserCodeProvider.getUserCode(getApplicationContext()));

		new ApiRequestTask(
				this,
				url,
				examAnswerRequestModel,
				new ExamAnswerCallback(this))
				.execute();
	}

	/**
	 * Obtain HTML source for current exam Id
	 */
	private void loadExamHtml() {
		View currentView = getCurrentPageView();
		final WebView webView = (WebView) currentView.findViewById(ViewIds.WEB_VIEW);
		// Both failure fields are reset so that only this load's requests decide onPageFinished.
		this.responseCode = 200;
		this.errorBody = null;

		// reset web view visibility
		webView.setVisibility(View.INVISIBLE);

		// Create request body
		ExamHtmlRequestModel examHtmlRequestModel = new ExamHtmlRequestModel();

		// Create async task to call server
		final String url = getString(StringRes.EXAM_HTML_API);
		// Fill request body
		examHtmlRequestModel.setExamId(examId);
		// The request names the current question's exam, HTML date, subject and year from the
		// fields set in setupWebView.
		examHtmlRequestModel.setHtmlMakeDate(htmlMakeDate);
		examHtmlRequestModel.setSubjectId(subjectId);
		examHtmlRequestModel.setExamYear(examYear);
		examHtmlRequestModel.setUserCode(UserCodeProvider.getUserCode(getApplicationContext()));

		new ApiRequestTask(
				this,
				url,
				examHtmlRequestModel,
				new ExamHtmlCallback(this))
				.execute();
	}

	/**
	 * Obtain media from server
	 */
	private WebResourceResponse fetchResource(String url, ExamObjectRequestModel examObjectRequestModel) {
		// Create post body
		RequestBody body = null;
		// Runs synchronously within shouldInterceptRequest with 10-second connect and read
		// timeouts. On 200 it streams the body to the WebView; otherwise it records the code and
		// returns null.
		WebResourceResponse response = null;

		try {
			body = RequestBody.create(
					MediaType.parse("application/json"),
					LoganSquare.serialize(examObjectRequestModel));
		} catch (IOException e) {
		}

		// call API
		Request request = new Request.Builder()
				.url(url)
				.header("User-Agent", AppConstants.userAgent)
				.post(body)
				.build();
		OkHttpClient client = new OkHttpClient();
		// Set timeout
		client.setConnectTimeout(10L, TimeUnit.SECONDS);
		client.setReadTimeout(10L, TimeUnit.SECONDS);

		// handle server call result
		Response result;
		try {
			result = client.newCall(request).execute();
			// check for response code
			int code = result.code();
			if (code == 200) {
				// The MIME type is the part before the first ';', so "image/png; x=y" becomes
				// "image/png".
				String contentType = result.header("Content-Type", "");
				String mimeType = contentType.replaceFirst("^(.+);.*", "$1");
				// matches requires the whole header to equal one of the three types, so "text/css;
				// charset=utf-8" gets a null encoding.
				String encoding = contentType.matches("text/html|text/css|application/javascript") ? "UTF-8" : null;
				response = new WebResourceResponse(mimeType, encoding, result.body().byteStream());
			} else {
				// handle response code
				responseCode = code;
				// A 400 body is kept for the error message, and any other failing body is closed.
				if (code == 400) {
					// obtain err body
					errorBody = result.body().string();
				} else {
					result.body().close();
				}
			}
		} catch (IOException e) {
			// handle exception
			responseCode = 0;
		}
		return response;
	}

	/**
	 * Notify the page of the answer state
	 */
	private void sendAnswerState(boolean answered) {
		// get current view
		View currentView = getCurrentPageView();
		WebView webView = (WebView) currentView.findViewById(ViewIds.WEB_VIEW);

		// Calls the page's externalInterface.answer with true or false through a javascript: URL.
		String callbackFunc = "javascript:window.externalInterface.answer(" + answered + ");";
		webView.loadUrl(callbackFunc);
	}

	/**
	 * Get current view inside ViewFlipper
	 */
	public View getCurrentPageView() {
		// The flipper's displayed child is the page all per-question lookups use.
		ViewFlipper flipper = (ViewFlipper) findViewById(ViewIds.FLIPPER);
		View currentView = flipper.getCurrentView();
		return currentView;
	}

	/**
	 * Receive callbacks from API calls to store answer submission
	 */
	public void onAnswerSaved(Response result, String data) {
		// save question state
		this.currentQuestion.setAnswered(true);
		this.currentQuestion.setChoice(selectedChoice);

		// change UI based on result
		refreshChoiceButtons();

		// callback
		sendAnswerState(true);
	}

	/**
	 * Load received exam HTML
	 */
	public void onHtmlLoaded(Response result, String data) {
		// get current view
		View currentView = getCurrentPageView();
		WebView webView = (WebView) currentView.findViewById(ViewIds.WEB_VIEW);

		String contentType = result.header("Content-Type", "");
		// Strips parameters from the Content-Type, and the HTML is loaded with EXAM_HTML_API as
		// its base URL so relative resources go through shouldInterceptRequest.
		String mimeType = contentType.replaceFirst("^(.+);.*", "$1");

		// load response webView
		webView.loadDataWithBaseURL(getString(StringRes.EXAM_HTML_API), data, mimeType, "UTF-8", "");
	}

	/**
	 * Close current activity
	 */
	public void closeExam() {
		finish();
	}

	/**
	 * Show error dialog if unanswered or go to next question
	 */
	public void showErrorDialogOrAdvance() {

		// On the last page the confirmation dialog shows even with an unsubmitted pick. Elsewhere
		// a pending pick on an unanswered question shows the unanswered dialog, and otherwise the
		// exam advances; for example, page 5 of 5 always confirms.
		boolean isFinished = this.currentPage + 1 >= this.questionCount;
		WebView webView = (WebView) getCurrentPageView().findViewById(ViewIds.WEB_VIEW);
		// Zoom controls on the outgoing WebView are turned off before navigating.
		webView.getSettings().setDisplayZoomControls(false);
		if (selectedChoice == null || this.currentQuestion.isAnswered() || isFinished) {
			if (isFinished) {
				showNextConfirmDialog();
			} else {
				advanceQuestion();
			}
		} else {
			showUnansweredDialog();
		}
	}

	/**
	 * Go to previous question or close the exam
	 */
	public void goToPreviousPageOrClose() {
		WebView webView = (WebView) getCurrentPageView().findViewById(ViewIds.WEB_VIEW);
		webView.getSettings().setDisplayZoomControls(false);
		// The first page cannot go back, so the user is asked to close instead.
		if (this.currentPage > 0) {
			goToPreviousPage();
		} else {
			showCloseDialog();
		}
	}

	//トップに戻る
	public void openTopScreen() {
		Intent intent = new Intent(getApplicationContext(), TopActivity.class);
		// Returns to the top screen in a new, cleared task, passing the subject so it can be shown
		// there.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("displayedsubject", examData.getSubjectId());
		startActivity(intent);
	}

	/**
	 * Display error message
	 */
	public void showErrorMessage(String message) {
		// Neither dismissable nor cancelable; both OK and back go to the top screen.
		AlertDialog errorDialog = new AlertDialog.Builder(
				this,
				StyleRes.ALERT_DIALOG_STYLE)
				.setCancelable(false)
				.setMessage(message)
				.setPositiveButton(
						StringRes.ERROR_OK,
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								openTopScreen();
							}

						}).setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						openTopScreen();
						return true;
					}
				}
				return false;
			}
		}).create();

		showDialog(errorDialog);
	}

	/**
	 * Show resume confirmation dialog
	 */
	private void showResumeDialog() {
		AlertDialog resumeDialog = null;
		resumeDialog = new AlertDialog.Builder(this, StyleRes.ALERT_DIALOG_STYLE)
				.setCancelable(false)
				.setMessage(getString(StringRes.RESUME_MESSAGE))
				.setPositiveButton(StringRes.RESUME_OK, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Restarts this activity from its own intent with the current page, so the
						// failed question loads again.
						Intent intent = getIntent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("currentpage", currentPage);
						startActivity(intent);
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						// Back does the same as the resume button, so the only way out of this
						// dialog is to restart.
						if (event.getAction() == KeyEvent.ACTION_UP) {
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								Intent intent = getIntent();
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								intent.putExtra("currentpage", currentPage);
								startActivity(intent);
								return true;
							}
						}
						return false;
					}
				})
				.create();

		showDialog(resumeDialog);
	}
}
