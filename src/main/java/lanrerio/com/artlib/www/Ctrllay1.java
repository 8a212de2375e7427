/*
 * Runs the login screen. It pre-fills the id and password from the "ID&PASSWORD" preferences,
 * posts them as a form to a remote PHP endpoint, and treats a trimmed reply of "true" as success
 * and "false" as failure. Three failures start a 120-second lockout, driven by a Handler that
 * re-posts a Runnable every second and saves the remaining seconds under "sec". On a restart,
 * onCreate resumes an unfinished lockout through the second Runnable. The "Favorite" preference
 * "button" chooses which image is shown and which activity opens after login. The lifecycle
 * methods stop and restart the countdown, and the menu offers a logout that exits the process.
 */
package lanrerio.com.artlib.www;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class Ctrllay1 extends Activity {
	private EditText login ;
	private EditText password ;
    private ImageButton sign_in;
    private ImageButton registerButton;
    private CheckBox rememberCheckBox ;
    private LinearLayout rootLayout; 
    private LinearLayout lockLayout; 
    Handler aHandler;
    Handler aHandler2;
    private TextView block ;
    String stime;
    /**
     * Seconds left in a lockout resumed from the saved "sec" value; runnable2 counts this down.
     */
    int time;
    String scount;
    /**
     * Seconds in a fresh lockout, counted down by runnable from 120. It is never reset here,
     * because the activity relaunches itself when the countdown ends.
     */
    int count = 120 ;
    /**
     * Failed logins allowed before lockout, decremented on each "false" reply. It is not
     * persisted, so every new instance starts at 3 again.
     */
    int remainingAttempts = 3;
    private TextView tview;
    private ScrollView scrollView;
	/**
	 * Menu item id of the logout entry, used by both menu callbacks.
	 */
	static final int log_out = Menu.FIRST ;
	private ImageView post_in;
	private ImageView follow_in;
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		 WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	    setContentView(R.layout.lay1);
	    
	            // The thread policy only logs disk and network access made on this thread. The VM
	            // policy logs leaked SQLite objects and then kills the process.
	            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
	            .detectDiskReads()
	            .detectDiskWrites()
	            .detectNetwork() 
	            .penaltyLog() 
	            .build());
	            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
	            .detectLeakedSqlLiteObjects()
	            .detectLeakedSqlLiteObjects() 
	            .penaltyLog() // 打印 logcat
	            .penaltyDeath()
	            .build());

	    login = (EditText) findViewById(R.id.editText1);
	    password = (EditText) findViewById(R.id.editText2);
	    sign_in = (ImageButton) findViewById(R.id.imageButton1);
	    registerButton = (ImageButton)findViewById(R.id.imageButton2);
	    rememberCheckBox = (CheckBox) findViewById(R.id.checkBox1);
	    block = (TextView) findViewById(R.id.block);
	    rootLayout = ((LinearLayout) findViewById(R.id.LL));
	    lockLayout = (LinearLayout) findViewById(R.id.L2);
	    scrollView=(ScrollView) findViewById(R.id.scrollView1);
	    tview=(TextView) findViewById(R.id.tview);
	    post_in=(ImageView) findViewById(R.id.imageView1);
	    follow_in=(ImageView) findViewById(R.id.imageView2);
	    login.setText("");
	    password.setText("");
	    lockLayout.setVisibility(View.GONE);
	    block.setVisibility(View.GONE);
	    tview.setText("有"+ remainingAttempts +"次登入機會，錯誤將封鎖帳號2分鐘");
	    // Moves initial focus to the root layout instead of the first text field.
	    rootLayout.setFocusable(true);
	    rootLayout.requestFocus();
	    rememberCheckBox.setChecked(true);
	    // Missing keys read as "". The "sec" value is a leftover lockout count from an earlier
	    // instance.
	    SharedPreferences settings =  getSharedPreferences("ID&PASSWORD", MODE_PRIVATE);
		String savedId = settings.getString("id", "");
		String savedPwd = settings.getString("pwd", "");
		stime = settings.getString("sec", "");
	    login.setText(savedId);
	    password.setText(savedPwd);
	    
	    SharedPreferences settings2 =  getSharedPreferences("Favorite", MODE_PRIVATE); 
		String btn = settings2.getString("button", "");
		// sec是否還有
		if(!"".equals(stime.toString().trim())&&!"0".equals(stime.toString().trim())){
				time=Integer.parseInt(stime);
	    		lockLayout.setVisibility(View.VISIBLE);
				block.setVisibility(View.VISIBLE);
				scrollView.setVisibility(View.GONE);
				aHandler2 = new Handler();
				aHandler2.post(runnable2);
		}
		// Only "post" shows the post image; any other value, including "", shows the follow image.
		if ("post".equals(btn)) {
			post_in.setVisibility(View.VISIBLE);
			follow_in.setVisibility(View.GONE);
				 } else {
					 post_in.setVisibility(View.GONE);
					 follow_in.setVisibility(View.VISIBLE);
				 } 	
		//登入
	    sign_in.setOnClickListener(new View.OnClickListener() {
	     public void onClick(View v) {
		      String id = login.getText().toString();
		      String pwd = password.getText().toString();
		      // The empty checks run in order: both fields, then the id, then the password. POST
		      // is reached only when both fields are filled.
		      if ("".equals(id.toString())&&"".equals(pwd.toString())) {
			       Toast.makeText(Ctrllay1.this, "請輸入帳號與密碼", Toast.LENGTH_SHORT).show();
		      }else if("".equals(id.toString())) {
			       Toast.makeText(Ctrllay1.this, "請輸入帳號", Toast.LENGTH_SHORT).show();
		      }else if("".equals(pwd.toString()))
			       Toast.makeText(Ctrllay1.this, "請輸入密碼", Toast.LENGTH_SHORT).show();
		      else if(rememberCheckBox.isChecked()){
		    	  String ans = POST(id,pwd);
		          if (ans.equals("true")) {
		         	 SharedPreferences settings = getSharedPreferences("ID&PASSWORD", MODE_PRIVATE);
		     	     SharedPreferences.Editor te = settings.edit();
		     	     te.putString("id",login.getText().toString());
		     	     te.putString("pwd", password.getText().toString());
		     	     te.commit();
					     // The next screen depends on "button": "post" opens Ctrllay2 and "follow"
					     // opens Ctrllay65. Any other value stays on this screen but still shows
					     // the success toast.
					     if ("post".equals(btn)) {
							Intent jplay1=new Intent();
							jplay1.setClass(Ctrllay1.this, Ctrllay2.class);
							startActivity(jplay1);
							finish();
							 } else if("follow".equals(btn)) {
								Intent jplay1=new Intent();
								jplay1.setClass(Ctrllay1.this, Ctrllay65.class);
								startActivity(jplay1);
								finish();
							 }		     		
		     		Toast.makeText(Ctrllay1.this, "成功登入", Toast.LENGTH_SHORT).show();
		        }else if(ans.equals("false")){
		         	 SharedPreferences settings = getSharedPreferences("ID&PASSWORD", MODE_PRIVATE);
		     	     SharedPreferences.Editor te = settings.edit();
		     	     login.setText("");
				     password.setText("");
		     	     te.remove("id");
		     	     te.remove("pwd");
		     	     te.commit();
		     	     remainingAttempts--;
		     	     tview.setText("有"+ remainingAttempts +"次登入機會，錯誤將封鎖帳號2分鐘");
		     	     // On the third failure the form is hidden, the lock panel is shown, and
		     	     // runnable starts counting down from count.
		     	     if(remainingAttempts == 0){
		     	    	 lockLayout.setVisibility(View.VISIBLE);
		     	    	 block.setVisibility(View.VISIBLE);
		     	    	 scrollView.setVisibility(View.GONE);
		     	    	 aHandler = new Handler();
		     	    	 aHandler.post(runnable);
		     	     }
		     	     
		     		Toast.makeText(Ctrllay1.this, "帳號或密碼有誤", Toast.LENGTH_LONG).show();
		        } 
		    }else if(!rememberCheckBox.isChecked()){
	    	  String ans = POST(id,pwd);
	          if (ans.equals("true")) {
	         	 SharedPreferences settings = getSharedPreferences("ID&PASSWORD", MODE_PRIVATE);
	     	     SharedPreferences.Editor te = settings.edit();
	     	     te.putString("no_remember_id",login.getText().toString());
	     	     login.setText("");
			     password.setText("");
	     	     te.remove("id");
	     	     te.remove("pwd");
	     	     te.commit();
					     if ("post".equals(btn)) {
							Intent jplay1=new Intent();
							jplay1.setClass(Ctrllay1.this, Ctrllay2.class);
							startActivity(jplay1);
							finish();
							 } else if("follow".equals(btn)) {
								Intent jplay1=new Intent();
								jplay1.setClass(Ctrllay1.this, Ctrllay65.class);
								startActivity(jplay1);
								finish();
							 }		     		
		     		Toast.makeText(Ctrllay1.this, "成功登入", Toast.LENGTH_SHORT).show();
		        }else if(ans.equals("false")){
		     	     // Unlike the remembered branch, a failure here leaves the stored preferences
		     	     // untouched.
		     	     remainingAttempts--;
		     	     tview.setText("有"+ remainingAttempts +"次登入機會，錯誤將封鎖帳號2分鐘");
		     	     login.setText("");
				     password.setText("");
		     	     if(remainingAttempts == 0){
		     	    	 lockLayout.setVisibility(View.VISIBLE);
		     	    	 block.setVisibility(View.VISIBLE);
		     	    	 scrollView.setVisibility(View.GONE);
		     	    	 aHandler = new Handler();
		     	    	 aHandler.post(runnable);
		     	     }
		     		Toast.makeText(Ctrllay1.this, "帳號或密碼有誤", Toast.LENGTH_LONG).show();
		        }	 
	         }
	        }
		    // Form-encodes id and password as UTF-8 and blocks the calling thread for the request.
		    // It returns the trimmed body only for status 200. Any other status returns "", and so
		    // does an exception, which also shows its message in a toast.
		    private String POST(String id, String pwd) {
		     String result = "";
		     // Making HTTP request
		     HttpPost httppost = new HttpPost("http://news.example/androidhive_connect/check_id.php");
		     List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		     nameValuePairs.add(new BasicNameValuePair("id", id));
		     nameValuePairs.add(new BasicNameValuePair("password", pwd));
		     try {
		      httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
		      DefaultHttpClient httpclient = new DefaultHttpClient();
		      HttpResponse response = httpclient.execute(httppost);
		      if (response.getStatusLine().getStatusCode() == 200) {
			       result = EntityUtils.toString(response.getEntity());
		      }
		   } catch (Exception e) {
		    // String.valueOf turns a null message into the text "null" instead of failing.
		    Toast.makeText(Ctrllay1.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		   }
		   return result.trim();
		  }

	    });
	    //註冊   
		    registerButton.setOnClickListener(new View.OnClickListener() {
			     public void onClick(View v) {
			    	 
			    	 // Opens registration without finishing, so Back returns to this login screen.
			    	 Intent jplay1=new Intent();
				     jplay1.setClass(Ctrllay1.this,Resgister.class);
				     startActivity(jplay1);
			     }
		    });
	 	
		    
	 }
