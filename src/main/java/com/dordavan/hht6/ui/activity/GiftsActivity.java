package com.dordavan.hht6.ui.activity;

import com.dordavan.hht6.base.BaseAppCompatActivity;

/**
 * The gifts row opens it only when the gift count is above zero.
 */
public class GiftsActivity extends BaseAppCompatActivity {
    // Extra holding the UserDo whose received gifts are shown.
    public static final String GIFT_RECORD = "gift_record";
}
