/*
 * Holds int values for drawables as public static fields that any code can read and, since none is
 * final, reassign for every later reader. The fields in the first block are literals; those after
 * it copy their values from R.drawable when the class is initialised, in textual order. There is
 * no lookup or validation logic: a caller gets whatever the field holds at the moment it reads it.
 */
package app.navigation16;

import app.resources.R;

/**
 * Final with no declared constructor, so only the implicit public no-argument constructor exists;
 * instances carry no state, and all use goes through the static fields.
 */
public final class DrawableRes {
    /**
     * Each literal in this block equals its name's number plus 2131230720, here 501 + 2131230720 =
     * 2131231221; keeping that offset when adding a field keeps name and value in step.
     */
    public static int drawable501 = 2131231221;

    public static int drawable509 = 2131231229;

    public static int drawable515 = 2131231235;

    public static int drawable519 = 2131231239;

    public static int drawable523 = 2131231243;

    public static int drawable526 = 2131231246;

    /**
     * Gaps in the suffixes show up as equal gaps in the values: drawable526 holds 2131231246 and
     * this field holds 2131231253, both 7 apart.
     */
    public static int drawable533 = 2131231253;

    public static int drawable534 = 2131231254;

    public static int drawable537 = 2131231257;

    public static int drawable552 = 2131231272;

    public static int drawable553 = 2131231273;

    public static int drawable562 = 2131231282;

    public static int drawable563 = 2131231283;

    public static int drawable564 = 2131231284;

    public static int drawable565 = 2131231285;

    public static int drawable566 = 2131231286;

    public static int drawable573 = 2131231293;

    public static int drawable577 = 2131231297;

    public static int drawable580 = 2131231300;

    public static int drawable582 = 2131231302;

    public static int drawable593 = 2131231313;

    public static int drawable595 = 2131231315;

    public static int drawable603 = 2131231323;

    public static int drawable618 = 2131231338;

    public static int drawable619 = 2131231339;

    public static int drawable620 = 2131231340;

    /**
     * From here to drawable478 the source alternates between two ascending runs (399, 642, 400,
     * 647, ...), so position in the file does not follow the value; find a field by its name.
     */
    public static int drawable399 = 2131231119;

    public static int drawable642 = 2131231362;

    public static int drawable400 = 2131231120;

    public static int drawable647 = 2131231367;

    public static int drawable401 = 2131231121;

    public static int drawable648 = 2131231368;

    public static int drawable404 = 2131231124;

    public static int drawable649 = 2131231369;

    public static int drawable414 = 2131231134;

    public static int drawable654 = 2131231374;

    public static int drawable416 = 2131231136;

    public static int drawable658 = 2131231378;

    public static int drawable417 = 2131231137;

    public static int drawable659 = 2131231379;

    public static int drawable419 = 2131231139;

    public static int drawable661 = 2131231381;

    /**
     * The same rule again: 458 + 2131230720 = 2131231178.
     */
    public static int drawable458 = 2131231178;

    public static int drawable662 = 2131231382;

    public static int drawable459 = 2131231179;

    public static int drawable663 = 2131231383;

    public static int drawable461 = 2131231181;

    public static int drawable664 = 2131231384;

    public static int drawable466 = 2131231186;

    public static int drawable665 = 2131231385;

    public static int drawable467 = 2131231187;

    public static int drawable666 = 2131231386;

    public static int drawable468 = 2131231188;

    public static int drawable671 = 2131231391;

    public static int drawable469 = 2131231189;

    /**
     * The second run jumps from drawable671 to drawable780, and the value jumps with it: 780 +
     * 2131230720 = 2131231500.
     */
    public static int drawable780 = 2131231500;

    public static int drawable470 = 2131231190;

    public static int drawable782 = 2131231502;

    public static int drawable471 = 2131231191;

    public static int drawable784 = 2131231504;

    public static int drawable472 = 2131231192;

    public static int drawable786 = 2131231506;

    public static int drawable473 = 2131231193;

    public static int drawable792 = 2131231512;

    public static int drawable474 = 2131231194;

    /**
     * Four-digit suffixes follow the rule too: 1008 + 2131230720 = 2131231728, and drawable1009
     * holds 2131231729.
     */
    public static int drawable1008 = 2131231728;

    public static int drawable477 = 2131231197;

    public static int drawable1009 = 2131231729;

    public static int drawable478 = 2131231198;

    public static int drawable482 = 2131231202;

    public static int drawable485 = 2131231205;

    public static int drawable495 = 2131231215;

    /**
     * Last literal field; every field from here on takes its value from R.drawable instead of a
     * number written here.
     */
    public static int drawable499 = 2131231219;

