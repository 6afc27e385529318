/*
 * Describes a GraphQL query that reads the smart meter data preference for one account and returns
 * only its reading frequency. The client reads the id, text and name from the companion, writes
 * accountNumber through the serializer and parses the reply with ADAPTER into Data.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ObjectTypes
import unnamed.PreferenceDataAdapter
import unnamed.PreferenceFieldType
import unnamed.PreferenceVariablesSerializer
import unnamed.ReadingFrequency

data class GetSmartMeterDataPreferenceQuery(
  val accountNumber: String,
) : Query<GetSmartMeterDataPreferenceQuery.Data> {
  override fun id(): String {
    return operationId
  }

  override fun document(): String {
    return document
  }

  override fun name(): String {
    return operationName
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The single variable, accountNumber, is written by the serializer, which gets this query and
    // the flags as passed in.
    PreferenceVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  companion object {
    const val operationId: String =
        "bf6276a59caa2f352a2a7318103705a8dd1e68e0a31cc3e9617a803432e54e2a"

    val document: String
      get() =
        "query GetSmartMeterDataPreference(\$accountNumber: String!) { smartMeterDataPreferences(accountNumber: \$accountNumber) { __typename readingFrequency } }"

    const val operationName: String = "GetSmartMeterDataPreference"

    /**
     * Built once in the companion and shared by every instance, since the selection does not
     * change with accountNumber.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ObjectTypes.type).selections(PreferenceFieldType.root).build()

    private val ADAPTER: Adapter<Data> = PreferenceDataAdapter.obj()
  }

  /**
   * Both smartMeterDataPreferences and the readingFrequency inside it are nullable, so callers
   * must handle a missing value at both levels.
   */
  data class Data(
    val smartMeterDataPreferences: SmartMeterDataPreferences?,
  ) : Query.Data

  data class SmartMeterDataPreferences(
    val __typename: String,
    val readingFrequency: ReadingFrequency?,
  )
}
