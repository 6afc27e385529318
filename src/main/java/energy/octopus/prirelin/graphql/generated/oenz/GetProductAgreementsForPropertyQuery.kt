/*
 * Defines an Apollo Kotlin query that takes one property id and fetches that property's meter
 * points. For each meter point it reads the active agreement (product code, validity dates,
 * display name) and each register's feed-in flag. The query class gives Apollo its fixed id, name,
 * document text and root field. It writes propertyId as the only variable through
 * PropertyVariablesSerializer. It returns one shared adapter that reads the response JSON into the
 * nested classes, which follow the selection set in getQueryText field for field.
 */
package energy.octopus.prirelin.graphql.generated.oenz

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ConditionsOfProperty
import unnamed.DateValue
import unnamed.PropertyQueryDataAdapter
import unnamed.PropertyVariablesSerializer
import unnamed.ResponseType

/**
 * As a data class keyed only on propertyId, two queries for the same id are equal and hash alike.
 */
data class GetProductAgreementsForPropertyQuery(
  val propertyId: String,
) : Query<GetProductAgreementsForPropertyQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    return ROOT_FIELD
  }

  override fun document(): String = Companion.getQueryText()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    PropertyVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  companion object {
    /**
     * id() returns this fixed string, and it stays the same when getQueryText is edited.
     */
    const val OPERATION_ID: String =
        "3abc71b6b9e0f01f186b10209f0060f18a84bcc1854eb9e1d751b25d639c31b4"

    const val OPERATION_NAME: String = "GetProductAgreementsForProperty"

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ResponseType.build())
            .selections(ConditionsOfProperty.build())
            .build()

    /**
     * Built once and shared by every instance. obj() wraps the adapter so that reading and writing
     * open and close the enclosing JSON object.
     */
    private val ADAPTER: Adapter<Data> = PropertyQueryDataAdapter.obj()

    /**
     * ${'$'} emits a literal dollar sign, so the text holds the GraphQL variable $propertyId
     * rather than a Kotlin template. Every object selection asks for __typename, which is why each
     * nested class has a non-null __typename.
     */
    fun getQueryText(): String =
        "query GetProductAgreementsForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { __typename meterPoints { __typename id activeAgreement { __typename id product { __typename code } validFrom validTo displayName } registers { __typename isFeedIn } } id } }"
  }

  data class Data(
    val property: Property?,
  ) : Query.Data

  data class Property(
    val __typename: String,
    val meterPoints: List<MeterPoint>?,
    val id: String?,
  )

  data class MeterPoint(
    val __typename: String,
    val id: String?,
    val activeAgreement: ActiveAgreement?,
    val registers: List<Register>,
  )

  /**
   * validFrom can never be null, but validTo can.
   */
  data class ActiveAgreement(
    val __typename: String,
    val id: String?,
    val product: Product?,
    val validFrom: DateValue,
    val validTo: DateValue?,
    val displayName: String,
  )

  data class Product(
    val __typename: String,
    val code: String?,
  )

  data class Register(
    val __typename: String,
    val isFeedIn: Boolean,
  )
}
