/*
 * Walks the screens around the home page: registering a player, the share prompt on later
 * launches, the world hub, and the profile page with the screens its buttons open. Tests tap
 * views, then check which fragment is shown, the action-bar title, toasts and dialogs, and what
 * ProfileDAO, ObjectivesDAO and the preferences hold. Faces are compared as Base64 strings that
 * Commons.encodeTobase64 builds from the same drawable, which matches the form the profile row
 * stores. Several tests rebuild list rows through the adapter with a reused view, to check that
 * binding a row resets what it changed.
 */
package com.priletor.worldquiz;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.priletor.worldquiz.dao.ObjectivesDAO;
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.fragments.ChallengesFragment;
import com.priletor.worldquiz.fragments.CreditsFragment;
import com.priletor.worldquiz.fragments.Game1LevelsFragment;
import com.priletor.worldquiz.fragments.Game2TypeSelectFragment;
import com.priletor.worldquiz.fragments.GetCoinsFragment;
import com.priletor.worldquiz.fragments.HomeFragment;
import com.priletor.worldquiz.fragments.ListDataFragment;
import com.priletor.worldquiz.fragments.ListDetailsFragment;
import com.priletor.worldquiz.fragments.ObjectivesFragment;
import com.priletor.worldquiz.fragments.ProfileFragment;
import com.priletor.worldquiz.fragments.RegisterFragment;
import com.priletor.worldquiz.fragments.SettingsFragment;
import com.priletor.worldquiz.fragments.StatisticsFragment;
import com.priletor.worldquiz.fragments.WorldFragment;
import com.priletor.worldquiz.models.ObjectivesModel;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.Commons;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-4, 12 and 15-19: register, home, world hub, profile and the screens it opens. */
public class NavigationTest extends AppTestBase {

    @Test
    public void registerRefusesAnEmptyNameAndStoresThePickedFace() {
        start();
        tap(R.id.imgRegister);
        // An empty name is refused with a toast. No profile row is created and the register screen
        // stays.
        assertEquals("Please type username", ShadowToast.getTextOfLatestToast());
        assertFalse(ProfileDAO.getInstence(activity).isNotEmpty());
        assertTrue(shown() instanceof RegisterFragment);

        tapOn(R.id.imgProfile);
        // Picking a face in the dialog closes the dialog.
        tapInDialog(R.id.imgPhotoThree);
        assertFalse(latestDialog().isShowing());
        ((EditText) view(R.id.txtName)).setText("Ann");
        tap(R.id.imgRegister);
        assertTrue(shown() instanceof HomeFragment);
        // Registering stores the name as the current user and creates a row with 0 coins and the
        // picked face.
        assertEquals("Ann", Commons.getUsername(activity));
        assertEquals(0, profile().getCoins());
        assertEquals(face(R.drawable.photo_three), profile().getPhoto());
        // Ruling out the encoding of photo_one as well shows that the comparison above tells faces
        // apart.
        assertNotEquals(face(R.drawable.photo_one), profile().getPhoto());
    }

    @Test
    public void homeAsksToShareUntilSharedOnce() {
        start();
        ((EditText) view(R.id.txtName)).setText("Ann");
        tap(R.id.imgRegister);
        // Right after registering, the share prompt is the latest alert and is showing.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());

        // Each start builds a new activity, and while the share flag is unset every launch asks
        // again.
        start(); // next launch, not shared yet: asked again
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, prompt);
        assertTrue(prompt.isShowing());
        // Accepting opens a chooser around a send intent and sets the share preference to true.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(prefs().getBoolean("share", false));

