/*
 * Writes the variables of the konbini sign-up mutation: the single "input" value, serialized as a
 * JSON object by AccountUpdateInputAdapter, which obj() wraps to add the object's braces.
 */
package app.adapters

import accountupdate.AccountUpdateInputAdapter
import app.graphql.operations.SignUpForKonbiniMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object KonbiniPaymentInputAdapter {
    fun writeVariables(writer: JsonWriter, value: SignUpForKonbiniMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
          writer.name("input")
      AccountUpdateInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)

        }
  }
