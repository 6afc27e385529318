/*
 * Shared navigation argument type for lists of UtilityResource enum values.
 */
package app.savedstate2

import app.state3.EnumListArgType
import utility.consumption.UtilityResource

val utilityResourceListArgType = EnumListArgType(
    enumType = UtilityResource::class.java,
)
