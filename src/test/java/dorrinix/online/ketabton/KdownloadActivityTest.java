/*
 * Robolectric tests for KdownloadActivity. Before each test, a fresh activity is built and the
 * tests look up its web view, its category panel and its row list. Each test then clicks the
 * floating button or list rows, or calls the web view's callbacks directly. It checks the loaded
 * URL, the panel's visibility, dialogs, toasts and started intents. Row clicks idle the main
 * looper so that work posted by the click has run before any assertion.
 */
package dorrinix.online.ketabton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KdownloadActivityTest {
	
	private KdownloadActivity activity;
	private WebView webview1;
	private View panel;
	private ListView listview1;
	
	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so the first page load and
		// the list adapter already exist when a test begins.
		activity = Robolectric.buildActivity(KdownloadActivity.class).setup().get();
		webview1 = activity.findViewById(R.id.webview1);
		// The panel's visibility is the state most tests check after a click or back press.
		panel = activity.findViewById(R.id.linearketabona);
		listview1 = activity.findViewById(R.id.listview1);
	}
	
	private void clickFab() {
		activity.findViewById(R.id._fab).performClick();
	}
	
	private void clickRow(int _position) {
		// No row view is passed, only the index, which serves as both position and id.
		listview1.performItemClick(null, _position, _position);
		// Idling runs what the click posted to the main looper, such as showing a dialog, before
		// the test reads the result.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void startLoadsHomePageWithPanelAndProgressHidden() {
		assertEquals("https://www.ketabton.com", shadowOf(webview1).getLastLoadedUrl());
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.linearprograsweb).getVisibility());
		WebSettings _settings = webview1.getSettings();
		assertTrue(_settings.getJavaScriptEnabled());
		assertTrue(_settings.getDomStorageEnabled());
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, _settings.getCacheMode());
		assertEquals(WebSettings.LayoutAlgorithm.SINGLE_COLUMN, _settings.getLayoutAlgorithm());
	}
	
	@Test
	public void progressRowShowsWhilePageLoads() {
		View _progress = activity.findViewById(R.id.linearprograsweb);
		// The client callbacks are invoked by hand instead of loading a real page, so the progress
		// row is shown on start and hidden on finish in a fixed order.
		shadowOf(webview1).getWebViewClient().onPageStarted(webview1, "https://www.ketabton.com", null);
		assertEquals(View.VISIBLE, _progress.getVisibility());
		shadowOf(webview1).getWebViewClient().onPageFinished(webview1, "https://www.ketabton.com");
		assertEquals(View.GONE, _progress.getVisibility());
	}
	
	@Test
	public void fabTogglesPanelSlidingInFromDisplayWidth() {
		clickFab();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Right after the click the panel sits one display width above its place, for example -320
		// on a 320-pixel-wide display. After 500 ms of looper time it must be back at 0, so the
		// slide has to finish within that time.
		assertEquals(-activity.getResources().getDisplayMetrics().widthPixels, panel.getTranslationY(), 0f);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(0f, panel.getTranslationY(), 0f);
		clickFab();
		assertEquals(View.GONE, panel.getVisibility());
		// After a row or back hides the panel, one click shows it again.
		clickFab();
		clickRow(5);
		clickFab();
		assertEquals(View.VISIBLE, panel.getVisibility());
		activity.onBackPressed();
		clickFab();
		assertEquals(View.VISIBLE, panel.getVisibility());
	}
	
	@Test
	public void rowsShowLabelsFontAndOwnIcons() {
		int[] _icons = {R.drawable.kpoar, R.drawable.kkrarwl, R.drawable.jorakht, R.drawable.wataal,
				R.drawable.awww, R.drawable.dwaa, R.drawable.dreee, R.drawable.salorr, R.drawable.finza,
				R.drawable.shfag, R.drawable.waa, R.drawable.atta, R.drawable.naaa, R.drawable.lass,
				R.drawable.yawolass, R.drawable.dwolaass, R.drawable.dyarlass, R.drawable.dswarlas,
				R.drawable.finsalas, R.drawable.sfarlas, R.drawable.walaass, R.drawable.atallas};
		// The 22 rows split into rows 0 to 3, which are special actions, and rows 4 to 21, which
		// each load a category page.
		assertEquals(22, listview1.getAdapter().getCount());
		for (int _i = 0; _i < 22; _i++) {
			View _row = listview1.getAdapter().getView(_i, null, listview1);
			TextView _text = _row.findViewById(R.id.textview1);
			// A row's text must equal the "m" entry of that row's map, so the adapter reads labels
			// from the data rather than from fixed text.
			assertEquals(((HashMap<?, ?>) listview1.getAdapter().getItem(_i)).get("m"), _text.getText().toString());
			// Labels are opaque white, which is 0xFFFFFFFF as an ARGB int.
			assertEquals(0xFFFFFFFF, _text.getCurrentTextColor());
			assertEquals("fonts/pashto_dwayamnarai.ttf", shadowOf(_text.getTypeface()).getFontDescription().getFamilyName());
			ImageView _icon = _row.findViewById(R.id.imageview1);
			// Icons are matched by index against the array above, so reordering rows or drawables
			// breaks this check.
			assertEquals(_icons[_i], shadowOf(_icon.getDrawable()).getCreatedFromResId());
		}
		// Row 3 is the exit row, and its label is pinned to this exact string.
		assertEquals("\u0648\u062a\u0644", ((HashMap<?, ?>) listview1.getAdapter().getItem(3)).get("m"));
	}
	
	@Test
	public void aboutRowShowsDialogThatItsButtonCloses() {
		clickFab();
		clickRow(0);
		assertEquals(View.GONE, panel.getVisibility());
		AlertDialog _dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(_dialog.isShowing());
		assertEquals("\u062f \u06a9\u062a\u0627\u0628\u062a\u0648\u0646 \u062f \u06a9\u0627\u0631\u06cc\u0627\u0644 \u067e\u0647 \u0627\u0693\u0647", shadowOf(_dialog).getTitle().toString());
		assertTrue(shadowOf(_dialog).getMessage().toString().startsWith("\u0647\u0645\u062f\u0627 \u06a9\u0627\u0631\u06cc\u0627\u0644"));
		// Pressing the positive button and then idling the looper must dismiss the dialog.
		_dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(_dialog.isShowing());
	}
	
	@Test
	public void versionRowShowsToastAndHidesPanel() {
		clickFab();
		clickRow(1);
		assertEquals("\u062a\u0627\u0632\u0647 \u0634\u0648\u06d0", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, panel.getVisibility());
	}
	
	@Test
	public void makingRowOpensPoarraActivityWithItsHeading() {
		clickFab();
		clickRow(2);
		assertEquals(View.GONE, panel.getVisibility());
		Intent _intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PoarraActivity.class.getName(), _intent.getComponent().getClassName());
		PoarraActivity _poarra = Robolectric.buildActivity(PoarraActivity.class, _intent).setup().get();
		TextView _heading = _poarra.findViewById(R.id.textview1);
		assertEquals("\u062f \u06a9\u0627\u0631\u06cc\u0627\u0644 \u062f \u062c\u0648\u0693\u069a\u062a \u067e\u0647 \u0627\u0693\u0647", _heading.getText().toString());
	}
	
	@Test
	public void exitRowShowsToastAndFinishes() {
		// The panel is never opened here, so the exit row works even while the panel is hidden.
		clickRow(3);
		assertEquals("\u062a\u0631 \u0628\u06cc\u0627 \u069a\u06d0 \u0686\u0627\u0631\u06d0 \ud83d\ude0a", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void categoryRowsLoadTheirOwnPageAndHidePanel() {
		ArrayList<String> _urls = new ArrayList<>();
		// The panel is reopened before each row because every category row hides it again. Each
		// URL must sit under /category/ and differ from every earlier one.
		for (int _i = 4; _i < 22; _i++) {
			clickFab();
			clickRow(_i);
			String _url = shadowOf(webview1).getLastLoadedUrl();
			assertTrue(_url, _url.startsWith("https://www.ketabton.com/category/") && !_urls.contains(_url));
			assertEquals(View.GONE, panel.getVisibility());
			_urls.add(_url);
		}
		// List index 8 - 4 = 4 holds the URL loaded by row 8.
		assertEquals("https://www.ketabton.com/category/25/poetry", _urls.get(8 - 4));
	}
	
	@Test
	public void backGoesBackInHistoryAndHidesPanel() {
		// Two history entries give goBack a page to return to.
		shadowOf(webview1).pushEntryToHistory("https://www.ketabton.com");
		shadowOf(webview1).pushEntryToHistory("https://www.ketabton.com/category/25/poetry");
		clickFab();
		activity.onBackPressed();
		// Back must call goBack exactly once when history exists.
		assertEquals(1, shadowOf(webview1).getGoBackInvocations());
		assertEquals("https://www.ketabton.com", webview1.copyBackForwardList().getCurrentItem().getUrl());
		assertEquals(View.GONE, panel.getVisibility());
	}
	
	@Test
	public void downloadLinkStartsViewIntent() {
		String _url = "https://www.ketabton.com/download/book.pdf";
		// The arguments are URL, user agent, content disposition, MIME type and length. Only the
		// URL is expected in the resulting intent.
		shadowOf(webview1).getDownloadListener().onDownloadStart(_url, "agent", "attachment", "application/pdf", 1024);
		Intent _intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, _intent.getAction());
		assertEquals(_url, _intent.getDataString());
	}
	
	@Test
	public void helpers() {
		Set<Integer> _seen = new HashSet<>();
		for (int _i = 0; _i < 200; _i++) {
			// 200 draws from the inclusive range 3 to 5 should produce all three values. The
			// chance of missing one is about 3 × (2/3)^200.
			_seen.add(activity.getRandom(3, 5));
		}
		assertEquals(new HashSet<>(Arrays.asList(3, 4, 5)), _seen);
		// A minimum above the maximum must throw rather than return a value.
		assertThrows(IllegalArgumentException.class, () -> activity.getRandom(5, 3));
		// 16 dp converts to 16 × density, so it is 16 pixels at density 1.0 and 32 at 2.0.
		assertEquals(16 * activity.getResources().getDisplayMetrics().density, activity.getDip(16), 0.001f);
		listview1.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listview1.setItemChecked(1, true);
		listview1.setItemChecked(4, true);
		listview1.setItemChecked(7, true);
		listview1.setItemChecked(4, false);
		// After position 4 is unchecked, only 1 and 7 remain. They come back as doubles in
		// ascending order.
		assertEquals(new ArrayList<>(Arrays.asList(1.0, 7.0)), activity.getCheckedItemPositionsToArray(listview1));
	}
}
