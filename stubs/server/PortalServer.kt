/*
 * Stand-in for the servers the app calls, for runs on this machine: the portal server (paths under
 * myanmar-portal-application/ and myanmar-portal-mobile/, as network/NetworkApi.kt declares them),
 * the weather service (data/2.5/group, data/2.5/onecall), the exchange-rate service (api/latest)
 * and reCAPTCHA verify (recaptcha/api/siteverify). A small working server (JDK HttpServer + Gson):
 * content comes from data/seed.json, what users do is kept in memory while it runs, and each answer
 * is computed from that store and the request. Keys are read at request time from the settings
 * portal.secret.key / portal.native.key (system property, else PORTAL_SECRET_KEY /
 * PORTAL_NATIVE_KEY), as the keys stand-in does. Mail it would send is printed and kept in mails.
 */
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sin

class PortalServer private constructor(private val http: HttpServer, dataDir: File) {

    val url get() = "http://127.0.0.1:${http.address.port}/"

    /** Mail the server would send (registration, reset and change-email codes), newest last. */
    val mails: MutableList<Mail> = Collections.synchronizedList(mutableListOf())

    data class Mail(val to: String, val subject: String, val code: String)

    fun stop() = http.stop(0)

    private class Fail(val code: Int) : Exception()
    private class Part(val name: String, val filename: String?, val data: ByteArray)
    private class User(val id: Int, var email: String, var password: String, var screenname: String, var name: String,
                       var phone: String, val question: String, val answer: String, var portrait: String = "")
    private class Msg(val id: Long, val pk: String, val parent: Long, val uid: Int, val uname: String, var body: String,
                      var time: String, val votes: MutableMap<Int, Int> = HashMap())
    private class Noti(val id: Int, val to: Int, val kind: String, val msg: Long, val pk: String, var seen: Boolean = false)
    private class Code(val email: String, val code: String, val user: User?)

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val seed = JsonParser().parse(File(dataDir, "seed.json").readText()).asJsonObject
    private val routes = HashMap<String, (Req) -> Any>()
    private val files = HashMap<String, ByteArray>()
    private val users = mutableListOf<User>()
    private val sessions = HashMap<String, User>()
    private val codes = HashMap<String, Code>()          // token -> pending registration, reset or email change
    private val msgs = mutableListOf<Msg>()
    private val notis = mutableListOf<Noti>()
    private val seen = HashMap<String, Long>()            // "user/kind" -> when its notifications were last read
    private val ratings = HashMap<String, MutableMap<Int, Int>>()
    private val votes = HashMap<String, MutableMap<Int, String>>()   // poll or survey id -> user -> choice
    private val enquiries = mutableListOf<JsonObject>()
    private val usedTokens = HashSet<String>()
    private val weatherKey = hex(java.util.UUID.randomUUID().toString().toByteArray()).take(32)
    private var ids = 100L