        start();
        assertTrue(shown() instanceof HomeFragment);
        // The latest alert is still the old prompt, so no new one was built on this launch.
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void worldHubOpensEachGameAndTheBackArrowReturns() {
        startRegistered("Ann");
        tapOn(R.id.imgWorld);
        assertTrue(shown() instanceof WorldFragment);
        assertEquals("World", title());
        // buttons[i] must open screens[i]. Back has to return to the hub each time so that the
        // next button can be reached.
        int[] buttons = {R.id.imgGame1, R.id.imgGame2, R.id.imgChallenges};
        Class<?>[] screens = {Game1LevelsFragment.class, Game2TypeSelectFragment.class, ChallengesFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            tapOn(buttons[i]);
            assertEquals(screens[i], shown().getClass());
            back();
            assertTrue(shown() instanceof WorldFragment);
        }
        // A final back from the hub goes to the home screen.
        back();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void profileShowsThePlayerAndChangesPhotoAndName() {
        startRegistered("Ann");
        setCoins(1234);
        tapOn(R.id.imgProfile);
        assertTrue(shown() instanceof ProfileFragment);
        assertEquals("Ann", text(R.id.lblUserName));
        assertEquals("1234", text(R.id.lblCoins));
        // When no face was picked at registration, the stored photo is an empty string.
        assertEquals("", profile().getPhoto());

        tapOn(R.id.imgProfile);
        tapInDialog(R.id.imgPhotoFive);
        assertEquals(face(R.drawable.photo_five), profile().getPhoto());

        // The edit dialog starts with the current name filled in.
        tapOn(R.id.imgbtnEdit);
        EditText name = (EditText) latestDialog().findViewById(R.id.txtUsername);
        assertEquals("Ann", name.getText().toString());
        name.setText("");
        // An empty name is refused with the same toast as registration, and the stored name is
        // left alone.
        tapInDialog(R.id.btnSave);
        assertEquals("Please type username", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", profile().getUserName());
        name.setText("Bob");
        tapInDialog(R.id.btnSave);
        assertFalse(latestDialog().isShowing());
        assertEquals("Bob", Commons.getUsername(activity));
        assertEquals("Bob", profile().getUserName());
        assertEquals(1234, profile().getCoins());
        // The row is renamed in place: its coins carry over and no row remains under the old name.
        assertNull(ProfileDAO.getInstence(activity).findByCol("username", "Ann"));
        assertEquals("Bob", text(R.id.lblUserName));

        tapOn(R.id.imgbtnEdit);
        ((EditText) latestDialog().findViewById(R.id.txtUsername)).setText("Cy");
        // Cancel discards the typed name.
        tapInDialog(R.id.btnCancel);
        assertEquals("Bob", profile().getUserName());

        // With no row stored under the name (a register cut short), a face and a name are shown.
        Commons.setUsername(activity, "");
        tapOn(R.id.imgProfile);
        tapInDialog(R.id.imgPhotoTwo);
        tapOn(R.id.imgbtnEdit);
        ((EditText) latestDialog().findViewById(R.id.txtUsername)).setText("Dee");
        tapInDialog(R.id.btnSave);
        // With no current username, the page still shows the typed name and the picked face. The
        // stored row of the renamed player keeps photo five.
        assertEquals("Dee", text(R.id.lblUserName));
        assertEquals(face(R.drawable.photo_five), ProfileDAO.getInstence(activity).findByCol("username", "Bob").getPhoto());
    }

    /** Job 12's buttons, and job 19: the credits screen shown with its title. */
    @Test
    public void profileButtonsOpenTheirScreensUnderTheirTitles() {
        startRegistered("Ann");
        tapOn(R.id.imgProfile);
        int[] buttons = {R.id.imgGetCoins, R.id.imgList, R.id.imgObjectives, R.id.imgStatistics,
                R.id.imgSettings, R.id.imgCredits};
        Class<?>[] screens = {GetCoinsFragment.class, ListDataFragment.class, ObjectivesFragment.class,
                StatisticsFragment.class, SettingsFragment.class, CreditsFragment.class};
        String[] titles = {"Get Coins", "Countries", "Objectives", "Statistics", "Settings", "Credits"};
        // The same index pairs each button with its screen class and its action-bar title.
        for (int i = 0; i < buttons.length; i++) {
            tapOn(buttons[i]);
            assertEquals(screens[i], shown().getClass());
            assertEquals(titles[i], title());
            // Only the credits screen, last in the list, is also checked for the app title on its
            // own label.
            if (i == buttons.length - 1) {
                assertEquals("World Quiz", text(R.id.lblTitle));
            }
            // Back returns to the profile page before the next button is tapped.
            back();
            assertTrue(shown() instanceof ProfileFragment);
        }
    }

    @Test
    public void tappingACountryShowsItsDetails() {
        startRegistered("Ann");
        tapOn(R.id.imgProfile);
        tapOn(R.id.imgList);
        ListView list = (ListView) view(R.id.lstData);
        // Row 0 is built fresh and then handed back as convertView for row 2. The check below
        // therefore shows that a reused row is rebound to its new country.
        View reused = list.getAdapter().getView(0, null, list);
        View row = list.getAdapter().getView(2, reused, list);
        assertEquals("Algeria", ((TextView) row.findViewById(R.id.lblCountry)).getText().toString());
        // Tapping the row's layout opens the details page, where each label is prefixed with its
        // field name.
        tap(row.findViewById(R.id.linearListData));
        assertTrue(shown() instanceof ListDetailsFragment);
        assertEquals("Country- Algeria", text(R.id.lblCountry));
        assertEquals("Capital- Algiers", text(R.id.lblCapital));
        assertEquals("Continent- Africa", text(R.id.lblContinent));
        assertEquals("Language- Arabic", text(R.id.lblLanguage));
        assertEquals("Currency- Algerian Dinar", text(R.id.lblCurrency));
        // The flag image is set as the view's background.
        assertNotNull(view(R.id.imgFlag).getBackground());
        back();
        assertTrue(shown() instanceof ListDataFragment);
    }

    @Test
    public void objectivesListTheTenWithDoneOnesStruckThrough() {
        startRegistered("Ann");
        ObjectivesDAO dao = ObjectivesDAO.getInstence(activity);
        // Objective 3 appears at adapter position 2, and it is marked done and written back before
        // the list opens.
        ObjectivesModel done = dao.findByCol("obj_id", 3);
        done.setStatus(true);
        dao.updateWhereCol(done, "obj_id", "3");
        tapOn(R.id.imgProfile);
        tapOn(R.id.imgObjectives);

        ListView list = (ListView) view(R.id.lstObjectives);
        Adapter adapter = list.getAdapter();
        assertEquals(10, adapter.getCount());
        for (int i = 0; i < 10; i++) {
            // Only position 2 may carry the strike-through flag, and the other nine rows must be
            // plain.
            assertEquals("row " + i, i == 2, struck(adapter.getView(i, null, list)));
        }
        assertEquals("Give 10 consecutive right answers", objective(adapter.getView(2, null, list)).getText());
        // a struck row reused for an open objective loses the strike
        View reused = adapter.getView(3, adapter.getView(2, null, list), list);
        assertFalse(struck(reused));
        assertEquals("Give 20 consecutive right answers", objective(reused).getText());
    }

    @Test
    public void statisticsShowTheProfileTotals() {
        startRegistered("Ann");
        ProfileModel p = profile();
        p.setRightAns(12);
        p.setWrongAns(3);
        p.setCoinsAdded(4500);
        p.setCoinsDeducted(2000);
        // The totals are written to the profile row by username, and the statistics page must show
        // each one as plain digits.
        ProfileDAO.getInstence(activity).updateWhereCol(p, "username", "Ann");
        tapOn(R.id.imgProfile);
        tapOn(R.id.imgStatistics);
        assertEquals("12", text(R.id.lblRightAns));
        assertEquals("3", text(R.id.lblWrongAns));
        assertEquals("4500", text(R.id.lblCoinsAdded));
        assertEquals("2000", text(R.id.lblCoinsDeducted));
    }

    @Test
    public void settingsTogglesAreStoredAndShownAgain() {
        startRegistered("Ann");
        tapOn(R.id.imgProfile);
        tapOn(R.id.imgSettings);
        // Both toggles start on, matching the defaults written at the first start.
        assertTrue(((ToggleButton) view(R.id.tgbtnSound)).isChecked());
        assertTrue(((ToggleButton) view(R.id.tgbtnVibration)).isChecked());
        // Each toggle writes its preference at once. The default passed to getBoolean is the
        // opposite of the expected value, so a missing key fails the check.
        tapOn(R.id.tgbtnSound);
        assertFalse(prefs().getBoolean("sound_on", true));
        assertTrue(prefs().getBoolean("vibrate_on", false));
        tapOn(R.id.tgbtnVibration);
        assertFalse(prefs().getBoolean("vibrate_on", true));

        back();
        // Reopening the settings page reads the stored values back into the toggles.
        tapOn(R.id.imgSettings);
        assertFalse(((ToggleButton) view(R.id.tgbtnSound)).isChecked());
        assertFalse(((ToggleButton) view(R.id.tgbtnVibration)).isChecked());
        tapOn(R.id.tgbtnSound);
        assertTrue(prefs().getBoolean("sound_on", false));
    }

    /** The action bar's title. */
    private String title() {
        // Read from lblName inside the activity's custom action-bar view, not from the page's own
        // lblTitle.
        return ((TextView) activity.getMyActionBar().getCustomView().findViewById(R.id.lblName)).getText().toString();
    }

    private String face(int drawable) {
        // Decodes the drawable and encodes it to Base64, the same string form the profile row
        // holds.
        return Commons.encodeTobase64(BitmapFactory.decodeResource(activity.getResources(), drawable));
    }

    private TextView objective(View row) {
        return (TextView) row.findViewById(R.id.lblObjective);
    }

    private boolean struck(View row) {
        // Tests only the strike-through bit, so other paint flags on the text do not matter.
        return (objective(row).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }
}
