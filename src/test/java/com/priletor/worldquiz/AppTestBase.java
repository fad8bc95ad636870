package com.priletor.worldquiz;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priletor.worldquiz.dao.DataDAO;
import com.priletor.worldquiz.dao.Game1DAO;
import com.priletor.worldquiz.dao.Game2DAO;
import com.priletor.worldquiz.dao.ObjectivesDAO;
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.models.DataModel;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.Commons;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for every test: a fresh database (the DAOs cache their instance statically),
 * media the player can prepare, and helpers to start the app and tap through it as a player does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The four answer options of Game 1 and the challenge games. */
    protected static final int[] OPTIONS = {R.id.linearA, R.id.linearB, R.id.linearC, R.id.linearD};

    protected MainActivity activity;

    @Before
    public void resetHost() {
        DataDAO.dataDAO = null;
        Game1DAO.game1DAO = null;
        Game2DAO.game2DAO = null;
        ObjectivesDAO.objectivesDAO = null;
        ProfileDAO.profileDAO = null;
        Commons.mBitmap = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Launches MainActivity as the player does. */
    protected MainActivity start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    /** Launches the app, registers a player and leaves the share prompt as already done. */
    protected MainActivity startRegistered(String name) {
        start();
        prefs().edit().putBoolean("share", true).commit();
        ((EditText) activity.findViewById(R.id.txtName)).setText(name);
        tap(R.id.imgRegister);
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the game's delayed steps (700 ms after an answer) run. */
    protected void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void tap(int id) {
        tap(activity.findViewById(id));
    }

    protected void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps a view of the dialog shown last. */
    protected void tapInDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frmMain);
    }

    protected SharedPreferences prefs() {
        return activity.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    protected ProfileModel profile() {
        return ProfileDAO.getInstence(activity).findByCol("username", Commons.getUsername(activity));
    }

    protected void setCoins(int coins) {
        ProfileModel profile = profile();
        profile.setCoins(coins);
        ProfileDAO.getInstence(activity).updateWhereCol(profile, "username", Commons.getUsername(activity));
    }

    /** A view of the screen shown. */
    protected View view(int id) {
        return shown().getView().findViewById(id);
    }

    protected void tapOn(int id) {
        tap(view(id));
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected String dialogText(int id) {
        return ((TextView) latestDialog().findViewById(id)).getText().toString();
    }

    /** A field of the screen shown (no view tells the record asked on every question). */
    protected Object field(String name) {
        try {
            java.lang.reflect.Field f = shown().getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(shown());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The flag id of the record asked, which the right option carries as its tag. */
    protected int rightId() {
        return ((DataModel) field("dataModel")).getFlagId();
    }

    /** The right option, or a visible wrong one, of the game shown. */
    protected LinearLayout option(boolean right) {
        for (int id : OPTIONS) {
            LinearLayout o = (LinearLayout) view(id);
            if (o.getVisibility() == View.VISIBLE && o.getTag().equals(rightId()) == right) return o;
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " option");
    }

    /** Taps the right or a wrong option and lets the 700 ms delay pass. */
    protected void answer(boolean right) {
        tap(option(right));
        wait(700);
    }

    /** Taps the action bar's back arrow. */
    protected void back() {
        tap(activity.getMyActionBar().getCustomView().findViewById(R.id.imgBack));
    }
}
