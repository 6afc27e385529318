// Heat-pump schedule area of the stand-in backend: the resolver of
// stubs/graphql/resources/stubs/graphql/heatpumpschedule.graphqls, which replaces a zone's weekly schedules on the
// own heat pumps that a HeatPumpArea holds (so the configuration query then reads the new schedules).
// A heat pump answers only to the account it belongs to.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** [heatPumpArea] gives the HeatPumpArea whose heat pumps this area changes (asked for on each request). */
class HeatPumpScheduleArea(private val heatPumpArea: () -> HeatPumpArea) : BackendArea {
    override val schemaResource = "/stubs/graphql/heatpumpschedule.graphqls"

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Mutation") {
            it.dataFetcher("octoHeatPumpSetZoneSchedules", DataFetcher { env ->
                val heatPumps = heatPumpArea()
                val euid = env.getArgument<String>("euid")!!
                val accountNumber = env.getArgument<String>("accountNumber")
                val heatPump = heatPumps.heatPumps[euid]?.takeIf { it.accountNumber == accountNumber }
                    ?: fail("No heat pump $euid on account $accountNumber.")
                val parameters: Map<String, Any?> = env.getArgument("zoneScheduleParameters")!!
                val code = parameters["zone"] as String
                val zone = heatPump.zones.firstOrNull { it.code == code } ?: fail("Heat pump $euid has no zone $code.")
                @Suppress("UNCHECKED_CAST")
                val schedules = (parameters["schedules"] as List<Map<String, Any?>>).map { schedule ->
                    val days = schedule["days"] as String
                    if (!days.matches(Regex("[01]{7}"))) fail("Bad days mask $days.")
                    @Suppress("UNCHECKED_CAST")
                    val slots = (schedule["settings"] as List<Map<String, Any?>>).map { setting ->
                        val zoneState = when (val action = setting["action"]) {
                            "SET_TEMPERATURE" -> "ON"
                            "OFF" -> "OFF"
                            else -> fail("Unknown schedule action $action.")
                        }
                        val time = LocalTime.parse(setting["time"] as String).format(DateTimeFormatter.ofPattern("HH:mm:ss"))
                        HeatPumpArea.Slot(time, (setting["setpointInCelsius"] as Number?)?.toDouble(), zoneState)
                    }
                    HeatPumpArea.Schedule(days, slots)
                }
                heatPump.zones[heatPump.zones.indexOf(zone)] = zone.copy(schedules = schedules)
                heatPumps.transactions += "$euid: $code schedules set to $schedules"
                mapOf("transactionId" to "hp-tx-${heatPumps.transactions.size}")
            })
        }

    private fun fail(message: String): Nothing = throw GraphqlErrorException.newErrorException().message(message).build()
}
