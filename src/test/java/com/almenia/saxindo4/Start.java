/*
 * Finds the app's launcher activity from the manifest, builds it, and renders its window into a
 * bitmap that is saved as a PNG file. Each step needs the one before: the launch intent names the
 * class, setup gives the window a laid-out size, and only then can it be drawn.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android's launcher does, with Robolectric as its host, and writes what its
 * window shows to target/screen.png. Not a test: run it with mvn -B test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which makes the next line throw
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        View window = Robolectric.buildActivity(activityClass, launch).setup().get().getWindow().getDecorView();
        // createBitmap throws if the laid-out window has zero width or height.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw real pixels instead of leaving the bitmap
        // blank.
        window.draw(new Canvas(screen));
        // The path is relative to the working directory; writing fails if the target folder is
        // missing.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
