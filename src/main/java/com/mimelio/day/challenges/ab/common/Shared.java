/*
 * Holds a lazily created singleton whose isRemoveAds simply forwards to DataManager, plus a static
 * factory that returns a MaterialDialog builder already set with the app's colour resources for
 * title, content, positive and neutral buttons, ripple and background.
 */
package com.mimelio.day.challenges.ab.common;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mimelio.day.challenges.ab.R;

public class Shared {

    private static Shared mInstance = null;

    public static Shared getInstance() {
        if (mInstance == null) {
            mInstance = new Shared();
        }
        return mInstance;
    }

    public boolean isRemoveAds() {
        return DataManager.getInstance().isRemoveAds();
    }

    public static MaterialDialog.Builder createDialogBuilder(Context context){

        // The builder is returned unbuilt, so callers add their own title, content and buttons and
        // then show it; the colours set here still apply.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.titleColorRes(R.color.secondThemeColor);
        builder.contentColorRes(R.color.darkGrayColor);
        builder.positiveColorRes(R.color.secondThemeColor);
        builder.neutralColorRes(R.color.red);
        builder.buttonRippleColorRes(R.color.secondThemeColor);
        builder.backgroundColorRes(R.color.dialogBackgroundColor);

        return builder;
    }
}
