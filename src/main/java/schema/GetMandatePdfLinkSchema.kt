/*
 * Apollo descriptor for the GetMandatePdfLink object type, declaring no key fields or interfaces.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class GetMandatePdfLinkSchema {
    companion object {
        val type: ObjectType get() = getMandatePdfLinkType
        val getMandatePdfLinkType = ObjectType.Builder(
            "GetMandatePdfLink",
        ).build()
    }
}
