/*
 * Shows the current user's profile and counters inside MainActivity, as a FrameLayout that
 * inflates its own layout, binds its views through ButterKnife and fills them from the shared user
 * F.user. refreshUserUI and changeOwnCount copy profile data and counters into the views.
 * changeOwnCount and updateInfoSuccess also write changes back to F.user and save it through
 * UserDao, and updateLookme fills the viewer avatars. OnClick sends most rows to LoginActivity
 * when no user is set and otherwise to the matching activity, then calls
 * MainActivity.drawerSwitch(false). The activity passed in is cast to MainActivity throughout, so
 * the view only works inside that activity.
 */
package com.dordavan.hht6.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordavan.hht6.F;
import com.dordavan.hht6.MainActivity;
import com.dordavan.hht6.R;
import com.dordavan.hht6.base.BaseAppCompatActivity;
import com.dordavan.hht6.dao.UserDao;
import com.dordavan.hht6.dao.domain.user.LookMeUserListModel;
import com.dordavan.hht6.dao.domain.user.UserDo;
import com.dordavan.hht6.dao.domain.user.UserExtraModel;
import com.dordavan.hht6.task.LookmeListTask;
import com.dordavan.hht6.task.OwnInfoTask;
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
import com.dordavan.hht6.util.DateUtil;
import com.dordavan.hht6.util.GradeUtil;
import com.dordavan.hht6.util.StrawberryUtil;
import com.dordavan.hht6.util.SystemUtil;
import com.dordavan.hht6.util.glide.GlideCircleTransform;
import com.dordavan.hht6.util.glide.GlideImageUtil;

public class OwnFragment extends FrameLayout {
    @Bind(R.id.own_face)
    ImageView own_face;
    @Bind(R.id.own_nick)
    TextView own_nick;
    @Bind(R.id.own_age)
    TextView own_age;
    @Bind(R.id.own_sex)
    ImageView own_sex;
    @Bind(R.id.own_layout)
    RelativeLayout own_layout;
    @Bind(R.id.login_layout)
    RelativeLayout login_layout;
    @Bind(R.id.layout_test)
    LinearLayout layout_test;
    @Bind(R.id.vip_days)
    TextView vip_days;
    @Bind(R.id.postCount)
    TextView postCount;
    @Bind(R.id.tv_jifen)
    TextView tv_jifen;
    @Bind(R.id.tv_yulu)
    TextView tv_yulu;
    @Bind(R.id.tv_level)
    TextView tv_level;
    @Bind(R.id.incomplete_order)
    TextView incomplete_order;
    @Bind(R.id.own_layout_posts)
    RelativeLayout own_layout_posts;
    @Bind(R.id.tv_gifts)
    TextView tv_gifts;

    @Bind(R.id.tv_lookMe)
    TextView tv_lookMe;
    @Bind(R.id.layout_lookMe)
    LinearLayout layout_lookMe;
    @Bind(R.id.iv_lookMe1)
    ImageView iv_lookMe1;
    @Bind(R.id.iv_lookMe2)
    ImageView iv_lookMe2;
    @Bind(R.id.iv_lookMe3)
    ImageView iv_lookMe3;


    /**
     * Reused by every OnClick branch that assigns it; it only ever holds the last intent built.
     */
    private Intent intent;
    private OwnInfoTask ownInfoTask;
    /**
     * Records whether any saved counter changed during one changeOwnCount call, and is reset there
     * just before the write.
     */
    private boolean needUpdateUserDao = false;
    /**
     * Most methods cast this to MainActivity, so any other activity type makes them throw
     * ClassCastException.
     */
    public BaseAppCompatActivity activity;


