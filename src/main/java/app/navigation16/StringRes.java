/*
 * Holds int values for strings as public static fields with no logic of their own; none is final,
 * so any code can reassign one and every later read sees the new value. The first block is a table
 * of literals named string followed by a number, the second copies each value from an entry of
 * R.string when the class is initialised, running the assignments top to bottom. There is no
 * lookup, range check or fallback: a caller gets exactly the int the field holds when it reads it.
 */
package app.navigation16;

import app.resources.R;

/**
 * Final and without a declared constructor, so only the implicit public no-argument constructor
 * exists; an instance holds no state, and all access goes through the static fields.
 */
public final class StringRes {
    /**
     * Every literal in this block equals its name's number plus 2131951616, here 299 + 2131951616
     * = 2131951915; keeping that offset when adding a field keeps each name matching its value.
     */
    public static int string299 = 2131951915;

    /**
     * At the top the literals cycle through five ascending runs, one entry from each in turn: 299,
     * 789, 885, 997, 1861, then 300, 790, 886, 998, 1862, so position in the file does not track
     * the value.
     */
    public static int string789 = 2131952405;

    /**
     * Since each value follows its suffix and Java rejects two fields with one name, no two
     * literals in this block share a value.
     */
    public static int string885 = 2131952501;

    public static int string997 = 2131952613;

    /**
     * Worked check for a four-digit suffix: 1861 + 2131951616 = 2131953477.
     */
    public static int string1861 = 2131953477;

    public static int string300 = 2131951916;

    public static int string790 = 2131952406;

    public static int string886 = 2131952502;

    public static int string998 = 2131952614;

    public static int string1862 = 2131953478;

    /**
     * Suffixes skip numbers, from 300 to 302, and the values skip in step, from 2131951916 to
     * 2131951918.
     */
    public static int string302 = 2131951918;

    public static int string791 = 2131952407;

    public static int string888 = 2131952504;

    public static int string999 = 2131952615;

    public static int string1863 = 2131953479;

    public static int string320 = 2131951936;

    public static int string800 = 2131952416;

    public static int string889 = 2131952505;

    /**
     * The offset holds across a change in digit count: 1000 + 2131951616 = 2131952616, one above
     * string999's 2131952615.
     */
    public static int string1000 = 2131952616;

    public static int string1865 = 2131953481;

    public static int string326 = 2131951942;

    public static int string801 = 2131952417;

    public static int string890 = 2131952506;

    public static int string1001 = 2131952617;

    public static int string1901 = 2131953517;

    public static int string330 = 2131951946;

    public static int string804 = 2131952420;

    public static int string891 = 2131952507;

    public static int string1002 = 2131952618;

    public static int string1906 = 2131953522;

    public static int string369 = 2131951985;

    /**
     * Worked check: 808 + 2131951616 = 2131952424.
     */
    public static int string808 = 2131952424;

    public static int string894 = 2131952510;

    public static int string1012 = 2131952628;

    public static int string1907 = 2131953523;

    /**
     * Within a run suffix and value rise together, so string330 at 2131951946 sits exactly 4 above
     * string326 at 2131951942.
     */
    public static int string370 = 2131951986;

    public static int string809 = 2131952425;

    public static int string895 = 2131952511;

    public static int string1027 = 2131952643;

    public static int string1909 = 2131953525;

    /**
     * A carry in the value's digits changes nothing: 388 + 2131951616 = 2131952004.
     */
    public static int string388 = 2131952004;

    public static int string810 = 2131952426;

    public static int string913 = 2131952529;

    public static int string1044 = 2131952660;

    public static int string1913 = 2131953529;

    public static int string389 = 2131952005;

    public static int string811 = 2131952427;

    public static int string914 = 2131952530;

    public static int string1045 = 2131952661;

    public static int string1928 = 2131953544;

    public static int string391 = 2131952007;

    public static int string812 = 2131952428;

    public static int string916 = 2131952532;

    public static int string1046 = 2131952662;

    public static int string1929 = 2131953545;

