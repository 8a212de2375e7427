/*
 * Shows one arts-event item whose fields were saved to the "sector&infortmation" preferences, and
 * lets the user step to the previous or next item by posting the search words and a page number to
 * a server and showing the first JSON object it returns. The page number is kept twice, as pg and
 * its string pgs; both move before each request and move back when the reply cannot be read. Each
 * loaded page replaces the map, address, Facebook, favorite and mail click handlers so they act on
 * the new item's address and NID. Following an item goes through a login dialog that posts the
 * credentials and then a follow request. A Facebook session is restored or created in onCreate,
 * and its status callback is added in onStart and removed in onStop.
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
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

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

/**
 * Activity state lives in instance fields that the click handlers read and overwrite, so the item
 * on screen is whatever the last successful page load or onCreate stored.
 */
public class Ctrllay74 extends Activity {

	/**
	 * Shared by restoreSession, openForRead, openActiveSession and the onStart/onStop add and
	 * remove calls; it calls updateView whenever the session reports a change without an
	 * exception.
	 */
	private Session.StatusCallback statusCallback = new Ctrllay74.SessionStatusCallback();
	/**
	 * The one permission getpermissions checks for before sendmessage posts a link to the feed.
	 */
	private static final List<String> PERMISSIONS = Arrays
			.asList("publish_actions");
	private static final String PENDING_PUBLISH_KEY = "pendingPublishReauthorization";
	private boolean pendingPublishReauthorization = false;
	private Session session;
	private Request request;
	/**
	 * Menu item IDs matched in onOptionsItemSelected; Map is one past Home.
	 */
	static final int Home = Menu.FIRST;
	static final int Map = Menu.FIRST + 1;
	ImageButton map, fb, favorite, mail, del, note;
	TextView dateView, keynoteView, addressView, unitView, contentView, numberView;
	ScrollView scrollView;
	/**
	 * Filled from preferences in onCreate. address is overwritten by every page load, which keeps
	 * the Map menu item pointed at the item on screen.
	 */
	String pic, sectorName, startTime, endTime, keynote, address, unit, content, NID, stime;
	/**
	 * pgs is always written as Integer.toString(pg) after pg changes; it is the "pg" form field,
	 * and prev compares it with "1".
	 */
	String scount, pgs;
	/**
	 * remainingAttempts is set back to 3 each time showLoginDialog opens and is lowered by one on
	 * each "false" login reply.
	 */
	int time, pg, remainingAttempts = 3;
	String art_web;
	/**
	 * Search words from the "word" preferences, sent with every page request as "tit" and "data".
	 */
	String key1, key2;
	/**
	 * Values from the last JSON object loaded; handlers bound after a load read ct_Act_Address
	 * rather than the first address.
	 */
	String ct_Start_Time, ct_End_Time, ct_Act_Keynote, ct_Act_Address,
			ct_Act_Unit, ct_Act_Data, ct_pic;
	int count = 10;
	/**
	 * Trimmed body of the last page reply; next treats the exact text "false" as "no more items".
	 */
	String result = null;
	InputStream inputStream = null;
	StringBuilder responseBuilder = null;
	JSONArray jArray;
	Handler aHandler;

