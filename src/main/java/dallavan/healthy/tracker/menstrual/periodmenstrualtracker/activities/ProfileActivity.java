/*
 * Shows the active user's profile and lets the user edit the name, birth date, avatar, weight and
 * height, plus the units used to show weight and height. Every value is read from
 * UserStore.getActiveUser(). Name, birth date and avatar edits write the changed field back
 * through UserStore.replaceActiveUser(). Weight and height are edited in MoodOptionActivity
 * (request 19) and only redisplayed here, and the avatar comes from the gallery (request 21); both
 * return through onActivityResult. Unit choices are kept in Preferences under EXTRA_WEIGHT_IN and
 * EXTRA_HEIGHT_IN. Save and back hand the avatar path to the caller, while the close button clears
 * the active user and opens MainActivity.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.BitmapLoader;
import unnamed.CycleSettings;
import unnamed.DateFormatter;
import unnamed.Logger;
import unnamed.NumberParser;
import unnamed.Preferences;
import unnamed.UserStore;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = ProfileActivity.class.getSimpleName();

    private View saveButton;

    private CircleImageView avatarImage;
    private TextView nameText;
    private TextView dateText;

    private View nameRow;
    private View dateRow;
    private View heightRow;
    private View weightRow;

    private View weightUnitRow;
    private View heightUnitRow;

    private TextView weightText;
    private TextView heightText;
    private TextView weightUnitText;
    private TextView heightUnitText;

    private View homeButton;

    /**
     * Holds the date the user picked; it starts at the current time and is only changed by
     * DateSetListener before updateBirthDate formats it.
     */
    private final Calendar calendar = Calendar.getInstance();
    private DatePickerDialog datePickerDialog = null;
    /**
     * Built at field initialisation so it exists before initDatePicker passes it to the dialog.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);

    /**
     * Remembers which field MoodOptionActivity is editing so the result for request 19 knows what
     * to redraw: 22 is weight, 23 is height, -1 means none yet.
     */
    private int pendingEditType = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: bindViews must run before loadProfile and setClickListeners, because
        // both use the view fields it fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        initDatePicker();
        bindViews();
        loadProfile();
        setClickListeners();
        initLayout();
    }

    private void loadProfile() {
        // The close icon is tinted white with SRC_IN, which keeps the icon's shape and replaces
        // its colour.
        Drawable closeDrawable = ContextCompat.getDrawable(this, R.drawable.ic_close_white_24dp);
        closeDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN));
        homeButton.setBackgroundDrawable(closeDrawable);
        // With no active user the texts keep their layout defaults and the avatar is not loaded.
        CycleSettings user = UserStore.getActiveUser();
        if (user != null) {
            setNameText(user.name);
            loadAvatar(user.avatarPath);
            // This variable holds the birth date string. The literal "null" is
            // also treated as unset.
            String birthDate = user.birthDate;
            Logger.log(TAG, "pathAvatar=" + birthDate);
            if (birthDate == null || birthDate.equals("null") || birthDate.equals("")) {
                dateText.setText(getString(R.string.default_birth_date));
            } else {
                dateText.setText(birthDate);
            }
            // A missing preference counts as Kg, so a new install shows the user's weightKg
            // string; any other stored value shows weightLbs.
            boolean isKg = Preferences.getInstance().getString("EXTRA_WEIGHT_IN", "Kg").equals("Kg");

            applyWeightText(isKg ? user.weightKg : user.weightLbs);
            weightUnitText.setText(isKg ? "Kg" : "Lbs");

            // Same rule for height: a missing value means Cm, and anything else shows
            // heightImperial with the "Feet" label.
            boolean isCm = Preferences.getInstance().getString("EXTRA_HEIGHT_IN", "Cm").equals("Cm");
            setHeightText(isCm ? user.heightMetric : user.heightImperial);
            heightUnitText.setText(isCm ? "Cm" : "Feet");
        }
    }

    private void setNameText(String name) {
        // Both null and empty names fall back to the default name string, so the row is never
        // blank.
        if (name == null || name.equals("")) {
            nameText.setText(getString(R.string.default_user_name));
        } else {
            nameText.setText(name);
        }
    }

    private void setClickListeners() {
        saveButton.setOnClickListener(this);

        avatarImage.setOnClickListener(this);

        nameRow.setOnClickListener(this);
        dateRow.setOnClickListener(this);
        weightRow.setOnClickListener(this);
        heightRow.setOnClickListener(this);

        weightUnitRow.setOnClickListener(this);
        heightUnitRow.setOnClickListener(this);

        homeButton.setOnClickListener(this);
    }

    private void bindViews() {
        saveButton = findViewById(R.id.save_button);
        avatarImage = findViewById(R.id.avatar_image);

        nameRow = findViewById(R.id.edit_name_row);
        dateRow = findViewById(R.id.edit_date_row);
        heightRow = findViewById(R.id.edit_height_row);
        weightRow = findViewById(R.id.edit_weight_row);

        weightUnitRow = findViewById(R.id.weight_unit_row);
        heightUnitRow = findViewById(R.id.height_unit_row);

        homeButton = findViewById(R.id.home_button);

        nameText = findViewById(R.id.name_text);
        dateText = findViewById(R.id.date_text);
        weightText = findViewById(R.id.weight_text);
        heightText = findViewById(R.id.height_text);

        weightUnitText = findViewById(R.id.weight_unit_text);
        heightUnitText = findViewById(R.id.height_unit_text);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id; 22 and 23 are the same weight and height codes that
        // showUnitDialog, MoodOptionActivity's request and onActivityResult all check.
        switch (view.getId()) {
            case R.id.save_button:
                returnResult();
                break;
            case R.id.avatar_image:
                pickAvatar();
                break;
            case R.id.edit_name_row:
                showNameDialog();
                break;
            case R.id.edit_date_row:
                toggleDatePicker(true);
                break;
            case R.id.edit_height_row:
                openMoodOption(23, "height");
                break;
            case R.id.edit_weight_row:
                openMoodOption(22, "weight");
                break;
            case R.id.weight_unit_row:
                showUnitDialog(22);
                break;
            case R.id.height_unit_row:
                showUnitDialog(23);
                break;
            case R.id.home_button:
                goToMain();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored avatar path back to the caller and closes. With no active user nothing
     * happens, so neither save nor back leaves the screen.
     */
    private void returnResult() {
        CycleSettings user = UserStore.getActiveUser();
        if (user != null) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_PATH_AVATAR_USER", user.avatarPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    // type 22 selects the weight unit, type 23 the height unit
    private void showUnitDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        CharSequence[] items = null;
        int checkedItem = 0;

        // The preselected item is 0 when the stored unit is the metric one and 1 otherwise,
        // matching the order of items.
        if (type == 22) {
            items = new CharSequence[]{"Kg", "Lbs"};
            boolean isChecked = Preferences.getInstance().getString("EXTRA_WEIGHT_IN", "Kg").equals("Kg");
            checkedItem = isChecked ? 0 : 1;
        } else if (type == 23) {
            items = new CharSequence[]{"Cm", "Feet"};
            boolean isChecked = Preferences.getInstance().getString("EXTRA_HEIGHT_IN", "Cm").equals("Cm");
            checkedItem = isChecked ? 0 : 1;
        }

        // Any type other than 22 or 23 leaves items null, and then no dialog is shown.
        if (items != null) {
            final CharSequence[] finalItems = items;
            // Choosing an item applies the unit at once; a single-choice list does not close the
            // dialog by itself, so it stays until Cancel or an outside touch.
            builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    String choice = finalItems[i].toString();
                    Logger.log(TAG, "whichChoosed=" + choice);

                    if (type == 22) {
                        applyWeightUnit(choice);
                    } else {
                        applyHeightUnit(choice);
                    }

                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.setTitle(getString(R.string.select_unit));
            builder.show();
        }
    }

    /**
     * Does nothing when the choice equals the stored unit. Both unit versions of the height are
     * already stored on the user, so switching only chooses which string to show; nothing is
     * converted here.
     */
    private void applyHeightUnit(String choice) {
        String curHeightIn = Preferences.getInstance().getString("EXTRA_HEIGHT_IN", "Cm");
        if (!choice.equals(curHeightIn)) {
            CycleSettings user = UserStore.getActiveUser();
            if (user == null) {
                showNoUserToast();
                return;
            }

            boolean isCm = choice.equals("Cm");
            setHeightText(isCm ? user.heightMetric : user.heightImperial);
            heightUnitText.setText(isCm ? "Cm" : "Feet");
            // The preference is written only after a user was found, so a failed switch leaves the
            // old unit in place.
            Preferences.getInstance().putString("EXTRA_HEIGHT_IN", choice);
        }
    }

    private void applyWeightUnit(String choice) {
        String curWeightIn = Preferences.getInstance().getString("EXTRA_WEIGHT_IN", "Kg");
        // Mirrors applyHeightUnit: the same choice is a no-op, and otherwise it swaps between the
        // stored weightKg and weightLbs strings.
        if (!choice.equals(curWeightIn)) {
            CycleSettings user = UserStore.getActiveUser();
            if (user == null) {
                showNoUserToast();
                return;
            }

            boolean isKg = choice.equals("Kg");
            applyWeightText(isKg ? user.weightKg : user.weightLbs);
            weightUnitText.setText(isKg ? "Kg" : "Lbs");
            Preferences.getInstance().putString("EXTRA_WEIGHT_IN", choice);
        }
    }

    private void showNoUserToast() {
        Toast.makeText(this, getString(R.string.profile_no_user),Toast.LENGTH_SHORT).show();
    }

    private void openMoodOption(int type, String action) {
        // Recorded before launching so that onActivityResult can pick the field to refresh once
        // request 19 returns.
        pendingEditType = type;
        Intent intent = new Intent(this, MoodOptionActivity.class);
        intent.putExtra("EXTRA_FLAG_PROFILE_EDITABLE", type);
        // An empty date marks the launch as a profile edit rather than an entry for a given day.
        intent.putExtra("EXTRA_MOOD_OPTION_DATE", "");
        intent.putExtra("EXTRA_MOOD_OPTION_TAG", action);
        startActivityForResult(intent, 19);
    }

    private void initDatePicker() {
        // The dialog starts on the current date from calendar, and then the next lines limit and
        // move it.
        datePickerDialog = new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be picked, since this is a birth date.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        // DatePicker months are zero-based, so 8 opens the dialog on 5 September 1993; calendar
        // itself keeps the current date until onDateSet fires.
        datePickerDialog.updateDate(1993, 8, 5);
    }

    private void toggleDatePicker(boolean visible) {
        if (visible) {
            datePickerDialog.show();
        } else {
            datePickerDialog.hide();
        }
    }

    private void updateBirthDate() {
        // For example, 5 Sep 1993 becomes "Sun, 5 Sep 1993" in an English locale. This text is
        // stored as the birth date and shown verbatim by loadProfile. With no active user nothing
        // changes.
        String dateString = DateFormatter.format(calendar.getTimeInMillis(), "EEE, d MMM yyyy");
        CycleSettings user = UserStore.getActiveUser();
        if (user == null) {
            showNoUserToast();
            return;
        }
        // Storing the same formatted string on the user means loadProfile later shows exactly what
        // is displayed here.
        dateText.setText(dateString);
        user.birthDate = dateString;
        UserStore.replaceActiveUser(user);
    }

    private void showNameDialog() {
        // The dialog is not offered at all when there is no active user, and the toast is shown
        // instead.
        CycleSettings user = UserStore.getActiveUser();
        if (user == null) {
            showNoUserToast();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        final View root = inflater.inflate(R.layout.popup_edit_name_user, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(root);
        final EditText dialogEditText = root.findViewById(R.id.edit_text_entry);
        dialogEditText.setText(user.name);
        // Selecting the current name means the first keystroke replaces it.
        dialogEditText.selectAll();
        // The dialog cannot be cancelled by back or an outside touch, so it only closes through OK
        // or Cancel, and each of them hides the keyboard.
        builder.setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String input = dialogEditText.getText().toString();
                        // An empty entry shows the default name but is stored on the user as an
                        // empty string; setNameText applies the same fallback on the next load.
                        if (input == null || input.equals("")) {
                            nameText.setText(getString(R.string.default_user_name));
                        } else {
                            nameText.setText(input);
                        }

                        CycleSettings curUser = UserStore.getActiveUser();
                        curUser.name = input;
                        UserStore.replaceActiveUser(curUser);

                        NumberParser.hideKeyboard(ProfileActivity.this, dialogEditText);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        NumberParser.hideKeyboard(ProfileActivity.this, dialogEditText);
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        // Asks for the soft keyboard to be visible as soon as the dialog opens, so the name can be
        // typed at once.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();
    }

    private void pickAvatar() {
        // Opens the gallery on external image storage; the picked content URI comes back as
        // request 21.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 21);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 21 is the gallery pick. The file path is read from the MediaStore DATA column,
        // saved on the active user, and then loaded. With no active user it is neither saved nor
        // shown.
        if (requestCode == 21 &&
                resultCode == RESULT_OK && null != data) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(
                    data.getData(),
                    filePathColumn, null, null, null);

            // The path is only used when the query gives at least one row and has a DATA column.
            if (cursor != null && cursor.getCount() >= 1) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0) {
                    String picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    CycleSettings user = UserStore.getActiveUser();
                    if (user == null) {
                        showNoUserToast();
                        return;
                    }
                    user.avatarPath = picturePath;
                    UserStore.replaceActiveUser(user);
                    Logger.log(TAG, "picturePath=" + picturePath);
                    loadAvatar(picturePath);
                }
            }
            // With no row or no path column the cursor is still open here.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } else if (resultCode == RESULT_OK && requestCode == 19) {
            CycleSettings user = UserStore.getActiveUser();
            if (user == null) {
                showNoUserToast();
                return;
            }
            if (pendingEditType == 22) {
                String weightUnit = Preferences.getInstance().getString("EXTRA_WEIGHT_IN", "Kg");
                applyWeightText(weightUnit.equals("Kg") ? user.weightKg : user.weightLbs);
            } else if (pendingEditType == 23) {
                String heightUnit = Preferences.getInstance().getString("EXTRA_HEIGHT_IN", "Cm");
                setHeightText(heightUnit.equals("Cm") ? user.heightMetric : user.heightImperial);
            }
        }
    }

    private void setHeightText(String height) {
        // Besides null and empty, the literal "null" also counts as unset and shows the default
        // height text.
        if (height == null || height.equals("") || height.equals("null")) {
            heightText.setText(getString(R.string.default_user_height));
        } else {
            heightText.setText(height);
        }
    }

    private void applyWeightText(String weight) {
        if (weight == null || weight.equals("") || weight.equals("null")) {
            weightText.setText(getString(R.string.default_user_weight));
        } else {
            weightText.setText(weight);
        }
    }

    private void loadAvatar(String pathAvatar) {
        // The avatar is decoded square: the height reuses the width dimension.
        int width = (int) getResources().getDimension(R.dimen.avatar_width);
        int height = width;
        Bitmap bitmap = BitmapLoader.load(pathAvatar, width, height);
        Logger.log(TAG, "setImageBitmap=" + bitmap);
        // A null bitmap (for example, no path yet or a file that cannot be decoded) falls back to
        // the default avatar drawable.
        if (bitmap == null) {
            avatarImage.setImageResource(R.drawable.default_avatar);
        } else {
            avatarImage.setImageBitmap(bitmap);
        }
    }

    private void initLayout() {
    }

    private void goToMain() {
        // Clearing the active user before leaving means the next profile screen finds no user
        // until one is chosen again.
        UserStore.clearActiveUser();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // The caller receives RESULT_CANCELED, so it gets no avatar path from this exit.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * An inner class that holds its own reference to the activity, so the date it receives is
     * written into that activity's calendar.
     */
    class DateSetListener implements DatePickerDialog.OnDateSetListener {

        final ProfileActivity activity;

        DateSetListener(ProfileActivity profileActivity) {
            this.activity = profileActivity;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // Year, month and day are set one by one on the shared calendar. The time of day stays
            // as it was, which does not affect the date-only format.
            activity.calendar.set(Calendar.YEAR, year);
            activity.calendar.set(Calendar.MONTH, month);
            activity.calendar.set(Calendar.DAY_OF_MONTH, day);
            updateBirthDate();
        }
    }
}
