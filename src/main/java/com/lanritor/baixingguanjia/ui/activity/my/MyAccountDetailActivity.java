package com.lanritor.baixingguanjia.ui.activity.my;

/**
 * The gold (`viewFlag` "gold") or silver ("silver") account's records that a notification
 * opens: the account screen itself.
 */
public class MyAccountDetailActivity extends MyAccountActivity {
}
