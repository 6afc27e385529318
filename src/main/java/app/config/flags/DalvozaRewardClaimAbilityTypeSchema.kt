package app.config.flags

import com.apollographql.apollo.api.ObjectType


class DalvozaRewardClaimAbilityTypeSchema {
  /**
   * The type name string must match the schema exactly, including case.
   */
  companion object {
    /**
     * Type metadata for the GraphQL type 'DalvozaRewardClaimAbilityType'.
     */
    val type: ObjectType = ObjectType.Builder("DalvozaRewardClaimAbilityType").build()
  }
}
