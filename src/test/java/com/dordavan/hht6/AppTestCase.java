package com.dordavan.hht6;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavan.hht6.dao.UserDao;
import com.dordavan.hht6.dao.domain.user.UserDo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

/** Starts MainActivity as its launcher would, and reads what it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {
    /**
     * One day in milliseconds, as StrawberryUtil counts it.
     */
    static final long DAY = 24 * 3600 * 1000L;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void serverDown() {
        // Each test starts with every request failing, so screens show only what the store gave
        // them.
        F.SERVER = "http://localhost:1/";
    }

    /** A user as login saves it: 25 and a half years old, VIP for 2 days and 23 hours more. */
    static UserDo user(int id) {
        UserDo user = new UserDo();
        user.setId(id);
        user.setIsMe(true);
        user.setNick("小明");
        user.setFace("http://localhost:1/face.png");
        // 25.5 years of DateUtil's length back, so the panel shows 25岁.
        user.setBirth(System.currentTimeMillis() - (long) (25.5 * 365.25 * DAY));
        user.setSex(2);
        user.setPoint(340);
        user.setEcoin(120);
        // Between 600 and 1000, so level 4.
        user.setExp(650);
        user.setPostCount(5);
        // One hour short of three days, which getSurplusTime rounds up to 3天.
        user.setVipEndTime(System.currentTimeMillis() + 3 * DAY - 3600 * 1000);
        return user;
    }

    static UserDao store() {
        // MainActivity's getInstance resolves to this same context, so the tests and the screen
        // share one store.
        return UserDao.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts MainActivity, with saved (when not null) in the store as login leaves it. */
    MainActivity start(UserDo saved) {
        if (saved != null) {
            // Saved before the activity is built, because onCreate reads the store.
            store().updateUser(saved);
        }
        // setup runs create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    static void idle() {
        // Runs everything posted to the main looper so far, including callbacks HttpTask posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for at most five seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms: at most five seconds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if done never held.
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper for half a second, for answers that are to change nothing. */
    static void settle() throws InterruptedException {
        // 50 rounds of 10 ms let failing requests end before the test asserts nothing changed.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** The colour at the centre of what the view shows. */
    int colour(int id) {
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        // Drawn at 48×48 and read at the centre pixel 24,24.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // A drawable draws inside its bounds, which start empty.
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(24, 24);
    }
}
