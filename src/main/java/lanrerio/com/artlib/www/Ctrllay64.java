/*
 * Shows one page of up to seven results fetched from a remote PHP endpoint, and lets the user page
 * through them or move to other screens. onCreate reads two form values saved under the "word"
 * preferences, posts them with page 1, and binds the returned JSON array into seven numbered title
 * rows. The prev and next handlers repeat the same post-and-bind for the adjacent page. The fields
 * result, jArray, pageNumber, the seven item numbers and the seven title gates are state shared by
 * all handlers. A tapped row re-parses result, copies that row into the "sector&infortmation"
 * preferences and opens Ctrllay74. Every request runs synchronously on the main thread.
 */
package lanrerio.com.artlib.www;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An Activity, so every method and listener here runs on the main thread. The handlers talk to
 * each other only through the fields below, and each handler reads those fields when it fires, not
 * when it was attached.
 */
public class Ctrllay64 extends Activity {

	/**
	 * The four buttons that get buttonListener open choice dialogs. art_news, art_keyword and
	 * art_favorite get their own anonymous listeners inside onCreate instead.
	 */
	private ImageButton art_class, art_news, art_museum, culture_office, art_club, art_favorite, art_keyword;
	/**
	 * Scratch fields for one JSON row. Each bind loop overwrites them row by row, so after a page
	 * is bound they hold the last row that bound. A row's click handler reloads them from its own
	 * row before saving them, which is why the saved values match the tapped row.
	 */
	String NID, ct_Start_Time, ct_End_Time, ct_Act_Keynote, ct_Act_Address, ct_Act_Unit, ct_Act_Data, ct_pic, pageText;
	/**
	 * key1 and key2 are the two values posted as tit and data; keyword is only heading text.
	 * itemPage1 to itemPage7 hold a row's overall rank as text at the moment it is tapped, and are
	 * saved as r_pg.
	 */
	String key1, key2, itemPage1, itemPage2, itemPage3, itemPage4, itemPage5, itemPage6, itemPage7, keyword;
	/**
	 * itemTitleN shows the title of row N and pageLabel shows pageNumber inside the 第…頁 pattern.
	 */
	TextView titleView, itemTitle1, itemTitle2, itemTitle3, itemTitle4, itemTitle5, itemTitle6, itemTitle7, pageLabel;
	/**
	 * numberViewN shows the overall rank of row N, taken from itemNumberN when the row is bound.
	 */
	TextView numberView1, numberView2, numberView3, numberView4, numberView5, numberView6, numberView7;
	/**
	 * Row gates. A non-empty value means row N holds an item on the current page. Every page
	 * change resets them to "" before binding, so a tap on a row the new page did not fill does
	 * nothing.
	 */
	private String firstTitle, secondTitle, thirdTitle, fourthTitle, fifthTitle, sixthTitle, seventhTitle;
	/**
	 * pageNumber is the page last requested, starting at 1. itemNumberN is kept at (pageNumber -
	 * 1) * 7 + N: on page 3, row 1 shows 15 and row 7 shows 21. A page change shifts all seven by
	 * 7 together with pageNumber, and the failure paths undo both together.
	 */
	int pageNumber = 1, itemNumber1=1, itemNumber2=2, itemNumber3=3, itemNumber4=4, itemNumber5=5, itemNumber6=6, itemNumber7=7;
	/**
	 * Id of the single options menu item, matched in onOptionsItemSelected.
	 */
	static final int Home = 1;
	/**
	 * Text of the last successful read; null until one succeeds. Row click handlers re-parse it at
	 * tap time, so they act on the page read most recently.
	 */
	String result = null;
	/**
	 * Replaced when a request succeeds and cleared when a later one fails, so the read after a
	 * failed request fails too.
	 */
	InputStream inputStream = null;
	/**
	 * Collects the response lines; a new builder is made for every read.
	 */
	StringBuilder responseBuilder = null;
	/**
	 * Parsed form of result. It is rebuilt from result both when binding a page and inside every
	 * row click.
	 */
	JSONArray jArray;

