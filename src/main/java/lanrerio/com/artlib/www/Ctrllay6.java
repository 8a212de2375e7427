/*
 * Shows one sector's items seven at a time. onCreate reads the sector label from the
 * "sector&infortmation" preferences and maps it to a kind code. It posts kind and page number to a
 * PHP endpoint on the UI thread and fills seven title rows from the returned JSON array. Each
 * filled row gets a listener that re-parses the shared result text, copies that item's fields into
 * the same preferences under r_ keys, and opens Ctrllay7. The previous and next buttons shift
 * pageNumber and the seven running numbers by seven, fetch again and re-render with the same
 * per-slot code, restoring the counters when the read fails.
 */
package lanrerio.com.artlib.www;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ParseException;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields rather than locals because the anonymous listeners created in onCreate run
 * later, and they both read and overwrite it: result, jArray, the page counters and the item
 * fields are shared by the first render, both paging buttons and every row click.
 */
public class Ctrllay6 extends Activity {
	
	static final int Home=1;				//首頁
	
	private ImageButton art_news;			//最新消息鈕
	private ImageButton culture_office;		//縣市文化局鈕
	private ImageButton art_class;			//平台課程活動訊息鈕
	private ImageButton art_club;			//藝文相關公會鈕	
	private ImageButton art_museum;			//美術館鈕
	private ImageButton art_favorite;		//我的最愛鈕
	private ImageButton art_keyword;		//關鍵字搜尋鈕
	
	/**
	 * pageNumber is the page sent as pg, starting at 1. itemNumberN is the running number shown in
	 * slot N and equals (pageNumber - 1) * 7 + N: each page change moves every counter by seven,
	 * and each failed or refused page change moves it back. Page 3, for example, gives slots
	 * numbered 15 to 21.
	 */
	int pageNumber = 1,itemNumber1 = 1,itemNumber2 = 2,itemNumber3 = 3,itemNumber4 = 4,itemNumber5 = 5,itemNumber6 = 6,itemNumber7 = 7;
	/**
	 * Raw response text of the last successful read, trimmed except after the previous button. Row
	 * listeners re-parse it at click time, so it must still hold the page whose titles are on
	 * screen. It stays null until a read succeeds.
	 */
	String result = null;
	/**
	 * Response stream handed from the request step to the read step. Each paging listener sets it
	 * to null when the request throws, so the read step fails as well and the failure branch runs.
	 */
	InputStream inputStream = null;
	StringBuilder responseBuilder = null;
	/**
	 * entryCode is the kind value posted with every request, chosen once in onCreate from the
	 * sector label. pageText is pageNumber as text for the pg field and the page label. itemPage1
	 * to itemPage7 hold a slot's running number as text, set when that row is clicked.
	 */
	String entryCode,pageText,itemPage1,itemPage2,itemPage3,itemPage4,itemPage5,itemPage6,itemPage7,sectorName;
	/**
	 * Scratch fields for one item's JSON values. Every slot overwrites them while rendering, so
	 * after a render they hold the last filled slot's item. This is why each row listener reads
	 * its own item again before storing anything.
	 */
	String NID,ct_Start_Time,ct_End_Time,ct_Act_Keynote,ct_Act_Address,ct_Act_Unit,ct_Act_Data,ct_pic;
	
	private TextView titleView;
	/**
	 * Seven title rows, slot 1 to slot 7, each showing the title of the item at the matching array
	 * index 0 to 6.
	 */
	TextView itemTitle1,itemTitle2,itemTitle3,itemTitle4,itemTitle5,itemTitle6,itemTitle7;
	/**
	 * pageLabel shows "第N頁" for the current page. numberView1 to numberView7 show each slot's
	 * running number followed by a full-width space.
	 */
	TextView pageLabel,numberView1,numberView2,numberView3,numberView4,numberView5,numberView6,numberView7;
	/**
	 * Parsed form of result. Row listeners reassign it on every click. When that reparse throws,
	 * the field keeps the array from the last successful parse.
	 */
	JSONArray jArray;
	
	/**
	 * Per-slot flags. A slot's title is non-empty only while that slot holds an item from the
	 * current page, and the row listeners use it to ignore clicks on rows cleared by a page
	 * change.
	 */
	private String firstTitle,secondTitle,thirdTitle,fourthTitle,fifthTitle,sixthTitle,seventhTitle;
	
	/**
	 * Builds the screen and wires every button, then loads and renders page 1 before returning.
	 * The HTTP request and the read run synchronously here, so the activity only appears after the
	 * server answers or the connection fails. Nothing is rendered when the read fails or the body
	 * does not parse as a JSON array.
	 */
	@SuppressLint("NewApi")
    @Override
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // display full-screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout has to be set before any findViewById call below, otherwise they would return
        // null.
        setContentView(R.layout.lay6);
        
        // On Android 3.0 and later the default thread policy stops network use on the main thread.
        // The policy built here has only a log penalty, so the blocking requests made on the UI
        // thread in this class are logged instead of being stopped.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
        // With penaltyDeath, a leaked SQLite object detected by the VM ends the process. The
        // leaked-SQLite check is requested twice, which has the same effect as requesting it once.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
        
