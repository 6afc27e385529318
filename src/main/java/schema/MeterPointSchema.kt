package schema

import com.apollographql.apollo.api.ObjectType


internal class MeterPointSchema {
    companion object {
        val meterPointType = ObjectType.Builder(
            "MeterPoint",
        ).keyFields(
            listOf(
                "id"
            )
        ).build()
    }
}
