/*
 * Runs a full-screen address form in which a city spinner drives a district spinner, a district
 * choice fills a code field, and a button saves the address. Picking a city swaps in that city's
 * prebuilt district adapter and clears the code. Picking a district looks up the pair of city and
 * district names through string comparisons and writes a parenthesized number such as "(100)" into
 * the code field. The button checks that a city, a district and street text are present, then
 * stores code, city, district and street in the private preferences file "keynote&data&address"
 * and finishes. On the next opening only the stored code is put back on screen.
 */
package lanrerio.com.artlib.www;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

/**
 * Extends MapActivity, so the Google Maps add-on classes must be present at run time and the
 * subclass must implement isRouteDisplayed. The views and adapters below are instance fields
 * because onCreate sets them up and three anonymous listeners read them later, each time a spinner
 * reports a selection or the button is tapped.
 */
public class Ctrllay4 extends MapActivity{
	/**
	 * Street holds free text typed by the user. Post_Code is filled by the area listener but stays
	 * editable, and whatever text it holds when the button is tapped is what gets saved under the
	 * "Code" key, parentheses included.
	 */
	private EditText Street,Post_Code;
	/**
	 * Image button whose click runs the validation and the save. Within this class it is the only
	 * place that writes to the preferences file.
	 */
	private ImageButton button;
	/**
	 * CitySP shows the Taiwan_City adapter once onCreate has run. AreaSP has its adapter replaced
	 * by the city listener every time a city is chosen, so the items it offers always belong to
	 * whichever city CitySP shows at that moment.
	 */
	private Spinner CitySP,AreaSP;
	 private MapView mView = null;
	 private MapController mControl;
	 private GeoPoint gp;
	 private Context mContext = null;
	    private MyLocationOverlay mlOverlay;
	    private Button btnSubmit;
	    
	    /**
	     * One adapter per string list below, all built in onCreate with the platform
	     * select_dialog_item row layout. The city listener chooses among the Area_ adapters by
	     * city name, and Area_null_City stands in while the city prompt is selected. All of them
	     * are assigned before either spinner listener is attached.
	     */
	    private ArrayAdapter<String> Taiwan_City,Area_null_City,Area_Keelung_City,Area_Taipei_City
	    ,Area_NewTaipei_City,Area_Taoyuan_County,Area_Hsinchu_City,Area_Hsinchu_County,Area_Miaoli_County,
	    Area_Taichung_City,Area_Changhua_County,Area_Nantou_County,Area_Yunlin_County,Area_Tainan_City,
	    Area_Chiayi_City,Area_Chiayi_County,Area_Kaohsiung_City,Area_Pingtung_County,Area_Taitung_County,
	    Area_Hualien_County,Area_Yilan_County,Area_Penghu_County,Area_Kinmen_County,Area_Lienchiang_County;

