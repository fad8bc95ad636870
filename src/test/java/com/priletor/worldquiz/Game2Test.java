/*
 * Drives the second game through its screens on a running app: the menu of answer types, the
 * 193-flag grid, the question page with its answer box, the hints and the score dialog. Each test
 * registers a player, moves between screens by tapping views, and then checks what is shown and
 * what the profile and Game2 rows hold. Solved state is kept per flag and per answer type, so a
 * test that seeds a row must write it back through Game2DAO before it opens the grid that reads
 * it. Helpers lay out the grid when it is needed and wrap the confirm and refuse flows of the hint
 * alerts.
 */
package com.priletor.worldquiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.priletor.worldquiz.dao.Game2DAO;
import com.priletor.worldquiz.fragments.Game2Fragment;
import com.priletor.worldquiz.fragments.Game2LevelsFragment;
import com.priletor.worldquiz.fragments.HomeFragment;
import com.priletor.worldquiz.models.Game2Model;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 (Game 2 menu) and 8 (play Game 2). Flag 1 is Afghanistan / Kabul / Pashto / Afghan Afghani. */
public class Game2Test extends AppTestBase {

    @Test
    public void menuShowsTheCheckMarkOnlyForTheSolvedType() {
        startRegistered("Ann");
        Game2Model flag1 = game2(1);
        flag1.setCapitalStatus(true);
        // Only the capital is marked solved. The country grid must therefore show this cell
        // unchecked while the capital grid shows it checked. The model goes back through the
        // flag_id column so that the grid reads the change.
        Game2DAO.getInstence(activity).updateWhereCol(flag1, "flag_id", "1");

        openGrid(R.id.imgCountry);
        assertTrue(shown() instanceof Game2LevelsFragment);
        // There is one cell per stored flag row, and the Game2 table holds 193 rows after the
        // first start.
        assertEquals(193, grid().getAdapter().getCount());
        assertEquals(View.INVISIBLE, cell(0).findViewById(R.id.imgChecked).getVisibility());

        tap(R.id.imgBack);
        tap(R.id.imgCapital);
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.imgChecked).getVisibility());
        assertEquals(View.INVISIBLE, cell(1).findViewById(R.id.imgChecked).getVisibility());

        // Cell 1 is the second flag and is still unsolved, so tapping it opens the question, and
        // the category label names the type picked in the menu.
        tap(cell(1));
        assertTrue(shown() instanceof Game2Fragment);
        assertEquals("CAPITAL", text(R.id.lblCategory));
    }

    @Test
    public void rightAnswerPaysAndMarksTheFlagSolvedInTheGrid() {
        startRegistered("Ann");
        openGrid(R.id.imgCountry);
        tap(cell(0));
        assertEquals("COUNTRY", text(R.id.lblCategory));

        AutoCompleteTextView answer = (AutoCompleteTextView) activity.findViewById(R.id.actvAnswer);
        ListAdapter suggestions = answer.getAdapter();
        assertNotNull(suggestions);
        // contains compares exactly, so the suggestion list must hold the name with its stored
        // capital letters.
        assertTrue(contains(suggestions, "Afghanistan"));

        // The answer is typed in lower case. It is still accepted, and the score dialog shows it
        // in upper case.
        answer.setText("afghanistan");
        tap(R.id.imgDone);

        Dialog score = latestDialog();
        assertTrue(score.isShowing());
        assertEquals("AFGHANISTAN", ((TextView) score.findViewById(R.id.lblCorrectAns)).getText().toString());
        // The player starts with 0 coins, so one right answer gives 0 + 1000 = 1000. The same
        // amount is counted in both the balance and the coins added.
        assertEquals(1000, profile().getCoins());
        assertEquals(1, profile().getRightAns());
        assertEquals(1000, profile().getCoinsAdded());
        assertTrue(game2(1).getCountryStatus());
        // Only the type that was played is marked, and the capital of the same flag stays open.
        assertFalse(game2(1).getCapitalStatus());

        // The levels button closes the score dialog and returns to the grid, where cell 0 now
        // shows its check.
        tap(score.findViewById(R.id.imgLevels));
        assertFalse(score.isShowing());
        assertTrue(shown() instanceof Game2LevelsFragment);
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.imgChecked).getVisibility());
    }

    @Test
    public void wrongOrEmptyAnswerOnlyShakesOrWarns() {
        startRegistered("Ann");
        openGrid(R.id.imgCountry);
        tap(cell(0));
        // This is the last dialog shown before answering. It is kept to prove below that a wrong
        // answer opens no new dialog.
        Dialog before = latestDialog();
        AutoCompleteTextView answer = (AutoCompleteTextView) activity.findViewById(R.id.actvAnswer);
        LinearLayout main = (LinearLayout) activity.findViewById(R.id.linearMain);

        // An empty box gives a toast and no shake animation.
        tap(R.id.imgDone);
        assertEquals("answer box is empty", ShadowToast.getTextOfLatestToast());
        assertNull(main.getAnimation());

        answer.setText("Albania");
        // The click is made directly, and the animation is read before idle() runs, so the shake
        // is still attached to the layout when it is checked.
        activity.findViewById(R.id.imgDone).performClick();
        assertTrue(main.getAnimation() instanceof TranslateAnimation); // the shake (the host's draw ends it)
        // The vibrator shadow records the length of the last vibration, here 500 ms.
        assertEquals(500, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        idle();
        // The latest dialog is the same one as before, so no score dialog was built; the balance
        // and the country status are also unchanged.
        assertSame(before, latestDialog());
        assertEquals(0, profile().getCoins());
        assertFalse(game2(1).getCountryStatus());

        // Reset empties the answer box.
        tap(R.id.imgReset);
        assertEquals("", answer.getText().toString());
    }

    @Test
    public void hintsAreRefusedBelowTheirCostAndChargedAtItAndHomeLeavesTheGame() {
        startRegistered("Ann");
        openGrid(R.id.imgCountry);
        tap(cell(0));

        // Each hint is tried one coin below its price: 1999 for the 2000 hint, 499 for the 500
        // letter hint and 4999 for the 5000 answer. assertRefused also checks that the balance
        // does not move.
        setCoins(1999);
        assertRefused(R.id.imgHint, "You need 2000 coins to unlock this hint");
        setCoins(499);
        assertRefused(R.id.imgShowLetter, "You need 500 coins to unlock this hint");
        setCoins(4999);
        assertRefused(R.id.imgShowAns, "You need 5000 coins to unlock this hint");

        setCoins(2000);
        // At exactly the price the purchase goes through, leaving 2000 - 2000 = 0.
        confirm(R.id.imgHint);
        assertEquals(0, profile().getCoins());
        assertEquals("CAPITAL : KABUL", ((TextView) latestDialog().findViewById(R.id.lblHint1)).getText().toString());
        setCoins(100);
        // Once bought, the capital hint opens again at no charge, so 100 coins stay 100.
        tap(R.id.imgHint); // bought once: shown again for free
        assertEquals(100, profile().getCoins());
        assertNotNull(latestDialog().findViewById(R.id.lblHint1));

        setCoins(500);
        confirm(R.id.imgShowLetter);
        assertEquals(0, profile().getCoins());
        LinearLayout letters = latestDialog().findViewById(R.id.linearShowLetter);
        // There is one letter view per character of the answer. Only the first letter is revealed,
        // and the rest show as underscores.
        assertEquals("AFGHANISTAN".length(), letters.getChildCount());
        assertEquals("A", ((TextView) letters.getChildAt(0)).getText().toString());
        assertEquals("_", ((TextView) letters.getChildAt(1)).getText().toString());

        setCoins(5000);
        confirm(R.id.imgShowAns);
        // Buying the answer also solves the flag: 5000 - 5000 + 1000 reward = 1000, and the
        // country status is set.
        assertEquals(1000, profile().getCoins());
        assertEquals("AFGHANISTAN", ((TextView) latestDialog().findViewById(R.id.lblCorrectAns)).getText().toString());
        assertTrue(game2(1).getCountryStatus());

        // The home button on the score dialog leaves the game for the home screen.
        tap(latestDialog().findViewById(R.id.imgHome));
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void solvedFlagOpensWithTheAnswerAndEveryActionDisabled() {
        startRegistered("Ann");
        Game2Model flag1 = game2(1);
        flag1.setLanguageStatus(true);
        // Marking the language as solved for flag 1 makes its question open read-only.
        Game2DAO.getInstence(activity).updateWhereCol(flag1, "flag_id", "1");
        openGrid(R.id.imgLanguage);
        tap(cell(0));

        AutoCompleteTextView answer = (AutoCompleteTextView) activity.findViewById(R.id.actvAnswer);
        // The stored answer is filled in upper case and the box is disabled. The six action
        // buttons checked below are disabled as well.
        assertEquals("PASHTO", answer.getText().toString());
        assertFalse(answer.isEnabled());
        for (int id : new int[]{R.id.imgDone, R.id.imgHint, R.id.imgShowLetter, R.id.imgShowAns,
                R.id.imgReset, R.id.imgShare}) {
            assertFalse(activity.findViewById(id).isEnabled());
        }
    }

    @Test
    public void shareSavesThePictureAndStartsASendIntent() {
        startRegistered("Ann");
        openGrid(R.id.imgCurrency);
        tap(cell(0));
        // Share writes the question picture under the external storage folder and hands it to a
        // chooser.
        tap(R.id.imgShare);

        File picture = new File(Environment.getExternalStorageDirectory(), "World Quiz/123.png");
        assertTrue(picture.exists());
        assertTrue(picture.length() > 0);
        // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's stream extra
        // must point at the saved file.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // --- helpers ---

    private void openGrid(int typeButton) {
        // Goes from home to the world hub, then to the game 2 menu, then taps the chosen type
        // button.
        tap(R.id.imgWorld);
        tap(R.id.imgGame2);
        tap(typeButton);
    }

    private GridView grid() {
        return (GridView) activity.findViewById(R.id.gridGame2);
    }

    /** The clickable LinearLayout of a grid cell, laid out by the GridView through the adapter. */
    private View cell(int position) {
        GridView grid = grid();
        // A GridView creates its cell views only during layout. With no children yet, the grid is
        // measured and laid out once in a fixed 480x800 area so that getChildAt can find the
        // cells.
        if (grid.getChildCount() == 0) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 800);
        }
        // The child index matches the adapter position only while the grid is not scrolled. A
        // position outside the laid-out area has no child, and getChildAt returns null for it.
        return grid.getChildAt(position).findViewById(R.id.imgLevel);
    }

    private Game2Model game2(int flagId) {
        // Looks the row up by flag_id on every call, passing the id as a string, so each assertion
        // reads what is stored at that moment.
        return Game2DAO.getInstence(activity).findByCol("flag_id", String.valueOf(flagId));
    }

    private static boolean contains(ListAdapter adapter, String item) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each suggestion is compared exactly, including case.
            if (item.equals(adapter.getItem(i))) return true;
        }
        return false;
    }

    private void assertRefused(int button, String message) {
        // Records the balance before the tap so the refusal can be shown to cost nothing.
        int coins = profile().getCoins();
        tap(button);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(alert).getMessage().toString());
        // Cancels the alert. idle() lets any posted work finish before the balance is compared.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(coins, profile().getCoins());
    }

    private void confirm(int button) {
        // Remembers the alert already shown, so the check below fails if the tap opened no new
        // confirmation and a stale one would be accepted instead.
        AlertDialog previous = ShadowAlertDialog.getLatestAlertDialog();
        tap(button);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(previous, alert);
        // Accepts the charge, then idles so that the charge and the hint dialog are in place
        // before the caller asserts.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
