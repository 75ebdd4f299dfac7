package si.garratia.praectice.database

/**
 * The module that provides the database; its provider body (Room's builder) is inlined in
 * SwitchingProvider, so the component only hands this instance on.
 */
class DatabaseModule
