/*
 * Checks the first start: the bundled tables are loaded and the default preferences written, and
 * then the register page shows. A registered player instead lands on home with a fresh profile.
 */
package com.priletor.worldquiz;

import com.priletor.worldquiz.dao.DataDAO;
import com.priletor.worldquiz.dao.Game1DAO;
import com.priletor.worldquiz.dao.Game2DAO;
import com.priletor.worldquiz.dao.ObjectivesDAO;
import com.priletor.worldquiz.fragments.HomeFragment;
import com.priletor.worldquiz.fragments.RegisterFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartLoadsTheDataAndAsksForRegistration() {
        start();
        assertTrue(shown() instanceof RegisterFragment);
        assertEquals(193, DataDAO.getInstence(activity).findAll().size());
        assertEquals(70, Game1DAO.getInstence(activity).findAll().size());
        assertEquals(193, Game2DAO.getInstence(activity).findAll().size());
        assertEquals(10, ObjectivesDAO.getInstence(activity).findAll().size());
        // The default passed is the opposite of the expected value, so a missing key fails.
        assertTrue(prefs().getBoolean("sound_on", false));
        assertTrue(prefs().getBoolean("vibrate_on", false));
        // A default of -1 tells a missing score key apart from the stored 0.
        assertEquals(0, prefs().getInt("sun_challenges_score", -1));
    }

    @Test
    public void registeredPlayerStartsAtHome() {
        startRegistered("Ann");
        assertTrue(shown() instanceof HomeFragment);
        assertEquals(0, profile().getCoins());
        assertEquals("Ann", profile().getUserName());
    }
}
