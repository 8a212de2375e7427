/*
 * Presents a search form with a subject field and a content field. On a button tap it checks that
 * at least one field has text. It then saves both texts and a fixed "keyword" label to the private
 * preferences file "word". Finally it opens Ctrllay64 and closes itself.
 */
package lanrerio.com.artlib.www;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

public class Ctrllay51 extends Activity {
	String keynote;
	String data;
	EditText title;
	EditText content;
	ImageButton imagebutton;
	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
     WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	 
	 setContentView(R.layout.lay51);
	 title=(EditText)findViewById(R.id.editText1);
	 content=(EditText)findViewById(R.id.editText2);
	 imagebutton=(ImageButton)findViewById(R.id.imageButton1);
	 title.setTextColor(getResources().getColor(R.color.Green));
	 content.setTextColor(getResources().getColor(R.color.Green));
	 
	 imagebutton.setOnClickListener(new View.OnClickListener() {
		 
         public void onClick(View v) {
        	// Input is rejected only when both fields are empty. Either field alone is enough to
        	// continue.
        	if("".equals(title.getText().toString())&&"".equals(content.getText().toString()))//主旨與內容皆為空
        	{
        		Toast.makeText(Ctrllay51.this, "請輸入主旨或內容", Toast.LENGTH_SHORT).show();//以toast提示使用者輸入主旨或內容
        	}
        	else
        	{
    		keynote = title.getText().toString();
    		data = content.getText().toString();
    		if("".equals(keynote)){
    			keynote= "";}
    		else{
    			keynote=keynote;
    		}
    		if("".equals(data)){
    			data= "";}
    		else{
    			data=data;
    		}
    	
	    
    		// An empty field is saved as "". For example, subject "oil" with no content stores
    		// keynote "oil" and data "".
    		SharedPreferences settings2 = getSharedPreferences("word", MODE_PRIVATE);
		    SharedPreferences.Editor te = settings2.edit();
		    
		      te.putString("keyword", "關鍵字搜尋".toString());
		      te.putString("keynote",keynote.toString());
		      te.putString("data", data.toString());
		      te.commit();
		
		       Intent jplay64=new Intent();
		       jplay64.setClass(Ctrllay51.this,Ctrllay64.class);
		       startActivity(jplay64);
		       
		       // finish() takes the form off the back stack, so going back from Ctrllay64 skips
		       // it.
		       Ctrllay51.this.finish();
		      
        	}
         }
     }); 
	}  
	 
	
	
		  
}
