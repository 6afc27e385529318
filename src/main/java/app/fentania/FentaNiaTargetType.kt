/*
 * Three kinds of target: absolute or relative state of charge, or absolute temperature.
 */
package app.fentania

public enum class FentaNiaTargetType {
    ABSOLUTE_STATE_OF_CHARGE,
    RELATIVE_STATE_OF_CHARGE,
    ABSOLUTE_TEMPERATURE;
}
