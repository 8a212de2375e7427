/*
 * Shows a full-screen menu of six image buttons, each leading to another screen. Four buttons
 * share one click listener that switches on the view id. Three of those first show a pick-list
 * dialog, and the fourth opens without one. The remaining two buttons have their own anonymous
 * listeners. Each dialog pick, and the news button, starts the next activity and writes a text
 * label under the key "sector" in the private preferences file "sector&infortmation". Every path
 * that writes a label uses that same file and key, so only the most recent choice is kept. An
 * options menu offers a single item that returns to the Home activity.
 */
package lanrerio.com.artlib.www;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

public  class Ctrllay5 extends Activity {
	/**
	 * These fields are filled in onCreate from imageButton1 to imageButton6, in declaration order.
	 * art_class, art_museum, culture_office and art_club go through buttonListener; art_news and
	 * art_keyword get listeners of their own.
	 */
	private ImageButton art_class;
	private ImageButton art_news;
	private ImageButton art_museum;
	private ImageButton culture_office;
	private ImageButton art_club;
	private ImageButton art_keyword;
	/**
	 * Item id of the only options-menu entry. onOptionsItemSelected compares the selected id
	 * against it.
	 */
	static final int Home=Menu.FIRST;
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 // The fullscreen flag is set before setContentView, so the layout is shown without the
		 // status bar.
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		 WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		 
		 setContentView(R.layout.lay5);
		 
		 // The thread policy only logs disk reads, disk writes and network calls made on this
		 // thread. The VM policy below adds penaltyDeath, so a leaked SQLite object ends the
		 // process as well as being logged.
		 StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
		 StrictMode.setThreadPolicy(policy);
		 StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		 builder.detectLeakedSqlLiteObjects();builder.detectLeakedSqlLiteObjects();
		 builder.penaltyLog();builder.penaltyDeath();
		 StrictMode.setVmPolicy(builder.build());
		 
		 art_class=(ImageButton)findViewById(R.id.imageButton1);
		 art_class.setOnClickListener(buttonListener);
         
		 art_news=(ImageButton)findViewById(R.id.imageButton2);
		
		 art_museum=(ImageButton)findViewById(R.id.imageButton3);
		 art_museum.setOnClickListener(buttonListener);
		 
		 culture_office=(ImageButton)findViewById(R.id.imageButton4);
		 culture_office.setOnClickListener(buttonListener);
		 
		 art_club=(ImageButton)findViewById(R.id.imageButton5);
		 art_club.setOnClickListener(buttonListener);
		 
		 art_keyword=(ImageButton)findViewById(R.id.imageButton6);
		 
		 // The keyword button opens Ctrllay51 and writes no preference, unlike the other five
		 // buttons.
		 art_keyword.setOnClickListener(new View.OnClickListener() {
		 
            public void onClick(View v) {
           	 Intent jplay51=new Intent();
  		    	  jplay51.setClass(Ctrllay5.this,Ctrllay51.class);
  		    	  startActivity(jplay51);
            	 }
             }); 
		 
