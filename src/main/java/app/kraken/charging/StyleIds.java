/*
 * Int ids for two styles, in static fields that are not final.
 */
package app.kraken.charging;

public final class StyleIds {
    public static int styleDefault = 2131886094;
    public static int styleCompact = 2131886103;
}
