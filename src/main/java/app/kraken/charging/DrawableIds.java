package app.kraken.charging;

/**
 * Public non-final ints, so any code can reassign these ids.
 */
public final class DrawableIds {
    public static int iconPrimary = 2131231095;
    public static int iconSecondary = 2131231238;
    public static int iconAccent = 2131231297;
    public static int iconBackground = 2131231484;
    public static int iconForeground = 2131231496;
    public static int iconDivider = 2131231498;

    // The numbers above are the original build's; this build's resource table (aapt) numbers its drawables otherwise,
    // so the charger's screens take the drawables of their names here.
    static {
        iconPrimary = app.resources.R.drawable.bluetooth_pairing_instructions;
        iconSecondary = app.resources.R.drawable.change_wifi_icon;
        iconAccent = app.resources.R.drawable.devices_error_unknown;
        iconBackground = app.resources.R.drawable.bluetooth_pairing_header;
        iconForeground = app.resources.R.drawable.device_management_header_logo;
        iconDivider = app.resources.R.drawable.bluetooth_pairing_icon;
    }
}
