package com.dordavan.hht6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavan.hht6.dao.domain.user.SnsUserModel;
import com.dordavan.hht6.dao.domain.user.UserDo;
import com.dordavan.hht6.ui.activity.BuyCoinActivity;
import com.dordavan.hht6.ui.activity.CouponActivity;
import com.dordavan.hht6.ui.activity.GiftsActivity;
import com.dordavan.hht6.ui.activity.LoginActivity;
import com.dordavan.hht6.ui.activity.LookMeActivity;
import com.dordavan.hht6.ui.activity.MyStrawberryActivity;
import com.dordavan.hht6.ui.activity.OrderManageActivity;
import com.dordavan.hht6.ui.activity.PersonBuyVipActivity;
import com.dordavan.hht6.ui.activity.PersonEditActivity;
import com.dordavan.hht6.ui.activity.PersonInfoActivity;
import com.dordavan.hht6.ui.activity.SettingActivity;
import com.dordavan.hht6.ui.fragment.OwnFragment;
import com.dordavan.hht6.util.GradeUtil;
import com.dordavan.hht6.util.StrawberryUtil;
import com.dordavan.hht6.util.SystemUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OwnFragmentTest extends AppTestCase {
    /**
     * The colour the tests expect from small_head with nobody logged in.
     */
    static final int GREY = Color.rgb(0x9E, 0x9E, 0x9E);

    /** Clicks a row of the open drawer, checks whether the drawer stays open, and returns what it started. */
    Intent click(int id, boolean drawerStaysOpen) {
        // Each click starts from an open drawer, so the check after it shows whether the row
        // closed it.
        activity.drawerSwitch(true);
        activity.findViewById(id).performClick();
        // ButterKnife takes the next click only after the main looper has run.
        idle();
        assertEquals(drawerStaysOpen ? View.VISIBLE : View.GONE, visibility(R.id.drawer));
        // Null when the click started nothing; each call consumes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    void assertOpens(Class<?> screen, Intent intent) {
        // Compares by class name, since the intent holds only the component's name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startLoggedOut() {
        // Nothing is saved, so MainActivity starts with F.user null.
        start(null);
        assertEquals(View.VISIBLE, visibility(R.id.login_layout));
        assertEquals(View.GONE, visibility(R.id.own_layout));
        assertEquals(View.GONE, visibility(R.id.layout_test));
        // Both counters show 0 until the server answers.
        assertEquals("谁看过我（0）", text(R.id.tv_lookMe));
        assertEquals("收到的礼物（0）", text(R.id.tv_gifts));
        // The logged-out head is the grey default.
        assertEquals(GREY, colour(R.id.small_head));
    }

    @Test
    public void startLoggedInShowsTheCachedUserWhileTheServerIsDown() throws InterruptedException {
        start(user(7));
        // Lets the failed requests finish, to show they leave the stored values in place.
        settle();
        assertEquals(View.VISIBLE, visibility(R.id.own_layout));
        assertEquals(View.GONE, visibility(R.id.login_layout));
        assertEquals("小明", text(R.id.own_nick));
        // 25.5 years shows as whole years.
        assertEquals("25岁", text(R.id.own_age));
        // The colour shown for sex 2.
        assertEquals(Color.rgb(0xEC, 0x40, 0x7A), colour(R.id.own_sex));
        assertEquals("340", text(R.id.tv_jifen));
        assertEquals("120", text(R.id.tv_yulu));
        // exp 650 gives level 4.
        assertEquals("LV 4", text(R.id.tv_level));
        // 2 days 23 hours left rounds up to 3 days.
        assertEquals("3天", text(R.id.vip_days));
        assertEquals("5", text(R.id.postCount));
        // The failed counter request did not overwrite the stored user.
        assertEquals(650, store().getUser().getExp());
    }

    @Test
    public void rowsLoggedOutOpenLogin() {
        start(null);
        // Logged out, these rows close the drawer and open login.
        for (int id : new int[]{R.id.own_layout_vip, R.id.own_layout_gift, R.id.own_layout_order, R.id.own_layout_coupon,
                R.id.layout_yulu, R.id.layout_posts, R.id.own_layout_posts, R.id.go_login, R.id.own_layout}) {
            assertOpens(LoginActivity.class, click(id, false));
        }
        // These two open login but leave the drawer open.
        assertOpens(LoginActivity.class, click(R.id.own_layout_look_me, true));
        assertOpens(LoginActivity.class, click(R.id.own_layout_my_strawberry, true));
    }

    @Test
    public void rowsLoggedInOpenTheirScreens() {
        start(user(7));
        // With a count of 0 the gifts row only shows a toast and keeps the drawer open.
        assertNull(click(R.id.own_layout_gift, true));
        assertEquals("您还没有收到过礼物哦~", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.tv_gifts)).setText("收到的礼物（2）");
        Intent intent = click(R.id.own_layout_gift, false);
        assertOpens(GiftsActivity.class, intent);
        // The extra is F.user itself, not a copy.
        assertSame(F.user, intent.getSerializableExtra(GiftsActivity.GIFT_RECORD));

        for (int id : new int[]{R.id.layout_posts, R.id.own_layout_posts}) {
            intent = click(id, false);
            assertOpens(PersonInfoActivity.class, intent);
            // The posts rows pass type 2 and the user's public profile.
            assertEquals(2, intent.getByteExtra("PERSON_INFO_TYPE", (byte) 0));
            assertEquals(7, ((SnsUserModel) intent.getSerializableExtra("PERSON_INFO")).id);
        }
        intent = click(R.id.own_layout_coupon, false);
        assertOpens(CouponActivity.class, intent);
        // The coupon row passes coupon_type 1.
        assertEquals(1, intent.getIntExtra("coupon_type", 0));
        assertOpens(LookMeActivity.class, click(R.id.own_layout_look_me, false));
        // VIP ended a second ago, so look_me now leads to buying VIP.
        F.user.setVipEndTime(System.currentTimeMillis() - 1000);
        assertOpens(PersonBuyVipActivity.class, click(R.id.own_layout_look_me, false));
        assertOpens(PersonBuyVipActivity.class, click(R.id.own_layout_vip, false));
        assertOpens(MyStrawberryActivity.class, click(R.id.own_layout_my_strawberry, false));
        assertOpens(OrderManageActivity.class, click(R.id.own_layout_order, false));
        assertOpens(BuyCoinActivity.class, click(R.id.layout_yulu, false));
        assertOpens(PersonEditActivity.class, click(R.id.own_layout, false));
        assertOpens(SettingActivity.class, click(R.id.own_setting, false));

        // Level opens page type 2 and points type 1, as goUrl lists them.
        assertEquals(F.SERVER + "page?type=2", click(R.id.layout_level, false).getDataString());
        assertEquals(F.SERVER + "page?type=1", click(R.id.layout_jifen, false).getDataString());
        assertEquals(F.SERVER + "chat/gm", click(R.id.own_layout_official, false).getDataString());
        // Logged in, the about row and login_layout start nothing.
        assertNull(click(R.id.own_layout_about, false));
        assertNull(click(R.id.login_layout, false));
    }

    @Test
    public void logoutShowsTheLoggedOutPanel() {
        start(user(7));
        OwnFragment panel = activity.getOwnFragment();
        // The dot is turned on first, so the check below shows that logout hides it.
        panel.changeOrderDotState(true);
        // Cleared before logoutViews, which only updates the views.
        F.user = null;
        panel.logoutViews();
        // Lets the posted toast and view updates run.
        idle();
        // VIP days and post count are emptied, not set to 0.
        assertEquals("", text(R.id.vip_days));
        assertEquals("", text(R.id.postCount));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.login_layout));
        assertEquals(View.GONE, visibility(R.id.own_layout));
        assertEquals(View.GONE, visibility(R.id.layout_test));
        assertEquals(View.GONE, visibility(R.id.own_dot));
        assertEquals(GREY, colour(R.id.small_head));
    }

    @Test
    public void updateInfoSuccessMergesIntoTheStore() {
        start(user(7));
        UserDo update = new UserDo();
        update.setNick("新名字");
        // An empty face keeps the stored one.
        update.setFace("");
        update.setSex(1);
        update.setDid(5);
        // cityCode is 0 here, so the region codes are not merged and proCode stays 0.
        update.setProCode(11);
        update.setAreaCode(3);
        activity.getOwnFragment().updateInfoSuccess(update);
        UserDo saved = store().getUser();
        assertEquals("新名字", saved.getNick());
        assertEquals("新名字", text(R.id.own_nick));
        assertEquals("http://localhost:1/face.png", saved.getFace());
        // A zero birth keeps the stored one; compared by day because user(7) reads the clock
        // again.
        assertEquals(user(7).getBirth() / DAY, saved.getBirth() / DAY);
        assertEquals(1, saved.getSex());
        assertEquals(5, saved.getDid());
        assertEquals(0, saved.getProCode());

        // With cityCode non-zero, all three region codes are taken together.
        update.setCityCode(2);
        activity.getOwnFragment().updateInfoSuccess(update);
        saved = store().getUser();
        assertEquals(11, saved.getProCode());
        assertEquals(2, saved.getCityCode());
        assertEquals(3, saved.getAreaCode());
    }

    @Test
    public void panelMethodsAndUnbind() {
        start(user(7));
        OwnFragment panel = activity.getOwnFragment();
        Bitmap face = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The bitmap is shown as given, not loaded through Glide.
        panel.changeFace(face);
        assertSame(face, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.own_face)).getDrawable()).getBitmap());
        // This mode hides the own posts row.
        panel.showXiaomiUI();
        assertEquals(View.GONE, visibility(R.id.own_layout_posts));
        panel.changeOrderDotState(true);
        assertEquals(View.VISIBLE, visibility(R.id.own_dot));
        panel.changeOrderDotState(false);
        assertEquals(View.GONE, visibility(R.id.own_dot));

        TextView lookMe = activity.findViewById(R.id.tv_lookMe);
        lookMe.setText("谁看过我（5）");
        View loginLayout = activity.findViewById(R.id.login_layout);
        // Destroy unbinds the panel's views.
        controller.destroy();
        panel.loginOutViewDis();
        // After unbinding, neither call changes a view and a null page doesn't throw.
        panel.updateLookme(null);
        assertEquals(View.GONE, loginLayout.getVisibility());
        assertEquals("谁看过我（5）", lookMe.getText().toString());
    }

    @Test
    public void rulesBehindTheCounters() {
        // An end already passed gives an empty string.
        assertEquals("", StrawberryUtil.getSurplusTime(System.currentTimeMillis() - 1));
        // One hour left counts as a whole day.
        assertEquals("1天", StrawberryUtil.getSurplusTime(System.currentTimeMillis() + 3600 * 1000));
        assertEquals(1, GradeUtil.getGradeByExp(99));
        assertEquals(2, GradeUtil.getGradeByExp(100));
        // Past the last threshold the level stays at 8.
        assertEquals(8, GradeUtil.getGradeByExp(1000000));
        // Reads the CHANNEL meta-data of the manifest the tests run with.
        assertEquals("a_官方", SystemUtil.getAppMetaData(RuntimeEnvironment.getApplication()));
    }
}
