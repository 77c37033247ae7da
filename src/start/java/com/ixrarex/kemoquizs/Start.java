package com.ixrarex.kemoquizs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start. Robolectric is this app's host here: it runs MainActivity as Android would and this
 * writes what the window shows to target/screen.png. With -Dtile=N, quiz tile N is tapped first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The host says what each clip holds: an hour of sound, longer than any idle here.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // setup() runs create, start and resume, so the home screen is laid out and its music has
        // started before any tap.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String tile = System.getProperty("tile");
        if (tile != null) {
            // A tile number with no buttonQuizN id makes getIdentifier give 0, so no view is found
            // and the click throws.
            activity.findViewById(activity.getResources().getIdentifier("buttonQuiz" + tile, "id", activity.getPackageName())).performClick();
        }
        // Moves the paused main looper on one second, so posted steps and animations due by then
        // run before the capture.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View screen = activity.getWindow().getDecorView();
        // The decor view already has its size from the layout pass in setup(); NATIVE graphics
        // mode makes draw() paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; without a target folder the stream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