		 //日新聞按鈕
		 art_news.setOnClickListener(new View.OnClickListener() {
		 	
	            public void onClick(View v) {
	  
	    	  Intent jplay63=new Intent();
	    	  jplay63.setClass(Ctrllay5.this,Ctrllay63.class);
	    	  startActivity(jplay63);
	    	  
	    	  // The news button stores one fixed label. It goes into the same file and key that
	    	  // the dialog picks write.
	    	  SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
	  	      SharedPreferences.Editor te = settings.edit();
	  	    
	  	      te.putString("sector", "最新訊息".toString());
	  	      te.commit();
	                }
	            });
	}
	/**
	 * This listener is attached to imageButton1, 3, 4 and 5 only. Ids that match no case fall
	 * through the switch, and the tap does nothing.
	 */
	private ImageButton.OnClickListener buttonListener = new View.OnClickListener() {

        public void onClick(View v) {

                switch(v.getId()) {

                case R.id.imageButton1:
                	// The order of the array is the order of the dialog rows. The row index the
                	// dialog passes back is used directly as the index into this array.
                	String [] all_art_class={"補助訊息","免費活動","展覽訊息","比賽訊息","研習訊息","活動訊息",
                			"演講訊息","專題報導","好康報報","重點訊息","表演活動","公共藝術",
                			"藝術投資","國際藝術比賽","其他消息","徵才訊息"};//設定 dialog的內容
                			
                	new AlertDialog.Builder(Ctrllay5.this)//宣告 builder 
                			.setItems(all_art_class,//內容為 all_art_class 的變數 
                			new DialogInterface.OnClickListener () {//監人選項方法
                			public void onClick (DialogInterface dialog,int sec){//點到的選項
                				Intent jplay6=new Intent();
                				jplay6.setClass(Ctrllay5.this,Ctrllay6.class);
                				startActivity(jplay6);
                				
                				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
                    	      SharedPreferences.Editor te = settings.edit();
                    	    
                    	      // sec is the index of the tapped row. Tapping the third row gives
                    	      // sec = 2, so all_art_class[2] is stored. commit() writes the value
                    	      // synchronously before the handler returns.
                    	      te.putString("sector", all_art_class[sec].toString());
                    	      te.commit();
              
                				}//onclick
                			}).show();//監聽選項方法
                	break;
                	
                // This works like the first case, but the pick opens Ctrllay62 instead of
                // Ctrllay6.
                case R.id.imageButton4:
                	String [] all_culture_office={"台北市文化局","新北市政府文化局","桃園縣政府文化局","新竹縣文化局",
                			"新竹市文化局","苗栗縣政府國際文化觀光局","宜蘭縣政府文化局","台中市文化局","彰化縣文化局"
                			,"南投縣政府文化局","花蓮縣文化局","雲林縣政府文化處","嘉義縣政府文化處","嘉義市政府文化局",
                			"台南縣政府文化處","台南市政府文化觀光處","高雄縣政府文化局","高雄市政府文化局",
                			"台東縣政府文化暨觀光處","屏東縣政府文化處","連江縣政府文化局"
                			,"金門縣文化局","基隆市文化局"
                			,"澎湖縣文化局","台中縣立港區藝術中心"
                									};//設定 dialog的內容
                			
                	new AlertDialog.Builder(Ctrllay5.this)//宣告 builder 
                			.setItems(all_culture_office,//內容為 all_culture_office 的變數 
                			new DialogInterface.OnClickListener () {//監人選項方法
                			public void onClick (DialogInterface dialog,int office){//點到的選項
                				Intent jplay62=new Intent();
                				jplay62.setClass(Ctrllay5.this,Ctrllay62.class);
                				startActivity(jplay62);
                				
                				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
                    	      SharedPreferences.Editor te = settings.edit();
                    	    
                    	      te.putString("sector", all_culture_office[office].toString());
                    	      te.commit();
              
                				}//onclick
                			}).show();//監聽選項方法
                	break;
                // The museum list also opens Ctrllay62 and writes the same "sector" key. A museum
                // pick therefore replaces any culture-office or club pick stored earlier.
                case R.id.imageButton3:
                	String [] all_art_museum={"臺北市立美術館","國立台灣美術館","高雄市立美術館","朱銘美術館","台北當代藝術館"
                									,"蘇荷兒童美術館","國立自然科學博物館"};//設定 dialog的內容
                			
                	new AlertDialog.Builder(Ctrllay5.this)//宣告 builder 
                			.setItems(all_art_museum,//內容為 all_art_museum 的變數 
                			new DialogInterface.OnClickListener () {//監人選項方法
                			public void onClick (DialogInterface dialog,int museum){//點到的選項
                				Intent jplay62=new Intent();
                				jplay62.setClass(Ctrllay5.this,Ctrllay62.class);
                				startActivity(jplay62);
                				
                				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
                    	      SharedPreferences.Editor te = settings.edit();
                    	    
                    	      te.putString("sector", all_art_museum[museum].toString());
                    	      te.commit();
              
                				}//onclick
                			}).show();//監聽選項方法
                	break;
                // The club list follows the same pattern. The tapped index club selects the label
                // that is stored before Ctrllay62 opens.
                case R.id.imageButton5:
                	String [] all_art_club={"台中市雕塑學會","台中市書畫美術人員職業工會","彰化縣美術學會","宜蘭縣藝術學會",
                			"旱蓮書會","彰化縣湘江書畫會","超悅國際黏土藝術工藝會","台灣藝術大道促進協會","台灣普羅PRO藝術交流協會",
                			"彰化縣藝術家學會","彰化縣陶藝學會","彰化縣書法學會","南投縣投緣畫會","台中美術協會","方圓書藝會","春秋美術會",
                			"創紀畫會","新竹縣美術協會","台灣藝術家法國沙龍學會","中華民國油畫創作協會","苗栗縣中港溪美術研究會",
                			"清流畫會","高雄市國際文化藝術協會","灣省書畫教育協會","中華大漢書藝協會","社團法人台灣藝術拼布研究會",
                			"中國藝術協會","台北市養拙彩墨畫會","中華鬯廬書法學會"
                			 };//設定 dialog的內容
                			
                	new AlertDialog.Builder(Ctrllay5.this)//宣告 builder 
                			.setItems(all_art_club,//內容為 all_art_club 的變數 
                			new DialogInterface.OnClickListener () {//監人選項方法
                			public void onClick (DialogInterface dialog,int club){//點到的選項
                				Intent jplay62=new Intent();
                				jplay62.setClass(Ctrllay5.this,Ctrllay62.class);
                				startActivity(jplay62);
                				
                				SharedPreferences settings = getSharedPreferences("sector&infortmation", MODE_PRIVATE);
                    	      SharedPreferences.Editor te = settings.edit();
                    	    
                    	      te.putString("sector", all_art_club[club].toString());
                    	      te.commit();
              
                				}//onclick
                			}).show();//監聽選項方法
                	break;
                
                }

        }
	}; 
	   /**
	    * Adds the single menu entry, using Home as its id. Returning true makes the menu show.
	    */
	   public boolean onCreateOptionsMenu( Menu menu ){	     
			menu.add(0, Home, 0, "首頁").setIcon(R.drawable.ic_menu_home);
			return true;
		}//onCreateOptionsMenu
	   /**
	    * For the Home item, this starts the Home activity and finishes this one, so this menu is
	    * not left in the back stack. The method then returns whatever super returns, including for
	    * the Home item.
	    */
	   public boolean onOptionsItemSelected( MenuItem item ){
			switch( item.getItemId() ){	case Home:
	        	 Intent home=new Intent();
	    		 home.setClass(Ctrllay5.this, lanrerio.com.artlib.www.Home.class);
	    		 startActivity(home);
	    		 finish();
	            
	            break;
			}  
		 return super.onOptionsItemSelected( item );
		}

}//Ctrllay5 end
