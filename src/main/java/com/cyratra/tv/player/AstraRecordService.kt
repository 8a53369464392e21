/*
 * Keeps a foreground service with an ongoing notification alive while AstraRecorder reports a
 * running recording. The companion's update reads AstraRecorder.active and either starts the
 * service or stops it. Each onStartCommand rebuilds the notification from the running entries and
 * enters the foreground before checking for an empty list, because a service launched through
 * startForegroundService has to call startForeground even when it is about to stop. When the
 * system signals a timeout, every active recording is stopped before the service ends.
 */
package com.cyratra.tv.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

/**
 * Foreground service that runs while any recording is active and shows an ongoing notification
 * listing the running recordings. It stops itself once no recording is running.
 * Started/updated via [update], called from [AstraRecorder].
 */
class AstraRecordService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This snapshot is taken now. If recordings ended after update ran, the list is empty and
        // the notification shows the fallback text.
        val recs = AstraRecorder.active.filter { it.running }
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating one that already exists is harmless, so this
        // runs on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL, "Gravação", NotificationManager.IMPORTANCE_LOW),
            )
        }
        val text = recs.joinToString(" · ") { describeRec(it) }.ifBlank { "Finalizando gravação" }
        val notification = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this, CHANNEL) else Notification.Builder(this))
            .setSmallIcon(android.R.drawable.presence_video_online)
            .setContentTitle("Astra4K — Gravando")
            .setContentText(text)
            .setOngoing(true)
            .build()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the call also passes the CONNECTED_DEVICE foreground service type.
                startForeground(ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
            } else {
                startForeground(ID, notification)
            }
        } catch (_: Exception) {
            // The foreground start was refused; the service goes on without it.
        }
        // The service stops right after entering the foreground when nothing is running, which
        // keeps the startForegroundService contract.
        if (recs.isEmpty()) stopNow()
        // If the process is killed, the system does not recreate the service; a new update call is
        // needed.
        return START_NOT_STICKY
    }

    /**
     * The loop iterates over a copy, so it is unaffected if stopRecording changes active.
     */
    override fun onTimeout(startId: Int, fgsType: Int) { AstraRecorder.active.toList().forEach { AstraRecorder.stopRecording(this, it.channelId) }; stopNow() }

    private fun stopNow() {
        // STOP_FOREGROUND_REMOVE also removes the notification, and before API 24 the boolean form
        // does the same. Failures are ignored so stopSelf always runs.
        runCatching { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(STOP_FOREGROUND_REMOVE) else stopForeground(true) }
        stopSelf()
    }

    private fun describeRec(rec: AstraRecorder.Rec): String = "${rec.channel}: ${rec.title}"

    companion object {
        private const val ID = 4712
        private const val CHANNEL = "astra_rec"

        /** Start/stop the foreground service based on whether any recording is active. */
        fun update(context: Context) {
            val running = AstraRecorder.active.any { it.running }
            val intent = Intent(context, AstraRecordService::class.java)
            // Start or stop failures are discarded here. The caller gets no signal, and the
            // recordings themselves are not touched.
            runCatching {
                if (running) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent)
                    else context.startService(intent)
                } else {
                    context.stopService(intent)
                }
            }
        }
    }
}
