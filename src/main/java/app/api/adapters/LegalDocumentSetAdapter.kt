/*
 * Converts the legalDocuments object of GetLegalDocumentsQuery, which holds four optional document
 * links. Each link is handed to its own one-url adapter. fromJson fills whichever of the four
 * fields are present and leaves the rest null. toJson always writes all four names, with null for
 * any missing document.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetLegalDocumentsQuery

object LegalDocumentSetAdapter : Adapter<GetLegalDocumentsQuery.LegalDocuments> {
  /**
   * This order matches the when branches in fromJson: 0 is the prepaid disclosure, 1 terms of
   * service, 2 terms of use and 3 customer rights.
   */
  private val fieldNames = listOf("prepaidDisclosureStatement", "termsOfService", "termsOfUse",
      "yourRightsAsACustomer")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLegalDocumentsQuery.LegalDocuments {
    var prepaidDisclosureStatement:
        app.electricity.query.GetLegalDocumentsQuery.PrepaidDisclosureStatement? =
        null
    var termsOfService: app.electricity.query.GetLegalDocumentsQuery.TermsOfService? =
        null
    var termsOfUse: app.electricity.query.GetLegalDocumentsQuery.TermsOfUse? = null
    var yourRightsAsACustomer:
        app.electricity.query.GetLegalDocumentsQuery.YourRightsAsACustomer? = null
    loop@ while(true) {
      // Every branch uses obj(false).nullable(), so a JSON null for any document is accepted and
      // none of them is required. An empty object {} yields four nulls rather than an error.
      when (reader.selectName(fieldNames)) {
        0 -> prepaidDisclosureStatement =
            PrepaidDisclosureAdapter.obj(
            false).nullable().fromJson(reader, customScalarAdapters)
        1 -> termsOfService = TermsOfServiceAdapter.obj(
            false).nullable().fromJson(reader, customScalarAdapters)
        2 -> termsOfUse = TermsOfUseAdapter.obj(
            false).nullable().fromJson(reader, customScalarAdapters)
        3 -> yourRightsAsACustomer =
            CustomerRightsAdapter.obj(
            false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Unlike the Product and property adapters, nothing is checked here before building, so this
    // step cannot throw MissingFieldException.
    return app.electricity.query.GetLegalDocumentsQuery.LegalDocuments(prepaidDisclosureStatement,
        termsOfService, termsOfUse, yourRightsAsACustomer)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: app.electricity.query.GetLegalDocumentsQuery.LegalDocuments,
  ) {
    // Fields are written in this fixed order, whatever order they were read in.
    writer.name("prepaidDisclosureStatement")
    PrepaidDisclosureAdapter.obj(
        false).nullable().toJson(writer, customScalarAdapters, `value`.prepaidDisclosureStatement)
    writer.name("termsOfService")
    TermsOfServiceAdapter.obj(
        false).nullable().toJson(writer, customScalarAdapters, `value`.termsOfService)
    writer.name("termsOfUse")
    TermsOfUseAdapter.obj(
        false).nullable().toJson(writer, customScalarAdapters, `value`.termsOfUse)
    writer.name("yourRightsAsACustomer")
    CustomerRightsAdapter.obj(
        false).nullable().toJson(writer, customScalarAdapters, `value`.yourRightsAsACustomer)
  }
}
