/*
 * Converts one edge of the account payment instructions list between JSON and a model with an
 * optional node. BankAccountDetailsAdapter reads and writes the node object; obj() wraps it for
 * the object's braces, and nullable() turns a JSON null into a null node.
 */
package app.adapters

import app.graphql.operations.GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsEdge
import app.graphql.operations.GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsNode
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object NodeAdapter : Adapter<GetAccountPaymentInstructionsEdge> {
    private val RESPONSE_KEYS: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountPaymentInstructionsEdge {
          var node: GetAccountPaymentInstructionsNode? = null
          while(true) {
            // Any result other than index 0 ends the loop, and the edge is then built from
            // whatever was read. An absent node key also leaves node null.
            when (reader.selectName(RESPONSE_KEYS)) {
              0 -> node = BankAccountDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return GetAccountPaymentInstructionsEdge(
            node = node
          )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountPaymentInstructionsEdge) {
          writer.name("node")
      BankAccountDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
      }

  }
