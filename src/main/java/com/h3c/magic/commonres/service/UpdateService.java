/*
 * Downloads an app update APK in a started service, shows progress in an ongoing custom
 * notification, and hands the finished file to the system installer. onStartCommand reads the URL
 * and version extras and calls startDownload, which builds the notification, trims the URL and
 * enqueues an okdownload task. The listener updates the shared RemoteViews and Notification under
 * id 1001 and posts progress to AppUpdateDialog over the EventBus. A preference flag is set when
 * the download starts and cleared when it completes or fails, and onDestroy cancels the task.
 */
package com.h3c.magic.commonres.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.dialog.AppUpdateDialog;
import com.h3c.magic.commonres.utils.NotificationChannelUtils;
import com.h3c.magic.commonres.utils.NotificationUtil;
import com.h3c.magic.commonsdk.utils.FileProviderUtil;
import com.h3c.magic.commonsdk.utils.FileUtil;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.io.File;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Description: 应用更新升级服务
 */
public class UpdateService extends Service {

    /**
     * Set in startDownload and read by the download listener callbacks, which update the same
     * notification in place.
     */
    private DownloadTask downloadTask;
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews remoteViews;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before startDownload builds a notification on "system_channel".
        NotificationChannelUtils.ensureSystemChannel(this);
    }

    @Override
    public void onDestroy() {
        // Null when the service is destroyed before any download started, for example after the
        // storage check failed.
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent carries no URL, so nothing is downloaded.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        String url = intent.getStringExtra("URL");
        String version = intent.getStringExtra("version");

        startDownload(version, url);
        return super.onStartCommand(intent, flags, startId);
    }

    public void startDownload(String version, String url) {
        // Without mounted external storage, the user gets a toast and the service stops before any
        // notification is shown.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ArmsUtils.makeText(this, getString(R.string.no_sd_card_cannot_download));
            stopSelf();
            return;
        }

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String notificationStrTitle = getString(R.string.download)
                + getString(R.string.public_app_name);

        remoteViews = new RemoteViews(getPackageName(), R.layout.public_layout_updateversion);
        remoteViews.setImageViewResource(R.id.logo, R.drawable.ic_launcher);
        remoteViews.setTextViewText(R.id.title, notificationStrTitle);
        // Title and progress text are white when NotificationUtil reports light notification text,
        // and black otherwise.
        remoteViews.setInt(R.id.title, "setTextColor",
                NotificationUtil.isNotificationTextLight(this)
                        ? Color.WHITE : Color.BLACK);
        remoteViews.setInt(R.id.update_progress, "setTextColor",
                NotificationUtil.isNotificationTextLight(this)
                        ? Color.WHITE : Color.BLACK);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0); // 这里随便设置了

        notificationBuilder = new NotificationCompat.Builder(this, "system_channel");
        // 一些必择的系统配置
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_alpha);
        notificationBuilder.setContentTitle(notificationStrTitle);
        notificationBuilder.setContentText(notificationStrTitle);
        notificationBuilder.setTicker(notificationStrTitle);

        notification = notificationBuilder.build();  // 生成Notification对象
        // The custom layout replaces the builder's content view; each later update changes
        // remoteViews and assigns it again.
        notification.contentView = remoteViews;

        // Together with FLAG_NO_CLEAR, keeps the progress notification from being swiped away or
        // cleared while downloading.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;

        notification.flags |= Notification.FLAG_NO_CLEAR;

        notificationManager.notify(1001, notification);

        File apkDir = new File(FileUtil.upgradeDir);
        // Created up front because the task writes the APK into this directory.
        if (!apkDir.exists()) {
            apkDir.mkdirs();
        }

        final String[] urls = url.split("apk");
        url = (urls != null && urls.length != 0) ? urls[0] : url;
        url += "apk";

        Timber.tag("UpdateService").d("下载url = %s", url);
        // For example, version 2.1 gives H3cMagic_2.1.apk in the upgrade directory.
        String apkFileName = "H3cMagic_" + version + ".apk";
        DownloadTask.Builder apkBuilder = new DownloadTask.Builder(url,
                FileUtil.upgradeDir, apkFileName);
        // Throttles progress callbacks to at most one every 700 ms, so the notification is not
        // reposted for every chunk.
        apkBuilder.setMinIntervalMillisCallbackProcess(700);
        // Callbacks run on the main thread, and the Handler created in completed relies on that
        // thread's looper.
        apkBuilder.setAutoCallbackToUIThread(true);
        downloadTask = apkBuilder.build();
        // 开启下载
        downloadTask.enqueue(new DownloadListener3() {
            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                Timber.tag("UpdateService").e("retry,cause = %s ", cause.name());
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                Timber.tag("UpdateService").d("connected，blockCount = " + blockCount +
                        ";currentOffset = " + currentOffset + ";totalLength = " + totalLength);
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                // Percent from bytes; for example, 350 of 1400 bytes gives 25.
                final int progress = (int) ((currentOffset * 1.0f / totalLength) * 100);
                Timber.tag("UpdateService").d("progress = %s ", progress);

                remoteViews.setProgressBar(R.id.upadte_bar, 100, progress, false);
                remoteViews.setTextViewText(R.id.update_progress
                        , getString(R.string.download) + progress + "%");
                notification.contentView = remoteViews;

                notification.flags |= Notification.FLAG_ONGOING_EVENT; // 将此通知放到通知栏的"Ongoing"即"正在运行"组中

                notification.flags |= Notification.FLAG_NO_CLEAR;

                // Reposting under id 1001 replaces the shown notification instead of adding a new
                // one.
                notificationManager.notify(1001, notification);
                EventBus.getDefault().post(new AppUpdateDialog.ProgressUpdate(progress));
            }

            // 下载开始
            @Override
            protected void started(@NonNull DownloadTask task) {
                Timber.tag("UpdateService").d("下载开始");
                // Marks an upgrade as in progress; completed and error set the flag back to false.
                DataHelper.setBooleanSF(UpdateService.this, "key_is_click_app_upgrade", true);
            }

            // 下载完成
            @Override
            protected void completed(@NonNull DownloadTask task) {
                Timber.tag("UpdateService").d("下载完成");
                DataHelper.setBooleanSF(UpdateService.this, "key_is_click_app_upgrade", false);
                // Forces the bar to full, since the last throttled progress callback may have
                // shown less than 100.
                remoteViews.setProgressBar(R.id.upadte_bar, 100, 100, false);
                remoteViews.setTextViewText(R.id.update_progress, getString(R.string.download_finish));
                notification.contentView = remoteViews;
                notificationManager.notify(1001, notification);

                //下载完成后点击安装
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //以下方法弹出安装包
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Needed to start an activity from a service context, which has no task of
                        // its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Attaches the downloaded APK with the package-archive MIME type so the
                        // installer can open it.
                        FileProviderUtil.setIntentDataAndType(getApplicationContext(), intent,
                                "application/vnd.android.package-archive", task.getFile(), true);
                        startActivity(intent);
                        // The notification is removed and the service stopped only after the
                        // installer intent is sent; the dialog then gets ProgressUpdate(true) as
                        // the completion signal.
                        notificationManager.cancel(1001);

                        stopSelf();
                        EventBus.getDefault().post(new AppUpdateDialog.ProgressUpdate(true));
                    }
                }, 300);
            }

            //下载取消
            @Override
            protected void canceled(@NonNull DownloadTask task) {
                Timber.tag("UpdateService").e("下载取消");
            }

            //下载失败
            @Override
            protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
                Timber.tag("UpdateService").e("下载失败,Exception = %s", e.toString());
                DataHelper.setBooleanSF(UpdateService.this, "key_is_click_app_upgrade", false);
                // On error, the notification is removed and the service stops without retrying.
                notificationManager.cancel(1001);
                stopSelf();
            }

            //文件冲突或同一个任务已经在运行中
            @Override
            protected void warn(@NonNull DownloadTask task) {
                // Only logged; the notification and service are left as they are.
                Timber.tag("UpdateService").e("下载失败（队列忙、任务已在下载）(FILE_BUSY/SAME_TASK_BUSY)");
            }
        });
    }
}
