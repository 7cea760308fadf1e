package com.ixrorix.mjmfxsdq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.ixrorix.mjmfxsdq.entity.SelectBookEntity;

import java.util.concurrent.Callable;

/**
 * Waits on the main looper for what a reply brings.
 */
public class AppTestSupport {

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** The title of the list's first book, or null while it shows none. */
    public static String firstBook(ListView list) {
        int first = list.getHeaderViewsCount();
        if (list.getCount() <= first + list.getFooterViewsCount()) {
            return null;
        }
        return ((SelectBookEntity.SelectBookBean) list.getItemAtPosition(first)).getTitle();
    }

    public static void waitForFirstBook(final ListView list, final String title) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.equals(firstBook(list));
            }
        });
    }
}
