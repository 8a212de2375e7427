/*
 * Shows a paged list of news entries, seven per page, fetched as a JSON array from a web service
 * by posting the page number as a form field named pg. onCreate builds the screen and loads page 1
 * synchronously on the main thread. The prev and next button handlers reload the neighbouring page
 * the same way, and roll back the page counter and running item numbers when a fetch fails. Shared
 * fields carry state between these handlers and the row tap handlers: pageNumber, the seven
 * running item numbers, the raw response text in result and the seven remembered titles. Tapping a
 * filled row re-reads its entry from result, stores its fields under r_ keys in the
 * sector&infortmation preferences and starts Ctrllay73, while the top image buttons and the
 * options menu write a chosen label under the sector key and switch screens.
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
import java.util.List;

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
 * All state lives in instance fields that onCreate and the click handlers read and write. Every
 * handler runs on the main thread, so there is no locking; correctness depends only on the order
 * in which the handlers run. The seven rows are handled by seven copies of the same code, one per
 * row index, so a change to one row's reading or storing must be made in each copy, in onCreate
 * and in both paging handlers.
 */
public class Ctrllay63 extends Activity {
	/**
	 * Used as the item id of the single options menu entry and matched by the case label in
	 * onOptionsItemSelected, so both places stay in step through this constant.
	 */
	static final int Home = Menu.FIRST;
	/**
	 * Header text view that shows the sector label read from preferences; it is set once in
	 * onCreate and not changed by paging.
	 */
	private TextView titleView;
	/**
	 * itemTitle1 to itemTitle7 show the titles of rows 1 to 7 and carry the tap listeners that
	 * open an entry; they are cleared to an empty string before each page is filled.
	 */
	private TextView itemTitle1;
	private TextView itemTitle2;
	private TextView itemTitle3;
	private TextView itemTitle4;
	private TextView itemTitle5;
	private TextView itemTitle6;
	private TextView itemTitle7;
	/**
	 * numberView1 to numberView7 show each row's running item number followed by a wide space;
	 * they are blanked together with the titles.
	 */
	private TextView numberView1;
	private TextView numberView2;
	private TextView numberView3;
	private TextView numberView4;
	private TextView numberView5;
	private TextView numberView6;
	private TextView numberView7;
	/**
	 * Shows the current page number inside fixed text, refreshed whenever pageNumber changes,
	 * including when a failed fetch rolls it back.
	 */
	private TextView pageLabel;
	/**
	 * Current page, sent to the service as pg. It starts at 1 and never drops below it: prev
	 * refuses to go back from page 1, and both paging handlers undo their change when the fetch
	 * fails.
	 */
	int pageNumber = 1;
	// Each page shows seven items; their running numbers shift by 7 per page.
	int itemNumber1 = 1;
	int itemNumber2 = 2;
	int itemNumber3 = 3;
	int itemNumber4 = 4;
	int itemNumber5 = 5;
	int itemNumber6 = 6;
	int itemNumber7 = 7;
	/**
	 * NID and the ct_ fields are scratch holders for one entry. Each row's binding loop overwrites
	 * them, so after a page is filled they hold the values of the last row that was read, which is
	 * why the tap handlers read their own row again before storing it.
	 */
	String NID;
	String ct_Start_Time;
	String ct_End_Time;
	String ct_Act_Keynote;
	String ct_Act_Address;
	String ct_Act_Unit;
	String ct_Act_Data;
	String ct_pic;
	/**
	 * itemPage1 to itemPage7 receive the text form of the matching running item number at tap time
	 * and are stored under r_pg.
	 */
	String itemPage1;
	String itemPage2;
	String itemPage3;
	String itemPage4;
	String itemPage5;
	String itemPage6;
	String itemPage7;
	/**
	 * Text form of pageNumber; it is what gets posted as pg and what prev compares with "1" to
	 * detect the first page.
	 */
	String pageText;
	/**
	 * Raw response text of the most recent successful read. It stays null until one succeeds, and
	 * the row tap handlers parse it again when tapped, so it must always describe the page on
	 * screen.
	 */
	String result = null;
	/**
	 * Response body stream handed from the HTTP step to the reading step. The paging handlers set
	 * it to null on a request failure so that the reading step fails too and runs its rollback.
	 */
	InputStream  inputStream = null;
	/**
	 * Parsed form of result. It is replaced by every page load and again by every row tap.
	 */
	JSONArray jArray;
	/**
	 * Collects the response lines; it is recreated for every read.
	 */
	StringBuilder responseBuilder = null;
	private ImageButton art_class;
	private ImageButton art_news;
	private ImageButton art_museum;
	private ImageButton culture_office;
	private ImageButton art_club;
	private ImageButton art_keyword;
	private ImageButton art_favorite;
	/**
	 * firstTitle to seventhTitle remember each row's title. An empty string marks a row with no
	 * entry on the current page, and the tap handlers then return without doing anything.
	 */
	private String firstTitle;
	private String secondTitle;
	private String thirdTitle;
	private String fourthTitle;
	private String fifthTitle;
	private String sixthTitle;
	private String seventhTitle;

