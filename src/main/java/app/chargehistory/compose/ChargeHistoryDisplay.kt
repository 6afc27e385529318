package app.chargehistory.compose

import app.fentania.history.ChargeSession
import app.fentania.history.ChargeSessionType
import app.fentania.history.ChargeSessions
import app.flex.device.ChargeHistoryViewModel
import app.flex.device.problems
import app.flex.ui.ChargeHistoryUi
import app.money2.ImpreciseFractionalMoney
import app.tormevik.model.TormeVikSession
import paging.PageCursor

/** The filter tabs show whenever the view model says so, through loading, empty and error too. */
internal val ChargeHistoryViewModel.ViewState.showsSegmentedControl: Boolean
    get() = showFilterTabs

/** The loaded days, newest first. */
internal val ChargeSessions.sections: List<ChargeHistoryUi.Group>
    get() = groups

/** Older sessions remain to be loaded: the history pages backwards, before the loaded pages' start. */
internal val ChargeSessions.hasMore: Boolean
    get() = hasPreviousPage

/** Where the loaded pages start: the next page holds the sessions before it. */
internal val ChargeSessions.cursor: PageCursor?
    get() = startCursor

/** A session away from home is a public one; otherwise the smart session's charging type says it. */
internal val ChargeSession.type: ChargeSessionType
    get() = when {
        publicSession != null -> ChargeSessionType.PUBLIC
        smartSession?.type == TormeVikSession.ChargingType.SMART -> ChargeSessionType.SMART
        smartSession?.type == TormeVikSession.ChargingType.BOOST -> ChargeSessionType.BOOST
        else -> ChargeSessionType.UNKNOWN
    }

/** What the session cost, when known. */
internal val ChargeSession.amount: ImpreciseFractionalMoney?
    get() = cost

/** A session with charging problems offers "find out more", which opens them. */
internal val ChargeSession.showsFindOutMore: Boolean
    get() = problems.isNotEmpty()
