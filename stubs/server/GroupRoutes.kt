// Stand-in for the backend's group endpoints (groups, invites, members, records, dashboards, history), in memory.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.max
import kotlin.math.min

private val RECORD_TYPES = setOf("steps", "floors", "water", "weight")

private fun parseDate(value: String?): LocalDate? =
    value?.takeIf { it.length >= 10 && it != "null" }?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrElse { fail(400, "Bad date") } }

private fun Group.hasEnded(today: LocalDate) = end?.let { today.isAfter(it) } ?: false

private fun Group.weekOf(date: LocalDate): Int =
    start?.let { max(0, Math.floorDiv(ChronoUnit.DAYS.between(it, date), 7L).toInt()) } ?: 0

private fun Group.update(body: JsonObject) {
    body.str("name")?.let { name = it }
    body.int("goal")?.let { goal = it }
    body.int("steps")?.let { steps = it }
    body.int("floors")?.let { floors = it }
    body.int("water")?.let { water = it }
    body.int("checkday")?.let { checkday = it }
    body.int("duration")?.let { duration = it }
    body.str("prize")?.let { prize = it }
    body.str("timezone")?.let { zone -> runCatching { ZoneId.of(zone, ZoneId.SHORT_IDS) }.getOrElse { fail(400, "Unknown timezone") }; timezone = zone }
    parseDate(body.str("start"))?.let { start = it }
    parseDate(body.str("end"))?.let { end = it }
    val weeks = duration
    if (start != null && end == null && weeks != null && weeks > 0) end = start!!.plusDays(weeks * 7L - 1)
}

/** The dashboard of [userId] in [group], computed from the records sent to the group. */
internal fun BackendServer.dashboard(group: Group, userId: Int): JsonObject {
    val today = group.today()
    val mine = group.records.filter { it.userId == userId }
    fun daily(type: String) = mine.filter { it.type == type }.groupBy { it.date }.mapValues { it.value.last() }
    val steps = daily("steps")
    val floors = daily("floors")
    val water = daily("water")
    val weights = mine.filter { it.type == "weight" }.sortedBy { it.date }

    val goal = group.goal ?: 0
    val duration = group.duration ?: 0
    val initial = weights.firstOrNull()?.value ?: 0f
    val current = weights.lastOrNull()?.value ?: 0f
    val final = if (goal > 0) initial * (100 - goal) / 100f else initial
    fun targetAt(week: Int) = if (duration <= 0) final else initial - (initial - final) * min(max(week, 0), duration) / duration
    val week = group.weekOf(today)
    val byWeek = weights.groupBy { group.weekOf(it.date) }.mapValues { it.value.last() }.toSortedMap()
    val weeks = (0..max(duration, week)).map { it.toFloat() }

    fun inChallenge(date: LocalDate) = (group.start?.let { !date.isBefore(it) } ?: true) && (group.end?.let { !date.isAfter(it) } ?: true)
    fun badges(days: Map<LocalDate, Record>, target: Int?) =
        if (target == null || target <= 0) 0 else days.count { inChallenge(it.key) && it.value.value >= target }

    fun dailyData(record: Record?) = record?.let {
        j("createdAt" to it.createdAt.toString(), "date" to it.date.toString(), "type" to it.type, "value" to it.value.toInt())
    }
    fun weekData(first: LocalDate) = j(
        "data" to (0L..6L).map { dailyData(steps[first.plusDays(it)]) },
        "startDate" to first.toString(),
        "endDate" to first.plusDays(6).toString(),
    )
    val anchor = group.start ?: Instant.ofEpochMilli(group.createdAt).atZone(group.zone()).toLocalDate()
    val weekStart = if (today.isBefore(anchor)) anchor
    else anchor.plusDays(7 * Math.floorDiv(ChronoUnit.DAYS.between(anchor, today), 7L))

    return j(
        "messages" to j("underweight" to "", "overweight" to ""),
        "weight" to j("final" to final, "current" to current, "initial" to initial, "target" to targetAt(week), "prevTarget" to targetAt(week - 1)),
        "records" to j(
            "floors" to (floors[today]?.value?.toInt() ?: 0),
            "water" to (water[today]?.value?.toInt() ?: 0),
            "steps" to (steps[today]?.value?.toInt() ?: 0),
        ),
        "badges" to j(
            "floors" to badges(floors, group.floors),
            "water" to badges(water, group.water),
            "steps" to badges(steps, group.steps),
            "weight" to if (goal <= 0) 0 else byWeek.count { it.key > 0 && it.value.value <= targetAt(it.key) },
        ),
        "graph" to j(
            "x" to weeks,
            "y" to weeks.map { targetAt(it.toInt()) },
            "values" to byWeek.map { j("x" to it.key.toFloat(), "y" to it.value.value, "recordId" to it.value.id.toString()) },
        ),
        "steps" to j(
            "currentWeekData" to weekData(weekStart),
            "dailyData" to j(
                "data" to steps.values.sortedBy { it.date }.map { dailyData(it) },
                "startDate" to anchor.toString(),
                "endDate" to today.toString(),
            ),
            "previousWeekData" to weekData(weekStart.minusDays(7)),
            "isPreviousWeekExists" to !weekStart.minusDays(7).isBefore(anchor),
        ),
        "loserMessage" to (goal > 0 && current > 0f && current > targetAt(week)),
    )
}

/** CreateGroupResponse. */
internal fun BackendServer.groupSummary(group: Group) = j(
    "goal" to group.goal, "steps" to group.steps, "floors" to group.floors, "water" to group.water,
    "checkday" to group.checkday, "duration" to group.duration, "id" to group.id, "code" to group.code,
    "prize" to group.prize, "name" to group.name, "admin_id" to group.adminId, "icon" to group.icon,
)