    /**
     * The first run is packed here (389, 391, 393, 395, 396), and the values leave the same holes:
     * 2131952005, 2131952007, 2131952009.
     */
    public static int string393 = 2131952009;

    public static int string815 = 2131952431;

    public static int string918 = 2131952534;

    public static int string1047 = 2131952663;

    public static int string1930 = 2131953546;

    public static int string395 = 2131952011;

    public static int string816 = 2131952432;

    public static int string919 = 2131952535;

    /**
     * Worked check: 1048 + 2131951616 = 2131952664.
     */
    public static int string1048 = 2131952664;

    public static int string1932 = 2131953548;

    public static int string396 = 2131952012;

    public static int string821 = 2131952437;

    public static int string920 = 2131952536;

    public static int string1051 = 2131952667;

    public static int string1936 = 2131953552;

    public static int string400 = 2131952016;

    public static int string822 = 2131952438;

    public static int string921 = 2131952537;

    public static int string1052 = 2131952668;

    public static int string1940 = 2131953556;

    public static int string401 = 2131952017;

    public static int string823 = 2131952439;

    public static int string922 = 2131952538;

    /**
     * In its run string1207 comes straight after string1052, a jump of 155, and the value jumps by
     * the same amount to 1207 + 2131951616 = 2131952823.
     */
    public static int string1207 = 2131952823;

    public static int string1950 = 2131953566;

    public static int string402 = 2131952018;

    public static int string824 = 2131952440;

    public static int string923 = 2131952539;

    public static int string1212 = 2131952828;

    public static int string1959 = 2131953575;

    public static int string403 = 2131952019;

    public static int string825 = 2131952441;

    public static int string924 = 2131952540;

    public static int string1213 = 2131952829;

    public static int string1960 = 2131953576;

    public static int string404 = 2131952020;

    public static int string826 = 2131952442;

    public static int string925 = 2131952541;

    public static int string1214 = 2131952830;

    /**
     * The fifth run jumps from string1960 to string2447; 2447 + 2131951616 = 2131954063.
     */
    public static int string2447 = 2131954063;

    public static int string405 = 2131952021;

    public static int string836 = 2131952452;

    public static int string926 = 2131952542;

    public static int string1215 = 2131952831;

    public static int string2458 = 2131954074;

    public static int string406 = 2131952022;

    public static int string837 = 2131952453;

    public static int string927 = 2131952543;

    public static int string1216 = 2131952832;

    public static int string2459 = 2131954075;

    /**
     * The first run jumps from string406 to string428, and the value jumps 22 as well, to
     * 2131952044.
     */
    public static int string428 = 2131952044;

    public static int string844 = 2131952460;

    public static int string928 = 2131952544;

    public static int string1269 = 2131952885;

    public static int string2489 = 2131954105;

    public static int string486 = 2131952102;

    public static int string845 = 2131952461;

    public static int string929 = 2131952545;

    public static int string1270 = 2131952886;

    public static int string2490 = 2131954106;

    public static int string523 = 2131952139;

    public static int string847 = 2131952463;

    public static int string930 = 2131952546;

    public static int string1271 = 2131952887;

    public static int string2504 = 2131954120;

    /**
     * Worked check: 540 + 2131951616 = 2131952156.
     */
    public static int string540 = 2131952156;

    public static int string848 = 2131952464;

    public static int string931 = 2131952547;

    public static int string1272 = 2131952888;

    public static int string2536 = 2131954152;

    public static int string569 = 2131952185;

    public static int string850 = 2131952466;

    public static int string932 = 2131952548;

    public static int string1375 = 2131952991;

    public static int string2542 = 2131954158;

    /**
     * A sixth run starting at string96 joins the cycle here, making it six wide; 96 + 2131951616 =
     * 2131951712, the lowest literal in the block.
     */
    public static int string96 = 2131951712;

    public static int string570 = 2131952186;

    public static int string851 = 2131952467;

    public static int string933 = 2131952549;

    public static int string1385 = 2131953001;

