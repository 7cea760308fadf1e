/*
 * Dialog fragment that lists five share targets by name and passes the tapped one, as a
 * SHARE_MEDIA value, to the listener set by the caller.
 */
package com.ixrorix.mjmfxsdq.custom_views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Lists the share platforms and hands the picked one to its listener. */
public class ChoiceShareWayDialog extends DialogFragment {
    /**
     * Held only in this field, so setOnShareWayListener must run before the user taps an item; it
     * is not checked for null.
     */
    private OnShareWayListener mOnShareWayListener;

    public static ChoiceShareWayDialog newInstance() {
        return new ChoiceShareWayDialog();
    }

    public void setOnShareWayListener(OnShareWayListener onShareWayListener) {
        mOnShareWayListener = onShareWayListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("分享到")
                .setItems(new String[]{"微信", "朋友圈", "QQ", "QQ空间", "新浪微博"}, new DialogInterface.OnClickListener() {
                    // which is the row index, so tapping the third row, QQ, passes
                    // SHARE_MEDIA.values()[2].
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The items follow the order of SHARE_MEDIA.
                        mOnShareWayListener.shareWay(SHARE_MEDIA.values()[which]);
                    }
                }).create();
    }

    public interface OnShareWayListener {
        void shareWay(SHARE_MEDIA share_media);
    }
}
