/*
 * Holds the UpdateSmartMeterDataPreferences Apollo object type, built once in the companion.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class UpdateSmartMeterDataPreferencesDefinition {
  companion object {
    val definition = ObjectType.Builder("UpdateSmartMeterDataPreferences").build()
  }
}
