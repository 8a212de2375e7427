/*
 * Shows a member's tracked list, seven entries per page, fetched by a blocking HTTP POST of the
 * member id and page number and parsed from a JSON array of records. onCreate loads page 1. The
 * previous and next buttons reload while moving pageNumber and the seven itemNumber counters
 * together, so row N on page P is numbered (P − 1) × 7 + N. Tapping a filled row reads its record
 * again from the shared result string, saves it to the "sector&infortmation" preferences and opens
 * Ctrllay75. Menu buttons open other screens, several after a list dialog whose pick is saved as
 * "sector".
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
import java.util.List;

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
 * All work runs on the main thread inside onCreate and the click callbacks, including the HTTP
 * requests and the JSON parsing. Because of that, result, jArray, the ct_ strings and the page
 * counters are shared by every listener in turn. A listener reads them when it fires, not when it
 * was attached, so a row handler set up for one page uses whatever response and numbers are
 * current at the moment of the tap.
 */
public class Ctrllay65 extends Activity {
	
	private ImageButton art_favorite,art_keyword;
	/**
	 * art_class, art_museum, culture_office and art_club share buttonListener, which tells them
	 * apart by view id. art_news, art_keyword and art_favorite each get their own anonymous
	 * listener in onCreate, and those listeners go straight to another screen without a dialog.
	 */
	private ImageButton art_class,art_club,art_museum,culture_office,art_news;
	private TextView titleView;
	static final int Home = 1;
	
	/**
	 * Scratch fields for the most recently read JSON record. Filling a page overwrites them once
	 * per row, so after a load they hold the values of the last row that was filled. That is why
	 * each row's tap handler reads its own record again before saving these fields. itemPage1 to
	 * itemPage7 hold the tapped row's item number as text, for the "r_pg" key.
	 */
	String ct_Act_Data,ct_Act_Keynote,ct_Start_Time,ct_End_Time,ct_Act_Unit,ct_Act_Address,ct_pic,NID,itemPage1,itemPage2,itemPage3,itemPage4,itemPage5,itemPage6,itemPage7;
	/**
	 * Each holds the title shown in its row, or "" when the row is blank. The tap handlers check
	 * these before doing anything. That stops a listener attached for an earlier page from acting
	 * on a row that the current page left empty, because setOnClickListener is only called again
	 * for rows that get a record.
	 */
	private String firstTitle,secondTitle,thirdTitle,fourthTitle,fifthTitle,sixthTitle,seventhTitle;
	/**
	 * Row N's number view shows itemNumberN followed by a full-width space, or "" after the
	 * next-page handler clears it.
	 */
	TextView numberView1,numberView2,numberView3,numberView4,numberView5,numberView6,numberView7;
	TextView itemTitle1,itemTitle2,itemTitle3,itemTitle4,itemTitle5,itemTitle6,itemTitle7;
	TextView pageLabel;
	String pageText,memberId;
	/**
	 * The current page. It starts at 1, is sent as the pg form field and is shown in the label.
	 * Both page buttons change it before they send a request and change it back if reading the
	 * response fails. The next button also changes it back when the server answers "false".
	 */
	int pageNumber=1;
	/**
	 * The item number shown in each row. All seven move by 7 whenever pageNumber moves by 1, so
	 * itemNumberN stays equal to (pageNumber − 1) × 7 + N. For example, page 3, row 2 gives 16.
	 * The previous-page handler adds back the 7 it subtracted when its read fails, which keeps
	 * this rule in step with pageNumber.
	 */
	int itemNumber1 = 1,itemNumber2 = 2,itemNumber3 = 3,itemNumber4 = 4,itemNumber5 = 5,itemNumber6 = 6,itemNumber7 = 7;
	JSONArray jArray; //如果是陣列就使用JSONArray
	String result = null; //String型別的result,來裝json格式的資料
	/**
	 * The body stream of the latest response. The page handlers set it to null when their request
	 * throws, so the read step then fails instead of reading an older stream. In onCreate it is
	 * still null from this initializer if the first request fails, and the read fails the same
	 * way.
	 */
	InputStream inputStream = null;
	/**
	 * Rebuilt for each response. Every line, including the last, is appended with a "\n", which
	 * the trim calls later remove.
	 */
	StringBuilder responseBuilder=null;
	  
