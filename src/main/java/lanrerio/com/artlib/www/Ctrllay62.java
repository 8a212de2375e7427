/*
 * Shows the items of one sector seven at a time. The sector name is read from the
 * "sector&infortmation" preferences. Each page is fetched with a form POST that sends the sector
 * as "tit" and the 1-based page as "pg", and the JSON array in the reply fills seven numbered
 * title slots. The previous and next buttons move pageNumber and the seven running item numbers
 * together, refetch and rebind. They put the counters back when the reply cannot be read or, going
 * forward, when it is the text "false". Clicking a filled slot reparses the stored reply, saves
 * that item under r_ keys in the same preferences and opens Ctrllay72, while the other image
 * buttons store a new sector or open other screens.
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
 * All state lives in fields because the many anonymous listeners below read and write the same
 * page counters, reply text and item fields. Nothing is put into a Bundle, so a new instance, such
 * as the one the museum, office and club lists start, begins at page 1 with the sector read from
 * preferences.
 */
public class Ctrllay62 extends Activity {
	
	/**
	 * art_class, art_museum, culture_office and art_club share buttonListener, which switches on
	 * the view id; art_news, art_keyword and art_favorite get their own listeners in onCreate.
	 */
	private ImageButton art_class, art_club, art_museum, art_favorite, art_keyword, art_news, culture_office;
	/**
	 * Heading view that shows sectorName, drawn in fake bold.
	 */
	private TextView titleView;
	/**
	 * Title bound to each of the seven slots, reset to "" whenever the slots are cleared. A slot's
	 * click handler acts only when its title is not empty, so a listener left over from an earlier
	 * page does nothing for a slot the new reply did not fill.
	 */
	private String firstTitle, secondTitle, thirdTitle, fourthTitle, fifthTitle, sixthTitle, seventhTitle;
	/**
	 * Shows the page as 第N頁, rebuilt from pageText after every change to pageNumber.
	 */
	TextView pageLabel;
	/**
	 * Reply parsed last. Binding and every slot click rebuild it from result, so a click works on
	 * whatever reply result holds at the moment of the click.
	 */
	JSONArray jArray;
	/**
	 * itemTitleK shows the title of array element K-1 of the current reply, and numberViewK that
	 * item's running number followed by an ideographic space (U+3000).
	 */
	TextView itemTitle1, itemTitle2, itemTitle3, itemTitle4, itemTitle5, itemTitle6, itemTitle7, numberView1, numberView2, numberView3, numberView4, numberView5, numberView6, numberView7;
	/**
	 * Slot K's running number as text, taken when the slot is clicked and saved as r_pg; for
	 * example, clicking slot 2 on page 3 saves "16".
	 */
	String itemPage1, itemPage2, itemPage3, itemPage4, itemPage5, itemPage6, itemPage7;
	/**
	 * pageNumber is the 1-based page number and never drops below 1, because the previous-page handler
	 * refuses to go back from page 1. After every handler, itemNumberK equals 7*(pageNumber-1)+K; for
	 * example, on page 3 the seven slots are numbered 15 to 21. pageNumber and the seven numbers always
	 * move together by one page, which is seven items.
	 */
	int pageNumber = 1, itemNumber1 = 1, itemNumber2 = 2, itemNumber3 = 3, itemNumber4 = 4, itemNumber5 = 5, itemNumber6 = 6, itemNumber7 = 7;
	/**
	 * NID and the ct_ fields hold the item read last, so after binding they describe the last slot
	 * filled, and a click overwrites them with its own item before saving. result keeps the last
	 * reply text for later clicks; pageText is pageNumber as text and goes out as pg.
	 */
	String CE, ct_Act_Keynote, ct_Act_Address, ct_Act_Unit, ct_Act_Data, ct_pic, ct_Start_Time, ct_End_Time, NID, result = null, pageText,sectorName;
	/**
	 * Carries the reply body from the request step to the read step. It is null when a request
	 * fails, so building the reader throws and the read step's catch takes over.
	 */
	InputStream inputStream = null;
	/**
	 * Collects the reply line by line; each fetch starts a new builder.
	 */
	StringBuilder responseBuilder = null;
	/**
	 * Item id of the home menu entry, added in onCreateOptionsMenu and matched in
	 * onOptionsItemSelected.
	 */
	static final int Home = 1;
	
