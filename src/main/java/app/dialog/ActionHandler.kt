/*
 * Builds one function object that picks a callback by an integer kind. Each callback casts the
 * stored target and the call's argument to the types it expects. The callbacks cancel an image
 * crop, store an entered PIN and close its screen, swap two buttons, rebuild a timeline list
 * grouped by day, set up a Koin application, stop a location service, release a mutex, leave an
 * alarm screen, and render a collection element as text. The target is fixed when the object is
 * built and the argument comes with each call, so one instance can serve repeated events for the
 * same owner.
 */
package app.dialog

import android.app.Service
import android.view.View
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import com.canhub.cropper.CropImageActivity
import app.ui.state.copy
import app.ui.state.PinDisplay
import com.fenvolix.zenlavio.R
import com.fenvolix.zenlavio.ui.pinentry.PinEntryFragment
import com.fenvolix.zenlavio.ui.profile.otherinfo.OtherInfoFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import androidx.core.app.ServiceCompat
import app.di.RetrofitProvider
import app.timeline.TimelineEntry
import app.timeline.TimelineState
import app.timeline.items.TimelineItem
import app.timeline.items.TimelineSpecialItem
import com.fenvolix.zenlavio.application.NoonlightApplication
import com.fenvolix.zenlavio.model.Alert
import com.fenvolix.zenlavio.service.LocationUpdatesService
import com.fenvolix.zenlavio.ui.alarm.HelpComingFragment
import com.fenvolix.zenlavio.util.extensions.navigateAndClearStack
import com.fenvolix.zenlavio.ui.timeline.TimelineFragment
import com.fenvolix.zenlavio.util.extensions.toDateTimeString
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import java.util.Calendar
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * If the target or the argument has the wrong type, the cast in the chosen branch throws
 * ClassCastException. Every branch returns Unit except kind 9, which returns a String.
 */
class ActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds a kind 12 handler whose target is the mutex, so invoking it releases that lock.
     */
    constructor(mutex: Mutex, owner: Any?) : this(target = mutex, kind = 12)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as CropImageActivity).setResultCancel()
                Unit
            }
            1 -> {
                val fragment = target as PinEntryFragment
                val pin = p1 as String
                val vm = fragment.viewModelLazy.value

                // The button text depends on passInviteCode: the continue title when it is set,
                // the done title otherwise. The color and the true flag never change.
                vm.options.update {
                    it.copy(
                        if (vm.passInviteCode) R.string.continue_title else R.string.done_title,
                        R.color.colorPrimary,
                        true
                    )
                }

                // When the pref_is_pin_hidden preference is true, the display text holds the
                // literal "hidden" instead of the digits. The raw pin still goes into the
                // description state.
                val hiddenPin =
                    if (vm.sharedPreferences.getBoolean("pref_is_pin_hidden", false)) "hidden" else pin
                val pinText = PinDisplay(R.string.your_pin_is, hiddenPin)
                vm.description.update { it.copy(pin, pinText, R.color.brandBlack, false) }
                // Both state flows are updated before the back stack pops, so the new values are
                // already in place when the previous screen comes back.
                NavHostFragment.findNavController(fragment).popBackStack()
                Unit
            }
            3 -> {
                val fragment = target as OtherInfoFragment
                val show = p1 as Boolean
                // True shows the j button and hides g, and false does the reverse, so exactly one
                // of the two is visible.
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
                val response = p1 as TimelineState
                // justAdded marks a full refresh. Observers are unregistered before the list is
                // cleared, so the removed groups stop reporting changes to this adapter.
                if (response.justAdded) {
                    // Drop every group currently shown by the adapter
                    val adapter = fragment.adapter
                    val groups = adapter.groups
                    val size = groups.size
                    for (i in 0 until size) {
                        (groups[i] as Group).unregisterGroupDataObserver(adapter)
                    }
                    groups.clear()
                    adapter.notifyDataSetChanged()
                }
                // Entries without a timestamp are skipped; the rest are grouped per day
                val pairs = (response.entries as List<TimelineEntry>)
                    .mapNotNull { entry -> entry.entryDate?.let { entry to it } }
                    .sortedWith(compareByDescending { it.second })
                    .mapNotNull { (entry, timestamp) ->
                        timestamp.toDateTimeString("yyyy-MM-dd")?.let { it to entry }
                    }
                    .groupBy({ it.first }, { it.second })
                val shouldClearRecycler = response.justAdded

                // With no dated entries, the placeholder replaces the list and shows the current
                // date and time plus the date 35 days earlier.
                if (pairs.isEmpty()) {
                    fragment.binding.timelineInclude.root.visibility = View.VISIBLE
                    fragment.binding.timelineList.visibility = View.GONE
                    fragment.binding.contentLayout.visibility = View.GONE

                    val now = Calendar.getInstance()
                    fragment.binding.timelineInclude.todayDateText.text = now.toDateTimeString("MMMM d, yyyy")
                    fragment.binding.timelineInclude.todayTimeText.text = now.toDateTimeString("h:mm a")
                    // This shifts the same Calendar back 35 days, so it must run after the today
                    // texts are written. Run earlier, it would show the shifted date as today.
                    now.add(Calendar.DAY_OF_YEAR, -35)
                    fragment.binding.timelineInclude.earlierDateText.text = now.toDateTimeString("MMMM d, yyyy")
                } else {
                    fragment.binding.timelineInclude.root.visibility = View.GONE
                    fragment.binding.timelineList.visibility = View.VISIBLE
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                    // The header section is only added on a full refresh, so it sits above the day
                    // sections. Otherwise, new sections are appended after whatever the adapter
                    // already holds.
                    if (shouldClearRecycler) {
                        // Set the header and report the replaced and inserted header items
                        val header = Section()
                        val headerItem = TimelineSpecialItem(1)
                        val previousHeaderCount = header.getHeaderItemCount()
                        header.header = headerItem
                        val headerCount = header.getHeaderItemCount()
                        if (previousHeaderCount > 0) {
                            header.notifyItemRangeRemoved(0, previousHeaderCount)
                        }
                        if (headerCount > 0) {
                            header.notifyItemRangeInserted(0, headerCount)
                        }
                        fragment.headerSection = header
                        fragment.adapter.add(header)
                    }
                    for (alertList in pairs.values) {
                        val adapter = fragment.adapter
                        val section = Section()
                        // Each day section opens with a date item built from its first entry's
                        // timestamp, which is the newest in that day. The item goes in at position
                        // 0 of the empty section, and one item per entry follows it.
                        val dateItem = TimelineItem(alertList[0].entryDate)
                        val position = section.getItemCountWithoutFooter()
                        section.children.add(dateItem)
                        section.notifyItemRangeInserted(position, 1)
                        section.refreshEmptyState()
                        section.addAll(alertList.map { TimelineItem(it) })
                        adapter.add(section)
                    }
                    // A footer section is appended on every non-empty update, after all the day
                    // sections of this call.
                    val adapter = fragment.adapter
                    // Set the footer and report the replaced and inserted footer items
                    val footer = Section()
                    val footerItem = TimelineSpecialItem(0)
                    val previousFooterCount = footer.getFooterItemCount()
                    footer.footer = footerItem
                    val footerCount = footer.getFooterItemCount()
                    if (previousFooterCount > 0) {
                        val position = footer.getItemCountWithoutFooter()
                        footer.notifyItemRangeRemoved(position, previousFooterCount)
                    }
                    if (footerCount > 0) {
                        footer.notifyItemRangeInserted(footer.getItemCountWithoutFooter(), footerCount)
                    }
                    adapter.add(footer)
                }
                Unit
            }
            6 -> {
                val app = target as NoonlightApplication
                val koinApplication = p1 as KoinApplication
                // The Android context (as Application and as Context) is declared before the app
                // modules.
                koinApplication.androidContext(app)
                // The three pool modules are passed in this listed order.
                val modules = listOf(RetrofitProvider.primaryPool, RetrofitProvider.secondaryPool, RetrofitProvider.tertiaryPool)
                koinApplication.modules(modules)
                Unit
            }
            // Renders one element when a collection is turned into text. An element that is the
            // collection itself prints as "(this Collection)" instead of recursing into its own
            // toString.
            9 -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            10 -> {
                val service: Service = target as LocationUpdatesService
                // Only a true argument acts: the foreground notification is removed and the
                // service stops itself. False leaves the service running.
                if (p1 as Boolean) {
                    ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
                    service.stopSelf()
                }
                Unit
            }
            12 -> {
                (target as Mutex).unlock(null)
                Unit
            }
            13 -> {
                val fragment = target as HelpComingFragment
                val alert = p1 as Alert?
                if (alert == null) {
                    NavHostFragment.findNavController(fragment).navigateAndClearStack(
                        R.id.homeFragment,
                        popUpToId = R.id.cancel_alarm_graph
                    )
                }
                Unit
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
