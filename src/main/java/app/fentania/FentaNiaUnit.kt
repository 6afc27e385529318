/*
 * Two units a value can be shown in: Celsius or percentage.
 */
package app.fentania

public enum class FentaNiaUnit {
    CELSIUS,
    PERCENTAGE;
}
