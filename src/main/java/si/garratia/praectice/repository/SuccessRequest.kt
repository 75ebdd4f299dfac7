package si.garratia.praectice.repository

/** The request succeeded with [data]. */
class ObjectRequest<T>(data: T?) : BaseRequest<T>(data)
