/*
 * Shows one arts-event item whose fields another screen left in the "sector&infortmation"
 * preferences, and lets the user page to neighbouring items, open a map, share to Facebook, email
 * a link or follow the item. onCreate fills the text views and a picture WebView from the r_*
 * keys, then wires the buttons. Prev and next move the shared page counter pg/pgs, post it to
 * view42_data.php, parse the first JSON object of the reply, overwrite the NID, address and ct_*
 * fields, and rebind every action listener. Following requires a member id under sec2 in
 * "ID&PASSWORD"; without one, showLoginDialog and showRetryLoginDialog check credentials against
 * favorite.php and count failures in remainingAttempts. A Facebook session is opened in onCreate,
 * its callback is attached only between onStart and onStop, and sendmessage posts art_web to the
 * user's feed.
 */
package lanrerio.com.artlib.www;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences deprecation warnings across the whole class, which leans on the Apache HTTP client
 * types in every network call.
 */
@SuppressWarnings("deprecation")

public class Ctrllay73 extends Activity {   
	/**
	 * stime takes the member id read from sec2 when follow is pressed; art_web is the link
	 * sendmessage shares and is rebuilt from NID on each share click; NID names the item on
	 * screen, first from r_NID and then from every successful fetch, and is sent by LIKE and put
	 * into share and mail links.
	 */
	String stime,art_web,NID;
	/**
	 * Home and Map are the option-menu item ids added in onCreateOptionsMenu and switched on in
	 * onOptionsItemSelected; Menu.FIRST is 1, so the two ids stay distinct.
	 */
	static final int Home     = Menu.FIRST;	
	static final int Map      = 2;
	TextView dateView,keynoteView,addressView,unitView,contentView,numberView;
	ScrollView scrollView;
	Handler aHandler;
	/**
	 * remainingAttempts starts each fresh login dialog at 3 and loses one per "false" login
	 * answer; the retry dialog leaves for Favorite_Like once it reaches 0, so three wrong logins
	 * in a row end the flow.
	 */
	int count=10,remainingAttempts=3;	
	/**
	 * address starts from r_address and is overwritten together with ct_Act_Address by every
	 * fetch, so the menu Map entry and the rebound listeners see the same value; result holds the
	 * trimmed reply of the last page request.
	 */
	String sectorName,startTime,endTime,keynote,address,unit,content,result=null,pic,pgs,ct_Act_Data,ct_Act_Unit,ct_Act_Address,ct_Act_Keynote,ct_Start_Time,ct_End_Time,ct_pic,scount;
	/**
	 * Shared by the prev and next handlers: a failed connection sets inputStream to null so the
	 * reading step that follows fails and the page change is undone.
	 */
	InputStream inputStream = null;
	StringBuilder responseBuilder=null;
	/**
	 * pg is the number of the item shown, parsed once from pgs; the page buttons keep pg and pgs
	 * equal, changing both before a request and changing both back when it fails.
	 */
	int time,pg;
	JSONArray jArray;
	ImageButton map,fb,favorite,del,mail,note; 
	
    private static final String PENDING_PUBLISH_KEY = "pendingPublishReauthorization";
    /**
     * The only permission sendmessage needs; getpermissions checks the session's granted list
     * against it with isSubsetOf.
     */
    private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
    /**
     * A single callback instance, so the same object is restored, opened with, added in onStart
     * and removed in onStop.
     */
    private Session.StatusCallback statusCallback = new SessionStatusCallback();
    private boolean pendingPublishReauthorization = false;
    private Session session;
    private Request request;
   
    /**
     * Suppresses lint's API-level check for calls made in onCreate such as the StrictMode
     * builders.
     */
    @SuppressLint("NewApi")
	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		// Fullscreen is requested before setContentView so the layout is first drawn without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lay7);
	
        // Replacing the thread policy with one whose only penalty is a log entry lets the blocking
        // HTTP requests in the click handlers and login dialogs run on the UI thread without
        // NetworkOnMainThreadException being raised; disk and network use there is only logged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build(); 
        StrictMode.setThreadPolicy(policy);
        // Leaked SQLite cursors or databases are logged and then end the process through
        // penaltyDeath.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());				 
        
        // Makes the Facebook SDK include access tokens in its debug log output.
        Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
        
