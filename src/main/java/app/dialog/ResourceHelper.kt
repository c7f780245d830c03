/*
 * Holds one of several unrelated payloads in a single object, and each method works on it by
 * casting `payload` to the type that method needs. The constructor chosen therefore decides which
 * methods can be called. It can compress a Bitmap to bytes through Glide, push a state into a
 * BottomSheetBehavior, hash a key and message with a digest, or build a themed dialog from stored
 * parameters. It can also read a JSON-like tree from a lexer, or grow and append to a char buffer
 * that it later returns to a shared pool. `size` is reused per role as a compression quality, a
 * theme value, a digest length, a nesting-depth counter or a char count.
 */
package app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertController.RecycleListView
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.Arrays
import app.crashreport.t1_2

/**
 * `kind` only changes behaviour in toString. `payload` and `size` are read and written by the
 * methods below, so one instance should be used for one role only.
 */
class ResourceHelper : r0.q_2, ResourceTranscoder<Bitmap, ByteArray> {
    val kind: Int
    var payload: Any? = null
    var size: Int = 0

    /**
     * Resolves a theme value for the context, wraps the context in that theme for the dialog
     * parameters, and keeps the value in `size` so createDialog passes it on to h.f_2.
     */
    constructor(context: Context) {
        kind = 5
        val themeInterceptor = h.f_2.f(context, 0)
        payload = h.b_2(ContextThemeWrapper(context, h.f_2.f(context, themeInterceptor)))
        this.size = themeInterceptor
    }

    constructor(size: Int, serializable: Serializable, kind: Int) {
        this.kind = kind
        this.size = size
        payload = serializable
    }

    /**
     * A null digest throws before `payload` or `size` are set, so no half-built digest helper
     * escapes.
     */
    constructor(size: Int, digest: sd.p_2?) {
        kind = 8
        if (digest == null) {
            throw NullPointerException("digest == null")
        }
        payload = se.f_2.a(digest)
        this.size = size
    }

    constructor(payload: Any?, size: Int, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.size = size
    }

    /**
     * Only kind 7 gets a payload here: JPEG at quality 100, which transcode uses. Any other kind
     * leaves `payload` null and `size` 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                payload = Bitmap.CompressFormat.JPEG
                size = 100
            }
        }
    }

    /**
     * `configuration` is not kept; only the lexer is stored, for readObject, readArray and
     * readPrimitive.
     */
    constructor(configuration: ad.h_2, lexer: bd.u_2) {
        kind = 2
        this.payload = lexer
    }

    /**
     * Compresses with `payload` as the format and `size` as the quality, for example JPEG at 100
     * from the kind 7 constructor. The source resource is recycled only after its bytes have been
     * written to the stream.
     */
    override fun transcode(toTranscode: Resource<Bitmap>, options: Options): Resource<ByteArray>? {
        val os = ByteArrayOutputStream()
        toTranscode.get().compress(payload as Bitmap.CompressFormat, size, os)
        toTranscode.recycle()
        return BytesResource(os.toByteArray())
    }

    /**
     * Passes the stored `size` to B on the bottom sheet behavior and always reports the view event
     * as handled.
     */
    override fun c(view: View): Boolean {
        (payload as BottomSheetBehavior<*>).B(size)
        return true
    }

    companion object {
        /**
         * Reads one object in the same way as readObject's object branch. Each value comes from
         * callRecursive, so deep nesting is held by the DeepRecursiveScope rather than the thread
         * stack.
         */
        suspend fun DeepRecursiveScope<Unit, ad.j_2>.parseObject(resource: ResourceHelper): ad.v_2 {
            val lexer = resource.payload as bd.u_2
            var next = lexer.g(6.toByte())
            if (lexer.s() == 4.toByte()) {
                bd.u_2.n(lexer, "Unexpected leading comma", 0, null, 6)
                throw NullPointerException()
            }
            val map = LinkedHashMap<String, ad.j_2>()
            while ((resource.payload as bd.u_2).c()) {
                val reader = resource.payload as bd.u_2
                val key = reader.j()
                reader.g(5.toByte())
                map[key] = callRecursive(Unit)
                next = (resource.payload as bd.u_2).f()
                if (next == 4.toByte()) {
                    continue
                }
                if (next != 7.toByte()) {
                    bd.u_2.n(resource.payload as bd.u_2, "Expected end of the object or comma", 0, null, 6)
                    throw NullPointerException()
                }
                break
            }
            val reader = resource.payload as bd.u_2
            // After the loop, a value of 6 means the closing token 7 still has to be consumed. A
            // value of 4 means the last step ended on a separator, which is reported as an
            // "object" error.
            if (next == 6.toByte()) {
                reader.g(7.toByte())
            } else if (next == 4.toByte()) {
                bd.m_2.f(reader, "object")
                throw NullPointerException()
            }
            return ad.v_2(map)
        }
    }

