package si.garratia.praectice.viewmodels.home.farm

/**
 * The readings asked by place arrive like those asked by sensor.
 */
class FarmStateCollector2(private val viewModel: FarmDetailViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        MapFarmStateFlows(viewModel).invoke(result)
    }
}
