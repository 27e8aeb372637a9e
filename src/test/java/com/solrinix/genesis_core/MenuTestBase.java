package com.solrinix.genesis_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genpod.AppTestBase;
import com.solrinix.genpod.MainActivity;
import com.solrinix.genpod.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The settings and maintenance jobs start from the main menu of a signed-in device. */
public abstract class MenuTestBase extends AppTestBase {

    /** The intent the last open() started, to hand the screen's result back with finishWith. */
    protected Intent opened;

    protected MainActivity openMain() {
        // A saved profile and sign-in exist before the splash runs. The main menu is then built
        // from the intent the splash started.
        saveProfile();
        storeSignIn("DRIVER1", "11");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash's pending work run before its started intent is read.
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        idle();
        assertFalse(main.isFinishing());
        return main;
    }

    /** Clicks the button and runs the screen it started. */
    protected <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        click(from, button);
        opened = nextStarted(from);
        // Fails the test if the button started some other screen.
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, opened).setup().get();
        idle();
        return started;
    }

    /** Clicks a view inside the given row of a list. */
    protected static void clickRow(RecyclerView list, int position, int id) {
        // A RecyclerView creates row views only after measure and layout. Without them,
        // findViewHolderForAdapterPosition returns null. The fixed 1080x1920 size gives it room
        // for rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // An id of 0 clicks the whole row instead of a view inside it.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** Whether a dialog showing this message is open (a later busy dialog may sit on top). */
    protected static boolean showing(String message) {
        // Every dialog shown so far is checked, not just the latest one, and a dismissed dialog
        // does not count.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs without a message view are skipped.
            TextView text = d.findViewById(R.id.message);
            if (d.isShowing() && text != null && message.equals(text.getText().toString())) return true;
        }
        return false;
    }

    protected static Dialog latestDialog() {
        // This is the most recently shown dialog, which may already have been dismissed.
        return ShadowDialog.getLatestDialog();
    }
}
