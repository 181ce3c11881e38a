/*
 * Runs a screen that browses a book site in a WebView, with a slide-in category panel opened by a
 * floating button. initialize() finds the views and attaches the listeners, and initializeLogic()
 * loads the home page, tunes the WebView cache and fills the category list through _kton(). The
 * shared counter fabk records whether the panel is shown. The floating button, a row tap and the
 * back key each change both fabk and the panel's visibility. A row tap either loads a category
 * page into the same WebView or runs a fixed action: a dialog, a toast, another activity or
 * closing the screen. Downloads offered by a page go to ViewDownloadListener, which hands the link
 * to an outside app. DownloadStarter can instead queue the file with DownloadManager and toast
 * when a completion broadcast arrives.
 */
package dorrinix.online.ketabton;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class KdownloadActivity extends AppCompatActivity {
	
	private double fabk = 0;
	private boolean connected = false;
	private String path = "";
	private String filename = "";
	
	/**
	 * Category rows, each a map whose only key "m" holds the label text. The row index alone picks
	 * the icon in Listview1Adapter and the action in CategoryItemClickListener, so reordering or
	 * inserting entries shifts both.
	 */
	private ArrayList<HashMap<String, Object>> klist = new ArrayList<>();
	private ArrayList<String> stringList = new ArrayList<>();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linearweebk;
	private LinearLayout linearketabona;
	private LinearLayout linearprograsweb;
	private WebView webview1;
	private ProgressBar progressbar1;
	private ListView listview1;
	private FloatingActionButton _fab;
	private AlertDialog.Builder messageDialogBuilder;
	private AlertDialog.Builder figham;
	private AlertDialog.Builder dialog2Builder;
	/**
	 * One animator reused for every button click. Each click sets its target, values and duration
	 * again before start().
	 */
	private ObjectAnimator fabAnimator = new ObjectAnimator();
	private Intent poarraIntent = new Intent();
	private Intent downloadIntent = new Intent();
	private Intent c = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize() must run before initializeLogic(), because the latter calls into webview1,
		// linearketabona and listview1, which stay null until they are found.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.kdownload);
		initialize();
		initializeLogic();
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
	}
	
	private void initialize() {
		_fab = (FloatingActionButton) findViewById(R.id._fab);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linearweebk = (LinearLayout) findViewById(R.id.linearweebk);
		linearketabona = (LinearLayout) findViewById(R.id.linearketabona);
		linearprograsweb = (LinearLayout) findViewById(R.id.linearprograsweb);
		webview1 = (WebView) findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		progressbar1 = (ProgressBar) findViewById(R.id.progressbar1);
		listview1 = (ListView) findViewById(R.id.listview1);
		messageDialogBuilder = new AlertDialog.Builder(this);
		dialog2Builder = new AlertDialog.Builder(this);
		figham = new AlertDialog.Builder(this);
		
		// Listeners are attached once here. The download listener is set later in
		// initializeLogic().
		webview1.setWebViewClient(new ProgressWebViewClient());
		listview1.setOnItemClickListener(new CategoryItemClickListener());
		_fab.setOnClickListener(new FabClickListener());
	}
	
	private void initializeLogic() {
		webview1.loadUrl("https://www.ketabton.com");
		// The panel starts hidden, which matches fabk starting at 0, so the first button click
		// shows it.
		linearketabona.setVisibility(View.GONE);
		// The progress row stays hidden until ProgressWebViewClient.onPageStarted shows it for the
		// first load.
		linearprograsweb.setVisibility(View.GONE);
		webview1.setDownloadListener(new ViewDownloadListener());
		// Caps the WebView application cache at 5 * 1024 * 1024 = 5,242,880 bytes, stored under
		// the app's private cache directory set on the next line.
		webview1.getSettings().setAppCacheMaxSize(5 * 1024 * 1024);
		webview1.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
		webview1.getSettings().setAllowFileAccess(true);
		webview1.getSettings().setAppCacheEnabled(true);
		// LOAD_CACHE_ELSE_NETWORK serves any cached copy of a page, even an expired one, and goes
		// to the network only when no copy exists. A page seen once can therefore show old
		// content.
		webview1.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webview1.getSettings().setLoadWithOverviewMode(true);
		webview1.getSettings().setUseWideViewPort(true);
		webview1.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webview1.getSettings().setDomStorageEnabled(true);
		webview1.getSettings().setSaveFormData(true);
		 // Fills the category list. Needs listview1, so it must follow initialize().
		 _kton();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	@Override public void onBackPressed()
	{
		// Back always steps back in the WebView history, then hides the panel and sets fabk to 0
		// so the next button click shows the panel again. The press is also passed to the ad SDK.
		webview1.goBack();
		linearketabona.setVisibility(View.GONE);
		fabk = 0;
		StartAppAd.onBackPressed(KdownloadActivity.this);
	}
	
	private void _kton () {
		// Builds 22 rows, indices 0 to 21, in the order the click listener and the icon switch
		// expect. A fresh map is made per row because the list keeps references and would
		// otherwise hold the same map many times.
		HashMap<String, Object> k = new HashMap<>();
		k.put("m", "\u062f \u06a9\u062a\u0627\u0628\u062a\u0648\u0646 \u062f \u06a9\u0627\u0631\u06cc\u0627\u0644 \u067e\u0647 \u0627\u0693\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u062f \u06a9\u0627\u0631\u064a\u0627\u0644 \u0646\u0633\u062e\u0647 ");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u062f \u06a9\u0627\u0631\u06cc\u0627\u0644 \u062f \u062c\u0648\u0693\u069a\u062a \u067e\u0647 \u0627\u0693\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0648\u062a\u0644");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0627\u062f\u0628 \u0627\u0648 \u0647\u0646\u0631");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0645\u0630\u0647\u0628\u064a \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u062f \u062a\u0627\u0631\u06cc\u062e \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0646\u0627\u0648\u0644\u0648\u0646\u0647 \u0627\u0648 \u0644\u0646\u0689\u06d0 \u06a9\u06cc\u0633\u06d0");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0634\u0627\u0639\u0631\u064a \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0633\u06cc\u0627\u0633\u064a \u0627\u0648 \u067c\u0648\u0644\u0646\u06cc\u0632 \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0627\u0631\u0648\u0627\u067e\u0648\u0647\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u062f \u0637\u0646\u0632 \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0637\u0628\u064a \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0639\u0644\u0645\u064a \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u062c\u0631\u06cc\u0627\u0646\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0698\u0648\u0631\u0646\u0627\u0644\u06cc\u0632\u0645");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u062f \u0642\u0627\u0646\u0648\u0646 \u0627\u0693\u0648\u0646\u062f \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0627\u0642\u062a\u0635\u0627\u062f\u064a \u0627\u0693\u0648\u0646\u062f \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u062f \u0645\u0627\u0634\u0648\u0645\u0627\u0646\u0648 \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u062f \u069a\u0648\u0648\u0646\u0681\u064a \u062f\u0631\u0633\u064a \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0646\u0648\u0631 \u06a9\u062a\u0627\u0628\u0648\u0646\u0647");
		klist.add(k);
		
		k = new HashMap<>();
		k.put("m", "\u0645\u062c\u0627\u0644\u06d0");
		klist.add(k);
		
		// The adapter keeps a reference to klist, not a copy, so later changes to klist show after
		// another notifyDataSetChanged().
		listview1.setAdapter(new Listview1Adapter(klist));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Bounds are inclusive. For min 2 and max 5, nextInt(4) gives 0 to 3, and adding 2 gives 2
		// to 5. Max must be at least min, or nextInt gets a bound of zero or less and throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold entries whose value is false, so only positions still marked
		// true are copied. Each is widened to a double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the display density. For example, 16 at density 2.0 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	
	private void _setDialogFont (final AlertDialog.Builder _dialog, final String _textsize, final String _font, final String _color) {
	}
	
	
	/**
	 * Row adapter for the category list. It shows a label from klist and an icon chosen by row
	 * position.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// A recycled row view is reused when given. The layout is inflated only when none is
			// passed in.
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.kecustom, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			
			// Reads the label from the activity's klist by position. That is the same list handed
			// to the constructor in _kton().
			textview1.setText(klist.get(_position).get("m").toString());
			// Loads the typeface from assets again on every row bind.
			textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/pashto_dwayamnarai.ttf"), Typeface.NORMAL);
			textview1.setTextColor(0xFFFFFFFF);
			// Every row from 0 to 21 sets its own icon, so a recycled view never keeps the icon of
			// the row it last showed.
			if (_position == 0) {
				imageview1.setImageResource(R.drawable.kpoar);
			}
			
			if (_position == 1) {
				imageview1.setImageResource(R.drawable.kkrarwl);
			}
			
			if (_position == 2) {
				imageview1.setImageResource(R.drawable.jorakht);
			}
			
			if (_position == 3) {
				imageview1.setImageResource(R.drawable.wataal);
			}
			
			if (_position == 4) {
				imageview1.setImageResource(R.drawable.awww);
			}
			
			if (_position == 5) {
				imageview1.setImageResource(R.drawable.dwaa);
			}
			
			if (_position == 6) {
				imageview1.setImageResource(R.drawable.dreee);
			}
			
			if (_position == 7) {
				imageview1.setImageResource(R.drawable.salorr);
			}
			
			if (_position == 8) {
				imageview1.setImageResource(R.drawable.finza);
			}
			
			if (_position == 9) {
				imageview1.setImageResource(R.drawable.shfag);
			}
			
			if (_position == 10) {
				imageview1.setImageResource(R.drawable.waa);
			}
			
			if (_position == 11) {
				imageview1.setImageResource(R.drawable.atta);
			}
			
			if (_position == 12) {
				imageview1.setImageResource(R.drawable.naaa);
			}
			
			if (_position == 13) {
				imageview1.setImageResource(R.drawable.lass);
			}
			
			if (_position == 14) {
				imageview1.setImageResource(R.drawable.yawolass);
			}
			
			if (_position == 15) {
				imageview1.setImageResource(R.drawable.dwolaass);
			}
			
			if (_position == 16) {
				imageview1.setImageResource(R.drawable.dyarlass);
			}
			
			if (_position == 17) {
				imageview1.setImageResource(R.drawable.dswarlas);
			}
			
			if (_position == 18) {
				imageview1.setImageResource(R.drawable.finsalas);
			}
			
			if (_position == 19) {
				imageview1.setImageResource(R.drawable.sfarlas);
			}
			
			if (_position == 20) {
				imageview1.setImageResource(R.drawable.walaass);
			}
			
			if (_position == 21) {
				imageview1.setImageResource(R.drawable.atallas);
			}
			
			if (_position == 22) {
				imageview1.setImageResource(R.drawable.nulass);
			}
			
			
			return _view;
		}
	}
	/**
	 * Shows the progress row from the start of a page load until the load finishes.
	 */
	class ProgressWebViewClient extends  WebViewClient {

		@Override
		public void onPageStarted(final WebView _param1, final String _param2, final Bitmap _param3){
			linearprograsweb.setVisibility(View.VISIBLE);
			super.onPageStarted(_param1, _param2, _param3);
		}

		@Override
		public void onPageFinished(final WebView _param1, final String _param2){
			// Hiding here pairs with the show in onPageStarted. A load that never finishes leaves
			// the row visible.
			linearprograsweb.setVisibility(View.GONE);
			super.onPageFinished(_param1, _param2);
		}
	}

	class CategoryItemClickListener implements  AdapterView.OnItemClickListener {


		@Override
		public void onItemClick(final AdapterView<?> _param1, final View _param2, final int _param3, final long _param4){
			fabk = 0;
			// Row 0 shows an information dialog. The builder is shared, so create() builds a new
			// dialog from the same title, message and button on each tap.
			if (_param3 == 0) {
				linearketabona.setVisibility(View.GONE);
				messageDialogBuilder.setTitle("\u062f \u06a9\u062a\u0627\u0628\u062a\u0648\u0646 \u062f \u06a9\u0627\u0631\u06cc\u0627\u0644 \u067e\u0647 \u0627\u0693\u0647");
				messageDialogBuilder.setMessage("\u0647\u0645\u062f\u0627 \u06a9\u0627\u0631\u06cc\u0627\u0644 \u062f \u06a9\u062a\u0627\u0628\u062a\u0648\u0646 \u0645\u06cc\u0646\u0648\u0627\u0644\u0648 \u062a\u0647 \u062f \u0627\u0633\u0627\u0646\u062a\u06cc\u0627 \u067e\u0647 \u067e\u0627\u0631 \u062c\u0648\u0693\u0634\u0648\u06cc\u060c \u0645\u06cc\u0646\u0648\u0627\u0644 \u06a9\u0648\u0644\u06cc \u0634\u064a \u0686\u06d0 \u062e\u067e\u0644 \u062f \u062e\u0648\u069a\u06d0 \u06a9\u062a\u0627\u0628\u0648\u0646\u0647 \u067e\u0647 \u0627\u0633\u0627\u0646\u06cd \u0633\u0631\u0647 \u062a\u0631\u06d0 \u0631\u0627\u069a\u06a9\u062a\u0647 (\u0689\u0648\u0646\u0644\u0648\u0689) \u06a9\u0693\u064a....\n\u0647\u0645\u062f\u0627 \u0631\u0646\u06ab\u0647 \u06a9\u0647 \u0685\u0647 \u063a\u0648\u069a\u062a\u0646\u06d0 \u0627\u0648 \u0627\u0646\u062a\u0642\u0627\u062f\u0648\u0646\u0647 \u0644\u0631\u0626\u060c \u0646\u0648 \u0644\u0647 \u0645\u0648\u0696 \u0633\u0631\u0647 \u06cc\u06d0 \u0634\u0631\u06cc\u06a9 \u06a9\u0693\u0626\u060c \u062f \u062f\u06d0 \u0644\u0647 \u067e\u0627\u0631\u0647 \u062f \u06a9\u0627\u0631\u06cc\u0627\u0644 \u062f \u062c\u0648\u0693\u069a\u062a \u062a\u0648\u06a9\u0645\u0647 \u06a9\u06d0\u06a9\u0627\u0696\u0626.....\n\u0633\u062a\u0627\u0633\u0648 \u0648\u0631\u0648\u0631 (\u0632\u0644\u0645\u06cc) ....");
				messageDialogBuilder.setPositiveButton("\u0633\u0645\u0647 \u062f\u0647", new DialogOkListener());
				messageDialogBuilder.create().show();
			}
			// Row 1 only shows a toast and hides the panel.
			if (_param3 == 1) {
				SketchwareUtil.showMessage(getApplicationContext(), "\u062a\u0627\u0632\u0647 \u0634\u0648\u06d0");
				linearketabona.setVisibility(View.GONE);
			}
			// Row 2 opens PoarraActivity. The Intent object is a field and is reused on every tap.
			if (_param3 == 2) {
				linearketabona.setVisibility(View.GONE);
				poarraIntent.setClass(getApplicationContext(), PoarraActivity.class);
				startActivity(poarraIntent);
			}
			// Row 3 shows a toast and closes this activity with finish().
			if (_param3 == 3) {
				linearketabona.setVisibility(View.GONE);
				SketchwareUtil.showMessage(getApplicationContext(), "\u062a\u0631 \u0628\u06cc\u0627 \u069a\u06d0 \u0686\u0627\u0631\u06d0 \ud83d\ude0a");
				finish();
			}
			// Rows 4 to 21 load a category page into the same WebView, keeping the page history
			// for the back key.
			if (_param3 == 4) {
				webview1.loadUrl("https://www.ketabton.com/category/20/literature-and-art\n");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 5) {
				webview1.loadUrl("https://www.ketabton.com/category/21/religious-books");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 6) {
				webview1.loadUrl("https://www.ketabton.com/category/23/history-books");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 7) {
				webview1.loadUrl("https://www.ketabton.com/category/24/novels-and-shortstories");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 8) {
				webview1.loadUrl("https://www.ketabton.com/category/25/poetry");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 9) {
				webview1.loadUrl("https://www.ketabton.com/category/26/political-and-social-books");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 10) {
				webview1.loadUrl("https://www.ketabton.com/category/28/psychology");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 11) {
				webview1.loadUrl("https://www.ketabton.com/category/30/comic-books");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 12) {
				webview1.loadUrl("https://www.ketabton.com/category/29/medical-books");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 13) {
				webview1.loadUrl("https://www.ketabton.com/category/27/scientific-books");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 14) {
				webview1.loadUrl("https://www.ketabton.com/category/32/journies");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 15) {
				webview1.loadUrl("https://www.ketabton.com/category/33/journalism");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 16) {
				webview1.loadUrl("https://www.ketabton.com/category/34/law-related-books");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 17) {
				webview1.loadUrl("https://www.ketabton.com/category/35/economic-related-books");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 18) {
				webview1.loadUrl("https://www.ketabton.com/category/38/children-books");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 19) {
				webview1.loadUrl("https://www.ketabton.com/category/39/school-textbooks");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 20) {
				webview1.loadUrl("https://www.ketabton.com/category/31/other");
				linearketabona.setVisibility(View.GONE);
			}
			if (_param3 == 21) {
				webview1.loadUrl("https://www.ketabton.com/category/52/magazines");
				linearketabona.setVisibility(View.GONE);
			}
		}

		/**
		 * The OK button needs a listener object, but no work beyond the dialog's default dismissal
		 * is done.
		 */
		class DialogOkListener implements  DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface _param1, int _param2) {
			}
		}
	}

	class FabClickListener implements  View.OnClickListener {


		@Override
		public void onClick(final View _param1){
			// fabk only ever holds 0 or 1. A click at 0 shows the category panel and raises it to
			// 1, and the next click hides it and lowers it back to 0. A row click and back hide the
			// panel and set fabk back to 0, so the next click shows it again.
			if (fabk == 0) {
				linearketabona.setVisibility(View.VISIBLE);
				fabk++;
			}
			else {
				linearketabona.setVisibility(View.GONE);
				fabk--;
			}
			
			fabAnimator.setTarget(linearketabona);
			fabAnimator.setPropertyName("translationY");
			// Slides the panel on translationY from minus the display width up to 0. For a width
			// of 1080, it starts at -1080 px and reaches 0 after 500 ms. On hide, the panel is
			// already GONE, so the animation runs but shows nothing.
			fabAnimator.setFloatValues(0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext()), 0);
			fabAnimator.setDuration(500);
			fabAnimator.setInterpolator(new LinearInterpolator());
			fabAnimator.start();
		}
	}

	/**
	 * Queues a WebView download with the system DownloadManager, saving it to the public download
	 * folder with a notification.
	 */
	class DownloadStarter implements  DownloadListener {
		
		
		@Override
		public void onDownloadStart(final String _param1, final String _param2, final String _param3, final String _param4, final long _param5){
			Uri source = Uri.parse(_param1);
			DownloadManager.Request request = new DownloadManager.Request(source);
			// Copies the WebView's cookies for this URL into the request, so the server sees the
			// same session the page used. _param2 is the user agent the WebView reported.
			String cookie = CookieManager.getInstance().getCookie(_param1);
			request.addRequestHeader("cookie", cookie);
			request.addRequestHeader("User-Agent", _param2);
			request.setDescription("\u06a9\u062a\u0627\u0628 \u0631\u0627\u069a\u06a9\u062a\u0647 \u06a9\u06d0\u0696\u064a..");
			// The file name is guessed from the URL, the Content-Disposition value (_param3) and
			// the MIME type (_param4). The same guess is repeated for the destination below, so
			// title and file name match.
			request.setTitle(URLUtil.guessFileName(_param1, _param3, _param4));
			request.allowScanningByMediaScanner();
			// Keeps the notification visible while the download runs and after it completes.
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			String downloadPath = Environment.getExternalStorageDirectory().getPath() + "/download";
			File dir = new File(downloadPath);
			// Creates the folder if it is missing. A failure is only logged, and the request is
			// still queued.
			if (!dir.exists()) {
				 if (!dir.mkdirs()) {
					  Log.e("TravellerLog ::", "Problem creating Image folder");
					}
			}
			request.setDestinationInExternalPublicDir("/download", URLUtil.guessFileName(_param1, _param3, _param4));
			DownloadManager dManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
			// enqueue returns a download id, but it is not kept, so the receiver below cannot tell
			// which download finished.
			dManager.enqueue(request);
			showMessage("\u06a9\u062a\u0627\u0628 \u0631\u0627\u069a\u06a9\u062a\u0647 \u06a9\u06d0\u0696\u064a..");
			// Registers a new receiver on every download start. The filter matches the completion
			// of any download, not just this one.
			registerReceiver(new DownloadCompleteReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}
		
		class DownloadCompleteReceiver extends BroadcastReceiver {
		
			@Override
			public void onReceive(Context arg0, Intent arg1) {
				showMessage("\u06a9\u062a\u0627\u0628 \u062f download \u067e\u0648\u0644\u0689\u0631 \u062a\u0647 \u0631\u0627\u069a\u06a9\u062a\u0647 \u0634\u0648");
				unregisterReceiver(this);
			}
		}

	}

	/**
	 * Hands the download URL to whatever app handles ACTION_VIEW, such as a browser. The user
	 * agent, Content-Disposition, MIME type and length arguments are ignored.
	 */
	class ViewDownloadListener implements  DownloadListener {


		@Override
		public void onDownloadStart(final String param1, final String param2, final String param3, final String param4, final long param5){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(param1));
			startActivity(intent);
		}
	}
}
