/*
 * Builds the compiled selection that reads the product code of one agreement. The path runs
 * agreements, edges, node, product and code, with the lists declared innermost first because each
 * list feeds the selections of the next. The root references three variables: accountNumber, now
 * and agreementId.
 */
package talberex

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.schema2.AgreementConnectionConnection
import app.schema2.AgreementConnectionEdge
import app.schema2.AgreementType
import app.schema2.ProductType
import app.schema2.QuerySchema
import app.schema2.StringScalar

public object AgreementCodeQuery {

    /**
     * Only code is non-null, so a present product always carries a code, but the product itself
     * may be null.
     */
    private val codeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", StringScalar.definition.notNull()).build(),
    )

    private val productSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("product", ProductType.productType).selections(codeSelections).build(),
    )

    private val agreementNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", AgreementType.definition).selections(productSelections).build(),
    )

    /**
     * The edges list is non-null, but its element type stays nullable, so individual edges may
     * still be null.
     */
    private val agreementEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", AgreementConnectionEdge.definition.list().notNull()).selections(agreementNodeSelections).build(),
    )

    /**
     * first is 1, so at most one agreement edge comes back. activeAt is given CompiledVariable("now") here,
     * whereas EnergyRatesQuery passes CompiledVariable("activeAt").
     */
    private val agreementsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreements", AgreementConnectionConnection.definition).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberField).value(CompiledVariable("accountNumber")).build(),
                CompiledArgument.Builder(QuerySchema.activeAtField).value(CompiledVariable("now")).build(),
                CompiledArgument.Builder(QuerySchema.agreementIdField).value(CompiledVariable("agreementId")).build(),
                CompiledArgument.Builder(QuerySchema.firstField).value(1).build(),
            ),
        ).selections(agreementEdgeSelections).build(),
    )

    /**
     * Each call returns the same prebuilt root list; changing an argument or variable name means
     * editing agreementsSelections.
     */
    public val agreementCodes: List<CompiledSelection>
        get() = agreementsSelections
}
