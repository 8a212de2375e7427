/*
 * Each tap on the send button validates the three inputs and then makes a blocking form POST. The
 * answer decides the toast. The address is never typed on this screen. The set-address button only
 * starts Ctrllay4, and onResume rebuilds the address from four preference keys whenever the screen
 * comes back to the front. The account id sent with the post is read at send time from the
 * "ID&PASSWORD" preferences, not kept in a field.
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

/**
 * Post form opened by Ctrllay1 after a login in "post" mode: a title, a content and the address
 * that Ctrllay4 saved in "keynote&data&address", sent to post_data.php.
 */
public class Ctrllay2 extends Activity {
	private EditText title;
	private EditText content;
	private TextView addressView;
	/**
	 * Assigned only in onResume, which Android runs after onCreate and before any click can
	 * arrive, so it is never null when the send button checks it. It is the empty string when none
	 * of the four keys has been saved.
	 */
	private String address;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lay2);
		title = (EditText) findViewById(R.id.editText1);
		content = (EditText) findViewById(R.id.editText2);
		addressView = (TextView) findViewById(R.id.textView1);
		ImageButton set_address = (ImageButton) findViewById(R.id.imageButton1);
		ImageButton send = (ImageButton) findViewById(R.id.imageButton2);
		//設定地址
		set_address.setOnClickListener(new View.OnClickListener() {
			// Started with startActivity, not for a result, so nothing is handed back here. The
			// chosen address reaches this screen only through the preferences read in onResume.
			public void onClick(View v) {
				Intent jplay4=new Intent();
				jplay4.setClass(Ctrllay2.this,Ctrllay4.class);
				startActivity(jplay4);
			}
		});
		//發佈
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The checks run in the order title, content, address. The first empty one shows
				// its toast and nothing is sent. A title of only spaces is not empty and passes.
				if ("".equals(title.getText().toString())) {
					Toast.makeText(Ctrllay2.this, "請輸入主旨", Toast.LENGTH_SHORT).show();
				}else if("".equals(content.getText().toString())) {
					Toast.makeText(Ctrllay2.this, "請輸入內容", Toast.LENGTH_SHORT).show();
				}else if("".equals(address)) {
					Toast.makeText(Ctrllay2.this, "請設定地址", Toast.LENGTH_SHORT).show();
				}else {
					// "id" is tried first. If it is empty, "no_remember_id" is used. If both are
					// empty, the post goes out with an empty id.
					SharedPreferences settings = getSharedPreferences("ID&PASSWORD", MODE_PRIVATE);
					String id = settings.getString("id", "");
					if ("".equals(id)) {
						id = settings.getString("no_remember_id", "");
					}
					// POST runs on the click itself and returns the trimmed response body, or the
					// empty string on a non-200 status or an exception.
					String ans = POST(id, title.getText().toString(), content.getText().toString(), address);
					// Only an exact "true" clears the title and content. The address stays, since
					// it lives in preferences. Any answer other than "true" or "false", including
					// the empty string from a failed request, shows no toast here.
					if (ans.equals("true")) {
						Toast.makeText(Ctrllay2.this, "發佈成功", Toast.LENGTH_SHORT).show();
						title.setText("");
						content.setText("");
					}else if(ans.equals("false")) {
						Toast.makeText(Ctrllay2.this, "發佈失敗", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Ctrllay4 saves the address while this screen waits below it, so it is read again here.
		SharedPreferences settings = getSharedPreferences("keynote&data&address", MODE_PRIVATE);
		// The four parts are joined with no separator. For example, Code "A", City "B", Area ""
		// and Road "C" give "ABC". If every key is missing the result is "", which the send check
		// rejects.
		address = settings.getString("Code", "")+settings.getString("City", "")
				+settings.getString("Area", "")+settings.getString("Road", "");
		addressView.setText(address);
	}
	/**
	 * Sends the four values as a UTF-8 url-encoded form under the field names id, title, content
	 * and address. On status 200 it returns the body. On any other status it returns "". An
	 * exception is shown in a long toast and also yields "".
	 */
	private String POST(String id, String keynote, String data, String address) {
		String result = "";
		HttpPost httppost = new HttpPost("http://news.example/androidhive_connect/post_data.php");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("id", id));
		nameValuePairs.add(new BasicNameValuePair("title", keynote));
		nameValuePairs.add(new BasicNameValuePair("content", data));
		nameValuePairs.add(new BasicNameValuePair("address", address));
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = new DefaultHttpClient().execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {
			Toast.makeText(Ctrllay2.this, e.toString(), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		// Trimming lets a body such as "true\n" still match the exact comparisons in the click
		// handler.
		return result.trim();
	}
}
