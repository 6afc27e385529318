/*
 * Function contract returning item processors keyed by screen class.
 */
package app.accountpicker

import app.navigation3.Screen
import kotlin.reflect.KClass
import processing.ItemProcessor

fun interface TabBarItemsProvider {
    operator fun invoke(): Map<KClass<out Screen>, ItemProcessor>
}
