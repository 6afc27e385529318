package app.graphql4

import app.energy.control.BooleanType
import app.energy.control.DateTimeScalar
import app.energy.control.FloatType
import app.energy.control.IntType
import app.energy.control.QueryFields
import app.energy.control.ZenvoLorAccountEventResultStatusEnum
import app.energy.control.ZenvoLorAccountJoinedEventsTypeDefinition
import app.energy.control.ZenvoLorAccountTypeDefinition
import app.energy.control.ZenvoLorConstants
import app.energy.control.ZenvoLorEventTypeDefinition
import app.energy.control.StringType

/**
 * The accountNumber variable feeds both the zenvoLor argument and the nested account
 * argument, so one value sets both.
 */
object ZenvoLorQuery {

    /**
     * One entry per joined event: its time window, results status and the reward and savings
     * figures (points, kWh, percent, CO2 grams).
     */
    private val zenvoLorAccountEventResults: List<M4.z_2> =
        listOf(
            M4.t.a_2("eventId", IntType.type).c(),
            M4.t.a_2("startAt", DateTimeScalar.type).c(),
            M4.t.a_2("endAt", DateTimeScalar.type).c(),
            M4.t.a_2("resultsStatus", ZenvoLorAccountEventResultStatusEnum.type).c(),
            M4.t.a_2("rewardGivenInOctoPoints", IntType.type).c(),
            M4.t.a_2("energySavedInKwh", FloatType.type).c(),
            M4.t.a_2("percentageSaved", FloatType.type).c(),
            M4.t.a_2("co2SavedInGrams", FloatType.type).c()
        )

    /**
     * joinedEvents is read only through the account field, so it depends on the accountNumber
     * passed there.
     */
    private val zenvoLorAccountPreference: List<M4.z_2> =
        listOf(
            M4.t.a_2("isTesterAccount", BooleanType.type).c(),
            M4.t.a_2("hasJoinedCampaign", BooleanType.type).c(),
            M4.t.a_2("joinedEvents", M4.v_2.a(ZenvoLorAccountJoinedEventsTypeDefinition.type))
                .e(zenvoLorAccountEventResults)
                .c()
        )

    /**
     * Event id, code and time window.
     */
    private val zenvoLorEvent: List<M4.z_2> =
        listOf(
            M4.t.a_2("id", IntType.type).c(),
            M4.t.a_2("code", StringType.type).c(),
            M4.t.a_2("startAt", DateTimeScalar.type).c(),
            M4.t.a_2("endAt", DateTimeScalar.type).c()
        )
    /**
     * account is filtered by accountNumber, but events has no argument in this list, so it is not
     * narrowed by account.
     */
    private val zenvoLorAccount: List<M4.z_2> =
        listOf(
            M4.t.a_2("account", ZenvoLorAccountTypeDefinition.type)
                .b(listOf(M4.p_2.a_2(ZenvoLorConstants.accountAccountNumber).b(M4.B_2("accountNumber")).a()))
                .e(zenvoLorAccountPreference)
                .c(),
            M4.t.a_2("events", M4.v_2.a(ZenvoLorEventTypeDefinition.type)).e(zenvoLorEvent).c()
        )

    // Root selections of zenvoLor, bound to the accountNumber variable
    val zenvoLor: List<M4.z_2> =
        listOf(
            M4.t.a_2("zenvoLor", ZenvoLorConstants.type)
                .b(listOf(M4.p_2.a_2(QueryFields.zenvoLorAccountNumber).b(M4.B_2("accountNumber")).a()))
                .e(zenvoLorAccount)
                .c()
        )
}