		/**
		 * City list for the first spinner. Position 0 is the prompt "請選擇城市" and positions 1 to 22
		 * are city and county names, 23 entries in all. Each name must match, character for
		 * character, a branch in the city listener and a block in the area listener. A name added
		 * here without those branches leaves the district spinner on its previous list and the
		 * code field untouched.
		 */
		private String []City={"請選擇城市","基隆市","台北市","新北市","桃園縣","新竹市","新竹縣","苗栗縣"
			            ,"台中市","彰化縣","南投縣","雲林縣","嘉義市","嘉義縣","台南市","高雄市","屏東縣","台東縣","花蓮縣"
			            ,"宜蘭縣","澎湖縣","金門縣","連江縣"};
			    /**
			     * This list has one blank entry and is shown in the area spinner while no city is
			     * chosen, so the spinner is never empty. The area listener leaves the code as it is
			     * for this blank text, so the saved code stays shown when the screen opens.
			     */
			    private String [] null_City={""};
		/**
		 * District list for 基隆市. Like every district list here except null_City, position 0 is the
		 * prompt "請選擇地區", which the area listener maps to no code and the button refuses. Example:
		 * position 1, 仁愛區, makes the area listener write "(200)" into the code field.
		 */
		private String []Keelung_City={"請選擇地區","仁愛區","信義區","中正區","中山區","安樂區","暖暖區","七堵區"};			    
		/**
		 * District list for 台北市, paired with the 台北市 block of the area listener. 中正區 also appears
		 * in the 基隆市 list, so the same district name yields "(100)" here but "(202)" under 基隆市.
		 * That is why the lookup tests the city before the district.
		 */
		private String []Taipei_City={"請選擇地區","中正區","大同區","中山區","松山區","大安區","萬華區"
				,"信義區","士林區","北投區","內湖區","南港區","文山區"};
		/**
		 * District list for 新北市, with 29 districts after the prompt. Example: position 3, 板橋區,
		 * maps to "(220)" in the area listener, while position 1, 萬里區, maps to "(207)".
		 */
		private String [] NewTaipei_City={"請選擇地區","萬里區","金山區","板橋區","汐止區","深坑區","石碇區","瑞芳區","平溪區","雙溪區","貢寮區"
					,"新店區","坪林區","烏來區","永和區","中和區","土城區","三峽區","樹林區","鶯歌區","三重區","新莊區","泰山區","林口區","蘆洲區"
					,"五股區","八里區","淡水區","三芝區","石門區"};
		/**
		 * District list for 桃園縣. The order here is not the order of the codes: 中壢市 at position 1
		 * maps to "(320)" while 桃園市 at position 7 maps to "(330)". The lookup goes by name and
		 * never by index, so the entries may be reordered freely.
		 */
		private String []Taoyuan_County={"請選擇地區","中壢市","平鎮市","龍潭鄉","楊梅市"
				,"新屋鄉","觀音鄉","桃園市","龜山鄉","八德市","大溪鎮","復興鄉","大園鄉","蘆竹鄉"};
		/**
		 * District list for 新竹市. Its three districts all map to the same text, "(300)", in the
		 * area listener.
		 */
		private String []Hsinchu_City={"請選擇地區","東區","北區","香山區"};
		/**
		 * District list for 新竹縣, 13 districts after the prompt. 竹北市 at position 1 maps to "(302)"
		 * and 峨眉鄉 at the end, position 13, maps to "(315)".
		 */
		private String [] Hsinchu_County={"請選擇地區","竹北市","湖口鄉","新豐鄉","新埔鎮","關西鎮","芎林鄉","寶山鄉","竹東鎮"
					,"五峰鄉","橫山鄉","尖石鄉","北埔鄉","峨眉鄉"};
		/**
		 * District list for 苗栗縣, 18 districts after the prompt. Example: 苗栗市 at position 9 maps to
		 * "(360)", between 苑裡鎮 at "(358)" and 造橋鄉 at "(361)".
		 */
		private String []Miaoli_County={"請選擇地區","竹南鎮","頭份鎮","三灣鄉","南庄鄉","獅潭鄉","後龍鎮"
				,"通霄鎮","苑裡鎮","苗栗市","造橋鄉","頭屋鄉","公館鄉","大湖鄉","泰安鄉","銅鑼鄉","三義鄉","西湖鄉",
				"卓蘭鎮"};
		/**
		 * District list for 台中市. Several names here reappear in other lists: 東區 also belongs to
		 * 新竹市, 嘉義市 and 台南市, and 大安區 to 台北市. Each copy resolves through its own city block, so 東區
		 * gives "(401)" here but "(701)" under 台南市.
		 */
		private String [] Taichung_City={"請選擇地區","中區","東區","南區","西區","北區","北屯區","西屯區","南屯區","太平區","大里區",
				   "霧峰區","烏日區","豐原區","后里區","石岡區","東勢區","和平區","新社區","潭子區","大雅區","神岡區","大肚區","沙鹿區","龍井區",
				   "梧棲區","清水區","大甲區","外埔區","大安區"};
		/**
		 * District list for 彰化縣, 26 districts after the prompt. 彰化市 at position 1 maps to "(500)"
		 * and 二水鄉 at the end maps to "(530)".
		 */
		private String []Changhua_County={"請選擇地區","彰化市","芬園鄉","花壇鄉","秀水鄉","鹿港鎮","福興鄉","線西鄉","和美鎮",
				"伸港鄉","員林鎮","社頭鄉","永靖鄉","埔心鄉","溪湖鎮","大村鄉","埔鹽鄉","田中鎮","北斗鎮",
				"田尾鄉","埤頭鄉","溪州鄉","竹塘鄉","二林鎮","大城鄉","芳苑鄉","二水鄉"};
		/**
		 * District list for 南投縣. 信義鄉 here differs from 信義區 in the 基隆市 and 台北市 lists by its last
		 * character. Exact string equality keeps them apart, so it maps to "(556)" and not to
		 * "(201)" or "(110)".
		 */
		private String [] Nantou_County={"請選擇地區","南投市","中寮鄉","草屯鎮","國姓鄉","埔里鎮",
				"仁愛鄉","名間鄉","集集鎮","水里鄉","魚池鄉","信義鄉","竹山鎮","鹿谷鄉"};
		/**
		 * District list for 雲林縣. 東勢鄉 here and 東勢區 under 台中市 differ only in the last character,
		 * which is enough for the equality test to separate "(635)" from "(423)".
		 */
		private String []Yunlin_County={"請選擇地區","斗南鎮","大埤鄉","虎尾鎮","土庫鎮","褒忠鄉","東勢鄉","台西鄉","崙背鄉",
				"麥寮鄉","斗六市","林內鄉","古坑鄉","莿桐鄉","西螺鎮","二崙鄉","北港鎮","水林鄉","口湖鄉","四湖鄉","元長鄉"};
		/**
		 * District list for 嘉義市, two districts, both mapped to "(600)" in the area listener.
		 */
		private String [] Chiayi_City={"請選擇地區","東區","西區"};
		/**
		 * District list for 嘉義縣. Example: 阿里山鄉 at position 4 maps to "(605)". Names of four
		 * characters need no special handling, since the whole selected string is compared.
		 */
		private String []Chiayi_County={"請選擇地區","番路鄉","梅山鄉","竹崎鄉","阿里山鄉","中埔鄉","大埔鄉",
				"水上鄉","鹿草鄉","太保市","朴子市","東石鄉","六腳鄉","新港鄉","民雄鄉","大林鎮","溪口鄉","義竹鄉","布袋鎮"};
		/**
		 * District list for 台南市, 37 districts after the prompt. 南區 at position 3 maps to "(702)",
		 * while the same name under 台中市 maps to "(402)".
		 */
		private String [] Tainan_City={"請選擇地區","中西區","東區","南區","北區","安平區","安康區","永康區","歸仁區"
					,"新化區","左鎮區","玉井區","楠西區","南化區","仁德區","關廟區","龍崎區","官田區","麻豆區","佳里區"
					,"西港區","七股區","將軍區","學甲區","北門區","新營區","後壁區","白河區","東山區","六甲區","下營區"
					,"柳營區","鹽水區","善化區","大內區","山上區","新市區","安定區"};
		/**
		 * District list for 高雄市, 40 entries after the prompt. 東沙群島 and 南沙群島 have no district
		 * suffix, and they are matched exactly like the others, giving "(817)" and "(819)".
		 */
		private String []Kaohsiung_City={"請選擇地區","新興區","前金區","苓雅區","鹽埕區","鼓山區","旗津區","前鎮區","三民區","楠梓區"
					,"小港區","左營區","仁武區","大社區","東沙群島","南沙群島","岡山區","路竹區","阿蓮區","田寮區","燕巢區","橋頭區","梓官區"
					,"彌陀區","永安區","湖內區","鳳山區","大寮區","林園區","鳥松區","大樹區","旗山區","美濃區","六龜區","內門區","杉林區","甲仙區"
					,"桃源區","那瑪夏區","茂林區","茄萣區"};
		/**
		 * District list for 屏東縣, 33 entries after the prompt. Example: 恆春鎮 maps to "(946)". Any
		 * change to a name here must be copied into the matching branch of the area listener, or
		 * that district yields no code.
		 */
		private String [] Pingtung_County={"請選擇地區","屏東市","三地門鄉","霧台鄉","瑪家鄉","九如鄉","里港鄉","高樹鄉","鹽埔鄉","長治鄉"
					,"麟洛鄉","竹田鄉","內埔鄉","萬丹鄉","潮州鎮","泰武鄉","來義鄉","萬巒鄉","崁頂鄉","新埤鄉","南州鄉","林邊鄉","東港鎮","琉球鄉"
					,"佳冬鄉","新園鄉","仿寮鄉","仿山鄉","春日鄉","獅子鄉","車城鄉","牡丹鄉","恆春鎮","滿州鄉"};
		/**
		 * District list for 台東縣. Example: 太麻里鄉 maps to "(963)" and 台東市, position 1, to "(950)".
		 */
		private String []Taitung_County={"請選擇地區","台東市","綠島鄉","蘭嶼鄉","延平鄉","卑南鄉","鹿野鄉"
				,"關山鎮","海瑞鄉","池上鄉","東河鄉","成功鎮","長濱鄉","太麻里鄉","金峰鄉","大武鄉","達仁鄉"};
		/**
		 * District list for 花蓮縣. The codes follow the list order from 花蓮市 at "(970)" to 富里鄉 at
		 * "(983)".
		 */
		private String [] Hualien_County={"請選擇地區","花蓮市","新城鄉","秀林鄉","吉安鄉","壽豐鄉","鳳林鎮","光復鄉"
			,"豐濱鄉","瑞穗鄉","萬榮鄉","玉里鎮","卓溪鄉","富里鄉"};
		/**
		 * District list for 宜蘭縣. 大同鄉 here maps to "(267)", distinct from 大同區 under 台北市 at "(103)".
		 * The last entry, 釣魚台, maps to "(290)".
		 */
		private String []Yilan_County={"請選擇地區","宜蘭市","頭城鎮","礁溪鄉","壯圍鄉","員山鄉","羅東鎮","三星鄉"
			,"大同鄉","五結鄉","冬山鄉","蘇澳鎮","南澳鄉","釣魚台"};
		/**
		 * District list for 澎湖縣. Codes run from 馬公市 at "(880)" to 湖西鄉 at "(885)" in list order.
		 */
		private String []Penghu_County={"請選擇地區","馬公市","西嶼鄉","望安鄉","七美鄉","白沙鄉","湖西鄉"};
		/**
		 * District list for 金門縣. Codes run from "(890)" for 金沙鎮 to "(896)" for 烏坵鄉 in list order.
		 */
		private String [] Kinmen_County={"請選擇地區","金沙鎮","金湖鎮","金寧鄉","金城鎮","烈嶼鄉","烏坵鄉"};
		/**
		 * District list for 連江縣. Codes run from "(209)" for 南竿鄉 to "(212)" for 東引鄉 in list order.
		 */
		private String [] Lienchiang_County={"請選擇地區","南竿鄉","北竿鄉","莒光鄉","東引鄉"};

