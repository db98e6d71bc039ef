/*
 * Posts the persistent notification that keeps a Service running in the foreground. init must run
 * first: it stores the Service, fetches the NotificationManager and, on Android 8.0 and later,
 * registers a low-importance silent channel whose id "通知" showNotification reuses.
 * showNotification dereferences both stored fields, so calling it before init throws. Setters
 * return this so that calls chain, and getInstance supplies one shared instance.
 */
package app.dialog;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.res.StringRes;

public class NotificationHelper {
    /**
     * cancelNotification removes whichever id is current, so changing the id after showing leaves
     * the earlier notification in place.
     */
    private int notificationId = 1;
    private String title, contentText, channelName, channelDescription;
    private NotificationManager notificationManager;
    private Service service;

    public NotificationHelper() {
        channelName = "通知";
        channelDescription = "通知";
        contentText = "数据同步服务正在后台运行";
    }

    private static abstract class NotificationHelperHolder {
        private static final NotificationHelper INSTANCE = new NotificationHelper();
    }

    public static NotificationHelper getInstance() {
        return NotificationHelperHolder.INSTANCE;
    }
    /**
     * 显示通知
     */
    public NotificationHelper showNotification() {
        // This channel id must equal the one created in init for the notification to belong to
        // that channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "通知");
        //设置小图标
        builder.setSmallIcon(service.getApplicationInfo().icon);
        //设置大图标
        builder.setLargeIcon(BitmapFactory.decodeResource(service.getResources(), service.getApplicationInfo().icon));
        //设置不能取消
        builder.setAutoCancel(false);

        builder.setShowWhen(false);
        //设置标题
        builder.setContentTitle(title);
        //设置内容
        builder.setContentText(contentText);
        Notification notification = builder.build();
        //发送通知
        notificationManager.notify(notificationId, notification);
        //作为前台服务运行
        service.startForeground(notificationId, notification);
        return this;
    }

    public NotificationHelper cancelNotification() {
        if (notificationManager != null)
            notificationManager.cancel(notificationId);
        return this;
    }

    public NotificationHelper applyDefaults() {
        setTitle("数据同步");
        setChannelName("数据同步");
        setChannelDescription("数据同步正在后台运行");
        // Switches to id 2. Call this before showNotification so that cancelNotification later
        // targets the same notification.
        setNotificationId(2);
        return this;
    }

    public NotificationHelper init(Service service) {
        this.service = service;
        // Both channel fields are overwritten with the string resource, so values set earlier by
        // setChannelName, setChannelDescription or applyDefaults are replaced.
        channelName = channelDescription = service.getResources().getString(StringRes.DEFAULT_CHANNEL_NAME);
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 onward. The channel's name and description are read only
        // here, so later setter calls do not reach it unless init runs again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //在Android 8.0及以上设置渠道
            NotificationChannel channel = new NotificationChannel("通知", channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            //创建渠道
            notificationManager.createNotificationChannel(channel);
        }
        return this;
    }

    public NotificationHelper setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
        return this;
    }

    public NotificationHelper setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public NotificationHelper setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public NotificationHelper setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }


    public NotificationHelper setTitle(String title) {
        this.title = title;
        return this;
    }
}
