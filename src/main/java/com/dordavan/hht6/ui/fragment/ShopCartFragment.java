package com.dordavan.hht6.ui.fragment;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavan.hht6.F;
import com.dordavan.hht6.task.HttpTask;

/**
 * MainActivity's main area: the logged-in user's shopping cart.
 */
public class ShopCartFragment extends FrameLayout {
    private final TextView cartLabel;

    public ShopCartFragment(Context context) {
        super(context);
        cartLabel = new TextView(context);
        cartLabel.setTextSize(20);
        addView(cartLabel);
        // Empty until refreshUserUI asks for a logged-in user's cart.
        showCount(0);
    }

    /** Shows how many items the cart holds; with nobody logged in it is empty and nothing is asked. */
    public void shopCartRefresh() {
        if (F.user == null) {
            showCount(0);
            return;
        }
        // Reads the count from cartNum, 0 when missing; a failed request keeps the last count
        // shown.
        HttpTask.get("cart?uid=" + F.user.getId(), json -> showCount(json.optInt("cartNum")));
    }

    private void showCount(int count) {
        // Full-width brackets: a count of 3 shows as 购物车（3）.
        cartLabel.setText("购物车（" + count + "）");
    }
}
