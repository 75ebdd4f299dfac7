/*
 * Installs routes that read and change the questionnaire lists held in the backend's data map in
 * place, so an entry made by one call shows up in later calls and through list. An entry must
 * first be created by PUT before answers or completion are accepted. Posting answers sets it to
 * Draft and completing it sets it to Completed, after which both of those calls answer 409.
 */
package stubs.backend

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * The questionnaire side of the stand-in backend: the published questionnaires (the list for a
 * user's tag and each one in full) and the user's entries of them, which the app creates under a
 * uuid of its own, answers question by question and completes. Seeded from questionnaires.json
 * beside this file.
 */
@Suppress("UNCHECKED_CAST")
fun StandInBackend.questionnaires() {
    data.putAll(StandInBackend.seed("questionnaires.json"))
    val questionnaires = list("questionnaires")
    val instances = list("questionnaireInstances")
    val infoKeys = listOf("id", "uuid", "name", "description", "privacyConsent", "privacyConsentUrl", "isPublished", "isDeprecated")
    val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    fun questionnaire(call: StandInBackend.Call) = questionnaires.firstOrNull { it["uuid"] == call.params["uuid"] }
    fun instance(call: StandInBackend.Call) =
        instances.firstOrNull { it["questionnaireUuid"] == call.params["uuid"] && it["uuid"] == call.params["instanceUuid"] }
    fun touch(instance: MutableMap<String, Any?>, status: String) {
        instance["status"] = status
        instance["updated"] = stamp.format(Instant.now())
    }

    // The questionnaires a user can fill in (published ones that are not deprecated), each with the
    // status of the tag's newest entry of it ("Created", "Draft", "Completed"; none without one).
    route("GET", "dst/questionnaires/tagstatus/{tag}") { call ->
        StandInBackend.Reply(200, questionnaires.filter { it["isPublished"] == true && it["isDeprecated"] != true }.map { q ->
            val newest = instances.filter { it["questionnaireUuid"] == q["uuid"] && it["tag"] == call.params["tag"] }.maxByOrNull { it["updated"] as String }
            infoKeys.associateWith { q[it] } + ("status" to newest?.get("status"))
        })
    }
    route("GET", "dst/questionnaires/{uuid}") { call ->
        questionnaire(call)?.let { StandInBackend.Reply(200, it) } ?: error(404, "No such questionnaire")
    }
    route("GET", "dst/questionnaires/{uuid}/instances") { call ->
        if (questionnaire(call) == null) {
            error(404, "No such questionnaire")
        } else {
            StandInBackend.Reply(200, instances.filter {
                it["questionnaireUuid"] == call.params["uuid"] && (call.query["tag"] == null || it["tag"] == call.query["tag"])
            })
        }
    }
    route("PUT", "dst/questionnaires/{uuid}/instances/{instanceUuid}") { call ->
        when {
            questionnaire(call) == null -> error(404, "No such questionnaire")
            instance(call) != null -> error(409, "Entry ${call.params["instanceUuid"]} exists")
            else -> {
                val created = mutableMapOf<String, Any?>(
                    "id" to (instances.maxOfOrNull { (it["id"] as Number).toLong() } ?: 0L) + 1,
                    "uuid" to call.params["instanceUuid"], "tag" to call.query["tag"],
                    "questionnaireUuid" to call.params["uuid"], "answers" to mutableListOf<Any?>()
                )
                touch(created, "Created")
                instances += created
                StandInBackend.Reply(200, created)
            }
        }
    }
    route("GET", "dst/questionnaires/{uuid}/instances/{instanceUuid}") { call ->
        instance(call)?.let { StandInBackend.Reply(200, it) } ?: error(404, "No such entry")
    }
    // Each posted answer replaces the entry's earlier answer to the same question.
    route("POST", "dst/questionnaires/{uuid}/instances/{instanceUuid}/answers") { call ->
        val entry = instance(call) ?: return@route error(404, "No such entry")
        val questionIds = (questionnaire(call)!!["questionnaireElements"] as List<Map<String, Any?>>)
            .map { (it["questionId"] as Number).toLong() }
        val posted = runCatching { parse(call.body) }.getOrNull() as? List<*>
        val unknown = posted?.firstOrNull { ((it as? Map<*, *>)?.get("questionId") as? Number)?.toLong() !in questionIds }
        when {
            entry["status"] == "Completed" -> error(409, "A completed entry can't be changed")
            posted == null -> error(400, "A JSON array of answers is required")
            unknown != null -> error(400, "No such question in this questionnaire: $unknown")
            else -> {
                val answers = entry["answers"] as MutableList<Map<*, *>>
                posted.forEach { answer ->
                    answer as Map<*, *>
                    answers.removeAll { (it["questionId"] as Number).toLong() == (answer["questionId"] as Number).toLong() }
                    answers += answer
                }
                touch(entry, "Draft")
                StandInBackend.Reply(200, entry)
            }
        }
    }
    route("POST", "dst/questionnaires/{uuid}/instances/{instanceUuid}/complete") { call ->
        val entry = instance(call)
        when {
            entry == null -> error(404, "No such entry")
            entry["status"] == "Completed" -> error(409, "The entry is already completed")
            else -> {
                touch(entry, "Completed")
                StandInBackend.Reply(200, entry)
            }
        }
    }
}
