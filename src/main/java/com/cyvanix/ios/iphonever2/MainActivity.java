/*
 * Runs a home screen with a status bar, a sideways-paged grid of app icons, a slide-up panel of
 * device toggle tiles and a list of news suggestions. onCreate builds the views and wires each
 * toggle tile to onClick. It also registers the battery receiver and signal listener, and sets
 * each tile's starting look from the adapters and the SharedPrefs flags. The first onResume
 * measures the screen and starts AppLoadTask, whose background populateApps fills the static
 * appItems and pages lists; its UI runnable and onPostExecute then attach the adapters and hide
 * the loading view. Each focus change refreshes the status icons and, while suggestionsLoaded is
 * false, starts SitemapTask, which parses a downloaded sitemap into suggestionItems and shows them
 * in widgetRecycler. Several views and lists are static, so the nested listener classes and other
 * code can reach them through the class name.
 */
package com.cyvanix.ios.iphonever2;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ilauncherforios13.controlcenterforios14.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BannerAdLoader;
import app.ads.NativeAdActivity;
import launcher.widget.ads.network.NetworkChecker;
import app.model.BaseTag;

import launcher.widget.AppInfo;
import launcher.widget.AppPage;
import launcher.widget.BrightnessSeekListener;
import launcher.widget.DeviceToggles;
import launcher.widget.FloatingServiceState;
import launcher.widget.GestureListener;
import launcher.widget.HomePagerAdapter;
import launcher.widget.PageAdapter;
import launcher.widget.PageChangeListener;
import launcher.widget.SharedPrefs;
import launcher.widget.SuggestionAdapter;
import launcher.widget.SuggestionItem;
import launcher.widget.VolumeSeekListener;
import launcher.widget.WifiPermissionListener;

import f.j.a.h.c.d_2;
import f.j.a.h.c.f_2;
import f.j.a.h.c.g_2;
import f.j.a.h.c.h_2;

import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

// main activity class
public class MainActivity extends AppCompatActivity implements View.OnClickListener, BaseTag {

    /**
     * Set true in onCreate and onResume and false in onPause. Being static, it holds the value
     * from whichever instance ran one of those last.
     */
    public static boolean activityVisible;
    /**
     * Every icon shown in the grid. The 13 fixed entries come first, then one entry per
     * user-installed app, each tagged with its pageIndex. Each populateApps call replaces the
     * whole list.
     */
    public static ArrayList<AppInfo> appItems;
    /**
     * One AppPage per grid page, appended by populateApps in page order so that position k in this
     * list matches the pageIndex k carried by the items on that page.
     */
    public static ArrayList<AppPage> pages;
    /**
     * Replaced at the start of every SitemapTask run. Entry 0 is the type 0 section header, and
     * every later entry is a type 1 news entry.
     */
    public static ArrayList<SuggestionItem> suggestionItems;
    public static SuggestionAdapter suggestionAdapter;
    public static PageAdapter pageAdapter;
    /**
     * These status views are assigned in onCreate. SignalStrengthListener and onWindowFocusChanged
     * read them through the class name.
     */
    public static ProgressBar batteryProgress;
    public static ImageView wifiIcon, chargeIcon, rotationStatusIcon, antennaIcon;
    /**
     * Name of the private preferences file that onCreate opens into prefs.
     */
    public String prefsName = "launcher";
    /**
     * Stays 0 until the first onResume.
     */
    public int rowsPerPage = 0;
    /**
     * Becomes true once SitemapTask has parsed at least one complete entry. It goes back to false
     * if attaching the adapter throws. While it is false, every window focus change starts another
     * SitemapTask.
     */
    public boolean suggestionsLoaded = false;
    /**
     * Page counter used while populateApps runs. The fixed entries take its value at entry, which
     * is 0 on the first call. Installed apps start at 1, and the counter rises by one for each
     * further page.
     */
    public int pageNumber = 0;
    /**
     * The next three fields are scratch holders for the last page, item or suggestion built by
     * populateApps and SitemapTask; they do not track any selection.
     */
    public AppPage currentPage;
    public AppInfo currentItem;
    public SuggestionItem currentSuggestion;
    /**
     * Assigned only inside the UI runnable posted by populateApps, so it is null until that
     * runnable has run. SitemapTask.onPostExecute depends on it.
     */
    public RecyclerView widgetRecycler;
    /**
     * Null until the first onResume, which finds the view and starts AppLoadTask. That null check
     * keeps the grid setup and the app load from running twice for one instance.
     */
    public RecyclerViewPager appPager = null;
    public LinearLayout loadingLayout, advertPanel, footerIcons, planeLayout, cellularLayout,
            wifiLayout, calculatorLayout, cameraLayout,
            torchLayout, stopWatchLayout, dndLayout, rotationLayout, settingsLayout;
    /**
     * The torch state as set by the camera permission callbacks, not read back from the hardware.
     * It decides whether a torch tap turns the flash off or on.
     */
    public boolean flashOn = false;
    public ImageView callButton, contactButton, messageButton, settingsButton,
            rotationIcon, torchIcon, dndIcon;
    public RelativeLayout playerLayout;
    public TelephonyManager telephonyManager;
    public TextView cellText, batteryText, operatorText;
    /**
     * Both sliders are set up in onCreate. Volume uses the ring stream's range, and brightness
     * uses 0 to 255.
     */
    public BoxedVertical volumeSlider, brightnessSlider;
    public SharedPreferences prefs;
    /**
     * The shared DeviceToggles.instance. Its camera field holds the open Camera while the torch is
     * on, and the torch tile handlers both set it and clear it.
     */
    public DeviceToggles deviceController;
    public SlidingUpPanelLayout slidingPanel;
    public GestureDetector gestureDetector;
    public ViewPager pager;
    public HomePagerAdapter pagerAdapter;
    /**
     * Screen brightness read from system settings in onCreate, or 0 when the setting is missing;
     * it becomes the slider's starting value.
     */
    public int brightnessLevel;
    public EditText searchEdit;
    public LinearLayout bluetoothLayout;

