/*
 * Stores pairs of an imaging-center id and an insurance id in IMAGING_CENTERS_INSURANCES, one row
 * per pair, each with its own autoincrement key. It converts these rows to and from
 * imagingCentersInsurances objects through greenDAO's AbstractDao. createTable declares no
 * uniqueness or reference constraint on the two id columns, so the same pair can be stored more
 * than once and either id may be NULL.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "IMAGING_CENTERS_INSURANCES".
*/
public class imagingCentersInsurancesDao extends AbstractDao<imagingCentersInsurances, Long> {

    public static final String TABLENAME = "IMAGING_CENTERS_INSURANCES";

    /**
     * Properties of entity imagingCentersInsurances.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Held as a Long, unlike InsurancesId, which is an Integer. Both are INTEGER columns in
         * the table.
         */
        public final static Property ImagingCenterId = new Property(1, Long.class, "imagingCenterId", false, "IMAGING_CENTER_ID");
        /**
         * The capitalised Java name "InsurancesId" is what this Property reports as the field
         * name. It differs from the column name INSURANCES_ID.
         */
        public final static Property InsurancesId = new Property(2, Integer.class, "InsurancesId", false, "INSURANCES_ID");
    };


    public imagingCentersInsurancesDao(DaoConfig config) {
        super(config);
    }
    
    public imagingCentersInsurancesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // False leaves the clause empty, so the statement throws if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here, 0 through 2, must match the Properties ordinals and the offsets read
        // in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGING_CENTERS_INSURANCES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGING_CENTER_ID\" INTEGER," + // 1: imagingCenterId
                "\"INSURANCES_ID\" INTEGER);"); // 2: InsurancesId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGING_CENTERS_INSURANCES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, imagingCentersInsurances entity) {
        // Resets all three parameters to NULL, so any null field below is stored as NULL rather
        // than a value left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long imagingCenterId = entity.getImagingCenterId();
        if (imagingCenterId != null) {
            stmt.bindLong(2, imagingCenterId);
        }
 
        Integer InsurancesId = entity.getInsurancesId();
        if (InsurancesId != null) {
            // The Integer widens to long for binding. readEntity reads it back with getInt.
            stmt.bindLong(3, InsurancesId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public imagingCentersInsurances readEntity(Cursor cursor, int offset) {
        // Field n is read from column offset + n. For example, with offset 5, imagingCenterId
        // comes from column 6 and InsurancesId from column 7.
        imagingCentersInsurances entity = new imagingCentersInsurances( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // imagingCenterId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // InsurancesId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, imagingCentersInsurances entity, int offset) {
        // Replaces all three fields of an existing object, and nulls any whose column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagingCenterId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setInsurancesId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(imagingCentersInsurances entity, long rowId) {
        // Writes the id SQLite assigned into the entity. For example, rowId 12 makes getId()
        // return 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(imagingCentersInsurances entity) {
        // A null entity and an entity not yet inserted both give null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true, since the entity exposes the setters used by updateKeyAfterInsert and the
        // in-place readEntity.
        return true;
    }
    
}
