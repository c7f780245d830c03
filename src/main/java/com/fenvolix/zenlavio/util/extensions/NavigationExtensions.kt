package com.fenvolix.zenlavio.util.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.fenvolix.zenlavio.R

/**
 * Navigates to destinationId and leaves no earlier entries on the back stack, whether or not the
 * current graph contains it.
 */
fun NavController.navigateAndClearStack(
    @IdRes destinationId: Int,
    args: Bundle? = null,
    @IdRes popUpToId: Int = R.id.nav_graph,
    @NavigationRes graphId: Int = R.navigation.nav_graph,
    animConfig: NavAnimation? = null
) {
    if (graph.findNode(destinationId) != null) {
        navigate(destinationId, args, navOptions {
            if (animConfig != null) {
                anim {
                    enter = animConfig.enter
                    exit = animConfig.exit
                    popEnter = animConfig.popEnter
                    popExit = animConfig.popExit
                }
            }
            // Inclusive also removes popUpToId itself. With the root graph as the default, the
            // whole stack is cleared.
            popUpTo(popUpToId) {
                inclusive = true
                saveState = false
            }
        })
    } else {
        // The destination is not in the current graph: load a new graph that starts at it
        val newGraph = navInflater.inflate(graphId)

        newGraph.setStartDestination(destinationId)
        if (animConfig != null) {
            // With animations, the graph is set without args and the destination is then navigated
            // to again so the animations apply. That replaces the new graph's start entry.
            setGraph(newGraph, null)
            navigate(destinationId, args, navOptions {
                anim {
                    enter = animConfig.enter
                    exit = animConfig.exit
                    popEnter = animConfig.popEnter
                    popExit = animConfig.popExit
                }
                popUpTo(destinationId) {
                    inclusive = true
                }
            })
        } else {
            // Without animations, setGraph opens the start destination directly and passes it the
            // args.
            setGraph(newGraph, args)
        }
    }
}
