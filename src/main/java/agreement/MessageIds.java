/*
 * Gives string resource ids fields that other code can read. The numbered textNN fields hold
 * literal int values. The named fields below copy their values from R.string when the class is
 * first initialized. None of the fields is final, so each is a shared mutable static that any code
 * can reassign, and every later reader sees that change. No field refers to another, so the
 * interleaved order in which the numbered fields are declared has no effect on their values.
 */
package agreement;

import app.resources.R;

/**
 * Declares only static fields and no constructor, so Java supplies a public no-argument one; an
 * instance offers nothing beyond the static fields.
 */
public final class MessageIds {
    /**
     * text37 through text62 run in declaration order before the interleaving starts; their values
     * are fixed literals rather than R lookups, so they do not follow a regenerated R.
     */
    public static int text37 = 2131953261;
    public static int text38 = 2131953262;
    public static int text39 = 2131953263;
    public static int text40 = 2131953264;
    public static int text41 = 2131953265;
    public static int text42 = 2131953266;
    public static int text43 = 2131953267;
    public static int text44 = 2131953268;
    public static int text45 = 2131953269;
    public static int text46 = 2131953270;
    public static int text47 = 2131953271;
    public static int text48 = 2131953272;
    public static int text49 = 2131953273;
    public static int text50 = 2131953274;
    public static int text51 = 2131953276;
    public static int text52 = 2131953277;
    public static int text53 = 2131953278;
    public static int text54 = 2131953279;
    public static int text55 = 2131953280;
    public static int text56 = 2131953281;
    public static int text57 = 2131953282;
    public static int text58 = 2131953283;
    public static int text59 = 2131953284;
    public static int text60 = 2131953285;
    public static int text61 = 2131953287;
    public static int text62 = 2131953288;
    /**
     * From here each lower-numbered field (from text11 up) alternates with a higher one (from
     * text63 up); the pairing is only textual, since no field reads another.
     */
    public static int text11 = 2131951901;
    public static int text63 = 2131953289;
    public static int text12 = 2131951914;
    public static int text64 = 2131953290;
    public static int text13 = 2131951916;
    public static int text65 = 2131953291;
    public static int text14 = 2131951953;
    public static int text66 = 2131953292;
    public static int text15 = 2131951956;
    public static int text67 = 2131953293;
    public static int text16 = 2131951957;
    public static int text68 = 2131953294;
    public static int text17 = 2131952862;
    public static int text69 = 2131953295;
    public static int text18 = 2131953240;
    public static int text70 = 2131953296;
    public static int text19 = 2131953241;
    public static int text71 = 2131953297;
    public static int text20 = 2131953242;
    public static int text72 = 2131953298;
    public static int text21 = 2131953243;
    public static int text73 = 2131953334;
    public static int text22 = 2131953244;
    public static int text74 = 2131953335;
    public static int text23 = 2131953245;
    public static int text75 = 2131953336;
    public static int text24 = 2131953246;
    public static int text76 = 2131954061;
    public static int text25 = 2131953247;
    public static int text77 = 2131954062;
    public static int text26 = 2131953248;
    public static int text78 = 2131954063;
    public static int text27 = 2131953250;
    public static int text79 = 2131954125;
    public static int text28 = 2131953252;
    public static int text80 = 2131954126;
    public static int text29 = 2131953253;
    public static int text81 = 2131954142;
    public static int text30 = 2131953254;
    public static int text82 = 2131954173;
    public static int text31 = 2131953255;
    public static int text83 = 2131954217;
    public static int text32 = 2131953256;
    public static int text84 = 2131954254;
    public static int text33 = 2131953257;
    public static int text85 = 2131954255;
    /**
     * text34 to text36 close the lower-numbered run after the higher run ends at text85.
     */
    public static int text34 = 2131953258;
    public static int text35 = 2131953259;
    public static int text36 = 2131953260;