    private inner class Req(val ex: HttpExchange) {
        val body: ByteArray = ex.requestBody.readBytes()
        private val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        private val query = form(ex.requestURI.rawQuery)
        private val json = if (type.contains("json")) runCatching { JsonParser().parse(String(body)).asJsonObject }.getOrNull() else null
        private val fields = if (type.contains("urlencoded")) form(String(body)) else emptyMap()
        val parts = if (type.startsWith("multipart/")) multipart(type.substringAfter("boundary="), body) else emptyList()

        /** A request value by name: query, JSON body, form field, multipart text part, else header. */
        fun p(n: String): String = query[n] ?: json?.get(n)?.takeIf { it.isJsonPrimitive }?.asString ?: fields[n]
            ?: parts.find { it.name == n && it.filename == null }?.let { String(it.data) } ?: ex.requestHeaders.getFirst(n) ?: ""

        /** A value the app encrypted with the secret key (plain values pass through). */
        fun d(n: String) = dec(p(n))
        fun i(n: String) = dec(p(n)).toDoubleOrNull()?.toInt() ?: 0
        val base get() = "http://" + (ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:${http.address.port}") + "/"
    }

    // ---- plumbing -------------------------------------------------------------------------------

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trim('/')
            if (path.startsWith("files/")) {
                val name = path.removePrefix("files/")
                val data = synchronized(this) { files[name] } ?: generated(name) ?: throw Fail(404)
                return send(ex, 200, data, mapOf("pdf" to "application/pdf", "png" to "image/png", "jpg" to "image/jpeg", "html" to "text/html").getOrDefault(name.substringAfterLast('.'), "application/octet-stream"))
            }
            val r = Req(ex)
            val route = routes[path] ?: throw Fail(404)
            val portal = path.startsWith(A) || path.startsWith(M)
            if (portal && path != A + "auth" && path != A + "organization/version" && !authorized(r.p("Authorization"))) throw Fail(401)
            val answer = synchronized(this) { route(r) }
            send(ex, 200, gson.toJson(answer).replace("{server}/", r.base).replace("{host}/", r.base.removePrefix("http://")).toByteArray(), "application/json; charset=utf-8")
        } catch (f: Fail) {
            send(ex, f.code, "{\"message\":\"HTTP ${f.code}\"}".toByteArray(), "application/json")
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, "{\"message\":\"${e.javaClass.simpleName}\"}".toByteArray(), "application/json")
        }
    }

    private fun send(ex: HttpExchange, code: Int, data: ByteArray, type: String) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (data.isEmpty()) -1 else data.size.toLong())
        ex.responseBody.use { it.write(data) }
    }

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun multipart(boundary: String, body: ByteArray): List<Part> =
        String(body, Charsets.ISO_8859_1).split("--" + boundary.trim('"')).drop(1).dropLast(1).map { p ->
            val head = p.substringBefore("\r\n\r\n")
            Part(Regex(" name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: "",
                Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                p.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }

    private fun cipher(mode: Int) = Cipher.getInstance("AES/ECB/PKCS5PADDING")
        .apply { init(mode, SecretKeySpec((setting("portal.secret.key", "PORTAL_SECRET_KEY") ?: "").toByteArray(), "AES")) }

    private fun enc(s: String) = hex(cipher(Cipher.ENCRYPT_MODE).doFinal(s.toByteArray()))
    private fun dec(s: String): String = if (s.length < 32 || s.length % 32 != 0 || !s.all { it in "0123456789abcdef" }) s
        else runCatching { String(cipher(Cipher.DECRYPT_MODE).doFinal(s.chunked(2).map { it.toInt(16).toByte() }.toByteArray())) }.getOrDefault(s)

    /** Authorization is hex(AES(native key + ANDROID_ID)) under the secret key (AboutUsActivity). */
    private fun authorized(auth: String): Boolean {
        val native = setting("portal.native.key", "PORTAL_NATIVE_KEY") ?: return false
        return dec(auth) != auth && dec(auth).startsWith(native)
    }

    /** Keeps an uploaded file and answers the link the stand-in serves it under. */
    private fun keep(name: String, data: ByteArray) =
        "upload/${ids++}-${name.replace(Regex("[^A-Za-z0-9._-]"), "_")}".also { files[it] = data }.let { "{server}/files/$it" }

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
    private fun later(days: Int) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(System.currentTimeMillis() + days * 86_400_000L))
    private fun token() = hex(ByteArray(16).also { java.security.SecureRandom().nextBytes(it) })
    private fun code() = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
    private fun mail(to: String, subject: String, code: String) {
        mails.add(Mail(to, subject, code)); println("[portal mail] to=$to subject=\"$subject\" code=$code")
    }

    /** Small generated content for the links the seed data holds: a solid PNG, a one-page PDF or an HTML page. */
    private fun generated(name: String): ByteArray? = when {
        name.endsWith(".png") || name.endsWith(".jpg") -> ByteArrayOutputStream().also { out ->
            val img = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics(); g.color = java.awt.Color(0x406080 + abs(name.hashCode()) % 0x808080); g.fillRect(0, 0, 64, 48); g.dispose()
            ImageIO.write(img, "png", out)
        }.toByteArray()
        name.endsWith(".pdf") -> pdf(name.substringBeforeLast('.'))
        name.endsWith(".html") -> "<html><body><h1>${name.substringBeforeLast('.')}</h1></body></html>".toByteArray()
        else -> null
    }

    private fun pdf(text: String): ByteArray {
        val stream = "BT /F1 18 Tf 40 760 Td (${text.filter { it.isLetterOrDigit() || it in " -_" }}) Tj ET"
        val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val sb = StringBuilder("%PDF-1.4\n")
        val at = objs.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = sb.length
        sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
        at.forEach { sb.append(String.format(Locale.ENGLISH, "%010d 00000 n \n", it)) }
        sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray()
    }

    // ---- store helpers --------------------------------------------------------------------------

    private fun seedList(name: String): List<JsonObject> = seed.getAsJsonArray(name).map { it.asJsonObject }
    private fun JsonObject.s(k: String): String = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun strip(o: JsonObject) = JsonObject().also { c -> o.entrySet().filter { !it.key.startsWith("_") }.forEach { c.add(it.key, it.value.deepCopy()) } }
    private fun user(id: Int) = users.find { it.id == id }
    private fun byEmail(email: String) = users.find { it.email.equals(email, true) }
    private fun userJson(u: User?) = mapOf("userid" to (u?.id ?: 0), "screenname" to (u?.screenname ?: ""), "emailaddress" to (u?.email ?: ""),
        "status" to (if (u == null) "" else "active"), "phoneno" to (u?.phone ?: ""), "name" to (u?.name ?: ""))

    private fun session(u: User?, status: String, message: String): Map<String, Any> {
        val t = if (u != null) token().also { sessions[it] = u } else ""
        return mapOf("profilePicture" to (u?.portrait ?: ""), "status" to status, "message" to message, "user" to userJson(u),
            "token" to t, "expireTime" to (if (u != null) later(30) else ""), "userId" to (u?.id?.toString() ?: ""))
    }

    private fun res(status: String, message: String, vararg more: Pair<String, Any>) = mapOf("status" to status, "message" to message) + more

    /** A comment or reply in the shape MessageVO, ReplyVO and NotificationCommentListVO read, for viewer uid. */
    private fun msgJson(m: Msg, uid: Int, notiid: Int = 0): Map<String, Any> = linkedMapOf(
        "checklike" to "${m.votes[uid] ?: 0}.0", "likecount" to m.votes.values.count { it == 1 }, "dislikecount" to m.votes.values.count { it == 2 },
        "messageid" to m.id, "parentmessageid" to m.parent, "userid" to m.uid, "statusbyusername" to m.uname, "username" to m.uname,
        "subject" to "", "body" to m.body, "createdate" to m.time, "classpk" to m.pk, "editPermission" to if (m.uid == uid) "Yes" else "No",
        "profile" to (user(m.uid)?.portrait ?: ""), "profilepicture" to (user(m.uid)?.portrait ?: ""), "replyimage" to "", "notiid" to notiid,
        "replyList" to if (m.parent == 0L) msgs.filter { it.parent == m.id }.map { msgJson(it, uid) } else emptyList<Any>())

    /** A seed item as the app reads it, with the per-user and computed fields filled in. */
    private fun item(list: String, o: JsonObject, uid: Int): JsonObject {
        val c = strip(o)
        val pk = o.s("pKString").ifEmpty { o.s("id_") }
        when (list) {
            "services", "apps" -> {
                val all = ratings.getOrPut(pk) { o.getAsJsonArray("_ratings").mapIndexed { i, v -> -1 - i to v.asInt }.toMap(HashMap()) }
                c.addProperty("rating", if (all.isEmpty()) 0.0 else (all.values.average() * 10).roundToInt() / 10.0)
                c.addProperty("userRating", (all[uid] ?: 0).toFloat())
                c.addProperty("ratingAction", if (uid in all) "rated" else "rate")
            }
            "polls", "surveys" -> {
                val vs = votes.getOrPut(pk) { HashMap() }
                val base = o.getAsJsonArray("EngQuestionsMap").map { it.asJsonObject }
                val counts = base.map { q -> q.s("choicecount").toInt() + vs.values.count { it == q.s("choiceid") } }
                val total = if (list == "polls") counts.sum() else o.s("_count").toInt() + vs.size
                c.addProperty("pollOrSurveyCount", total)
                c.addProperty("userstatus", if (uid in vs) "V001" else "V000")
                for (k in listOf("EngQuestionsMap", "myanmarQuestionsMap")) c.getAsJsonArray(k).forEachIndexed { i, q ->
                    q.asJsonObject.addProperty("choicecount", if (counts.sum() == 0) "0" else (100.0 * counts[i] / counts.sum()).roundToInt().toString())
                }
            }
            "blogs", "discussions" -> {
                val top = msgs.filter { it.pk == pk && it.parent == 0L }.sortedByDescending { it.id }
                c.addProperty("comment_count", top.size)
                c.add("messageList", gson.toJsonTree(top.map { msgJson(it, uid) }))
            }
        }
        return c
    }

    /** The seed holidays, each moved by whole years to its next occurrence that has not ended, soonest first. */
    private fun upcomingHolidays(): List<Map<String, String>> {
        val f = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        val today = f.parse(f.format(Date()))
        fun fmt(c: Calendar, p: String) = SimpleDateFormat(p, Locale.ENGLISH).format(c.time)
        return seedList("holidays").map { h ->
            val start = Calendar.getInstance().apply { time = f.parse(h.s("startDate")) }
            val end = Calendar.getInstance().apply { time = f.parse(h.s("endDate")) }
            val shift = Calendar.getInstance()[Calendar.YEAR] - end[Calendar.YEAR] + if (Calendar.getInstance().apply { time = today; set(Calendar.YEAR, end[Calendar.YEAR]) }.after(end)) 1 else 0
            start.add(Calendar.YEAR, shift); end.add(Calendar.YEAR, shift)
            mapOf("mmTitle" to h.s("mmTitle"), "engTitle" to h.s("engTitle"), "startDate" to fmt(start, "dd MMM yyyy"), "endDate" to fmt(end, "dd MMM yyyy"),
                "startmonthyear" to fmt(start, "MMMM yyyy"), "endmonthyear" to fmt(end, "MMMM yyyy"),
                "startdaymonth" to fmt(start, "dd MMMM"), "enddaymonth" to fmt(end, "dd MMMM"))
        }.sortedBy { f.parse(it["startDate"]) }
    }

    // ---- routes ---------------------------------------------------------------------------------

    private class L(val list: String, val key: String, val term: String? = null, val group: String? = null, val page: String = "input")

    /** The one paged-list handler: filters by topic, status, group and search term, sorts by viewby, pages. */
    private fun list(r: Req, c: L): Any {
        val list = if (c.list == "bycategory") mapOf("new" to "news", "announcement" to "announcements")[r.p("categorytype")] ?: "newspapers" else c.list
        fun match(v: String, meta: String) = { o: JsonObject -> v.isEmpty() || v.equals("all", true) || o.s(meta) == v }
        val term = c.term?.let { r.p(it).trim() }.orEmpty()
        val topical = seedList(list).filter(match(r.p("topic"), "_topic")).filter(match(c.group?.let { r.p(it) }.orEmpty(), "_dept"))
            .filter { o -> term.isEmpty() || o.entrySet().any { !it.key.startsWith("_") && it.value.isJsonPrimitive && !it.value.asString.startsWith("{server}") && it.value.asString.contains(term, true) } }
        val items = topical.filter(match(if (list == "services") r.p("status") else "", "_status"))
            .sortedByDescending { if (r.p("viewby") == "mostview") "%09d".format(it.s("_views").toIntOrNull() ?: 0) else it.s("_date") }
        val page = r.i(c.page).coerceAtLeast(1)
        val uid = r.i("userid")
        return linkedMapOf("status" to true, "message" to "success", "lastPageNo" to maxOf(1, (items.size + PAGE - 1) / PAGE),
            "totalCount" to items.size, "lastInput" to page, "onlineServiceCount" to topical.count { it.s("_status") == "Online_Service" },
            "offlineServiceCount" to topical.count { it.s("_status") == "Offline_Service" },
            c.key to items.drop((page - 1) * PAGE).take(PAGE).map { item(list, it, uid) })
    }

    init {
        fun on(path: String, f: (Req) -> Any) { routes[path] = f }
        fun lists(vararg m: Pair<String, L>) = m.forEach { (p, c) -> on(A + p) { list(it, c) } }
        fun content(vararg m: Pair<String, String>) = m.forEach { (p, k) ->
            on(A + p) { seed.get(k.substringAfter('=')).let { v -> mapOf("status" to true, k.substringBefore('=') to v, "totalCount" to if (v.isJsonArray) v.asJsonArray.size() else 1) } }
        }

        lists("apiservice/latestNews" to L("news", "articles"), "apiservice/announcements" to L("announcements", "articles"),
            "apiservice/newspapers" to L("newspapers", "articles"), "apiservice/mediavideos" to L("videos", "articles"),
            "apiservice/galleryvideos" to L("tutorials", "articles"), "apiservice/bysearchterm" to L("bycategory", "articles", "searchterm"),
            "document/topic" to L("documents", "documents"), "document/searchterm" to L("documents", "documents", "searchterm"),
            "form/topic" to L("forms", "forms"), "form/searchterm" to L("forms", "forms", "searchterm"),
            "tender/topic" to L("tenders", "tenders"), "tender/searchterm" to L("tenders", "tenders", "searchterm"),
            "jobandvacancy/topic" to L("jobs", "jobs"), "jobandvacancy/searchterm" to L("jobs", "jobs", "searchterm"),
            "service/topic" to L("services", "services"), "service/searchterm" to L("services", "services", "searchterm"),
            "service/mobileAppGallery" to L("apps", "services"), "blog/all" to L("blogs", "blog"),
            "blog/bysearchterm" to L("blogs", "blog", "searchterm"), "discussion/all" to L("discussions", "discussion"),
            "discussion/bysearchterm" to L("discussions", "discussion", "searchterm"), "poll/all" to L("polls", "poll"),
            "survey/all" to L("surveys", "survey"), "organization/byname" to L("directory", "orginations", null, "input", "index"),
            "organization/bysearchTerms" to L("directory", "orginations", "input", null, "index"))
        content("topic/names" to "topicList=topics", "organization/names" to "organizationList=departments",
            "organization/list" to "data=organizations", "organization/getContactUs" to "contactInfo=contactUs",
            "organization/getTerms" to "termsInfo=terms", "organization/getEmergencyContacts" to "emergencyContent=emergency",
            "image/getImages" to "images=photos",
            "organization/banner" to "bannerList=banners", "apiservice/applink" to "applink=applink",
            "aboutmyanmar/home" to "aboutmyanmar=aboutMyanmar", "aboutmyanmar/destination" to "articles=destinations",
            "website/getGovwebsite" to "govsite=websites")
        for (n in listOf("ministry", "srhluttaw", "uniongovernment", "ngo", "srgovernment", "judices", "hluttaw", "commission", "government"))
            on(A + "nation/$n") { mapOf("nation" to seed.getAsJsonObject("nation").get(n)) }
        for (n in listOf("history", "geography", "people", "festival", "culture", "symbol"))
            on(A + "aboutmyanmar/$n") { mapOf("data" to seed.getAsJsonObject("aboutSections").get(n)) }
        on(A + "aboutmyanmar/travel") { seed.get("travel") }
        on(A + "upcoming/getUpcomingholidays") { mapOf("status" to true, "Holiday" to upcomingHolidays()) }
        on(A + "weather/getWeather") { mapOf("10DayWeather" to seed.get("tenDayWeather"), "DailyWeather" to seed.get("dailyWeather")) }
        on(A + "weather/key") { mapOf("apiWeatherKey" to weatherKey) }
        on(A + "apiservice/recent_list") { mapOf("status" to true) }
        on(A + "organization/version") { seed.get("version") }
        on(A + "auth") { mapOf("message" to if (authorized(it.p("Authorization"))) "success" else "Unauthorized device") }
        on(A + "breakingNews/getBreakingNewsUpdate") {
            seed.getAsJsonObject("breakingNews").deepCopy().also { b ->
                b.addProperty("status", true)
                b.add("articles", gson.toJsonTree(seedList("news").sortedByDescending { it.s("_date") }.take(3).map { item("news", it, 0) }))
            }
        }
        accounts(::on)
        actions(::on)
        notifications(::on)
        services(::on)
    }

    private fun accounts(on: (String, (Req) -> Any) -> Unit) {
        fun codeAnswer(email: String, subject: String, user: User?): Map<String, Any> {
            val c = code(); val t = token()
            codes[t] = Code(email, c, user); mail(email, subject, c)
            return mapOf("code" to enc(c), "questions" to seedList("questions").map { it.s("eng") }, "message" to "A code was sent to $email",
                "status" to "1", "answer" to "", "userid" to (user?.id ?: 0), "token" to t)
        }
        fun refused(message: String) = mapOf("code" to "", "questions" to emptyList<String>(), "message" to message, "status" to "0",
            "answer" to "", "userid" to 0, "token" to "")
        on(M + "user/code") { r ->
            val email = r.d("email")
            when {
                email.isEmpty() -> refused("Email is required")
                byEmail(email) != null && r.d("type") != "" -> refused("This email is already registered")
                r.d("type") == "register" -> codeAnswer(email, "Registration code", null)
                r.d("type") == "change_email" -> codeAnswer(email, "Change email code", null)
                else -> codeAnswer(email, "Verification code", byEmail(email))
            }
        }
        on(A + "user/register") { r ->
            val c = codes.remove(r.p("token"))
            when {
                c == null -> res("0", "Verification expired, please register again", "userId" to 0)
                byEmail(c.email) != null -> res("0", "This email is already registered", "userId" to 0)
                else -> User((ids++).toInt(), c.email, r.d("password"), r.d("screenname"), r.d("name"), r.d("phoneno"),
                    r.d("securityQuestion"), r.d("securityAnswer")).let { users.add(it); res("1", "Registered", "userId" to it.id) }
            }
        }
        on(A + "user/login") { r ->
            val u = byEmail(r.d("email"))
            when {
                u == null -> session(null, "0", "No account with this email")
                u.password != r.d("password") -> session(null, "0", "Incorrect password")
                else -> session(u, "1", "Login successful")
            }
        }
        on(A + "user/facebookLogin") { r ->
            val email = r.d("email")
            val u = byEmail(email) ?: if (email.isEmpty()) null else User((ids++).toInt(), email, "", r.d("screenname"), r.d("name"),
                r.d("phoneno"), "", "").also { users.add(it) }
            if (u == null) session(null, "0", "Facebook login needs an email") else session(u, "1", "Login successful")
        }
        on(A + "user/update") r@{ r ->
            val u = sessions[r.p("token")] ?: return@r res("0", "Session expired", "Result" to "", "profilePicture" to "")
            val email = r.d("email")
            when {
                email.isNotEmpty() && email != u.email && byEmail(email) != null -> res("0", "This email is already registered", "Result" to "", "profilePicture" to u.portrait)
                r.d("oldPassword").isNotEmpty() && r.d("oldPassword") != u.password -> res("0", "Incorrect password", "Result" to "", "profilePicture" to u.portrait)
                else -> {
                    if (email.isNotEmpty()) u.email = email
                    r.d("phone").takeIf { it.isNotEmpty() }?.let { u.phone = it }
                    r.d("userName").takeIf { it.isNotEmpty() }?.let { u.name = it } // the name login answers and the drawer shows
                    r.d("name").takeIf { it.isNotEmpty() }?.let { u.name = it }
                    r.d("portrait").takeIf { it.isNotEmpty() }?.let { p -> // a link, else the picture in Base64
                        u.portrait = if (p.startsWith("http")) p else java.util.Base64.getMimeDecoder().decode(p).let { keep(if (it[0] == 0x89.toByte()) "portrait.png" else "portrait.jpg", it) }
                    }
                    res("1", "Profile updated", "Result" to "success", "profilePicture" to u.portrait)
                }
            }
        }
        on(M + "user/edit") r@{ r ->
            val u = user(r.i("userId")) ?: return@r res("0", "Unknown user", "Result" to "", "profilePicture" to "")
            r.parts.find { it.filename != null && it.data.isNotEmpty() }?.let { u.portrait = keep(it.filename!!, it.data) }
            r.d("userName").takeIf { it.isNotEmpty() }?.let { u.screenname = it }
            r.d("phoneNo").takeIf { it.isNotEmpty() }?.let { u.phone = it }
            res("1", "Profile updated", "Result" to "success", "profilePicture" to u.portrait)
        }
        on(A + "user/changePassword") { r ->
            val u = sessions[r.p("token")]
            when {
                u == null -> res("0", "Session expired")
                r.d("oldPassword") != u.password -> res("0", "Old password is incorrect")
                r.d("newPassword1").isEmpty() || r.d("newPassword1") != r.d("newPassword2") -> res("0", "New passwords do not match")
                else -> { u.password = r.d("newPassword1"); res("1", "Password changed") }
            }
        }
        on(A + "user/resetpassword1") { r ->
            val u = byEmail(r.d("email"))
            if (u == null) res("0", "No account with this email", "securityQuestion" to "") else res("1", "success", "securityQuestion" to u.question)
        }
        on(A + "user/resetpassword2") { r ->
            val u = byEmail(r.d("email"))
            when {
                u == null -> res("0", "No account with this email", "token" to "")
                !u.answer.equals(r.d("securityAnswer").trim(), true) -> res("0", "The answer is not correct", "token" to "")
                else -> res("1", "A code was sent to ${u.email}", "token" to codeAnswer(u.email, "Password reset code", u)["token"]!!)
            }
        }
        on(A + "user/resetpassword3") { r ->
            val c = codes[r.p("token")]
            if (c == null || c.code != r.d("code")) res("0", "The code is not correct") else res("1", "Code verified")
        }
        on(A + "user/resetpassword4") { r ->
            val c = codes[r.p("token")]
            when {
                c?.user == null || c.code != r.d("code") -> res("0", "The code is not correct")
                r.d("password").isEmpty() -> res("0", "Password is required")
                else -> { codes.remove(r.p("token")); c.user.password = r.d("password"); res("1", "Password has been reset") }
            }
        }
        on(M + "user/resetpassword") { r ->
            val u = user(r.i("userId"))
            if (u == null || r.d("password").isEmpty()) res("0", "Unknown user") else { u.password = r.d("password"); res("1", "Password has been reset") }
        }
        on(M + "user/check") { r ->
            val u = user(r.i("userId"))
            if (u == null || !u.answer.equals(r.d("answer").trim(), true)) res("0", "The answer is not correct", "code" to "")
            else res("1", "A code was sent to ${u.email}", "code" to codeAnswer(u.email, "Verification code", u)["code"]!!)
        }
    }

    private fun actions(on: (String, (Req) -> Any) -> Unit) {
        fun msg(id: String) = msgs.find { it.id.toString() == dec(id) }
        on(M + "user/comment") r@{ r ->
            val u = user(r.i("userId")) ?: return@r mapOf("messageId" to 0, "time" to "", "message" to "Please log in", "status" to "0")
            val m = Msg(ids++, r.p("classPK"), 0, u.id, r.p("userName").ifEmpty { u.screenname }, r.p("body"), now())
            msgs.filter { it.pk == m.pk && it.uid != u.id }.map { it.uid }.distinct().forEach { notis.add(Noti((ids++).toInt(), it, "blog", m.id, m.pk)) }
            msgs.add(m)
            mapOf("messageId" to m.id, "time" to m.time, "message" to "Comment posted", "status" to "1")
        }
        on(M + "user/reply") r@{ r ->
            val u = user(r.i("userId")); val parent = msg(r.p("messageId"))
            if (u == null || parent == null) return@r mapOf("messageId" to 0, "commentId" to 0, "time" to "", "message" to "Cannot reply", "status" to "0")
            val m = Msg(ids++, parent.pk, parent.id, u.id, r.p("userName").ifEmpty { u.screenname }, r.p("body"), now())
            msgs.add(m)
            if (parent.uid != u.id) notis.add(Noti((ids++).toInt(), parent.uid, "comment", parent.id, parent.pk))
            mapOf("messageId" to m.id, "commentId" to parent.id, "time" to m.time, "message" to "Reply posted", "status" to "1")
        }
        on(M + "comment/edit") { r ->
            val m = msg(r.p("messageId"))
            if (m == null || (r.p("userId").isNotEmpty() && r.i("userId") != m.uid)) res("0", "Cannot edit this message", "time" to "")
            else { m.body = r.p("body"); m.time = now(); res("1", "Message edited", "time" to m.time) }
        }
        on(M + "comment/delete") { r ->
            val m = msg(r.p("messageid"))
            if (m == null) res("0", "Message not found") else { msgs.removeAll { it == m || it.parent == m.id }; res("1", "Message deleted") }
        }
        fun vote(r: Req, kind: Int): Any {
            val m = msg(r.p("messageid")); val u = r.i("userid")
            if (m == null || user(u) == null) return mapOf("status" to "0", "description" to "Please log in", "checkedLike" to "0", "totallikeCount" to "0", "totaldislikeCount" to "0")
            if (m.votes[u] == kind) m.votes.remove(u) else m.votes[u] = kind
            return mapOf("status" to "1", "description" to "success", "checkedLike" to if (m.votes[u] == kind) "1" else "0",
                "totallikeCount" to m.votes.values.count { it == 1 }.toString(), "totaldislikeCount" to m.votes.values.count { it == 2 }.toString())
        }
        on(M + "likeDislike/commentlike") { vote(it, 1) }
        on(M + "likeDislike/commentDislike") { vote(it, 2) }
        fun pollAnswer(r: Req, list: String, choice: String): Any {
            val o = seedList(list).find { it.s("id_") == r.p("id") }
            val u = r.i("userid"); val vs = votes.getOrPut(r.p("id")) { HashMap() }
            val status = when { o == null -> "Not found"; user(u) == null -> "Please log in"; u in vs -> "You have already answered"; else -> "1" }
            if (status == "1") vs[u] = choice
            val out = o?.let { item(list, it, u) }
            return mapOf("status" to (if (status == "1") "1" else "0"), "description" to if (status == "1") "Thank you" else status,
                "voltid" to vs.size, "userstatus" to if (u in vs) "V001" else "V000",
                "EngQuestionsMap" to (out?.get("EngQuestionsMap") ?: JsonArray()), "myanmarQuestionsMap" to (out?.get("myanmarQuestionsMap") ?: JsonArray()))
        }
        on(M + "vote/setVote") { pollAnswer(it, "polls", it.p("choiceid")) }
        on(M + "survey/setSurvey") { pollAnswer(it, "surveys", it.p("recordsetId")) }
        on(M + "user/rating") { r ->
            val score = r.i("score"); val u = r.i("userId")
            val o = (seedList("services") + seedList("apps")).find { it.s("pKString") == r.p("classPK") }
            when {
                o == null -> mapOf("message" to "Not found")
                user(u) == null -> mapOf("message" to "Please log in")
                score !in 1..5 -> mapOf("message" to "Rating must be 1 to 5")
                else -> { item("services", o, u); ratings[r.p("classPK")]!![u] = score; mapOf("message" to "Thank you for your rating") }
            }
        }
        on(M + "user/feedback") { r ->
            if (r.p("email").isEmpty() || r.p("feedback").isEmpty()) res("0", "Email and feedback are required")
            else { println("[portal feedback] ${r.p("name")} <${r.p("email")}> ${r.p("contactNo")}: ${r.p("feedback")}"); res("1", "Thank you for your feedback") }
        }
        on(A + "enquiry/add") r@{ r ->
            if (r.p("enquiryContent").isEmpty()) return@r mapOf("status" to false, "message" to "Please describe your enquiry")
            val id = ids++
            val links = r.parts.filter { it.filename != null && it.data.isNotEmpty() }.take(3).map { keep(it.filename!!, it.data) }
            val org = seedList("organizations").find { it.s("organizationid") == r.p("orgName") || it.s("engName") == r.p("orgName") }
            enquiries.add(JsonObject().apply {
                addProperty("_user", r.p("userId")); addProperty("enquiryId", id.toString())
                addProperty("organizationName", org?.s("engName") ?: r.p("orgName")); addProperty("enquiryDescription", r.p("enquiryContent"))
                (1..3).forEach { addProperty("file$it", links.getOrElse(it - 1) { "" }); addProperty("replyFile$it", "") }
                addProperty("enquiryDate", now()); addProperty("reply", ""); addProperty("replyDate", ""); addProperty("visibleStatus", "unseen")
            })
            mapOf("status" to true, "message" to "Your enquiry has been sent")
        }
    }

    private fun notifications(on: (String, (Req) -> Any) -> Unit) {
        fun fresh(list: String, since: Long) = seedList(list).filter { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it.s("_date").take(10)).time > since }
            .sortedByDescending { it.s("_date") }
        fun unread(u: Int, kind: String, list: String) = fresh(list, seen["$u/$kind"] ?: 0)
        fun read(r: Req, kind: String, list: String): List<JsonObject> {
            val u = r.i("userid"); return unread(u, kind, list).map { item(list, it, u) }.also { seen["$u/$kind"] = System.currentTimeMillis() }
        }
        fun mine(u: Int, kind: String) = notis.filter { it.to == u && it.kind == kind && msgs.any { m -> m.id == it.msg } }
        fun myEnquiries(u: String) = enquiries.filter { it.s("_user") == u }.reversed()
        on(A + "noti/count") { r ->
            val u = r.i("userid")
            mapOf("tenderCount" to unread(u, "tenders", "tenders").size, "announcementCount" to unread(u, "announcements", "announcements").size,
                "jobCount" to unread(u, "jobs", "jobs").size, "blogCount" to mine(u, "blog").count { !it.seen }.toString(),
                "commentCount" to mine(u, "comment").count { !it.seen }.toString(),
                "enquiryCount" to myEnquiries(u.toString()).count { it.s("visibleStatus") != "seen" }.toString())
        }
        on(A + "noti") { r ->
            val since = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(r.p("date")).time }.getOrDefault(0L); val u = r.i("userid")
            val comments = mine(u, "comment"); val blogs = mine(u, "blog")
            mapOf("tenderCount" to fresh("tenders", since).size, "announcementCount" to fresh("announcements", since).size, "jobCount" to fresh("jobs", since).size,
                "announcements" to fresh("announcements", since).map { item("announcements", it, u) }, "jobs" to fresh("jobs", since).map { item("jobs", it, u) },
                "tenders" to fresh("tenders", since).map { item("tenders", it, u) }, "commentCount" to comments.size.toString(),
                "comments" to comments.mapNotNull { n -> msgs.find { it.id == n.msg }?.let { msgJson(it, u, n.id) } }, "blogCount" to blogs.size.toString(),
                "blog" to blogs.map { it.pk }.distinct().mapNotNull { pk -> (seedList("blogs") + seedList("discussions")).find { it.s("pKString") == pk }?.let { item("blogs", it, u) } })
        }
        on(A + "noti/announcements") { mapOf("announcements" to read(it, "announcements", "announcements")) }
        on(A + "noti/jobs") { mapOf("jobs" to read(it, "jobs", "jobs")) }
        on(A + "noti/tenders") { mapOf("tenders" to read(it, "tenders", "tenders")) }
        on(M + "noti/commentList") { r ->
            val u = r.i("userid")
            mapOf("comments" to mine(u, "blog").reversed().mapNotNull { n ->
                val m = msgs.find { it.id == n.msg } ?: return@mapNotNull null
                val post = (seedList("blogs") + seedList("discussions")).find { it.s("pKString") == n.pk }
                mapOf("statusbyusername" to m.uname, "username" to m.uname, "createdate" to m.time, "classpk" to (n.pk.toLongOrNull() ?: 0L),
                    "myaPostTitle" to (post?.s("mynamrTitle") ?: ""), "engPostTitle" to (post?.s("engTitle") ?: ""), "notiid" to n.id,
                    "visibleStatus" to if (n.seen) "SEEN" else "UNSEEN", "messageid" to m.id)
            })
        }
        on(A + "noti/blogs") { r ->
            val u = r.i("userid")
            notis.filter { it.to == u && it.pk == r.p("classpk") }.forEach { it.seen = true }
            val post = (seedList("blogs") + seedList("discussions")).find { it.s("pKString") == r.p("classpk") } ?: throw Fail(404)
            mapOf("blogs" to item("blogs", post, u))
        }
        on(M + "user/getNotiUpdate") { r ->
            val u = r.i("userid")
            mapOf("mbmessagelist" to mine(u, "comment").reversed().mapNotNull { n -> msgs.find { it.id == n.msg }?.let { msgJson(it, u, n.id) } })
        }
        on(M + "comment/comments") { r ->
            val u = r.i("userid"); val n = notis.find { it.id == r.i("notiid") }
            n?.seen = true
            mapOf("comment" to msgJson(msgs.find { it.id == r.p("messageid").toLongOrNull() } ?: throw Fail(404), u, n?.id ?: 0))
        }
        on(A + "enquiry/noti") { r ->
            val all = myEnquiries(r.p("userId")); val page = r.i("page").coerceAtLeast(1)
            mapOf("status" to true, "message" to "success", "lastPageNo" to maxOf(1, (all.size + PAGE - 1) / PAGE), "totalData" to all.size.toString(),
                "data" to all.drop((page - 1) * PAGE).take(PAGE).map { strip(it) })
        }
        on(A + "enquiry/seenEnquiry") { r ->
            val e = myEnquiries(r.p("userId")).find { it.s("enquiryId") == r.p("enquiryId") }
            e?.addProperty("visibleStatus", "seen")
            mapOf("status" to (e != null), "message" to if (e != null) "success" else "Enquiry not found")
        }
        // The organisation's side (not the app's): answers an enquiry, which then shows unseen with its reply.
        on("staff/enquiry/reply") { r ->
            val e = enquiries.find { it.s("enquiryId") == r.p("enquiryId") }
            e?.apply { addProperty("reply", r.p("reply")); addProperty("replyDate", now()); addProperty("visibleStatus", "unseen") }
            mapOf("status" to (e != null))
        }
    }

    /** The weather service, the exchange-rate service and reCAPTCHA verify. */
    private fun services(on: (String, (Req) -> Any) -> Unit) {
        val cities = seedList("cities")
        val kinds = seedList("conditions")
        fun temp(c: JsonObject, t: Long) = (c.s("temp").toDouble() + 4 * sin(2 * PI * ((t / 3600 + 6.5) % 24 - 9) / 24) +
            ((t / 86400 + c.s("id").toLong()) % 5 - 2) * 0.6).let { (it * 10).roundToInt() / 10.0 }
        fun sky(c: JsonObject, t: Long) = kinds[((t / 86400 + cities.indexOf(c)) % kinds.size).toInt()]
        fun weather(c: JsonObject, t: Long) = sky(c, t).let { k ->
            listOf(mapOf("id" to k.s("id"), "main" to k.s("main"), "description" to k.s("description"), "icon" to k.s("icon"),
                "imageurl" to 0, "bgImage" to 0, "cityName" to c.s("name"), "day" to SimpleDateFormat("EEEE", Locale.ENGLISH).format(Date(t * 1000)),
                "time" to SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Date(t * 1000)), "weatherDesp" to k.s("description"), "temp" to temp(c, t),
                "lat" to c.s("lat"), "lon" to c.s("lon")))
        }
        fun checkKey(r: Req) { if (r.p("appid") != weatherKey) throw Fail(401) }
        // Unlike the real group endpoint, which reports observed conditions with further fields
        // such as wind, clouds and sys, this answers only coord, name, dt, main and weather. The
        // values are computed: temp is the seed city's temp plus a sine over the hour of day plus
        // a small per-day offset, and temp_max and temp_min are that formula at two fixed hours of
        // the UTC day. The units parameter is ignored, while the real service answers in kelvin
        // unless units is given.
        on("data/2.5/group") { r ->
            checkKey(r); val t = System.currentTimeMillis() / 1000
            val list = r.p("id").split(',').mapNotNull { id -> cities.find { it.s("id") == id } }.map { c ->
                mapOf("coord" to mapOf("lat" to c.s("lat").toDouble(), "lon" to c.s("lon").toDouble()), "name" to c.s("name"), "dt" to t,
                    "main" to mapOf("temp" to temp(c, t), "temp_max" to temp(c, t - t % 86400 + 8 * 3600), "temp_min" to temp(c, t - t % 86400 + 20 * 3600)),
                    "weather" to weather(c, t).map { it.filterKeys { k -> k in listOf("id", "main", "description", "icon") } })
            }
            mapOf("cnt" to list.size, "list" to list)
        }
        // Unlike the real onecall, which forecasts for the given point, this answers for the seed
        // city nearest by the sum of latitude and longitude differences. Its daily temp holds only
        // day, where the real one also gives min, max, night, eve and morn. Each weather entry
        // also carries the app-side fields that weather() adds, such as cityName, day, time and
        // bgImage, which the real service does not send.
        on("data/2.5/onecall") { r ->
            checkKey(r); val t = System.currentTimeMillis() / 1000
            val lat = r.p("lat").toDoubleOrNull() ?: 0.0; val lon = r.p("lon").toDoubleOrNull() ?: 0.0
            val c = cities.minByOrNull { abs(it.s("lat").toDouble() - lat) + abs(it.s("lon").toDouble() - lon) }!!
            mapOf("current" to mapOf("dt" to t, "temp" to temp(c, t), "weather" to weather(c, t)),
                "hourly" to (0 until 48).map { h -> (t - t % 3600 + h * 3600).let { mapOf("dt" to it, "temp" to temp(c, it), "weather" to weather(c, it)) } },
                "daily" to (0 until 8).map { d -> (t - t % 86400 + d * 86400 + 6 * 3600).let { mapOf("dt" to it, "temp" to mapOf("day" to temp(c, it)), "weather" to weather(c, it)) } })
        }
        on("api/latest") { seed.getAsJsonObject("exchange").deepCopy().apply { addProperty("timestamp", (System.currentTimeMillis() / 1000).toString()) } }
        on("recaptcha/api/siteverify") { r ->
            val token = r.p("response"); val text = dec(token)
            val error = when {
                r.p("secret").isEmpty() -> "missing-input-secret"
                token.isEmpty() -> "missing-input-response"
                text == token || !text.startsWith("recaptcha:") -> "invalid-input-response"
                token in usedTokens || System.currentTimeMillis() - (text.substringAfterLast(':').toLongOrNull() ?: 0) > 120_000 -> "timeout-or-duplicate"
                else -> null
            }
            if (error == null) usedTokens.add(token)
            mapOf("success" to (error == null), "challenge_ts" to now(), "hostname" to "127.0.0.1", "error-codes" to listOfNotNull(error))
        }
    }

    companion object {
        private const val A = "myanmar-portal-application/"
        private const val M = "myanmar-portal-mobile/"
        private const val PAGE = 4

        fun setting(prop: String, env: String): String? =
            System.getProperty(prop)?.takeIf { it.isNotEmpty() } ?: System.getenv(env)?.takeIf { it.isNotEmpty() }

        private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }

        /** Starts the stand-in on 127.0.0.1:port (0 = a free port) with the seed folder from portal.server.data. */
        fun start(port: Int): PortalServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = PortalServer(http, File(setting("portal.server.data", "PORTAL_SERVER_DATA") ?: "stubs/server/data"))
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newCachedThreadPool()
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(setting("portal.port", "PORTAL_PORT")?.toInt() ?: 8090)
            println("Portal server stand-in at ${server.url} (point the app at it with -Dportal.server=${server.url})")
        }
    }
}
