/*
 * Converts the Data of RewardHistoryQuery, whose nordeVio field holds a nullable list of rewards,
 * each read through RewardItemAdapter. fromJson drops null entries before building Data, while
 * toJson writes the list as given.
 */
package app.graphql.adapters2

import app.graphql.queries.RewardHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object RewardsAdapter : Adapter<RewardHistoryQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardHistoryQuery.Data {
        var rewards: List<RewardHistoryQuery.DalvozaReward?>? =
            null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element is an object read by RewardItemAdapter inside braces handled by
                // obj(). Null elements are kept at this stage.
                0 ->
                    rewards = RewardItemAdapter
                        .obj()
                        .nullable()
                        .list()
                        .nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // filterNotNull keeps order and removes only nulls, so [r1, null, r2] becomes [r1, r2]. A
        // null or missing list stays null.
        return RewardHistoryQuery.Data(
            nordeVio = rewards?.filterNotNull(),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RewardHistoryQuery.Data) {
        writer.name("nordeVio")
        RewardItemAdapter
            .obj()
            .nullable()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.nordeVio)
    }

    private val RESPONSE_NAMES = listOf("nordeVio")
}
