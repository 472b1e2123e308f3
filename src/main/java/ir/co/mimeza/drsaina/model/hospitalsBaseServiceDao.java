/*
 * Maps hospitalsBaseService objects to and from the HOSPITALS_BASE_SERVICE table for greenDAO's
 * AbstractDao. Each row holds its own _id, a HOSPITALS_BASE_ID long and a SERVICE_ID integer.
 * Writes go through bindValues and then updateKeyAfterInsert, which records the row id. Reads go
 * through readKey and the two readEntity methods at a column offset the caller gives. The
 * Properties ordinals, the createTable column list and the offsets and indexes below must all
 * agree.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HOSPITALS_BASE_SERVICE".
*/
public class hospitalsBaseServiceDao extends AbstractDao<hospitalsBaseService, Long> {

    public static final String TABLENAME = "HOSPITALS_BASE_SERVICE";

    /**
     * Properties of entity hospitalsBaseService.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is marked as the primary key, which is why getKey and updateKeyAfterInsert work
         * on id alone.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HospitalsBaseId = new Property(1, Long.class, "hospitalsBaseId", false, "HOSPITALS_BASE_ID");
        public final static Property ServiceID = new Property(2, Integer.class, "serviceID", false, "SERVICE_ID");
    };


    public hospitalsBaseServiceDao(DaoConfig config) {
        super(config);
    }
    
    public hospitalsBaseServiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns but _id are nullable, so rows whose link ids are NULL are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"HOSPITALS_BASE_SERVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOSPITALS_BASE_ID\" INTEGER," + // 1: hospitalsBaseId
                "\"SERVICE_ID\" INTEGER);"); // 2: serviceID
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOSPITALS_BASE_SERVICE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, hospitalsBaseService entity) {
        // Needed because the null checks below skip binding; a reused statement would otherwise
        // resend the previous entity's values in those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the insert takes a new AUTOINCREMENT value. A set id is
        // written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long hospitalsBaseId = entity.getHospitalsBaseId();
        if (hospitalsBaseId != null) {
            stmt.bindLong(2, hospitalsBaseId);
        }
 
        Integer serviceID = entity.getServiceID();
        if (serviceID != null) {
            // SERVICE_ID is an Integer bound through bindLong, and the INTEGER column stores it
            // unchanged.
            stmt.bindLong(3, serviceID);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public hospitalsBaseService readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal. With offset 0, id, hospitalsBaseId and
        // serviceID come from columns 0, 1 and 2, and a NULL gives a Java null.
        hospitalsBaseService entity = new hospitalsBaseService( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // hospitalsBaseId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // serviceID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, hospitalsBaseService entity, int offset) {
        // Refreshes an existing entity from the same positions as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHospitalsBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setServiceID(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(hospitalsBaseService entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(hospitalsBaseService entity) {
        // Returns null for a null entity, and also for an entity whose id is null.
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
