/*
 * Runs the main screen under Robolectric against a local ParkingServer on port 8686, then records
 * what it shows. It builds MainActivity and drains the main looper once. Then it measures and lays
 * out the decor view at the configured screen size, prints every visible text and draws the view
 * into a PNG under target. The server stops in finally, so a failing step does not leave the port
 * bound.
 */
package com.lanlatro.epark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.main.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.ParkingServer;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.robolectric.Shadows.shadowOf;

/** The README's start: serves the stand-in on 8686, opens MainActivity, prints its texts, saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        ParkingServer server = ParkingServer.start(8686);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs only the tasks already posted; answers that arrive later are not waited for.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // Measures exactly to the display size; w360dp-h640dp at xhdpi, scale 2, gives 720 by
            // 1280 pixels.
            root.measure(makeMeasureSpec(dm.widthPixels, EXACTLY), makeMeasureSpec(dm.heightPixels, EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
            // GraphicsMode NATIVE makes draw produce real pixels in the bitmap.
            root.draw(new Canvas(bitmap));
            File png = new File("target/main-screen.png").getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Prints the absolute path so the screenshot can be found.
            System.out.println(png);
        } finally {
            server.stop();
        }
    }

    /** Every visible TextView's text, in view-tree order. */
    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // TextView subclasses such as buttons are printed and not walked into.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
