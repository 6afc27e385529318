/*
 * Defines a GraphQL query that fetches the devices for one account number, along with each
 * device's alerts and each alert's message and publish time. The class plugs into Apollo's Query
 * contract. id(), document() and name() return the companion constants, and serializeVariables
 * hands the accountNumber variable to AlertVariablesSerializer. adapter() and rootField() return
 * the companion's shared adapter and compiled field tree, which turn a response into nested Data,
 * Device and Alert values.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AlertDataAdapter
import unnamed.AlertSelectionSetBuilder
import unnamed.AlertVariablesSerializer
import unnamed.FieldTypeBuilder
import unnamed.Timestamp
import unnamed.toObjectAdapter

public data class GetFentaNiaDeviceAlertsQuery(
  public val accountNumber: kotlin.String,
) : Query<GetFentaNiaDeviceAlertsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: kotlin.Boolean,
  ) {
    // The withDefaultValues flag and customScalarAdapters are passed through unchanged, so how
    // variables are written depends entirely on AlertVariablesSerializer.
    AlertVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  public data class Data(
    public val devices: kotlin.collections.List<Device>?,
  ) : Query.Data

  public data class Device(
    public val __typename: kotlin.String,
    public val id: kotlin.String,
    public val alerts: kotlin.collections.List<Alert>?,
  ) {
    /**
     * toList builds a new list on every read, so changes to the returned list never touch alerts.
     * A null alerts list stays null, and an empty one gives a new empty list.
     */
    public val alertsCopy: kotlin.collections.List<Alert>?
      get() = alerts?.toList()
  }

  public data class Alert(
    public val __typename: kotlin.String,
    public val message: kotlin.String?,
    public val publishedAt: Timestamp?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "72f2c1c19e1df4623bc9babc979ca83569dcbadfbbcf3a5affc5a2ff78b44da0"

    /**
     * The escaped dollar sign keeps $accountNumber as a literal GraphQL variable reference instead
     * of a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetFentaNiaDeviceAlerts(\$accountNumber: String!) { devices(accountNumber: \$accountNumber) { __typename id alerts { __typename message publishedAt } } }"

    public const val OPERATION_NAME: String = "GetFentaNiaDeviceAlerts"

    /**
     * This is built once when the companion object initialises and is shared by every query
     * instance.
     */
    private val ADAPTER: Adapter<Data> = AlertDataAdapter.toObjectAdapter()

    /**
     * The root field is named "data", matching the top-level key of a GraphQL response. Its nested
     * selections come from AlertSelectionSetBuilder.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        "data",
        FieldTypeBuilder.build()
      ).selections(AlertSelectionSetBuilder.build()).build()
  }
}
