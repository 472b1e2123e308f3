/*
 * Maps the hospitalsphone entity to the HOSPITALSPHONE table, with columns _id, HOSPITAL_ID and
 * HOSPITAL_PHONE_NUMBER. greenDAO calls bindValues to write an entity onto a reused insert
 * statement, and calls readKey and readEntity to read rows back from a cursor starting at a column
 * offset. It calls updateKeyAfterInsert to copy the generated _id onto the entity and getKey to
 * recover that id. Property ordinals 0 to 2 fix the column order, the bind positions 1 to 3 and
 * the cursor columns offset to offset + 2.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HOSPITALSPHONE".
*/
public class hospitalsphoneDao extends AbstractDao<hospitalsphone, Long> {

    public static final String TABLENAME = "HOSPITALSPHONE";

    /**
     * Properties of entity hospitalsphone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * HospitalId is an ordinary Long column, not a key. Queries can filter on it through this
         * Property.
         */
        public final static Property HospitalId = new Property(1, Long.class, "hospitalId", false, "HOSPITAL_ID");
        public final static Property HospitalPhoneNumber = new Property(2, String.class, "hospitalPhoneNumber", false, "HOSPITAL_PHONE_NUMBER");
    };


    public hospitalsphoneDao(DaoConfig config) {
        super(config);
    }
    
    public hospitalsphoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint, INTEGER PRIMARY KEY AUTOINCREMENT. HOSPITAL_ID and
        // HOSPITAL_PHONE_NUMBER accept NULL and duplicates, so one hospitalId value can appear on
        // many rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HOSPITALSPHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOSPITAL_ID\" INTEGER," + // 1: hospitalId
                "\"HOSPITAL_PHONE_NUMBER\" TEXT);"); // 2: hospitalPhoneNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOSPITALSPHONE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, hospitalsphone entity) {
        // Removes the values bound for the previous insert on this reused statement, so a null
        // field below ends up as NULL. A null id lets SQLite assign the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long hospitalId = entity.getHospitalId();
        if (hospitalId != null) {
            // A null hospitalId is left unbound and stored as NULL, not 0.
            stmt.bindLong(2, hospitalId);
        }
 
        String hospitalPhoneNumber = entity.getHospitalPhoneNumber();
        if (hospitalPhoneNumber != null) {
            stmt.bindString(3, hospitalPhoneNumber);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public hospitalsphone readEntity(Cursor cursor, int offset) {
        // Reads the id at column offset, the hospitalId at offset + 1 and the phone number at
        // offset + 2. A NULL column becomes null. For example, with offset 4 the phone number
        // comes from column 6.
        hospitalsphone entity = new hospitalsphone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // hospitalId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // hospitalPhoneNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, hospitalsphone entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHospitalId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setHospitalPhoneNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(hospitalsphone entity, long rowId) {
        // Copies the row id from the insert onto the entity, so getKey returns it for later
        // updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(hospitalsphone entity) {
        // A null entity gives a null key rather than throwing, as does an entity that has no id
        // yet.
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
