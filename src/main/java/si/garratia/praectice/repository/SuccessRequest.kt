package si.garratia.praectice.repository

/** The request succeeded with [data]. */
class SuccessRequest<T>(data: T?) : BaseRequest<T>(data)