	/**
	 * Builds the screen, wires every button, loads page 1 and fills its rows. The NewApi
	 * suppression covers the StrictMode calls.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar for this window; it is set before setContentView inflates lay6.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lay6);
		// This thread policy only logs disk and network use on the main thread. Because it
		// replaces the default policy, the synchronous HTTP calls made by onCreate and the paging
		// handlers are reported in the log instead of being stopped by StrictMode.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.detectDiskReads()
		.detectDiskWrites()
		.detectNetwork()
		.penaltyLog()
		.build();
		StrictMode.setThreadPolicy(policy);
		// The VM policy logs leaked SQLite objects and then ends the process, because penaltyDeath
		// applies to every violation this policy detects.
		StrictMode.VmPolicy vmpolicy=new StrictMode.VmPolicy.Builder()
		.detectLeakedSqlLiteObjects()
		.detectLeakedSqlLiteObjects()
		.penaltyLog()
		.penaltyDeath()
		.build();
		StrictMode.setVmPolicy(vmpolicy);

		// Four buttons share buttonListener, which tells them apart by view id; art_news,
		// art_keyword and art_favorite get their own listeners further down.
		art_class = (ImageButton) findViewById(R.id.imageButton3);
		art_class.setOnClickListener(buttonListener);
		art_news = (ImageButton) findViewById(R.id.imageButton4);
		art_museum = (ImageButton) findViewById(R.id.imageButton5);
		art_museum.setOnClickListener(buttonListener);
		culture_office = (ImageButton) findViewById(R.id.imageButton6);
		culture_office.setOnClickListener(buttonListener);
		art_club = (ImageButton) findViewById(R.id.imageButton7);
		art_club.setOnClickListener(buttonListener);
		art_keyword = (ImageButton) findViewById(R.id.imageButton9);
		art_favorite = (ImageButton) findViewById(R.id.imageButton8);

		// Starts a new copy of this same screen and closes the current one, which resets the page
		// to 1. The sector label is then stored so that the new copy's onCreate shows it as the
		// header.
		art_news.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent jplay63=new Intent();
				jplay63.setClass(Ctrllay63.this,Ctrllay63.class);
				startActivity(jplay63);
				finish();
				// The commit is synchronous and happens inside this click handler, before the new
				// copy's onCreate reads the sector key to set its header.
				SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
				SharedPreferences.Editor te = settings.edit();
				String menuItem="最新訊息";
				te.putString("sector", menuItem);
				te.commit();
			}
		});

		// Fake bold draws the header bolder without needing a bold typeface.
		titleView = (TextView)this.findViewById(R.id.textView1);
		titleView.getPaint().setFakeBoldText(true);
		// Text views 2 to 8 in the layout are the seven title rows, view 9 is the page label, and
		// n1 to n7 are the number cells.
		itemTitle1 = (TextView)this.findViewById(R.id.textView2);
		itemTitle2 = (TextView)this.findViewById(R.id.textView3);
		itemTitle3 = (TextView)this.findViewById(R.id.textView4);
		itemTitle4 = (TextView)this.findViewById(R.id.textView5);
		itemTitle5 = (TextView)this.findViewById(R.id.textView6);
		itemTitle6 = (TextView)this.findViewById(R.id.textView7);
		itemTitle7 = (TextView)this.findViewById(R.id.textView8);
		pageLabel = (TextView)this.findViewById(R.id.textView9);
		numberView1 = (TextView)this.findViewById(R.id.n1);
		numberView2 = (TextView)this.findViewById(R.id.n2);
		numberView3 = (TextView)this.findViewById(R.id.n3);
		numberView4 = (TextView)this.findViewById(R.id.n4);
		numberView5 = (TextView)this.findViewById(R.id.n5);
		numberView6 = (TextView)this.findViewById(R.id.n6);
		numberView7 = (TextView)this.findViewById(R.id.n7);
		// prev and next are the paging buttons; their listeners are attached after page 1 has been
		// loaded.
		ImageButton prev = (ImageButton)this.findViewById(R.id.imageButton1);
		ImageButton next = (ImageButton) this.findViewById(R.id.imageButton2);

		// Rows and remembered titles start empty, so a row the response does not fill stays blank
		// and its tap does nothing.
		itemTitle1.setText("");
		itemTitle2.setText("");
		itemTitle3.setText("");
		itemTitle4.setText("");
		itemTitle5.setText("");
		itemTitle6.setText("");
		itemTitle7.setText("");
		firstTitle="";
		secondTitle="";
		thirdTitle="";
		fourthTitle="";
		fifthTitle="";
		sixthTitle="";
		seventhTitle="";
		numberView1.setText("");
		numberView2.setText("");
		numberView3.setText("");
		numberView4.setText("");
		numberView5.setText("");
		numberView6.setText("");
		numberView7.setText("");


		// Page 1 at this point, so the first request asks for pg = "1".
		pageText = Integer.toString(pageNumber);
		pageLabel.setText("第"+pageText+"頁");

		// The sector label comes from whichever screen last stored it; a missing key gives an
		// empty header.
		SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
		String sectorName = settings.getString("sector","");
		titleView.setText(sectorName);

		// Synchronous POST of pg=1, form-encoded as UTF-8. A failure here is logged and shown.
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost("http://news.example/androidhive_connect/view3_data.php");
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// The whole request body is the single field pg set to the page number text, for
			// example pg=1.
			nameValuePairs.add(new BasicNameValuePair("pg", pageText));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			// The stream is only kept here; the next try block reads it, so a request failure
			// shows up there as a null stream.
			inputStream = entity.getContent();
		}
		catch(Exception e){
			// In onCreate nothing resets inputStream on failure, but it still holds its initial
			// null, so the read below throws and is caught.
			Log.e("log_tag", "Error in http connection"+e.toString());
		}
		try{
			// Bytes are decoded as ISO-8859-1, one char per byte, with an 8-char read buffer. A
			// null stream makes this constructor throw, which is how a failed request reaches the
			// catch below.
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
			responseBuilder = new StringBuilder();
			// The first line is appended before the loop, so an empty body yields the text "null",
			// which later fails JSON parsing and leaves every row blank.
			responseBuilder.append(reader.readLine() + "\n");
			// The initial value is overwritten by the first loop test and never read.
			String line = "0";
			while ((line = reader.readLine()) != null) {
				responseBuilder.append(line + "\n");
			}
			inputStream.close();
			// Trimming removes the newline added after the last line, so a body of false becomes
			// exactly "false" for the comparison below.
			result = responseBuilder.toString().trim();
		}
		catch(Exception e){
			Log.e("log_tag", "Error converting result "+e.toString());
			// Runs for a failed request as well as for a failed read, since both arrive here;
			// result then stays null.
			Toast.makeText(this, "連線失敗", Toast.LENGTH_LONG).show();
		}
		// A body of false means the service has no entries for this page. The JSON parse below
		// then throws on that text, so the rows stay blank after the toast.
		if("false".equals(result)){
			Toast.makeText(this, "查無資訊", Toast.LENGTH_SHORT).show();
		}
		JSONObject json_data = null;
		// result is still null when the request failed, and then no row is filled.
		if(result!=null)
		try{
			// The page is parsed once here. Each loop below runs exactly once at a fixed index, 0
			// to 6. getJSONObject throws past the end of the array, and the silent catch at the
			// end stops filling there: a four-entry array fills rows 1 to 4 and leaves rows 5 to 7
			// blank.
			jArray = new JSONArray(result);
			for(int i=0;i<1;i++){
				json_data = jArray.getJSONObject(i);
				// getString throws when a key is missing, which also ends filling at this row,
				// leaving this row and the ones after it blank.
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				ct_Act_Keynote = json_data.getString("title");
				// Remembered so the tap handler can tell a filled row from an empty one.
				firstTitle=ct_Act_Keynote;
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				// The running number shown is itemNumber1, for example 1 on page 1 and 8 on page
				// 2.
				numberView1.setText(itemNumber1+"　");
				itemTitle1.setText(ct_Act_Keynote);
				// The handler reads itemNumber1, firstTitle and result when tapped, not when
				// attached. After paging it therefore acts on the current page, even if the new
				// page did not reattach it.
				itemTitle1.setOnClickListener(new View.OnClickListener(){
					// The entry is read again from result at tap time, because the ct_ fields now
					// hold whatever row was read last, not necessarily row 1.
					public void onClick(View v){
						// The running number, not the page number, is what gets stored under r_pg;
						// on page 3 this gives "15".
						itemPage1 = Integer.toString(itemNumber1);
						// An empty remembered title means no entry was bound to this row on the
						// current page, so the tap is ignored.
						if(!"".equals(firstTitle)){
							for(int i=0;i<1;i++){
								try {
									// Reparsing result here means the tap uses the page currently
									// held in result, even if the listener was attached on an
									// earlier page.
									jArray = new JSONArray(result);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// Each field has its own try, so a missing key is printed and
								// leaves that field holding its previous value while the other
								// fields are still read.
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e) {
									e.printStackTrace();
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
							}
							// The r_ keys hand the tapped entry to the next screen through shared
							// preferences. Writing them with a synchronous commit before
							// startActivity means they are stored before the new screen starts.
							SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
							SharedPreferences.Editor te = settings.edit();
							te.putString("r_NID", NID.toString());
							te.putString("r_start_time", ct_Start_Time.toString());
							te.putString("r_end_time", ct_End_Time.toString());
							te.putString("r_keynote", ct_Act_Keynote.toString());
							te.putString("r_address", ct_Act_Address.toString());
							te.putString("r_unit", ct_Act_Unit.toString());
							te.putString("r_data", ct_Act_Data.toString());
							te.putString("r_pic", ct_pic.toString());
							// r_pg is the only r_ key that the paging handlers do not remove.
							te.putString("r_pg", itemPage1.toString());
							te.commit();
							// Ctrllay73 is started without finishing this screen, so the list
							// stays behind it.
							Intent jplay1=new Intent();
							jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
							startActivity(jplay1);
							return;
						}
						else return;
					}
				});
			}

			// Second row: array index 1, shown with itemNumber2, which is 2 on page 1 and 9 on
			// page 2.
			for(int i=1;i<2;i++){
				json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				ct_Act_Keynote = json_data.getString("title");
				secondTitle=ct_Act_Keynote;
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				numberView2.setText(itemNumber2+"　");
				itemTitle2.setText(ct_Act_Keynote);
				// Same tap handling as row 1, but it re-reads index 1 and stores itemPage2.
				itemTitle2.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v){
						itemPage2 = Integer.toString(itemNumber2);
						if(!"".equals(secondTitle)){
							for(int i=1;i<2;i++){
								try {
									jArray = new JSONArray(result);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e) {
									e.printStackTrace();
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
							}
							SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
							SharedPreferences.Editor te = settings.edit();
							te.putString("r_NID", NID.toString());
							te.putString("r_start_time", ct_Start_Time.toString());
							te.putString("r_end_time", ct_End_Time.toString());
							te.putString("r_keynote", ct_Act_Keynote.toString());
							te.putString("r_address", ct_Act_Address.toString());
							te.putString("r_unit", ct_Act_Unit.toString());
							te.putString("r_data", ct_Act_Data.toString());
							te.putString("r_pic", ct_pic.toString());
							te.putString("r_pg", itemPage2.toString());
							te.commit();
							Intent jplay1=new Intent();
							jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
							startActivity(jplay1);
							return;
						}
						else return;
					}
				});
			}

			// Third row: index 2 and itemNumber3. It is reached only if rows 1 and 2 were read
			// without an exception.
			for(int i=2;i<3;i++){
				json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				ct_Act_Keynote = json_data.getString("title");
				thirdTitle=ct_Act_Keynote;
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				numberView3.setText(itemNumber3+"　");
				itemTitle3.setText(ct_Act_Keynote);
				// Re-reads index 2 at tap time and stores the third running number under r_pg.
				itemTitle3.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v){
						itemPage3 = Integer.toString(itemNumber3);
						if(!"".equals(thirdTitle)){
							for(int i=2;i<3;i++){
								try {
									jArray = new JSONArray(result);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e) {
									e.printStackTrace();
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
							}
							SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
							SharedPreferences.Editor te = settings.edit();
							te.putString("r_NID", NID.toString());
							te.putString("r_start_time", ct_Start_Time.toString());
							te.putString("r_end_time", ct_End_Time.toString());
							te.putString("r_keynote", ct_Act_Keynote.toString());
							te.putString("r_address", ct_Act_Address.toString());
							te.putString("r_unit", ct_Act_Unit.toString());
							te.putString("r_data", ct_Act_Data.toString());
							te.putString("r_pic", ct_pic.toString());
							te.putString("r_pg", itemPage3.toString());
							te.commit();
							Intent jplay1=new Intent();
							jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
							startActivity(jplay1);
							return;
						}
						else return;
					}
				});
			}

			// Fourth row: index 3 and itemNumber4, for example 4 on page 1 and 11 on page 2.
			for(int i=3;i<4;i++){
				json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				ct_Act_Keynote = json_data.getString("title");
				fourthTitle=ct_Act_Keynote;
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				numberView4.setText(itemNumber4+"　");
				itemTitle4.setText(ct_Act_Keynote);
				// Tap handler for the fourth row; an empty fourthTitle, set when a page has fewer
				// than four entries, turns the tap into a no-op.
				itemTitle4.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v){
						itemPage4 = Integer.toString(itemNumber4);
						if(!"".equals(fourthTitle)){
							for(int i=3;i<4;i++){
								try {
									jArray = new JSONArray(result);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e) {
									e.printStackTrace();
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
							}
							SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
							SharedPreferences.Editor te = settings.edit();
							te.putString("r_NID", NID.toString());
							te.putString("r_start_time", ct_Start_Time.toString());
							te.putString("r_end_time", ct_End_Time.toString());
							te.putString("r_keynote", ct_Act_Keynote.toString());
							te.putString("r_address", ct_Act_Address.toString());
							te.putString("r_unit", ct_Act_Unit.toString());
							te.putString("r_data", ct_Act_Data.toString());
							te.putString("r_pic", ct_pic.toString());
							te.putString("r_pg", itemPage4.toString());
							te.commit();
							Intent jplay1=new Intent();
							jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
							startActivity(jplay1);
							return;
						}
						else return;
					}
				});
			}

			// Fifth row: index 4 and itemNumber5.
			for(int i=4;i<5;i++){
				json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				ct_Act_Keynote = json_data.getString("title");
				fifthTitle=ct_Act_Keynote;
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				numberView5.setText(itemNumber5+"　");
				itemTitle5.setText(ct_Act_Keynote);
				// Tap handler for the fifth row, re-reading index 4.
				itemTitle5.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v){
						itemPage5 = Integer.toString(itemNumber5);
						if(!"".equals(fifthTitle)){
							for(int i=4;i<5;i++){
								try {
									jArray = new JSONArray(result);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e) {
									e.printStackTrace();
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
							}
							SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
							SharedPreferences.Editor te = settings.edit();
							te.putString("r_NID", NID.toString());
							te.putString("r_start_time", ct_Start_Time.toString());
							te.putString("r_end_time", ct_End_Time.toString());
							te.putString("r_keynote", ct_Act_Keynote.toString());
							te.putString("r_address", ct_Act_Address.toString());
							te.putString("r_unit", ct_Act_Unit.toString());
							te.putString("r_data", ct_Act_Data.toString());
							te.putString("r_pic", ct_pic.toString());
							te.putString("r_pg", itemPage5.toString());
							te.commit();
							Intent jplay1=new Intent();
							jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
							startActivity(jplay1);
							return;
						}
						else return;
					}
				});
			}

			// Sixth row: index 5 and itemNumber6.
			for(int i=5;i<6;i++){
				json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				ct_Act_Keynote = json_data.getString("title");
				sixthTitle=ct_Act_Keynote;
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				numberView6.setText(itemNumber6+"　");
				itemTitle6.setText(ct_Act_Keynote);
				// Tap handler for the sixth row, re-reading index 5.
				itemTitle6.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v){
						itemPage6 = Integer.toString(itemNumber6);
						if(!"".equals(sixthTitle)){
							for(int i=5;i<6;i++){
								try {
									jArray = new JSONArray(result);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e) {
									e.printStackTrace();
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
							}
							SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
							SharedPreferences.Editor te = settings.edit();
							te.putString("r_NID", NID.toString());
							te.putString("r_start_time", ct_Start_Time.toString());
							te.putString("r_end_time", ct_End_Time.toString());
							te.putString("r_keynote", ct_Act_Keynote.toString());
							te.putString("r_address", ct_Act_Address.toString());
							te.putString("r_unit", ct_Act_Unit.toString());
							te.putString("r_data", ct_Act_Data.toString());
							te.putString("r_pic", ct_pic.toString());
							te.putString("r_pg", itemPage6.toString());
							te.commit();
							Intent jplay1=new Intent();
							jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
							startActivity(jplay1);
							return;
						}
						else return;
					}
				});
			}

			// Seventh and last row: index 6 and itemNumber7, for example 7 on page 1 and 14 on
			// page 2. Entries past index 6 in the array are never read.
			for(int i=6;i<7;i++){
				json_data = jArray.getJSONObject(i);
				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				ct_Act_Keynote = json_data.getString("title");
				seventhTitle=ct_Act_Keynote;
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				numberView7.setText(itemNumber7+"　");
				itemTitle7.setText(ct_Act_Keynote);
				// Tap handler for the seventh row, re-reading index 6.
				itemTitle7.setOnClickListener(new View.OnClickListener(){
					public void onClick(View v){
						itemPage7 = Integer.toString(itemNumber7);
						if(!"".equals(seventhTitle)){
							for(int i=6;i<7;i++){
								try {
									jArray = new JSONArray(result);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								JSONObject json_data = null;
								try {
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e) {
									e.printStackTrace();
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
							}
							SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
							SharedPreferences.Editor te = settings.edit();
							te.putString("r_NID", NID.toString());
							te.putString("r_start_time", ct_Start_Time.toString());
							te.putString("r_end_time", ct_End_Time.toString());
							te.putString("r_keynote", ct_Act_Keynote.toString());
							te.putString("r_address", ct_Act_Address.toString());
							te.putString("r_unit", ct_Act_Unit.toString());
							te.putString("r_data", ct_Act_Data.toString());
							te.putString("r_pic", ct_pic.toString());
							te.putString("r_pg", itemPage7.toString());
							te.commit();
							Intent jplay1=new Intent();
							jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
							startActivity(jplay1);
							return;
						}
						else return;
					}
				});
			}

		}	catch (JSONException e) {}
		catch (ParseException e1) {
			// The ParseException caught here is android.net.ParseException. JSON errors go to the
			// empty catch above, which silently ends filling at the failing row and keeps the rows
			// already set.
			e1.printStackTrace();
		}

		// Moves back one page. The current rows are cleared and the counters shifted before the
		// fetch, and the counters are restored if the response cannot be read.
		prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// The label is refreshed from pageNumber before the first-page test, so that test
				// always sees the current page.
				pageText = Integer.toString(pageNumber);
				pageLabel.setText("第"+pageText+"頁");

				// On page 1 only a toast is shown, and rows, counters and preferences stay as they
				// are.
				if(pageText.equals("1")){
					Toast.makeText(Ctrllay63.this, "此為首頁", Toast.LENGTH_LONG).show();
				}
				else{
					// Rows and remembered titles are cleared first, so rows the previous page does
					// not fill stay blank and cannot be tapped.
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
					firstTitle="";
					secondTitle="";
					thirdTitle="";
					fourthTitle="";
					fifthTitle="";
					sixthTitle="";
					seventhTitle="";
					// Each running number drops by 7: going from page 3 to page 2 turns 15 to 21
					// into 8 to 14.
					itemNumber1=itemNumber1-7;
					itemNumber2=itemNumber2-7;
					itemNumber3=itemNumber3-7;
					itemNumber4=itemNumber4-7;
					itemNumber5=itemNumber5-7;
					itemNumber6=itemNumber6-7;
					itemNumber7=itemNumber7-7;
					// Removes the stored entry fields but not r_pg or sector, so the entry data
					// saved by an earlier tap is gone after paging.
					SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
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

					// The page number is decremented only after the first-page check, and it is
					// this new value that is posted.
					pageNumber = pageNumber-1;
					pageText = Integer.toString(pageNumber);
					pageLabel.setText("第"+pageText+"頁");


					try {
						HttpClient httpclient = new DefaultHttpClient();
						// The same request as in onCreate, now posting the decremented page
						// number.
						HttpPost httppost = new HttpPost("http://news.example/androidhive_connect/view3_data.php");
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
						nameValuePairs.add(new BasicNameValuePair("pg", pageText));
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						inputStream = entity.getContent();
					}
					catch(Exception e){
						Log.e("log_tag", "Error in http connection"+e.toString());
						// The stream is set to null so that the reading step fails and runs the
						// rollback below, instead of reading a stale stream.
						inputStream = null;
					}

					try{
						// Same line-by-line read as in onCreate, decoded as ISO-8859-1.
						BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
						responseBuilder = new StringBuilder();
						responseBuilder.append(reader.readLine() + "\n");
						String line = "0";
						while ((line = reader.readLine()) != null) {
							responseBuilder.append(line + "\n");
						}
						inputStream.close();
						// The text is kept untrimmed here; JSONArray skips the trailing whitespace
						// when parsing.
						result= responseBuilder.toString();
					} catch(Exception e){
						Log.e("log_tag", "Error converting result "+e.toString());
						// Rollback of a failed fetch: the page goes back up by one and each
						// running number by 7. From page 3, a failed prev returns the label to 3
						// and itemNumber1 to 15.
						pageNumber = pageNumber+1;
						pageText = Integer.toString(pageNumber);
						pageLabel.setText("第"+pageText+"頁");
						itemNumber1=itemNumber1+7;itemNumber2=itemNumber2+7;itemNumber3=itemNumber3+7;itemNumber4=itemNumber4+7;itemNumber5=itemNumber5+7;itemNumber6=itemNumber6+7;itemNumber7=itemNumber7+7;
						// result still holds the page on screen, and the blocks below fill it in again.
						Toast.makeText(Ctrllay63.this, "連線失敗", Toast.LENGTH_LONG).show();
					}

					// Fills the rows from result. After a rollback, result still holds the page
					// that was on screen, so that page's rows are filled again.
					try{
						jArray = new JSONArray(result);
						JSONObject json_data;
						// First row of the reloaded page, index 0, using the already shifted
						// itemNumber1.
						for(int i=0;i<1;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							firstTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView1.setText(itemNumber1+"　");
							itemTitle1.setText(ct_Act_Keynote);
							// A fresh listener replaces the one from the previous page; it behaves
							// the same and reads row 1 from result at tap time.
							itemTitle1.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									// Going back from page 2 to page 1 makes this "1" when row 1
									// is tapped.
									itemPage1 = Integer.toString(itemNumber1);
									if(!"".equals(firstTitle)){
										for(int i=0;i<1;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										// Stores the re-read entry under the same r_ keys that the
										// paging handlers remove.
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage1.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Second row, index 1; it is reached only if the first row was read
						// without an exception.
						for(int i=1;i<2;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							secondTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView2.setText(itemNumber2+"　");
							itemTitle2.setText(ct_Act_Keynote);
							// Rebinds row 2's tap handler for the reloaded page.
							itemTitle2.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage2 = Integer.toString(itemNumber2);
									if(!"".equals(secondTitle)){
										for(int i=1;i<2;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage2.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Third row, index 2.
						for(int i=2;i<3;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							thirdTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView3.setText(itemNumber3+"　");
							itemTitle3.setText(ct_Act_Keynote);
							// Rebinds row 3's tap handler.
							itemTitle3.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage3 = Integer.toString(itemNumber3);
									if(!"".equals(thirdTitle)){
										for(int i=2;i<3;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage3.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Fourth row, index 3.
						for(int i=3;i<4;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							fourthTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView4.setText(itemNumber4+"　");
							itemTitle4.setText(ct_Act_Keynote);
							// Rebinds row 4's tap handler.
							itemTitle4.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage4 = Integer.toString(itemNumber4);
									if(!"".equals(fourthTitle)){
										for(int i=3;i<4;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage4.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Fifth row, index 4.
						for(int i=4;i<5;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							fifthTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView5.setText(itemNumber5+"　");
							itemTitle5.setText(ct_Act_Keynote);
							// Rebinds row 5's tap handler.
							itemTitle5.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage5 = Integer.toString(itemNumber5);
									if(!"".equals(fifthTitle)){
										for(int i=4;i<5;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage5.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Sixth row, index 5.
						for(int i=5;i<6;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							sixthTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView6.setText(itemNumber6+"　");
							itemTitle6.setText(ct_Act_Keynote);
							// Rebinds row 6's tap handler.
							itemTitle6.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage6 = Integer.toString(itemNumber6);
									if(!"".equals(sixthTitle)){
										for(int i=5;i<6;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage6.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Seventh row, index 6.
						for(int i=6;i<7;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							seventhTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView7.setText(itemNumber7+"　");
							itemTitle7.setText(ct_Act_Keynote);
							// Rebinds row 7's tap handler; like the others, it reads itemNumber7
							// and seventhTitle when tapped.
							itemTitle7.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage7 = Integer.toString(itemNumber7);
									if(!"".equals(seventhTitle)){
										for(int i=6;i<7;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage7.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

					}	catch (JSONException e) {}
					catch (ParseException e1) {
						// JSON errors end filling silently at the failing row, as in onCreate.
						e1.printStackTrace();
					}
				}

			}
		});

		// Moves forward one page. Unlike prev, nothing on screen changes until a usable response
		// has arrived, so a failed fetch or the last page leaves the current rows and counters
		// intact.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The page is incremented before the request because the new number is what gets
				// posted as pg.
				pageNumber = pageNumber+1;
				pageText = Integer.toString(pageNumber);
				pageLabel.setText("第"+pageText+"頁");

				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost("http://news.example/androidhive_connect/view3_data.php");
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					nameValuePairs.add(new BasicNameValuePair("pg", pageText));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					inputStream = entity.getContent();
				}
				catch(Exception e){
					Log.e("log_tag", "Error in http connection"+e.toString());
					// Nulling the stream makes the read below fail and run its rollback.
					inputStream = null;
				}

				try{
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
					responseBuilder = new StringBuilder();
					responseBuilder.append(reader.readLine() + "\n");
					String line = "0";
					while ((line = reader.readLine()) != null) {
						responseBuilder.append(line + "\n");
					}
					inputStream.close();
					// Trimmed so that the comparison with "false" below matches a body that ends
					// in a newline.
					result = responseBuilder.toString().trim();
				}
				catch(Exception e){
					Log.e("log_tag", "Error converting result "+e.toString());
					// Rollback of a failed fetch: the page number is restored and the handler
					// returns before anything is cleared, so the current rows stay usable. Item
					// numbers need no undo because they have not been shifted yet.
					pageNumber = pageNumber-1;
					pageText = Integer.toString(pageNumber);
					pageLabel.setText("第"+pageText+"頁");
					Toast.makeText(Ctrllay63.this, "連線失敗", Toast.LENGTH_LONG).show();
					return;
				}

				// result is non-null here because the read above either assigned it or returned. A
				// body of false means there is no next page, so the page number is restored and a
				// toast is shown.
				if("false".equals(result.toString())){
					pageNumber = pageNumber-1;
					pageText = Integer.toString(pageNumber);
					pageLabel.setText("第"+pageText+"頁");
					Toast.makeText(Ctrllay63.this, "此為末頁", Toast.LENGTH_LONG).show();
				}
				else{
					// Clearing happens only after a usable response, so the current rows are never
					// lost on a failure.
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
					firstTitle="";
					secondTitle="";
					thirdTitle="";
					fourthTitle="";
					fifthTitle="";
					sixthTitle="";
					seventhTitle="";

					// Each running number rises by 7: going from page 1 to page 2 turns 1 to 7
					// into 8 to 14.
					itemNumber1=itemNumber1+7;
					itemNumber2=itemNumber2+7;
					itemNumber3=itemNumber3+7;
					itemNumber4=itemNumber4+7;
					itemNumber5=itemNumber5+7;
					itemNumber6=itemNumber6+7;
					itemNumber7=itemNumber7+7;
					// Drops the entry fields stored by an earlier tap, keeping r_pg and sector.
					SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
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

					try{
						// Fills up to seven rows from the new page, stopping silently at the first
						// index or key that is missing.
						jArray = new JSONArray(result);
						JSONObject json_data;
						for(int i=0;i<1;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							firstTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView1.setText(itemNumber1+"　");
							itemTitle1.setText(ct_Act_Keynote);
							// New tap handler for row 1 on the new page; on page 2 a tap stores
							// "8" under r_pg.
							itemTitle1.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage1 = Integer.toString(itemNumber1);
									if(!"".equals(firstTitle)){
										for(int i=0;i<1;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage1.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Second row, index 1.
						for(int i=1;i<2;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							secondTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView2.setText(itemNumber2+"　");
							itemTitle2.setText(ct_Act_Keynote);
							// Rebinds row 2's tap handler for the new page.
							itemTitle2.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage2 = Integer.toString(itemNumber2);
									if(!"".equals(secondTitle)){
										for(int i=1;i<2;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage2.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Third row, index 2.
						for(int i=2;i<3;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							thirdTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView3.setText(itemNumber3+"　");
							itemTitle3.setText(ct_Act_Keynote);
							// Rebinds row 3's tap handler.
							itemTitle3.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage3 = Integer.toString(itemNumber3);
									if(!"".equals(thirdTitle)){
										for(int i=2;i<3;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage3.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Fourth row, index 3.
						for(int i=3;i<4;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							fourthTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView4.setText(itemNumber4+"　");
							itemTitle4.setText(ct_Act_Keynote);
							// Rebinds row 4's tap handler.
							itemTitle4.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage4 = Integer.toString(itemNumber4);
									if(!"".equals(fourthTitle)){
										for(int i=3;i<4;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage4.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Fifth row, index 4.
						for(int i=4;i<5;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							fifthTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView5.setText(itemNumber5+"　");
							itemTitle5.setText(ct_Act_Keynote);
							// Rebinds row 5's tap handler.
							itemTitle5.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage5 = Integer.toString(itemNumber5);
									if(!"".equals(fifthTitle)){
										for(int i=4;i<5;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage5.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Sixth row, index 5.
						for(int i=5;i<6;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							sixthTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView6.setText(itemNumber6+"　");
							itemTitle6.setText(ct_Act_Keynote);
							// Rebinds row 6's tap handler.
							itemTitle6.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage6 = Integer.toString(itemNumber6);
									if(!"".equals(sixthTitle)){
										for(int i=5;i<6;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage6.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

						// Seventh row, index 6.
						for(int i=6;i<7;i++){
							json_data = jArray.getJSONObject(i);
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							seventhTitle=ct_Act_Keynote;
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");
							numberView7.setText(itemNumber7+"　");
							itemTitle7.setText(ct_Act_Keynote);
							// Rebinds row 7's tap handler; on page 2 a tap stores "14" under r_pg.
							itemTitle7.setOnClickListener(new View.OnClickListener(){
								public void onClick(View v){
									itemPage7 = Integer.toString(itemNumber7);
									if(!"".equals(seventhTitle)){
										for(int i=6;i<7;i++){
											try {
												jArray = new JSONArray(result);
											} catch (JSONException e) {
												e.printStackTrace();
											}
											JSONObject json_data = null;
											try {
												json_data = jArray.getJSONObject(i);
											} catch (JSONException e) {
												e.printStackTrace();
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
										}
										SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.putString("r_NID", NID.toString());
										te.putString("r_start_time", ct_Start_Time.toString());
										te.putString("r_end_time", ct_End_Time.toString());
										te.putString("r_keynote", ct_Act_Keynote.toString());
										te.putString("r_address", ct_Act_Address.toString());
										te.putString("r_unit", ct_Act_Unit.toString());
										te.putString("r_data", ct_Act_Data.toString());
										te.putString("r_pic", ct_pic.toString());
										te.putString("r_pg", itemPage7.toString());
										te.commit();
										Intent jplay1=new Intent();
										jplay1.setClass(Ctrllay63.this,Ctrllay73.class);
										startActivity(jplay1);
										return;
									}
									else return;
								}
							});
						}

					}	catch (JSONException e) {}
					catch (ParseException e1) {
						// As in onCreate, only the android.net ParseException is printed here;
						// JSON errors are caught above and ignored.
						e1.printStackTrace();
					}
				}

			}
		});
		// Opens Ctrllay51 and closes this screen, so its paging state is discarded.
		art_keyword.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent jplay51=new Intent();
				jplay51.setClass(Ctrllay63.this,Ctrllay51.class);
				startActivity(jplay51);
				Ctrllay63.this.finish();
			}
		});

		// Stores the value follow under the button key in a separate Favorite preferences file,
		// then opens Ctrllay1 while keeping this screen on the back stack.
		art_favorite.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
				SharedPreferences.Editor te = settings.edit();
				String button="follow";
				te.putString("button",button);
				te.commit();

				Intent jplay1=new Intent();
				jplay1.setClass(Ctrllay63.this,Ctrllay1.class);
				startActivity(jplay1);
			}
		});

	}


	/**
	 * Shared handler for the four buttons wired in onCreate. Each case shows a pick list, and a
	 * choice opens another screen, closes this one and stores the chosen label under sector. Any
	 * other view id does nothing.
	 */
	private View.OnClickListener buttonListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.imageButton3:
				// The label arrays are final so the dialog's anonymous listener can index them
				// with the position it receives.
				final String[] all_art_class={"補助訊息","免費活動","展覽訊息","比賽訊息","研習訊息","活動訊息","演講訊息","專題報導","好康報報","重點訊息","表演活動","公共藝術","藝術投資","國際藝術比賽","其他消息","徵才訊息"};
				AlertDialog.Builder builder5=new AlertDialog.Builder(Ctrllay63.this);
				// The dialog passes the tapped position, so sec selects the matching label from
				// all_art_class.
				builder5.setItems(all_art_class, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int sec){
						Intent jplay6=new Intent();
						// This case opens Ctrllay6; the museum, office and club cases open
						// Ctrllay62.
						jplay6.setClass(Ctrllay63.this,Ctrllay6.class);
						startActivity(jplay6);
						Ctrllay63.this.finish();
						SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
						SharedPreferences.Editor te = settings.edit();
						// The stored label is what this screen reads under sector for its header
						// in onCreate.
						String menuItem=all_art_class[sec].toString();
						te.putString("sector", menuItem);
						te.commit();
					}
				}).show();
				break;
			case R.id.imageButton5:
				// Museum list; a pick stores its label and opens Ctrllay62.
				final String[] all_art_museum={"臺北市立美術館","國立台灣美術館","高雄市立美術館","朱銘美術館","台北當代藝術館","蘇荷兒童美術館","國立自然科學博物館"};
				AlertDialog.Builder builder6=new AlertDialog.Builder(Ctrllay63.this);
				builder6.setItems(all_art_museum, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int museum){
						Intent jplay62=new Intent();
						jplay62.setClass(Ctrllay63.this,Ctrllay62.class);
						startActivity(jplay62);
						Ctrllay63.this.finish();
						SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
						SharedPreferences.Editor te = settings.edit();
						String menuItem=all_art_museum[museum].toString();
						te.putString("sector", menuItem);
						te.commit();
					}
				}).show();
				break;
			case R.id.imageButton6:
				// Culture office list; same flow as the museum case.
				final String[] all_culture_office={"台北市文化局","新北市政府文化局","桃園縣政府文化局","新竹縣文化局","新竹市文化局","苗栗縣政府國際文化觀光局","宜蘭縣政府文化局","台中市文化局","彰化縣文化局","南投縣政府文化局","花蓮縣文化局","雲林縣政府文化處","嘉義縣政府文化處","嘉義市政府文化局","台南縣政府文化處","台南市政府文化觀光處","高雄縣政府文化局","高雄市政府文化局","台東縣政府文化暨觀光處","屏東縣政府文化處","連江縣政府文化局","金門縣文化局","基隆市文化局","澎湖縣文化局","台中縣立港區藝術中心"};
				AlertDialog.Builder builder7=new AlertDialog.Builder(Ctrllay63.this);
				builder7.setItems(all_culture_office, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int office){
						Intent jplay62=new Intent();
						jplay62.setClass(Ctrllay63.this,Ctrllay62.class);
						startActivity(jplay62);
						Ctrllay63.this.finish();
						SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
						SharedPreferences.Editor te = settings.edit();
						String menuItem=all_culture_office[office].toString();
						te.putString("sector", menuItem);
						te.commit();
					}
				}).show();
				break;
			case R.id.imageButton7:
				// Club list; same flow, indexed by the club position.
				final String[] all_art_club={"台中市雕塑學會","台中市書畫美術人員職業工會","彰化縣美術學會","宜蘭縣藝術學會","旱蓮書會","彰化縣湘江書畫會","超悅國際黏土藝術工藝會","台灣藝術大道促進協會","台灣普羅PRO藝術交流協會","彰化縣藝術家學會","彰化縣陶藝學會","彰化縣書法學會","南投縣投緣畫會","台中美術協會","方圓書藝會","春秋美術會","創紀畫會","新竹縣美術協會","台灣藝術家法國沙龍學會","中華民國油畫創作協會","苗栗縣中港溪美術研究會","清流畫會","高雄市國際文化藝術協會","灣省書畫教育協會","中華大漢書藝協會","社團法人台灣藝術拼布研究會","中國藝術協會","台北市養拙彩墨畫會","中華鬯廬書法學會"};
				AlertDialog.Builder builder8=new AlertDialog.Builder(Ctrllay63.this);
				builder8.setItems(all_art_club, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int club){
						Intent jplay62=new Intent();
						jplay62.setClass(Ctrllay63.this,Ctrllay62.class);
						startActivity(jplay62);
						Ctrllay63.this.finish();
						SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
						SharedPreferences.Editor te = settings.edit();
						String menuItem=all_art_club[club].toString();
						te.putString("sector", menuItem);
						te.commit();
					}
				}).show();
				break;

			// The three buttons with their own listeners are not wired to this one, so no other id
			// is expected to reach here.
			default:
				break;
			}
		}
	};

	/**
	 * Adds a single options menu entry with the home icon.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The entry uses group 0 and order 0, with the Home constant as its id.
		menu.add(0, Home, 0, "首頁").setIcon(R.drawable.ic_menu_home);
		return true;
	}

	/**
	 * The Home case label is the int constant, while Home.class names a class of that name.
	 * Picking the entry opens that class and finishes this screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Home:
			Intent home=new Intent();
			home.setClass(this,Home.class);
			startActivity(home);
			finish();
			break;
		}

		// The superclass result is returned for every item, including after the Home case has run.
		return super.onOptionsItemSelected(item);
	}

}
