/*
 * Holds drawable resource ids: five are literal ints, and zonedHeatPump is copied from R.drawable
 * when the class initializes.
 */
package devices.slot;

import app.resources.R;

public final class DrawableIds {
    public static int drawable01 = 2131231080;
    public static int drawable02 = 2131231096;
    public static int drawable03 = 2131231126;
    public static int drawable04 = 2131231336;
    public static int drawable05 = 2131231503;
    public static int zonedHeatPump = R.drawable.ic_zone_heating;
}
