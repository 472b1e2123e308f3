/*
 * Turns incoming messages into one system notification. A message with a notification payload
 * takes its body and title from that payload; a data-only message takes them from its "body" and
 * "title" keys. Either way the data key "type" must be present or nothing happens. Data-only
 * "link" messages open their "url" in a viewer; other types go to GoMain, which maps them to an
 * app screen and also stores "Notification" ones through NotificationBo. Both paths send the
 * "reload_notification" broadcast before ShowNotification posts the notification.
 */
package ir.co.mimeza.drsaina.notification.Firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.co.mimeza.drsaina.ActivityUserProfile;
import ir.co.mimeza.drsaina.Featrue.Consulation.ActivityConsultationMyQuestion;
import ir.co.mimeza.drsaina.R;
import ir.co.mimeza.drsaina.model.notificationsMessage;
import ir.co.mimeza.drsaina.notification.ActivityNotifications;
import ir.co.mimeza.drsaina.notification.NotificationBo;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("mars", "onMessageReceived: " + remoteMessage.getData().toString());
        String messageBody = null;
        String title = null;
        String typeNotification;
        // In this branch "link" gets no special handling: a notification-payload message of type
        // "link" reaches GoMain's default case and shows nothing.
        if (remoteMessage.getNotification() != null) {
            typeNotification=remoteMessage.getData().get("type");
            if (typeNotification!=null) {
                GoMain(typeNotification,remoteMessage.getNotification().getBody(),  remoteMessage.getNotification().getTitle(), remoteMessage.getMessageId());
            }

        }else if (remoteMessage.getData() != null && remoteMessage.getData().size() != 0) {
            messageBody = remoteMessage.getData().get("body");
            title = remoteMessage.getData().get("title");
             typeNotification=remoteMessage.getData().get("type");
            if (typeNotification != null) {
                // Only data-only messages can open an external link; the link text comes from the
                // "url" data key.
                if (typeNotification.equals("link"))
                {
                    String lnk=remoteMessage.getData().get("url");
                    showLink(lnk,messageBody,title);
                }
                else {
                    GoMain(typeNotification, messageBody, title, remoteMessage.getMessageId());

                }
            }


        }

    }

    private void showLink(String lnk, String messageBody,String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(lnk));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces
        // its extras instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The action string must match whatever receiver listens for it, so an open notifications
        // screen can refresh itself.
        Intent i =new Intent("reload_notification");
        this.sendBroadcast(i);
        ShowNotification(messageBody,  title,   pendingIntent);
    }


    /**
     * typeNotification must be non-null, because a string switch on null throws; both callers
     * check this first.
     */
    private void GoMain(String typeNotification,String messageBody, String title, String messageId) {
        Intent intent = null;
        switch (typeNotification) {
            case "NewBooked":
            case "CancelBooked":
            case "Reminder": {
                intent = new Intent(this, ActivityUserProfile.class);
                break;
            }
            case "ConsulationReply":
            case "ConsulationOkPayment":
            case "ConsulationReturnCredit":
            case "ConsulationEnd":{
                intent = new Intent(this, ActivityConsultationMyQuestion.class);
                break;
            }
            case "Notification":{
                intent = new Intent(this, ActivityNotifications.class);
                // Only the "Notification" type is stored locally: the message id becomes the lead,
                // and the entry starts unread and not deleted.
                notificationsMessage noti=new notificationsMessage();
                noti.setNotificationDeleted(false);
                noti.setNotificationLead(messageId);
                noti.setNotificationCaption(title);
                noti.setNotificationText(messageBody);
                noti.setNotificationReaded(false);
                NotificationBo.getInstance().InsertOrUpdate(noti);
                break;
            }
            default:{
                // Unknown types return before the broadcast, so they produce neither a reload nor
                // a visible notification.
                return;
            }

        }


        // intent is non-null here because every case that falls through assigns it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        Intent i =new Intent("reload_notification");
        this.sendBroadcast(i);
        ShowNotification(messageBody,  title,   pendingIntent);
    }

    private void ShowNotification(String messageBody, String title,   PendingIntent pendingIntent)
    {
        NotificationManager notificationManager = (NotificationManager)  getSystemService(Context.NOTIFICATION_SERVICE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Id 0 is the same for every message, so each new notification replaces the previous one
        // instead of stacking. The LED blinks red, 3000 ms on and 3000 ms off.
        notificationManager.notify(
                0, new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setLights(Color.RED, 3000, 3000)
                        .setContentIntent(pendingIntent)
                        .build());
    }


}
