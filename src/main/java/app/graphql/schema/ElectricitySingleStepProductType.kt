/*
 * Declares ElectricitySingleStepProduct as an implementer of ProductInterface. It is also one of
 * the four members of the Product union.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

@Suppress("ClassName")
public class ElectricitySingleStepProductType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder(
            "ElectricitySingleStepProduct",
        ).interfaces(listOf(ProductInterfaceType.type)).build()
    }
}
