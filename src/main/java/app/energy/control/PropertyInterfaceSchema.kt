/*
 * Declares the PropertyInterface interface type, keyed on id.
 */
package app.energy.control

import com.apollographql.apollo.api.InterfaceType


public class PropertyInterfaceSchema {
    public companion object {
        public val schema: InterfaceType = InterfaceType.Builder("PropertyInterface").keyFields(listOf("id")).build()
    }
}
