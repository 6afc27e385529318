package app.service.factory

import app.service.impl.DefaultServiceImpl
import app.service.impl.Service2

/**
 * Holds no state. Callers must keep the returned service to reuse it.
 */
public object ServiceFactoryHolder {
    /**
     * Creates a new instance of the default [Service2] implementation.
     *
     * @return A new instance of the default [Service2] implementation.
     */
    public fun createService(): Service2 = DefaultServiceImpl()
}
