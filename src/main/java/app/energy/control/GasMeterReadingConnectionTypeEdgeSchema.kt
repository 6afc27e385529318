/*
 * Declares the GasMeterReadingConnectionTypeEdge object type without keys or interfaces. type just
 * returns schema.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


public class GasMeterReadingConnectionTypeEdgeSchema {
    public companion object {
        val type: ObjectType get() = schema
        public val schema: ObjectType = ObjectType.Builder("GasMeterReadingConnectionTypeEdge").build()
    }
}
