/*
 * Maps experimentations objects to and from rows of the EXPERIMENTATIONS SQLite table for
 * greenDAO's AbstractDao base class, which calls the overrides here during inserts, updates and
 * loads. The static createTable and dropTable methods build the table's DDL. Properties fixes each
 * field's column ordinal, and createTable, bindValues (ordinal plus one, because SQLite parameters
 * start at 1) and both readEntity methods (offset plus ordinal) all use that same order. Nullable
 * fields are stored as SQL NULL and read back as null, and booleans are stored as INTEGER 1 or 0.
 * The key is the auto-incremented _id, which is copied back onto the entity after insert.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "EXPERIMENTATIONS".
*/
public class experimentationsDao extends AbstractDao<experimentations, Long> {

    /**
     * createTable and dropTable spell out the same table name literally, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "EXPERIMENTATIONS";

    /**
     * Properties of entity Experimentations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the fourth argument true. Each ordinal must
         * equal the column's place in createTable, its cursor offset in readEntity and its bind
         * index minus one. For example, ExperimentationPoint is ordinal 8, bound at index 9 and
         * read at offset + 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is TEXT NOT NULL UNIQUE, so each row needs its own distinct, non-null guid.
         */
        public final static Property ExperimentationsGuid = new Property(1, String.class, "experimentationsGuid", false, "EXPERIMENTATIONS_GUID");
        public final static Property CategouryID = new Property(2, Integer.class, "CategouryID", false, "CATEGOURY_ID");
        public final static Property ExperimentationCaption = new Property(3, String.class, "experimentationCaption", false, "EXPERIMENTATION_CAPTION");
        public final static Property ExperimentationSummary = new Property(4, String.class, "experimentationSummary", false, "EXPERIMENTATION_SUMMARY");
        public final static Property ExperimentationComment = new Property(5, String.class, "experimentationComment", false, "EXPERIMENTATION_COMMENT");
        public final static Property ExperimentationNormalValue = new Property(6, String.class, "experimentationNormalValue", false, "EXPERIMENTATION_NORMAL_VALUE");
        public final static Property ExperimentationExposure = new Property(7, String.class, "experimentationExposure", false, "EXPERIMENTATION_EXPOSURE");
        public final static Property ExperimentationPoint = new Property(8, String.class, "experimentationPoint", false, "EXPERIMENTATION_POINT");
        public final static Property ExperimentationStatus = new Property(9, Boolean.class, "experimentationStatus", false, "EXPERIMENTATION_STATUS");
        public final static Property Chose = new Property(10, Boolean.class, "chose", false, "CHOSE");
    }


    public experimentationsDao(DaoConfig config) {
        super(config);
    }
    
    public experimentationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite pick _id when bindValues leaves parameter 1 unbound. The
        // UNIQUE guid column makes SQLite reject a second row with the same guid.
        db.execSQL("CREATE TABLE " + constraint + "\"EXPERIMENTATIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EXPERIMENTATIONS_GUID\" TEXT NOT NULL UNIQUE ," + // 1: experimentationsGuid
                "\"CATEGOURY_ID\" INTEGER," + // 2: CategouryID
                "\"EXPERIMENTATION_CAPTION\" TEXT," + // 3: experimentationCaption
                "\"EXPERIMENTATION_SUMMARY\" TEXT," + // 4: experimentationSummary
                "\"EXPERIMENTATION_COMMENT\" TEXT," + // 5: experimentationComment
                "\"EXPERIMENTATION_NORMAL_VALUE\" TEXT," + // 6: experimentationNormalValue
                "\"EXPERIMENTATION_EXPOSURE\" TEXT," + // 7: experimentationExposure
                "\"EXPERIMENTATION_POINT\" TEXT," + // 8: experimentationPoint
                "\"EXPERIMENTATION_STATUS\" INTEGER," + // 9: experimentationStatus
                "\"CHOSE\" INTEGER);"); // 10: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS, which does nothing when the table
        // is absent; with false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPERIMENTATIONS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, experimentations entity) {
        // The statement is reused from one entity to the next, so the previous values are cleared
        // first. Any parameter skipped below is then NULL, not left over from the previous row.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next _id, and
        // updateKeyAfterInsert then stores it on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The guid is bound with no null check, so it must be set before insert, because Android's
        // bindString rejects null with IllegalArgumentException.
        stmt.bindString(2, entity.getExperimentationsGuid());
 
        Integer CategouryID = entity.getCategouryID();
        if (CategouryID != null) {
            stmt.bindLong(3, CategouryID);
        }
 
        String experimentationCaption = entity.getExperimentationCaption();
        if (experimentationCaption != null) {
            stmt.bindString(4, experimentationCaption);
        }
 
        String experimentationSummary = entity.getExperimentationSummary();
        if (experimentationSummary != null) {
            stmt.bindString(5, experimentationSummary);
        }
 
        String experimentationComment = entity.getExperimentationComment();
        if (experimentationComment != null) {
            stmt.bindString(6, experimentationComment);
        }
 
        String experimentationNormalValue = entity.getExperimentationNormalValue();
        if (experimentationNormalValue != null) {
            stmt.bindString(7, experimentationNormalValue);
        }
 
        String experimentationExposure = entity.getExperimentationExposure();
        if (experimentationExposure != null) {
            stmt.bindString(8, experimentationExposure);
        }
 
        String experimentationPoint = entity.getExperimentationPoint();
        if (experimentationPoint != null) {
            stmt.bindString(9, experimentationPoint);
        }
 
        Boolean experimentationStatus = entity.getExperimentationStatus();
        if (experimentationStatus != null) {
            // Booleans become 1 or 0, and null stays NULL, so three states survive the round trip.
            stmt.bindLong(10, experimentationStatus ? 1L: 0L);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            stmt.bindLong(11, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset + 0 is the _id column, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public experimentations readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns that start at offset, passing them to the
        // all-fields constructor in ordinal order. Each nullable column is checked with isNull
        // first, because getInt and getShort return primitives and cannot give null. Any nonzero
        // stored flag, for example 2, reads back as true.
        experimentations entity = new experimentations( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // experimentationsGuid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // CategouryID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // experimentationCaption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // experimentationSummary
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // experimentationComment
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // experimentationNormalValue
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // experimentationExposure
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // experimentationPoint
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // experimentationStatus
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, experimentations entity, int offset) {
        // Uses the same mapping as the method above but writes into an existing entity, replacing
        // every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // There is no isNull check here because the column is declared NOT NULL.
        entity.setExperimentationsGuid(cursor.getString(offset + 1));
        entity.setCategouryID(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setExperimentationCaption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExperimentationSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExperimentationComment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExperimentationNormalValue(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExperimentationExposure(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExperimentationPoint(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExperimentationStatus(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setChose(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(experimentations entity, long rowId) {
        // Stores the rowid SQLite assigned, so an entity inserted with a null id comes back with
        // its key, for example 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(experimentations entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Tells the base class that entities of this type can be changed in place, as readEntity
        // does on an existing object and updateKeyAfterInsert does through setId.
        return true;
    }
    
}
