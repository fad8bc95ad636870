/*
 * Shows the current player's profile, lets the player change the photo and the name, and opens
 * other screens when an icon is tapped. init is called once from onCreateView. It binds the views,
 * loads the stored profile row whose username matches Commons.getUsername, and fills in the photo,
 * name and coin count. It then registers this fragment as the click listener. The single onClick
 * serves both the main layout and the photo-picker dialog, and tells them apart by view id. Photo
 * and name changes are written back through ProfileDAO, keyed by the username held in Commons, so
 * that name must match the stored row for an update to reach it.
 */
package com.priletor.worldquiz.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.Commons;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Root of the inflated layout. init looks up every child view from it, so it must be set
     * before init runs.
     */
    View view;

    ImageView imgProfile;
    ImageButton imgbtnEdit;
    ImageView imgGetCoins;
    ImageView imgList;
    ImageView imgObjectives;
    ImageView imgStatistics;
    ImageView imgCredits;
    ImageView imgSettings;

    TextView lblUserName;
    TextView tempUserName;
    TextView lblCoins;
    TextView tempCoins;

    /**
     * One animation instance, loaded in init and started on all six navigation icons.
     */
    Animation shakeAnimation;

    /**
     * A new Dialog is assigned on each open, and onClick dismisses whichever one was created last.
     */
    Dialog pickImageDialog;
    Dialog editDialog;

    ImageView imgPhotoOne;
    ImageView imgPhotoTwo;
    ImageView imgPhotoThree;
    ImageView imgPhotoFour;
    ImageView imgPhotoFive;
    ImageView imgPhotoSix;
    ImageView imgPhotoSeven;
    ImageView imgPhotoEight;

    EditText txtUsername;
    Button btnSave;
    Button btnCancel;

    /**
     * Used only by init to fill the screen. updataPhoto and the save handler fetch their own fresh
     * rows and do not reuse these fields.
     */
    ProfileDAO profileDAO;
    ProfileModel profileModel;

    /**
     * Last face picked in the dialog. updataPhoto encodes it as the stored photo.
     */
    Bitmap mBitmap;
    Uri picUri;

    /**
     * Photo string read in init. An empty value means no photo was saved, so the layout's default
     * image stays.
     */
    String strImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Must follow the inflation, because init reads every view through view.findViewById.
        init();

        return view;
    }

    @Override
    public void onClick(View view) {
        // One handler serves the profile screen and the picker dialog. Each id is matched once,
        // and ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                getActivity().onBackPressed();
                break;
            case R.id.imgPhotoOne:
                // Each face case dismisses the picker, decodes its drawable into mBitmap, shows
                // it, and then persists it. updataPhoto reads mBitmap, so the assignment must come
                // before that call.
                pickImageDialog.dismiss();
                mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_one));
                imgProfile.setImageBitmap(mBitmap);
                updataPhoto();
                break;
            case R.id.imgPhotoTwo:
                pickImageDialog.dismiss();
                mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_two));
                imgProfile.setImageBitmap(mBitmap);
                updataPhoto();
                break;
            case R.id.imgPhotoThree:
                pickImageDialog.dismiss();
                mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_three));
                imgProfile.setImageBitmap(mBitmap);
                updataPhoto();
                break;
            case R.id.imgPhotoFour:
                pickImageDialog.dismiss();
                mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_four));
                imgProfile.setImageBitmap(mBitmap);
                updataPhoto();
                break;
            case R.id.imgPhotoFive:
                pickImageDialog.dismiss();
                mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_five));
                imgProfile.setImageBitmap(mBitmap);
                updataPhoto();
                break;
            case R.id.imgPhotoSix:
                pickImageDialog.dismiss();
                mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_six));
                imgProfile.setImageBitmap(mBitmap);
                updataPhoto();
                break;
            case R.id.imgPhotoSeven:
                pickImageDialog.dismiss();
                mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_seven));
                imgProfile.setImageBitmap(mBitmap);
                updataPhoto();
                break;
            case R.id.imgPhotoEight:
                pickImageDialog.dismiss();
                mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_eight));
                imgProfile.setImageBitmap(mBitmap);
                updataPhoto();
                break;
            case R.id.imgProfile:
                showPickImageDialog();
                break;
            case R.id.imgbtnEdit:
                // The dialog is prefilled with the name held in Commons, not with the label's
                // text.
                showEditDialog(Commons.getUsername(getActivity()));
                break;
            // Each navigation case builds a new fragment and hands it to MainActivity with a tag
            // and true as the third argument. The cast requires that the host activity be
            // MainActivity.
            case R.id.imgGetCoins:
                ((MainActivity) getActivity()).getFragmentTransaction(new GetCoinsFragment(), "getCoinsFragment", true, null);
                break;
            case R.id.imgList:
                ((MainActivity) getActivity()).getFragmentTransaction(new ListDataFragment(), "listDataFragment", true, null);
                break;
            case R.id.imgObjectives:
                ((MainActivity) getActivity()).getFragmentTransaction(new ObjectivesFragment(), "objectivesFragment", true, null);
                break;
            case R.id.imgStatistics:
                ((MainActivity) getActivity()).getFragmentTransaction(new StatisticsFragment(), "statisticsFragment", true, null);
                break;
            case R.id.imgSettings:
                ((MainActivity) getActivity()).getFragmentTransaction(new SettingsFragment(), "settingsFragment", true, null);
                break;
            case R.id.imgCredits:
                ((MainActivity) getActivity()).getFragmentTransaction(new CreditsFragment(), "creditsFragment", true, null);
                break;
        }
    }

    /**
     * Reloads the row for the current username, replaces its photo, and writes it back under that
     * same username.
     */
    private void updataPhoto() {
        ProfileDAO profileDAO = ProfileDAO.getInstence(getActivity());
        ProfileModel profileModel = profileDAO.findByCol("username",
                Commons.getUsername(getActivity()));
        // With no stored row, as in init, the photo is only shown.
        if (profileModel == null) {
            return;
        }
        // A null mBitmap is stored as an empty string, which init reads as no photo and does not
        // try to decode.
        if (mBitmap != null) {
            profileModel.setPhoto(Commons.encodeTobase64(mBitmap));
        } else {
            profileModel.setPhoto("");
        }
        // The where value is read from Commons again. The name is not changed in this method, so
        // it still matches the row that was just found.
        profileDAO.updateWhereCol(profileModel, "username",
                Commons.getUsername(getActivity()));
    }

    /**
     * Builds a fresh picker from dialog_faces and routes all eight faces to this fragment's
     * onClick, which maps each id to its drawable.
     */
    private void showPickImageDialog() {
        pickImageDialog = new Dialog(getActivity());
        pickImageDialog.setContentView(LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_faces, null));
        pickImageDialog.setTitle("Choose Photo...");

        // The params start as a copy of the dialog's own window attributes, so only width and
        // height change: full width, with the height fitted to the faces.
        android.view.WindowManager.LayoutParams wmlp = new android.view.WindowManager.LayoutParams();
        wmlp.copyFrom(pickImageDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        imgPhotoOne = (ImageView) pickImageDialog.findViewById(R.id.imgPhotoOne);
        imgPhotoOne.setOnClickListener(this);
        imgPhotoTwo = (ImageView) pickImageDialog.findViewById(R.id.imgPhotoTwo);
        imgPhotoTwo.setOnClickListener(this);
        imgPhotoThree = (ImageView) pickImageDialog.findViewById(R.id.imgPhotoThree);
        imgPhotoThree.setOnClickListener(this);
        imgPhotoFour = (ImageView) pickImageDialog.findViewById(R.id.imgPhotoFour);
        imgPhotoFour.setOnClickListener(this);
        imgPhotoFive = (ImageView) pickImageDialog.findViewById(R.id.imgPhotoFive);
        imgPhotoFive.setOnClickListener(this);
        imgPhotoSix = (ImageView) pickImageDialog.findViewById(R.id.imgPhotoSix);
        imgPhotoSix.setOnClickListener(this);
        imgPhotoSeven = (ImageView) pickImageDialog.findViewById(R.id.imgPhotoSeven);
        imgPhotoSeven.setOnClickListener(this);
        imgPhotoEight = (ImageView) pickImageDialog.findViewById(R.id.imgPhotoEight);
        imgPhotoEight.setOnClickListener(this);

        pickImageDialog.show();
        // Applied after show(), once the window exists. Because of the copy taken earlier, every
        // other attribute keeps its value.
        pickImageDialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Builds the rename dialog with username prefilled. It stays open until a non-empty name is
     * saved or Cancel is tapped.
     */
    private void showEditDialog(String username) {
        editDialog = new Dialog(getActivity());
        editDialog.setContentView(LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_edit_username, null));
        editDialog.setTitle("Edit Username...");

        android.view.WindowManager.LayoutParams wmlp = new android.view.WindowManager.LayoutParams();
        wmlp.copyFrom(editDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        txtUsername = (EditText) editDialog.findViewById(R.id.txtUsername);
        txtUsername.setText(username);

        btnSave = (Button) editDialog.findViewById(R.id.btnSave);
        btnCancel = (Button) editDialog.findViewById(R.id.btnCancel);

        btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only an exact empty string is rejected, so a name made of spaces passes this
                // check.
                if (!txtUsername.getText().toString().equals("")) {
                    // The row is found by the old name, which Commons still holds at this point.
                    ProfileDAO profileDAO = ProfileDAO.getInstence(getActivity());
                    ProfileModel profileModel = profileDAO.findByCol(
                            "username",
                            Commons.getUsername(getActivity()));

                    // With no stored row, as in init, only the name is kept.
                    if (profileModel != null) {
                        profileModel.setUserName(txtUsername.getText().toString());
                        profileDAO.updateWhereCol(profileModel, "username",
                                Commons.getUsername(getActivity()));
                    }

                    // Commons is updated only after the DAO write, because both the lookup and the
                    // update key above read the old name from Commons. Moving this line earlier
                    // would key them on the new name, which no row has yet.
                    Commons.setUsername(getActivity(), txtUsername.getText().toString());
                    // The label is set directly, so the new name appears without reloading the
                    // profile.
                    lblUserName.setText(txtUsername.getText().toString());

                    editDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "Please type username", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });

        editDialog.show();
        editDialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Sets the action bar title, binds views and fonts, starts the icon animation, fills the
     * screen from the stored row, and registers the click listeners.
     */
    private void init() {
        ((MainActivity) getActivity()).setActionBarOthers(getActivity().getResources().getString(R.string.profile));

        imgProfile = (ImageView) view.findViewById(R.id.imgProfile);
        imgbtnEdit = (ImageButton) view.findViewById(R.id.imgbtnEdit);
        imgGetCoins = (ImageView) view.findViewById(R.id.imgGetCoins);
        imgList = (ImageView) view.findViewById(R.id.imgList);
        imgObjectives = (ImageView) view.findViewById(R.id.imgObjectives);
        imgStatistics = (ImageView) view.findViewById(R.id.imgStatistics);
        imgCredits = (ImageView) view.findViewById(R.id.imgCredits);
        imgSettings = (ImageView) view.findViewById(R.id.imgSettings);
        lblUserName = (TextView) view.findViewById(R.id.lblUserName);
        lblUserName.setTypeface(Commons.getRobotoBold(getActivity()));
        tempUserName = (TextView) view.findViewById(R.id.tempUsername);
        tempUserName.setTypeface(Commons.getRobotoBold(getActivity()));
        lblCoins = (TextView) view.findViewById(R.id.lblCoins);
        lblCoins.setTypeface(Commons.getRobotoBold(getActivity()));
        tempCoins = (TextView) view.findViewById(R.id.tempCoins);
        tempCoins.setTypeface(Commons.getRobotoBold(getActivity()));

        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_slow);

        // All six icons share the one Animation object loaded just above.
        imgGetCoins.startAnimation(shakeAnimation);
        imgList.startAnimation(shakeAnimation);
        imgObjectives.startAnimation(shakeAnimation);
        imgStatistics.startAnimation(shakeAnimation);
        imgCredits.startAnimation(shakeAnimation);
        imgSettings.startAnimation(shakeAnimation);

        profileDAO = ProfileDAO.getInstence(getActivity());
        profileModel = profileDAO.findByCol("username",
                Commons.getUsername(getActivity()));
        // If no row matches the name, the layout's default name, coin text and image stay as they
        // are.
        if (profileModel != null) {
            strImage = profileModel.getPhoto();
            if (!strImage.equals("")) {
                imgProfile.setImageBitmap(Commons.decodeBase64(profileModel.getPhoto()));
            }
            lblUserName.setText("" + profileModel.getUserName());
            lblCoins.setText(String.valueOf(profileModel.getCoins()));
        }

        // Only views in the main layout are wired here. The face images live in the picker dialog
        // and are wired in showPickImageDialog each time it opens.
        imgProfile.setOnClickListener(this);
        imgbtnEdit.setOnClickListener(this);
        imgGetCoins.setOnClickListener(this);
        imgList.setOnClickListener(this);
        imgObjectives.setOnClickListener(this);
        imgStatistics.setOnClickListener(this);
        imgCredits.setOnClickListener(this);
        imgSettings.setOnClickListener(this);
    }
}
