/*
 * Connects the views of the OwnFragment layout to the fragment's fields and sends their clicks to
 * its single OnClick handler. ButterKnife.bind in the OwnFragment constructor runs this after the
 * layout is inflated. bind finds each view id in the source, casts it to the field's type and
 * stores it on the target. For clickable ids it also attaches a debouncing listener that passes on
 * the clicked view. Some ids get only a field, some only a listener, and three get both; unbind
 * clears the twenty stored fields but leaves every listener on its view.
 */
package com.dordavan.hht6.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordavan.hht6.R;

public class OwnFragment$$ViewBinder<T extends OwnFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: if an id is missing or its view has the wrong type,
     * findRequiredView or castView throws and names the field or method from the description
     * string. The layout must therefore contain all of these ids before bind runs.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text is only used in the error message; the id alone decides which view
        // is found.
        view = finder.findRequiredView(source, R.id.own_face, "field 'own_face'");
        // castView takes its generic type from the assignment target, here ImageView, so a layout
        // using another class fails at bind time rather than at first use.
        target.own_face = finder.castView(view, R.id.own_face, "field 'own_face'");
        view = finder.findRequiredView(source, R.id.own_nick, "field 'own_nick'");
        target.own_nick = finder.castView(view, R.id.own_nick, "field 'own_nick'");
        view = finder.findRequiredView(source, R.id.own_age, "field 'own_age'");
        target.own_age = finder.castView(view, R.id.own_age, "field 'own_age'");
        view = finder.findRequiredView(source, R.id.own_sex, "field 'own_sex'");
        target.own_sex = finder.castView(view, R.id.own_sex, "field 'own_sex'");
        // own_layout is both stored and clickable, so its description names the field and the
        // method.
        view = finder.findRequiredView(source, R.id.own_layout, "field 'own_layout' and method 'OnClick'");
        target.own_layout = finder.castView(view, R.id.own_layout, "field 'own_layout'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled on the main thread. Its enabled flag is shared by all such listeners, so a
        // second tap on any row in the same instant is dropped too, and a double tap cannot start
        // the same activity twice.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    // Every listener passes the clicked view itself, and OnClick tells rows apart
                    // by its id. A new clickable row therefore needs both a listener here and a
                    // case in that switch.
                    target.OnClick(p0);
                }
            });
        // login_layout has no case of its own in OnClick, so a tap on it only reaches the
        // drawerSwitch call after the switch.
        view = finder.findRequiredView(source, R.id.login_layout, "field 'login_layout' and method 'OnClick'");
        target.login_layout = finder.castView(view, R.id.login_layout, "field 'login_layout'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        // layout_test is only stored; the fragment shows or hides it depending on whether a
        // logged-in user is displayed.
        view = finder.findRequiredView(source, R.id.layout_test, "field 'layout_test'");
        target.layout_test = finder.castView(view, R.id.layout_test, "field 'layout_test'");
        view = finder.findRequiredView(source, R.id.vip_days, "field 'vip_days'");
        target.vip_days = finder.castView(view, R.id.vip_days, "field 'vip_days'");
        view = finder.findRequiredView(source, R.id.postCount, "field 'postCount'");
        target.postCount = finder.castView(view, R.id.postCount, "field 'postCount'");
        view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tv_jifen'");
        target.tv_jifen = finder.castView(view, R.id.tv_jifen, "field 'tv_jifen'");
        view = finder.findRequiredView(source, R.id.tv_yulu, "field 'tv_yulu'");
        target.tv_yulu = finder.castView(view, R.id.tv_yulu, "field 'tv_yulu'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
        target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
        // incomplete_order is kept so the fragment can switch it between VISIBLE and INVISIBLE by
        // the unpaid-order count.
        view = finder.findRequiredView(source, R.id.incomplete_order, "field 'incomplete_order'");
        target.incomplete_order = finder.castView(view, R.id.incomplete_order, "field 'incomplete_order'");
        // own_layout_posts shares its OnClick branch with layout_posts, so both open the same
        // screen.
        view = finder.findRequiredView(source, R.id.own_layout_posts, "field 'own_layout_posts' and method 'OnClick'");
        target.own_layout_posts = finder.castView(view, R.id.own_layout_posts, "field 'own_layout_posts'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_gifts, "field 'tv_gifts'");
        target.tv_gifts = finder.castView(view, R.id.tv_gifts, "field 'tv_gifts'");
        view = finder.findRequiredView(source, R.id.tv_lookMe, "field 'tv_lookMe'");
        target.tv_lookMe = finder.castView(view, R.id.tv_lookMe, "field 'tv_lookMe'");
        view = finder.findRequiredView(source, R.id.layout_lookMe, "field 'layout_lookMe'");
        target.layout_lookMe = finder.castView(view, R.id.layout_lookMe, "field 'layout_lookMe'");
        // The three look-me image slots are stored separately so the fragment can show one, two or
        // three avatars.
        view = finder.findRequiredView(source, R.id.iv_lookMe1, "field 'iv_lookMe1'");
        target.iv_lookMe1 = finder.castView(view, R.id.iv_lookMe1, "field 'iv_lookMe1'");
        view = finder.findRequiredView(source, R.id.iv_lookMe2, "field 'iv_lookMe2'");
        target.iv_lookMe2 = finder.castView(view, R.id.iv_lookMe2, "field 'iv_lookMe2'");
        view = finder.findRequiredView(source, R.id.iv_lookMe3, "field 'iv_lookMe3'");
        target.iv_lookMe3 = finder.castView(view, R.id.iv_lookMe3, "field 'iv_lookMe3'");
        // From here on the ids are click targets only. Their views are kept in no field, so unbind
        // has nothing to clear for them and the fragment cannot reach them afterwards.
        view = finder.findRequiredView(source, R.id.own_layout_vip, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.own_layout_look_me, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.own_layout_order, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.own_layout_official, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.own_layout_coupon, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_posts, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_jifen, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.layout_yulu, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        // own_layout_about also falls into the default branch of OnClick, so its only effect is
        // the drawerSwitch call.
        view = finder.findRequiredView(source, R.id.own_layout_about, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        // go_login opens the login screen whatever the login state.
        view = finder.findRequiredView(source, R.id.go_login, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.own_layout_my_strawberry, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.own_layout_gift, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.own_setting, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
        // layout_level is the last click target; its branch calls StrawberryUtil.goUrl with
        // selector 2.
        view = finder.findRequiredView(source, R.id.layout_level, "method 'OnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.OnClick(p0);
                }
            });
    }

    /**
     * Nulls exactly the twenty fields that bind set, in the same order. The debouncing listeners
     * are not removed and still hold the target.
     */
    @Override public void unbind(T target) {
        target.own_face = null;
        target.own_nick = null;
        target.own_age = null;
        target.own_sex = null;
        target.own_layout = null;
        target.login_layout = null;
        target.layout_test = null;
        target.vip_days = null;
        target.postCount = null;
        target.tv_jifen = null;
        target.tv_yulu = null;
        target.tv_level = null;
        target.incomplete_order = null;
        target.own_layout_posts = null;
        target.tv_gifts = null;
        target.tv_lookMe = null;
        target.layout_lookMe = null;
        target.iv_lookMe1 = null;
        target.iv_lookMe2 = null;
        target.iv_lookMe3 = null;
    }
}
