/*
 * Maps hospitalsBaseInsurances objects to and from the HOSPITALS_BASE_INSURANCES table for
 * greenDAO's AbstractDao. Each row pairs a HOSPITALS_BASE_ID long with an INSURANCES_ID integer
 * under its own _id. bindValues fills a statement for writes, and updateKeyAfterInsert stores the
 * generated key. The two readEntity methods rebuild entities from cursor rows at a given column
 * offset.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HOSPITALS_BASE_INSURANCES".
*/
public class hospitalsBaseInsurancesDao extends AbstractDao<hospitalsBaseInsurances, Long> {

    public static final String TABLENAME = "HOSPITALS_BASE_INSURANCES";

    /**
     * Properties of entity hospitalsBaseInsurances.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * HospitalsBaseId is a Long while InsurancesId is an Integer, so the readers use getLong
         * and getInt respectively. Changing a type means changing both readers.
         */
        public final static Property HospitalsBaseId = new Property(1, Long.class, "hospitalsBaseId", false, "HOSPITALS_BASE_ID");
        public final static Property InsurancesId = new Property(2, Integer.class, "InsurancesId", false, "INSURANCES_ID");
    };


    public hospitalsBaseInsurancesDao(DaoConfig config) {
        super(config);
    }
    
    public hospitalsBaseInsurancesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither link column has NOT NULL or a foreign key, so rows with missing or unmatched ids
        // are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"HOSPITALS_BASE_INSURANCES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOSPITALS_BASE_ID\" INTEGER," + // 1: hospitalsBaseId
                "\"INSURANCES_ID\" INTEGER);"); // 2: InsurancesId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOSPITALS_BASE_INSURANCES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, hospitalsBaseInsurances entity) {
        // Required because null fields are skipped rather than bound as NULL, which would
        // otherwise leave a previous entity's value in place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bound only when set. A null id leaves _id NULL, so the insert gets a fresh
            // AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        Long hospitalsBaseId = entity.getHospitalsBaseId();
        if (hospitalsBaseId != null) {
            stmt.bindLong(2, hospitalsBaseId);
        }
 
        Integer InsurancesId = entity.getInsurancesId();
        if (InsurancesId != null) {
            // The Integer is widened to long for binding, and INTEGER storage keeps it exact.
            stmt.bindLong(3, InsurancesId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public hospitalsBaseInsurances readEntity(Cursor cursor, int offset) {
        // With offset 0 the three fields come from columns 0, 1 and 2; a joined query passing
        // offset 4 reads columns 4, 5 and 6.
        hospitalsBaseInsurances entity = new hospitalsBaseInsurances( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // hospitalsBaseId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // InsurancesId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, hospitalsBaseInsurances entity, int offset) {
        // Fills an existing entity from the same positions as the constructor path, so the two
        // must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHospitalsBaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInsurancesId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(hospitalsBaseInsurances entity, long rowId) {
        // For this INTEGER PRIMARY KEY column, the rowId returned by the insert equals _id, so it
        // is also the value returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(hospitalsBaseInsurances entity) {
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