final Runnable runnable = new Runnable() { 

// Each tick shows count-1 before decrementing: the first text reads 119 while count goes from 120
// to 119. The tick then re-posts itself for 1000 ms later. It also persists the new value as "sec"
// and clears the saved credentials on every tick.
public void run() { 

if(count>0){ 
	block.setText("連續登入錯誤3次，\n請等待"+ Integer.toString(count-1)+"秒後重新嘗試登入。");
    count--;
    aHandler.postDelayed(runnable, 1000);     
    // Saving the count lets a restart during the lockout resume it through runnable2 in onCreate.
    // The last value saved is "0", which onCreate treats as no lockout.
    scount = Integer.toString(count);
	SharedPreferences settings = getSharedPreferences("ID&PASSWORD", MODE_PRIVATE);
    SharedPreferences.Editor te = settings.edit();
    te.putString("sec",scount.trim());
    te.remove("id");
    te.remove("pwd");
    te.commit();
}else{
	SharedPreferences settings2 =  getSharedPreferences("Favorite", MODE_PRIVATE); 
	String btn = settings2.getString("button", "");
	
	// For "post" or "follow" this rewrites "button", sets "like", relaunches this activity and
	// finishes. The fresh instance starts with three attempts and a visible form. With any other
	// value no further tick is posted, so the lock panel stays up.
	switch(btn) {
	case "post":
		 SharedPreferences settings3 =  getSharedPreferences("Favorite", MODE_PRIVATE); 
		 SharedPreferences.Editor te = settings3.edit();
		 te.putString("button", "post");	
		 te.putString("like", "追蹤訊息");
		 te.commit();
		 
		 Intent jplay1=new Intent();
		 jplay1.setClass(Ctrllay1.this,Ctrllay1.class);
		 startActivity(jplay1);
		 finish();
		
	break;
	case "follow":
		 SharedPreferences settings4 =  getSharedPreferences("Favorite", MODE_PRIVATE); 
		 SharedPreferences.Editor te2 = settings4.edit();
		 te2.putString("button", "follow");	
		 te2.putString("like", "追蹤訊息");	
		 te2.commit();
		 
		 Intent jplay4=new Intent();
		 jplay4.setClass(Ctrllay1.this,Ctrllay1.class);
		 startActivity(jplay4);
		 finish();
	break;
}
   
}
} 
};
final Runnable runnable2 = new Runnable() { 

// Same countdown as runnable, driven by time for a resumed lockout. At zero it relaunches the
// activity without writing to "Favorite".
public void run() { 

if(time>0){ 
	block.setText("連續登入錯誤3次，\n請等待"+ Integer.toString(time-1)+"秒後重新嘗試登入。");
    time--;
    aHandler2.postDelayed(runnable2, 1000);     
    scount = Integer.toString(time);
	SharedPreferences settings = getSharedPreferences("ID&PASSWORD", MODE_PRIVATE);
    SharedPreferences.Editor te = settings.edit();
    te.putString("sec",scount.trim());
    te.remove("id");
    te.remove("pwd");
    te.commit();
}else{
	SharedPreferences settings2 =  getSharedPreferences("Favorite", MODE_PRIVATE); 
	String btn = settings2.getString("button", "");
	switch(btn) {
	case "post":
		Intent jplay1=new Intent();
		jplay1.setClass(Ctrllay1.this,Ctrllay1.class); 
		startActivity(jplay1);
		finish();
	break;
	case "follow":
		
		Intent jplay4=new Intent();
		jplay4.setClass(Ctrllay1.this,Ctrllay1.class);
		startActivity(jplay4);
		finish();
	break;
}
   
}
} 
};
	
