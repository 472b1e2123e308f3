/*
 * Maps pharmacyInsurances link objects to and from the three-column PHARMACY_INSURANCES table
 * through greenDAO's AbstractDao. Each row pairs a pharmacy id with an insurance id under its own
 * autoincrement key. bindValues fills statement positions 1 to 3, and readKey and readEntity read
 * cursor columns offset + 0 to offset + 2, so both sides must follow the column order in
 * createTable. updateKeyAfterInsert writes the id SQLite assigns back into the entity.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PHARMACY_INSURANCES".
*/
public class pharmacyInsurancesDao extends AbstractDao<pharmacyInsurances, Long> {

    /**
     * Unquoted table name; createTable and dropTable repeat it inline.
     */
    public static final String TABLENAME = "PHARMACY_INSURANCES";

    /**
     * Properties of entity pharmacyInsurances.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * PharmacyId is a Long, while InsurancesId is an Integer; the readers use getLong and
         * getInt to match.
         */
        public final static Property PharmacyId = new Property(1, Long.class, "PharmacyId", false, "PHARMACY_ID");
        public final static Property InsurancesId = new Property(2, Integer.class, "InsurancesId", false, "INSURANCES_ID");
    };


    public pharmacyInsurancesDao(DaoConfig config) {
        super(config);
    }
    
    public pharmacyInsurancesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so creating the table twice does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No constraint ties PHARMACY_ID or INSURANCES_ID to another table, and neither pair is
        // unique, so the same pair can be stored in several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PHARMACY_INSURANCES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHARMACY_ID\" INTEGER," + // 1: PharmacyId
                "\"INSURANCES_ID\" INTEGER);"); // 2: InsurancesId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists false makes dropping a missing table throw from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHARMACY_INSURANCES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, pharmacyInsurances entity) {
        // Clears the reused statement so that a null field, which is left unbound below, becomes
        // NULL instead of keeping the last entity's value.
        stmt.clearBindings();
 
        // A null id leaves _id to SQLite's autoincrement.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long PharmacyId = entity.getPharmacyId();
        if (PharmacyId != null) {
            stmt.bindLong(2, PharmacyId);
        }
 
        Integer InsurancesId = entity.getInsurancesId();
        if (InsurancesId != null) {
            stmt.bindLong(3, InsurancesId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than a number when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public pharmacyInsurances readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: with offset 0, id is read from index 0, PharmacyId from 1
        // and InsurancesId from 2.
        pharmacyInsurances entity = new pharmacyInsurances( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // PharmacyId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // InsurancesId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, pharmacyInsurances entity, int offset) {
        // Fills an existing object in place and overwrites all three fields, with null where the
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPharmacyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInsurancesId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(pharmacyInsurances entity, long rowId) {
        // Stores the row id from the insert so that later updates and deletes reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(pharmacyInsurances entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true allows existing rows to be updated.
        return true;
    }
    
}
