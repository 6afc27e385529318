/*
 * Declares the GasMeterReadingConnectionTypeConnection object type with no key fields or
 * interfaces. type is an alias getter for schema.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


public class GasMeterReadingConnectionTypeConnectionSchema {
    public companion object {
        val type: ObjectType get() = schema
        public val schema: ObjectType = ObjectType.Builder("GasMeterReadingConnectionTypeConnection").build()
    }
}
