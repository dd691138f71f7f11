/*
 * Inflates the account details layout and keeps references to its root, the included toolbar's
 * binding and thirty other views. The static inflate method creates the view tree, then passes
 * root and one id after another to m0_2.n, going one level deeper only while each result is
 * non-null. When every id resolves, inflate hands the kept views to the constructor, which stores
 * them in public final fields; getRoot then returns the inflated root. If any result is null,
 * inflate stops at that id and throws a NullPointerException naming it, so a partly filled binding
 * is never returned.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevio.us.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import ui.FragmentViewBinding;

/**
 * Holds one public final field per kept view, each set once by the constructor and never
 * reassigned. Instances come from inflate or from a direct call to the public constructor, which
 * skips every presence check that inflate performs.
 */
public final class AccountDetailsBinding implements FragmentViewBinding {
    /**
     * The inflated layout's root, cast to ConstraintLayout inside inflate and returned by getRoot;
     * it is the same object the inflater produced, not a copy or a separate lookup.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Binding for the view found at R.id.appBarInc, built by EditGroupToolbarBinding.bind; views
     * inside the included toolbar are reached through this object rather than through fields of
     * this class.
     */
    public final EditGroupToolbarBinding appBar;

    /**
     * Filled from R.id.btnAction and typed as TextView; the field name differs from the id, so
     * look for btnAction when matching it to the layout file.
     */
    public final TextView actionButton;

    /**
     * Filled from R.id.btnAvatar; the constructor receives it under the parameter name
     * avatarButton before storing it here.
     */
    public final ImageView btnAvatar;

    /**
     * An ImageView from R.id.btnDeleteAccount; the RelativeLayout at R.id.rlDeleteAccount is
     * checked much later in inflate and kept separately as deleteAccountLayout.
     */
    public final ImageView deleteAccountButton;

    /**
     * From R.id.cbTerms and held as a plain CheckBox, while the four sw-prefixed toggles further
     * down are held as AppCompatCheckBox.
     */
    public final CheckBox termsCheckBox;

    /**
     * From R.id.cbWeightPrivate, the last id inflate checks before casting the root, so a layout
     * lacking it is reported as a missing view even when its root has another class.
     */
    public final CheckBox weightPrivateCheckBox;

    /**
     * From R.id.etDateOfBirth but typed as TextView, unlike firstNameInput and lastNameInput, so
     * getText() here returns a CharSequence rather than an Editable.
     */
    public final TextView dateOfBirthInput;

    /**
     * From R.id.etFirstName; as a TextInputEditText, which is an EditText, its getText() returns
     * an Editable that can be edited in place.
     */
    public final TextInputEditText firstNameInput;

    /**
     * From R.id.etGender and typed as TextView; the MaterialTextView at R.id.tvGender is a
     * different view that inflate requires but does not store.
     */
    public final TextView genderInput;

    /**
     * From R.id.etHeight, typed as TextView like dateOfBirthInput and genderInput; the
     * MaterialTextView at R.id.tilHeight is required by inflate but never kept.
     */
    public final TextView heightInput;

    /**
     * From R.id.etLastName, the second TextInputEditText kept, looked up after the gender and
     * height views rather than next to the first name.
     */
    public final TextInputEditText lastNameInput;

    /**
     * Filled from R.id.ivCamera; the constructor receives it under the parameter name cameraIcon
     * before storing it here.
     */
    public final ImageView ivCamera;

    /**
     * From R.id.ivMoveToHealthConnect; the similarly named image at R.id.ivHealthConnect is
     * checked just before it in inflate and then dropped.
     */
    public final ImageView moveToHealthConnectIcon;

    /**
     * From R.id.ivPro; other image ids such as R.id.ivDailyTips and R.id.ivFitbit pass through
     * inflate's checks without being stored in any field.
     */
    public final ImageView proIcon;

