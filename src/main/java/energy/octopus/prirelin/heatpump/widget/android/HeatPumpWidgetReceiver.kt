/*
 * Supplies Glance with one HeatPumpWidget per receiver and exposes a flag value combined from two
 * library classes.
 */
package energy.octopus.prirelin.heatpump.widget.android

import unnamed.HeatPumpWidget
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class HeatPumpWidgetReceiver : GlanceAppWidgetReceiver() {
    /**
     * Created once per receiver, so every glanceAppWidget read returns the same instance.
     */
    private val widget: GlanceAppWidget = HeatPumpWidget()

    override val glanceAppWidget: GlanceAppWidget get() = widget

    companion object {
        /**
         * Reads each class's public static int $stable field by reflection and ORs the two.
         */
        @JvmField
        val widgetFlags: Int = GlanceAppWidgetReceiver::class.java.getField("\$stable").getInt(null) or GlanceAppWidget::class.java.getField("\$stable").getInt(null)
    }
}
