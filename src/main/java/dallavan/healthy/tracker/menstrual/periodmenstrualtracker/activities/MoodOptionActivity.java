/*
 * Lets the user record one value for a date, chosen by a tag in the launching intent: one of four
 * themed options, an icon from a grid, or a number picked on two wheels. onCreate reads the
 * intent, binds views, fills the grid and wheels, wires clicks and then shows the section the tag
 * calls for. Option and grid clicks send the chosen label to MoodCache as a MoodRecord. The save
 * button does the same with the wheel text, or, when a profile flag was passed, writes weight or
 * height into the active user's CycleSettings. Most handled clicks end in finishWithResult, which
 * returns RESULT_OK and closes the screen.
 */
package dallavan.healthy.tracker.menstrual.periodmenstrualtracker.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aigestudio.wheelpicker.WheelPicker;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import dallavan.healthy.tracker.menstrual.periodmenstrualtracker.R;
import unnamed.MoodCache;
import unnamed.Preferences;
import unnamed.UnitConverter;
import unnamed.NumberParser;
import unnamed.GridSpacingDecoration;
import unnamed.ItemEntry;
import unnamed.CycleSettings;
import unnamed.UserStore;
import unnamed.DateFormatter;
import unnamed.Logger;
import unnamed.MoodRecord;

/**
 * Acts as the click listener for its own buttons and options, so onClick dispatches on the view id
 * instead of each view having its own listener.
 */
