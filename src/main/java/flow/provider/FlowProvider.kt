package flow.provider

import Lf.b_2
import app.remoteconfig.RemoteConfigRefreshable

@b_2
interface FlowProvider {
    /**
     * Implementations supply the one RemoteConfigRefreshable this interface exposes.
     */
    val flow: RemoteConfigRefreshable
}
