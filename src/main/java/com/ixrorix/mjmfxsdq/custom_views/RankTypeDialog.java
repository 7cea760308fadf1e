/*
 * Dialog fragment offering three ranking periods and reporting the chosen one as a number to its
 * listener; RankFragment.setType takes the same numbers.
 */
package com.ixrorix.mjmfxsdq.custom_views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Picks the ranking period: 周榜 1, 月榜 2, 总榜 3.
 */
public class RankTypeDialog extends DialogFragment {
    private OnRankTypeListener mOnRankTypeListener;

    public void setOnRankTypeListener(OnRankTypeListener onRankTypeListener) {
        mOnRankTypeListener = onRankTypeListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"周榜", "月榜", "总榜"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Row index 0 to 2 becomes 1 to 3: tapping 总榜 gives which 2 and type 3.
                        // The listener must be set first, since it is not checked for null.
                        mOnRankTypeListener.type(which + 1);
                    }
                }).create();
    }

    public interface OnRankTypeListener {
        void type(int type);
    }
}
