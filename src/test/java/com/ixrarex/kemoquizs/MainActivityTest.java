/*
 * Robolectric tests that drive MainActivity through its home screen, quiz play, stored progress,
 * ads and report URL by clicking its views and moving the main looper clock forward. Each test
 * seeds the "passLevel" preferences (level:N flags, serial, loss count) before start() builds the
 * activity, so stored progress shapes the first home screen. setUp fixes the default time zone and
 * makes every clip an hour long so playback never ends while the looper idles; tearDown restores
 * the zone. Helpers pick options by comparing button text with QzInfo[1], read resource ids back
 * from drawables and players, and count logged ad callbacks.
 */
package com.ixrarex.kemoquizs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Captured when the test instance is built, before setUp changes the zone, so tearDown can
     * restore it and later tests in the same JVM see the machine's own zone.
     */
    private final TimeZone timeZone = TimeZone.getDefault();
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        // Host configuration: every clip holds an hour of sound, longer than any idle here.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // The report URL carries the local zone ID and the language follows the zone, so pinning
        // it keeps those assertions independent of the machine running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    /**
     * Writes "true" under "level:" plus each given number and commits synchronously, so the
     * activity reads it while it is created; setup() then runs create, start and resume. For
     * example start("1") leads to passLevel 2. The controller is kept so tests can pause and
     * resume later.
     */
    private MainActivity start(String... passedLevels) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String level : passedLevels) {
            editor.putString("level:" + level, "true");
        }
        editor.commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Mode 0 is private mode; tests both seed this file and read back what the activity stores in
     * it after a quiz.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("passLevel", 0);
    }

    /**
     * Runs every main-looper task due within the given time. The tests rely on a 500 ms delay
     * before the next question or the result: idle(499) still leaves state at 1 and one more
     * millisecond moves it to 2.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The resource id Robolectric recorded when the drawable was inflated, used to tell
     * backgrounds and icons apart.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Raw resource id of the clip loaded in mSoundEffect1, i.e. which sound effect was set up
     * last.
     */
    private static int effect(MainActivity a) {
        return shadowOf(a.mSoundEffect1).getSourceResId();
    }

    private static Button[] options(MainActivity a) {
        return new Button[] {a.selectButton1, a.selectButton2, a.selectButton3};
    }

    /**
     * Returns the first option whose text equals (right) or differs from (wrong) QzInfo[1]; throws
     * if no button matches, for example when every option shows the right answer.
     */
    private static Button option(MainActivity a, boolean right) {
        for (Button b : options(a)) {
            if (a.QzInfo[1].equals(b.getText().toString()) == right) {
                return b;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " option");
    }

    /** Answers every question of the open quiz right, then waits for the result. */
    private static void finishQuiz(MainActivity a) {
        // Loops until the quiz layout is hidden, meaning the result has taken the screen back
        // home; the 200 cap stops a quiz that never ends from hanging the test.
        for (int question = 0; question < 200 && a.relativeLayoutWeapon.getVisibility() == View.VISIBLE; question++) {
            option(a, true).performClick();
            idle(500);
        }
    }

    /**
     * A locked tile is recognised by a colour-matrix filter on it; open tiles carry no filter of
     * that type.
     */
    private static boolean grey(ImageView tile) {
        return tile.getColorFilter() instanceof ColorMatrixColorFilter;
    }

    // The home screen, its music and its report, with the progress of an earlier run.
    @Test
    public void startBuildsHomeScreenFromSavedProgress() {
        // Seeds the serial and loss count an earlier run would have stored, so both appear in the
        // item shop URL.
        prefs().edit().putString("aSerial", "serial9").putInt("lossTime", 2).commit();
        // Only level 1 is passed, so passLevel is 2: tile 2 opens, tiles 3, 4 and 13 are grey and
        // tile 5 is hidden.
        MainActivity a = start("1");

        assertEquals(View.VISIBLE, a.relativeLayoutWeaponMain.getVisibility());
        assertEquals(View.INVISIBLE, a.relativeLayoutWeapon.getVisibility());
        assertFalse(a.headTitleGameMain.getText().toString().isEmpty());
        assertEquals(2, a.passLevel);
        assertFalse(grey(a.buttonQuiz2));
        assertTrue(grey(a.buttonQuiz3) && grey(a.buttonQuiz4) && grey(a.buttonQuiz13));
        assertEquals(View.GONE, a.buttonQuiz5.getVisibility());
        assertTrue(a.mPlayer.isPlaying() && a.mPlayer.isLooping());
        assertEquals(R.drawable.audio1, resId(a.soundButton.getBackground()));
        String shop = shadowOf(a.aItemShopWebView).getLastLoadedUrl();
        assertTrue(shop, shop.contains("/itemshop.php?platform=android&serial=serial9&localTimeZone=Europe/London"
                + "&aState=1&appVerstion=1.0&verstion="));
        // With the London zone the language field is "--", and the report marks the user as new.
        assertTrue(shop, shop.endsWith("&lang=--&aCode=&isNew=YES&lossTime=2"));
        assertTrue(shadowOf(a.aMoreInfoWebView).getLastLoadedUrl().contains("/info.php?platform=android"));
        assertEquals(View.INVISIBLE, a.aItemShopWebView.getVisibility());
    }

    // First run: the device id is stored as the serial for later reports.
    @Test
    public void firstStartStoresSerial() {
        // With no serial stored yet, the activity takes the device id; the URL built during that
        // same creation still has an empty serial, hence "&serial=&".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device7");
        MainActivity a = start();
        assertEquals("device7", a.aSerial);
        assertEquals("device7", prefs().getString("aSerial", ""));
        assertTrue(a.aUrl.contains("&serial=&"));
    }

    // Right-to-left layouts mirror the x offsets.
    @Test
    @Config(qualifiers = "ar")
    public void rightToLeftMirrorsOffsets() {
        MainActivity a = start();
        // Integer division truncates; on a 320 px wide screen the quarter is 80, so the sound
        // button is expected at -240 in right-to-left layouts.
        int quarter = a.getResources().getDisplayMetrics().widthPixels / 4;
        assertEquals(0f, a.homeButton.getTranslationX(), 0f);
        assertEquals(-3f * quarter, a.soundButton.getTranslationX(), 0f);
        assertEquals(-50f, a.selectButton1.getTranslationX(), 0f);
    }

    // A locked quiz opens nothing.
    @Test
    public void lockedTileOnlyPlaysLockedSound() {
        MainActivity a = start();
        a.buttonQuiz2.performClick();
        assertEquals(R.raw.effect_locked, effect(a));
        assertEquals(View.INVISIBLE, a.relativeLayoutWeapon.getVisibility());
        // No quiz data is loaded, which shows the locked tile stopped before any quiz setup.
        assertNull(a.QzArray);
    }

    // A text-free image quiz, the right answer, the tap guard and the next question.
    @Test
    public void playQuizRightAnswerMovesOn() {
        MainActivity a = start();
        a.buttonQuiz1.performClick();
        assertEquals(View.VISIBLE, a.relativeLayoutWeapon.getVisibility());
        assertEquals(View.INVISIBLE, a.relativeLayoutWeaponMain.getVisibility());
        assertEquals("Gun And Ammo", a.headTitleGame.getText().toString());
        assertEquals(R.raw.effect_start_quez, effect(a));
        assertTrue(a.mSoundEffect1.isPlaying());
        // Kept to check below that this player is released once the correct-answer sound replaces
        // it.
        MediaPlayer startEffect = a.mSoundEffect1;
        assertEquals(1, a.state);
        assertEquals(View.VISIBLE, a.selectButtonImage1.getVisibility());
        assertNotNull(a.selectButtonImage1.getBackground());
        // Lets the options fade in first: Robolectric moves its clock on through running animations.
        idle(0);

        // Both are picked before any click, since the right answer's button must be known before
        // the question changes.
        Button right = option(a, true);
        Button wrong = option(a, false);
        right.performClick();
        assertEquals(R.drawable.selecterbutton4, resId(right.getBackground()));
        assertEquals(R.raw.effect_correct, effect(a));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(startEffect).getState());
        // A second tap after an answer is ignored, so the wrong option keeps its plain background.
        wrong.performClick();
        assertEquals(R.drawable.selecterbutton, resId(wrong.getBackground()));
        idle(499);
        assertEquals(1, a.state);
        idle(1);
        assertEquals(2, a.state);
        assertEquals(R.drawable.selecterbutton, resId(right.getBackground()));
    }

    // Sound questions, black silhouettes and the dark backdrop.
    @Test
    public void questionKinds() {
        // Levels 1 to 11 passed opens quizzes up to 12, which this test needs for tiles 3, 9 and
        // 12.
        MainActivity a = start("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11");
        a.buttonQuiz3.performClick();
        assertTrue(a.QzInfo[0].endsWith(".mp3"));
        // During a sound question the music drops to 0.1 volume; quiz 9, which is not a sound
        // quiz, puts it back to 1.0.
        assertEquals(0.1f, shadowOf(a.mPlayer).getLeftVolume(), 0f);
        assertEquals(a.getResources().getIdentifier(a.passResString(a.QzInfo[0]), "raw", a.getPackageName()), effect(a));
        assertEquals(R.drawable.gwe452352, resId(a.weaponImage.getDrawable()));

        a.buttonQuiz9.performClick();
        assertEquals(1.0f, shadowOf(a.mPlayer).getLeftVolume(), 0f);
        // The picture is shown as a black silhouette; a right answer swaps in a transparent filter
        // that reveals it.
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN), a.weaponImage.getColorFilter());
        assertEquals(Color.WHITE, ((ColorDrawable) a.weaponImageWhiteBackgroundAbove.getBackground()).getColor());
        option(a, true).performClick();
        assertEquals(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP), a.weaponImage.getColorFilter());

        // Lets the pending next-question task run before another quiz is opened over it.
        idle(500);
        a.buttonQuiz12.performClick();
        // Quiz 12 uses a dark grey backdrop and no silhouette.
        assertEquals(0xFF444444, ((ColorDrawable) a.weaponImageWhiteBackgroundAbove.getBackground()).getColor());
        assertEquals(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP), a.weaponImage.getColorFilter());
    }

    // Every entry of every quiz, asked as a question, gets three filled options, one of them right,
    // and each picture and clip it names is there.
    @Test
    public void everyQuestionHasThreeOptionsAndItsResources() {
        MainActivity a = start();
        // Unlocks all 13 quizzes so selectQuiz loads each one.
        a.passLevel = 13;
        for (int level = 1; level <= 13; level++) {
            a.selectQuiz(level);
            for (int entry = 0; entry < a.QzArray.length; entry++) {
                // nextQuestion advances state by one, so setting it to entry-1 asks exactly entry;
                // the assertion below checks that it moved.
                a.state = entry - 1;
                a.nextQuestion(a.selectButton1, "firstQuestion");
                String where = "quiz " + level + ": " + a.QzArray[entry];
                assertEquals(where, entry, a.state);
                int right = 0;
                for (Button b : options(a)) {
                    assertFalse(where, b.getText().toString().isEmpty());
                    right += a.QzInfo[1].equals(b.getText().toString()) ? 1 : 0;
                }
                assertEquals(where, 1, right);
                assertNotNull(where, a.weaponImage.getDrawable());
                for (Button image : new Button[] {a.selectButtonImage1, a.selectButtonImage2, a.selectButtonImage3}) {
                    assertTrue(where, image.getVisibility() == View.GONE || image.getBackground() != null);
                }
                // Sound entries must resolve to a raw resource through the same name mapping the
                // activity uses.
                if (a.QzInfo[0].endsWith(".mp3")) {
                    assertNotEquals(where, 0, a.getResources().getIdentifier(a.passResString(a.QzInfo[0]), "raw", a.getPackageName()));
                }
            }
        }
    }

    // A wrong answer to the last question finishes nothing; a quiz answered right to its end
    // unlocks the next one and reports.
    @Test
    public void finishingQuizUnlocksNextAndReports() {
        // A loss count of 2 before the run; the wrong answer below raises it to 3.
        prefs().edit().putInt("lossTime", 2).commit();
        MainActivity a = start();
        a.buttonQuiz1.performClick();
        // Answers right until state reaches the last index, so the wrong answer that follows lands
        // on the final question.
        for (int question = 0; question < 200 && a.state + 1 < a.QzArray.length; question++) {
            option(a, true).performClick();
            idle(500);
        }
        option(a, false).performClick();
        idle(500);
        assertEquals("", prefs().getString("level:1", ""));
        assertEquals(3, prefs().getInt("lossTime", -1));
        assertEquals(1, a.passLevel);

        a.buttonQuiz1.performClick();
        finishQuiz(a);

        // Quiz 1 ends with state at its last index, 8. The stored loss count resets to 0, while
        // the report URL still carries the count 3 from before the win.
        assertEquals(8, a.state);
        assertEquals("true", prefs().getString("level:1", ""));
        assertEquals(0, prefs().getInt("lossTime", -1));
        assertEquals(View.VISIBLE, a.relativeLayoutWeaponMain.getVisibility());
        assertEquals(2, a.passLevel);
        assertFalse(grey(a.buttonQuiz2));
        assertEquals(R.raw.effect_win, effect(a));
        assertTrue(a.aUrl, a.aUrl.contains("&aState=2&") && a.aUrl.endsWith("&lossTime=3"));
        // The review prompt does not appear after quiz 1.
        assertEquals(View.GONE, a.writeReview.getVisibility());
    }

    // checkHomePage: which tiles show and open, and the count of open quizzes.
    @Test
    public void homePageFollowsStoredLevels() {
        // Five passed levels give passLevel 6: tile 5 opens, tile 7 shows but stays locked, tiles
        // 6 and 8 are hidden.
        MainActivity a = start("1", "2", "3", "4", "6");
        assertEquals(6, a.passLevel);
        assertEquals(View.VISIBLE, a.buttonQuiz5.getVisibility());
        assertFalse(grey(a.buttonQuiz5));
        assertEquals(View.GONE, a.buttonQuiz6.getVisibility());
        assertEquals(View.VISIBLE, a.buttonQuiz7.getVisibility());
        assertEquals(View.GONE, a.buttonQuiz8.getVisibility());
        assertTrue(grey(a.buttonQuiz13));
        a.buttonQuiz7.performClick();
        assertEquals(View.INVISIBLE, a.relativeLayoutWeapon.getVisibility());

        // Adding level:12 raises passLevel only to 7, because level:5 stored as "false" is not
        // counted as passed.
        prefs().edit().putString("level:12", "true").putString("level:5", "false").commit();
        a.checkHomePage();
        assertEquals(7, a.passLevel);
        assertFalse(grey(a.buttonQuiz13));
        assertEquals(View.GONE, a.buttonQuiz6.getVisibility());
    }

    // A wrong answer ends the round; from the fourth question on, AdColony's ad is shown.
    @Test
    public void wrongAnswerEndsRoundAndShowsAdLater() {
        // A wrong answer to the first question shows no ad; the next round fails on the fourth
        // question, which does.
        MainActivity a = start();
        a.buttonQuiz1.performClick();
        Button wrong = option(a, false);
        wrong.performClick();
        // The wrong option gets the error background and the wrong-answer sound plays.
        assertEquals(R.drawable.selecterbutton3, resId(wrong.getBackground()));
        assertEquals(R.raw.effect_wrong, effect(a));
        idle(500);
        assertEquals(View.VISIBLE, a.relativeLayoutWeaponMain.getVisibility());
        assertEquals(View.INVISIBLE, a.relativeLayoutWeapon.getVisibility());
        assertEquals(1, prefs().getInt("lossTime", 0));
        assertFalse(opened());

        a.buttonQuiz1.performClick();
        for (int question = 1; question < 4; question++) {
            option(a, true).performClick();
            idle(500);
        }
        option(a, false).performClick();
        idle(500);
        assertTrue(opened());
        assertEquals(2, prefs().getInt("lossTime", 0));
        // Pause and resume request a new ad because the one just shown counts as expired.
        long requests = filled();
        controller.pause().resume();
        assertEquals("the shown ad has expired", requests + 1, filled());
    }

    private static boolean opened() {
        // The activity logs each ad listener callback under this tag; any "onOpened" entry means
        // an ad was shown.
        return ShadowLog.getLogsForTag("AdColonyDemo").stream().anyMatch(log -> log.msg.equals("onOpened"));
    }

    private static long filled() {
        // Number of ad requests filled so far, used to see whether a pause and resume asked for a
        // new ad.
        return ShadowLog.getLogsForTag("AdColonyDemo").stream().filter(log -> log.msg.equals("onRequestFilled")).count();
    }

    // The review prompt and its store page, and the prompt only on the first completion of quiz 3.
    @Test
    public void reviewPromptOnFirstCompletionOfQuiz3() {
        // Levels 1 and 2 passed opens quiz 3, whose first completion brings up the review prompt.
        MainActivity a = start("1", "2");
        a.buttonQuiz3.performClick();
        finishQuiz(a);
        assertEquals(View.VISIBLE, a.writeReview.getVisibility());
        a.writeReview.performClick();
        assertEquals(View.GONE, a.writeReview.getVisibility());
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The prompt opens the store page for this app's package.
        assertTrue(intent.getDataString().endsWith("details?id=com.ixrarex.kemoquizs"));

        // A second completion of quiz 3 shows no prompt.
        a.buttonQuiz3.performClick();
        finishQuiz(a);
        assertEquals(View.GONE, a.writeReview.getVisibility());
    }

    // The bottom bar: sound, item shop, more info and home.
    @Test
    public void bottomBar() {
        MainActivity a = start();
        // The sound button toggles the looping music and swaps its icon between audio0 and audio1.
        a.soundButton.performClick();
        assertFalse(a.mPlayer.isPlaying());
        assertEquals(R.drawable.audio0, resId(a.soundButton.getBackground()));
        a.soundButton.performClick();
        assertTrue(a.mPlayer.isPlaying() && a.mPlayer.isLooping());
        assertEquals(R.drawable.audio1, resId(a.soundButton.getBackground()));

        a.itemShopButton.performClick();
        assertEquals(View.VISIBLE, a.aItemShopWebView.getVisibility());
        assertEquals(View.INVISIBLE, a.aMoreInfoWebView.getVisibility());
        assertEquals(R.raw.effect_back, effect(a));
        a.moreInfoButton.performClick();
        assertEquals(View.VISIBLE, a.aMoreInfoWebView.getVisibility());
        assertEquals(View.INVISIBLE, a.aItemShopWebView.getVisibility());

        a.buttonQuiz1.performClick();
        // Marked passed while a quiz is open, so the home button's refresh must report aState=2.
        prefs().edit().putString("level:1", "true").commit();
        a.homeButton.performClick();
        assertEquals(View.VISIBLE, a.relativeLayoutWeaponMain.getVisibility());
        assertEquals(View.INVISIBLE, a.relativeLayoutWeapon.getVisibility());
        assertEquals(View.INVISIBLE, a.aMoreInfoWebView.getVisibility());
        assertTrue(a.aUrl, a.aUrl.contains("&aState=2&"));
        assertEquals(R.raw.effect_back, effect(a));
    }

    // An Arabic time zone.
    @Test
    public void arabicTimeZone() {
        // An Arabic zone switches tile 13 to a different picture and sets lang=ar in the report.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        MainActivity a = start("1");
        assertEquals(R.drawable.photo2mft3e5fkk523411, resId(a.buttonQuiz13.getDrawable()));
        a.homeButton.performClick();
        assertTrue(a.aUrl, a.aUrl.contains("&lang=ar&"));

        a.buttonQuiz2.performClick();
        for (Button b : options(a)) {
            // In quiz 2 under an Arabic zone, no option may contain a Latin letter.
            assertFalse(b.getText().toString(), b.getText().toString().matches(".*[A-Za-z].*"));
        }
    }

    // Pause and resume.
    @Test
    public void pauseAndResume() {
        MainActivity a = start();
        long requests = filled();
        controller.pause();
        // Pause stops the music and resume restarts it.
        assertFalse(a.mPlayer.isPlaying());
        controller.resume();
        assertTrue(a.mPlayer.isPlaying());
        // A held ad that was never shown is not expired, so resume requests no new one.
        assertEquals("a held, unexpired ad is kept", requests, filled());
    }

    @Test
    public void passResStringMakesResourceNames() {
        MainActivity a = start();
        assertEquals("itempumpactionshotgun", a.passResString("item_Pump-action_shotgun.png"));
        assertEquals("beefboss", a.passResString("BEEF BOSS.png"));
        assertEquals("toolurhfigik", a.passResString("toolur_HFigik.mp3"));
        assertEquals("photo", a.passResString("Photo.jpg"));
        assertEquals("a65a61245small", a.passResString("65A61245_small.png"));
    }

    @Test
    public void randomizeShufflesCopy() {
        String[] input = {"a", "b", "c", "d", "e", "f"};
        String[] shuffled = MainActivity.Randomize(input);
        assertArrayEquals(new String[] {"a", "b", "c", "d", "e", "f"}, input);
        assertNotSame(input, shuffled);
        String[] sorted = shuffled.clone();
        Arrays.sort(sorted);
        assertArrayEquals(input, sorted);
    }
}
