/*
 * Defines an Apollo Kotlin query that takes one agreement id and fetches that agreement's rates:
 * label, band category, tax-inclusive rate and time-of-use bucket name.
 * AgreementVariablesSerializer writes the variable, and a shared adapter reads the response into
 * Data, Agreement and Rate. The query class otherwise only reports its fixed id, name, text and
 * root field.
 */
package energy.octopus.prirelin.graphql.generated.oenz

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementQueryDataAdapter
import unnamed.AgreementVariablesSerializer
import unnamed.ConditionsOfAgreement
import unnamed.ResponseType

/**
 * agreementId is the only variable. Because this is a data class, queries with the same
 * agreementId are equal.
 */
data class GetWelvaRiaForAgreementQuery(
  val agreementId: String,
) : Query<GetWelvaRiaForAgreementQuery.Data> {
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
    AgreementVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  companion object {
    const val OPERATION_ID: String =
        "3ffb849e4d65c392eee8c2eb1a25a1ddfa7fb67da8827edbd71621b96bf6827c"

    const val OPERATION_NAME: String = "GetWelvaRiaForAgreement"

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ResponseType.build())
            .selections(ConditionsOfAgreement.build())
            .build()

    private val ADAPTER: Adapter<Data> = AgreementQueryDataAdapter.obj()

    /**
     * $agreementId is declared ID!, so the server requires a value. The non-null Kotlin String
     * keeps one from being left out.
     */
    fun getQueryText(): String =
        "query GetWelvaRiaForAgreement(${'$'}agreementId: ID!) { agreement(id: ${'$'}agreementId) { __typename rates { __typename label bandCategory rateIncludingTax touBucketName } id } }"
  }

  data class Data(
    val agreement: Agreement?,
  ) : Query.Data

  /**
   * rates is a non-null list, though it can be empty, while id may be null.
   */
  data class Agreement(
    val __typename: String,
    val rates: List<Rate>,
    val id: String?,
  )

  /**
   * rateIncludingTax is a Double, so decimal rates are held as binary floating point and a value
   * such as 0.1 is not stored exactly.
   */
  data class Rate(
    val __typename: String,
    val label: String,
    val bandCategory: String,
    val rateIncludingTax: Double,
    val touBucketName: String,
  )
}