public class MoodOptionActivity extends AppCompatActivity implements OnClickListener {
    /**
     * Date text from the intent, later parsed with the pattern "EEE, d MMM yyyy" when a record is
     * saved.
     */
    private String date = null;
    /**
     * Tag from the intent. It selects the section, the option theme, the wheel contents and which
     * MoodRecord field is written.
     */
    private String tag = null;
    private static final String TAG = "MoodOptionActivity";
    /**
     * Grid entries. The same list object is handed to MoodAdapter, so refilling it changes what
     * the adapter shows.
     */
    private ArrayList<ItemEntry> items = new ArrayList<>();
    private MoodAdapter adapter;
    private View backButton;
    private View cancelButton;
    /**
     * Stays -1 when the intent lacks the profile extra, which sends the save button to the mood
     * cache rather than to the user profile.
     */
    private int flag = -1;
    private ImageView flowImage1;
    private ImageView flowImage2;
    private ImageView flowImage3;
    private ImageView flowImage4;
    private TextView flowTextView1;
    private TextView flowTextView2;
    private TextView flowTextView3;
    private TextView flowTextView4;
    private TextView valueLabelView;
    private TextView unitTextView;
    private WheelPicker fractionPicker;
    /**
     * Fraction text appended to wholeValue on save. It is seeded by prepareMoodAdapter and then
     * kept current by FractionPickerListener.
     */
    private String fractionValue = "";
    private View inputControlsView;
    private RecyclerView moodRecycler;
    private View numericPickerView;
    private View option1;
    private View option2;
    private View option3;
    private View option4;
    /**
     * These are constant variables, which is what lets showSection use them as case labels.
     */
    private final int sectionInputForm = 1;
    private final int sectionMoodGrid = 2;
    private final int sectionNumericPicker = 3;
    private View saveButton;
    private WheelPicker wholePicker;
    /**
     * Whole-number text read on save. Like fractionValue, it is tracked from picker callbacks and
     * never read back from the picker itself.
     */
    private String wholeValue = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mood_options);
        getIntentData();
        // Without both extras nothing is bound or wired, so every view field stays null and the
        // screen shows only the inflated layout. Binding has to run before the adapter and
        // listener setup, because both dereference the bound fields. applyTag runs last to choose
        // which section is visible.
        if (!(tag == null || date == null)) {
            bindMoodView();
            prepareMoodAdapter();
            onClickListener();
            applyTag(tag);
        }
    }

    private void getIntentData() {
        if (getIntent() != null) {
            date = getIntent().getStringExtra("EXTRA_MOOD_OPTION_DATE");
            tag = getIntent().getStringExtra("EXTRA_MOOD_OPTION_TAG");
            flag = getIntent().getIntExtra("EXTRA_FLAG_PROFILE_EDITABLE", -1);
        }
    }

    /**
     * Registers this activity for the four options and three buttons, and a separate listener per
     * wheel that copies each selection into wholeValue or fractionValue.
     */
    private void onClickListener() {
        backButton.setOnClickListener(this);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        wholePicker.setOnItemSelectedListener(new WholePickerListener(this));
        fractionPicker.setOnItemSelectedListener(new FractionPickerListener(this));
    }

    /**
     * Sets up both the symptom grid and the two wheels whatever the tag is. It then fills the
     * wheels per tag and seeds wholeValue and fractionValue to match the preselected positions.
     */
    private void prepareMoodAdapter() {
        // Four icons per grid row.
        moodRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        moodRecycler.addItemDecoration(new GridSpacingDecoration(this));
        fillMoodItemList();
        adapter = new MoodAdapter(this, this, items);
        moodRecycler.setAdapter(adapter);
        
        // Set color for selected data
        wholePicker.setSelectedItemTextColor(ContextCompat.getColor(this, R.color.heading_color));
        fractionPicker.setSelectedItemTextColor(ContextCompat.getColor(this, R.color.heading_color));

        // Set color for unselected data
        wholePicker.setItemTextColor(ContextCompat.getColor(this, R.color.color_input_unselected));
        fractionPicker.setItemTextColor(ContextCompat.getColor(this,R.color.color_input_unselected));

        wholePicker.setVisibleItemCount(3);
        fractionPicker.setVisibleItemCount(3);

        // The ten tenths are the default fraction list; only the height layout replaces it.
        ArrayList decimalItems = new ArrayList();
        String[] decimals = new String[]{".0", ".1", ".2", ".3", ".4", ".5", ".6", ".7", ".8", ".9"};
        Collections.addAll(decimalItems, decimals);
        fractionPicker.setData(decimalItems);
        // Ten entries give index 5, so the fraction wheel starts on ".5" and fractionValue is
        // seeded with the same text. A default weight in kilograms therefore saves as "52.5 Kg".
        int decimalMidIndex = decimals.length / 2;
        fractionPicker.setSelectedItemPosition(decimalMidIndex);
        fractionValue = decimals[decimalMidIndex];
        ArrayList<String> wholeItems = new ArrayList<>();
        // Shared counter. The weight and water loops advance it over the whole list, while the
        // height branch builds its whole list with its own loop variable, leaving i at 0 for the
        // fraction list.
        int i = 0;
        int pickerLayout = -1;
        // Maps the tag to a picker layout. An unmatched tag leaves pickerLayout at -1, so the switch below
        // sets nothing.
        switch (tag.hashCode()) {
            case -1221029593:
                if (tag.equals("height")) {
                    pickerLayout = 2;
                    break;
                }
            case -791592328:
                if (tag.equals("weight")) {
                    pickerLayout = 1;
                    break;
                }
            case 112903447:
                if (tag.equals("water")) {
                    pickerLayout = 3;
                    break;
                }
            case 321701236:
                if (tag.equals("temperature")) {
                    pickerLayout = 0;
                    break;
                }
        }
        int wholeDefault = -1;
        switch (pickerLayout) {
            case 0:
                // Six whole degrees, 33 to 38.
                for (int degrees = 33; degrees <= 38; degrees++) {
                    wholeItems.add("" + degrees);
                }
                wholePicker.setData(wholeItems);
                // The list starts at 33, so position 2 is "35"; wholeDefault below must name the same
                // value, because wholeValue is only seeded here and not read back from the picker.
                wholePicker.setSelectedItemPosition(2);
                valueLabelView.setText(getString(R.string.label_temperature));
                unitTextView.setText("°C");
                wholeDefault = 35;
                break;
            case 1:
                // The unit preference defaults to "Kg" when unset, and any other stored value is
                // treated as pounds.
                boolean isKg = Preferences.getInstance().getString("EXTRA_WEIGHT_IN", "Kg").equals("Kg");
                int maxWeight = isKg ? 150 : 330;
                // Builds "0" up to 150 or 330, so each value's position equals the value itself.
                // That is why wholeDefault doubles as the selected position below.
                while (i <= maxWeight) {
                    wholeItems.add("" + i);
                    i++;
                }
                wholePicker.setData(wholeItems);
                wholeDefault = isKg ? 52 : 114;
                wholePicker.setSelectedItemPosition(wholeDefault);
                valueLabelView.setText(getString(R.string.label_weight));
                unitTextView.setText(isKg ? "Kg" : "Lbs");
                break;
            case 2:
                // Same default-to-metric rule as weight, under the height preference key.
                boolean isCm = Preferences.getInstance().getString("EXTRA_HEIGHT_IN", "Cm").equals("Cm");
                // Whole metres 0 to 2, or whole feet 0 to 9.
                int maxWhole = isCm ? 2 : 9;
                for (int whole = 0; whole <= maxWhole; whole++) {
                    wholeItems.add("" + whole);
                }
                wholePicker.setData(wholeItems);
                wholeDefault = isCm ? 1 : 5;
                wholePicker.setSelectedItemPosition(wholeDefault);
                ArrayList<String> fractionItems = new ArrayList<>();
                if (isCm) {
                    // Zero-pads single digits so every metric fraction has two places. For
                    // example, 7 becomes ".07" and reads as 0.07 m after the whole metre.
                    while (i <= 99) {
                        if (i < 10) {
                            fractionItems.add(".0" + i);
                        } else {
                            fractionItems.add("." + i);
                        }
                        i++;
                    }
                } else {
                    while (i <= 11) {
                        fractionItems.add("" + i);
                        i++;
                    }
                }
                fractionPicker.setData(fractionItems);
                // The metric list holds ".00" to ".99" and the inches list holds "0" to "11".
                // Position 63 is ".63", so the default is 1 + ".63" = 1.63 M. Position 4 gives 5
                // feet 4 inches.
                int pos = isCm ? 63 : 4;
                fractionPicker.setSelectedItemPosition(pos);
                // Rebuilds the text for pos instead of reading it from the list, giving ".63" or
                // "4". This matches the list entry because 63 has two digits and the inches list
                // has no prefix.
                StringBuilder sb = new StringBuilder();
                sb.append(isCm ? "." : "");
                sb.append(pos);
                fractionValue = sb.toString();
                valueLabelView.setText(getString(R.string.label_height));
                // The unit is appended after a space on save, so a default metric height is saved
                // as "1.63  M" with two spaces.
                unitTextView.setText(isCm ? " M" : "Feet");
                break;
            case 3:
                // Eleven whole litres, 0 to 10; position 1 is "1".
                while (i <= 10) {
                    wholeItems.add("" + i);
                    i++;
                }
                wholePicker.setData(wholeItems);
                wholePicker.setSelectedItemPosition(1);
                valueLabelView.setText(getString(R.string.label_water));
                unitTextView.setText("L");
                wholeDefault = 1;
                break;
        }
        // An unmatched tag leaves wholeValue empty, so a save from the picker would carry only the
        // fraction and unit.
        if (wholeDefault != -1) {
            wholeValue = "" + wholeDefault;
        }
    }

    /**
     * Rebuilds the grid list from two parallel arrays of icons and label strings. The loop is
     * bounded by the icon array, so each label must sit at the same index as its icon.
     */
    private void fillMoodItemList() {
        // Clearing first keeps a repeated call from duplicating entries.
        items.clear();
        int[] moodIcons = {R.drawable.delighted, R.drawable.annoyed, R.drawable.marvel, R.drawable.digestion,
                R.drawable.joy, R.drawable.melancholy, R.drawable.satisfied, R.drawable.dissatisfied, R.drawable.neutral,
                R.drawable.crying, R.drawable.inspired, R.drawable.angry, R.drawable.sad,
                R.drawable.unsatisfied};
        String[] moodNames = {getString(R.string.mood_fun), getString(R.string.mood_annoying),
                getString(R.string.mood_changeable), getString(R.string.mood_digestion),
                getString(R.string.mood_happy), getString(R.string.mood_irritated),
                getString(R.string.mood_pleased), getString(R.string.mood_displeased),
                getString(R.string.mood_poker_face), getString(R.string.mood_tearful),
                getString(R.string.mood_vibrating), getString(R.string.mood_angry),
                getString(R.string.mood_burn), getString(R.string.mood_stress)};
        for (int i = 0; i < moodIcons.length; i++) {
            ItemEntry data = new ItemEntry();
            data.iconRes = moodIcons[i];
            data.label = moodNames[i];
            items.add(data);
        }
    }

    /**
     * Must run before any other setup method, because every later step uses these fields.
     */
    private void bindMoodView() {
        backButton = findViewById(R.id.activity_back_btn);
        moodRecycler = findViewById(R.id.icon_list);
        inputControlsView = findViewById(R.id.input_controls_layout);
        option1 = findViewById(R.id.option_1);
        option2 = findViewById(R.id.option_2);
        option3 = findViewById(R.id.option_3);
        option4 = findViewById(R.id.option_4);
        numericPickerView = findViewById(R.id.numeric_picker_view);
        cancelButton = findViewById(R.id.cancel_btn);
        saveButton = findViewById(R.id.save_btn);
        wholePicker = findViewById(R.id.whole_numbers_picker);
        fractionPicker = findViewById(R.id.decimal_numbers_picker);
        valueLabelView = findViewById(R.id.flow_label_4);
        unitTextView = findViewById(R.id.flow_label_3);
        flowImage1 = findViewById(R.id.flow_image_1);
        flowImage2 = findViewById(R.id.flow_image_2);
        flowImage3 = findViewById(R.id.flow_image_3);
        flowImage4 = findViewById(R.id.flow_image_4);
        flowTextView1 = findViewById(R.id.option_label_1);
        flowTextView2 = findViewById(R.id.option_label_2);
        flowTextView3 = findViewById(R.id.option_label_3);
        flowTextView4 = findViewById(R.id.option_label_4);
    }

    /**
     * Shows one of the three sections and hides the other two. Any other value leaves visibility
     * unchanged.
     */
    private void showSection(int type) {
        switch (type) {
            case sectionInputForm:
                inputControlsView.setVisibility(View.VISIBLE);
                moodRecycler.setVisibility(View.GONE);
                numericPickerView.setVisibility(View.GONE);
                break;
            case sectionMoodGrid:
                moodRecycler.setVisibility(View.VISIBLE);
                inputControlsView.setVisibility(View.GONE);
                numericPickerView.setVisibility(View.GONE);
                break;
            case sectionNumericPicker:
                numericPickerView.setVisibility(View.VISIBLE);
                moodRecycler.setVisibility(View.GONE);
                inputControlsView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The four option tags get a theme and the option form, the numeric tags get the wheels, and
     * symptoms gets the icon grid. An unknown tag changes nothing, so the layout's own visibility
     * stays.
     */
    public void applyTag(String tag) {
        switch (tag) {
            case "flow":
                applyTagTheme(tag);
                showSection(sectionInputForm);
                return;
            case "intercourse":
                applyTagTheme(tag);
                showSection(sectionInputForm);
                return;
            case "moods":
                applyTagTheme(tag);
                showSection(sectionInputForm);
                return;
            case "sleep":
                applyTagTheme(tag);
                showSection(sectionInputForm);
                return;
            case "temperature":
                showSection(sectionNumericPicker);
                return;
            case "water":
                showSection(sectionNumericPicker);
                return;
            case "height":
            case "weight":
                showSection(sectionNumericPicker);
                return;
            case "symptoms":
                showSection(sectionMoodGrid);
                return;
            default:
                return;
        }
    }

    /**
     * Like prepareMoodAdapter, first maps the string to a number through its hash code and an
     * equals check, then fills all four option slots for that number.
     */
    private void applyTagTheme(String type) {
        int theme = -1;
        switch (type.hashCode()) {
            case 3146030:
                if (type.equals("flow")) {
                    theme = 0;
                    break;
                }
            case 104080476:
                if (type.equals("moods")) {
                    theme = 2;
                    break;
                }
            case 109522647:
                if (type.equals("sleep")) {
                    theme = 3;
                    break;
                }
            case 1912483831:
                if (type.equals("intercourse")) {
                    theme = 1;
                    break;
                }
        }
        switch (theme) {
            case 0:
                int color1 = Color.parseColor("#fb6a63");
                int icon11 = R.drawable.flow_icon_1;
                flowImage1.setImageResource(icon11);
                // Keeps the drawable id on the view as its tag, alongside the image itself.
                flowImage1.setTag(icon11);
                // SRC_IN keeps only the icon's shape, painted in the theme color.
                flowImage1.setColorFilter(color1, Mode.SRC_IN);
                icon11 = R.drawable.flow_icon_2;
                flowImage2.setImageResource(icon11);
                flowImage2.setTag(icon11);
                flowImage2.setColorFilter(color1, Mode.SRC_IN);
                icon11 = R.drawable.flow_icon_3;
                flowImage3.setImageResource(icon11);
                flowImage3.setTag(icon11);
                flowImage3.setColorFilter(color1, Mode.SRC_IN);
                icon11 = R.drawable.flow_icon_4;
                flowImage4.setImageResource(icon11);
                flowImage4.setTag(icon11);
                flowImage4.setColorFilter(color1, Mode.SRC_IN);
                // These labels are the text saved when an option is clicked, since onClick passes
                // the chosen label's text to saveMoodValue.
                flowTextView1.setText(getString(R.string.flow_heavy));
                flowTextView2.setText(getString(R.string.flow_light));
                flowTextView3.setText(getString(R.string.flow_medium));
                flowTextView4.setText(getString(R.string.label_spotting));
                return;
            case 1:
                int color2 = Color.parseColor("#fc8abf");
                int icon21 = R.drawable.flow_icon_1;
                flowImage1.setImageResource(icon21);
                flowImage1.setTag(icon21);
                flowImage1.setColorFilter(color2, Mode.SRC_IN);
                icon21 = R.drawable.intercourse_icon_2;
                flowImage2.setImageResource(icon21);
                flowImage2.setTag(icon21);
                flowImage2.setColorFilter(color2, Mode.SRC_IN);
                icon21 = R.drawable.intercourse_icon_3;
                flowImage3.setImageResource(icon21);
                flowImage3.setTag(icon21);
                flowImage3.setColorFilter(color2, Mode.SRC_IN);
                icon21 = R.drawable.intercourse_icon_4;
                flowImage4.setImageResource(icon21);
                flowImage4.setTag(icon21);
                flowImage4.setColorFilter(color2, Mode.SRC_IN);
                flowTextView1.setText(getString(R.string.intercourse_date));
                flowTextView2.setText(getString(R.string.intercourse_not));
                flowTextView3.setText(getString(R.string.intercourse_label_3));
                flowTextView4.setText(getString(R.string.flow_high));
                return;
            case 2:
                int color3 = Color.parseColor("#fba824");
                int icon31 = R.drawable.moods_icon_1;
                flowImage1.setImageResource(icon31);
                flowImage1.setTag(icon31);
                flowImage1.setColorFilter(color3, Mode.SRC_IN);
                icon31 = R.drawable.moods_icon_2;
                flowImage2.setImageResource(icon31);
                flowImage2.setTag(icon31);
                flowImage2.setColorFilter(color3, Mode.SRC_IN);
                icon31 = R.drawable.moods_icon_3;
                flowImage3.setImageResource(icon31);
                flowImage3.setTag(icon31);
                flowImage3.setColorFilter(color3, Mode.SRC_IN);
                icon31 = R.drawable.moods_icon_4;
                flowImage4.setImageResource(icon31);
                flowImage4.setTag(icon31);
                flowImage4.setColorFilter(color3, Mode.SRC_IN);
                flowTextView1.setText(getString(R.string.flow_medium));
                flowTextView2.setText(getString(R.string.flow_lighter));
                flowTextView3.setText(getString(R.string.moods_label_3));
                flowTextView4.setText(getString(R.string.flow_empty));
                return;
            case 3:
                int color4 = Color.parseColor("#54b8f2");
                int icon41 = R.drawable.sleep_icon_1;
                flowImage1.setImageResource(icon41);
                flowImage1.setTag(icon41);
                flowImage1.setColorFilter(color4, Mode.SRC_IN);
                icon41 = R.drawable.sleep_icon_2;
                flowImage2.setImageResource(icon41);
                flowImage2.setTag(icon41);
                flowImage2.setColorFilter(color4, Mode.SRC_IN);
                icon41 = R.drawable.sleep_icon_3;
                flowImage3.setImageResource(icon41);
                flowImage3.setTag(icon41);
                flowImage3.setColorFilter(color4, Mode.SRC_IN);
                icon41 = R.drawable.sleep_icon_4;
                flowImage4.setImageResource(icon41);
                flowImage4.setTag(icon41);
                flowImage4.setColorFilter(color4, Mode.SRC_IN);
                flowTextView1.setText(getString(R.string.label_sleep_on));
                flowTextView2.setText(getString(R.string.label_sleep_on_1));
                flowTextView3.setText(getString(R.string.label_sleep_off));
                flowTextView4.setText(getString(R.string.label_sleep_high));
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        // id is reset to -1 only for unhandled views, which is the one case that skips finishing.
        // Back and cancel fall through to finishWithResult without saving and still return
        // RESULT_OK.
        int id = view.getId();
        switch (id) {
            case R.id.activity_back_btn:
                break;
            case R.id.cancel_btn:
                break;
            case R.id.save_btn:
                // Joins the wheel texts and the unit; for example, "52" + ".5" + " " + "Kg" gives
                // "52.5 Kg".
                String val = wholeValue + fractionValue + " " + unitTextView.getText().toString();
                Logger.log(TAG, "mood cached=" + val);
                // With no profile flag, the text is stored as a mood record value for the tag.
                if (flag == -1) {
                    saveMoodValue(val);
                } else {
                    CycleSettings profile = UserStore.getActiveUser();
                    // With no active user nothing is written, but the screen still closes.
                    if (profile != null) {
                        double converted = 0.0;
                        // Conversions parse this normalized text, while the raw val, unit
                        // included, is what gets stored in the field being edited.
                        String numberText = UnitConverter.normalizeDecimalString(val);
                        // "#.#" keeps at most one decimal and CEILING rounds up, so 115.74 formats
                        // as "115.8" and 115.0 as "115".
                        DecimalFormat df = new DecimalFormat("#.#");
                        df.setRoundingMode(RoundingMode.CEILING);
                        if (tag.equals("weight")) {
                            if (Preferences.getInstance().getString("EXTRA_WEIGHT_IN", "Kg").equals("Kg")) {
                                profile.weightKg = val;
                                converted = UnitConverter.kgToLbs(NumberParser.parseDouble(numberText));
                                // A negative result shows the toast, yet control still reaches
                                // finishWithResult and the screen closes.
                                if (converted < 0.0) {
                                    showInvalidInput();
                                } else {
                                    profile.weightLbs = df.format(converted) + " Lbs";
                                    UserStore.replaceActiveUser(profile);
                                }
                            } else {
                                profile.weightLbs = val;
                                converted = UnitConverter.lbsToKg(NumberParser.parseDouble(numberText));
                                // Here a negative or NaN result returns at once, skipping both the
                                // save and finishWithResult, so the screen stays open.
                                if (!(converted >= 0.0)) {
                                    return;
                                }
                                profile.weightKg = df.format(converted) + " Kg";
                                UserStore.replaceActiveUser(profile);
                            }
                        } else {
                            if (tag.equals("height")) {
                                if (Preferences.getInstance().getString("EXTRA_HEIGHT_IN", "Cm").equals("Cm")) {
                                    profile.heightMetric = val;
                                    // Metres are scaled to centimetres and rounded, since e.g. 2.05 *
                                    // 100 is 204.99... in binary.
                                    int[] feetInches = UnitConverter.cmToFeetInches((int) Math.round(NumberParser.parseDouble(numberText) * 100.0f));
                                    if (feetInches[0] < 0 || feetInches[1] < 0) {
                                        showInvalidInput();
                                        return;
                                    }
                                    // Built from the feet and inches returned by the converter as
                                    // separate whole numbers.
                                    profile.heightImperial = feetInches[0] + " feet " + feetInches[1] + " inches";
                                } else {
                                    // Built from the wheel texts, for example "5 feet 4 inches",
                                    // then split back into numbers for the metric conversion.
                                    profile.heightImperial = wholeValue + " feet " + fractionValue + " inches";
                                    String[] parts = UnitConverter.splitFeetInches(profile.heightImperial);
                                    int feet = NumberParser.parseInt(parts[0]);
                                    int inches = NumberParser.parseInt(parts[1]);
                                    if (feet < 0 || inches < 0) {
                                        showInvalidInput();
                                        return;
                                    }
                                    int cm = UnitConverter.feetInchesToCm(feet, inches);
                                    if (cm < 0) {
                                        showInvalidInput();
                                        return;
                                    }
                                    // Centimetres divided by 100 as a float; for example, 163
                                    // gives "1.63 M".
                                    profile.heightMetric = ((float) cm * 1.0f / 100.0f) + " M";
                                }
                            }
                            // Reached for every non-weight tag, including tags that set no field,
                            // in which case the profile is passed back unchanged.
                            UserStore.replaceActiveUser(profile);
                        }
                    }
                }
                break;
            case R.id.option_1:
            case R.id.option_2:
            case R.id.option_3:
            case R.id.option_4:
                // Each option's saved value is the text currently on its label, as set by
                // applyTagTheme.
                TextView textView = null;
                switch (view.getId()) {
                    case R.id.option_1:
                        Logger.log(TAG, "clicked = " + flowTextView1.getText().toString());
                        textView = flowTextView1;
                        break;
                    case R.id.option_2:
                        textView = flowTextView2;
                        break;
                    case R.id.option_3:
                        textView = flowTextView3;
                        break;
                    case R.id.option_4:
                        textView = flowTextView4;
                        break;
                }
                saveMoodValue(textView.getText().toString());
                break;
            default:
                // Marks the view as unhandled so the check below does not finish the activity.
                id = -1;
                break;
        }
        if (id != -1) {
            finishWithResult();
        }
    }

    /**
     * Builds a MoodRecord holding the parsed date and one field chosen by the tag. The four option
     * tags and symptoms store the id that MoodCache.findStringId returns for the label text, while
     * weight, water and temperature store the text itself. Height matches no branch, so its record
     * carries only the date.
     */
    private void saveMoodValue(String value) {
        Logger.log(TAG, "setItemMoodCached1=" + value);
        int id = MoodCache.findStringId(this, value);
        Logger.log(TAG, "setItemMoodCached2=" + id);
        MoodRecord moods = new MoodRecord();
        // The date is stored as the string form of what DateFormatter.parse returns for the intent
        // date.
        moods.date = String.valueOf(DateFormatter.parse(date, "EEE, d MMM yyyy"));
        if (tag.equals("flow")) {
            moods.flow = id;
        } else if (tag.equals("intercourse")) {
            moods.intercourse = id;
        } else if (tag.equals("moods")) {
            moods.moods = id;
        } else if (tag.equals("sleep")) {
            moods.sleep = id;
        } else if (tag.equals("symptoms")) {
            moods.symptoms = id;
        } else if (tag.equals("weight")) {
            moods.weight = value;
        } else if (tag.equals("water")) {
            moods.water = value;
        } else if (tag.equals("temperature")) {
            moods.temperature = value;
        }
        MoodCache.updateMood(moods);
    }

    private void finishWithResult() {
        // Callers see RESULT_OK for every close made here, whether or not a value was stored.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void showInvalidInput() {
        Toast.makeText(this, getString(R.string.invalid_input), Toast.LENGTH_SHORT).show();
    }

    /**
     * Skips an empty list. The position comes from the adapter, so it stays in range as long as
     * the list is not refilled.
     */
    private void selectItemAt(int position) {
        if (items != null && items.size() > 0) {
            saveMoodValue(items.get(position).label);
        }
    }

    /**
     * Binds each ItemEntry to an icon-with-label cell. A tap saves that entry's label through the
     * activity and then closes it.
     */
    class MoodAdapter extends RecyclerView.Adapter<MoodAdapter.MoodViewHolder> {
        private Context context = null;
        private ArrayList<ItemEntry> items = new ArrayList<>();

        public MoodAdapter(MoodOptionActivity activity, Context ctx, ArrayList<ItemEntry> items) {
            this.context = ctx;
            this.items = items;
        }

        @Override
        public MoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MoodViewHolder(this, LayoutInflater.from(context).inflate(R.layout.icon_with_label, parent, false));
        }

        @Override
        public void onBindViewHolder(MoodViewHolder viewHolder, final int position) {
            // The click listener captures position as final, so a tap uses the index the cell was
            // bound at.
            ItemEntry data = items.get(position);
            viewHolder.iconView.setImageResource(data.iconRes);
            viewHolder.labelView.setText(data.label);
            viewHolder.itemView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectItemAt(position);
                    finishWithResult();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class MoodViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView labelView;

            public MoodViewHolder(MoodAdapter adapter, View view) {
                super(view);
                iconView = view.findViewById(R.id.image);
                labelView = view.findViewById(R.id.mood_note);
            }
        }
    }

    /**
     * Copies each fraction selection into the activity's field, so the save button reads the last
     * chosen text. Values that are not strings are ignored.
     */
    class FractionPickerListener implements WheelPicker.OnItemSelectedListener {
        final MoodOptionActivity activity;

        FractionPickerListener(MoodOptionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(WheelPicker picker, Object value, int index) {
            if (value instanceof String) {
                activity.fractionValue = (String) value;
            }
        }
    }

    /**
     * Does the same for the whole-number wheel, keeping wholeValue equal to the last selected
     * string.
     */
    class WholePickerListener implements WheelPicker.OnItemSelectedListener {
        final MoodOptionActivity activity;

        WholePickerListener(MoodOptionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(WheelPicker picker, Object value, int index) {
            if (value instanceof String) {
                activity.wholeValue = (String) value;
            }
        }
    }
}
