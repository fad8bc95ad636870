/*
 * Drives Game 1 through the real UI under Robolectric. Each test registers a player, unlocks a
 * level by writing its row through Game1DAO, and opens the level from a cell built by the grid's
 * adapter. It then taps options, skip and 50-50 and checks the screen, the score dialog and the
 * stored profile, level and objective rows. loseAllLives ends a session and brings up the score
 * dialog, where Restart, Levels and Home act. The coin figures follow 5 per right answer, 2 per
 * wrong answer and 5 per skip.
 */
package com.priletor.worldquiz;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priletor.worldquiz.dao.Game1DAO;
import com.priletor.worldquiz.dao.ObjectivesDAO;
import com.priletor.worldquiz.fragments.Game1Fragment;
import com.priletor.worldquiz.fragments.Game1LevelsFragment;
import com.priletor.worldquiz.fragments.HomeFragment;
import com.priletor.worldquiz.models.DataModel;
import com.priletor.worldquiz.models.Game1Model;
import com.priletor.worldquiz.models.ProfileModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 and 6: the Game 1 level grid and playing a Game 1 level. */
public class Game1Test extends AppTestBase {

    /**
     * Only level 10 is unlocked here, so position 1 (level 2) is locked while position 9 opens;
     * the grid holds 70 levels.
     */
    @Test
    public void levelGridOpensUnlockedLevelsAndDisablesLockedOnes() {
        startRegistered("Ann");
        unlock(10);
        tap(R.id.imgWorld);
        tap(R.id.imgGame1);
        assertTrue(shown() instanceof Game1LevelsFragment);
        assertEquals(70, grid().getAdapter().getCount());

        View locked = cell(1);
        assertFalse(locked.isEnabled());
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.lblLevel).getVisibility());

        View level10 = cell(9);
        assertTrue(level10.isEnabled());
        assertEquals("10", ((TextView) level10.findViewById(R.id.lblLevel)).getText().toString());
        // Tapping the adapter-built cell runs the adapter's listener, which opens the level with
        // level_id 10 and titles the action bar "Level 10".
        tap(level10);
        assertTrue(shown() instanceof Game1Fragment);
        assertEquals(10, shown().getArguments().getInt("level_id"));
        assertEquals("Level 10", ((TextView) activity.findViewById(R.id.lblName)).getText().toString());
    }

    /**
     * Ten right answers in a row meet the streak of 10, so level 2 unlocks with only 10 of the 20
     * required. The pay is 10 × 5 = 50, less 10 × 2 = 20 for wrong answers, 30 in all.
     */
    @Test
    public void playingLevel1PaysTheScoreAndUnlocksLevel2() {
        openLevel(1);
        assertEquals("GIVE 20 RIGHT ANSWERS", dialogText(R.id.lblCondition));
        assertEquals("GIVE 10 CONSECUTIVE RIGHT ANSWERS", dialogText(R.id.lblCra));
        tapInDialog(R.id.imgPlay);
        assertFalse(latestDialog().isShowing());

        LinearLayout right = option(true);
        tap(right);
        // The background is checked before the 700 ms wait, while the tapped option still shows
        // its result.
        assertEquals(R.drawable.game1_ans_right, shadowOf(right.getBackground()).getCreatedFromResId());
        wait(700);
        for (int i = 1; i < 10; i++) answer(true);

        LinearLayout wrong = option(false);
        right = option(true);
        // A wrong tap marks the wrong option, also marks the right one, and drops the lives from
        // 10 to 9.
        tap(wrong);
        assertEquals(R.drawable.game1_ans_wrong, shadowOf(wrong.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.game1_ans_right, shadowOf(right.getBackground()).getCreatedFromResId());
        assertEquals("9", text(R.id.lblWrong));
        wait(700);
        loseAllLives();

        assertEquals("50", dialogText(R.id.lblRightAnsCoins));
        assertEquals("30", dialogText(R.id.lblTotalCoins));
        ProfileModel p = profile();
        assertEquals(30, p.getCoins());
        assertEquals(10, p.getRightAns());
        assertEquals(10, p.getWrongAns());
        assertEquals(10, level(1).getRightAns());
        assertTrue(level(2).getStatus());
        // This session marks objective 3 done and leaves objective 4 open.
        assertTrue(ObjectivesDAO.getInstence(activity).findByCol("obj_id", 3L).getStatus());
        assertFalse(ObjectivesDAO.getInstence(activity).findByCol("obj_id", 4L).getStatus());

        tapInDialog(R.id.imgLevels);
        assertTrue(shown() instanceof Game1LevelsFragment);
        assertTrue(cell(1).isEnabled());
    }

    /**
     * With 3 right, 10 wrong and 5 skips, the total is 15 − 20 − 25 = −30, taking 100 coins to 70.
     */
    @Test
    public void scoreDialogArithmeticKeepsCoinsAtZeroOrAbove() {
        play(1);
        setCoins(100);
        for (int i = 0; i < 3; i++) answer(true);
        for (int i = 0; i < 5; i++) tap(R.id.imgSkip);
        assertEquals("0", text(R.id.lblSkip));
        assertFalse(activity.findViewById(R.id.imgSkip).isEnabled());
        loseAllLives();

        assertEquals("3", dialogText(R.id.lblRightAns));
        assertEquals("15", dialogText(R.id.lblRightAnsCoins));
        assertEquals("10", dialogText(R.id.lblWrongAns));
        assertEquals("20", dialogText(R.id.lblWrongAnsCoins));
        assertEquals("5", dialogText(R.id.lblSkips));
        assertEquals("25", dialogText(R.id.lblSkipsCoins));
        assertEquals("-30", dialogText(R.id.lblTotalCoins));
        ProfileModel p = profile();
        assertEquals(70, p.getCoins());
        assertEquals(15, p.getCoinsAdded());
        // The 25 paid for skips shows in the coins but not in coinsDeducted, which records only
        // the 20 for wrong answers.
        assertEquals(20, p.getCoinsDeducted());

        // Restart plays the level again with full lives and skips; a -20 game from 5 coins stops at 0.
        tapInDialog(R.id.imgRestart);
        assertEquals("10", text(R.id.lblWrong));
        assertEquals("5", text(R.id.lblSkip));
        // The condition drops to 20 − 3 = 17 because the level keeps the right answers stored by
        // earlier sessions.
        assertEquals("GIVE 17 RIGHT ANSWERS", dialogText(R.id.lblCondition));
        tapInDialog(R.id.imgPlay);
        setCoins(5);
        // Ten wrong answers cost 20, more than the 5 coins held, so coins stop at 0 while
        // coinsDeducted still rises by the full 20 to 40.
        loseAllLives();
        assertEquals("-20", dialogText(R.id.lblTotalCoins));
        p = profile();
        assertEquals(0, p.getCoins());
        assertEquals(3, p.getRightAns());
        assertEquals(20, p.getWrongAns());
        assertEquals(40, p.getCoinsDeducted());

        tapInDialog(R.id.imgHome);
        assertTrue(shown() instanceof HomeFragment);
    }

    /**
     * Right answers on a level add up over sessions (9, then 10, then 1), whereas a streak counts
     * only within one unbroken run.
     */
    @Test
    public void nextLevelUnlocksAtTheConditionOrAtAStreakOfCra() {
        play(1);
        // 9 in a row, then out: neither the streak (10) nor the condition (20) is reached.
        for (int i = 0; i < 9; i++) answer(true);
        loseAllLives();
        assertFalse(level(2).getStatus());

        // A broken streak of 9 + 1 brings the level to 19 right answers: still locked.
        tapInDialog(R.id.imgRestart);
        for (int i = 0; i < 9; i++) answer(true);
        answer(false);
        answer(true);
        loseAllLives();
        assertEquals(19, level(1).getRightAns());
        assertFalse(level(2).getStatus());

        // One more right answer reaches the condition of 20.
        tapInDialog(R.id.imgRestart);
        answer(true);
        loseAllLives();
        assertTrue(level(2).getStatus());

        // On level 2 a streak of 10 unlocks level 3 with only 10 of its 20 right answers,
        // even though the streak is broken afterwards.
        tapInDialog(R.id.imgLevels);
        // Position 1 is level 2, which the sessions above unlocked.
        tap(cell(1));
        for (int i = 0; i < 10; i++) answer(true);
        answer(false);
        answer(true);
        loseAllLives();
        assertEquals(11, level(2).getRightAns());
        assertTrue(level(3).getStatus());
        assertFalse(level(4).getStatus());
    }

    /**
     * Asks up to 150 questions until the right answer has appeared in each of the four slots, so
     * hiding is checked for every position of the right option.
     */
    @Test
    public void fiftyFiftyHidesTwoWrongOptionsWhereverTheRightOneIs() {
        play(1);
        // Enough for 30 sets of five 50-50s; with the five held at the start, this covers every
        // question the loop can ask.
        setCoins(2000 * 30);
        Set<Integer> rightSlots = new HashSet<>();
        for (int q = 0; q < 150 && rightSlots.size() < 4; q++) {
            // At 0, tapping 50-50 offers a purchase; the positive button accepts it and restores
            // five.
            if (text(R.id.lbl50_50).equals("0")) {
                tap(R.id.img50_50);
                ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle();
            }
            LinearLayout right = option(true);
            tap(R.id.img50_50);
            int hidden = 0;
            for (int id : OPTIONS) {
                if (activity.findViewById(id).getVisibility() != View.VISIBLE) hidden++;
            }
            assertEquals(2, hidden);
            assertEquals(View.VISIBLE, right.getVisibility());
            rightSlots.add(right.getId());
            // Right answers cost no life, so the session lasts through the loop.
            tap(right);
            wait(700);
        }
        assertEquals(4, rightSlots.size());
    }

    @Test
    public void buyingFiftyFiftiesNeeds2000Coins() {
        play(1);
        // Uses up the five 50-50s held at the start, one per question.
        for (int i = 0; i < 5; i++) {
            tap(R.id.img50_50);
            answer(true);
        }
        assertEquals("0", text(R.id.lbl50_50));

        // One coin short, the refusal's negative button leaves the coins, the count and every
        // option unchanged, and the button still usable.
        setCoins(1999);
        tap(R.id.img50_50);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need 2000 coins to get 5 more 50-50",
                shadowOf(refusal).getMessage().toString());
        refusal.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.findViewById(R.id.img50_50).isEnabled());
        assertEquals(1999, profile().getCoins());
        assertEquals("0", text(R.id.lbl50_50));
        for (int id : OPTIONS) assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());

        // Exactly 2000 is enough: accepting spends all of it for five uses, and the next tap uses
        // one.
        setCoins(2000);
        tap(R.id.img50_50);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Get 5 more 50-50 for 2000 coins???", shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, profile().getCoins());
        assertEquals("5", text(R.id.lbl50_50));
        tap(R.id.img50_50);
        assertEquals("4", text(R.id.lbl50_50));
    }

    /**
     * Question q asks entry q / 4 in round q % 4; for example, q = 5 asks the second country's
     * language and q = 8 the third country's flag.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void level35AsksEachCountryFourTimesThenTheNextOne() {
        play(35);
        // Read with field() because no view shows the order of countries.
        List<DataModel> list = (List<DataModel>) field("dataModelList");
        String[] rounds = {"FLAG ??", "LANGUAGE ??", "CAPITAL ??", "CURRENCY ??"};
        for (int q = 0; q < 12; q++) {
            assertEquals("question " + q, list.get(q / 4).getCountry(), text(R.id.lblQuestion));
            assertEquals("question " + q, rounds[q % 4], text(R.id.lblCategory));
            answer(true);
        }
    }

    /** Each answer's sound has its own player, and the one before is released. */
    @Test
    public void eachAnswerSoundReleasesTheLastPlayer() {
        play(1);
        answer(true);
        // AppTestBase's media info lets each player prepare. After the second answer, the field
        // holds a new player and the first has reached END, the state that follows release.
        MediaPlayer first = (MediaPlayer) field("mediaPlayer");
        answer(false);
        assertNotSame(first, field("mediaPlayer"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    /** Leaving within the 700 ms after an answer asks no further question. */
    @Test
    public void leavingRightAfterAnAnswerEndsTheLevelQuietly() {
        play(1);
        tap(option(true));
        // back() comes between the tap and wait(700), so the delayed step runs after the level is
        // gone.
        back();
        wait(700);
        assertTrue(shown() instanceof Game1LevelsFragment);
    }

    // --- helpers ---

    /** Opens the level from its cell, as the player does; the objective dialog is left showing. */
    private void openLevel(int level) {
        // Starts the app afresh and registers "Ann"; tests call it once and move between levels
        // through the score dialog.
        startRegistered("Ann");
        unlock(level);
        tap(R.id.imgWorld);
        tap(R.id.imgGame1);
        // Grid positions start at 0, so level 10 sits at position 9.
        tap(cell(level - 1));
    }

    private void play(int level) {
        openLevel(level);
        tapInDialog(R.id.imgPlay);
    }

    private void unlock(int level) {
        // Reads the row first, so the app must already be started; a level with no row gives null.
        Game1Model model = level(level);
        model.setStatus(true);
        Game1DAO.getInstence(activity).updateWhereCol(model, "level", String.valueOf(level));
    }

    private Game1Model level(int level) {
        // Reads afresh on each call, so the result reflects what the game stored.
        return Game1DAO.getInstence(activity).findByCol("level", String.valueOf(level));
    }

    private GridView grid() {
        return (GridView) activity.findViewById(R.id.gridGame1);
    }

    /** The level cell (imgLevel) that the grid's adapter builds for this position. */
    private View cell(int position) {
        // A new view from the adapter rather than the one on screen; its enabled state, label and
        // click listener are whatever the adapter sets for that position.
        return grid().getAdapter().getView(position, null, grid()).findViewById(R.id.imgLevel);
    }

    /** Wrong answers until the score dialog shows (the eleventh wrong answer with no lives left). */
    private void loseAllLives() {
        // Reads the lives left from lblWrong: 10 at the start of a session, fewer after earlier
        // wrong answers.
        int lives = Integer.parseInt(text(R.id.lblWrong));
        for (int i = 0; i < lives; i++) answer(false);
        // This final wrong tap has no wait because it ends the session and the score dialog shows
        // at once.
        tap(option(false));
        assertTrue(latestDialog().isShowing());
        assertNotNull(latestDialog().findViewById(R.id.lblTotalCoins));
    }
}
