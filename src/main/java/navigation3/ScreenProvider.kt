/*
 * Single-method interface; invoking an instance like a function returns an AppConfiguration.
 */
package navigation3

import config.AppConfiguration

fun interface ScreenProvider {
    operator fun invoke(): AppConfiguration
}
