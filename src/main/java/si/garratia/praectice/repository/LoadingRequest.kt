package si.garratia.praectice.repository

/** Loading: nothing has come back yet. */
class LoadingRequest : BaseRequest<Nothing>()
