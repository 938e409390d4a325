/*
 * Holds crash-report plumbing: a byte-capped in-memory log ring, reading saved log entries back
 * from files, and uploading crash reports as multipart requests. appendLog adds to the ring held
 * in logBuffer and hands each entry to a background writer. readEntriesWithinLimit merges the
 * entries from several files into one time-ordered queue. uploadPending walks the pending crash
 * descriptions, and calls uploadReport for each one. It deletes a report's files only after that
 * upload returns without throwing.
 */
package app.crash

import android.net.Uri
import android.util.Log
import defaults.DefaultConfigBuilder
import drops.DroppedEvent
import fileio.FileIo
import files.FileRemover
import http.Bodies
import http.ByteBody
import http.MultipartBody
import logging.ResponseLog
import multipart.MultipartBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import tasks.Diagnostics
import tracer.TracerExecutors
import tracer2.ConfigKeys
import tracer2.CoreTracerConfiguration
import tracer2.TracerCore
import java.io.File
import java.io.IOException
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import kotlin.random.Random
import kotlin.reflect.d0_2

object CrashUploader {

    /**
     * appendLog does nothing while this is null.
     */
    @JvmField
    var logBuffer: LogSession? = null
    /**
     * When true, appendLog returns at once.
     */
    @JvmField
    var disabled = false

    @JvmStatic
    fun deleteFiles(vararg files: File) {
        // Each file is tried on its own, so an IOException on one file does not stop the rest from
        // being deleted.
        files.forEach { file ->
            try {
                if (file.exists()) FileRemover.delete(file)
            } catch (e: IOException) {
                file.toString()
            }
        }
    }

    @JvmStatic
    fun readEntriesWithinLimit(files: Array<File>, maxBytes: Int): ArrayDeque<LogEntry> {
        val result = ArrayDeque<LogEntry>()
        var usedBytes = 0

        for (file in files) {
            if (!file.exists()) continue
            val bytes = try {
                FileIo.readBytes(file)
            } catch (e: Exception) {
                file.toString()
                continue
            }
            // Entries are parsed until the buffer runs short, so a cut-off final entry ends
            // parsing for that file and the entries before it are kept.
            val buffer = ByteBuffer.wrap(bytes)
            val entries = buildList<LogEntry> {
                while (buffer.hasRemaining()) {
                    try {
                        add(LogEntryReader.read(buffer))
                    } catch (e: BufferUnderflowException) {
                        break
                    }
                }
                sortBy { it.time }
            }

            if (entries.isEmpty()) continue

            // A file whose entries all come after the last collected entry is appended whole;
            // otherwise its block is spliced into the time order.
            if (result.isEmpty() || result.last().time < entries.first().time) {
                result.addAll(entries)
            } else {
                // Overlapping entries go before the first collected entry that is newer than all of them
                for (i in result.indices) {
                    if (result[i].time > entries.last().time) {
                        result.addAll(i, entries)
                        break
                    }
                }
            }
        }

        // The total is summed only after merging, because entries were added at different
        // positions.
        for (entry in result) {
            usedBytes += entry.size
        }

        // Drop the oldest entries until the total fits the limit
        while (usedBytes > maxBytes) {
            usedBytes -= result.removeFirst().size
        }

        return result
    }

    @JvmStatic
    fun appendLog(msg: String) {
        // Logging stops when either this object or the whole SDK is switched off.
        if (disabled || TracerCore.sdkDisabled) return
        val ring = logBuffer ?: return
        val ringBuf = ring.buffer as RingBuffer

        val buf = ringBuf.entries
        val max = ringBuf.capacity
        val limitBytes = max - 30
        // A ring capacity of 30 bytes or less leaves no room for a message, so nothing is
        // recorded.
        if (limitBytes <= 0) {
            Diagnostics
            return
        }
        // Entry times are stored relative to the ring's start time, not as absolute clock values.
        val delta = System.currentTimeMillis() - ringBuf.startTime

        val utf8 = msg.toByteArray(Charsets.UTF_8)
        val chunk = if (utf8.size > limitBytes) {
            var i = limitBytes
            // Step back over UTF-8 continuation bytes so no character is cut in half
            if ((utf8[i].toInt() and 0xC0) == 0x80) {
                // For example, with a limit of 5, where "abcd" is followed by a three-byte
                // character at bytes 4 to 6, byte 5 is a continuation byte. The loop stops at 4,
                // so only "abcd" is kept.
                while (--i >= 0 && (utf8[i].toInt() and 0xC0) == 0x80) { }
            }
            utf8.copyOfRange(0, i)
        } else utf8

        val logEntry = LogEntry(delta, chunk)
        buf.add(logEntry)
        ringBuf.usedBytes += logEntry.size

        // Oldest entries are polled until the byte count fits the capacity. If the queue empties
        // first, the count is reset to zero to keep it consistent.
        while (ringBuf.usedBytes > max) {
            val removed = buf.poll() ?: run { ringBuf.usedBytes = 0; break }
            ringBuf.usedBytes -= removed.size
        }

        // The write runs off the caller's thread, and it receives both the full message and the
        // possibly shortened entry.
        TracerExecutors.runInBackground { ringBuf.write(msg, logEntry) }
    }

