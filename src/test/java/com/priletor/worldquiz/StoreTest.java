/*
 * Covers the coin shop, the paid country-list unlock and the rate prompt. Purchases go through
 * activity.mHelper. Left as created at start, a purchase ends in an error alert, while
 * payEverything swaps in a helper that reports each purchase as paid and consumed at once, so the
 * app's crediting path runs. The rate prompt keeps its launch count and first-launch time in the
 * apprater preferences, and tests write these directly to place a launch anywhere in its schedule.
 */
package com.priletor.worldquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priletor.worldquiz.fragments.GetCoinsFragment;
import com.priletor.worldquiz.fragments.ListDataFragment;
import com.priletor.worldquiz.fragments.ProfileFragment;
import com.priletor.worldquiz.utils.IabHelper;
import com.priletor.worldquiz.utils.IabResult;
import com.priletor.worldquiz.utils.Purchase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 and 14 (coin bags, rate reward, country list lock) and the rate prompt (AppRater). */
public class StoreTest extends AppTestBase {

    private static final String STORE_PAGE = "market://details?id=com.priletor.worldquiz";
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000. The long literal keeps multiples
     * such as 4 * DAY in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void appStartsWithoutBannerBillingErrorOrRatePrompt() {
        start();
        // The ad banner is gone and no alert of any kind exists, so neither a billing error nor
        // the rate prompt appeared.
        assertEquals(View.GONE, activity.findViewById(R.id.linearAd).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void unpaidCoinBagShowsThePurchaseErrorAndKeepsTheCoins() {
        startRegistered("Ann");
        setCoins(300);
        openFromProfile(R.id.imgGetCoins);
        assertTrue(shown() instanceof GetCoinsFragment);
        // With the helper from start the purchase fails. The alert text is also the assertion
        // message, so a mismatch shows what was displayed.
        tapOn(R.id.imgCoin3);
        assertTrue(alertText(), alertText().startsWith("Error: Error purchasing"));
        assertEquals(300, profile().getCoins());
    }

    @Test
    public void paidCoinBagsAreConsumedAndCreditTheirCoins() {
        startRegistered("Ann");
        setCoins(300);
        payEverything();
        openFromProfile(R.id.imgGetCoins);
        int[] bags = {R.id.imgCoin1, R.id.imgCoin2, R.id.imgCoin3, R.id.imgCoin4, R.id.imgCoin5, R.id.imgCoin10};
        // coins[i] is what bag i must add. The running total goes 300, 100300, 300300, 800300,
        // 1800300, 6800300 and then 16800300.
        int[] coins = {100000, 200000, 500000, 1000000, 5000000, 10000000};
        int expected = 300;
        for (int i = 0; i < bags.length; i++) {
            tapOn(bags[i]);
            expected += coins[i];
            assertEquals("bag " + i, expected, profile().getCoins());
        }
        // Consumed purchases raise no alert.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOpensTheStorePageAndPaysOnlyOnce() {
        startRegistered("Ann");
        setCoins(2500);
        openFromProfile(R.id.imgGetCoins);
        tapOn(R.id.imgRate);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_PAGE, store.getDataString());
        // The first rating opens the store page and adds 10000, so 2500 + 10000 = 12500.
        assertEquals(12500, profile().getCoins());

        back();
        tapOn(R.id.imgGetCoins);
        // Rating again opens the page again but adds nothing.
        tapOn(R.id.imgRate);
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(12500, profile().getCoins());
    }

    @Test
    public void countryListIsLockedAfterTwentyAndTheUnpaidUnlockKeepsItLocked() {
        startRegistered("Ann");
        openFromProfile(R.id.imgList);
        ListView list = (ListView) view(R.id.lstData);
        // The locked list has 220 rows, against 193 once bought: the countries at positions 0 to
        // 19, then rows reading LOCKED.
        assertEquals(220, list.getAdapter().getCount());
        assertEquals("Afghanistan", country(list, 0));
        assertEquals("Bhutan", country(list, 19));
        assertEquals("LOCKED", country(list, 20));
        assertEquals("LOCKED", country(list, 219));
        // Tapping a locked row leaves the list page in place.
        tap(list.getAdapter().getView(20, null, list).findViewById(R.id.linearListData));
        assertTrue(shown() instanceof ListDataFragment);

        tapOn(R.id.imgUnlockData);
        // A failed unlock shows the error and returns to the profile page.
        assertTrue(alertText(), alertText().startsWith("Error: Error purchasing"));
        assertTrue(shown() instanceof ProfileFragment);
        tapOn(R.id.imgList);
        list = (ListView) view(R.id.lstData);
        assertEquals("LOCKED", country(list, 20));
        // The list stays locked and its unlock bar is still visible.
        assertEquals(View.VISIBLE, view(R.id.linearUnlockData).getVisibility());
    }

    @Test
    public void aBoughtCountryListShowsEveryCountry() {
        startRegistered("Ann");
        payEverything();
        openFromProfile(R.id.imgList);
        tapOn(R.id.imgUnlockData);
        assertEquals("Thank you for upgrading to premium!", alertText());
        tapOn(R.id.imgList);
        ListView list = (ListView) view(R.id.lstData);
        assertEquals(193, list.getAdapter().getCount());
        // Position 20, which was locked before, now holds a country, and the unlock bar is gone.
        assertEquals("Bolivia", country(list, 20));
        assertEquals(View.GONE, view(R.id.linearUnlockData).getVisibility());
    }

    @Test
    public void ratePromptWaitsForSevenLaunchesAndThreeDays() {
        start(); // launch 1
        assertFalse(ratePromptShown());
        // The stored count covers earlier launches, and start adds this one. So 5 + 1 = 6 is under
        // seven, and no prompt appears even though four days have passed.
        launchesBefore(5, now() - 4 * DAY);
        start(); // launch 6, days passed
        assertFalse(ratePromptShown());
        // Seven launches are reached, but only two days have passed.
        launchesBefore(6, now() - 2 * DAY);
        start(); // launch 7, two days only
        assertFalse(ratePromptShown());
        // Seven launches and just over three days. The extra second keeps the gap past the
        // three-day mark.
        launchesBefore(6, now() - 3 * DAY - 1000);
        start(); // launch 7, three days
        assertTrue(ratePromptShown());
        // The neutral button defers the prompt, so the next launch asks again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        start(); // "Later": asked again at launch 8
        assertTrue(ratePromptShown());
    }

    @Test
    public void rateOrNoThanksEndsThePrompt() {
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            // The record is cleared before each round so that the first button's outcome does not
            // carry into the second.
            rater().edit().clear().commit();
            launchesBefore(6, now() - 4 * DAY);
            start();
            assertTrue(ratePromptShown());
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle();
            // Rate opens the store page, while the negative button starts no activity.
            Intent store = shadowOf(activity).getNextStartedActivity();
            if (button == AlertDialog.BUTTON_POSITIVE) {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals(STORE_PAGE, store.getDataString());
            } else {
                assertNull(store);
            }
            // Either answer stops the prompt on later launches.
            start();
            assertFalse(ratePromptShown());
        }
    }

