/*
 * The send button checks that the account and password are both filled, then posts them as a UTF-8
 * form and acts on the trimmed answer. "true" shows a success toast and finishes the screen,
 * returning to the one below it. "false" reports the account as taken and keeps the form open for
 * another try. Any other answer, including the empty string from a failed request, leaves the
 * screen as it is with no toast of its own.
 */
package lanrerio.com.artlib.www;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Registration form opened from Ctrllay1: an account and a password sent to register.php.
 */
public class Resgister extends Activity {
	private EditText login;
	private EditText password;
	private ImageButton send;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.resgister);
		login = (EditText) findViewById(R.id.editText1);
		password = (EditText) findViewById(R.id.editText2);
		send = (ImageButton) findViewById(R.id.imageButton1);
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String id = login.getText().toString();
				String pwd = password.getText().toString();
				// The both-empty case must be tested first. Otherwise an empty account with an
				// empty password would stop at the account-only message. For example, id "" with
				// pwd "" gives the combined toast, and id "a" with pwd "" gives the password
				// toast.
				if ("".equals(id)&&"".equals(pwd)) {
					Toast.makeText(Resgister.this, "請輸入帳號與密碼", Toast.LENGTH_SHORT).show();
				}else if("".equals(id)) {
					Toast.makeText(Resgister.this, "請輸入帳號", Toast.LENGTH_SHORT).show();
				}else if("".equals(pwd)) {
					Toast.makeText(Resgister.this, "請輸入密碼", Toast.LENGTH_SHORT).show();
				}else {
					String ans = POST(id,pwd);
					if (ans.equals("true")) {
						Toast.makeText(Resgister.this, "註冊成功", Toast.LENGTH_SHORT).show();
						// Closing here drops the typed password with the screen. The user is not
						// logged in by registering.
						finish();
					}else if(ans.equals("false")) {
						Toast.makeText(Resgister.this, "帳號已被使用", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}
	/**
	 * Same request shape as the post form, with two fields, id and password. It returns the body
	 * trimmed on status 200 and "" otherwise. An exception is shown in a long toast and also gives
	 * "".
	 */
	private String POST(String id, String pwd) {
		String result = "";
		HttpPost httppost = new HttpPost("http://news.example/androidhive_connect/register.php");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("id", id));
		nameValuePairs.add(new BasicNameValuePair("password", pwd));
		try {
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			HttpResponse response = new DefaultHttpClient().execute(httppost);
			if (response.getStatusLine().getStatusCode() == 200) {
				result = EntityUtils.toString(response.getEntity());
			}
		} catch (Exception e) {
			Toast.makeText(Resgister.this, e.toString(), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		return result.trim();
	}
}
