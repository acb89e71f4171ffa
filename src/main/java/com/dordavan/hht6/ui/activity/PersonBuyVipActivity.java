package com.dordavan.hht6.ui.activity;

import com.dordavan.hht6.base.BaseAppCompatActivity;

/**
 * Opened by the VIP row, and by look_me once VIP has ended.
 */
public class PersonBuyVipActivity extends BaseAppCompatActivity {
}
