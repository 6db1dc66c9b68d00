/*
 * Opens a loopback ServerSocket for the log server, records the outcome in the shared preferences,
 * and then hands the socket to LogStore.acceptLoop on this same thread. Each outcome is logged to
 * Android's log and, when HookHolder.xposed is set, through that HookEntry as well. tag is not
 * read.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import io.github.renrarex.lsp_hongguoenhance.HookEntry;

import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Log-server thread body (tag 1): binds the first free port of 127.0.0.1:38080..38091 (the ports
 * RootLogUtils.findLogServerPort probes), publishes "listening:&lt;port&gt;" or "bind_failed" as
 * log_server_status, then serves LogStore.acceptLoop.
 */
public final class TaggedRunnable implements Runnable {
    public static final int FIRST_PORT = 38080;
    public static final int LAST_PORT = 38091;

    public final byte tag;

    public TaggedRunnable(byte tag) {
        this.tag = tag;
    }

    @Override
    public final void run() {
        ServerSocket server = null;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Tries the ports in order and stops at the first bind that succeeds, out of 12 ports from
        // 38080 to 38091 inclusive.
        for (int port = FIRST_PORT; port <= LAST_PORT && server == null; port++) {
            try {
                // Uses a backlog of 8 and binds to the loopback address only, so connections can
                // come only from the same device. A failed bind moves on to the next port.
                server = new ServerSocket(port, 8, loopback);
            } catch (Throwable ignored) {
            }
        }
        if (server == null) {
            Log.e("HongGuoEnhance", "log server bind failed");
            HookEntry entry = HookHolder.xposed;
            if (entry != null) {
                entry.log(Log.ERROR, "HongGuoEnhance", "log server bind failed");
            }
            writeStatus("bind_failed");
            return;
        }
        String msg = "log server listening on 127.0.0.1:" + server.getLocalPort();
        Log.i("HongGuoEnhance", msg);
        HookEntry entry = HookHolder.xposed;
        if (entry != null) {
            entry.log(Log.INFO, "HongGuoEnhance", msg);
        }
        // The status is written before acceptLoop, which is the last step of run.
        writeStatus("listening:" + server.getLocalPort());
        LogStore.acceptLoop(server);
    }

    /**
     * Swallows every failure, including a missing preferences object, so a status write never ends
     * the server thread.
     */
    public static void writeStatus(String status) {
        try {
            SharedPreferences prefs = CommentFilterRules.getPrefs();
            if (prefs != null) {
                // apply queues the write and reports no result.
                prefs.edit().putString("log_server_status", status).apply();
            }
        } catch (Throwable ignored) {
        }
    }
}
