package si.garratia.praectice.repository

/**
 * The request failed with [errorMessage]; [data] is what the local store holds, if anything. The
 * error body is not kept.
 */
class FailedRequest(errorMessage: String, errorBody: String? = null, data: Any? = null) :
    BaseRequest<Nothing>(cachedData = data, errorMessage = errorMessage)
