/*
 * Bundles many small, unrelated adapters into one class: the kind code picked by each constructor
 * decides what target holds, and each interface method casts target to the single type it needs,
 * so a method works only on an instance built for it. The secondary constructors derive target
 * from their argument (a JSON copy, a Bundle, a fresh cache or collection) and fix the kind, while
 * the primary one takes both directly. Only get, buildLoader and instantiate branch on kind; every
 * other method relies on the caller pairing the right target with it. The Bundle accessors share
 * one Bundle, and writeToCache shares its naming with cacheFileName and its folder with
 * getNetworkCacheDir.
 */
package app.wrapper

import accessibility.ViewCommand
import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Path
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.z0_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.i1_2
import androidx.recyclerview.widget.RecyclerView

import cache.ModelCache

import com.bumptech.glide.load.data.e_2
import com.cloudinary.android.m_2
import com.cloudinary.android.o_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.fenvolix.zenlavio.R

import compat.ContextColors
import construction.LifecycleState
import construction.UnsafeAllocator
import container.AppContainer
import content.TrimPathContent
import coroutines.CancellableContinuationImpl
import crashlytics.Provider
import crashlytics.ReportController
import delegate.WindowDelegate
import firebase.FirebaseApp
import flow.FlowCollector
import flow.FlowSink
import graphics.Insets
import holder.StateHolder
import http.Call
import http.CancelableFuture
import http.Resolver
import http.Response
import app.di2.DelegateProvider
import insets.InsetsBuilder
import insets.InsetsDispatcher
import insets.InsetsListener
import insets.PlatformInsetsBuilder
import insets.RootInsets
import insets.WindowInsetsCompat
import listen.Listener
import loader.AssetResourceLoader
import loader.FetcherFactory
import loader.Loader
import loader.LoaderFactory
import loader.ModelLoader
import loader.MultiLoaderFactory
import loader.UriLoader
import lookup.LookupEntry
import menu.MenuBuilder
import menu.MenuCallback
import network.CacheDirProvider
import network.UrlLoader
import parse.ResponseParser
import paths.PathUtils
import reflection.ReflectionHelper
import render.Renderable
import render.StateConfig
import safe.SafeCollector
import sessions.SessionComponents
import settings.AppSettings
import source.StateSource
import state.StateOwner
import viewmodel.CreationExtras
import viewmodel.ViewModelInitializer
import widget.ViewUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.coroutineContext

import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose delegate; [kind] selects which behaviour applies to [target].
 */
