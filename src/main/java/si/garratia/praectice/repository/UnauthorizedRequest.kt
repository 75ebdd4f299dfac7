package si.garratia.praectice.repository

/** The backend refused the session (401 or 403): the user has to log in again. */
class UnauthorizedRequest(errorMessage: String) : BaseRequest<Nothing>(errorMessage = errorMessage)