    /**
     * string2543 holds 2543 + 2131951616 = 2131954159, right after string2542's 2131954158 in the
     * previous cycle.
     */
    public static int string2543 = 2131954159;

    public static int string125 = 2131951741;

    public static int string571 = 2131952187;

    public static int string852 = 2131952468;

    public static int string934 = 2131952550;

    public static int string1537 = 2131953153;

    public static int string2545 = 2131954161;

    public static int string127 = 2131951743;

    public static int string572 = 2131952188;

    public static int string853 = 2131952469;

    public static int string935 = 2131952551;

    public static int string1538 = 2131953154;

    public static int string2546 = 2131954162;

    public static int string128 = 2131951744;

    public static int string573 = 2131952189;

    public static int string854 = 2131952470;

    public static int string936 = 2131952552;

    public static int string1539 = 2131953155;

    public static int string2550 = 2131954166;

    public static int string129 = 2131951745;

    /**
     * Worked check: 575 + 2131951616 = 2131952191.
     */
    public static int string575 = 2131952191;

    public static int string855 = 2131952471;

    public static int string938 = 2131952554;

    public static int string1540 = 2131953156;

    public static int string2553 = 2131954169;

    public static int string130 = 2131951746;

    public static int string576 = 2131952192;

    public static int string859 = 2131952475;

    public static int string942 = 2131952558;

    public static int string1541 = 2131953157;

    public static int string2554 = 2131954170;

    public static int string131 = 2131951747;

    public static int string577 = 2131952193;

    public static int string860 = 2131952476;

    public static int string945 = 2131952561;

    /**
     * Worked check: 1556 + 2131951616 = 2131953172.
     */
    public static int string1556 = 2131953172;

    /**
     * Largest suffix and value in the block: 2631 + 2131951616 = 2131954247.
     */
    public static int string2631 = 2131954247;

    /**
     * The run that ended at string2631 drops out, so the cycle is five wide again from here to the
     * end of the literals.
     */
    public static int string132 = 2131951748;

    public static int string578 = 2131952194;

    public static int string861 = 2131952477;

    public static int string946 = 2131952562;

    public static int string1574 = 2131953190;

    /**
     * Worked check: 195 + 2131951616 = 2131951811.
     */
    public static int string195 = 2131951811;

    public static int string579 = 2131952195;

    public static int string862 = 2131952478;

    public static int string947 = 2131952563;

    public static int string1622 = 2131953238;

    public static int string204 = 2131951820;

    public static int string580 = 2131952196;

    public static int string863 = 2131952479;

    public static int string948 = 2131952564;

    /**
     * string1708 through string1711 are consecutive, so their values 2131953324 to 2131953327 are
     * too.
     */
    public static int string1708 = 2131953324;

    public static int string205 = 2131951821;

    public static int string581 = 2131952197;

    public static int string864 = 2131952480;

    public static int string949 = 2131952565;

    public static int string1709 = 2131953325;

    public static int string206 = 2131951822;

    public static int string582 = 2131952198;

    public static int string865 = 2131952481;

    public static int string952 = 2131952568;

    public static int string1710 = 2131953326;

    public static int string221 = 2131951837;

    public static int string583 = 2131952199;

    public static int string866 = 2131952482;

    public static int string953 = 2131952569;

    public static int string1711 = 2131953327;

    public static int string222 = 2131951838;

    public static int string584 = 2131952200;

    public static int string867 = 2131952483;

    public static int string955 = 2131952571;

    public static int string1713 = 2131953329;

    public static int string223 = 2131951839;

    public static int string588 = 2131952204;

    public static int string868 = 2131952484;

    public static int string956 = 2131952572;

    public static int string1721 = 2131953337;

    public static int string224 = 2131951840;

    public static int string598 = 2131952214;

    public static int string871 = 2131952487;

    public static int string959 = 2131952575;

    /**
     * Run jumps such as string1721 to string1794 keep the rule: 1794 + 2131951616 = 2131953410.
     */
    public static int string1794 = 2131953410;

    public static int string225 = 2131951841;

