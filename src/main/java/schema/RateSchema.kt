/*
 * Apollo descriptor for the Rate object type, whose records the normalized cache can key by label.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class RateSchema {
    companion object {
        val type: ObjectType get() = rateType
        val rateType = ObjectType.Builder(
            "Rate",
        ).keyFields(
            listOf(
                "label"
            )
        ).build()
    }
}
