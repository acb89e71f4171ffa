/*
 * The server starts on a free port before the activity is built, so the first requests already
 * reach it. The decor view is then drawn into a bitmap the size of the window.
 */
package com.dordavan.hht6;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileOutputStream;
import java.nio.file.Path;

import server.AppServer;

/**
 * The start, with Robolectric as the host: launches MainActivity against the server's stand-in,
 * opens the drawer, prints the panel's texts and writes target/start.png.
 * Run: mvn -q test -Dtest=StartExample
 */
public class StartExample extends AppTestCase {
    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(0, Path.of("stubs/data.txt"));
        F.SERVER = "http://localhost:" + server.port() + "/";
        // setup drives the activity through creation to resume, so its views exist for the click
        // below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.small_head).performClick();
        settle();
        print(activity.getOwnFragment());
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start.png");
        server.stop();
    }

    /**
     * Depth first: a view that isn't VISIBLE is skipped along with all its children. The loop's
     * instanceof test makes views that aren't groups run it zero times.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
