/*
 * Describes the "PropertyInterface" interface type, which PropertyTypeSchema lists as an interface
 * of PropertyType.
 */
package app.schema4

import com.apollographql.apollo.api.InterfaceType


public class PropertyInterfaceType private constructor() {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PropertyInterface").build()
  }
}
