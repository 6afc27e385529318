package app.graphql4

import app.energy.control.AccountType
import app.energy.control.DateScalar
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.SmartMeterInterestChoice
import app.energy.control.Smets2InstallationTimeslotType
import app.energy.control.StringType

object AccountPropertySelection {
  public val selections: List<M4.z_2>

  init {
    // Two root fields share one request: the account by "accountNumber" and the property by
    // "propertyId". For timeslots only the appointment date is read.
    selections = listOf(M4.t.a_2("account",
        AccountType.type).b(listOf(M4.p_2.a_2(QueryFields.accountNumber14).b(M4.B_2("accountNumber")).a())).e(listOf(
        M4.t.a_2("smets2Interest", SmartMeterInterestChoice.type).c(),
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c())).c(),
        M4.t.a_2("property",
        PropertyTypeQueries.schema).b(listOf(M4.p_2.a_2(QueryFields.idAlt2).b(M4.B_2("propertyId")).a())).e(listOf(
        M4.t.a_2("availableSmets2InstallationTimeslots",
        M4.v_2.a(Smets2InstallationTimeslotType.type)).e(listOf(
        M4.t.a_2("appointmentDate", DateScalar.type).c())).c(),
        M4.t.a_2("id", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c())).c())
  }
}