    /**
     * The order matters: inflate must add the views before bind can find them, and bind must set
     * the fields before initContent and onResume use them.
     */
    public OwnFragment(BaseAppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.fragment_own, this);
        ButterKnife.bind(this, this);
        initContent();
        onResume();
    }

    /**
     * Rows fall into three kinds. go_login, own_setting, the level and points links and the
     * official-contact row open their target whatever the login state. own_layout checks the
     * F.iS_LOGIN flag, and the remaining rows check F.user and open LoginActivity when it is null.
     */
    @OnClick({R.id.layout_level, R.id.layout_yulu, R.id.layout_posts, R.id.layout_jifen, R.id.own_layout_vip,
            R.id.own_layout_coupon, R.id.own_layout_gift, R.id.own_layout_order, R.id.own_layout_look_me,
            R.id.own_layout_my_strawberry, R.id.own_layout_about, R.id.own_setting,
            R.id.own_layout, R.id.go_login, R.id.own_layout_posts,R.id.own_layout_official, R.id.login_layout})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.own_layout_official://联系客服
                StrawberryUtil.goChat_GM(activity);
                break;
            case R.id.go_login:
                intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.own_layout:
                if (F.iS_LOGIN) {
                    intent = new Intent(activity, PersonEditActivity.class);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                activity.startActivity(intent);
                break;
            // goUrl takes a numeric selector: 2 for this row, 1 for the points row below.
            case R.id.layout_level:
                StrawberryUtil.goUrl(2, activity);//等级
                break;
            case R.id.layout_yulu:
                // The target class is chosen inline: LoginActivity when F.user is null,
                // BuyCoinActivity otherwise.
                activity.startActivity(new Intent(activity, F.user==null?LoginActivity.class:BuyCoinActivity.class));//余露
                break;
            case R.id.layout_posts:
            case R.id.own_layout_posts:
                if (F.user != null) {
                    intent = new Intent(activity, PersonInfoActivity.class);
                    // The type goes in as a byte extra, so the receiver must read it with
                    // getByteExtra to get the value 2.
                    intent.putExtra("PERSON_INFO_TYPE", (byte) 2);
                    intent.putExtra("PERSON_INFO", StrawberryUtil.doToSns(F.user));
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                }
                activity.startActivity(intent);
                break;
            case R.id.layout_jifen:
                StrawberryUtil.goUrl(1, activity);
                break;
            case R.id.own_layout_vip:
                if (F.user==null){
                    intent = new Intent(activity,LoginActivity.class);
                }else{
                    intent = new Intent(activity, PersonBuyVipActivity.class);//跳转到支付界面
                }
                activity.startActivity(intent);
                break;
            case R.id.own_layout_gift://收到的礼物
                if (F.user==null){
                    intent = new Intent(activity,LoginActivity.class);
                }else {
                    // Decides by the label text rather than a count: it matches only when tv_gifts
                    // shows exactly the zero-gifts text set by changeOwnCount, loginOutViewDis or
                    // refreshUserUI.
                    if (tv_gifts.getText().toString().equals("收到的礼物（0）")) {
                        activity.showToast("您还没有收到过礼物哦~");
                        // This return, like those in the look-me and my-strawberry branches, skips
                        // the drawerSwitch call at the end.
                        return;
                    }
                    intent = new Intent(activity, GiftsActivity.class);
                    intent.putExtra(GiftsActivity.GIFT_RECORD, F.user);
                }
                activity.startActivity(intent);
                break;
            case R.id.own_layout_look_me:
                if (F.user==null){
                    activity.startActivity(new Intent(activity,LoginActivity.class));
                    return;
                }
                // With a VIP end time that isVip accepts, LookMeActivity opens; otherwise the user
                // is sent to the VIP purchase screen.
                if(StrawberryUtil.isVip(F.user.getVipEndTime())){
                    activity.startActivity(new Intent(activity,LookMeActivity.class));
                }else{
                    activity.startActivity(new Intent(activity,PersonBuyVipActivity.class));
                }
                break;
            case R.id.own_layout_my_strawberry:
                if(F.user == null){
                    intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    return;
                }
                intent = new Intent(activity, MyStrawberryActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.own_layout_order:
                if (F.user==null){
                    intent = new Intent(activity,LoginActivity.class);
                }else{
                    intent = new Intent(activity, OrderManageActivity.class);
                }
                activity.startActivity(intent);
                break;
            case R.id.own_layout_coupon:
                if (F.user==null){
                    intent = new Intent(activity,LoginActivity.class);
                }else {
                    intent = new Intent(activity, CouponActivity.class);
                    // coupon_type is put as an int extra, 1.
                    intent.putExtra("coupon_type", 1);
                }
                activity.startActivity(intent);
                break;
            case R.id.own_setting:
                intent = new Intent(activity, SettingActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
        // Reached after every break, the default branch included, so a row with no case still gets
        // this call.
        if (activity != null) {
            ((MainActivity) activity).drawerSwitch(false);
        }
    }

    /**
     * Clears the VIP-days and post-count text, shows the logout toast, then switches the view to
     * the logged-out layout.
     */
    public void logoutViews() {
        vip_days.setText("");
        postCount.setText("");
        activity.showToast("退出成功");
        loginOutViewDis();

    }

    public void loginOutViewDis() {
        // All five views must be bound; if any is null the whole reset is skipped, the toast from
        // logoutViews included.
        if (login_layout != null && own_layout != null && layout_test != null && incomplete_order != null && tv_gifts != null) {
            updateLookme(null);
            login_layout.setVisibility(VISIBLE);
            own_layout.setVisibility(GONE);
            layout_test.setVisibility(GONE);
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift.
            incomplete_order.setVisibility(INVISIBLE);
            tv_gifts.setText("收到的礼物（0）");

            ((MainActivity) activity).hideOwnDot();
            ((MainActivity) activity).updateUnreadLabel();

            // Resets MainActivity's small_head view to the default avatar, matching the cleared
            // profile.
            GlideImageUtil.setPhotoResourceId(activity, new GlideCircleTransform(activity), R.drawable.default_avatar, ((MainActivity) activity).small_head);
        }
    }

    /**
     * Fills the views once from F.user at construction; a null F.user leads to the logged-out
     * branch of refreshUserUI.
     */
    protected void initContent() {
        refreshUserUI(F.user);
        try {
            // result is not used; only a missing meta-data value is caught here
            SystemUtil.getAppMetaData(activity).equals("a_小米");
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    public void showXiaomiUI() {
        own_layout_posts.setVisibility(GONE);
    }


    /**
     * This is a plain View method, not a lifecycle callback, so nothing calls it by itself: the
     * constructor calls it once, and any later refresh must come from the host activity.
     */
    public void onResume() {

        BuyVipCallBack();
    }

    /**
     * Does nothing when no user is set. Otherwise it hands this view to a new OwnInfoTask and
     * starts it with request(0), replacing the task held before.
     */
    public void BuyVipCallBack() {
        if (F.user != null) {
            ownInfoTask = new OwnInfoTask(this);
            ownInfoTask.request(0);
        }
    }


    /**
     * A user is shown only when it is non-null and getIsMe is true; any other user takes the else
     * branch. That branch hides layout_test and resets the look-me strip, gift label and small
     * head. It does not change own_layout or login_layout visibility, which loginOutViewDis
     * handles.
     */
    public void refreshUserUI(UserDo userDo) throws NullPointerException {
        ((MainActivity) BaseAppCompatActivity.getActivity(MainActivity.class)).updateUnreadLabel();
        if (userDo != null && userDo.getIsMe()) {

            own_layout.setVisibility(VISIBLE);
            login_layout.setVisibility(GONE);
            GlideImageUtil.setPhotoFast(activity, new GlideCircleTransform(activity), userDo.getFace(), own_face, R.drawable.photo_default);
            GlideImageUtil.setPhotoFast(activity, new GlideCircleTransform(activity), userDo.getFace(), ((MainActivity) activity).small_head, R.drawable.photo_default);
            own_nick.setText(userDo.getNick());
            // The + "" turns the number into text; passing a bare int would select
            // TextView.setText(int) and be read as a resource id.
            tv_jifen.setText(userDo.getPoint() + "");
            tv_yulu.setText(userDo.getEcoin() + "");
            // The age from birth2Age is cast to int, which drops any fractional part before the
            // suffix is added.
            own_age.setText((int) DateUtil.birth2Age(userDo.getBirth()) + "岁");
            // Sex 1 gets the male icon; every other value, 0 included, gets the female icon.
            own_sex.setImageResource(userDo.getSex() == 1 ? R.drawable.sex_man : R.drawable.sex_women);


            layout_test.setVisibility(VISIBLE);
            tv_level.setText("LV " + GradeUtil.getGradeByExp(userDo.getExp()));
            //更新购物车
            ((MainActivity) BaseAppCompatActivity.getActivity(MainActivity.class)).getShopCartFragment().shopCartRefresh();
            // Builds a counter model from the user record so the counters go through the same
            // changeOwnCount path as elsewhere. Fields not set here, such as unpaid orders and
            // received gifts, keep whatever a new UserExtraModel starts with.
            UserExtraModel userExtraModel = new UserExtraModel();

            userExtraModel.setEcoin(userDo.getEcoin());
            userExtraModel.setPoint(userDo.getPoint());
            userExtraModel.setPostCount(userDo.getPostCount());
            userExtraModel.setVipEndTime(userDo.getVipEndTime());
            userExtraModel.setUserExp(userDo.getExp());

            changeOwnCount(userExtraModel);
            if(F.user != null) {
                new LookmeListTask(activity).request(1, 3, true);
            }
        } else {
            updateLookme(null);
            layout_test.setVisibility(GONE);
            tv_gifts.setText("收到的礼物（0）");
            GlideImageUtil.setPhotoResourceId(activity, new GlideCircleTransform(activity), R.drawable.default_avatar, ((MainActivity) activity).small_head);
        }

    }

    /**
     * Shows the bitmap as given, without the GlideCircleTransform used for the other face images.
     */
    public void changeFace(Bitmap face) {
        own_face.setImageBitmap(face);
    }

    /**
     * Copies only the fields the update carries: a non-empty face or nick, or a non-zero birth,
     * sex, did or pid. Each one changes the view where one exists and is written into F.user,
     * which must therefore be non-null.
     */
    public void updateInfoSuccess(UserDo updateUser) {

        if (updateUser.getFace() != null && !updateUser.getFace().equals("")) {
            GlideImageUtil.setPhotoFast(activity, new GlideCircleTransform(activity), updateUser.getFace(), own_face, R.drawable.photo_default);
            F.user.setFace(updateUser.getFace());
        }
        if (updateUser.getNick() != null && !updateUser.getNick().equals("")) {
            own_nick.setText(updateUser.getNick());
            F.user.setNick(updateUser.getNick());
        }
        if (updateUser.getBirth() != 0) {
            own_age.setText((int) DateUtil.birth2Age(updateUser.getBirth()) + "岁");
            F.user.setBirth(updateUser.getBirth());
        }
        if (updateUser.getSex() != 0) {
            own_sex.setImageResource(updateUser.getSex() == 1 ? R.drawable.sex_man : R.drawable.sex_women);
            F.user.setSex(updateUser.getSex());
        }
        if (updateUser.getDid() != 0) {
            F.user.setDid(updateUser.getDid());
        }
        if (updateUser.getPid() != 0) {
            F.user.setPid(updateUser.getPid());
        }
        // Region codes are taken only as a set: if any of the three is 0, none is copied.
        if (updateUser.getProCode() != 0 && updateUser.getCityCode() != 0 && updateUser.getAreaCode() != 0) {
            F.user.setProCode(updateUser.getProCode());
            F.user.setCityCode(updateUser.getCityCode());
            F.user.setAreaCode(updateUser.getAreaCode());
        }

        // F.user is saved even when no field was copied.
        UserDao.getInstance(activity).updateUser(F.user);
    }

    /**
     * Refreshes the counter views, then updates F.user, which must be non-null. VIP end time, post
     * count and exp mark the record for saving only when they differ. Ecoin and point are always
     * copied but never set the flag by themselves, so a change in only those two is not saved
     * here.
     */
    public void changeOwnCount(UserExtraModel userExtraModel) {
        vip_days.setText(StrawberryUtil.getSurplusTime(userExtraModel.getVipEndTime()));
        postCount.setText(userExtraModel.getPostCount() + "");
        incomplete_order.setVisibility(userExtraModel.getUnpaidOrder() > 0 ? VISIBLE : INVISIBLE);
        tv_gifts.setText("收到的礼物（" + userExtraModel.getRecievedGifts() + "）");
        tv_level.setText("LV " + GradeUtil.getGradeByExp(userExtraModel.getUserExp()));

        // A VIP end time of 0 is ignored. For example, a stored value of 100 and an incoming value
        // of 200 sets F.user to 200 and marks it for saving, while an incoming 0 keeps 100.
        if (userExtraModel.getVipEndTime() != 0 &&
                userExtraModel.getVipEndTime() != F.user.getVipEndTime()) {
            F.user.setVipEndTime(userExtraModel.getVipEndTime());
            needUpdateUserDao = true;
        }

        if (userExtraModel.getPostCount() != F.user.getPostCount()) {
            F.user.setPostCount(userExtraModel.getPostCount());
            needUpdateUserDao = true;
        }

        if (userExtraModel.getUserExp() != F.user.getExp()) {
            F.user.setExp(userExtraModel.getUserExp());
            needUpdateUserDao = true;
        }

        F.user.setEcoin(userExtraModel.getEcoin());
        tv_yulu.setText(userExtraModel.getEcoin() + "");

        F.user.setPoint(userExtraModel.getPoint());
        tv_jifen.setText(userExtraModel.getPoint() + "");

        // The flag is cleared before the write, so the next call starts clean.
        if (needUpdateUserDao) {
            needUpdateUserDao = false;
            UserDao.getInstance(activity).updateUser(F.user);
        }
    }

    /**
     * A null user or model resets the strip: it is hidden, the dot is turned off through
     * changeOrderDotState and the zero-viewers label is shown. The null checks on views keep this
     * call from failing once unbind has cleared the fields.
     */
    public void updateLookme(LookMeUserListModel lookmeModel){
        if(F.user == null || lookmeModel == null){
            if(layout_lookMe != null){
                layout_lookMe.setVisibility(GONE);
            }
            changeOrderDotState(false);
            if(tv_lookMe != null){
                tv_lookMe.setText("谁看过我（0）");
            }
            return;
        }
        // For a real model, all five look-me views must be bound, or nothing is updated.
        if(tv_lookMe == null || layout_lookMe == null || iv_lookMe1 == null || iv_lookMe2 == null || iv_lookMe3 == null){
            return;
        }
        tv_lookMe.setText("谁看过我（" + lookmeModel.getTotalNums() + "）");
        // With an empty or null list the total is still shown, but the strip keeps whatever
        // visibility it had before.
        if(lookmeModel.getLookMeList() == null || lookmeModel.getLookMeList().size() <= 0){
            return;
        }
        layout_lookMe.setVisibility(VISIBLE);

        // Slots fill from the list's front, so a list of 2 hides the third image and shows the
        // first two.
        if(lookmeModel.getLookMeList().size() > 2){ //第3张图
            iv_lookMe3.setVisibility(VISIBLE);
            GlideImageUtil.setPhotoFast(activity,
                    new GlideCircleTransform(activity),
                    lookmeModel.getLookMeList().get(2).getImageUrl(),
                    iv_lookMe3,
                    R.drawable.photo_default);
        } else {
            iv_lookMe3.setVisibility(GONE);
        }

        if(lookmeModel.getLookMeList().size() > 1){ //第2张图
            iv_lookMe2.setVisibility(VISIBLE);
            GlideImageUtil.setPhotoFast(activity,
                    new GlideCircleTransform(activity),
                    lookmeModel.getLookMeList().get(1).getImageUrl(),
                    iv_lookMe2,
                    R.drawable.photo_default);
        } else {
            iv_lookMe2.setVisibility(GONE);
        }

        //第1张图
        iv_lookMe1.setVisibility(VISIBLE);
        // The first slot is shown whenever the list is non-empty.
        GlideImageUtil.setPhotoFast(activity,
                new GlideCircleTransform(activity),
                lookmeModel.getLookMeList().get(0).getImageUrl(),
                iv_lookMe1,
                R.drawable.photo_default);
    }

    /**
     * Toggles MainActivity's own-dot indicator; updateLookme and loginOutViewDis use it to hide
     * the dot.
     */
    public void changeOrderDotState(boolean isShow) {
        if(isShow){
            ((MainActivity) activity).showOwnDot();
        }
        else{
            ((MainActivity) activity).hideOwnDot();
        }
    }
}
