/*
 * A two-value enum that IOSuccess holds as an optional control type.
 */
package energy.octopus.network.model

enum class IOControlType {
    ALL, DIRECT_ONLY
}
