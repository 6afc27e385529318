/*
 * Exposes one drawable resource id through a public, non-final static field.
 */
package app.contactdetails;

public final class DrawableIds {

    /**
     * Drawable resource id.
     */
    public static int drawableId = R.drawable.ic_dashboard_black_24dp;
}
