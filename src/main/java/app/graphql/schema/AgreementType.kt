/*
 * Declares the Agreement object type as an implementer of AgreementInterface, which it references
 * directly, without key fields.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
public class AgreementType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder(
            "Agreement",
        ).interfaces(listOf(AgreementInterfaceType.type)).build()
    }
}
