package app.energy.control

class QueryFields {
  companion object {
    /**
     * The only private entry here; it repeats the "accountNumber" name used below.
     */
    private val accountNumber2 = M4.q_2.a_2("accountNumber").a()

    val mpan = M4.q_2.a_2("mpan").a()

    val mprn = M4.q_2.a_2("mprn").a()

    val id = M4.q_2.a_2("id").a()

    /**
     * Its name string is "id", the same one used by id and idAlt.
     */
    val secondaryId = M4.q_2.a_2("id").a()

    val accountNumber = M4.q_2.a_2("accountNumber").a()

    val accountNumber3 = M4.q_2.a_2("accountNumber").a()

    val accountNumber4 = M4.q_2.a_2("accountNumber").a()

    val accountNumber5 = M4.q_2.a_2("accountNumber").a()

    val accountNumber6 = M4.q_2.a_2("accountNumber").a()

    val idAlt = M4.q_2.a_2("id").a()

    /**
     * "after" and "first" appear together three times, each pair as separate properties.
     */
    val after = M4.q_2.a_2("after").a()

    val first = M4.q_2.a_2("first").a()

    val accountNumber7 = M4.q_2.a_2("accountNumber").a()

    val accountNumber8 = M4.q_2.a_2("accountNumber").a()

    val euid = M4.q_2.a_2("euid").a()

    val accountNumber9 = M4.q_2.a_2("accountNumber").a()

    val euidAlt = M4.q_2.a_2("euid").a()

    val accountNumber10 = M4.q_2.a_2("accountNumber").a()

    val propertyId = M4.q_2.a_2("propertyId").a()

    val euidAlt2 = M4.q_2.a_2("euid").a()

    val euidAlt3 = M4.q_2.a_2("euid").a()

    /**
     * startAt and endAt are built twice, here and as startAtAlt and endAtAlt.
     */
    val startAt = M4.q_2.a_2("startAt").a()

    val endAt = M4.q_2.a_2("endAt").a()

    val performanceGrouping = M4.q_2.a_2("performanceGrouping").a()

    val euidAlt4 = M4.q_2.a_2("euid").a()

    val startAtAlt = M4.q_2.a_2("startAt").a()

    val endAtAlt = M4.q_2.a_2("endAt").a()

    val idAlt2 = M4.q_2.a_2("id").a()

    val accountNumber11 = M4.q_2.a_2("accountNumber").a()

    val deviceId = M4.q_2.a_2("deviceId").a()

    /**
     * "start", "end" and "grouping" are separate names from startAt, endAt and
     * performanceGrouping.
     */
    val start = M4.q_2.a_2("start").a()

    val end = M4.q_2.a_2("end").a()

    val grouping = M4.q_2.a_2("grouping").a()

    val accountNumber12 = M4.q_2.a_2("accountNumber").a()

    val meterId = M4.q_2.a_2("meterId").a()

    val afterAlt = M4.q_2.a_2("after").a()

    val firstAlt = M4.q_2.a_2("first").a()

    val accountNumber13 = M4.q_2.a_2("accountNumber").a()

    val meterIdAlt = M4.q_2.a_2("meterId").a()

    val afterAlt2 = M4.q_2.a_2("after").a()

    val firstAlt2 = M4.q_2.a_2("first").a()

    val accountNumber14 = M4.q_2.a_2("accountNumber").a()

    /**
     * Built through M4.U_2, not M4.q_2 like every field above.
     */
    val queryType = M4.U_2.a_2("Query").a()
  }
}
