package app.config.flags

import com.apollographql.apollo.api.ObjectType


class UpdateSelveNexOCPPCredentialsSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'UpdateSelveNexOCPPCredentials'.
     */
    val type: ObjectType = ObjectType.Builder("UpdateSelveNexOCPPCredentials").build()
  }
}
