/*
 * Apollo descriptor for the MeterPoint object type, whose records the normalized cache can key by
 * id.
 */
package schema

import com.apollographql.apollo.api.ObjectType


internal class MeterPointSchema {
    companion object {
        val type: ObjectType get() = meterPointType
        val meterPointType = ObjectType.Builder(
            "MeterPoint",
        ).keyFields(
            listOf(
                "id"
            )
        ).build()
    }
}
