/*
 * Process-wide singleton holding the last fetched ImageModal and at most one tracked loading
 * dialog, plus a simple one-button message dialog. showProgressMessage dismisses any dialog it
 * still tracks before building a new one. hideProgressMessage clears the flag and dismisses that
 * dialog. Exceptions in either method are printed, not thrown.
 */
package com.eltara.christianemoji.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltara.christianemoji.R;
import com.eltara.christianemoji.modal.ImageModal;

import java.util.Objects;

public class DataManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final DataManager ourInstance = new DataManager();

    public static DataManager getInstance() {
        return ourInstance;
    }

    private boolean isProgressDialogRunning;
    private Dialog mDialog;
    /**
     * Shared response cache; null until setModal is called.
     */
    private ImageModal modal;

    private DataManager() {
    }

    public ImageModal getModal() {
        return modal;
    }

    public void setModal(ImageModal modal) {
        this.modal = modal;
    }

    public void showProgressMessage(Activity activity) {
        try {
            // Only hideProgressMessage clears the flag, so a dialog closed by a touch outside
            // still counts as running here and is dismissed again, which has no effect.
            if (isProgressDialogRunning) {
                hideProgressMessage();
            }
            isProgressDialogRunning = true;
            mDialog = new Dialog(activity);
            mDialog.setContentView(R.layout.dialog_loading);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textView = mDialog.findViewById(R.id.textView);
            textView.setText(Html.fromHtml("Loading"));
            WindowManager.LayoutParams wlmp = mDialog.getWindow().getAttributes();
            // With FLAG_DIM_BEHIND, 0.8 darkens the screen behind the dialog heavily; 0 would
            // leave it undimmed and 1 would make it fully black.
            wlmp.dimAmount = 0.8f;
            mDialog.getWindow().setAttributes(wlmp);
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressMessage() {
        isProgressDialogRunning = false;
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void customWhatSAppDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        // requireNonNull throws a NullPointerException at once if the dialog has no window, before
        // the layout is set.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_box);
        TextView okbtn = dialog.findViewById(R.id.okbtn);
        dialog.setCancelable(true);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