	/**
	 * Silences lint's API-level check for this method, which uses StrictMode.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call must come first, before any window or view work.
		super.onCreate(savedInstanceState);
		// Hides the status bar; window flags are set before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// This layout supplies every view id looked up below; findViewById finds nothing before
		// this call.
		setContentView(R.layout.lay6);

		// The requests below run on the main thread. This policy replaces the platform's default
		// thread policy with one that detects disk and network access there but only logs it.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		// The VM policy has both penaltyLog and penaltyDeath, so a leaked SQLite object is logged
		// and then ends the process. Calling detectLeakedSqlLiteObjects twice sets the same flag
		// once.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());

		// imageButton3, 5, 6 and 7 share buttonListener, which switches on these ids. A button
		// added to that group also needs a case there, or its taps do nothing.
		art_class = (ImageButton) findViewById(R.id.imageButton3);
		art_class.setOnClickListener(buttonListener);
		art_news = (ImageButton) findViewById(R.id.imageButton4);
		art_museum = (ImageButton) findViewById(R.id.imageButton5);
		art_museum.setOnClickListener(buttonListener);
		culture_office = (ImageButton) findViewById(R.id.imageButton6);
		culture_office.setOnClickListener(buttonListener);
		art_club = (ImageButton) findViewById(R.id.imageButton7);
		art_club.setOnClickListener(buttonListener);
		// art_keyword and art_favorite get their listeners at the end of onCreate, after the first
		// page is bound.
		art_keyword = (ImageButton) findViewById(R.id.imageButton9);
		art_favorite = (ImageButton) findViewById(R.id.imageButton8);
		// Opens Ctrllay63 and records "最新訊息" under "sector" in the "sector&infortmation"
		// preferences.
		art_news.setOnClickListener(new ImageButton.OnClickListener() {
			public void onClick(View arg0) {
				Intent jplay63 = new Intent();
				jplay63.setClass(Ctrllay64.this, Ctrllay63.class);
				startActivity(jplay63);
				// finish() only marks this activity to close after the handler returns, so the
				// preference write below still runs. commit() writes synchronously, so the value
				// is stored by the time this handler ends.
				finish();

				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
				SharedPreferences.Editor te = settings.edit();
				te.putString("sector", "最新訊息");
				te.commit();
			}
		});

		titleView = (TextView) findViewById(R.id.textView1);
		// Draws the heading in synthetic bold through the view's paint, with no bold typeface
		// needed.
		titleView.getPaint().setFakeBoldText(true);
		itemTitle1 = (TextView) findViewById(R.id.textView2);
		itemTitle2 = (TextView) findViewById(R.id.textView3);
		itemTitle3 = (TextView) findViewById(R.id.textView4);
		itemTitle4 = (TextView) findViewById(R.id.textView5);
		itemTitle5 = (TextView) findViewById(R.id.textView6);
		itemTitle6 = (TextView) findViewById(R.id.textView7);
		itemTitle7 = (TextView) findViewById(R.id.textView8);
		pageLabel = (TextView) findViewById(R.id.textView9);
		numberView1 = (TextView) findViewById(R.id.n1);
		numberView2 = (TextView) findViewById(R.id.n2);
		numberView3 = (TextView) findViewById(R.id.n3);
		numberView4 = (TextView) findViewById(R.id.n4);
		numberView5 = (TextView) findViewById(R.id.n5);
		numberView6 = (TextView) findViewById(R.id.n6);
		numberView7 = (TextView) findViewById(R.id.n7);
		final ImageButton prev = (ImageButton) findViewById(R.id.imageButton1);
		final ImageButton next = (ImageButton) findViewById(R.id.imageButton2);

		// Every row starts blank, so rows the response does not fill stay empty on screen.
		itemTitle1.setText("");
		itemTitle2.setText("");
		itemTitle3.setText("");
		itemTitle4.setText("");
		itemTitle5.setText("");
		itemTitle6.setText("");
		itemTitle7.setText("");

		// With every gate empty, any row tap is ignored until that row is bound.
		firstTitle = "";
		secondTitle = "";
		thirdTitle = "";
		fourthTitle = "";
		fifthTitle = "";
		sixthTitle = "";
		seventhTitle = "";

		// Number cells are filled only for rows that bind, so unbound rows show no rank.
		numberView1.setText("");
		numberView2.setText("");
		numberView3.setText("");
		numberView4.setText("");
		numberView5.setText("");
		numberView6.setText("");
		numberView7.setText("");

		// With pageNumber at 1, the label shows 第1頁 and the request below sends pg=1.
		pageText = Integer.toString(pageNumber);
		pageLabel.setText("第" + pageText + "頁");

		// All three reads default to "". A missing entry therefore posts an empty form value
		// instead of failing.
		SharedPreferences settings2 = getSharedPreferences("word", MODE_PRIVATE);
		keyword = settings2.getString("keyword", "");
		key1 = settings2.getString("keynote", "");
		key2 = settings2.getString("data", "");

		// keyword only labels the page; it is not part of the request.
		titleView.setText(keyword);

		// Blocking POST for the current page, with form fields tit, data and pg. A failure is
		// logged and shown.
		try {
			// A new client is made per request. execute blocks until the server answers or an
			// exception is thrown.
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://listing.example/androidhive_connect/view5_data.php");
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("tit", key1));
			nameValuePairs.add(new BasicNameValuePair("data", key2));
			// pg carries the page as decimal text. prev and next send the same three fields with
			// their new page.
			nameValuePairs.add(new BasicNameValuePair("pg", pageText));
			// The form fields are URL-encoded as UTF-8.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			// Only the body stream is kept and the status code is not read. Whatever body arrives
			// goes on to the read and parse below.
			inputStream = entity.getContent();
		}
		catch(Exception e) {
			// inputStream still holds its initial null here, so the read below throws and result
			// stays null.
			Log.e("log_tag", "Error in http connection"+e.toString());
		}

		try {
			// The body is decoded as ISO-8859-1 through an 8-character buffer. readLine strips
			// line endings, and a newline is added back after each line.
			BufferedReader reader = new BufferedReader(
				new InputStreamReader(inputStream,"iso-8859-1"), 8);
			responseBuilder = new StringBuilder();
			// The first line is read outside the loop. On an empty body, readLine returns null,
			// the text becomes "null", and the parse further down throws, so no row binds.
			String line = reader.readLine() + "\n";
			responseBuilder.append(line);
			while ((line = reader.readLine()) != null) {
				responseBuilder.append(line + "\n");
			}
			inputStream.close();
			// trim() drops the trailing newline, so a body of just false compares equal in the
			// check below.
			result = responseBuilder.toString().trim();
		}
		catch(Exception e) {
			  // Reached both when the stream is null and on a read error. Either way result keeps
			  // its earlier value and no row binds.
			  Log.e("log_tag", "Error converting result "+e.toString());
			Toast.makeText(this, "連線失敗", Toast.LENGTH_LONG).show();
		}

		// The server answers false when nothing matches. After the toast, parsing "false" as an
		// array throws into the empty catch, so every row stays blank.
		if ("false".equals(result)) {
			Toast.makeText(this, "查無資訊", Toast.LENGTH_SHORT).show();
		}

		// result is still null when the request failed, and then no row is bound.
		if (result != null)
		try {
			// Each row loop runs once for one fixed index. getJSONObject throws JSONException when
			// the index is past the end, which jumps to the empty catch and skips all later rows.
			// For example, a 4-element array binds rows 1 to 4 and leaves rows 5 to 7 blank with
			// their gates empty.
			jArray = new JSONArray(result);
			for(int i=0;i<1;i++) {
				JSONObject json_data = jArray.getJSONObject(i);
				// getString throws on a missing key. That also ends binding at this row, and the
				// later rows stay blank.
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// Setting firstTitle is what makes row 1's click handler act.
				firstTitle = ct_Act_Keynote = json_data.getString("title");
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				// Shows the overall rank, 1 on the first page, followed by a full-width space.
				numberView1.setText(itemNumber1 + "　");
				itemTitle1.setText(ct_Act_Keynote);

				// The handler keeps no row data of its own. At tap time it re-reads index 0 from
				// result and the rank from itemNumber1, so it follows later page changes.
				itemTitle1.setOnClickListener(new TextView.OnClickListener() {
					public void onClick(View arg0) {
						// Read when the row is tapped: after two next pages, itemNumber1 is 15, so
						// "15" is stored.
						itemPage1 = Integer.toString(itemNumber1);
						// An empty gate means the row is unbound on the current page, and the tap
						// does nothing.
						if ("".equals(firstTitle));
						else {
							// Index 0 matches the row bound above; each row's handler uses its own
							// fixed index.
							for(int i=0;i<1;i++) {
								try{
									// Re-parsing result instead of reusing jArray ties the stored
									// row to the page read last.
									jArray = new JSONArray(result);
								} catch (JSONException e3) {
									e3.printStackTrace();
								}
								// Each lookup below has its own catch. A missing key leaves that
								// field with the value from the last row bound or clicked, while
								// the other fields still update.
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								try {
									NID = json_data.getString("NID");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Start_Time = json_data.getString("date_start");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_End_Time = json_data.getString("date_end");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Keynote = json_data.getString("title");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Address = json_data.getString("news_address");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Unit = json_data.getString("poster");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Data = json_data.getString("content");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_pic = json_data.getString("adpic");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// Stores the tapped row under fixed r_ keys, overwriting whatever
								// row was saved before. A page change removes all of them except
								// r_pg.
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								// toString() on a String returns the same string.
								te.putString("r_NID",NID.toString());
								te.putString("r_start_time",ct_Start_Time.toString());
								te.putString("r_end_time",ct_End_Time.toString());
								te.putString("r_keynote",ct_Act_Keynote.toString());
								te.putString("r_address",ct_Act_Address.toString());
								te.putString("r_unit",ct_Act_Unit.toString());
								te.putString("r_data",ct_Act_Data.toString());
								te.putString("r_pic",ct_pic.toString());
								// r_pg holds the row's overall rank, not the page number: row 1 on
								// page 2 stores "8".
								te.putString("r_pg", itemPage1.toString());
								// commit() writes synchronously, so the keys are saved before
								// Ctrllay74 is requested.
								te.commit();
							}
							// This activity is not finished, so it stays on the back stack under
							// Ctrllay74.
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
							startActivity(jplay72);
						}
					}
				});
			}
			// Row 2 repeats row 1 with index 1, rank itemNumber2 and gate secondTitle. It is
			// reached only if index 0 bound.
			for(int i=1;i<2;i++) {
				JSONObject json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// secondTitle is set only after the three lookups above succeed, so a row that
				// fails mid-read leaves its gate empty.
				secondTitle = ct_Act_Keynote = json_data.getString("title");
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				// Shows 2 on page 1 and 9 on page 2.
				numberView2.setText(itemNumber2 + "　");
				itemTitle2.setText(ct_Act_Keynote);

				itemTitle2.setOnClickListener(new TextView.OnClickListener() {
					public void onClick(View arg0) {
						// On page 2 this stores "9", the value itemNumber2 holds when the row is
						// tapped.
						itemPage2 = Integer.toString(itemNumber2);
						// Ignores taps while this row is unbound on the current page.
						if ("".equals(secondTitle));
						else {
							// Index 1 again, so row 2 always saves the second element of the page
							// read last.
							for(int i=1;i<2;i++) {
								try{
									jArray = new JSONArray(result);
								} catch (JSONException e3) {
									e3.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								try {
									NID = json_data.getString("NID");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Start_Time = json_data.getString("date_start");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_End_Time = json_data.getString("date_end");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Keynote = json_data.getString("title");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Address = json_data.getString("news_address");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Unit = json_data.getString("poster");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Data = json_data.getString("content");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_pic = json_data.getString("adpic");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								te.putString("r_NID",NID.toString());
								te.putString("r_start_time",ct_Start_Time.toString());
								te.putString("r_end_time",ct_End_Time.toString());
								te.putString("r_keynote",ct_Act_Keynote.toString());
								te.putString("r_address",ct_Act_Address.toString());
								te.putString("r_unit",ct_Act_Unit.toString());
								te.putString("r_data",ct_Act_Data.toString());
								te.putString("r_pic",ct_pic.toString());
								// Saved as this row's rank, not as the page.
								te.putString("r_pg", itemPage2.toString());
								te.commit();
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
							// Same destination as every other row: only the saved keys tell
							// Ctrllay74 which row was tapped.
							startActivity(jplay72);
						}
					}
				});
			}
			// Row 3 reads index 2 and is reached only if indexes 0 and 1 both bound.
			for(int i=2;i<3;i++) {
				JSONObject json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// thirdTitle stays "" when the page has two rows, so row 3 ignores taps.
				thirdTitle = ct_Act_Keynote = json_data.getString("title");
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				// 3 on page 1 and 10 on page 2.
				numberView3.setText(itemNumber3 + "　");
				itemTitle3.setText(ct_Act_Keynote);

				itemTitle3.setOnClickListener(new TextView.OnClickListener() {
					public void onClick(View arg0) {
						itemPage3 = Integer.toString(itemNumber3);
						// Gate check happens before any parsing, so a tap on an empty row costs
						// nothing.
						if ("".equals(thirdTitle));
						else {
							// Fixed index 2 matches the bind above.
							for(int i=2;i<3;i++) {
								try{
									jArray = new JSONArray(result);
								} catch (JSONException e3) {
									e3.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								try {
									NID = json_data.getString("NID");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Start_Time = json_data.getString("date_start");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_End_Time = json_data.getString("date_end");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Keynote = json_data.getString("title");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Address = json_data.getString("news_address");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Unit = json_data.getString("poster");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Data = json_data.getString("content");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_pic = json_data.getString("adpic");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								te.putString("r_NID",NID.toString());
								te.putString("r_start_time",ct_Start_Time.toString());
								te.putString("r_end_time",ct_End_Time.toString());
								te.putString("r_keynote",ct_Act_Keynote.toString());
								te.putString("r_address",ct_Act_Address.toString());
								te.putString("r_unit",ct_Act_Unit.toString());
								te.putString("r_data",ct_Act_Data.toString());
								te.putString("r_pic",ct_pic.toString());
								// A tap on row 3 of page 2 stores "10" here.
								te.putString("r_pg", itemPage3.toString());
								te.commit();
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
							startActivity(jplay72);
						}
					}
				});
			}
			// Row 4 reads index 3; a three-element page ends binding here.
			for(int i=3;i<4;i++) {
				JSONObject json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// fourthTitle is filled only when index 3 exists with all keys.
				fourthTitle = ct_Act_Keynote = json_data.getString("title");
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				// 4 on page 1, 11 on page 2.
				numberView4.setText(itemNumber4 + "　");
				itemTitle4.setText(ct_Act_Keynote);

				itemTitle4.setOnClickListener(new TextView.OnClickListener() {
					public void onClick(View arg0) {
						itemPage4 = Integer.toString(itemNumber4);
						// Empty gate: row 4 is unbound on this page and the tap is ignored.
						if ("".equals(fourthTitle));
						else {
							// Index 3 matches the bind above.
							for(int i=3;i<4;i++) {
								try{
									jArray = new JSONArray(result);
								} catch (JSONException e3) {
									e3.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								try {
									NID = json_data.getString("NID");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Start_Time = json_data.getString("date_start");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_End_Time = json_data.getString("date_end");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Keynote = json_data.getString("title");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Address = json_data.getString("news_address");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Unit = json_data.getString("poster");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Data = json_data.getString("content");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_pic = json_data.getString("adpic");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								te.putString("r_NID",NID.toString());
								te.putString("r_start_time",ct_Start_Time.toString());
								te.putString("r_end_time",ct_End_Time.toString());
								te.putString("r_keynote",ct_Act_Keynote.toString());
								te.putString("r_address",ct_Act_Address.toString());
								te.putString("r_unit",ct_Act_Unit.toString());
								te.putString("r_data",ct_Act_Data.toString());
								te.putString("r_pic",ct_pic.toString());
								// Stores the rank as text, for example "11" for row 4 of page 2.
								te.putString("r_pg", itemPage4.toString());
								te.commit();
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
							startActivity(jplay72);
						}
					}
				});
			}
			// Row 5 reads index 4; a four-element page stops here.
			for(int i=4;i<5;i++) {
				JSONObject json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// fifthTitle becomes non-empty only when this row binds.
				fifthTitle = ct_Act_Keynote = json_data.getString("title");
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				// 5 on page 1 and 26 on page 4.
				numberView5.setText(itemNumber5 + "　");
				itemTitle5.setText(ct_Act_Keynote);

				itemTitle5.setOnClickListener(new TextView.OnClickListener() {
					public void onClick(View arg0) {
						itemPage5 = Integer.toString(itemNumber5);
						// An unbound row 5 leaves the tap without effect.
						if ("".equals(fifthTitle));
						else {
							// Index 4 matches the bind above.
							for(int i=4;i<5;i++) {
								try{
									jArray = new JSONArray(result);
								} catch (JSONException e3) {
									e3.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								try {
									NID = json_data.getString("NID");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Start_Time = json_data.getString("date_start");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_End_Time = json_data.getString("date_end");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Keynote = json_data.getString("title");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Address = json_data.getString("news_address");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Unit = json_data.getString("poster");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Data = json_data.getString("content");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_pic = json_data.getString("adpic");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								te.putString("r_NID",NID.toString());
								te.putString("r_start_time",ct_Start_Time.toString());
								te.putString("r_end_time",ct_End_Time.toString());
								te.putString("r_keynote",ct_Act_Keynote.toString());
								te.putString("r_address",ct_Act_Address.toString());
								te.putString("r_unit",ct_Act_Unit.toString());
								te.putString("r_data",ct_Act_Data.toString());
								te.putString("r_pic",ct_pic.toString());
								// Row 5 on page 4 stores "26".
								te.putString("r_pg", itemPage5.toString());
								te.commit();
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
							startActivity(jplay72);
						}
					}
				});
			}
			// Row 6 reads index 5; a five-element page stops here.
			for(int i=5;i<6;i++) {
				JSONObject json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// sixthTitle is left "" on pages with five rows or fewer.
				sixthTitle = ct_Act_Keynote = json_data.getString("title");
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				// 6 on page 1 and 20 on page 3.
				numberView6.setText(itemNumber6 + "　");
				itemTitle6.setText(ct_Act_Keynote);

				itemTitle6.setOnClickListener(new TextView.OnClickListener() {
					public void onClick(View arg0) {
						itemPage6 = Integer.toString(itemNumber6);
						// Tap ignored while row 6 is unbound.
						if ("".equals(sixthTitle));
						else {
							// Index 5 matches the bind above.
							for(int i=5;i<6;i++) {
								try{
									jArray = new JSONArray(result);
								} catch (JSONException e3) {
									e3.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								try {
									NID = json_data.getString("NID");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Start_Time = json_data.getString("date_start");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_End_Time = json_data.getString("date_end");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Keynote = json_data.getString("title");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Address = json_data.getString("news_address");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Unit = json_data.getString("poster");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Data = json_data.getString("content");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_pic = json_data.getString("adpic");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								te.putString("r_NID",NID.toString());
								te.putString("r_start_time",ct_Start_Time.toString());
								te.putString("r_end_time",ct_End_Time.toString());
								te.putString("r_keynote",ct_Act_Keynote.toString());
								te.putString("r_address",ct_Act_Address.toString());
								te.putString("r_unit",ct_Act_Unit.toString());
								te.putString("r_data",ct_Act_Data.toString());
								te.putString("r_pic",ct_pic.toString());
								// Row 6 on page 3 stores "20".
								te.putString("r_pg", itemPage6.toString());
								te.commit();
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
							startActivity(jplay72);
						}
					}
				});
			}
			// Row 7 reads index 6, the last index bound. Any elements after the seventh are never
			// shown.
			for(int i=6;i<7;i++) {
				JSONObject json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// seventhTitle is filled only on a page with at least seven elements.
				seventhTitle = ct_Act_Keynote = json_data.getString("title");
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				// 7 on page 1 and 14 on page 2.
				numberView7.setText(itemNumber7 + "　");
				itemTitle7.setText(ct_Act_Keynote);

				itemTitle7.setOnClickListener(new TextView.OnClickListener() {
					public void onClick(View arg0) {
						itemPage7 = Integer.toString(itemNumber7);
						// Tap ignored while row 7 is unbound.
						if ("".equals(seventhTitle));
						else {
							// Index 6 matches the bind above.
							for(int i=6;i<7;i++) {
								try{
									jArray = new JSONArray(result);
								} catch (JSONException e3) {
									e3.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e2) {
									e2.printStackTrace();
								}
								try {
									NID = json_data.getString("NID");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Start_Time = json_data.getString("date_start");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_End_Time = json_data.getString("date_end");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Keynote = json_data.getString("title");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Address = json_data.getString("news_address");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Unit = json_data.getString("poster");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_Act_Data = json_data.getString("content");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								try {
									ct_pic = json_data.getString("adpic");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								te.putString("r_NID",NID.toString());
								te.putString("r_start_time",ct_Start_Time.toString());
								te.putString("r_end_time",ct_End_Time.toString());
								te.putString("r_keynote",ct_Act_Keynote.toString());
								te.putString("r_address",ct_Act_Address.toString());
								te.putString("r_unit",ct_Act_Unit.toString());
								te.putString("r_data",ct_Act_Data.toString());
								te.putString("r_pic",ct_pic.toString());
								// Row 7 on page 2 stores "14".
								te.putString("r_pg", itemPage7.toString());
								te.commit();
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
							// Opens Ctrllay74 after the keys are committed.
							startActivity(jplay72);
						}
					}
				});
			}
		}
		catch(JSONException e1) {
		}
		catch (ParseException e1) {
			// android.net.ParseException is unchecked; it is caught here only to print its trace.
			e1.printStackTrace();
		}

		// Steps back one page. On page 1 it only shows a toast. Otherwise it clears the rows,
		// shifts the page and ranks back by one page, posts, and rebinds. If the read fails, it
		// restores the page and ranks first.
		prev.setOnClickListener(new ImageButton.OnClickListener() {
			public void onClick(View arg0) {
				// Refreshes the label from the current page before the check.
				pageText = Integer.toString(pageNumber);
				pageLabel.setText("第" + pageText + "頁");

				// Compares text, so page 1 is the only page that cannot go back.
				if (pageText.equals("1")) {
					Toast.makeText(Ctrllay64.this, "此為首頁", Toast.LENGTH_LONG).show();
				}
				else {
					// Titles and gates are reset here. The number cells are left for the bind
					// below to overwrite.
					itemTitle1.setText("");
					itemTitle2.setText("");
					itemTitle3.setText("");
					itemTitle4.setText("");
					itemTitle5.setText("");
					itemTitle6.setText("");
					itemTitle7.setText("");

					// Cleared so taps on rows the earlier page does not fill are ignored.
					firstTitle = "";
					secondTitle = "";
					thirdTitle = "";
					fourthTitle = "";
					fifthTitle = "";
					sixthTitle = "";
					seventhTitle = "";

					// From page 3, where row 1 shows 15, this gives 8, matching page 2. All seven
					// shift together so they stay consecutive.
					itemNumber1 -= 7;
					itemNumber2 -= 7;
					itemNumber3 -= 7;
					itemNumber4 -= 7;
					itemNumber5 -= 7;
					itemNumber6 -= 7;
					itemNumber7 -= 7;

					// Removes the saved row fields but keeps r_pg.
					SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					SharedPreferences.Editor te = settings.edit();
					te.remove("r_NID");
					te.remove("r_start_time");
					te.remove("r_end_time");
					te.remove("r_keynote");
					te.remove("r_address");
					te.remove("r_unit");
					te.remove("r_data");
					te.remove("r_pic");
					te.commit();

					// The page goes down before the request, so pg names the target page: from
					// page 3, the post sends pg=2.
					pageNumber--;
					pageText = Integer.toString(pageNumber);
					pageLabel.setText("第" + pageText + "頁");

					try {
						HttpClient httpclient = new DefaultHttpClient();
						// Same endpoint and fields as onCreate, with the lowered page.
						HttpPost httppost = new HttpPost("http://listing.example/androidhive_connect/view5_data.php");
						ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
						nameValuePairs.add(new BasicNameValuePair("tit", key1));
						nameValuePairs.add(new BasicNameValuePair("data", key2));
						nameValuePairs.add(new BasicNameValuePair("pg", pageText));
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						inputStream = entity.getContent();
					}
					catch(Exception e) {
						Log.e("log_tag", "Error in http connection"+e.toString());
						inputStream = null;
					}

					// Same line-by-line read as in onCreate.
					try {
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(inputStream,"iso-8859-1"), 8);
						responseBuilder = new StringBuilder();
						String line = reader.readLine() + "\n";
						responseBuilder.append(line);
						while ((line = reader.readLine()) != null) {
							responseBuilder.append(line + "\n");
						}
						inputStream.close();
						// Not trimmed here; the JSON parser skips the trailing newline as
						// whitespace.
						result = responseBuilder.toString();
					}
					catch(Exception e) {
						Log.e("log_tag", "Error converting result "+e.toString());
						// Undoes the page and rank changes made above: the page goes from 2 back
						// to 3, and row 1 goes from 8 back to 15.
						pageNumber++;
						pageText = Integer.toString(pageNumber);
						pageLabel.setText("第" + pageText + "頁");
						itemNumber1 += 7;itemNumber2 += 7;itemNumber3 += 7;itemNumber4 += 7;itemNumber5 += 7;itemNumber6 += 7;itemNumber7 += 7;
						// result still holds the page on screen, and the rows below are bound from it again.
						Toast.makeText(Ctrllay64.this, "連線失敗", Toast.LENGTH_LONG).show();
					}

					// Same seven-step bind as in onCreate. Each new listener replaces the one
					// attached earlier, since a view holds one click listener.
					try {
						jArray = new JSONArray(result);
						for(int i=0;i<1;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							firstTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// Shows the lowered rank, for example 8 after going back from page 3
							// to page 2.
							numberView1.setText(itemNumber1 + "　");
							itemTitle1.setText(ct_Act_Keynote);

							itemTitle1.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									// Read at tap time, so it matches whatever page was bound
									// last.
									itemPage1 = Integer.toString(itemNumber1);
									if ("".equals(firstTitle));
									else {
										for(int i=0;i<1;i++) {
											try{
												// Re-parses result, which now holds the page just
												// read, or the page on screen if the read failed.
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											// Row 1's rank, for example "8" on page 2.
											te.putString("r_pg", itemPage1.toString());
											te.commit();
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay72);
									}
								}
							});
						}
						// Row 2 again, reached only if index 0 bound.
						for(int i=1;i<2;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							secondTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 9 on page 2.
							numberView2.setText(itemNumber2 + "　");
							itemTitle2.setText(ct_Act_Keynote);

							itemTitle2.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage2 = Integer.toString(itemNumber2);
									if ("".equals(secondTitle));
									else {
										for(int i=1;i<2;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											// Stores row 2's rank at tap time.
											te.putString("r_pg", itemPage2.toString());
											te.commit();
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay72);
									}
								}
							});
						}
						// Row 3, index 2.
						for(int i=2;i<3;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							thirdTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 10 on page 2.
							numberView3.setText(itemNumber3 + "　");
							itemTitle3.setText(ct_Act_Keynote);

							itemTitle3.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage3 = Integer.toString(itemNumber3);
									if ("".equals(thirdTitle));
									else {
										for(int i=2;i<3;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage3.toString());
											te.commit();
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay72);
									}
								}
							});
						}
						// Row 4, index 3.
						for(int i=3;i<4;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fourthTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 11 on page 2.
							numberView4.setText(itemNumber4 + "　");
							itemTitle4.setText(ct_Act_Keynote);

							itemTitle4.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage4 = Integer.toString(itemNumber4);
									if ("".equals(fourthTitle));
									else {
										for(int i=3;i<4;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage4.toString());
											te.commit();
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay72);
									}
								}
							});
						}
						// Row 5, index 4.
						for(int i=4;i<5;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fifthTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 12 on page 2.
							numberView5.setText(itemNumber5 + "　");
							itemTitle5.setText(ct_Act_Keynote);

							itemTitle5.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage5 = Integer.toString(itemNumber5);
									if ("".equals(fifthTitle));
									else {
										for(int i=4;i<5;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage5.toString());
											te.commit();
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay72);
									}
								}
							});
						}
						// Row 6, index 5.
						for(int i=5;i<6;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							sixthTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 13 on page 2.
							numberView6.setText(itemNumber6 + "　");
							itemTitle6.setText(ct_Act_Keynote);

							itemTitle6.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage6 = Integer.toString(itemNumber6);
									if ("".equals(sixthTitle));
									else {
										for(int i=5;i<6;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage6.toString());
											te.commit();
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay72);
									}
								}
							});
						}
						// Row 7, index 6; elements after the seventh are not shown.
						for(int i=6;i<7;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							seventhTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 14 on page 2, the last rank on that page.
							numberView7.setText(itemNumber7 + "　");
							itemTitle7.setText(ct_Act_Keynote);

							itemTitle7.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage7 = Integer.toString(itemNumber7);
									if ("".equals(seventhTitle));
									else {
										for(int i=6;i<7;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage7.toString());
											te.commit();
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay72);
									}
								}
							});
						}
					}
					catch(JSONException e1) {
					}
					catch (ParseException e1) {
						// Prints the unchecked ParseException; as with JSONException, binding
						// stops at the failing row.
						e1.printStackTrace();
					}
				}
			}
		});

		// Steps forward one page. It advances the page first, then posts. It keeps the new page
		// only if a readable body other than false arrives; otherwise it steps back and leaves the
		// current rows in place.
		next.setOnClickListener(new ImageButton.OnClickListener() {
			public void onClick(View arg0) {
				// Incremented before the request, so pg names the target page: on page 2, it posts
				// pg=3.
				pageNumber++;
				pageText = Integer.toString(pageNumber);
				pageLabel.setText("第" + pageText + "頁");

				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost("http://listing.example/androidhive_connect/view5_data.php");
					ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("tit", key1));
					nameValuePairs.add(new BasicNameValuePair("data", key2));
					nameValuePairs.add(new BasicNameValuePair("pg", pageText));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					inputStream = entity.getContent();
				}
				catch(Exception e) {
					Log.e("log_tag", "Error in http connection"+e.toString());
					// Cleared so the read below throws instead of reusing an earlier stream.
					inputStream = null;
				}

				// Same line-by-line read as in onCreate.
				try {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(inputStream,"iso-8859-1"), 8);
					responseBuilder = new StringBuilder();
					String line = reader.readLine() + "\n";
					responseBuilder.append(line);
					while ((line = reader.readLine()) != null) {
						responseBuilder.append(line + "\n");
					}
					inputStream.close();
					// Trimmed so a body of just false matches the check below.
					result = responseBuilder.toString().trim();
				}
				catch(Exception e) {
					  Log.e("log_tag", "Error converting result "+e.toString());
					// Rolls the page back and stops. Rows, ranks, gates and saved keys are left
					// untouched, so the page on screen still works.
					pageNumber--;
					pageText = Integer.toString(pageNumber);
					pageLabel.setText("第" + pageText + "頁");
					Toast.makeText(Ctrllay64.this, "連線失敗", Toast.LENGTH_LONG).show();
					return;
				}

				// result is non-null here because the read succeeded. A body of false means the
				// target page is past the end, so the page rolls back and the shown rows stay.
				if ("false".equals(result.toString())) {
					pageNumber--;
					pageText = Integer.toString(pageNumber);
					pageLabel.setText("第" + pageText + "頁");
					Toast.makeText(Ctrllay64.this, "此為末頁", Toast.LENGTH_LONG).show();
				}
				else {
					// Unlike prev, the number cells are cleared too, so a short last page shows no
					// ranks in its empty rows.
					itemTitle1.setText("");
					itemTitle2.setText("");
					itemTitle3.setText("");
					itemTitle4.setText("");
					itemTitle5.setText("");
					itemTitle6.setText("");
					itemTitle7.setText("");
					numberView1.setText("");
					numberView2.setText("");
					numberView3.setText("");
					numberView4.setText("");
					numberView5.setText("");
					numberView6.setText("");
					numberView7.setText("");
					firstTitle = "";
					secondTitle = "";
					thirdTitle = "";
					fourthTitle = "";
					fifthTitle = "";
					sixthTitle = "";
					seventhTitle = "";

					// From page 1, where row 1 shows 1, this gives 8. Ranks move only after the
					// target page is known to hold data.
					itemNumber1 += 7;
					itemNumber2 += 7;
					itemNumber3 += 7;
					itemNumber4 += 7;
					itemNumber5 += 7;
					itemNumber6 += 7;
					itemNumber7 += 7;

					// Drops the saved row fields; r_pg stays.
					SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					SharedPreferences.Editor te = settings.edit();
					te.remove("r_NID");
					te.remove("r_start_time");
					te.remove("r_end_time");
					te.remove("r_keynote");
					te.remove("r_address");
					te.remove("r_unit");
					te.remove("r_data");
					te.remove("r_pic");
					te.commit();

					// Rebinds from the new page. The handlers set here open Ctrllay74.
					try {
						// Same seven-step bind as in onCreate. The listeners set here replace the
						// earlier ones on each row that binds.
						jArray = new JSONArray(result);
						for(int i=0;i<1;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							firstTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// Shows the raised rank, for example 8 on page 2.
							numberView1.setText(itemNumber1 + "　");
							itemTitle1.setText(ct_Act_Keynote);

							itemTitle1.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									// Read at tap time: on page 2 this stores "8".
									itemPage1 = Integer.toString(itemNumber1);
									if ("".equals(firstTitle));
									else {
										for(int i=0;i<1;i++) {
											try{
												// Re-parses result, the page just read by next.
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											// Row 1's rank, not the page.
											te.putString("r_pg", itemPage1.toString());
											te.commit();
										}
										// Rows bound by next open Ctrllay74, like rows bound in
										// onCreate and by prev.
										Intent jplay1 = new Intent();
										jplay1.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay1);
									}
								}
							});
						}
						// Row 2, reached only if index 0 bound.
						for(int i=1;i<2;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							secondTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 9 on page 2, 16 on page 3.
							numberView2.setText(itemNumber2 + "　");
							itemTitle2.setText(ct_Act_Keynote);

							itemTitle2.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage2 = Integer.toString(itemNumber2);
									if ("".equals(secondTitle));
									else {
										for(int i=1;i<2;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											// Stores row 2's rank at tap time.
											te.putString("r_pg", itemPage2.toString());
											te.commit();
										}
										Intent jplay1 = new Intent();
										jplay1.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay1);
									}
								}
							});
						}
						// Row 3, index 2.
						for(int i=2;i<3;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							thirdTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 10 on page 2, 17 on page 3.
							numberView3.setText(itemNumber3 + "　");
							itemTitle3.setText(ct_Act_Keynote);

							itemTitle3.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage3 = Integer.toString(itemNumber3);
									if ("".equals(thirdTitle));
									else {
										for(int i=2;i<3;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage3.toString());
											te.commit();
										}
										Intent jplay1 = new Intent();
										jplay1.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay1);
									}
								}
							});
						}
						// Row 4, index 3.
						for(int i=3;i<4;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fourthTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 11 on page 2, 18 on page 3.
							numberView4.setText(itemNumber4 + "　");
							itemTitle4.setText(ct_Act_Keynote);

							itemTitle4.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage4 = Integer.toString(itemNumber4);
									if ("".equals(fourthTitle));
									else {
										for(int i=3;i<4;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage4.toString());
											te.commit();
										}
										Intent jplay1 = new Intent();
										jplay1.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay1);
									}
								}
							});
						}
						// Row 5, index 4.
						for(int i=4;i<5;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fifthTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 12 on page 2, 19 on page 3.
							numberView5.setText(itemNumber5 + "　");
							itemTitle5.setText(ct_Act_Keynote);

							itemTitle5.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage5 = Integer.toString(itemNumber5);
									if ("".equals(fifthTitle));
									else {
										for(int i=4;i<5;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage5.toString());
											te.commit();
										}
										Intent jplay1 = new Intent();
										jplay1.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay1);
									}
								}
							});
						}
						// Row 6, index 5.
						for(int i=5;i<6;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							sixthTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 13 on page 2, 20 on page 3.
							numberView6.setText(itemNumber6 + "　");
							itemTitle6.setText(ct_Act_Keynote);

							itemTitle6.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage6 = Integer.toString(itemNumber6);
									if ("".equals(sixthTitle));
									else {
										for(int i=5;i<6;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage6.toString());
											te.commit();
										}
										Intent jplay1 = new Intent();
										jplay1.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay1);
									}
								}
							});
						}
						// Row 7, index 6; a full page ends here.
						for(int i=6;i<7;i++) {
							JSONObject json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							seventhTitle = ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							// 14 on page 2, 21 on page 3.
							numberView7.setText(itemNumber7 + "　");
							itemTitle7.setText(ct_Act_Keynote);

							itemTitle7.setOnClickListener(new TextView.OnClickListener() {
								public void onClick(View arg0) {
									itemPage7 = Integer.toString(itemNumber7);
									if ("".equals(seventhTitle));
									else {
										for(int i=6;i<7;i++) {
											try{
												jArray = new JSONArray(result);
											} catch (JSONException e3) {
												e3.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e2) {
												e2.printStackTrace();
											}
											try {
												NID = json_data.getString("NID");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Start_Time = json_data.getString("date_start");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_End_Time = json_data.getString("date_end");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Keynote = json_data.getString("title");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Address = json_data.getString("news_address");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Unit = json_data.getString("poster");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_Act_Data = json_data.getString("content");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											try {
												ct_pic = json_data.getString("adpic");
											} catch (JSONException e) {
												e.printStackTrace();
											}
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
											SharedPreferences.Editor te = settings.edit();
											te.putString("r_NID",NID.toString());
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg", itemPage7.toString());
											te.commit();
										}
										Intent jplay1 = new Intent();
										jplay1.setClass(Ctrllay64.this, Ctrllay74.class);
										startActivity(jplay1);
									}
								}
							});
						}
					}
					catch(JSONException e1) {
					}
					catch (ParseException e1) {
						// Prints the unchecked ParseException; rows after the failing one stay
						// blank.
						e1.printStackTrace();
					}
				}
			}
		});

		// Opens Ctrllay51 and finishes this screen, so back does not return here.
		art_keyword.setOnClickListener(new ImageButton.OnClickListener() {
			public void onClick(View arg0) {
				Intent jplay51 = new Intent();
				jplay51.setClass(Ctrllay64.this, Ctrllay51.class);
				startActivity(jplay51);
				finish();
			}
		});

		// Sets "button" to "follow" in the "Favorite" preferences before opening Ctrllay1. This
		// screen is not finished and stays on the back stack.
		art_favorite.setOnClickListener(new ImageButton.OnClickListener() {
			public void onClick(View arg0) {
				SharedPreferences settings = getSharedPreferences("Favorite", MODE_PRIVATE);
				SharedPreferences.Editor te = settings.edit();
				te.putString("button","follow");
				te.commit();
				Intent jplay1 = new Intent();
				jplay1.setClass(Ctrllay64.this, Ctrllay1.class);
				startActivity(jplay1);
			}
		});
	}

	/**
	 * Adds one item with id Home; returning true lets the menu show.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, Home, 0, "首頁").setIcon(R.drawable.ic_menu_home);
		return true;
	}

	/**
	 * Only the Home item opens the Home activity and finishes this one. Every selection, handled
	 * or not, is still passed to the superclass, and its result is returned.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Home:
			Intent home = new Intent();
			// Home.class here names a class, separate from the int constant Home used as the item
			// id.
			home.setClass(this, Home.class);
			startActivity(home);
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A field initializer, so the listener exists before onCreate attaches it to the four buttons.
	 * Each case shows a list dialog. Picking an entry opens the next screen, finishes this one,
	 * and stores the picked label under "sector".
	 */
	private View.OnClickListener buttonListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageButton3:
				// Sixteen labels. The stored value is taken from this same array by the picked
				// index, so it is exactly the label shown.
				final String[] all_art_class = {"補助訊息", "免費活動", "展覽訊息", "比賽訊息", "研習訊息", "活動訊息",
                        "演講訊息", "專題報導", "好康報報", "重點訊息", "表演活動", "公共藝術", "藝術投資", "國際藝術比賽", "其他消息", "徵才訊息"};

