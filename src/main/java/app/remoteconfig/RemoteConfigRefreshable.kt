/*
 * A single refresh() hook for anything that can reload remote config.
 */
package app.remoteconfig

public interface RemoteConfigRefreshable {
    public abstract fun refresh()
}
