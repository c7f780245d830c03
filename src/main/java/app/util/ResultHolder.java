/*
 * Collects unrelated helpers that lean on one wrapped object: most methods cast wrapped to the
 * type they need, so an instance is only usable for the methods that match what it was built with,
 * and a mismatched call fails with ClassCastException. The request helper posts JSON over HTTPS
 * with bounded recursive retries, and the static parser turns the returned text into JSON. Other
 * methods measure view edges including margins, schedule and cancel delayed menu actions on a
 * handler, assemble deep-link details for a continuation, apply splash themes, recycle pooled
 * items and queue handling of uncaught exceptions.
 */
package app.util;

import a9.p_2;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.u_2;

import com.bumptech.glide.load.data.e_2;
import com.google.android.gms.tasks.Task;
import com.fenvolix.zenlavio.R;
import com.fenvolix.zenlavio.ui.MainActivity;
import com.fenvolix.zenlavio.util.DeepLinkHandler;

import net.selrelio.i0_2;

import f2.i1_2;
import f2.j0_2;
import f2.k0_2;

import h3.d_2;

import hb.c0_2;

import i1.n_2;

import j4.a0_2;
import j4.b0_2;
import j4.q_2;
import j4.v_2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import javax.net.ssl.HttpsURLConnection;

import l.g_2;
import l.m_2;

import m.c2_2;
import m.o_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r0.i;

import s7.j_2;
import s7.l_2;

import zf.f_2;
import zf.h_2;
import zf.k_2;
import zf.x_2;

// Wraps a single object and implements several callback interfaces on top of it.
public class ResultHolder implements p_2, i1_2, q_2, a0_2, c2_2, o_2, v8.b_2, f_2, k_2 {
    public static volatile ResultHolder instance;
    /**
     * The only per-instance state. For example, doRequest expects an hb.c_2, f and n expect a g_2,
     * release expects the ArrayDeque made by kind 19, and the splash methods expect a
     * MainActivity.
     */
    public Object wrapped;

    public ResultHolder(Object obj) {
        this.wrapped = obj;
    }

    public ResultHolder() {
    }

    /**
     * Maps a kind code to a fresh container: 12 gives a HashMap, 19 an empty ArrayDeque, 20 an i
     * bound to this holder, and 23 an async main-thread Handler. Any other value, including 0,
     * gives a HashSet.
     */
    public ResultHolder(int kind) {
        switch (kind) {
            case 12:
                this.wrapped = new HashMap();
                return;
            case 19:
                char[] chars = z4.l_2.a;
                this.wrapped = new ArrayDeque(0);
                return;
            case 20:
                this.wrapped = new i(this);
                return;
            case 23:
                // createAsync makes a Handler whose messages are not held back by synchronization
                // barriers.
                this.wrapped = Handler.createAsync(Looper.getMainLooper());
                return;
            default:
                this.wrapped = new HashSet();
                return;
        }
    }

    /**
     * Unlike the public constructor, which accepts null, this factory rejects null with
     * NullPointerException.
     */
    public static ResultHolder of(Object obj) {
        if (obj != null) {
            return new ResultHolder(obj);
        }
        throw new NullPointerException("instance cannot be null");
    }

