package stubs.backend

import java.io.File

/**
 * The home side of the stand-in backend: the user's farms as GeoJSON, each farm's fields, ponds,
 * infrastructure and IoT devices, the sensors' latest readings and the farm status, and the
 * storage's file list and downloads (with X-API-Key). Seeded from home.json beside this file.
 */
@Suppress("UNCHECKED_CAST")
fun StandInBackend.home() {
    val home = loadHome()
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

    route("GET", "dst/status") { StandInBackend.Reply(200, data["status"]) }

    // The storage answers the read key alone, not the user's token.
    val files = data["deploymentFiles"] as Map<String, String>
    fun keyOk(call: StandInBackend.Call) = call.headers["x-api-key"] == data["readApiKey"]
    route("GET", "storage/ls", auth = false) { call ->
        when {
            !keyOk(call) -> error(401, "Wrong API key")
            call.query["path"] != "Deployment" -> StandInBackend.Reply(200, emptyList<String>())
            else -> StandInBackend.Reply(200, files.keys.sorted())
        }
    }
    route("GET", "storage/files/Deployment/{file}", auth = false) { call ->
        val content = files[call.params["file"]]
        when {
            !keyOk(call) -> error(401, "Wrong API key")
            content == null -> error(404, "No such file")
            else -> StandInBackend.Reply(200, content)
        }
    }
}

/** The home seed data: stubs/backend/home.json, read from the project root or from app/. */
@Suppress("UNCHECKED_CAST")
private fun StandInBackend.loadHome(): Map<String, Any?> {
    val file = listOf("stubs/backend/home.json", "../stubs/backend/home.json").map(::File).first { it.exists() }
    return parse(file.readText()) as Map<String, Any?>
}