        // Reuses an active session when one exists; otherwise restores one saved by
        // onSaveInstanceState, falls back to a new session, makes it active, and opens it for read
        // without login UI when a cached token was found (CREATED_TOKEN_LOADED).
        Session session = Session.getActiveSession();
        if (session == null) {
            if (savedInstanceState != null) {
                session = Session.restoreSession(this, null, statusCallback, savedInstanceState);
            }
            if (session == null) {
                session = new Session(this);
            }
            Session.setActiveSession(session);
            if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
                session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
            }
        }
        
        // Runs before any view lookups because it touches only the session: a session that is not
        // yet open starts the login flow through onClickLogin.
        updateView();
        
    	scrollView=(ScrollView)this.findViewById(R.id.scrollView1); 
		dateView=(TextView)findViewById(R.id.textView1);//活動日期 
		keynoteView=(TextView)findViewById(R.id.textView2);//活動主旨 
		addressView=(TextView)findViewById(R.id.textView3);//活動地址 
		unitView=(TextView)findViewById(R.id.textView4);//發佈單位 
		contentView=(TextView)findViewById(R.id.textView5);//活動內容  
		numberView=(TextView)findViewById(R.id.textView6);//n則
		map=(ImageButton) findViewById(R.id.imageButton1);	
		fb=(ImageButton) findViewById(R.id.imageButton4);
		ImageButton prev=(ImageButton) findViewById(R.id.imageButton2);	
		ImageButton next=(ImageButton) findViewById(R.id.imageButton3);	
		favorite=(ImageButton) findViewById(R.id.imageButton5);	
		del=(ImageButton) findViewById(R.id.imageButton6);	
		mail=(ImageButton) findViewById(R.id.imageButton7);	
		note=(ImageButton) findViewById(R.id.imageButton8);
		note.setVisibility(View.GONE);//隱藏
		
		// These keys must be written by the screen that starts this activity; pic and pgs are
		// trimmed because they are used in a URL and parsed as a number.
		SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);	
		sectorName = settings.getString("sector", "");//第幾則分類 
		
		NID = settings.getString("r_NID", "");//NID
		startTime = settings.getString("r_start_time", "");//開始時間
		endTime = settings.getString("r_end_time", "");//結束時間
		keynote = settings.getString("r_keynote", "");//活動主旨	
		address = settings.getString("r_address", "");//地址
		unit = settings.getString("r_unit", "");//發佈單位
		content = settings.getString("r_data", "");//詳述
		pic = settings.getString("r_pic", "").trim();//上傳編號	
		pgs = settings.getString("r_pg", "").trim();//第幾則 	
		
		// The delete button has no role on this screen, so it is hidden while the others stay
		// visible.
		del.setVisibility(View.GONE);//隱藏星星
		// At start the date line is shown as plain start~end, e.g. "2014/1/1~2014/1/5"; fetched
		// items later get a heading line added in front.
		dateView.setText(startTime+"~"+endTime);
		keynoteView.setText(keynote);
		addressView.setText(address);
		unitView.setText(unit);
		contentView.setText(content);
		
		// r_pg must hold a decimal number: an empty or missing value makes parseInt throw
		// NumberFormatException and onCreate ends there.
		pg  = Integer.parseInt(pgs);			//第幾則轉int
		numberView.setText("第"+pg+"則");
		 
		// With no picture id the WebView is set up and then hidden with GONE so it takes no space;
		// with an id the portal path plus that id is loaded and shown.
		if ("".equals(pic.toString())){ //如果沒圖
        	String myURL = null;           //網址	
		   	
        WebView myBrowser=(WebView)findViewById(R.id.webView1);			//webview
   		WebSettings websettings=myBrowser.getSettings();				//webview設定table
   		websettings.setSupportZoom(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setJavaScriptEnabled(true);
       	myBrowser.setWebViewClient(new WebViewClient());		    	//使用多連結
       	myBrowser.loadUrl(myURL);								        //摘自網站圖片
       	
   		// Looking up the same id again returns the same WebView, so this only adds single-column
   		// layout to the view set up above before it is hidden.
   		WebView myBrowser1=(WebView)findViewById(R.id.webView1);		//webview       		
   		WebSettings webSettings = myBrowser1.getSettings();
   	    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
   		myBrowser1.setVisibility(View.GONE);	   		
         
        }
        else{
        	// The picture page is the portal base followed directly by the id, so an id of "a.jpg"
        	// loads the base URL ending in "a.jpg".
        	String myURL="http://portal.example/"+pic;   
	       	
        WebView myBrowser=(WebView)findViewById(R.id.webView1);			//webview
   		WebSettings websettings=myBrowser.getSettings();				//webview設定table
   		websettings.setSupportZoom(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setJavaScriptEnabled(true);
       	myBrowser.setWebViewClient(new WebViewClient());		        	//使用多連結
       	myBrowser.loadUrl(myURL);								    	//摘自網站圖片
       	
   		WebView myBrowser1=(WebView)findViewById(R.id.webView1);		//webview       		
   		WebSettings webSettings = myBrowser1.getSettings();
   	    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
  
        }
        
       // The listener reads the address field at click time, so an empty address gives a toast and
       // a non-empty one is stored as map_address before Ctrllay8 opens to read it.
       addressView.setOnClickListener(new OnClickListener(){            
        	public void onClick(View v) {
        	if("".equals(address.toString())){    
                
   			//跳出警告視窗	
        	Toast.makeText(Ctrllay73.this, "無地址資訊", Toast.LENGTH_SHORT).show();
        	
        	}//if
   		else{
			SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
    		SharedPreferences.Editor te = settings.edit();
    		te.putString("map_address",address.toString());	//地址
    		te.commit();    
			
    		Intent jplay8=new Intent();
    		jplay8.setClass(Ctrllay73.this,Ctrllay8.class);	
    		startActivity(jplay8);  
   		}
  
        }});
    // Same behaviour as tapping the address text: an empty address gives a toast, otherwise
    // map_address is stored and Ctrllay8 is started.
    map.setOnClickListener(new OnClickListener(){            
        
        public void onClick(View v) {
        	if("".equals(address.toString())){    
                
      			//跳出警告視窗	
           	Toast.makeText(Ctrllay73.this, "無地址資訊", Toast.LENGTH_SHORT).show();
           	
           	}//if
      		else{
			SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
    		SharedPreferences.Editor te = settings.edit();
    		te.putString("map_address",address.toString());	//地址
    		te.commit();    
			
    		Intent jplay8=new Intent();
    		jplay8.setClass(Ctrllay73.this,Ctrllay8.class);	
    		startActivity(jplay8);  
      		}
    }});
    fb.setOnClickListener(new OnClickListener(){	
		public void onClick(View arg0) {
			    // The share link is the detail path plus NID plus ".html", e.g. NID "42" gives a
			    // page ending "detail42.html"; it is set here because sendmessage reads art_web
			    // and ignores its own arguments.
			    art_web="http://portal.example/detail"+NID+".html";//NID   
				 
				AlertDialog.Builder builder = new AlertDialog.Builder(Ctrllay73.this);
				builder.setIcon(R.drawable.ic_fb);
				builder.setTitle("發佈至Facebook嗎？");
				builder.setPositiveButton("發佈", new DialogInterface.OnClickListener() {	
				  public void onClick(DialogInterface dialog, int whichButton) {
					  // Only the positive button triggers the feed post; the negative button's
					  // empty listener just lets the dialog close.
					  sendmessage("", "");	
				  }});
					
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {	
				  public void onClick(DialogInterface dialog, int whichButton) {  
				  }});
				builder.create().show();			
			
	}});
	favorite.setOnClickListener(new OnClickListener(){	
		public void onClick(View arg0) {
			// sec2 being empty or "0" is taken as no member logged in, which routes to the login
			// dialog instead of the follow list.
			SharedPreferences settings = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);  			
			stime=settings.getString("sec2", "");
			if ("".equals(stime) || "0".equals(stime)){  
				showLoginDialog();
			}
			else{
	    		SharedPreferences.Editor te = settings.edit();
	    		// Writes the trimmed id back, so a value stored with spaces is normalised before
	    		// Favorite_Like runs.
	    		te.putString("sec2",stime.trim());//傳遞id	
	    		te.commit();	
				Intent jplay_Favorite=new Intent();    								
				jplay_Favorite.setClass(Ctrllay73.this,Favorite_Like.class);	
				startActivity(jplay_Favorite);
			}//else
			
	}});
	mail.setOnClickListener(new OnClickListener(){	
		public void onClick(View arg0) {	
			String txt="HI!"+"你的好友 把這篇哈燒文章  推薦給您\n一定要看喔!!!!";
			// ACTION_SENDTO with a bare mailto URI and no recipient limits the chooser to email
			// apps and leaves the address for the user to fill in; the body carries the same
			// detail link built from NID.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO,
					  Uri.fromParts("mailto","", null));
					  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "推薦您一篇全球藝文訊息");
					  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, txt+"\n"+"http://portal.example/detail"+NID+".html");
					  startActivity(Intent.createChooser(emailIntent, "Send email..."));
	}});
	prev.setOnClickListener(new OnClickListener(){	
		public void onClick(View arg0) {
			// The check is on the string pgs, so item "1" counts as the first and no request is
			// sent; any other value steps back by one.
			if(pgs.equals("1"))
			{
				Toast.makeText(Ctrllay73.this, "此為首則", Toast.LENGTH_LONG).show();
			}
			else
			{
			//pre_button
			/*抓我自己新的資料*/
			pg -= 1;
			// The label and pgs change before the request so the posted pg is the new number; e.g.
			// on item 5 the request asks for 4.
			numberView.setText("第"+pg+"則");
			pgs = Integer.toString(pg); //看第幾則	
			
			//post
			try{    	//目的在於確定是否連的上網路，以及資料正確與否
					// The form carries only pg, encoded as UTF-8; execute blocks this thread until
					// the server answers, and any exception leaves inputStream null.
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/view42_data.php");
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();	
					
					nameValuePairs.add(new BasicNameValuePair("pg",pgs));  
					
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));					
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					inputStream = entity.getContent();	//而得到 response											
				}
				catch(Exception e)
				{
					 Log.e("log_tag", "Error in http connection"+e.toString());		                	
					 inputStream = null;
				}
				//convert response to string
				try
				{
					// With a null stream the reader constructor throws, which lands in the catch
					// below; otherwise every line is appended with a newline and the trimmed text
					// becomes result.
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
					responseBuilder = new StringBuilder();
					responseBuilder.append(reader.readLine() + "\n");
					String line="0";		
					while ((line = reader.readLine()) != null) 
					{		            		
						responseBuilder.append(line + "\n");
					}
					inputStream.close();
					result=responseBuilder.toString().trim();
		        }
				catch(Exception e)
				{
					Log.e("log_tag", "Error converting result "+e.toString());	        	
					// Undoes the step taken before the request, so a failed request for item 4
					// leaves the screen on item 5 with the old fields still shown.
					pg += 1;
					numberView.setText("第"+pg+"則");
					pgs = Integer.toString(pg);
					Toast.makeText(Ctrllay73.this, "連線失敗", Toast.LENGTH_LONG).show();
					return;
				}						
				//用 json to string response
			    dateView.setText("");
			    keynoteView.setText("");
			    addressView.setText("");
			    unitView.setText("");
			    contentView.setText("");
			    ct_pic="";
			    /*清掉前一次的值*/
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
			    
					try
					{   
					    // Only index 0 is read, as the loop runs once; an empty array, a body that
					    // is not a JSON array or a missing key throws JSONException, which is
					    // caught without action, so the cleared views stay blank and pg keeps its
					    // new value.
					    jArray = new JSONArray(result);//讀網路上的JSON				
					    for(int i=0;i<1;i++)		   			 
						{
					    	JSONObject json_data = jArray.getJSONObject(i);	
					        /*抓json各項資料*/   
					    	NID = json_data.getString("NID");	        						       
					        ct_Start_Time= json_data.getString("date_start");//開始時間	        							     
					    	ct_End_Time= json_data.getString("date_end");//結束時間	        									    
					    	ct_Act_Keynote= json_data.getString("title");	        									    
					    	// The chained assignment updates both address, used by the menu Map
					    	// entry, and ct_Act_Address, used by the listeners rebound below.
					    	ct_Act_Address= address=json_data.getString("news_address");//地址	        								    
					    	ct_Act_Unit = json_data.getString("poster");	        										        
					    	ct_Act_Data = json_data.getString("content");//詳述	        									    
					    	ct_pic = json_data.getString("adpic").trim();//圖片	        							    	
					    	
							// Fetched items get a heading line in front of each value, unlike the
							// plain values set in onCreate.
							dateView.setText("活動日期\n"+ct_Start_Time+"~"+ct_End_Time);//活動日期
		    				keynoteView.setText("活動主旨\n"+ct_Act_Keynote);//活動主旨
		    				addressView.setText("活動地址\n"+address);//地址
		    				unitView.setText("發佈單位\n"+ct_Act_Unit);	//發佈單位									
		    				contentView.setText("活動內容\n"+ct_Act_Data);	//活動				
		    				
		    				// Without a picture, zoom and JavaScript are switched off and the view
		    				// hidden; with one, they are switched on and the view made VISIBLE
		    				// again, which is needed because an earlier item without a picture
		    				// left it GONE.
		    				if("".equals(ct_pic.toString())){ //如果沒圖
		    		        	String myURL ="" ;           //網址	
		    				   	
		    		        WebView myBrowser=(WebView)findViewById(R.id.webView1);			//webview
		    		   		WebSettings websettings=myBrowser.getSettings();				//webview設定table
		    		   		websettings.setSupportZoom(false);
		    		        websettings.setBuiltInZoomControls(false);
		    		        websettings.setJavaScriptEnabled(false);
		    		       	myBrowser.setWebViewClient(new WebViewClient());		        	//使用多連結
		    		       	myBrowser.setVisibility(View.GONE);
		    		       	myBrowser.loadUrl(myURL);								    	//摘自網站圖片
		    		      
		    		        }
		    		        else{
		    		        	String myURL="http://portal.example/"+ct_pic;   
		    			       	
		    		        WebView myBrowser=(WebView)findViewById(R.id.webView1);			//webview
		    		   		WebSettings websettings=myBrowser.getSettings();				//webview設定table
		    		   		websettings.setSupportZoom(true);
		    		        websettings.setBuiltInZoomControls(true);
		    		        websettings.setJavaScriptEnabled(true);
		    		       	myBrowser.setWebViewClient(new WebViewClient());		        	//使用多連結
		    		       	myBrowser.setVisibility(View.VISIBLE);
		    		       	myBrowser.loadUrl(myURL);								    	//摘自網站圖片
		    		       	
		    		   		WebView myBrowser1=(WebView)findViewById(R.id.webView1);		//webview       		
		    		   		WebSettings webSettings = myBrowser1.getSettings();
		    		   	    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		    		        }
		
		    		        // Returns to the top so the new item is read from its start rather
		    		        // than at the old scroll position.
		    		        scrollView.scrollTo(0, 0);//回到最上面
		    		        
		    		        // A view holds one click listener, so these calls replace the ones set
		    		        // in onCreate; the new address and map handlers read ct_Act_Address
		    		        // instead of address.
		    		        addressView.setOnClickListener(new OnClickListener(){            
		        	           	public void onClick(View v) {
		        	        	if("".equals(ct_Act_Address.toString())){    
		        	                
		        	   			//跳出警告視窗	
		        	        	Toast.makeText(Ctrllay73.this, "無地址資訊", Toast.LENGTH_SHORT).show();
		        	        	
		        	        	}//if
		        	   		else{
		        				SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
		            			SharedPreferences.Editor te = settings.edit();
		            			te.putString("map_address",ct_Act_Address.toString());	//地址
		            			te.commit();    
		        				
		            			Intent jplay8=new Intent();
		            			jplay8.setClass(Ctrllay73.this,Ctrllay8.class);	
		            			startActivity(jplay8);  
		        	   		}		        		
		        		
		        	   		}});
		    		        map.setOnClickListener(new OnClickListener(){            
		    		            
								public void onClick(View arg0) {
								if("".equals(ct_Act_Address.toString())){    
		        	                
		        	   			//跳出警告視窗	
		        	        	Toast.makeText(Ctrllay73.this, "無地址資訊", Toast.LENGTH_SHORT).show();
		        	        	
		        	        	}//if
		        	   		else{
		        				SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
		            			SharedPreferences.Editor te = settings.edit();
		            			te.putString("map_address",ct_Act_Address.toString());	//地址
		            			te.commit();    
		        				
		            			Intent jplay8=new Intent();
		            			jplay8.setClass(Ctrllay73.this,Ctrllay8.class);	
		            			startActivity(jplay8);  
		        	   		}
		    		        }});  
		    		        // Rebuilt share handler: NID is read from the field at click time, so
		    		        // the link points to the item just fetched.
		    		        fb.setOnClickListener(new OnClickListener(){	
		    					public void onClick(View arg0) {
		    						    art_web="http://portal.example/detail"+NID+".html";//NID   
		    							 
		    							AlertDialog.Builder builder = new AlertDialog.Builder(Ctrllay73.this);
		    							builder.setIcon(R.drawable.ic_fb);
		    							builder.setTitle("發佈至Facebook嗎？");
		    							builder.setPositiveButton("發佈", new DialogInterface.OnClickListener() {	
		    							  public void onClick(DialogInterface dialog, int whichButton) {
		    								  sendmessage("", "");	
		    							  }});
		    								
		    							builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {	
		    							  public void onClick(DialogInterface dialog, int whichButton) {  
		    							  }});
		    							builder.create().show();			
		    						
		    				}});
		    				// Rebuilt follow handler with the same sec2 check; LIKE later sends
		    				// whatever NID holds when the login succeeds.
		    				favorite.setOnClickListener(new OnClickListener(){	
		    					public void onClick(View arg0) {
		    						SharedPreferences settings = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);  			
		    						stime=settings.getString("sec2", "");
		    						if ("".equals(stime) || "0".equals(stime)){  
		    							showLoginDialog();
		    						}
		    						else{
		    				    		SharedPreferences.Editor te = settings.edit();
		    				    		te.putString("sec2",stime.trim());//傳遞id	
		    				    		te.commit();	
		    							Intent jplay_Favorite=new Intent();    								
		    							jplay_Favorite.setClass(Ctrllay73.this,Favorite_Like.class);	
		    							startActivity(jplay_Favorite);
		    						}//else
		    						
		    				}});
		    				// Rebuilt mail handler; the body link again uses the NID field as it
		    				// stands when the button is pressed.
		    				mail.setOnClickListener(new OnClickListener(){	
		    					public void onClick(View arg0) {	
		    						String txt="HI!"+"你的好友 把這篇哈燒文章  推薦給您\n一定要看喔!!!!";
		    						Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO,
		    								  Uri.fromParts("mailto","", null));
		    								  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "推薦您一篇全球藝文訊息");
		    								  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, txt+"\n"+"http://portal.example/detail"+NID+".html");
		    								  startActivity(Intent.createChooser(emailIntent, "Send email..."));
		    				}});
		    				
						}//for
					}//try
					catch(JSONException e1){}
					catch (ParseException e1){
					e1.printStackTrace();
					}
				
			}
		}});
	// No lower or upper check happens before the request; the upper end is found only when the
	// server answers "false".
	next.setOnClickListener(new OnClickListener(){	
		public void onClick(View arg0) {
			//next_button
			/*抓我自己新的資料*/
			pg += 1;
			// pg and pgs move up first so the request asks for the next item, e.g. item 10 asks
			// for 11.
			numberView.setText("第"+pg+"則");
			pgs = Integer.toString(pg); //看第幾則	
			
			//post
			try{    	//目的在於確定是否連的上網路，以及資料正確與否
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/view42_data.php");
					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();	
					
					nameValuePairs.add(new BasicNameValuePair("pg",pgs));  
					
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));					
					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					inputStream = entity.getContent();	//而得到 response											
				}
				catch(Exception e)
				{
					 Log.e("log_tag", "Error in http connection"+e.toString());		                	
					 inputStream = null;
				}
				//convert response to string
				try
				{
					BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
					responseBuilder = new StringBuilder();
					responseBuilder.append(reader.readLine() + "\n");
					String line="0";		
					while ((line = reader.readLine()) != null) 
					{		            		
						responseBuilder.append(line + "\n");
					}
					inputStream.close();
					result=responseBuilder.toString().trim();
		        }
				catch(Exception e)
				{
					Log.e("log_tag", "Error converting result "+e.toString());	        	
					// A failed request undoes the step, returning the label and pgs to the item
					// still on screen.
					pg -= 1;
					pgs = Integer.toString(pg);
					numberView.setText("第"+pg+"則");
					Toast.makeText(Ctrllay73.this, "連線失敗", Toast.LENGTH_LONG).show();
					return;
				}						
				// result is non-null here because the reading step succeeded; "false" means there
				// is no item at that number, so item 10 asking for 11 returns to 10 with a
				// last-item toast and the shown fields are kept.
				if("false".equals(result.toString())){    	//沒有更多了
							pg -= 1;
							pgs = Integer.toString(pg);
							numberView.setText("第"+pg+"則");
		    			//跳出警告視窗							
		    			Toast.makeText(Ctrllay73.this, "此為末則", Toast.LENGTH_LONG).show();  
		    			
		    		}//if
				else{  //用 json to string response
			    // Only a reply other than "false" clears the views and the r_* keys, as in the
			    // prev handler.
			    dateView.setText("");
			    keynoteView.setText("");
			    addressView.setText("");
			    unitView.setText("");
			    contentView.setText("");
			    ct_pic="";
			    /*清掉前一次的值*/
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
			    
					try
					{   
					    // Same single-object parse as prev: only index 0 is used, and
					    // JSONException stops further updates without a message.
					    jArray = new JSONArray(result);//讀網路上的JSON				
					    for(int i=0;i<1;i++)		   			 
						{
					    	JSONObject json_data = jArray.getJSONObject(i);	
					        /*抓json各項資料*/   
					    	NID = json_data.getString("NID");	        						       
					        ct_Start_Time= json_data.getString("date_start");//開始時間	        							     
					    	ct_End_Time= json_data.getString("date_end");//結束時間	        									    
					    	ct_Act_Keynote= json_data.getString("title");	        									    
					    	// Keeps address and ct_Act_Address equal so the menu and the rebound
					    	// listeners send the same address to the map screen.
					    	ct_Act_Address= address=json_data.getString("news_address");//地址	        								    
					    	ct_Act_Unit = json_data.getString("poster");	        										        
					    	ct_Act_Data = json_data.getString("content");//詳述	        									    
					    	ct_pic = json_data.getString("adpic").trim();//圖片	        							    	
					    	
							dateView.setText("活動日期\n"+ct_Start_Time+"~"+ct_End_Time);//活動日期
		    				keynoteView.setText("活動主旨\n"+ct_Act_Keynote);//活動主旨
		    				addressView.setText("活動地址\n"+address);//地址
		    				unitView.setText("發佈單位\n"+ct_Act_Unit);	//發佈單位									
		    				contentView.setText("活動內容\n"+ct_Act_Data);	//活動				
		    				
		    				// Without a picture the view is only hidden and given an empty URL;
		    				// its zoom and JavaScript settings stay as a previous item left them.
		    				if("".equals(ct_pic.toString())){ //如果沒圖
		    		        	String myURL ="" ;           //網址						   		
		    		   		WebView myBrowser=(WebView)findViewById(R.id.webView1);			//webview
		    		        myBrowser.setVisibility(View.GONE);
		    		        myBrowser.loadUrl(myURL);								        //摘自網站圖片
		    		        }
		    		        else{
		    		        	String myURL="http://portal.example/"+ct_pic;   
		    			       	
		    		        WebView myBrowser=(WebView)findViewById(R.id.webView1);			//webview
		    		   		WebSettings websettings=myBrowser.getSettings();				//webview設定table
		    		   		websettings.setSupportZoom(true);
		    		        websettings.setBuiltInZoomControls(true);
		    		        websettings.setJavaScriptEnabled(true);
		    		       	myBrowser.setWebViewClient(new WebViewClient());		        	//使用多連結
		    		       	// Made visible again because an earlier item may have hidden it.
		    		       	myBrowser.setVisibility(View.VISIBLE);
		    		       	myBrowser.loadUrl(myURL);								    	//摘自網站圖片
		    		       	
		    		   		WebView myBrowser1=(WebView)findViewById(R.id.webView1);		//webview       		
		    		   		WebSettings webSettings = myBrowser1.getSettings();
		    		   	    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		    		        }
		
		    		        // Scrolls back to the top for the newly loaded item.
		    		        scrollView.scrollTo(0, 0);//回到最上面 
		    		        
		    		        // Replaces the address, map, share, follow and mail listeners with
		    		        // versions identical to those bound by the prev handler.
		    		        addressView.setOnClickListener(new OnClickListener(){            
		        	           	public void onClick(View v) {
		        	        	if("".equals(ct_Act_Address.toString())){    
		        	                
		        	   			//跳出警告視窗	
		        	        	Toast.makeText(Ctrllay73.this, "無地址資訊", Toast.LENGTH_SHORT).show();
		        	        	
		        	        	}//if
		        	   		else{
		        				SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
		            			SharedPreferences.Editor te = settings.edit();
		            			te.putString("map_address",ct_Act_Address.toString());	//地址
		            			te.commit();    
		        				
		            			Intent jplay8=new Intent();
		            			jplay8.setClass(Ctrllay73.this,Ctrllay8.class);	
		            			startActivity(jplay8);  
		        	   		}		        		
		        		
		        	   		}});
		    		        map.setOnClickListener(new OnClickListener(){            
		    		            
								public void onClick(View arg0) {
								if("".equals(ct_Act_Address.toString())){    
		        	                
		        	   			//跳出警告視窗	
		        	        	Toast.makeText(Ctrllay73.this, "無地址資訊", Toast.LENGTH_SHORT).show();
		        	        	
		        	        	}//if
		        	   		else{
		        				SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
		            			SharedPreferences.Editor te = settings.edit();
		            			te.putString("map_address",ct_Act_Address.toString());	//地址
		            			te.commit();    
		        				
		            			Intent jplay8=new Intent();
		            			jplay8.setClass(Ctrllay73.this,Ctrllay8.class);	
		            			startActivity(jplay8);  
		        	   		}
		    		        }});
		    		        fb.setOnClickListener(new OnClickListener(){	
		    					public void onClick(View arg0) {
		    						    art_web="http://portal.example/detail"+NID+".html";//NID   
		    							 
		    							AlertDialog.Builder builder = new AlertDialog.Builder(Ctrllay73.this);
		    							builder.setIcon(R.drawable.ic_fb);
		    							builder.setTitle("發佈至Facebook嗎？");
		    							builder.setPositiveButton("發佈", new DialogInterface.OnClickListener() {	
		    							  public void onClick(DialogInterface dialog, int whichButton) {
		    								  sendmessage("", "");	
		    							  }});
		    								
		    							builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {	
		    							  public void onClick(DialogInterface dialog, int whichButton) {  
		    							  }});
		    							builder.create().show();			
		    						
		    				}});
		    				favorite.setOnClickListener(new OnClickListener(){	
		    					public void onClick(View arg0) {
		    						SharedPreferences settings = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);  			
		    						stime=settings.getString("sec2", "");
		    						if ("".equals(stime) || "0".equals(stime)){  
		    							showLoginDialog();
		    						}
		    						else{
		    				    		SharedPreferences.Editor te = settings.edit();
		    				    		te.putString("sec2",stime.trim());//傳遞id	
		    				    		te.commit();	
		    							Intent jplay_Favorite=new Intent();    								
		    							jplay_Favorite.setClass(Ctrllay73.this,Favorite_Like.class);	
		    							startActivity(jplay_Favorite);
		    						}//else
		    						
		    				}});
		    				mail.setOnClickListener(new OnClickListener(){	
		    					public void onClick(View arg0) {	
		    						String txt="HI!"+"你的好友 把這篇哈燒文章  推薦給您\n一定要看喔!!!!";
		    						Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO,
		    								  Uri.fromParts("mailto","", null));
		    								  emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "推薦您一篇全球藝文訊息");
		    								  emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, txt+"\n"+"http://portal.example/detail"+NID+".html");
		    								  startActivity(Intent.createChooser(emailIntent, "Send email..."));
		    				}});
		    				
						}//for
					}//try
					catch(JSONException e1){}
					catch (ParseException e1){
					e1.printStackTrace();
					}
		}//if else
		
	}});
	}
	
	//登入會員後加入追蹤
	private void showLoginDialog() {
		// A fresh dialog always restarts at three tries; the retry dialog does not reset the
		// count.
		remainingAttempts = 3;
		LayoutInflater factory = LayoutInflater.from(this);
		View view = factory.inflate(R.layout.favorite, null);	
		EditText ed1 =(EditText) view.findViewById(R.id.ed1);
		EditText ed2 =(EditText) view.findViewById(R.id.ed2);			
		CheckBox box1 = (CheckBox) view.findViewById(R.id.checkBox1);
		TextView block = (TextView) view.findViewById(R.id.block);
		TextView tview = (TextView) view.findViewById(R.id.tview);
		ImageView error = (ImageView) view.findViewById(R.id.error);
		// The error image and block text stay hidden; only the tries message is shown, e.g. 3 on
		// first open.
		error.setVisibility(View.GONE);
		block.setVisibility(View.GONE);
		tview.setText("有"+remainingAttempts+"次登入機會，錯誤將封鎖帳號2分鐘");
		
		// Remember-me starts checked and the fields are filled from the "Favorite" preferences, so
		// credentials saved by a past success appear already entered.
		box1.setChecked(true);
		SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);  		
		String savedId=settings.getString("id", "");//帳號
        String savedPwd=settings.getString("pwd", "");//密碼
        ed1.setText(savedId);
		ed2.setText(savedPwd);
		AlertDialog.Builder login = new AlertDialog.Builder(this);
		login.setIcon(R.drawable.ic_in64);
		login.setTitle("請登入會員");
		login.setPositiveButton("加入追蹤", new DialogInterface.OnClickListener() {	
		  public void onClick(DialogInterface dialog, int whichButton) {
			   String id=ed1.getText().toString();
		       String pwd=ed2.getText().toString(); 
				// Any empty field shows a toast and reopens this dialog, which resets
				// remainingAttempts to 3, so input mistakes never use up tries.
				if ("".equals(id.toString()) && "".equals(pwd.toString())){         
						Toast.makeText(Ctrllay73.this, "請輸入帳號與密碼", Toast.LENGTH_SHORT).show();
						showLoginDialog();
				}//if
				else{
					 if ("".equals(id.toString())){  
						Toast.makeText(Ctrllay73.this, "請輸入帳號", Toast.LENGTH_SHORT).show();
						showLoginDialog();
						
					  }//if				  
					  else{ 			    		  
					      if ("".equals(pwd.toString())){  
					    	Toast.makeText(Ctrllay73.this, "請輸入密碼", Toast.LENGTH_SHORT).show();
					    	showLoginDialog();
						  }//if
					      else{
					    	
					    	// Remember-me path: credentials are saved only after the server
					    	// answers "success", and then LIKE sends the id with the current NID.
					    	if(box1.isChecked()){ //記住我的資料
				    		//檢查帳號密碼有沒有錯
				    		String ans=POST(id,pwd);
				    				// An answer of "ok", "no" or "repeat" each gets its own toast;
				    				// any other text, including the empty string returned on
				    				// errors, shows nothing further.
				    				if(ans.equals("success")){
				    					
				    					SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
					    	    		SharedPreferences.Editor te = settings.edit();
					    	    		te.putString("id",id.toString());	//帳號
					    	    		te.putString("pwd",pwd.toString());	//密碼
					    	    		te.commit(); //記得要commit
				    					
				    					String ans2=LIKE(id,NID);//多寫一行加入資料庫				    					
				    					if(ans2.equals("ok")){
				    						Toast.makeText(Ctrllay73.this, "追蹤成功", Toast.LENGTH_SHORT).show();	
				    					}//if
				    					else if(ans2.equals("no")){
				    						Toast.makeText(Ctrllay73.this, "追蹤失敗", Toast.LENGTH_SHORT).show();	
				    					}//else if
				    					else if(ans2.equals("repeat")){
				    						Toast.makeText(Ctrllay73.this, "重複追蹤", Toast.LENGTH_SHORT).show();	
				    					}//else if
				    					
									}//if 
									else if(ans.equals("false")){
										// A wrong login costs one try, clears any saved
										// credentials and moves to the retry dialog, e.g. 3
										// becomes 2 before it opens.
										remainingAttempts--;		
										SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
										SharedPreferences.Editor te = settings.edit();
										te.remove("id");
										te.remove("pwd");
										te.commit();
										showRetryLoginDialog();
										
										Toast.makeText(Ctrllay73.this, "帳號或密碼有誤",Toast.LENGTH_LONG).show();
									}//else	
				    						    		   
				       } //if   
				    	  
		    		else if(!box1.isChecked()){ //不記住我的資料
			    		//檢查帳號密碼有沒有錯
		    			SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);		    	    		
		    			SharedPreferences.Editor te = settings.edit();
		    			ed1.setText("");
		    		    ed2.setText("");
		    			te.remove("id");
		    			te.remove("pwd");
		    			te.commit(); 
		    			
		    			// Same answer handling as the remember-me path except that nothing is
		    			// saved on success and nothing removed on failure.
		    			String ans=POST(id,pwd);				    				
			    				if(ans.equals("success")){
			    					String ans2=LIKE(id,NID);//多寫一行加入資料庫			    					
			    					if(ans2.equals("ok")){
			    						Toast.makeText(Ctrllay73.this, "追蹤成功", Toast.LENGTH_SHORT).show();	
			    					}//if
			    					else if(ans2.equals("no")){
			    						Toast.makeText(Ctrllay73.this, "追蹤失敗", Toast.LENGTH_SHORT).show();	
			    					}//else if
			    					else if(ans2.equals("repeat")){
			    						Toast.makeText(Ctrllay73.this, "重複追蹤", Toast.LENGTH_SHORT).show();	
			    					}//else if
			    					
								}//if 
								else if(ans.equals("false")){
									remainingAttempts--;									
									showRetryLoginDialog();
									Toast.makeText(Ctrllay73.this, "帳號或密碼有誤",Toast.LENGTH_LONG).show();
								}//else	
			    		    	  
					}//else if			  
				 }//else
					  
		      }//else	
				   
			}
			}//onClick(DialogInterface dialog, int whichButton)
			
			// Posts id and password to favorite.php and blocks until the reply; the trimmed body
			// is returned only for HTTP 200, any other status gives "", and an exception shows its
			// message in a toast and also gives "".
			private String POST(String id, String pwd){			 
		  		 String result = "";
		  		 HttpClient httpclient = new DefaultHttpClient();
		  		 HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/favorite.php");
		  		
		  		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();		
				nameValuePairs.add(new BasicNameValuePair("id", id));
				nameValuePairs.add(new BasicNameValuePair("password",pwd));
				
		  		try {
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
								HttpResponse response = httpclient.execute(httppost);		
						if(response.getStatusLine().getStatusCode() == 200){
								
									result = EntityUtils.toString(response.getEntity());
					
						}
					} catch (Exception e) {
						Toast.makeText(Ctrllay73.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
						e.printStackTrace();
						
					}  		  		   		 
		  		return result.trim();
		  }  
			// Same URL and return rules as POST, but sends NID in place of the password; the
			// caller passes the NID field, which this parameter shadows.
			private String LIKE(String id, String NID){
		  		 String result = "";
		  		 HttpClient httpclient = new DefaultHttpClient();
		  		 HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/favorite.php");
		  		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();	
		  		nameValuePairs.add(new BasicNameValuePair("id", id));
		  		nameValuePairs.add(new BasicNameValuePair("NID",NID));
			   
		  		try {
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
								HttpResponse response = httpclient.execute(httppost);		
						if(response.getStatusLine().getStatusCode() == 200){
								
							result = EntityUtils.toString(response.getEntity());
					
						}
					} catch (Exception e) {
						Toast.makeText(Ctrllay73.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
						e.printStackTrace();
						
					}  		  		   		 
		  		return result.trim();
		  }   
		});
		
		// The cancel listener is empty; the dialog closes on its own and remainingAttempts is left
		// as it is.
		login.setNegativeButton("取消",new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int whichButton) {} 
		});
		
		login.setView(view);		
		login.show();
	}
	
	//登入重試，機會用完就前往追蹤頁
		private void showRetryLoginDialog() {
			LayoutInflater factory = LayoutInflater.from(this);
			View view = factory.inflate(R.layout.favorite, null);	
			EditText ed1 =(EditText) view.findViewById(R.id.ed1);
			EditText ed2 =(EditText) view.findViewById(R.id.ed2);			
			CheckBox box1 = (CheckBox) view.findViewById(R.id.checkBox1);
			TextView block = (TextView) view.findViewById(R.id.block);
			TextView tview = (TextView) view.findViewById(R.id.tview);
			
			ImageView error = (ImageView) view.findViewById(R.id.error);
			error.setVisibility(View.GONE);
			block.setVisibility(View.GONE);
			// Shows the tries left, e.g. 2 after the first failure in showLoginDialog.
			tview.setText("有"+remainingAttempts+"次登入機會，錯誤將封鎖帳號2分鐘");
			
			box1.setChecked(true);
			SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);  		
			String savedId=settings.getString("id", "");//帳號
	        String savedPwd=settings.getString("pwd", "");//密碼
	        ed1.setText(savedId);
			ed2.setText(savedPwd);
			AlertDialog.Builder login = new AlertDialog.Builder(this);
			login.setIcon(R.drawable.ic_in64);
			login.setTitle("請登入會員");
			login.setPositiveButton("加入追蹤", new DialogInterface.OnClickListener() {	
			  public void onClick(DialogInterface dialog, int whichButton) {
				   String id=ed1.getText().toString();
			       String pwd=ed2.getText().toString(); 				     
					// Empty-field checks reopen this retry dialog, so the remaining count is kept
					// and not spent.
					if ("".equals(id.toString()) && "".equals(pwd.toString())){         
							Toast.makeText(Ctrllay73.this, "請輸入帳號與密碼", Toast.LENGTH_SHORT).show();
							showRetryLoginDialog();
							
					}//if
					else{
						 if ("".equals(id.toString())){  
							Toast.makeText(Ctrllay73.this, "請輸入帳號", Toast.LENGTH_SHORT).show();
							showRetryLoginDialog();
							
						  }//if				  
						  else{ 			    		  
						      if ("".equals(pwd.toString())){  
						    	Toast.makeText(Ctrllay73.this, "請輸入密碼", Toast.LENGTH_SHORT).show();
						    	showRetryLoginDialog();
							  }//if
						      else{
						    	
						    	if(box1.isChecked()){ //記住我的資料
					    		//檢查帳號密碼有沒有錯
					    		String ans=POST(id,pwd);
					    				// On success the credentials are saved and LIKE follows,
					    				// with the same toasts as the first dialog.
					    				if(ans.equals("success")){
					    					
					    					SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
						    	    		SharedPreferences.Editor te = settings.edit();
						    	    		te.putString("id",id.toString());	//帳號
						    	    		te.putString("pwd",pwd.toString());	//密碼
						    	    		te.commit(); //記得要commit
					    					
					    					String ans2=LIKE(id,NID);//多寫一行加入資料庫				    					
					    					if(ans2.equals("ok")){
					    						Toast.makeText(Ctrllay73.this, "追蹤成功", Toast.LENGTH_SHORT).show();	
					    					}//if
					    					else if(ans2.equals("no")){
					    						Toast.makeText(Ctrllay73.this, "追蹤失敗", Toast.LENGTH_SHORT).show();	
					    					}//else if
					    					else if(ans2.equals("repeat")){
					    						Toast.makeText(Ctrllay73.this, "重複追蹤", Toast.LENGTH_SHORT).show();	
					    					}//else if
					    					
										}//if 
										else if(ans.equals("false")){
											// The count is checked after the decrement: with 1
											// left a failure reaches 0 and opens Favorite_Like
											// instead of another dialog, while with 2 left it
											// drops to 1 and the saved credentials are removed
											// before reopening.
											remainingAttempts--;
											if(remainingAttempts==0){
												Intent jplay_Favorite=new Intent();    								
												jplay_Favorite.setClass(Ctrllay73.this,Favorite_Like.class);	
												startActivity(jplay_Favorite);
												
												dialog.dismiss();
											}//if
											else{
												SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
												SharedPreferences.Editor te = settings.edit();
												te.remove("id");
												te.remove("pwd");
												te.commit();
												showRetryLoginDialog();
											}//else		
											// Runs in both branches, so the wrong-credentials
											// toast also appears when the follow list opens.
											Toast.makeText(Ctrllay73.this, "帳號或密碼有誤",Toast.LENGTH_LONG).show();
										}//else	

					       } //if   
					    	  
			    		else if(!box1.isChecked()){ //不記住我的資料
				    		//檢查帳號密碼有沒有錯
			    			SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);		    	    		
			    			SharedPreferences.Editor te = settings.edit();
			    			ed1.setText("");
			    		    ed2.setText("");
			    			te.remove("id");
			    			te.remove("pwd");
			    			te.commit(); 
			    			
			    			String ans=POST(id,pwd);				    				
				    				if(ans.equals("success")){
				    					String ans2=LIKE(id,NID);//多寫一行加入資料庫			    					
				    					if(ans2.equals("ok")){
				    						Toast.makeText(Ctrllay73.this, "追蹤成功", Toast.LENGTH_SHORT).show();	
				    					}//if
				    					else if(ans2.equals("no")){
				    						Toast.makeText(Ctrllay73.this, "追蹤失敗", Toast.LENGTH_SHORT).show();	
				    					}//else if
				    					else if(ans2.equals("repeat")){
				    						Toast.makeText(Ctrllay73.this, "重複追蹤", Toast.LENGTH_SHORT).show();	
				    					}//else if
				    					
									}//if 
									else if(ans.equals("false")){
										// Same countdown as the remember-me path: reaching 0 opens
										// Favorite_Like, otherwise a new retry dialog opens with
										// the lower count.
										remainingAttempts--;	
										if(remainingAttempts==0){
											Intent jplay_Favorite=new Intent();    								
											jplay_Favorite.setClass(Ctrllay73.this,Favorite_Like.class);	
											startActivity(jplay_Favorite);
										
										dialog.dismiss();	
										}//if
										else{											
											showRetryLoginDialog();
										}//else
										Toast.makeText(Ctrllay73.this, "帳號或密碼有誤",Toast.LENGTH_LONG).show();
									}//else	
				    		    	  
						  }//else if			  
					   }//else
						  
			      }//else	
					   
				}
				}//onClick(DialogInterface dialog, int whichButton)
				
				// Blocking credential check against favorite.php: trimmed body on status 200,
				// empty string on any other status or on an exception, which is also shown in a
				// toast.
				private String POST(String id, String pwd){			 
			  		 String result = "";
			  		 HttpClient httpclient = new DefaultHttpClient();
			  		 HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/favorite.php");
			  		
			  		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();		
					nameValuePairs.add(new BasicNameValuePair("id", id));
					nameValuePairs.add(new BasicNameValuePair("password",pwd));
					
			  		try {
							httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
									HttpResponse response = httpclient.execute(httppost);		
							if(response.getStatusLine().getStatusCode() == 200){
									
										result = EntityUtils.toString(response.getEntity());
						
							}
						} catch (Exception e) {
							Toast.makeText(Ctrllay73.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
							e.printStackTrace();
							
						}  		  		   		 
			  		return result.trim();
			  }  
				// Sends the member id and the given NID to favorite.php under the same return
				// rules; the caller maps "ok", "no" and "repeat" to toasts.
				private String LIKE(String id, String NID){
			  		 String result = "";
			  		 HttpClient httpclient = new DefaultHttpClient();
			  		 HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/favorite.php");
			  		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();	
			  		nameValuePairs.add(new BasicNameValuePair("id", id));
			  		nameValuePairs.add(new BasicNameValuePair("NID",NID));
			   
			  		try {
							httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,"UTF-8"));
									HttpResponse response = httpclient.execute(httppost);		
							if(response.getStatusLine().getStatusCode() == 200){
									
								result = EntityUtils.toString(response.getEntity());
						
							}
						} catch (Exception e) {
							Toast.makeText(Ctrllay73.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
							e.printStackTrace();
							
						}  		  		   		 
			  		return result.trim();
			  }   
			});
			
			// Cancelling closes the retry dialog and keeps remainingAttempts unchanged.
			login.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {} 
			});
			
			login.setView(view);		
			login.show();
		}
 @Override		   
	protected void onStart() {
		super.onStart();
		// onCreate sets an active session when none exists, so one is present here; the callback
		// is registered only while the activity is visible.
		Session.getActiveSession().addCallback(statusCallback);
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Removes the callback added in onStart so session changes stop reaching updateView while
		// the screen is not visible.
		Session.getActiveSession().removeCallback(statusCallback);
	}
	 private void getpermissions() {
		 Session session = Session.getActiveSession();

		 if (session != null) {

			// Check for publish permissions  
		    List<String> permissions = session.getPermissions();
		    // When publish_actions is missing, the flag is set and a permission request starts,
		    // which opens the Facebook permission screen; the method returns at once and the
		    // answer arrives later through onActivityResult.
		    if (!isSubsetOf(PERMISSIONS, permissions)) {
		        pendingPublishReauthorization = true;
		        Session.NewPermissionsRequest newPermissionsRequest = new Session
		                .NewPermissionsRequest(this, PERMISSIONS);
		        session.requestNewPublishPermissions(newPermissionsRequest);
		        return;
		    }

		 }
	 }
	 //這裡是實際上處理要發佈訊息的地方
	 private void sendmessage( String name, String http) {

		 // getpermissions only starts a permission request and does not wait, so the feed request
		 // below goes out with the permissions the session holds at that moment.
		 Session session = Session.getActiveSession();
		 //測試現在權限是否足夠，請參考getpermissions()
		 getpermissions();
		 
		 // The post carries only the link in art_web, so the item page set by the share click is
		 // what appears on the feed.
		 Bundle params = new Bundle();
		 params.putString("link", art_web);
		 Request request = new Request(session,"me/feed",params, HttpMethod.POST);
		 // The request runs asynchronously and no callback is attached, so its result is not shown
		 // on this screen.
		 Request.executeBatchAsync(request);
	}
  
	 /**
	  * Returns true when every entry of subset is found in superset, and true for an empty subset;
	  * e.g. ["publish_actions"] against ["email","publish_actions"] gives true.
	  */
	 private boolean isSubsetOf(Collection<String> subset, Collection<String> superset) {

		 for (String string : subset) {
		        if (!superset.contains(string)) {
		            return false;
		        }
		    }
		    return true;
		}
 @Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Session session = Session.getActiveSession();
	    // Stores the session state in the bundle so onCreate can rebuild it with restoreSession
	    // after the activity is recreated.
	    Session.saveSession(session, outState);
	}	
 //利用Facebook SDK登入Facebook
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results of the Facebook login and permission screens to the session so it can
		// finish opening or take the new permissions.
		Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	}
 //未登入就去登入
	private void updateView() {
	    Session session = Session.getActiveSession();
	    // Called from onCreate and from every exception-free status callback, so each change that
	    // leaves the session unopened starts another login attempt.
	    if (!session.isOpened()){
	    	onClickLogin();
	    }
	}
	private void onClickLogin() {
	    Session session = Session.getActiveSession();

	    // A session that is neither open nor closed, such as a newly created one, is opened for
	    // read in place; a closed one is replaced by openActiveSession, which allows login UI and
	    // makes the new session active.
	    if (!session.isOpened() && !session.isClosed()) {
	        session.openForRead(new Session.OpenRequest(this)
	                .setCallback(statusCallback));
	    } else {
	        Session.openActiveSession(this, true, statusCallback);
	    }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the home and map entries in that order, with ids from Home and Map.
		menu.add(0, Home, 0,"首頁").setIcon(R.drawable.ic_menu_home); 
		menu.add(0, Map, 1, "地圖").setIcon(R.drawable.ic_menu_mapmode); 
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		// Opens Home and finishes this activity so back does not return to this item.
		case Home: //返回首頁
			Intent home=new Intent();
			home.setClass(this,Home.class);	
			startActivity(home);
			finish();		
		break;		
		case Map:			
			// Uses the address field, which each fetch updates, so the map shows the item on
			// screen; an empty address gives a toast instead.
			if("".equals(address.toString())){
			                
				//跳出警告視窗	
				Toast.makeText(this, "無地址資訊", Toast.LENGTH_SHORT).show();
			                
			}//if
			else{
					SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
					SharedPreferences.Editor te = settings.edit();
					te.putString("map_address",address.toString());	//地址
					te.commit();    
			                    
					Intent jplay8=new Intent();
					jplay8.setClass(this,Ctrllay8.class);		
					startActivity(jplay8);   
			}
		break;			
		}//switch			
		// Both cases fall through to the superclass result after handling the item.
		return super.onOptionsItemSelected(item);
	}
	private class SessionStatusCallback implements Session.StatusCallback {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            // Any state change without an exception calls updateView, which starts login again if
            // the session is still not open.
            if (exception == null) updateView();
        }
	}
}//Activity