/** GroupData as [viewer] sees it: every member with their dashboard in this group. */
internal fun BackendServer.groupJson(group: Group, viewer: User): JsonObject {
    val today = group.today()
    val mine = if (viewer.id in group.members) dashboard(group, viewer.id).getAsJsonObject("weight") else null
    return j(
        "id" to group.id,
        "admin_id" to group.adminId,
        "inviteUrl" to "${baseUrl}group/invite/${group.code}",
        "name" to group.name,
        "icon" to group.icon,
        "goal" to group.goal,
        "steps" to group.steps,
        "floors" to group.floors,
        "water" to group.water,
        "checkday" to group.checkday,
        "duration" to group.duration,
        "start" to group.start?.toString(),
        "end" to group.end?.toString(),
        "prize" to group.prize,
        "members" to JsonArray().also { a -> group.members.mapNotNull { users[it] }.forEach { a.add(userJson(it, dashboard = dashboard(group, it.id))) } },
        "timeleft" to group.end?.let { max(0L, ChronoUnit.DAYS.between(today, it) + 1).toInt() },
        "chat" to "/chat/${group.id}",
        "lastmessage" to group.messages.lastOrNull()?.let { messageJson(group, it) },
        "weeklyTarget" to mine?.get("target"),
        "prevWeeklyTarget" to mine?.get("prevTarget"),
        "currentWeek" to group.weekOf(today),
        "active" to !group.hasEnded(today),
        "createdAt" to group.createdAt,
        "daysSinceStarted" to group.start?.let { ChronoUnit.DAYS.between(it, today).toInt() },
    )
}

internal fun BackendServer.leaveGroup(group: Group, userId: Int) {
    group.members.remove(userId)
    sockets.filter { it.groupId == group.id && it.userId == userId }.forEach { it.socket.close(1000, "Left the group") }
    if (group.members.isEmpty()) groups.remove(group.id)
    else if (group.adminId == userId) group.adminId = group.members.first()
}

internal fun Call.group(): Group = server.groups[intParam("id")] ?: fail(404, "Group not found")

internal fun Call.memberGroup(): Group = group().also { if (me.id !in it.members) fail(403, "Not a member") }

private fun Call.adminGroup(): Group = group().also { if (it.adminId != me.id) fail(403, "Only the admin may do this") }

private fun Call.inviteGroup(): Group = server.groups.values.firstOrNull { it.code == param("code") } ?: fail(404, "Invite not found")

internal fun BackendServer.groupRoutes() {
    route("GET", "/group") {
        server.ok(server.groups.values.filter { me.id in it.members && !it.hasEnded(it.today()) }.map { server.groupJson(it, me) })
    }

    route("GET", "/user/history") {
        server.ok(server.groups.values.filter { me.id in it.members && it.hasEnded(it.today()) }.map { server.groupJson(it, me) })
    }

    route("POST", "/group") {
        val body = json()
        if (body.str("name").isNullOrBlank()) fail(400, "Name required")
        val group = Group(server.nextId(), me.id, server.code(), System.currentTimeMillis())
        group.update(body)
        group.members.add(me.id)
        server.groups[group.id] = group
        server.ok(server.groupSummary(group))
    }

    route("GET", "/group/invite/{code}") { server.ok(server.groupJson(inviteGroup(), me)) }

    route("POST", "/group/invite/{code}") {
        val group = inviteGroup()
        group.members.add(me.id)
        server.ok(server.groupJson(group, me))
    }

    route("GET", "/group/{id}") { server.ok(server.groupJson(memberGroup(), me)) }

    route("PUT", "/group/{id}") {
        val group = adminGroup()
        group.update(json())
        server.ok(server.groupSummary(group))
    }

    route("DELETE", "/group/{id}") {
        val group = adminGroup()
        server.groups.remove(group.id)
        server.sockets.filter { it.groupId == group.id }.forEach { it.socket.close(1000, "Group deleted") }
        server.ok(null)
    }

    route("POST", "/group/{id}/icon") {
        val group = adminGroup()
        group.icon = server.storeFile(parts().firstOrNull { it.filename != null } ?: fail(400, "Icon part required"))
        server.ok(server.groupSummary(group))
    }

    route("DELETE", "/group/{id}/members/{user_id}") {
        val group = memberGroup()
        val userId = intParam("user_id")
        if (userId != me.id && group.adminId != me.id) fail(403, "Only the admin may remove members")
        if (userId !in group.members) fail(404, "Not a member")
        server.leaveGroup(group, userId)
        server.ok(null)
    }

    route("GET", "/group/{id}/dashboard") {
        val group = memberGroup()
        server.ok(server.dashboard(group, me.id))
    }

    route("POST", "/group/{id}/record") {
        val group = memberGroup()
        val body = json()
        val items = body.get("previousData")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
        val entries = items?.map { it to (it.str("type") ?: body.str("type")) } ?: listOf(body to body.str("type"))
        val now = Instant.now()
        val records = entries.map { (item, type) ->
            if (type !in RECORD_TYPES) fail(400, "Unknown record type")
            val value = item.float("value") ?: fail(400, "value required")
            if (value < 0f) fail(400, "Negative value")
            val date = parseDate(item.str("date")) ?: group.today()
            Record(server.nextId(), me.id, type!!, value, date, now, item.str("autoSync"), item.str("recordId"))
        }
        group.records.addAll(records)
        if (records.any { it.type == "weight" }) {
            me.weight = group.records.filter { it.userId == me.id && it.type == "weight" }.sortedBy { it.date }.last().value
        }
        server.ok(null)
    }
}
