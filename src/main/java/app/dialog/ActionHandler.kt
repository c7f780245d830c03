package app.dialog

import android.app.Application
import android.app.Service
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageActivity
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.application.NoonlightApplication
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment
import com.fenvolix.zenlavio.ui.pinentry.PinEntryFragment
import com.fenvolix.zenlavio.ui.profile.otherinfo.OtherInfoFragment
import com.fenvolix.zenlavio.ui.timeline.TimelineFragment
import com.fenvolix.zenlavio.util.extensions.navigateAndClearStack
import com.fenvolix.zenlavio.util.extensions.toDateTimeString
import dailystatus.DailyStatusStore
import java.util.Calendar
import kotlinx.coroutines.flow.update
import modules.AppModules
import navigation.FragmentNavigation
import preferences.PreferenceStore
import q0.l1_2
import storage.StoredState
import storage.StoredStateSerializer
import timeline.TimelineResult
import timelineitems.TimelineEdgeItem
import app.timeline.items.TimelineItem
import uistate.TextResource
import zc.o0_2

/**
 * One callable whose behaviour is picked by kind. Each branch casts target and p1 to the types it
 * expects, so a mismatched pair fails with ClassCastException.
 */
class ActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * This constructor always selects branch 12. The owner argument is not stored.
     */
    constructor(mutex: tc.c_2, owner: tc.b_2) : this(mutex, 12)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as CropImageActivity).A()
                Unit
            }
            1 -> {
                val fragment = target as PinEntryFragment
                val pin = p1 as String
                val vm = fragment.viewModelLazy.value

                // The button text depends on passInviteCode: continue when set, done otherwise.
                vm.options.update {
                    it.copy(
                        if (vm.passInviteCode) R.string.continue_title else R.string.done_title,
                        R.color.colorPrimary,
                        true
                    )
                }

                // A missing preference reads as false. When true, the literal "hidden" replaces
                // the digits in the description text, while the raw pin is still passed as the
                // first copy argument.
                val hiddenPin =
                    if (vm.sharedPreferences.getBoolean("pref_is_pin_hidden", false)) "hidden" else pin
                val pinText = TextResource(R.string.your_pin_is, hiddenPin)
                vm.description.update { it.copy(pin, pinText, R.color.brandBlack, false) }
                FragmentNavigation.findNavController(fragment).d()
                Unit
            }
            2 -> {
                val pref = target as PreferenceStore
                val context = p1 as Context
                val sharedPreferencesName = pref.sharedPreferencesName
                val keysToMigrate = e1.k_2.a
                val shouldRunMigration = androidx.lifecycle.r_2(keysToMigrate, null, 7)
                val migrate = e1.j_2(3, null)
                listOf(d1.d_2(context, sharedPreferencesName, d1.e_2.a, shouldRunMigration, migrate))
            }
            3 -> {
                val fragment = target as OtherInfoFragment
                val show = p1 as Boolean
                // Exactly one of the two buttons is visible at any time.
                if (show) {
                    (fragment.binding.g as Button).visibility = View.GONE
                    (fragment.binding.j as Button).visibility = View.VISIBLE
                } else {
                    (fragment.binding.g as Button).visibility = View.VISIBLE
                    (fragment.binding.j as Button).visibility = View.GONE
                }
                Unit
            }
            4 -> {
                val fragment = target as TimelineFragment
                val response = p1 as TimelineResult
                if (response.isRefresh) {
                    // Drop every group currently shown by the adapter
                    val adapter = fragment.adapter
                    val groups = adapter.d
                    val size = groups.size
                    for (i in 0 until size) {
                        (groups[i] as eb.a_2).a(adapter)
                    }
                    groups.clear()
                    adapter.a.b()
                }
                // Entries without a timestamp are skipped; the rest are grouped per day
                val pairs = response.entries
                    .mapNotNull { entry -> entry.timestamp?.let { entry to it } }
                    .sortedWith(compareByDescending { it.second })
                    .mapNotNull { (entry, timestamp) ->
                        timestamp.toDateTimeString("yyyy-MM-dd")?.let { it to entry }
                    }
                    .groupBy({ it.first }, { it.second })
                // A new header section is added only on refresh. Otherwise new day sections go
                // after the groups already shown.
                val shouldClearRecycler = response.isRefresh

                // No dated entries at all switches to the empty-state layout. On a refresh the old
                // groups were already removed above.
                if (pairs.isEmpty()) {
                    ((fragment.binding.j as e3.i).f as ConstraintLayout).visibility = View.VISIBLE
                    (fragment.binding.i_2 as RecyclerView).visibility = View.GONE
                    (fragment.binding.h as ConstraintLayout).visibility = View.GONE

                    val now = Calendar.getInstance()
                    ((fragment.binding.j as e3.i).g as TextView).text = now.toDateTimeString("MMMM d, yyyy")
                    ((fragment.binding.j as e3.i).i as TextView).text = now.toDateTimeString("h:mm a")
                    // This mutates now, so it must follow the two texts above. The last field
                    // shows the date 35 days back, e.g. March 10 gives February 3 in a non-leap
                    // year.
                    now.add(Calendar.DAY_OF_YEAR, -35)
                    ((fragment.binding.j as e3.i).h as TextView).text = now.toDateTimeString("MMMM d, yyyy")
                } else {
                    ((fragment.binding.j as e3.i).f as ConstraintLayout).visibility = View.GONE
                    (fragment.binding.i_2 as RecyclerView).visibility = View.VISIBLE
                    (fragment.binding.h as ConstraintLayout).visibility = View.VISIBLE
                    if (shouldClearRecycler) {
                        // Set the header and report the replaced and inserted header items
                        val header = eb.g_2()
                        val headerItem = TimelineEdgeItem(1)
                        val previousHeaderCount = header.k()
                        header.b = headerItem
                        val headerCount = header.k()
                        if (previousHeaderCount > 0) {
                            header.a.e(header, 0, previousHeaderCount)
                        }
                        if (headerCount > 0) {
                            header.n(0, headerCount)
                        }
                        fragment.headerSection = header
                        fragment.adapter.o(header)
                    }
                    // groupBy keeps keys in first-seen order, and the input was sorted newest
                    // first. So day sections are appended newest day first, and each day's entries
                    // are newest first too.
                    for (alertList in pairs.values) {
                        val adapter = fragment.adapter
                        val section = eb.g_2()
                        // groupBy never creates an empty list, so index 0 always exists. It is the
                        // newest entry of that day, and its timestamp labels the section.
                        val dateItem = TimelineItem(alertList[0].timestamp)
                        val position = section.m()
                        section.d.add(dateItem)
                        section.n(position, 1)
                        section.o()
                        section.f(alertList.map { TimelineItem(it) })
                        adapter.o(section)
                    }
                    val adapter = fragment.adapter
                    // Set the footer and report the replaced and inserted footer items
                    val footer = eb.g_2()
                    val footerItem = TimelineEdgeItem(0)
                    val previousFooterCount = footer.g()
                    footer.c = footerItem
                    val footerCount = footer.g()
                    if (previousFooterCount > 0) {
                        val position = footer.m()
                        footer.a.e(footer, position, previousFooterCount)
                    }
                    if (footerCount > 0) {
                        footer.n(footer.m(), footerCount)
                    }
                    adapter.o(footer)
                }
                Unit
            }
            5 -> (target as ic.k_2).d(p1 as Int)
            6 -> {
                val app = target as NoonlightApplication
                val koinApplication = p1 as kf.a_2
                val koin = koinApplication.a
                val logger = koin.h as h4.h_2
                val infoLevel = qf.a_2.INFO
                val noneLevel = qf.a_2.NONE
                if (noneLevel <= infoLevel) {
                    logger.p(infoLevel, "[init] declare Android Context")
                }
                val contextModule = rf.a_2()
                // Branch 7 fills this module with the Context definitions. It is loaded with
                // override true, before the app modules, which use the application's own override
                // flag.
                ActionHandler(app, 7).invoke(contextModule)
                koin.D(listOf(contextModule), true)
                val modules = listOf(AppModules.mainModule, AppModules.dataModule, AppModules.viewModelModule)
                val allowOverride = koinApplication.b
                if (noneLevel <= infoLevel) {
                    // Timing is only taken when this logging check passes. Microseconds divided by
                    // 1000.0 gives milliseconds, e.g. 2500 µs becomes 2.5 ms.
                    val start = System.nanoTime() - jc.d_2.a
                    koin.D(modules, allowOverride)
                    val elapsed = jc.e_2.a(start)
                    val message = "Started " + (koin.g as l1_2).g.size + " definitions in " +
                        (jc.a_2.g(elapsed, jc.c_2.MICROSECONDS) / 1000.0) + " ms"
                } else {
                    koin.D(modules, allowOverride)
                }
                Unit
            }
            7 -> {
                val context = target as Context
                val module = p1 as rf.a_2
                // An Application is bound as a singleton under Application and also under Context
                // through the extra mapping key, written as type name, "::" and the scope
                // qualifier. Any other Context is bound only as Context.
                if (context is Application) {
                    val definition = jf.a_2(context, 0)
                    val kind = nf.b_2.Singleton
                    val primaryType = Application::class
                    val scopeQualifier = uf.a_2.c
                    val beanDefinition = nf.a_2(scopeQualifier, primaryType, null, definition, kind)
                    val factory = pf.d_2(beanDefinition)
                    module.a(factory)
                    // Also bind the single instance to Context
                    val contextType = Context::class
                    beanDefinition.f = beanDefinition.f + contextType
                    val mapping = wf.a_2.a(contextType) + "::" + scopeQualifier
                    module.c.put(mapping, factory)
                } else {
                    val definition = jf.a_2(context, 1)
                    val kind = nf.b_2.Singleton
                    val primaryType = Context::class
                    val scopeQualifier = uf.a_2.c
                    val beanDefinition = nf.a_2(scopeQualifier, primaryType, null, definition, kind)
                    module.a(pf.d_2(beanDefinition))
                }
                Unit
            }
            8 -> {
                val store = target as DailyStatusStore
                val data = p1 as f1.b_2
                val countKey = DailyStatusStore.countKey
                var count = 0L

                // Only Set-valued entries are touched. Each one is reduced to just today's day
                // string if it holds it, and removed otherwise, so earlier days drop out.
                for ((kk, vv) in data.a()) {
                    if (vv is Set<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val key = kk as f1.d_2<Set<String>>
                        val todayString = store.formatDay(System.currentTimeMillis())
                        if (vv.contains(todayString)) {
                            data.e(key, setOf(todayString))
                            count += 1L
                        } else {
                            data.d(key)
                        }
                    }
                }
                // count is the number of sets that still hold today. Zero removes the key rather
                // than storing 0.
                if (count == 0L) data.d(countKey) else data.e(countKey, count)
                null
            }
            // The reference check prints a placeholder for a collection that contains itself, so
            // toString does not recurse forever.
            9 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            10 -> {
                val service: Service = target as LocationUpdatesService
                // True runs the call on the service and then stops it. False leaves it running.
                if (p1 as Boolean) {
                    e0.a0_2.a(service, 1)
                    service.stopSelf()
                }
                Unit
            }
            11 -> {
                val handler = target as StoredStateSerializer
                StoredState(handler.defaultFactory.create(null), null, null)
            }
            12 -> {
                (target as tc.c_2).f(null)
                Unit
            }
            13 -> {
                val fragment = target as HelpComingFragment
                // Only a null alert navigates home, clearing the stack up to cancel_alarm_graph. A
                // non-null alert changes nothing.
                val alert = p1 as Alert?
                if (alert == null) {
                    FragmentNavigation.findNavController(fragment).navigateAndClearStack(
                        R.id.homeFragment,
                        popUpTo = R.id.cancel_alarm_graph
                    )
                }
                Unit
            }
            14 -> c.h_2(1, target as w1.g_2, p1 as u1.l_2)
            15 -> {
                val index = p1 as Int
                // index must be in range for both e and f.
                with(target as xc.g_2) { e[index] + ": " + f[index].a() }
            }
            else -> {
                val index = p1 as Int
                with(target as o0_2) { e[index] + ": " + j(index).a() }
            }
        }
    }
}