    /** A test-only billing helper whose purchase flow reports every item as paid and consumed. */
    private void payEverything() {
        // Replaces the helper on the activity already started, so this must be called after a
        // start. Every purchase tapped afterwards goes through this helper.
        activity.mHelper = new IabHelper(activity, "") {
            @Override
            public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                           OnIabPurchaseFinishedListener listener, String payload) {
                // Reports success at once with a purchase for the requested item, without any
                // purchase screen.
                listener.onIabPurchaseFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "paid"),
                        new Purchase(sku, payload));
            }

            @Override
            public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
                // Consumption also succeeds at once, so the coins are credited before the tap
                // returns.
                listener.onConsumeFinished(purchase, new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "consumed"));
            }
        };
    }

    private void openFromProfile(int button) {
        tapOn(R.id.imgProfile);
        tapOn(button);
    }

    private String country(ListView list, int position) {
        // Builds each row fresh, with no convertView.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.lblCountry)).getText().toString();
    }

    private String alertText() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The latest alert must be on screen, and its message is returned.
        assertTrue(alert.isShowing());
        return shadowOf(alert).getMessage().toString();
    }

    private SharedPreferences rater() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    /** Writes the prompt's record as if the app had been launched that often since that time. */
    private void launchesBefore(long count, long firstLaunch) {
        // Writes the two values read by the prompt. commit() stores them before the next start
        // reads them.
        rater().edit().putLong("launch_count", count).putLong("date_firstlaunch", firstLaunch).commit();
    }

    private long now() {
        return System.currentTimeMillis();
    }

    private boolean ratePromptShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Safe when no alert exists. Only a showing alert titled Rate World Quiz counts, so a
        // billing error alert does not.
        return dialog != null && dialog.isShowing() && "Rate World Quiz".equals(shadowOf(dialog).getTitle().toString());
    }
}
