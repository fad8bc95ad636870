/*
 * Runs one Game2 question. init reads the flag id, the question type and the solved state from the
 * fragment arguments, loads that country's DataModel and shows its flag. It keeps the uppercased
 * answer for the asked attribute (country, capital, language or currency) in name, and offers the
 * values DataDAO.findAllGroupBy returns for that column as autocomplete suggestions. onClick
 * handles every button and re-reads the player's profile on each click, so coin checks use the
 * stored balance. A correct answer, or a bought one, goes through showScoreDialog, which rewards
 * the player and marks the question solved; a wrong answer shakes the screen and reruns init half
 * a second later.
 */
package com.priletor.worldquiz.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.dao.DataDAO;
import com.priletor.worldquiz.dao.Game2DAO;
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.models.DataModel;
import com.priletor.worldquiz.models.Game2Model;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.Commons;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registers itself as the click listener for the buttons in its own layout and in the score
 * dialog, so one onClick switches on the view id.
 */
public class Game2Fragment extends Fragment implements View.OnClickListener {

    /**
     * Question types matched against the "game2TypeId" argument. Each one picks which DataModel
     * column is asked for, which columns the hint shows and which Game2Model status is set when
     * the question is solved.
     */
    private static final int CASE_COUNTRY = 1;
    private static final int CASE_CAPITAL = 2;
    private static final int CASE_LANGUAGE = 3;
    private static final int CASE_CURRENCY = 4;

    private ImageView imgQuestion;
    private ImageView imgShare;

    /**
     * Shows the name of the asked attribute; init sets it for the four CASE_ types.
     */
    private TextView lblCategory;
    private AutoCompleteTextView actvAnswer;
    private ImageView imgDone;

    private ImageView imgHint;
    private ImageView imgReset;
    private ImageView imgShowLetter;
    private ImageView imgShowAns;
    LinearLayout linearMain;
    LinearLayout linearQuestionBack;

    // elements of layout for the showing the correct ans.
    private ImageView imgHome;
    private ImageView imgLevels;
    private TextView lblBonusCoins;

    /**
     * One of the CASE_ values; init assigns name and the category label only for those four.
     */
    int type;
    /**
     * hintFlag and showLetterFlag record that the hint or letter dialog has been bought. They live
     * on the fragment instance and init does not reset them, so later presses reopen the dialog
     * without charging again.
     */
    boolean hintFlag;
    boolean showLetterFlag;

    View view;
    /**
     * flag_id of the question, used as the key for both the DataModel row and the Game2Model row.
     */
    int flagId;
    /**
     * True when the question was already solved; init then fills in the answer and disables the
     * input and every button.
     */
    boolean isChecked;

    Dialog scoreDialog;

    /**
     * Coin balance read from the profile at the start of every onClick; the purchase dialogs
     * subtract their price from this snapshot.
     */
    int totalCoins;
    Animation shakeAnimation;
    Vibrator vibrator;
    SharedPreferences sharedPreferences;
    android.widget.LinearLayout.LayoutParams lp;

    DataDAO dataDAO;
    DataModel dataModel;
    List<DataModel> dataModelList;

    ProfileDAO profileDAO;
    ProfileModel profileModel;

    /**
     * The expected answer, uppercased. It is compared with the uppercased input and used to build
     * the letter dialog and the score dialog.
     */
    String name;

    char[] shuffledArray;
    /**
     * Held between calls so the score dialog's buttons can stop it and the next score dialog can
     * release it.
     */
    MediaPlayer mediaPlayer;
    Dialog hintDialog;
    Dialog letterDialog;

    /**
     * Answer suggestions, rebuilt as a new list on every init call.
     */
    List<String> autocompleteDataList;

