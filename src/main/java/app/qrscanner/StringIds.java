package app.qrscanner;

/**
 * The fields are public static and not final. Readers see the last assigned value.
 */
public final class StringIds {
   public static int textEmpty = 2131953481;
   public static int textError = 2131953411;
   public static int textSubtitle = 2131951836;
   public static int textTitle = 2131951835;
}
