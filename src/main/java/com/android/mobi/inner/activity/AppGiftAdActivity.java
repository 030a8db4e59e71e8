package com.android.mobi.inner.activity;

import android.app.Activity;

/**
 * Declared in the manifest; what this page shows is not part of this code.
 */
public class AppGiftAdActivity extends Activity {
}
