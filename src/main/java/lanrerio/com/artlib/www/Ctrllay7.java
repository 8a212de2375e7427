/*
 * Shows one news entry of a sector and lets the user page through neighbouring entries, open the
 * address on a map, share the entry to Facebook, mail a link to it, or follow it after logging in.
 * onCreate first opens or restores a Facebook session, then fills the views from values kept in
 * the "sector&infortmation" preferences and maps the sector label to the kind code that paging
 * requests send. The previous and next buttons post kind and page number to the portal, parse the
 * first JSON object of the answer into the views, and rebind the map, share, favorite and mail
 * buttons to listeners that read the fetched fields. The fields pg/pgs, NID, address and
 * ct_Act_Address hold the entry currently shown and are shared by all listeners and the options
 * menu. Following an entry goes through login dialogs that POST the credentials and then the entry
 * id to the same favorite endpoint.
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
import android.webkit.WebSettings.LayoutAlgorithm;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Ctrllay7 extends Activity {
	int count=10;
	/**
	 * Login tries left, shown in the dialog text; showLoginDialog sets it back to 3, each "false"
	 * login answer lowers it by one, and the retry dialog leaves for Favorite_Like when it reaches
	 * 0.
	 */
	int remainingAttempts = 3;
	/**
	 * Trimmed body of the last paging response; the JSON parse and the "false" end check both read
	 * it.
	 */
	String result=null;
	/**
	 * Set by the connection step of a page load and read by the following read step; it is null
	 * after a failed connection.
	 */
	InputStream inputStream = null;
	StringBuilder responseBuilder=null;
	JSONArray jArray;
	ScrollView scrollView;
	TextView dateView,keynoteView,addressView,unitView,contentView,numberView;
	ImageButton map,fb,del,favorite,mail,note;
	/**
	 * NID is the id of the entry on screen and feeds the share link, the mail text and the follow
	 * request; pgs and pg are the same page position as text and as int and are kept in step by
	 * every paging path.
	 */
	String sectorName,startTime,endTime,keynote,address,unit,content,NID,ct_Start_Time,ct_End_Time,ct_Act_Keynote,ct_Act_Address,ct_Act_Unit,ct_Act_Data,stime,art_web,ct_pic,entryCode,pgs,pic;
	String scount;
	int time,pg;
	Handler aHandler;
	@SuppressLint("NewApi")
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	//取消狀態列
	setContentView(R.layout.lay7);
	// The thread policy only logs, so the disk reads and the network calls made on the UI thread
	// by the listeners below are reported without stopping the activity; the VM policy ends the
	// process on a leaked SQLite object.
	StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
	.detectDiskReads()
	.detectDiskWrites()
	.detectNetwork()   // or .detectAll() for all detectable problems
	.penaltyLog()
	.build());
	StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
	.detectLeakedSqlLiteObjects()
	.detectLeakedSqlLiteObjects()
	.penaltyLog()
	.penaltyDeath()
	.build());
	

	//fb
	Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
	// An already active session is kept as it is; otherwise one is restored from saved state, or a
	// new one is made, and a token cached on the device (CREATED_TOKEN_LOADED) is opened for
	// reading at once without showing UI.
	Session session = Session.getActiveSession();
	if (session == null) {
        if (savedInstanceState != null) {
            // statusCallback is a field initialiser, so it already exists here even though it is
            // declared further down the class.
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
	//fb
	updateView();
	scrollView = (ScrollView) findViewById(R.id.scrollView1);  //全屏滑動
	dateView=(TextView)findViewById(R.id.textView1);
	keynoteView=(TextView)findViewById(R.id.textView2);
	addressView=(TextView)findViewById(R.id.textView3);
	unitView=(TextView)findViewById(R.id.textView4);
	contentView=(TextView)findViewById(R.id.textView5);
	numberView=(TextView)findViewById(R.id.textView6);
	map=(ImageButton)findViewById(R.id.imageButton1);
	fb=(ImageButton)findViewById(R.id.imageButton4);
	ImageButton prev=(ImageButton)findViewById(R.id.imageButton2);
	ImageButton next=(ImageButton)findViewById(R.id.imageButton3);
	favorite=(ImageButton)findViewById(R.id.imageButton5);
	del=(ImageButton)findViewById(R.id.imageButton6);
	mail=(ImageButton)findViewById(R.id.imageButton7);
	note=(ImageButton)findViewById(R.id.imageButton8);
	note.setVisibility(View.GONE);
	//接收傳遞資料
	SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
	NID= settings.getString("r_NID","").trim();
	sectorName = settings.getString("sector","");
	startTime = settings.getString("r_start_time","");
	endTime = settings.getString("r_end_time","");
	keynote = settings.getString("r_keynote", "");	
	address = settings.getString("r_address", "");
	unit = settings.getString("r_unit", "");
	content = settings.getString("r_data", "");
	pic=settings.getString("r_pic", "");
	// Trimmed because parseInt rejects surrounding whitespace; an empty or non-numeric r_pg makes
	// parseInt below throw NumberFormatException and onCreate fails.
	pgs=settings.getString("r_pg", "").trim();
	del.setVisibility(View.GONE);
	dateView.setText(startTime+"~"+endTime);
	keynoteView.setText(keynote);
	addressView.setText(address);
	unitView.setText(unit);
	contentView.setText(content);
	pg=Integer.parseInt(pgs);
	// Page position label, e.g. pg 3 gives the text "第3則".
	numberView.setText("第"+pg+"則");
	//辨別類別
	if("最新消息".equals(sectorName.toString())){
		entryCode="0";}
	else if("補助訊息".equals(sectorName.toString())){
		entryCode="subsidization";}
	else if("免費活動".equals(sectorName.toString())){
		entryCode="free";}
	else if("展覽訊息".equals(sectorName.toString())){
		entryCode="exhibition";}
	else if("比賽訊息".equals(sectorName.toString())){
		entryCode="contest";}
	else if("研習訊息".equals(sectorName.toString())){
		entryCode="research";}
	else if("活動訊息".equals(sectorName.toString())){
		entryCode="action";}
	else if("演講訊息".equals(sectorName.toString())){
		entryCode="lecture";}
	else if("專題報導".equals(sectorName.toString())){
		entryCode="monographic";}
	else if("好康報報".equals(sectorName.toString())){
		entryCode="good";}
	else if("重點訊息".equals(sectorName.toString())){
		entryCode="point";}
	else if("表演活動".equals(sectorName.toString())){
		entryCode="show";}
	else if("公共藝術".equals(sectorName.toString())){
		entryCode="publicart";}
	else if("藝術投資".equals(sectorName.toString())){
		entryCode="investment";}
	else if("國際藝術比賽".equals(sectorName.toString())){
		entryCode="intlartcontest";}
	else if("其他消息".equals(sectorName.toString())){
		entryCode="other";}
	else if("徵才訊息".equals(sectorName.toString())){
		entryCode="1011";	}
	
	// With no picture path the web view gets an empty URL and is hidden; otherwise it loads the
	// portal address with the path appended, with zoom and JavaScript on.
	if("".equals(pic.toString())){
		String myURL = "";
	    WebView myBrowser=(WebView)findViewById(R.id.webView1);
	    WebSettings websettings = myBrowser.getSettings();
		websettings.setSupportZoom(false);
        websettings.setBuiltInZoomControls(false);
        websettings.setJavaScriptEnabled(false);	    // 綁定 url 與 webview 相關事件
	    myBrowser.setWebViewClient(new WebViewClient());
	    myBrowser.loadUrl(myURL);
	    myBrowser.setVisibility(View.GONE);    
	}else{
	     String myURL = "http://portal.example/"+pic;
	     WebView myBrowser=(WebView)findViewById(R.id.webView1);
	     WebSettings websettings = myBrowser.getSettings();
		 websettings.setSupportZoom(true);
         websettings.setBuiltInZoomControls(true);
         websettings.setJavaScriptEnabled(true);
	     // 綁定 url 與 webview 相關事件
	     myBrowser.setWebViewClient(new WebViewClient());
	     myBrowser.loadUrl(myURL);
	     // The same web view is looked up again only to switch it to single-column layout so the
	     // picture page fits the screen width.
	     WebView myBrowser1 = (WebView)findViewById(R.id.webView1);
	     WebSettings webSettings = myBrowser1.getSettings();
	     webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
	}
	//地址點擊
	addressView.setOnClickListener(listener1);
	map.setOnClickListener(listener1);
	fb.setOnClickListener(listener2);
	favorite.setOnClickListener(listener7);
	mail.setOnClickListener(listener8);
	prev.setOnClickListener(listener9);
	next.setOnClickListener(listener10);
	
	}//create
/**
 * Opens the map screen for the address from preferences; commit writes map_address synchronously,
 * so the value is stored before Ctrllay8 starts and reads it.
 */
private OnClickListener listener1=new OnClickListener(){
	public void onClick(View v){
		// 透過 intent 進入 lay8(地圖)...
		if("".equals(address.toString())){
		Toast.makeText(Ctrllay7.this, "無地址資訊",Toast.LENGTH_SHORT).show();
		}
		else{
		SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
		SharedPreferences.Editor te = settings.edit();
		te.putString("map_address", address.toString());
		te.commit();
		Intent jplay1 = new Intent();
		jplay1.setClass(Ctrllay7.this, Ctrllay8.class);
		startActivity(jplay1);}
	}};
private OnClickListener listener2=new OnClickListener(){
		public void onClick(View v){
			// art_web must be set before the dialog, because sendmessage posts it as the shared
			// link.
			art_web="http://portal.example/detail"+NID+".html";
		AlertDialog.Builder builder = new AlertDialog.Builder(Ctrllay7.this);
		builder.setIcon(R.drawable.ic_fb);
	    builder.setTitle("發佈至Facebook嗎？");
	    builder.setPositiveButton("發佈", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int whichButton) {
	        	// The posted link is taken from art_web, not from these arguments.
	        	sendmessage("","");
	        }
	    });
	    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int whichButton) {
	        }
	    });
	    AlertDialog alert = builder.create();
	    alert.show();
		}};
		
		/**
		 * The "sec2" value of the ID&PASSWORD preferences marks a login; empty or "0" opens the
		 * login dialog, any other value is written back trimmed and the favourites screen is
		 * opened.
		 */
		private OnClickListener listener7=new OnClickListener(){
			public void onClick(View v){
			SharedPreferences settings = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);
			stime = settings.getString("sec2","");
			if("".equals(stime)||"0".equals(stime)){
			showLoginDialog();}
			else{
			SharedPreferences settings1 = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);
			SharedPreferences.Editor te = settings1.edit();
			te.putString("sec2", stime.trim());
			te.commit();
			Intent jplay_Favorite = new Intent();
			jplay_Favorite.setClass(Ctrllay7.this, Favorite_Like.class);
			startActivity(jplay_Favorite);}
			}};
			
			/**
			 * ACTION_SENDTO with a mailto URI and an empty address lets only mail apps answer and
			 * leaves the recipient to the user; the body ends with the detail page link built from
			 * NID.
			 */
			private OnClickListener listener8=new OnClickListener(){
				public void onClick(View v){
				String Title,txt;
				txt="HI!你的好友 把這篇哈燒文章  推薦給您\n一定要看喔!!!!";
				Title="推薦您一篇全球藝文訊息";
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts("mailto", "",null));
			    emailIntent.putExtra(Intent.EXTRA_SUBJECT,Title);
			    emailIntent.putExtra(Intent.EXTRA_TEXT, txt+"\n"+"http://portal.example/detail"+NID+".html");
			    startActivity(Intent.createChooser(emailIntent, "Send email..."));
				}};
				
				/**
				 * Loads the previous entry; pg is lowered before the request so the server gets
				 * the target page, e.g. pgs "3" gives pg 2 and the request sends pg=2.
				 */
				private OnClickListener listener9=new OnClickListener(){
					public void onClick(View v){
					// The first-entry check compares the text form, which is kept in step with pg
					// on every path.
					if(pgs.equals("1")){
						Toast.makeText(Ctrllay7.this, "此為首則", Toast.LENGTH_LONG).show();
					}else{
						
					pg=pg-1;
					numberView.setText("第"+pg+"則");
					pgs=Integer.toString(pg);
					
					try{
		            	// A failure here only logs and nulls inputStream; the read step below then
		            	// fails on the null stream and its catch handles both cases together.
		            	HttpClient httpclient = new DefaultHttpClient();
		        		HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/view41_data.php");
		        		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		        		nameValuePairs.add(new BasicNameValuePair("kind",entryCode));
		        		nameValuePairs.add(new BasicNameValuePair("pg",pgs));//新增一個參數控制筆數
		        		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
		        		HttpResponse response = httpclient.execute(httppost);
		    			HttpEntity entity = response.getEntity();
		        		inputStream = entity.getContent();			
		            }catch(Exception e){
		                   Log.e("log_tag", "Error in http connection"+e.toString());
		                   inputStream=null;
		            }
		    		// 讀取伺服器回應
		    		try{
		    	    	// The InputStreamReader constructor throws on a null stream, which routes
		    	    	// a failed connection into the catch that restores pg; ISO-8859-1 maps
		    	    	// each byte to one char, and 8 is the buffer size in chars.
		    	    	BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
			    		responseBuilder = new StringBuilder();
		    	    	String line = null;
			    		// The first line is added outside the loop; with an empty body readLine
			    		// returns null, the result becomes the text "null", and the JSON parse
			    		// below fails silently, leaving the cleared views blank.
			    		responseBuilder.append(reader.readLine() + "\n");
		    	        while ((line = reader.readLine()) != null) {
		    	        	responseBuilder.append(line + "\n");
		    	        }
		    	        inputStream.close();
		    	        result=responseBuilder.toString().trim();
		    	        }catch(Exception e){
		                	Log.e("log_tag", "Error converting result "+e.toString());
		                	// Undo the page step so the counter again matches the entry still on
		                	// screen, e.g. back from 2 to 3.
		                	pg=pg+1;
		                	numberView.setText("第"+pg+"則");
		                	pgs=Integer.toString(pg);
		                	Toast.makeText(Ctrllay7.this, "連線失敗", Toast.LENGTH_LONG).show();
		                	return;
		    	        }
		    	    // 解析 JSON 格式資料，並將資料設定給原本的 textview ...
		        	dateView.setText("");keynoteView.setText("");addressView.setText("");unitView.setText("");contentView.setText("");
		        	SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
		        	SharedPreferences.Editor te = settings.edit();
			    	te.remove("r_NID");te.remove("r_start_time");te.remove("r_end_time");te.remove("r_keynote");
			    	te.remove("r_address");te.remove("r_unit");te.remove("r_data");te.remove("r_pic");te.commit();
		        	try{
		        	jArray=new JSONArray(result);
		    		// Runs once, so only the first object of the array is used; a missing key
		    		// makes getString throw JSONException, caught below with the views filled only
		    		// up to that key.
		    		for(int i=0;i<1;i++){
		    		JSONObject json_data= jArray.getJSONObject(i);//撈一整個jason
		    		NID=json_data.getString("NID").trim();
		    		ct_Start_Time=json_data.getString("date_start");
		    		ct_End_Time=json_data.getString("date_end");
		    		ct_Act_Keynote=json_data.getString("title");
		    		// address is also updated so the first listeners and the Map menu item follow
		    		// the entry now shown.
		    		address=ct_Act_Address=json_data.getString("news_address");
		    		ct_Act_Unit=json_data.getString("poster");
		    		ct_Act_Data=json_data.getString("content");
		    		ct_pic=json_data.getString("adpic");
		    		// Fetched entries get a label and a line break before each value, unlike the
		    		// plain values set in onCreate.
		    		dateView.setText("活動日期\n"+ct_Start_Time+"~"+ct_End_Time);//日期自動換行
		    		keynoteView.setText("活動主旨\n"+ct_Act_Keynote);
		    		addressView.setText("活動地址\n"+address);
		    		unitView.setText("發佈單位\n"+ct_Act_Unit);
		    		contentView.setText("活動內容\n"+ct_Act_Data);
		    		// The web view is hidden again when the new entry has no picture, and made
		    		// visible in the other branch because an earlier page may have hidden it.
		    		if("".equals(ct_pic.toString())){
		    			String myURL = "";
		    			WebView myBrowser=(WebView)findViewById(R.id.webView1);
		    	        WebSettings websettings = myBrowser.getSettings();
		    	    	websettings.setSupportZoom(false);
		    	        websettings.setBuiltInZoomControls(false);
		    	        websettings.setJavaScriptEnabled(false);
		    		    // 綁定 url 與 webview 相關事件
		    		    myBrowser.setWebViewClient(new WebViewClient());
		    		    myBrowser.setVisibility(View.GONE);
		    		    myBrowser.loadUrl(myURL);}
		    		    else{
		    		     String myURL = "http://portal.example/"+ct_pic;
		    		     WebView myBrowser=(WebView)findViewById(R.id.webView1);
		    		     WebSettings websettings = myBrowser.getSettings();
		    			 websettings.setSupportZoom(true);
		    	         websettings.setBuiltInZoomControls(true);
		    	         websettings.setJavaScriptEnabled(true);
		    		     // 綁定 url 與 webview 相關事件
		    		     myBrowser.setWebViewClient(new WebViewClient());
		    		     myBrowser.setVisibility(View.VISIBLE);
		    		     myBrowser.loadUrl(myURL);
		    		     WebView myBrowser1 = (WebView)findViewById(R.id.webView1);
		    		     WebSettings webSettings = myBrowser1.getSettings();
		    		     webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		    	    	}
		    		// Scroll back to the top so the new entry is read from its start.
		    		scrollView.scrollTo(0, 0);
		    		// Rebinding on every page load keeps the same listener objects, which read
		    		// ct_Act_Address and NID at click time.
		    		addressView.setOnClickListener(listener3);
		    		map.setOnClickListener(listener3);
		    		fb.setOnClickListener(listener4);
		    		favorite.setOnClickListener(listener5);
		    		mail.setOnClickListener(listener6);
		    		}
		    	}catch(JSONException e){}
				catch (ParseException e1){
		             e1.printStackTrace();
		             }
					}
				}};

			/**
			 * Loads the next entry; there is no upper bound on this side, so the server's "false"
			 * answer marks the end.
			 */
			private OnClickListener listener10=new OnClickListener(){
					public void onClick(View v){
					pg=pg+1;
					numberView.setText("第"+pg+"則");
					pgs=Integer.toString(pg);
					// Connection and read failures are handled as in the previous-button listener,
					// with the step reversed by lowering pg.
					try{
		            	HttpClient httpclient = new DefaultHttpClient();
		        		HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/view41_data.php");
		        		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		        		nameValuePairs.add(new BasicNameValuePair("kind",entryCode));
		        		nameValuePairs.add(new BasicNameValuePair("pg",pgs));//新增一個參數控制筆數
		        		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
		        		HttpResponse response = httpclient.execute(httppost);
		    			HttpEntity entity = response.getEntity();
		        		inputStream = entity.getContent();			
		            }catch(Exception e){
		                   Log.e("log_tag", "Error in http connection"+e.toString());
		                   inputStream=null;
		            }
		    		// 讀取伺服器回應
		    		try{
		    	    	BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"iso-8859-1"),8);
			    		responseBuilder = new StringBuilder();
		    	    	String line = null;
			    		responseBuilder.append(reader.readLine() + "\n");
		    	        while ((line = reader.readLine()) != null) {
		    	        	responseBuilder.append(line + "\n");
		    	        }
		    	        inputStream.close();
		    	        result=responseBuilder.toString().trim();
		    	        }catch(Exception e){
		                	Log.e("log_tag", "Error converting result "+e.toString());
		                	pg=pg-1;
		                	pgs=Integer.toString(pg);
		                	numberView.setText("第"+pg+"則");
		                	Toast.makeText(Ctrllay7.this, "連線失敗", Toast.LENGTH_LONG).show();
		                	return;
		    	        }
						// Past the last entry the step is undone, e.g. on the last entry at page 5
						// a click sends pg 6, gets "false", and pg returns to 5.
						if("false".equals(result.toString())){
							pg=pg-1;
							pgs=Integer.toString(pg);
							numberView.setText("第"+pg+"則");
							Toast.makeText(Ctrllay7.this, "此為末則", Toast.LENGTH_LONG).show();
							
						}else{
					    // 解析 JSON 格式資料，並將資料設定給原本的 textview ...
			        	dateView.setText("");keynoteView.setText("");addressView.setText("");unitView.setText("");contentView.setText("");
			        	SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
			        	SharedPreferences.Editor te = settings.edit();
				    	te.remove("r_NID");te.remove("r_start_time");te.remove("r_end_time");te.remove("r_keynote");
				    	te.remove("r_address");te.remove("r_unit");te.remove("r_data");te.remove("r_pic");te.commit();
			        	try{
			        	jArray=new JSONArray(result);
			    		for(int i=0;i<1;i++){
			    		JSONObject json_data= jArray.getJSONObject(i);//撈一整個jason
			    		NID=json_data.getString("NID").trim();
			    		ct_Start_Time=json_data.getString("date_start");
			    		ct_End_Time=json_data.getString("date_end");
			    		ct_Act_Keynote=json_data.getString("title");
			    		address=ct_Act_Address=json_data.getString("news_address");
			    		ct_Act_Unit=json_data.getString("poster");
			    		ct_Act_Data=json_data.getString("content");
			    		ct_pic=json_data.getString("adpic");
			    		dateView.setText("活動日期\n"+ct_Start_Time+"~"+ct_End_Time);//日期自動換行
			    		keynoteView.setText("活動主旨\n"+ct_Act_Keynote);
			    		addressView.setText("活動地址\n"+address);
			    		unitView.setText("發佈單位\n"+ct_Act_Unit);
			    		contentView.setText("活動內容\n"+ct_Act_Data);
			    		if("".equals(ct_pic.toString())){
			    			String myURL = "";
			    			WebView myBrowser=(WebView)findViewById(R.id.webView1);
			    	        WebSettings websettings = myBrowser.getSettings();
			    	    	websettings.setSupportZoom(false);
			    	        websettings.setBuiltInZoomControls(false);
			    	        websettings.setJavaScriptEnabled(false);
			    		    // 綁定 url 與 webview 相關事件
			    		    myBrowser.setWebViewClient(new WebViewClient());
			    		    myBrowser.setVisibility(View.GONE);
			    		    myBrowser.loadUrl(myURL);}
			    		    else{
			    		     String myURL = "http://portal.example/"+ct_pic;
			    		     WebView myBrowser=(WebView)findViewById(R.id.webView1);
			    		     WebSettings websettings = myBrowser.getSettings();
			    			 websettings.setSupportZoom(true);
			    	         websettings.setBuiltInZoomControls(true);
			    	         websettings.setJavaScriptEnabled(true);
			    		     // 綁定 url 與 webview 相關事件
			    		     myBrowser.setWebViewClient(new WebViewClient());
			    		     myBrowser.setVisibility(View.VISIBLE);
			    		     myBrowser.loadUrl(myURL);
			    		     WebView myBrowser1 = (WebView)findViewById(R.id.webView1);
			    		     WebSettings webSettings = myBrowser1.getSettings();
			    		     webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
			    	    	}
			    		scrollView.scrollTo(0, 0);
			    		addressView.setOnClickListener(listener3);
			    		map.setOnClickListener(listener3);
			    		fb.setOnClickListener(listener4);
			    		favorite.setOnClickListener(listener5);
			    		mail.setOnClickListener(listener6);
			    		}
			    	}catch(JSONException e){}
					catch (ParseException e) {
			             e.printStackTrace();
			             }
					}
					}};
			
			
		/**
		 * Map listener for fetched entries; it reads ct_Act_Address, which is only set after a
		 * successful page load, and that is when this listener is bound.
		 */
		private OnClickListener listener3=new OnClickListener(){
			public void onClick(View v){
				// 透過 intent 進入 lay8(地圖)...
				if("".equals(ct_Act_Address.toString())){
				Toast.makeText(Ctrllay7.this, "無地址資訊",Toast.LENGTH_SHORT).show();
				}
				else{
				SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
				SharedPreferences.Editor te = settings.edit();
				te.putString("map_address", ct_Act_Address.toString());
				te.commit();
				Intent jplay8 = new Intent();
				jplay8.setClass(Ctrllay7.this, Ctrllay8.class);
				startActivity(jplay8);}
			}};
		/**
		 * Share listener for fetched entries; NID here is the id parsed from the last page load.
		 */
		private OnClickListener listener4=new OnClickListener(){
				public void onClick(View v){
					art_web="http://portal.example/detail"+NID+".html";
				AlertDialog.Builder builder = new AlertDialog.Builder(Ctrllay7.this);
				builder.setIcon(R.drawable.ic_fb);
			    builder.setTitle("發佈至Facebook嗎？");
			    builder.setPositiveButton("發佈", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int whichButton) {
			        	sendmessage("","");
			        }
			    });
			    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			        @Override
			        public void onClick(DialogInterface dialog, int whichButton) {
			        }
			    });
			    AlertDialog alert = builder.create();
			    alert.show();
				}};
			/**
			 * Same login check and favourites navigation as listener7, bound after paging.
			 */
			private OnClickListener listener5=new OnClickListener(){
				public void onClick(View v){
				SharedPreferences settings = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);
				stime = settings.getString("sec2","");
				if("".equals(stime)||"0".equals(stime)){
				showLoginDialog();}
				else{
				SharedPreferences settings1 = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);
				SharedPreferences.Editor te = settings1.edit();
				te.putString("sec2", stime.trim());
				te.commit();
				Intent jplay_Favorite = new Intent();
				jplay_Favorite.setClass(Ctrllay7.this, Favorite_Like.class);
				startActivity(jplay_Favorite);}
				}};
				
				/**
				 * Mail listener for fetched entries, linking to the current NID.
				 */
				private OnClickListener listener6=new OnClickListener(){
					public void onClick(View v){
					String Title,txt;
					txt="HI!你的好友 把這篇哈燒文章  推薦給您\n一定要看喔!!!!";
					Title="推薦您一篇全球藝文訊息";
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts("mailto", "",null));
				    emailIntent.putExtra(Intent.EXTRA_SUBJECT,Title);
				    emailIntent.putExtra(Intent.EXTRA_TEXT, txt+"\n"+"http://portal.example/detail"+NID+".html");
				    startActivity(Intent.createChooser(emailIntent, "Send email..."));
					}};		
					
					/**
					 * Every call resets the try count to 3, including the re-shows for empty
					 * fields. The dialog is prefilled from the "Favorite" preferences, and its
					 * checkbox starts checked, meaning the credentials are kept after a successful
					 * login.
					 */
					private void showLoginDialog() {
			        	remainingAttempts=3;
			        	
			    		View view = LayoutInflater.from(Ctrllay7.this).inflate(R.layout.favorite, null);
			    		final EditText ed1 = (EditText) view.findViewById(R.id.ed1);
			    		final EditText ed2 = (EditText) view.findViewById(R.id.ed2);
			    		final CheckBox box1 = (CheckBox) view.findViewById(R.id.checkBox1);
			    		final TextView block = (TextView) view.findViewById(R.id.block);
			    		final TextView tview = (TextView) view.findViewById(R.id.tview);
			    		final ImageView error = (ImageView) view.findViewById(R.id.error);
			    		error.setVisibility(View.GONE);
			    		block.setVisibility(View.GONE);
			    		tview.setText("有"+remainingAttempts+"次登入機會，錯誤將封鎖帳號2分鐘");
			    		box1.setChecked(true);
			    		
			    		SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
			    		String savedId = settings.getString("id","");
			    		String savedPwd = settings.getString("pwd","");
			    		ed1.setText(savedId);
			    		ed2.setText(savedPwd);
			    		
			    		AlertDialog.Builder login = new AlertDialog.Builder(Ctrllay7.this);
			    		login.setIcon(R.drawable.ic_in64);
			    		login.setTitle("請登入帳號密碼");
			    		// Empty fields show a toast and reopen the dialog. Otherwise POST checks
			    		// the login: on "success" LIKE follows the current NID, and on "false" the
			    		// count drops and the retry dialog opens.
			    		login.setPositiveButton("追蹤", new DialogInterface.OnClickListener() {
			    		            @Override
			    		            public void onClick(DialogInterface dialog, int whichButton) {
			    		            	String id = ed1.getText().toString();
			    		                String pwd = ed2.getText().toString();
			    		                if("".equals(id.toString())&&"".equals(pwd.toString())){
						    		    Toast.makeText(Ctrllay7.this, "請輸入帳號與密碼", Toast.LENGTH_SHORT).show();
			    		                showLoginDialog();
					    		        }
			    		            	else if("".equals(id.toString())){
						    		    Toast.makeText(Ctrllay7.this, "請輸入帳號", Toast.LENGTH_SHORT).show();
						    		    showLoginDialog();
							    		}
			    		                else if("".equals(pwd.toString())){
						    		    Toast.makeText(Ctrllay7.this, "請輸入密碼", Toast.LENGTH_SHORT).show();
						    		    showLoginDialog();
							    		}	
								    	else if(box1.isChecked()){
								    	// POST and LIKE block the UI thread until the server
								    	// answers; an answer other than "success" or "false", such
								    	// as the empty string returned on error or a non-200
								    	// status, shows no toast from this handler.
								    	String ans = POST(id,pwd);
										if(ans.equals("success")) {
                                         // Credentials are stored only after the server accepts
                                         // them, so the next dialog is prefilled with a working
                                         // pair.
                                         SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
                                 		 SharedPreferences.Editor te = settings.edit();
                                 		 te.putString("id", id.toString());
			                             te.putString("pwd", pwd.toString());
                                 		 te.commit();
											// LIKE answers "ok", "no" or "repeat", each shown as
											// its own toast; any other answer is silent.
											String ans1 = LIKE(id, NID);
											if(ans1.equals("ok")){
												Toast.makeText(Ctrllay7.this, "追蹤成功", Toast.LENGTH_SHORT).show();	
											}else if(ans1.equals("no")){
												Toast.makeText(Ctrllay7.this, "追蹤失敗", Toast.LENGTH_SHORT).show();
											}else if(ans1.equals("repeat")){
												Toast.makeText(Ctrllay7.this, "重複追蹤", Toast.LENGTH_SHORT).show();}
										}else if (ans.equals("false")) {
										    remainingAttempts--;
										    // A rejected pair is removed from storage so the retry
										    // dialog opens with empty fields.
										    SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
									     	SharedPreferences.Editor te = settings.edit();		
											te.remove("id");te.remove("pwd");
											te.commit();
											showRetryLoginDialog();
											Toast.makeText(Ctrllay7.this, "帳號或密碼有誤", Toast.LENGTH_LONG).show();
									  }}	
										else if(!box1.isChecked()){
					    				 // With the box unchecked, stored credentials and fields
					    				 // are cleared before the check, so nothing is kept
					    				 // whatever the server answers.
					    				 SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
								     	SharedPreferences.Editor te = settings.edit();		
								     	ed1.setText(""); ed2.setText("");
								     	te.remove("id");te.remove("pwd"); 
										te.commit();
										String ans = POST(id,pwd);
										if(ans.equals("success")) {
											String ans1 = LIKE(id, NID);
											if(ans1.equals("ok")){
												Toast.makeText(Ctrllay7.this, "追蹤成功", Toast.LENGTH_SHORT).show();	
											}else if(ans1.equals("no")){
												Toast.makeText(Ctrllay7.this, "追蹤失敗", Toast.LENGTH_SHORT).show();
											}else if(ans1.equals("repeat")){
												Toast.makeText(Ctrllay7.this, "重複追蹤", Toast.LENGTH_SHORT).show();}
										}else if (ans.equals("false")) {
										    remainingAttempts--;
											showRetryLoginDialog();
											Toast.makeText(Ctrllay7.this, "帳號或密碼有誤", Toast.LENGTH_LONG).show();
									  }}}
			    					// Posts id and password as UTF-8 form fields to the favorite
			    					// endpoint; it returns the trimmed body only on HTTP 200, and
			    					// "" for any other status or on an exception, whose message is
			    					// shown as a toast.
			    					private String POST(String id, String pwd){
			    						//http連線
			    				    	HttpClient httpClient = new DefaultHttpClient();
			    				    	// 建立 HttpPost 物件
			    				    	HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/favorite.php");
			    				    	String result = "";
			    				    	// 設定好帳號密碼,準備進行登入認證
			    				    	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			    				    	nameValuePairs.add(new BasicNameValuePair("id",id));
			    				    	nameValuePairs.add(new BasicNameValuePair("password",pwd));
			    				    	
			    				    	try{
			    				    		//進行伺服器認證
			    				    		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
			    							HttpResponse response = httpClient.execute(httppost);
			    							int serverResponseCode = response.getStatusLine().getStatusCode(); 
			    							// 檢查伺服器回應狀態是否正常,若為 200 表示正常:
			    							if(serverResponseCode == 200) {
			    								result = EntityUtils.toString(response.getEntity());
			    					
			    							}
			    						} catch(Exception e) {
			    							Toast.makeText(Ctrllay7.this, String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();
			    							e.printStackTrace();
			    						}
			    				    	return result.trim();
			    					}
			    				 // Posts the user id with the entry id instead of a password to
			    				 // the same endpoint; the result follows the same rules as POST.
			    				 private String LIKE(String id,String NID){
		    						//http連線
		    				    	HttpClient httpClient = new DefaultHttpClient();
		    				    	// 建立 HttpPost 物件
		    				    	HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/favorite.php");
		    				    	String result = "";
		    				    	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		    				    	nameValuePairs.add(new BasicNameValuePair("id",id));
		    				    	nameValuePairs.add(new BasicNameValuePair("NID", NID));
		    				    	try{
		    				    		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
		    							HttpResponse response = httpClient.execute(httppost);
		    							int serverResponseCode = response.getStatusLine().getStatusCode(); 
		    							// 檢查伺服器回應狀態是否正常,若為 200 表示正常:
		    							if(serverResponseCode == 200) {
		    								result = EntityUtils.toString(response.getEntity());
		    							}
		    						} catch(Exception e) {
		    							Toast.makeText(Ctrllay7.this, String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();
		    							e.printStackTrace();
		    						}
		    				    	return result.trim();
		    					}
			    				}); 
			    		login.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
			    		            @Override 
			    		            public void onClick(DialogInterface dialog, 
			    		                    int whichButton) { 
			    		            	
			    		            } 
			    		        });
			    		// The inflated view becomes the dialog body; the negative button only
			    		// closes the dialog.
			    		login.setView(view);
			    		login.show();
			    		
				   }
					
					/**
					 * Same dialog as showLoginDialog except that remainingAttempts is not reset,
					 * so the shown count keeps falling, e.g. 2 after the first wrong pair and 1
					 * after the second.
					 */
					private void showRetryLoginDialog() {
	  	             	View view = LayoutInflater.from(Ctrllay7.this).inflate(R.layout.favorite, null);
	  		    		final EditText ed1 = (EditText) view.findViewById(R.id.ed1);
	  		    		final EditText ed2 = (EditText) view.findViewById(R.id.ed2);
	  		    		final CheckBox box1 = (CheckBox) view.findViewById(R.id.checkBox1);
	  		    		final TextView block = (TextView) view.findViewById(R.id.block);
	  		    		final TextView tview = (TextView) view.findViewById(R.id.tview);
	  		    		final ImageView error = (ImageView) view.findViewById(R.id.error);
	  		    		error.setVisibility(View.GONE);
	  		    		block.setVisibility(View.GONE);
	  		    		tview.setText("有"+remainingAttempts+"次登入機會，錯誤將封鎖帳號2分鐘");
	  		    		box1.setChecked(true);
	  		    		
	  		    		SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
	  		    		String savedId = settings.getString("id","");
	  		    		String savedPwd = settings.getString("pwd","");
	  		    		ed1.setText(savedId);
	  		    		ed2.setText(savedPwd);
	  		    		
	  		    		AlertDialog.Builder login = new AlertDialog.Builder(Ctrllay7.this);
	  		    		login.setIcon(R.drawable.ic_in64);
	  		    		login.setTitle("請登入帳號密碼");
	  		    		login.setPositiveButton("追蹤", new DialogInterface.OnClickListener() {
	  		    		            @Override
	  		    		            public void onClick(DialogInterface dialog, int whichButton) {
	  		    		            	String id = ed1.getText().toString();
	  		    		                String pwd = ed2.getText().toString();
	  		    		                if("".equals(id.toString())&&"".equals(pwd.toString())){
							    		    Toast.makeText(Ctrllay7.this, "請輸入帳號與密碼", Toast.LENGTH_SHORT).show();
							    		    // Empty fields reopen this retry dialog, so the count
							    		    // stays as it is.
							    		    showRetryLoginDialog();
							    		    
				    		                }
	  		    		            	else if("".equals(id.toString())){
							    		    Toast.makeText(Ctrllay7.this, "請輸入帳號", Toast.LENGTH_SHORT).show();
							    		    showRetryLoginDialog();
								    		}
	  		    		                else if("".equals(pwd.toString())){
	  		    		                	Toast.makeText(Ctrllay7.this, "請輸入密碼", Toast.LENGTH_SHORT).show();
								    		showRetryLoginDialog();
								    		}
	  									
	  									else if(box1.isChecked()){
	  									String ans = POST(id,pwd);
	  									if(ans.equals("success")) {
	  									SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
	  									SharedPreferences.Editor te = settings.edit();
	  									te.putString("id", id.toString());
	  									te.putString("pwd", pwd.toString());
	  									te.commit();
	  									String ans1 = LIKE(id, NID);
	  									if(ans1.equals("ok")){
	  										Toast.makeText(Ctrllay7.this, "追蹤成功", Toast.LENGTH_SHORT).show();	
	  									}else if(ans1.equals("no")){
	  										Toast.makeText(Ctrllay7.this, "追蹤失敗", Toast.LENGTH_SHORT).show();
	  									}else if(ans1.equals("repeat")){
	  										Toast.makeText(Ctrllay7.this, "重複追蹤", Toast.LENGTH_SHORT).show();}
	  									}else if (ans.equals("false")) {
	  									    remainingAttempts--;
	  									    	// At 0 tries left the user is sent to the favourites
	  									    	// screen instead of another retry; the error toast
	  									    	// below still shows in both branches.
	  									    	if(remainingAttempts==0){
	  									    	Intent jplay_Favorite = new Intent();
	  											jplay_Favorite.setClass(Ctrllay7.this, Favorite_Like.class);
	  											startActivity(jplay_Favorite);
	  											dialog.dismiss(); 
	  									    	}else{
	  									    	// Below 0 is not reachable on this path because the
	  									    	// count is tested after every decrement from a
	  									    	// positive value.
	  									    	SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
	  									     	SharedPreferences.Editor te = settings.edit();		
	  										te.remove("id");te.remove("pwd");
	  										te.commit();
	  										showRetryLoginDialog();
	  									    	}
	  										Toast.makeText(Ctrllay7.this, "帳號或密碼有誤", Toast.LENGTH_LONG).show();
	  									  }}	
	  										else if(!box1.isChecked()){
	  					    				 	// Unchecked box: nothing is stored; a wrong pair
	  					    				 	// still counts against the remaining tries.
	  					    				 	SharedPreferences settings = getSharedPreferences("Favorite",MODE_PRIVATE);
	  								     	SharedPreferences.Editor te = settings.edit();		
	  								     	ed1.setText(""); ed2.setText("");
	  								     	te.remove("id");te.remove("pwd"); 
	  										te.commit();
	  										String ans = POST(id,pwd);
	  										if(ans.equals("success")) {
	  											String ans1 = LIKE(id, NID);
	  											if(ans1.equals("ok")){
	  												Toast.makeText(Ctrllay7.this, "追蹤成功", Toast.LENGTH_SHORT).show();	
	  											}else if(ans1.equals("no")){
	  												Toast.makeText(Ctrllay7.this, "追蹤失敗", Toast.LENGTH_SHORT).show();
	  											}else if(ans1.equals("repeat")){
	  												Toast.makeText(Ctrllay7.this, "重複追蹤", Toast.LENGTH_SHORT).show();}
	  										}else if (ans.equals("false")) {
	  										    remainingAttempts--;
	  										    if(remainingAttempts==0){
	  									    	Intent jplay_Favorite = new Intent();
	  											jplay_Favorite.setClass(Ctrllay7.this, Favorite_Like.class);
	  											startActivity(jplay_Favorite);
	  											dialog.dismiss(); 
	  									    	}
	  										   else{
	  										    showRetryLoginDialog();}
	  											Toast.makeText(Ctrllay7.this, "帳號或密碼有誤", Toast.LENGTH_LONG).show();
	  									  }}}
				    					// Same request and result rules as POST in
				    					// showLoginDialog, kept as a separate copy inside this
				    					// listener.
				    					private String POST(String id, String pwd){
				    						//http連線
				    				    	HttpClient httpClient = new DefaultHttpClient();
				    				    	// 建立 HttpPost 物件
				    				    	HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/favorite.php");
				    				    	String result = "";
				    				    	// 設定好帳號密碼,準備進行登入認證
				    				    	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				    				    	nameValuePairs.add(new BasicNameValuePair("id",id));
				    				    	nameValuePairs.add(new BasicNameValuePair("password",pwd));
				    				    	
				    				    	try{
				    				    		//進行伺服器認證
				    				    		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
				    							HttpResponse response = httpClient.execute(httppost);
				    							int serverResponseCode = response.getStatusLine().getStatusCode(); 
				    							// 檢查伺服器回應狀態是否正常,若為 200 表示正常:
				    							if(serverResponseCode == 200) {
				    								result = EntityUtils.toString(response.getEntity());
				    					
				    							}
				    						} catch(Exception e) {
				    							Toast.makeText(Ctrllay7.this, String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();
				    							e.printStackTrace();
				    						}
				    				    	return result.trim();
				    					}
				    					
				    					// Same request and result rules as LIKE in
				    					// showLoginDialog.
				    					private String LIKE(String id,String NID){
			    						//http連線
			    				    	HttpClient httpClient = new DefaultHttpClient();
			    				    	// 建立 HttpPost 物件
			    				    	HttpPost httppost = new HttpPost("http://portal.example/androidhive_connect/favorite.php");
			    				    	String result = "";
			    				    	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			    				    	nameValuePairs.add(new BasicNameValuePair("id",id));
			    				    	nameValuePairs.add(new BasicNameValuePair("NID", NID));
			    				    	try{
			    				    		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
			    							HttpResponse response = httpClient.execute(httppost);
			    							int serverResponseCode = response.getStatusLine().getStatusCode(); 
			    							// 檢查伺服器回應狀態是否正常,若為 200 表示正常:
			    							if(serverResponseCode == 200) {
			    								result = EntityUtils.toString(response.getEntity());
			    							}
			    						} catch(Exception e) {
			    							Toast.makeText(Ctrllay7.this, String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();
			    							e.printStackTrace();
			    						}
			    				    	return result.trim();
			    					}
				    					}); 
	  		    		login.setNegativeButton("取消", new DialogInterface.OnClickListener() { 
	  		    		            @Override 
	  		    		            public void onClick(DialogInterface dialog, 
	  		    		                    int whichButton) { 
	  		    		            	
	  		    		            } 
	  		    		        });
	  		    		login.setView(view);
	  		    		login.show();  		    		
				   }

			/**
			 * Menu item ids; onCreateOptionsMenu adds items with them and onOptionsItemSelected
			 * switches on them.
			 */
			static final int Home = 1;
			static final int Map = 2;

			private static final String PENDING_PUBLISH_KEY = "pendingPublishReauthorization";
			private Request request;
			// 權限要跟app用的資訊對應ex讀取圖像跟存取資訊
				 private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
				 private Session.StatusCallback statusCallback = new SessionStatusCallback();
			     /**
			      * Set true when a publish reauthorisation is requested.
			      */
			     private boolean pendingPublishReauthorization = false;
				 private Session session;

	@Override
    protected void onStart() {
        super.onStart();
        // onCreate always sets an active session, so getActiveSession is non-null here; the
        // callback is attached only while the activity is visible and removed in onStop.
        Session.getActiveSession().addCallback(statusCallback);
    
    }
	@Override
    protected void onStop() {
        super.onStop();
        Session.getActiveSession().removeCallback(statusCallback);
    }
   //取得權限
    private void getpermissions(){
		Session session = Session.getActiveSession();
	    if (session != null) {
	    	//檢查已取得權限
	        List<String> permissions = session.getPermissions();
	        //若PERSMISSION列表僅為已接受的權限會為 true
	        if (!isSubsetOf(PERMISSIONS, permissions)) {
	        	//會重新認證權限確認已取得發佈權限
	            pendingPublishReauthorization = true;
	            Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(this,PERMISSIONS);
	            session.requestNewPublishPermissions(newPermissionsRequest);
		    }
	    }
	}
    /**
     * Posts art_web as a link to the user's feed via a "me/feed" POST. The batch is run
     * asynchronously with no callback, so success or failure is not reported to the user.
     */
    private void sendmessage(String text,String http) {
		Session session = Session.getActiveSession();
		//取得權限
    	getpermissions();
    	
		Bundle params = new Bundle();
    	params.putString("link", art_web);
		Request request = new Request(session, "me/feed", params, HttpMethod.POST);
		Request.executeBatchAsync(request);  		  
          
		} 
    
    /**
     * Returns true when every element of subset is in superset, stopping at the first one missing,
     * e.g. ["publish_actions"] against ["public_profile"] gives false; an empty subset gives true.
     */
    private boolean isSubsetOf(Collection<String> subset, Collection<String> superset) {
    	boolean a=true;
        for (String string : subset) {
            if (!superset.contains(string)) {
            	a=false;
            	break;
            }
        }
        return a;
    }
   
	/**
	 * Saves the session into the state bundle so onCreate can restore it with restoreSession after
	 * the activity is recreated.
	 */
	@Override
  	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    Session session = Session.getActiveSession();
	    Session.saveSession(session, outState);
  	}

	/**
	 * Passes results of the Facebook login and permission screens on to the session so it can
	 * finish opening or reauthorising.
	 */
	@Override
  	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	   
  	}

	/**
	 * Called from onCreate and from the status callback; while the session is not open each call
	 * starts another open attempt.
	 */
	private void updateView() {
	    Session session = Session.getActiveSession();
	    if (!session.isOpened()) {
	        onClickLogin();
	    }
    }

	/**
	 * A session that is neither open nor closed, such as a newly created one, is opened for
	 * reading in place; a closed one is replaced through openActiveSession, which may show login
	 * UI.
	 */
	private void onClickLogin() {
	    Session session = Session.getActiveSession();
	    if (!session.isOpened() && !session.isClosed()) {
	    	session.openForRead(new Session.OpenRequest(this).setCallback(statusCallback));
	    } else {
	    	Session.openActiveSession(this, true, statusCallback);
	    }
   }

	/**
	 * Each state change reported without an exception runs updateView again; changes with an
	 * exception are ignored.
	 */
	private class SessionStatusCallback implements Session.StatusCallback {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			if (exception == null) updateView();
		}
	}
	//活動欄
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		// The order arguments 0 and 1 put Home before Map.
		menu.add(0, Home, 0, "首頁").setIcon(R.drawable.ic_menu_home);
		menu.add(0, Map, 1, "地圖").setIcon(R.drawable.ic_menu_mapmode);
		return super.onCreateOptionsMenu(menu);
	}	
	//選單物件的儀紀事件
	@Override
  	public boolean onOptionsItemSelected(MenuItem item) {
	    //依據id來分別處理
		switch(item.getItemId()){
	    case Home:
	    	// The local Intent named Home hides the int constant only within this case; Home.class
	    	// names the activity class. finish removes this screen from the back stack.
	    	Intent Home = new Intent();
	    	Home.setClass(Ctrllay7.this,Home.class);
	 		startActivity(Home);
	 		finish();
	       	break;
	         
	    case Map:
	    	// address is updated by paging, so the menu map follows the entry on screen; an empty
	    	// address shows a toast instead of opening the map.
	    	if("".equals(address.toString())){
	    		Toast.makeText(Ctrllay7.this, "無地址資訊",Toast.LENGTH_SHORT).show();
			}
			else{
			SharedPreferences settings = getSharedPreferences("sector&infortmation",MODE_PRIVATE);
		    SharedPreferences.Editor te = settings.edit();
			te.putString("map_address", address.toString());
			te.commit();
			Intent jplay1 = new Intent();
			jplay1.setClass(Ctrllay7.this, Ctrllay8.class);
			startActivity(jplay1);}
	            break;
	    }
	     // The superclass result is returned even for handled items.
	     return super.onOptionsItemSelected(item);
	}
	
}
