package com.priletor.worldquiz;

import android.view.View;
import android.widget.TextView;

import com.priletor.worldquiz.dao.DataDAO;
import com.priletor.worldquiz.fragments.ChallengesFragment;
import com.priletor.worldquiz.fragments.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Jobs 9-11: the challenge picker and the daily and weekly challenge games, played from the tiles.
 * The picker reads the date from Calendar.getInstance(); the tests choose that date by setting the
 * default time zone to an offset that puts "now" at noon of a nearby day of the wanted kind, or,
 * for a date that may lie far from today, by having Calendar.getInstance() return it.
 */
public class ChallengesTest extends AppTestBase {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String[] DAY_KEYS = {"sun", "mon", "tues", "wed", "thus", "fri", "sat"};
    private static final int[] DAY_TILES = {R.id.imgSun, R.id.imgMon, R.id.imgTues, R.id.imgWed,
            R.id.imgThus, R.id.imgFri, R.id.imgSat};
    private static final int[] WEEK_TILES = {R.id.imgWeek1, R.id.imgWeek2, R.id.imgWeek3, R.id.imgWeek4};

    private TimeZone realZone;

    @Before
    public void keepZone() {
        realZone = TimeZone.getDefault();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(realZone);
    }

    @Test
    public void onlyTodaysTilesAreEnabledAndOtherScoresReset() {
        today(Calendar.WEDNESDAY, 3);
        startRegistered("Ann");
        for (String key : DAY_KEYS) {
            prefs().edit().putInt(key + "_challenges_score", 7).commit();
        }
        for (int w = 1; w <= 4; w++) {
            prefs().edit().putInt("week" + w + "_challenges_score", 7).commit();
        }
        openChallenges();

        assertTrue(shown() instanceof ChallengesFragment);
        for (int d = 0; d < 7; d++) {
            assertEquals(DAY_KEYS[d], d == 3, view(DAY_TILES[d]).isEnabled());
            assertEquals(DAY_KEYS[d], d == 3 ? 7 : 0, prefs().getInt(DAY_KEYS[d] + "_challenges_score", -1));
        }
        for (int w = 0; w < 4; w++) {
            assertEquals("week" + (w + 1), w == 2, view(WEEK_TILES[w]).isEnabled());
            assertEquals(w == 2 ? 7 : 0, prefs().getInt("week" + (w + 1) + "_challenges_score", -1));
        }

        assertEquals(View.VISIBLE, view(R.id.linearDaily).getVisibility());
        assertEquals(View.GONE, view(R.id.linearWeekly).getVisibility());
        tapOn(R.id.rbtnWeekly);
        assertEquals(View.GONE, view(R.id.linearDaily).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.linearWeekly).getVisibility());
        tapOn(R.id.rbtnDaily);
        assertEquals(View.VISIBLE, view(R.id.linearDaily).getVisibility());
        assertEquals(View.GONE, view(R.id.linearWeekly).getVisibility());
    }

    /** Sunday's target is 25 and pays 2000 coins; a win clears the day's progress for good. */
    @Test
    public void dailyWinPaysOnceAndStartsTheTargetAgain() {
        today(Calendar.SUNDAY, 0);
        startRegistered("Ann");
        prefs().edit().putInt("sun_challenges_score", 23).commit();
        openChallenges();
        tapOn(R.id.imgSun);
        assertEquals("Daily Challenge", activity.lblName.getText().toString());
        assertEquals("Give 2 right answers", dialogText(R.id.lblCondition));
        tapInDialog(R.id.imgPlay);
        assertEquals("2 To Go!", text(R.id.lblObjectiveCount));

        answer(true);
        assertEquals("1 To Go!", text(R.id.lblObjectiveCount));
        answer(true);
        assertEquals("YOU WIN!", dialogText(R.id.lblResult));
        assertEquals("25", dialogText(R.id.lblRightAns));
        assertEquals("2000", dialogText(R.id.lblTotalCoins));
        assertEquals(2000, profile().getCoins());

        tapInDialog(R.id.imgLevels);
        assertTrue(shown() instanceof ChallengesFragment);
        assertEquals(0, prefs().getInt("sun_challenges_score", -1));
        assertEquals(2000, profile().getCoins());
        tapOn(R.id.imgSun);
        assertEquals("Give 25 right answers", dialogText(R.id.lblCondition));
        tapInDialog(R.id.imgPlay);

        // Leave by the action bar's back arrow, win again and restart.
        tap(activity.imgBack);
        prefs().edit().putInt("sun_challenges_score", 24).commit();
        tapOn(R.id.imgSun);
        tapInDialog(R.id.imgPlay);
        answer(true);
        assertEquals(4000, profile().getCoins());
        tapInDialog(R.id.imgRestart);
        assertEquals("25 To Go!", text(R.id.lblObjectiveCount));
    }

    /**
     * A loss comes when the list runs out: every entry is asked three times on Sunday, the options
     * near the end included. The session's right answers are stored once.
     */
    @Test
    public void dailyLossAtTheEndOfTheListStoresTheRightAnswersOnce() {
        today(Calendar.SUNDAY, 0);
        startRegistered("Ann");
        prefs().edit().putInt("sun_challenges_score", 5).commit();
        openChallenges();
        tapOn(R.id.imgSun);
        tapInDialog(R.id.imgPlay);

        assertEquals(3 * entries(), playOut(2));
        assertEquals("YOU LOSE!", dialogText(R.id.lblResult));
        assertEquals("7", dialogText(R.id.lblRightAns));
        assertEquals(7, prefs().getInt("sun_challenges_score", -1));

        tapInDialog(R.id.imgLevels);
        assertEquals(7, prefs().getInt("sun_challenges_score", -1));
        assertEquals(0, profile().getCoins());
        tapOn(R.id.imgSun);
        assertEquals("Give 18 right answers", dialogText(R.id.lblCondition));

        // Leaving within the 700 ms after an answer stores it once and asks nothing more.
        answerRightAndLeave();
        assertEquals(8, prefs().getInt("sun_challenges_score", -1));
    }

    /** Week 1's target is 500 and pays 25000 coins. */
    @Test
    public void weeklyWinPaysOnceRestartsTheTargetAndHomeLeaves() {
        today(0, 1);
        startRegistered("Ann");
        prefs().edit().putInt("week1_challenges_score", 499).commit();
        openChallenges();
        tapOn(R.id.rbtnWeekly);
        tapOn(R.id.imgWeek1);
        assertEquals("Weekly Challenge", activity.lblName.getText().toString());
        assertEquals("Give 1 right answers", dialogText(R.id.lblCondition));
        tapInDialog(R.id.imgPlay);

        answer(true);
        assertEquals("YOU WIN!", dialogText(R.id.lblResult));
        assertEquals("25000", dialogText(R.id.lblTotalCoins));
        assertEquals(25000, profile().getCoins());
        assertEquals(0, prefs().getInt("week1_challenges_score", -1));

        tapInDialog(R.id.imgRestart);
        assertEquals("500 To Go!", text(R.id.lblObjectiveCount));

        // Leave by the action bar's back arrow, then win again and leave by Home.
        prefs().edit().putInt("week1_challenges_score", 499).commit();
        tap(activity.imgBack);
        tapOn(R.id.rbtnWeekly);
        tapOn(R.id.imgWeek1);
        tapInDialog(R.id.imgPlay);
        answer(true);
        tapInDialog(R.id.imgHome);
        assertTrue("Home leaves the game", shown() instanceof HomeFragment);
        assertEquals(0, prefs().getInt("week1_challenges_score", -1));
        assertEquals(50000, profile().getCoins());
    }

    /** Every entry is asked four times in week 1, the options near the end of the list included. */
    @Test
    public void weeklyLossAtTheEndOfTheListStoresTheRightAnswersOnce() {
        today(0, 1);
        startRegistered("Ann");
        openChallenges();
        tapOn(R.id.rbtnWeekly);
        tapOn(R.id.imgWeek1);
        tapInDialog(R.id.imgPlay);

        assertEquals(4 * entries(), playOut(3));
        assertEquals("YOU LOSE!", dialogText(R.id.lblResult));
        assertEquals(3, prefs().getInt("week1_challenges_score", -1));
        tapInDialog(R.id.imgLevels);
        assertTrue(shown() instanceof ChallengesFragment);
        assertEquals(3, prefs().getInt("week1_challenges_score", -1));

        // Leaving within the 700 ms after an answer stores it once and asks nothing more.
        tapOn(R.id.imgWeek1);
        answerRightAndLeave();
        assertEquals(4, prefs().getInt("week1_challenges_score", -1));
    }

    /** A 30-day month that starts on a Sunday ends in a week 6, which has no weekly challenge. */
    @Test
    public void noWeeklyTileIsEnabledAfterTheFifthWeek() {
        try (MockedStatic<Calendar> clock = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
            clock.when(Calendar::getInstance).thenAnswer(call -> new GregorianCalendar(2026, Calendar.NOVEMBER, 30));
            startRegistered("Ann");
            openChallenges();
            for (int tile : WEEK_TILES) {
                assertFalse(view(tile).isEnabled());
            }
        }
    }

    // --- helpers ---

    /**
     * Sets the default time zone so that Calendar.getInstance() says noon of a day within 20 days
     * of today with this DAY_OF_WEEK (0: any) and, when week > 0, this WEEK_OF_MONTH counted from
     * Monday, as ChallengesFragment counts it.
     */
    private void today(int dayOfWeek, int week) {
        long now = System.currentTimeMillis();
        for (int d = -20; d <= 20; d++) {
            TimeZone.setDefault(new SimpleTimeZone((int) (d * DAY + DAY / 2 - now % DAY), "Test"));
            Calendar date = Calendar.getInstance();
            date.setFirstDayOfWeek(Calendar.MONDAY);
            if ((dayOfWeek == 0 || date.get(Calendar.DAY_OF_WEEK) == dayOfWeek)
                    && (week == 0 || date.get(Calendar.WEEK_OF_MONTH) == week)) {
                return;
            }
        }
        fail("no such day near today");
    }

    /** Plays, answers right and leaves by the back arrow within the 700 ms before the next question. */
    private void answerRightAndLeave() {
        tapInDialog(R.id.imgPlay);
        tap(option(true));
        tap(activity.imgBack);
        wait(700);
        assertTrue(shown() instanceof ChallengesFragment);
    }

    private void openChallenges() {
        tap(R.id.imgWorld);
        tap(R.id.imgChallenges);
    }

    /** Entries a challenge session walks through: one country per language. */
    private int entries() {
        return DataDAO.getInstence(activity).findAllGroupBy("language").size();
    }

    /**
     * Answers the first questions right and the rest wrong until the score dialog shows; each
     * question must offer four different options, one of them right. Returns the questions asked.
     */
    private int playOut(int rightFirst) {
        int asked = 0;
        while (latestDialog().findViewById(R.id.lblResult) == null) {
            assertTrue("too many questions", asked < 1000);
            Set<Object> tags = new HashSet<>();
            for (int id : OPTIONS) {
                tags.add(view(id).getTag());
            }
            assertEquals("options of question " + asked, 4, tags.size());
            assertTrue("right option of question " + asked, tags.contains(rightId()));
            answer(asked < rightFirst);
            asked++;
        }
        return asked;
    }
}
