package app.adapters

import app.graphql.operations.GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsAccount
import app.graphql.operations.GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsPaymentInstructions
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Reads the account object. paymentInstructions and number are optional. __typename is required.
 */
object PaymentInstructionsNodeAdapter : Adapter<GetAccountPaymentInstructionsAccount> {
    private val RESPONSE_KEYS: List<String> = listOf("paymentInstructions", "number", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountPaymentInstructionsAccount {

          var paymentInstructions: GetAccountPaymentInstructionsPaymentInstructions? = null
          var number: String? = null
          var typename: String? = null

          // Keys listed in RESPONSE_KEYS may arrive in any order. Any other name ends the loop.
          while(true) {
            when (reader.selectName(RESPONSE_KEYS)) {
              0 -> paymentInstructions = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
              1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Only __typename is enforced. A null or absent paymentInstructions or number passes
          // through as null.
          return GetAccountPaymentInstructionsAccount(
            paymentInstructions = paymentInstructions,
            number = number,
            typename = typename ?: missingField(reader, "__typename")
          )
      }

    /**
     * Writes every key in RESPONSE_KEYS order, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountPaymentInstructionsAccount) {
          writer.name("paymentInstructions")
      EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentInstructions)

          writer.name("number")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)

          writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }

  }
