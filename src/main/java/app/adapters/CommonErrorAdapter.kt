/*
 * Converts the common error fragment of the konbini sign-up mutation result between JSON and a
 * model holding one required message string. Reading collects "message" and throws through
 * missingField if the object ended without it, so an error result never carries a null message.
 */
package app.adapters

import app.graphql.operations.SignUpForKonbiniMutation.OnCommonError
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CommonErrorAdapter : Adapter<OnCommonError> {
    private val RESPONSE_KEYS: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnCommonError {
          var message: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_KEYS)) {
              0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // A JSON object such as {} reaches here with message still null, and missingField raises
          // instead of building the model.
          return OnCommonError(
            message = message ?: missingField(reader, "message")
          )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnCommonError) {
          writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      }

  }
