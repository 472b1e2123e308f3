/*
 * Maps pharmacyPhone objects to and from the PHARMACY_PHONE table through greenDAO's AbstractDao.
 * Each row holds a pharmacy id and a number as text under an autoincrement key. bindValues writes
 * fields to statement positions 1 to 3 and readEntity reads cursor columns offset + 0 to offset +
 * 2, so both must keep the column order of createTable. After an insert, updateKeyAfterInsert puts
 * the new row id on the entity.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PHARMACY_PHONE".
*/
public class pharmacyPhoneDao extends AbstractDao<pharmacyPhone, Long> {

    /**
     * Unquoted table name, repeated inline in createTable and dropTable.
     */
    public static final String TABLENAME = "PHARMACY_PHONE";

    /**
     * Properties of entity pharmacyPhone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PharmacyId = new Property(1, Long.class, "pharmacyId", false, "PHARMACY_ID");
        /**
         * The number is kept as text, so leading zeros or other non-digit characters survive
         * storage unchanged.
         */
        public final static Property PharmacyNumber = new Property(2, String.class, "pharmacyNumber", false, "PHARMACY_NUMBER");
    };


    public pharmacyPhoneDao(DaoConfig config) {
        super(config);
    }
    
    public pharmacyPhoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true turns the statement into CREATE TABLE IF NOT EXISTS, which does nothing
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PHARMACY_ID has no constraint, so many phone rows may share one pharmacy id, and none is
        // required to exist elsewhere.
        db.execSQL("CREATE TABLE " + constraint + "\"PHARMACY_PHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PHARMACY_ID\" INTEGER," + // 1: pharmacyId
                "\"PHARMACY_NUMBER\" TEXT);"); // 2: pharmacyNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHARMACY_PHONE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, pharmacyPhone entity) {
        // Clearing is needed because null fields are skipped below; otherwise a skipped position
        // would keep the previous entity's binding.
        stmt.clearBindings();
 
        // A null id is not bound, so SQLite assigns _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long pharmacyId = entity.getPharmacyId();
        if (pharmacyId != null) {
            stmt.bindLong(2, pharmacyId);
        }
 
        String pharmacyNumber = entity.getPharmacyNumber();
        if (pharmacyNumber != null) {
            stmt.bindString(3, pharmacyNumber);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the key column is NULL, otherwise the stored id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public pharmacyPhone readEntity(Cursor cursor, int offset) {
        // Reads columns in table order: with offset 0, id is at index 0, pharmacyId at 1 and
        // pharmacyNumber at 2. isNull is checked first so that NULL stays null.
        pharmacyPhone entity = new pharmacyPhone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pharmacyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // pharmacyNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, pharmacyPhone entity, int offset) {
        // Refills an existing object; each field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPharmacyId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPharmacyNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(pharmacyPhone entity, long rowId) {
        // Copies the row id from the insert onto the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(pharmacyPhone entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true allows existing rows to be updated in place.
        return true;
    }
    
}
