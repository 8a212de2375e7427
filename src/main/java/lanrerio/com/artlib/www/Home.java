package lanrerio.com.artlib.www;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

/**
 * Launcher screen and the target of every 首頁 menu. 藝文訊息 opens the menu screen; 發佈訊息 and
 * 追蹤訊息 write "button" into the "Favorite" preferences, which Ctrllay1 reads after a login to
 * open the post screen or the follow list.
 */
public class Home extends Activity {
	private ImageButton art_info;
	private ImageButton art_post;
	private ImageButton art_follow;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.home);
		art_info=(ImageButton)findViewById(R.id.imageButton1);
		art_post=(ImageButton)findViewById(R.id.imageButton2);
		art_follow=(ImageButton)findViewById(R.id.imageButton3);
		//藝文訊息
		art_info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent jplay5=new Intent();
				jplay5.setClass(Home.this,Ctrllay5.class);
				startActivity(jplay5);
			}
		});
		//發佈訊息
		art_post.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openLogin("post");
			}
		});
		//追蹤訊息
		art_follow.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openLogin("follow");
			}
		});
	}
	private void openLogin(String button) {
		SharedPreferences settings = getSharedPreferences("Favorite", MODE_PRIVATE);
		SharedPreferences.Editor te = settings.edit();
		te.putString("button", button);
		te.commit();
		Intent jplay1=new Intent();
		jplay1.setClass(Home.this,Ctrllay1.class);
		startActivity(jplay1);
	}
}
