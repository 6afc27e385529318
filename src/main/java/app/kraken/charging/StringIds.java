package app.kraken.charging;

/**
 * Public non-final ints, so any code can reassign them. Declaration order is not numeric order:
 * stringTitle (2131951861) is below stringAbout (2131952104). Values also skip numbers, e.g.
 * 2131951870 then 2131951873, so never derive one id from another by arithmetic.
 */
public final class StringIds {
    public static int stringAbout = 2131952104;
    public static int stringPrivacy = 2131952116;
    public static int stringTerms = 2131952366;
    public static int stringContact = 2131952367;
    public static int stringShareTitle = 2131952454;
    public static int stringFooter = 2131953008;
    public static int stringHeader = 2131953151;
    public static int stringFooterNote = 2131953152;
    public static int stringFooterLink = 2131953510;
    public static int stringFooterCopyright = 2131953519;
    public static int stringFooterContact = 2131953525;
    public static int stringFooterLegal = 2131954120;
    public static int stringTitle = 2131951861;
    public static int stringSubtitle = 2131951862;
    public static int stringCancel = 2131951863;
    public static int stringConfirm = 2131951864;
    public static int stringError = 2131951865;
    public static int stringLoading = 2131951866;
    public static int stringRetry = 2131951867;
    public static int stringEmpty = 2131951868;
    public static int stringHint = 2131951869;
    public static int stringLabel = 2131951870;
    public static int stringSave = 2131951873;
    public static int stringDelete = 2131951874;
    public static int stringEdit = 2131951875;
    public static int stringShare = 2131951876;
    public static int stringOpen = 2131951877;
    public static int stringClose = 2131951878;
    public static int stringNext = 2131951881;
    public static int stringBack = 2131951882;
    public static int stringSkip = 2131951883;
    public static int stringYes = 2131951884;
    public static int stringNo = 2131951885;
    public static int stringOk = 2131951902;
    public static int stringHelp = 2131951905;
    public static int stringSearch = 2131951908;
    public static int stringSettings = 2131951979;
    public static int stringVersion = 2131952102;

    // The numbers above are the original build's; this build's resource table (aapt) numbers its strings otherwise,
    // so the charger's screens take the strings of their names here (res/values/charging_strings.xml).
    static {
        stringAbout = app.resources.R.string.charging_string_about;
        stringPrivacy = app.resources.R.string.charging_string_privacy;
        stringTerms = app.resources.R.string.charging_string_terms;
        stringContact = app.resources.R.string.charging_string_contact;
        stringShareTitle = app.resources.R.string.charging_string_share_title;
        stringFooter = app.resources.R.string.charging_string_footer;
        stringHeader = app.resources.R.string.charging_string_header;
        stringFooterNote = app.resources.R.string.charging_string_footer_note;
        stringFooterLink = app.resources.R.string.charging_string_footer_link;
        stringFooterCopyright = app.resources.R.string.charging_string_footer_copyright;
        stringFooterContact = app.resources.R.string.charging_string_footer_contact;
        stringFooterLegal = app.resources.R.string.charging_string_footer_legal;
        stringTitle = app.resources.R.string.charging_string_title;
        stringSubtitle = app.resources.R.string.charging_string_subtitle;
        stringCancel = app.resources.R.string.charging_string_cancel;
        stringConfirm = app.resources.R.string.charging_string_confirm;
        stringError = app.resources.R.string.charging_string_error;
        stringLoading = app.resources.R.string.charging_string_loading;
        stringRetry = app.resources.R.string.charging_string_retry;
        stringEmpty = app.resources.R.string.charging_string_empty;
        stringHint = app.resources.R.string.charging_string_hint;
        stringLabel = app.resources.R.string.charging_string_label;
        stringSave = app.resources.R.string.charging_string_save;
        stringDelete = app.resources.R.string.charging_string_delete;
        stringEdit = app.resources.R.string.charging_string_edit;
        stringShare = app.resources.R.string.charging_string_share;
        stringOpen = app.resources.R.string.charging_string_open;
        stringClose = app.resources.R.string.charging_string_close;
        stringNext = app.resources.R.string.charging_string_next;
        stringBack = app.resources.R.string.charging_string_back;
        stringSkip = app.resources.R.string.charging_string_skip;
        stringYes = app.resources.R.string.charging_string_yes;
        stringNo = app.resources.R.string.charging_string_no;
        stringOk = app.resources.R.string.charging_string_ok;
        stringHelp = app.resources.R.string.charging_string_help;
        stringSearch = app.resources.R.string.charging_string_search;
        stringSettings = app.resources.R.string.charging_string_settings;
        stringVersion = app.resources.R.string.charging_string_version;
    }
}
