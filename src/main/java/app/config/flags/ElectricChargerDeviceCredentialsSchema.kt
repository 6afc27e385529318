package app.config.flags

import M4.U_2

/**
 * The class only namespaces the companion's metadata and holds no data of its own.
 */
class ElectricChargerDeviceCredentialsSchema {
  companion object {
    /**
     * Type metadata for the GraphQL type 'ElectricChargerDeviceCredentials'.
     */
    val type: U_2 = U_2.a_2("ElectricChargerDeviceCredentials").a()
  }
}
