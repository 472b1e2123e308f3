/*
 * Maps herbalsProperties objects to rows of the HERBALS_PROPERTIES SQLite table through the hooks
 * that greenDAO's AbstractDao calls during insert, load and update. createTable and dropTable
 * manage the schema. bindValues writes an entity's six fields into a prepared statement. readKey
 * and both readEntity forms read those fields back from a cursor, and updateKeyAfterInsert copies
 * the row id SQLite assigned back into the entity. Column positions 0 to 5 are shared by the
 * Properties ordinals, the CREATE TABLE text, the bind indexes (ordinal + 1) and the cursor
 * offsets, so a column change must be made in all four places.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "HERBALS_PROPERTIES".
*/
public class herbalsPropertiesDao extends AbstractDao<herbalsProperties, Long> {

    /**
     * createTable and dropTable build their SQL from their own literal table name rather than from
     * this constant, so renaming the table means changing both.
     */
    public static final String TABLENAME = "HERBALS_PROPERTIES";

    /**
     * Properties of entity herbalsProperties.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only one flagged as the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HerbalID = new Property(1, Integer.class, "herbalID", false, "HERBAL_ID");
        public final static Property HerbalPropertyName = new Property(2, String.class, "herbalPropertyName", false, "HERBAL_PROPERTY_NAME");
        public final static Property HerbalPropertyCaption = new Property(3, String.class, "herbalPropertyCaption", false, "HERBAL_PROPERTY_CAPTION");
        public final static Property HerbalPropertyValue = new Property(4, String.class, "herbalPropertyValue", false, "HERBAL_PROPERTY_VALUE");
        /**
         * This Integer is stored as an INTEGER column, bound with bindLong and read back with
         * getInt, so values beyond the int range cannot round-trip.
         */
        public final static Property HerbalPropertyStats = new Property(5, Integer.class, "herbalPropertyStats", false, "HERBAL_PROPERTY_STATS");
    };


    /**
     * Builds the DAO from its configuration alone, without a session.
     */
    public herbalsPropertiesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands the owning DaoSession to AbstractDao.
     */
    public herbalsPropertiesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing. With false,
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, inserting a NULL id makes SQLite pick
        // a new id, and ids of deleted rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"HERBALS_PROPERTIES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HERBAL_ID\" INTEGER," + // 1: herbalID
                "\"HERBAL_PROPERTY_NAME\" TEXT," + // 2: herbalPropertyName
                "\"HERBAL_PROPERTY_CAPTION\" TEXT," + // 3: herbalPropertyCaption
                "\"HERBAL_PROPERTY_VALUE\" TEXT," + // 4: herbalPropertyValue
                "\"HERBAL_PROPERTY_STATS\" INTEGER);"); // 5: herbalPropertyStats
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HERBALS_PROPERTIES\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, herbalsProperties entity) {
        // The statement is reused for each entity. A null field below leaves its slot unbound,
        // which inserts NULL, so without clearing first, the previous entity's value would be
        // written instead.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so an insert lets SQLite assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer herbalID = entity.getHerbalID();
        if (herbalID != null) {
            // Statement parameters count from 1 while Property ordinals count from 0, so herbalID
            // at ordinal 1 binds at index 2. The int is widened to long.
            stmt.bindLong(2, herbalID);
        }
 
        String herbalPropertyName = entity.getHerbalPropertyName();
        if (herbalPropertyName != null) {
            stmt.bindString(3, herbalPropertyName);
        }
 
        String herbalPropertyCaption = entity.getHerbalPropertyCaption();
        if (herbalPropertyCaption != null) {
            stmt.bindString(4, herbalPropertyCaption);
        }
 
        String herbalPropertyValue = entity.getHerbalPropertyValue();
        if (herbalPropertyValue != null) {
            stmt.bindString(5, herbalPropertyValue);
        }
 
        Integer herbalPropertyStats = entity.getHerbalPropertyStats();
        if (herbalPropertyStats != null) {
            stmt.bindLong(6, herbalPropertyStats);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so the same code works when
        // these columns do not start at index 0. A NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public herbalsProperties readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getInt, getLong and getString do not
        // reliably give null for NULL. Without the test, a missing number could come back as 0.
        herbalsProperties entity = new herbalsProperties(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // herbalID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // herbalPropertyName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // herbalPropertyCaption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // herbalPropertyValue
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // herbalPropertyStats
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, herbalsProperties entity, int offset) {
        // Refills an existing object in place using the same column order as the constructor form.
        // Every field is overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHerbalID(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setHerbalPropertyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHerbalPropertyCaption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHerbalPropertyValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHerbalPropertyStats(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(herbalsProperties entity, long rowId) {
        // Since _id is INTEGER PRIMARY KEY, the row id returned by the insert is the _id itself.
        // For example, if ids up to 7 have been used, the new row gets 8, and setId(8) lets later
        // updates and deletes find it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(herbalsProperties entity) {
        // Returns null both for a null entity and for one that has not been inserted yet, instead
        // of throwing.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run UPDATE statements for this table.
        return true;
    }
    
}