				// A list dialog with no buttons. Only tapping an entry acts; dismissing the dialog
				// leaves this screen as it is.
				new AlertDialog.Builder(Ctrllay64.this)
						.setItems(all_art_class, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// Category choices go to Ctrllay6; the three other lists all go to
								// Ctrllay62.
								Intent jplay6 = new Intent();
								jplay6.setClass(Ctrllay64.this, Ctrllay6.class);
								startActivity(jplay6);
								// As with art_news, finish() does not stop the write below from
								// running.
								finish();
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								// which is the tapped position, always within the array shown.
								te.putString("sector", all_art_class[which].toString());
								te.commit();
							}
						}).show();
				break;

			// Seven labels, stored the same way as the categories.
			case R.id.imageButton5:
				final String[] all_art_museum = {"臺北市立美術館", "國立台灣美術館", "高雄市立美術館", "朱銘美術館", "台北當代藝術館", "蘇荷兒童美術館", "國立自然科學博物館"};

				new AlertDialog.Builder(Ctrllay64.this)
						.setItems(all_art_museum, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent jplay62 = new Intent();
								// Same destination as the office and club lists; only the stored
								// "sector" value tells them apart.
								jplay62.setClass(Ctrllay64.this, Ctrllay62.class);
								startActivity(jplay62);
								finish();
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								te.putString("sector", all_art_museum[which].toString());
								te.commit();
							}
						}).show();
				break;

			// Twenty-five labels.
			case R.id.imageButton6:
				final String[] all_culture_office = {"台北市文化局", "新北市政府文化局", "桃園縣政府文化局", "新竹縣文化局", "新竹市文化局",
						"苗栗縣政府國際文化觀光局", "宜蘭縣政府文化局", "台中市文化局", "彰化縣文化局", "南投縣政府文化局",
						"花蓮縣文化局", "雲林縣政府文化處", "嘉義縣政府文化處", "嘉義市政府文化局", "台南縣政府文化處",
						"台南市政府文化觀光處", "高雄縣政府文化局", "高雄市政府文化局", "台東縣政府文化暨觀光處", "屏東縣政府文化處",
						"連江縣政府文化局", "金門縣文化局", "基隆市文化局", "澎湖縣文化局", "台中縣立港區藝術中心"};

				new AlertDialog.Builder(Ctrllay64.this)
						.setItems(all_culture_office, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent jplay62 = new Intent();
								jplay62.setClass(Ctrllay64.this, Ctrllay62.class);
								startActivity(jplay62);
								finish();
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								// The stored text is the tapped label.
								te.putString("sector", all_culture_office[which].toString());
								te.commit();
							}
						}).show();
				break;

			// Twenty-nine labels.
			case R.id.imageButton7:
				final String[] all_art_club = {"台中市雕塑學會", "台中市書畫美術人員職業工會", "彰化縣美術學會", "宜蘭縣藝術學會", "旱蓮書會",
                        "彰化縣湘江書畫會", "超悅國際黏土藝術工藝會", "台灣藝術大道促進協會", "台灣普羅PRO藝術交流協會", "彰化縣藝術家學會",
                        "彰化縣陶藝學會", "彰化縣書法學會", "南投縣投緣畫會", "台中美術協會", "方圓書藝會",
                        "春秋美術會", "創紀畫會", "新竹縣美術協會", "台灣藝術家法國沙龍學會", "中華民國油畫創作協會",
                        "苗栗縣中港溪美術研究會", "清流畫會", "高雄市國際文化藝術協會", "灣省書畫教育協會", "中華大漢書藝協會",
                        "社團法人台灣藝術拼布研究會", "中國藝術協會", "台北市養拙彩墨畫會", "中華鬯廬書法學會"};

				new AlertDialog.Builder(Ctrllay64.this)
						.setItems(all_art_club, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent jplay62 = new Intent();
								jplay62.setClass(Ctrllay64.this, Ctrllay62.class);
								startActivity(jplay62);
								finish();
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit();
								// Stores the tapped label, overwriting any earlier "sector" value.
								te.putString("sector", all_art_club[which].toString());
								te.commit();
							}
						}).show();
				break;
			}
		}
	};
}