    // instances of ads
    public BannerAdLoader adManager;
    /**
     * Checked once in onCreate. Banner and native ads are requested only when it reports the
     * device online at that moment.
     */
    public NetworkChecker networkChecker;
    public NativeAdActivity adLoader;

    // action when clicking
    @Override
    public void onClick(View v) {
        SlidingUpPanelLayout.PanelState hidden = SlidingUpPanelLayout.PanelState.HIDDEN;
        switch (v.getId()) {
            case R.id.layoutPlane:

                // Only opens the airplane mode settings screen. onActivityResult does not match
                // request code 0, so nothing further happens when the user returns.
                Intent airplaneSettings = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                startActivityForResult(airplaneSettings, 0);
                break;
            case R.id.layoutCellularData:
                Intent wirelessSettings = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                startActivity(wirelessSettings);
                break;
            case R.id.layoutWifi:
                // Requests both wifi permissions in one request. The outcome goes to
                // WifiPermissionListener, and this case changes no state itself.
                Dexter.withActivity(this)
                        .withPermissions(
                                Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.CHANGE_WIFI_STATE
                        )
                        .withListener(new WifiPermissionListener(this)).check();
                break;
            case R.id.layoutBluetooth:
                // The feature check comes first because the adapter calls below use
                // getDefaultAdapter without a null check. Without Bluetooth hardware the user only
                // sees a toast.
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)) {
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        // The background is set from the state before the change and is not
                        // checked again afterward, so the tile shows the state that was just
                        // requested.
                        bluetoothLayout.setBackground(getResources().getDrawable(R.drawable.layout_widget_unselected_bg));
                        deviceController.setBluetoothEnabled(false);
                    } else {
                        bluetoothLayout.setBackground(getResources().getDrawable(R.drawable.layout_widget_selected_bg));
                        deviceController.setBluetoothEnabled(true);
                    }
                } else {
                    Toast.makeText(this, "Sorry, Your mobile doesn't support bluetooth", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layoutPlayer:
                // makeMainSelectorActivity starts whichever app handles the music category.
                // NEW_TASK and CLEAR_TOP start it in its own task rather than on top of the
                // launcher.
                Intent musicPlayer = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                musicPlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                musicPlayer.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(musicPlayer);
                slidingPanel.setPanelState(hidden);
                break;
            case R.id.layoutRotation:
                SharedPrefs.getInstance(MainActivity.this);
                // Writing system settings requires the write-settings grant; without it the tap
                // changes nothing, as the brightness slider writes only with it.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this)) {
                    break;
                }
                // A SCREEN LOCK value of true means auto-rotate was last turned on here. The tap
                // then writes 0 to ACCELEROMETER_ROTATION and clears the flag; otherwise it writes
                // 1 and sets the flag. The saved flag decides the direction, not the current
                // system value.
                if (SharedPrefs.preferences.getBoolean("SCREEN LOCK", false)) {
                    Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    SharedPrefs.getInstance(MainActivity.this);
                    SharedPrefs.editor.putBoolean("SCREEN LOCK", false);
                    SharedPrefs.editor.commit();
                    rotationIcon.setImageResource(R.drawable.ic_rotation_unselected);


                } else {

                    Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                    SharedPrefs.getInstance(MainActivity.this);
                    SharedPrefs.editor.putBoolean("SCREEN LOCK", true);
                    SharedPrefs.editor.commit();
                    rotationIcon.setImageResource(R.drawable.ic_rotation_selected);
                }
                break;
            case R.id.layoutDontDistrube:
                AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                SharedPrefs.getInstance(MainActivity.this);
                // SOUND_MUTE_UNMUTE records whether this tile last silenced the ringer. The saved
                // flag, not the current ringer mode, decides which way the tap goes.
                if (SharedPrefs.preferences.getBoolean("SOUND_MUTE_UNMUTE", false)) {

                    SharedPrefs.getInstance(MainActivity.this);
                    SharedPrefs.editor.putBoolean("SOUND_MUTE_UNMUTE", false);
                    SharedPrefs.editor.commit();
                    // Turning the mode off always sets the normal ringer mode, whatever mode was
                    // active before the ringer was silenced.
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    dndIcon.setImageResource(R.drawable.ic_distrub_unselect);

                } else {

                    try {

                        // From 23 on, the access settings screen opens first while access is
                        // missing. Then the ringer is set to silent; if that is refused, the flag
                        // and the icon stay off.
                        if (Build.VERSION.SDK_INT >= 23) {
                            requestNotificationPolicyAccess();
                        }
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    } catch (SecurityException e) {
                        break;
                    }
                    SharedPrefs.getInstance(MainActivity.this);
                    SharedPrefs.editor.putBoolean("SOUND_MUTE_UNMUTE", true);
                    SharedPrefs.editor.commit();
                    dndIcon.setImageResource(R.drawable.ic_distrub_selected);

                }

                break;
            case R.id.layoutSetting:
                Intent settings = new Intent(Settings.ACTION_SETTINGS);
                startActivity(settings);
                slidingPanel.setPanelState(hidden);
                break;
            case R.id.layoutTourch:
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    // flashOn picks the direction. Both directions go through the camera
                    // permission request, and state changes only in onPermissionGranted; a denial
                    // leaves the torch, flashOn and the icon unchanged.
                    if (flashOn) {
                        Dexter.withActivity(this)
                                .withPermission(Manifest.permission.CAMERA)
                                .withListener(new PermissionListener() {
                                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                                        DeviceToggles toggles = deviceController;
                                        try {
                                            // Only a camera left open by the on path is touched.
                                            // If none is open, or any camera call throws, the
                                            // exception is ignored and flashOn and the icon are
                                            // still reset.
                                            Camera camera = toggles.camera;
                                            if (camera != null) {
                                                Camera.Parameters parameters = camera.getParameters();
                                                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                                toggles.camera.setParameters(parameters);
                                                toggles.camera.stopPreview();
                                                toggles.camera.release();
                                                // Nulled after release, so a later off tap finds no
                                                // camera and skips the camera calls.
                                                toggles.camera = null;
                                            }
                                        } catch (Exception e) {
                                        }
                                        flashOn = false;
                                        torchIcon.setImageResource(R.drawable.flashlight_off);
                                    }

                                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {}

                                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}
                                }).check();


                    } else {
                        Dexter.withActivity(this)
                                .withPermission(Manifest.permission.CAMERA)
                                .withListener(new PermissionListener() {
                                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                                        DeviceToggles toggles = deviceController;
                                        // Camera.open with no argument opens the first back-facing
                                        // camera. Torch mode is applied and the preview started,
                                        // and the camera stays open in toggles.camera until an off
                                        // tap releases it.
                                        toggles.camera = Camera.open();
                                        Camera.Parameters parameters = toggles.camera.getParameters();
                                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                        toggles.camera.setParameters(parameters);
                                        toggles.camera.startPreview();
                                        flashOn = true;
                                        torchIcon.setImageResource(R.drawable.flashlight_on);
                                    }

                                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {}

                                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {}}).check();

                    }
                } else {
                    Toast.makeText(this, "Sorry,Your device doesn't support flash light", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layoutStopWatch:
                Intent clock = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.clockpackage");
                // The app is looked up by a fixed package name. When that package is missing, the
                // launch intent is null and nothing starts, but the panel is still hidden below.
                // The calculator and camera tiles work the same way.
                if (clock != null) {
                    clock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    clock.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(clock);
                }
                slidingPanel.setPanelState(hidden);
                break;
            case R.id.layoutCalculator:
                Intent calculator = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.popupcalculator");
                if (calculator != null) {
                    calculator.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    calculator.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(calculator);
                }
                slidingPanel.setPanelState(hidden);
                break;
            case R.id.layoutCamera:
                Intent camera = getPackageManager().getLaunchIntentForPackage("com.sec.android.app.camera");
                if (camera != null) {
                    camera.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    camera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(camera);
                }
                slidingPanel.setPanelState(hidden);
                break;
        }
    }

    // making layout of main
    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the navigation bar at once. onResume and onWindowFocusChanged later replace this
        // with the full immersive sticky flag set.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

        setContentView(R.layout.activity_main_mobile);
        adManager = new BannerAdLoader(MainActivity.this);
        adLoader = new NativeAdActivity(MainActivity.this);
        networkChecker = new NetworkChecker(this);
        Window w = getWindow();

        // Drawing the system bar backgrounds and clearing the translucent status flag are both
        // needed for setStatusBarColor to take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        w.setStatusBarColor(getResources().getColor(R.color.aaa));


        // appContext is set on every creation, before the singleton is made on the first call or
        // reused later. This means DeviceToggles.appContext always holds the most recently created
        // activity.
        DeviceToggles.appContext = this;
        if (DeviceToggles.instance == null) {
            DeviceToggles.instance = new DeviceToggles();
        }
        deviceController = DeviceToggles.instance;


        // Ads are requested only when the device is online at creation. Nothing in this class
        // tries again later.
        if (networkChecker.isOnline()) {
            adManager.showBanner();
            adLoader.loadNativeAd();

        }

