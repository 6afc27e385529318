/*
 * Declares GasMeterRegisterType with no key fields, no interfaces and no type alias.
 */
package app.energy.control

import com.apollographql.apollo.api.ObjectType


public class GasMeterRegisterTypeSchema {
    public companion object {
        public val schema: ObjectType = ObjectType.Builder("GasMeterRegisterType").build()
    }
}
