package com.ixrorix.mjmfxsdq.activity.personal;

import android.app.Activity;

// A plain screen titled by its label in the manifest.
public class SignInActivity extends Activity {
}
