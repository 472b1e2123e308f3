/*
 * Maps patients objects to rows of the PATIENTS SQLite table for greenDAO, whose AbstractDao calls
 * these methods. The schema comes from createTable and dropTable. Writes go through bindValues,
 * and reads through readKey and the two readEntity methods. After an insert, updateKeyAfterInsert
 * copies the new row id into the entity. Each method depends on the same column order: Properties
 * ordinal n is table column n, cursor column offset + n and statement parameter n + 1. A new field
 * must therefore be added at the same position in every method and in the patients constructor.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PATIENTS".
*/
public class patientsDao extends AbstractDao<patients, Long> {

    /**
     * Must match the quoted table name written in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "PATIENTS";

    /**
     * Properties of entity patients.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, here 0, is the position used by the read and bind methods; true marks the
         * primary key mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PaFullName = new Property(1, String.class, "paFullName", false, "PA_FULL_NAME");
        public final static Property PaEmail = new Property(2, String.class, "paEmail", false, "PA_EMAIL");
        public final static Property PaPhoneNumber = new Property(3, String.class, "paPhoneNumber", false, "PA_PHONE_NUMBER");
        /**
         * Boolean properties such as this one and PaRegesterd are held in INTEGER columns as 1 or
         * 0.
         */
        public final static Property PaSexual = new Property(4, Boolean.class, "paSexual", false, "PA_SEXUAL");
        public final static Property PaAqe = new Property(5, Integer.class, "paAqe", false, "PA_AQE");
        public final static Property PaCity = new Property(6, Integer.class, "paCity", false, "PA_CITY");
        public final static Property PaProvince = new Property(7, Integer.class, "paProvince", false, "PA_PROVINCE");
        public final static Property PaMantage = new Property(8, Integer.class, "paMantage", false, "PA_MANTAGE");
        public final static Property PaAddress = new Property(9, String.class, "paAddress", false, "PA_ADDRESS");
        public final static Property PaRegesterd = new Property(10, Boolean.class, "paRegesterd", false, "PA_REGESTERD");
        public final static Property PaRegesterdGuid = new Property(11, String.class, "paRegesterdGuid", false, "PA_REGESTERD_GUID");
    }


    public patientsDao(DaoConfig config) {
        super(config);
    }
    
    public patientsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // For example, ifNotExists true gives CREATE TABLE IF NOT EXISTS "PATIENTS" (...), which
        // leaves an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must stay aligned with the Properties ordinals, because rows are read by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"PATIENTS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PA_FULL_NAME\" TEXT," + // 1: paFullName
                "\"PA_EMAIL\" TEXT," + // 2: paEmail
                "\"PA_PHONE_NUMBER\" TEXT," + // 3: paPhoneNumber
                "\"PA_SEXUAL\" INTEGER," + // 4: paSexual
                "\"PA_AQE\" INTEGER," + // 5: paAqe
                "\"PA_CITY\" INTEGER," + // 6: paCity
                "\"PA_PROVINCE\" INTEGER," + // 7: paProvince
                "\"PA_MANTAGE\" INTEGER," + // 8: paMantage
                "\"PA_ADDRESS\" TEXT," + // 9: paAddress
                "\"PA_REGESTERD\" INTEGER," + // 10: paRegesterd
                "\"PA_REGESTERD_GUID\" TEXT);"); // 11: paRegesterdGuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "PATIENTS", which does nothing when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATIENTS\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, patients entity) {
        // Clears values left from the previous entity bound to this reused statement, so a null
        // field now ends up as NULL.
        stmt.clearBindings();
 
        // A null id is not bound, so the AUTOINCREMENT primary key assigns a fresh row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String paFullName = entity.getPaFullName();
        if (paFullName != null) {
            stmt.bindString(2, paFullName);
        }
 
        String paEmail = entity.getPaEmail();
        if (paEmail != null) {
            stmt.bindString(3, paEmail);
        }
 
        String paPhoneNumber = entity.getPaPhoneNumber();
        if (paPhoneNumber != null) {
            stmt.bindString(4, paPhoneNumber);
        }
 
        Boolean paSexual = entity.getPaSexual();
        if (paSexual != null) {
            // true is stored as 1 and false as 0; a null paSexual is left unbound and stored as
            // NULL.
            stmt.bindLong(5, paSexual ? 1L: 0L);
        }
 
        Integer paAqe = entity.getPaAqe();
        if (paAqe != null) {
            // The Integer is widened to long for binding; ordinal 5 binds at parameter 6 because
            // SQLite parameters start at 1.
            stmt.bindLong(6, paAqe);
        }
 
        Integer paCity = entity.getPaCity();
        if (paCity != null) {
            stmt.bindLong(7, paCity);
        }
 
        Integer paProvince = entity.getPaProvince();
        if (paProvince != null) {
            stmt.bindLong(8, paProvince);
        }
 
        Integer paMantage = entity.getPaMantage();
        if (paMantage != null) {
            stmt.bindLong(9, paMantage);
        }
 
        String paAddress = entity.getPaAddress();
        if (paAddress != null) {
            stmt.bindString(10, paAddress);
        }
 
        Boolean paRegesterd = entity.getPaRegesterd();
        if (paRegesterd != null) {
            stmt.bindLong(11, paRegesterd ? 1L: 0L);
        }
 
        String paRegesterdGuid = entity.getPaRegesterdGuid();
        if (paRegesterdGuid != null) {
            // The last column, ordinal 11, binds at parameter 12, one past its ordinal like every
            // other field.
            stmt.bindString(12, paRegesterdGuid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, returning null for a NULL id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public patients readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset + 11 in constructor order, so
        // offset lets the same code read this entity when its columns do not start at column 0.
        patients entity = new patients(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paFullName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paEmail
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // paPhoneNumber
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // paSexual
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // paAqe
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // paCity
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // paProvince
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // paMantage
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // paAddress
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // paRegesterd
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // paRegesterdGuid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, patients entity, int offset) {
        // Overwrites every field of the given object, setting those whose column is NULL to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPaPhoneNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getShort(...) != 0 turns any non-zero stored value into true and 0 into false.
        entity.setPaSexual(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setPaAqe(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPaCity(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPaProvince(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPaMantage(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPaAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPaRegesterd(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setPaRegesterdGuid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected Long updateKeyAfterInsert(patients entity, long rowId) {
        // Writes the SQLite-assigned row id back, so the object can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(patients entity) {
        // A null entity yields null instead of an exception, the same as an entity not yet
        // inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // true allows AbstractDao to update rows of this table in place.
        return true;
    }
    
}
