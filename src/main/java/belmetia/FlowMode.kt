/*
 * Names the two flow modes, fixed and weather compensated.
 */
package belmetia

enum class FlowMode {
    FIXED, WEATHER_COMPENSATED
}
