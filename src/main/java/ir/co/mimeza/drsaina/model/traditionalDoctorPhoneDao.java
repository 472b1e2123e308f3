/*
 * Stores and loads traditionalDoctorPhone entities in their own SQLite table through greenDAO,
 * whose base class calls the overrides below. createTable and dropTable manage the schema.
 * bindValues fills insert and update statements, and the readEntity and readKey overloads rebuild
 * values from a cursor. updateKeyAfterInsert writes the generated row id back into the entity. All
 * of them share one column order: 0 id, 1 doctor id, 2 number. This order appears in the Property
 * ordinals, the CREATE statement, the cursor offsets and, shifted by one, the 1-based bind
 * indices, so a new column must be added at the same place in each.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TRADITIONAL_DOCTOR_PHONE".
*/
public class traditionalDoctorPhoneDao extends AbstractDao<traditionalDoctorPhone, Long> {

    /**
     * Table name without quotes; the SQL below uses the same name quoted.
     */
    public static final String TABLENAME = "TRADITIONAL_DOCTOR_PHONE";

    /**
     * Properties of entity traditionalDoctorPhone.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, whether it is the primary key, and
         * column name; the id maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TraditionalDoctorId = new Property(1, Long.class, "traditionalDoctorId", false, "TRADITIONAL_DOCTOR_ID");
        public final static Property TraditionalDoctorNumber = new Property(2, String.class, "traditionalDoctorNumber", false, "TRADITIONAL_DOCTOR_NUMBER");
    };


    public traditionalDoctorPhoneDao(DaoConfig config) {
        super(config);
    }
    
    public traditionalDoctorPhoneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, so it can run
        // on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRADITIONAL_DOCTOR_PHONE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TRADITIONAL_DOCTOR_ID\" INTEGER," + // 1: traditionalDoctorId
                "\"TRADITIONAL_DOCTOR_NUMBER\" TEXT);"); // 2: traditionalDoctorNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRADITIONAL_DOCTOR_PHONE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, traditionalDoctorPhone entity) {
        // A statement can be reused for many entities, so without this a null field would keep the
        // value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it is written as NULL and SQLite assigns the
        // next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long traditionalDoctorId = entity.getTraditionalDoctorId();
        if (traditionalDoctorId != null) {
            stmt.bindLong(2, traditionalDoctorId);
        }
 
        String traditionalDoctorNumber = entity.getTraditionalDoctorNumber();
        if (traditionalDoctorNumber != null) {
            stmt.bindString(3, traditionalDoctorNumber);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is not column 0 when
        // other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public traditionalDoctorPhone readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first because getLong on a NULL column
        // returns 0, which would turn a missing doctor id into 0.
        traditionalDoctorPhone entity = new traditionalDoctorPhone( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // traditionalDoctorId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // traditionalDoctorNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, traditionalDoctorPhone entity, int offset) {
        // Fills an existing object in place instead of allocating one, with the same null handling
        // as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTraditionalDoctorId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTraditionalDoctorNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(traditionalDoctorPhone entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the key, so a row inserted with id
        // null gets, for example, id 7 back in the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(traditionalDoctorPhone entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets greenDAO run updates on these rows, which use bindValues with the id as the
        // WHERE key.
        return true;
    }
    
}
