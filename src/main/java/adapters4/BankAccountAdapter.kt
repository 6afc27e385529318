/*
 * Sends DirectDebitLocalBankDetails as three required string fields of a JSON object. It is never
 * read back. The adapter writes only names and values, so the caller must already have opened the
 * enclosing object.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.DirectDebitLocalBankDetails

public object BankAccountAdapter : Adapter<DirectDebitLocalBankDetails> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DirectDebitLocalBankDetails {
    // Always throws, so any attempt to parse this type from a response fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DirectDebitLocalBankDetails,
  ) {
    // The fields come out in call order: accountNumber, then accountHolder, then sortCode.
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("accountHolder")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountHolder)

    writer.name("sortCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.sortCode)
  }
}
