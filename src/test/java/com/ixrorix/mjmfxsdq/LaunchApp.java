package com.ixrorix.mjmfxsdq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrorix.mjmfxsdq.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * The start (mvn -q test -Dtest=LaunchApp): runs the API server stand-in, opens MainActivity,
 * waits for the featured list and prints the screen's views with their texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        new ApiServer().start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.select_lv);
        AppTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppTestSupport.firstBook(list) != null;
            }
        });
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
}
