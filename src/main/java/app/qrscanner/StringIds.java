/*
 * Exposes string resource ids as public static, non-final ints: four fixed literals and three read
 * from the shared R class at class initialization.
 */
package app.qrscanner;

import app.resources.R;

public final class StringIds {
   public static int textEmpty = 2131953481;
   public static int textError = 2131953411;
   public static int textSubtitle = 2131951836;
   public static int textTitle = 2131951835;
   public static int permissionTitle = R.string.qr_scanner_camera_permission_title;
   public static int permissionMessage = R.string.qr_scanner_camera_permission_message;
   public static int openSettings = R.string.open_settings;
}
