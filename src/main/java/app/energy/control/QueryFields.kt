/*
 * Holds the root Query object type and the argument definitions that its fields take, each built
 * once in the companion object. Many definitions share a GraphQL name; accountNumber alone has
 * fourteen. Each one is still a separate instance, so the getters near the top decide which
 * instance a field's argument uses, not the name. For example, electricity meter readings use
 * accountNumber12, meterId and firstAlt, while gas meter readings use accountNumber13, meterIdAlt
 * and firstAlt2.
 */
package app.energy.control

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class QueryFields {
  companion object {
    /**
     * Both type and querySchema are getters with no backing field and return the same queryType
     * instance. Because they read it at access time, they do not depend on queryType being
     * declared last.
     */
    val type: ObjectType get() = queryType
    val querySchema: ObjectType get() = queryType
    /**
     * Each alias returns the argument instance for one query field. The numeric suffixes follow no
     * order: zenvoLorAccountNumber maps to accountNumber9, and
     * smartMeterDataPreferencesAccountNumber maps to accountNumber8. Check the target before
     * reusing a name.
     */
    val accountAccountNumber: CompiledArgumentDefinition get() = accountNumber
    val zenvoLorAccountNumber: CompiledArgumentDefinition get() = accountNumber9
    val smartMeterDataPreferencesAccountNumber: CompiledArgumentDefinition get() = accountNumber8
    val electricityMeterReadingsAccountNumber: CompiledArgumentDefinition get() = accountNumber12
    /**
     * The two reading fields take different first instances, firstAlt for electricity and
     * firstAlt2 for gas, although both carry the name first.
     */
    val electricityMeterReadingsFirst: CompiledArgumentDefinition get() = firstAlt
    val electricityMeterReadingsMeterId: CompiledArgumentDefinition get() = meterId
    val gasMeterReadingsAccountNumber: CompiledArgumentDefinition get() = accountNumber13
    val gasMeterReadingsFirst: CompiledArgumentDefinition get() = firstAlt2
    val gasMeterReadingsMeterId: CompiledArgumentDefinition get() = meterIdAlt
    /**
     * These two agreementId definitions are plain properties rather than aliases, and they are
     * separate instances despite sharing a name.
     */
    val electricityAgreementAgreementId = CompiledArgumentDefinition.Builder("agreementId").build()
    val gasAgreementAgreementId = CompiledArgumentDefinition.Builder("agreementId").build()
    /**
     * Private, unlike every other definition here, so only code inside QueryFields can reach this
     * accountNumber instance.
     */
    private val accountNumber2 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val mpan = CompiledArgumentDefinition.Builder("mpan").build()

    val mprn = CompiledArgumentDefinition.Builder("mprn").build()

    val id = CompiledArgumentDefinition.Builder("id").build()

    /**
     * Carries the same argument name id as id, idAlt and idAlt2; the four are distinct objects.
     */
    val secondaryId = CompiledArgumentDefinition.Builder("id").build()

    val accountNumber = CompiledArgumentDefinition.Builder("accountNumber").build()

    val accountNumber3 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val accountNumber4 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val accountNumber5 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val accountNumber6 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val idAlt = CompiledArgumentDefinition.Builder("id").build()

    val after = CompiledArgumentDefinition.Builder("after").build()

    val first = CompiledArgumentDefinition.Builder("first").build()

    val accountNumber7 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val accountNumber8 = CompiledArgumentDefinition.Builder("accountNumber").build()

    /**
     * Five euid definitions exist, euid through euidAlt4, each a separate object with the same
     * name.
     */
    val euid = CompiledArgumentDefinition.Builder("euid").build()

    val accountNumber9 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val euidAlt = CompiledArgumentDefinition.Builder("euid").build()

    val accountNumber10 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val propertyId = CompiledArgumentDefinition.Builder("propertyId").build()

    val euidAlt2 = CompiledArgumentDefinition.Builder("euid").build()

    val euidAlt3 = CompiledArgumentDefinition.Builder("euid").build()

    /**
     * startAt and endAt appear again below as startAtAlt and endAtAlt, while the later group uses
     * the different names start, end and grouping.
     */
    val startAt = CompiledArgumentDefinition.Builder("startAt").build()

    val endAt = CompiledArgumentDefinition.Builder("endAt").build()

    val performanceGrouping = CompiledArgumentDefinition.Builder("performanceGrouping").build()

    val euidAlt4 = CompiledArgumentDefinition.Builder("euid").build()

    val startAtAlt = CompiledArgumentDefinition.Builder("startAt").build()

    val endAtAlt = CompiledArgumentDefinition.Builder("endAt").build()

    val idAlt2 = CompiledArgumentDefinition.Builder("id").build()

    val accountNumber11 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val deviceId = CompiledArgumentDefinition.Builder("deviceId").build()

    val start = CompiledArgumentDefinition.Builder("start").build()

    val end = CompiledArgumentDefinition.Builder("end").build()

    val grouping = CompiledArgumentDefinition.Builder("grouping").build()

    /**
     * This group and the next one, accountNumber13 through firstAlt2, supply the instances that
     * the meter reading aliases at the top return.
     */
    val accountNumber12 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val meterId = CompiledArgumentDefinition.Builder("meterId").build()

    val afterAlt = CompiledArgumentDefinition.Builder("after").build()

    val firstAlt = CompiledArgumentDefinition.Builder("first").build()

    val accountNumber13 = CompiledArgumentDefinition.Builder("accountNumber").build()

    val meterIdAlt = CompiledArgumentDefinition.Builder("meterId").build()

    val afterAlt2 = CompiledArgumentDefinition.Builder("after").build()

    val firstAlt2 = CompiledArgumentDefinition.Builder("first").build()

    val accountNumber14 = CompiledArgumentDefinition.Builder("accountNumber").build()

    /**
     * Built through ObjectType, not CompiledArgumentDefinition like every field above.
     */
    val queryType = ObjectType.Builder("Query").build()
  }
}
