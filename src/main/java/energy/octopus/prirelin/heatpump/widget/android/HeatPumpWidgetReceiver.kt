package energy.octopus.prirelin.heatpump.widget.android

import unnamed.HeatPumpWidget
import unnamed.ird
import unnamed.mrd

class HeatPumpWidgetReceiver : mrd() {
    /**
     * Created once per receiver, so every c() call returns the same instance.
     */
    private val widget: ird = HeatPumpWidget()

    override fun c(): ird = widget

    companion object {
        @JvmField
        val widgetFlags: Int = mrd.c or ird.e
    }
}
