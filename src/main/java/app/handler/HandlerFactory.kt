package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {
    // Builds a handler whose messages are asynchronous; falls back to a plain handler
    // when the hidden async constructor is not available.
    fun createHandler(looper: Looper): Handler {
        // On P and later, any failure of this reflective call propagates. Only the older
        // constructor lookup below has a fallback.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else try {
            val constructor =
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            constructor.newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            // Messages from this handler are not asynchronous.
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

    // Null when the main-thread handler could not be created.
    private val mainDispatcher: HandlerDispatcher? = kotlin.runCatching {
        // Any exception while creating the handler ends up as null, not just a missing method.
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()
}
