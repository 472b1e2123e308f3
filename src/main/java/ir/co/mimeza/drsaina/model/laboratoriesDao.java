/*
 * Stores laboratory records in the LABORATORIES table and rebuilds them as laboratories objects
 * through greenDAO's AbstractDao, keyed by a nullable Long id. One column layout is shared by the
 * Properties ordinals, the order in createTable, the 1-based bind indexes in bindValues and the
 * offsets in both readEntity methods, so a column change must reach all of them. Strings map to
 * TEXT, the province Integer to INTEGER, and the Boolean chose flag to INTEGER 1 or 0. Null fields
 * round-trip as SQL NULL.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "LABORATORIES".
*/
public class laboratoriesDao extends AbstractDao<laboratories, Long> {

    public static final String TABLENAME = "LABORATORIES";

    /**
     * Properties of entity laboratories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n means cursor column offset + n and statement index n + 1. For example, Chose
         * at ordinal 6 binds at 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LaboratoryGuid = new Property(1, String.class, "laboratoryGuid", false, "LABORATORY_GUID");
        public final static Property LaboratoryCaption = new Property(2, String.class, "laboratoryCaption", false, "LABORATORY_CAPTION");
        public final static Property LaboratoryAddress = new Property(3, String.class, "laboratoryAddress", false, "LABORATORY_ADDRESS");
        public final static Property LaboratoryComment = new Property(4, String.class, "laboratoryComment", false, "LABORATORY_COMMENT");
        public final static Property LaboratoryProvince = new Property(5, Integer.class, "laboratoryProvince", false, "LABORATORY_PROVINCE");
        /**
         * SQLite has no boolean type, so this Boolean is kept in the INTEGER column CHOSE.
         */
        public final static Property Chose = new Property(6, Boolean.class, "chose", false, "CHOSE");
    };


    public laboratoriesDao(DaoConfig config) {
        super(config);
    }
    
    public laboratoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed when the clause is present. False leaves it
        // empty, and creating an existing table then throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Under AUTOINCREMENT, SQLite does not reuse ids of deleted rows. Columns appear in
        // ordinal order, 0 through 6.
        db.execSQL("CREATE TABLE " + constraint + "\"LABORATORIES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LABORATORY_GUID\" TEXT," + // 1: laboratoryGuid
                "\"LABORATORY_CAPTION\" TEXT," + // 2: laboratoryCaption
                "\"LABORATORY_ADDRESS\" TEXT," + // 3: laboratoryAddress
                "\"LABORATORY_COMMENT\" TEXT," + // 4: laboratoryComment
                "\"LABORATORY_PROVINCE\" INTEGER," + // 5: laboratoryProvince
                "\"CHOSE\" INTEGER);"); // 6: chose
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABORATORIES\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, laboratories entity) {
        // Resets every parameter to NULL first. Each null field below is skipped and stored as
        // NULL, not as a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters start at 1, so the id at ordinal 0 binds at index 1.
            stmt.bindLong(1, id);
        }
 
        String laboratoryGuid = entity.getLaboratoryGuid();
        if (laboratoryGuid != null) {
            stmt.bindString(2, laboratoryGuid);
        }
 
        String laboratoryCaption = entity.getLaboratoryCaption();
        if (laboratoryCaption != null) {
            stmt.bindString(3, laboratoryCaption);
        }
 
        String laboratoryAddress = entity.getLaboratoryAddress();
        if (laboratoryAddress != null) {
            stmt.bindString(4, laboratoryAddress);
        }
 
        String laboratoryComment = entity.getLaboratoryComment();
        if (laboratoryComment != null) {
            stmt.bindString(5, laboratoryComment);
        }
 
        Integer laboratoryProvince = entity.getLaboratoryProvince();
        if (laboratoryProvince != null) {
            // The Integer widens to long here and is read back with getInt.
            stmt.bindLong(6, laboratoryProvince);
        }
 
        Boolean chose = entity.getChose();
        if (chose != null) {
            // true becomes 1 and false becomes 0. A null flag stays NULL, keeping three distinct
            // states.
            stmt.bindLong(7, chose ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in the key column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public laboratories readEntity(Cursor cursor, int offset) {
        // Builds a new object, reading field n from column offset + n. For example, with offset 2,
        // id comes from column 2 and chose from column 8. isNull is checked before every typed
        // getter, because those getters cannot return null.
        laboratories entity = new laboratories( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // laboratoryGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // laboratoryCaption
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // laboratoryAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // laboratoryComment
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // laboratoryProvince
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // chose
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, laboratories entity, int offset) {
        // Overwrites all seven fields of an existing object and nulls any whose column is NULL. No
        // earlier state is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLaboratoryGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLaboratoryCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLaboratoryAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLaboratoryComment(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLaboratoryProvince(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Any nonzero value reads as true. For example, stored 1 gives true, 0 gives false, and 5
        // would also give true.
        entity.setChose(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(laboratories entity, long rowId) {
        // Writes the id SQLite assigned into the entity. For example, rowId 20 makes getId()
        // return 20.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(laboratories entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true, because updateKeyAfterInsert and the in-place readEntity both change the
        // entity through its setters.
        return true;
    }
    
}
