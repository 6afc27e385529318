/*
 * Builds the Apollo compiled selection tree for an account's agreements and each agreement's
 * industry consent flags. Each private list becomes the selections of the field one level up, so
 * the lists are declared innermost first; object properties initialise top to bottom. The root,
 * exposed by accountConsents, references two variables, accountNumber and supplyPointKrakenId. The
 * path runs account, agreements, edges, node, and then validTo and consents.
 */
package talberex

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.schema2.AccountType
import app.schema2.AgreementConnectionConnection
import app.schema2.AgreementConnectionEdge
import app.schema2.BooleanScalar
import app.schema2.DateTimeScalar
import app.schema2.IndustryConsentData
import app.schema2.QuerySchema
import app.schema2.StringScalar
import app.schema2.AgreementType

public object AccountConsentsQuery {

    /**
     * Both consent flags are nullable booleans, so a missing value comes back as null rather than
     * false.
     */
    private val consentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("collectDailyConsumptionData", BooleanScalar.definition).build(),
        CompiledField.Builder("collectHalfHourlyConsumptionData", BooleanScalar.definition).build(),
    )

    private val consentNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("validTo", DateTimeScalar.definition).build(),
        CompiledField.Builder("consents", IndustryConsentData.definition).selections(consentSelections).build(),
    )

    private val consentMeterSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", AgreementType.definition).selections(consentNodeSelections).build(),
    )

    private val consentEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", AgreementConnectionEdge.definition.list().notNull()).selections(consentMeterSelections).build(),
    )

    /**
     * At most 10 agreements come back, and only for the supply point given by supplyPointKrakenId.
     * The account number and __typename sit beside the agreements, and only __typename is marked
     * non-null.
     */
    private val accountAgreementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreements", AgreementConnectionConnection.definition).arguments(
            listOf(
                CompiledArgument.Builder(AccountType.firstField).value(10).build(),
                CompiledArgument.Builder(AccountType.supplyPointIdField).value(CompiledVariable("supplyPointKrakenId")).build(),
            ),
        ).selections(consentEdgeSelections).build(),
        CompiledField.Builder("number", StringScalar.definition).build(),
        CompiledField.Builder("__typename", StringScalar.definition.notNull()).build(),
    )

    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.definition).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberField6).value(CompiledVariable("accountNumber")).build(),
            ),
        ).selections(accountAgreementSelections).build(),
    )

    /**
     * Each call returns the same list instance, which is built once when the object is first used.
     */
    public val accountConsents: List<CompiledSelection>
        get() = accountSelections
}