	/**
	 * Does all setup in one pass: finds the views, wires the buttons, loads and binds page 1 of
	 * the stored sector, then installs the previous and next handlers, which repeat the fetch and
	 * bind steps with their own page arithmetic.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar for this window before the layout is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lay6);
	    // The thread policy logs disk reads, disk writes and network use on this thread and sets
	    // no death penalty for them, so the requests this class makes on the main thread go
	    // through and only leave log entries.
	    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
	    StrictMode.setThreadPolicy(policy);
	    // A leaked SQLite object is logged and then ends the process; the code in this class opens
	    // no database itself.
	    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
		.detectLeakedSqlLiteObjects()
		.detectLeakedSqlLiteObjects()
		.penaltyLog()  
		.penaltyDeath()
		.build()); 
		
		// 領域
		art_class=(ImageButton) findViewById(R.id.imageButton3);
		// The class button opens a list of categories whose choice leads to Ctrllay6, not back to
		// this screen.
		art_class.setOnClickListener(buttonListener);		
		
		// 公告
		art_news=(ImageButton) findViewById(R.id.imageButton4);
		
		// 美術館
		art_museum=(ImageButton) findViewById(R.id.imageButton5);
		// The museum button uses buttonListener, where a choice reopens this same screen with the
		// chosen name stored as the sector.
		art_museum.setOnClickListener(buttonListener);
		
		// 文化單位
		culture_office=(ImageButton) findViewById(R.id.imageButton6);
		// Same shared listener; the chosen office name becomes the sector of a fresh instance of
		// this screen.
		culture_office.setOnClickListener(buttonListener);				
		
		// 社團法人
		art_club=(ImageButton) findViewById(R.id.imageButton7);
		// Same shared listener, offering the club names as sectors.
		art_club.setOnClickListener(buttonListener);	
		
		// 關鍵字
		art_keyword=(ImageButton) findViewById(R.id.imageButton9);				
		
		// 我的最愛		
		art_favorite=(ImageButton) findViewById(R.id.imageButton8);
		
		// Switches to Ctrllay63 and closes this screen, storing a fixed label as the sector.
		art_news.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The next screen is started and this one finished before the label is written.
				// The write still comes first for the new screen, because commit is synchronous
				// and that screen's onCreate cannot run until this handler returns on the main
				// thread.
				Intent jplay63 = new Intent();
				jplay63.setClass(Ctrllay62.this, Ctrllay63.class);
				startActivity(jplay63);
				Ctrllay62.this.finish();  	
				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
				SharedPreferences.Editor te = settings.edit(); 
				// Replaces whatever sector this screen was showing, so a later instance of this
				// screen would fetch under this label.
				te.putString("sector","最新訊息");
				te.commit();
			}
		});
		
		titleView = (TextView) findViewById(R.id.textView1);
		// Fake bold draws the heading thicker without needing a bold typeface.
		titleView.getPaint().setFakeBoldText(true);
		// Slot title views for array elements 0 to 6 of a reply, in slot order.
		itemTitle1 = (TextView) findViewById(R.id.textView2);
		itemTitle2 = (TextView) findViewById(R.id.textView3);
		itemTitle3 = (TextView) findViewById(R.id.textView4);
		itemTitle4 = (TextView) findViewById(R.id.textView5);
		itemTitle5 = (TextView) findViewById(R.id.textView6);
		itemTitle6 = (TextView) findViewById(R.id.textView7);
		itemTitle7 = (TextView) findViewById(R.id.textView8);
		// textView9 holds the page label, not a slot.
		pageLabel = (TextView) findViewById(R.id.textView9);
		// Number views n1 to n7 pair with the seven title views in the same order.
		numberView1 = (TextView) findViewById(R.id.n1);
		numberView2 = (TextView) findViewById(R.id.n2);			
		numberView3 = (TextView) findViewById(R.id.n3);
		numberView4 = (TextView) findViewById(R.id.n4);
		numberView5 = (TextView) findViewById(R.id.n5);
		numberView6 = (TextView) findViewById(R.id.n6);	
		numberView7 = (TextView) findViewById(R.id.n7);	
		// prev and next are locals; their listeners are attached at the end of onCreate, after
		// page 1 has been bound.
		ImageButton prev = (ImageButton) findViewById(R.id.imageButton1);
		ImageButton next = (ImageButton) findViewById(R.id.imageButton2);		
		
		// Starts every slot empty, so a slot the first reply leaves unfilled shows nothing.
		titleView.setText("");
		itemTitle1.setText("");
		itemTitle2.setText("");
		itemTitle3.setText("");
		itemTitle4.setText("");
		itemTitle5.setText("");
		itemTitle6.setText("");
		itemTitle7.setText("");			
		// Empty title strings keep every slot's click handler inert until binding sets its title.
		firstTitle = "";
		secondTitle = "";
		thirdTitle = "";
		fourthTitle = "";
		fifthTitle = "";			
		sixthTitle = "";
		seventhTitle = "";
		// Number views start blank too; binding writes a number only into the slots it fills.
		numberView1.setText("");
		numberView2.setText("");			
		numberView3.setText("");
		numberView4.setText("");
		numberView5.setText("");
		numberView6.setText("");	
		numberView7.setText("");	

		// pageNumber is still 1 here, so the label reads 第1頁 and the first request sends pg "1".
		pageText=Integer.toString(pageNumber);
		pageLabel.setText("第"+pageText+"頁");	
		
		// sectorName is the sector and defaults to "" if it was never stored. It is shown as the title
		// and, since this class never reassigns it, sent unchanged as "tit" in every fetch.
		SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
		sectorName = settings.getString("sector","");
		titleView.setText(sectorName);		
       
        // http Post getInput
		try { 
            // A failure anywhere in the request only writes a log entry; inputStream stays null
            // and the read step below turns that into a toast.
            HttpClient httpclient = new DefaultHttpClient();
            // Every fetch builds its own client and request; nothing carries over between pages.
            HttpPost httppost = new HttpPost("http://lanrerio.artlib.net.tw/androidhive_connect/view_data.php");	           
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 			
			nameValuePairs.add(new BasicNameValuePair("tit",sectorName));
			nameValuePairs.add(new BasicNameValuePair("pg",pageText));
			// The form is encoded as UTF-8, so a sector name in Chinese goes out as UTF-8
			// percent-encoding.
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));			
            // execute blocks the calling thread, here the main thread, until the response arrives.
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity(); 
            // The body stream is left open for the read step that follows.
            inputStream = entity.getContent();
        }catch(Exception e){
          Log.e("log_tag", "Error in http connection"+e.toString());
        }
		// convert response to String -- 轉換成字串
		try{
			// ISO-8859-1 maps each byte of the body to one char; the reader uses an 8-char buffer.
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);         
			responseBuilder = new StringBuilder();
			// The first line is read outside the loop; on an empty body readLine returns null and
			// the text "null" is appended.
			responseBuilder.append(reader.readLine() + "\n");
			// The "0" start value is replaced by the loop test before it is ever used.
			String line = "0";
			while ((line = reader.readLine()) != null) {
				responseBuilder.append(line + "\n");
			}
			// The stream is closed once the loop has reached end of stream.
			inputStream.close();
			// trim removes the newline the loop adds after the last line, so a body of false
			// compares equal to "false" below; for example "false\n" becomes "false".
			result = responseBuilder.toString().trim();
		}catch(Exception e){
			Log.e("log_tag", "Error converting result "+e.toString());
			// Reached when no body could be read, including every failed request, because a null
			// stream makes the InputStreamReader constructor throw.
			Toast.makeText(Ctrllay62.this,"連線失敗", Toast.LENGTH_LONG).show();
		}
		// A reply of false means the sector has nothing to list; the parse below then fails on the
		// non-array text and the slots stay empty.
		if("false".equals(result))
		{
			Toast.makeText(Ctrllay62.this,"查無資訊", Toast.LENGTH_SHORT).show();
		}
		
		// 新增綁定
		// result is still null when the request failed, and then nothing is bound.
		if(result!=null)
		try{
			// Any reply that is not a JSON array throws JSONException here, and the empty catch at
			// the end of this try leaves every slot as cleared above.
			jArray = new JSONArray(result);			    

   			// Each single-pass loop only pins one array index to one slot. getJSONObject throws
   			// once the index passes the reply's length, so a reply of three items fills slots 1 to
   			// 3 and the jump to the catch skips slots 4 to 7.
   			for(int i=0;i<1;i++){                
                JSONObject json_data = jArray.getJSONObject(i);				
			    // All fields are read although only the title and the number are shown; the click
			    // handler reads them again. A missing key makes getString throw, which ends
			    // binding at that field.
			    NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// The title goes both to ct_Act_Keynote for display and to firstTitle, which slot
				// 1's click handler checks.
				firstTitle = ct_Act_Keynote = json_data.getString("title");				
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");				
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");				
				// Page 1 shows "1" plus the ideographic space; after one next step the same slot
				// shows "8".
				numberView1.setText(itemNumber1+"\u3000");
				// The title is the only item text shown on this screen.
				itemTitle1.setText(ct_Act_Keynote);				
				// setOnClickListener replaces the slot's previous listener, so only the newest
				// binding handles clicks.
				itemTitle1.setOnClickListener(new TextView.OnClickListener() {					
					@Override
					public void onClick(View v) {		
						// itemNumber1 is read at click time, not binding time, so the saved r_pg
						// follows the page on screen.
						itemPage1 = Integer.toString(itemNumber1);
						// An empty title means the slot was cleared by a page change and not
						// refilled, so the click is ignored.
						if(!"".equals(firstTitle)){                    			
							for(int i=0;i<1;i++){
								 try {
									// Reparses result instead of keeping the element seen at
									// binding time, so the saved item comes from the latest reply.
									// If that text is not an array, the trace is printed and the
									// previous jArray stays in use.
									jArray = new JSONArray(result);
								 } catch (JSONException e) {
								   e.printStackTrace();
								}                                                   
								JSONObject json_data = null;
								try {
									// Index 0 of the reply belongs to slot 1.
									json_data = jArray.getJSONObject(i);
								} catch (JSONException e) {
									e.printStackTrace();
								}   
								try {
									// Each field is read in its own try, so a missing key prints a
									// trace and leaves that field holding the value read before.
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
								// Saves the clicked item under fixed r_ keys in the file that also
								// holds sector, overwriting the previous selection.
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit(); 
								// All seven slots write these same keys, so only the last click is
								// kept.
								te.putString("r_NID",NID.toString());	
								te.putString("r_start_time",ct_Start_Time.toString());
								te.putString("r_end_time",ct_End_Time.toString());
								te.putString("r_keynote",ct_Act_Keynote.toString());
								te.putString("r_address",ct_Act_Address.toString());
								te.putString("r_unit",ct_Act_Unit.toString());
								te.putString("r_data",ct_Act_Data.toString());
								te.putString("r_pic",ct_pic.toString());
								// r_pg is the running number, "1" for this slot on page 1 and "8"
								// on page 2.
								te.putString("r_pg",itemPage1.toString());								
								// commit writes synchronously, so the values are stored before
								// startActivity below.
								te.commit();	
							}
							// Ctrllay72 opens on top without finishing this screen, so coming back
							// shows the same page.
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
							startActivity(jplay72);
						}    					
					}
				});				
			}
				
			// Same steps as slot 1 for array element 1; the number shown is 2 on page 1 and 23 on
			// page 4.
			for(int i=1;i<2;i++){                
                JSONObject json_data = jArray.getJSONObject(i);				
			    NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// secondTitle is the value slot 2's click handler checks.
				secondTitle = ct_Act_Keynote = json_data.getString("title");				
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");				
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");				
				// itemNumber2 already includes the page offset, for example 9 on page 2.
				numberView2.setText(itemNumber2+"\u3000");
				itemTitle2.setText(ct_Act_Keynote);				
				// Replaces the listener set for slot 2 by any earlier binding.
				itemTitle2.setOnClickListener(new TextView.OnClickListener() {					
					@Override
					public void onClick(View v) {		
						// Taken at click time, for example "16" on page 3.
						itemPage2 = Integer.toString(itemNumber2);
						// Skips a slot cleared by a page change and not refilled.
						if(!"".equals(secondTitle)){                    			
							for(int i=1;i<2;i++){
								 try {
									// Reparses the latest reply text, so element 1 comes from the
									// page now held in result.
									jArray = new JSONArray(result);
								 } catch (JSONException e) {
								   e.printStackTrace();
								}                                                   
								JSONObject json_data = null;
								try {
									// Index 1 belongs to slot 2.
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
								// Overwrites the selection saved by any earlier click on any slot.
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
								// r_pg gets slot 2's running number, such as "2" on page 1.
								te.putString("r_pg",itemPage2.toString());								
								te.commit();	
							}
							// The detail screen opens on top; this screen keeps its page and
							// counters.
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
							startActivity(jplay72);
						}    					
					}
				});				
			}
			// Element 2 fills slot 3; on page 5 its number is 7*4+3 = 31.
			for(int i=2;i<3;i++){                
                JSONObject json_data = jArray.getJSONObject(i);				
			    NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// thirdTitle gates slot 3's click handler.
				thirdTitle = ct_Act_Keynote = json_data.getString("title");				
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");				
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");				
				// Shows 3 on page 1 and 10 on page 2.
				numberView3.setText(itemNumber3+"\u3000");
				itemTitle3.setText(ct_Act_Keynote);				
				itemTitle3.setOnClickListener(new TextView.OnClickListener() {					
					@Override
					public void onClick(View v) {		
						// Read when clicked, so a click after a page change saves the new page's
						// number.
						itemPage3 = Integer.toString(itemNumber3);
						// An empty thirdTitle means slot 3 holds nothing from the current reply.
						if(!"".equals(thirdTitle)){                    			
							for(int i=2;i<3;i++){
								 try {
									// Uses the reply in result at click time, not a copy taken
									// when slot 3 was bound.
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
								// The r_ keys hold one selection at a time.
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
								// r_pg carries slot 3's running number, for example "10" on page
								// 2.
								te.putString("r_pg",itemPage3.toString());								
								te.commit();	
							}
							// Opens the detail screen without finishing this one.
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
							startActivity(jplay72);
						}    					
					}
				});				
			}
			// Element 3 fills slot 4; on page 2 it is numbered 11.
			for(int i=3;i<4;i++){                
                JSONObject json_data = jArray.getJSONObject(i);				
			    NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				fourthTitle = ct_Act_Keynote = json_data.getString("title");				
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");				
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");				
				// The number text is the running count plus an ideographic space.
				numberView4.setText(itemNumber4+"\u3000");
				itemTitle4.setText(ct_Act_Keynote);				
				itemTitle4.setOnClickListener(new TextView.OnClickListener() {					
					@Override
					public void onClick(View v) {		
						// On page 2 this saves "11".
						itemPage4 = Integer.toString(itemNumber4);
						// Inert until slot 4 is bound with a non-empty title from the current
						// reply.
						if(!"".equals(fourthTitle)){                    			
							for(int i=3;i<4;i++){
								 try {
									// Reparses the reply held now, so element 3 is taken from the
									// page currently in result.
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
								// Same fixed keys as the other six slots.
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
								// r_pg carries slot 4's running number, for example "4" on page 1.
								te.putString("r_pg",itemPage4.toString());								
								te.commit();	
							}
							// Starts Ctrllay72 after the commit above has finished.
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
							startActivity(jplay72);
						}    					
					}
				});				
			}
			// Element 4 fills slot 5; page 3 numbers it 19.
			for(int i=4;i<5;i++){                
                JSONObject json_data = jArray.getJSONObject(i);				
			    NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				fifthTitle = ct_Act_Keynote = json_data.getString("title");				
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");				
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");				
				// Shows 5 on page 1.
				numberView5.setText(itemNumber5+"\u3000");
				itemTitle5.setText(ct_Act_Keynote);				
				itemTitle5.setOnClickListener(new TextView.OnClickListener() {					
					@Override
					public void onClick(View v) {		
						// On page 3 this saves "19".
						itemPage5 = Integer.toString(itemNumber5);
						// An empty fifthTitle means slot 5 was not filled by the current reply.
						if(!"".equals(fifthTitle)){                    			
							for(int i=4;i<5;i++){
								 try {
									// Reparsing result picks up the page currently held rather
									// than the one slot 5 was bound from.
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
								// Overwrites whatever selection an earlier click saved.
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
								// r_pg carries slot 5's running number.
								te.putString("r_pg",itemPage5.toString());								
								te.commit();	
							}
							// The launch happens after the commit, so the stored fields are
							// already written.
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
							startActivity(jplay72);
						}    					
					}
				});				
			}
			// Element 5 fills slot 6; page 2 numbers it 13.
			for(int i=5;i<6;i++){                
                JSONObject json_data = jArray.getJSONObject(i);				
			    NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				sixthTitle = ct_Act_Keynote = json_data.getString("title");				
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");				
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");				
				// Shows 6 on page 1.
				numberView6.setText(itemNumber6+"\u3000");
				itemTitle6.setText(ct_Act_Keynote);				
				itemTitle6.setOnClickListener(new TextView.OnClickListener() {					
					@Override
					public void onClick(View v) {		
						// On page 2 this saves "13".
						itemPage6 = Integer.toString(itemNumber6);
						// sixthTitle gates this click; "" means slot 6 is empty on this page.
						if(!"".equals(sixthTitle)){                    			
							for(int i=5;i<6;i++){
								 try {
									// Works on the latest reply text in result.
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
								// One selection at a time is kept under the r_ keys.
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
								// r_pg carries slot 6's running number.
								te.putString("r_pg",itemPage6.toString());								
								te.commit();	
							}
							// Opens the detail screen on top of this one.
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
							startActivity(jplay72);
						}    					
					}
				});				
			}
			// Element 6 fills the last slot; on page 3 it is numbered 21. After this block NID and
			// the ct_ fields hold element 6 when the reply has at least seven items; elements past
			// index 6 are not read.
			for(int i=6;i<7;i++){                
                JSONObject json_data = jArray.getJSONObject(i);				
			    NID = json_data.getString("NID");
				ct_Start_Time = json_data.getString("date_start");
				ct_End_Time = json_data.getString("date_end");
				// seventhTitle gates slot 7's click handler.
				seventhTitle = ct_Act_Keynote = json_data.getString("title");				
				ct_Act_Address = json_data.getString("news_address");
				ct_Act_Unit = json_data.getString("poster");				
				ct_Act_Data = json_data.getString("content");
				ct_pic = json_data.getString("adpic");				
				// Shows 7 on page 1 and 14 on page 2.
				numberView7.setText(itemNumber7+"\u3000");
				itemTitle7.setText(ct_Act_Keynote);				
				itemTitle7.setOnClickListener(new TextView.OnClickListener() {					
					@Override
					public void onClick(View v) {		
						// Read at click time, so the saved number matches the page on screen.
						itemPage7 = Integer.toString(itemNumber7);
						// Ignored when slot 7 was cleared and not refilled.
						if(!"".equals(seventhTitle)){                    			
							for(int i=6;i<7;i++){
								 try {
									// Reparses the reply currently in result.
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
								// Saves under the same keys every slot uses.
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
								// r_pg carries slot 7's running number, for example "21" on page
								// 3.
								te.putString("r_pg",itemPage7.toString());								
								te.commit();	
							}
							// The detail screen opens after the commit.
							Intent jplay72 = new Intent();
							jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
							startActivity(jplay72);
						}    					
					}
				});				
			}
		}
		catch(JSONException e){
		}catch(ParseException e){
			// Only an android.net.ParseException reaches this trace; a JSONException from a
			// non-array or short reply ends in the empty catch above with nothing logged.
			e.printStackTrace();
		}
		
		// 上一頁
		prev.setOnClickListener(new ImageButton.OnClickListener() {
			// Steps back one page: clears the titles, shifts the numbers down by seven, drops the
			// saved item fields, fetches the lower page and rebinds. When the read fails it
			// restores the counters and rebinds the reply it already held.
			@Override
			public void onClick(View v) {
				// pageText is rebuilt from pageNumber before the check. On page 1 only the label is
				// rewritten and the toast says this is the first page; nothing is fetched or
				// cleared.
				pageText=Integer.toString(pageNumber);
				pageLabel.setText("第"+pageText+"頁");    				
				// Comparing the text with "1" is the same as pageNumber == 1, because pageText was just
				// built from pageNumber.
				if(pageText.equals("1")){	
					Toast.makeText(Ctrllay62.this,"此為首頁", Toast.LENGTH_LONG).show();
				}
				else{    		
					// Only the titles and title strings are cleared here; the number views are
					// rewritten as each slot is bound below.
					itemTitle1.setText("");
					itemTitle2.setText("");
					itemTitle3.setText("");
					itemTitle4.setText("");
					itemTitle5.setText("");
					itemTitle6.setText("");
					itemTitle7.setText("");
					// Empty title strings make the old listeners ignore clicks until binding
					// refills their slots.
					firstTitle = "";
					secondTitle = "";
					thirdTitle = "";
					fourthTitle = "";
					fifthTitle = "";			
					sixthTitle = "";
					seventhTitle = "";
					// The numbers are shifted back by 7 before pageNumber is decremented, keeping
					// itemNumberK = 7*(pageNumber-1)+K. For example, going from page 3 to page 2 moves
					// slot 1 from 15 to 8.
					itemNumber1 -= 7;
					itemNumber2 -= 7;
					itemNumber3 -= 7;
					itemNumber4 -= 7;
					itemNumber5 -= 7;
					itemNumber6 -= 7;			
					itemNumber7 -= 7;
					SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					SharedPreferences.Editor te = settings.edit(); 
					// Drops the eight r_ fields of the last clicked item; r_pg is not removed.
					te.remove("r_NID");	
					te.remove("r_start_time");
					te.remove("r_end_time");
					te.remove("r_keynote");
					te.remove("r_address");
					te.remove("r_unit");
					te.remove("r_data");
					te.remove("r_pic");
					// Committed before the request is sent; a failed fetch does not bring these
					// keys back.
					te.commit();		
						
					// pageNumber is decremented before pageText is rebuilt, so the request below asks for
					// the previous page.
					pageNumber--;
					// Stepping back from page 3, pageText is now "2".
					pageText=Integer.toString(pageNumber);
					pageLabel.setText("第"+pageText+"頁");	    				
					// http Post getInput
					try { 
						// Same request as the first load with the lowered pg, for example pg "2"
						// when stepping back from page 3.
						HttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost("http://lanrerio.artlib.net.tw/androidhive_connect/view_data.php");	           
						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 
						nameValuePairs.add(new BasicNameValuePair("tit",sectorName));
						// pg carries the lowered page number as text.
						nameValuePairs.add(new BasicNameValuePair("pg",pageText));
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));			
						// Blocks the main thread until the response arrives.
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity(); 
						// The body stream is handed to the read step below.
						inputStream = entity.getContent();
					}catch(Exception e){
						Log.e("log_tag", "Error in http connection"+e.toString());
						// Resetting inputStream makes a failed request fail the read step as well,
						// instead of rereading the stream of an earlier fetch.
						inputStream = null;
					}
					// convert response to String -- 轉換成字串
					try{
						// Same ISO-8859-1 decoding and 8-char buffer as the first load.
						BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);         
						responseBuilder = new StringBuilder();
						// On an empty body the first readLine returns null and the text "null" is
						// appended.
						responseBuilder.append(reader.readLine() + "\n");
						String line = "0";
						while ((line = reader.readLine()) != null) {
							responseBuilder.append(line + "\n");
						}
						// Closed after the loop reaches end of stream.
						inputStream.close();
						// The text keeps its trailing newline; JSON parsing stops at the closing
						// bracket, so the binding below reads the same array.
						result = responseBuilder.toString();	
					}catch(Exception e){
						Log.e("log_tag", "Error converting result "+e.toString());
						// Undoes the page step before the binding below runs, so the rebound page
						// keeps its own number; a failed step back from page 3 puts the label back
						// at 第3頁.
						pageNumber++;
						pageText=Integer.toString(pageNumber);
						pageLabel.setText("第"+pageText+"頁");
						// Restores the seven numbers together; after a failed step back from page
						// 3 they return to 15 through 21.
						itemNumber1 += 7;itemNumber2 += 7;itemNumber3 += 7;itemNumber4 += 7;itemNumber5 += 7;itemNumber6 += 7;itemNumber7 += 7;
						// result still holds the page on screen, and the binding below shows it again.
						Toast.makeText(Ctrllay62.this,"連線失敗", Toast.LENGTH_LONG).show();
					}
					// 新增綁定
					try{
						// Binding repeats the first load's steps on the new reply; a short reply
						// leaves later slots with empty titles, which their click check ignores.
						jArray = new JSONArray(result);			    

						// Element 0 fills slot 1; after stepping back to page 1 it shows 1.
						for(int i=0;i<1;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							firstTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// The number shown is itemNumber1 after the shift, for example 8 on
							// page 2.
							numberView1.setText(itemNumber1+"\u3000");
							itemTitle1.setText(ct_Act_Keynote);				
							// Replaces the listener set by the earlier binding of slot 1.
							itemTitle1.setOnClickListener(new TextView.OnClickListener() {	
								
								@Override
								public void onClick(View v) {		
									// Read at click time, so it follows any later page change.
									itemPage1 = Integer.toString(itemNumber1);
									// Empty when the slot was cleared and not refilled.
									if(!"".equals(firstTitle)){                    			
										for(int i=0;i<1;i++){
											 try {
												// Reparses result, the reply on screen at click
												// time.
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
											// Saves the clicked item over any earlier selection.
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
											// r_pg is "8" when slot 1 is clicked on page 2.
											te.putString("r_pg",itemPage1.toString());								
											te.commit();	
										}
										// Opens the detail screen on top of this one.
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 1 fills slot 2; back on page 2 it shows 9.
						for(int i=1;i<2;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							secondTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 2 after the shift.
							numberView2.setText(itemNumber2+"\u3000");
							itemTitle2.setText(ct_Act_Keynote);				
							itemTitle2.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "2" on page 1.
									itemPage2 = Integer.toString(itemNumber2);
									if(!"".equals(secondTitle)){                    			
										for(int i=1;i<2;i++){
											 try {
												// Uses the reply currently in result.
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
											// Same r_ keys as every other slot.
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
											te.putString("r_pg",itemPage2.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 2 fills slot 3; on page 1 it shows 3, on page 2 it shows 10.
						for(int i=2;i<3;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							thirdTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 3 after the shift.
							numberView3.setText(itemNumber3+"\u3000");
							itemTitle3.setText(ct_Act_Keynote);				
							itemTitle3.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, so it matches the page on screen.
									itemPage3 = Integer.toString(itemNumber3);
									if(!"".equals(thirdTitle)){                    			
										for(int i=2;i<3;i++){
											 try {
												// Reparses the reply held now.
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
											SharedPreferences.Editor te = settings.edit(); 
											te.putString("r_NID",NID.toString());	
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg",itemPage3.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 3 fills slot 4; on page 4 it shows 7*3+4 = 25.
						for(int i=3;i<4;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fourthTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 4 after the shift.
							numberView4.setText(itemNumber4+"\u3000");
							itemTitle4.setText(ct_Act_Keynote);				
							itemTitle4.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "25" on page 4.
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
											te.putString("r_pg",itemPage4.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 4 fills slot 5; on page 2 it shows 12.
						for(int i=4;i<5;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fifthTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 5 after the shift.
							numberView5.setText(itemNumber5+"\u3000");
							itemTitle5.setText(ct_Act_Keynote);				
							itemTitle5.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "12" on page 2.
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
											te.putString("r_pg",itemPage5.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 5 fills slot 6; on page 3 it shows 20.
						for(int i=5;i<6;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							sixthTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 6 after the shift.
							numberView6.setText(itemNumber6+"\u3000");
							itemTitle6.setText(ct_Act_Keynote);				
							itemTitle6.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "20" on page 3.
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
											te.putString("r_pg",itemPage6.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 6 fills slot 7; on page 2 it shows 14.
						for(int i=6;i<7;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							seventhTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 7 after the shift.
							numberView7.setText(itemNumber7+"\u3000");
							itemTitle7.setText(ct_Act_Keynote);				
							itemTitle7.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "14" on page 2.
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
											// Overwrites the selection saved by any earlier click.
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
											te.putString("r_pg",itemPage7.toString());								
											te.commit();	
										}
										// Opens the detail screen after the commit.
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
					}
					catch(JSONException e){
					}catch(ParseException e){
						// As in the first load, only a ParseException is traced; JSON errors end
						// binding without a log entry.
						e.printStackTrace();
					}
				}
			}
		});  
		 // 下一頁 -- 取下一頁資訊metaData 並新增按鈕
		next.setOnClickListener(new ImageButton.OnClickListener() {
			// Steps forward one page. The slots, numbers and saved item change only when a
			// readable reply other than "false" arrives; both early exits leave them as they were.
			@Override
			public void onClick(View v) {
				// pageNumber is incremented first so that pg asks for the next page. It is rolled back
				// below if the server answers "false".
				pageNumber++;
				// Stepping from page 4, pageText becomes "5" and the label shows 第5頁 before any
				// reply arrives.
				pageText=Integer.toString(pageNumber);
				pageLabel.setText("第"+pageText+"頁");    				
				// http Post getInput
				try { 
					// Same request as the first load, sent with the raised page.
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost("http://lanrerio.artlib.net.tw/androidhive_connect/view_data.php");	           			
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(); 
					nameValuePairs.add(new BasicNameValuePair("tit",sectorName));
					// pg carries the raised page, for example "5" when stepping from page 4.
					nameValuePairs.add(new BasicNameValuePair("pg",pageText));
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));			
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity(); 
					// The body stream is handed to the read step below.
					inputStream = entity.getContent();
				}catch(Exception e){
					Log.e("log_tag", "Error in http connection"+e.toString());
					// Set to null so a failed request does not reuse the stream of an older fetch.
					inputStream = null;
				}	
				// convert response to String -- 轉換成字串
				try{
					// Same ISO-8859-1 decoding as the other fetches.
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);         
					responseBuilder = new StringBuilder();
					// On an empty body the first readLine returns null and the text "null" is
					// appended.
					responseBuilder.append(reader.readLine() + "\n");
					String line = "0";
					while ((line = reader.readLine()) != null) {
						responseBuilder.append(line + "\n");
					}
					// Closed after the loop reaches end of stream.
					inputStream.close();
					// trim lets a bare false reply match the check below.
					result = responseBuilder.toString().trim();
				}catch(Exception e){
					Log.e("log_tag", "Error converting result "+e.toString());
					// Undoes the increment: from page 4 the label went to 第5頁 and now returns to
					// 第4頁.
					pageNumber--;
					pageText=Integer.toString(pageNumber);
					pageLabel.setText("第"+pageText+"頁");
					Toast.makeText(Ctrllay62.this,"連線失敗", Toast.LENGTH_LONG).show();
					// return leaves the slots, numbers and saved item of the page on screen as
					// they were.
					return;
				}
				// 下一頁沒東西
				if("false".equals(result))
				{
					// The server answered false for the requested page, so the counter goes back;
					// a request for page 6 that returns false leaves the label at 第5頁 and the
					// slots untouched.
					pageNumber--;
					// Rebuilt so the label matches the restored counter.
					pageText=Integer.toString(pageNumber);
					pageLabel.setText("第"+pageText+"頁");  
					// Tells the user this is the last page.
					Toast.makeText(Ctrllay62.this,"此為末頁", Toast.LENGTH_LONG).show();
				}
				else{
					// Unlike the previous-page handler, this clears the number views as well as
					// the titles, so slots the new reply does not fill are left fully blank.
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
					// Empty title strings keep the old listeners inert for slots the new reply
					// leaves unfilled.
					firstTitle = "";
					secondTitle = "";
					thirdTitle = "";
					fourthTitle = "";
					fifthTitle = "";			
					sixthTitle = "";
					seventhTitle = "";
					// The shift happens only after the reply proved readable and not false, so the
					// early exits above need no number rollback. Going from page 1 to 2, slot 1
					// moves from 1 to 8 and slot 7 from 7 to 14.
					itemNumber1 += 7;
					itemNumber2 += 7;
					itemNumber3 += 7;
					itemNumber4 += 7;
					itemNumber5 += 7;
					itemNumber6 += 7;			
					itemNumber7 += 7;
					// Drops the saved item's eight r_ fields; r_pg stays.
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
					// Committed before binding, so the removals are written even if binding stops
					// early.
					te.commit();
					// 新增綁定
					try{
						// Binds the new reply the same way as the first load; a short final page
						// fills only its leading slots.
						jArray = new JSONArray(result);			    

						// Element 0 fills slot 1; on page 2 it shows 8.
						for(int i=0;i<1;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							firstTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 1 after the shift.
							numberView1.setText(itemNumber1+"\u3000");
							itemTitle1.setText(ct_Act_Keynote);				
							// Replaces the listener slot 1 had on the previous page.
							itemTitle1.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "8" on page 2.
									itemPage1 = Integer.toString(itemNumber1);
									// Empty when slot 1 was cleared and not refilled.
									if(!"".equals(firstTitle)){                    			
										for(int i=0;i<1;i++){
											 try {
												// Reparses the reply currently in result.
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
											// Saves the clicked item under the shared r_ keys.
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
											// r_pg is slot 1's running number on the page shown.
											te.putString("r_pg",itemPage1.toString());								
											te.commit();	
										}
										// Opens the detail screen on top of this one.
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 1 fills slot 2; on page 3 it shows 16.
						for(int i=1;i<2;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							secondTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 2 after the shift.
							numberView2.setText(itemNumber2+"\u3000");
							itemTitle2.setText(ct_Act_Keynote);				
							itemTitle2.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "16" on page 3.
									itemPage2 = Integer.toString(itemNumber2);
									if(!"".equals(secondTitle)){                    			
										for(int i=1;i<2;i++){
											 try {
												// Reparses the reply held now.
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
											// Overwrites any earlier selection.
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
											te.putString("r_pg",itemPage2.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 2 fills slot 3; on page 2 it shows 10.
						for(int i=2;i<3;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							thirdTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 3 after the shift.
							numberView3.setText(itemNumber3+"\u3000");
							itemTitle3.setText(ct_Act_Keynote);				
							itemTitle3.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "10" on page 2.
									itemPage3 = Integer.toString(itemNumber3);
									if(!"".equals(thirdTitle)){                    			
										for(int i=2;i<3;i++){
											 try {
												// Reparses the reply held now.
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
											SharedPreferences.Editor te = settings.edit(); 
											te.putString("r_NID",NID.toString());	
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg",itemPage3.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 3 fills slot 4; on page 3 it shows 18.
						for(int i=3;i<4;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fourthTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 4 after the shift.
							numberView4.setText(itemNumber4+"\u3000");
							itemTitle4.setText(ct_Act_Keynote);				
							itemTitle4.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "18" on page 3.
									itemPage4 = Integer.toString(itemNumber4);
									if(!"".equals(fourthTitle)){                    			
										for(int i=3;i<4;i++){
											 try {
												// Reparses the reply held now.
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
											SharedPreferences.Editor te = settings.edit(); 
											te.putString("r_NID",NID.toString());	
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg",itemPage4.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 4 fills slot 5; on page 4 it shows 26.
						for(int i=4;i<5;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							fifthTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 5 after the shift.
							numberView5.setText(itemNumber5+"\u3000");
							itemTitle5.setText(ct_Act_Keynote);				
							itemTitle5.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "26" on page 4.
									itemPage5 = Integer.toString(itemNumber5);
									if(!"".equals(fifthTitle)){                    			
										for(int i=4;i<5;i++){
											 try {
												// Reparses the reply held now.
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
											SharedPreferences.Editor te = settings.edit(); 
											te.putString("r_NID",NID.toString());	
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg",itemPage5.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 5 fills slot 6; on page 2 it shows 13.
						for(int i=5;i<6;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							sixthTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 6 after the shift.
							numberView6.setText(itemNumber6+"\u3000");
							itemTitle6.setText(ct_Act_Keynote);				
							itemTitle6.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "13" on page 2.
									itemPage6 = Integer.toString(itemNumber6);
									if(!"".equals(sixthTitle)){                    			
										for(int i=5;i<6;i++){
											 try {
												// Reparses the reply held now.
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
											SharedPreferences.Editor te = settings.edit(); 
											te.putString("r_NID",NID.toString());	
											te.putString("r_start_time",ct_Start_Time.toString());
											te.putString("r_end_time",ct_End_Time.toString());
											te.putString("r_keynote",ct_Act_Keynote.toString());
											te.putString("r_address",ct_Act_Address.toString());
											te.putString("r_unit",ct_Act_Unit.toString());
											te.putString("r_data",ct_Act_Data.toString());
											te.putString("r_pic",ct_pic.toString());
											te.putString("r_pg",itemPage6.toString());								
											te.commit();	
										}
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
						// Element 6 fills the last slot; on page 5 it shows 35. Elements past
						// index 6 are not read.
						for(int i=6;i<7;i++){                
							JSONObject json_data = jArray.getJSONObject(i);				
							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							seventhTitle = ct_Act_Keynote = json_data.getString("title");				
							ct_Act_Address = json_data.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");				
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");				
							// Running number of slot 7 after the shift.
							numberView7.setText(itemNumber7+"\u3000");
							itemTitle7.setText(ct_Act_Keynote);				
							itemTitle7.setOnClickListener(new TextView.OnClickListener() {					
								@Override
								public void onClick(View v) {		
									// Taken when clicked, for example "35" on page 5.
									itemPage7 = Integer.toString(itemNumber7);
									if(!"".equals(seventhTitle)){                    			
										for(int i=6;i<7;i++){
											 try {
												// Reparses the reply held now.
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
											// Saves under the same keys every slot uses.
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
											te.putString("r_pg",itemPage7.toString());								
											te.commit();	
										}
										// Opens the detail screen after the commit.
										Intent jplay72 = new Intent();
										jplay72.setClass(Ctrllay62.this, Ctrllay72.class);
										startActivity(jplay72);
									}    					
								}
							});				
						}
					}
					catch(JSONException e){
					}catch(ParseException e){
						// Only a ParseException is traced; JSON errors end binding silently.
						e.printStackTrace();
					}
				}
			}
		});  
		
		// 關鍵字
		art_keyword.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens Ctrllay51 and closes this screen; the stored sector is left unchanged.
				Intent jplay51 = new Intent();
				jplay51.setClass(Ctrllay62.this, Ctrllay51.class);
				startActivity(jplay51);
				// Finishing removes this screen, so going back from Ctrllay51 does not return
				// here.
				Ctrllay62.this.finish();
			}
		});
		
		// 我的最愛
		art_favorite.setOnClickListener(new ImageButton.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses a separate "Favorite" preferences file, not the one holding the sector.
				SharedPreferences settings = getSharedPreferences("Favorite", Activity.MODE_PRIVATE);
				SharedPreferences.Editor te = settings.edit(); 
				// Stores the fixed value "follow" under "button" before the next screen starts.
				te.putString("button","follow"); 
				te.commit();
				// Ctrllay1 opens without finishing this screen, so going back returns to the same
				// page.
				Intent jplay1 = new Intent();
				jplay1.setClass(Ctrllay62.this, Ctrllay1.class);
				startActivity(jplay1);
			}
		});		
	}
	
	/**
	 * Shared by four image buttons: each shows a list dialog, and picking an entry stores that
	 * entry's text as the sector and opens a screen. A view with any other id falls through the
	 * switch and nothing happens.
	 */
	private View.OnClickListener buttonListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) {
			// The case ids must match the buttons given this listener in onCreate.
			switch (v.getId()){
				case R.id.imageButton3:
					// The category list leads to Ctrllay6 rather than back to this screen.
					final String[] all_art_class = {"補助訊息","免費活動","展覽訊息","比賽訊息","研習訊息","活動訊息","演講訊息","專題報導","好康報報","重點訊息"
				    ,"表演活動","公共藝術","藝術投資","國際藝術比賽","其他消息","徵才訊息"};
					// setItems turns the array into a tappable list; the dialog closes on a tap.
					new AlertDialog.Builder(Ctrllay62.this)
					    .setItems(all_art_class, new DialogInterface.OnClickListener() {
							// sec is the tapped row's index into all_art_class, as setItems
							// reports it.
							public void onClick(DialogInterface dialog, int sec) {  
								// 跳換頁面
								Intent jplay6 = new Intent();
								// Starts Ctrllay6 and finishes this screen before committing; the
								// commit still completes before the new screen's onCreate can run
								// on the main thread.
								jplay6.setClass(Ctrllay62.this, Ctrllay6.class);
								startActivity(jplay6);
								// Finishing keeps the back stack from holding this screen under
								// the new one.
								Ctrllay62.this.finish();
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit(); 	
								// The stored sector is the exact text of the tapped row.
								te.putString("sector",all_art_class[sec].toString());
								te.commit();	
							}
						}).show();					
					break;
				case R.id.imageButton5:
					// Picking a museum reopens this screen with that name as the sector.
					final String[] all_art_museum = {"臺北市立美術館","國立台灣美術館","高雄市立美術館","朱銘美術館","台北當代藝術館","蘇荷兒童美術館","國立自然科學博物館"};
					new AlertDialog.Builder(Ctrllay62.this)
					    .setItems(all_art_museum, new DialogInterface.OnClickListener() {
							// museum is the tapped row's index into all_art_museum.
							public void onClick(DialogInterface dialog, int museum) {  
								// 跳換頁面
								Intent jplay62 = new Intent();
								// Starts a fresh instance of this same class, which reads the
								// newly committed sector and begins at page 1.
								jplay62.setClass(Ctrllay62.this, Ctrllay62.class);
								startActivity(jplay62);
								// The old instance is finished, so back does not return to the
								// previous sector.
								Ctrllay62.this.finish();
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit(); 	
								// The stored sector is the exact museum name tapped.
								te.putString("sector",all_art_museum[museum].toString());
								te.commit();	
							}
						}).show();					
					break;
				case R.id.imageButton6:
					// Picking an office reopens this screen with that name as the sector.
					final String[] all_culture_office = {"台北市文化局","新北市政府文化局","桃園縣政府文化局","新竹縣文化局","新竹市文化局","苗栗縣政府國際文化觀光局","宜蘭縣政府文化局"
					,"台中市文化局","彰化縣文化局","南投縣政府文化局","花蓮縣文化局","雲林縣政府文化處","嘉義縣政府文化處","嘉義市政府文化局","台南縣政府文化處"
					,"台南市政府文化觀光處","高雄縣政府文化局","高雄市政府文化局","台東縣政府文化暨觀光處","屏東縣政府文化處","連江縣政府文化局","金門縣文化局"
					,"基隆市文化局","澎湖縣文化局","台中縣立港區藝術中心"};
					new AlertDialog.Builder(Ctrllay62.this)
					    .setItems(all_culture_office, new DialogInterface.OnClickListener() {
							// office is the tapped row's index into all_culture_office.
							public void onClick(DialogInterface dialog, int office) {  
								// 跳換頁面
								Intent jplay62 = new Intent();
								// A fresh instance of this class reads the new sector in its
								// onCreate.
								jplay62.setClass(Ctrllay62.this, Ctrllay62.class);
								startActivity(jplay62);
								Ctrllay62.this.finish();
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit(); 	
								// The stored sector is the exact office name tapped.
								te.putString("sector", all_culture_office[office].toString());
								te.commit();	
							}
						}).show();					
					break;
				case R.id.imageButton7:
					// Picking a club reopens this screen with that name as the sector.
					final String[] all_art_club = {"台中市雕塑學會","台中市書畫美術人員職業工會","彰化縣美術學會","宜蘭縣藝術學會","旱蓮書會","彰化縣湘江書畫會","超悅國際黏土藝術工藝會"
					,"台灣藝術大道促進協會","台灣普羅PRO藝術交流協會","彰化縣藝術家學會","彰化縣陶藝學會","彰化縣書法學會","南投縣投緣畫會","台中美術協會","方圓書藝會","春秋美術會"
					,"創紀畫會","新竹縣美術協會","台灣藝術家法國沙龍學會","中華民國油畫創作協會","苗栗縣中港溪美術研究會","清流畫會","高雄市國際文化藝術協會","灣省書畫教育協會","中華大漢書藝協會","社團法人台灣藝術拼布研究會"
					,"中國藝術協會","台北市養拙彩墨畫會","中華\u9b2f\u5eec書法學會"};
					new AlertDialog.Builder(Ctrllay62.this)
					    .setItems(all_art_club, new DialogInterface.OnClickListener() {
							// club is the tapped row's index into all_art_club.
							public void onClick(DialogInterface dialog, int club) {  
								// 跳換頁面
								Intent jplay62 = new Intent();
								// A fresh instance of this class reads the new sector and starts
								// at page 1.
								jplay62.setClass(Ctrllay62.this, Ctrllay62.class);
								startActivity(jplay62);
								Ctrllay62.this.finish();
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
								SharedPreferences.Editor te = settings.edit(); 	
								// The stored sector is the exact club name tapped.
								te.putString("sector",all_art_club[club].toString());
								te.commit();	
							}
						}).show();					
					break;					
			}					
		}	
	};
	
	/**
	 * Adds a single home entry whose id is Home; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {   
	    // The entry's label is 首頁 with the home icon.
	    menu.add(0, Home, 0, "首頁").setIcon(R.drawable.ic_menu_home);		
	    return true;   
	}   
	
	/**
	 * The home entry opens the Home class and finishes this screen; every item, handled or not, is
	 * then passed to the superclass, whose result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {   
	    // Home is the id given to the entry in onCreateOptionsMenu.
	    switch (item.getItemId()) {
	    case Home:
	        Intent home = new Intent(); 
	    	// Home.class names a class, separate from the int field Home used as the case label.
	    	home.setClass(Ctrllay62.this, Home.class);
			startActivity(home);
			// Finishing drops this screen, so back from Home does not return here.
			finish(); 
	        break;
	    }
	    // Passing the item on lets the superclass handle any other entry.
	    return super.onOptionsItemSelected(item);   
	}	
}
