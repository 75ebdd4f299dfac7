package si.garratia.praectice.repository

/** Loading: nothing has come back yet. */
class DefaultRequest : BaseRequest<Nothing>()