class TaggedDelegate: LifecycleState,
    m_2,
    Renderable,
    InsetsListener,
    ViewCommand,
    ResponseParser,
    LoaderFactory,
    FetcherFactory,
    Loader,
    MenuCallback,
    FlowCollector,
    Listener,
    i1_2,
    SuccessContinuation<Any?, Void>,
    DelegateProvider,
    OnCompleteListener<Any?>,
    Resolver {
	companion object {
		@JvmStatic
		fun cacheFileName(str: String, entry: CacheEntry, temp: Boolean): String {
			val sb = StringBuilder(50)
			sb.append("lottie_cache_")
				.append(str.replace("\\W+".toRegex(), ""))
			sb.append(if (temp) ".temp" + entry.extension else entry.extension)
			return sb.toString()
		}

		/**
		 * Deep-copies by serializing and reparsing, so takeDouble and takeString can remove keys
		 * without touching the caller's object; if reparsing fails the copy stays empty.
		 */
		private fun copyOf(original: JSONObject): JSONObject {
			var copy = JSONObject()
			try {
				copy = JSONObject(original.toString())
			} catch (ignored: JSONException) {
			}
			return copy
		}

		/**
		 * Packs the fields into a Bundle under fixed keys, with maxErrorRetries always 5; this
		 * Bundle becomes the target read and written by the key/value accessors below.
		 */
		private fun bundleOf(o: o_2): Bundle {
			val b = Bundle()
			b.putString("uri", o.e)
			b.putString("requestId", o.f)
			b.putInt("maxErrorRetries", 5)
			b.putString("options", o.g)
			return b
		}
	}

	/**
	 * target is mutable but kind is fixed at construction; each method casts target to one type,
	 * so calling a method meant for another kind fails with ClassCastException.
	 */
	@JvmField
	var target: Any?
	@JvmField
	val kind: Int

	constructor(target: Any?, kind: Int) {
		this.target = target
		this.kind = kind
	}

	/**
	 * Creates the target from the kind alone: 15 gives a ModelCache built with 11, 18 an empty
	 * list, 23 an empty hash map, and any other kind a null target.
	 */
	constructor(kind: Int): this(
		when (kind) {
			15 -> ModelCache(11)
			18 -> ArrayList<Any?>()
			23 -> hashMapOf<Any?, Any?>()
			else -> null
		}, kind
	)
	/**
	 * Each of these constructors fixes the kind for its argument: 22 for initializers, 11 for a
	 * JSON copy, 4 for a request Bundle, 19 for a flow block and 24 for a provider, whose string
	 * argument is not stored.
	 */
	constructor(initializers: Array<ViewModelInitializer>): this(initializers, 22)
	constructor(obj: JSONObject): this(copyOf(obj), 11)
	constructor(o: o_2): this(bundleOf(o), 4)
	constructor(block: suspend (FlowSink) -> Unit): this(block, 19)
	constructor(provider: Provider, string: String): this(provider, 24)

    /**
     * Handles a holder that leaves the layout: it is moved to its new position when
     * still valid and displaced, otherwise queued for removal.
     */
    fun animateMove(holder: ViewHolder, preInfo: ItemHolderInfo, postInfo: ItemHolderInfo?) {
		val recyclerView = target as RecyclerView
		val left: Int
		val top: Int
		recyclerView.g.unscrapView(holder)
		recyclerView.f(holder)
		// Keeps the holder from being recycled while it is animated.
		holder.setIsRecyclable(false)
		val animator = recyclerView.Q as ItemAnimator
		val fromLeft = preInfo.left
		val fromTop = preInfo.top
		val itemView = holder.itemView
		// Without post-layout info the view's current position is taken as the destination.
		if (postInfo == null) {
			left = itemView.getLeft()
			top = itemView.getTop()
		}
		else {
			left = postInfo.left
			top = postInfo.top
		}
		// Only a valid holder whose position changed is moved; e.g. pre (0,100) and post (0,200)
		// moves, while equal positions or an invalid holder fall through to the removal path.
		val resetAnimation = !holder.isInvalid() && (fromLeft != left || fromTop != top)
		val moving: Boolean
		if (resetAnimation) {
			// Lays the view out at its destination with its current size before asking the
			// animator to move it from the old coordinates.
			itemView.layout(left, top, left + itemView.getWidth(), top + itemView.getHeight())
			moving = animator.animateMove(holder, fromLeft, fromTop, left, top)
		}
		else {
			// The running animation is reset and the holder queued as a pending removal, which
			// always counts as work to run.
			animator.resetAnimation(holder)
			animator.pendingRemovals.add(holder)
			moving = true
		}
		// The final call is made only when the move or removal reported pending work.
		if (moving) {
			recyclerView.U()
		}
    }

	/**
	 * Reads and removes the key, returning null when it is absent, so each key is consumed once; a
	 * non-numeric value yields NaN from optDouble.
	 */
	fun takeDouble(key: String): Double? {
		val json = target as JSONObject
		var result: Double? = null
		if (json.has(key)) {
			result = json.optDouble(key)
			json.remove(key)
		}
		return result
	}

	/**
	 * Unlike takeDouble, a missing key gives an empty string (the optString default) instead of
	 * null, and the key is removed either way.
	 */
	fun takeString(key: String): String {
		val json = target as JSONObject
		val result = json.optString(key)
		json.remove(key)
		return result
	}

    /**
     * Copies the stream into a temporary cache file and closes both streams.
     */
    @Throws(IOException::class)
    fun writeToCache(url: String, inputStream: InputStream, cacheEntry: CacheEntry): File {
		// The temp name keeps this file apart from the name cacheFileName builds with temp false.
		val fileName = cacheFileName(url, cacheEntry, true)
		val file = File(getNetworkCacheDir(), fileName)
		try {
			val output: OutputStream = FileOutputStream(file)
			try {
				// Copies in 1024-byte chunks until read returns -1; the nested finally blocks
				// close the output and then the input even when a read or write throws.
				val buffer = ByteArray(1024)
				var read: Int
				while (inputStream.read(buffer).also { read = it } != -1) {
					output.write(buffer, 0, read)
				}
				output.flush()
			}
			finally {
				output.close()
			}
		}
		finally {
			inputStream.close()
		}
		return file
    }

	/**
	 * Reads the "offset" long, 0 when unset; u writes the same key.
	 */
	override fun b(): Long {
		return (target as Bundle).getLong("offset", 0)
	}

	/**
	 * Acts on the child only when both checks pass, and returns whether it did.
	 */
	override fun closeDrawerView(child: View): Boolean {
		val drawer = target as DrawerLayout
		if (!DrawerLayout.k(child) || drawer.g(child) == 2) {
			return false
		}
		drawer.b(child)
		return true
	}

	/**
	 * Parameters come value first, then key.
	 */
	override fun d(value: Int, key: String) {
		(target as Bundle).putInt(key, value)
	}

	/**
	 * Skips the providers while the overflow presenter has a show pending; otherwise hands the
	 * submenu to each provider, iterating a copy-on-write list that tolerates changes during the
	 * loop.
	 */
	override fun notifyMenuPresenters(subMenu: MenuBuilder) {
		val toolbar = target as Toolbar
		val presenter = toolbar.e.presenter
		if (presenter != null && presenter.isOverflowMenuShowPending()) {
			return
		}
		for (provider in toolbar.K.menuProviders as CopyOnWriteArrayList<z0_2>) {
			provider.a.t(subMenu)
		}
	}

	/**
	 * Reads the "immediate" flag, false when unset.
	 */
	override fun f(): Boolean {
		return (target as Bundle).getBoolean("immediate", false)
	}

	/**
	 * Builds a new holder on every call from the source's owner and config.
	 */
	override fun newStateHolder(): Any {
		val source = target as StateSource
		return StateHolder(source.owner as StateOwner, source.config as StateConfig)
	}

	/**
	 * Kind 21 returns the stored target as is; every other kind treats target as a container and
	 * creates session components from its app on each call.
	 */
	override fun get(): Any? {
		return when (kind) {
			21 -> target
			else -> {
				val app = (target as AppContainer).app as FirebaseApp
				SessionComponents.create(app)
			}
		}
	}

	override fun getInt(key: String, default: Int): Int {
		return (target as Bundle).getInt(key, default)
	}

	/**
	 * Completes the future with the response; completeExceptionally2 is the failure path for the
	 * same future.
	 */
	override fun setResult(call: Call, response: Response) {
		(target as CancelableFuture).complete(response)
	}

	/**
	 * Kind 12 builds an asset loader and 14 a URI loader, both given this instance; 13 builds a
	 * resource loader over an AssetFileDescriptor loader from the factory; any other kind, such as
	 * 15 from the cache constructor, wraps target as a ModelCache.
	 */
	override fun buildLoader(factory: MultiLoaderFactory): ModelLoader {
		return when (kind) {
			12 -> AssetResourceLoader(0, target as AssetManager, this)
			13 -> AssetResourceLoader(target as Resources, factory.build(Uri::class.java, AssetFileDescriptor::class.java))
			14 -> UriLoader(this)
			else -> UrlLoader(target as ModelCache)
		}
	}

	override fun openContentFetcher(uri: Uri): e_2<*> {
		return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
	}

	/**
	 * Always reports the item as not handled.
	 */
	override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
		return false
	}

	override fun onApplyWindowInsets(v: View, wic: WindowInsetsCompat): WindowInsetsCompat {
		// The original top inset is kept so the end can tell whether insets must be rebuilt;
		// topWindowInset2 starts equal and may be zeroed below.
		val topWindowInset = wic.getSystemWindowInsetTop()
		val delegate = target as WindowDelegate
		val context = delegate.context
		var topWindowInset2 = wic.getSystemWindowInsetTop()
		var drawStatusBarShim = false
		// Margins are adjusted only when the action mode view exists and has margin layout params.
		val decorChild = delegate.actionModeView
		if (decorChild != null) {
			if (decorChild.layoutParams is ViewGroup.MarginLayoutParams) {
				val lp = delegate.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
				var updateLayoutParams = false
				if (delegate.actionModeView.isShown) {
					// The two scratch rects are created once, lazily, and reused on later passes.
					if (delegate.tempRect1 == null) {
						delegate.tempRect1 = Rect()
						delegate.tempRect2 = Rect()
					}
					val baseRect = delegate.tempRect1
					val contentRect = delegate.tempRect2
					// Loads the system window insets into baseRect as left, top, right, bottom;
					// the new margins are read from baseRect after computeFitSystemWindows runs on
					// the sub-decor.
					baseRect[wic.getSystemWindowInsetLeft(), wic.getSystemWindowInsetTop(), wic.getSystemWindowInsetRight()] = wic.getSystemWindowInsetBottom()
					ViewUtils.computeFitSystemWindows(delegate.subDecor, baseRect, contentRect)
					val newTopMargin = baseRect.top
					val newLeftMargin = baseRect.left
					val newRightMargin = baseRect.right
					val compat = RootInsets.getRootWindowInsets(delegate.subDecor)
					// Root insets of the sub-decor, 0 when unavailable, supply the guard's side
					// margins.
					val eATopInset = if (compat == null) 0 else compat.getSystemWindowInsetLeft()
					val eARightInset = if (compat == null) 0 else compat.getSystemWindowInsetRight()

					if (lp.topMargin != newTopMargin || lp.leftMargin != newLeftMargin || lp.rightMargin != newRightMargin) {
						updateLayoutParams = true
						lp.topMargin = newTopMargin
						lp.leftMargin = newLeftMargin
						lp.rightMargin = newRightMargin
					}
					// The guard view is created once, only when there is a top margin, sized to
					// that margin and added at the top of the sub-decor; later passes just resync
					// its height and side margins.
					if (newTopMargin > 0 && delegate.statusGuard == null) {
						delegate.statusGuard = View(context)
						delegate.statusGuard.setVisibility(View.GONE)
						val lp2 = FrameLayout.LayoutParams(
							-1, lp.topMargin,
							Gravity.TOP or Gravity.LEFT
						)
						lp2.leftMargin = eATopInset
						lp2.rightMargin = eARightInset
						delegate.subDecor.addView(delegate.statusGuard, -1, lp2)
					} else if (delegate.statusGuard != null) {
						val slp = delegate.statusGuard.layoutParams as ViewGroup.MarginLayoutParams
						if (slp.height != lp.topMargin || slp.leftMargin != eATopInset || slp.rightMargin != eARightInset) {
							slp.height = lp.topMargin
							slp.leftMargin = eATopInset
							slp.rightMargin = eARightInset
							delegate.statusGuard.setLayoutParams(slp)
						}
					}
					// The shim is drawn whenever a guard exists; its colour is set only while it
					// is not yet visible.
					drawStatusBarShim = delegate.statusGuard != null
					if (drawStatusBarShim && delegate.statusGuard.getVisibility() != View.VISIBLE) {
						// A light status bar gets the light guard colour
						if ((delegate.statusGuard.getWindowSystemUiVisibility() and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
							delegate.statusGuard.setBackgroundColor(
								ContextColors.getColor(
									context,
									R.color.abc_decor_view_status_guard_light
								)
							)
						} else {
							delegate.statusGuard.setBackgroundColor(
								ContextColors.getColor(
									context,
									R.color.abc_decor_view_status_guard
								)
							)
						}
					}
					// When the shim is drawn and the action mode does not overlay, the top inset
					// is consumed by setting it to 0.
					if (!delegate.overlayActionMode && drawStatusBarShim) {
						topWindowInset2 = 0
					}
				} else {
					// A hidden action mode view loses its top margin.
					if (lp.topMargin != 0) {
						updateLayoutParams = true
						lp.topMargin = 0
					}
				}
				if (updateLayoutParams) {
					delegate.actionModeView.setLayoutParams(lp)
				}
			}
		}
		// Visibility is synced on every pass, so the guard hides again when the action mode view
		// is missing or hidden.
		if (delegate.statusGuard != null) {
			delegate.statusGuard.setVisibility(if (drawStatusBarShim) View.VISIBLE else View.GONE)
		}
		var result = wic
		// New insets are built only when the top changed; e.g. a top of 63 zeroed by the shim
		// gives (left, 0, right, bottom) with the other sides copied.
		if (topWindowInset != topWindowInset2) {
			val width2 = wic.getSystemWindowInsetLeft()
			val znStableInsetRight = wic.getSystemWindowInsetRight()
			val newZBottomInset = wic.getSystemWindowInsetBottom()
			val builder: InsetsBuilder = PlatformInsetsBuilder(wic)
			builder.setSystemWindowInsets(Insets.of(width2, topWindowInset2, znStableInsetRight, newZBottomInset))
			result = builder.build()
		}
		// Runs the view's own dispatch on the platform insets and wraps a differing result for
		// this view; otherwise the possibly rebuilt insets are returned.
		val windowInsets = result.toWindowInsets()
		if (windowInsets != null) {
			val applied = InsetsDispatcher.onApplyWindowInsets(v, windowInsets)
			if (applied != windowInsets) {
				return WindowInsetsCompat.toWindowInsetsCompat(applied, v)
			}
		}
		return result
	}

	/**
	 * Unlike openContentFetcher this ignores target and uses the manager passed in, so it works
	 * for any kind.
	 */
	override fun openAssetFetcher(manager: AssetManager, assetPath: String): e_2<*> {
		return com.bumptech.glide.load.data.k_2(manager, assetPath, 0)
	}

	/**
	 * Invokes the first initializer registered for the requested class with the extras; a missing
	 * initializer or a null result throws IllegalArgumentException naming the class.
	 */
	override fun n(c: Class<*>, s: CreationExtras): g1_2 {
		val keyClass = c.kotlin
		val initializers = target as Array<ViewModelInitializer>
		val initializer = initializers.firstOrNull { it.clazz == keyClass }
		val value = initializer?.let { it.initializer.invoke(s) as g1_2? }
		requireNotNull(value) { "No initializer set for given class ${keyClass.qualifiedName}" }
		return value
	}

	override fun completeExceptionally2(call: Call, t: Throwable) {
		(target as CancelableFuture).completeExceptionally(t)
	}

	/**
	 * Null settings finish at once with a null result; otherwise the task finishes once both the
	 * exception-event logging and the report sending on the background executor have finished.
	 */
	override fun then(o: Any?): Task<Void> {
		val settings = o as AppSettings?
		val controller = (target as Provider).controller
		return if (settings == null) {
			Tasks.forResult(null)
		} else Tasks.whenAll(
			ReportController.logAppExceptionEvents(controller),
			controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor, null)
		)
	}

	override fun u(value: Long) {
		(target as Bundle).putLong("offset", value)
	}

    /**
     * Applies each visible trim entry to the path from last to first, dividing start and end by
     * 100 and offset by 360; e.g. 25, 75 and 90 give 0.25, 0.75 and 0.25. Null or hidden entries
     * are skipped.
     */
    fun buildPath(path: Path) {
		val length: Int
		val contents = target as ArrayList<*>
		length = contents.size
		for (i in length - 1 downTo 0) {
			val content = contents[i] as TrimPathContent?
			if (content != null && !content.hidden) {
				PathUtils.applyTrimPathIfNeeded(
					path,
					content.start.getFloatValue() / 100.0f,
					content.end.getFloatValue() / 100.0f,
					content.offset.getFloatValue() / 360.0f
				)
			}
		}
    }

    /**
     * Synchronized on this instance; an absent key, including null, returns null.
     */
    @Synchronized
    fun lookup(value: String?): LookupEntry? {
		return (target as HashMap<String?, Any?>)[value] as LookupEntry?
    }

    /**
     * A plain file at this path is deleted first so the directory can be created in its place.
     */
    fun getNetworkCacheDir(): File {
		val provider = target as CacheDirProvider
		val file = File(provider.context.cacheDir, "lottie_network_cache")
		if (file.isFile) {
			file.delete()
		}
		if (!file.exists()) {
			file.mkdirs()
		}
		return file
    }

    /**
     * An exception resumes the continuation with failure, a cancelled task without exception
     * cancels it, and otherwise it resumes with the result; since the exception is checked first,
     * a task with both resumes with failure.
     */
    override fun onComplete(task: Task<Any?>) {
		val continuation = target as CancellableContinuationImpl
		val exception = task.exception
		if (exception == null) {
			if (task.isCanceled()) {
				continuation.cancel(null)
				return
			}
			continuation.resumeWith(Result.success(task.result))
			return
		}
		continuation.resumeWith(Result.failure(exception))
    }

    /**
     * Returns the string stored under s, or null when unset.
     */
    override fun p(s: String): String? {
		val bundle = target as Bundle
		return if (bundle.getString(s) != null) {
			bundle.getString(s)
		}
		else null
    }

    override fun putString(key: String, value: String?) {
		(target as Bundle).putString(key, value)
    }

    /**
     * Handles a holder that enters the layout: it is moved when its position changed,
     * otherwise made transparent and queued for the add animation.
     */
    fun animateAdd(holder: ViewHolder, preInfo: ItemHolderInfo?, postInfo: ItemHolderInfo) {
		val recyclerView = target as RecyclerView
		var changed = false
		holder.setIsRecyclable(false)
		val animator = recyclerView.Q as ItemAnimator
		// The labelled return lets a changed position take the move path; a null preInfo always
		// takes the add path.
		run {
			if (preInfo != null) {
				val fromLeft = preInfo.left
				val fromTop = preInfo.top
				val l = postInfo.left
				val t = postInfo.top
				if (fromLeft != l || fromTop != t) {
					changed = animator.animateMove(holder, fromLeft, fromTop, l, t)
					return@run
				}
			}
			animator.resetAnimation(holder)
			val itemView = holder.itemView
			// The view starts transparent before being queued for the add animation.
			itemView.alpha = 0f
			animator.pendingAdditions.add(holder)
			changed = true
		}
		if (changed) {
			recyclerView.U()
		}
	}

	/**
	 * Wraps the downstream collector with the caller's coroutine context, runs the stored block
	 * against it and releases the wrapper's intercepted state in finally, even when the block
	 * throws or is cancelled.
	 */
	override suspend fun collect(collector: FlowSink) {
		val safeCollector = SafeCollector(collector, coroutineContext)
		try {
			(target as suspend (FlowSink) -> Unit).invoke(safeCollector)
		}
		finally {
			safeCollector.releaseIntercepted()
		}
	}

	/**
	 * Kind 1 allocates the class through UnsafeAllocator without calling a constructor; any other
	 * kind calls the stored no-argument constructor, and failures are rethrown as RuntimeException
	 * naming the class or constructor.
	 */
	override fun instantiate(): Any? {
		return when (kind) {
			1 -> {
				val clazz = target as Class<*>
				try {
					UnsafeAllocator.instance.newInstance(clazz)
				}
				catch (e: Exception) {
					throw RuntimeException(
						("Unable to create instance of " + clazz + ". "
								+ "Registering an InstanceCreator or a TypeAdapter for this type, "
								+ "or adding a no-args constructor may fix this problem."), e
					)
				}
			}
			else -> {
				val ctor = target as Constructor<*>
				try {
					ctor.newInstance()
				}
				catch (e: InstantiationException) {
					throw RuntimeException(
						"Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor)
								+ "' with no args", e
					)
				} catch (e: InvocationTargetException) {
					// For InvocationTargetException the constructor's own exception, not the
					// wrapper, becomes the cause.
					throw RuntimeException(
						"Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor)
								+ "' with no args", e.cause
					)
				} catch (e: IllegalAccessException) {
					throw RuntimeException(
						"Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
						e
					)
				}
			}
		}
	}
}