/**
 * Removing pending ticks stops the countdown while the screen is hidden; "sec" keeps the last
 * saved value.
 */
@Override 
protected void onPause() { 
super.onPause(); 
if(aHandler != null) 
{ 
aHandler.removeCallbacks(runnable); 
}
if(aHandler2 != null) 
{ 
aHandler2.removeCallbacks(runnable2); 
}
}
/**
 * The handlers exist only once a lockout has started. Removing before posting keeps a single tick
 * chain, and because the post is immediate, each resume counts one second off at once. On the
 * resume that follows onCreate, this replaces the tick posted there.
 */
@Override 
protected void onResume() { 
super.onResume(); 
if(aHandler != null) 
{ 
aHandler.removeCallbacks(runnable); 
aHandler.post(runnable); 
}
if(aHandler2 != null) 
{ 
aHandler2.removeCallbacks(runnable2); 
aHandler2.post(runnable2); 
}
}
@Override   
public boolean onCreateOptionsMenu(Menu menu){   
     // Adds the single logout entry with the system power icon.
     menu.add(0,log_out,0,"登出").setIcon(android.R.drawable.ic_lock_power_off);   
      return true;   
      }//提供給使用者，觸發按鈕的設定   
  @Override   
  public boolean onOptionsItemSelected(MenuItem item){   
      switch(item.getItemId()){
      case log_out:
    	  // When remember is unchecked, the fields and stored credentials are cleared before the
    	  // process exits. When it is checked, they are kept for the next pre-fill.
    	  if(!rememberCheckBox.isChecked()){
        	 SharedPreferences settings = getSharedPreferences("ID&PASSWORD", MODE_PRIVATE);
    	     SharedPreferences.Editor te = settings.edit();
    	     login.setText("");
		     password.setText("");
    	     te.remove("id");
    	     te.remove("pwd");
    	     te.commit();
    	  }
    	  System.exit(0);
          finish();
      	break;
      }
      return super.onOptionsItemSelected(item);  
 } 
}
