package com.ixrorix.mjmfxsdq.activity.book;

import android.app.Activity;

// A plain screen titled by its label in the manifest.
public class SearchActivity extends Activity {
}
