package si.garratia.praectice.repository.farm

import si.garratia.praectice.network.api.FarmApi
import si.garratia.praectice.network.api.IndicatorsApi
import si.garratia.praectice.network.api.StatusApi

/**
 * The remote side of the farm repository. [farmApi] reads bodies as text only; [farmApiMoshi] also
 * reads JSON into the response classes.
 */
class FarmRemoteDataSource(
    val farmApi: FarmApi,
    val farmApiMoshi: FarmApi,
    val indicatorsApi: IndicatorsApi,
    val statusApi: StatusApi,
)
