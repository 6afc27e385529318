/*
 * Defines one mode, AlwaysOn, holding the private string ALWAYS_ON.
 */
package cylemex

enum class Mode(private val value: String) {
    AlwaysOn("ALWAYS_ON"),
}