    /**
     * The inflated root is kept in view because init finds every widget through it, and init also
     * reruns on reset and after a wrong answer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game2, container, false);
        init();
        return view;
    }

    @Override
    public void onClick(View v) {

        // The profile is re-read on every click, so totalCoins reflects purchases and rewards
        // written since the last click.
        profileDAO = ProfileDAO.getInstence(getActivity());
        profileModel = profileDAO.findByCol("username", Commons.getUsername(getActivity()));
        totalCoins = profileModel.getCoins();

        switch (v.getId()) {
            // imgHome and imgLevels belong to the score dialog and get this listener only in
            // showScoreDialog, so scoreDialog is already set when these cases run. Home calls the
            // activity's back handling four times, Levels calls it once.
            case R.id.imgHome:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // The sound is stopped before leaving, since the player outlives the dialog.
                    mediaPlayer.stop();
                }
                scoreDialog.dismiss();
                ((MainActivity) getActivity()).onBackPressed();
                ((MainActivity) getActivity()).onBackPressed();
                ((MainActivity) getActivity()).onBackPressed();
                ((MainActivity) getActivity()).onBackPressed();
                break;

            case R.id.imgLevels:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                scoreDialog.dismiss();
                ((MainActivity) getActivity()).onBackPressed();
                break;

            case R.id.imgShare:

                // Captures linearMain as it appears on screen through its drawing cache. The image
                // is written as a PNG into a folder named after the app on external storage, then
                // that file is offered through a share chooser.
                linearMain.setDrawingCacheEnabled(true);
                Bitmap b = linearMain.getDrawingCache();

                File folderWorldQuiz = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
                // The mkdir result is not checked; if the folder is still missing, opening the
                // stream below fails and the case ends without sharing.
                if (!folderWorldQuiz.exists())
                    folderWorldQuiz.mkdir();

                File myPath = new File(folderWorldQuiz, 123 + ".png");

                // The file is closed however the write ends; a failed write shares nothing.
                try (FileOutputStream fos = new FileOutputStream(myPath)) {
                    b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    break;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    break;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                // Uri.fromFile gives a file URI pointing at the saved PNG for the receiving app to
                // read.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(myPath));

                startActivity(Intent.createChooser(share, "Share"));

                break;

            case R.id.imgShowLetter:

                // The balance is checked before asking; coins are deducted only when the player
                // confirms with Yes.
                if (!showLetterFlag) {
                    if (totalCoins < 500) {
                        showNoCoinsDialog("You need 500 coins to unlock this hint");
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Alert!")
                                .setMessage("Show letters for 500 coins???")
                                .setCancelable(false)
                                .setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Saves the snapshot minus 500; for example, 700
                                                // coins becomes 200.
                                                profileModel.setCoins(totalCoins - 500);
                                                profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(getActivity()));
                                                showLetterDialog();
                                                // The flag is set only after a confirmed purchase,
                                                // so choosing No leaves the next press asking again.
                                                showLetterFlag = true;
                                            }
                                        })
                                .setNegativeButton("No",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        }).show();
                    }
                } else {
                    showLetterDialog();
                }

                break;

            case R.id.imgReset:
                // Clears the typed answer, then init rebuilds the screen from the arguments and
                // the database.
                actvAnswer.setText("");
                init();
                break;

            case R.id.imgHint:
                if (!hintFlag) {
                    if (totalCoins < 2000) {
                        showNoCoinsDialog("You need 2000 coins to unlock this hint");
                    } else {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("Alert!")
                                .setMessage("Unlock hint for 2000 coins???")
                                .setCancelable(false)
                                .setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Saves the snapshot minus 2000; for example, 2500
                                                // coins becomes 500.
                                                profileModel.setCoins(totalCoins - 2000);
                                                profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(getActivity()));
                                                showHintDialog();
                                                hintFlag = true;
                                            }
                                        })
                                .setNegativeButton("No",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                    }
                } else {
                    showHintDialog();
                }
                break;

            case R.id.imgShowAns:

                // Unlike the other hints there is no flag here, so each confirmed press charges
                // 5000 again.
                if (totalCoins < 5000) {
                    showNoCoinsDialog("You need 5000 coins to unlock this hint");
                } else {

                    new AlertDialog.Builder(getActivity())
                            .setTitle("Alert!")
                            .setMessage("Unlock Answer for 5000 coins???")
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The deduction is saved before showScoreDialog, which
                                            // re-reads the profile and adds its 1000-coin reward
                                            // on top: 6000 becomes 1000, then 2000. Swapping the
                                            // order would overwrite the reward with this stale
                                            // model.
                                            profileModel.setCoins(totalCoins - 5000);
                                            profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(getActivity()));
                                            showScoreDialog();
                                        }
                                    })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).show();
                }
                break;

            case R.id.imgDone:

                // An empty box only shows a toast. Any other input is uppercased before comparing,
                // because name is stored uppercase.
                if (!actvAnswer.getText().toString().equals("")) {
                    if (actvAnswer.getText().toString().toUpperCase().equals(name)) {
                        showScoreDialog();
                    } else {
                        // Vibration happens only when the "vibrate_on" preference is true; a
                        // missing key reads as false.
                        if (sharedPreferences.getBoolean("vibrate_on", false)) {
                            // The 500 ms vibration matches the delay before init reruns.
                            vibrator.vibrate(500);
                        }
                        // The shake runs on linearMain, and init's clearAnimation removes it when
                        // the screen is rebuilt.
                        linearMain.startAnimation(shakeAnimation);
                        timerDelayRunNext(500);
                    }
                } else {
                    Toast.makeText(getActivity(), "answer box is empty", 1000).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shuffles the array in place (Fisher-Yates) and returns that same array. Each position i,
     * counting down from the end, swaps with a random index in 0..i. For "ABC", i=2 swaps with 0,
     * 1 or 2, then i=1 swaps with 0 or 1. Empty and one-character arrays come back unchanged.
     */
    static char[] shuffleArray(char[] array) {
        Random rnd = new Random();
        for (int i = array.length - 1; i > 0; i--) {
            int index = rnd.nextInt(i + 1);
            char temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
        return array;
    }

    /**
     * Opens assets/flags/<filename>.png and decodes it, closing the stream either way. Any failure
     * prints the trace and returns null.
     */
    private Drawable loadFlag(String filename) {
        Drawable drawable = null;
        try (InputStream istr = getActivity().getAssets().open("flags/" + filename + ".png")) {
            drawable = Drawable.createFromStream(istr, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Shown when the balance is below a hint's price. "Get Coins" asks MainActivity to open
     * GetCoinsFragment; "Back" only closes the dialog.
     */
    private void showNoCoinsDialog(String msg) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Alert!")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Get Coins",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                ((MainActivity) getActivity()).getFragmentTransaction(new GetCoinsFragment(), "getCoinsFragment", true, null);
                            }
                        })
                .setNegativeButton("Back",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
    }

    /**
     * Builds a new dialog on each call. It shows the answer's first, middle and last characters
     * and an underscore for every other position, each in a 30 by 30 pixel cell. The middle index
     * is (length - 1) / 2, so "PARIS" shows P _ R _ S.
     */
    private void showLetterDialog() {

        letterDialog = new Dialog(getActivity());
        letterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        letterDialog.setCancelable(true);
        letterDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_game2_showletter, null));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(letterDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LinearLayout linearShowLetter = (LinearLayout) letterDialog.findViewById(R.id.linearShowLetter);

        // One LayoutParams object is shared by every letter view added below.
        lp = new android.widget.LinearLayout.LayoutParams(30, 30);
        for (int i = 0; i < name.toCharArray().length; i++) {

            // The i == 0 test comes first. For a two-letter name the middle index is also 0, and
            // this branch handles it; a one-letter name shows just that letter.
            if (i == 0) {
                TextView lblLetter = new TextView(getActivity());
                lblLetter.setText("" + name.toCharArray()[i]);
                lblLetter.setTypeface(Commons.getRobotoRegular(getActivity()));
                linearShowLetter.addView(lblLetter, lp);
            } else if (i == (name.toCharArray().length - 1)) {
                TextView lblLetter = new TextView(getActivity());
                lblLetter.setText("" + name.toCharArray()[i]);
                lblLetter.setTypeface(Commons.getRobotoRegular(getActivity()));
                linearShowLetter.addView(lblLetter, lp);
            } else if (i == (name.toCharArray().length - 1) / 2) {
                TextView lblLetter = new TextView(getActivity());
                lblLetter.setText("" + name.toCharArray()[i]);
                lblLetter.setTypeface(Commons.getRobotoRegular(getActivity()));
                linearShowLetter.addView(lblLetter, lp);
            } else {
                TextView lblLetter = new TextView(getActivity());
                lblLetter.setGravity(Gravity.BOTTOM);
                lblLetter.setText("_");
                lblLetter.setTypeface(Commons.getRobotoRegular(getActivity()));
                linearShowLetter.addView(lblLetter, lp);
            }
        }

        // The params were copied from the dialog's own window, so only width and height change.
        // They are applied after show() so the dialog's default window size does not replace them.
        letterDialog.show();
        letterDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds a new dialog on each call that lists, uppercased, the three attributes of the current
     * country other than the one being asked. For a CASE_CAPITAL question it shows country,
     * language and currency.
     */
    private void showHintDialog() {

        hintDialog = new Dialog(getActivity());
        hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hintDialog.setCancelable(true);
        hintDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_game2_hint, null));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(hintDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView lblHint1 = (TextView) hintDialog.findViewById(R.id.lblHint1);
        lblHint1.setTypeface(Commons.getRobotoRegular(getActivity()));
        TextView lblHint2 = (TextView) hintDialog.findViewById(R.id.lblHint2);
        lblHint2.setTypeface(Commons.getRobotoRegular(getActivity()));
        TextView lblHint3 = (TextView) hintDialog.findViewById(R.id.lblHint3);
        lblHint3.setTypeface(Commons.getRobotoRegular(getActivity()));

        // For any other type the three labels get no text here.
        switch (type) {
            case CASE_COUNTRY:
                lblHint1.setText("CAPITAL : " + dataModel.getCapital().toUpperCase());
                lblHint2.setText("LANGUAGE : " + dataModel.getLanguage().toUpperCase());
                lblHint3.setText("CURRENCY : " + dataModel.getCurrency().toUpperCase());
                break;

            case CASE_CAPITAL:
                lblHint1.setText("COUNTRY : " + dataModel.getCountry().toUpperCase());
                lblHint2.setText("LANGUAGE : " + dataModel.getLanguage().toUpperCase());
                lblHint3.setText("CURRENCY : " + dataModel.getCurrency().toUpperCase());
                break;

            case CASE_LANGUAGE:
                lblHint1.setText("COUNTRY : " + dataModel.getCountry().toUpperCase());
                lblHint2.setText("CAPITAL : " + dataModel.getCapital().toUpperCase());
                lblHint3.setText("CURRENCY : " + dataModel.getCurrency().toUpperCase());
                break;

            case CASE_CURRENCY:
                lblHint1.setText("COUNTRY : " + dataModel.getCountry().toUpperCase());
                lblHint2.setText("CAPITAL : " + dataModel.getCapital().toUpperCase());
                lblHint3.setText("LANGUAGE : " + dataModel.getLanguage().toUpperCase());
                break;

            default:
                break;
        }

        hintDialog.show();
        hintDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Rewards a solved question. The dialog is not cancelable, so only imgHome or imgLevels leave
     * it, and it shows name as the correct answer. The player's profile gains 1000 coins, 1000
     * coinsAdded and one rightAns and is saved. The asked attribute is then marked solved in the
     * Game2 row for flagId.
     */
    private void showScoreDialog() {

        scoreDialog = new Dialog(getActivity());
        scoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        scoreDialog.setCancelable(false);
        scoreDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.dialog_game2_score, null));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(scoreDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final TextView tempCorrectAns = (TextView) scoreDialog.findViewById(R.id.tempCorrectAns);
        tempCorrectAns.setTypeface(Commons.getRobotoRegular(getActivity()));

        TextView lblCorrectAns = (TextView) scoreDialog.findViewById(R.id.lblCorrectAns);
        lblCorrectAns.setTypeface(Commons.getRobotoBold(getActivity()));

        lblBonusCoins = (TextView) scoreDialog.findViewById(R.id.lblBonusCoins);
        lblBonusCoins.setTypeface(Commons.getRobotoBold(getActivity()));

        imgHome = (ImageView) scoreDialog.findViewById(R.id.imgHome);
        imgHome.setOnClickListener(this);

        imgLevels = (ImageView) scoreDialog.findViewById(R.id.imgLevels);
        imgLevels.setOnClickListener(this);

        tempCorrectAns.setText("CORRECT ANSWER");
        lblCorrectAns.setText(name);

        // Reads a fresh profile rather than the onClick fields, so a deduction the caller already
        // saved is kept. For example, 3000 coins and 5 right answers become 4000 and 6.
        ProfileDAO profileDAO = ProfileDAO.getInstence(getActivity());
        ProfileModel profileModel = profileDAO.findByCol("username", Commons.getUsername(getActivity()));
        int prevCoins = profileModel.getCoins();
        profileModel.setCoins(prevCoins + 1000);

        int prevRightAns = profileModel.getRightAns();
        profileModel.setRightAns(prevRightAns + 1);

        int prevCoinsAdded = profileModel.getCoinsAdded();
        profileModel.setCoinsAdded(prevCoinsAdded + 1000);

        profileDAO.updateWhereCol(profileModel, "username", Commons.getUsername(getActivity()));

        Game2DAO game2dao = Game2DAO.getInstence(getActivity());
        Game2Model game2Model = game2dao.findByCol("flag_id", String.valueOf(flagId));

        // Only the status for the asked type is set before the row is written back under the same
        // flag_id.
        switch (type) {
            case CASE_COUNTRY:
                game2Model.setCountryStatus(true);
                game2dao.updateWhereCol(game2Model, "flag_id", String.valueOf(flagId));
                break;
            case CASE_CAPITAL:
                game2Model.setCapitalStatus(true);
                game2dao.updateWhereCol(game2Model, "flag_id", String.valueOf(flagId));
                break;
            case CASE_LANGUAGE:
                game2Model.setLanguageStatus(true);
                game2dao.updateWhereCol(game2Model, "flag_id", String.valueOf(flagId));
                break;
            case CASE_CURRENCY:
                game2Model.setCurrencyStatus(true);
                game2dao.updateWhereCol(game2Model, "flag_id", String.valueOf(flagId));
                break;
            default:
                break;
        }

        // The player is kept in a field so imgHome and imgLevels can stop the sound. Sound plays
        // only when the player has turned it on, and the last one's player is released first.
        if (sharedPreferences.getBoolean("sound_on", false)) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.clapping_sound);
            mediaPlayer.start();
        }

        scoreDialog.show();
        scoreDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Reruns init after the given number of milliseconds, on a Handler tied to the calling
     * thread's looper. An exception thrown by init, such as when the fragment is no longer
     * attached to an activity, is printed instead of propagating.
     */
    public void timerDelayRunNext(long time) {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, time);
    }

    /**
     * Finds the widgets, reads the arguments, loads the question and clears any shake. It runs on
     * creation, on reset and after a wrong answer, so each call finds the views again and
     * re-registers the listeners.
     */
    private void init() {

        ((MainActivity) getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.game2));

        imgShare = (ImageView) view.findViewById(R.id.imgShare);
        imgHint = (ImageView) view.findViewById(R.id.imgHint);
        imgReset = (ImageView) view.findViewById(R.id.imgReset);
        imgShowAns = (ImageView) view.findViewById(R.id.imgShowAns);
        imgShowLetter = (ImageView) view.findViewById(R.id.imgShowLetter);
        imgQuestion = (ImageView) view.findViewById(R.id.imgQuestion);
        lblCategory = (TextView) view.findViewById(R.id.lblCategory);
        linearMain = (LinearLayout) view.findViewById(R.id.linearMain);
        linearQuestionBack = (LinearLayout) view.findViewById(R.id.linearQuestionBack);
        actvAnswer = (AutoCompleteTextView) view.findViewById(R.id.actvAnswer);
        actvAnswer.setTypeface(Commons.getRobotoRegular(getActivity()));
        actvAnswer.setTextColor(Color.BLACK);
        // Suggestions appear from the first typed character.
        actvAnswer.setThreshold(1);
        imgDone = (ImageView) view.findViewById(R.id.imgDone);
        imgDone.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        imgHint.setOnClickListener(this);
        imgReset.setOnClickListener(this);
        imgShowAns.setOnClickListener(this);
        imgShowLetter.setOnClickListener(this);
        sharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        linearMain.clearAnimation();

        // getArguments() must have been set by whoever created the fragment. Missing keys read as
        // 0 or false through the Bundle defaults.
        flagId = getArguments().getInt("flagId");
        type = getArguments().getInt("game2TypeId");
        isChecked = getArguments().getBoolean("game2Checked");

        dataDAO = DataDAO.getInstence(getActivity());
        dataModel = dataDAO.findByCol("flag_id", String.valueOf(flagId));

        autocompleteDataList = new ArrayList<String>();

        // The flag asset is named after the row's flag id, for example flags/12.png for id 12.
        imgQuestion.setBackgroundDrawable(loadFlag(String.valueOf(dataModel.getFlagId())));

        switch (type) {
            case CASE_COUNTRY:

                // A null result from findAllGroupBy leaves the suggestion list empty, and no
                // adapter is attached below.
                dataModelList = dataDAO.findAllGroupBy("country");
                if (dataModelList != null) {
                    // The loop variable shadows the dataModel field, so the field still holds the
                    // question's row after the loop.
                    for (DataModel dataModel : dataModelList) {
                        autocompleteDataList.add(dataModel.getCountry());
                    }
                }

                lblCategory.setText("COUNTRY");
                name = dataModel.getCountry().toUpperCase();

                break;

            case CASE_CAPITAL:

                dataModelList = dataDAO.findAllGroupBy("capital");
                if (dataModelList != null) {
                    for (DataModel dataModel : dataModelList) {
                        autocompleteDataList.add(dataModel.getCapital());
                    }
                }

                lblCategory.setText("CAPITAL");
                name = dataModel.getCapital().toUpperCase();
                break;

            case CASE_LANGUAGE:

                dataModelList = dataDAO.findAllGroupBy("language");
                if (dataModelList != null) {
                    for (DataModel dataModel : dataModelList) {
                        autocompleteDataList.add(dataModel.getLanguage());
                    }
                }

                lblCategory.setText("LANGUAGE");
                name = dataModel.getLanguage().toUpperCase();
                break;

            case CASE_CURRENCY:

                dataModelList = dataDAO.findAllGroupBy("currency");
                if (dataModelList != null) {
                    for (DataModel dataModel : dataModelList) {
                        autocompleteDataList.add(dataModel.getCurrency());
                    }
                }

                lblCategory.setText("CURRENCY");
                name = dataModel.getCurrency().toUpperCase();
                break;

            default:
                break;
        }

        shuffledArray = shuffleArray(name.toCharArray());

        if (dataModelList != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, autocompleteDataList);
            actvAnswer.setAdapter(adapter);
        }

        // For a solved question the answer is filled in and every input and purchase button is
        // disabled, so no paid path can run for it.
        if (isChecked) {
            actvAnswer.setText(name);
            actvAnswer.setEnabled(false);
            imgDone.setEnabled(false);
            imgHint.setEnabled(false);
            imgReset.setEnabled(false);
            imgShare.setEnabled(false);
            imgShowAns.setEnabled(false);
            imgShowLetter.setEnabled(false);
            linearQuestionBack.setBackgroundResource(R.drawable.game2_ans_checked);
        }
    }

    @Override
    public void onDestroyView() {
        // Each time this view is torn down, MainActivity.loadInterstitialAds is called as well.
        super.onDestroyView();
        ((MainActivity) getActivity()).loadInterstitialAds();
    }

}