//Advert panel gone
        advertPanel = findViewById(R.id.panelAdvert);
        getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        prefs.getInt("ad1", 0);
        prefs.getInt("ad2", 0);
        prefs.getInt("ad3", 0);
        prefs.getInt("ad4", 0);
        advertPanel.setVisibility(View.GONE);



        loadingLayout = findViewById(R.id.startLoading);

        //Load emoji
        MainActivity.activityVisible = true;
        f.j.a.h.b_2 emojiProvider = new f.j.a.h.b_2();
        f.j.a.a emojiManager = f.j.a.a.a_4;
        // Installs eight provider objects in a fixed order and empties map d. A second onCreate
        // therefore rebuilds d from empty instead of adding to the old entries.
        emojiManager.e = new f.j.a.g.c_2[]{new f_2(), new f.j.a.h.c.b_2(), new d_2(), new f.j.a.h.c.a(), new h_2(),
                new f.j.a.h.c.e_2(), new g_2(), new f.j.a.h.c.c_2()};
        emojiManager.d.clear();
        emojiManager.g = emojiProvider instanceof f.j.a.c_2 ? (f.j.a.c_2) emojiProvider : f.j.a.a.c;
        ArrayList<String> unicodes = new ArrayList<>(3000);
        int categoryCount = emojiManager.e.length;
        // Walks every provider in order. Each entry's g string, and the g string of every item in
        // its i list, goes into d and into unicodes. A provider whose a() returns null makes
        // onCreate throw.
        for (int categoryIndex = 0; categoryIndex < categoryCount; categoryIndex++) {
            f.j.a.g.b_2[] emojis = emojiManager.e[categoryIndex].a();
            if (emojis == null) {
                throw new IllegalArgumentException("emojies == null");
            }
            for (f.j.a.g.b_2 emoji : emojis) {
                String unicode = emoji.g;
                ArrayList<f.j.a.g.b_2> variants = new ArrayList<>(emoji.i);
                // A repeated string replaces its earlier entry in d but is added to unicodes
                // again.
                emojiManager.d.put(unicode, emoji);
                unicodes.add(unicode);
                for (int variantIndex = 0; variantIndex < variants.size(); variantIndex++) {
                    f.j.a.g.b_2 variant = variants.get(variantIndex);
                    String variantUnicode = variant.g;
                    emojiManager.d.put(variantUnicode, variant);
                    unicodes.add(variantUnicode);
                }
            }
        }
        // This empty check guarantees that the builder below ends with at least one '|' for
        // deleteCharAt to remove.
        if (unicodes.isEmpty()) {
            throw new IllegalArgumentException("Your EmojiProvider must at least have one category with at least one emoji.");
        }
        // Sorting with the comparator in f.j.a.a.b fixes the order of the alternatives. Regex
        // alternation tries them left to right, so this order decides which alternative matches
        // when one string begins another.
        Collections.sort(unicodes, f.j.a.a.b);
        StringBuilder patternBuilder = new StringBuilder(12000);
        int unicodeCount = unicodes.size();
        // Each string is quoted so its characters match literally, and the strings are joined with
        // '|'. Example: strings A and B build \QA\E|\QB\E|, and dropping the last character gives
        // \QA\E|\QB\E.
        for (int unicodeIndex = 0; unicodeIndex < unicodeCount; unicodeIndex++) {
            patternBuilder.append(Pattern.quote(unicodes.get(unicodeIndex)));
            patternBuilder.append('|');
        }
        String emojiRegex = patternBuilder.deleteCharAt(patternBuilder.length() - 1).toString();
        emojiManager.f_4 = Pattern.compile(emojiRegex);
        Pattern.compile("(" + emojiRegex + ")+");
        searchEdit = findViewById(R.id.search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @SuppressLint("WrongConstant")
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled here. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    String encodedQuery = null;
                    try {
                        // The query is URL-encoded as UTF-8, so "red car" becomes red+car, and
                        // characters such as & or # cannot change the shape of the URL.
                        encodedQuery = URLEncoder.encode(searchEdit.getText().toString(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // ACTION_VIEW on an https URI opens the search in whichever browser handles
                    // it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?#q=" + encodedQuery)));
                    return true;
                }
                return false;
            }
        });

        cellText = findViewById(R.id.cell);
        batteryText = findViewById(R.id.battery);
        wifiIcon = findViewById(R.id.wifi);
        rotationStatusIcon = findViewById(R.id.rotationStatus);
        antennaIcon = findViewById(R.id.antenna);
        chargeIcon = findViewById(R.id.chargeStatus);
        batteryProgress = findViewById(R.id.ProgressBar);
        operatorText = findViewById(R.id.operator);
        callButton = findViewById(R.id.call);
        contactButton = findViewById(R.id.contact);
        messageButton = findViewById(R.id.msg);
        settingsButton = findViewById(R.id.setting);
        footerIcons = findViewById(R.id.footerIcons);
        slidingPanel = findViewById(R.id.sliding_layout);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        gestureDetector = new GestureDetector(this, new GestureListener(this));
        // Every touch on the panel goes to gestureDetector and is reported as consumed. Because of
        // this, the panel's own onTouchEvent never receives these events.
        slidingPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true;
            }


        });





        // The call, contact, message and settings buttons each start an intent inside a try. If no
        // app can handle the intent, the tap does nothing.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_DIAL);
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.withAppendedPath(
                            ContactsContract.Contacts.CONTENT_URI, ""));

                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setType("vnd.android-dir/mms-sms");
                    startActivity(i);
                } catch (Exception e) {
                }
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent i = new Intent(Settings.ACTION_SETTINGS);
                    // Request code 0 is not matched in onActivityResult, so returning from
                    // settings triggers nothing.
                    startActivityForResult(i, 0);
                } catch (Exception e) {
                }
            }
        });

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // SignalStrengthListener ignores the context passed to its constructor. Its callback
        // updates antennaIcon whenever the signal strength changes.
        telephonyManager.listen(new SignalStrengthListener(this),
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        try {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // battery state to batteryReceiver right away instead of waiting for the next change.
            registerReceiver(this.batteryReceiver,
                    new IntentFilter(
                            Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {

        }

        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(new SignalStrengthListener(this),
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        operatorText.setText(telephonyManager.getNetworkOperatorName());
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();

        // Sets the starting network icon. No active network hides the wifi icon, a wifi connection
        // shows it, and a mobile connection leaves it as laid out. onWindowFocusChanged repeats
        // this check and also sets the cell text.
        if (activeNetwork == null) {
            wifiIcon.setVisibility(View.GONE);
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            wifiIcon.setVisibility(View.VISIBLE);
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
        }

        // From API 23 on, the floating widget needs the draw-over-apps grant. Without it, the user
        // is sent to that settings screen with request code 5469, and onActivityResult starts the
        // service if the grant comes back.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(MainActivity.this)) {
                Toast.makeText(MainActivity.this, "All permissions are required", Toast.LENGTH_LONG).show();
                String packageName = getPackageName();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
                startActivityForResult(intent, 5469);

            } else {
                try {
                    // start the floating widget service only once
                    if (!FloatingServiceState.enabled) {

                        // The flag is static and set before startService, so later instances in
                        // the same process skip starting the service again.
                        FloatingServiceState.enabled = true;

                        Intent intent = new Intent(MainActivity.this, FloatingWidgetService.class);
                        startService(intent);

                    }
                } catch (Exception ex) {

                }
            }
        } else {
            try {
                // start the floating widget service only once
                if (!FloatingServiceState.enabled) {

                    FloatingServiceState.enabled = true;

                    Intent intent = new Intent(MainActivity.this, FloatingWidgetService.class);
                    startService(intent);

                }
            } catch (Exception ex) {

            }
        }

        // Toggles
        planeLayout = findViewById(R.id.layoutPlane);
        cellularLayout = findViewById(R.id.layoutCellularData);
        wifiLayout = findViewById(R.id.layoutWifi);
        bluetoothLayout = findViewById(R.id.layoutBluetooth);
        playerLayout = findViewById(R.id.layoutPlayer);
        rotationLayout = findViewById(R.id.layoutRotation);
        dndLayout = findViewById(R.id.layoutDontDistrube);
        settingsLayout = findViewById(R.id.layoutSetting);
        brightnessSlider = findViewById(R.id.progressbar_brightness);
        volumeSlider = findViewById(R.id.progressbar_volume);
        torchLayout = findViewById(R.id.layoutTourch);
        stopWatchLayout = findViewById(R.id.layoutStopWatch);
        calculatorLayout = findViewById(R.id.layoutCalculator);
        cameraLayout = findViewById(R.id.layoutCamera);
        dndIcon = findViewById(R.id.imgDistrub);
        rotationIcon = findViewById(R.id.imgScreenRotation);
        torchIcon = findViewById(R.id.imgTourch);


        // All twelve tiles share the activity's onClick, which tells them apart by view id.
        planeLayout.setOnClickListener(this);
        cellularLayout.setOnClickListener(this);
        wifiLayout.setOnClickListener(this);
        bluetoothLayout.setOnClickListener(this);
        playerLayout.setOnClickListener(this);
        rotationLayout.setOnClickListener(this);
        dndLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        torchLayout.setOnClickListener(this);
        stopWatchLayout.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        calculatorLayout.setOnClickListener(this);


        // Runs on every creation. On API 23 and up it opens the notification policy access screen
        // whenever that access is missing.
        requestNotificationPolicyAccess();

        /**
         *
         * Audio Manager SetUp
         */
        setVolumeControlStream(AudioManager.STREAM_RING);
        // Hardware volume keys now adjust the ring stream, the same stream the slider controls.
        // The slider runs from 0 to the stream maximum and starts at the current ring volume. If
        // any of this throws, the slider is left without a listener.
        try {
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


            volumeSlider.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
            volumeSlider.setValue(audioManager.getStreamVolume(AudioManager.STREAM_RING));
            volumeSlider.setOnBoxedPointsChangeListener(new VolumeSeekListener(MainActivity.this, audioManager));

        } catch (Exception e) {

        }
        /**
         *
         * Brightness Manager SetUp
         */
        ContentResolver cResolver = getContentResolver();
        Window window = getWindow();
        // 255 is the top of the SCREEN_BRIGHTNESS setting's range, so each slider point matches
        // one brightness step.
        brightnessSlider.setMax(255);
        brightnessLevel = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS, 0);
        brightnessSlider.setValue(brightnessLevel);
        brightnessSlider.setOnBoxedPointsChangeListener(new BrightnessSeekListener(MainActivity.this));

         // BLUETOOTH / WIFI BUTTONS UPDATE
        if (deviceController.isWifiConnected()) {
            wifiLayout.setBackground(getResources().getDrawable(R.drawable.layout_widget_selected_bg));
        } else {
            wifiLayout.setBackground(getResources().getDrawable(R.drawable.layout_widget_unselected_bg));
        }
        // getDefaultAdapter is null on devices without Bluetooth.
        if (BluetoothAdapter.getDefaultAdapter() != null && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            bluetoothLayout.setBackground(getResources().getDrawable(R.drawable.layout_widget_selected_bg));
        } else {
            bluetoothLayout.setBackground(getResources().getDrawable(R.drawable.layout_widget_unselected_bg));
        }
        //
        SharedPrefs.getInstance(MainActivity.this);
        // The do-not-disturb and rotation icons come from the SharedPrefs flags that the tiles
        // write, not from system settings, so they show what this launcher last set.
        if (SharedPrefs.preferences.getBoolean("SOUND_MUTE_UNMUTE", false)) {
            dndIcon.setImageResource(R.drawable.ic_distrub_selected);
        } else {
            dndIcon.setImageResource(R.drawable.ic_distrub_unselect);
        }
        //
        SharedPrefs.getInstance(MainActivity.this);
        if (SharedPrefs.preferences.getBoolean("SCREEN LOCK", false)) {
            rotationIcon.setImageResource(R.drawable.ic_rotation_selected);
        } else {
            rotationIcon.setImageResource(R.drawable.ic_rotation_unselected);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        View decorView = getWindow().getDecorView();
        // Sticky immersive mode hides both system bars. A swipe shows them briefly, and then they
        // hide again. onWindowFocusChanged reapplies the same flags.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);

        MainActivity.activityVisible = true;
        // set up the app pager only once
        if (appPager == null) {
            // A horizontal GridLayoutManager with span 1, set below, lays the pages out in one
            // row, so the grid scrolls sideways one page at a time.
            appPager = findViewById(R.id.gridAppsHorizontal);
            appPager.setHasFixedSize(true);
            appPager.setItemViewCacheSize(200);
            appPager.setDrawingCacheEnabled(true);
            appPager.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // Screen height in dp is heightPixels divided by density, rounded. The 125 dp reserve
            // and the 85 dp row both pass through dpToPx and pxToDp, so they are measured the same
            // way.
            int height = displayMetrics.heightPixels;
            float dens = displayMetrics.density;
            int dp = Math.round(height / dens);
            Log.d("height", "" + dp);
            int availableHeight = dp - pxToDp(dpToPx(125));
            // rowsPerPage is the number of 85 dp rows that fit, and populateApps compares it
            // against full 4-icon rows. Example: 1920 px at density 3.0 gives 640 dp. With xdpi
            // 480, 640 - 125 = 515 and 515 / 85 = 6 rows (integer division).
            rowsPerPage = availableHeight / pxToDp(dpToPx(85));
            LinearLayoutManager recyclerHorizontal = new GridLayoutManager(this, 1);
            recyclerHorizontal.setOrientation(GridLayoutManager.HORIZONTAL);
            appPager.setLayoutManager(recyclerHorizontal);
            // The loading view stays visible until AppLoadTask.onPostExecute hides it.
            loadingLayout.setVisibility(View.VISIBLE);
            // execute runs the task on AsyncTask's serial background executor. The string argument
            // is not read.
            new AppLoadTask().execute("");


        }

        try {
            f.e.b.b.a.n0(MainActivity.this, new i.a.a.a.c_2() {});


        } catch (Exception e) {
        }
    }

    /**
     * Converts using the horizontal physical dpi, not the density bucket: px = xdpi / 160 × dp,
     * rounded. Example: xdpi 480 and 85 dp give 3 × 85 = 255 px.
     */
    public final int dpToPx(int dp) {

        Resources r = getResources();
        return Math.round(r.getDisplayMetrics().xdpi / 160.0F * dp);
    }

    /**
     * The inverse of dpToPx, but it reads xdpi from the system resources. With xdpi 480, 255 px
     * gives 255 / 3 = 85 dp.
     */
    public final int pxToDp(int px) {
        return Math.round(px / (Resources.getSystem().getDisplayMetrics().xdpi / 160));
    }

    //area where the list of icons etc are populated and found
    @SuppressLint("WrongConstant")
    public void populateApps() {
        // Runs on AppLoadTask's background thread. Both static lists are replaced with new ones,
        // and then the 13 fixed entries are added with the current pageNumber as their page.
        pages = new ArrayList<>();
        appItems = new ArrayList<>();
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.photos);
        currentItem.label = "Photos";
        // All thirteen fixed entries share the package name "system" and differ only in label and
        // icon.
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.camera);
        currentItem.label = "Camera";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.music);
        currentItem.label = "Music";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.map);
        currentItem.label = "Maps";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.clock);
        currentItem.label = "Clock";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.youtube);
        currentItem.label = "YouTube";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.mail);
        currentItem.label = "Mail";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.store);
        currentItem.label = "App Store";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.browser);
        currentItem.label = "Safari";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.facebook);
        currentItem.label = "Facebook";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.messenger);
        currentItem.label = "Messenger";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.instagram);
        currentItem.label = "Instagram";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);
        currentItem = new AppInfo();
        currentItem.icon = getThemedDrawable(R.drawable.assistive);
        currentItem.label = "Assistive";
        currentItem.packageName = "system";
        currentItem.pageIndex = pageNumber;
        appItems.add(currentItem);


        // The page for the fixed entries is added first, so pages index 0 matches their pageIndex.
        currentPage = new AppPage();
        pages.add(currentPage);


        // Installed apps start on page 1, after the page of fixed entries.
        pageNumber = 1;
        // icons in the current row (4 per row) and full rows on the current page
        int i = 0;
        int pageRows = 0;

        final PackageManager pm = getPackageManager();
        // Lists every installed application. Only those with neither the system flag nor the
        // updated-system flag, which are apps the user installed, get an icon.
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        //get a list of installed apps.
        for (ApplicationInfo applicationInfo : packages) {
            if ((applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {


                // For each kept app, the full package list is fetched again and scanned for the
                // same package name. Package names are unique, so each kept app adds at most one
                // icon.
                List<PackageInfo> packList = getPackageManager().getInstalledPackages(0);

                for (int x = 0; x < packList.size(); x++) {
                    PackageInfo packInfo = packList.get(x);


                    if (packInfo.packageName.equals(applicationInfo.packageName)) {
                        // This check runs before an icon is added, so a new page opens only when
                        // another icon needs it. With rowsPerPage = 6, a page holds 6 × 4 = 24
                        // icons before the break.
                        if (pageRows == rowsPerPage) {
                            pageNumber++;
                            currentPage = new AppPage();
                            pages.add(currentPage);
                            pageRows = 0;
                        }
                        // The label and icon come from the matched PackageInfo's application info.
                        // If the icon fails to load, the unknown drawable is used instead.
                        String appName = packInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                        String packageName = applicationInfo.packageName;
                        currentItem = new AppInfo();
                        try {
                            Drawable icon = packInfo.applicationInfo.loadIcon(getPackageManager());
                            currentItem.icon = icon;
                        } catch (Exception ex) {
                            Drawable icon = getResources().getDrawable(R.drawable.unknown);
                            currentItem.icon = icon;
                        }
                        currentItem.label = appName;
                        currentItem.packageName = packageName;
                        Log.d("items", currentItem.packageName + "");
                        currentItem.pageIndex = pageNumber;
                        appItems.add(currentItem);
                        i++;
                        // Four icons make a row. After a full row, pageRows advances and the
                        // column count restarts.
                        if (i == 4) {
                            pageRows++;
                            i = 0;
                        }
                    }
                }
            }


        }
        // Example with rowsPerPage 6 and 30 installed apps: the break at the 25th icon adds pages
        // entry 1 and sets pageNumber to 2, and this final append adds entry 2. That gives three
        // pages, for pageIndex 0 to 2. With no installed apps, nothing is appended here.
        if (i != 0 || pageRows != 0) {
            currentPage = new AppPage();
            pages.add(currentPage);
        }
        Log.d("item page", pageNumber + "");
        Log.d("App Count", "0");

        // Views may only be touched on the main thread; this runs in AppLoadTask.doInBackground.
        runOnUiThread(() -> {
            pageAdapter = new PageAdapter(this, pages);
            appPager.setAdapter(pageAdapter);

            // widgetRecycler is found here, so it stays null until this runnable runs.
            // SitemapTask.onPostExecute attaches its adapter to this view.
            widgetRecycler = findViewById(R.id.recyclerViewWidget);
            widgetRecycler.setHasFixedSize(true);
            widgetRecycler.setNestedScrollingEnabled(false);
            widgetRecycler.setItemViewCacheSize(200);
            widgetRecycler.setDrawingCacheEnabled(true);
            widgetRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            LinearLayoutManager widgetLayout = new GridLayoutManager(this, 1);

            widgetLayout.setOrientation(GridLayoutManager.VERTICAL);
            widgetRecycler.setLayoutManager(widgetLayout);
        });
    }


    /**
     * getDrawable with a theme needs API 21. The activity's current theme resolves any theme
     * attributes inside the drawable.
     */
    public Drawable getThemedDrawable(int id) {
        return getResources().getDrawable(id, getTheme());
    }

    /**
     * Does nothing below API 23 or when access is already granted. Otherwise it opens the access
     * settings screen without waiting for a result.
     */
    public final void requestNotificationPolicyAccess() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            if (!mNotificationManager.isNotificationPolicyAccessGranted()) {
                Intent settingsIntent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                startActivity(settingsIntent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5469) {
            // A granted overlay starts the floating widget service, once, as onCreate does.
            if (Build.VERSION.SDK_INT >= 23 && Settings.canDrawOverlays(MainActivity.this) && !FloatingServiceState.enabled) {
                FloatingServiceState.enabled = true;
                startService(new Intent(MainActivity.this, FloatingWidgetService.class));
            }
        }
        // Request code 980 repeats the notification policy access check.
        if (requestCode == 980) {
            requestNotificationPolicyAccess();
        }

    }



    /**
     * Runs populateApps off the main thread, then builds the home pager on the main thread and
     * removes the loading view. Exceptions from populateApps are printed and swallowed, so
     * onPostExecute still runs and the loading view is hidden even after a failure.
     */
    public class AppLoadTask extends AsyncTask<String, Void, String> {

        public MainActivity activity = MainActivity.this;

        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                populateApps();
            } catch (Exception ex) {
                //error loading
                ex.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            pagerAdapter = new HomePagerAdapter();
            pager = findViewById(R.id.pager);
            // The task object itself, not the activity, is passed to PageChangeListener.
            pager.addOnPageChangeListener(new PageChangeListener(this));
            pager.setAdapter(pagerAdapter);
            // The pager opens on page index 1 rather than 0.
            pager.setCurrentItem(1);
            // over-scroll bounce effect on the pager
            new h.a.a.a.a.a(new h.a.a.a.a.e.b_2(pager));

            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the antenna icon from the LTE reference signal power, which it reads through
     * reflection. The context given to the constructor is not stored.
     */
    public class SignalStrengthListener extends PhoneStateListener {

        public SignalStrengthListener(Context context) {
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            int signalDbm;
            int signalAsu;

            try {
                // getMethods returns every public method, including inherited ones. The loop acts
                // on each method whose name is getLteRsrp and calls it without arguments.
                Method[] methods = SignalStrength.class.getMethods();
                for (Method method : methods) {
                    if (method.getName().equals("getLteRsrp")) {
                        // The result is converted through its string form. A non-numeric value
                        // makes parseInt throw NumberFormatException, a subclass of
                        // IllegalArgumentException, which is caught below and leaves the icon
                        // unchanged.
                        signalDbm = Integer.parseInt(method.invoke(signalStrength).toString());
                        // RSRP is reported in negative dBm, a stronger signal nearer 0; the LTE
                        // ASU (RSRP + 140) grows with it. Example: -95 -> 45.
                        signalAsu = signalDbm + 140;

                        // Maps ASU to an icon. Values of 10 or less, and 11 to 49, give antenna1;
                        // 50 to 69 give antenna3; 70 to 89 give antenna4; 90 and up give antenna5.
                        // Example: -65 dBm gives 75, so antenna4.
                        if (signalAsu <= 10) {
                            MainActivity.antennaIcon.setImageResource(R.drawable.antenna1);
                        } else if (signalAsu >= 90) {
                            MainActivity.antennaIcon.setImageResource(R.drawable.antenna5);
                        } else if (signalAsu >= 70) {
                            MainActivity.antennaIcon.setImageResource(R.drawable.antenna4);
                        } else if (signalAsu >= 50) {
                            MainActivity.antennaIcon.setImageResource(R.drawable.antenna3);
                        } else {
                            MainActivity.antennaIcon.setImageResource(R.drawable.antenna1);
                        }

                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back only hides an expanded panel. super is never called, so pressing back never closes
        // this activity.
        if (slidingPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            // hide sliding layout
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MainActivity.activityVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // registered in onCreate, where a failed registration is ignored
        try {
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy. It runs on the main thread, so it can
     * update the status views directly.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @SuppressLint("WrongConstant")
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_LEVEL is shown as a percentage and used directly as the progress value, so a
            // missing extra shows 0%.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            batteryText.setText(String.valueOf(level) + "% ");
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // FULL counts as charging, so a full battery still on the charger keeps the charge
            // icon and the green bar.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            if (isCharging) {
                chargeIcon.setVisibility(View.VISIBLE);
                batteryProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.green_progress));
            } else {
                chargeIcon.setVisibility(View.GONE);
                // The three checks run in order, and the last match decides the drawable: level 50
                // gives white, 15 gives yellow, and 8 gives yellow and then red.
                if (level > 20)
                    batteryProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.white_progress));
                if (level <= 20)
                    batteryProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.yellow_progress));
                if (level <= 10)
                    batteryProgress.setProgressDrawable(context.getResources().getDrawable(R.drawable.red_progress));

            }
            // The progress value is set after the drawable for either branch.
            batteryProgress.setProgress(level);
        }
    };

    /**
     * The news sitemap that onWindowFocusChanged loads.
     */
    public static String sitemapUrl = "https://edition.cnn.com/sitemaps/news.xml";

    @SuppressLint("WrongConstant")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // hasFocus is not checked, so losing focus runs the same refresh as gaining it: immersive
        // flags, rotation and network indicators, and possibly a sitemap load.
        super.onWindowFocusChanged(hasFocus);

        View decorView = getWindow().getDecorView();
        int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOption);

        ContentResolver resolver = getContentResolver();

        // The rotation status icon shows only while auto-rotate is off, meaning the setting is 0
        // or missing. INVISIBLE keeps its space in the bar.
        if (Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            MainActivity.rotationStatusIcon.setVisibility(View.INVISIBLE);
        } else {
            MainActivity.rotationStatusIcon.setVisibility(View.VISIBLE);
        }


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Wifi shows the wifi icon and hides the cell text, and mobile does the reverse. With no
        // network, only the wifi icon is hidden and the cell text keeps its last visibility.
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                wifiIcon.setVisibility(View.VISIBLE);
                cellText.setVisibility(View.GONE);
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                cellText.setVisibility(View.VISIBLE);
                wifiIcon.setVisibility(View.GONE);
            }

        } else {
            wifiIcon.setVisibility(View.GONE);
        }
        if (!suggestionsLoaded) {
            // Runs on the thread pool executor, so it can run alongside AppLoadTask on the serial
            // executor. suggestionsLoaded turns true only once an entry is parsed, so every focus
            // change before that, including one during a load still in progress, starts another
            // task.
            new SitemapTask(sitemapUrl).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{null});
        }

    }

    // loads news suggestions from a sitemap
    public class SitemapTask extends AsyncTask<String, Void, String> {

        /**
         * Set in the constructor. The values passed to execute are not read.
         */
        public String url;

        public SitemapTask(String url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // A new list is assigned before the download. A run that fails early leaves it
                // empty; a later failure leaves the header and any entries already parsed.
                MainActivity.suggestionItems = new ArrayList<>();
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                // never resolve external entities of the downloaded document
                builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                URL u = new URL(url);
                // openStream makes a blocking network read. That kind of call must stay off the
                // main thread, where Android throws NetworkOnMainThreadException.
                InputSource is = new InputSource(u.openStream());

                Document doc = builder.parse(is);
                doc.getDocumentElement().normalize();
                // Each url element is one entry. The default factory is not namespace-aware, so
                // tags are matched by their full prefixed names, such as news:title.
                NodeList nList = doc.getElementsByTagName("url");


                // The header item of type 0 is added before any entry is read, so it is always
                // first in the list.
                currentSuggestion = new SuggestionItem();
                currentSuggestion.section = "APP SUGGESTIONS";
                currentSuggestion.type = 0;
                currentSuggestion.link = "";
                currentSuggestion.icon = getThemedDrawable(R.drawable.siri);
                currentSuggestion.title = "";
                currentSuggestion.imageUrl = "";
                suggestionItems.add(currentSuggestion);


                for (int temp = 0; temp < nList.getLength(); temp++) {
                    Node nNode = nList.item(temp);

                    Element eElement = (Element) nNode;


                    Node news_node = eElement.getElementsByTagName("news:title").item(0);
                    // An entry without a title or an image is skipped.
                    if (news_node == null) {
                        continue;
                    }
                    // The first child node of each element is taken as its text. The title, image
                    // address and link all come from these first children.
                    NodeList nl = news_node.getChildNodes();
                    Node nodes = nl.item(0);
                    String news_value = nodes.getNodeValue();


                    Node images_node = eElement.getElementsByTagName("image:loc").item(0);
                    if (images_node == null) {
                        continue;
                    }
                    NodeList il = images_node.getChildNodes();


                    // getElementsByTagName compares full names, so loc matches only the plain loc
                    // tag and never image:loc.
                    Node loc_node = eElement.getElementsByTagName("loc").item(0);
                    NodeList locl = loc_node.getChildNodes();
                    Node locnodes = locl.item(0);
                    String locnews_value = locnodes.getNodeValue();


                    currentSuggestion = new SuggestionItem();

                    currentSuggestion.section = "";
                    currentSuggestion.type = 1;
                    currentSuggestion.icon = getThemedDrawable(R.drawable.siri);
                    currentSuggestion.title = nl.item(0).getNodeValue().toString();
                    currentSuggestion.imageUrl = il.item(0).getNodeValue().toString();
                    currentSuggestion.link = locl.item(0).getNodeValue().toString();
                    suggestionItems.add(currentSuggestion);

                    // Set after each complete entry, so a single parsed entry is enough to stop
                    // later focus changes from starting new loads.
                    suggestionsLoaded = true;

                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Returns null on every path. The results are passed through the shared
            // suggestionItems list instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {


            try {
                // Runs on the main thread. If this task finishes before populateApps' runnable,
                // widgetRecycler is still null and this line throws; the catch then clears
                // suggestionsLoaded, so the next focus change loads again.
                MainActivity.suggestionAdapter = new SuggestionAdapter(MainActivity.this, suggestionItems);
                widgetRecycler.setAdapter(suggestionAdapter);
            } catch (Exception ex) {
                suggestionsLoaded = false;
            }


        }
    }

}
