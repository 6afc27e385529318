package app.account.queries

import app.banking.DashboardSchema
import app.banking.IdType
import app.banking.QuerySchema
import app.banking.StringType

object DashboardScreenQuery {

    /**
     * typename is an ordinary schema field, separate from the __typename meta-field below. Both
     * are requested.
     */
    private val identifiableSelections: List<M4.z_2> = listOf(
        M4.t.a_2("id", IdType.type).c(),
        M4.t.a_2("typename", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
    )

    private val dashboardSelections: List<M4.z_2> = listOf(
        M4.t.a_2("serialisedDashboardItems", M4.v_2.b(StringType.type)).c()
    )

    private val itemSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
        M4.u_2.a_2(
            "IdentifiableInterface",
            listOf(
                "AnimationType", "CyvoNexEventActionType", "CardComponentType",
                "CarouselItemType", "CloseActionType", "ComponentListType", "Dashboard", "DeeplinkActionType",
                "FractionSizeType", "ImageType", "LinkActionType", "PillButtonType", "PointsSizeType",
                "RectangularButtonType", "ScreenActionType", "SectionType", "TextType"
            )
        ).b(identifiableSelections).a(),
        M4.u_2.a_2("Dashboard", listOf("Dashboard")).b(dashboardSelections).a(),
    )

    private val dashboardScreenSelections: List<M4.z_2> = listOf(
        M4.t.a_2("dashboardScreen", DashboardSchema.type)
            .b(
                listOf(
                    M4.p_2.a_2(QuerySchema.accountNumber).b(M4.B_2("accountNumber")).a(),
                    M4.p_2.a_2(QuerySchema.dashboardIdAlt).b(M4.B_2("screenId")).a(),
                    M4.p_2.a_2(QuerySchema.ledgerNumber).b(M4.B_2("ledgerNumber")).a(),
                    M4.p_2.a_2(QuerySchema.maxVersionSupportedAlt).b(M4.B_2("maxVersionSupported")).a(),
                    M4.p_2.a_2(QuerySchema.propertyId).b(M4.B_2("propertyId")).a(),
                )
            )
            .e(itemSelections)
            .c()
    )

    val selections: List<M4.z_2> get() = dashboardScreenSelections
}