    /**
     * Joins lines with no separator, so the text "a\nb" becomes "ab". It returns null for a null
     * stream or for any IOException during reading, and discards the partial text in that case.
     * The reader is closed on both paths.
     */
    public static String readStream(InputStream inputStream) {
        if (inputStream != null) {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        sb.append(readLine);
                    } else {
                        bufferedReader.close();
                        return sb.toString();
                    }
                }
            } catch (IOException unused) {
                try { bufferedReader.close(); } catch (IOException ignored) { }
            }
        }
        return null;
    }

    /**
     * The status is always copied into the result. The body is tried first as a JSON object, then
     * as a JSON array. A null body leaves result.b unset by this method. url is only read when
     * both parses fail, so it must be non-null in that case.
     */
    public static c0_2 parseResponse(hb.p_2 response, String url, String tag) {
        String body = response.a;
        int status = response.b;
        c0_2 result = new c0_2(status);
        if (!TextUtils.isEmpty(tag)) {
            com.cloudinary.android.k_2.a(String.format(Locale.getDefault(), "Server returned: [%s] Status: [%d]; Data: %s", tag, Integer.valueOf(status), body));
        } else {
            com.cloudinary.android.k_2.a("returned " + body);
        }
        if (body != null) {
            try {
                result.b = new JSONObject(body);
            } catch (JSONException unused) {
                try {
                    result.b = new JSONArray(body);
                } catch (JSONException e) {
                    // For QR requests the body is the Base64 image text built by doRequest, which
                    // isn't JSON, so it is wrapped as {"QRCodeString": body}.
                    if (url.contains("qr-code")) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("QRCodeString", body);
                            result.b = jsonObject;
                        } catch (JSONException e2) {
                            com.cloudinary.android.k_2.a("JSON exception: " + e2.getMessage());
                        }
                    } else {
                        com.cloudinary.android.k_2.a("JSON exception: " + e.getMessage());
                    }
                }
            }
        }
        return result;
    }

    @Override
    public Object get() {
        return this.wrapped;
    }

    /**
     * Outer bottom edge: view bottom plus the layout params' inset b.bottom plus the bottom
     * margin. For example, bottom 100, inset 4 and margin 8 give 112. The layout params must be
     * k0_2.
     */
    @Override
    public int o(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (k0_2) view.getLayoutParams();
        return view.getBottom() + ((k0_2) view.getLayoutParams()).b.bottom + marginLayoutParams.bottomMargin;
    }

    @Override
    public View h(int index) {
        return ((j0_2) this.wrapped).u(index);
    }

    @Override
    public int c() {
        return ((j0_2) this.wrapped).D();
    }

    @Override
    public Type d() {
        return (Type) this.wrapped;
    }

    /**
     * Drops every handler callback posted with this menu as token, which cancels the delayed
     * action that n schedules for it.
     */
    @Override
    public void f(m_2 menu, MenuItem menuItem) {
        ((g_2) this.wrapped).j.removeCallbacksAndMessages(menu);
    }

    @Override
    public int g() {
        j0_2 manager = (j0_2) this.wrapped;
        return manager.o - manager.A();
    }

    public r0.h_2 getFragmentAt(int index) {
        return null;
    }

    @Override
    public Object e(x_2 call) {
        h_2 future = new h_2(call);
        call.d(new d_2(future, 26));
        return future;
    }

    /**
     * Mirror of the bottom-edge method: top minus inset minus margin. For example, top 50, inset 4
     * and margin 8 give 38.
     */
    @Override
    public int b(View view) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (k0_2) view.getLayoutParams();
        return view.getTop() - ((k0_2) view.getLayoutParams()).b.top - marginLayoutParams.topMargin;
    }

    @Override
    public Object r() {
        // Never returns normally; it always throws, using wrapped, which must be a String, as the
        // argument.
        throw new y8.p_2((String) this.wrapped);
    }

    /**
     * wrapped must be a ContentResolver; each call builds a new fetcher for the given uri.
     */
    @Override
    public e_2 k(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.wrapped, uri, 0);
    }

    /**
     * The factory argument is ignored; the loader is built over this holder.
     */
    @Override
    public j4.p_2 j(v_2 factory) {
        return new b0_2(this);
    }

    /**
     * Always reports the request as not handled.
     */
    public boolean onRequestResult(int requestCode, int resultCode, Bundle bundle) {
        return false;
    }

    /**
     * A null from the wrapped k_2 becomes Optional.empty() rather than null.
     */
    @Override
    public Object a(Object obj) {
        i0_2 value = (i0_2) obj;
        return Optional.ofNullable(((k_2) this.wrapped).a(value));
    }

    /**
     * All lookups share one TypedValue, so each resolveAttribute overwrites the previous result.
     * The icon drawable is loaded only when that attribute resolves, and applyPostSplashTheme runs
     * last because it fills the value again for its own attribute.
     */
    public void applySplashTheme() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = ((MainActivity) this.wrapped).getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
        applyPostSplashTheme(theme, typedValue);
    }

    public r0.h_2 getItemFragment(int index) {
        return null;
    }

    // Posts the body to the url and retries on server errors, timeouts and I/O failures while retries remain.
    public hb.p_2 doRequest(String url, JSONObject body, int retryCount) throws ib.a_2 {
        // wrapped must be the hb.c_2 client; its preferences supply the timeouts, the retry limit
        // p() and the retry delay q().
        hb.c_2 branch = (hb.c_2) this.wrapped;
        com.cloudinary.android.k_2 prefs = com.cloudinary.android.k_2.l(branch.d);
        // Both timeouts are in milliseconds; when the keys are absent the read timeout is 5500 and
        // the connect timeout is 10000.
        int readTimeout = ((SharedPreferences) prefs.f).getInt("bnc_timeout", 5500);
        int connectTimeout = ((SharedPreferences) prefs.f).getInt("bnc_connect_timeout", 10000);
        try {
            // Mutates the caller's body, and each retry overwrites retryNumber with the new count
            // so the server sees the attempt number. A JSONException here is ignored.
            body.put("retryNumber", retryCount);
        } catch (JSONException unused) {
        }
        HttpsURLConnection connection = null;
        try {
            // Tags this thread's sockets with 102 so their traffic is counted under that tag in
            // network statistics.
            TrafficStats.setThreadStatsTag(102);
            connection = (HttpsURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // QR-code URLs send form data and ask for an image; all other URLs use JSON in both
            // directions.
            if (url.contains("qr-code")) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("Accept", "image/*");
            } else {
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
            }
            connection.setRequestMethod("POST");
            // Writing the body sends the request, so the response headers below can only be read
            // after this point.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
            outputStreamWriter.write(body.toString());
            outputStreamWriter.flush();
            outputStreamWriter.close();
            String requestId = connection.getHeaderField("X-Branch-Request-Id");
            String sendCloseRequest = connection.getHeaderField("X-Branch-Send-Close-Request");
            // The close-request flag is only updated while it is false, so once true it stays true
            // for later responses.
            if (sendCloseRequest != null && !branch.i) {
                branch.i = Boolean.parseBoolean(sendCloseRequest);
            }
            int responseCode = connection.getResponseCode();
            // Server errors retry after q() ms while retryCount < p(). For example, with p() = 3
            // and a start of 0, the attempts run with counts 0, 1, 2 and 3, and the fourth 5xx
            // response is returned as is. Each recursive call runs inside this try, so this
            // level's connection is disconnected only after the retry returns.
            if (responseCode >= 500 && retryCount < prefs.p()) {
                try {
                    Thread.sleep(prefs.q());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                retryCount++;
                return doRequest(url, body, retryCount);
            }
            hb.p_2 response;
            try {
                // A non-200 response with no error stream falls through to the normal input-stream
                // branches below.
                if (responseCode != 200 && connection.getErrorStream() != null) {
                    InputStream errorStream = connection.getErrorStream();
                    response = new hb.p_2(readStream(errorStream), responseCode);
                } else if (url.contains("qr-code")) {
                    InputStream inputStream = connection.getInputStream();
                    // Re-encodes the image as PNG (the quality value is ignored for PNG) and
                    // Base64-encodes it with default flags, which insert line breaks. If the bytes
                    // don't decode, decodeStream returns null, and the resulting
                    // NullPointerException reaches the generic catch below, giving a null body
                    // with status 500.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    response = new hb.p_2(Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0), responseCode);
                } else {
                    InputStream inputStream = connection.getInputStream();
                    response = new hb.p_2(readStream(inputStream), responseCode);
                }
            } catch (FileNotFoundException unused) {
                // HttpURLConnection throws FileNotFoundException from getInputStream for statuses
                // such as 404, so this still returns the real status, with a null body.
                com.cloudinary.android.k_2.a("A resource conflict occurred with this request " + url);
                response = new hb.p_2(null, responseCode);
            }
            // Copies the request-id header onto the response; it is null when the header is
            // absent.
            response.c = requestId;
            return response;
        } catch (SocketTimeoutException unused) {
            if (retryCount >= prefs.p()) {
                throw new ib.a_2(-111);
            }
            try {
                Thread.sleep(prefs.q());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retryCount++;
            return doRequest(url, body, retryCount);
        } catch (InterruptedIOException unused) {
            if (retryCount >= prefs.p()) {
                throw new ib.a_2(-120);
            }
            try {
                Thread.sleep(prefs.q());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retryCount++;
            return doRequest(url, body, retryCount);
        } catch (IOException e) {
            if (retryCount < prefs.p()) {
                try {
                    Thread.sleep(prefs.q());
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                retryCount++;
                return doRequest(url, body, retryCount);
            }
            throw new ib.a_2(-113);
        } catch (Exception e) {
            com.cloudinary.android.k_2.a("Exception: " + e.getMessage());
            if (e instanceof NetworkOnMainThreadException) {
                com.cloudinary.android.k_2.a("Branch Error: Don't call our synchronous methods on the main thread!!!");
            }
            return new hb.p_2(null, 500);
        } finally {
            // Runs on every path, including after a recursive retry returns, so each attempt's
            // connection is released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void applyPostSplashTheme(Resources.Theme theme, TypedValue typedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                ((MainActivity) this.wrapped).setTheme(resourceId);
            }
        }
    }

    public void handleDeepLink(hb.f_2 error) {
        // wrapped must be an n_2 whose g is the continuation to resume and whose f is the handler
        // that builds the details.
        n_2 holder = (n_2) this.wrapped;
        lc.h_2 continuation = (lc.h_2) holder.g;
        DeepLinkHandler deepLinkHandler = (DeepLinkHandler) holder.f;
        // On error, resumes immediately with details built from two nulls and skips reading any
        // link parameters.
        if (error != null) {
            continuation.C(deepLinkHandler.buildBranchDeepLinkDetails(null, null), null);
            return;
        }
        gb.a_2 linkObject = null;
        // The link object stays null when there is no client instance, when the clicked-link flag
        // is absent or false, or when any exception occurs while reading it.
        hb.c_2 branch = hb.c_2.h();
        if (branch != null) {
            try {
                branch.i();
                if (branch.i().has("+clicked_branch_link") && branch.i().getBoolean("+clicked_branch_link")) {
                    linkObject = gb.a_2.a(branch.i());
                }
            } catch (Exception unused) {
            }
        }
        jb.b_2 linkProperties = null;
        hb.c_2 branchInstance = hb.c_2.h();
        if (branchInstance != null) {
            branchInstance.i();
            JSONObject params = branchInstance.i();
            try {
                // Properties are built only when the clicked-link flag is true; otherwise
                // linkProperties stays null.
                if (params.has("+clicked_branch_link") && params.getBoolean("+clicked_branch_link")) {
                    jb.b_2 properties = new jb.b_2();
                    // An exception part-way keeps the fields set so far, and the partial
                    // properties are still used.
                    try {
                        if (params.has("~channel")) {
                            properties.k = params.getString("~channel");
                        }
                        if (params.has("~feature")) {
                            properties.f = params.getString("~feature");
                        }
                        if (params.has("~stage")) {
                            properties.h = params.getString("~stage");
                        }
                        if (params.has("~campaign")) {
                            properties.l = params.getString("~campaign");
                        }
                        if (params.has("~duration")) {
                            properties.i = params.getInt("~duration");
                        }
                        // Checked after ~duration, so it wins when both are present. For example,
                        // ~duration 10 with $match_duration 30 leaves i at 30.
                        if (params.has("$match_duration")) {
                            properties.i = params.getInt("$match_duration");
                        }
                        if (params.has("~tags")) {
                            JSONArray tags = params.getJSONArray("~tags");
                            for (int index = 0; index < tags.length(); index++) {
                                properties.e.add(tags.getString(index));
                            }
                        }
                        // Copies every key starting with "$" as a string into j, including
                        // $match_duration.
                        Iterator<String> keys = params.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            if (next.startsWith("$")) {
                                properties.j.put(next, params.getString(next));
                            }
                        }
                    } catch (Exception unused2) {
                    }
                    linkProperties = properties;
                }
            } catch (Exception unused3) {
            }
        }
        // Either argument to the details builder may be null; the continuation is resumed with a
        // null second argument.
        continuation.C(deepLinkHandler.buildBranchDeepLinkDetails(linkObject, linkProperties), null);
    }

    /**
     * Finds the entry whose menu b is this menu and schedules an action for the entry after it,
     * 200 ms after now on the uptime clock. For example, with entries [A, B, C], matching B gives
     * next C, and matching C gives next null. All pending callbacks are cleared first, even when
     * no entry matches.
     */
    @Override
    public void n(m_2 menu, l.o_2 item) {
        g_2 popup = (g_2) this.wrapped;
        Handler handler = popup.j;
        l.f_2 next = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = popup.l_3;
        int size = entries.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((l.f_2) entries.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        index++;
        if (index < entries.size()) {
            next = (l.f_2) entries.get(index);
        }
        // The menu is the message token, so f can cancel this action with
        // removeCallbacksAndMessages(menu).
        handler.postAtTime(new com.cloudinary.android.d_2(this, next, item, menu, 1), menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Clears b and c so a pooled item keeps no references while idle. It is synchronized because
     * ArrayDeque isn't thread-safe, and wrapped must be the deque from kind 19.
     */
    public synchronized void release(c4.c_2 item) {
        item.b = null;
        item.c = null;
        ((ArrayDeque) this.wrapped).offer(item);
    }

    /**
     * wrapped must be an l_2. Handling runs under the controller's lock, so concurrent reports are
     * queued one at a time.
     */
    public void onUncaughtException(a8.e_2 provider, Thread thread, Throwable throwable) {
        l_2 controller = (l_2) this.wrapped;
        synchronized (controller) {
            Objects.toString(throwable);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            ld.k_2.r();
            // The time is taken now, so the job records when the exception was reported rather
            // than when it later runs.
            long currentTimeMillis = System.currentTimeMillis();
            t7.b_2 worker = controller.e.a;
            j_2 job = new j_2(controller, currentTimeMillis, throwable, thread, provider);
            Task task;
            // Chains the job after the worker's current tail task and stores the new tail, all
            // under worker.f, so jobs run in submission order.
            synchronized (worker.f) {
                task = worker.g = worker.g.continueWithTask(worker.e, new u_2(job, 12));
            }
            // Exceptions thrown while passing the queued task to s7.v_2.a are swallowed.
            try {
                s7.v_2.a(task);
            } catch (Exception unused) {
            }
        }
    }
}
