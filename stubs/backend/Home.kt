package stubs.backend

/**
 * The home side of the stand-in backend: the user's farms as GeoJSON, each farm's fields, ponds,
 * infrastructure and IoT devices, the sensors' latest readings and the user's farm status, a place's
 * data streams and their observations, indicator ranges, the user's tasks and their calendar, and the storage's
 * file list and downloads (with X-API-Key). Seeded from home.json beside this file.
 */
@Suppress("UNCHECKED_CAST")
fun StandInBackend.home() {
    val home = StandInBackend.seed("home.json")
    data.putAll(home)

    fun featureCollection(features: List<*>?) = json(mapOf("type" to "FeatureCollection", "features" to features.orEmpty()))

    /** The "Fid" of the farm feature the app posts, as the key of that farm's features. */
    fun farmKey(body: String): String? =
        ((parse(body.ifEmpty { "{}" }) as? Map<*, *>)?.get("properties") as? Map<*, *>)?.get("Fid")?.let { fid ->
            (fid as? Number)?.toLong()?.toString() ?: fid.toString()
        }

    fun farmFeatures(call: StandInBackend.Call, kind: String): StandInBackend.Reply {
        val key = farmKey(call.body) ?: return error(400, "A farm feature with an Fid is required")
        val features = (data["farmFeatures"] as Map<String, Map<String, List<*>>>)[key]?.get(kind)
        return StandInBackend.Reply(200, featureCollection(features))
    }

    route("GET", "processing/dst/farms/{user}") { call ->
        if (call.params["user"] != call.user["Username"]) {
            error(403, "Farms of another user")
        } else {
            StandInBackend.Reply(200, featureCollection((data["farms"] as Map<String, List<*>>)[call.params["user"]]))
        }
    }
    route("POST", "processing/dst/fields") { farmFeatures(it, "fields") }
    route("POST", "processing/dst/ponds") { farmFeatures(it, "ponds") }
    route("POST", "processing/dst/infrastructure") { farmFeatures(it, "infrastructure") }
    route("POST", "processing/dst/iot/devices") { farmFeatures(it, "iotDevices") }

    val latest = data["latestObservations"] as List<Map<String, Any?>>
    route("GET", "processing/dst/iot/latest/{DataSourceUuid}/{ObjectId}") { call ->
        StandInBackend.Reply(200, latest.filter {
            it["DataSourceUuid"] == call.params["DataSourceUuid"] &&
                (it["ObjectId"] as? Number)?.toLong()?.toString() == call.params["ObjectId"]
        })
    }
    route("POST", "processing/dst/iot/latest") { call ->
        // The readings of the devices at the posted place: its "ObjectId", else its "Name".
        val properties = (parse(call.body.ifEmpty { "{}" }) as? Map<*, *>)?.get("properties") as? Map<*, *>
        val objectId = (properties?.get("ObjectId") as? Number)?.toLong()
        StandInBackend.Reply(200, latest.filter {
            (objectId != null && (it["ObjectId"] as? Number)?.toLong() == objectId) ||
                (objectId == null && it["DataSourceName"] == properties?.get("Name"))
        })
    }

    // The signed-in user's farm status: the latest observation of each stream of their farms'
    // devices, named as the stream is, with each indicator category of its property and the range
    // (its scopeKey Normal, Warning or Critical) that holds the value.
    route("GET", "dst/status") { call ->
        val farmFeatures = data["farmFeatures"] as Map<String, Map<String, List<Map<String, Any?>>>>
        val devices = (data["farms"] as Map<String, List<Map<String, Any?>>>)[call.user["Username"]].orEmpty()
            .flatMap { farm -> farmFeatures[((farm["properties"] as Map<*, *>)["Fid"] as Number).toString()]?.get("iotDevices").orEmpty() }
            .map { (it["properties"] as Map<*, *>)["ObjectId"] }
        val streams = (data["placeStreams"] as Map<String, List<Map<String, Any?>>>).values.flatten()
        val scopes = data["scopes"] as List<Map<String, Any?>>
        StandInBackend.Reply(200, latest.filter { it["ObjectId"] in devices }.map { observation ->
            val value = (observation["ObservedValue"] as Number).toDouble()
            val stream = streams.firstOrNull { it["DatastreamId"] == observation["DatastreamId"] }.orEmpty()
            val categories = (data["indicatorRanges"] as List<Map<String, Any?>>)
                .filter { (it["property"] as Map<*, *>)["id"] == observation["PropertyId"] }
                .mapNotNull { indicator ->
                    val range = (indicator["ranges"] as List<Map<String, Any?>>)
                        .firstOrNull { value >= (it["lowValue"] as Number).toDouble() && value <= (it["highValue"] as Number).toDouble() }
                        ?: return@mapNotNull null
                    val scope = scopes.firstOrNull { it["scopeKey"] == range["scopeKey"] }
                    mapOf(
                        "categoryName" to (indicator["category"] as Map<*, *>)["displayName"], "matches" to 1, "status" to range["scopeKey"],
                        "ranges" to listOf(range + mapOf("property" to indicator["property"], "scope" to scope))
                    )
                }
            val names = stream.filterKeys { it in listOf("StreamName", "StreamIdentifier", "StreamPropertyUnit", "PropertyName") }
            mapOf("latest" to observation + names, "categories" to categories)
        })
    }

    // A place's data streams: those listed under its "Fid" or, for a device, its "ObjectId".
    route("POST", "processing/dst/iot/datastreams") { call ->
        val properties = (parse(call.body.ifEmpty { "{}" }) as? Map<*, *>)?.get("properties") as? Map<*, *>
        val key = (properties?.get("Fid") ?: properties?.get("ObjectId"))?.let { (it as? Number)?.toLong()?.toString() ?: it.toString() }
        StandInBackend.Reply(200, (data["placeStreams"] as Map<String, List<*>>)[key].orEmpty())
    }

    // A stream's observations on the days from DateFrom to DateTo (yyyy-MM-dd), both included.
    route("GET", "processing/dst/iot/observations/{DataSourceUuid}/{DataStreamId}") { call ->
        val from = call.query["DateFrom"].orEmpty()
        val to = call.query["DateTo"].orEmpty()
        val observations = (data["observations"] as Map<String, List<Map<String, Any?>>>)[call.params["DataStreamId"]].orEmpty()
        StandInBackend.Reply(200, observations.filter {
            val day = (it["Timestamp"] as String).take(10)
            day >= from && day <= to
        })
    }

    // The indicator ranges of a property (name and unit) in a category, with the severity scopes.
    route("GET", "dst/indicators/ranges/find") { call ->
        val indicators = (data["indicatorRanges"] as List<Map<String, Any?>>).filter {
            val property = it["property"] as Map<*, *>
            property["propertyName"] == call.query["PropertyName"] && property["propertyUnit"] == call.query["PropertyUnit"] &&
                (call.query["CategoryName"].isNullOrEmpty() || (it["category"] as Map<*, *>)["displayName"] == call.query["CategoryName"])
        }
        StandInBackend.Reply(200, mapOf("indicators" to indicators, "scopes" to data["scopes"]))
    }

    // The signed-in user's own tasks.
    fun tasks(call: StandInBackend.Call) = (data["tasks"] as Map<String, List<Map<String, Any?>>>)[call.user["Username"]].orEmpty()
    route("GET", "dst/tasks") { call -> StandInBackend.Reply(200, tasks(call)) }

    // Each task's occurrences between from and to (yyyy-MM-dd, both days included), stepping from
    // its start by its recurrence (Daily, Weekly, Monthly or Yearly, every Amount) until RangeTo.
    route("GET", "dst/tasks/calendar") { call ->
        val from = java.time.LocalDate.parse(call.query["from"]).atStartOfDay(java.time.ZoneOffset.UTC).toInstant()
        val to = java.time.LocalDate.parse(call.query["to"]).plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant()
        val tasks = tasks(call).mapNotNull { task ->
            val event = task["Event"] as Map<String, Any?>
            val recurrence = task["Recurrence"] as Map<String, Any?>?
            val start = java.time.Instant.parse(event["DateFrom"] as String)
            val end = java.time.Instant.parse(event["DateTo"] as String)
            val until = (recurrence?.get("RangeTo") as String?)?.let { java.time.Instant.parse(it) } ?: start
            val amount = ((recurrence?.get("Amount") as Number?)?.toLong() ?: 1L).coerceAtLeast(1L)
            val unit = when (recurrence?.get("Resolution")) {
                "Daily" -> java.time.temporal.ChronoUnit.DAYS
                "Weekly" -> java.time.temporal.ChronoUnit.WEEKS
                "Monthly" -> java.time.temporal.ChronoUnit.MONTHS
                else -> java.time.temporal.ChronoUnit.YEARS
            }
            val dates = generateSequence(start.atZone(java.time.ZoneOffset.UTC)) { it.plus(amount, unit) }
                .map { it.toInstant() }
                .takeWhile { !it.isAfter(until) && it.isBefore(to) }
                .filter { !it.isBefore(from) }
                .map { it.toString().let { text -> if (text.length == 20) text.dropLast(1) + ".000Z" else text } }
                .toList()
            if (dates.isEmpty()) null else mapOf(
                "Dates" to dates, "IsAllDay" to event["IsAllDay"], "SpanMinutes" to (end.toEpochMilli() - start.toEpochMilli()) / 60000.0,
                "TaskDescription" to task["TaskDescription"], "TaskName" to task["TaskName"], "TaskType" to task["TaskType"]
            )
        }
        StandInBackend.Reply(200, tasks)
    }

    // The storage answers the read key alone, not the user's token; its files as the data holds them now.
    fun files() = (data["deploymentFiles"] as Map<String, String>?).orEmpty()
    fun keyOk(call: StandInBackend.Call) = call.headers["x-api-key"] == data["readApiKey"]
    route("GET", "storage/ls", auth = false) { call ->
        when {
            !keyOk(call) -> error(401, "Wrong API key")
            call.query["path"] != "Deployment" -> StandInBackend.Reply(200, emptyList<String>())
            else -> StandInBackend.Reply(200, files().keys.sorted())
        }
    }
    route("GET", "storage/files/Deployment/{file}", auth = false) { call ->
        val content = files()[call.params["file"]]
        when {
            !keyOk(call) -> error(401, "Wrong API key")
            content == null -> error(404, "No such file")
            else -> StandInBackend.Reply(200, content)
        }
    }
}
