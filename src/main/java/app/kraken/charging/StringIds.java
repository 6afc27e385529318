/*
 * Maps readable names to int ids for string resources, read as StringIds.stringX. The fields are
 * static but not final, so the compiler does not inline them into callers; each read sees whatever
 * value the field holds at that moment, and code can reassign any of them.
 */
package app.kraken.charging;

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
    /**
     * From here the values are lower than those above; field order does not follow id order.
     */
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
    /**
     * stringSave through stringClose run one apart, as do stringNext through stringNo.
     */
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
}
