/*
 * Tests ProfileActivity's weight, height, name, birth date and avatar rows against what the screen
 * shows and what UserStore keeps for the active user. Weight and height go through
 * MoodOptionActivity as a sub-screen: the started-for-result intent is built into its own
 * activity, its wheels are dragged, and its result code is handed back with receiveResult. Dialogs
 * are reached as ShadowDialog's latest dialog, and the gallery pick is faked by a cursor
 * registered on the content resolver for one content URI.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.UserStore;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
	private ProfileActivity profile;

	@Before
	public void setUp() {
		// A default user exists before the activity is built, so the screen opens with an active
		// user to edit.
		UserStore.createDefaultUser();
		profile = Robolectric.setupActivity(ProfileActivity.class);
	}

	private String text(int id) {
		return ((TextView) profile.findViewById(id)).getText().toString();
	}

	/** Opens the weight or height row, drags the editor's two pickers, saves and returns to the profile. */
	private void edit(int row, int wholeRows, int fractionRows) {
		profile.findViewById(row).performClick();
		// The intent the row started for a result, reused to build the editor and to deliver its
		// result.
		Intent intent = shadowOf(profile).getNextStartedActivityForResult().intent;
		MoodOptionActivity editor = Robolectric.buildActivity(MoodOptionActivity.class, intent).setup().get();
		MoodOptionActivityTest.drag(editor.findViewById(R.id.whole_numbers_picker), wholeRows);
		MoodOptionActivityTest.drag(editor.findViewById(R.id.decimal_numbers_picker), fractionRows);
		editor.findViewById(R.id.save_btn).performClick();
		// Only the editor's result code goes back, with null data.
		shadowOf(profile).receiveResult(intent, shadowOf(editor).getResultCode(), null);
	}

	/**
	 * Clicks a unit row and picks a list item by position; the tests use 0 for Kg or metres and 1
	 * for Lbs or feet.
	 */
	private void chooseUnit(int row, int item) {
		profile.findViewById(row).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
	}

	@Test
	public void weightShowsInKgAndLbs() {
		edit(R.id.edit_weight_row, 0, 0);
		// The editor's wheels left untouched save 52.5 Kg.
		assertEquals("52.5 Kg", text(R.id.weight_text));
		chooseUnit(R.id.weight_unit_row, 1);
		assertEquals("115.8 Lbs", text(R.id.weight_text));
		// The unit label follows the chosen list item.
		assertEquals("Lbs", text(R.id.weight_unit_text));
	}

	/** 2.05 m (204.99.. cm in binary) is 6 feet 9 inches; 5 feet 10 inches (inches above 9) is 1.78 m. */
	@Test
	public void heightShowsInMetresAndFeet() {
		// One whole row up and 58 fraction rows the other way land the wheels on 2.05 m.
		edit(R.id.edit_height_row, 1, -58);
		assertEquals("2.05  M", text(R.id.height_text));
		chooseUnit(R.id.height_unit_row, 1);
		assertEquals("6 feet 9 inches", text(R.id.height_text));

		edit(R.id.edit_height_row, 0, 6);
		// 5 feet 10 inches is 70 inches; 70 times 2.54 is 177.8 cm, which shows as 1.78 M after
		// switching back.
		assertEquals("5 feet 10 inches", text(R.id.height_text));
		chooseUnit(R.id.height_unit_row, 0);
		assertEquals("1.78 M", text(R.id.height_text));
		// The imperial text stays stored as picked, not rebuilt from the metric value.
		assertEquals("5 feet 10 inches", UserStore.getActiveUser().heightImperial);
	}

	/** Dialog buttons deliver their click through the main looper. */
	private static void confirm(Button ok) {
		ok.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void enterName(String name) {
		profile.findViewById(R.id.edit_name_row).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit_text_entry)).setText(name);
		// The positive button confirms the text typed into the dialog's entry field.
		confirm(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void nameBirthDateAndAvatarEdits() throws Exception {
		enterName("Anna");
		assertEquals("Anna", text(R.id.name_text));
		assertEquals("Anna", UserStore.getActiveUser().name);
		// An empty name is stored as empty while the screen falls back to the default name string.
		enterName("");
		assertEquals(profile.getString(R.string.default_user_name), text(R.id.name_text));
		assertEquals("", UserStore.getActiveUser().name);

		// Months are zero-based as DatePickerDialog takes them, so 0 is January.
		pickBirthDate(1990, 0, 15);
		assertEquals("Mon, 15 Jan 1990", text(R.id.date_text));
		assertEquals("Mon, 15 Jan 1990", UserStore.getActiveUser().birthDate);

		File picture = new File(profile.getCacheDir(), "me.png");
		// A real 200 by 150 PNG on disk for the picked path to point to.
		Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
				.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
		pickAvatar(picture.getPath());
		assertEquals(picture.getPath(), UserStore.getActiveUser().avatarPath);
		ImageView avatar = profile.findViewById(R.id.avatar_image);
		// A drawable not created from the default avatar resource shows the picked image replaced
		// it.
		assertNotEquals(R.drawable.default_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
	}

	/** With no active user the name, birth date and avatar are refused with a toast, and nothing is shown as saved. */
	@Test
	public void withoutAnActiveUserEditsAreRefused() {
		// The active user is cleared after the activity is built, so the screen still shows the
		// default user's values.
		UserStore.clearActiveUser();
		String noUser = profile.getString(R.string.profile_no_user);
		profile.findViewById(R.id.edit_name_row).performClick();
		assertEquals(noUser, ShadowToast.getTextOfLatestToast());
		// The refusal comes before any dialog opens.
		assertNull(ShadowDialog.getLatestDialog());

		ShadowToast.reset();
		// The shown date is taken before the pick so the test can check it is unchanged
		// afterwards.
		String birthDate = text(R.id.date_text);
		pickBirthDate(1990, 0, 15);
		assertEquals(noUser, ShadowToast.getTextOfLatestToast());
		assertEquals(birthDate, text(R.id.date_text));

		ShadowToast.reset();
		// A path with no file behind it; the refusal comes from the missing user, not from the
		// file.
		pickAvatar("/sdcard/me.png");
		assertEquals(noUser, ShadowToast.getTextOfLatestToast());
	}

	private void pickBirthDate(int year, int month, int day) {
		profile.findViewById(R.id.edit_date_row).performClick();
		DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		datePicker.updateDate(year, month, day);
		confirm(datePicker.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/** Picks the gallery image that the MediaStore knows under the path. */
	private void pickAvatar(String path) {
		// An arbitrary content URI; the cursor answers queries on it with one row whose DATA
		// column holds the path.
		Uri uri = Uri.parse("content://gallery/picture/7");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][]{{path}});
		shadowOf(profile.getContentResolver()).setCursor(uri, cursor);
		profile.findViewById(R.id.avatar_image).performClick();
		Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The result carries the URI as data, which the profile resolves through that cursor to
		// the file path.
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}
}
