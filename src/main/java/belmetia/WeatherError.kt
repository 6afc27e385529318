/*
 * Marks which weather temperature, if any, has an error.
 */
package belmetia

enum class WeatherError {
    WarmWeatherError,
    ColdWeatherError,
    NoError,
}
