/*
 * Maps drugCompanyRelation objects to rows of the DRUG_COMPANY_RELATION SQLite table, as a
 * greenDAO AbstractDao subclass. createTable and dropTable manage the schema, bindValues writes an
 * entity's fields into an insert or update statement, and the two readEntity methods and readKey
 * turn a cursor row back into objects. Column order is shared by Properties, the CREATE TABLE
 * text, the 1-based bind indices and the 0-based cursor offsets, so a column added or moved in one
 * place must be changed in all four. updateKeyAfterInsert puts the database-assigned row id back
 * on the inserted entity.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DRUG_COMPANY_RELATION.
*/
public class drugCompanyRelationDao extends AbstractDao<drugCompanyRelation, Long> {

    /**
     * Table name used in the DROP and CREATE statements below; code outside the DAO can use it to
     * refer to the table.
     */
    public static final String TABLENAME = "DRUG_COMPANY_RELATION";

    /**
     * Properties of entity drugCompanyRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which is also its cursor offset in
         * readEntity and is one less than its bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DrugId = new Property(1, Integer.class, "drugId", false, "DRUG_ID");
        public final static Property DrugCompanyId = new Property(2, Integer.class, "drugCompanyId", false, "DRUG_COMPANY_ID");
        /**
         * This is the only column declared NOT NULL UNIQUE, so inserting a second row with the
         * same value fails at the database.
         */
        public final static Property DrugRelaroinGuid = new Property(3, String.class, "drugRelaroinGuid", false, "DRUG_RELAROIN_GUID");
        public final static Property DrugCaption = new Property(4, String.class, "drugCaption", false, "DRUG_CAPTION");
        public final static Property DrugNameTejari = new Property(5, String.class, "drugNameTejari", false, "DRUG_NAME_TEJARI");
        public final static Property DrugLanguage = new Property(6, String.class, "drugLanguage", false, "DRUG_LANGUAGE");
        public final static Property DrugVaredkonnandeh = new Property(7, Integer.class, "drugVaredkonnandeh", false, "DRUG_VAREDKONNANDEH");
    };


    public drugCompanyRelationDao(DaoConfig config) {
        super(config);
    }
    
    public drugCompanyRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRUG_COMPANY_RELATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DRUG_ID\" INTEGER," + // 1: drugId
                "\"DRUG_COMPANY_ID\" INTEGER," + // 2: drugCompanyId
                "\"DRUG_RELAROIN_GUID\" TEXT NOT NULL UNIQUE ," + // 3: drugRelaroinGuid
                "\"DRUG_CAPTION\" TEXT," + // 4: drugCaption
                "\"DRUG_NAME_TEJARI\" TEXT," + // 5: drugNameTejari
                "\"DRUG_LANGUAGE\" TEXT," + // 6: drugLanguage
                "\"DRUG_VAREDKONNANDEH\" INTEGER);"); // 7: drugVaredkonnandeh
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRUG_COMPANY_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, drugCompanyRelation entity) {
        // Clearing first means a field that is null on this entity is sent as NULL, rather than
        // keeping the value bound for the previous entity on a reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound (NULL), so SQLite picks the next AUTOINCREMENT
        // value for _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer drugId = entity.getDrugId();
        if (drugId != null) {
            stmt.bindLong(2, drugId);
        }
 
        Integer drugCompanyId = entity.getDrugCompanyId();
        if (drugCompanyId != null) {
            stmt.bindLong(3, drugCompanyId);
        }
 
        // Bound with no null check because the column is NOT NULL; Android's bindString throws
        // IllegalArgumentException on a null argument, so the entity must have this value set
        // before insert or update.
        stmt.bindString(4, entity.getDrugRelaroinGuid());
 
        String drugCaption = entity.getDrugCaption();
        if (drugCaption != null) {
            stmt.bindString(5, drugCaption);
        }
 
        String drugNameTejari = entity.getDrugNameTejari();
        if (drugNameTejari != null) {
            stmt.bindString(6, drugNameTejari);
        }
 
        String drugLanguage = entity.getDrugLanguage();
        if (drugLanguage != null) {
            stmt.bindString(7, drugLanguage);
        }
 
        Integer drugVaredkonnandeh = entity.getDrugVaredkonnandeh();
        if (drugVaredkonnandeh != null) {
            stmt.bindLong(8, drugVaredkonnandeh);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this read a row whose columns start partway through a wider cursor, such as
        // a joined query; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public drugCompanyRelation readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eight columns starting at offset; every column except the GUID
        // is checked with isNull so SQL NULL becomes a Java null instead of 0.
        drugCompanyRelation entity = new drugCompanyRelation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // drugId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // drugCompanyId
            cursor.getString(offset + 3), // drugRelaroinGuid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // drugCaption
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // drugNameTejari
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // drugLanguage
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // drugVaredkonnandeh
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, drugCompanyRelation entity, int offset) {
        // Same mapping as the method above, but it overwrites the fields of an existing object in
        // place instead of allocating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDrugId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDrugCompanyId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDrugRelaroinGuid(cursor.getString(offset + 3));
        entity.setDrugCaption(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDrugNameTejari(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDrugLanguage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDrugVaredkonnandeh(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    @Override
    protected Long updateKeyAfterInsert(drugCompanyRelation entity, long rowId) {
        // Copies the SQLite row id onto the entity so later update or delete calls can find the
        // row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(drugCompanyRelation entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets this DAO run update operations on these entities.
        return true;
    }
    
}
