/*
 * Background service that uploads chat messages waiting in the local database, split into text,
 * image and sound rows. On each start a worker thread loads every row of a type, adds those rows
 * to that type's queue and hands them to an uploader. Each callback then removes its message from
 * the queue on success or error. A type is reloaded only once its queue is empty, and the loop
 * repeats while any of the three queries still returns rows. Each successful upload is passed to
 * ActivityChatRoomDao.deleteMessage and announced in a "message_update" broadcast.
 */
package ir.co.mimeza.drsaina.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.DataManager.ActivityChatRoomListener;
import ir.co.mimeza.drsaina.DataManager.local.ActivityChatRoomDao;
import ir.co.mimeza.drsaina.DataManager.remot.ActivityChatRoomService;
import ir.co.mimeza.drsaina.model.messages;
import ir.co.mimeza.drsaina.model.messagesDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SyncMessageChatRoomService extends Service
{
    /**
     * There is one queue per message type, holding messages handed to an uploader whose callback
     * has not yet run. The lists are wrapped with Collections.synchronizedList, and the worker
     * also locks each list while it checks and fills it.
     */
    List<Object> queueListTexts=Collections.synchronizedList(new ArrayList<>());
    List<Object> queueListImages=Collections.synchronizedList(new ArrayList<>());
    List<Object> queueListSound=Collections.synchronizedList(new ArrayList<>());
    String TAG="mars";

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId)
    {
        // The polling runs on its own thread so that onStartCommand returns at once. Each start
        // command launches another such thread.
        new Thread()
        {
            @Override
            public void run() {

                do {
                    Log.d(TAG, "run: service onStart Command");
                    // A queue is refilled only when it is empty. Rows are removed only after a
                    // successful upload, so this keeps an earlier batch that is still pending from
                    // being loaded and sent again.
                    synchronized (queueListTexts) {
                        if (queueListTexts.isEmpty())
                        {
                            List<messages> list = LoadTextMessage();
                            if (!list.isEmpty())
                            {
                                queueListTexts.addAll(list);
                                uploadText(list);
                            }
                        }
                    }

                    synchronized (queueListImages) {
                        if (queueListImages.isEmpty())
                        {

                            List<messages> list = loadImageMessage();
                            if (!list.isEmpty())
                            {
                                queueListImages.addAll(list);
                                uploadImage(list);
                            }

                        }
                    }
                    synchronized (queueListSound) {
                        if (queueListSound.isEmpty())
                        {

                            List<messages> list = loadSoundMessage();
                            if (!list.isEmpty())
                            {
                                queueListSound.addAll(list);
                                uploadSound(list);
                            }

                        }
                    }

                }
                while (!loadSoundMessage().isEmpty() || !loadImageMessage().isEmpty() || !LoadTextMessage().isEmpty());
                // Stops the service once no text, image or sound rows remain. The intent is null
                // when the system restarts the sticky service.
                stopSelf();
            }
        }.start();

        // START_STICKY asks the system to recreate the service if its process is killed while the
        // service is started.
        return START_STICKY;
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        Log.d("mars", "on bind service chat");
        return null;
    }

    /**
     * Opens a new database session and returns every row whose MessageType is "text". The worker
     * calls this both to fill the queue and in the loop condition, so each pass runs several
     * queries.
     */
    public List<messages> LoadTextMessage()
    {
        messagesDao messagesDao = DbContext.newSession().getMessagesDao();
        QueryBuilder qb = messagesDao.queryBuilder();
        List list = qb.where(ir.co.mimeza.drsaina.model.messagesDao.Properties.MessageType.eq("text")).list();
        return list;
    }

    /**
     * Same as LoadTextMessage, but selects rows whose MessageType is "image".
     */
    public List<messages> loadImageMessage()
    {
        messagesDao messagesDao = DbContext.newSession().getMessagesDao();
        QueryBuilder qb = messagesDao.queryBuilder();
        List list = qb.where(ir.co.mimeza.drsaina.model.messagesDao.Properties.MessageType.eq("image")).list();
        return list;
    }
    /**
     * Same as LoadTextMessage, but selects rows whose MessageType is "sound".
     */
    public List<messages> loadSoundMessage()
    {
        messagesDao messagesDao = DbContext.newSession().getMessagesDao();
        QueryBuilder qb = messagesDao.queryBuilder();
        List list = qb.where(ir.co.mimeza.drsaina.model.messagesDao.Properties.MessageType.eq("sound")).list();
        return list;
    }



    /**
     * Sends each message through ActivityChatRoomService.uploadTextMessage. On success the message
     * is marked "send", passed to deleteMessage, dropped from the queue and broadcast. On error
     * only the queue entry is dropped, so the row stays in the database and is loaded again on a
     * later pass.
     */
    public void uploadText(List<messages> list)
    {
        for(final messages item:list)
        {

            ActivityChatRoomService.uploadTextMessage(item, new ActivityChatRoomListener()
            {
                @Override
                public void success(messages msg, String comment)
                {
                    msg.setMessageState("send");
                    ActivityChatRoomDao.deleteMessage(getApplicationContext(),msg);
                    // Success removes the object the callback returns, while error removes the
                    // item that was sent. Either one must equal the queued object for the queue to
                    // empty and the type to be reloaded.
                    queueListTexts.remove(msg);
                    // messageId carries the message's local id as a string, and data carries the
                    // comment string from the callback.
                    sendBroadcast(new Intent("message_update").putExtra("messageId", String.valueOf(msg.getId())).putExtra("data", comment));
                }

                @Override
                public void error(String message)
                {
                    queueListTexts.remove(item);
                }
            });
        }
    }


    /**
     * Follows the same flow as uploadText, but sends each message through
     * ActivityChatRoomService.uploadFile with the application context.
     */
    public void uploadImage(List<messages> list)
    {
        for(final messages item:list)
        {
            ActivityChatRoomService.uploadFile(getApplicationContext(), item, new ActivityChatRoomListener()
            {
                @Override
                public void success(messages msg, String comment)
                {
                    msg.setMessageState("send");
                    ActivityChatRoomDao.deleteMessage(getApplicationContext(),msg);
                    queueListImages.remove(msg);
                    sendBroadcast(new Intent("message_update").putExtra("messageId", String.valueOf(msg.getId())).putExtra("data", comment));

                }

                @Override
                public void error(String message)
                {
                    queueListImages.remove(item);

                }
            });
        }
    }

    /**
     * Follows the same flow as uploadImage. On success it also stores the returned comment as the
     * message id and renames the local recording after that comment.
     */
    public void uploadSound(List<messages> list)
    {
        for(final messages item:list)
        {
            // The local path is read before the upload, which replaces the attachment with the
            // server's URL.
            final File file=new File(item.getMessageFileAttach());
            ActivityChatRoomService.uploadFile(getApplicationContext(), item, new ActivityChatRoomListener()
            {
                @Override
                public void success(messages msg, String comment)
                {
                    msg.setMessageState("send");
                    msg.setMessageId(comment);
                    ActivityChatRoomDao.deleteMessage(getApplicationContext(),msg);
                    queueListSound.remove(msg);

                    // The file is renamed only if it is still on disk.
                    if(file.exists())
                    {
                        // For example, /dir/rec.3gp with the comment "57" becomes /dir/57.mp3 in
                        // the same folder.
                        File fileCopy=new File(file.getParent()+"/"+comment+".mp3");
                        file.renameTo(fileCopy);
                    }
                    sendBroadcast(new Intent("message_update").putExtra("messageId", String.valueOf(msg.getId())).putExtra("data", comment));

                }

                @Override
                public void error(String message)
                {
                    queueListSound.remove(item);
                }
            });
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        Log.d(TAG, "onDestroy: service");
    }
}