    // The drawables the screens name, kept in the app's resources under the same names.
    public static int attention = R.drawable.attention;
    /**
     * The int is copied during initialisation, so a later write to this field leaves R.drawable
     * alone, and a later change to a non-final R field would not show here.
     */
    public static int bar_pattern_electricity = R.drawable.bar_pattern_electricity;
    public static int bar_pattern_gas = R.drawable.bar_pattern_gas;
    public static int bar_pattern_water = R.drawable.bar_pattern_water;
    public static int battery = R.drawable.battery;
    /**
     * Field and R names differ in style: batteryLow reads R.drawable.battery_low, while bolt_white
     * keeps the R name unchanged, so read the right-hand side instead of deriving one name from
     * the other.
     */
    public static int batteryLow = R.drawable.battery_low;
    public static int bluetoothInstructionsIllustration = R.drawable.bluetooth_instructions_illustration;
    public static int bolt_orange_slim = R.drawable.bolt_orange_slim;
    public static int bolt_white = R.drawable.bolt_white;
    public static int changeWifiIntroIllustration = R.drawable.change_wifi_intro_illustration;
    public static int changeWifiSuccessIllustration = R.drawable.change_wifi_success_illustration;
    public static int dashboardIcon = R.drawable.dashboard_icon;
    public static int dashboardImage = R.drawable.dashboard_image;
    public static int dashboardSecondaryImage = R.drawable.dashboard_secondary_image;
    public static int electricityExportIcon = R.drawable.electricity_export_icon;
    public static int electricityImportIcon = R.drawable.electricity_import_icon;
    public static int footerImage = R.drawable.footer_image;
    public static int gasImportIcon = R.drawable.gas_import_icon;
    public static int headerDefault = R.drawable.header_default;
    public static int headerJapan = R.drawable.header_japan;
    public static int heatpumpControllerIcon = R.drawable.heatpump_controller_icon;
    public static int heatpump_onboarding_start = R.drawable.heatpump_onboarding_start;
    public static int icHistory = R.drawable.ic_history;
    public static int icMeterReading = R.drawable.ic_meter_reading;
    public static int icNoData = R.drawable.ic_no_data;
    /**
     * ic_bar_pattern_electricity and bar_pattern_electricity are separate R.drawable entries read
     * by separate fields; swapping them changes which value a caller gets.
     */
    public static int ic_bar_pattern_electricity = R.drawable.ic_bar_pattern_electricity;
    public static int ic_bar_pattern_gas = R.drawable.ic_bar_pattern_gas;
    public static int ic_bar_pattern_water = R.drawable.ic_bar_pattern_water;
    public static int ic_document_arrow = R.drawable.ic_document_arrow;
    public static int ic_electricity = R.drawable.ic_electricity;
    public static int ic_error = R.drawable.ic_error;
    public static int ic_gas = R.drawable.ic_gas;
    public static int ic_rate_high_electricity = R.drawable.ic_rate_high_electricity;
    public static int ic_rate_high_gas = R.drawable.ic_rate_high_gas;
    public static int ic_rate_high_water = R.drawable.ic_rate_high_water;
    public static int ic_rate_low_electricity = R.drawable.ic_rate_low_electricity;
    public static int ic_rate_low_gas = R.drawable.ic_rate_low_gas;
    public static int ic_rate_low_water = R.drawable.ic_rate_low_water;
    public static int ic_rate_medium_electricity = R.drawable.ic_rate_medium_electricity;
    public static int ic_rate_medium_gas = R.drawable.ic_rate_medium_gas;
    public static int ic_rate_medium_water = R.drawable.ic_rate_medium_water;
    public static int ic_service_fee = R.drawable.ic_service_fee;
    public static int infoIcon = R.drawable.info_icon;
    public static int liveGasDisclaimerIcon = R.drawable.live_gas_disclaimer_icon;
    public static int offline = R.drawable.offline;
    public static int offlineIllustration = R.drawable.offline_illustration;
    public static int ohmIcon = R.drawable.ohm_icon;
    public static int schedulesIcon = R.drawable.schedules_icon;
    public static int sensorsListIcon = R.drawable.sensors_list_icon;
    public static int successImage = R.drawable.success_image;
    public static int timeRemainingIcon = R.drawable.time_remaining_icon;
    public static int trailingIcon = R.drawable.trailing_icon;
    public static int waterImportIcon = R.drawable.water_import_icon;
    /**
     * Last field in the class; all the named fields are set in one top-to-bottom pass when the
     * class is first initialised.
     */
    public static int wifiIcon = R.drawable.wifi_icon;
}
