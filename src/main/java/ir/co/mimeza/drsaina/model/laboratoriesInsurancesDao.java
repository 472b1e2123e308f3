/*
 * Maps laboratoriesInsurances objects to the one-column LABORATORIES_INSURANCES table on top of
 * greenDAO's AbstractDao. The static createTable and dropTable manage the schema. AbstractDao
 * drives the instance methods: bindValues fills insert and update statements, readKey and both
 * readEntity methods turn cursor rows into objects, and updateKeyAfterInsert copies the row id
 * SQLite assigned back onto the entity. Position 0 is the id in Properties, in the CREATE TABLE
 * text and in every cursor read, so all three must change together.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LABORATORIES_INSURANCES".
*/
public class laboratoriesInsurancesDao extends AbstractDao<laboratoriesInsurances, Long> {

    public static final String TABLENAME = "LABORATORIES_INSURANCES";

    /**
     * Properties of entity laboratoriesInsurances.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the column name _id must agree with createTable; the true flag marks this
         * column as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    };


    public laboratoriesInsurancesDao(DaoConfig config) {
        super(config);
    }
    
    public laboratoriesInsurancesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LABORATORIES_INSURANCES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABORATORIES_INSURANCES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, laboratoriesInsurances entity) {
        // Clears old values so that a null id leaves slot 1 unbound, letting SQLite assign the
        // next AUTOINCREMENT key instead of reusing a value bound earlier.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first because getLong has no null result, so a missing key stays null
        // rather than becoming a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public laboratoriesInsurances readEntity(Cursor cursor, int offset) {
        laboratoriesInsurances entity = new laboratoriesInsurances( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, laboratoriesInsurances entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(laboratoriesInsurances entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets later updates and deletes find
        // the row by this entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(laboratoriesInsurances entity) {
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
