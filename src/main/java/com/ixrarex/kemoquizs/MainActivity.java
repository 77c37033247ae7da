/*
 * Runs a picture-and-sound quiz game from one Activity. onCreate builds the quiz screen, the
 * bottom bar, the review prompt and two web pages in code on top of the inflated layout, then
 * wires thirteen home tiles to selectQuiz. selectQuiz turns a level's '#'-separated entries of the
 * form prompt@answer@group into two independently shuffled arrays and hands control to
 * nextQuestion. nextQuestion alternates between drawing the next question and, 500 ms after a tap,
 * grading it. Progress is kept in SharedPreferences under "level:N" keys; checkHomePage rebuilds
 * passLevel and the tile lock look from them, and sendDataToServer reports progress by loading a
 * URL. Interstitials from two ad SDKs are requested during a quiz and shown after late wrong
 * answers.
 */
package com.ixrarex.kemoquizs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Arrays;
import java.util.Random;
import java.util.TimeZone;

public class MainActivity extends
        Activity {

    /**
     * Home-screen tiles found in the layout. Tile N calls selectQuiz(N), which refuses it while N
     * exceeds passLevel. checkHomePage grays tiles 2, 3, 4 and 13 and hides tiles 5 to 12 until
     * the preceding level is saved as done.
     */
    public ImageView buttonQuiz1;
    public ImageView buttonQuiz2;
    public ImageView buttonQuiz3;
    public ImageView buttonQuiz4;
    public ImageView buttonQuiz5;
    public ImageView buttonQuiz6;
    public ImageView buttonQuiz7;
    public ImageView buttonQuiz8;
    public ImageView buttonQuiz9;
    public ImageView buttonQuiz10;
    public ImageView buttonQuiz11;
    public ImageView buttonQuiz12;
    public ImageView buttonQuiz13;


    /**
     * The three answer buttons. Their text is both what the player sees and what grading compares
     * against QzInfo[1], so it must hold the exact answer string even when it names a picture.
     */
    public Button selectButton1;
    public Button selectButton2;
    public Button selectButton3;
    /**
     * Overlays drawn in front of the matching answer button when that option names a .png. They
     * are made non-clickable, so a tap passes to the answer button beneath.
     */
    public Button selectButtonImage1;
    public Button selectButtonImage2;
    public Button selectButtonImage3;
    /**
     * Shows the current question's picture, or a fixed placeholder for audio questions. A tap
     * replays whatever mSoundEffect1 currently holds, such as the question's sound clip.
     */
    public ImageView weaponImage;
    /**
     * White panel behind the question picture. nextQuestion switches it to dark gray for
     * "ChangeBackground" quizzes and back to white for every other type.
     */
    public ImageView weaponImageWhiteBackgroundAbove;
    /**
     * Title of the running quiz, set per level in selectQuiz. headTitleGameMain is the home-screen
     * title.
     */
    public TextView headTitleGame;
    public TextView headTitleGameMain;
    /**
     * Full-screen prompt that covers every other view. It is hidden at start, shown only the first
     * time level 3 is completed, and hidden again by any bottom-bar tap or by its own tap.
     */
    public Button writeReview;

    public Button itemShopButton;
    public Button moreInfoButton;

    public Button homeButton;
    public Button soundButton;

    /**
     * Shop and info pages. They load once in onCreate from addresses derived from aUrl. Only one
     * is shown at a time, and checkHomePage hides both.
     */
    public WebView aItemShopWebView;
    public WebView aMoreInfoWebView;

    /**
     * relativeLayoutWeapon is the quiz screen and relativeLayoutWeaponMain the home screen. Each
     * switch sets one VISIBLE and the other INVISIBLE. relativeLayoutWeaponMainSup holds the
     * bottom bar, the web pages and the review prompt, which stay above both screens.
     */
    public RelativeLayout relativeLayoutWeapon;
    public RelativeLayout relativeLayoutWeaponMain;
    public RelativeLayout relativeLayoutWeaponMainSup;

    /**
     * Wrap-content params passed to every addView call. Each view is given its own sized params
     * right after, so this shared object only matters for the add itself.
     */
    public RelativeLayout.LayoutParams layoutParams;
    public RelativeLayout.LayoutParams layoutParamsMain;


    /**
     * mPlayer is the looping background music. mSoundEffect1 holds the latest one-shot sound, and
     * playSoundEffect releases and replaces it on every call, so other code must not keep a
     * reference to the old player.
     */
    public MediaPlayer mPlayer;
    public MediaPlayer mSoundEffect1;


    /**
     * Quiz display mode set by selectQuiz. "BlackPhoto" draws the question picture as a black
     * silhouette, "ChangeBackground" darkens the panel behind it, and "Normal" does neither.
     */
    public String QusType;
    /**
     * Index into QzArray of the current question. selectQuiz sets it to 0, and nextQuestion
     * increments it before reading, so the first question shown comes from index 1. The quiz ends
     * when the question at state + 1 >= QzArray.length is answered right.
     */
    public int state;
    /**
     * Number of the running quiz, 1 to 13. It picks the entry string in selectQuiz and builds the
     * "level:N" key saved on completion.
     */
    public int level;
    /**
     * How many quizzes are open. checkHomePage recomputes it as 1 plus the number of keys
     * "level:1" to "level:12" whose value is "true", and selectQuiz rejects any level above it.
     * Example: levels 1 and 2 saved gives 3, so quizzes 1 to 3 can start.
     */
    public int passLevel;
    public String QzsStr;
    /**
     * True during the 500 ms between grading a tap and acting on it. nextQuestion returns at once
     * while it is set, so extra taps neither regrade nor advance.
     */
    public boolean nextQuestionIsWork;
    /**
     * Current entry split on '@': [0] is the prompt file name, [1] the correct answer text, [2]
     * the group tag that decides which entries may appear as options together.
     */
    public String[] QzInfo;
    /**
     * Question order for the running quiz, a shuffled copy of the level's entries.
     */
    public String[] QzArray;
    /**
     * A second, separately shuffled copy of the same entries. It decides the order in which
     * same-group options fill the buttons, so the correct answer's button is not fixed by the
     * question order.
     */
    public String[] QzArrayOption;


    /**
     * Device identifier sent in every report. It is read from preferences, and on first run filled
     * from Settings.Secure.ANDROID_ID and saved at the end of onCreate.
     */
    public String aSerial = "";
    /**
     * Number of quizzes ended by a wrong answer since the last completed quiz. It is saved under
     * "lossTime" after each change and reset to 0 after a win's report has been sent.
     */
    public int lossTime;
    /**
     * "YES" only when the device's default time zone is in the list checked at the end of
     * onCreate; otherwise "NO".
     */
    public String isArabicLanguage = "NO";
    /** The review prompt in Arabic, set where isArabicLanguage is "YES". */
    private static final String ARABIC_REVIEW_TEXT = "ارجو مساعدتنا في التقييم لكي نقوم بتقيم الافضل لكم";
    /**
     * Language sent in reports and read by selectQuiz. It stays "--" unless the time-zone check
     * sets "ar". selectQuiz reads its first two characters, so it must keep at least two.
     */
    public String aLanguage = "--";
    /**
     * Last report URL built by sendDataToServer. The two web pages take their addresses from it by
     * swapping the script name, so it must be set before they load.
     */
    public String aUrl = "";
    /**
     * Multiplier for text sizes: 2 on narrow screens, 3 when the width exceeds 600 dp.
     */
    public int tabletReSize = 2;
    /**
     * Set true only as the last step of onCreate. onResume and onPause touch mPlayer only after
     * that.
     */
    public boolean isLoadFinish = false;

    /**
     * Preferences file "passLevel" holding the "level:N" completion flags, "aSerial" and
     * "lossTime".
     */
    public SharedPreferences mPrefs;

    /**
     * Full-screen ad from the Google Mobile Ads SDK. nextQuestion loads it while state is 3 and
     * shows it after a wrong answer once state exceeds 3. If it fails to load, an AdColony request
     * is made instead.
     */
    public InterstitialAd AdsFullScreen;


    /**
     * AdColony interstitial handed over by the listener's onRequestFilled. adIsLoaded is set there
     * and cleared just before the ad is shown, so each delivered ad is shown at most once.
     */
    private AdColonyInterstitial ad;
    private AdColonyAdOptions adOptions;
    private final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

    /**
     * Log tag used by the AdColony listener callbacks.
     */
    private final String TAG = "AdColonyDemo";
    private AdColonyInterstitialListener listener;
    private Boolean adIsLoaded = false;



    /**
     * Builds and wires the whole UI, restores saved values and starts the music. The order
     * matters. writeReview must exist before the bottom-bar listeners that hide it.
     * sendDataToServer must set aUrl before the web pages load. The web pages and tiles must exist
     * before checkHomePage touches them. The time-zone check runs last, after the first report has
     * gone out.
     */
    @Override
    protected void onCreate(
            Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // A failed load falls back to an AdColony request. The listener field it uses is assigned
        // further down, but it is read only when the callback fires, and loads start only from
        // nextQuestion, after onCreate has set it.
        MobileAds.initialize(this);
        AdsFullScreen = new InterstitialAd(this);
        AdsFullScreen.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        AdsFullScreen.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("TAG :: ", " AdsFullScreen LOADED");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("TAG :: ", " AdsFullScreen onAdFailedToLoad");
                AdColony.requestInterstitial(ZONE_ID, listener, adOptions);
            }

        });

        // AdColony is configured twice. The second call also passes app options carrying a user id
        // and keep-screen-on.
        AdColony.configure(this, "YOUR_ADCOLONY_APP_ID", ZONE_ID);
        AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setUserID("unique_user_id")
                .setKeepScreenOn(true);
        AdColony.configure( this, appOptions, "YOUR_ADCOLONY_APP_ID", ZONE_ID);
        // This metadata is attached to every AdColony request through adOptions.
        AdColonyUserMetadata userMetadata = new AdColonyUserMetadata()
                .setUserAge( 26 )
                .setUserEducation( "bachelors_degree" )
                .setUserGender( "male" );
        adOptions = new AdColonyAdOptions()
                .setUserMetadata( userMetadata );
        //Listener
        listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                // You can now show the ad!
                MainActivity.this.ad = ad;
                adIsLoaded = true;
                Log.d(TAG, "onRequestFilled");
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                Log.d(TAG, "onRequestNotFilled");
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                Log.d(TAG, "onOpened");
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // Here this is the listener itself, so an expiring ad immediately triggers a
                // request for a fresh one through the same callbacks.
                AdColony.requestInterstitial(ZONE_ID, this, adOptions);
                Log.d(TAG, "onExpiring");
            }
        };



        // Background music starts looping as soon as the Activity is created.
        mPlayer = MediaPlayer.create(this, R.raw.walkikson);
        // An empty player is created here so that playSoundEffect and the picture tap have an
        // object to call isPlaying and release on before any effect has been played.
        mSoundEffect1 = new MediaPlayer();
        mPlayer.setLooping(true);
        mPlayer.start();
        nextQuestionIsWork = false;
        lossTime = 0;
        passLevel = 1;


        // isRight2LeftNum is -1 for right-to-left layouts. Each horizontal offset below is
        // multiplied by it so that positions mirror.
        boolean isRight2Left = getResources().getBoolean(R.bool.is_right_to_left);
        int isRight2LeftNum = 1;
        if(isRight2Left){
            isRight2LeftNum = -1;
        }




        // All progress and identity values live in this one preferences file.
        mPrefs = getSharedPreferences("passLevel", MODE_PRIVATE);



        // All sizes and positions below come from the display size in pixels.
        DisplayMetrics metrics= new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float screenHeight = metrics.heightPixels;
        float screenWidth = metrics.widthPixels;

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/burbank_big_condensed.ttf");


        relativeLayoutWeapon = this.findViewById(R.id.layoutRelative);
        relativeLayoutWeaponMain = this.findViewById(R.id.layoutRelativeMain);
        relativeLayoutWeaponMainSup = this.findViewById(R.id.relativeLayout);

        layoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        layoutParamsMain = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );




        // Bottom bar strip, one fifteenth of the screen height, placed flush with the bottom.
        // Example: with a 1920 px height it is 128 px tall at y = 1792. The four bar buttons use
        // the same height and y.
        ImageView downBackground = new ImageView(this);
        relativeLayoutWeaponMainSup.addView( downBackground, layoutParams );
        downBackground.setBackgroundColor(Color.parseColor("#0BA3BB"));

        RelativeLayout.LayoutParams llpDownBackground = new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels / 15);
        downBackground.setLayoutParams(llpDownBackground);
        downBackground.setY( screenHeight - (metrics.heightPixels / 15) );


        // Full-screen colored block placed at y = screenHeight, so it starts at the bottom edge of
        // the screen.
        ImageView rightSideBackground = new ImageView(this);
        relativeLayoutWeaponMainSup.addView( rightSideBackground, layoutParams );
        rightSideBackground.setBackgroundColor(Color.parseColor("#0BA3BB"));

        RelativeLayout.LayoutParams llpRightSideBackground = new RelativeLayout.LayoutParams((int)screenWidth, (int)screenHeight);
        rightSideBackground.setLayoutParams(llpRightSideBackground);
        rightSideBackground.setY( screenHeight );




        // Colored frame behind the white picture panel. It is 20 px larger on each side: with a
        // width of 1080 the frame is 1060 px wide at x 10, and the panel is 1020 px wide at x 30.
        // The frame also starts 20 px higher and is 40 px taller.
        ImageView leftBackground = new ImageView(this);
        relativeLayoutWeapon.addView( leftBackground, layoutParams );
        leftBackground.setBackgroundColor(Color.parseColor("#0BA3BB"));

        RelativeLayout.LayoutParams llpLeftBackground = new RelativeLayout.LayoutParams((metrics.widthPixels - 20), (( metrics.widthPixels / 2 ) + 40) );
        leftBackground.setLayoutParams(llpLeftBackground);
        leftBackground.setX(10 * isRight2LeftNum);
        leftBackground.setY((metrics.heightPixels / 8) - 20 );



        weaponImageWhiteBackgroundAbove = new ImageView(this);
        relativeLayoutWeapon.addView( weaponImageWhiteBackgroundAbove, layoutParams );
        weaponImageWhiteBackgroundAbove.setBackgroundColor(Color.parseColor("#FFFFFF"));

        RelativeLayout.LayoutParams aFinWeaponImageWhiteBackgroundAbove = new RelativeLayout.LayoutParams((metrics.widthPixels - 60), (metrics.widthPixels / 2));
        weaponImageWhiteBackgroundAbove.setLayoutParams(aFinWeaponImageWhiteBackgroundAbove);
        weaponImageWhiteBackgroundAbove.setX(30 * isRight2LeftNum);
        weaponImageWhiteBackgroundAbove.setY((metrics.heightPixels / 8 ));


        // Width in dp is widthPixels / density. Example: 1080 / 2.625 ≈ 411 dp keeps 2, while 1600
        // / 2 = 800 dp gives 3.
        tabletReSize = 2;
        if((metrics.widthPixels / metrics.density) > 600){
            tabletReSize = 3;
        }


        // Quiz title area. Its height is a sixth of the screen minus 20 px and minus the bottom
        // bar height, and its text is set per level by selectQuiz.
        headTitleGame = new TextView( this );
        relativeLayoutWeapon.addView( headTitleGame, layoutParams );
        headTitleGame.setText( "STAFF NAME" );
        headTitleGame.setTypeface(typeface);
        headTitleGame.setTextSize(20 * tabletReSize);
        headTitleGame.setTextColor( Color.parseColor("#FFFFFF"));
        RelativeLayout.LayoutParams aFinheadTitleGame = new RelativeLayout.LayoutParams( metrics.widthPixels, ((metrics.heightPixels / 6) - 20 - (metrics.heightPixels / 15)));
        headTitleGame.setLayoutParams( aFinheadTitleGame );
        headTitleGame.setY(metrics.heightPixels / 50);
        headTitleGame.setGravity(Gravity.CENTER);



        headTitleGameMain = this.findViewById(R.id.headTitleGameMain);
        headTitleGameMain.setText( "Fortnite Quiz" );
        headTitleGameMain.setTypeface(typeface);
        headTitleGameMain.setTextSize(25 * tabletReSize);
        headTitleGameMain.setTextColor( Color.parseColor("#FFFFFF"));
        headTitleGameMain.setY(metrics.heightPixels / 70);
        headTitleGameMain.setGravity(Gravity.CENTER);




        // Question picture, a square half the screen width, centered by an x offset of a quarter
        // width. Example: at 1080 px it is 540 px square at x 270, on top of the white panel at
        // the same y.
        weaponImage = new ImageView(this);
        relativeLayoutWeapon.addView( weaponImage, layoutParams );
        weaponImage.setImageResource( R.drawable.itemsuppressedassaultrifle);
        RelativeLayout.LayoutParams llpWeaponImage = new RelativeLayout.LayoutParams((metrics.widthPixels / 2), (metrics.widthPixels / 2));
        weaponImage.setLayoutParams(llpWeaponImage);
        weaponImage.setX( (metrics.widthPixels / 4) * isRight2LeftNum);
        weaponImage.setY((metrics.heightPixels / 8 ));
        // Replays the current sound player. For audio questions this is the clip that
        // playSoundEffect loaded for that question.
        weaponImage.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick( final View v)
            {
                mSoundEffect1.start();
                return;
            }
        });

        // The review prompt fills the whole screen, so while it is visible it covers the quiz and
        // home screens.
        writeReview = new Button(this);
        relativeLayoutWeaponMainSup.addView( writeReview, layoutParams );
        writeReview.setBackgroundColor(Color.parseColor("#0BA3BB"));
        writeReview.setTextColor(Color.parseColor("#FFFFFF"));
        writeReview.setTextSize( 60);
        writeReview.setTypeface(typeface);
        writeReview.setText( "Please Help us by Write Good Review" );
        // isArabicLanguage is only set from the time zone near the end of onCreate, which then
        // gives the prompt its Arabic text.
        if(isArabicLanguage.equals("YES")){
            writeReview.setText( ARABIC_REVIEW_TEXT );
        }
        // The OK line is appended after the language choice, so it ends up under either text.
        writeReview.setText(writeReview.getText() + "\n\n\n\n(OK)");
        RelativeLayout.LayoutParams aFinwriteReview= new RelativeLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels);
        writeReview.setLayoutParams(aFinwriteReview);

        // A tap hides the prompt and opens the app's store page with an ACTION_VIEW intent.
        writeReview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {

                writeReview.setAlpha(0f);
                writeReview.setVisibility(View.GONE);

                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.ixrarex.kemoquizs");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

        // Starts hidden. The level-3 completion path in nextQuestion shows it.
        writeReview.setAlpha(0f);
        writeReview.setVisibility(View.GONE);


        // The four bar buttons are each a quarter of the width. Left to right they are sound,
        // shop, info and home (x multipliers 0, 1, 2, 3). For right-to-left layouts home, info,
        // shop and sound use 0, -1, -2 and -3, which mirrors the order.
        homeButton = new Button(this);
        relativeLayoutWeaponMainSup.addView( homeButton, layoutParams );
        homeButton.setBackgroundResource(R.drawable.homeicon);
        RelativeLayout.LayoutParams aFinhomeButton = new RelativeLayout.LayoutParams((metrics.widthPixels / 4), (metrics.heightPixels / 15));
        homeButton.setLayoutParams(aFinhomeButton);
        homeButton.setX( ((metrics.widthPixels / 4) * 3) );

        if(isRight2Left) {
            homeButton.setX( (metrics.widthPixels / 4) * 0 );
        }


        homeButton.setY(screenHeight - (metrics.heightPixels / 15));
        // Leaves any quiz for the home screen. It recomputes locks and passLevel before reporting,
        // so the report carries current progress.
        homeButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v)
            {
                writeReview.setAlpha(0f);
                writeReview.setVisibility(View.GONE);
                relativeLayoutWeaponMain.setVisibility(View.VISIBLE);
                relativeLayoutWeapon.setVisibility(View.INVISIBLE);
                checkHomePage();
                sendDataToServer();
                playSoundEffect(R.raw.effect_back);
                return;
            }
        });


        soundButton = new Button(this);
        relativeLayoutWeaponMainSup.addView( soundButton, layoutParams );
        soundButton.setBackgroundResource(R.drawable.audio1);
        RelativeLayout.LayoutParams aFinsoundButton = new RelativeLayout.LayoutParams((metrics.widthPixels / 4), (metrics.heightPixels / 15));
        soundButton.setLayoutParams(aFinsoundButton);
        soundButton.setX((metrics.widthPixels / 4) * 0);

        if(isRight2Left) {
            soundButton.setX( (metrics.widthPixels / 4) * -3 );
        }

        soundButton.setY(screenHeight - (metrics.heightPixels / 15));
        // Toggles the music. A stopped MediaPlayer cannot simply be started again without
        // preparing it, so turning the sound back on releases the old player and creates a fresh
        // looping one instead.
        soundButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v)
            {
                writeReview.setAlpha(0f);
                writeReview.setVisibility(View.GONE);
                if ( mPlayer.isPlaying() ) {
                    mPlayer.stop();
                    soundButton.setBackgroundResource(R.drawable.audio0);
                } else {
                    mPlayer.release();
                    mPlayer = MediaPlayer.create(MainActivity.this, R.raw.walkikson);
                    mPlayer.setLooping(true);
                    mPlayer.start();
                    soundButton.setBackgroundResource(R.drawable.audio1);
                }
                return;
            }
        });


        itemShopButton = new Button(this);
        relativeLayoutWeaponMainSup.addView( itemShopButton, layoutParams );
        itemShopButton.setBackgroundResource(R.drawable.itemshopicon);
        RelativeLayout.LayoutParams aFinitemShopButton = new RelativeLayout.LayoutParams((metrics.widthPixels / 4), (metrics.heightPixels / 15));
        itemShopButton.setLayoutParams(aFinitemShopButton);
        itemShopButton.setX((metrics.widthPixels / 4) * 1);

        if(isRight2Left) {
            itemShopButton.setX( (metrics.widthPixels / 4) * -2 );
        }


        itemShopButton.setY(screenHeight - (metrics.heightPixels / 15));
        // Shows the shop page and hides the info page. The two pages are exclusive, and
        // checkHomePage hides both.
        itemShopButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v)
            {

                writeReview.setAlpha(0f);
                writeReview.setVisibility(View.GONE);
                aItemShopWebView.setVisibility(View.VISIBLE);
                aMoreInfoWebView.setVisibility(View.INVISIBLE);
                playSoundEffect(R.raw.effect_back);
                return;
            }
        });



        moreInfoButton = new Button(this);
        relativeLayoutWeaponMainSup.addView( moreInfoButton, layoutParams );
        moreInfoButton.setBackgroundResource(R.drawable.amoreinfobutton);
        RelativeLayout.LayoutParams aFinmoreInfoButton = new RelativeLayout.LayoutParams((metrics.widthPixels / 4), (metrics.heightPixels / 15));
        moreInfoButton.setLayoutParams(aFinmoreInfoButton);
        moreInfoButton.setX((metrics.widthPixels / 4) * 2);

        if(isRight2Left) {
            moreInfoButton.setX( (metrics.widthPixels / 4) * -1 );
        }


        moreInfoButton.setY(screenHeight - (metrics.heightPixels / 15));
        moreInfoButton.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v)
            {
                writeReview.setAlpha(0f);
                writeReview.setVisibility(View.GONE);
                aMoreInfoWebView.setVisibility(View.VISIBLE);
                aItemShopWebView.setVisibility(View.INVISIBLE);
                playSoundEffect(R.raw.effect_back);
                return;
            }
        });




        // Answer buttons span the width minus 100 px and are a quarter width tall. Example with
        // 1080 × 1920: button 1 is at y 853 (1920 / 2.25), button 2 at 960 + 171, and button 3 at
        // 960 + 450.
        selectButton1 = new Button(this);
        relativeLayoutWeapon.addView( selectButton1, layoutParams );
        selectButton1.setText( "Click Me" );
        selectButton1.setTypeface(typeface);
        selectButton1.setTextSize(15 * tabletReSize );
        selectButton1.setTextColor( Color.parseColor("#0BA3BB"));
        selectButton1.setBackgroundResource(R.drawable.selecterbutton);
        RelativeLayout.LayoutParams llpSelectButton1 = new RelativeLayout.LayoutParams((metrics.widthPixels - 100), (metrics.widthPixels / 4));
        selectButton1.setLayoutParams(llpSelectButton1);
        selectButton1.setX( 50 * isRight2LeftNum );
        selectButton1.setTag( 1001 );
        selectButton1.setY( (int)(metrics.heightPixels / 2.25) );


        // Each image overlay is a quarter-width square at x = width / 3 + 50, level with its
        // button, and is brought to the front so it draws over the button.
        selectButtonImage1 = new Button(this);
        selectButtonImage1.setClickable(false);
        relativeLayoutWeapon.addView( selectButtonImage1, layoutParams );
        selectButtonImage1.setBackgroundResource(R.drawable.mediumbullets);
        RelativeLayout.LayoutParams aFinselectButtonImage1 = new RelativeLayout.LayoutParams((metrics.widthPixels / 4), (metrics.widthPixels / 4));
        selectButtonImage1.setLayoutParams( aFinselectButtonImage1 );
        selectButtonImage1.setX( ((metrics.widthPixels / 3) + 50) * isRight2LeftNum );
        selectButtonImage1.setY( (int)(metrics.heightPixels / 2.25) );
        selectButtonImage1.bringToFront();








        selectButton2 = new Button(this);
        relativeLayoutWeapon.addView( selectButton2, layoutParams );
        selectButton2.setText( "Click Me" );
        selectButton2.setTypeface(typeface);
        selectButton2.setTextSize(15 * tabletReSize);
        selectButton2.setTextColor( Color.parseColor("#0BA3BB"));
        selectButton2.setBackgroundResource(R.drawable.selecterbutton);
        RelativeLayout.LayoutParams llpSelectButton2 = new RelativeLayout.LayoutParams((metrics.widthPixels - 100), (metrics.widthPixels / 4));
        selectButton2.setLayoutParams(llpSelectButton2);
        selectButton2.setX( 50 * isRight2LeftNum );
        selectButton2.setTag( 1002 );
        selectButton2.setY( metrics.heightPixels / 2 + (int)(metrics.widthPixels / 6.3) );


        selectButtonImage2 = new Button(this);
        selectButtonImage2.setClickable(false);
        relativeLayoutWeapon.addView( selectButtonImage2, layoutParams );
        selectButtonImage2.setBackgroundResource(R.drawable.mediumbullets);
        RelativeLayout.LayoutParams aFinselectButtonImage2 = new RelativeLayout.LayoutParams((metrics.widthPixels / 4), (metrics.widthPixels / 4));
        selectButtonImage2.setLayoutParams( aFinselectButtonImage2 );
        selectButtonImage2.setX( ((metrics.widthPixels / 3) + 50) * isRight2LeftNum );

        selectButtonImage2.setY( metrics.heightPixels / 2 + (int)(metrics.widthPixels / 6.3) );
        selectButtonImage2.bringToFront();






        selectButton3 = new Button(this);
        relativeLayoutWeapon.addView( selectButton3, layoutParams );
        selectButton3.setText( "Click Me" );
        selectButton3.setTypeface(typeface);
        selectButton3.setTextSize(15 * tabletReSize );
        selectButton3.setTextColor( Color.parseColor("#0BA3BB"));
        selectButton3.setBackgroundResource(R.drawable.selecterbutton);
        RelativeLayout.LayoutParams llpSelectButton3 = new RelativeLayout.LayoutParams((metrics.widthPixels - 100), (metrics.widthPixels / 4));
        selectButton3.setLayoutParams(llpSelectButton3);
        selectButton3.setX( 50 * isRight2LeftNum );
        selectButton3.setTag( 1003 );
        selectButton3.setY( metrics.heightPixels / 2 + (int)(metrics.widthPixels / 4.8 * 2.0) );


        selectButtonImage3 = new Button(this);
        selectButtonImage3.setClickable(false);
        relativeLayoutWeapon.addView( selectButtonImage3, layoutParams );
        selectButtonImage3.setBackgroundResource(R.drawable.mediumbullets);
        RelativeLayout.LayoutParams aFinselectButtonImage3 = new RelativeLayout.LayoutParams((metrics.widthPixels / 4), (metrics.widthPixels / 4));
        selectButtonImage3.setLayoutParams( aFinselectButtonImage3 );
        selectButtonImage3.setX( ((metrics.widthPixels / 3) + 50) * isRight2LeftNum);

        selectButtonImage3.setY( metrics.heightPixels / 2 + (int)(metrics.widthPixels / 4.8 * 2.0) );
        selectButtonImage3.bringToFront();











        // Each answer button passes itself, so grading can read its text and recolor it.
        selectButton1.setOnClickListener( new Button.OnClickListener()
        {
            public void onClick( final View v)
            {
                nextQuestion( selectButton1, "answer" );
            }
        } );

        selectButton2.setOnClickListener( new Button.OnClickListener()
        {
            public void onClick( final View v)
            {
                nextQuestion( selectButton2, "answer" );
            }
        } );

        selectButton3.setOnClickListener( new Button.OnClickListener()
        {
            public void onClick( final View v)
            {
                nextQuestion( selectButton3, "answer" );
            }
        } );

        // Saved values are restored before the first report, so that report carries them.
        aSerial = mPrefs.getString("aSerial", "");
        lossTime = mPrefs.getInt("lossTime", 0);
        // This call sets aUrl, which the two web views below rely on. It must run before they
        // load.
        sendDataToServer();



        // The home scroll area stops above the bottom bar, the same height as the two web pages.
        ScrollView layoutRelativeScroll = this.findViewById(R.id.layoutRelativeScroll);
        layoutRelativeScroll.setY( 0 );
        RelativeLayout.LayoutParams aFinRelativeScroll = new RelativeLayout.LayoutParams(metrics.widthPixels, (metrics.heightPixels - (metrics.heightPixels / 15) ));
        layoutRelativeScroll.setLayoutParams(aFinRelativeScroll );

        // Both pages reuse the report URL, with its query string, by replacing the script name.
        aItemShopWebView = new WebView(this);
        aItemShopWebView.loadUrl(aUrl.replace("kemo_data_1_1_0", "itemshop"));
        relativeLayoutWeaponMainSup.addView( aItemShopWebView, layoutParams );
        aItemShopWebView.setBackgroundResource(R.drawable.itemshopicon);
        RelativeLayout.LayoutParams aFinItemShopWebView = new RelativeLayout.LayoutParams(metrics.widthPixels, (metrics.heightPixels - (metrics.heightPixels / 15) ));
        aItemShopWebView.setLayoutParams(aFinItemShopWebView);
        aItemShopWebView.setVisibility(View.INVISIBLE);


        aMoreInfoWebView = new WebView(this);
        aMoreInfoWebView.loadUrl(aUrl.replace("kemo_data_1_1_0", "info"));
        relativeLayoutWeaponMainSup.addView( aMoreInfoWebView, layoutParams );
        aMoreInfoWebView.setBackgroundResource(R.drawable.itemshopicon);
        RelativeLayout.LayoutParams aFinMoreInfoWebView = new RelativeLayout.LayoutParams(metrics.widthPixels, (metrics.heightPixels - (metrics.heightPixels / 15)));
        aMoreInfoWebView.setLayoutParams(aFinMoreInfoWebView);
        aMoreInfoWebView.setVisibility(View.INVISIBLE);






        // Every tile calls selectQuiz with its own number. Lock checks happen inside selectQuiz,
        // not here, so a grayed tile still plays the locked sound when tapped.
        buttonQuiz1 = findViewById(R.id.buttonQuiz1);
        buttonQuiz1.setImageResource(R.drawable.zerosscreen);
        buttonQuiz1.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz1.setTag(1);
        buttonQuiz1.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 1 );
                return;
            }
        } );

        buttonQuiz2 = findViewById(R.id.buttonQuiz2);
        buttonQuiz2.setImageResource(R.drawable.mainscreenthird);
        buttonQuiz2.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz2.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 2 );
                return;
            }
        } );

        buttonQuiz3 = findViewById(R.id.buttonQuiz3);
        buttonQuiz3.setImageResource(R.drawable.mainscreenfourth);
        buttonQuiz3.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz3.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 3 );
                return;
            }
        } );

        buttonQuiz4 = findViewById(R.id.buttonQuiz4);
        buttonQuiz4.setImageResource(R.drawable.mainscreenfifith);
        buttonQuiz4.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz4.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 4 );
                return;
            }
        } );

        buttonQuiz5 = findViewById(R.id.buttonQuiz5);
        buttonQuiz5.setImageResource(R.drawable.mainscreenfirst);
        buttonQuiz5.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz5.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 5 );
                return;
            }
        } );

        buttonQuiz6 = findViewById(R.id.buttonQuiz6);
        buttonQuiz6.setImageResource(R.drawable.mainscreenseventh);
        buttonQuiz6.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz6.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 6 );
                return;
            }
        } );

        buttonQuiz7 = findViewById(R.id.buttonQuiz7);
        buttonQuiz7.setImageResource(R.drawable.mainscreensecond);
        buttonQuiz7.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz7.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 7 );
                return;
            }
        } );

        buttonQuiz8 = findViewById(R.id.buttonQuiz8);
        buttonQuiz8.setImageResource(R.drawable.maineighthseventh);
        buttonQuiz8.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz8.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 8 );
                return;
            }
        } );

        buttonQuiz9 = findViewById(R.id.buttonQuiz9);
        buttonQuiz9.setImageResource(R.drawable.mainscreen8);
        buttonQuiz9.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz9.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 9 );
                return;
            }
        } );

        buttonQuiz10 = findViewById(R.id.buttonQuiz10);
        buttonQuiz10.setImageResource(R.drawable.mainscreen9);
        buttonQuiz10.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz10.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 10 );
                return;
            }
        } );

        buttonQuiz11 = findViewById(R.id.buttonQuiz11);
        buttonQuiz11.setImageResource(R.drawable.mainscreen10);
        buttonQuiz11.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz11.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 11 );
                return;
            }
        } );

        buttonQuiz12 = findViewById(R.id.buttonQuiz12);
        buttonQuiz12.setImageResource(R.drawable.mainscreeneleven);
        buttonQuiz12.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz12.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 12 );
                return;
            }
        } );

        buttonQuiz13 = findViewById(R.id.buttonQuiz13);
        buttonQuiz13.setImageResource(R.drawable.us3gft3e5fkt42r);
        buttonQuiz13.setScaleType(ImageView.ScaleType.FIT_START);
        buttonQuiz13.setOnClickListener( new ImageView.OnClickListener()
        {
            public void onClick( final View v)
            {
                selectQuiz( 13 );
                return;
            }
        } );

        // Runs only now because it changes the tiles and both web pages created above.
        checkHomePage();

        // On first run the device id is fetched and saved with commit, so later launches reuse the
        // stored value.
        if(aSerial.equals("") ){
            aSerial = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            mPrefs.edit().putString("aSerial", aSerial).commit();
        }

        // If the device's default time zone is in this list, the review text switches to Arabic,
        // tile 13 gets another image, and aLanguage becomes "ar". The first report has already
        // been sent with "--", so only later reports and selectQuiz see "ar".
        String[] arabicTimeZone = new String[] {"Asia/Bahrain", "Asia/Riyadh", "Africa/Cairo", "Africa/Casablanca","Africa/Algiers", "Asia/Amman", "Asia/Jerusalem", "Asia/Damascus", "Asia/Kuwait", "Africa/Tunis", "Asia/Aden", "Africa/Tripoli","Asia/Muscat", "Africa/Khartoum", "Asia/Qatar", "Asia/Dubai", "Asia/Qatar", "Asia/Qatar"};

        if(Arrays.asList(arabicTimeZone).contains(TimeZone.getDefault().getID())){
            buttonQuiz13.setImageResource(R.drawable.photo2mft3e5fkk523411);
            isArabicLanguage = "YES";
            writeReview.setText( ARABIC_REVIEW_TEXT + "\n\n\n\n(OK)" );
            aLanguage = "ar";
        }

        // From here on, onResume and onPause control the music.
        isLoadFinish = true;
    }


    /**
     * Builds a report URL from the device and progress values and loads it in a throwaway WebView.
     * The URL is also kept in aUrl for the shop and info pages.
     */
    public void sendDataToServer() {

        // Package and system values are read fresh on each call, while the progress values come
        // from the fields at call time.
        try {
            String aVersion = Build.VERSION.RELEASE;
            String aLocalTimeZone = TimeZone.getDefault().getID();
            String aPlatform = "android";
            String appVersion = "";

            try {
                // The app's versionName. If the package lookup fails, appVersion stays empty and
                // the report still goes out.
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                appVersion = packageInfo.versionName;
            }
            catch( PackageManager.NameNotFoundException ex ) {
                ex.printStackTrace();
            }

            // Query parameters in order: platform, serial, time zone, passLevel as aState, app
            // version, OS release, language, and lossTime. Example: passLevel 3 and lossTime 2 put
            // aState=3 and lossTime=2 into the string.
            aUrl = "https://quizserver.example/kemo/kemo_data_1_1_0.php?platform="+ aPlatform + "&serial="+ aSerial + "&localTimeZone=" + aLocalTimeZone + "&aState=" + passLevel + "&appVerstion=" + appVersion + "&verstion=" + aVersion + "&lang=" + aLanguage + "&aCode=&isNew=YES&lossTime=" + lossTime;
            // A new WebView is made on each call and never added to the layout. Loading the URL is
            // what delivers the values; the page content is not read.
            WebView myWebView = new WebView(MainActivity.this);
            myWebView.loadUrl(aUrl);
        }
        catch( Exception ex ) {
            // Any failure is swallowed, and aUrl then keeps its previous value.
            return;
        }

    }


    /**
     * Resumes the music paused in onPause, once onCreate has finished. It also asks AdColony for
     * an interstitial whenever none is held or the held one has expired.
     */
    @Override
    public void onResume(){
        super.onResume();
        if(isLoadFinish == true) {
            mPlayer.start();
        }


        if( ad == null || ad.isExpired() )
        {
            AdColony.requestInterstitial(ZONE_ID, listener, adOptions);

        }

    }

    /**
     * Pauses rather than stops the music, so onResume can start it again without preparing it.
     */
    @Override
    public void onPause(){
        super.onPause();

        if(isLoadFinish == true) {
            mPlayer.pause();
        }

    }



    /**
     * Turns an image to grayscale with a zero-saturation color matrix. checkHomePage undoes it
     * with setColorFilter(0), which replaces the filter with a transparent tint.
     */
    public void makeGrayFilter(ImageView imageview)
    {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageview.setColorFilter(new ColorMatrixColorFilter(matrix));
    }




    /**
     * Starts quiz aLevel. It rejects locked levels, switches to the quiz screen, and picks the
     * title, mode and entry string for the level. It then splits and shuffles the entries and
     * shows the first question. Example: with passLevel 3, selectQuiz(4) only plays the locked
     * sound and nothing else changes.
     */
    public void selectQuiz( final int aLevel ) {

        try {

            if ( passLevel < aLevel) {

                playSoundEffect(R.raw.effect_locked);
                return;
            }

            // state is reset here, so re-entering a quiz always starts from the beginning of a new
            // shuffle.
            level = aLevel;

            state = 0;
            playSoundEffect(R.raw.effect_start_quez);
            relativeLayoutWeapon.setVisibility(View.VISIBLE);
            relativeLayoutWeaponMain.setVisibility(View.INVISIBLE);
            // Each entry reads prompt@answer@group. Options are drawn only from entries with the
            // same group tag. In level 1 each group has exactly three entries, so every question
            // shows its whole group. Here the answers are themselves picture names, so the buttons
            // show images.
            if(level == 1) {
                headTitleGame.setText("Gun And Ammo");
                QusType = "Normal";
                QzsStr = "item_Rocket_launcher.png@rockets.png@1#item_Assault_rifle.png@mediumbullets.png@1#item_Pump-action_shotgun.png@shells.png@1#item_Quad_launcher.png@rockets.png@2#item_Semi-auto_rifle.png@mediumbullets.png@2#item_Double-barreled_shotgun.png@shells.png@2#item_Guided_Missile.png@rockets.png@3#item_Siegebreaker_icon.png@mediumbullets.png@3#item_Br_tactical_shotgun.png@shells.png@3";
            }
            if(level == 2) {
                headTitleGame.setText("Restoration OR Healing");
                QusType = "Normal";
                QzsStr = "item_Apple.png@5 Healing@1#item_Cake_slice.png@5 Restoration@1#item_bandage.png@15 Healing@1#item_chug.png@200 Full@2#item_medkit.png@100 Healing@2#item_slurp.png@75 He + RES@2#item_Small_Shield_Potion.png@25 Restoration@3#item_Mushroom.png@5 Restoration@3#item_Shield_potion.png@50 Restoration@3";
                // aLanguage is "--" or "ar", so its first two characters decide the switch. The
                // combined "75 He + RES" answer is matched after the single words are replaced,
                // and its upper-case RES is untouched by the earlier replacement of "Restoration".
                if (aLanguage.substring(0, 2).equals("ar")) {
                    QzsStr = QzsStr.replace("Restoration", "شيلد");
                    QzsStr = QzsStr.replace("Healing", "هيلث");
                    QzsStr = QzsStr.replace("Full", "فل");
                    QzsStr = QzsStr.replace("75 He + RES", "75 شيلد و هيلث");
                }
            }
            if(level == 3) {
                headTitleGame.setText("Guess Tha Gun");
                QusType = "Normal";
                // Prompts ending in .mp3 make nextQuestion play a sound clip of the same resource
                // name and show a fixed placeholder picture. The answers are picture names, so
                // options appear as images.
                QzsStr = "item_Semi-auto_rifle.mp3@item_Semi-auto_rifle.png@1#item_Suppressed_assault_rifle.mp3@item_Suppressed_assault_rifle.png@1#item_Assault_rifle.mp3@item_Assault_rifle.png@1#item_Siegebreaker_icon.mp3@item_Siegebreaker_icon.png@1#item_Bald_Eagle.mp3@item_Bald_Eagle.png@2#item_Dual_pistols.mp3@item_Dual_pistols.png@2#item_Semi-auto_handgun.mp3@item_Semi-auto_handgun.png@2#item_Suppressed_pistol.mp3@item_Suppressed_pistol.png@2#item_Pump-action_shotgun.mp3@item_Pump-action_shotgun.png@3#item_Heavy_Shotgun.mp3@item_Heavy_Shotgun.png@3#item_Br_tactical_shotgun.mp3@item_Br_tactical_shotgun.png@3#item_Double-barreled_shotgun.mp3@item_Double-barreled_shotgun.png@3#item_Bolt-action_rifle.mp3@item_Bolt-action_rifle.png@4#item_Automatic_sniper.mp3@item_Automatic_sniper.png@4#item_Obliterator.mp3@item_Obliterator.png@4#item_Scoped_dragonfly.mp3@item_Scoped_dragonfly.png@4";
            }
            if(level == 4) {
                headTitleGame.setText("Guess Tha Dance");
                QusType = "Normal";
                QzsStr = "toolur_HFigik.mp3@toolur_HFigik.png@1#toolur_qcswTW.mp3@toolur_qcswTW.png@1#toolur_hDhKZx.mp3@toolur_hDhKZx.png@1#toolur_mdzLm4.mp3@toolur_mdzLm4.png@2#toolur_20cPMx.mp3@toolur_20cPMx.png@2#toolur_QG3fdX.mp3@toolur_QG3fdX.png@2#toolur_AYD3e1.mp3@toolur_AYD3e1.png@3#toolur_1gPjDS.mp3@toolur_1gPjDS.png@3#toolur_PvGvsp.mp3@toolur_PvGvsp.png@3";
            }
            if(level == 5) {
                headTitleGame.setText("GUN NAME");
                QusType = "Normal";
                QzsStr = "item_Quad_launcher.png@Quad launcher@1#item_Bald_Eagle.png@Hand Cannon@1#item_Semi-auto_handgun.png@Pistol@1#item_Minigun.png@Minigun@2#item_Grenade_launcher.png@Grenade launcher@2#item_Dual_pistols.png@Dual pistols@2#item_Automatic_sniper.png@Semi-Auto Sniper Rifle@3#item_Guided_Missile.png@Guided Missile@3#item_Rocket_launcher.png@Rocket launcher@3#item_Scoped_dragonfly.png@Bolt-Action Sniper Rifle@4#item_Pump-action_shotgun.png@Pump Shotgun@4#item_Stink_bomb.png@Stink bomb@4#item_Obliterator.png@Heavy Sniper@5#item_Bobcat.png@Bobcat@5#item_Heavy_Shotgun.png@Heavy Shotgun@5";
            }
            if(level == 6) {
                headTitleGame.setText("GUN NAME 2");
                QusType = "Normal";
                QzsStr = "item_Deathstalker.png@Scoped@1#item_Siegebreaker_icon.png@SCAR@1#item_Double-barreled_shotgun.png@Double barreled@1#item_Specter.png@Submachine Gun@2#item_Famas.png@Famas (Burst Rare)@2#item_Clinger.png@Clinger@2#item_Semi-auto_rifle.png@Burst@3#item_Suppressed_assault_rifle.png@Suppressed SCAR@3#item_Br_tactical_shotgun.png@Tactical Shotgun@3#item_Assault_rifle.png@M16@4#item_Grappler.png@Grappler@4#item_Bolt-action_rifle.png@Hunting Rifle@4#item_Tiger.png@Thermal Scope@5#item_Suppressed_pistol.png@Suppressed pistol@5#item_Grenade.png@Grenade@5";
            }
            if(level == 7) {
                headTitleGame.setText("SUPPORT STUFF NAME");
                QusType = "Normal";
                QzsStr = "item_Port-a-Fortress.png@Port-a-Fortress@1#item_Port-a-Fort.png@Port-a-Fort@1#item_Supply_drop.png@Supply drop@1#item_chug.png@chug@2#item_Floor_freeze_trap.png@Floor freeze trap@2#item_bush.png@bush@2#item_Spiky_Stadium.png@Spiky Stadium@3#item_Rift-To-Go.png@Rift-To-Go@3#item_Treasure_chest.png@Treasure chest@3#item_Apple.png@Apple@4#item_Ammo_box.png@Ammo box@4#item_Launch_Pad.png@Launch Pad@4#item_Vending_Machine.png@Vending Machine@5#item_Shield_potion.png@Shield potion@5#item_Small_Shield_Potion.png@Small Shield Potion@5#item_bandage.png@bandage@6#item_ATK.png@ATK@6#item_Mushroom.png@Mushroom@6#item_Cozy_campfire.png@Cozy campfire@7#item_Shopping_cart.png@Shopping cart@7#item_Rifts.png@Rifts@7#item_Hop_rocks.png@Hop rocks@8#item_Boogie_bomb.png@Boogie bomb@8#item_medkit.png@Medkit@8#item_Jetpack.png@Jetpack@9#item_slurp.png@slurp@9#item_Cake_slice.png@Cake slice@9#item_Retractable_floor_spikes.png@Damage Trap@10#item_Shadow_Stones.png@Shadow Stones@10#item_Jewel.png@Jewel@10#item_ThanosInfinityGauntlet.png@ThanosInfinityGauntlet@11#item_Shockwave_grenade.png@Shockwave grenade@11#item_Loot_Llama.png@Loot Llama@11";
            }
            if(level == 8) {
                headTitleGame.setText("SKIN NAME");
                QusType = "Normal";
                QzsStr = "GUMSHOE.png@GUMSHOE@1#SHADE.png@SHADE@1#MAVERICK.png@MAVERICK@1#BEEF BOSS.png@BEEF BOSS@2#SHADOW OPS.png@SHADOW OPS@2#MERRY MARAUDER.png@MERRY MARAUDER@2#GHOUL TROOPER.png@GHOUL TROOPER@3#SKULL TROOPER.png@SKULL TROOPER@3#STRAW OPS.png@STRAW OPS@3#BUNNY BRAWLER.png@BUNNY BRAWLER@4#BRITE GUNNER.png@BRITE GUNNER@4#ROSA.png@ROSA@4#ABSTRAKT.png@ABSTRAKT@5#SUGARPLUM.png@SUGARPLUM@5#RAPSCALLION.png@RAPSCALLION@5#THE ACE.png@THE ACE@6#SUN STRIDER.png@SUN STRIDER@6#ROOK.png@ROOK@6#MARSHMELLO.png@MARSHMELLO@7#SPARKLE SPECIALIST.png@SPARKLE SPECIALIST@7#MISSION SPECIALIST.png@MISSION SPECIALIST@7#DJ YONDER.png@DJ YONDER@8#MOONWALKER.png@MOONWALKER@8#POWDER.png@POWDER@8#TEKNIQUE.png@TEKNIQUE@9#RED KNIGHT.png@RED KNIGHT@9#ZOEY.png@ZOEY@9#SQUAD LEADER.png@SQUAD LEADER@10#TRAILBLAZER.png@TRAILBLAZER@10#RAVAGE.png@RAVAGE@10#RENEGADE RAIDER.png@RENEGADE RAIDER@11#BLUE TEAM LEADER.png@BLUE TEAM LEADER@11#ONESIE.png@ONESIE@11#CALAMITY.png@CALAMITY@12#ARCTIC ASSASSIN.png@ARCTIC ASSASSIN@12#LYNX.png@LYNX@12#SGT GREEN CLOVER.png@SGT GREEN CLOVER@13#TRIPLE THREAT.png@TRIPLE THREAT@13#AIRHEART.png@AIRHEART@13#SKULL RANGER.png@SKULL RANGER@14#THE REAPER.png@THE REAPER@14#DARK VOYAGER.png@DARK VOYAGER@14#GLIMMER.png@GLIMMER@15#VALKYRIE.png@VALKYRIE@15#BLACK KNIGHT.png@BLACK KNIGHT@15#DARK BOMBER.png@DARK BOMBER@16#VALOR.png@VALOR@16#OMEGA.png@OMEGA@16";
            }
            if(level == 9) {
                headTitleGame.setText("Guess Tha Staff");
                // "BlackPhoto" makes nextQuestion draw the prompt as a black silhouette, and
                // grading then reveals it in full color.
                QusType = "BlackPhoto";
                QzsStr = "item_ThanosInfinityGauntlet.png@ThanosInfinityGauntlet@1#item_Loot_Llama.png@Loot Llama@1#item_Supply_drop.png@Supply drop@1#item_chug.png@chug@2#item_Floor_freeze_trap.png@Floor freeze trap@2#item_bush.png@bush@2#item_Spiky_Stadium.png@Spiky Stadium@3#item_Rift-To-Go.png@Rift-To-Go@3#item_Treasure_chest.png@Treasure chest@3#item_Apple.png@Apple@4#item_Ammo_box.png@Ammo box@4#item_Launch_Pad.png@Launch Pad@4#item_Vending_Machine.png@Vending Machine@5#item_Shield_potion.png@Shield potion@5#item_Small_Shield_Potion.png@Small Shield Potion@5#item_bandage.png@bandage@6#item_ATK.png@ATK@6#item_Mushroom.png@Mushroom@6#item_Cozy_campfire.png@Cozy campfire@7#item_Shopping_cart.png@Shopping cart@7#item_Rifts.png@Rifts@7#item_Hop_rocks.png@Hop rocks@8#item_Boogie_bomb.png@Boogie bomb@8#item_medkit.png@Medkit@8#item_Jetpack.png@Jetpack@9#item_slurp.png@slurp@9#item_Cake_slice.png@Cake slice@9#item_Retractable_floor_spikes.png@Damage Trap@10#item_Shadow_Stones.png@Shadow Stones@10#item_Jewel.png@Jewel@10";
            }
            if(level == 10) {
                headTitleGame.setText("Guess Tha Skin");
                QusType = "BlackPhoto";
                QzsStr = "GUMSHOE.png@GUMSHOE@1#SHADE.png@SHADE@1#MAVERICK.png@MAVERICK@1#BEEF BOSS.png@BEEF BOSS@2#SHADOW OPS.png@SHADOW OPS@2#MERRY MARAUDER.png@MERRY MARAUDER@2#GHOUL TROOPER.png@GHOUL TROOPER@3#SKULL TROOPER.png@SKULL TROOPER@3#STRAW OPS.png@STRAW OPS@3#BUNNY BRAWLER.png@BUNNY BRAWLER@4#BRITE GUNNER.png@BRITE GUNNER@4#ROSA.png@ROSA@4#ABSTRAKT.png@ABSTRAKT@5#SUGARPLUM.png@SUGARPLUM@5#RAPSCALLION.png@RAPSCALLION@5#THE ACE.png@THE ACE@6#SUN STRIDER.png@SUN STRIDER@6#ROOK.png@ROOK@6#MARSHMELLO.png@MARSHMELLO@7#SPARKLE SPECIALIST.png@SPARKLE SPECIALIST@7#MISSION SPECIALIST.png@MISSION SPECIALIST@7#DJ YONDER.png@DJ YONDER@8#MOONWALKER.png@MOONWALKER@8#POWDER.png@POWDER@8#TEKNIQUE.png@TEKNIQUE@9#RED KNIGHT.png@RED KNIGHT@9#ZOEY.png@ZOEY@9#SQUAD LEADER.png@SQUAD LEADER@10#TRAILBLAZER.png@TRAILBLAZER@10#RAVAGE.png@RAVAGE@10#RENEGADE RAIDER.png@RENEGADE RAIDER@11#BLUE TEAM LEADER.png@BLUE TEAM LEADER@11#ONESIE.png@ONESIE@11#CALAMITY.png@CALAMITY@12#ARCTIC ASSASSIN.png@ARCTIC ASSASSIN@12#LYNX.png@LYNX@12#SGT GREEN CLOVER.png@SGT GREEN CLOVER@13#TRIPLE THREAT.png@TRIPLE THREAT@13#AIRHEART.png@AIRHEART@13#SKULL RANGER.png@SKULL RANGER@14#THE REAPER.png@THE REAPER@14#DARK VOYAGER.png@DARK VOYAGER@14#GLIMMER.png@GLIMMER@15#VALKYRIE.png@VALKYRIE@15#BLACK KNIGHT.png@BLACK KNIGHT@15#DARK BOMBER.png@DARK BOMBER@16#VALOR.png@VALOR@16#OMEGA.png@OMEGA@16";
            }
            if(level == 11) {
                headTitleGame.setText("Skin Season");
                QusType = "Normal";
                QzsStr = "RENEGADE RAIDER.png@Season 1@1#BLACK KNIGHT.png@Season 2@1#THE REAPER.png@Season 3@1#SPARKLE SPECIALIST.png@Season 2@2#MOONWALKER.png@Season 3@2#OMEGA.png@Season 4@2#MISSION SPECIALIST.png@Season 3@3#ZOEY.png@Season 4@3#SUN STRIDER.png@Season 5@3#VALOR.png@Season 4@4#ROOK.png@Season 5@4#DJ YONDER.png@Season 6@4#SQUAD LEADER.png@Season 4@5#RAGNAROK.png@Season 5@5#LYNX.png@Season 7@5#DARK VOYAGER.png@Season 3@6#TEKNIQUE.png@Season 4@6#ONESIE.png@Season 7@6";
            }
            if(level == 12) {
                headTitleGame.setText("Dance NAME");
                // Groups in this level go up to 60, three entries each, so every question shows
                // only its own group of three.
                QusType = "ChangeBackground";
                QzsStr = "65A61245_small.png@Brush Your Shoulders@1#273C1246_small.png@Electro Shuffle@1#EF2F1247_small.png@Make it Rain@1#6E831248_small.png@Step it Up@2#BCBF1256_small.png@Jubilation@2#8C221257_small.png@Flippin Sexy@2#0D4F1261_small.png@Hootenanny@3#D6B01262_small.png@Pure Salt@3#52EB1265_small.png@Face Palm@3#F2131266_small.png@Rock Paper Scissors@4#3F831455_small.png@Rocket Rodeo@4#47901568_small.png@Finger Guns@4#F2FB1569_small.png@Fresh@5#45E51572_small.png@Reanimated@5#36DD1573_small.png@Gun Show@5#51331962_small.png@Flapper@6#09851974_small.png@Wiggle@6#A23C3877_small.png@Breakin@6#CE814554_small.png@Disco Fever@7#AE264720_small.png@Rock Out@7#61D44775_small.png@Kiss Kiss@7#1CD44786_small.png@Dab@8#45534819_small.png@Breaking Point@8#AACC4830_small.png@Confused@8#AA5C4831_small.png@Slow Clap@9#203F4842_small.png@Click!@9#F01B4873_small.png@Squat Kick@9#FF734882_small.png@Tidy@10#02285003_small.png@Thumbs Up@10#89745004_small.png@Thumbs Down@10#032F5138_small.png@Boneless@11#330B5173_small.png@Chicken@11#6D155191_small.png@Star Power@11#27FF5204_small.png@Zany@12#03105214_small.png@Snap@12#4EE75237_small.png@Take 14@12#BC795241_small.png@Dip@13#20BC5267_small.png@Baller@13#42B95276_small.png@Laugh It Up@13#EBD15302_small.png@Rambunctious@14#34405333_small.png@Red Card@14#EFA75334_small.png@Kick Ups@14#CFAA5340_small.png@Waterworks@15#16635360_small.png@Pop Lock@15#D9665389_small.png@True Love@15#D1FB5393_small.png@Eagle@16#04FF5403_small.png@Sparkler@16#BEA55406_small.png@Rocket Spinner@16#A4B55428_small.png@Infinite Dab@17#1C415431_small.png@True Heart@17#32FB5436_small.png@Bring It@17#5D325501_small.png@Twist@18#9E9B5516_small.png@Hula@18#BC465533_small.png@Flippin Incredible@18#CB465537_small.png@On the Hook@19#69585586_small.png@Finger Wag@19#662D5597_small.png@Pumpernickel@19#F9565641_small.png@Go! Go! Go!@20#B26A5642_small.png@Living Large@20#9B265719_small.png@Best Mates@20#40FF5720_small.png@Boogie Down@21#18F85721_small.png@Calculated@21#A0295723_small.png@Floss@21#A82F5724_small.png@Orange Justice@22#FB275725_small.png@Groove Jam@22#BE885726_small.png@Hand Signals@22#C46A5727_small.png@Freestylin@23#10F15728_small.png@Breakdown@23#D89D5729_small.png@Hot Stuff@23#D4EA5730_small.png@Hype@24#6EAC5731_small.png@Intensity@24#EF8C5732_small.png@Respect@24#B1375733_small.png@Llama Bell@25#49D45734_small.png@Popcorn@25#D92B5736_small.png@Ride the Pony@25#D2E45737_small.png@The Robot@26#E0EC5738_small.png@Salute@26#A44D5739_small.png@Gentlemans Dab@26#71425740_small.png@Swipe It@27#B0105741_small.png@Take the L@27#FB985742_small.png@Wave@27#516B5743_small.png@The Worm@28#5A725744_small.png@Youre Awesome@28#C3AC6020_small.png@Capoeira@28#43636022_small.png@Job Well Done@29#D36A6023_small.png@Fancy Feet@29#C81F6026_small.png@Shake It Up@29#D66F6028_small.png@Praise The Tomato@30#4E006030_small.png@Dance Therapy@30#968C6117_small.png@Vivacious@30#93F76118_small.png@Fist Pump@31#0B5F6119_small.png@Hitchhiker@31#135F6120_small.png@My Idol!@31#4A6B6121_small.png@Battle Call@32#CE986188_small.png@Drop The Bass@32#DC326189_small.png@Flamenco@32#D97D6190_small.png@Smooth Moves@33#5AA46191_small.png@Glitter-up@33#5F5F6192_small.png@Its Go Time!@33#EDB06193_small.png@Slitherin@34#F26B6194_small.png@Regal Wave@34#F6266195_small.png@Running Man@34#41866196_small.png@Something Stinks@35#5CD36260_small.png@T-Pose@35#FDAE6284_small.png@Electro Swing@35#487E6285_small.png@Headbanger@36#7FB56286_small.png@Behold!@36#92076287_small.png@Sprinkler@36#88666367_small.png@Criss Cross@37#7DF26368_small.png@Treat Yourself@37#B16B6369_small.png@Jugglin@37#BA216370_small.png@Tai Chi@38#6C2C6371_small.png@Busy@38#6B4D6372_small.png@Howl@38#06A06407_small.png@Crazy Feet@39#C5026436_small.png@Denied@39#3CFC6437_small.png@Spike It@39#C6686478_small.png@Bombastic@40#15136479_small.png@Knee Slapper@40#91F16480_small.png@Time Out@40#51066481_small.png@Hot Marat@41#64A06482_small.png@Llamacadabra@41#1DC16501_small.png@Mime Time@41#10286503_small.png@Scorecard@42#CC806504_small.png@Showstopper@42#F1086569_small.png@Accolades@42#FC7C6570_small.png@Ground Pound@43#00C86571_small.png@Backstroke@43#42B96572_small.png@Get Funky@43#83856573_small.png@Golf Clap@44#EA676574_small.png@Free Flow@44#AD106575_small.png@Point It Out@44#65B56576_small.png@Cat Flip@45#F0716577_small.png@Mic Drop@45#B63F6578_small.png@Shimmer@45#63286703_small.png@Cheer Up@46#1E116704_small.png@Crackdown@46#61226705_small.png@Clean Groove@46#10516706_small.png@Lazy Shuffle@47#CA3B6707_small.png@Mind Blown@47#43A36708_small.png@Unwrapped@47#477D6709_small.png@Shaolin Sit-up@48#BB9B6710_small.png@Take The Elf@48#5A326847_small.png@IDK@48#E9396848_small.png@Slick@49#64A86849_small.png@Flux@49#F18A6850_small.png@Whirlwind@49#28286906_small.png@Air Horn@50#5D106907_small.png@Glowsticks@50#56306908_small.png@Bobbin@50#F43810818_small.png@Overdrive@52#2C4510819_small.png@Daydream@52#21D110820_small.png@Jamboree@52#56ED10877_small.png@Spyglass@53#DAB810909_small.png@Nana Nana@53#991410910_small.png@Conga@53#1A8410911_small.png@Fandangle@54#D9E110912_small.png@Hello Friend@54#E32E10913_small.png@Hoop Master@54#1B6310914_small.png@Scenario@55#650C10915_small.png@Shadow Boxer@55#2AB310916_small.png@Dragon Stance@55#EC3510917_small.png@Fierce@56#2A2310918_small.png@Snoozefest@56#F38F10996_small.png@Breezy@56#4CC411017_small.png@Drum Major@57#CD3411018_small.png@Raining Doubloons@57#52EE11019_small.png@Slap Happy@57#0ADB11020_small.png@Spring-Loaded@58#365911110_small.png@Fanciful@58#FA8F11111_small.png@Fire Spinner@58#EC3F11112_small.png@Jazz Hands@59#B39B11113_small.png@Punched Up@59#77BC11229_small.png@Switchstep@59#466711230_small.png@Dream Feet@60#7E5411231_small.png@Boobytrapped@60#B00911465_small.png@Bunny Hop@60";
            }
            if(level == 13) {
                headTitleGame.setText("GAMER NAME");
                QusType = "Normal";
                QzsStr = "Ninja.png@Ninja@1#Jake Paul.png@Jake Paul@1#Vikkstar123.png@Vikkstar123@1#TSM_Myth.png@TSM_Myth@2#Loserfruit.png@Loserfruit@2#TSM_Daequan.png@TSM_Daequan@2#Ali-A.png@Ali-A@3#FaZe Tfue.png@FaZe Tfue@3#LazarBeam.png@LazarBeam@3";
            }


            // QzArray fixes the question order. QzArrayOption is shuffled separately and fixes
            // which same-group entries are met first when filling buttons, so the correct answer's
            // position varies from question to question.
            QzArray = QzsStr.split( "#" );


            QzArrayOption = QzsStr.split( "#" );

            QzArray = Randomize(QzArray);
            QzArrayOption = Randomize(QzArrayOption);

            // The first question is drawn through the same path as every later one.
            nextQuestion(selectButton1, "firstQuestion");

        }catch (Exception e){
            // Any exception is printed and swallowed. The quiz screen has already been made
            // visible by this point.
            e.printStackTrace();

        }

    }


    /**
     * Rebuilds the home screen from saved progress. It restores full music volume, which audio
     * questions lower, hides both web pages, and recounts passLevel from 1. Each key "level:N"
     * equal to "true" adds one and unlocks the look of tile N + 1. Example: levels 1 and 2 saved
     * give passLevel 3, tiles 2 and 3 in color, tile 4 grayed, and tiles 5 to 12 hidden.
     */
    public void checkHomePage() {

        mPlayer.setVolume(1.0f, 1.0f);

        aMoreInfoWebView.setVisibility(View.INVISIBLE);
        aItemShopWebView.setVisibility(View.INVISIBLE);


        passLevel = 1;
        // When set true, every branch below counts as passed and passLevel reaches 13.
        boolean isAllLockAreOpen= false;

        // Tiles 5 to 12 are hidden on every call and shown again only by their preceding level's
        // check below. Tiles 2, 3, 4 and 13 are never hidden here, only grayed.
        buttonQuiz5.setVisibility(View.GONE);
        buttonQuiz6.setVisibility(View.GONE);
        buttonQuiz7.setVisibility(View.GONE);
        buttonQuiz8.setVisibility(View.GONE);
        buttonQuiz9.setVisibility(View.GONE);
        buttonQuiz10.setVisibility(View.GONE);
        buttonQuiz11.setVisibility(View.GONE);
        buttonQuiz12.setVisibility(View.GONE);

        // A missing key reads as "0", which counts as not passed.
        String result = mPrefs.getString("level:1", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            // setColorFilter(0) replaces the grayscale filter from an earlier call, so a newly
            // unlocked tile regains its color.
            buttonQuiz2.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz2);
        }

        result = mPrefs.getString("level:2", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz3.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz3);
        }

        result = mPrefs.getString("level:3", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz4.setVisibility(View.VISIBLE);
            buttonQuiz4.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz4);
        }

       result = mPrefs.getString("level:4", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz5.setVisibility(View.VISIBLE);
            buttonQuiz5.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz5);
        }

        result = mPrefs.getString("level:5", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz6.setVisibility(View.VISIBLE);
            buttonQuiz6.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz6);
        }

        result = mPrefs.getString("level:6", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz7.setVisibility(View.VISIBLE);
            buttonQuiz7.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz7);
        }

        result = mPrefs.getString("level:7", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz8.setVisibility(View.VISIBLE);
            buttonQuiz8.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz8);
        }

        result = mPrefs.getString("level:8", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz9.setVisibility(View.VISIBLE);
            buttonQuiz9.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz9);
        }

        result = mPrefs.getString("level:9", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz10.setVisibility(View.VISIBLE);
            buttonQuiz10.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz10);
        }

        result = mPrefs.getString("level:10", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz11.setVisibility(View.VISIBLE);
            buttonQuiz11.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz11);
        }

        result = mPrefs.getString("level:11", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz12.setVisibility(View.VISIBLE);
            buttonQuiz12.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz12);
        }

        result = mPrefs.getString("level:12", "0");
        if (result.equals("true") || isAllLockAreOpen){
            passLevel = passLevel + 1;
            buttonQuiz13.setColorFilter(0);
        }
        else{
            makeGrayFilter(buttonQuiz13);
        }

    }


    /**
     * Has two modes. With typeQ "answer" it grades aButton and, after 500 ms, either advances,
     * finishes the quiz or ends it on a wrong answer. With any other typeQ it advances state,
     * fills the three buttons with same-group options and animates the next question in.
     */
    public void nextQuestion( final Button aButton, String typeQ ) {

        try{

        // Blocks re-entry while a graded answer is still waiting for its delayed step.
        if(nextQuestionIsWork == true){
            return;
        }

        // Runs in both modes while state is 3, that is, on the answer to the question at index 3
        // and on the move past it. This lets an ad be ready once state exceeds 3, when wrong
        // answers may show one.
        if(state == 3){
            AdRequest adRequest = new AdRequest.Builder().build();
            AdsFullScreen.loadAd( adRequest );
        }

        if(typeQ.equals("answer")) {

            nextQuestionIsWork = true;

            // Shows the prompt again in full color, which undoes a BlackPhoto silhouette so the
            // answer is revealed. Audio prompts keep the placeholder picture.
            weaponImage.setImageResource(getResources().getIdentifier(passResString(QzInfo[0]), "drawable", getPackageName()));
            weaponImage.setColorFilter(0);

            if (QzInfo[0].contains(".mp3")) {
                weaponImage.setImageResource(R.drawable.gwe452352);
            }

            aButton.setBackgroundResource( R.drawable.selecterbutton2 );
            // Compares the tapped button's text with the entry's answer. selecterbutton4 and the
            // correct sound mark a hit; selecterbutton3 and the wrong sound mark a miss.
            if (QzInfo[1].equals(aButton.getText())) {
                aButton.setBackgroundResource( R.drawable.selecterbutton4 );
                playSoundEffect(R.raw.effect_correct);
            }
            else {
                aButton.setBackgroundResource( R.drawable.selecterbutton3 );
                playSoundEffect(R.raw.effect_wrong);
                // Restores full music volume, which audio questions lower.
                mPlayer.setVolume(1.0f, 1.0f);

            }

            // The outcome is delayed 500 ms so the right or wrong feedback is visible first.
            // nextQuestionIsWork is cleared on entry so the follow-up call below is not blocked.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    nextQuestionIsWork = false;

                    // The quiz is complete when the last entry is answered right.
                    if((state + 1) >= QzArray.length && QzInfo[1].equals(aButton.getText())) {
                        // The level-3 flag is read before it is saved below, so the review prompt
                        // appears only on the first completion of level 3.
                        if(level == 3){
                            String result = mPrefs.getString("level:3", "0");
                            if(!result.equals("true")) {
                                writeReview.setAlpha(1f);
                                writeReview.setVisibility(View.VISIBLE);
                            }
                        }

                        // Saving the level flag before checkHomePage lets the recount include it,
                        // so the report sent next carries the raised passLevel. lossTime is reset
                        // only after that report, so the report still shows the losses before this
                        // win.
                        mPrefs.edit().putString("level:" + level, "true").commit();
                        relativeLayoutWeaponMain.setVisibility(View.VISIBLE);
                        relativeLayoutWeapon.setVisibility(View.INVISIBLE);
                        playSoundEffect(R.raw.effect_win);
                        checkHomePage();
                        sendDataToServer();
                        lossTime = 0;
                        mPrefs.edit().putInt("lossTime", lossTime).commit();
                    }
                    else{
                        // A right answer that is not the last moves on to the next question in the
                        // same quiz.
                        if(QzInfo[1].equals(aButton.getText()) ) {
                            nextQuestion( selectButton1, "firstQuestion" );
                        }
                        else{

                            // A wrong answer ends the quiz. Past the fourth question an ad is
                            // shown, the Google interstitial if loaded and otherwise a filled
                            // AdColony ad. The loss is counted and saved, and the home screen
                            // returns without a call to checkHomePage.
                            if(state > 3){
                                if(AdsFullScreen.isLoaded()){
                                    AdsFullScreen.show();
                                }
                                else if(adIsLoaded) {
                                    adIsLoaded = false;
                                    ad.show();
                                }
                            }

                            lossTime = lossTime + 1;
                            mPrefs.edit().putInt("lossTime", lossTime).commit();
                            relativeLayoutWeaponMain.setVisibility(View.VISIBLE);
                            relativeLayoutWeapon.setVisibility(View.INVISIBLE);

                        }
                    }

                }
            }, 500);


        }
        else{
            // Advances to the next entry. state must stay below QzArray.length, which the
            // last-question check in the answer path keeps by finishing the quiz first.
            state = state + 1;
            QzInfo = QzArray[ state ].split("@");

            // Texts are cleared so the fill loop below can see which buttons are free. Text sizes
            // are reset because image options shrink them to 1.
            selectButton1.setText( "" );
            selectButton2.setText( "" );
            selectButton3.setText( "" );
            selectButton1.setTextSize(15 * tabletReSize );
            selectButton2.setTextSize(15 * tabletReSize);
            selectButton3.setTextSize(15 * tabletReSize);

            // Clears the overlay images left from the previous question's options.
            selectButtonImage1.setBackgroundResource(0);
            selectButtonImage2.setBackgroundResource(0);
            selectButtonImage3.setBackgroundResource(0);

            // Fill the buttons with options from the same group; note when the correct answer did not fit
            boolean isAddAnswer = true;
            for ( int s = 0; s < QzArray.length; s++ ) {

                String[] optionInfo = QzArrayOption[s].split("@");
                if (optionInfo[2].equals(QzInfo[2])) {
                    if (selectButton1.getText() == "") {
                        selectButton1.setText(optionInfo[1]);
                        continue;
                    }
                    if (selectButton2.getText() == "") {
                        selectButton2.setText(optionInfo[1]);
                        continue;
                    }
                    if (selectButton3.getText() == "") {
                        selectButton3.setText(optionInfo[1]);
                        continue;
                    }

                    // Reached only after all three buttons are filled, so this flags a correct
                    // answer that found no free button.
                    if (optionInfo[1].equals(QzInfo[1])) {
                        isAddAnswer = false;
                    }
                }
            }

            // Writes the correct answer over a random button's option. Example: in a four-entry
            // group whose correct entry comes fourth, one of the three shown options is replaced
            // by it.
            if(isAddAnswer == false){

                Button[] listOfButtons = { selectButton1, selectButton2, selectButton3 };
                listOfButtons[new Random().nextInt(3)].setText(QzInfo[1]);

            }


            // An option naming a .png shows as that drawable on the overlay. The text stays on the
            // button for grading but is shrunk to size 1 so it is effectively invisible.
            if(selectButton1.getText().toString().contains(".png")){
                selectButtonImage1.setBackgroundResource(getResources().getIdentifier(passResString(selectButton1.getText().toString()), "drawable", getPackageName()));
                selectButton1.setTextSize( 1);
                selectButtonImage1.setVisibility(View.VISIBLE);
            }
            else{
                selectButtonImage1.setVisibility(View.GONE);
            }

            if(selectButton2.getText().toString().contains(".png")){
                selectButtonImage2.setBackgroundResource(getResources().getIdentifier(passResString(selectButton2.getText().toString()), "drawable", getPackageName()));
                selectButton2.setTextSize(1);
                selectButtonImage2.setVisibility(View.VISIBLE);
            }
            else{
                selectButtonImage2.setVisibility(View.GONE);
            }


            if(selectButton3.getText().toString().contains(".png")){
                selectButtonImage3.setBackgroundResource(getResources().getIdentifier(passResString(selectButton3.getText().toString()), "drawable", getPackageName()));
                selectButton3.setTextSize(1);
                selectButtonImage3.setVisibility(View.VISIBLE);
            }
            else{
                selectButtonImage3.setVisibility(View.GONE);
            }

            // Resource names come from passResString. getIdentifier returns 0 when no drawable of
            // that name exists.
            weaponImage.setImageResource(getResources().getIdentifier(passResString(QzInfo[0]), "drawable", getPackageName()));

            // Audio prompts drop the music to 10% so the clip can be heard. The raw clip is looked
            // up under the same converted name, shown with the placeholder picture and played
            // through playSoundEffect.
            if(QzInfo[0].contains(".mp3")){
                mPlayer.setVolume(0.1f, 0.1f);
                int rawFile = getResources().getIdentifier(passResString(QzInfo[0]), "raw", getPackageName());
                weaponImage.setImageResource(R.drawable.gwe452352);
                playSoundEffect(rawFile);
            }
            else {
                mPlayer.setVolume(1.0f, 1.0f);
            }

            // SRC_IN with black paints every non-transparent pixel black, which leaves the item's
            // outline as a silhouette. Other types clear the filter so a silhouette from an
            // earlier quiz does not carry over.
            if(QusType.equals("BlackPhoto")){
                weaponImage.setColorFilter(ContextCompat.getColor(this, R.color.black),PorterDuff.Mode.SRC_IN);
            }
            else{
                weaponImage.setColorFilter(0);
            }

            if(QusType.equals("ChangeBackground")){
                weaponImageWhiteBackgroundAbove.setBackgroundColor(Color.parseColor("#444444"));
            }
            else{
                weaponImageWhiteBackgroundAbove.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }


            // Resets the right or wrong backgrounds left by the previous grading.
            selectButton1.setBackgroundResource( R.drawable.selecterbutton );
            selectButton2.setBackgroundResource( R.drawable.selecterbutton );
            selectButton3.setBackgroundResource( R.drawable.selecterbutton );

            // Buttons fade in one after another at 100, 300 and 600 ms, each over 300 ms, and each
            // overlay fades with its button.
            selectButton1.setAlpha(0);
            ObjectAnimator fadeInButton1 = ObjectAnimator.ofFloat(selectButton1, "alpha", 1f );
            fadeInButton1.setStartDelay(100);
            fadeInButton1.setDuration(300);
            fadeInButton1.start();

            selectButtonImage1.setAlpha(0);
            ObjectAnimator fadeInImage1 = ObjectAnimator.ofFloat(selectButtonImage1, "alpha", 1f );
            fadeInImage1.setStartDelay(100);
            fadeInImage1.setDuration(300);
            fadeInImage1.start();


            selectButton2.setAlpha(0);
            ObjectAnimator fadeInButton2 = ObjectAnimator.ofFloat(selectButton2, "alpha", 1f );
            fadeInButton2.setStartDelay(300);
            fadeInButton2.setDuration(300);
            fadeInButton2.start();

            selectButtonImage2.setAlpha(0);
            ObjectAnimator fadeInImage2 = ObjectAnimator.ofFloat(selectButtonImage2, "alpha", 1f );
            fadeInImage2.setStartDelay(300);
            fadeInImage2.setDuration(300);
            fadeInImage2.start();

            selectButton3.setAlpha(0);
            ObjectAnimator fadeInButton3 = ObjectAnimator.ofFloat(selectButton3, "alpha", 1f );
            fadeInButton3.setStartDelay(600);
            fadeInButton3.setDuration(300);
            fadeInButton3.start();

            selectButtonImage3.setAlpha(0);
            ObjectAnimator fadeInImage3 = ObjectAnimator.ofFloat(selectButtonImage3, "alpha", 1f );
            fadeInImage3.setStartDelay(600);
            fadeInImage3.setDuration(300);
            fadeInImage3.start();


            // The prompt grows from zero to full size over 400 ms, with both axes animated
            // together.
            weaponImage.setScaleY(0);
            weaponImage.setScaleX(0);
            ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(weaponImage, "scaleX", 1f );
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(weaponImage, "scaleY", 1f );
            scaleUpX.setDuration(400);
            scaleUpY.setDuration(400);
            AnimatorSet scaleUp = new AnimatorSet();
            scaleUp.play( scaleUpX ).with( scaleUpY );
            scaleUp.start();

        }
        }catch (Exception e){
            // Any exception is printed and swallowed, which leaves the screen as far as it was
            // drawn.
            e.printStackTrace();
        }


    }



    /**
     * Plays one raw resource as the single current effect. A playing effect is stopped and reset
     * first, and the old player is always released and replaced, so only one effect sounds at a
     * time.
     */
    public void playSoundEffect( int rawFile
    ) {

        try {
            if ( mSoundEffect1.isPlaying() ) {
                mSoundEffect1.stop();
                mSoundEffect1.reset();
            }

            // After the stop above, isPlaying is false, so this branch runs on every call that
            // reaches it.
            if ( !mSoundEffect1.isPlaying() ) {
                mSoundEffect1.release();
                mSoundEffect1 = MediaPlayer.create(this, rawFile);
                mSoundEffect1.setOnPreparedListener(
                        new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared( MediaPlayer mp ) {

                                // Starts only if mp is still the current player, so a callback
                                // from a player already replaced does nothing.
                                if ( mp == mSoundEffect1 ) {

                                    mSoundEffect1.start();
                                }
                            }
                        }
                );
                // create() has already prepared the player, so it is started here too.
                mSoundEffect1.start();
            }
        }
        catch( Exception ex ){

            // Any failure is silent; no sound plays and the method returns.
            return;
        }
    }


    // Turns a quiz file name into an Android resource name
    public String passResString(String aVal){

        // Example: "item_Pump-action_shotgun.png" becomes "itempumpactionshotgun", and "BEEF
        // BOSS.png" becomes "beefboss". Lower-casing and dropping dashes, underscores, spaces and
        // extensions produces valid resource names, so the quiz strings can use display-style file
        // names.
        aVal = aVal.toLowerCase();

        aVal = aVal.replace("-", "");
        aVal = aVal.replace("_", "");
        aVal = aVal.replace(" ", "");

        aVal = aVal.replace(".png", "");
        aVal = aVal.replace(".jpg", "");
        aVal = aVal.replace(".mp3", "");
        // Resource names must not start with a digit, so such names get an "a" in front. Example:
        // "65A61245_small.png" becomes "a65a61245small". An input that is empty after stripping
        // makes charAt(0) throw.
        if( Character.isDigit(aVal.charAt(0))){
            aVal = "a" + aVal;
        }

        return aVal;
    }



    /**
     * Returns a shuffled copy and leaves the input array untouched. Each index in turn is swapped
     * with a random index across the whole array. Example: for a length-3 array, positions 0, 1
     * and 2 are each swapped with a random one of 0 to 2. An empty array gives an empty array.
     */
    public static String[] Randomize(final String[] array) {
        final String[] randomized = new String[array.length];
        System.arraycopy(array, 0, randomized, 0, array.length);
        final Random generator = new Random();
        for (int i = 0; i < randomized.length; i++) {
            final int swapIndex = generator.nextInt(randomized.length);
            final String temp = randomized[i];
            randomized[i] = randomized[swapIndex];
            randomized[swapIndex] = temp;
        }
        return randomized;
    }




}
