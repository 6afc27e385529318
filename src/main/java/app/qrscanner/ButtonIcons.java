/*
 * Exposes drawable resource ids as public static, non-final ints: five fixed literals and two read
 * from the shared R class at class initialization.
 */
package app.qrscanner;

import app.resources.R;

public final class ButtonIcons {
   public static int iconAccent = 2131231368;
   public static int iconDisabled = 2131231398;
   public static int iconHighlight = 2131231399;
   public static int iconPrimary = 2131231140;
   public static int iconSecondary = 2131231359;
   public static int cameraIllustration = R.drawable.qr_scanner_camera_permission;
   public static int settingsIcon = R.drawable.ic_settings;
}
