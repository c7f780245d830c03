package app.serialization

import app.reader.JsonTreeReader
import app.setup.JsonElement

// Reads one element inside a deep-recursive function so that deeply nested objects don't overflow the stack.
internal suspend fun DeepRecursiveScope<Unit, JsonElement>.readElement(reader: JsonTreeReader): JsonElement {
    val lexer = reader.lexer
    // Only the object branch takes the recursive scope. Any token other than these four fails
    // through the lexer.
    return when (lexer.peekNextToken().toInt()) {
        1 -> reader.readValue(true)
        0 -> reader.readValue(false)
        6 -> reader.readObject(this)
        8 -> reader.readArray()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
}
