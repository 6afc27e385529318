/*
 * Exposes a read-only list of warnings for implementers to supply.
 */
package warning

interface WarningSource {
    val warnings: List<Warning>
}
