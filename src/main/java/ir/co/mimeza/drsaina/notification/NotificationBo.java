/*
 * A data-access singleton for notification messages. Each method opens a new DbContext session and
 * works through its DAO: it saves a message by id, lists the non-deleted rows with the highest Id
 * first, and counts the unread non-deleted rows.
 */
package ir.co.mimeza.drsaina.notification;

import de.greenrobot.dao.query.QueryBuilder;

import ir.co.mimeza.drsaina.DataBase.DbContext;
import ir.co.mimeza.drsaina.model.notificationsMessage;
import ir.co.mimeza.drsaina.model.notificationsMessageDao;

import java.util.List;

public class NotificationBo {

    private static NotificationBo notificationBo;

    private NotificationBo() {
    }

    /**
     * The instance is created lazily on the first call, and that same instance is returned
     * afterwards.
     */
    public static NotificationBo getInstance() {
        if (notificationBo == null) {
            notificationBo = new NotificationBo();
        }
        return notificationBo;
    }

    public void InsertOrUpdate(notificationsMessage message){
        notificationsMessageDao db = DbContext.newSession().getNotificationsMessageDao();
        // A message that already has an id is updated in place. Any other message goes to insert.
        if (message != null && message.getId() != null)
            db.update(message);
        else db.insert(message);

    }

    public List<notificationsMessage> LoadAllNotification(){
        notificationsMessageDao db = DbContext.newSession().getNotificationsMessageDao();
        QueryBuilder<notificationsMessage> qb = db.queryBuilder();
        // Deleted rows are filtered out, and ordering by Id descending puts the highest Id at the
        // top of the list.
        List<notificationsMessage> list = qb.where(notificationsMessageDao.Properties.NotificationDeleted.eq(false)).orderDesc(notificationsMessageDao.Properties.Id).list();
        return list;
    }


    public int getCountNoRead() {
        notificationsMessageDao db = DbContext.newSession().getNotificationsMessageDao();
        QueryBuilder<notificationsMessage> qb = db.queryBuilder();
        List<notificationsMessage> list = qb.where(qb.and(notificationsMessageDao.Properties.NotificationDeleted.eq(false), notificationsMessageDao.Properties.NotificationReaded.eq(false))).list();
        // The count comes from loading the matching rows and taking the list size. For example, 5
        // non-deleted rows of which 2 are read gives 3.
        return list.size();
    }


}