    public static int string604 = 2131952220;

    public static int string872 = 2131952488;

    public static int string960 = 2131952576;

    public static int string1828 = 2131953444;

    public static int string227 = 2131951843;

    /**
     * Worked check: 610 + 2131951616 = 2131952226.
     */
    public static int string610 = 2131952226;

    public static int string874 = 2131952490;

    public static int string961 = 2131952577;

    public static int string1851 = 2131953467;

    public static int string228 = 2131951844;

    public static int string625 = 2131952241;

    public static int string875 = 2131952491;

    public static int string978 = 2131952594;

    public static int string1852 = 2131953468;

    public static int string229 = 2131951845;

    public static int string628 = 2131952244;

    public static int string876 = 2131952492;

    public static int string979 = 2131952595;

    public static int string1853 = 2131953469;

    public static int string230 = 2131951846;

    /**
     * string767 follows string628 in its run, and 767 + 2131951616 = 2131952383.
     */
    public static int string767 = 2131952383;

    public static int string877 = 2131952493;

    public static int string980 = 2131952596;

    public static int string1854 = 2131953470;

    /**
     * string282 follows string230 in its run: 282 + 2131951616 = 2131951898.
     */
    public static int string282 = 2131951898;

    public static int string780 = 2131952396;

    public static int string878 = 2131952494;

    public static int string983 = 2131952599;

    public static int string1855 = 2131953471;

    public static int string283 = 2131951899;

    public static int string785 = 2131952401;

    public static int string879 = 2131952495;

    /**
     * Worked check: 993 + 2131951616 = 2131952609.
     */
    public static int string993 = 2131952609;

    public static int string1856 = 2131953472;

    public static int string289 = 2131951905;

    public static int string786 = 2131952402;

    public static int string880 = 2131952496;

    public static int string994 = 2131952610;

    public static int string1857 = 2131953473;

    public static int string296 = 2131951912;

    public static int string787 = 2131952403;

    public static int string881 = 2131952497;

    public static int string995 = 2131952611;

    public static int string1859 = 2131953475;

    /**
     * string298 holds 2131951914, one below string299 at the top, so the listing wraps round: each
     * entry of the final cycle, 298, 788, 882, 996, 1860, is the one just below the matching entry
     * of the first cycle.
     */
    public static int string298 = 2131951914;

    public static int string788 = 2131952404;

    public static int string882 = 2131952498;

    public static int string996 = 2131952612;

    /**
     * Last literal: 1860 + 2131951616 = 2131953476, one below string1861's 2131953477.
     */
    public static int string1860 = 2131953476;

