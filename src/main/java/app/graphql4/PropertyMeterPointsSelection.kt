/*
 * Builds a static Apollo selection tree for a query on "property", looked up by the propertyId
 * variable. It reads isSmets2InstallationAllowed and two parallel branches: electricityMeterPoints
 * and gasMeterPoints. Each branch lists its meters, reading meterType for electricity meters and
 * mechanism for gas meters. The tree is built once in the initializer, and root returns the same
 * list as selections.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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

object PropertyMeterPointsSelection {
  public val selections: List<CompiledSelection>

  init {
    // At every object level, id is selected next to a non-null __typename. Meter point and meter
    // ids use IdType and are non-null, while the property's own id is a nullable StringType. The
    // two meter point lists and both meters lists are nullable, so any of them may arrive as null.
    selections = listOf(CompiledField.Builder("property",
        PropertyTypeQueries.schema).arguments(listOf(CompiledArgument.Builder(QueryFields.idAlt2)
        .value(CompiledVariable("propertyId")).build())).selections(listOf(
        CompiledField.Builder("isSmets2InstallationAllowed", BooleanType.type).build(),
        CompiledField.Builder("electricityMeterPoints",
        ElectricityMeterPointType.type.list()).selections(listOf(
        CompiledField.Builder("meters",
        ElectricityMeterSchema.type.list()).selections(listOf(
        CompiledField.Builder("meterType", PropertiesElectricityMeterMeterType.type).build(),
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build())).build(),
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build())).build(),
        CompiledField.Builder("gasMeterPoints",
        GasMeterPointFilters.type.list()).selections(listOf(
        CompiledField.Builder("meters",
        GasMeterTypeQueries.type.list()).selections(listOf(
        CompiledField.Builder("mechanism", PropertiesGasMeterMechanism.type).build(),
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build())).build(),
        CompiledField.Builder("id", IdType.type.notNull()).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build())).build(),
        CompiledField.Builder("id", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build())).build())
  }

  /**
   * Returns the same list instance as selections, so code reading either property sees identical
   * selections.
   */
  public val root: List<CompiledSelection>
    get() = selections
}
