package lorderio

import app.lorderio.LordeRioRepository
import app.lorderio.LordeRioRepositoryImpl
import app.lorderio.LordeRioRepository2

public object LordeRioRepositoryFactory {
    /**
     * Callers see only the LordeRioRepository interface, which wraps the given LordeRioRepository2.
     */
    public fun createLordeRioRepository(service: LordeRioRepository2): LordeRioRepository = LordeRioRepositoryImpl(service)
}
