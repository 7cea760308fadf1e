/*
 * Builds a non-cancelable loading dialog from a progress layout whose spinner is tinted with the
 * accent colour, and lets callers show a message in it afterwards. instance() inflates the layout
 * and keeps its text view in a static field. showText() writes into the view of the most recently
 * built dialog, and does nothing if instance() has never run.
 */
package com.ixrorix.mjmfxsdq.read.views.loadding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorix.mjmfxsdq.R;

public class CustomDialog extends Dialog {
    /**
     * Static, so every dialog shares one reference and each instance() call overwrites it.
     */
    static TextView mTextView;

    public CustomDialog(Context context) {
        this(context, R.style.Dialog_Fullscreen);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomDialog instance(Activity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.common_progress_view, null);
        mTextView = view.findViewById(R.id.text);
        LoadingView mLoadingView = view.findViewById(R.id.loading_view);
        mLoadingView.setColor(ContextCompat.getColor(activity, R.color.colorAccent));


        CustomDialog dialog = new CustomDialog(activity, R.style.LoadingDialog);
        // The back key and outside taps cannot dismiss the dialog, so the caller must dismiss it
        // in code.
        dialog.setCancelable(false);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }


    public static void showText(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
            mTextView.setVisibility(View.VISIBLE);
        }
    }
}
