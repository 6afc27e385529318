package app.graphql4

import app.energy.control.BooleanType
import app.energy.control.ElectricityMeterPointType
import app.energy.control.ElectricityMeterSchema
import app.energy.control.GasMeterPointFilters
import app.energy.control.GasMeterTypeQueries
import app.energy.control.IdType
import app.energy.control.PropertiesElectricityMeterMeterType
import app.energy.control.PropertiesGasMeterMechanism
import app.energy.control.PropertyTypeQueries
import app.energy.control.QueryFields
import app.energy.control.StringType

/**
 * Selects whether the property allows SMETS2 installation and, for both electricity and gas meter
 * points, each meter's id plus its meter type or mechanism.
 */
object PropertyMeterPointsSelection {
  public val selections: List<M4.z_2>

  init {
    // The property is chosen by the "propertyId" argument. Each nested object also asks for id and
    // __typename, so keep both when adding levels.
    selections = listOf(M4.t.a_2("property",
        PropertyTypeQueries.schema).b(listOf(M4.p_2.a_2(QueryFields.idAlt2)
        .b(M4.B_2("propertyId")).a())).e(listOf(
        M4.t.a_2("isSmets2InstallationAllowed", BooleanType.type).c(),
        M4.t.a_2("electricityMeterPoints",
        M4.v_2.a(ElectricityMeterPointType.type)).e(listOf(
        M4.t.a_2("meters",
        M4.v_2.a(ElectricityMeterSchema.type)).e(listOf(
        M4.t.a_2("meterType", PropertiesElectricityMeterMeterType.type).c(),
        M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c())).c(),
        M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c())).c(),
        M4.t.a_2("gasMeterPoints",
        M4.v_2.a(GasMeterPointFilters.type)).e(listOf(
        M4.t.a_2("meters",
        M4.v_2.a(GasMeterTypeQueries.type)).e(listOf(
        M4.t.a_2("mechanism", PropertiesGasMeterMechanism.type).c(),
        M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c())).c(),
        M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c())).c(),
        M4.t.a_2("id", StringType.type).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c())).c())
  }
}
