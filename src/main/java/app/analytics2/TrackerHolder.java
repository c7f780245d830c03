/*
 * Shared holder whose results field is untyped and is used both as SharedPreferences and as a
 * HashMap.
 */
package app.analytics2;

import app.screen.Dimensions;

import java.util.HashMap;

public final class TrackerHolder {
    public static TrackerHolder instance;
    public static final NoOpSink noOpSink = new NoOpSink();
    public Object results;

    /**
     * Adds "widthxheight" under "res", e.g. 1080 and 1920 give "1080x1920"; results must already
     * hold a HashMap.
     */
    public void addResult(Dimensions dimensions) {
        Integer num = dimensions.width;
        Integer num2 = dimensions.height;
        String str = num + "x" + num2;
        ((HashMap) this.results).put("res", str);
    }
}
