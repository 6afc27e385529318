/*
 * Builds the object type "ZoneConfiguration", keyed on "code" rather than on an id field, so
 * objects of this type are identified by their code.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ZoneConfigurationTypeHolder {
  companion object {
    /**
     * A zone configuration.
     */
    val zoneConfigurationType: ObjectType = ObjectType.Builder("ZoneConfiguration")
        .keyFields(listOf("code"))
        .build()
  }
}