    /**
     * From R.id.ivProWaterReminder; the neighbouring R.id.ivWaterReminder image is required by
     * inflate but has no field of its own.
     */
    public final ImageView proWaterReminderIcon;

    /**
     * From R.id.lineSeparatorView and typed only as View, so just View methods such as
     * setVisibility are available on it without a cast.
     */
    public final View lineSeparator;

    /**
     * From R.id.pbLoading and kept as ContentLoadingProgressBar, whose show() and hide() apply a
     * short delay and a minimum display time instead of switching visibility at once.
     */
    public final ContentLoadingProgressBar loadingProgressBar;

    /**
     * From R.id.rbEu. The RadioGroup at R.id.rgMetrics is required by inflate but not stored, so
     * code using this binding works with the two buttons directly.
     */
    public final RadioButton euRadioButton;

    /**
     * From R.id.rbUS, with an upper-case US in the id, while the other button's id is spelled
     * rbEu.
     */
    public final RadioButton usRadioButton;

    /**
     * From R.id.rlDeleteAccount and kept as RelativeLayout, separate from deleteAccountButton,
     * which comes from its own id.
     */
    public final RelativeLayout deleteAccountLayout;

    /**
     * From R.id.rlTerms; of the eight RelativeLayout ids that inflate checks, only this one and
     * R.id.rlDeleteAccount reach the constructor.
     */
    public final RelativeLayout termsLayout;

    /**
     * Filled from an id read from another package's R class instead of the app's R class that
     * supplies every other id in inflate, so that constant decides which view lands here.
     */
    public final ScrollView scrollView;

    /**
     * Kept as SwipeRefreshLayout from R.id.srlContainer, so refresh listeners and the refreshing
     * state are set through this field; inflate checks its id right after the scroll view's.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * From R.id.swDailyTips and held as AppCompatCheckBox, so its state goes through
     * CompoundButton methods such as isChecked and setOnCheckedChangeListener.
     */
    public final AppCompatCheckBox dailyTipsSwitch;

    /**
     * From R.id.swFitbit; the RelativeLayout at R.id.rlSyncFitbit and the TextView at
     * R.id.tvFitbit must also exist for inflate to succeed, yet neither is stored.
     */
    public final AppCompatCheckBox fitbitSwitch;

    /**
     * From R.id.swGoogleFit; likewise R.id.rlSyncGoogleFit and R.id.tvGoogleFit must be present in
     * the layout but are not kept.
     */
    public final AppCompatCheckBox googleFitSwitch;

    /**
     * From R.id.swWaterReminder. No field holds the view at R.id.swHealthConnect, although inflate
     * requires it, so that toggle cannot be reached through this binding.
     */
    public final AppCompatCheckBox waterReminderSwitch;

    /**
     * From R.id.tvFitbitData, one of three data texts kept; R.id.tvDailyTipsData and
     * R.id.tvWaterReminderData are checked by inflate but not stored.
     */
    public final TextView fitbitDataText;

    /**
     * From R.id.tvGoogleFitData, a plain TextView like fitbitDataText and healthConnectDataText,
     * so all three accept the same calls.
     */
    public final TextView googleFitDataText;

    /**
     * From R.id.tvHealthConnectData, the only Health Connect text kept; the TextView at
     * R.id.HealthConnect, which is the very first id inflate checks, is dropped.
     */
    public final TextView healthConnectDataText;

    /**
     * From R.id.tvTerms and the only field typed as MaterialTextView; since MaterialTextView
     * extends TextView, it still fits wherever a TextView is expected.
     */
    public final MaterialTextView termsText;