    // The strings the screens name, kept in the app's resources under the same names.
    public static int acknowledgeButtonTitle = R.string.acknowledge_button_title;
    /**
     * Each value is an int copied from R.string during class initialisation, so a later write to
     * this field leaves R.string alone, and a later change to a non-final R field would not show
     * here.
     */
    public static int appConnectionLostText = R.string.app_connection_lost_text;
    /**
     * Names usually map camelCase to snake_case, as appConnectionLostTitle to
     * app_connection_lost_title, but not every field does, so read the right-hand side instead of
     * deriving it.
     */
    public static int appConnectionLostTitle = R.string.app_connection_lost_title;
    public static int bluetoothInstructionsDescription = R.string.bluetooth_instructions_description;
    public static int bluetoothInstructionsTitle = R.string.bluetooth_instructions_title;
    public static int boostActiveLabel = R.string.boost_active_label;
    public static int boostOverlayContentDescription = R.string.boost_overlay_content_description;
    public static int boostedValueLabel = R.string.boosted_value_label;
    /**
     * Single-word names such as cancel, confirm, gas, retry and total are spelled the same on both
     * sides.
     */
    public static int cancel = R.string.cancel;
    public static int cancelBoostContentDescription = R.string.cancel_boost_content_description;
    public static int changeWifiIntroButton = R.string.change_wifi_intro_button;
    public static int changeWifiIntroDescription = R.string.change_wifi_intro_description;
    public static int changeWifiIntroTitle = R.string.change_wifi_intro_title;
    public static int changeWifiSuccessBody = R.string.change_wifi_success_body;
    public static int changeWifiSuccessTitle = R.string.change_wifi_success_title;
    public static int chartErrorMessage = R.string.chart_error_message;
    /**
     * chartErrorMessage, chartErrorTitle and chartTitleContentDescription sort in this order
     * because E comes before T in ASCII.
     */
    public static int chartErrorTitle = R.string.chart_error_title;
    public static int chartTitleContentDescription = R.string.chart_title_content_description;
    public static int coefficientOfPerformanceDescription = R.string.coefficient_of_performance_description;
    public static int coefficientOfPerformanceLabel = R.string.coefficient_of_performance_label;
    public static int confirm = R.string.confirm;
    /**
     * confirmBoostContentDescription sorts after confirm because a name sorts after any shorter
     * name it starts with; the same holds for cancel and cancelBoostContentDescription.
     */
    public static int confirmBoostContentDescription = R.string.confirm_boost_content_description;
    public static int contactUs = R.string.contact_us;
    public static int currentTemperature = R.string.current_temperature;
    public static int deviceListError = R.string.device_list_error;
    public static int electricityExport = R.string.electricity_export;
    public static int electricityImport = R.string.electricity_import;
    /**
     * The block runs in ASCII order of field name, where _ sorts after capitals and before
     * lowercase letters, which is why electricityImport precedes electricity_long; this field also
     * keeps its R spelling unchanged.
     */
    public static int electricity_long = R.string.electricity_long;
    public static int errorMessage = R.string.error_message;
    public static int errorTitle = R.string.error_title;
    public static int failureTitle = R.string.failure_title;
    public static int footerBody = R.string.footer_body;
    public static int footerImageDescription = R.string.footer_image_description;
    public static int footerTitle = R.string.footer_title;
    public static int gas = R.string.gas;
    public static int gasImport = R.string.gas_import;
    public static int headerGreeting = R.string.header_greeting;
    public static int heatOutputDescription = R.string.heat_output_description;
    public static int heatOutputLabel = R.string.heat_output_label;
    /**
     * The three heating_zone_status_ fields keep the R spelling too, and sort after
     * heatOutputLabel because O comes before i in ASCII.
     */
    public static int heating_zone_status_description = R.string.heating_zone_status_description;
    public static int heating_zone_status_paused_for_water = R.string.heating_zone_status_paused_for_water;
    public static int heating_zone_status_warming_up = R.string.heating_zone_status_warming_up;
    public static int heatpumpControllerName = R.string.heatpump_controller_name;
    /**
     * No two fields in this block share a right-hand side, so none is an alias of another; each
     * tracks its own R.string entry.
     */
    public static int heatpumpSupportEmailAddress = R.string.heatpump_support_email_address;
    public static int heatpumpSupportEmailBody = R.string.heatpump_support_email_body;
    public static int heatpumpSupportEmailSubject = R.string.heatpump_support_email_subject;
    /**
     * The heatpump_onboarding_start_ fields use the R names as they are and sort after the
     * camelCase heatpump fields, since _ comes after capital letters.
     */
    public static int heatpump_onboarding_start_continue = R.string.heatpump_onboarding_start_continue;
    public static int heatpump_onboarding_start_message = R.string.heatpump_onboarding_start_message;
    public static int heatpump_onboarding_start_title = R.string.heatpump_onboarding_start_title;
    public static int hourSuffix = R.string.hour_suffix;
    public static int impreciseCostSubtitle = R.string.imprecise_cost_subtitle;
    /**
     * impreciseCostSubtitleEstimated and impreciseCostSubtitleExport extend impreciseCostSubtitle
     * but read their own R entries, so changing one leaves the others as they are.
     */
    public static int impreciseCostSubtitleEstimated = R.string.imprecise_cost_subtitle_estimated;
    public static int impreciseCostSubtitleExport = R.string.imprecise_cost_subtitle_export;
    /**
     * legal_document_ and legal_documents_ are separate families; as _ sorts before s, every
     * singular field comes before the first plural one.
     */
    public static int legal_document_agreement_certificate = R.string.legal_document_agreement_certificate;
    public static int legal_document_electricity_fact_label = R.string.legal_document_electricity_fact_label;
    public static int legal_document_payment_schedule = R.string.legal_document_payment_schedule;
    public static int legal_document_prepaid_disclosure_statement = R.string.legal_document_prepaid_disclosure_statement;
    public static int legal_document_proof_of_residence = R.string.legal_document_proof_of_residence;
    public static int legal_document_tariff_grid = R.string.legal_document_tariff_grid;
    public static int legal_document_terms_and_conditions = R.string.legal_document_terms_and_conditions;
    public static int legal_document_terms_of_service = R.string.legal_document_terms_of_service;
    public static int legal_document_terms_of_use = R.string.legal_document_terms_of_use;
    public static int legal_document_your_rights_as_a_customer = R.string.legal_document_your_rights_as_a_customer;
    public static int legal_documents_electricity = R.string.legal_documents_electricity;
    public static int legal_documents_error_image_description = R.string.legal_documents_error_image_description;
    public static int legal_documents_error_message = R.string.legal_documents_error_message;
    public static int legal_documents_error_title = R.string.legal_documents_error_title;
    public static int legal_documents_gas = R.string.legal_documents_gas;
    public static int legal_documents_open_document = R.string.legal_documents_open_document;
    public static int legal_documents_title = R.string.legal_documents_title;
    /**
     * lifetimePerformanceSince comes right after the last legal_documents_ field, as li sorts
     * after le.
     */
    public static int lifetimePerformanceSince = R.string.lifetime_performance_since;
    public static int liveGasDisclaimerInfo = R.string.live_gas_disclaimer_info;
    public static int liveGasDisclaimerTitle = R.string.live_gas_disclaimer_title;
    public static int lowBatteryDescription = R.string.low_battery_description;
    /**
     * meterReadingHistory and meterReadingsTitle differ by one letter but read different R
     * entries, so swapping them yields a different value.
     */
    public static int meterReadingHistory = R.string.meter_reading_history;
    public static int meterReadingsTitle = R.string.meter_readings_title;
    public static int minuteSuffix = R.string.minute_suffix;
    public static int noUsageDataMessage = R.string.no_usage_data_message;
    public static int noUsageDataTitle = R.string.no_usage_data_title;
    public static int notificationActionTitle = R.string.notification_action_title;
    public static int offlineDescription = R.string.offline_description;
    public static int offlineMessage = R.string.offline_message;
    public static int ohmName = R.string.ohm_name;
    public static int ohmSupportEmailAddress = R.string.ohm_support_email_address;
    public static int ohmSupportEmailBody = R.string.ohm_support_email_body;
    public static int ohmSupportEmailSubject = R.string.ohm_support_email_subject;
    public static int outdoorTemperatureDescription = R.string.outdoor_temperature_description;
    public static int outdoorTemperatureLabel = R.string.outdoor_temperature_label;
    public static int powerInputDescription = R.string.power_input_description;
    public static int powerInputLabel = R.string.power_input_label;
    public static int provisioningInProgressSubTitle = R.string.provisioning_in_progress_sub_title;
    /**
     * provisioningInProgressSubTitle precedes provisioningInProgressTitle since S comes before T.
     */
    public static int provisioningInProgressTitle = R.string.provisioning_in_progress_title;
    public static int qrScannerErrorBody = R.string.qr_scanner_error_body;
    public static int qrScannerErrorTitle = R.string.qr_scanner_error_title;
    public static int qrScannerSubtitle = R.string.qr_scanner_subtitle;
    public static int qrScannerTitle = R.string.qr_scanner_title;
    public static int retry = R.string.retry;
    public static int returnToDeviceList = R.string.return_to_device_list;
    /**
     * saving_sessions_dashboard_title is another field that keeps its R spelling.
     */
    public static int saving_sessions_dashboard_title = R.string.saving_sessions_dashboard_title;
    public static int schedulesIconDescription = R.string.schedules_icon_description;
    public static int seasonalCoefficientOfPerformanceDescription = R.string.seasonal_coefficient_of_performance_description;
    public static int seasonalCoefficientOfPerformanceLabel = R.string.seasonal_coefficient_of_performance_label;
    public static int secondSuffix = R.string.second_suffix;
    public static int selfServiceLinkTitle = R.string.self_service_link_title;
    /**
     * sensorHumidity, sensorNameDescription and sensorTemperatureDescription sit before
     * service_fee because n sorts before r.
     */
    public static int sensorHumidity = R.string.sensor_humidity;
    public static int sensorNameDescription = R.string.sensor_name_description;
    public static int sensorTemperatureDescription = R.string.sensor_temperature_description;
    /**
     * service_fee, service_fee_for and service_fee_for_flip read three distinct R.string entries
     * even though each name extends the one before.
     */
    public static int service_fee = R.string.service_fee;
    public static int service_fee_for = R.string.service_fee_for;
    public static int service_fee_for_flip = R.string.service_fee_for_flip;
    public static int settingsHeading = R.string.settings_heading;
    public static int settingsOptionTitle = R.string.settings_option_title;
    public static int solarUsageChartDataPointCardDescription = R.string.solar_usage_chart_data_point_card_description;
    public static int startBoost = R.string.start_boost;
    public static int stopBoost = R.string.stop_boost;
    /**
     * stringResLowerV2 maps to string_res_lower_v2: the capital V before the digit turns into _v.
     */
    public static int stringResLowerV2 = R.string.string_res_lower_v2;
    public static int submitElectricityReading = R.string.submit_electricity_reading;
    /**
     * submitElectricityReading and submitElectricityReadingAction are two fields with two R
     * entries; the longer name sorts after the shorter one it begins with.
     */
    public static int submitElectricityReadingAction = R.string.submit_electricity_reading_action;
    public static int submitGasReading = R.string.submit_gas_reading;
    public static int submitGasReadingAction = R.string.submit_gas_reading_action;
    public static int successButtonLabel = R.string.success_button_label;
    public static int successImageDescription = R.string.success_image_description;
    /**
     * supply_charge keeps its R spelling, like the switchboard_ fields that follow.
     */
    public static int supply_charge = R.string.supply_charge;
    public static int switchboard_description = R.string.switchboard_description;
    public static int switchboard_go_to_dashboard = R.string.switchboard_go_to_dashboard;
    public static int switchboard_submit_meter_reading = R.string.switchboard_submit_meter_reading;
    public static int switchboard_title = R.string.switchboard_title;
    public static int targetLabel = R.string.target_label;
    public static int temperatureValueFormat = R.string.temperature_value_format;
    /**
     * termsAcceptButton sorts before termsAndConditionsContent because c precedes n at the seventh
     * character.
     */
    public static int termsAcceptButton = R.string.terms_accept_button;
    public static int termsAndConditionsContent = R.string.terms_and_conditions_content;
    public static int termsAndConditionsHeader = R.string.terms_and_conditions_header;
    public static int termsDeclineButton = R.string.terms_decline_button;
    public static int termsTitle = R.string.terms_title;
    public static int timeRemainingContentDescription = R.string.time_remaining_content_description;
    public static int total = R.string.total;
    public static int usageChartDataPointCardDescription = R.string.usage_chart_data_point_card_description;
    public static int waterImport = R.string.water_import;
    /**
     * welraNoAlertConfirm and welraNoDisclaimer map to welra_no_alert_confirm and
     * welra_no_disclaimer by the usual camelCase-to-snake_case change.
     */
    public static int welraNoAlertConfirm = R.string.welra_no_alert_confirm;
    public static int welraNoDisclaimer = R.string.welra_no_disclaimer;
    /**
     * Last field; since assignments run top to bottom, it is the final value set while the class
     * initialises.
     */
    public static int wifiSettings = R.string.wifi_settings;
}