	@Override
	@SuppressLint("NewApi")  
	public void onCreate(Bundle savedInstanceState) 
	{  
		super.onCreate(savedInstanceState);
		// Makes this window fullscreen, hiding the status bar, before the layout is set.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		setContentView(R.layout.lay6);  
		// Replaces the thread policy with one whose only penalty is a log entry. As a result, the
		// blocking HTTP requests made on the main thread below, and in the page handlers, are only
		// reported by StrictMode as log lines.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
	            .detectDiskReads()
	            .detectDiskWrites()
	            .detectNetwork()   // or .detectAll() for all detectable problems
	            .penaltyLog()
	            .build());
		// A leaked SQLite object anywhere in the process is logged and then, because of
		// penaltyDeath, ends the process.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
	            .detectLeakedSqlLiteObjects()
	            .detectLeakedSqlLiteObjects()
	            .penaltyLog()
	            .penaltyDeath()
	            .build());
		//選單按鈕控制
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
		
		art_news.setOnClickListener(new ImageButton.OnClickListener()
		 {

	        @Override
	        public void onClick(View v) {
	        	// Starts Ctrllay63 and finishes this screen, then stores "sector" = "最新訊息".
	        	// startActivity and finish only queue work on the main thread, so the commit below
	        	// still completes inside this callback before the next screen is created.
	        	Intent jplay63 = new Intent();
		       	jplay63.setClass(Ctrllay65.this,Ctrllay63.class); 
		       	startActivity(jplay63); 
		       	finish();
		       	
		       	//儲存類別資訊到sector
				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
	 	   		SharedPreferences.Editor te = settings.edit();
				te.putString("sector","最新訊息");  
				te.commit();
	        }
	    });
		/*************************************************************************/
		titleView = (TextView)findViewById(R.id.textView1);
		// Simulates bold through the text's Paint instead of switching to a bold typeface.
		titleView.getPaint().setFakeBoldText(true);
		titleView.setText("我的追蹤清單");
		
		// The member id comes from "id" when that key holds a value. An empty value falls back to
		// "no_remember_id", which every row tap in this screen writes back. If both keys are
		// missing, memberId stays "" and that empty id is still posted as the id field.
		SharedPreferences settings=getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);
		memberId = settings.getString("id", "");
		if("".equals(memberId)){
			memberId = settings.getString("no_remember_id", "");
		}
		
		// Rows 1 to 7 use textView2 to textView8. textView9 is the page label and textView1 is the
		// heading set above, so the row number is always one less than the id suffix.
		itemTitle1 = (TextView)findViewById(R.id.textView2);
		itemTitle2 = (TextView)findViewById(R.id.textView3);
		itemTitle3 = (TextView)findViewById(R.id.textView4);
		itemTitle4 = (TextView)findViewById(R.id.textView5);
		itemTitle5 = (TextView)findViewById(R.id.textView6);
		itemTitle6 = (TextView)findViewById(R.id.textView7);
		itemTitle7 = (TextView)findViewById(R.id.textView8);
		pageLabel = (TextView)findViewById(R.id.textView9);
		
		numberView1 = (TextView)findViewById(R.id.n1);
		numberView2 = (TextView)findViewById(R.id.n2);
		numberView3 = (TextView)findViewById(R.id.n3);
		numberView4 = (TextView)findViewById(R.id.n4);
		numberView5 = (TextView)findViewById(R.id.n5);
		numberView6 = (TextView)findViewById(R.id.n6);
		numberView7 = (TextView)findViewById(R.id.n7);
		
		ImageButton prev = (ImageButton)findViewById(R.id.imageButton1);  
		ImageButton next = (ImageButton)findViewById(R.id.imageButton2); 
		
		// Rows start blank so that unfilled rows show nothing when the request below fails or
		// returns fewer than seven records.
		itemTitle1.setText("");
		itemTitle2.setText("");
		itemTitle3.setText("");
		itemTitle4.setText("");
		itemTitle5.setText("");
		itemTitle6.setText("");
		itemTitle7.setText("");
		
		// Empty titles make unfilled rows ignore taps, because each row's handler tests its title
		// string before it reads any data.
		firstTitle = "";
		secondTitle = "";
		thirdTitle = "";
		fourthTitle = "";
		fifthTitle = "";
		sixthTitle = "";
		seventhTitle = "";
		
		// Numbers start blank as well. A row gets a number only when its record is read.
		numberView1.setText("");
		numberView2.setText("");
		numberView3.setText("");
		numberView4.setText("");
		numberView5.setText("");
		numberView6.setText("");
		numberView7.setText("");
		
		// pageText is both the label text and the pg value sent to the server, so it has to be
		// recomputed every time pageNumber changes. On start it gives the label "第1頁" and pg "1".
		pageText = Integer.toString(pageNumber);
		pageLabel.setText("第"+pageText+"頁");
		
		// http post
        try{
                // A blocking POST to view_favorite.php with the form fields id and pg, encoded as
                // UTF-8. It runs on the main thread under the thread policy set above. On any
                // exception the error is only logged and inputStream keeps its value, which at
                // this point is still null.
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost("http://lanrerio.example/androidhive_connect/view_favorite.php");
                
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
    			nameValuePairs.add(new BasicNameValuePair("id",memberId));
	            nameValuePairs.add(new BasicNameValuePair("pg",pageText));
	            
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
                HttpResponse response = httpclient.execute(httppost); 
                HttpEntity entity = response.getEntity();
                inputStream = entity.getContent();
        }catch(Exception e){
        		Log.e("log_tag", "Error in http connection"+e.toString());
        }
        //convert response to string
        try{
                // Decodes the body as ISO-8859-1, one character per byte, through an 8-character
                // buffer. When inputStream is null, the InputStreamReader constructor throws
                // NullPointerException. That sends control to the catch below, which shows the
                // connection-failed toast and leaves result null.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
                responseBuilder = new StringBuilder();
                // The first line is appended before the loop. On an empty body, readLine returns
                // null and the text "null" is appended, so result becomes "null". That later fails
                // to parse as an array, and every row stays blank.
                responseBuilder.append(reader.readLine() + "\n");
                // The "0" start value is never read, because the loop condition assigns line
                // before using it.
                String line="0";
                while ((line = reader.readLine()) != null) {
                	responseBuilder.append(line + "\n");
                }
                inputStream.close();
                // trim removes the "\n" added after the last line. A body of "false" plus a
                // newline then compares equal to "false" below.
                result=responseBuilder.toString().trim();
                
        }catch(Exception e){
                Log.e("log_tag", "Error converting result "+e.toString());
                Toast.makeText(this,"連線失敗",Toast.LENGTH_LONG).show();
        }
        // A "false" answer means nothing is tracked for this page, and it brings up the toast
        // saying so. Parsing still runs afterwards. JSONArray rejects "false", the exception is
        // swallowed by the empty catch, and all rows stay blank.
        if("false".equals(result)){
        	Toast.makeText(this, "無追蹤資訊", Toast.LENGTH_SHORT).show();
		}
        // result is still null when the request failed, and then no row is filled.
        if(result!=null)
        try{
                // Each single-pass loop below handles one index, 0 to 6, for rows 1 to 7.
                // getJSONObject throws JSONException for an index past the end, which jumps
                // straight to the empty catch at the bottom. With a three-record array, rows 1 to
                // 3 are filled and rows 4 to 7 keep blank text and get no listener. A record
                // missing any of the eight keys ends the filling at that row in the same way.
                jArray =new JSONArray(result);
                JSONObject json_data; 
                
                for(int i=0;i<1;i++){
                      json_data = jArray.getJSONObject(i);
                      
                      // All eight fields go into the shared ct_ fields, though only the title is
                      // displayed. The title is also kept in firstTitle for the check in the tap
                      // handler.
                      NID = json_data.getString("NID");
                      ct_Start_Time = json_data.getString("date_start");
                      ct_End_Time = json_data.getString("date_end");
                      ct_Act_Keynote = firstTitle = json_data.getString("title");
                      ct_Act_Address = json_data.getString("news_address");
                      ct_Act_Unit = json_data.getString("poster");
                      ct_Act_Data = json_data.getString("content");
                      ct_pic = json_data.getString("adpic");
                      
                      // On page 1 this shows "1" plus a full-width space. After one next-page
                      // step, the same view shows "8".
                      numberView1.setText(itemNumber1+"　");
                      itemTitle1.setText(ct_Act_Keynote);
                      
                      // The listener captures nothing from this record. When tapped, it parses
                      // result again and reads index 0, so it always uses the response held at tap
                      // time. After a failed previous-page request, that is still the page on
                      // screen.
                      itemTitle1.setOnClickListener(new TextView.OnClickListener(){
	                   	 	@Override
	                        public void onClick(View v) {
	                   	 	// Taken at tap time from the current itemNumber1, so a tap on page 2
	                   	 	// saves "8" under "r_pg".
	                   	 	itemPage1 = Integer.toString(itemNumber1);
	                   	 	// firstTitle is "" when a page change cleared row 1 and did not refill
	                   	 	// it. The tap then does nothing, not even the screen change below.
	                   	 	if(!"".equals(firstTitle)){
		                   	 	for(int i=0;i<1;i++){
		 			 	               JSONObject json_data = null;
		 			 	               try {
		 			 	                     // Reading index 0 again puts this row's values back
		 			 	                     // into the ct_ fields. Loading the page left those
		 			 	                     // fields holding the last filled row's record, so
		 			 	                     // without this step a tap on row 1 would save row 7's
		 			 	                     // data whenever the page was full.
		 			 	                     jArray = new JSONArray(result);
		 			 	               } catch (JSONException e2) {
		 			 				e2.printStackTrace();
		 			 			  }
		 							// Each field read has its own try. A missing key therefore
		 							// only prints a stack trace and leaves that ct_ field with
		 							// whatever it held before, while the other fields are still
		 							// read.
		 							try {
		 								json_data = jArray.getJSONObject(i);
		 							} catch (JSONException e1) {
		 								e1.printStackTrace();
		 							}
		 							try {
		 								NID = json_data.getString("NID");
		 							} catch (JSONException e1) {
		 								e1.printStackTrace();
		 							}
		 							try {//日期
		 								ct_Start_Time = json_data.getString("date_start");
		 							} catch (JSONException e1) {
		 								e1.printStackTrace();
		 							}
						    	    try {
		 								ct_End_Time = json_data.getString("date_end");
		 							} catch (JSONException e1) {
		 								e1.printStackTrace();
		 							}
			  					 	try {//標題
			  					 		ct_Act_Keynote = json_data.getString("title");
			  					 	} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  			}
			  					 	try {//地點
			  					 		ct_Act_Address = json_data.getString("news_address");
			  					 	} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  			}
			  					 	try {//單位
			  					 		ct_Act_Unit = json_data.getString("poster");
			  					 	} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  			}
			  					 	try {//內文
			    				    	 ct_Act_Data = json_data.getString("content");
			  					 	} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  			}
			    				    try {
										ct_pic = json_data.getString("adpic");
			    				    } catch (JSONException e1) {
										e1.printStackTrace();
									}
			    				      	
			    				    //儲存資訊到sector
			    				    SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
			    				    // Saves the tapped record to "sector&infortmation": each field
			    				    // under its r_ key, the item number as r_pg and memberId as
			    				    // no_remember_id. commit writes synchronously, so the values
			    				    // are stored before the next screen starts.
			    				    SharedPreferences.Editor te = settings.edit();
			    				    te.putString("r_NID",NID.toString());
			    				    te.putString("r_start_time",ct_Start_Time.toString());
			    				    te.putString("r_end_time",ct_End_Time.toString());
			    				    te.putString("r_keynote",ct_Act_Keynote.toString());
			    				    te.putString("r_address",ct_Act_Address.toString());
			    				    te.putString("r_unit",ct_Act_Unit.toString());
			    				    te.putString("r_data",ct_Act_Data.toString());
			    				    te.putString("r_pic",ct_pic.toString());
			    				    te.putString("r_pg",itemPage1.toString());
			    				    te.putString("no_remember_id",memberId.toString());
			    				    te.commit();
			    				}
			    				    //跳轉
			        	     		Intent jplay7 = new Intent();
			              			// Only reached when firstTitle was non-empty. It opens
			              			// Ctrllay75 and closes this screen, so going back does not
			              			// return to this list.
			              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
			              			startActivity(jplay7); 
			              			finish();
	                   	 	}
	                    }
                	});
                }
                // Index 1 fills row 2, numbered 2 on page 1. For a one-record array,
                // getJSONObject(1) throws here, so rows 2 to 7 stay blank and keep no listener
                // from this load.
                for(int i=1;i<2;i++){
                    json_data = jArray.getJSONObject(i);
                    
                    NID = json_data.getString("NID");
                    ct_Start_Time = json_data.getString("date_start");
                    ct_End_Time = json_data.getString("date_end");
                    ct_Act_Keynote = secondTitle = json_data.getString("title");
                    ct_Act_Address = json_data.getString("news_address");
                    ct_Act_Unit = json_data.getString("poster");
                    ct_Act_Data = json_data.getString("content");
                    ct_pic = json_data.getString("adpic");
                    
                    numberView2.setText(itemNumber2+"　");
                    itemTitle2.setText(ct_Act_Keynote);
                    
                    // The same tap flow as row 1, for index 1. It is guarded by secondTitle and
                    // saves itemPage2 under r_pg.
                    itemTitle2.setOnClickListener(new TextView.OnClickListener(){
                  	 	@Override
                       public void onClick(View v) {
                  	 	itemPage2 = Integer.toString(itemNumber2);
                  	 	if(!"".equals(secondTitle)){
		                  	for(int i=1;i<2;i++){
		                  		JSONObject json_data = null;
		  			 	        try {
		  			 	        	// Parsing result again restores row 2's values into the ct_
		  			 	        	// fields. Whenever rows 3 to 7 were also filled, the page load
		  			 	        	// left those fields holding a later row's record.
		  			 	        	jArray = new JSONArray(result);
		  			 	        } catch (JSONException e2) {
		  			 				e2.printStackTrace();
		  			 			  }
		  						try {
		  							json_data = jArray.getJSONObject(i);
		  						} catch (JSONException e1) {
		  							e1.printStackTrace();
		  						}
		  						try {
		  							NID = json_data.getString("NID");
		  						} catch (JSONException e1) {
		  							e1.printStackTrace();
		  						}
		  						try {//日期
		  							ct_Start_Time = json_data.getString("date_start");
		  						} catch (JSONException e1) {
		  							e1.printStackTrace();
		  						}
					    	    try {
		  							ct_End_Time = json_data.getString("date_end");
		  						} catch (JSONException e1) {
		  							e1.printStackTrace();
		  						}
			  					 	try {//標題
			  					 		ct_Act_Keynote = json_data.getString("title");
			  					 	} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  			}
			  					 	try {//地點
			  					 		ct_Act_Address = json_data.getString("news_address");
			  					 	} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  			}
			  					 	try {//單位
			  					 		ct_Act_Unit = json_data.getString("poster");
			  					 	} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  			}
			  					 	try {//內文
			    				    	 ct_Act_Data = json_data.getString("content");
			  					 	} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  			}
			    				    try {
										ct_pic = json_data.getString("adpic");
			    				    } catch (JSONException e1) {
										e1.printStackTrace();
									}
			    				      
			    				    //儲存資訊到sector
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
	    				    	    // itemPage2 is the item number at tap time, for example "9"
	    				    	    // for row 2 on page 2.
	    				    	    te.putString("r_pg",itemPage2.toString());
	    				    	    te.putString("no_remember_id",memberId.toString());
	    				    	    te.commit();
	    				    	}
			    				    //跳轉
			           	    		Intent jplay7 = new Intent();
			             			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
			             			startActivity(jplay7); 
			             			finish();
                  	 		}
                   }
                 });
                }
                // Index 2 fills row 3: item 3 on page 1, item 10 on page 2. A two-record response
                // stops here.
                for(int i=2;i<3;i++){
                    json_data = jArray.getJSONObject(i);
                    
                    NID = json_data.getString("NID");
                    ct_Start_Time = json_data.getString("date_start");
                    ct_End_Time = json_data.getString("date_end");
                    ct_Act_Keynote = thirdTitle = json_data.getString("title");
                    ct_Act_Address = json_data.getString("news_address");
                    ct_Act_Unit = json_data.getString("poster");
                    ct_Act_Data = json_data.getString("content");
                    ct_pic = json_data.getString("adpic");
                    
                    numberView3.setText(itemNumber3+"　");
                    itemTitle3.setText(ct_Act_Keynote);
                    
                    // Tap flow for index 2, guarded by thirdTitle.
                    itemTitle3.setOnClickListener(new TextView.OnClickListener(){
                 	 	@Override
                      public void onClick(View v) {
                 	 	itemPage3 = Integer.toString(itemNumber3);
                 	 	if(!"".equals(thirdTitle)){
	                 	 	for(int i=2;i<3;i++){
		                 	  	JSONObject json_data = null;
			 			        try {
			 	                	 jArray = new JSONArray(result);
			 			        } catch (JSONException e2) {
			 						e2.printStackTrace();
			 			        }
			 					try {
			 						// The loop bounds pin this read to index 2, the same index
			 						// used when row 3 was filled. Both bounds have to change
			 						// together, or a tap on row 3 saves another row's record.
			 						json_data = jArray.getJSONObject(i);
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {
			 						NID = json_data.getString("NID");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {//日期
			 						ct_Start_Time = json_data.getString("date_start");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				    	        try {
			 						ct_End_Time = json_data.getString("date_end");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				  			 	try {//標題
				  			 		ct_Act_Keynote = json_data.getString("title");
				  			 	} catch (JSONException e) {
				  					e.printStackTrace();
				  			  	}
				  			 	try {//地點
				  			 		ct_Act_Address = json_data.getString("news_address");
				  			 	} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			  	}
				  			 	try {//單位
				  			 		ct_Act_Unit = json_data.getString("poster");
			  			 		} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			 	}
			  					try {//內文
			    				    	 ct_Act_Data = json_data.getString("content");
			  					} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  		}
			    				try {
									ct_pic = json_data.getString("adpic");
			    				} catch (JSONException e1) {
									e1.printStackTrace();
								}
			    				    
	    				    	//儲存資訊到sector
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
	    				    	// Stores "3" for row 3 on page 1 and "10" on page 2.
	    				    	te.putString("r_pg",itemPage3.toString());
	    				    	te.putString("no_remember_id",memberId.toString());
	    				    	te.commit();
			 	   			}
    				    //跳轉
			            Intent jplay7 = new Intent();
                 		jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
                 		startActivity(jplay7); 
                 		finish();
                 	 }
              }
            });
                }
                // Index 3 fills row 4: numbered 4 on page 1 and 11 on page 2.
                for(int i=3;i<4;i++){
                    json_data = jArray.getJSONObject(i);
                    
                    NID = json_data.getString("NID");
                    ct_Start_Time = json_data.getString("date_start");
                    ct_End_Time = json_data.getString("date_end");
                    ct_Act_Keynote = fourthTitle = json_data.getString("title");
                    ct_Act_Address = json_data.getString("news_address");
                    ct_Act_Unit = json_data.getString("poster");
                    ct_Act_Data = json_data.getString("content");
                    ct_pic = json_data.getString("adpic");
                    
                    numberView4.setText(itemNumber4+"　");
                    itemTitle4.setText(ct_Act_Keynote);
                    
                    // Tap flow for index 3. It is guarded by fourthTitle, which stays "" whenever
                    // the current response had three records or fewer.
                    itemTitle4.setOnClickListener(new TextView.OnClickListener(){
                 	 	@Override
                      public void onClick(View v) {
                 	 	itemPage4 = Integer.toString(itemNumber4);
                 	 	if(!"".equals(fourthTitle)){
                 	 		for(int i=3;i<4;i++){
		                 	  	JSONObject json_data = null;
			 			        try {
			 	                	 jArray = new JSONArray(result);
			 			        } catch (JSONException e2) {
			 						e2.printStackTrace();
			 			        }
			 					try {
			 						json_data = jArray.getJSONObject(i);
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {
			 						NID = json_data.getString("NID");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {//日期
			 						ct_Start_Time = json_data.getString("date_start");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				    	        try {
			 						ct_End_Time = json_data.getString("date_end");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				  			 	try {//標題
				  			 		ct_Act_Keynote = json_data.getString("title");
				  			 	} catch (JSONException e) {
				  					e.printStackTrace();
				  			  	}
				  			 	try {//地點
				  			 		ct_Act_Address = json_data.getString("news_address");
				  			 	} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			  	}
				  			 	try {//單位
				  			 		ct_Act_Unit = json_data.getString("poster");
			  			 		} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			 	}
			  					try {//內文
			    				    	 ct_Act_Data = json_data.getString("content");
			  					} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  		}
			    				try {
									ct_pic = json_data.getString("adpic");
			    				} catch (JSONException e1) {
									e1.printStackTrace();
								}
			    				    
			    				//儲存資訊到sector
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
    				    	    // r_pg for row 4: "4" on page 1, "18" on page 3.
    				    	    te.putString("r_pg",itemPage4.toString());
    				    	    te.putString("no_remember_id",memberId.toString());
    				    	    te.commit();
                 	 		}
    				    //跳轉
			            Intent jplay7 = new Intent();
              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
              			startActivity(jplay7); 
              			finish();
                 	 }
                  }
                 });
                }
                // Index 4 fills row 5: numbered 5 on page 1 and 12 on page 2.
                for(int i=4;i<5;i++){
                    json_data = jArray.getJSONObject(i);
                    
                    NID = json_data.getString("NID");
                    ct_Start_Time = json_data.getString("date_start");
                    ct_End_Time = json_data.getString("date_end");
                    ct_Act_Keynote = fifthTitle = json_data.getString("title");
                    ct_Act_Address = json_data.getString("news_address");
                    ct_Act_Unit = json_data.getString("poster");
                    ct_Act_Data = json_data.getString("content");
                    ct_pic = json_data.getString("adpic");
                    
                    numberView5.setText(itemNumber5+"　");
                    itemTitle5.setText(ct_Act_Keynote);
                    
                    // Tap flow for index 4, guarded by fifthTitle.
                    itemTitle5.setOnClickListener(new TextView.OnClickListener(){
                 	 	@Override
                      public void onClick(View v) {
                 	 	itemPage5 = Integer.toString(itemNumber5);
                 	 	if(!"".equals(fifthTitle)){
                 	 		for(int i=4;i<5;i++){
		                 	  	JSONObject json_data = null;
			 			        try {
			 	                	 jArray = new JSONArray(result);
			 			        } catch (JSONException e2) {
			 						e2.printStackTrace();
			 			        }
			 					try {
			 						json_data = jArray.getJSONObject(i);
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {
			 						NID = json_data.getString("NID");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {//日期
			 						ct_Start_Time = json_data.getString("date_start");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				    	        try {
			 						ct_End_Time = json_data.getString("date_end");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				  			 	try {//標題
				  			 		ct_Act_Keynote = json_data.getString("title");
				  			 	} catch (JSONException e) {
				  					e.printStackTrace();
				  			  	}
				  			 	try {//地點
				  			 		ct_Act_Address = json_data.getString("news_address");
				  			 	} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			  	}
				  			 	try {//單位
				  			 		ct_Act_Unit = json_data.getString("poster");
			  			 		} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			 	}
			  					try {//內文
			    				    	 ct_Act_Data = json_data.getString("content");
			  					} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  		}
			    				try {
									ct_pic = json_data.getString("adpic");
			    				} catch (JSONException e1) {
									e1.printStackTrace();
								}
			    				
			    				//儲存資訊到sector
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
    				    	    // r_pg for row 5, for example "19" when tapped on page 3.
    				    	    te.putString("r_pg",itemPage5.toString());
    				    	    te.putString("no_remember_id",memberId.toString());
    				    	    te.commit();
                 	 		}
    				    //跳轉
			            Intent jplay7 = new Intent();
              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
              			startActivity(jplay7); 
              			finish();
                 	 }
                }
              });
                }
                // Index 5 fills row 6: numbered 6, 13 and 20 on pages 1 to 3.
                for(int i=5;i<6;i++){
                    json_data = jArray.getJSONObject(i);
                    
                    NID = json_data.getString("NID");
                    ct_Start_Time = json_data.getString("date_start");
                    ct_End_Time = json_data.getString("date_end");
                    ct_Act_Keynote = sixthTitle = json_data.getString("title");
                    ct_Act_Address = json_data.getString("news_address");
                    ct_Act_Unit = json_data.getString("poster");
                    ct_Act_Data = json_data.getString("content");
                    ct_pic = json_data.getString("adpic");
                    
                    numberView6.setText(itemNumber6+"　");
                    itemTitle6.setText(ct_Act_Keynote);
                    
                    // Tap flow for index 5, guarded by sixthTitle.
                    itemTitle6.setOnClickListener(new TextView.OnClickListener(){
                 	 	@Override
                      public void onClick(View v) {
                 	 	itemPage6 = Integer.toString(itemNumber6);
                 	 	if(!"".equals(sixthTitle)){
                 	 		for(int i=5;i<6;i++){
                 	 			JSONObject json_data = null;
			 			        try {
			 	                	 jArray = new JSONArray(result);
			 			        } catch (JSONException e2) {
			 						e2.printStackTrace();
			 			        }
			 					try {
			 						json_data = jArray.getJSONObject(i);
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {
			 						NID = json_data.getString("NID");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {//日期
			 						ct_Start_Time = json_data.getString("date_start");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				    	        try {
			 						ct_End_Time = json_data.getString("date_end");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				  			 	try {//標題
				  			 		ct_Act_Keynote = json_data.getString("title");
				  			 	} catch (JSONException e) {
				  					e.printStackTrace();
				  			  	}
				  			 	try {//地點
				  			 		ct_Act_Address = json_data.getString("news_address");
				  			 	} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			  	}
				  			 	try {//單位
				  			 		ct_Act_Unit = json_data.getString("poster");
			  			 		} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			 	}
			  					try {//內文
			    				    	 ct_Act_Data = json_data.getString("content");
			  					} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  		}
			    				try {
									ct_pic = json_data.getString("adpic");
			    				} catch (JSONException e1) {
									e1.printStackTrace();
								}
			    				      
			    				//儲存資訊到sector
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
    				    	    te.putString("no_remember_id",memberId.toString());
    				    	    te.commit();
                 	 		}
    				    //跳轉
			            Intent jplay7 = new Intent();
              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
              			startActivity(jplay7); 
              			finish();
                 	 }
                }
              });
                }
                // Index 6 fills row 7 and is the last index read. Records past the seventh in a
                // response are never shown.
                for(int i=6;i<7;i++){
                    json_data = jArray.getJSONObject(i);
                    
                    NID = json_data.getString("NID");
                    ct_Start_Time = json_data.getString("date_start");
                    ct_End_Time = json_data.getString("date_end");
                    ct_Act_Keynote = seventhTitle = json_data.getString("title");
                    ct_Act_Address = json_data.getString("news_address");
                    ct_Act_Unit = json_data.getString("poster");
                    ct_Act_Data = json_data.getString("content");
                    ct_pic = json_data.getString("adpic");
                    
                    numberView7.setText(itemNumber7+"　");
                    itemTitle7.setText(ct_Act_Keynote);
                    
                    // Tap flow for index 6, guarded by seventhTitle. On page 2 it saves "14" as
                    // r_pg.
                    itemTitle7.setOnClickListener(new TextView.OnClickListener(){
                 	 	@Override
                      public void onClick(View v) {
                 	 	itemPage7 = Integer.toString(itemNumber7);
                 	 	if(!"".equals(seventhTitle)){
		                 	for(int i=6;i<7;i++){
		                 	 	JSONObject json_data = null;
			 			        try {
			 	                	 jArray = new JSONArray(result);
			 			        } catch (JSONException e2) {
			 						e2.printStackTrace();
			 			        }
			 					try {
			 						json_data = jArray.getJSONObject(i);
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {
			 						NID = json_data.getString("NID");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
			 					try {//日期
			 						ct_Start_Time = json_data.getString("date_start");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				    	        try {
			 						ct_End_Time = json_data.getString("date_end");
			 					} catch (JSONException e1) {
			 						e1.printStackTrace();
			 					}
				  			 	try {//標題
				  			 		ct_Act_Keynote = json_data.getString("title");
				  			 	} catch (JSONException e) {
				  					e.printStackTrace();
				  			  	}
				  			 	try {//地點
				  			 		ct_Act_Address = json_data.getString("news_address");
				  			 	} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			  	}
				  			 	try {//單位
				  			 		ct_Act_Unit = json_data.getString("poster");
			  			 		} catch (JSONException e) {
				  			 		e.printStackTrace();
				  			 	}
			  					try {//內文
			    				    	 ct_Act_Data = json_data.getString("content");
			  					} catch (JSONException e) {
			  					 		e.printStackTrace();
			  			  		}
			    				try {
									ct_pic = json_data.getString("adpic");
			    				} catch (JSONException e1) {
									e1.printStackTrace();
								}
			    				      
			    				//儲存資訊到sector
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
    				    	    te.putString("no_remember_id",memberId.toString());
    				    	    te.commit();
		                 	 	}
    				    //跳轉
			            Intent jplay7 = new Intent();
              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
              			startActivity(jplay7); 
              			finish();
                 	 }
                }
              });
               }
            }catch(JSONException e1){
            }catch (ParseException e1){
                    // The JSONException catch above is empty, so a parse or index failure ends the
                    // filling silently. ParseException here is android.net.ParseException, a
                    // runtime exception.
                    e1.printStackTrace();
            }
		
		//上一頁
		prev.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// pageText is recomputed from pageNumber first, so the page-1 test below sees the
				// current page.
				pageText = Integer.toString(pageNumber);
				pageLabel.setText("第"+pageText+"頁");
				// On page 1 only a toast appears, saying this is the first page. Numbers, titles,
				// preferences and the request are all left alone.
				if(pageText.equals("1")){
					Toast.makeText(Ctrllay65.this,"此為首頁",Toast.LENGTH_LONG).show();
				}
				else{
					// Titles and title strings are reset here. Unlike the next-page path, the
					// number views keep their text until a row is refilled.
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
					
					// Moves the numbers back a page before sending the request: page 3's 15 to 21
					// become 8 to 14. The catch after the read adds the 7 back if the read fails.
					itemNumber1 = itemNumber1-7;
					itemNumber2 = itemNumber2-7;
					itemNumber3 = itemNumber3-7;
					itemNumber4 = itemNumber4-7;
					itemNumber5 = itemNumber5-7;
					itemNumber6 = itemNumber6-7;
					itemNumber7 = itemNumber7-7;
					
					//清除已儲存的項目資訊
					SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					// Removes the eight record keys that a row tap writes. r_pg, no_remember_id
					// and sector are left in place.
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
					// Decrements the page, then refreshes the label and pg. For example, page 3
					// becomes pg "2" and the label "第2頁".
					pageNumber--;
					pageText = Integer.toString(pageNumber);
					pageLabel.setText("第"+pageText+"頁");
					// http post
			        try{
			                // The same POST as in onCreate, with the decremented pg. Setting
			                // inputStream to null in the catch makes the read step fail instead of
			                // reading an earlier response stream.
			                HttpClient httpclient = new DefaultHttpClient();
			                HttpPost httppost = new HttpPost("http://lanrerio.example/androidhive_connect/view_favorite.php");
			                
			                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			    			nameValuePairs.add(new BasicNameValuePair("id",memberId));
				            nameValuePairs.add(new BasicNameValuePair("pg",pageText));
				            
			                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
			                HttpResponse response = httpclient.execute(httppost); 
			                HttpEntity entity = response.getEntity();
			                inputStream = entity.getContent();
			        }catch(Exception e){
			                Log.e("log_tag", "Error in http connection"+e.toString());
			                inputStream = null;
			        }
			       //convert response to string
			        try{
			                // The same read as in onCreate. A null stream throws here and sends
			                // control to the catch that restores the page.
			                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
			                responseBuilder = new StringBuilder();
			                responseBuilder.append(reader.readLine() + "\n");
			                String line="0";
			                while ((line = reader.readLine()) != null) {
			                	responseBuilder.append(line + "\n");
			                }
			                inputStream.close();
			                // Not trimmed, unlike the other two reads. JSONArray parsing skips the
			                // trailing newline, and this path has no "false" check.
			                result=responseBuilder.toString();
			        }catch(Exception e){
			                Log.e("log_tag", "Error converting result "+e.toString());
			                // Puts the page back. For example, from page 3, a failed request for
			                // page 2 leaves pageNumber at 3, the label "第3頁" and the numbers 15 to
			                // 21 again.
			                pageNumber++;
			                pageText = Integer.toString(pageNumber);
			                pageLabel.setText("第"+pageText+"頁");
			                itemNumber1 = itemNumber1+7;itemNumber2 = itemNumber2+7;itemNumber3 = itemNumber3+7;itemNumber4 = itemNumber4+7;itemNumber5 = itemNumber5+7;itemNumber6 = itemNumber6+7;itemNumber7 = itemNumber7+7;
			                // result still holds the page on screen, and the rows below are filled from it again.
			                Toast.makeText(Ctrllay65.this,"連線失敗",Toast.LENGTH_LONG).show();
			        }
			        try{
			                // Refills the rows with the same index-by-index loops as onCreate, now
			                // using the moved numbers, so row 1 on page 2 shows 8. Any failure
			                // goes to the empty catch at the end of this handler.
			                jArray =new JSONArray(result);
			                JSONObject json_data; 
			                
			                for(int i=0;i<1;i++){
			                      json_data = jArray.getJSONObject(i);
			                      
			                      NID = json_data.getString("NID");
			                      ct_Start_Time = json_data.getString("date_start");
			                      ct_End_Time = json_data.getString("date_end");
			                      ct_Act_Keynote = firstTitle = json_data.getString("title");
			                      ct_Act_Address = json_data.getString("news_address");
			                      ct_Act_Unit = json_data.getString("poster");
			                      ct_Act_Data = json_data.getString("content");
			                      ct_pic = json_data.getString("adpic");
			                      
			                      // Row 1's number after the move, for example "8" after going
			                      // from page 3 to page 2.
			                      numberView1.setText(itemNumber1+"　");
			                      itemTitle1.setText(ct_Act_Keynote);
			                      
			                      // Replaces row 1's listener. The new one reads index 0 of result
			                      // again when tapped, just as in onCreate.
			                      itemTitle1.setOnClickListener(new TextView.OnClickListener(){
				                   	 	@Override
				                        public void onClick(View v) {
				                   	 	// Taken when tapped, after this page's move, for example
				                   	 	// "1" after going back to page 1.
				                   	 	itemPage1 = Integer.toString(itemNumber1);
				                   	 	if(!"".equals(firstTitle)){
					                   	 	for(int i=0;i<1;i++){
					 			 	               JSONObject json_data = null;
					 			 	               try {
					 			 	                     // Restores row 1's values into the ct_ fields, which
					 			 	                     // the refill left holding the last filled row.
					 			 	                     jArray = new JSONArray(result);
					 			 	               } catch (JSONException e2) {
					 			 				e2.printStackTrace();
					 			 			  }
					 							try {
					 								json_data = jArray.getJSONObject(i);
					 							} catch (JSONException e1) {
					 								e1.printStackTrace();
					 							}
					 							try {
					 								NID = json_data.getString("NID");
					 							} catch (JSONException e1) {
					 								e1.printStackTrace();
					 							}
					 							try {//日期
					 								ct_Start_Time = json_data.getString("date_start");
					 							} catch (JSONException e1) {
					 								e1.printStackTrace();
					 							}
								    	        try {
					 								ct_End_Time = json_data.getString("date_end");
					 							} catch (JSONException e1) {
					 								e1.printStackTrace();
					 							}
						  					 	try {//標題
						  					 		ct_Act_Keynote = json_data.getString("title");
						  					 	} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  			}
						  					 	try {//地點
						  					 		ct_Act_Address = json_data.getString("news_address");
						  					 	} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  			}
						  					 	try {//單位
						  					 		ct_Act_Unit = json_data.getString("poster");
						  					 	} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  			}
						  					 	try {//內文
						    				    	 ct_Act_Data = json_data.getString("content");
						  					 	} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  			}
						    				    try {
													ct_pic = json_data.getString("adpic");
						    				    } catch (JSONException e1) {
													e1.printStackTrace();
												}
						    				      	
						    				    //儲存資訊到sector
						    				    SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
						    				    SharedPreferences.Editor te = settings.edit();
						    				    // The same keys and values as the row 1 handler in
						    				    // onCreate, written for the page now shown.
						    				    te.putString("r_NID",NID.toString());
						    				    te.putString("r_start_time",ct_Start_Time.toString());
						    				    te.putString("r_end_time",ct_End_Time.toString());
						    				    te.putString("r_keynote",ct_Act_Keynote.toString());
						    				    te.putString("r_address",ct_Act_Address.toString());
						    				    te.putString("r_unit",ct_Act_Unit.toString());
						    				    te.putString("r_data",ct_Act_Data.toString());
						    				    te.putString("r_pic",ct_pic.toString());
						    				    te.putString("r_pg",itemPage1.toString());
						    				    te.putString("no_remember_id",memberId.toString());
						    				    te.commit();
						    				}
						    				    //跳轉
						        	     		Intent jplay7 = new Intent();
						              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
						              			startActivity(jplay7); 
						              			finish();
				                   	 	}
				                    }
			                	});
			                }
			                // Index 1 fills row 2, numbered 9 after going back to page 2.
			                for(int i=1;i<2;i++){
			                    json_data = jArray.getJSONObject(i);
			                    
			                    NID = json_data.getString("NID");
			                    ct_Start_Time = json_data.getString("date_start");
			                    ct_End_Time = json_data.getString("date_end");
			                    ct_Act_Keynote = secondTitle = json_data.getString("title");
			                    ct_Act_Address = json_data.getString("news_address");
			                    ct_Act_Unit = json_data.getString("poster");
			                    ct_Act_Data = json_data.getString("content");
			                    ct_pic = json_data.getString("adpic");
			                    
			                    numberView2.setText(itemNumber2+"　");
			                    itemTitle2.setText(ct_Act_Keynote);
			                    
			                    // Tap flow for index 1. It is guarded by secondTitle, which was
			                    // cleared above and is set again only if index 1 exists.
			                    itemTitle2.setOnClickListener(new TextView.OnClickListener(){
			                  	 	@Override
			                       public void onClick(View v) {
			                  	 	itemPage2 = Integer.toString(itemNumber2);
			                  	 	if(!"".equals(secondTitle)){
					                  	for(int i=1;i<2;i++){
					                  		JSONObject json_data = null;
					  			 	        try {
					  			 	        	jArray = new JSONArray(result);
					  			 	        } catch (JSONException e2) {
					  			 				e2.printStackTrace();
					  			 			  }
					  						try {
					  							json_data = jArray.getJSONObject(i);
					  						} catch (JSONException e1) {
					  							e1.printStackTrace();
					  						}
					  						try {
					  							NID = json_data.getString("NID");
					  						} catch (JSONException e1) {
					  							e1.printStackTrace();
					  						}
					  						try {//日期
					  							ct_Start_Time = json_data.getString("date_start");
					  						} catch (JSONException e1) {
					  							e1.printStackTrace();
					  						}
								    	    try {
					  							ct_End_Time = json_data.getString("date_end");
					  						} catch (JSONException e1) {
					  							e1.printStackTrace();
					  						}
						  					 	try {//標題
						  					 		ct_Act_Keynote = json_data.getString("title");
						  					 	} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  			}
						  					 	try {//地點
						  					 		ct_Act_Address = json_data.getString("news_address");
						  					 	} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  			}
						  					 	try {//單位
						  					 		ct_Act_Unit = json_data.getString("poster");
						  					 	} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  			}
						  					 	try {//內文
						    				    	 ct_Act_Data = json_data.getString("content");
						  					 	} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  			}
						    				    try {
													ct_pic = json_data.getString("adpic");
						    				    } catch (JSONException e1) {
													e1.printStackTrace();
												}
						    				      
						    				    //儲存資訊到sector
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
				    				    	    te.putString("no_remember_id",memberId.toString());
				    				    	    te.commit();
			    				    	}
						    				    //跳轉
						           	    		Intent jplay7 = new Intent();
						             			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
						             			startActivity(jplay7); 
						             			finish();
			                  	 		}
			                   }
			                 });
			                }
			                // Index 2 fills row 3, numbered 3 after returning to page 1.
			                for(int i=2;i<3;i++){
			                    json_data = jArray.getJSONObject(i);
			                    
			                    NID = json_data.getString("NID");
			                    ct_Start_Time = json_data.getString("date_start");
			                    ct_End_Time = json_data.getString("date_end");
			                    ct_Act_Keynote = thirdTitle = json_data.getString("title");
			                    ct_Act_Address = json_data.getString("news_address");
			                    ct_Act_Unit = json_data.getString("poster");
			                    ct_Act_Data = json_data.getString("content");
			                    ct_pic = json_data.getString("adpic");
			                    
			                    numberView3.setText(itemNumber3+"　");
			                    itemTitle3.setText(ct_Act_Keynote);
			                    
			                    // Tap flow for index 2, guarded by thirdTitle.
			                    itemTitle3.setOnClickListener(new TextView.OnClickListener(){
			                 	 	@Override
			                      public void onClick(View v) {
			                 	 	itemPage3 = Integer.toString(itemNumber3);
			                 	 	if(!"".equals(thirdTitle)){
				                 	 	for(int i=2;i<3;i++){
					                 	  	JSONObject json_data = null;
						 			        try {
						 	                	 jArray = new JSONArray(result);
						 			        } catch (JSONException e2) {
						 						e2.printStackTrace();
						 			        }
						 					try {
						 						json_data = jArray.getJSONObject(i);
						 					} catch (JSONException e1) {
						 						e1.printStackTrace();
						 					}
						 					try {
						 						NID = json_data.getString("NID");
						 					} catch (JSONException e1) {
						 						e1.printStackTrace();
						 					}
						 					try {//日期
						 						ct_Start_Time = json_data.getString("date_start");
						 					} catch (JSONException e1) {
						 						e1.printStackTrace();
						 					}
							    	        try {
						 						ct_End_Time = json_data.getString("date_end");
						 					} catch (JSONException e1) {
						 						e1.printStackTrace();
						 					}
							  			 	try {//標題
							  			 		ct_Act_Keynote = json_data.getString("title");
							  			 	} catch (JSONException e) {
							  					e.printStackTrace();
							  			  	}
							  			 	try {//地點
							  			 		ct_Act_Address = json_data.getString("news_address");
							  			 	} catch (JSONException e) {
							  			 		e.printStackTrace();
							  			  	}
							  			 	try {//單位
							  			 		ct_Act_Unit = json_data.getString("poster");
						  			 		} catch (JSONException e) {
							  			 		e.printStackTrace();
							  			 	}
						  					try {//內文
						    				    	 ct_Act_Data = json_data.getString("content");
						  					} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  		}
						    				try {
												ct_pic = json_data.getString("adpic");
						    				} catch (JSONException e1) {
												e1.printStackTrace();
											}
						    				    
				    				    	//儲存資訊到sector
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
				    				    	te.putString("no_remember_id",memberId.toString());
				    				    	te.commit();
					 	   				}
			    				    //跳轉
						            Intent jplay7 = new Intent();
			                 		jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
			                 		startActivity(jplay7); 
			                 		finish();
			                 	 }
			              }
			            });
			                }
			                // Index 3 fills row 4, numbered 11 on page 2.
			                for(int i=3;i<4;i++){
			                    json_data = jArray.getJSONObject(i);
			                    
			                    NID = json_data.getString("NID");
			                    ct_Start_Time = json_data.getString("date_start");
			                    ct_End_Time = json_data.getString("date_end");
			                    ct_Act_Keynote = fourthTitle = json_data.getString("title");
			                    ct_Act_Address = json_data.getString("news_address");
			                    ct_Act_Unit = json_data.getString("poster");
			                    ct_Act_Data = json_data.getString("content");
			                    ct_pic = json_data.getString("adpic");
			                    
			                    numberView4.setText(itemNumber4+"　");
			                    itemTitle4.setText(ct_Act_Keynote);
			                    
			                    // Tap flow for index 3, guarded by fourthTitle.
			                    itemTitle4.setOnClickListener(new TextView.OnClickListener(){
			                 	 	@Override
			                      public void onClick(View v) {
			                 	 	itemPage4 = Integer.toString(itemNumber4);
			                 	 	if(!"".equals(fourthTitle)){
			                 	 		for(int i=3;i<4;i++){
				                 	  	JSONObject json_data = null;
					 			        try {
					 	                	 jArray = new JSONArray(result);
					 			        } catch (JSONException e2) {
					 						e2.printStackTrace();
					 			        }
					 					try {
					 						json_data = jArray.getJSONObject(i);
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
					 					try {
					 						NID = json_data.getString("NID");
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
					 					try {//日期
					 						ct_Start_Time = json_data.getString("date_start");
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
						    	        try {
					 						ct_End_Time = json_data.getString("date_end");
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
						  			 	try {//標題
						  			 		ct_Act_Keynote = json_data.getString("title");
						  			 	} catch (JSONException e) {
						  					e.printStackTrace();
						  			  	}
						  			 	try {//地點
						  			 		ct_Act_Address = json_data.getString("news_address");
						  			 	} catch (JSONException e) {
						  			 		e.printStackTrace();
						  			  	}
						  			 	try {//單位
						  			 		ct_Act_Unit = json_data.getString("poster");
					  			 		} catch (JSONException e) {
						  			 		e.printStackTrace();
						  			 	}
					  					try {//內文
					    				    	 ct_Act_Data = json_data.getString("content");
					  					} catch (JSONException e) {
					  					 		e.printStackTrace();
					  			  		}
					    				try {
											ct_pic = json_data.getString("adpic");
					    				} catch (JSONException e1) {
											e1.printStackTrace();
										}
					    				
					    				//儲存資訊到sector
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
			    				    	te.putString("no_remember_id",memberId.toString());
			    				    	te.commit();
					 	   				}
			    				    //跳轉
						            Intent jplay7 = new Intent();
			              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
			              			startActivity(jplay7); 
			              			finish();
			                 	 }
			                  }
			                 });
			                }
			                // Index 4 fills row 5, numbered 12 on page 2.
			                for(int i=4;i<5;i++){
			                    json_data = jArray.getJSONObject(i);
			                    
			                    NID = json_data.getString("NID");
			                    ct_Start_Time = json_data.getString("date_start");
			                    ct_End_Time = json_data.getString("date_end");
			                    ct_Act_Keynote = fifthTitle = json_data.getString("title");
			                    ct_Act_Address = json_data.getString("news_address");
			                    ct_Act_Unit = json_data.getString("poster");
			                    ct_Act_Data = json_data.getString("content");
			                    ct_pic = json_data.getString("adpic");
			                    
			                    numberView5.setText(itemNumber5+"　");
			                    itemTitle5.setText(ct_Act_Keynote);
			                    
			                    // Tap flow for index 4, guarded by fifthTitle.
			                    itemTitle5.setOnClickListener(new TextView.OnClickListener(){
			                 	 	@Override
			                      public void onClick(View v) {
			                 	 	itemPage5 = Integer.toString(itemNumber5);
			                 	 	if(!"".equals(fifthTitle)){
			                 	 		for(int i=4;i<5;i++){
				                 	  	JSONObject json_data = null;
					 			        try {
					 	                	 jArray = new JSONArray(result);
					 			        } catch (JSONException e2) {
					 						e2.printStackTrace();
					 			        }
					 					try {
					 						json_data = jArray.getJSONObject(i);
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
					 					try {
					 						NID = json_data.getString("NID");
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
					 					try {//日期
					 						ct_Start_Time = json_data.getString("date_start");
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
						    	        try {
					 						ct_End_Time = json_data.getString("date_end");
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
						  			 	try {//標題
						  			 		ct_Act_Keynote = json_data.getString("title");
						  			 	} catch (JSONException e) {
						  					e.printStackTrace();
						  			  	}
						  			 	try {//地點
						  			 		ct_Act_Address = json_data.getString("news_address");
						  			 	} catch (JSONException e) {
						  			 		e.printStackTrace();
						  			  	}
						  			 	try {//單位
						  			 		ct_Act_Unit = json_data.getString("poster");
					  			 		} catch (JSONException e) {
						  			 		e.printStackTrace();
						  			 	}
					  					try {//內文
					    				    	 ct_Act_Data = json_data.getString("content");
					  					} catch (JSONException e) {
					  					 		e.printStackTrace();
					  			  		}
					    				try {
											ct_pic = json_data.getString("adpic");
					    				} catch (JSONException e1) {
											e1.printStackTrace();
										}
					    				
					    				//儲存資訊到sector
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
			    				    	te.putString("no_remember_id",memberId.toString());
			    				    	te.commit();
					 	   				}
			    				    //跳轉
						            Intent jplay7 = new Intent();
			              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
			              			startActivity(jplay7); 
			              			finish();
			                 	 }
			                }
			              });
			                }
			                // Index 5 fills row 6, numbered 13 on page 2.
			                for(int i=5;i<6;i++){
			                    json_data = jArray.getJSONObject(i);
			                    
			                    NID = json_data.getString("NID");
			                    ct_Start_Time = json_data.getString("date_start");
			                    ct_End_Time = json_data.getString("date_end");
			                    ct_Act_Keynote = sixthTitle = json_data.getString("title");
			                    ct_Act_Address = json_data.getString("news_address");
			                    ct_Act_Unit = json_data.getString("poster");
			                    ct_Act_Data = json_data.getString("content");
			                    ct_pic = json_data.getString("adpic");
			                    
			                    numberView6.setText(itemNumber6+"　");
			                    itemTitle6.setText(ct_Act_Keynote);
			                    
			                    // Tap flow for index 5, guarded by sixthTitle.
			                    itemTitle6.setOnClickListener(new TextView.OnClickListener(){
			                 	 	@Override
			                      public void onClick(View v) {
			                 	 	itemPage6 = Integer.toString(itemNumber6);
			                 	 	if(!"".equals(sixthTitle)){
			                 	 		for(int i=5;i<6;i++){
					 			        JSONObject json_data = null;
					 			        try {
					 	                	 jArray = new JSONArray(result);
					 			        } catch (JSONException e2) {
					 						e2.printStackTrace();
					 			        }
					 					try {
					 						json_data = jArray.getJSONObject(i);
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
					 					try {
					 						NID = json_data.getString("NID");
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
					 					try {//日期
					 						ct_Start_Time = json_data.getString("date_start");
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
						    	        try {
					 						ct_End_Time = json_data.getString("date_end");
					 					} catch (JSONException e1) {
					 						e1.printStackTrace();
					 					}
						  			 	try {//標題
						  			 		ct_Act_Keynote = json_data.getString("title");
						  			 	} catch (JSONException e) {
						  					e.printStackTrace();
						  			  	}
						  			 	try {//地點
						  			 		ct_Act_Address = json_data.getString("news_address");
						  			 	} catch (JSONException e) {
						  			 		e.printStackTrace();
						  			  	}
						  			 	try {//單位
						  			 		ct_Act_Unit = json_data.getString("poster");
					  			 		} catch (JSONException e) {
						  			 		e.printStackTrace();
						  			 	}
					  					try {//內文
					    				    	 ct_Act_Data = json_data.getString("content");
					  					} catch (JSONException e) {
					  					 		e.printStackTrace();
					  			  		}
					    				try {
											ct_pic = json_data.getString("adpic");
					    				} catch (JSONException e1) {
											e1.printStackTrace();
										}
					    				      
					    				//儲存資訊到sector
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
										te.putString("no_remember_id",memberId.toString());
										te.commit();
			                 	 		}
					    				//跳轉
							            Intent jplay7 = new Intent();
				              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
				              			startActivity(jplay7); 
				              			finish();
			                 	 }
			                }
			              });
			                }
			                // Index 6 fills row 7, numbered 14 on page 2. Nothing past index 6 is
			                // read.
			                for(int i=6;i<7;i++){
			                    json_data = jArray.getJSONObject(i);
			                    
			                    NID = json_data.getString("NID");
			                    ct_Start_Time = json_data.getString("date_start");
			                    ct_End_Time = json_data.getString("date_end");
			                    ct_Act_Keynote = seventhTitle = json_data.getString("title");
			                    ct_Act_Address = json_data.getString("news_address");
			                    ct_Act_Unit = json_data.getString("poster");
			                    ct_Act_Data = json_data.getString("content");
			                    ct_pic = json_data.getString("adpic");
			                    
			                    numberView7.setText(itemNumber7+"　");
			                    itemTitle7.setText(ct_Act_Keynote);
			                    
			                    // Tap flow for index 6, guarded by seventhTitle.
			                    itemTitle7.setOnClickListener(new TextView.OnClickListener(){
			                 	 	@Override
			                      public void onClick(View v) {
			                 	 	itemPage7 = Integer.toString(itemNumber7);
			                 	 	if(!"".equals(seventhTitle)){
				                 	 	for(int i=6;i<7;i++){
						 			        JSONObject json_data = null;
						 			        
						 			        try {
						 	                	 jArray = new JSONArray(result);
						 			        } catch (JSONException e2) {
						 						e2.printStackTrace();
						 			        }
						 					try {
						 						json_data = jArray.getJSONObject(i);
						 					} catch (JSONException e1) {
						 						e1.printStackTrace();
						 					}
						 					try {
						 						NID = json_data.getString("NID");
						 					} catch (JSONException e1) {
						 						e1.printStackTrace();
						 					}
						 					try {//日期
						 						ct_Start_Time = json_data.getString("date_start");
						 					} catch (JSONException e1) {
						 						e1.printStackTrace();
						 					}
							    	        try {
						 						ct_End_Time = json_data.getString("date_end");
						 					} catch (JSONException e1) {
						 						e1.printStackTrace();
						 					}
							  			 	try {//標題
							  			 		ct_Act_Keynote = json_data.getString("title");
							  			 	} catch (JSONException e) {
							  					e.printStackTrace();
							  			  	}
							  			 	try {//地點
							  			 		ct_Act_Address = json_data.getString("news_address");
							  			 	} catch (JSONException e) {
							  			 		e.printStackTrace();
							  			  	}
							  			 	try {//單位
							  			 		ct_Act_Unit = json_data.getString("poster");
						  			 		} catch (JSONException e) {
							  			 		e.printStackTrace();
							  			 	}
						  					try {//內文
						    				    	 ct_Act_Data = json_data.getString("content");
						  					} catch (JSONException e) {
						  					 		e.printStackTrace();
						  			  		}
						    				try {
												ct_pic = json_data.getString("adpic");
						    				} catch (JSONException e1) {
												e1.printStackTrace();
											}
						    				      
						    				//儲存資訊到sector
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
				    				    	te.putString("no_remember_id",memberId.toString());
				    				    	te.commit();
				                 	 	}
						    				//跳轉
							            Intent jplay7 = new Intent();
				              			jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
				              			startActivity(jplay7); 
				              			finish();
			                 	 }
			                }
			              });
			               }
			            }catch(JSONException e1){
			            }catch (ParseException e1){
			                    // Ends the previous-page handler. A failure while parsing leaves
			                    // the cleared rows blank, with no message shown.
			                    e1.printStackTrace();
			            } 
				}
			}
		});
		
		//下一頁
		next.setOnClickListener(new OnClickListener(){
						
						@Override
						public void onClick(View v) {
							// Steps forward before sending the request, so page 1 asks for pg "2".
							// A failed read or a "false" answer steps back again. Nothing else
							// changes until some other answer arrives.
							pageNumber++;
							pageText = Integer.toString(pageNumber);
							pageLabel.setText("第"+pageText+"頁");
							// http post
					        try{
					                // The same POST with the incremented pg. inputStream is set to
					                // null on failure, so the read below fails too.
					                HttpClient httpclient = new DefaultHttpClient();
					                HttpPost httppost = new HttpPost("http://lanrerio.example/androidhive_connect/view_favorite.php");
					                
					                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
					    			nameValuePairs.add(new BasicNameValuePair("id",memberId));
						            nameValuePairs.add(new BasicNameValuePair("pg",pageText));
						            
					                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
					                HttpResponse response = httpclient.execute(httppost); 
					                HttpEntity entity = response.getEntity();
					                inputStream = entity.getContent();
					        }catch(Exception e){
					                Log.e("log_tag", "Error in http connection"+e.toString());
					                inputStream = null;
					        }
					        //convert response to string
					        try{
					                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
					                responseBuilder = new StringBuilder();
					                responseBuilder.append(reader.readLine() + "\n");
					                String line="0";
					                while ((line = reader.readLine()) != null) {
					                	responseBuilder.append(line + "\n");
					                }
					                inputStream.close();
					                // trim makes a "false" body followed by a newline match the
					                // check below.
					                result=responseBuilder.toString().trim();
					                
					        }catch(Exception e){
					                Log.e("log_tag", "Error converting result "+e.toString());
					                // Steps back and returns before touching rows, titles, numbers
					                // or preferences, so the page on screen stays as it was.
					                pageNumber--;
					                pageText = Integer.toString(pageNumber);
					                pageLabel.setText("第"+pageText+"頁");
					                Toast.makeText(Ctrllay65.this,"連線失敗",Toast.LENGTH_LONG).show();
					                return;
					        }
					        
					        // result cannot be null here, because the read succeeded. "false"
					        // means there is no next page. The code shows a toast saying this is
					        // the last page and steps back, leaving the rows as they were.
					        if("false".equals(result.toString())){
					        	Toast.makeText(Ctrllay65.this,"此為末頁",Toast.LENGTH_LONG).show();
					        	pageNumber--;
					        	pageText = Integer.toString(pageNumber);
					        	pageLabel.setText("第"+pageText+"頁");
							}
					        else{
					        	// Any other answer clears all seven titles and number views before
					        	// parsing.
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
								
					        	// Advances the numbers a page, so 1 to 7 become 8 to 14.
					        	itemNumber1 = itemNumber1+7;
								itemNumber2 = itemNumber2+7;
								itemNumber3 = itemNumber3+7;
								itemNumber4 = itemNumber4+7;
								itemNumber5 = itemNumber5+7;
								itemNumber6 = itemNumber6+7;
								itemNumber7 = itemNumber7+7;
								
								//清除已儲存的項目資訊
								SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
					 	   		// Removes the eight saved record keys. r_pg, no_remember_id and
					 	   		// sector stay.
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
					                 // Parses the new page. A body that is not a JSON array lands
					                 // in the empty catch with the page already advanced and every
					                 // row blank. A short array leaves the rows past its end
					                 // blank.
					                 jArray = new JSONArray(result);
					                 JSONObject json_data; 
					                 	
					                 for(int i=0;i<1;i++){
					                       json_data = jArray.getJSONObject(i);
					                       NID = json_data.getString("NID");
					                       ct_Start_Time = json_data.getString("date_start");
					                       ct_End_Time = json_data.getString("date_end");
					                       ct_Act_Keynote = firstTitle = json_data.getString("title");
					                       ct_Act_Address = json_data.getString("news_address");
					                       ct_Act_Unit = json_data.getString("poster");
					                       ct_Act_Data = json_data.getString("content");
					                       ct_pic = json_data.getString("adpic");
					                                 
					                       // Row 1 on page 2 shows "8".
					                       numberView1.setText(itemNumber1+"　");
					              		   itemTitle1.setText(ct_Act_Keynote);
					                       
					                       itemTitle1.setOnClickListener(new TextView.OnClickListener(){
					                    	 	@Override
					                         public void onClick(View v) {
					                    	 	// Set at tap time, for example "15" when tapped on
					                    	 	// page 3.
					                    	 	itemPage1 = Integer.toString(itemNumber1);
					                    	 	if(!"".equals(firstTitle)){
						                    	 	for(int i=0;i<1;i++){
								                 	  	JSONObject json_data = null;
								 			        try {
								 	                	 // Restores row 1's values into the ct_ fields before
								 	                	 // they are saved.
								 	                	 jArray = new JSONArray(result);
								 			        } catch (JSONException e2) {
								 						e2.printStackTrace();
								 			        }
								 					try {
								 						json_data = jArray.getJSONObject(i);
								 					} catch (JSONException e1) {
								 						e1.printStackTrace();
								 					}
								 					try {
								 						NID = json_data.getString("NID");
								 					} catch (JSONException e1) {
								 						e1.printStackTrace();
								 					}
								 					try {//日期
								 						ct_Start_Time = json_data.getString("date_start");
								 					} catch (JSONException e1) {
								 						e1.printStackTrace();
								 					}
									    	        try {
								 						ct_End_Time = json_data.getString("date_end");
								 					} catch (JSONException e1) {
								 						e1.printStackTrace();
								 					}
									  			 	try {//標題
									  			 		ct_Act_Keynote = json_data.getString("title");
									  			 	} catch (JSONException e) {
									  					e.printStackTrace();
									  			  	}
									  			 	try {//地點
									  			 		ct_Act_Address = json_data.getString("news_address");
									  			 	} catch (JSONException e) {
									  			 		e.printStackTrace();
									  			  	}
									  			 	try {//單位
									  			 		ct_Act_Unit = json_data.getString("poster");
								  			 		} catch (JSONException e) {
									  			 		e.printStackTrace();
									  			 	}
								  					try {//內文
								    				    	 ct_Act_Data = json_data.getString("content");
								  					} catch (JSONException e) {
								  					 		e.printStackTrace();
								  			  		}
								    				try {
														ct_pic = json_data.getString("adpic");
								    				} catch (JSONException e1) {
														e1.printStackTrace();
													}
								    				    
						    				    	//儲存資訊到sector
						    				    	SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
						    				    	SharedPreferences.Editor te = settings.edit();
						    				    	// Stores this row's record and r_pg for the screen
						    				    	// opened next.
						    				    	te.putString("r_NID",NID.toString());
						    				    	te.putString("r_start_time",ct_Start_Time.toString());
						    				    	te.putString("r_end_time",ct_End_Time.toString());
						    				    	te.putString("r_keynote",ct_Act_Keynote.toString());
						    				    	te.putString("r_address",ct_Act_Address.toString());
						    				    	te.putString("r_unit",ct_Act_Unit.toString());
						    				    	te.putString("r_data",ct_Act_Data.toString());
						    				    	te.putString("r_pic",ct_pic.toString());
						    				    	te.putString("r_pg",itemPage1.toString());
						    				    	te.putString("no_remember_id",memberId.toString());
						    				    	te.commit();
							 	   				}
							    				    //跳轉
								           	     	Intent jplay7 = new Intent();
								           	     	jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
								           	     	startActivity(jplay7); 
								           	     	finish();
					                    	 	}
					                     }
					                 	});
					                 }
					                 // Index 1 fills row 2, numbered 9 on page 2.
					                 for(int i=1; i<2; i++){
					                      json_data = jArray.getJSONObject(i);
					                      
					                      NID = json_data.getString("NID");
					                      ct_Start_Time = json_data.getString("date_start");
					                      ct_End_Time = json_data.getString("date_end");
					                      ct_Act_Keynote = secondTitle = json_data.getString("title");
					                      ct_Act_Address = json_data.getString("news_address");
					                      ct_Act_Unit = json_data.getString("poster");
					                      ct_Act_Data = json_data.getString("content");
					                      ct_pic = json_data.getString("adpic");
					
					                      numberView2.setText(itemNumber2+"　");
					              		  itemTitle2.setText(ct_Act_Keynote);
					                      
					                      // Tap flow for index 1, guarded by secondTitle.
					                      itemTitle2.setOnClickListener(new TextView.OnClickListener(){
					                   	 	@Override
					                        public void onClick(View v) {
					                   	 	itemPage2 = Integer.toString(itemNumber2);
					                   	 	if(!"".equals(secondTitle)){
							                   	for(int i=1;i<2;i++){
								                 	  	JSONObject json_data = null;
									 			        try {
									 	                	 jArray = new JSONArray(result);
									 			        } catch (JSONException e2) {
									 						e2.printStackTrace();
									 			        }
									 					try {
									 						json_data = jArray.getJSONObject(i);
									 					} catch (JSONException e1) {
									 						e1.printStackTrace();
									 					}
									 					try {
									 						NID = json_data.getString("NID");
									 					} catch (JSONException e1) {
									 						e1.printStackTrace();
									 					}
									 					try {//日期
									 						ct_Start_Time = json_data.getString("date_start");
									 					} catch (JSONException e1) {
									 						e1.printStackTrace();
									 					}
										    	        try {
									 						ct_End_Time = json_data.getString("date_end");
									 					} catch (JSONException e1) {
									 						e1.printStackTrace();
									 					}
										  			 	try {//標題
										  			 		ct_Act_Keynote = json_data.getString("title");
										  			 	} catch (JSONException e) {
										  					e.printStackTrace();
										  			  	}
										  			 	try {//地點
										  			 		ct_Act_Address = json_data.getString("news_address");
										  			 	} catch (JSONException e) {
										  			 		e.printStackTrace();
										  			  	}
										  			 	try {//單位
										  			 		ct_Act_Unit = json_data.getString("poster");
									  			 		} catch (JSONException e) {
										  			 		e.printStackTrace();
										  			 	}
									  					try {//內文
									    				    	 ct_Act_Data = json_data.getString("content");
									  					} catch (JSONException e) {
									  					 		e.printStackTrace();
									  			  		}
									    				try {
															ct_pic = json_data.getString("adpic");
									    				} catch (JSONException e1) {
															e1.printStackTrace();
														}
									    				    
							    				    	//儲存資訊到sector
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
							    				    	// Saves "16" when row 2 is tapped on page 3.
							    				    	te.putString("r_pg",itemPage2.toString());
							    				    	te.putString("no_remember_id",memberId.toString());
							    				    	te.commit();
								 	   				}
								    				    //跳轉
									           	     	Intent jplay7 = new Intent();
									           	     	jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
									           	     	startActivity(jplay7); 
									           	     	finish();
							                   	 	}
							                    }
						                	});
						                 }
					                      // Index 2 fills row 3, numbered 10 on page 2. A final
					                      // page with two records stops here.
					                      for(int i=2;i<3;i++){
					                          json_data = jArray.getJSONObject(i);
					                          
					                          NID = json_data.getString("NID");
					                          ct_Start_Time = json_data.getString("date_start");
					                          ct_End_Time = json_data.getString("date_end");
					                          ct_Act_Keynote = thirdTitle = json_data.getString("title");
					                          ct_Act_Address = json_data.getString("news_address");
					                          ct_Act_Unit = json_data.getString("poster");
					                          ct_Act_Data = json_data.getString("content");
					                          ct_pic = json_data.getString("adpic");
	
					                          numberView3.setText(itemNumber3+"　");
						              		  itemTitle3.setText(ct_Act_Keynote);
					                          
						              		  // Tap flow for index 2, guarded by thirdTitle.
						              		  itemTitle3.setOnClickListener(new TextView.OnClickListener(){
						                    	 	@Override
						                         public void onClick(View v) {
						                    	 	itemPage3 = Integer.toString(itemNumber3);
						                    	 	if(!"".equals(thirdTitle)){
							                    	 	for(int i=2;i<3;i++){
								                    	 	JSONObject json_data = null;
										 			        try {
										 	                	 jArray = new JSONArray(result);
										 			        } catch (JSONException e2) {
										 						e2.printStackTrace();
										 			        }
										 					try {
										 						json_data = jArray.getJSONObject(i);
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
										 					try {
										 						NID = json_data.getString("NID");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
										 					try {//日期
										 						ct_Start_Time = json_data.getString("date_start");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
											    	        try {
										 						ct_End_Time = json_data.getString("date_end");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
											  			 	try {//標題
											  			 		ct_Act_Keynote = json_data.getString("title");
											  			 	} catch (JSONException e) {
											  					e.printStackTrace();
											  			  	}
											  			 	try {//地點
											  			 		ct_Act_Address = json_data.getString("news_address");
											  			 	} catch (JSONException e) {
											  			 		e.printStackTrace();
											  			  	}
											  			 	try {//單位
											  			 		ct_Act_Unit = json_data.getString("poster");
										  			 		} catch (JSONException e) {
											  			 		e.printStackTrace();
											  			 	}
										  					try {//內文
										    				    	 ct_Act_Data = json_data.getString("content");
										  					} catch (JSONException e) {
										  					 		e.printStackTrace();
										  			  		}
										    				try {
																ct_pic = json_data.getString("adpic");
										    				} catch (JSONException e1) {
																e1.printStackTrace();
															}
										    				
								    				    	//儲存資訊到sector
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
								    				    	te.putString("no_remember_id",memberId.toString());
								    				    	te.commit();
									 	   				}
								    				    //跳轉
										            	Intent jplay7 = new Intent();
											           	jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
											           	startActivity(jplay7); 
											           	finish();
								                 	 }
								              }
								            });
						                 }
					                      // Index 3 fills row 4, numbered 11 on page 2.
					                      for(int i=3;i<4;i++){
					                          json_data = jArray.getJSONObject(i);
					                          
					                          NID = json_data.getString("NID");
					                          ct_Start_Time = json_data.getString("date_start");
					                          ct_End_Time = json_data.getString("date_end");
					                          ct_Act_Keynote = fourthTitle = json_data.getString("title");
					                          ct_Act_Address = json_data.getString("news_address");
					                          ct_Act_Unit = json_data.getString("poster");
					                          ct_Act_Data = json_data.getString("content");
					                          ct_pic = json_data.getString("adpic");
					
					                          numberView4.setText(itemNumber4+"　");
						              		  itemTitle4.setText(ct_Act_Keynote);
					                          
						              		  // Tap flow for index 3, guarded by fourthTitle.
						              		  itemTitle4.setOnClickListener(new TextView.OnClickListener(){
						                    	 	@Override
						                         public void onClick(View v) {
						                    	 	itemPage4 = Integer.toString(itemNumber4);
						                    	 	if(!"".equals(fourthTitle)){
						                    	 		for(int i=3;i<4;i++){
							                    	 	JSONObject json_data = null;
										 			        try {
										 	                	 jArray = new JSONArray(result);
										 			        } catch (JSONException e2) {
										 						e2.printStackTrace();
										 			        }
										 					try {
										 						json_data = jArray.getJSONObject(i);
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
										 					try {
										 						NID = json_data.getString("NID");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
										 					try {//日期
										 						ct_Start_Time = json_data.getString("date_start");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
											    	        try {
										 						ct_End_Time = json_data.getString("date_end");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
											  			 	try {//標題
											  			 		ct_Act_Keynote = json_data.getString("title");
											  			 	} catch (JSONException e) {
											  					e.printStackTrace();
											  			  	}
											  			 	try {//地點
											  			 		ct_Act_Address = json_data.getString("news_address");
											  			 	} catch (JSONException e) {
											  			 		e.printStackTrace();
											  			  	}
											  			 	try {//單位
											  			 		ct_Act_Unit = json_data.getString("poster");
										  			 		} catch (JSONException e) {
											  			 		e.printStackTrace();
											  			 	}
										  					try {//內文
										    				    	 ct_Act_Data = json_data.getString("content");
										  					} catch (JSONException e) {
										  					 		e.printStackTrace();
										  			  		}
										    				try {
																ct_pic = json_data.getString("adpic");
										    				} catch (JSONException e1) {
																e1.printStackTrace();
															}
										    				
								    				    	//儲存資訊到sector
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
								    				    	te.putString("no_remember_id",memberId.toString());
								    				    	te.commit();
									 	   				}
								    				    //跳轉
										           		Intent jplay7 = new Intent();
											           	jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
											           	startActivity(jplay7); 
											           	finish();
								                 	 }
								                  }
								                 });
						                 }
					                      // Index 4 fills row 5, numbered 12 on page 2.
					                      for(int i=4;i<5;i++){
					                          json_data = jArray.getJSONObject(i);
					                          
					                          NID = json_data.getString("NID");
					                          ct_Start_Time = json_data.getString("date_start");
					                          ct_End_Time = json_data.getString("date_end");
					                          ct_Act_Keynote = fifthTitle = json_data.getString("title");
					                          ct_Act_Address = json_data.getString("news_address");
					                          ct_Act_Unit = json_data.getString("poster");
					                          ct_Act_Data = json_data.getString("content");
					                          ct_pic = json_data.getString("adpic");
					
					                          numberView5.setText(itemNumber5+"　");
						              		  itemTitle5.setText(ct_Act_Keynote);
					                          
						              		  // Tap flow for index 4, guarded by fifthTitle.
						              		  itemTitle5.setOnClickListener(new TextView.OnClickListener(){
						                    	 	@Override
						                         public void onClick(View v) {
						                    	 	itemPage5 = Integer.toString(itemNumber5);
						                    	 	if(!"".equals(fifthTitle)){
						                    	 		for(int i=4;i<5;i++){
							                    	 	JSONObject json_data = null;
										 			        try {
										 	                	 jArray = new JSONArray(result);
										 			        } catch (JSONException e2) {
										 						e2.printStackTrace();
										 			        }
										 					try {
										 						json_data = jArray.getJSONObject(i);
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
										 					try {
										 						NID = json_data.getString("NID");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
										 					try {//日期
										 						ct_Start_Time = json_data.getString("date_start");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
											    	        try {
										 						ct_End_Time = json_data.getString("date_end");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
											  			 	try {//標題
											  			 		ct_Act_Keynote = json_data.getString("title");
											  			 	} catch (JSONException e) {
											  					e.printStackTrace();
											  			  	}
											  			 	try {//地點
											  			 		ct_Act_Address = json_data.getString("news_address");
											  			 	} catch (JSONException e) {
											  			 		e.printStackTrace();
											  			  	}
											  			 	try {//單位
											  			 		ct_Act_Unit = json_data.getString("poster");
										  			 		} catch (JSONException e) {
											  			 		e.printStackTrace();
											  			 	}
										  					try {//內文
										    				    	 ct_Act_Data = json_data.getString("content");
										  					} catch (JSONException e) {
										  					 		e.printStackTrace();
										  			  		}
										    				try {
																ct_pic = json_data.getString("adpic");
										    				} catch (JSONException e1) {
																e1.printStackTrace();
															}
										    				
								    				    	//儲存資訊到sector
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
								    				    	te.putString("no_remember_id",memberId.toString());
								    				    	te.commit();
									 	   				}
								    				    //跳轉
										           		Intent jplay7 = new Intent();
											           	jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
											           	startActivity(jplay7); 
											           	finish();
								                 	 }
								                  }
								                 });
						                 }
					                      // Index 5 fills row 6, numbered 13 on page 2.
					                      for(int i=5;i<6;i++){
					                          json_data = jArray.getJSONObject(i);
					                          
					                          NID = json_data.getString("NID");
					                          ct_Start_Time = json_data.getString("date_start");
					                          ct_End_Time = json_data.getString("date_end");
					                          ct_Act_Keynote = sixthTitle = json_data.getString("title");
					                          ct_Act_Address = json_data.getString("news_address");
					                          ct_Act_Unit = json_data.getString("poster");
					                          ct_Act_Data = json_data.getString("content");
					                          ct_pic = json_data.getString("adpic");
					
					                          numberView6.setText(itemNumber6+"　");
						              		  itemTitle6.setText(ct_Act_Keynote);
					                          
						              		  // Tap flow for index 5, guarded by sixthTitle.
						              		  itemTitle6.setOnClickListener(new TextView.OnClickListener(){
						                    	 	@Override
						                         public void onClick(View v) {
						                    	 	itemPage6 = Integer.toString(itemNumber6);
						                    	 	if(!"".equals(sixthTitle)){
						                    	 		for(int i=5;i<6;i++){
							                    	 	JSONObject json_data = null;
										 			        try {
										 	                	 jArray = new JSONArray(result);
										 			        } catch (JSONException e2) {
										 						e2.printStackTrace();
										 			        }
										 					try {
										 						json_data = jArray.getJSONObject(i);
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
										 					try {
										 						NID = json_data.getString("NID");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
										 					try {//日期
										 						ct_Start_Time = json_data.getString("date_start");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
											    	        try {
										 						ct_End_Time = json_data.getString("date_end");
										 					} catch (JSONException e1) {
										 						e1.printStackTrace();
										 					}
											  			 	try {//標題
											  			 		ct_Act_Keynote = json_data.getString("title");
											  			 	} catch (JSONException e) {
											  					e.printStackTrace();
											  			  	}
											  			 	try {//地點
											  			 		ct_Act_Address = json_data.getString("news_address");
											  			 	} catch (JSONException e) {
											  			 		e.printStackTrace();
											  			  	}
											  			 	try {//單位
											  			 		ct_Act_Unit = json_data.getString("poster");
										  			 		} catch (JSONException e) {
											  			 		e.printStackTrace();
											  			 	}
										  					try {//內文
										    				    	 ct_Act_Data = json_data.getString("content");
										  					} catch (JSONException e) {
										  					 		e.printStackTrace();
										  			  		}
										    				try {
																ct_pic = json_data.getString("adpic");
										    				} catch (JSONException e1) {
																e1.printStackTrace();
															}
										    				
								    				    	//儲存資訊到sector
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
								    				    	te.putString("no_remember_id",memberId.toString());
								    				    	te.commit();
									 	   				}
								    				    //跳轉
										           		Intent jplay7 = new Intent();
											           	jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
											           	startActivity(jplay7); 
											           	finish();
								                 	}
								                }
							                });
					                 }
					                 // Index 6 fills row 7: numbered 14 on page 2 and 21 on page
					                 // 3.
					                 for(int i=6;i<7;i++){
					                      json_data = jArray.getJSONObject(i);
					                      NID = json_data.getString("NID");
					                      ct_Start_Time = json_data.getString("date_start");
					                      ct_End_Time = json_data.getString("date_end");
					                      ct_Act_Keynote = seventhTitle = json_data.getString("title");
					                      ct_Act_Address = json_data.getString("news_address");
					                      ct_Act_Unit = json_data.getString("poster");
					                      ct_Act_Data = json_data.getString("content");
					                      ct_pic = json_data.getString("adpic");
					
					                      numberView7.setText(itemNumber7+"　");
					              		  itemTitle7.setText(ct_Act_Keynote);
					                      
					              		  // Tap flow for index 6, guarded by seventhTitle.
					              		  itemTitle7.setOnClickListener(new TextView.OnClickListener(){
					                    	 	@Override
					                         public void onClick(View v) {
					                    	 	itemPage7 = Integer.toString(itemNumber7);
					                    	 	if(!"".equals(seventhTitle)){
					                    	 		for(int i=6;i<7;i++){
						                    	  		JSONObject json_data = null;
							 			 	        	try {
							 	                			 jArray = new JSONArray(result);
							 	               		} catch (JSONException e2) {
							 			 				e2.printStackTrace();
							 			 			 }
							 							try {
							 								json_data = jArray.getJSONObject(i);
							 							} catch (JSONException e1) {
						 								e1.printStackTrace();
						 							}
						 							try {
						 								NID = json_data.getString("NID");
						 							} catch (JSONException e1) {
						 								e1.printStackTrace();
						 							}
						 							try {//日期
						 								ct_Start_Time = json_data.getString("date_start");
						 							} catch (JSONException e1) {
						 								e1.printStackTrace();
						 							}
							    	            	try {
						 								ct_End_Time = json_data.getString("date_end");
						 							} catch (JSONException e1) {
						 								e1.printStackTrace();
						 							}
							  			 			try {//標題
							  			 				 ct_Act_Keynote = json_data.getString("title");
							  			 			} catch (JSONException e) {
							  			 				e.printStackTrace();
							  			  			}
							  			 			try {//地點
							  			 				ct_Act_Address = json_data.getString("news_address");
							  			 			} catch (JSONException e) {
							  			 				e.printStackTrace();
							  			  			}
							  			 			try {//單位
							  			 				ct_Act_Unit = json_data.getString("poster");
						  			 				} catch (JSONException e) {
							  			 				e.printStackTrace();
							  			 			}
						  							try {//內文
						    				    	 		 ct_Act_Data = json_data.getString("content");
						  							} catch (JSONException e) {
						  							 		e.printStackTrace();
						  			  				}
						    						try {
														 ct_pic = json_data.getString("adpic");
						    						} catch (JSONException e1) {
														 e1.printStackTrace();
													}
						    				
							    				    	//儲存資訊到sector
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
							    				    	te.putString("no_remember_id",memberId.toString());
							    				    	te.commit();
							                 	 			}
						    				    //跳轉
								           			Intent jplay7 = new Intent();
									           		jplay7.setClass(Ctrllay65.this,Ctrllay75.class); 
									           		startActivity(jplay7); 
									           		finish();
							                 	}
						                    }
						               });
					                }
					            }catch(JSONException e1){
					            }catch (ParseException e1){
					                    // Ends the next-page parse. As in the other two loaders,
					                    // the empty JSONException catch above stops the filling
					                    // without a message.
					                    e1.printStackTrace();
					            } 
					}
				}
			});
		
		/*************************************************************************/
		
		//關鍵字功能控制
		art_keyword.setOnClickListener(new ImageButton.OnClickListener()
		 {
	        @Override
	        public void onClick(View v) {	
	        	 // Opens Ctrllay51 and finishes this screen.
	        	 Intent jplay51 = new Intent();
	             jplay51.setClass(Ctrllay65.this,Ctrllay51.class); 
	             startActivity(jplay51); 
	             finish();
	        }
	    });
		
		 //我的收藏追蹤清單
		 art_favorite.setOnClickListener(new ImageButton.OnClickListener()
		 {

	        @Override
	        public void onClick(View v) {
				// Stores button = "follow" in the "Favorite" preferences before starting Ctrllay1.
				// Unlike the other menu buttons, this one does not finish, so this screen stays on
				// the back stack.
				SharedPreferences settings = getSharedPreferences("Favorite", MODE_PRIVATE);
			 	SharedPreferences.Editor te = settings.edit();
			 	te.putString("button","follow");
			 	te.commit();
			 	
			 	Intent jplay1 = new Intent();
		       	jplay1.setClass(Ctrllay65.this,Ctrllay1.class); 
		       	startActivity(jplay1); 	
	        }
	    });
	}
	
	//按鈕功能 Subdialog
	private OnClickListener buttonListener = new OnClickListener() {
	        		
		@Override
		public void onClick(View v) {
	    	// Only the four buttons registered with this listener arrive here. The switch on their
	    	// ids picks a list, and default ignores any other id.
	    	switch(v.getId()){  //所按到的id	
	        	case R.id.imageButton3: {
	        		// The position the dialog passes selects the label saved as "sector".
	        		// Categories lead to Ctrllay6, while the museum, office and club lists all
	        		// lead to Ctrllay62.
	        		final String[] all_art_class = {"補助訊息","免費活動","展覽訊息","比賽訊息","研習訊息","活動訊息","演講訊息","專題報導","好康報報","重點訊息","表演活動","公共藝術","藝術投資","國際藝術比賽","其他消息","徵才訊息"};
	        		new AlertDialog.Builder(Ctrllay65.this).setItems(all_art_class, new DialogInterface.OnClickListener() 
		    		{
	        			public void onClick(DialogInterface dialog, int sec) 
	        			{
	        				// startActivity and finish only queue work on the main thread, so the
	        				// commit below completes within this callback before the next screen
	        				// is created.
	        				Intent jplay6 = new Intent();
	        				jplay6.setClass(Ctrllay65.this,Ctrllay6.class); 
	        				startActivity(jplay6); 
	        				finish();

	        				//儲存類別資訊到sector
	        				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
	        				SharedPreferences.Editor te = settings.edit();
	        				// sec is the tapped position, so it always falls within all_art_class.
	        				te.putString("sector",all_art_class[sec].toString());
	        				te.commit();
	        			}
	        		} ).show();
	        		break;
	        	}
	        	case R.id.imageButton5: {		  
	                // Museum names. Picking one opens Ctrllay62 with the name saved as "sector".
	                final String[] all_art_museum = {"臺北市立美術館","國立台灣美術館","高雄市立美術館","朱銘美術館","台北當代藝術館","蘇荷兒童美術館","國立自然科學博物館"};
	                new AlertDialog.Builder(Ctrllay65.this).setItems(all_art_museum, new DialogInterface.OnClickListener() 
	                {
	                	public void onClick(DialogInterface dialog, int museum) 
	                	{
	                		Intent jplay62 = new Intent();
	                		jplay62.setClass(Ctrllay65.this,Ctrllay62.class); 
	                		startActivity(jplay62); 
	                		finish();
		    				
		    				//儲存類別資訊到sector
		    				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
	        				SharedPreferences.Editor te = settings.edit();
	        				te.putString("sector",all_art_museum[museum].toString());
	        				te.commit();
	                	}
	                }).show();
	                break;
	  	        }
	        	case R.id.imageButton6: {		  
	                // Cultural office names, handled like the museum list.
	                final String[] all_culture_office = {"台北市文化局","新北市政府文化局","桃園縣政府文化局","新竹縣文化局","新竹市文化局","苗栗縣政府國際文化觀光局","宜蘭縣政府文化局","台中市文化局","彰化縣文化局","南投縣政府文化局","花蓮縣文化局","雲林縣政府文化處","嘉義縣政府文化處","嘉義市政府文化局","台南縣政府文化處","台南市政府文化觀光處","高雄縣政府文化局","高雄市政府文化局","台東縣政府文化暨觀光處","屏東縣政府文化處","連江縣政府文化局","金門縣文化局","基隆市文化局","澎湖縣文化局","台中縣立港區藝術中心"};
	                new AlertDialog.Builder(Ctrllay65.this).setItems(all_culture_office, new DialogInterface.OnClickListener() 
	                {
	                	public void onClick(DialogInterface dialog, int office) 
	                	{
	                		Intent jplay62 = new Intent();
	                		jplay62.setClass(Ctrllay65.this,Ctrllay62.class); 
	                		startActivity(jplay62); 
	                		finish();
		    				
		    				//儲存類別資訊到sector
		    				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
	        				SharedPreferences.Editor te = settings.edit();
	        				te.putString("sector",all_culture_office[office].toString());
	        				te.commit();
	                	}
	                }).show();
	                break;
	  	        }
	        	case R.id.imageButton7: {		  
	                // Association names, handled like the museum list.
	                final String[] all_art_club = {"台中市雕塑學會","台中市書畫美術人員職業工會","彰化縣美術學會","宜蘭縣藝術學會","旱蓮書會","彰化縣湘江書畫會","超悅國際黏土藝術工藝會","台灣藝術大道促進協會","台灣普羅PRO藝術交流協會","彰化縣藝術家學會","彰化縣陶藝學會","彰化縣書法學會","南投縣投緣畫會","台中美術協會","方圓書藝會","春秋美術會","創紀畫會","新竹縣美術協會","台灣藝術家法國沙龍學會","中華民國油畫創作協會","苗栗縣中港溪美術研究會","清流畫會","高雄市國際文化藝術協會","灣省書畫教育協會","中華大漢書藝協會","社團法人台灣藝術拼布研究會","中國藝術協會","台北市養拙彩墨畫會","中華鬯廬書法學會"};
	                new AlertDialog.Builder(Ctrllay65.this).setItems(all_art_club, new DialogInterface.OnClickListener() {
	                	public void onClick(DialogInterface dialog, int club) {
	                		Intent jplay62 = new Intent();
	                		jplay62.setClass(Ctrllay65.this,Ctrllay62.class); 
	                		startActivity(jplay62); 
	                		finish();
		    				
		    				//儲存類別資訊到sector
		    				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
	        				SharedPreferences.Editor te = settings.edit();
	        				te.putString("sector",all_art_club[club].toString());
	        				te.commit();
	                	}
	                }).show();
	                break;
	  	        }
	        	default:
	        		// Other ids do nothing.
	        		break;
	    	}	
		}
	};
}
