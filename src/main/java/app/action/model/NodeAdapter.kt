/*
 * Converts a single payment schedule node between JSON and PaymentSchedulesEdges.Node. fromJson
 * stores each known key in a nullable local as it appears, in whatever order the JSON gives. It
 * then builds the Node and fails through missingField when a required key never showed up. toJson
 * writes all fourteen keys in a fixed order without opening an object, because EdgeAdapter reaches
 * this adapter through obj(), which supplies the braces. Each field uses the same scalar or enum
 * adapter in both directions, so a change to one side needs the same change on the other.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import K4.a_2
import app.account.screens.ModeKindAdapter
import app.account.screens.ReferenceEnumAdapter
import app.account.screens.ScopeKindAdapter
import app.banking.PaymentFrequencyOptions
import app.banking.PaymentScheduleReason
import app.banking.ScheduleType
import kotlinx.datetime.LocalDate

object NodeAdapter : Adapter<PaymentSchedulesEdges.Node> {
    /**
     * Positions in this list are the indexes matched by the when branches below, so inserting or
     * reordering a name shifts every later branch. For example, a "reason" key makes selectName
     * return 9, which routes it to ModeKindAdapter.
     */
    private val NAMES = listOf(
        "id", "paymentAmount", "paymentDay", "paymentFrequency", "paymentFrequencyMultiplier",
        "validTo", "validFrom", "isVariablePaymentAmount", "isPaymentHoliday",
        "reason", "totalDebtAmount", "paymentAdequacyAdjustment", "scheduleType", "__typename",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        run {
            // Every local starts as null so the code can tell a key that never appeared from one
            // that did.
            var id: String? = null; var paymentAmount: Int? = null
            var paymentDay: Int? = null; var paymentFrequency: PaymentFrequencyOptions? = null
            var paymentFrequencyMultiplier: Int? = null; var validTo: LocalDate? = null
            var validFrom: LocalDate? = null; var isVariablePaymentAmount: Boolean? = null
            var isPaymentHoliday: Boolean? = null; var reason: PaymentScheduleReason? = null
            var totalDebtAmount: Int? = null; var paymentAdequacyAdjustment: Int? = null
            var scheduleType: ScheduleType? = null; var __typename: String? = null
            // Runs until selectName returns a value outside 0..13, which reaches else and breaks.
            // A key seen twice keeps its last value.
            while (true) {
                when (reader.selectName(NAMES)) {
                    // Required keys use non-nullable adapters. Optional keys use the Nullable
                    // adapters or nullable(), so a JSON null is stored as null.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> paymentAmount = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> paymentDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> paymentFrequency = ScopeKindAdapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> paymentFrequencyMultiplier = IntAdapter.fromJson(reader, customScalarAdapters)
                    // validTo goes through nullable() while validFrom on the next branch does not,
                    // matching Node, where only validFrom is required.
                    5 -> validTo = a_2.nullable().fromJson(reader, customScalarAdapters)
                    6 -> validFrom = a_2.fromJson(reader, customScalarAdapters)
                    7 -> isVariablePaymentAmount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> isPaymentHoliday = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> reason = ModeKindAdapter.nullable().fromJson(reader, customScalarAdapters)
                    10 -> totalDebtAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    11 -> paymentAdequacyAdjustment = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    12 -> scheduleType = ReferenceEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                    13 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only id, paymentAmount, paymentFrequencyMultiplier, validFrom,
            // isVariablePaymentAmount and __typename are required. missingField never returns, so
            // a response lacking any of them fails here instead of producing a partial Node.
            // Optional keys that never appeared stay null.
            PaymentSchedulesEdges.Node(
                id = id ?: missingField(reader, "id"),
                paymentAmount = paymentAmount ?: missingField(reader, "paymentAmount"),
                paymentDay = paymentDay,
                paymentFrequency = paymentFrequency,
                paymentFrequencyMultiplier = paymentFrequencyMultiplier ?: missingField(reader, "paymentFrequencyMultiplier"),
                validTo = validTo,
                validFrom = validFrom ?: missingField(reader, "validFrom"),
                isVariablePaymentAmount = isVariablePaymentAmount ?: missingField(reader, "isVariablePaymentAmount"),
                isPaymentHoliday = isPaymentHoliday,
                reason = reason,
                totalDebtAmount = totalDebtAmount,
                paymentAdequacyAdjustment = paymentAdequacyAdjustment,
                scheduleType = scheduleType,
                __typename = __typename ?: missingField(reader, "__typename"),
            )
        }
    /**
     * Null values are written explicitly, so every key appears in the output even when its value
     * is absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentSchedulesEdges.Node) {
        writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("paymentAmount"); IntAdapter.toJson(writer, customScalarAdapters, value.paymentAmount)
        writer.name("paymentDay"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.paymentDay)
        writer.name("paymentFrequency"); ScopeKindAdapter.nullable().toJson(writer, customScalarAdapters, value.paymentFrequency)
        writer.name("paymentFrequencyMultiplier"); IntAdapter.toJson(writer, customScalarAdapters, value.paymentFrequencyMultiplier)
        writer.name("validTo"); a_2.nullable().toJson(writer, customScalarAdapters, value.validTo)
        writer.name("validFrom"); a_2.toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("isVariablePaymentAmount"); BooleanAdapter.toJson(writer, customScalarAdapters, value.isVariablePaymentAmount)
        writer.name("isPaymentHoliday"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPaymentHoliday)
        writer.name("reason"); ModeKindAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
        writer.name("totalDebtAmount"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalDebtAmount)
        writer.name("paymentAdequacyAdjustment"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.paymentAdequacyAdjustment)
        writer.name("scheduleType"); ReferenceEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.scheduleType)
        writer.name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
