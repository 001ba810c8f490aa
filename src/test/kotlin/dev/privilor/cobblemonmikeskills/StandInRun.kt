package dev.privilor.cobblemonmikeskills

import java.io.File

/** A folder under target/runs for one test's config/ and world/, emptied first. */
fun runFolder(name: String, settings: String? = null, spawnTable: String? = null): File {
    val folder = File("runs/$name").apply { deleteRecursively() }
    File(folder, "config/mike_skills").mkdirs()
    settings?.let { File(folder, "config/mike_skills/settings.cfg").writeText(it) }
    spawnTable?.let { File(folder, "config/mike_skills/fishing_spawn_table.json").writeText(it) }
    return folder
}

/** Starts the stand-in server in its own JVM in [folder], feeds it [lines] and returns what it printed. */
fun runServer(folder: File, vararg lines: String): String {
    val java = File(System.getProperty("java.home"), "bin/java").path
    val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "standin.StandInServer")
        .directory(folder).redirectErrorStream(true).start()
    process.outputStream.bufferedWriter().use { it.write(lines.joinToString("\n", postfix = "\n")) }
    return process.inputStream.bufferedReader().readText().also { process.waitFor() }
}

/** Reels in a bitten hook with the held rod. */
val CATCH = arrayOf("cast", "bite", "use")
