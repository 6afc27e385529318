/*
 * Describes the dashboardScreen field, chosen by five variables, whose result is read through
 * type-conditioned fragments. __typename is read for every object. Identity fields are added when
 * the concrete type is one of the listed implementers, and serialisedDashboardItems when it is
 * Dashboard. Selections are declared before the lists that nest them, ending in the single root
 * field exposed by selections.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.banking.DashboardSchema
import app.banking.IdType
import app.banking.QuerySchema
import app.banking.StringType

object DashboardScreenQuery {

    /**
     * These fields apply to any type named in the IdentifiableInterface fragment. typename is
     * requested separately from the built-in __typename.
     */
    private val identifiableSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type).build(),
        CompiledField.Builder("typename", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    )

    private val dashboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("serialisedDashboardItems", StringType.type.notNull()).build()
    )

    /**
     * __typename sits outside both fragments, so it is read whatever the type. Dashboard appears
     * in both possible-type lists, so a Dashboard object collects id, typename and __typename from
     * the first fragment plus serialisedDashboardItems from the second. A TextType object gets
     * only the first set.
     */
    private val itemSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledFragment.Builder(
            "IdentifiableInterface",
            listOf(
                "AnimationType", "CyvoNexEventActionType", "CardComponentType",
                "CarouselItemType", "CloseActionType", "ComponentListType", "Dashboard", "DeeplinkActionType",
                "FractionSizeType", "ImageType", "LinkActionType", "PillButtonType", "PointsSizeType",
                "RectangularButtonType", "ScreenActionType", "SectionType", "TextType"
            )
        ).selections(identifiableSelections).build(),
        CompiledFragment.Builder("Dashboard", listOf("Dashboard")).selections(dashboardSelections).build(),
    )

    /**
     * Every argument is variable-bound, so the operation must declare accountNumber, screenId,
     * ledgerNumber, maxVersionSupported and propertyId. screenId feeds QuerySchema.dashboardIdAlt.
     */
    private val dashboardScreenSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("dashboardScreen", DashboardSchema.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QuerySchema.accountNumber).value(CompiledVariable("accountNumber")).build(),
                    CompiledArgument.Builder(QuerySchema.dashboardIdAlt).value(CompiledVariable("screenId")).build(),
                    CompiledArgument.Builder(QuerySchema.ledgerNumber).value(CompiledVariable("ledgerNumber")).build(),
                    CompiledArgument.Builder(QuerySchema.maxVersionSupportedAlt).value(CompiledVariable("maxVersionSupported")).build(),
                    CompiledArgument.Builder(QuerySchema.propertyId).value(CompiledVariable("propertyId")).build(),
                )
            )
            .selections(itemSelections)
            .build()
    )

    /**
     * Returns the stored root list on every read.
     */
    val selections: List<CompiledSelection> get() = dashboardScreenSelections
}
