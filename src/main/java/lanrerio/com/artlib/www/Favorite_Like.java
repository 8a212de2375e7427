/*
 * Shows a lockout screen after failed logins and counts down the seconds until the user may try
 * again, closing itself when the count reaches zero. Each one-second tick updates the message and
 * saves the remaining seconds under "sec2" in the "ID&PASSWORD" preferences, so a relaunch resumes
 * the countdown. One of two runnables drives the count: a fresh 120-second run or a run resumed
 * from the saved value.
 */
package lanrerio.com.artlib.www;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Favorite_Like extends Activity {
	
	Handler aHandler;
	Handler aHandler2;
	String scount,stime;
	int time;
	private LinearLayout L;
	private TextView block;
	private ImageView error;
	/**
	 * count is the fresh countdown length in seconds, used only by runnable.
	 */
	int count=120,n=3;
	 final Runnable runnable = new Runnable(){
		    public void run(){

		               if(count>0) {
		        		   // The message shows count-1 before decrementing, so the first tick at
		        		   // 120 shows 119 and saves "119"; after 120 ticks count is 0 and "0" is
		        		   // saved.
		        		   block.setText("連續登入錯誤3次，\n請等待"+Integer.toString(count-1)+"秒後重新嘗試登入。");
		                	count--;
		                	aHandler.postDelayed(this, 1000);
		        			scount = Integer.toString(count);
		        			SharedPreferences settings = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);
		        			SharedPreferences.Editor te = settings.edit();
		        			te.putString("sec2", scount.trim());
		        			te.commit();
		                }
		                else{
		                	// The tick after count hits zero closes the screen without
		                	// rescheduling.
		                	finish();
		                }

		    }
		};
		 /**
		  * Same loop as runnable but driven by time, which onCreate loads from the saved seconds.
		  */
		 final Runnable runnable2 = new Runnable(){
			    public void run(){

			               if(time>0) {
			        		   block.setText("連續登入錯誤3次，\n請等待"+Integer.toString(time-1)+"秒後重新嘗試登入。");
			                	time--;
			                	aHandler2.postDelayed(this, 1000);
			        			scount = Integer.toString(time);
			        			SharedPreferences settings = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE);
			        			SharedPreferences.Editor te = settings.edit();
			        			te.putString("sec2", scount.trim());
			        			te.commit();
			                }
			                else{
			                	finish();
			                }
			    }
			};
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.favorite);
			block = (TextView)findViewById(R.id.block);
			L = (LinearLayout)findViewById(R.id.L);
			error = (ImageView)findViewById(R.id.error);
			
			L.setVisibility(View.GONE);
			error.setVisibility(View.VISIBLE);
			block.setVisibility(View.VISIBLE);
			block.setTextColor(getResources().getColor(R.color.Red));
			
			SharedPreferences prefs = getSharedPreferences("ID&PASSWORD",MODE_PRIVATE); 
			
			// resume a saved countdown if one is left, otherwise start a fresh one
			stime = prefs.getString("sec2", "");
			// A saved "0" (finished run) or a missing value both start a new 120-second countdown.
			if("0".equals(stime)||"".equals(stime)){
			aHandler = new Handler(); 
			aHandler.post(runnable);
			}
			else{
				// parseInt throws NumberFormatException if the saved value is not numeric.
				time=Integer.parseInt(stime);
				aHandler2 = new Handler(); 
				aHandler2.post(runnable2);
				
			}
		}

		@Override
		 protected void onPause() {
			super.onPause();
			if(aHandler!=null){
			  aHandler.removeCallbacks(runnable);
			}
			if(aHandler2!=null){
				  aHandler2.removeCallbacks(runnable2);
				}
		 }

		@Override
		 protected void onResume() {
			super.onResume();
			// Removing before posting keeps one pending tick, since onResume also runs right after
			// onCreate has posted.
			if(aHandler!=null){
			  aHandler.removeCallbacks(runnable);
			  aHandler.post(runnable);
			}
			if(aHandler2!=null){
				  aHandler2.removeCallbacks(runnable2);
				  aHandler2.post(runnable2);
				}
		 }


}