    /**
     * Feeds the digest a prefix built by t1_2.o0 from `size` and `digestLength`, then the key,
     * then the message, and returns exactly `size` bytes.
     */
    fun hashWithKey(digestLength: Int, key: ByteArray, message: ByteArray): ByteArray {
        val requiredDigestLength = size
        val bytes: ByteArray = t1_2.o0(requiredDigestLength, digestLength)
        val digest = payload as zd.a_2
        digest.e(0, bytes.size, bytes)
        digest.e(0, key.size, key)
        digest.e(0, message.size, message)
        val dig = ByteArray(requiredDigestLength)
        // For ae.k_2 digests the output is read as a bit count: with size 32 the call asks for 256
        // bits into a 32-byte array. Other digests write their output through c.
        if (digest is ae.k_2) {
            val xof: ae.b_2 = digest
            if (!xof.f) {
                xof.h(15, 4)
            }
            xof.k(0, requiredDigestLength * 8L, dig)
            xof.j()
            return dig
        }
        digest.c(0, dig)
        return dig
    }

    /**
     * The key must be exactly `size` bytes and the message exactly 32 bytes; both then go to
     * hashWithKey with 3 as its `digestLength`.
     */
    fun deriveSharedKey(key: ByteArray, message: ByteArray): ByteArray {
        if (key.size != size) {
            throw IllegalArgumentException("wrong key length")
        }
        if (message.size != 32) {
            throw IllegalArgumentException("wrong address length")
        }
        return hashWithKey(3, key, message)
    }

