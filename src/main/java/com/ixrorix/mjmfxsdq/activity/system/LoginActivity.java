package com.ixrorix.mjmfxsdq.activity.system;

import android.app.Activity;

// A plain screen titled by its label in the manifest.
public class LoginActivity extends Activity {
}