        // Buttons 3, 5, 6 and 7 share buttonListener, which tells them apart by view id. Buttons
        // 4, 8 and 9 get their own anonymous listeners further down.
        art_class = (ImageButton)findViewById(R.id.imageButton3);
 		art_class.setOnClickListener(buttonListener);
 		art_news = (ImageButton)findViewById(R.id.imageButton4);
 		art_museum = (ImageButton)findViewById(R.id.imageButton5);
 		art_museum.setOnClickListener(buttonListener);
 		culture_office = (ImageButton)findViewById(R.id.imageButton6);
 		culture_office.setOnClickListener(buttonListener);
 		art_club = (ImageButton)findViewById(R.id.imageButton7); 
 		art_club.setOnClickListener(buttonListener);		
 		art_keyword = (ImageButton)findViewById(R.id.imageButton9);
 		art_favorite = (ImageButton)findViewById(R.id.imageButton8);

 		// Opens Ctrllay63 and closes this screen. commit writes the "sector" label synchronously
 		// before this handler returns, so the value is on disk by the time the next screen's
 		// onCreate runs.
 		art_news.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v){
 				Intent jplay63 = new Intent();
 				jplay63.setClass(Ctrllay6.this, Ctrllay63.class);
 				startActivity(jplay63);
 				finish();
 				
 				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
 				Editor te = settings.edit();
 				te.putString("sector", "最新訊息");
 				te.commit();
 			}
 		});

        titleView= (TextView)findViewById(R.id.textView1);
        // Fake bold draws the sector title heavier through the Paint object, without changing the
        // typeface.
        titleView.getPaint().setFakeBoldText(true);	//粗體字
        
        itemTitle1= (TextView)findViewById(R.id.textView2);
        itemTitle2= (TextView)findViewById(R.id.textView3);
        itemTitle3= (TextView)findViewById(R.id.textView4);
        itemTitle4= (TextView)findViewById(R.id.textView5);
        itemTitle5= (TextView)findViewById(R.id.textView6);
        itemTitle6= (TextView)findViewById(R.id.textView7);
        itemTitle7= (TextView)findViewById(R.id.textView8);
        pageLabel= (TextView)findViewById(R.id.textView9);
        numberView1= (TextView)findViewById(R.id.n1);
        numberView2= (TextView)findViewById(R.id.n2);     
        numberView3= (TextView)findViewById(R.id.n3);
        numberView4= (TextView)findViewById(R.id.n4);
        numberView5= (TextView)findViewById(R.id.n5);
        numberView6= (TextView)findViewById(R.id.n6);
        numberView7= (TextView)findViewById(R.id.n7);
        
        // Previous and next buttons are locals. They are needed only to attach the two paging
        // listeners near the end of this method.
        ImageButton prev = (ImageButton)findViewById(R.id.imageButton1);
        ImageButton next = (ImageButton)findViewById(R.id.imageButton2);

		// All rows, numbers and slot flags start empty. A slot shows content only if the parse
		// below reaches its index, so a short or failed response leaves the remaining rows blank.
		itemTitle1.setText("");
        itemTitle2.setText("");
        itemTitle3.setText("");
        itemTitle4.setText("");
        itemTitle5.setText("");
        itemTitle6.setText("");
        itemTitle7.setText("");
        firstTitle = "";
		secondTitle = "";
		thirdTitle = "";
		fourthTitle = "";
		fifthTitle = "";
		sixthTitle = "";
		seventhTitle = "";
		numberView1.setText("");
        numberView2.setText("");
        numberView3.setText("");
        numberView4.setText("");
        numberView5.setText("");
        numberView6.setText("");
        numberView7.setText("");
        
        // The label reads "第1頁" on entry, because pageNumber starts at 1.
        pageText = Integer.toString(pageNumber);
        pageLabel.setText("第"+pageText+"頁");
        
        SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
 		// Defaults to an empty string when no sector was stored. An empty label matches none of
 		// the branches below, so entryCode stays null.
 		sectorName = settings.getString("sector","");
 		
 		titleView.setText(sectorName);
 		// Maps the label to the kind code the server expects. Every label offered by the sector
 		// dialog in buttonListener has a branch here, plus "最新消息", which maps to "0". A label
 		// outside this table leaves entryCode null.
 		if("最新消息".equals(sectorName.toString())){
 			entryCode = "0";
 		}
 		else if("補助訊息".equals(sectorName.toString())){
 			entryCode = "subsidization";
 		}
 		else if("免費活動".equals(sectorName.toString())){
 			entryCode = "free";
 		}
 		else if("展覽訊息".equals(sectorName.toString())){
 			entryCode = "exhibition";
 		}
 		else if("比賽訊息".equals(sectorName.toString())){
 			entryCode = "contest";
 		}
 		else if("研習訊息".equals(sectorName.toString())){
 			entryCode = "research";
 		}
 		else if("活動訊息".equals(sectorName.toString())){
 			entryCode = "action";
 		}
 		else if("演講訊息".equals(sectorName.toString())){
 			entryCode = "lecture";
 		}
 		else if("專題報導".equals(sectorName.toString())){
 			entryCode = "monographic";
 		}  
 		else if("好康報報".equals(sectorName.toString())){
 			entryCode = "good";
 		}
 		else if("重點訊息".equals(sectorName.toString())){
 			entryCode = "point";	
 		}
 		else if("表演活動".equals(sectorName.toString())){
 			entryCode = "show";			
 		}
 		else if("公共藝術".equals(sectorName.toString())){
 			entryCode = "publicart";
 		}
 		else if("藝術投資".equals(sectorName.toString())){
 			entryCode = "investment";
 		}
 		else if("國際藝術比賽".equals(sectorName.toString())){
 			entryCode = "intlartcontest";
 		}
 		else if("其他消息".equals(sectorName.toString())){
 			entryCode = "other";
 		}
 		else if("徵才訊息".equals(sectorName.toString())){
 			entryCode = "1011";
 		}
 		// Requests page 1 of the chosen kind. Any exception is only logged, and inputStream then
 		// stays null, so the read below throws and shows the connection-failure toast.
 		try
		{	
			HttpClient httpclient = new DefaultHttpClient();
			// The body is form-encoded in UTF-8 with two fields: kind set to entryCode and pg set
			// to the page number as text.
			HttpPost httppost = new HttpPost("http://server.example/androidhive_connect/view2_data.php");
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("kind",entryCode));
			nameValuePairs.add(new BasicNameValuePair("pg",pageText));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
			// execute blocks the calling thread, here the UI thread, until the server answers or
			// the connection fails.
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			inputStream = entity.getContent();
		}
		catch(Exception e)
		{
			Log.e("log_tag", "Error in http connection"+e.toString());
		}

		//convert response to string
		try
		{
			// Decodes each byte of the body as one ISO-8859-1 character through an 8-character
			// buffer. A null inputStream makes the reader constructor throw, and the failure
			// branch handles that.
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
			responseBuilder = new StringBuilder();
			// The first line is appended without a null check. An empty body therefore yields
			// "null\n", which trims to "null"; that text is not a JSON array, so the parse below
			// throws and no row is filled.
			responseBuilder.append(reader.readLine() + "\n");
			String line =null;
			while ((line=reader.readLine()) != null) {
				responseBuilder.append(line + "\n");
			}
			inputStream.close();
			// Trimming drops the newline added after the last line, so a body of just "false"
			// becomes exactly "false" for the check below.
			result=responseBuilder.toString().trim();
		}
		catch(Exception e)
		{
			Log.e("log_tag","Error converting result "+e.toString());
			Toast.makeText(this, "連線失敗", Toast.LENGTH_LONG).show();
		}
		//查無資訊
		if("false".equals(result)){
			Toast.makeText(this, "查無資訊", Toast.LENGTH_SHORT).show();
		}
		// Each slot reads a fixed index, and getJSONObject throws JSONException past the end of
		// the array. That exception is caught below and skips every later slot. For example, three
		// entries fill slots 1 to 3, and slots 4 to 7 stay blank.
		// result is still null when the request failed, and then nothing is rendered.
		if(result!=null)
		try{
			// Parses the whole page. Each one-iteration loop below reads a single fixed index, so
			// seven blocks cover indices 0 to 6, and later elements of a longer array are ignored.
			jArray = new JSONArray(result);
			JSONObject json_data=null;

			for(int i=0;i<1;i++) {
					json_data=jArray.getJSONObject(i);

					NID = json_data.getString("NID");
					ct_Start_Time = json_data.getString("date_start");
					ct_End_Time = json_data.getString("date_end");
					// Stores the title in the slot flag as well as the shared field. A non-empty
					// flag is what later lets a click on this row through.
					firstTitle = ct_Act_Keynote = json_data.getString("title"); 
					ct_Act_Address = json_data.getString("news_address");
					ct_Act_Unit = json_data.getString("poster");	
					ct_Act_Data = json_data.getString("content");
					ct_pic = json_data.getString("adpic");
					
					// Page 1 shows "1" followed by a full-width space. Later pages show the
					// shifted counter, for example "8" on page 2.
					numberView1.setText(itemNumber1+"　");
					itemTitle1.setText(ct_Act_Keynote);

					// setOnClickListener replaces any earlier listener on the row, so after a
					// re-render each filled row has exactly the listener for its current index.
					itemTitle1.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v){
							// Reads the counter when the row is clicked, not when the listener was
							// made, so it reflects the page shown at click time.
							itemPage1 = Integer.toString(itemNumber1);
							
							// Blocks clicks on a row that was cleared by a page change and not
							// refilled. Such a row keeps its old listener, but its title flag was
							// reset to an empty string.
							if(!"".equals(firstTitle)){
								for(int i=0;i<1;i++) {
									try {
										// Re-parses the shared result text rather than using a
										// captured object. When result no longer parses, for
										// example after the next button received "false", jArray
										// keeps its previous array and the click reads from that.
										jArray = new JSONArray(result);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									// This local shadows the outer json_data. Each getString has
									// its own try, so a missing key leaves that field holding
									// whatever value it had before, and the other fields are still
									// read.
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
									
									// Writes the clicked item under r_ keys in the same
									// preferences file the sector label uses. commit finishes
									// before Ctrllay7 is started a few statements later.
									SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
						 			Editor te = settings.edit();
						 			te.putString("r_NID", NID.toString());
						 			te.putString("r_start_time", ct_Start_Time.toString());
						 			te.putString("r_end_time", ct_End_Time.toString());
						 			te.putString("r_keynote", ct_Act_Keynote.toString());
						 			te.putString("r_address", ct_Act_Address.toString());
						 			te.putString("r_unit", ct_Act_Unit.toString());
						 			te.putString("r_data", ct_Act_Data.toString());
						 			te.putString("r_pic", ct_pic.toString());
						 			// r_pg holds the item's running number, not the page number.
						 			// For the first row on page 2 it is "8".
						 			te.putString("r_pg", itemPage1.toString());
									te.commit();
								}
								// This screen is not finished, so going back from Ctrllay7 returns
								// to the same page with its counters intact.
								Intent jplay72 = new Intent();
								jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
								startActivity(jplay72);
							}
						}
					});

			}   
			for(int i=1;i<2;i++) {
				// Index 1 fills slot 2. With a one-element array this call throws, and the catch
				// at the end of the try skips slots 2 to 7.
				json_data=jArray.getJSONObject(i);

				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// Slot 2's flag is set only after every getString above it succeeds, so an item
				// missing one of the eight keys leaves the row and the flag empty.
				secondTitle = ct_Act_Keynote = json_data.getString("title"); 
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");	
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");

				numberView2.setText(itemNumber2+"　");
				itemTitle2.setText(ct_Act_Keynote);

				itemTitle2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v){
						// On page 1 this stores "2". On page 3 it stores "16", because the counter
						// has been moved by 14.
						itemPage2 = Integer.toString(itemNumber2);
						
						if(!"".equals(secondTitle)){
							for(int i=1;i<2;i++) {
								try {
									// Shares the behaviour of slot 1's handler, but reads index 1
									// of the array.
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
								
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					 			Editor te = settings.edit();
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
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
							startActivity(jplay72);
						}
					}
				});

			}
			for(int i=2;i<3;i++) {
				// Index 2 fills slot 3. A page that returns three items ends here: the next
				// block's getJSONObject throws.
				json_data=jArray.getJSONObject(i);

				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				thirdTitle = ct_Act_Keynote = json_data.getString("title"); 
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");	
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");

				numberView3.setText(itemNumber3+"　");
				itemTitle3.setText(ct_Act_Keynote);
				
				itemTitle3.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v){
						// Slot 3's counter as text, "3" on page 1 and "10" on page 2.
						itemPage3 = Integer.toString(itemNumber3);
						
						if(!"".equals(thirdTitle)){
							for(int i=2;i<3;i++) {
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
								
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					 			Editor te = settings.edit();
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
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
							startActivity(jplay72);
						}
					}
				});

			}   
			for(int i=3;i<4;i++) {
				// Index 3 fills slot 4. Its number view shows itemNumber4, which is 4 on page 1.
				json_data=jArray.getJSONObject(i);

				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				fourthTitle = ct_Act_Keynote = json_data.getString("title"); 
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");	
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				
				numberView4.setText(itemNumber4+"　");
				itemTitle4.setText(ct_Act_Keynote);
				
				itemTitle4.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v){
						// Slot 4 stores "4" on page 1 and "11" on page 2.
						itemPage4 = Integer.toString(itemNumber4);
						
						if(!"".equals(fourthTitle)){
							for(int i=3;i<4;i++) {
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
								
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					 			Editor te = settings.edit();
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
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
							startActivity(jplay72);
						}
					}
				});

			}
			for(int i=4;i<5;i++) {
				// Index 4 fills slot 5. A getString failure here also stops slots 6 and 7, because
				// they sit in the same try.
				json_data=jArray.getJSONObject(i);

				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				fifthTitle = ct_Act_Keynote = json_data.getString("title"); 
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");	
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");

				numberView5.setText(itemNumber5+"　");
				itemTitle5.setText(ct_Act_Keynote);
				
				itemTitle5.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v){
						// Slot 5 stores "5" on page 1 and "12" on page 2.
						itemPage5 = Integer.toString(itemNumber5);
						
						if(!"".equals(fifthTitle)){
							for(int i=4;i<5;i++) {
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
								
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					 			Editor te = settings.edit();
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
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
							startActivity(jplay72);
						}
					}
				});
				
			}   
			for(int i=5;i<6;i++) {
				// Index 5 fills slot 6. It is reached only when indices 0 to 4 were all read
				// without error.
				json_data=jArray.getJSONObject(i);

				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				sixthTitle = ct_Act_Keynote = json_data.getString("title"); 
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");	
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");

				numberView6.setText(itemNumber6+"　");
				itemTitle6.setText(ct_Act_Keynote);
				
				itemTitle6.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v){
						// Slot 6 stores "6" on page 1 and "13" on page 2.
						itemPage6 = Integer.toString(itemNumber6);
						
						if(!"".equals(sixthTitle)){
							for(int i=5;i<6;i++) {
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
								
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					 			Editor te = settings.edit();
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
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
							startActivity(jplay72);
						}
					}
				});
				
			}
			for(int i=6;i<7;i++) {
				// Index 6 fills slot 7, the last slot. Array elements beyond it are not shown.
				json_data=jArray.getJSONObject(i);

				NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				seventhTitle = ct_Act_Keynote = json_data.getString("title"); 
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");	
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");
				
				numberView7.setText(itemNumber7+"　");
				itemTitle7.setText(ct_Act_Keynote);
				itemTitle7.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v){
						// Slot 7 stores "7" on page 1 and "14" on page 2.
						itemPage7 = Integer.toString(itemNumber7);
						
						if(!"".equals(seventhTitle)){
							for(int i=6;i<7;i++) {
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
								
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					 			Editor te = settings.edit();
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
							}
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
							startActivity(jplay72);
						}
					}
				});

			}
		
			}   catch (JSONException e1) {
				}catch (ParseException e1) {
					e1.printStackTrace();
				}
			
		// Steps back one page. Every counter is lowered first and the request is sent with the new
		// page; if the read fails, the counters are raised again and the current page is rendered
		// once more from result.
		prev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v){
				// Refreshes the label from the unchanged counter before checking it. On page 1 it
				// only shows the "此為首頁" toast, meaning this is the first page, and nothing else
				// changes.
				pageText = Integer.toString(pageNumber);
				pageLabel.setText("第"+pageText+"頁");
	            if(pageText.equals("1")){
	               Toast.makeText(Ctrllay6.this, "此為首頁", Toast.LENGTH_LONG).show();
	            }
	            else{            	
	            	
	            	// Clearing the titles and slot flags makes every row inert until the re-render
	            	// below fills it again. The number views are not cleared here.
	            	itemTitle1.setText("");
	    	        itemTitle2.setText("");
	    	        itemTitle3.setText("");
	    	        itemTitle4.setText("");
	    	        itemTitle5.setText("");
	    	        itemTitle6.setText("");
	    	        itemTitle7.setText("");
	    	        firstTitle = "";
	    			secondTitle = "";
	    			thirdTitle = "";
	    			fourthTitle = "";
	    			fifthTitle = "";
	    			sixthTitle = "";
	    			seventhTitle = "";
	            	// Going back from page 3 lowers the counters from 15 to 21 down to 8 to 14.
	            	itemNumber1 = itemNumber1 - 7;
	            	itemNumber2 = itemNumber2 - 7;
	            	itemNumber3 = itemNumber3 - 7;
	            	itemNumber4 = itemNumber4 - 7;
	            	itemNumber5 = itemNumber5 - 7;
	            	itemNumber6 = itemNumber6 - 7;
	            	itemNumber7 = itemNumber7 - 7;
	            	
	            	// Removes the stored item fields so that no earlier item remains stored after
	            	// the page changes. r_pg is not removed.
	            	SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
	   	 			Editor te = settings.edit();
	   	 			te.remove("r_NID");
	   	 			te.remove("r_start_time");
	   	 			te.remove("r_end_time");
	   	 			te.remove("r_keynote");
	   	 			te.remove("r_address");
	   	 			te.remove("r_unit");
	   	 			te.remove("r_data");
	   	 			te.remove("r_pic");
	   	 			te.commit();
	            	// The page is decremented before the request, so pg asks for the previous
	            	// page, for example "2" when leaving page 3.
	            	pageNumber--;
	            	pageText = Integer.toString(pageNumber);
	            	pageLabel.setText("第"+pageText+"頁");
	            	
	            	try
	        		{	
	        			HttpClient httpclient = new DefaultHttpClient();
	        			HttpPost httppost = new HttpPost("http://server.example/androidhive_connect/view2_data.php");
	        			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	        			nameValuePairs.add(new BasicNameValuePair("kind",entryCode));
	            		nameValuePairs.add(new BasicNameValuePair("pg",pageText));
	        			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
	        			HttpResponse response = httpclient.execute(httppost);
	        			HttpEntity entity = response.getEntity();
	        			inputStream = entity.getContent();
	        		}
	        		catch(Exception e)
	        		{
	        			// On failure inputStream is cleared, so the read below fails too.
	        			Log.e("log_tag", "Error in http connection"+e.toString());
	        			inputStream = null;
	        		}

	        		//convert response to string
	        		try
	        		{
	        			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
	        			responseBuilder = new StringBuilder();
	        			responseBuilder.append(reader.readLine() + "\n");
	        			String line ="0";
	        			while ((line=reader.readLine()) != null) {
	        				responseBuilder.append(line + "\n");
	        			}
	        			inputStream.close();
	        			// Unlike the other two reads, this result is not trimmed and keeps the
	        			// newline added after the last line.
	        			result=responseBuilder.toString();
	        		}
	        		catch(Exception e)
	        		{
	        			Log.e("log_tag","Error converting result "+e.toString());
	        			// Undoes the decrement and restores every counter, which keeps the
	        			// numbering rule intact. result still holds the page that was on screen.
	        			pageNumber++;
	        			pageText = Integer.toString(pageNumber);
	        			pageLabel.setText("第"+pageText+"頁");
	        			itemNumber1 = itemNumber1 + 7;itemNumber2 = itemNumber2 + 7;itemNumber3 = itemNumber3 + 7;itemNumber4 = itemNumber4 + 7;itemNumber5 = itemNumber5 + 7;itemNumber6 = itemNumber6 + 7;itemNumber7 = itemNumber7 + 7;
	        			// result still holds the page on screen, and the rendering below shows it again.
	        			Toast.makeText(Ctrllay6.this, "連線失敗", Toast.LENGTH_LONG).show();
	        		}
	    			
					// Re-renders from result. Slots are filled in index order until the first
					// index the array does not reach, and a failure skips every later slot.
					try{
						jArray = new JSONArray(result);
						JSONObject json_data =null;

						for(int i=0;i<1;i++) {
							// Slot 1 after going back from page 3 to page 2 shows running number
							// 8.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							firstTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView1.setText(itemNumber1+"　");
							itemTitle1.setText(ct_Act_Keynote);
							
							itemTitle1.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// After going back to page 2, this stores "8" for the first
									// row.
									itemPage1 = Integer.toString(itemNumber1);
									
									if(!"".equals(firstTitle)){
										for(int i=0;i<1;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							
						}   
						for(int i=1;i<2;i++) {
							// Slot 2 on page 2 shows 9. A one-item page stops here, and slots 2 to
							// 7 stay empty because they were cleared above.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							secondTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView2.setText(itemNumber2+"　");
							itemTitle2.setText(ct_Act_Keynote);
							itemTitle2.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// After going back to page 2, this stores "9".
									itemPage2 = Integer.toString(itemNumber2);
									
									if(!"".equals(secondTitle)){
										for(int i=1;i<2;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							

						}
						for(int i=2;i<3;i++) {
							// Slot 3 on page 2 shows 10.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							thirdTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView3.setText(itemNumber3+"　");
							itemTitle3.setText(ct_Act_Keynote);
							itemTitle3.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// After going back to page 2, this stores "10".
									itemPage3 = Integer.toString(itemNumber3);
									
									if(!"".equals(thirdTitle)){
										for(int i=2;i<3;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
						}   
						for(int i=3;i<4;i++) {
							// Slot 4 on page 2 shows 11.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fourthTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView4.setText(itemNumber4+"　");
							itemTitle4.setText(ct_Act_Keynote);
							itemTitle4.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// After going back to page 2, this stores "11".
									itemPage4 = Integer.toString(itemNumber4);
							
									if(!"".equals(fourthTitle)){
										for(int i=3;i<4;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							

						}
						for(int i=4;i<5;i++) {
							// Slot 5 on page 2 shows 12.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fifthTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView5.setText(itemNumber5+"　");
							itemTitle5.setText(ct_Act_Keynote);
							
							itemTitle5.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// After going back to page 2, this stores "12".
									itemPage5 = Integer.toString(itemNumber5);

									if(!"".equals(fifthTitle)){
										for(int i=4;i<5;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							
						}   
						for(int i=5;i<6;i++) {
							// Slot 6 on page 2 shows 13.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							sixthTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView6.setText(itemNumber6+"　");
							itemTitle6.setText(ct_Act_Keynote);

							itemTitle6.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// After going back to page 2, this stores "13".
									itemPage6 = Integer.toString(itemNumber6);
									
									if(!"".equals(sixthTitle)){
										for(int i=5;i<6;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							
						}   
						for(int i=6;i<7;i++) {
							
							// Uses its own local json_data1 instead of json_data. It reads and
							// renders index 6 the same way as the other slots, and slot 7 on page
							// 2 shows 14.
							JSONObject json_data1 = jArray.getJSONObject(i);

							NID = json_data1.getString("NID");
							ct_Start_Time = json_data1.getString("date_start");
							ct_End_Time = json_data1.getString("date_end");
							seventhTitle = ct_Act_Keynote = json_data1.getString("title"); 
							ct_Act_Address = json_data1.getString("news_address");
							ct_Act_Unit = json_data1.getString("poster");	
							ct_Act_Data = json_data1.getString("content");
							ct_pic = json_data1.getString("adpic");

							numberView7.setText(itemNumber7+"　");
							itemTitle7.setText(ct_Act_Keynote);
							itemTitle7.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// After going back to page 2, this stores "14".
									itemPage7 = Integer.toString(itemNumber7);
									
									if(!"".equals(seventhTitle)){
										for(int i=6;i<7;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							
						}
					
					}   catch (JSONException e1) {
						}catch (ParseException e1) {
							e1.printStackTrace();
						}
	            	}
	        	}
			});
			
		// Steps forward one page. Nothing on screen changes until the server returns a page other
		// than "false"; only then are the rows cleared and the counters raised.
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v){
				// The page is raised before the request, so pg asks for the next page, for example
				// "2" from page 1. Both failure paths below lower it again.
				pageNumber++;
				pageText = Integer.toString(pageNumber);
				pageLabel.setText("第"+pageText+"頁");
	    		            	        	
				try
        		{	
        			HttpClient httpclient = new DefaultHttpClient();
        			HttpPost httppost = new HttpPost("http://server.example/androidhive_connect/view2_data.php");
        			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        			nameValuePairs.add(new BasicNameValuePair("kind",entryCode));
            		nameValuePairs.add(new BasicNameValuePair("pg",pageText));
        			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
        			HttpResponse response = httpclient.execute(httppost);
        			HttpEntity entity = response.getEntity();
        			inputStream = entity.getContent();
        		}
        		catch(Exception e)
        		{
        			// On failure inputStream is cleared, so the read below fails too.
        			Log.e("log_tag", "Error in http connection"+e.toString());
        			inputStream = null;
        		}

        		//convert response to string
        		try
        		{
        			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
        			responseBuilder = new StringBuilder();
        			responseBuilder.append(reader.readLine() + "\n");
        			String line ="0";
        			while ((line=reader.readLine()) != null) {
        				responseBuilder.append(line + "\n");
        			}
        			inputStream.close();
        			// Trimmed, so a body of "false" plus the added newline compares equal to
        			// "false" below.
        			result=responseBuilder.toString().trim();
        		}
        		catch(Exception e)
        		{
        			Log.e("log_tag","Error converting result "+e.toString());
        			// Restores the page number and returns early, so the rows, the counters and
        			// result keep showing the current page.
        			pageNumber--;
        			pageText = Integer.toString(pageNumber);
        			pageLabel.setText("第"+pageText+"頁");
        			Toast.makeText(Ctrllay6.this, "連線失敗", Toast.LENGTH_LONG).show();
        			return;
        		}
            			
				// "false" marks the end of the list. The page number is lowered again and the
				// "此為末頁" toast says this is the last page. Rows and counters are left as they
				// were, but result now holds "false", which changes what a later row click
				// re-parses.
				if("false".equals(result.toString())){
					pageNumber--;
					pageText = Integer.toString(pageNumber);
					pageLabel.setText("第"+pageText+"頁");
	            	Toast.makeText(Ctrllay6.this, "此為末頁", Toast.LENGTH_LONG).show();
				}
            	else{					
            		// Clears every row, number and flag before rendering, so a page with fewer
            		// than seven items leaves the rest blank and inert.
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
						
            		// Going from page 1 to page 2 raises the counters from 1 to 7 up to 8 to 14.
            		itemNumber1 = itemNumber1 + 7;
					itemNumber2 = itemNumber2 + 7;
					itemNumber3 = itemNumber3 + 7;
					itemNumber4 = itemNumber4 + 7;
					itemNumber5 = itemNumber5 + 7;
					itemNumber6 = itemNumber6 + 7;
					itemNumber7 = itemNumber7 + 7;
					
					// Removes the stored item fields when the page changes. r_pg is kept.
					SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
		 			Editor te = settings.edit();
		 			te.remove("r_NID");
		 			te.remove("r_start_time");
		 			te.remove("r_end_time");
		 			te.remove("r_keynote");
		 			te.remove("r_address");
		 			te.remove("r_unit");
		 			te.remove("r_data");
		 			te.remove("r_pic");
					te.commit();

					// Renders the new page with the same fixed-index blocks as the first render.
					try{
						jArray = new JSONArray(result);
						JSONObject json_data=null;

						for(int i=0;i<1;i++) {
							// Slot 1 on page 2 shows 8. On page 3 it shows 15.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							firstTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView1.setText(itemNumber1+"　");
							itemTitle1.setText(ct_Act_Keynote);

							itemTitle1.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// On page 2 this stores "8", on page 3 "15".
									itemPage1 = Integer.toString(itemNumber1);
									
									if(!"".equals(firstTitle)){
										for(int i=0;i<1;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							
						}   
						for(int i=1;i<2;i++) {
							// Slot 2 on page 2 shows 9. A one-item last page stops at this call.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							secondTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView2.setText(itemNumber2+"　");
							itemTitle2.setText(ct_Act_Keynote);
							itemTitle2.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// On page 2 this stores "9", on page 3 "16".
									itemPage2 = Integer.toString(itemNumber2);
									
									if(!"".equals(secondTitle)){
										for(int i=1;i<2;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							

						}
						for(int i=2;i<3;i++) {
							// Slot 3 on page 2 shows 10, on page 3 17.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							thirdTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView3.setText(itemNumber3+"　");
							itemTitle3.setText(ct_Act_Keynote);
							itemTitle3.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// On page 2 this stores "10", on page 3 "17".
									itemPage3 = Integer.toString(itemNumber3);
									
									if(!"".equals(thirdTitle)){
										for(int i=2;i<3;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
						}   
						for(int i=3;i<4;i++) {
							// Slot 4 on page 2 shows 11, on page 3 18.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fourthTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView4.setText(itemNumber4+"　");
							itemTitle4.setText(ct_Act_Keynote);
							itemTitle4.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// On page 2 this stores "11", on page 3 "18".
									itemPage4 = Integer.toString(itemNumber4);
									
									if(!"".equals(fourthTitle)){
										for(int i=3;i<4;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
						}
						for(int i=4;i<5;i++) {
							// Slot 5 on page 2 shows 12, on page 3 19.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fifthTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView5.setText(itemNumber5+"　");
							itemTitle5.setText(ct_Act_Keynote);
							
							itemTitle5.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// On page 2 this stores "12", on page 3 "19".
									itemPage5 = Integer.toString(itemNumber5);
									
									if(!"".equals(fifthTitle)){
										for(int i=4;i<5;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							
						}   
						for(int i=5;i<6;i++) {
							// Slot 6 on page 2 shows 13, on page 3 20.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							sixthTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView6.setText(itemNumber6+"　");
							itemTitle6.setText(ct_Act_Keynote);

							itemTitle6.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// On page 2 this stores "13", on page 3 "20".
									itemPage6 = Integer.toString(itemNumber6);
									
									if(!"".equals(sixthTitle)){
										for(int i=5;i<6;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
							
						}
						for(int i=6;i<7;i++) {
							// Slot 7, the last index read, shows 14 on page 2 and 21 on page 3.
							json_data=jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							seventhTitle = ct_Act_Keynote = json_data.getString("title"); 
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");	
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							numberView7.setText(itemNumber7+"　");
							itemTitle7.setText(ct_Act_Keynote);
							itemTitle7.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v){
									// On page 2 this stores "14", on page 3 "21".
									itemPage7 = Integer.toString(itemNumber7);
									
									if(!"".equals(seventhTitle)){
										for(int i=6;i<7;i++) {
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
											
											SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								 			Editor te = settings.edit();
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
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay6.this, Ctrllay7.class);
										startActivity(jplay72);
									}
								}
							});
						}
				
					}   catch (JSONException e1) {
						}catch (ParseException e1) {
							e1.printStackTrace();
						}
					}
				}
			});
			
		// Opens Ctrllay51 and finishes this screen, so the current page and counters are dropped.
		art_keyword.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v){
 				Intent jplay51 = new Intent();
 				jplay51.setClass(Ctrllay6.this, Ctrllay51.class);
 				startActivity(jplay51);
 				finish();
 			}
 		});
 		
		// Writes "follow" under "button" in a separate "Favorite" preferences file before opening
		// Ctrllay1. This screen stays on the back stack.
		art_favorite.setOnClickListener(new OnClickListener() {
 			@Override
 			public void onClick(View v){
 		        SharedPreferences settings = getSharedPreferences("Favorite", MODE_PRIVATE);
 	 			Editor te = settings.edit();
 	 			te.putString("button", "follow");
 	 			te.commit();
 	 			
 				Intent jplay1 = new Intent();
 				jplay1.setClass(Ctrllay6.this, Ctrllay1.class);
 				startActivity(jplay1);
 			}
 		});
    }

	/**
	 * Adds a single menu entry whose item id is the Home constant, 1, in group 0 with order 0.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu){
      menu.add(0, Home, 0, "首頁").setIcon(R.drawable.ic_menu_home);
    	return true;
    }
	
	/**
	 * The Home entry opens the Home activity and finishes this one. Every selection, Home
	 * included, is then also passed to the superclass handler.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		switch(item.getItemId()){
			case Home:
				Intent home = new Intent();
				home.setClass(Ctrllay6.this,lanrerio.com.artlib.www.Home.class);
				startActivity(home);
				finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Shared handler for buttons 3, 5, 6 and 7. Each case shows a list dialog, and the chosen
	 * label is committed under "sector" in the same handler that starts the next screen.
	 */
	private OnClickListener buttonListener=new OnClickListener(){
		public void onClick(View v){
			
			switch(v.getId()){
				case R.id.imageButton3:
					// Every label here has a matching branch in the kind mapping in onCreate, so
					// choosing one gives a non-null entryCode.
					final String all_art_class[] = {"補助訊息", "免費活動", "展覽訊息","比賽訊息","研習訊息","活動訊息","演講訊息","專題報導","好康報報","重點訊息","表演活動","公共藝術","藝術投資","國際藝術比賽","其他消息","徵才訊息"};
					  new AlertDialog.Builder(Ctrllay6.this)
						.setItems(all_art_class,
							new DialogInterface.OnClickListener(){
					  			public void onClick(DialogInterface dialog,
								int which){
						 			// Starts a new instance of this same activity and finishes the
						 			// old one. The new instance's onCreate maps the chosen label
						 			// and loads page 1 of that kind.
						 			Intent jplay6=new Intent();
						 			jplay6.setClass(Ctrllay6.this,Ctrllay6.class);
						 			startActivity(jplay6);
						 			finish();
						 			
						 			// startActivity only queues the launch, and commit writes
						 			// synchronously before this handler returns. The new instance
						 			// therefore reads the label chosen here, not the old one.
						 			SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
				    	 			Editor te = settings.edit();
				    	 			te.putString("sector", all_art_class[which].toString());
				    	 			te.commit();
					  			}
						}).show();
					break;
				case R.id.imageButton5:
					// Museum names open Ctrllay62. The chosen name goes into the same "sector" key
					// that this screen reads on creation.
					final String all_art_museum[]={"臺北市立美術館", "國立台灣美術館", "高雄市立美術館","朱銘美術館","台北當代藝術館","蘇荷兒童美術館","國立自然科學博物館"};
					new AlertDialog.Builder(Ctrllay6.this)
					  .setItems(all_art_museum, 
						new DialogInterface.OnClickListener() {
						  public void onClick(DialogInterface dialog, 
						  int which) {
						    Intent jplay62=new Intent();
						    jplay62.setClass(Ctrllay6.this,Ctrllay62.class);
						    startActivity(jplay62);
						    finish();
						    
						    SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
							Editor te = settings.edit();
							te.putString("sector", all_art_museum[which].toString());
							te.commit();
						  }
						}).show();
					break;
				case R.id.imageButton6:
					// Culture office names also open Ctrllay62, with the chosen name stored under
					// "sector".
					final String all_culture_office[]={"台北市文化局", "新北市政府文化局", "桃園縣政府文化局", "新竹縣文化局", "新竹市文化局", "苗栗縣政府國際文化觀光局",
							"宜蘭縣政府文化局", "台中市文化局", "彰化縣文化局", "南投縣政府文化局", "花蓮縣文化局", "雲林縣政府文化處",
							"嘉義縣政府文化處", "嘉義市政府文化局", "台南縣政府文化處", "台南市政府文化觀光處", "高雄縣政府文化局",
							"高雄市政府文化局", "台東縣政府文化暨觀光處", "屏東縣政府文化處", "連江縣政府文化局", "金門縣文化局",
							"基隆市文化局", "澎湖縣文化局", "台中縣立港區藝術中心"};
					new AlertDialog.Builder(Ctrllay6.this)
					  .setItems(all_culture_office, 
						new DialogInterface.OnClickListener() {
						  public void onClick(DialogInterface dialog, 
						  int which) {
							Intent jplay62=new Intent();
						    jplay62.setClass(Ctrllay6.this,Ctrllay62.class);
						    startActivity(jplay62);
						    finish();
						    
						    SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
							Editor te = settings.edit();
							te.putString("sector", all_culture_office[which].toString());
							te.commit();
						  }
						}).show();
					break;
				case R.id.imageButton7:
					// Association names likewise open Ctrllay62, storing the chosen name under
					// "sector" after the launch is queued.
					final String all_art_club[]={"台中市雕塑學會","台中市書畫美術人員職業工會","彰化縣美術學會", "宜蘭縣藝術學會", "旱蓮書會", "彰化縣湘江書畫會",
							"超悅國際黏土藝術工藝會", "台灣藝術大道促進協會", "台灣普羅PRO藝術交流協會", "彰化縣藝術家學會", "彰化縣陶藝學會",
							"彰化縣書法學會", "南投縣投緣畫會","台中美術協會", "方圓書藝會", "春秋美術會", "創紀畫會", "新竹縣美術協會",
							"台灣藝術家法國沙龍學會", "中華民國油畫創作協會", "苗栗縣中港溪美術研究會", "清流畫會", "高雄市國際文化藝術協會",
							"灣省書畫教育協會", "中華大漢書藝協會", "社團法人台灣藝術拼布研究會","中國藝術協會", "台北市養拙彩墨畫會","中華鬯廬書法學會"};
					new AlertDialog.Builder(Ctrllay6.this)
					  .setItems(all_art_club, 
						new DialogInterface.OnClickListener() {
						  public void onClick(DialogInterface dialog, 
						  int which) {
							Intent jplay62=new Intent();
						    jplay62.setClass(Ctrllay6.this,Ctrllay62.class);
						    startActivity(jplay62);
						    finish();
						    
						    SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
							Editor te = settings.edit();
							te.putString("sector", all_art_club[which].toString());
							te.commit();
						  }
						}).show();
					break;
			}
		}
	};

}
