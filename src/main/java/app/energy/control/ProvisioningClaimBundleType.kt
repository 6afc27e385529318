/*
 * Declares the ProvisioningClaimBundle GraphQL object type with no key fields or interfaces;
 * schema is a getter that returns it.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ProvisioningClaimBundleType {
  companion object {
    val schema: ObjectType get() = provisioningClaimBundle
    val provisioningClaimBundle = ObjectType.Builder("ProvisioningClaimBundle").build()
  }
}
