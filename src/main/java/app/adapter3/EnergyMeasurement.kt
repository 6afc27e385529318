/*
 * Pairs an optional numeric energy value with its required EnergyUnit.
 */
package app.adapter3

import app.energy.control.EnergyUnit
import com.apollographql.apollo.api.Fragment

data class EnergyMeasurement(
  val value: Double?,
  val unit: EnergyUnit
): Fragment.Data
