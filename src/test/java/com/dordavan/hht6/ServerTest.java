/*
 * Each test writes records for the local HTTP server to a temporary file, opens the panel for a
 * cached user and checks the shown counters and the stored user. serve must come before start so
 * requests reach the new port, and stop shuts that server down after each test.
 */
package com.dordavan.hht6;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dordavan.hht6.dao.domain.user.UserDo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import server.AppServer;

/** The panel's server requests, against the server's stand-in. */
public class ServerTest extends AppTestCase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    AppServer server;

    /**
     * Each argument becomes one line of the data file; port 0 lets the system choose a free port,
     * which is read back through port().
     */
    void serve(String... records) throws IOException {
        Path data = folder.newFile().toPath();
        Files.write(data, String.join("\n", records).getBytes("UTF-8"));
        server = new AppServer(0, data);
        F.SERVER = "http://localhost:" + server.port() + "/";
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void countersComeFromTheServerAndOnlyChangesBeyondCoinsAreSaved() throws Exception {
        UserDo cached = user(7);
        long vipEnd = System.currentTimeMillis() + 10 * DAY - 1000;
        serve("user 7 99 88 650 " + cached.getVipEndTime(), "post 7", "post 7", "post 7", "post 7", "post 7",
                "gift 7", "gift 7", "gift 7", "order 7 unpaid", "order 7 paid",
                "user 8 99 88 1200 " + vipEnd, "post 8", "post 8");
        // The screen shows the server's 99 and 88, yet the store keeps the cached coin 120 and
        // point 340.
        start(cached);
        waitFor(() -> text(R.id.tv_gifts).equals("收到的礼物（3）"));
        assertEquals("99", text(R.id.tv_yulu));
        assertEquals("88", text(R.id.tv_jifen));
        assertEquals(View.VISIBLE, visibility(R.id.incomplete_order));
        assertEquals(View.VISIBLE, visibility(R.id.own_dot));
        assertEquals(120, store().getUser().getEcoin());
        assertEquals(340, store().getUser().getPoint());

        // Once a save happens for user 8, it carries the server's VIP end, two posts and exp 1200,
        // and its ecoin of 99 as well.
        start(user(8));
        waitFor(() -> text(R.id.vip_days).equals("10天"));
        assertEquals("2", text(R.id.postCount));
        assertEquals("LV 5", text(R.id.tv_level));
        assertEquals("收到的礼物（0）", text(R.id.tv_gifts));
        assertEquals(View.INVISIBLE, visibility(R.id.incomplete_order));
        assertEquals(View.GONE, visibility(R.id.own_dot));
        UserDo saved = store().getUser();
        assertEquals(vipEnd, saved.getVipEndTime());
        assertEquals(2, saved.getPostCount());
        assertEquals(1200, saved.getExp());
        assertEquals(99, saved.getEcoin());
    }

    @Test
    public void whoViewedMeShowsDistinctViewers() throws Exception {
        // Viewer 2 viewed at times 100 and 300 and viewer 3 at 200, so two distinct viewers show
        // and the third avatar slot stays GONE.
        serve("user 7 0 0 0 0", "user 8 0 0 0 0", "view 7 2 http://localhost:1/2.png 100",
                "view 7 3 http://localhost:1/3.png 200", "view 7 2 http://localhost:1/2.png 300");
        start(user(7));
        waitFor(() -> text(R.id.tv_lookMe).equals("谁看过我（2）"));
        assertEquals(View.VISIBLE, visibility(R.id.layout_lookMe));
        assertEquals(View.VISIBLE, visibility(R.id.iv_lookMe1));
        assertEquals(View.VISIBLE, visibility(R.id.iv_lookMe2));
        assertEquals(View.GONE, visibility(R.id.iv_lookMe3));

        start(user(8));
        settle();
        assertEquals("谁看过我（0）", text(R.id.tv_lookMe));
        assertEquals(View.GONE, visibility(R.id.layout_lookMe));
    }

    @Test
    public void cartAndUnreadLabel() throws Exception {
        // Uid 7 has two cart records and two unread messages; the read message and uid 8's records
        // don't count.
        serve("user 7 0 0 0 0", "cart 7", "cart 7", "cart 8", "message 7 unread", "message 7 unread",
                "message 7 read", "message 8 unread");
        start(user(7));
        TextView cart = (TextView) activity.getShopCartFragment().getChildAt(0);
        waitFor(() -> cart.getText().toString().equals("购物车（2）") && visibility(R.id.unread_label) == View.VISIBLE);
        assertEquals("2", text(R.id.unread_label));
        // With the user cleared first, logoutViews then hides the badge.
        F.user = null;
        activity.getOwnFragment().logoutViews();
        assertEquals(View.GONE, visibility(R.id.unread_label));
    }

    @Test
    public void unknownUserKeepsTheCachedValues() throws Exception {
        // With no user record for uid 7, every request gets a 404 and the gift is never reported,
        // so the panel keeps the cached 3 days, 5 posts and LV 4.
        serve("user 8 99 88 1200 0", "gift 7");
        start(user(7));
        settle();
        assertEquals("3天", text(R.id.vip_days));
        assertEquals("5", text(R.id.postCount));
        assertEquals("LV 4", text(R.id.tv_level));
        assertEquals("收到的礼物（0）", text(R.id.tv_gifts));
        assertEquals(View.GONE, visibility(R.id.layout_lookMe));
    }
}
