/*
 * Reads and writes the result of creating a konbini payment method; the model holds __typename
 * plus one optional slot per variant, either created or common error. Reading first finds
 * __typename. Then, for each variant whose type name matches, it rewinds the buffered reader and
 * lets that variant's adapter read the object again. Writing puts __typename first, then the set
 * variant's fields inline.
 */
package app.adapters

import app.graphql.operations.SignUpForKonbiniMutation.CreateKonbiniPaymentMethod
import app.graphql.operations.SignUpForKonbiniMutation.OnCommonError
import app.graphql.operations.SignUpForKonbiniMutation.OnKonbiniPaymentMethodCreated
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object KonbiniPaymentResultAdapter : Adapter<CreateKonbiniPaymentMethod> {
    private val RESPONSE_KEYS: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateKonbiniPaymentMethod {
          var typename: String? = null
          // The loop reads __typename only while it is the next key. The reader comes from
          // obj(true) in CreateKonbiniPaymentMethodAdapter, which is what makes the later rewind
          // possible.
          while (reader.selectName(RESPONSE_KEYS) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          check(typename != null) { "__typename was not found" }

          // Each inline fragment is read only when the typename matches it.
          var onKonbiniPaymentMethodCreated: OnKonbiniPaymentMethodCreated? = null
          // possibleTypes lists a single type name here. So for __typename "CommonError" this test
          // fails and the next one passes, leaving onKonbiniPaymentMethodCreated null.
          if (possibleTypes("KonbiniPaymentMethodCreated").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onKonbiniPaymentMethodCreated = KonbiniPaymentMethodCreatedAdapter.fromJson(reader, customScalarAdapters)
          }

          var onCommonError: OnCommonError? = null
          if (possibleTypes("CommonError").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onCommonError = CommonErrorAdapter.fromJson(reader, customScalarAdapters)
          }

          // A typename that matches neither variant still builds a result, with both slots null.
          return CreateKonbiniPaymentMethod(
            __typename = typename,
            onKonbiniPaymentMethodCreated = onKonbiniPaymentMethodCreated,
            onCommonError = onCommonError
          )
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateKonbiniPaymentMethod) {
          writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          if (value.onKonbiniPaymentMethodCreated != null) {
      KonbiniPaymentMethodCreatedAdapter.toJson(writer, customScalarAdapters, value.onKonbiniPaymentMethodCreated)
      }
          if (value.onCommonError != null) {
      CommonErrorAdapter.toJson(writer, customScalarAdapters, value.onCommonError)
      }
      }
  }
