/*
 * Shows a real dialog from Shared.createDialogBuilder inside a Robolectric activity and checks the
 * colours the builder applies. The title and the positive button use the second theme colour, the
 * body text is dark gray, the neutral button is red, and the window background uses the dialog
 * background colour.
 */
package com.mimelio.day.challenges.ab.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mimelio.day.challenges.ab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedTest {

    @Test
    public void dialogBuilderShowsTheAppColours() {
        // A created and resumed activity gives the dialog a window to attach to.
        Activity activity = Robolectric.setupActivity(Activity.class);
        MaterialDialog dialog = Shared.createDialogBuilder(activity)
                .title("Reset progress")
                .content("All days will be unchecked.")
                .positiveText("Reset")
                .neutralText("Cancel")
                .show();

        assertTrue(dialog.isShowing());
        assertEquals("Reset progress", dialog.getTitleView().getText().toString());
        // Colours are compared as resolved ARGB ints, so each expected value is read from the same
        // colour resource through the activity.
        assertEquals(activity.getColor(R.color.secondThemeColor), dialog.getTitleView().getCurrentTextColor());
        assertEquals(activity.getColor(R.color.darkGrayColor), dialog.getContentView().getCurrentTextColor());
        assertEquals(activity.getColor(R.color.secondThemeColor),
                dialog.getActionButton(DialogAction.POSITIVE).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.red),
                dialog.getActionButton(DialogAction.NEUTRAL).getCurrentTextColor());
        // The cast requires the window background to be a GradientDrawable, and the test fails if
        // it is anything else; its fill colour is then read through getColor().
        GradientDrawable background = (GradientDrawable) dialog.getWindow().getDecorView().getBackground();
        assertEquals(activity.getColor(R.color.dialogBackgroundColor), background.getColor().getDefaultColor());
    }
}
