/*
 * Chooses native or web handling, and OptionsBuilder turns Web into true.
 */
package app.config.dsl

enum class PlatformType { Native, Web }
