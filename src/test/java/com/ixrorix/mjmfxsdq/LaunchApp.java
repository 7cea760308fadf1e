package com.ixrorix.mjmfxsdq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrorix.mjmfxsdq.activity.MainActivity;
import com.ixrorix.mjmfxsdq.entity.SelectBookEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * The start: runs the API server stand-in, opens MainActivity, waits for the featured list and
 * prints the screen's views with their texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        new ApiServer().start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitForFirstBook(activity.findViewById(R.id.select_lv), "九州剑歌");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + (view instanceof TextView ? " " + ((TextView) view).getText() : ""));
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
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
        return list.getCount() > first + list.getFooterViewsCount() ? ((SelectBookEntity.SelectBookBean) list.getItemAtPosition(first)).getTitle() : null;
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
