package com.ixrorix.mjmfxsdq.activity.book;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A plain screen titled by its label in the manifest, opened on one book.
 */
public class ReadActivity extends Activity {

    public static void startActivity(Context context, String bid, int chapter) {
        Intent intent = new Intent(context, ReadActivity.class);
        intent.putExtra("bid", bid);
        intent.putExtra("chapter", chapter);
        context.startActivity(intent);
    }
}
