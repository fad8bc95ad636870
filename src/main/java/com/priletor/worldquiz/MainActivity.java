package com.priletor.worldquiz;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priletor.worldquiz.dao.DataDAO;
import com.priletor.worldquiz.dao.Game1DAO;
import com.priletor.worldquiz.dao.Game2DAO;
import com.priletor.worldquiz.dao.ObjectivesDAO;
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.fragments.HomeFragment;
import com.priletor.worldquiz.fragments.RegisterFragment;
import com.priletor.worldquiz.models.DataModel;
import com.priletor.worldquiz.models.Game1Model;
import com.priletor.worldquiz.models.Game2Model;
import com.priletor.worldquiz.models.ObjectivesModel;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.AppRater;
import com.priletor.worldquiz.utils.Commons;
import com.priletor.worldquiz.utils.IabHelper;
import com.priletor.worldquiz.utils.IabResult;
import com.priletor.worldquiz.utils.Inventory;
import com.priletor.worldquiz.utils.Purchase;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class MainActivity extends SherlockFragmentActivity implements View.OnClickListener
{
    private AdView adView;
    private PublisherInterstitialAd interstitialAd;

    private static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String INTER_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    // (arbitrary) request code for the purchase flow
    static final int RC_REQUEST = 1000;

    // The helper object
    IabHelper mHelper;

    // Actionbar
    ActionBar actionBar;
    TextView lblName;
    ImageView imgBack;
    View actionBarView;

    //LinearLayout
    LinearLayout linearAd;

    // SKUs of the consumable coin bags
    static final String SKU_GET_ONE = "get_one";
    static final String SKU_GET_TWO = "get_two";
    static final String SKU_GET_THREE = "get_three";
    static final String SKU_GET_FOUR = "get_four";
    static final String SKU_GET_FIVE = "get_five";
    static final String SKU_GET_TEN = "get_ten";

    static final String SKU_UNLOCK_LIST_DATA = "list_data";

    // Does the user have the list data unlocked?
    boolean mIsUnlockedListData = false;

    // Tag for logs
    static final String TAG = "WorldQuiz";

    // DAOs for the game data
    DataDAO dataDAO;
    Game1DAO game1DAO;
    Game2DAO game2DAO;
    ObjectivesDAO objectivesDAO;

    // Input Stream
    InputStream is;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Init UI
        init();

        // Action Bar
        actionBar = getSupportActionBar();

        // Init In-App Billing
        initInAppBilling();

        // Init Ad Banner
        initBannerAds();

        interstitialAd = new PublisherInterstitialAd(this);
        // Insert the Ad Unit ID
        interstitialAd.setAdUnitId(INTER_AD_UNIT_ID);

        interstitialAd.setAdListener(new InterstitialAdListener());

        // Prompt for app rating
        AppRater.app_launched(this);

        // Load Fragments
        ProfileDAO profileDAO = ProfileDAO.getInstence(this);
        if (profileDAO.isNotEmpty())
        {
            HomeFragment fragment = new HomeFragment();
            getFragmentTransaction(fragment, "homeFragment", false, null);
        }
        else
        {
            RegisterFragment fragment = new RegisterFragment();
            getFragmentTransaction(fragment, "registerFragment", false, null);
        }
    }

    /**
     * Init In-App Billing Services
     */
    private void initInAppBilling()
    {
        // Public key for play market
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // Enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(false);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
        {
            @Override
            public void onIabSetupFinished(IabResult result)
            {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess())
                {
                    // Oh noes, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (mHelper == null)
                {
                    return;
                }

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                Log.d(TAG, "Setup successful. Querying inventory.");

                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
    {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory)
        {
            Log.d(TAG, "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null)
            {
                return;
            }

            // Is it a failure?
            if (result.isFailure())
            {
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            /*
             * Check for items we own. Notice that for each purchase, we check
             * the developer payload to see if it's correct! See
             * verifyDeveloperPayload().
             */

            // Do we have the premium upgrade?
            Purchase listDataPurchase = inventory.getPurchase(SKU_UNLOCK_LIST_DATA);
            mIsUnlockedListData = (listDataPurchase != null && verifyDeveloperPayload(listDataPurchase));
            Log.d(TAG, "User is " + (mIsUnlockedListData ? "unlocked all" : "locked all"));


            // Check for an unconsumed coin bag purchase
            Purchase coinbag1 = inventory.getPurchase(SKU_GET_ONE);
            if (coinbag1 != null && verifyDeveloperPayload(coinbag1))
            {
                Log.d(TAG, "Consuming it.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GET_ONE), mConsumeFinishedListener);
                return;
            }

            // Check for an unconsumed coin bag purchase
            Purchase coinbag2 = inventory.getPurchase(SKU_GET_TWO);
            if (coinbag2 != null && verifyDeveloperPayload(coinbag2))
            {
                Log.d(TAG, "Consuming it.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GET_TWO), mConsumeFinishedListener);
                return;
            }

            // Check for an unconsumed coin bag purchase
            Purchase coinbag3 = inventory.getPurchase(SKU_GET_THREE);
            if (coinbag3 != null && verifyDeveloperPayload(coinbag3))
            {
                Log.d(TAG, "Consuming it.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GET_THREE), mConsumeFinishedListener);
                return;
            }

            // Check for an unconsumed coin bag purchase
            Purchase coinbag4 = inventory.getPurchase(SKU_GET_FOUR);
            if (coinbag4 != null && verifyDeveloperPayload(coinbag4))
            {
                Log.d(TAG, "Consuming it.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GET_FOUR), mConsumeFinishedListener);
                return;
            }

            // Check for an unconsumed coin bag purchase
            Purchase coinbag5 = inventory.getPurchase(SKU_GET_FIVE);
            if (coinbag5 != null && verifyDeveloperPayload(coinbag5))
            {
                Log.d(TAG, "Consuming it.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GET_FIVE), mConsumeFinishedListener);
                return;
            }

            // Check for an unconsumed coin bag purchase
            Purchase coinbag10 = inventory.getPurchase(SKU_GET_TEN);
            if (coinbag10 != null && verifyDeveloperPayload(coinbag10))
            {
                Log.d(TAG, "Consuming it.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_GET_TEN), mConsumeFinishedListener);
                return;
            }

            Log.d(TAG, "Initial inventory query finished");
        }
    };

    /**
     * Purchase coin bag 1
     */
    public void getCoinBag1()
    {
        Log.d(TAG, "Launching purchase flow for getCoins.");
        String payload = "";
        mHelper.launchPurchaseFlow(this, SKU_GET_ONE, RC_REQUEST,
                mPurchaseFinishedListener, payload);
    }

    /**
     * Purchase coin bag 2
     */
    public void getCoinBag2()
    {
        Log.d(TAG, "Launching purchase flow for getCoins.");
        String payload = "";
        mHelper.launchPurchaseFlow(this, SKU_GET_TWO, RC_REQUEST,
                mPurchaseFinishedListener, payload);
    }

    /**
     * Purchase coin bag 3
     */
    public void getCoinBag3()
    {
        Log.d(TAG, "Launching purchase flow for getCoins.");
        String payload = "";
        mHelper.launchPurchaseFlow(this, SKU_GET_THREE, RC_REQUEST,
                mPurchaseFinishedListener, payload);
    }

    /**
     * Purchase coin bag 4
     */
    public void getCoinBag4()
    {
        Log.d(TAG, "Launching purchase flow for getCoins.");
        String payload = "";
        mHelper.launchPurchaseFlow(this, SKU_GET_FOUR, RC_REQUEST,
                mPurchaseFinishedListener, payload);
    }

    /**
     * Purchase coin bag 5
     */
    public void getCoinBag5()
    {
        Log.d(TAG, "Launching purchase flow for getCoins.");
        String payload = "";
        mHelper.launchPurchaseFlow(this, SKU_GET_FIVE, RC_REQUEST,
                mPurchaseFinishedListener, payload);
    }

    /**
     * Purchase coin bag 10
     */
    public void getCoinBag10()
    {
        Log.d(TAG, "Launching purchase flow for getCoins.");
        String payload = "";
        mHelper.launchPurchaseFlow(this, SKU_GET_TEN, RC_REQUEST,
                mPurchaseFinishedListener, payload);
    }

    /**
     * Unlock List Data
     */
    public void unlockListData()
    {
        Log.d(TAG, "Upgrade button clicked; launching purchase flow for upgrade.");
        String payload = "";
        mHelper.launchPurchaseFlow(this, SKU_UNLOCK_LIST_DATA, RC_REQUEST,
                mPurchaseFinishedListener, payload);
    }

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
    {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // If we were disposed of in the meantime, quit.
            if (mHelper == null)
            {
                return;
            }

            if (result.isFailure())
            {
                complain("Error purchasing: " + result);
                return;
            }

            if (!verifyDeveloperPayload(purchase))
            {
                complain("Error purchasing. Authenticity verification failed.");
                return;
            }

            Log.d(TAG, "Purchase successful.");

            if (purchase.getSku().equals(SKU_GET_ONE))
            {
                // bought a coin bag. So consume it.
                Log.d(TAG, "Starting consumption.");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }

            if (purchase.getSku().equals(SKU_GET_TWO))
            {
                // bought a coin bag. So consume it.
                Log.d(TAG, "Starting consumption.");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }

            if (purchase.getSku().equals(SKU_GET_THREE))
            {
                // bought a coin bag. So consume it.
                Log.d(TAG, "Starting consumption.");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }

            if (purchase.getSku().equals(SKU_GET_FOUR))
            {
                // bought a coin bag. So consume it.
                Log.d(TAG, "Starting consumption.");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }

            if (purchase.getSku().equals(SKU_GET_FIVE))
            {
                // bought a coin bag. So consume it.
                Log.d(TAG, "Starting consumption.");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }

            if (purchase.getSku().equals(SKU_GET_TEN))
            {
                // bought a coin bag. So consume it.
                Log.d(TAG, "Starting consumption.");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
            else if (purchase.getSku().equals(SKU_UNLOCK_LIST_DATA))
            {
                Log.d(TAG, "Purchase is premium upgrade. Congratulating user.");
                alert("Thank you for upgrading to premium!");
                mIsUnlockedListData = true;
            }
        }
    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
    {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result)
        {
            Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            // if we were disposed of in the meantime, quit.
            if (mHelper == null)
            {
                return;
            }

            if (result.isSuccess())
            {
                // successfully consumed, so add the bag's coins to the current user's profile
                Log.d(TAG, "Consumption successful. Provisioning.");

                if (purchase.getSku().equals(SKU_GET_ONE))
                {
                    ProfileDAO profileDAO = ProfileDAO.getInstence(MainActivity.this);
                    ProfileModel profileModel = profileDAO.findByCol("username", Commons.getUsername(MainActivity.this));
                    int c = profileModel.getCoins();
                    profileModel.setCoins(c + 100000);
                    profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(MainActivity.this));
                }

                if (purchase.getSku().equals(SKU_GET_TWO))
                {
                    ProfileDAO profileDAO = ProfileDAO.getInstence(MainActivity.this);
                    ProfileModel profileModel = profileDAO.findByCol("username", Commons.getUsername(MainActivity.this));
                    int c = profileModel.getCoins();
                    profileModel.setCoins(c + 200000);
                    profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(MainActivity.this));
                }

                if (purchase.getSku().equals(SKU_GET_THREE))
                {
                    ProfileDAO profileDAO = ProfileDAO.getInstence(MainActivity.this);
                    ProfileModel profileModel = profileDAO.findByCol("username", Commons.getUsername(MainActivity.this));
                    int c = profileModel.getCoins();
                    profileModel.setCoins(c + 500000);
                    profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(MainActivity.this));
                }

                if (purchase.getSku().equals(SKU_GET_FOUR))
                {
                    ProfileDAO profileDAO = ProfileDAO.getInstence(MainActivity.this);
                    ProfileModel profileModel = profileDAO.findByCol("username", Commons.getUsername(MainActivity.this));
                    int c = profileModel.getCoins();
                    profileModel.setCoins(c + 1000000);
                    profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(MainActivity.this));
                }

                if (purchase.getSku().equals(SKU_GET_FIVE))
                {
                    ProfileDAO profileDAO = ProfileDAO.getInstence(MainActivity.this);
                    ProfileModel profileModel = profileDAO.findByCol("username", Commons.getUsername(MainActivity.this));
                    int c = profileModel.getCoins();
                    profileModel.setCoins(c + 5000000);
                    profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(MainActivity.this));
                }

                if (purchase.getSku().equals(SKU_GET_TEN))
                {
                    ProfileDAO profileDAO = ProfileDAO.getInstence(MainActivity.this);
                    ProfileModel profileModel = profileDAO.findByCol("username", Commons.getUsername(MainActivity.this));
                    int c = profileModel.getCoins();
                    profileModel.setCoins(c + 10000000);
                    profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(MainActivity.this));
                }
            }
            else
            {
                complain("Error while consuming: " + result);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Pass on the activity result to the helper for handling
        if (mHelper != null)
        {
            if (!mHelper.handleActivityResult(requestCode, resultCode, data))
            {
                super.onActivityResult(requestCode, resultCode, data);
            }
            else
            {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    /**
     * Verifies the developer payload of a purchase.
     */
    boolean verifyDeveloperPayload(Purchase p)
    {
        p.getDeveloperPayload();

        /*
         * TODO: verify that the developer payload of the purchase is correct. It will be
         * the same one that you sent when initiating the purchase.
         * <p/>
         * WARNING: Locally generating a random string when starting a purchase and
         * verifying it here might seem like a good approach, but this will fail in the
         * case where the user purchases an item on one device and then uses your app on
         * a different device, because on the other device you will not have access to the
         * random string you originally generated.
         * <p/>
         * So a good developer payload has these characteristics:
         * <p/>
         * 1. If two different users purchase an item, the payload is different between them,
         * so that one user's purchase can't be replayed to another user.
         * <p/>
         * 2. The payload must be such that you can verify it even when the app wasn't the
         * one who initiated the purchase flow (so that items purchased by the user on
         * one device work on other devices owned by the user).
         */

        return true;
    }

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        Commons.mBitmap = null;

        if (mHelper != null)
        {
            mHelper.dispose();
            mHelper = null;
        }

        if (adView != null)
        {
            adView.destroy();
        }
    }

    void complain(String message)
    {
        Log.e(TAG, "**** Error: " + message);
        alert("Error: " + message);
    }

    void alert(String message)
    {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Init Banner Ads
     */
    private void initBannerAds()
    {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                linearAd.setVisibility(View.VISIBLE);
            }
        });

        linearAd.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Load Interstitial Ads
     */
    public void loadInterstitialAds()
    {
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Show Interstitial Ads
     */
    public void showInterstitial()
    {
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            Log.d("TEST", "Interstitial ad was not ready to be shown.");
        }
    }

    /**
     * Get Status of List Data Unlocked
     *
     * @return boolean - true if purchased else otherwise
     */
    public boolean isUnlockedListData()
    {
        return mIsUnlockedListData;
    }

    /**
     * Implement onClick Listener
     *
     * @param v View
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    public List<DataModel> getDataList()
    {
        DataDAO dataDAO = DataDAO.getInstence(this);
        List<DataModel> dataModelList = null;
        if (dataDAO.isNotEmpty())
        {
            dataModelList = dataDAO.findAll();
            Collections.shuffle(dataModelList);
        }

        return dataModelList;
    }

    /**
     * Load the fragment with transition
     *
     * @param fragment       The fragment
     * @param tag            Tag string
     * @param addToBackstack True - if add to the backstack else otherwise
     * @param bd             Bundle to pass
     */
    public void getFragmentTransaction(Fragment fragment, String tag, boolean addToBackstack, Bundle bd)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_alpha_in, R.anim.anim_fragment_out,
                R.anim.anim_alpha_in, R.anim.anim_fragment_stack_out);
        transaction.replace(R.id.frmMain, fragment, tag);

        if (addToBackstack)
        {
            transaction.addToBackStack(null);
        }

        fragment.setArguments(bd);
        transaction.commit();
    }

    /**
     * Get ABS instance
     *
     * @return ActionBar
     */
    public ActionBar getMyActionBar()
    {
        return actionBar;
    }

    /**
     * Set ActionBar Home
     */
    public void setActionBarHome()
    {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar_home);
    }

    /**
     * Set ActionBar for other screens
     */
    public void setActionBarOthers(String title)
    {
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar_others);

        actionBarView = actionBar.getCustomView();

        // Name
        lblName = (TextView) actionBarView.findViewById(R.id.lblName);
        lblName.setTypeface(Commons.getRobotoBold(this));
        lblName.setText(title);

        // Back
        imgBack = (ImageView) actionBarView.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
    }

    /**
     * Load JSON Data from Assets
     *
     * @param filename String the name of the file
     * @return String - the json string file
     */
    public String loadJSONFromAsset(String filename)
    {
        String json = null;

        try
        {
            InputStream is = getAssets().open(filename);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Set default sound and vibration settings
     */
    private void setSettings()
    {
        SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("sound_on", true);
        editor.putBoolean("vibrate_on", true);
        editor.commit();
    }

    /**
     * Reset Challenges Scores in shared preferences
     */
    private void setChallengesScore()
    {
        SharedPreferences settings = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("sun_challenges_score", 0);
        editor.putInt("mon_challenges_score", 0);
        editor.putInt("tues_challenges_score", 0);
        editor.putInt("wed_challenges_score", 0);
        editor.putInt("thus_challenges_score", 0);
        editor.putInt("fri_challenges_score", 0);
        editor.putInt("sat_challenges_score", 0);
        editor.putInt("week1_challenges_score", 0);
        editor.putInt("week2_challenges_score", 0);
        editor.putInt("week3_challenges_score", 0);
        editor.putInt("week4_challenges_score", 0);
        editor.commit();
    }

    /**
     * Init Views
     */
    private void init()
    {
        // AdView
        linearAd = (LinearLayout) findViewById(R.id.linearAd);

        // Loading data on JSON
        dataDAO = DataDAO.getInstence(this);
        if (!dataDAO.isNotEmpty())
        {
            // Set default settings
            setSettings();

            // Default scores
            setChallengesScore();

            // Load data into database
            String jsonStr = loadJSONFromAsset("data.txt");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<DataModel>>()
            {
            }.getType();
            List<DataModel> dataModelList = gson.fromJson(jsonStr, listType);
            if (dataModelList != null)
            {
                for (DataModel dataModel : dataModelList)
                {
                    dataDAO.create(dataModel);
                }
            }
        }

        // Game 1
        game1DAO = Game1DAO.getInstence(this);
        if (!game1DAO.isNotEmpty())
        {
            // Load data into database
            String jsonStr = loadJSONFromAsset("game1.txt");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Game1Model>>()
            {
            }.getType();
            List<Game1Model> game1ModelList = gson.fromJson(jsonStr, listType);
            if (game1ModelList != null)
            {
                for (Game1Model game1Model : game1ModelList)
                {
                    game1DAO.create(game1Model);
                }
            }
        }

        // Game 2
        game2DAO = Game2DAO.getInstence(this);
        if (!game2DAO.isNotEmpty())
        {
            // Load data into database
            String jsonStr = loadJSONFromAsset("game2.txt");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Game2Model>>()
            {
            }.getType();
            List<Game2Model> game2ModelList = gson.fromJson(jsonStr, listType);
            if (game2ModelList != null)
            {
                for (Game2Model game2Model : game2ModelList)
                {
                    game2DAO.create(game2Model);
                }
            }
        }

        // Objectives
        objectivesDAO = ObjectivesDAO.getInstence(this);
        if (!objectivesDAO.isNotEmpty())
        {
            // Load data into database
            String jsonStr = loadJSONFromAsset("objectives.txt");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ObjectivesModel>>()
            {
            }.getType();
            List<ObjectivesModel> objectivesModelList = gson.fromJson(jsonStr, listType);
            if (objectivesModelList != null)
            {
                for (ObjectivesModel objectivesModel : objectivesModelList)
                {
                    objectivesDAO.create(objectivesModel);
                }
            }
        }
    }

    /**
     * Back Pressed
     */
    @Override
    public void onBackPressed()
    {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            getSupportFragmentManager().popBackStack();
        }
        else
        {
            finish();
        }
    }

    /**
     * Resume Call
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (adView != null) adView.resume();
    }

    /**
     * Pause Call
     */
    @Override
    public void onPause()
    {
        if (adView != null) adView.pause();
        super.onPause();
    }

    /**
     * Ad listener that shows the interstitial as soon as it is loaded and logs the other callbacks.
     */
    private class InterstitialAdListener extends AdListener
    {
        @Override
        public void onAdLoaded()
        {
            Log.d("TEST", "onAdLoaded");
            showInterstitial();
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
            Log.d("TEST", message);
        }

        @Override
        public void onAdOpened()
        {
            Log.d("TEST", "onAdOpened");
        }

        @Override
        public void onAdClosed()
        {
            Log.d("TEST", "onAdClosed");
        }

        @Override
        public void onAdLeftApplication()
        {
            Log.d("TEST", "onAdLeftApplication");
        }

        private String getErrorReason(int errorCode)
        {
            String errorReason = "";
            switch (errorCode)
            {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    errorReason = "Internal error";
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    errorReason = "Invalid request";
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    errorReason = "Network Error";
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    errorReason = "No fill";
                    break;
                default:
                    errorReason = "Unknown error";
                    break;
            }
            return errorReason;
        }
    }
}
