package jd

/**
 * Returns [name] when no entry of [existing] has it, else the first "base (n).ext" that is free,
 * counting n from 1: "a.mp4" with "a.mp4" taken gives "a (1).mp4".
 */
fun generateUniqueName(existing: List<String>, name: String): String {
    if (name !in existing) return name
    val dot = name.lastIndexOf('.')
    val base = if (dot > 0) name.substring(0, dot) else name
    val ext = if (dot > 0) name.substring(dot) else ""
    var n = 1
    while ("$base ($n)$ext" in existing) n++
    return "$base ($n)$ext"
}
