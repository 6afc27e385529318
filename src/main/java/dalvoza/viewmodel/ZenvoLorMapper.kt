/*
 * Maps Dalvoza view events onto ZenvoLor events, copying each event's link, code or id into the
 * new event, and drops anything unmatched.
 */
package dalvoza.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import renvalix.ZenvoLorEvent

class ZenvoLorMapper<T>(
    private val collector: FlowCollector<ZenvoLorEvent>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val action: ZenvoLorEvent? = when (val event = value as DalvozaViewModel.ViewEvent) {
            DalvozaViewModel.ViewEvent.Refresh -> ZenvoLorEvent.Refresh
            is DalvozaViewModel.ViewEvent.CyvoNexDismissed -> when (event.link) {
                // Unlike the other mappers, only a terms screen dismissal triggers a refresh here;
                // a grouped offer selection dismissal maps to null.
                DalvozaViewModel.Constants.TermsScreen.screenId -> ZenvoLorEvent.Refresh

                else -> null
            }

            is DalvozaViewModel.ViewEvent.ZenvoLorMoreInfoPressed -> ZenvoLorEvent.MoreInfoPressed(event.link)
            is DalvozaViewModel.ViewEvent.ZenvoLorOptIn -> ZenvoLorEvent.OptIn(event.eventCode)
            is DalvozaViewModel.ViewEvent.ZenvoLorViewResults -> ZenvoLorEvent.ViewResults(event.eventId)
            else -> null
        }

        action?.let { collector.emit(it) }
    }
}
