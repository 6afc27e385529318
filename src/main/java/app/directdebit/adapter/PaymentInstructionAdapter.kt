/*
 * Maps a payment instruction object between JSON and DefaultPaymentInstruction, covering card
 * fields, bank fields and common ones such as id, status and validFrom. fromJson reads keys in any
 * order into locals, then builds the object. It requires id, validFrom, vendor, instructionType,
 * accountHolder, status, cardNumber and sortCode, and lets the other seven be null. toJson writes
 * all fifteen fields in RESPONSE_NAMES order. DefaultPaymentInstructionAdapter calls it through
 * obj().nullable().
 */
package app.directdebit.adapter

import J4.a_2
import kotlin.time.Instant
import app.billing.graphql.DefaultPaymentInstructionQuery.DefaultPaymentInstruction
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PaymentInstructionAdapter : Adapter<DefaultPaymentInstruction> {
  /**
   * Each name's position is the index selectName returns and the when branch in fromJson that
   * handles it. Inserting a name anywhere but the end shifts every later branch.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "validFrom",
    "vendor",
    "instructionType",
    "accountHolder",
    "status",
    "cardNumber",
    "cardPaymentNetwork",
    "cardType",
    "cardExpiryMonth",
    "cardExpiryYear",
    "maskedAccountIdentifier",
    "accountType",
    "bankCode",
    "sortCode"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DefaultPaymentInstruction {
    // All locals start as null so fromJson can tell a field that never arrived from one that did.
    // Optional ones simply stay null when absent.
    var _id: String? = null
    var _validFrom: Instant? = null
    var _vendor: String? = null
    var _instructionType: String? = null
    var _accountHolder: String? = null
    var _status: String? = null
    var _cardNumber: String? = null
    var _cardPaymentNetwork: String? = null
    var _cardType: String? = null
    var _cardExpiryMonth: Int? = null
    var _cardExpiryYear: Int? = null
    var _maskedAccountIdentifier: String? = null
    var _accountType: String? = null
    var _bankCode: String? = null
    var _sortCode: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // validFrom goes through a_2 both here and in toJson, unlike every other field, so the two
        // uses must stay paired.
        1 -> _validFrom = a_2.fromJson(reader, customScalarAdapters)
        2 -> _vendor = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _instructionType = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _accountHolder = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _status = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> _cardNumber = StringAdapter.fromJson(reader, customScalarAdapters)
        // The card and bank fields from here to index 13 use nullable adapters, so a JSON null or
        // a missing key leaves them null. sortCode, at index 14, is required again.
        7 -> _cardPaymentNetwork = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> _cardType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> _cardExpiryMonth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        10 -> _cardExpiryYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        11 -> _maskedAccountIdentifier = NullableStringAdapter.fromJson(reader,
            customScalarAdapters)
        12 -> _accountType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> _bankCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        14 -> _sortCode = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each ?: missingField stops construction at the first required field still null, in argument
    // order. For example, a response with every key except sortCode fails only when sortCode is
    // reached.
    return DefaultPaymentInstruction(
      id = _id ?: missingField(reader, "id"),
      validFrom = _validFrom ?: missingField(reader, "validFrom"),
      vendor = _vendor ?: missingField(reader, "vendor"),
      instructionType = _instructionType ?: missingField(reader, "instructionType"),
      accountHolder = _accountHolder ?: missingField(reader, "accountHolder"),
      status = _status ?: missingField(reader, "status"),
      cardNumber = _cardNumber ?: missingField(reader, "cardNumber"),
      cardPaymentNetwork = _cardPaymentNetwork,
      cardType = _cardType,
      cardExpiryMonth = _cardExpiryMonth,
      cardExpiryYear = _cardExpiryYear,
      maskedAccountIdentifier = _maskedAccountIdentifier,
      accountType = _accountType,
      bankCode = _bankCode,
      sortCode = _sortCode ?: missingField(reader, "sortCode")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DefaultPaymentInstruction,
  ) {
    // Names are written without enclosing braces, because the obj() wrapper applied by the caller
    // opens and closes the object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("validFrom")
    a_2.toJson(writer, customScalarAdapters, value.validFrom)
    writer.name("vendor")
    StringAdapter.toJson(writer, customScalarAdapters, value.vendor)
    writer.name("instructionType")
    StringAdapter.toJson(writer, customScalarAdapters, value.instructionType)
    writer.name("accountHolder")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountHolder)
    writer.name("status")
    StringAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("cardNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.cardNumber)
    writer.name("cardPaymentNetwork")
    // Optional fields are still written, as JSON null when unset, so the output always carries all
    // fifteen keys.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardPaymentNetwork)
    writer.name("cardType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardType)
    writer.name("cardExpiryMonth")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.cardExpiryMonth)
    writer.name("cardExpiryYear")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.cardExpiryYear)
    writer.name("maskedAccountIdentifier")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.maskedAccountIdentifier)
    writer.name("accountType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountType)
    writer.name("bankCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bankCode)
    writer.name("sortCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.sortCode)
  }
}
