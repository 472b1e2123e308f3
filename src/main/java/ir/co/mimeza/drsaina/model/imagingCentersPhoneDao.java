/*
 * Stores imaging-center phone numbers in IMAGING_CENTERS_PHONE and converts them to and from
 * imagingCentersPhone objects through greenDAO's AbstractDao. A center can have several numbers,
 * since each number is its own row with its own autoincrement _id and only an IMAGING_CENTER_ID
 * value ties it to a center. The Properties ordinals, createTable's column order, bindValues'
 * 1-based indexes and the readEntity offsets must all stay aligned.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "IMAGING_CENTERS_PHONE".
*/
public class imagingCentersPhoneDao extends AbstractDao<imagingCentersPhone, Long> {

    public static final String TABLENAME = "IMAGING_CENTERS_PHONE";

    /**
     * Properties of entity imagingCentersPhone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A plain INTEGER column. Nothing in createTable requires its value to name an existing
         * imaging center.
         */
        public final static Property ImagingCenterId = new Property(1, Long.class, "imagingCenterId", false, "IMAGING_CENTER_ID");
        /**
         * Stored as TEXT, so whatever characters the number contains are kept as given.
         */
        public final static Property ImagingCenterNumber = new Property(2, String.class, "imagingCenterNumber", false, "IMAGING_CENTER_NUMBER");
    };


    public imagingCentersPhoneDao(DaoConfig config) {
        super(config);
    }
    
    public imagingCentersPhoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // False leaves the clause empty, and the statement then throws when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGING_CENTERS_PHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGING_CENTER_ID\" INTEGER," + // 1: imagingCenterId
                "\"IMAGING_CENTER_NUMBER\" TEXT);"); // 2: imagingCenterNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGING_CENTERS_PHONE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, imagingCentersPhone entity) {
        // Resets all parameters to NULL, so a null field below is stored as NULL instead of a
        // stale value from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Ordinal 0 binds at index 1, because SQLite parameters are 1-based. The other fields
            // follow at their ordinal plus one.
            stmt.bindLong(1, id);
        }
 
        Long imagingCenterId = entity.getImagingCenterId();
        if (imagingCenterId != null) {
            stmt.bindLong(2, imagingCenterId);
        }
 
        String imagingCenterNumber = entity.getImagingCenterNumber();
        if (imagingCenterNumber != null) {
            stmt.bindString(3, imagingCenterNumber);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in the key column yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public imagingCentersPhone readEntity(Cursor cursor, int offset) {
        // Reads field n from column offset + n. For example, offset 0 reads the number from column
        // 2.
        imagingCentersPhone entity = new imagingCentersPhone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // imagingCenterId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // imagingCenterNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, imagingCentersPhone entity, int offset) {
        // Refreshes an existing object in place, overwriting all three fields and nulling any
        // whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagingCenterId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImagingCenterNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(imagingCentersPhone entity, long rowId) {
        // Copies the id SQLite assigned into the entity. For example, rowId 3 makes getId() return
        // 3.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(imagingCentersPhone entity) {
        // Returns null for a null entity and for one that has not been inserted yet.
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
    
}
