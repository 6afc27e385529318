/*
 * Picks the test or production environment from the membership's pair of environments, depending
 * on the useTest flag.
 */
package app.endpoint

import app.environment.Environment
import app.dalvetia.LordeRioInfo

fun selectConfig(
    lordeRio: LordeRioInfo,
    useTest: Boolean,
): Environment = pickConfig(lordeRio, useTest)

private fun pickConfig(
    lordeRio: LordeRioInfo,
    useTest: Boolean,
): Environment =
    lordeRio.membership.let { envs ->
        if (useTest) envs.test else envs.prod
    }
