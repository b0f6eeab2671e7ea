/*
 * Drives the game's main activity under Robolectric and checks its static entry points against
 * what they leave behind: the ad overlay and its running flag, the whole-second timer, the store
 * links picked per channel, the exit dialog and the immersive flags. Each test builds a fresh
 * activity, and the static channel id is put back afterwards. Store pages are checked through the
 * view intents the activity starts.
 */
package com.zalratix.fruitcandyworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	static final String PACKAGE = "com.zalratix.fruitcandyworld";
	static final String RATE = "https://play.google.com/store/apps/details?id=" + PACKAGE;
	static final String MORE = "https://play.google.com/store/apps/developer?id=Sample+Publisher";
	ActivityController<AppActivity> controller;
	AppActivity activity;

	@Before
	public void start() {
		// setup() runs create, start and resume, so layout has happened and the resume-time ad
		// start has already run before any test looks.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void resetChannel() {
		// The channel id is a static field that assertStore overwrites, so without this reset the
		// next test would start from the last channel set rather than 108.
		Defaultdata.cid = 108;
	}

	@Test
	public void startsWithOverlayFillingTheFrameAndAdsRunning() {
		// The engine activity makes its frame the content view, so the frame is the first child of
		// the system content container.
		ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(frame, activity.relativeLayout.getParent());
		assertTrue(frame.getWidth() > 0);
		assertEquals(frame.getWidth(), activity.relativeLayout.getWidth());
		assertEquals(frame.getHeight(), activity.relativeLayout.getHeight());
		assertTrue(AppActivity.adService.running);
		assertEquals(RATE, Defaultdata.RateUrl);
		assertEquals(MORE, Defaultdata.defaultUrl);
	}

	@Test
	public void pauseStopsAdsAndResumeStartsThem() {
		controller.pause();
		assertFalse(AppActivity.adService.running);
		controller.resume();
		assertTrue(AppActivity.adService.running);
	}

	@Test
	public void fullPageAdShowsOncePlaceholderAndHideAdRemovesIt() {
		AppActivity.fullPageAd();
		// The second call checks that a placeholder already showing is not added again, which
		// leaves exactly one child.
		AppActivity.fullPageAd();
		assertEquals(0, AppActivity.getTime());
		assertEquals(1, activity.relativeLayout.getChildCount());
		assertEquals("Ad", ((TextView) activity.relativeLayout.getChildAt(0)).getText().toString());
		AppActivity.hideAd();
		assertEquals(0, activity.relativeLayout.getChildCount());
	}

	@Test
	public void getTimeGivesWholeSecondsSinceSetTime() {
		// 12500 ms ago gives 12.5 seconds, and the expected 12 shows the result is truncated to
		// whole seconds, not rounded.
		AppActivity.setTime(System.currentTimeMillis() - 12500);
		assertEquals(12, AppActivity.getTime());
	}

	@Test
	public void rateMeAndMoreGamesOpenTheStorePages() {
		AppActivity.rateMe();
		assertView(RATE);
		AppActivity.str();
		assertView(MORE);
	}

	@Test
	public void storePicksTheLinksOfEachChannel() {
		assertStore(102, "http://www.amazon.com/gp/mas/dl/android?p=" + PACKAGE,
				"http://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Sample%20Publisher&node=2350149011");
		assertStore(103, "http://apps.samsung.com/appquery/appDetail.as?appId=" + PACKAGE,
				"http://apps.samsung.com/appquery/sellerProductList.as?SellerID=SELLER_ID");
		assertStore(104, "http://slideme.org/app/" + PACKAGE, "http://slideme.org/user/SamplePublisher");
		// An unlisted id such as 999 is expected to fall back to the same links as 104.
		assertStore(999, "http://slideme.org/app/" + PACKAGE, "http://slideme.org/user/SamplePublisher");
		PackageInfo slideMe = new PackageInfo();
		slideMe.packageName = "com.slideme.sam.manager";
		// With this package installed, channel 104 switches from web links to the sam: scheme, as
		// the next assertion checks.
		shadowOf(activity.getPackageManager()).installPackage(slideMe);
		assertStore(104, "sam://details?id=" + PACKAGE, "sam://search?q=pub:SamplePublisher");
	}

	@Test
	public void exitDialogOffersYesRateMeAndNo() {
		AppActivity.closeApp();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do You Want To Exit!!", shadowOf(dialog).getTitle().toString());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("RateMe", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// The button's click work is posted to the main looper, so it must be run before the
		// started intent can be checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertView(RATE);
		AppActivity.closeApp();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void lowerPannelHideSetsImmersiveFlags() {
		activity.lowerPannelHide();
		int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		// Masking with the wanted flags lets other visibility bits be set without failing the
		// check.
		assertEquals(flags, activity.getWindow().getDecorView().getSystemUiVisibility() & flags);
	}

	void assertStore(int cid, String rateUrl, String defaultUrl) {
		Defaultdata.cid = cid;
		Defaultdata.store(activity);
		assertEquals(rateUrl, Defaultdata.RateUrl);
		assertEquals(defaultUrl, Defaultdata.defaultUrl);
	}

	void assertView(String url) {
		// getNextStartedActivity removes the intent it returns, so consecutive assertView calls
		// see consecutive starts in order.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}
}
