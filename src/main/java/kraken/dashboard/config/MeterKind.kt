/*
 * Two meter kinds, Smart and Dumb, as a closed set of values.
 */
package kraken.dashboard.config

public enum class MeterKind {
    Smart,
    Dumb
}
