/*
 * Routes accessibility requests for a chip's virtual children to a shared host object that holds
 * the focus ids, the host view and the event sender. Node lookups build node info through the host
 * and return a copy. Focus lookups read the host's stored ids. Actions on virtual ids update those
 * ids, invalidate the view and send accessibility events, while id -1 goes to the view's own
 * handler. Integer.MIN_VALUE in either focus id means no child holds that focus.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import q0.o0_2;

import nodeinfo.NodeInfoCompat;

import app.util.ResultHolder;

import chips.ChipDelegate;

public final class ChipAccessibilityHelper extends ResultHolder {
    public final ChipAccessibilityHost host;

    public ChipAccessibilityHelper(ChipAccessibilityHost chipAccessibilityHost) {
        super(20);
        this.host = chipAccessibilityHost;
    }

    @Override
    public final NodeInfoCompat getItemFragment(int virtualViewId) {
        // Wraps a copy made by AccessibilityNodeInfo.obtain of the host-built node, so each caller
        // owns its node apart from the one the host created.
        return new NodeInfoCompat(AccessibilityNodeInfo.obtain(this.host.createNodeInfo(virtualViewId).info));
    }

    @Override
    public final NodeInfoCompat getFragmentAt(int focus) {
        int focusedId;
        ChipAccessibilityHost chipAccessibilityHost = this.host;
        // 2 asks for the accessibility focus, anything else for the input focus
        if (focus == 2) {
            focusedId = chipAccessibilityHost.accessibilityFocusedId;
        } else {
            focusedId = chipAccessibilityHost.inputFocusedId;
        }
        // Integer.MIN_VALUE means no virtual child holds the requested focus, so null is returned
        // and no node is built.
        if (focusedId == Integer.MIN_VALUE) {
            return null;
        }
        return getItemFragment(focusedId);
    }

    @Override
    public final boolean onRequestResult(int virtualViewId, int action, Bundle bundle) {
        ChipAccessibilityHost chipAccessibilityHost = this.host;
        View view = chipAccessibilityHost.hostView;
        // Id -1 stands for the host view itself
        if (virtualViewId != -1) {
            // Action values follow AccessibilityNodeInfo: 1 is focus, 2 is clear focus, 64 is
            // accessibility focus, 128 is clear accessibility focus and 16 is click.
            if (action != 1) {
                if (action != 2) {
                    boolean handled = false;
                    if (action == 64) {
                        AccessibilityManager accessibilityManager = chipAccessibilityHost.accessibilityManager;
                        // Accessibility focus is granted only while accessibility and touch
                        // exploration are both on; otherwise the request is refused with false.
                        if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) {
                            return false;
                        }
                        int previousFocusedId = chipAccessibilityHost.accessibilityFocusedId;
                        // Asking again for the child that already holds focus returns false and
                        // sends no events.
                        if (previousFocusedId == virtualViewId) {
                            return false;
                        }
                        // The old holder is cleared first, so its cleared event (65536) comes
                        // before the focused event (32768) for the new child; moving from id 0 to
                        // id 1 sends cleared for 0, then focused for 1, invalidating the view
                        // before each event.
                        if (previousFocusedId != Integer.MIN_VALUE) {
                            chipAccessibilityHost.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            chipAccessibilityHost.sendEvent(previousFocusedId, 65536);
                        }
                        chipAccessibilityHost.accessibilityFocusedId = virtualViewId;
                        view.invalidate();
                        chipAccessibilityHost.sendEvent(virtualViewId, 32768);
                        return true;
                    } else if (action != 128) {
                        // Only reached for actions other than 1, 2, 64 and 128, and the host must
                        // then be a ChipDelegate or this cast throws ClassCastException.
                        Chip chip = ((ChipDelegate) chipAccessibilityHost).chip;
                        if (action == 16) {
                            // Id 0 clicks the whole chip. Id 1 plays the click sound and calls the
                            // listener read from the chip, reporting true only when that listener
                            // exists. Any other id, or any action other than 16, returns false.
                            if (virtualViewId == 0) {
                                return chip.performClick();
                            }
                            if (virtualViewId == 1) {
                                chip.playSoundEffect(0);
                                View.OnClickListener listener = chip.l;
                                if (listener != null) {
                                    listener.onClick(chip);
                                    handled = true;
                                }
                                if (chip.w) {
                                    chip.v.q(1, 1);
                                }
                            }
                        }
                        return handled;
                    } else {
                        // Clearing succeeds only for the child that holds accessibility focus; its
                        // id is reset to Integer.MIN_VALUE and a cleared event is sent.
                        if (chipAccessibilityHost.accessibilityFocusedId == virtualViewId) {
                            chipAccessibilityHost.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            chipAccessibilityHost.sendEvent(virtualViewId, 65536);
                            return true;
                        }
                        return false;
                    }
                } else {
                    return chipAccessibilityHost.clearInputFocus(virtualViewId);
                }
            } else {
                return chipAccessibilityHost.requestInputFocus(virtualViewId);
            }
        }
        WeakHashMap viewTags = o0_2.a;
        // For id -1 the action and its arguments go unchanged to the host view's own
        // performAccessibilityAction.
        return view.performAccessibilityAction(action, bundle);
    }
}