    /**
     * Stores each view as given, with no null checks. inflate calls it only after every lookup has
     * succeeded. Many parameters share a type: six ImageView, two TextInputEditText, four
     * AppCompatCheckBox, and seven TextView plus a MaterialTextView, which is also a TextView. A
     * swapped argument therefore compiles and silently binds the wrong view to a field.
     */
    public AccountDetailsBinding(ConstraintLayout rootView, EditGroupToolbarBinding appBar, TextView actionButton,
            ImageView avatarButton, ImageView deleteAccountButton, CheckBox termsCheckBox,
            CheckBox weightPrivateCheckBox, TextView dateOfBirthInput, TextInputEditText firstNameInput,
            TextView genderInput, TextView heightInput, TextInputEditText lastNameInput,
            ImageView cameraIcon, ImageView moveToHealthConnectIcon, ImageView proIcon, ImageView proWaterReminderIcon,
            View lineSeparator, ContentLoadingProgressBar loadingProgressBar, RadioButton euRadioButton,
            RadioButton usRadioButton, RelativeLayout deleteAccountLayout, RelativeLayout termsLayout,
            ScrollView scrollView, SwipeRefreshLayout refreshLayout, AppCompatCheckBox dailyTipsSwitch,
            AppCompatCheckBox fitbitSwitch, AppCompatCheckBox googleFitSwitch, AppCompatCheckBox waterReminderSwitch,
            TextView fitbitDataText, TextView googleFitDataText, TextView healthConnectDataText,
            MaterialTextView termsText) {
        // rootView is stored as rootLayout; getRoot returns this field, so whatever layout is
        // passed here is what the binding reports as its root.
        this.rootLayout = rootView;
        this.appBar = appBar;
        this.actionButton = actionButton;
        // avatarButton lands in btnAvatar, one of three parameters whose names differ from their
        // fields, with rootView and cameraIcon.
        this.btnAvatar = avatarButton;
        this.deleteAccountButton = deleteAccountButton;
        this.termsCheckBox = termsCheckBox;
        this.weightPrivateCheckBox = weightPrivateCheckBox;
        this.dateOfBirthInput = dateOfBirthInput;
        this.firstNameInput = firstNameInput;
        this.genderInput = genderInput;
        this.heightInput = heightInput;
        this.lastNameInput = lastNameInput;
        // cameraIcon lands in ivCamera; the next three assignments are ImageViews as well, so
        // their order must match the parameter list exactly.
        this.ivCamera = cameraIcon;
        this.moveToHealthConnectIcon = moveToHealthConnectIcon;
        this.proIcon = proIcon;
        this.proWaterReminderIcon = proWaterReminderIcon;
        this.lineSeparator = lineSeparator;
        this.loadingProgressBar = loadingProgressBar;
        this.euRadioButton = euRadioButton;
        this.usRadioButton = usRadioButton;
        this.deleteAccountLayout = deleteAccountLayout;
        this.termsLayout = termsLayout;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        // The four AppCompatCheckBox fields are assigned in the order inflate checks their ids:
        // daily tips, Fitbit, Google Fit, then water reminder.
        this.dailyTipsSwitch = dailyTipsSwitch;
        this.fitbitSwitch = fitbitSwitch;
        this.googleFitSwitch = googleFitSwitch;
        this.waterReminderSwitch = waterReminderSwitch;
        // The three data texts follow the same Fitbit, Google Fit, Health Connect order in which
        // inflate looks up their ids.
        this.fitbitDataText = fitbitDataText;
        this.googleFitDataText = googleFitDataText;
        this.healthConnectDataText = healthConnectDataText;
        this.termsText = termsText;
    }