    /**
     * Copies the stored parameters onto the dialog's controller. A custom title view takes the
     * place of both the title text and the icon, which are applied only when no custom title is
     * set.
     */
    fun createDialog(): h.f_2 {
        val params = payload as h.b_2
        val dialog = h.f_2(params.a, size)
        val customTitle = params.e
        val controller = dialog.j
        if (customTitle != null) {
            controller.u = customTitle
        } else {
            val title = params.d
            if (title != null) {
                controller.d = title
                val titleView = controller.s
                if (titleView != null) {
                    titleView.setText(title)
                }
            }
            val icon = params.c
            if (icon != null) {
                controller.q = icon
                val iconView = controller.r
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    controller.r.setImageDrawable(icon)
                }
            }
        }
        val message = params.f
        if (message != null) {
            controller.e = message
            val messageView = controller.t
            if (messageView != null) {
                messageView.setText(message)
            }
        }
        val positiveText = params.g
        if (positiveText != null) {
            controller.b(-1, positiveText, params.h)
        }
        val negativeText = params.i
        if (negativeText != null) {
            controller.b(-2, negativeText, params.j)
        }
        // A list is added when items (m) or an adapter (n) exist. A given adapter wins; otherwise
        // items are wrapped with the single-choice layout z when p is set, else A.
        if (params.m != null || params.n != null) {
            val listView = params.b.inflate(controller.y, null) as RecycleListView
            val itemLayout = if (params.p) controller.z else controller.A
            val adapter = params.n
            controller.v = if (adapter == null) h.d_2(params.a, itemLayout, android.R.id.text1, params.m) else adapter as ListAdapter
            controller.w = params.q
            if (params.o != null) {
                listView.setOnItemClickListener(h.a_2(params, controller))
            }
            if (params.p) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE)
            }
            controller.f = listView
        }
        // Touch-outside cancelling is switched on only for cancelable dialogs. Cancel and dismiss
        // listeners are always cleared, and a key listener is set only when one is given.
        dialog.setCancelable(params.k)
        if (params.k) {
            dialog.setCanceledOnTouchOutside(true)
        }
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val keyListener = params.l
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    /**
     * Grows the array even on an exact fit, because the check is `<=`. Example: a 16-char buffer
     * with currentSize 10 and additional 6 needs 16, so it is copied into max(20, 16) = 20 chars
     * with its contents kept.
     */
    fun ensureCapacity(currentSize: Int, additional: Int) {
        val required = currentSize + additional
        val buffer = payload as CharArray
        if (buffer.size <= required) {
            val newSize = maxOf(currentSize * 2, required)
            val copy = Arrays.copyOf(buffer, newSize)
            payload = copy
        }
    }

    /**
     * Branches on the token from s(): 1 reads a quoted primitive, 0 an unquoted one, 6 an object
     * and 8 an array; any other token is reported as an error. For objects, `size` counts the
     * current nesting depth.
     */
    fun readObject(): ad.j_2 {
        val reader = payload as bd.u_2
        val token = reader.s()
        if (token == 1.toByte()) {
            return readPrimitive(true)
        }
        if (token == 0.toByte()) {
            return readPrimitive(false)
        }
        if (token == 6.toByte()) {
            val result: ad.j_2
            // Objects nested below the 200th level are read on the stack; the object that brings
            // the counter to 200 is handed to a DeepRecursiveFunction.
            if (++size != 200) {
                var nextToken = reader.g(6.toByte())
                if (reader.s() == 4.toByte()) {
                    bd.u_2.n(reader, "Unexpected leading comma", 0, null, 6)
                    throw NullPointerException()
                }
                val map = LinkedHashMap<String, ad.j_2>()
                while (reader.c()) {
                    val key = reader.j()
                    reader.g(5.toByte())
                    map[key] = readObject()
                    nextToken = reader.f()
                    if (nextToken == 4.toByte()) {
                        continue
                    }
                    if (nextToken != 7.toByte()) {
                        bd.u_2.n(reader, "Expected end of the object or comma", 0, null, 6)
                        throw NullPointerException()
                    }
                    break
                }
                if (nextToken == 6.toByte()) {
                    reader.g(7.toByte())
                } else if (nextToken == 4.toByte()) {
                    bd.m_2.f(reader, "object")
                    throw NullPointerException()
                }
                result = ad.v_2(map)
            } else {
                // Deeply nested objects are read without growing the call stack
                @Suppress("UNCHECKED_CAST")
                val block = bd.p_2(this, null) as suspend DeepRecursiveScope<Unit, ad.j_2>.(Unit) -> ad.j_2
                result = DeepRecursiveFunction(block).invoke(Unit)
            }
            // Restores the depth counter after the object has been read, so sibling objects start
            // from the same depth.
            size--
            return result
        }
        if (token != 8.toByte()) {
            bd.u_2.n(reader, "Cannot read Json element because of unexpected " + bd.m_2.k(token), 0, null, 6)
            throw NullPointerException()
        }
        return readArray()
    }

    /**
     * Collects elements through readObject until the lexer reports no more. After each element the
     * next token must be 4 or 9; anything else is reported at the lexer's position `b`. A final 8
     * consumes the closing 9, and a trailing 4 is reported as an "array" error.
     */
    fun readArray(): ad.d_2 {
        val reader = payload as bd.u_2
        var nextToken = reader.f()
        if (reader.s() == 4.toByte()) {
            bd.u_2.n(reader, "Unexpected leading comma", 0, null, 6)
            throw NullPointerException()
        }
        val result = ArrayList<ad.j_2>()
        while (reader.c()) {
            result.add(readObject())
            nextToken = reader.f()
            if (nextToken != 4.toByte()) {
                val position = reader.b
                if (nextToken != 9.toByte()) {
                    bd.u_2.n(reader, "Expected end of the array or comma", position, null, 4)
                    throw NullPointerException()
                }
            }
        }
        if (nextToken == 8.toByte()) {
            reader.g(9.toByte())
        } else if (nextToken == 4.toByte()) {
            bd.m_2.f(reader, "array")
            throw NullPointerException()
        }
        return ad.d_2(result)
    }

    /**
     * Quoted text is read with j() and unquoted text with k(). Only the unquoted literal null
     * becomes ad.s_2.INSTANCE; the quoted string "null" stays a string primitive.
     */
    fun readPrimitive(isString: Boolean): ad.z_2 {
        val reader = payload as bd.u_2
        val string = if (!isString) reader.k() else reader.j()
        if (!isString && string == "null") {
            return ad.s_2.INSTANCE
        }
        return ad.p_2(string, isString)
    }

    /**
     * Offers the buffer back to the shared pool under the pool's lock, and only if the pooled char
     * total stays below bd.a_2.a. Example: with 1000 chars pooled and a limit of 1500, a 200-char
     * buffer is kept and the total becomes 1200; otherwise it is dropped.
     */
    @Suppress("UNCHECKED_CAST")
    fun releaseBuffer() {
        val pool = bd.b_2.c
        val buffer = payload as CharArray
        synchronized(pool) {
            val pooledChars = pool.a
            if (buffer.size + pooledChars < bd.a_2.a) {
                pool.a = pooledChars + buffer.size
                (pool.b as ArrayDeque<CharArray>).addLast(buffer)
            }
        }
    }

    /**
     * `size` is the count of chars written so far. New text is copied at that offset after the
     * buffer has been grown, and toString for kind 1 reads exactly those chars.
     */
    fun appendChars(text: String) {
        val strLen = text.length
        if (strLen == 0) {
            return
        }
        ensureCapacity(size, strLen)
        val array = payload as CharArray
        text.getChars(0, text.length, array, size)
        size += strLen
    }

    override fun toString(): String {
        return when (kind) {
            1 -> String(payload as CharArray, 0, size)
            else -> super.toString()
        }
    }
}
