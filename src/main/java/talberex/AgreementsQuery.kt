/*
 * Builds the compiled selection that lists an account's agreements for one supply point. For each
 * agreement it reads the id, the validity dates, the product display name and the type name. The
 * agreement node carries two inline fragments, keyed on ElectricitySpecificAgreementType and
 * GasSpecificAgreementType, and each adds only __typename, so the concrete type name is what
 * separates electricity from gas. The root references accountNumber and supplyPointId, and the
 * lists are declared innermost first because each feeds the one above.
 */
package talberex

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.schema2.AgreementConnectionConnection
import app.schema2.AgreementConnectionEdge
import app.schema2.AgreementType
import app.schema2.DateTimeScalar
import app.schema2.IntScalar
import app.schema2.ProductType
import app.schema2.QuerySchema
import app.schema2.StringScalar

public object AgreementsQuery {

    private val displayNameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("displayName", StringScalar.definition.notNull()).build(),
    )

    private val typenameSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.definition.notNull()).build(),
    )

    private val typenameOnlySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.definition.notNull()).build(),
    )

    /**
     * __typename is selected on every node and again inside each fragment. Each fragment lists a
     * single possible type, so its selections apply only when the node's runtime type has exactly
     * that name. id is a nullable IntScalar, and validFrom and validTo may also be null.
     */
    private val agreementNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.definition.notNull()).build(),
        CompiledField.Builder("id", IntScalar.definition).build(),
        CompiledField.Builder("validFrom", DateTimeScalar.definition).build(),
        CompiledField.Builder("validTo", DateTimeScalar.definition).build(),
        CompiledField.Builder("product", ProductType.productType).selections(displayNameSelections).build(),
        CompiledFragment.Builder("ElectricitySpecificAgreementType", listOf("ElectricitySpecificAgreementType")).selections(
            typenameSelections,
        ).build(),
        CompiledFragment.Builder("GasSpecificAgreementType", listOf("GasSpecificAgreementType")).selections(typenameOnlySelections).build(),
    )

    private val agreementEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", AgreementType.definition).selections(agreementNodeSelections).build(),
    )

    private val agreementsEdgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", AgreementConnectionEdge.definition.list().notNull()).selections(agreementEdgeSelections).build(),
    )

    /**
     * first is 10, so at most ten agreement edges return for the given account number and supply
     * point.
     */
    private val agreementsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreements", AgreementConnectionConnection.definition).arguments(
            listOf(
                CompiledArgument.Builder(QuerySchema.accountNumberField).value(CompiledVariable("accountNumber")).build(),
                CompiledArgument.Builder(QuerySchema.firstField).value(10).build(),
                CompiledArgument.Builder(QuerySchema.supplyPointIdField).value(CompiledVariable("supplyPointId")).build(),
            ),
        ).selections(agreementsEdgeSelections).build(),
    )

    public val agreements: List<CompiledSelection>
        get() = agreementsSelections
}
