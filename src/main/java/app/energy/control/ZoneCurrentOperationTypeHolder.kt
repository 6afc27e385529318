/*
 * Exposes one Apollo object type named "ZoneCurrentOperation", built once with no key fields.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType

class ZoneCurrentOperationTypeHolder {
  companion object {
    val zoneCurrentOperationType: ObjectType = ObjectType.Builder("ZoneCurrentOperation").build()
  }
}