	    /**
	     * Sets up the window and views, puts the saved code into the code field, builds all
	     * adapters, then attaches the city listener, the area listener and the button listener in
	     * that order. The listeners read the adapter fields when they run, not when they are
	     * created. The spinners deliver their first selection during layout, after onCreate
	     * returns, so every adapter exists by the time a listener fires.
	     */
	    @Override
	   public void onCreate(Bundle savedInstanceState) {
	      // Must come first. The framework throws if an Activity subclass skips super.onCreate.
	      super.onCreate(savedInstanceState);
	      // Passes FLAG_FULLSCREEN as both the value and the mask, so only that flag changes and
	      // the status bar is hidden while this screen is in front.
	      this.getWindow().setFlags(
	    	         WindowManager.LayoutParams.FLAG_FULLSCREEN,
	    	         WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	      // Inflates the lay4 layout. Every findViewById below depends on it and would return null
	      // if called earlier.
	      setContentView(R.layout.lay4);   
	      mContext=getApplicationContext();
	      // The casts depend on the layout: editText1 is the code field, spinner1 the city list,
	      // spinner2 the district list, editText2 the street and imageButton1 the save button. A
	      // view of another type under one of these ids throws ClassCastException here.
	      Post_Code=(EditText)findViewById(R.id.editText1);
	      CitySP=(Spinner)findViewById(R.id.spinner1);
	      AreaSP=(Spinner)findViewById(R.id.spinner2);
	      Street=(EditText)findViewById(R.id.editText2);
	      button=(ImageButton)findViewById(R.id.imageButton1);
	      // The button handler writes to the same file name.
	      SharedPreferences settings = getSharedPreferences(
                  "keynote&data&address", MODE_PRIVATE);
	      // Reads the last saved code, or "" when nothing has been saved yet, so a first run shows
	      // an empty field. The key "Code" must stay identical to the one the button writes.
	      String savedCode = settings.getString("Code", "");
	      settings.getString("City", "");
	      settings.getString("Area", "");
	      settings.getString("Road", "");
	      // Puts the saved text, for example "(106)", into the editable code field, where it stays
	      // until a city is chosen.
	      Post_Code.setText(savedCode);
	      CitySP.setAdapter(Taiwan_City);
	      AreaSP.setAdapter(Area_Keelung_City);
	      // The street field starts empty on every opening, so the button's street check fails
	      // until the user types again, even if a street was saved before. The spinners start at
	      // their first entries, so the saved city and district are not shown either.
	      Street.setText("");
	      
	    
	      
              // City adapter over the 23-entry City array. Each item is the array string itself,
              // so getSelectedItem().toString() in the listeners yields the exact name that their
              // comparisons expect.
              Taiwan_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,City);
              // The spinner's initial selection is position 0, the city prompt. The city listener
              // receives it once the view is laid out.
              CitySP.setAdapter(Taiwan_City);
              
              // Adapter over null_City, used by the city listener while the city prompt is
              // selected.
              Area_null_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,null_City);
              // Each district adapter is built once and reused. The city listener only swaps which
              // one AreaSP shows, and each setAdapter call moves the spinner back to the first
              // entry. Returning to a city therefore shows its prompt again, not the district
              // picked before.
              Area_Keelung_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Keelung_City);
             Area_Taipei_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Taipei_City);
             Area_NewTaipei_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,NewTaipei_City);
             Area_Taoyuan_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Taoyuan_County);
             Area_Hsinchu_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Hsinchu_City);
              Area_Hsinchu_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Hsinchu_County);
              Area_Miaoli_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Miaoli_County);
              Area_Taichung_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Taichung_City);
              Area_Changhua_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Changhua_County);
              Area_Nantou_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Nantou_County);
              Area_Yunlin_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Yunlin_County);
              Area_Chiayi_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Chiayi_City);
              Area_Chiayi_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Chiayi_County);
              Area_Tainan_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Tainan_City);
              Area_Kaohsiung_City=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Kaohsiung_City);
              Area_Pingtung_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Pingtung_County);
              Area_Taitung_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Taitung_County);
              Area_Hualien_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Hualien_County);
              Area_Yilan_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Yilan_County);
              Area_Penghu_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Penghu_County);
              Area_Kinmen_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Kinmen_County);
              Area_Lienchiang_County=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,Lienchiang_County);
            

                // Reacts to each city selection by handing AreaSP that city's adapter and clearing
                // the code field. Because setAdapter moves AreaSP back to its prompt entry, the
                // area listener then sees "請選擇地區". No district branch matches that text, so the
                // field stays empty until a real district is picked.
                CitySP.setOnItemSelectedListener(new Spinner.
              OnItemSelectedListener(){
              // Compares the selected item's text rather than its position, so the branch taken
              // depends only on the strings in City. The position argument and the other
              // parameters are not read.
              public void onItemSelected(AdapterView<?> arg0,View arg1,int position, long arg3){
              if("請選擇城市".equals(CitySP.getSelectedItem().toString())){
                 // With no city chosen, the area spinner shows the single blank entry of
                 // null_City. This branch does not clear the code field, and neither does the area
                 // listener's branch for the blank entry, so the saved code shown by onCreate stays.
                 AreaSP.setAdapter(Area_null_City);
                 
              }
            
              else if("基隆市".equals(CitySP.getSelectedItem().toString())){
             	  // Example: choosing 基隆市 shows the eight-entry Keelung list, the prompt plus
             	  // seven districts, and the next line empties the code. This drops any code left
             	  // from the previous city or from the saved value.
             	  AreaSP.setAdapter(Area_Keelung_City);
             	   Post_Code.setText("");
              }
              else if("台北市".equals(CitySP.getSelectedItem().toString())){
                	  // Same pattern for every city: swap the adapter, then clear. The clearing
                	  // matters because the new district spinner rests on its prompt, which writes
                	  // no code. Without it, the code from the previous city would remain beside a
                	  // city it does not belong to.
                	  AreaSP.setAdapter(Area_Taipei_City);
                	  Post_Code.setText("");
                }
              else if("新北市".equals(CitySP.getSelectedItem().toString())){
              	  AreaSP.setAdapter(Area_NewTaipei_City);
              	 Post_Code.setText("");
                  }
              else if("桃園縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Taoyuan_County);
            	  Post_Code.setText("");
                  }
              else if("新竹市".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Hsinchu_City);
            	  Post_Code.setText("");
                  }
              else if("新竹縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Hsinchu_County);
            	  Post_Code.setText("");
                  }
              else if("苗栗縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Miaoli_County);
            	  Post_Code.setText("");
                  }
              else if("台中市".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Taichung_City);
            	  Post_Code.setText("");
                  }
              else if("彰化縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Changhua_County);
            	  Post_Code.setText("");
                  }
              else if("南投縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Nantou_County);
            	  Post_Code.setText("");
            	  
                  }
              else if("雲林縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Yunlin_County);
            	  Post_Code.setText("");
                  }
              else if("嘉義市".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Chiayi_City);
            	  Post_Code.setText("");
                  }
              else if("嘉義縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Chiayi_County);
            	  Post_Code.setText("");
                  }
              else if("台南市".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Tainan_City);
            	  Post_Code.setText("");
                  }
              else if("高雄市".equals(CitySP.getSelectedItem().toString())){
            	  // The Kaohsiung adapter holds 40 entries after its prompt. The code stays empty
            	  // until one of them is chosen.
            	  AreaSP.setAdapter(Area_Kaohsiung_City);
            	  Post_Code.setText("");
                  }
              else if("屏東縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Pingtung_County);
            	  Post_Code.setText("");
                   }
              else if("台東縣".equals(CitySP.getSelectedItem().toString())){
          	  AreaSP.setAdapter(Area_Taitung_County);
          	  Post_Code.setText("");
                 }
              else if("花蓮縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Hualien_County);
            	  Post_Code.setText("");
                 }
              else if("宜蘭縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Yilan_County);
            	  Post_Code.setText("");
                 }
              else if("雲林縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Yunlin_County);
            	  Post_Code.setText("");
                 }
              else if("澎湖縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Penghu_County);
            	  Post_Code.setText("");
                 }
              
              else if("金門縣".equals(CitySP.getSelectedItem().toString())){
            	  AreaSP.setAdapter(Area_Kinmen_County);
            	  Post_Code.setText("");
                 }
              else if("連江縣".equals(CitySP.getSelectedItem().toString())){
            	  // Last branch of the chain. Each of the 22 names in City has a branch above. A
            	  // city with no branch would leave AreaSP on the previous city's list and keep
            	  // the current code.
            	  AreaSP.setAdapter(Area_Lienchiang_County);
            	  Post_Code.setText("");
                 }
              
              
              }
           	  // Required by the interface. The spinner calls it when it loses its selection, and
           	  // here it does nothing, so the code field and the district list are left as they
           	  // were.
           	  public void onNothingSelected(AdapterView<?> arg0){
              }

              });
              // Turns the selected pair of city and district into the code text. It reads CitySP
              // afresh on each call instead of remembering the city, so the result always matches
              // the city on screen. The first chain handles the city prompt and 基隆市, and each
              // later city has its own if block. The city text can equal only one name, so at most
              // one block acts per call.
              AreaSP.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
             	  // Example trace: with 台北市 and 大安區 selected, the prompt and 基隆市 tests fail, the
             	  // 台北市 block matches, and its 大安區 branch leaves "(106)" in the field. The
             	  // remaining city tests all fail. With the district prompt selected, no inner
             	  // branch matches and the field keeps its current text.
             	  public void onItemSelected(AdapterView<?> arg0,View arg1,int position, long arg3){
             	        // This matches the state set by the city listener's first branch: prompt
             	        // city with the blank area entry. It also fires when the screen opens, so it
             	        // leaves the saved code that onCreate put in the field.
             	        if("請選擇城市".equals(CitySP.getSelectedItem().toString())){
             	        	if("".equals(AreaSP.getSelectedItem().toString())){
             	        	}
             	        }
             	 	  
              else if("基隆市".equals(CitySP.getSelectedItem().toString())){
             	        	// 基隆市 codes run from "(200)" for 仁愛區 to "(206)" for 七堵區, in the same
             	        	// order as the Keelung_City array. Each branch first sets "" and then
             	        	// the code, so the field ends holding the code alone.
             	        	if("仁愛區".equals(AreaSP.getSelectedItem().toString())){
             	        		// The empty text is replaced at once by "(200)". Any text the user
             	        		// typed into the field beforehand is overwritten whenever a
             	        		// district is picked.
             	        		Post_Code.setText("");Post_Code.setText("(200)");
             	        	}
             	        	
             	        	else if("信義區".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(201)");
             	        	}
             	        	else if("中正區".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(202)");
             	        	}
             	        	else if("中山區".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(203)");
             	        	}
             	        	else if("安樂區".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(204)");
             	        	}
             	        	else if("暖暖區".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(205)");
             	        	}
             	        	else if("七堵區".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(206)");
             	        	}
               

            	  }
            	  
            	  
         
            	  // A separate if, not an else-if, after the 基隆市 chain. A city name cannot pass
            	  // two of these tests, so the outcome matches one long chain, but every remaining
            	  // city test is still evaluated on each call.
            	  if("台北市".equals(CitySP.getSelectedItem().toString())){
            	        	if("中正區".equals(AreaSP.getSelectedItem().toString())){
            	        		// 中正區 under 台北市 gives "(100)", not the "(202)" it gets under 基隆市,
            	        		// because this branch is reached only inside the 台北市 test.
            	        		Post_Code.setText("");Post_Code.setText("(100)");
            	        	}
            	        	else if("大同區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(103)");
            	        	}
            	        	else if("中山區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(104)");
            	        	}
            	        	else if("松山區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(105)");
            	        	}
            	        	else if("大安區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(106)");
            	        	}
            	        	else if("萬華區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(108)");
            	        	}
            	        	else if("信義區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(110)");
            	        	}
            	        	else if("士林區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(111)");
            	        	}
            	        	else if("北投區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(112)");
            	        	}
            	        	else if("內湖區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(114)");
            	        	}
            	        	else if("南港區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(115)");
            	        	}
            	        	else if("文山區".equals(AreaSP.getSelectedItem().toString())){
            	        		Post_Code.setText("");Post_Code.setText("(116)");
            	        	}

            	}
            	  
            	  
            	  
            	  // 新北市 codes are not contiguous. 萬里區 and 金山區 give "(207)" and "(208)", then 板橋區
            	  // jumps to "(220)". Nothing is computed: each code is written out in full in its
            	  // own branch, so changing one code means editing only that branch.
            	  if("新北市".equals(CitySP.getSelectedItem().toString())){
         	        	if("萬里區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(207)");
         	        	}
         	        	
         	        	else if("金山區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(208)");
         	        	}
         	        	else if("板橋區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(220)");
         	        	}
         	        	else if("汐止區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(221)");
         	        	}
         	        	else if("深坑區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(222)");
         	        	}
         	        	else if("石碇區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(223)");
         	        	}
         	        	else if("瑞芳區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(224)");
         	        	}
         	        	else if("平溪區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(226)");
         	        	}
         	        	else if("雙溪區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(227)");
         	        	}
         	        	else if("貢寮區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(228)");
         	        	}
         	        	else if("新店區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(231)");
         	        	}
         	        	else if("坪林區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(232)");
         	        	}
         	        	else if("烏來區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(233)");
         	        	}
         	        	else if("永和區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(234)");
         	        	}
         	        	else if("中和區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(235)");
         	        	}
         	        	else if("土城區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(236)");
         	        	}
         	        	else if("三峽區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(237)");
         	        	}
         	        	else if("樹林區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(238)");
         	        	}
         	        	else if("鶯歌區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(239)");
         	        	}
         	        	else if("三重區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(241)");
         	        	}
         	        	else if("新莊區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(242)");
         	        	}
         	        	else if("泰山區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(243)");
         	        	}
         	        	else if("林口區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(244)");
         	        	}
         	        	else if("蘆洲區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(247)");
         	        	}
         	        	else if("五股區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(248)");
         	        	}
         	        	else if("八里區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(249)");
         	        	}
         	        	else if("淡水區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(251)");
         	        	}
         	        	else if("三芝區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(252)");
         	        	}
         	        	else if("石門區".equals(AreaSP.getSelectedItem().toString())){
         	        		Post_Code.setText("");Post_Code.setText("(253)");
         	        	}
                     	  }
            	  
            	  
            	  // Branch order here follows the Taoyuan_County array. 桃園市 gives "(330)" and 蘆竹鄉,
            	  // the last entry, gives "(338)".
            	  if("桃園縣".equals(CitySP.getSelectedItem().toString())){
          	        	if("中壢市".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(320)");
          	        	}
          	        	else if("平鎮市".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(324)");
          	        	}
          	        	else if("龍潭鄉".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(325)");
          	        	}
          	        	else if("楊梅市".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(326)");
          	        	}
          	        	else if("新屋鄉".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(327)");
          	        	}
          	        	else if("觀音鄉".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(328)");
          	        	}
          	        	else if("桃園市".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(330)");
          	        	}
          	        	else if("龜山鄉".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(333)");
          	        	}
          	        	else if("八德市".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(334)");
          	        	}
          	        	else if("大溪鎮".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(335)");
          	        	}
          	        	else if("復興鄉".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(336)");
          	        	}
          	        	else if("大園鄉".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(337)");
          	        	}
          	        	else if("蘆竹鄉".equals(AreaSP.getSelectedItem().toString())){
          	        		Post_Code.setText("");Post_Code.setText("(338)");
          	        	}
          	}
            	  
            	  // All three 新竹市 districts write the same "(300)". A saved code alone cannot tell
            	  // them apart, but the "Area" key saved by the button keeps the district name.
            	  if("新竹市".equals(CitySP.getSelectedItem().toString())){
               	        	if("東區".equals(AreaSP.getSelectedItem().toString())){
               	        		Post_Code.setText("");Post_Code.setText("(300)");
               	        	}
               	        	else if("北區".equals(AreaSP.getSelectedItem().toString())){
               	        		Post_Code.setText("");Post_Code.setText("(300)");
               	        	}
               	        	else if("香山區".equals(AreaSP.getSelectedItem().toString())){
               	        		Post_Code.setText("");Post_Code.setText("(300)");
               	        	}
               	  }
             
            	  // 新竹縣 codes run from "(302)" for 竹北市 to "(315)" for 峨眉鄉. Example: 竹東鎮, eighth in
            	  // the list, gives "(310)", right after 寶山鄉 at "(308)".
            	  if("新竹縣".equals(CitySP.getSelectedItem().toString())){
              	        	if("竹北市".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(302)");
              	        	}
              	        	else if("湖口鄉".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(303)");
              	        	}
              	        	else if("新豐鄉".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(304)");
              	        	}
              	        	else if("新埔鎮".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(305)");
              	        	}
              	        	else if("關西鎮".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(306)");
              	        	}
              	        	else if("芎林鄉".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(307)");
              	        	}
              	        	else if("寶山鄉".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(308)");
              	        	}
              	        	else if("竹東鎮".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(310)");
              	        	}
              	        	else if("五峰鄉".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(311)");
              	        	}
              	        	else if("橫山鄉".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(312)");
              	        	}
              	        	else if("尖石鄉".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(313)");
              	        	}
              	        	else if("北埔鄉".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(314)");
              	        	}
              	        	else if("峨眉鄉".equals(AreaSP.getSelectedItem().toString())){
              	        		Post_Code.setText("");Post_Code.setText("(315)");
              	        	}
              }
            	  
            	  // 苗栗縣 codes run from "(350)" for 竹南鎮 to "(369)" for 卓蘭鎮. Example: 後龍鎮 gives
            	  // "(356)", right after 獅潭鄉 at "(354)".
            	  if("苗栗縣".equals(CitySP.getSelectedItem().toString())){
             	        	if("竹南鎮".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(350)");
             	        	}
             	        	else if("頭份鎮".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(351)");
             	        	}
             	        	else if("三灣鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(352)");
             	        	}
             	        	else if("南庄鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(353)");
             	        	}
             	        	else if("獅潭鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(354)");
             	        	}
             	        	else if("後龍鎮".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(356)");
             	        	}
             	        	else if("通霄鎮".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(357)");
             	        	}
             	        	else if("苑裡鎮".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(358)");
             	        	}
             	        	else if("苗栗市".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(360)");
             	        	}
             	        	else if("造橋鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(361)");
             	        	}
             	        	else if("頭屋鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(362)");
             	        	}
             	        	else if("公館鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(363)");
             	        	}
             	        	else if("大湖鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(364)");
             	        	}
             	        	else if("泰安鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(365)");
             	        	}
             	        	else if("銅鑼鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(366)");
             	        	}
             	        	else if("三義鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(367)");
             	        	}
             	        	else if("西湖鄉".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(368)");
             	        	}
             	        	else if("卓蘭鎮".equals(AreaSP.getSelectedItem().toString())){
             	        		Post_Code.setText("");Post_Code.setText("(369)");
             	        	}
             }
            	  
            	  // 台中市 spans "(400)" for 中區 to "(439)" for 大安區. Its 大安區 branch is separate from
            	  // the 台北市 one that gives "(106)", since each sits inside its own city test.
            	  if("台中市".equals(CitySP.getSelectedItem().toString())){
                	        	if("中區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(400)");
                	        	}
                	        	else if("東區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(401)");
                	        	}
                	        	else if("南區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(402)");
                	        	}
                	        	else if("西區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(403)");
                	        	}
                	        	else if("北區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(404)");
                	        	}
                	        	else if("北屯區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(406)");
                	        	}
                	        	else if("西屯區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(407)");
                	        	}
                	        	else if("南屯區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(408)");
                	        	}
                	        	else if("太平區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(411)");
                	        	}
                	        	else if("大里區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(412)");
                	        	}
                	        	else if("霧峰區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(413)");
                	        	}
                	        	else if("烏日區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(414)");
                	        	}
                	        	else if("豐原區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(420)");
                	        	}
                	        	else if("后里區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(421)");
                	        	}
                	        	else if("石岡區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(422)");
                	        	}
                	        	else if("東勢區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(423)");
                	        	}
                	        	else if("和平區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(424)");
                	        	}
                	        	else if("新社區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(426)");
                	        	}
                	        	else if("潭子區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(427)");
                	        	}
                	        	else if("大雅區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(428)");
                	        	}
                	        	else if("神岡區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(429)");
                	        	}
                	        	else if("大肚區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(432)");
                	        	}
                	        	else if("沙鹿區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(433)");
                	        	}
                	        	else if("龍井區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(434)");
                	        	}
                	        	else if("梧棲區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(435)");
                	        	}
                	        	else if("清水區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(436)");
                	        	}
                	        	else if("大甲區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(437)");
                	        	}
                	        	else if("外埔區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(438)");
                	        	}
                	        	else if("大安區".equals(AreaSP.getSelectedItem().toString())){
                	        		Post_Code.setText("");Post_Code.setText("(439)");
                	        	}
              }
            	  
            	  // 彰化縣 codes run from "(500)" to "(530)". Example: 員林鎮 at position 10 gives
            	  // "(510)".
            	  if("彰化縣".equals(CitySP.getSelectedItem().toString())){
                 	        	if("彰化市".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(500)");
                 	        	}
                 	        	else if("芬園鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(502)");
                 	        	}
                 	        	else if("花壇鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(503)");
                 	        	}
                 	        	else if("秀水鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(504)");
                 	        	}
                 	        	else if("鹿港鎮".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(505)");
                 	        	}
                 	        	else if("福興鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(506)");
                 	        	}
                 	        	else if("線西鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(507)");
                 	        	}
                 	        	else if("和美鎮".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(508)");
                 	        	}
                 	        	else if("伸港鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(509)");
                 	        	}
                 	        	else if("員林鎮".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(510)");
                 	        	}
                 	        	else if("社頭鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(511)");
                 	        	}
                 	        	else if("永靖鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(512)");
                 	        	}
                 	        	else if("埔心鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(513)");
                 	        	}
                 	        	else if("溪湖鎮".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(514)");
                 	        	}
                 	        	else if("大村鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(515)");
                 	        	}
                 	        	else if("埔鹽鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(516)");
                 	        	}
                 	        	else if("田中鎮".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(520)");
                 	        	}
                 	        	else if("北斗鎮".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(521)");
                 	        	}
                 	        	else if("田尾鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(522)");
                 	        	}
                 	        	else if("埤頭鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(523)");
                 	        	}
                 	        	else if("溪州鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(524)");
                 	        	}
                 	        	else if("竹塘鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(525)");
                 	        	}
                 	        	else if("二林鎮".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(526)");
                 	        	}
                 	        	else if("大城鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(527)");
                 	        	}
                 	        	else if("芳苑鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(528)");
                 	        	}
                 	        	else if("二水鄉".equals(AreaSP.getSelectedItem().toString())){
                 	        		Post_Code.setText("");Post_Code.setText("(530)");
                 	        	}
                 }
            	  
            	  // 南投縣 codes run from "(540)" for 南投市 to "(558)" for 鹿谷鄉. Example: 埔里鎮 gives
            	  // "(545)".
            	  if("南投縣".equals(CitySP.getSelectedItem().toString())){
                    	        	if("南投市".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(540)");
                    	        	}
                    	        	else if("中寮鄉".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(541)");
                    	        	}
                    	        	else if("草屯鎮".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(542)");
                    	        	}
                    	        	else if("國姓鄉".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(544)");
                    	        	}
                    	        	else if("埔里鎮".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(545)");
                    	        	}
                    	        	else if("仁愛鄉".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(546)");
                    	        	}
                    	        	else if("名間鄉".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(551)");
                    	        	}
                    	        	else if("集集鎮".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(552)");
                    	        	}
                    	        	else if("水里鄉".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(553)");
                    	        	}
                    	        	else if("魚池鄉".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(555)");
                    	        	}
                    	        	else if("信義鄉".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(556)");
                    	        	}
                    	        	else if("竹山鎮".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(557)");
                    	        	}
                    	        	else if("鹿谷鄉".equals(AreaSP.getSelectedItem().toString())){
                    	        		Post_Code.setText("");Post_Code.setText("(558)");
                    	        	}
                    }
            	  
            	  // The only block in the area listener that handles 雲林縣. Example: 斗六市 gives
            	  // "(640)" and 元長鄉, the last entry, gives "(655)".
            	  if("雲林縣".equals(CitySP.getSelectedItem().toString())){
                  	        	if("斗南鎮".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(630)");
                  	        	}
                  	        	else if("大埤鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(631)");
                  	        	}
                  	        	else if("虎尾鎮".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(632)");
                  	        	}
                  	        	else if("土庫鎮".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(633)");
                  	        	}
                  	        	else if("褒忠鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(634)");
                  	        	}
                  	        	else if("東勢鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(635)");
                  	        	}
                  	        	else if("台西鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(636)");
                  	        	}
                  	        	else if("崙背鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(637)");
                  	        	}
                  	        	else if("麥寮鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(638)");
                  	        	}
                  	        	else if("斗六市".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(640)");
                  	        	}
                  	        	else if("林內鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(643)");
                  	        	}
                  	        	else if("古坑鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(646)");
                  	        	}
                  	        	else if("莿桐鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(647)");
                  	        	}
                  	        	else if("西螺鎮".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(648)");
                  	        	}
                  	        	else if("二崙鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(649)");
                  	        	}
                  	        	else if("北港鎮".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(651)");
                  	        	}
                  	        	else if("水林鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(652)");
                  	        	}
                  	        	else if("口湖鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(653)");
                  	        	}
                  	        	else if("四湖鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(654)");
                  	        	}
                  	        	else if("元長鄉".equals(AreaSP.getSelectedItem().toString())){
                  	        		Post_Code.setText("");Post_Code.setText("(655)");
                  	        	}
                  }
            	  
            	  // Both 嘉義市 districts write "(600)", so the district choice here changes the
            	  // saved area name but not the code.
            	  if("嘉義市".equals(CitySP.getSelectedItem().toString())){
                      	        	if("東區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(600)");
                      	        	}
                      	        	else if("西區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(600)");
                      	        	}
                      }
            	  
            	  // 嘉義縣 codes run from "(602)" for 番路鄉 to "(625)" for 布袋鎮. Example: 民雄鄉 gives
            	  // "(621)".
            	  if("嘉義縣".equals(CitySP.getSelectedItem().toString())){
                      	        	if("番路鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(602)");
                      	        	}
                      	        	else if("梅山鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(603)");
                      	        	}
                      	        	else if("竹崎鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(604)");
                      	        	}
                      	        	else if("阿里山鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(605)");
                      	        	}
                      	        	else if("中埔鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(606)");
                      	        	}
                      	        	else if("大埔鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(607)");
                      	        	}
                      	        	else if("水上鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(608)");
                      	        	}
                      	        	else if("鹿草鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(611)");
                      	        	}
                      	        	else if("太保市".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(612)");
                      	        	}
                      	        	else if("朴子市".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(613)");
                      	        	}
                      	        	else if("東石鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(614)");
                      	        	}
                      	        	else if("六腳鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(615)");
                      	        	}
                      	        	else if("新港鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(616)");
                      	        	}
                      	        	else if("民雄鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(621)");
                      	        	}
                      	        	else if("大林鎮".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(622)");
                      	        	}
                      	        	else if("溪口鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(623)");
                      	        	}
                      	        	else if("義竹鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(624)");
                      	        	}
                      	        	else if("布袋鎮".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(625)");
                      	        	}
                      }
            	  
            	  // 台南市 codes run from "(700)" for 中西區 to "(745)" for 安定區. 南區 here gives "(702)",
            	  // while the same name under 台中市 gives "(402)".
            	  if("台南市".equals(CitySP.getSelectedItem().toString())){
                      	        	if("中西區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(700)");
                      	        	}
                      	        	else if("東區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(701)");
                      	        	}
                      	        	else if("南區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(702)");
                      	        	}
                      	        	else if("北區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(704)");
                      	        	}
                      	        	else if("安平區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(708)");
                      	        	}
                      	        	else if("安康區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(709)");
                      	        	}
                      	        	else if("永康區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(710)");
                      	        	}
                      	        	else if("歸仁區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(711)");
                      	        	}
                      	        	else if("新化區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(712)");
                      	        	}
                      	        	else if("左鎮區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(713)");
                      	        	}
                      	        	else if("玉井區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(714)");
                      	        	}
                      	        	else if("楠西區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(715)");
                      	        	}
                      	        	else if("南化區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(716)");
                      	        	}
                      	        	else if("仁德區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(717)");
                      	        	}
                      	        	else if("關廟區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(718)");
                      	        	}
                      	        	else if("龍崎區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(719)");
                      	        	}
                      	        	else if("官田區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(720)");
                      	        	}
                      	        	else if("麻豆區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(721)");
                      	        	}
                      	        	else if("佳里區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(722)");
                      	        	}
                      	        	else if("西港區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(723)");
                      	        	}
                      	        	else if("七股區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(724)");
                      	        	}
                      	        	else if("將軍區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(725)");
                      	        	}
                      	        	else if("學甲區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(726)");
                      	        	}
                      	        	else if("北門區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(727)");
                      	        	}
                      	        	else if("新營區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(730)");
                      	        	}
                      	        	else if("後壁區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(731)");
                      	        	}
                      	        	else if("白河區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(732)");
                      	        	}
                      	        	else if("東山區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(733)");
                      	        	}
                      	        	else if("六甲區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(734)");
                      	        	}
                      	        	else if("下營區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(735)");
                      	        	}
                      	        	else if("柳營區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(736)");
                      	        	}
                      	        	else if("鹽水區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(737)");
                      	        	}
                      	        	else if("善化區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(741)");
                      	        	}
                      	        	else if("大內區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(742)");
                      	        	}
                      	        	else if("山上區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(743)");
                      	        	}
                      	        	else if("新市區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(744)");
                      	        	}
                      	        	else if("安定區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(745)");
                      	        	}
                      }
            	  
            	  // 高雄市 codes run from "(800)" for 新興區 to "(852)" for 茄萣區. The two island entries,
            	  // 東沙群島 and 南沙群島, give "(817)" and "(819)".
            	  if("高雄市".equals(CitySP.getSelectedItem().toString())){
                      	        	if("新興區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(800)");
                      	        	}
                      	        	else if("前金區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(801)");
                      	        	}
                      	        	else if("苓雅區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(802)");
                      	        	}
                      	        	else if("鹽埕區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(803)");
                      	        	}
                      	        	else if("鼓山區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(804)");
                      	        	}
                      	        	else if("旗津區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(805)");
                      	        	}
                      	        	else if("前鎮區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(806)");
                      	        	}
                      	        	else if("三民區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(807)");
                      	        	}
                      	        	else if("楠梓區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(811)");
                      	        	}
                      	        	else if("小港區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(812)");
                      	        	}
                      	        	else if("左營區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(813)");
                      	        	}
                      	        	else if("仁武區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(814)");
                      	        	}
                      	        	else if("大社區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(815)");
                      	        	}
                      	        	else if("東沙群島".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(817)");
                      	        	}
                      	        	else if("南沙群島".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(819)");
                      	        	}
                      	        	else if("岡山區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(820)");
                      	        	}
                      	        	else if("路竹區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(821)");
                      	        	}
                      	        	else if("阿蓮區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(822)");
                      	        	}
                      	        	else if("田寮區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(823)");
                      	        	}
                      	        	else if("燕巢區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(824)");
                      	        	}
                      	        	else if("橋頭區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(825)");
                      	        	}
                      	        	else if("梓官區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(826)");
                      	        	}
                      	        	else if("彌陀區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(827)");
                      	        	}
                      	        	else if("永安區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(828)");
                      	        	}
                      	        	else if("湖內區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(829)");
                      	        	}
                      	        	else if("鳳山區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(830)");
                      	        	}
                      	        	else if("大寮區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(831)");
                      	        	}
                      	        	else if("林園區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(832)");
                      	        	}
                      	        	else if("鳥松區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(833)");
                      	        	}
                      	        	else if("大樹區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(840)");
                      	        	}
                      	        	else if("旗山區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(842)");
                      	        	}
                      	        	else if("美濃區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(843)");
                      	        	}
                      	        	else if("六龜區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(844)");
                      	        	}
                      	        	else if("內門區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(845)");
                      	        	}
                      	        	else if("杉林區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(846)");
                      	        	}
                      	        	else if("甲仙區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(847)");
                      	        	}
                      	        	else if("桃源區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(848)");
                      	        	}
                      	        	else if("那瑪夏區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(849)");
                      	        	}
                      	        	else if("茂林區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(851)");
                      	        	}
                      	        	else if("茄萣區".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(852)");
                      	        	}
                      }
            	  
            	  // 屏東縣 codes run from "(900)" for 屏東市 to "(947)" for 滿州鄉. Each branch name must
            	  // match the Pingtung_County array exactly, as in every block.
            	  if("屏東縣".equals(CitySP.getSelectedItem().toString())){
                      	        	if("屏東市".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(900)");
                      	        	}
                      	        	else if("三地門鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(901)");
                      	        	}
                      	        	else if("霧台鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(902)");
                      	        	}
                      	        	else if("瑪家鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(903)");
                      	        	}
                      	        	else if("九如鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(904)");
                      	        	}
                      	        	else if("里港鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(905)");
                      	        	}
                      	        	else if("高樹鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(906)");
                      	        	}
                      	        	else if("鹽埔鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(907)");
                      	        	}
                      	        	else if("長治鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(908)");
                      	        	}
                      	        	else if("麟洛鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(909)");
                      	        	}
                      	        	else if("竹田鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(911)");
                      	        	}
                      	        	else if("內埔鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(912)");
                      	        	}
                      	        	else if("萬丹鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(913)");
                      	        	}
                      	        	else if("潮州鎮".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(920)");
                      	        	}
                      	        	else if("泰武鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(921)");
                      	        	}
                      	        	else if("來義鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(922)");
                      	        	}
                      	        	else if("萬巒鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(923)");
                      	        	}
                      	        	else if("崁頂鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(924)");
                      	        	}
                      	        	else if("新埤鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(925)");
                      	        	}
                      	        	else if("南州鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(926)");
                      	        	}
                      	        	else if("林邊鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(927)");
                      	        	}
                      	        	else if("東港鎮".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(928)");
                      	        	}
                      	        	else if("琉球鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(929)");
                      	        	}
                      	        	else if("佳冬鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(931)");
                      	        	}
                      	        	else if("新園鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(932)");
                      	        	}
                      	        	else if("仿寮鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(940)");
                      	        	}
                      	        	else if("仿山鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(941)");
                      	        	}
                      	        	else if("春日鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(942)");
                      	        	}
                      	        	else if("獅子鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(943)");
                      	        	}
                      	        	else if("車城鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(944)");
                      	        	}
                      	        	else if("牡丹鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(945)");
                      	        	}
                      	        	else if("恆春鎮".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(946)");
                      	        	}
                      	        	else if("滿州鄉".equals(AreaSP.getSelectedItem().toString())){
                      	        		Post_Code.setText("");Post_Code.setText("(947)");
                      	        	}
                      }
            	  
            	  // 台東縣 codes run from "(950)" for 台東市 to "(966)" for 達仁鄉. Example: 成功鎮 gives
            	  // "(961)".
            	  if("台東縣".equals(CitySP.getSelectedItem().toString())){
                        	        	if("台東市".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(950)");
                        	        	}
                        	        	else if("綠島鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(951)");
                        	        	}
                        	        	else if("蘭嶼鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(952)");
                        	        	}
                        	        	else if("延平鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(953)");
                        	        	}
                        	        	else if("卑南鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(954)");
                        	        	}
                        	        	else if("鹿野鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(955)");
                        	        	}
                        	        	else if("關山鎮".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(956)");
                        	        	}
                        	        	else if("海瑞鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(957)");
                        	        	}
                        	        	else if("池上鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(958)");
                        	        	}
                        	        	else if("東河鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(959)");
                        	        	}
                        	        	else if("成功鎮".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(961)");
                        	        	}
                        	        	else if("長濱鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(962)");
                        	        	}
                        	        	else if("太麻里鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(963)");
                        	        	}
                        	        	else if("金峰鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(964)");
                        	        	}
                        	        	else if("大武鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(965)");
                        	        	}
                        	        	else if("達仁鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(966)");
                        	        	}
                              }
            	  
            	  // 花蓮縣 codes run from "(970)" for 花蓮市 to "(983)" for 富里鄉. Example: 玉里鎮 gives
            	  // "(981)".
            	  if("花蓮縣".equals(CitySP.getSelectedItem().toString())){
                        	        	if("花蓮市".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(970)");
                        	        	}
                        	        	else if("新城鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(971)");
                        	        	}
                        	        	else if("秀林鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(972)");
                        	        	}
                        	        	else if("吉安鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(973)");
                        	        	}
                        	        	else if("壽豐鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(974)");
                        	        	}
                        	        	else if("鳳林鎮".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(975)");
                        	        	}
                        	        	else if("光復鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(976)");
                        	        	}
                        	        	else if("豐濱鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(977)");
                        	        	}
                        	        	else if("瑞穗鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(978)");
                        	        	}
                        	        	else if("萬榮鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(979)");
                        	        	}
                        	        	else if("玉里鎮".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(981)");
                        	        	}
                        	        	else if("卓溪鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(982)");
                        	        	}
                        	        	else if("富里鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(983)");
                        	        	}
                              }
            	  
            	  // 宜蘭縣 codes start at "(260)" for 宜蘭市. The last entry, 釣魚台, gives "(290)".
            	  if("宜蘭縣".equals(CitySP.getSelectedItem().toString())){
                        	        	if("宜蘭市".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(260)");
                        	        	}
                        	        	else if("頭城鎮".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(261)");
                        	        	}
                        	        	else if("礁溪鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(262)");
                        	        	}
                        	        	else if("壯圍鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(263)");
                        	        	}
                        	        	else if("員山鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(264)");
                        	        	}
                        	        	else if("羅東鎮".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(265)");
                        	        	}
                        	        	else if("三星鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(266)");
                        	        	}
                        	        	else if("大同鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(267)");
                        	        	}
                        	        	else if("五結鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(268)");
                        	        	}
                        	        	else if("冬山鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(269)");
                        	        	}
                        	        	else if("蘇澳鎮".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(270)");
                        	        	}
                        	        	else if("南澳鄉".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(272)");
                        	        	}
                        	        	else if("釣魚台".equals(AreaSP.getSelectedItem().toString())){
                        	        		Post_Code.setText("");Post_Code.setText("(290)");
                        	        	}
                              }
            	  
            	  // 澎湖縣 codes run from "(880)" to "(885)" in list order.
            	  if("澎湖縣".equals(CitySP.getSelectedItem().toString())){
                          	        	if("馬公市".equals(AreaSP.getSelectedItem().toString())){
                          	        		Post_Code.setText("");Post_Code.setText("(880)");
                          	        	}
                          	        	else if("西嶼鄉".equals(AreaSP.getSelectedItem().toString())){
                          	        		Post_Code.setText("");Post_Code.setText("(881)");
                          	        	}
                          	        	else if("望安鄉".equals(AreaSP.getSelectedItem().toString())){
                          	        		Post_Code.setText("");Post_Code.setText("(882)");
                          	        	}
                          	        	else if("七美鄉".equals(AreaSP.getSelectedItem().toString())){
                          	        		Post_Code.setText("");Post_Code.setText("(883)");
                          	        	}
                          	        	else if("白沙鄉".equals(AreaSP.getSelectedItem().toString())){
                          	        		Post_Code.setText("");Post_Code.setText("(884)");
                          	        	}
                          	        	else if("湖西鄉".equals(AreaSP.getSelectedItem().toString())){
                          	        		Post_Code.setText("");Post_Code.setText("(885)");
                          	        	}
                                }
            	  
            	  // 金門縣 codes run from "(890)" to "(896)" in list order.
            	  if("金門縣".equals(CitySP.getSelectedItem().toString())){
                            	        	if("金沙鎮".equals(AreaSP.getSelectedItem().toString())){
                            	        		Post_Code.setText("");Post_Code.setText("(890)");
                            	        	}
                            	        	else if("金湖鎮".equals(AreaSP.getSelectedItem().toString())){
                            	        		Post_Code.setText("");Post_Code.setText("(891)");
                            	        	}
                            	        	else if("金寧鄉".equals(AreaSP.getSelectedItem().toString())){
                            	        		Post_Code.setText("");Post_Code.setText("(892)");
                            	        	}
                            	        	else if("金城鎮".equals(AreaSP.getSelectedItem().toString())){
                            	        		Post_Code.setText("");Post_Code.setText("(893)");
                            	        	}
                            	        	else if("烈嶼鄉".equals(AreaSP.getSelectedItem().toString())){
                            	        		Post_Code.setText("");Post_Code.setText("(894)");
                            	        	}
                            	        	else if("烏坵鄉".equals(AreaSP.getSelectedItem().toString())){
                            	        		Post_Code.setText("");Post_Code.setText("(896)");
                            	        	}
                                  }
            	  
            	  // Last city block, with codes "(209)" to "(212)" in list order. After it the
            	  // method returns, leaving either the text the matching branch wrote or the field
            	  // unchanged if nothing matched.
            	  if("連江縣".equals(CitySP.getSelectedItem().toString())){
                             	        	if("南竿鄉".equals(AreaSP.getSelectedItem().toString())){
                             	        		Post_Code.setText("");Post_Code.setText("(209)");
                             	        	}
                             	        	else if("北竿鄉".equals(AreaSP.getSelectedItem().toString())){
                             	        		Post_Code.setText("");Post_Code.setText("(210)");
                             	        	}
                             	        	else if("莒光鄉".equals(AreaSP.getSelectedItem().toString())){
                             	        		Post_Code.setText("");Post_Code.setText("(211)");
                             	        	}
                             	        	else if("東引鄉".equals(AreaSP.getSelectedItem().toString())){
                             	        		Post_Code.setText("");Post_Code.setText("(212)");
                             	        	}
                                   }
            	}

                            	  
             	  
             	  
             	  // Does nothing when the district spinner loses its selection, so the code field
             	  // keeps its text.
             	  public void onNothingSelected(AdapterView<?> arg0){
              }

              });
          
            
	      // Validates in a fixed order and shows one short toast for the first failure only. The
	      // four values are written and the screen closed only when all three checks pass.
	      button.setOnClickListener(new ImageButton.OnClickListener(){
	      public void onClick(View v){
    	  // A city still on the prompt is caught first. The district check after it never sees the
    	  // blank null_City entry, because that entry is shown only while the city prompt is
    	  // selected.
    	  if("請選擇城市".equals(CitySP.getSelectedItem().toString())){
    		  // Uses Ctrllay4.this because inside the anonymous listener this refers to the
    		  // listener, not the activity. The toast text is the same prompt string the city
    		  // spinner shows.
    		  Toast.makeText(Ctrllay4.this,"請選擇城市",Toast.LENGTH_SHORT).show();
    	  }
    	  
    	  else if("請選擇地區".equals(AreaSP.getSelectedItem().toString())){
    		  // Reached when a city is chosen but its district spinner is still on the prompt, as
    		  // it is right after every city change.
    		  Toast.makeText(Ctrllay4.this,"請選擇地區",Toast.LENGTH_SHORT).show(); 
    	  }
    	  else if("".equals(Street.getText().toString())){
    		  // Only exactly empty text is refused. A street made only of spaces passes and is
    		  // saved as typed.
    		  Toast.makeText(Ctrllay4.this,"請輸入地段",Toast.LENGTH_SHORT).show(); 
    	  }
    	  
    	  else{
    		  
    		  // Same file name and mode as the read in onCreate, so the next opening finds the
    		  // code saved here.
    		  SharedPreferences settings = getSharedPreferences(
	                     "keynote&data&address", MODE_PRIVATE);
    		  // te collects the four writes so they are stored together by the single commit
    		  // below.
    		  SharedPreferences.Editor te = settings.edit();
    		  // The code field's current text is saved as it stands, parentheses included, for
    		  // example "(106)". If the user edited or emptied the field after picking a district,
    		  // that edited text is what gets stored.
    		  te.putString("Code", Post_Code.getText().toString());
    		  // City and district are saved as their display names, for example 台北市 and 大安區. On
    		  // the next opening only the code is put back on screen.
    		  te.putString("City", CitySP.getSelectedItem().toString());
    		  te.putString("Area", AreaSP.getSelectedItem().toString());
    		  // The street text is stored exactly as typed, including any surrounding spaces.
    		  te.putString("Road", Street.getText().toString());
    		  // commit writes synchronously, so the values are in the file before finish runs and
    		  // before any later screen reads them.
    		  te.commit();
    		 
    		 // Closes this screen and returns to whichever activity started it. No result is set
    		 // here, so other code gets the address by reading the same preferences file.
    		 finish();
    	  }
      	   }
      	   });

	      
	   }
	   /**
	    * Called by the framework when the options menu is first built for this activity.
	    */
	   public boolean onCreateOptionsMenu(Menu menu) {
	      // Inflate the menu; this adds items to the action bar if it is present.
	      getMenuInflater().inflate(R.menu.activity_main, menu);
	      // Returning true lets the inflated menu be shown, while false would keep it hidden.
	      return true;
	   }
	   /**
	    * MapActivity declares this abstract, so the class must implement it.
	    */
	   @Override
	   protected boolean isRouteDisplayed() {
		   // Reports that this screen displays no route.
		   return false;
      }
	   
 }