    // The agreement and rates screens' strings, by the names those screens use.
    public static int agreementStartDate = R.string.agreement_agreement_start_date;
    /**
     * agreementsErrorMessage and agreementsErrorTitle are separate ids; nothing in this class ties
     * a title to its message, so a reader needs both fields.
     */
    public static int agreementsErrorMessage = R.string.agreement_agreements_error_message;
    public static int agreementsErrorTitle = R.string.agreement_agreements_error_title;
    public static int changeTariffTitle = R.string.agreement_change_tariff_title;
    public static int currentPrice = R.string.agreement_current_price;
    public static int describedTimeRange = R.string.agreement_described_time_range;
    public static int endTimeLabel = R.string.agreement_end_time_label;
    public static int missingRatesDescription = R.string.agreement_missing_rates_description;
    public static int missingRatesMessage = R.string.agreement_missing_rates_message;
    public static int missingRatesTitle = R.string.agreement_missing_rates_title;
    public static int namedRatesTitle = R.string.agreement_named_rates_title;
    /**
     * The four noAgreements fields give plan and tariff variants of a title and a subtitle;
     * choosing between them is left to whoever reads these fields.
     */
    public static int noAgreementsSubtitlePlan = R.string.agreement_no_agreements_subtitle_plan;
    public static int noAgreementsSubtitleTariff = R.string.agreement_no_agreements_subtitle_tariff;
    public static int noAgreementsTitlePlan = R.string.agreement_no_agreements_title_plan;
    public static int noAgreementsTitleTariff = R.string.agreement_no_agreements_title_tariff;
    public static int physicalIdLabel = R.string.agreement_physical_id_label;
    /**
     * planResourceTypeFormat and tariffResourceTypeFormat, like screenTitlePlan and
     * screenTitleTariff, are further plan and tariff pairs held as independent ints.
     */
    public static int planResourceTypeFormat = R.string.agreement_plan_resource_type_format;
    public static int priceColumnHeader = R.string.agreement_price_column_header;
    public static int pricePerUnit = R.string.agreement_price_per_unit;
    public static int productTypePlan = R.string.agreement_product_type_plan;
    public static int productTypeTariff = R.string.agreement_product_type_tariff;
    public static int rateAmountLabel = R.string.agreement_rate_amount_label;
    public static int rateNameHeader = R.string.agreement_rate_name_header;
    /**
     * ratesExcludeTax and ratesIncludeTax are distinct ids, and taxLabelGst, taxLabelTaxes and
     * taxLabelVat further down each get their own id as well.
     */
    public static int ratesExcludeTax = R.string.agreement_rates_exclude_tax;
    public static int ratesIncludeTax = R.string.agreement_rates_include_tax;
    public static int ratesNotHereDisclaimer = R.string.agreement_rates_not_here_disclaimer;
    /**
     * Each resource kind has its own id; because each initializer names an R.string entry, adding
     * a kind needs both that entry and a field here, or the class will not compile.
     */
    public static int resourceElectricity = R.string.agreement_resource_electricity;
    public static int resourceElectricityExport = R.string.agreement_resource_electricity_export;
    public static int resourceGas = R.string.agreement_resource_gas;
    public static int resourceWater = R.string.agreement_resource_water;
    public static int scheduledRates = R.string.agreement_scheduled_rates;
    public static int scheduledRatesCaption = R.string.agreement_scheduled_rates_caption;
    public static int screenTitlePlan = R.string.agreement_screen_title_plan;
    public static int screenTitleTariff = R.string.agreement_screen_title_tariff;
    /**
     * The three sort labels are separate ids; nothing in this class orders or groups them.
     */
    public static int sortByPriceHighToLow = R.string.agreement_sort_by_price_high_to_low;
    public static int sortByPriceLowToHigh = R.string.agreement_sort_by_price_low_to_high;
    public static int sortByTime = R.string.agreement_sort_by_time;
    public static int startTimeLabel = R.string.agreement_start_time_label;
    public static int tariffResourceTypeFormat = R.string.agreement_tariff_resource_type_format;
    public static int taxLabelGst = R.string.agreement_tax_label_gst;
    public static int taxLabelTaxes = R.string.agreement_tax_label_taxes;
    public static int taxLabelVat = R.string.agreement_tax_label_vat;
    public static int termEndDateLabel = R.string.agreement_term_end_date_label;
    public static int timeColumnHeader = R.string.agreement_time_column_header;
    public static int timeRange = R.string.agreement_time_range;
    /**
     * today and tomorrow are plain ids with no date logic attached here.
     */
    public static int today = R.string.agreement_today;
    public static int tomorrow = R.string.agreement_tomorrow;
    public static int unitPriceHeader = R.string.agreement_unit_price_header;
    public static int unitRateTitle = R.string.agreement_unit_rate_title;
    /**
     * weekendsAndHolidays is its own id and is not built from weekends, so each label is read
     * independently.
     */
    public static int weekdays = R.string.agreement_weekdays;
    public static int weekends = R.string.agreement_weekends;
    public static int weekendsAndHolidays = R.string.agreement_weekends_and_holidays;
}
