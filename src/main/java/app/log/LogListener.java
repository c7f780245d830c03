/*
 * Single-method callback contract that hands a log event object to a listener.
 */
package app.log;

import s7.n_2;

public interface LogListener {
    void onLog(n_2 event);
}
