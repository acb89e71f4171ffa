package com.dordavan.hht6;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordavan.hht6.base.BaseAppCompatActivity;
import com.dordavan.hht6.dao.UserDao;
import com.dordavan.hht6.task.HttpTask;
import com.dordavan.hht6.ui.fragment.OwnFragment;
import com.dordavan.hht6.ui.fragment.ShopCartFragment;

/**
 * The start: the shopping cart, with the profile panel in a drawer that small_head opens.
 */
public class MainActivity extends BaseAppCompatActivity {
    public ImageView small_head;
    private View ownDot;
    private TextView unreadLabel;
    private ViewGroup drawer;
    private ShopCartFragment shopCartFragment;
    private OwnFragment ownFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before updateUnreadLabel or shopCartRefresh, which read F.user; null means
        // nobody is logged in.
        F.user = UserDao.getInstance(this).getUser();
        F.iS_LOGIN = F.user != null;
        small_head = findViewById(R.id.small_head);
        // The head picture is the only way shown here to open the profile drawer.
        small_head.setOnClickListener(v -> drawerSwitch(true));
        ownDot = findViewById(R.id.own_dot);
        unreadLabel = findViewById(R.id.unread_label);
        drawer = findViewById(R.id.drawer);
        shopCartFragment = new ShopCartFragment(this);
        ((ViewGroup) findViewById(R.id.main_content)).addView(shopCartFragment);
        ownFragment = new OwnFragment(this);
        drawer.addView(ownFragment);
    }

    @Override
    protected void onDestroy() {
        // After unbinding, late calls on the panel leave its views as they are; the tests check
        // loginOutViewDis and updateLookme after destroy.
        ButterKnife.unbind(ownFragment);
        super.onDestroy();
    }

    /**
     * Closed means GONE, so the drawer takes no room in the layout.
     */
    public void drawerSwitch(boolean open) {
        drawer.setVisibility(open ? View.VISIBLE : View.GONE);
    }

    public void showOwnDot() {
        ownDot.setVisibility(View.VISIBLE);
    }

    public void hideOwnDot() {
        ownDot.setVisibility(View.GONE);
    }

    /** Shows the logged-in user's unread message count, hidden at 0 and with nobody logged in. */
    public void updateUnreadLabel() {
        if (F.user == null) {
            unreadLabel.setVisibility(View.GONE);
            return;
        }
        // The callback runs on the main thread; a failed request leaves the label as it was.
        HttpTask.get("message/unread?uid=" + F.user.getId(), json -> {
            // A missing unreadNum counts as 0, which hides the label.
            int unread = json.optInt("unreadNum");
            unreadLabel.setText(String.valueOf(unread));
            unreadLabel.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        });
    }

    public ShopCartFragment getShopCartFragment() {
        return shopCartFragment;
    }

    public OwnFragment getOwnFragment() {
        return ownFragment;
    }
}
