package app.config.flags

import com.apollographql.apollo.api.ObjectType


/**
 * The class only namespaces the companion's metadata and holds no data of its own.
 */
class ElectricChargerDeviceCredentialsSchema {
  companion object {
    /**
     * Type metadata for the GraphQL type 'ElectricChargerDeviceCredentials'.
     */
    val type: ObjectType = ObjectType.Builder("ElectricChargerDeviceCredentials").build()
  }
}