    /**
     * Required by FragmentViewBinding; it returns the stored field rather than repeating a lookup,
     * so repeated calls give the same object.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Builds a binding from a new copy of R.layout.activity_account_details; each call inflates a
     * fresh tree, so two calls give two independent bindings. The return sits inside every check,
     * so reaching the throw means exactly one check failed. Example: if the layout lacks
     * R.id.etGender, the checks from R.id.etHeight onward never run, id still holds R.id.etGender,
     * and the exception names it.
     */
    public static AccountDetailsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached, and layout_ attributes
        // on the root element have no parent LayoutParams to apply to, so the caller must place
        // the returned root itself.
        View root = inflater.inflate(R.layout.activity_account_details, null, false);
        // Reassigned before every lookup, so after the nesting falls through it still holds the id
        // whose result was null; when several views are absent, only the first in this order is
        // reported.
        int id;
        // The TextView at R.id.HealthConnect is the first requirement; it is checked and then
        // dropped, so the layout must contain it even though no field keeps it.
        id = R.id.HealthConnect;
        TextView HealthConnect = com.onesignal.m0_2.n(root, id);
        if (HealthConnect != null) {
            id = R.id.appBarInc;
            // The include's view must exist before its binding is built; a null result here skips
            // bind entirely and reports R.id.appBarInc.
            View appBarInc = com.onesignal.m0_2.n(root, id);
            if (appBarInc != null) {
                // bind runs as soon as the include is found, before any later id is checked, and
                // an exception from it propagates out of inflate without reaching the missing-view
                // message.
                EditGroupToolbarBinding appBar = EditGroupToolbarBinding.bind(appBarInc);
                id = R.id.btnAction;
                TextView btnAction = com.onesignal.m0_2.n(root, id);
                if (btnAction != null) {
                    id = R.id.btnAvatar;
                    ImageView btnAvatar = com.onesignal.m0_2.n(root, id);
                    if (btnAvatar != null) {
                        id = R.id.btnDeleteAccount;
                        // The delete image is checked here, while R.id.rlDeleteAccount is checked
                        // much later; both must be present for a binding to be returned.
                        ImageView btnDeleteAccount = com.onesignal.m0_2.n(root, id);
                        if (btnDeleteAccount != null) {
                            id = R.id.cbTerms;
                            // cbTerms and cbWeightPrivate are the only lookups held as plain
                            // CheckBox; every later toggle is looked up as AppCompatCheckBox.
                            CheckBox cbTerms = com.onesignal.m0_2.n(root, id);
                            if (cbTerms != null) {
                                id = R.id.cbWeightPrivate;
                                CheckBox cbWeightPrivate = com.onesignal.m0_2.n(root, id);
                                if (cbWeightPrivate != null) {
                                    // The cast runs only after the first seven ids have resolved
                                    // and before the date of birth check; a root that is not a
                                    // ConstraintLayout throws ClassCastException here instead of
                                    // the missing-view exception.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    id = R.id.etDateOfBirth;
                                    // Held as TextView although the id starts with et, so the
                                    // binding exposes this view only through TextView methods.
                                    TextView etDateOfBirth = com.onesignal.m0_2.n(root, id);
                                    if (etDateOfBirth != null) {
                                        id = R.id.etFirstName;
                                        // First of the two TextInputEditText lookups;
                                        // R.id.etLastName follows only after the gender and height
                                        // views have been checked.
                                        TextInputEditText etFirstName = com.onesignal.m0_2.n(root, id);
                                        if (etFirstName != null) {
                                            id = R.id.etGender;
                                            TextView etGender = com.onesignal.m0_2.n(root, id);
                                            if (etGender != null) {
                                                id = R.id.etHeight;
                                                TextView etHeight = com.onesignal.m0_2.n(root, id);
                                                if (etHeight != null) {
                                                    id = R.id.etLastName;
                                                    TextInputEditText etLastName = com.onesignal.m0_2.n(root, id);
                                                    if (etLastName != null) {
                                                        id = R.id.ivCamera;
                                                        ImageView ivCamera = com.onesignal.m0_2.n(root, id);
                                                        if (ivCamera != null) {
                                                            id = R.id.ivDailyTips;
                                                            // R.id.ivDailyTips, like R.id.ivFitbit,
                                                            // R.id.ivGoogleFit and R.id.ivHealthConnect after
                                                            // it, must be present but is not stored; removing
                                                            // any of them from the layout makes inflate throw.
                                                            ImageView ivDailyTips = com.onesignal.m0_2.n(root, id);
                                                            if (ivDailyTips != null) {
                                                                id = R.id.ivFitbit;
                                                                ImageView ivFitbit = com.onesignal.m0_2.n(root, id);
                                                                if (ivFitbit != null) {
                                                                    id = R.id.ivGoogleFit;
                                                                    ImageView ivGoogleFit = com.onesignal.m0_2.n(root, id);
                                                                    if (ivGoogleFit != null) {
                                                                        id = R.id.ivHealthConnect;
                                                                        ImageView ivHealthConnect = com.onesignal.m0_2.n(root, id);
                                                                        if (ivHealthConnect != null) {
                                                                            id = R.id.ivMoveToHealthConnect;
                                                                            // From here the next three images are kept, as
                                                                            // moveToHealthConnectIcon, proIcon and
                                                                            // proWaterReminderIcon, in that order.
                                                                            ImageView ivMoveToHealthConnect = com.onesignal.m0_2.n(root, id);
                                                                            if (ivMoveToHealthConnect != null) {
                                                                                id = R.id.ivPro;
                                                                                ImageView ivPro = com.onesignal.m0_2.n(root, id);
                                                                                if (ivPro != null) {
                                                                                    id = R.id.ivProWaterReminder;
                                                                                    ImageView ivProWaterReminder = com.onesignal.m0_2.n(root, id);
                                                                                    if (ivProWaterReminder != null) {
                                                                                        id = R.id.ivWaterReminder;
                                                                                        // R.id.ivWaterReminder is required but not kept;
                                                                                        // only its neighbour R.id.ivProWaterReminder reaches
                                                                                        // a field.
                                                                                        ImageView ivWaterReminder = com.onesignal.m0_2.n(root, id);
                                                                                        if (ivWaterReminder != null) {
                                                                                            id = R.id.lineSeparatorView;
                                                                                            // Held as plain View, matching the lineSeparator
                                                                                            // field's type, so nothing beyond View is needed at
                                                                                            // this id.
                                                                                            View lineSeparatorView = com.onesignal.m0_2.n(root, id);
                                                                                            if (lineSeparatorView != null) {
                                                                                                id = R.id.pbLoading;
                                                                                                ContentLoadingProgressBar pbLoading = com.onesignal.m0_2.n(root, id);
                                                                                                if (pbLoading != null) {
                                                                                                    id = R.id.rbEu;
                                                                                                    // Both buttons are checked before their group, so an
                                                                                                    // absent R.id.rgMetrics is reported only when
                                                                                                    // R.id.rbEu and R.id.rbUS both exist.
                                                                                                    RadioButton rbEu = com.onesignal.m0_2.n(root, id);
                                                                                                    if (rbEu != null) {
                                                                                                        id = R.id.rbUS;
                                                                                                        RadioButton rbUS = com.onesignal.m0_2.n(root, id);
                                                                                                        if (rbUS != null) {
                                                                                                            id = R.id.rgMetrics;
                                                                                                            // The RadioGroup at R.id.rgMetrics must exist but is
                                                                                                            // not stored; its two buttons are kept individually
                                                                                                            // instead.
                                                                                                            RadioGroup rgMetrics = com.onesignal.m0_2.n(root, id);
                                                                                                            if (rgMetrics != null) {
                                                                                                                id = R.id.rlDailyTips;
                                                                                                                // The first of eight RelativeLayout lookups; among
                                                                                                                // them only R.id.rlDeleteAccount and R.id.rlTerms
                                                                                                                // reach the constructor.
                                                                                                                RelativeLayout rlDailyTips = com.onesignal.m0_2.n(root, id);
                                                                                                                if (rlDailyTips != null) {
                                                                                                                    id = R.id.rlDeleteAccount;
                                                                                                                    RelativeLayout rlDeleteAccount = com.onesignal.m0_2.n(root, id);
                                                                                                                    if (rlDeleteAccount != null) {
                                                                                                                        id = R.id.rlSyncFitbit;
                                                                                                                        // The rows at R.id.rlSyncFitbit,
                                                                                                                        // R.id.rlSyncGoogleFit and R.id.rlSyncHealthConnect
                                                                                                                        // are required in that order, and none of the three
                                                                                                                        // is kept.
                                                                                                                        RelativeLayout rlSyncFitbit = com.onesignal.m0_2.n(root, id);
                                                                                                                        if (rlSyncFitbit != null) {
                                                                                                                            id = R.id.rlSyncGoogleFit;
                                                                                                                            RelativeLayout rlSyncGoogleFit = com.onesignal.m0_2.n(root, id);
                                                                                                                            if (rlSyncGoogleFit != null) {
                                                                                                                                id = R.id.rlSyncHealthConnect;
                                                                                                                                RelativeLayout rlSyncHealthConnect = com.onesignal.m0_2.n(root, id);
                                                                                                                                if (rlSyncHealthConnect != null) {
                                                                                                                                    id = R.id.rlTerms;
                                                                                                                                    // Kept as termsLayout; the checkbox at R.id.cbTerms
                                                                                                                                    // was checked near the start, so both have to exist.
                                                                                                                                    RelativeLayout rlTerms = com.onesignal.m0_2.n(root, id);
                                                                                                                                    if (rlTerms != null) {
                                                                                                                                        id = R.id.rlWaterReminder;
                                                                                                                                        // R.id.rlWaterReminder must be present but is not
                                                                                                                                        // kept, unlike the switch at R.id.swWaterReminder
                                                                                                                                        // checked later.
                                                                                                                                        RelativeLayout rlWaterReminder = com.onesignal.m0_2.n(root, id);
                                                                                                                                        if (rlWaterReminder != null) {
                                                                                                                                            // This id comes from another package's R class
                                                                                                                                            // rather than the app's R used for every other
                                                                                                                                            // lookup here, so the layout's scroll view must
                                                                                                                                            // carry the id that constant holds.
                                                                                                                                            id = com.appsflyer.R.id.scrollView;
                                                                                                                                            ScrollView scrollView = com.onesignal.m0_2.n(root, id);
                                                                                                                                            if (scrollView != null) {
                                                                                                                                                id = R.id.srlContainer;
                                                                                                                                                SwipeRefreshLayout srlContainer = com.onesignal.m0_2.n(root, id);
                                                                                                                                                if (srlContainer != null) {
                                                                                                                                                    id = R.id.swDailyTips;
                                                                                                                                                    // Four of the five sw ids checked from here on are
                                                                                                                                                    // kept; R.id.swHealthConnect is required but
                                                                                                                                                    // dropped.
                                                                                                                                                    AppCompatCheckBox swDailyTips = com.onesignal.m0_2.n(root, id);
                                                                                                                                                    if (swDailyTips != null) {
                                                                                                                                                        id = R.id.swFitbit;
                                                                                                                                                        AppCompatCheckBox swFitbit = com.onesignal.m0_2.n(root, id);
                                                                                                                                                        if (swFitbit != null) {
                                                                                                                                                            id = R.id.swGoogleFit;
                                                                                                                                                            AppCompatCheckBox swGoogleFit = com.onesignal.m0_2.n(root, id);
                                                                                                                                                            if (swGoogleFit != null) {
                                                                                                                                                                id = R.id.swHealthConnect;
                                                                                                                                                                // Checked but not stored, so this toggle has no
                                                                                                                                                                // field in the binding; it still has to exist for
                                                                                                                                                                // inflate to succeed.
                                                                                                                                                                AppCompatCheckBox swHealthConnect = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                if (swHealthConnect != null) {
                                                                                                                                                                    id = R.id.swWaterReminder;
                                                                                                                                                                    AppCompatCheckBox swWaterReminder = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                    if (swWaterReminder != null) {
                                                                                                                                                                        id = R.id.syncHint;
                                                                                                                                                                        // R.id.syncHint is looked up as a RelativeLayout and
                                                                                                                                                                        // then dropped, making it the eighth RelativeLayout
                                                                                                                                                                        // check.
                                                                                                                                                                        RelativeLayout syncHint = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                        if (syncHint != null) {
                                                                                                                                                                            id = R.id.tilDateOfBirth;
                                                                                                                                                                            // The four til ids are looked up as MaterialTextView
                                                                                                                                                                            // and none of them is stored; each must still be
                                                                                                                                                                            // present in the layout.
                                                                                                                                                                            MaterialTextView tilDateOfBirth = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                            if (tilDateOfBirth != null) {
                                                                                                                                                                                id = R.id.tilFirstName;
                                                                                                                                                                                MaterialTextView tilFirstName = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                if (tilFirstName != null) {
                                                                                                                                                                                    id = R.id.tilHeight;
                                                                                                                                                                                    MaterialTextView tilHeight = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                    if (tilHeight != null) {
                                                                                                                                                                                        id = R.id.tilLastName;
                                                                                                                                                                                        MaterialTextView tilLastName = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                        if (tilLastName != null) {
                                                                                                                                                                                            id = R.id.tvDailyTips;
                                                                                                                                                                                            // The three daily tips texts, R.id.tvDailyTips,
                                                                                                                                                                                            // R.id.tvDailyTipsData and R.id.tvDailyTipsTitle,
                                                                                                                                                                                            // are required and then dropped.
                                                                                                                                                                                            TextView tvDailyTips = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                            if (tvDailyTips != null) {
                                                                                                                                                                                                id = R.id.tvDailyTipsData;
                                                                                                                                                                                                TextView tvDailyTipsData = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                if (tvDailyTipsData != null) {
                                                                                                                                                                                                    id = R.id.tvDailyTipsTitle;
                                                                                                                                                                                                    TextView tvDailyTipsTitle = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                    if (tvDailyTipsTitle != null) {
                                                                                                                                                                                                        id = R.id.tvFitBitInfo;
                                                                                                                                                                                                        // R.id.tvFitBitInfo differs in case from
                                                                                                                                                                                                        // R.id.tvFitbit checked next; they are separate
                                                                                                                                                                                                        // generated constants.
                                                                                                                                                                                                        TextView tvFitBitInfo = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                        if (tvFitBitInfo != null) {
                                                                                                                                                                                                            id = R.id.tvFitbit;
                                                                                                                                                                                                            TextView tvFitbit = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                            if (tvFitbit != null) {
                                                                                                                                                                                                                id = R.id.tvFitbitData;
                                                                                                                                                                                                                TextView tvFitbitData = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                if (tvFitbitData != null) {
                                                                                                                                                                                                                    id = R.id.tvGender;
                                                                                                                                                                                                                    // Looked up as MaterialTextView and not kept; the
                                                                                                                                                                                                                    // stored genderInput comes from R.id.etGender
                                                                                                                                                                                                                    // instead.
                                                                                                                                                                                                                    MaterialTextView tvGender = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                    if (tvGender != null) {
                                                                                                                                                                                                                        id = R.id.tvGoogleFit;
                                                                                                                                                                                                                        TextView tvGoogleFit = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                        if (tvGoogleFit != null) {
                                                                                                                                                                                                                            id = R.id.tvGoogleFitData;
                                                                                                                                                                                                                            TextView tvGoogleFitData = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                            if (tvGoogleFitData != null) {
                                                                                                                                                                                                                                id = R.id.tvHealthConnectData;
                                                                                                                                                                                                                                TextView tvHealthConnectData = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                                if (tvHealthConnectData != null) {
                                                                                                                                                                                                                                    id = R.id.tvMinimalAgeRequired;
                                                                                                                                                                                                                                    // R.id.tvMinimalAgeRequired must exist but is not
                                                                                                                                                                                                                                    // stored, so the binding gives no field for showing
                                                                                                                                                                                                                                    // or hiding it.
                                                                                                                                                                                                                                    TextView tvMinimalAgeRequired = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                                    if (tvMinimalAgeRequired != null) {
                                                                                                                                                                                                                                        id = R.id.tvSync;
                                                                                                                                                                                                                                        // R.id.tvSync is required and then dropped, like
                                                                                                                                                                                                                                        // most of the text lookups at this depth.
                                                                                                                                                                                                                                        TextView tvSync = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                                        if (tvSync != null) {
                                                                                                                                                                                                                                            id = R.id.tvTerms;
                                                                                                                                                                                                                                            MaterialTextView tvTerms = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                                            if (tvTerms != null) {
                                                                                                                                                                                                                                                id = R.id.tvWaterReminder;
                                                                                                                                                                                                                                                // R.id.tvWaterReminder and R.id.tvWaterReminderData
                                                                                                                                                                                                                                                // are both required, but neither is kept.
                                                                                                                                                                                                                                                TextView tvWaterReminder = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                                                if (tvWaterReminder != null) {
                                                                                                                                                                                                                                                    id = R.id.tvWaterReminderData;
                                                                                                                                                                                                                                                    TextView tvWaterReminderData = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                                                    if (tvWaterReminderData != null) {
                                                                                                                                                                                                                                                        id = R.id.tvWeightHint;
                                                                                                                                                                                                                                                        // The last two checks, R.id.tvWeightHint and
                                                                                                                                                                                                                                                        // R.id.tvWeightHintTwo, are required and not stored;
                                                                                                                                                                                                                                                        // the binding is built only once the second one
                                                                                                                                                                                                                                                        // resolves.
                                                                                                                                                                                                                                                        TextView tvWeightHint = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                                                        if (tvWeightHint != null) {
                                                                                                                                                                                                                                                            id = R.id.tvWeightHintTwo;
                                                                                                                                                                                                                                                            TextView tvWeightHintTwo = com.onesignal.m0_2.n(root, id);
                                                                                                                                                                                                                                                            if (tvWeightHintTwo != null) {
                                                                                                                                                                                                                                                                // Arguments must follow the constructor's parameter
                                                                                                                                                                                                                                                                // order exactly. Neighbours of the same type, such
                                                                                                                                                                                                                                                                // as etDateOfBirth, etGender and etHeight,
                                                                                                                                                                                                                                                                // would compile in any order and end up in the wrong
                                                                                                                                                                                                                                                                // fields. Field names differ from ids here, for
                                                                                                                                                                                                                                                                // example srlContainer becomes refreshLayout and
                                                                                                                                                                                                                                                                // tvTerms becomes termsText.
                                                                                                                                                                                                                                                                return new AccountDetailsBinding(rootLayout, appBar, btnAction, btnAvatar, btnDeleteAccount, cbTerms, cbWeightPrivate, etDateOfBirth, etFirstName, etGender, etHeight, etLastName, ivCamera, ivMoveToHealthConnect, ivPro, ivProWaterReminder, lineSeparatorView, pbLoading, rbEu, rbUS, rlDeleteAccount, rlTerms, scrollView, srlContainer, swDailyTips, swFitbit, swGoogleFit, swWaterReminder, tvFitbitData, tvGoogleFitData, tvHealthConnectData, tvTerms);
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a check failed, with id holding that id. getResourceName gives a
        // package:type/entry string, for example one ending in id/etGender, and itself throws
        // Resources.NotFoundException if the id has no name.
        String missingId = root.getResources().getResourceName(id);
        // The exception message is the fixed prefix followed by that resource name, so a failure
        // reads as Missing required view with ID: and then the name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