	/**
	 * Order matters: the window flag and layout come first so findViewById works, the session is
	 * set up before updateView reads it, and the handlers are bound only after the fields they
	 * read are loaded.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fullscreen is set before setContentView so the layout is laid out without the status
		// bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.lay7);
		// This policy replaces the platform default and its only penalty is logging, so the
		// synchronous HTTP posts made from the click handlers below run on the UI thread and are
		// logged; the default policy on newer platforms would throw on them instead.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		// penaltyDeath ends the process when a leaked SQLite object is detected; penaltyLog writes
		// the violation first.
		StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().detectLeakedSqlLiteObjects()
				.penaltyLog().penaltyDeath().build();
		StrictMode.setVmPolicy(vmPolicy);

		// Facebook
		Session session = Session.getActiveSession();
		// A session is built only when none is active: first from the saved bundle, otherwise a
		// fresh one. It is then made active, so onStart, onStop and updateView get a non-null
		// session from getActiveSession.
		if (session == null) {
			if (savedInstanceState != null) {
				session = Session.restoreSession(this, null, statusCallback,
						savedInstanceState);
			}
			if (session == null) {
				session = new Session(this);
			}
			Session.setActiveSession(session);

			// A cached token is present, so the session is opened for reading with it and the
			// shared callback.
			if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
				session.openForRead(new Session.OpenRequest(this)
						.setCallback(statusCallback));
			}
		}
		// If the session is not open yet this starts the Facebook login as soon as the screen
		// opens.
		updateView();

		scrollView = (ScrollView) findViewById(R.id.scrollView1);

		dateView = (TextView) findViewById(R.id.textView1);
		keynoteView = (TextView) findViewById(R.id.textView2);
		addressView = (TextView) findViewById(R.id.textView3);
		unitView = (TextView) findViewById(R.id.textView4);
		contentView = (TextView) findViewById(R.id.textView5);
		numberView = (TextView) findViewById(R.id.textView6);

		map = (ImageButton) findViewById(R.id.imageButton1);
		fb = (ImageButton) findViewById(R.id.imageButton4);
		ImageButton prev = (ImageButton) findViewById(R.id.imageButton2);
		ImageButton next = (ImageButton) findViewById(R.id.imageButton3);
		favorite = (ImageButton) findViewById(R.id.imageButton5);
		del = (ImageButton) findViewById(R.id.imageButton6);
		mail = (ImageButton) findViewById(R.id.imageButton7);
		note = (ImageButton) findViewById(R.id.imageButton8);
		note.setVisibility(View.GONE);

		// Keys written by the screen that opened this one; any missing key reads as an empty
		// string.
		SharedPreferences settings = getSharedPreferences("sector&infortmation",
				MODE_PRIVATE);
		sectorName = settings.getString("sector", "");
		NID = settings.getString("r_NID", "");
		startTime = settings.getString("r_start_time", "");
		endTime = settings.getString("r_end_time", "");
		keynote = settings.getString("r_keynote", "");
		address = settings.getString("r_address", "");
		unit = settings.getString("r_unit", "");
		content = settings.getString("r_data", "");
		pic = settings.getString("r_pic", "");
		// pgs is trimmed because parseInt below rejects surrounding spaces; an empty or
		// non-numeric value makes parseInt throw NumberFormatException and onCreate fails.
		pgs = settings.getString("r_pg", "").trim();

		SharedPreferences settings2 = getSharedPreferences("word", MODE_PRIVATE);
		key1 = settings2.getString("keynote", "");
		key2 = settings2.getString("data", "");

		del.setVisibility(View.GONE);
		// The first item shows plain values; items loaded later get a label line in front of each
		// field.
		dateView.setText(startTime + "~" + endTime);
		keynoteView.setText(keynote);
		addressView.setText(address);
		unitView.setText(unit);
		contentView.setText(content);

		pg = Integer.parseInt(pgs);
		// Item counter text, for example pg 3 gives "第3則".
		numberView.setText("第" + pg + "則");
		// With no picture path the web view is hidden and given an empty URL; otherwise the path
		// is appended to the server root and loaded with zoom and JavaScript on.
		if ("".equals(pic.toString()) == true) {

			String myURL = "";// 這是我預設要加入的網址

			WebView myBrowser = (WebView) findViewById(R.id.webView1);
			WebSettings websettings = myBrowser.getSettings();

			websettings.setSupportZoom(false);
			websettings.setBuiltInZoomControls(false);
			websettings.setJavaScriptEnabled(false);
			myBrowser.setWebViewClient(new WebViewClient());
			myBrowser.loadUrl(myURL);
			myBrowser.setVisibility(View.GONE);

		} else {

			String myURL = "http://news.example/" + pic;// 這是我預設要加入的網址

			WebView myBrowser = (WebView) findViewById(R.id.webView1);
			WebSettings websettings = myBrowser.getSettings();

			websettings.setSupportZoom(true);
			websettings.setBuiltInZoomControls(true);
			websettings.setJavaScriptEnabled(true);
			myBrowser.setWebViewClient(new WebViewClient());
			myBrowser.loadUrl(myURL);

			// This is the same web view found again, so the single-column layout applies to the
			// page just loaded.
			WebView myBrowser1 = (WebView) findViewById(R.id.webView1);
			WebSettings webSettings = myBrowser1.getSettings();
			webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		}
		// Both this and the map button store the address under "map_address" for Ctrllay8 to read,
		// then start it; an empty address only shows a toast.
		addressView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("".equals(address.toString()) == true) {

					Toast.makeText(Ctrllay74.this, "無地址資訊",
							Toast.LENGTH_SHORT).show();
				} else {
					SharedPreferences settings = getSharedPreferences(
							"sector&infortmation", MODE_PRIVATE);
					SharedPreferences.Editor te = settings.edit();
					te.putString("map_address", address.toString());
					te.commit();

					Intent jplay8 = new Intent();
					jplay8.setClass(Ctrllay74.this, Ctrllay8.class);
					startActivity(jplay8);
				}
			}
		});

		map.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("".equals(address.toString()) == true) {
					Toast.makeText(Ctrllay74.this, "無地址資訊",
							Toast.LENGTH_SHORT).show();
				} else {
					SharedPreferences settings = getSharedPreferences(
							"sector&infortmation", MODE_PRIVATE);
					SharedPreferences.Editor te = settings.edit();
					te.putString("map_address", address.toString());
					te.commit();

					Intent jplay8 = new Intent();
					jplay8.setClass(Ctrllay74.this, Ctrllay8.class);
					startActivity(jplay8);
				}

			}
		});

		// art_web is built from the current NID before the dialog opens because sendmessage reads
		// it, not NID, when the user confirms.
		fb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				art_web = "http://news.example/detail" + NID
						+ ".html";

				AlertDialog.Builder builder1 = new AlertDialog.Builder(
						Ctrllay74.this);
				builder1.setIcon(R.drawable.ic_fb);
				builder1.setTitle("發佈至Facebook嗎？");
				builder1.setPositiveButton(
						"發佈",// 作出確定動作
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								sendmessage("", "");

							}

						});

				builder1.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {// 作出取消動作
							public void onClick(DialogInterface dialog,
									int whichButton) {

							}
						});
				builder1.create().show();

			}
		});

		// A "sec2" value that is empty or "0" in "ID&PASSWORD" sends the user to the login dialog;
		// any other value is written back trimmed (" 5 " becomes "5") and Favorite_Like opens.
		favorite.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				SharedPreferences settings = getSharedPreferences(
						"ID&PASSWORD", MODE_PRIVATE);

				stime = settings.getString("sec2", "");

				if ("".equals(stime) || "0".equals(stime)) {

					showLoginDialog();

				} else {

					SharedPreferences settings2 = getSharedPreferences(
							"ID&PASSWORD", MODE_PRIVATE);
					SharedPreferences.Editor te = settings2.edit();

					te.putString("sec2", stime.trim());

					te.commit();

					Intent jplay_Favorite = new Intent();
					jplay_Favorite.setClass(Ctrllay74.this,
							Favorite_Like.class);
					startActivity(jplay_Favorite);
				}

			}
		});

		// ACTION_SENDTO with a mailto URI and an empty address lets only mail apps answer; the
		// body carries the detail link built from the current NID.
		mail.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				String txt = "HI!你的好友 把這篇哈燒文章  推薦給您\n一定要看喔!!!!";

				Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
						Uri.fromParts("mailto", "", null));

				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "推薦您一篇全球藝文訊息");
				emailIntent.putExtra(Intent.EXTRA_TEXT, txt + "\n"
						+ "http://news.example/detail" + NID
						+ ".html");

				startActivity(Intent.createChooser(emailIntent, "Send email..."));

			}

		});

		// Moves one item back. pg is lowered before the request, so the request asks for the new
		// page and every failure path below must restore it.
		prev.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Only the exact string "1" is treated as the first item; for example pgs "2"
				// lowers pg to 1 and fetches page 1.
				if (pgs.equals("1") == true) {
					Toast.makeText(Ctrllay74.this, "此為首則", Toast.LENGTH_LONG)
							.show();
				} else {
					pg = pg - 1;

					numberView.setText("第" + pg + "則");

					pgs = Integer.toString(pg);
					// A failed connection leaves inputStream null, so the InputStreamReader built
					// in the next block throws and control reaches the same rollback as a failed
					// read.
					try {
						HttpClient httpclient = new DefaultHttpClient();
						HttpPost httppost = new HttpPost(
								"http://news.example/androidhive_connect/view43_data.php");

						List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

						nameValuePairs
								.add(new BasicNameValuePair("tit", key1));
						nameValuePairs
								.add(new BasicNameValuePair("data", key2));
						nameValuePairs.add(new BasicNameValuePair("pg", pgs));

						httppost.setEntity(new UrlEncodedFormEntity(
								nameValuePairs, HTTP.UTF_8));

						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						inputStream = entity.getContent();
					} catch (Exception e) {
						Log.e("log_tag", "Error in http connection"
								+ e.toString());
						inputStream = null;
					}
					try {
						// The body is decoded as ISO-8859-1 and read line by line, each line
						// followed by a newline, then trimmed. If the first readLine returns null
						// the text "null" is appended.
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(inputStream, "iso-8859-1"), 8);
						responseBuilder = new StringBuilder();
						responseBuilder.append(reader.readLine() + "\n");

						String line = "0";

						while ((line = reader.readLine()) != null) {
							responseBuilder.append(line + "\n");
						}
						inputStream.close();
						result = responseBuilder.toString().trim();
					} catch (Exception e) {
						// Rollback of the earlier decrement, for example pg 4 went to 3, so it
						// comes back to 4 and the counter is redrawn before the toast.
						Log.e("log_tag",
								"Error converting result " + e.toString());
						pg = pg + 1;
						numberView.setText("第" + pg + "則");
						pgs = Integer.toString(pg);
						Toast.makeText(Ctrllay74.this, "連線失敗", Toast.LENGTH_LONG)
								.show();
						return;
					}

					// Views and the saved item keys are cleared before parsing; "r_pg" and
					// "sector" stay as they were.
					dateView.setText("");
					keynoteView.setText("");
					addressView.setText("");
					unitView.setText("");
					contentView.setText("");

					SharedPreferences settings = getSharedPreferences(
							"sector&infortmation", MODE_PRIVATE);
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

					try {
						// Only element 0 is read. An array with no elements, or a body that is not
						// a JSON array, throws JSONException, which is caught silently and leaves
						// the cleared views empty.
						jArray = new JSONArray(result);

						// only the first entry is shown
						for (int i = 0; i < 1; i++) {

							JSONObject json_data = jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							// The chained assignment updates address for the Map menu item and
							// ct_Act_Address for the handlers bound below.
							ct_Act_Address = address = json_data
									.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							dateView.setText("活動日期" + "\n" + ct_Start_Time + "~"
									+ ct_End_Time);
							keynoteView.setText("活動主旨" + "\n" + ct_Act_Keynote);
							addressView.setText("活動地址" + "\n" + address);
							unitView.setText("發佈單位" + "\n" + ct_Act_Unit);
							contentView.setText("活動內容" + "\n" + ct_Act_Data);

							// Visibility is set in both branches because a previous item may have
							// hidden or shown the same web view.
							if ("".equals(ct_pic.toString()) == true) {

								String myURL = "";// 這是我預設要加入的網址

								WebView myBrowser = (WebView) findViewById(R.id.webView1);
								WebSettings websettings = myBrowser
										.getSettings();

								websettings.setSupportZoom(false);
								websettings.setBuiltInZoomControls(false);
								websettings.setJavaScriptEnabled(false);
								myBrowser.setWebViewClient(new WebViewClient());
								myBrowser.setVisibility(View.GONE);
								myBrowser.loadUrl(myURL);

							} else {

								String myURL = "http://news.example/"
										+ ct_pic;// 這是我預設要加入的網址

								WebView myBrowser = (WebView) findViewById(R.id.webView1);
								WebSettings websettings = myBrowser
										.getSettings();

								websettings.setSupportZoom(true);
								websettings.setBuiltInZoomControls(true);
								websettings.setJavaScriptEnabled(true);
								myBrowser.setWebViewClient(new WebViewClient());
								myBrowser.setVisibility(View.VISIBLE);
								myBrowser.loadUrl(myURL);

								WebView myBrowser1 = (WebView) findViewById(R.id.webView1);
								WebSettings webSettings = myBrowser1
										.getSettings();
								webSettings
										.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);

							}
							// Returns to the top so the new item is read from its first field.
							scrollView.scrollTo(0, 0);
							// setOnClickListener replaces the listener bound in onCreate, so this
							// handler and the ones after it use the newly loaded address and NID.
							addressView.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									if ("".equals(ct_Act_Address.toString()) == true) {

										Toast.makeText(Ctrllay74.this, "無地址資訊",
												Toast.LENGTH_SHORT).show();
									} else {

										SharedPreferences settings = getSharedPreferences(
												"sector&infortmation", MODE_PRIVATE);
										SharedPreferences.Editor te = settings
												.edit();
										te.putString("map_address",
												ct_Act_Address.toString());
										te.commit();

										Intent jplay8 = new Intent();
										jplay8.setClass(Ctrllay74.this,
												Ctrllay8.class);
										startActivity(jplay8);
									}
								}
							});

							map.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									if ("".equals(ct_Act_Address.toString()) == true) {

										Toast.makeText(Ctrllay74.this, "無地址資訊",
												Toast.LENGTH_SHORT).show();
									} else {

										SharedPreferences settings = getSharedPreferences(
												"sector&infortmation", MODE_PRIVATE);
										SharedPreferences.Editor te = settings
												.edit();
										te.putString("map_address",
												ct_Act_Address.toString());
										te.commit();

										Intent jplay8 = new Intent();
										jplay8.setClass(Ctrllay74.this,
												Ctrllay8.class);
										startActivity(jplay8);
									}

								}
							});

							// Same flow as the first Facebook handler, rebuilt so art_web uses the
							// NID just loaded.
							fb.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									art_web = "http://news.example/detail"
											+ NID + ".html";

									AlertDialog.Builder builder1 = new AlertDialog.Builder(
											Ctrllay74.this);
									builder1.setIcon(R.drawable.ic_fb);
									builder1.setTitle("發佈至Facebook嗎？");
									builder1.setPositiveButton(
											"發佈",// 作出確定動作
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													sendmessage("", "");

												}

											});

									builder1.setNegativeButton(
											"取消",
											new DialogInterface.OnClickListener() {// 作出取消動作
												public void onClick(
														DialogInterface dialog,
														int whichButton) {

												}
											});
									builder1.create().show();

								}
							});

							// Same check of "sec2" as the first favorite handler; showLoginDialog
							// reads NID when it sends the follow request.
							favorite.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									SharedPreferences settings = getSharedPreferences(
											"ID&PASSWORD", MODE_PRIVATE);

									stime = settings.getString("sec2", "");

									if ("".equals(stime) || "0".equals(stime)) {

										showLoginDialog();

									} else {

										SharedPreferences settings2 = getSharedPreferences(
												"ID&PASSWORD", MODE_PRIVATE);
										SharedPreferences.Editor te = settings2
												.edit();

										te.putString("sec2", stime.trim());

										te.commit();

										Intent jplay_Favorite = new Intent();
										jplay_Favorite
												.setClass(Ctrllay74.this,
														Favorite_Like.class);
										startActivity(jplay_Favorite);
									}

								}
							});

							// Rebound so the mailed link uses the NID just loaded.
							mail.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {

									String txt = "HI!你的好友 把這篇哈燒文章  推薦給您\n一定要看喔!!!!";

									Intent emailIntent = new Intent(
											Intent.ACTION_SENDTO,
											Uri.fromParts("mailto", "", null));

									emailIntent.putExtra(Intent.EXTRA_SUBJECT,
											"推薦您一篇全球藝文訊息");
									emailIntent
											.putExtra(
													Intent.EXTRA_TEXT,
													txt
															+ "\n"
															+ "http://news.example/detail"
															+ NID + ".html");

									startActivity(Intent.createChooser(
											emailIntent, "Send email..."));

								}

							});

						}

					} catch (JSONException e1) {

					} catch (ParseException e1) {
						e1.printStackTrace();
					}

				}

			}
		});

		// Moves one item forward, raising pg before the request; there is no upper bound here, so
		// the server's reply decides whether the item exists.
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				pg = pg + 1;

				numberView.setText("第" + pg + "則");

				pgs = Integer.toString(pg);

				try {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost(
							"http://news.example/androidhive_connect/view43_data.php");

					List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

					nameValuePairs.add(new BasicNameValuePair("tit", key1));
					nameValuePairs.add(new BasicNameValuePair("data", key2));
					nameValuePairs.add(new BasicNameValuePair("pg", pgs));

					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							HTTP.UTF_8));

					HttpResponse response = httpclient.execute(httppost);
					HttpEntity entity = response.getEntity();
					inputStream = entity.getContent();
				} catch (Exception e) {
					Log.e("log_tag", "Error in http connection" + e.toString());
					inputStream = null;
				}
				try {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(inputStream, "iso-8859-1"), 8);
					responseBuilder = new StringBuilder();
					responseBuilder.append(reader.readLine() + "\n");

					String line = "0";

					while ((line = reader.readLine()) != null) {
						responseBuilder.append(line + "\n");
					}
					inputStream.close();
					result = responseBuilder.toString().trim();
				} catch (Exception e) {
					Log.e("log_tag", "Error converting result " + e.toString());
					pg = pg - 1;
					pgs = Integer.toString(pg);
					numberView.setText("第" + pg + "則");
					Toast.makeText(Ctrllay74.this, "連線失敗", Toast.LENGTH_LONG)
							.show();
					return;
				}
				// The server answers "false" past the last item; pg is moved back, so pg 5 asking
				// for 6 stays at 5 and shows the last-item toast.
				if ("false".equals(result.toString()) == true) {

					pg = pg - 1;

					pgs = Integer.toString(pg);

					numberView.setText("第" + pg + "則");

					Toast.makeText(Ctrllay74.this, "此為末則", Toast.LENGTH_LONG)
							.show();

				} else {

					// Views are cleared and saved item keys removed before the reply is parsed.
					dateView.setText("");
					keynoteView.setText("");
					addressView.setText("");
					unitView.setText("");
					contentView.setText("");

					SharedPreferences settings = getSharedPreferences(
							"sector&infortmation", MODE_PRIVATE);
					SharedPreferences.Editor te = settings.edit();

					te.remove("r_start_time");
					te.remove("r_end_time");
					te.remove("r_keynote");
					te.remove("r_address");
					te.remove("r_unit");
					te.remove("r_data");
					te.remove("r_pic");
					te.commit();

					try {
						// Only element 0 is shown; a JSONException here is caught silently and
						// leaves the views blank.
						jArray = new JSONArray(result);

						// only the first entry is shown
						for (int i = 0; i < 1; i++) {

							JSONObject json_data = jArray.getJSONObject(i);

							NID = json_data.getString("NID");
							ct_Start_Time = json_data.getString("date_start");
							ct_End_Time = json_data.getString("date_end");
							ct_Act_Keynote = json_data.getString("title");
							ct_Act_Address = address = json_data
									.getString("news_address");
							ct_Act_Unit = json_data.getString("poster");
							ct_Act_Data = json_data.getString("content");
							ct_pic = json_data.getString("adpic");

							dateView.setText("活動日期" + "\n" + ct_Start_Time + "~"
									+ ct_End_Time);
							keynoteView.setText("活動主旨" + "\n" + ct_Act_Keynote);
							addressView.setText("活動地址" + "\n" + address);
							unitView.setText("發佈單位" + "\n" + ct_Act_Unit);
							contentView.setText("活動內容" + "\n" + ct_Act_Data);

							// Same picture handling as prev: hide with an empty URL, or show and
							// load the picture path from the server root.
							if ("".equals(ct_pic.toString()) == true) {

								String myURL = "";// 這是我預設要加入的網址

								WebView myBrowser = (WebView) findViewById(R.id.webView1);
								WebSettings websettings = myBrowser
										.getSettings();

								websettings.setSupportZoom(false);
								websettings.setBuiltInZoomControls(false);
								websettings.setJavaScriptEnabled(false);
								myBrowser.setWebViewClient(new WebViewClient());
								myBrowser.setVisibility(View.GONE);
								myBrowser.loadUrl(myURL);

							} else {

								String myURL = "http://news.example/"
										+ ct_pic;// 這是我預設要加入的網址

								WebView myBrowser = (WebView) findViewById(R.id.webView1);
								WebSettings websettings = myBrowser
										.getSettings();

								websettings.setSupportZoom(true);
								websettings.setBuiltInZoomControls(true);
								websettings.setJavaScriptEnabled(true);
								myBrowser.setWebViewClient(new WebViewClient());
								myBrowser.setVisibility(View.VISIBLE);
								myBrowser.loadUrl(myURL);

								WebView myBrowser1 = (WebView) findViewById(R.id.webView1);
								WebSettings webSettings = myBrowser1
										.getSettings();
								webSettings
										.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);

							}

							scrollView.scrollTo(0, 0);

							// These rebound handlers read ct_Act_Address and NID from this load,
							// replacing the ones bound in onCreate or by an earlier load.
							addressView.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									if ("".equals(ct_Act_Address.toString()) == true) {

										Toast.makeText(Ctrllay74.this, "無地址資訊",
												Toast.LENGTH_SHORT).show();
									} else {

										SharedPreferences settings = getSharedPreferences(
												"sector&infortmation", MODE_PRIVATE);
										SharedPreferences.Editor te = settings
												.edit();
										te.putString("map_address",
												ct_Act_Address.toString());
										te.commit();

										Intent jplay8 = new Intent();
										jplay8.setClass(Ctrllay74.this,
												Ctrllay8.class);
										startActivity(jplay8);
									}
								}
							});

							map.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									if ("".equals(ct_Act_Address.toString()) == true) {

										Toast.makeText(Ctrllay74.this, "無地址資訊",
												Toast.LENGTH_SHORT).show();
									} else {

										SharedPreferences settings = getSharedPreferences(
												"sector&infortmation", MODE_PRIVATE);
										SharedPreferences.Editor te = settings
												.edit();
										te.putString("map_address",
												ct_Act_Address.toString());
										te.commit();

										Intent jplay8 = new Intent();
										jplay8.setClass(Ctrllay74.this,
												Ctrllay8.class);
										startActivity(jplay8);
									}

								}
							});

							fb.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									art_web = "http://news.example/detail"
											+ NID + ".html";

									AlertDialog.Builder builder1 = new AlertDialog.Builder(
											Ctrllay74.this);
									builder1.setIcon(R.drawable.ic_fb);
									builder1.setTitle("發佈至Facebook嗎？");
									builder1.setPositiveButton(
											"發佈",// 作出確定動作
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													sendmessage("", "");

												}

											});

									builder1.setNegativeButton(
											"取消",
											new DialogInterface.OnClickListener() {// 作出取消動作
												public void onClick(
														DialogInterface dialog,
														int whichButton) {

												}
											});
									builder1.create().show();

								}
							});

							favorite.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {

									SharedPreferences settings = getSharedPreferences(
											"ID&PASSWORD", MODE_PRIVATE);

									stime = settings.getString("sec2", "");

									if ("".equals(stime) || "0".equals(stime)) {

										showLoginDialog();

									} else {

										SharedPreferences settings2 = getSharedPreferences(
												"ID&PASSWORD", MODE_PRIVATE);
										SharedPreferences.Editor te = settings2
												.edit();

										te.putString("sec2", stime.trim());

										te.commit();

										Intent jplay_Favorite = new Intent();
										jplay_Favorite
												.setClass(Ctrllay74.this,
														Favorite_Like.class);
										startActivity(jplay_Favorite);

									}

								}
							});

							mail.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {

									String txt = "HI!你的好友 把這篇哈燒文章  推薦給您\n一定要看喔!!!!";

									Intent emailIntent = new Intent(
											Intent.ACTION_SENDTO,
											Uri.fromParts("mailto", "", null));

									emailIntent.putExtra(Intent.EXTRA_SUBJECT,
											"推薦您一篇全球藝文訊息");
									emailIntent
											.putExtra(
													Intent.EXTRA_TEXT,
													txt
															+ "\n"
															+ "http://news.example/detail"
															+ NID + ".html");

									startActivity(Intent.createChooser(
											emailIntent, "Send email..."));

								}

							});

						}

					} catch (JSONException e1) {

					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

			}

		});

	}

	/**
	 * Resets the attempt count to 3, inflates the login layout, fills in any id and password saved
	 * in the "Favorite" preferences and shows the dialog. A wrong password moves on to
	 * showRetryLoginDialog, which keeps counting down.
	 */
	private void showLoginDialog() {

		remainingAttempts = 3;

		LayoutInflater li = LayoutInflater.from(Ctrllay74.this);
		final View view = li.inflate(R.layout.favorite, null);

		final EditText ed1 = (EditText) view.findViewById(R.id.ed1);
		final EditText ed2 = (EditText) view.findViewById(R.id.ed2);
		final CheckBox box1 = (CheckBox) view.findViewById(R.id.checkBox1);

		final TextView block = (TextView) view.findViewById(R.id.block);
		final TextView tview = (TextView) view.findViewById(R.id.tview);
		final ImageView error = (ImageView) view
				.findViewById(R.id.error);

		error.setVisibility(View.GONE);
		block.setVisibility(View.GONE);

		// Shows how many tries are left, 3 when this dialog opens.
		tview.setText("有" + remainingAttempts + "次登入機會，錯誤將封鎖帳號2分鐘");
		// Remember is checked by default, so a successful login saves the id and password unless
		// the user unticks it.
		box1.setChecked(true);

		SharedPreferences settings = getSharedPreferences("Favorite", MODE_PRIVATE);
		String savedId = settings.getString("id", "");
		String savedPwd = settings.getString("pwd", "");

		ed1.setText(savedId);
		ed2.setText(savedPwd);

		AlertDialog.Builder login = new AlertDialog.Builder(Ctrllay74.this);

		login.setIcon(R.drawable.ic_in64);
		login.setTitle("請登入帳號密碼");

		// ok 按鈕
		login.setPositiveButton("追蹤", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				final String id = ed1.getText().toString();
				final String pwd = ed2.getText().toString();

				// Any empty field opens a fresh login dialog, which also resets remainingAttempts
				// to 3.
				if ("".equals(id.toString()) == true
						&& "".equals(pwd.toString()) == true) {

					Toast.makeText(Ctrllay74.this, "請輸入帳號與密碼",
							Toast.LENGTH_SHORT).show();
					showLoginDialog();
				} else if ("".equals(id.toString()) == true) {
					Toast.makeText(Ctrllay74.this, "請輸入帳號", Toast.LENGTH_SHORT)
							.show();
					showLoginDialog();
				} else if ("".equals(pwd.toString()) == true) {
					Toast.makeText(Ctrllay74.this, "請輸入密碼", Toast.LENGTH_SHORT)
							.show();
					showLoginDialog();

				} else if (box1.isChecked()) {

					// Runs the login post synchronously and waits for the reply.
					String ans = POST(id, pwd);

					// Handle the response from the POST
					if (ans.equals("success")) {

						SharedPreferences settings = getSharedPreferences(
								"Favorite", MODE_PRIVATE);
						SharedPreferences.Editor te = settings.edit();
						te.putString("id", id.toString());
						te.putString("pwd", pwd.toString());
						te.commit();

						// The follow request uses the NID at the time of the click; replies "ok",
						// "no" and "repeat" each get a toast and any other reply shows nothing.
						String ans2 = LIKE(id, NID);

						if (ans2.equals("ok")) {
							Toast.makeText(Ctrllay74.this, "追蹤成功",
									Toast.LENGTH_SHORT).show();
						} else if (ans2.equals("no")) {
							Toast.makeText(Ctrllay74.this, "追蹤失敗",
									Toast.LENGTH_SHORT).show();
						} else if (ans2.equals("repeat")) {
							Toast.makeText(Ctrllay74.this, "重複追蹤",
									Toast.LENGTH_SHORT).show();
						}

					} else if (ans.equals("false")) {

						// The count drops before the retry dialog opens, for example 3 becomes 2,
						// and the saved credentials are removed so the retry form starts empty.
						remainingAttempts = remainingAttempts - 1;
						SharedPreferences settings = getSharedPreferences(
								"Favorite", MODE_PRIVATE);
						SharedPreferences.Editor te = settings.edit();
						te.remove("id");
						te.remove("pwd");
						te.commit();

						showRetryLoginDialog();
						Toast.makeText(Ctrllay74.this, "帳號或密碼有誤",
								Toast.LENGTH_LONG).show();

					}
				} else if (!box1.isChecked()) {

					// With remember unticked, the stored credentials and the form fields are
					// cleared before the post, so nothing is kept whatever the reply.
					SharedPreferences settings = getSharedPreferences(
							"Favorite", MODE_PRIVATE);
					SharedPreferences.Editor te = settings.edit();

					ed1.setText("");
					ed2.setText("");

					te.remove("id");
					te.remove("pwd");
					te.commit();

					String ans = POST(id, pwd);

					// Handle the response from the POST
					if (ans.equals("success")) {

						String ans2 = LIKE(id, NID);

						if (ans2.equals("ok")) {
							Toast.makeText(Ctrllay74.this, "追蹤成功",
									Toast.LENGTH_SHORT).show();
						} else if (ans2.equals("no")) {
							Toast.makeText(Ctrllay74.this, "追蹤失敗",
									Toast.LENGTH_SHORT).show();
						} else if (ans2.equals("repeat")) {
							Toast.makeText(Ctrllay74.this, "重複追蹤",
									Toast.LENGTH_SHORT).show();
						}

					} else if (ans.equals("false")) {

						// The count drops to show the lower number in the retry dialog; no saved
						// keys need removing because they were cleared above.
						remainingAttempts = remainingAttempts - 1;

						showRetryLoginDialog();
						Toast.makeText(Ctrllay74.this, "帳號或密碼有誤",
								Toast.LENGTH_LONG).show();

					}

				}

			}

			// POST and LIKE post to the same script and differ only in sending "password" or "NID"
			// beside "id". A non-200 status leaves the result empty, and an exception shows its
			// message in a toast and also returns empty; the reply is trimmed before it is
			// compared.
			private String POST(String id, String pwd) {
				String result = "";

				// make POST request to the given URL
				HttpPost httppost = new HttpPost(
						"http://news.example/androidhive_connect/favorite.php");

				// 输出参数
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("id", id));
				nameValuePairs.add(new BasicNameValuePair("password", pwd));

				try {

					// 添加参数
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							"UTF-8"));
					// 发送请求并等待响应
					HttpResponse response = new DefaultHttpClient()
							.execute(httppost);

