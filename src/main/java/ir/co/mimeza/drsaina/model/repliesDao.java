/*
 * Maps replies beans to and from the REPLIES SQLite table by extending greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. bindValues writes an entity into a statement and
 * readEntity rebuilds one from a cursor, both in the column order fixed by Properties. After an
 * insert, updateKeyAfterInsert puts the new row id on the entity, and _queryQuestions_Replies
 * loads the replies for one questionId through a query built once and then shared.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/**
 * DAO for table "REPLIES".
 */
public class repliesDao extends AbstractDao<replies, Long> {

    public static final String TABLENAME = "REPLIES";

    /**
     * Properties of entity replies.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its column position. It must match createTable's order, the
         * 1-based bind indexes (ordinal + 1) and the cursor offsets, or values land in the wrong
         * fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Message = new Property(1, String.class, "message", false, "MESSAGE");
        public final static Property ReplyId = new Property(2, Integer.class, "ReplyId", false, "REPLY_ID");
        public final static Property ReadedForUser = new Property(3, Boolean.class, "ReadedForUser", false, "READED_FOR_USER");
        public final static Property UserReply = new Property(4, Boolean.class, "userReply", false, "USER_REPLY");
        public final static Property MessageDate = new Property(5, Date.class, "MessageDate", false, "MESSAGE_DATE");
        public final static Property QuestionId = new Property(6, long.class, "questionId", false, "QUESTION_ID");
    }

    private Query<replies> questions_RepliesQuery;

    public repliesDao(DaoConfig config) {
        super(config);
    }
    
    public repliesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "REPLIES", so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REPLIES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE\" TEXT," + // 1: message
                "\"REPLY_ID\" INTEGER," + // 2: ReplyId
                "\"READED_FOR_USER\" INTEGER," + // 3: ReadedForUser
                "\"USER_REPLY\" INTEGER," + // 4: userReply
                "\"MESSAGE_DATE\" INTEGER," + // 5: MessageDate
                "\"QUESTION_ID\" INTEGER NOT NULL );"); // 6: questionId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPLIES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, replies entity) {
        // Null fields below are skipped rather than bound, so clearing first makes each skipped
        // column go in as SQL NULL instead of keeping a value from an earlier use of the
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the column unbound, so SQLite's AUTOINCREMENT picks the key on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }
 
        Integer ReplyId = entity.getReplyId();
        if (ReplyId != null) {
            stmt.bindLong(3, ReplyId);
        }
 
        Boolean ReadedForUser = entity.getReadedForUser();
        if (ReadedForUser != null) {
            // Stored as 1 or 0; readEntity treats any nonzero value as true.
            stmt.bindLong(4, ReadedForUser ? 1L: 0L);
        }
 
        Boolean userReply = entity.getUserReply();
        if (userReply != null) {
            stmt.bindLong(5, userReply ? 1L: 0L);
        }
 
        Date MessageDate = entity.getMessageDate();
        if (MessageDate != null) {
            // Stored as milliseconds since the epoch: a Date one second after the epoch is written
            // as 1000 and read back from that number.
            stmt.bindLong(6, MessageDate.getTime());
        }
        // Always bound, because questionId is a primitive long and its column is NOT NULL.
        stmt.bindLong(7, entity.getQuestionId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public replies readEntity(Cursor cursor, int offset) {
        // Each nullable column becomes null when it holds SQL NULL; questionId is read directly
        // because its column cannot hold NULL.
        replies entity = new replies( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // message
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // ReplyId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // ReadedForUser
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // userReply
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // MessageDate
            cursor.getLong(offset + 6) // questionId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, replies entity, int offset) {
        // Same column mapping as the constructing readEntity, but fills an existing instance
        // instead of allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReplyId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setReadedForUser(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setUserReply(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setMessageDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setQuestionId(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(replies entity, long rowId) {
        // Copies SQLite's row id onto the entity and returns it as the key, so a bean inserted
        // with a null id comes back carrying its assigned id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(replies entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "replies" to-many relationship of questions. */
    public List<replies> _queryQuestions_Replies(long questionId) {
        // Only the one-time build is locked, so two threads making the first call cannot both
        // build the query.
        synchronized (this) {
            if (questions_RepliesQuery == null) {
                QueryBuilder<replies> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; the real questionId is set on each call
                // below.
                queryBuilder.where(Properties.QuestionId.eq(null));
                questions_RepliesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // cannot disturb a call running on another thread.
        Query<replies> query = questions_RepliesQuery.forCurrentThread();
        query.setParameter(0, questionId);
        return query.list();
    }

}
