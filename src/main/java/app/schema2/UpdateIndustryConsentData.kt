/*
 * Declares the UpdateIndustryConsentData GraphQL object type, with no key fields or interfaces.
 */
package app.schema2

import com.apollographql.apollo.api.ObjectType


class UpdateIndustryConsentData {
  companion object {
    val definition = ObjectType.Builder("UpdateIndustryConsentData")
        .build()
  }
}