					// 读取服务器响应
					if (response.getStatusLine().getStatusCode() == 200) {
						// Read the response as a string
						result = EntityUtils.toString(response.getEntity());

					}
				} catch (Exception e) {
					Toast.makeText(Ctrllay74.this, String.valueOf(e.getMessage()),
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
				return result.trim();
			}

			// Same request shape as POST with the item's NID in place of the password; the caller
			// compares the trimmed reply with "ok", "no" and "repeat".
			private String LIKE(String id, String NID) {
				String result = "";

				// make POST request to the given URL
				HttpPost httppost = new HttpPost(
						"http://news.example/androidhive_connect/favorite.php");

				// 输出参数
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("id", id));
				nameValuePairs.add(new BasicNameValuePair("NID", NID));

				try {

					// 添加参数
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							"UTF-8"));
					// 发送请求并等待响应
					HttpResponse response = new DefaultHttpClient()
							.execute(httppost);

					// 读取服务器响应
					if (response.getStatusLine().getStatusCode() == 200) {
						// Read the response as a string
						result = EntityUtils.toString(response.getEntity());

					}
				} catch (Exception e) {
					Toast.makeText(Ctrllay74.this, String.valueOf(e.getMessage()),
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
				return result.trim();
			}

		});

		// cancel 按鈕
		login.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}

		});

		// 连结
		login.setView(view);

		login.show();

	}

	/**
	 * Same form and flow as showLoginDialog, except the attempt count is not reset, so each failed
	 * reply lowers it further. Traced: login fails 3 to 2, retry fails 2 to 1, retry fails 1 to 0,
	 * and Favorite_Like opens.
	 */
	private void showRetryLoginDialog() {

		LayoutInflater li = LayoutInflater.from(Ctrllay74.this);
		final View view = li.inflate(R.layout.favorite, null);

		final EditText ed1 = (EditText) view.findViewById(R.id.ed1);
		final EditText ed2 = (EditText) view.findViewById(R.id.ed2);
		final CheckBox box1 = (CheckBox) view.findViewById(R.id.checkBox1);

		final TextView block = (TextView) view.findViewById(R.id.block);
		final TextView tview = (TextView) view.findViewById(R.id.tview);
		final ImageView error = (ImageView) view
				.findViewById(R.id.error);

		error.setVisibility(View.GONE);
		block.setVisibility(View.GONE);

		// Shows the count left after the last failure, for example 2 after the first wrong
		// password.
		tview.setText("有" + remainingAttempts + "次登入機會，錯誤將封鎖帳號2分鐘");
		box1.setChecked(true);

		SharedPreferences settings = getSharedPreferences("Favorite", MODE_PRIVATE);
		String savedId = settings.getString("id", "");
		String savedPwd = settings.getString("pwd", "");

		ed1.setText(savedId);
		ed2.setText(savedPwd);

		AlertDialog.Builder login = new AlertDialog.Builder(Ctrllay74.this);

		login.setIcon(R.drawable.ic_in64);
		login.setTitle("請登入帳號密碼");

		// ok 按鈕
		login.setPositiveButton("追蹤", new DialogInterface.OnClickListener() {
			// Empty fields reopen this retry dialog without changing the count.
			public void onClick(DialogInterface dialog, int whichButton) {

				// 提取密码

				final String id = ed1.getText().toString();
				final String pwd = ed2.getText().toString();

				if ("".equals(id.toString()) == true
						&& "".equals(pwd.toString()) == true) {

					Toast.makeText(Ctrllay74.this, "請輸入帳號與密碼",
							Toast.LENGTH_SHORT).show();
					showRetryLoginDialog();
				} else if ("".equals(id.toString()) == true) {
					Toast.makeText(Ctrllay74.this, "請輸入帳號", Toast.LENGTH_SHORT)
							.show();
					showRetryLoginDialog();
				} else if ("".equals(pwd.toString()) == true) {
					Toast.makeText(Ctrllay74.this, "請輸入密碼", Toast.LENGTH_SHORT)
							.show();
					showRetryLoginDialog();

				} else if (box1.isChecked()) {

					String ans = POST(id, pwd);

					// Handle the response from the POST
					if (ans.equals("success")) {

						SharedPreferences settings = getSharedPreferences(
								"Favorite", MODE_PRIVATE);
						SharedPreferences.Editor te = settings.edit();
						te.putString("id", id.toString());
						te.putString("pwd", pwd.toString());
						te.commit();

						String ans2 = LIKE(id, NID);

						if (ans2.equals("ok")) {
							Toast.makeText(Ctrllay74.this, "追蹤成功",
									Toast.LENGTH_SHORT).show();
						} else if (ans2.equals("no")) {
							Toast.makeText(Ctrllay74.this, "追蹤失敗",
									Toast.LENGTH_SHORT).show();
						} else if (ans2.equals("repeat")) {
							Toast.makeText(Ctrllay74.this, "重複追蹤",
									Toast.LENGTH_SHORT).show();
						}

					} else if (ans.equals("false")) {

						remainingAttempts = remainingAttempts - 1;

						// At zero no further dialog opens; Favorite_Like starts and this dialog is
						// dismissed.
						if (remainingAttempts == 0) {

							Intent jplay_Favorite = new Intent();
							jplay_Favorite.setClass(Ctrllay74.this,
									Favorite_Like.class);
							startActivity(jplay_Favorite);
							dialog.dismiss();

						} else {

							// With attempts left the saved credentials are removed and another
							// retry dialog opens with the lower count.
							SharedPreferences settings = getSharedPreferences(
									"Favorite", MODE_PRIVATE);
							SharedPreferences.Editor te = settings.edit();
							te.remove("id");
							te.remove("pwd");
							te.commit();

							showRetryLoginDialog();

						}

						Toast.makeText(Ctrllay74.this, "帳號或密碼有誤",
								Toast.LENGTH_LONG).show();

					}
				} else if (!box1.isChecked()) {

					SharedPreferences settings = getSharedPreferences(
							"Favorite", MODE_PRIVATE);
					SharedPreferences.Editor te = settings.edit();

					ed1.setText("");
					ed2.setText("");

					te.remove("id");
					te.remove("pwd");
					te.commit();

					String ans = POST(id, pwd);

					// Handle the response from the POST
					if (ans.equals("success")) {

						// Credentials were cleared above, so a success here follows the item
						// without saving the id or password.
						String ans2 = LIKE(id, NID);

						if (ans2.equals("ok")) {
							Toast.makeText(Ctrllay74.this, "追蹤成功",
									Toast.LENGTH_SHORT).show();
						} else if (ans2.equals("no")) {
							Toast.makeText(Ctrllay74.this, "追蹤失敗",
									Toast.LENGTH_SHORT).show();
						} else if (ans2.equals("repeat")) {
							Toast.makeText(Ctrllay74.this, "重複追蹤",
									Toast.LENGTH_SHORT).show();
						}

					} else if (ans.equals("false")) {

						remainingAttempts = remainingAttempts - 1;

						// Same end as the checked branch: at zero Favorite_Like opens, otherwise
						// another retry dialog shows the new count.
						if (remainingAttempts == 0) {

							Intent jplay_Favorite = new Intent();
							jplay_Favorite.setClass(Ctrllay74.this,
									Favorite_Like.class);
							startActivity(jplay_Favorite);
							dialog.dismiss();

						} else {

							showRetryLoginDialog();

						}

						Toast.makeText(Ctrllay74.this, "帳號或密碼有誤",
								Toast.LENGTH_LONG).show();

					}

				}

			}

			// Same request as the POST in showLoginDialog: an empty string comes back on a non-200
			// status or an exception.
			private String POST(String id, String pwd) {
				String result = "";

				// make POST request to the given URL
				HttpPost httppost = new HttpPost(
						"http://news.example/androidhive_connect/favorite.php");

				// 输出参数
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("id", id));
				nameValuePairs.add(new BasicNameValuePair("password", pwd));

				try {

					// 添加参数
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							"UTF-8"));
					// 发送请求并等待响应
					HttpResponse response = new DefaultHttpClient()
							.execute(httppost);

					// 读取服务器响应
					if (response.getStatusLine().getStatusCode() == 200) {
						// Read the response as a string
						result = EntityUtils.toString(response.getEntity());

					}
				} catch (Exception e) {
					Toast.makeText(Ctrllay74.this, String.valueOf(e.getMessage()),
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
				return result.trim();
			}

			// Same follow request as in showLoginDialog, sending the id and the item's NID.
			private String LIKE(String id, String NID) {
				String result = "";

				// make POST request to the given URL
				HttpPost httppost = new HttpPost(
						"http://news.example/androidhive_connect/favorite.php");

				// 输出参数
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("id", id));
				nameValuePairs.add(new BasicNameValuePair("NID", NID));

				try {

					// 添加参数
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,
							"UTF-8"));
					// 发送请求并等待响应
					HttpResponse response = new DefaultHttpClient()
							.execute(httppost);

					// 读取服务器响应
					if (response.getStatusLine().getStatusCode() == 200) {
						// Read the response as a string
						result = EntityUtils.toString(response.getEntity());

					}
				} catch (Exception e) {
					Toast.makeText(Ctrllay74.this, String.valueOf(e.getMessage()),
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}
				return result.trim();
			}

		});

		// cancel 按鈕
		login.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}

		});

		// 连结
		login.setView(view);

		login.show();

	}

	/**
	 * The callback is added while the activity is visible; onCreate always sets an active session,
	 * so getActiveSession is non-null here.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Session.getActiveSession().addCallback(statusCallback);

	}

	/**
	 * Removes the callback added in onStart so state changes after the screen leaves do not call
	 * updateView.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		Session.getActiveSession().removeCallback(statusCallback);
	}

	/**
	 * When publish_actions is not among the session's permissions this starts a publish permission
	 * request and returns; sendmessage does not wait on it and posts right after this call
	 * returns.
	 */
	private void getpermissions() {
		Session session = Session.getActiveSession();

		if (session != null) {
			// Check for publish permissions
			List<String> permissions = session.getPermissions();

			if (!isSubsetOf(PERMISSIONS, permissions)) {
				pendingPublishReauthorization = true;
				Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(
						this, PERMISSIONS);
				session.requestNewPublishPermissions(newPermissionsRequest);
				return;
			}

		}
	}

	/**
	 * Posts the link in art_web to the user's feed through the active session as an async batch
	 * with no callback, so the outcome is not shown to the user.
	 */
	private void sendmessage(String name, String http) {
		Session session = Session.getActiveSession();

		getpermissions();

		Bundle params = new Bundle();

		params.putString("link", art_web);

		// 傳回伺服器
		Request request = new Request(session, "me/feed", params,
				HttpMethod.POST);
		Request.executeBatchAsync(request);

	}

	/**
	 * True when every subset item is in the superset; an empty subset gives true. For example
	 * subset [publish_actions] and superset [basic_info] gives false.
	 */
	private boolean isSubsetOf(Collection<String> subset,
			Collection<String> superset) {
		for (String string : subset) {
			if (!superset.contains(string)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Saves the session so restoreSession in onCreate can rebuild it after the activity is
	 * recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Session session = Session.getActiveSession();
		Session.saveSession(session, outState);
	}

	/**
	 * Forwards the result so the session can complete the Facebook login or permission screen it
	 * started.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}

	/**
	 * Each state change without an exception runs updateView, which starts the login again while
	 * the session is not open.
	 */
	private class SessionStatusCallback implements Session.StatusCallback {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			if (exception == null) updateView();
		}
	}

	/**
	 * Called from onCreate and from every successful callback; an open session needs no action.
	 */
	private void updateView() {
		Session session = Session.getActiveSession();
		if (!session.isOpened()) {
			onClickLogin();
		}
	}

	/**
	 * A session that is neither open nor closed, such as one just created, is opened for reading;
	 * a closed one is replaced through openActiveSession with the login UI allowed.
	 */
	private void onClickLogin() {
		Session session = Session.getActiveSession();

		if (!session.isOpened() && !session.isClosed()) {
			session.openForRead(new Session.OpenRequest(this)
					.setCallback(statusCallback));
		} else {
			Session.openActiveSession(this, true, statusCallback);
		}
	}

	/**
	 * Adds Home at order 0 and Map at order 1, each with an icon.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, Home, 0, "首頁").setIcon(R.drawable.ic_menu_home);
		menu.add(0, Map, 1, "地圖").setIcon(R.drawable.ic_menu_mapmode);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Home opens Home and finishes this activity; Map uses address, which page loads keep in step
	 * with the item on screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case Home:
			Intent home = new Intent();
			home.setClass(Ctrllay74.this, Home.class);
			startActivity(home);
			finish();
			break;

		case Map:

			// An empty address only shows a toast; otherwise it is stored as "map_address" for
			// Ctrllay8 and that activity starts.
			if ("".equals(address.toString()) == true) {
				Toast.makeText(Ctrllay74.this, "無地址資訊", Toast.LENGTH_SHORT)
						.show();
			} else {
				SharedPreferences settings = Ctrllay74.this.getSharedPreferences(
						"sector&infortmation", MODE_PRIVATE);
				SharedPreferences.Editor te = settings.edit();
				te.putString("map_address", address.toString());
				te.commit();

				Intent jplay8 = new Intent();
				jplay8.setClass(Ctrllay74.this, Ctrllay8.class);
				startActivity(jplay8);
			}

			break;
		}

		return super.onOptionsItemSelected(item);

	}

}
