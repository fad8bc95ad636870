/*
 * Creates the player's profile: the player types a name, optionally picks one of eight face
 * images, and taps register. Picking a face only updates the preview and mBitmap. Nothing is
 * stored until register, which builds a ProfileModel with every counter at zero, saves it through
 * ProfileDAO, records the name in Commons and moves to HomeFragment. onClick serves both the form
 * and the picker dialog, and tells them apart by view id.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.priletor.worldquiz.MainActivity;
import com.priletor.worldquiz.R;
import com.priletor.worldquiz.dao.ProfileDAO;
import com.priletor.worldquiz.models.ProfileModel;
import com.priletor.worldquiz.utils.Commons;

public class RegisterFragment extends Fragment implements View.OnClickListener {

    View view;
    ActionBar actionBar;

    EditText txtName;
    ImageView imgRegister;
    ImageView imgProfile;

    /**
     * Recreated each time the picker opens, and onClick dismisses the most recent one.
     */
    Dialog pickImageDialog;

    ImageView imgPhotoOne;
    ImageView imgPhotoTwo;
    ImageView imgPhotoThree;
    ImageView imgPhotoFour;
    ImageView imgPhotoFive;
    ImageView imgPhotoSix;
    ImageView imgPhotoSeven;
    ImageView imgPhotoEight;

    /**
     * Face chosen so far. It stays null if the player registers without picking one, and an empty
     * photo is then stored.
     */
    Bitmap mBitmap;
    Uri picUri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_register, container, false);

        init();

        return view;
    }

    @Override
    public void onClick(View v) {
        // The face cases only dismiss the picker, decode the drawable and preview it. Unlike the
        // profile screen they write nothing, because the row is created only at register.
        switch (v.getId()) {
        case R.id.imgPhotoOne:
            pickImageDialog.dismiss();
            mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_one));
            imgProfile.setImageBitmap(mBitmap);
            break;
        case R.id.imgPhotoTwo:
            pickImageDialog.dismiss();
            mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_two));
            imgProfile.setImageBitmap(mBitmap);
            break;
        case R.id.imgPhotoThree:
            pickImageDialog.dismiss();
            mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_three));
            imgProfile.setImageBitmap(mBitmap);
            break;
        case R.id.imgPhotoFour:
            pickImageDialog.dismiss();
            mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_four));
            imgProfile.setImageBitmap(mBitmap);
            break;
        case R.id.imgPhotoFive:
            pickImageDialog.dismiss();
            mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_five));
            imgProfile.setImageBitmap(mBitmap);
            break;
        case R.id.imgPhotoSix:
            pickImageDialog.dismiss();
            mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_six));
            imgProfile.setImageBitmap(mBitmap);
            break;
        case R.id.imgPhotoSeven:
            pickImageDialog.dismiss();
            mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_seven));
            imgProfile.setImageBitmap(mBitmap);
            break;
        case R.id.imgPhotoEight:
            pickImageDialog.dismiss();
            mBitmap = BitmapFactory.decodeResource(getResources(), (R.drawable.photo_eight));
            imgProfile.setImageBitmap(mBitmap);
            break;
        case R.id.imgProfile:
            showPickImageDialog();
            break;
        case R.id.imgRegister:
            // Only an exact empty name is rejected, so a name made of spaces is accepted.
            if (!txtName.getText().toString().equals("")) {
                // A new row starts with zero coins, zero coins added and deducted, and zero right
                // and wrong answers.
                ProfileModel profileModel = new ProfileModel();
                profileModel.setUserName(txtName.getText().toString());
                if (mBitmap != null) {
                    profileModel.setPhoto(Commons.encodeTobase64(mBitmap));
                } else {
                    // An empty string marks that no photo was chosen, and the profile screen skips
                    // decoding when it reads one.
                    profileModel.setPhoto("");
                }
                profileModel.setCoins(0);
                profileModel.setCoinsAdded(0);
                profileModel.setCoinsDeducted(0);
                profileModel.setRightAns(0);
                profileModel.setWrongAns(0);
                ProfileDAO profileDAO = ProfileDAO.getInstence(getActivity());
                // The row is saved before the name goes into Commons. Later lookups on the profile
                // screen find this row by that name.
                profileDAO.create(profileModel);
                // HomeFragment is opened with false as the third argument, whereas the profile
                // screen's navigation passes true.
                Commons.setUsername(getActivity(), txtName.getText().toString());
                ((MainActivity) getActivity()).getFragmentTransaction(new HomeFragment(),
                        "homeFragment", false, null);
            } else {
                Toast.makeText(getActivity(), "Please type username", Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

    /**
     * Same picker as on the profile screen: a fresh dialog_faces dialog with all eight faces
     * routed to this fragment's onClick.
     */
    private void showPickImageDialog() {
        pickImageDialog = new Dialog(getActivity());
        pickImageDialog.setContentView(LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_faces, null));
        pickImageDialog.setTitle("Choose Photo...");

        // The dialog's own attributes are copied and only width and height are changed. The result
        // is applied after show() at the end of the method.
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
        pickImageDialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Binds only the name field, the register button and the preview. The face views are bound
     * when the picker opens.
     */
    private void init() {
        ((MainActivity) getActivity()).setActionBarHome();

        txtName = (EditText) view.findViewById(R.id.txtName);
        imgRegister = (ImageView) view.findViewById(R.id.imgRegister);
        imgProfile = (ImageView) view.findViewById(R.id.imgProfile);
        imgProfile.setOnClickListener(this);
        imgRegister.setOnClickListener(this);
    }
}
