/*
 * Maps city entities to and from the CITY table for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity into a compiled statement, and readKey and readEntity decode
 * cursor rows. Column order is fixed by the Properties ordinals and must match the SQL, the bind
 * indexes and the cursor offsets.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CITY".
*/
public class cityDao extends AbstractDao<city, Long> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity city.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column _id. Ordinal n is bound at statement index n + 1 and read at
         * cursor offset + n, so CITY_CODE, ordinal 3, is bound at 4 and read at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityName = new Property(1, String.class, "cityName", false, "CITY_NAME");
        public final static Property CityCaption = new Property(2, String.class, "cityCaption", false, "CITY_CAPTION");
        public final static Property CityCode = new Property(3, String.class, "cityCode", false, "CITY_CODE");
    };


    public cityDao(DaoConfig config) {
        super(config);
    }
    
    public cityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing CITY table is left unchanged, so changing the schema
        // needs dropTable first.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_NAME\" TEXT," + // 1: cityName
                "\"CITY_CAPTION\" TEXT," + // 2: cityCaption
                "\"CITY_CODE\" TEXT);"); // 3: cityCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, city entity) {
        // The statement is reused from one entity to the next, so clearing it first makes every
        // null field below bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, so SQLite's AUTOINCREMENT chooses the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(2, cityName);
        }
 
        String cityCaption = entity.getCityCaption();
        if (cityCaption != null) {
            stmt.bindString(3, cityCaption);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public city readEntity(Cursor cursor, int offset) {
        // offset is where this table's four columns start in the row: zero for a plain load, and
        // larger when they follow other columns.
        city entity = new city( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityCaption
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // cityCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, city entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(city entity, long rowId) {
        // Copies the rowid that SQLite assigned on insert into the entity, so a city inserted with
        // a null id carries its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(city entity) {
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
