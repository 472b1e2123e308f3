/*
 * Maps drugCompany objects to a four-column SQLite table through greenDAO. The table holds two
 * kinds of identifier: the AUTOINCREMENT "_id" that SQLite assigns, and DRUG_COMPANY_ID, an
 * ordinary integer column filled from the entity. bindValues writes an entity, readKey and both
 * readEntity methods read it back, and createTable and dropTable manage the schema. The Properties
 * ordinals 0 to 3 are the cursor offsets, and bind positions are those ordinals plus one. After an
 * insert, updateKeyAfterInsert copies the assigned "_id" into the entity.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DRUG_COMPANY".
*/
public class drugCompanyDao extends AbstractDao<drugCompany, Long> {

    public static final String TABLENAME = "DRUG_COMPANY";

    /**
     * Properties of entity drugCompany.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only this property is flagged as the key. greenDAO's load, update and delete use it, not
         * drugCompanyId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DrugCompanyGuid = new Property(1, String.class, "drugCompanyGuid", false, "DRUG_COMPANY_GUID");
        public final static Property DrugCompanyCaption = new Property(2, String.class, "drugCompanyCaption", false, "DRUG_COMPANY_CAPTION");
        /**
         * This is a plain INTEGER column. The table sets no unique constraint on it, so two rows
         * may share a value.
         */
        public final static Property DrugCompanyId = new Property(3, Integer.class, "drugCompanyId", false, "DRUG_COMPANY_ID");
    };


    public drugCompanyDao(DaoConfig config) {
        super(config);
    }
    
    public drugCompanyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and does not fail
        // on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list order fixes each column's index. For example, DRUG_COMPANY_ID at index 3
        // is read at offset plus 3.
        db.execSQL("CREATE TABLE " + constraint + "\"DRUG_COMPANY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRUG_COMPANY_GUID\" TEXT," + // 1: drugCompanyGuid
                "\"DRUG_COMPANY_CAPTION\" TEXT," + // 2: drugCompanyCaption
                "\"DRUG_COMPANY_ID\" INTEGER);"); // 3: drugCompanyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRUG_COMPANY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, drugCompany entity) {
        // Clearing first leaves every unbound position as NULL. A null field is then stored as
        // NULL rather than as a leftover value, and a null id lets SQLite pick the next key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String drugCompanyGuid = entity.getDrugCompanyGuid();
        if (drugCompanyGuid != null) {
            stmt.bindString(2, drugCompanyGuid);
        }
 
        String drugCompanyCaption = entity.getDrugCompanyCaption();
        if (drugCompanyCaption != null) {
            stmt.bindString(3, drugCompanyCaption);
        }
 
        Integer drugCompanyId = entity.getDrugCompanyId();
        if (drugCompanyId != null) {
            // The Integer is widened to long for bindLong. Ordinal 3 binds at position 4.
            stmt.bindLong(4, drugCompanyId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the first column of the entity's block, which is offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public drugCompany readEntity(Cursor cursor, int offset) {
        // A NULL in any column becomes a null field because of the isNull checks. Argument order
        // must match the drugCompany constructor.
        drugCompany entity = new drugCompany( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // drugCompanyGuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // drugCompanyCaption
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // drugCompanyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, drugCompany entity, int offset) {
        // Overwrites all four fields of an existing object, including the id, so no stale value
        // from an earlier row remains.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDrugCompanyGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDrugCompanyCaption(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDrugCompanyId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(drugCompany entity, long rowId) {
        // rowId is the new "_id". Writing it back lets the same object be updated later.
        // drugCompanyId is left untouched.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(drugCompany entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Lets greenDAO issue updates for rows of this table.
        return true;
    }
    
}
