/*
 * Maps drugGroup objects to and from rows of the DRUG_GROUP SQLite table for greenDAO's
 * AbstractDao, which calls these methods during inserts, loads and updates. Column order is fixed
 * in three places that must agree: the Properties ordinals, the CREATE TABLE column list, and the
 * cursor offsets and bind indexes below. Writes bind each non-null field and then store the new
 * row id back in the entity. Reads rebuild an entity from a cursor row, starting at a column the
 * caller gives. Every column except the key may be NULL.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DRUG_GROUP".
*/
public class drugGroupDao extends AbstractDao<drugGroup, Long> {

    /**
     * Also written as a literal in createTable and dropTable, so a rename must change all three.
     */
    public static final String TABLENAME = "DRUG_GROUP";

    /**
     * Properties of entity drugGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * An ordinal is the column's position after the cursor offset and one less than its bind
         * index. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DrugGroupGuid = new Property(1, String.class, "drugGroupGuid", false, "DRUG_GROUP_GUID");
        public final static Property DrugGroupCaption = new Property(2, String.class, "drugGroupCaption", false, "DRUG_GROUP_CAPTION");
        public final static Property DrugGroupId = new Property(3, Integer.class, "drugGroupId", false, "DRUG_GROUP_ID");
    };


    public drugGroupDao(DaoConfig config) {
        super(config);
    }
    
    public drugGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRUG_GROUP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRUG_GROUP_GUID\" TEXT," + // 1: drugGroupGuid
                "\"DRUG_GROUP_CAPTION\" TEXT," + // 2: drugGroupCaption
                "\"DRUG_GROUP_ID\" INTEGER);"); // 3: drugGroupId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRUG_GROUP\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, drugGroup entity) {
        // Null fields are skipped rather than bound to NULL. Without clearing, a reused statement
        // would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, so on insert AUTOINCREMENT assigns a new key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String drugGroupGuid = entity.getDrugGroupGuid();
        if (drugGroupGuid != null) {
            stmt.bindString(2, drugGroupGuid);
        }
 
        String drugGroupCaption = entity.getDrugGroupCaption();
        if (drugGroupCaption != null) {
            stmt.bindString(3, drugGroupCaption);
        }
 
        Integer drugGroupId = entity.getDrugGroupId();
        if (drugGroupId != null) {
            stmt.bindLong(4, drugGroupId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public drugGroup readEntity(Cursor cursor, int offset) {
        // With offset 0 the fields come from columns 0 to 3; with offset 5 in a joined row, they
        // come from columns 5 to 8. Each column is checked for NULL first, so a NULL becomes a
        // Java null.
        drugGroup entity = new drugGroup( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // drugGroupGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // drugGroupCaption
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // drugGroupId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, drugGroup entity, int offset) {
        // Must read the same positions as the constructor path above, so the two change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDrugGroupGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDrugGroupCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDrugGroupId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(drugGroup entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the _id value, so it becomes the
        // entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(drugGroup entity) {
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
