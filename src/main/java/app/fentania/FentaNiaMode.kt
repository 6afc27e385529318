/*
 * Lists three modes with no data attached: CHARGE, COOL and HEAT.
 */
package app.fentania

public enum class FentaNiaMode {
    CHARGE,
    COOL,
    HEAT;
}