    @JvmStatic
    @Throws(IOException::class, KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class, JSONException::class)
    fun uploadReport(crashDesc: CrashDescription, dropped: List<DroppedEvent>?) {
        // Without a crash token, the report is not sent.
        val token = TracerCore.crashToken() ?: run { Diagnostics; return }

        val stateFile = File(crashDesc.systemStatePath)
        // The system-state JSON is the required base of the upload body. The tags file is optional
        // and, when present, is added under "tags".
        if (!stateFile.exists()) { Diagnostics; return }
        val stateJson = FileIo.readText(stateFile)

        val tagsJson = crashDesc.tagsPath.run { File(this).let { if (it.exists()) it else null } }?.let { file ->
            FileIo.readText(file)
        }

        val root = JSONObject(stateJson)
        tagsJson?.let { root.put("tags", JSONArray(it)) }
        val bodyText = root.toString()

        val stackGz = d0_2.O(File(crashDesc.stacktracePath))
        val allThreadsGz = File(crashDesc.allStacktracesPath).run {
            if (exists()) d0_2.O(this) else null
        }
        val logsGz = File(crashDesc.logsPath).run {
            if (exists()) d0_2.O(this) else null
        }
        // A null or empty drop list adds no "drops" part.
        val droppedJson = dropped?.takeIf { it.isNotEmpty() }?.let { list ->
            JSONArray().apply {
                list.forEach { d -> put(JSONObject().apply { put("event", d.event); put("reason", d.reason); put("count", d.count) }) }
            }.toString()
        }

        // Native and ANR reports use the "file" part name and their own endpoints; every other
        // type uses "stackTrace" and the generic upload endpoint.
        val typeField   = when (crashDesc.type) {
            StackcrawlPayload.Native, StackcrawlPayload.Anr -> "file"
            else                                            -> "stackTrace"
        }
        val mime        = when (crashDesc.type) {
            StackcrawlPayload.Native, StackcrawlPayload.Anr -> "file.gzip"
            else                                            -> "stack.gzip"
        }
        val endpoint    = when (crashDesc.type) {
            StackcrawlPayload.Native -> "api/crash/uploadNative"
            StackcrawlPayload.Anr    -> "api/crash/uploadAnr"
            else                     -> "api/crash/upload"
        }

        if ((TracerCore.configurations()[ConfigKeys.CORE] as? CoreTracerConfiguration) == null) {
            DefaultConfigBuilder(4).build()
        }
        val uri         = Uri.parse("https://sdk-api.apptracer.ru").buildUpon().appendEncodedPath(endpoint).appendQueryParameter("crashToken", token).toString()
        // The boundary is a random long printed as 16 zero-padded hex digits after a run of
        // dashes.
        val boundary    = "------------%016x".format(Random.nextLong())


        // Parts are added in a fixed order: the type, format and optional severity fields, then
        // the stack part and the JSON body, then the optional thread, log and drop parts.
        val body = MultipartBuilder(19).run {
            addField("type", crashDesc.type.apiName)
            addField("format", crashDesc.type.format)
            crashDesc.type.severity?.let { addField("severity", it) }
            addPart(typeField, mime, ByteBody("application/octet-stream", stackGz))
            addPart("uploadBean", null, Bodies.ofString("application/json; charset=utf-8", bodyText))
            allThreadsGz?.let { addPart("threadDump",  "threads.gzip", ByteBody("application/octet-stream", it)) }
            logsGz?.let       { addPart("logs",        "logs.gzip",    ByteBody("application/octet-stream", it)) }
            droppedJson?.let  { addPart("drops",       "drops.json",   Bodies.ofString("application/json", it)) }
            MultipartBody(boundary, parts.toList())
        }

        val request     = UploadRequest(uri, body)

        // The response is closed by use. A status other than 200 is only logged, not thrown, so
        // the caller treats it as success.
        TracerCore.httpClient.value.execute(request).use { response ->
            val responseText = response.body.bytes.decodeToString()
            ResponseLog.log(responseText, LogEntryReader.tagHolder.tag as String, null)
            if (response.code != 200) Log.e("Tracer", "${response.message} , $responseText")
        }
    }

    @JvmStatic
    fun uploadPending(list: List<CrashDescription>) {
        repeat(list.size) { i ->
            val desc = list[i]
            // Pending drops are taken from storage only with the first report, so they are sent at
            // most once per batch.
            val suspendedDrops = if (i == 0) TracerCore.dropsStorage().takeAll() else null
            try {
                uploadReport(desc, suspendedDrops)
                // The crash directory is removed only when uploadReport returns normally, which
                // includes its early returns.
                FileIo.deleteRecursively(File(desc.crashFilesDir))
            } catch (e: Throwable) {
                // On any failure, drops taken for this report go back to storage, and the loop
                // moves on to the next description.
                suspendedDrops?.let { TracerCore.dropsStorage().restore(it) }
            }
        }
    }
}
