/*
 * Maps rows of the DROPDOWNS SQLite table to dropdowns entities for greenDAO's AbstractDao, and
 * creates that table already filled with fixed lookup entries grouped by the text in DDL_TYPE.
 * createTable and dropTable are static and work on a raw SQLiteDatabase, so they can run before
 * any DAO instance exists. The instance methods are hooks the base class calls: bindValues fills
 * an insert or update statement, readKey and the two readEntity methods turn a cursor row back
 * into a key or an entity, and updateKeyAfterInsert writes the new row id into the entity. These
 * hooks, Properties and the CREATE TABLE column list share one column order, 0 to 5, and must
 * change together.
 */
package ir.co.mimeza.drsaina.model;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for dropdowns entities whose key is a Long holding the _id column. The generic arguments
 * tell AbstractDao which entity class and key type the hooks below handle, so getKey, readKey and
 * updateKeyAfterInsert all deal in that Long and never in DDL_ID.
 */
public class dropdownsDao extends AbstractDao<dropdowns, Long> {

    /**
     * Table name used by the row-count check in createTable. The SQL strings in createTable and
     * dropTable spell the same name literally, so renaming the table means changing each of those
     * strings together with this constant.
     */
    public static final String TABLENAME = "DROPDOWNS";

    /**
     * Properties of entity dropdowns.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, entity field name, primary-key flag and
         * column name. Ordinal 0 is the position of _id in the cursor read by readKey and
         * readEntity, and ordinal plus one is its bind index in bindValues. This is the only
         * property flagged as primary key, so greenDAO identifies an entity by _id, not by DDL_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive int while the other non-key properties use wrapper types, matching
         * the NOT NULL column: bindValues binds it without a null check and readEntity reads it
         * with getInt and no isNull test. Because the column is also UNIQUE, inserting an entity
         * whose ddlID is already present fails, and that includes each id the seed rows occupy.
         */
        public final static Property DdlID = new Property(1, int.class, "ddlID", false, "DDL_ID");
        /**
         * A wrapper Integer, so a row may hold NULL here. bindValues then leaves index 3 unbound
         * and readEntity returns null. The seed rows do not use NULL; they store -1.
         */
        public final static Property DdlParentID = new Property(2, Integer.class, "ddlParentID", false, "DDL_PARENT_ID");
        /**
         * Nullable text at ordinal 3 and bind index 4. It is read with getString only after an
         * isNull check, so a NULL caption reaches the entity as null.
         */
        public final static Property DdlCaption = new Property(3, String.class, "ddlCaption", false, "DDL_CAPTION");
        /**
         * Nullable text at ordinal 4. In the seed data it holds UUID-formatted strings for many
         * groups, short Latin words for some, and empty strings for others, so code that reads it
         * cannot assume one format across DDL_TYPE groups.
         */
        public final static Property DdlValue = new Property(4, String.class, "ddlValue", false, "DDL_VALUE");
        /**
         * Ordinal 5 holds the group a row belongs to, such as SpecialtyCategory, DoctorSpeciality,
         * HospitalType or paymenttype in the seed data. Filtering on this property with a
         * QueryBuilder selects one dropdown's entries. SQLite's default comparison of TEXT is
         * case-sensitive, so 'propertyherbal' and 'PropertyHerbal' would count as different
         * groups.
         */
        public final static Property DdlType = new Property(5, String.class, "ddlType", false, "DDL_TYPE");
    }


    /**
     * Constructor without a session. It only hands the DaoConfig to AbstractDao, which takes this
     * table's column and key metadata from it.
     */
    public dropdownsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to AbstractDao. This class uses neither
     * argument beyond that handoff.
     */
    public dropdownsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table and fills it with the predefined dropdown entries. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, "IF NOT EXISTS " makes CREATE a no-op on a table that already exists. With
        // false, an existing table makes execSQL throw an android.database.SQLException before any
        // seeding happens. The trailing space keeps the quoted table name apart from the keyword
        // in the SQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the cursor positions 0 to 5 and the bind indexes 1 to 6 used by
        // bindValues, readKey and readEntity, so adding or reordering a column means changing
        // those methods and Properties as well. _id is INTEGER PRIMARY KEY, which makes it
        // SQLite's rowid alias, and AUTOINCREMENT stops ids of deleted rows from being reused.
        // DDL_ID is NOT NULL UNIQUE; DDL_PARENT_ID and the three text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DROPDOWNS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DDL_ID\" INTEGER NOT NULL UNIQUE ," + // 1: ddlID
                "\"DDL_PARENT_ID\" INTEGER," + // 2: ddlParentID
                "\"DDL_CAPTION\" TEXT," + // 3: ddlCaption
                "\"DDL_VALUE\" TEXT," + // 4: ddlValue
                "\"DDL_TYPE\" TEXT);"); // 5: ddlType
        // A table that already holds rows keeps them and is not seeded again.
        if (DatabaseUtils.queryNumEntries(db, TABLENAME) > 0) {
            // The check counts rows and nothing else. With a count of 0, for example an empty
            // table that survived IF NOT EXISTS, execution falls through and both INSERTs run.
            // With a count of 1, even a single row inserted by the app, the method returns here,
            // so a table that holds only part of the seed data is never topped up.
            return;
        }
        db.execSQL("INSERT INTO `DROPDOWNS` (DDL_ID,DDL_PARENT_ID,DDL_CAPTION,DDL_VALUE,DDL_TYPE) VALUES (1,-1,'\u0686\u0634\u0645 \u067e\u0632\u0634\u06a9\u06cc','cheshmPezeshki','SpecialtyCategory'),\n" +

                "(2,-1,'\u062f\u0646\u062f\u0627\u0646 \u067e\u0632\u0634\u06a9\u06cc','dandanPezeshki','SpecialtyCategory'),\n" +

                "(3,-1,'\u0628\u06cc\u0645\u0627\u0631\u06cc \u0647\u0627\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','kodakan','SpecialtyCategory'),\n" +

                "(4,-1,'\u0628\u06cc\u0645\u0627\u0631\u0647\u0627\u06cc \u0632\u0646\u0627\u0646 \u0648 \u0632\u0627\u06cc\u0645\u0627\u0646','zananVaZayeman','SpecialtyCategory'),\n" +

                "(5,-1,'\u0628\u06cc\u0645\u0627\u0631\u06cc \u0647\u0627\u06cc \u06af\u0648\u0634 \u0648 \u062d\u0644\u0642 \u0648 \u0628\u06cc\u0646\u06cc','goshVaHalghVaBini','SpecialtyCategory'),\n" +

                "(6,-1,'\u062c\u0631\u0627\u062d\u06cc','jarahi','SpecialtyCategory'),\n" +

                "(7,-1,'\u062c\u0631\u0627\u062d\u06cc \u067e\u0644\u0627\u0633\u062a\u06cc\u06a9 \u0648 \u0632\u06cc\u0628\u0627\u06cc\u06cc','jarahiPelastic','SpecialtyCategory'),\n" +

                "(8,-1,'\u0628\u06cc\u0645\u0627\u0631\u06cc \u0647\u0627\u06cc \u067e\u0648\u0633\u062a \u0648 \u0645\u0648','postVaMo','SpecialtyCategory'),\n" +

                "(9,-1,'\u0628\u06cc\u0645\u0627\u0631\u06cc \u0647\u0627\u06cc  \u0642\u0644\u0628 \u0648 \u0639\u0631\u0648\u0642','ghalbVaOrogh','SpecialtyCategory'),\n" +

                "(10,-1,'\u0628\u06cc\u0645\u0627\u0631\u06cc \u0647\u0627\u06cc \u0627\u0639\u0635\u0627\u0628 \u0648 \u0631\u0648\u0627\u0646(\u0631\u0648\u0627\u0646\u067e\u0632\u0634\u06a9)','asabVaRavan','SpecialtyCategory'),\n" +

                "(11,-1,'\u0628\u06cc\u0645\u0627\u0631\u06cc \u0645\u063a\u0632 \u0648 \u0627\u0639\u0635\u0627\u0628(\u0646\u0648\u0631\u0648\u0644\u0648\u0698\u06cc)','maghzVaAsab','SpecialtyCategory'),\n" +

                "(12,-1,' \u0628\u06cc\u0645\u0627\u0631\u06cc  \u0639\u0641\u0648\u0646\u06cc','ofoni','SpecialtyCategory'),\n" +

                "(13,-1,' \u0628\u06cc\u0645\u0627\u0631\u06cc \u062f\u0627\u062e\u0644\u06cc','dakheli','SpecialtyCategory'),\n" +

                "(14,-1,'\u06a9\u0644\u06cc\u0647 \u0648 \u0645\u062c\u0627\u0631\u06cc \u0627\u062f\u0631\u0627\u0631\u06cc','koliyeVaMajariyeEdrari','SpecialtyCategory'),\n" +

                "(15,-1,' \u0628\u06cc\u0645\u0627\u0631\u06cc \u0647\u0627\u06cc \u06af\u0648\u0627\u0631\u0634 \u0648 \u06a9\u0628\u062f','govareshVaKabed','SpecialtyCategory'),\n" +

                "(16,-1,'\u0631\u06cc\u0647','riye','SpecialtyCategory'),\n" +

                "(17,-1,'\u062e\u0648\u0646 \u0648 \u0633\u0631\u0637\u0627\u0646','khonVaSaratan','SpecialtyCategory'),\n" +

                "(18,-1,'\u063a\u062f\u062f\u060c \u0631\u0634\u062f \u0648 \u0645\u062a\u0627\u0628\u0648\u0644\u06cc\u0633\u0645','ghoadadVaMotabolism','SpecialtyCategory'),\n" +

                "(19,-1,'\u0622\u0644\u0631\u0698\u06cc \u0648 \u0627\u06cc\u0645\u0648\u0646\u0648\u0644\u0648\u0698\u06cc','alerji','SpecialtyCategory'),\n" +

                "(20,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc \u0648 \u0645\u0631\u0627\u0642\u0628\u062a \u0647\u0627\u06cc \u0648\u06cc\u0698\u0647','bihoshi','SpecialtyCategory'),\n" +

                "(21,-1,'\u0627\u0631\u062a\u0648\u067e\u062f\u06cc (\u062c\u0631\u0627\u062d\u06cc \u0627\u0633\u062a\u062e\u0648\u0627\u0646 \u0648 \u0645\u0641\u0627\u0635\u0644)','ortopedi','SpecialtyCategory'),\n" +

                "(22,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0641\u06cc\u0632\u06cc\u06a9\u06cc \u0648 \u062a\u0648\u0627\u0646\u0628\u062e\u0634\u06cc','pezeshkiFizikiVaTavanBakshi','SpecialtyCategory'),\n" +

                "(23,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0648\u0631\u0632\u0634\u06cc','pezeshkiKarVaVarzesh','SpecialtyCategory'),\n" +

                "(24,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0627\u062c\u062a\u0645\u0627\u0639\u06cc','pezeshkiEjtemae','SpecialtyCategory'),\n" +

                "(25,-1,'\u0627\u0631\u062a\u0648\u062f\u0646\u0633\u064a','','DoctorSpeciality'),\n" +

                "(26,-1,'\u067e\u0631\u0648\u062a\u0632 \u0647\u0627\u064a \u062b\u0627\u0628\u062a \u0648 \u0645\u062a\u062d\u0631\u06a9','','DoctorSpeciality'),\n" +

                "(27,-1,'\u062c\u0631\u0627\u062d\u064a \u0648 \u062f\u0631\u0645\u0627\u0646 \u0631\u064a\u0634\u0647 \u062f\u0646\u062f\u0627\u0646','','DoctorSpeciality'),\n" +

                "(28,-1,'\u0627\u0646\u062f\u0648\u062f\u0646\u062a\u064a\u06a9\u0633','','DoctorSpeciality'),\n" +

                "(29,-1,'\u062f\u0646\u062f\u0627\u0646\u067e\u0632\u0634\u06a9\u064a \u06a9\u0648\u062f\u06a9\u0627\u0646','','DoctorSpeciality'),\n" +

                "(30,-1,'\u062c\u0631\u0627\u062d\u064a \u0644\u062b\u0647','','DoctorSpeciality'),\n" +

                "(31,-1,'\u067e\u0627\u062a\u0648\u0644\u0648\u0698\u064a \u0641\u06a9\u060c \u062f\u0647\u0627\u0646 \u0648 \u062f\u0646\u062f\u0627\u0646','','DoctorSpeciality'),\n" +

                "(32,-1,'\u0628\u064a\u0645\u0627\u0631\u064a \u0647\u0627\u064a \u062f\u0647\u0627\u0646','','DoctorSpeciality'),\n" +

                "(33,-1,'\u062f\u0646\u062f\u0627\u0646\u067e\u0632\u0634\u06a9\u064a \u062a\u0631\u0645\u064a\u0645\u064a','','DoctorSpeciality'),\n" +

                "(34,-1,'\u067e\u0631\u0648\u062a\u0632 \u0647\u0627\u064a \u062f\u0646\u062f\u0627\u0646','','DoctorSpeciality'),\n" +

                "(35,-1,'\u0646\u0641\u0631\u0648\u0644\u0648\u0698\u064a','','DoctorSpeciality'),\n" +

                "(36,-1,'\u0631\u0627\u062f\u064a\u0648\u0644\u0648\u0698\u064a','','DoctorSpeciality'),\n" +

                "(37,-1,'\u06a9\u0627\u0634\u062a \u062f\u0646\u062f\u0627\u0646 (\u0627\u064a\u0645\u067e\u0644\u0646\u062a)','','DoctorSpeciality'),\n" +

                "(38,-1,'\u062f\u0646\u062f\u0627\u0646\u067e\u0632\u0634\u06a9 \u0639\u0645\u0648\u0645\u064a','','DoctorSpeciality'),\n" +

                "(101,-1,'\u062c\u0631\u0627\u062d\u064a \u0632\u0627\u0646\u0648','','aboveDoctorSpeciality'),\n" +

                "(102,-1,'\u0622\u0631\u062a\u0631\u0648\u0633\u06a9\u067e\u064a','','aboveDoctorSpeciality'),\n" +

                "(103,-1,'\u062a\u0631\u0648\u0645\u0627','','aboveDoctorSpeciality'),\n" +

                "(104,-1,'\u0622\u0631\u062a\u0631\u0648\u067e\u0644\u0627\u0633\u062a\u064a','','aboveDoctorSpeciality'),\n" +

                "(105,-1,'\u062c\u0631\u0627\u062d\u064a \u062f\u0633\u062a \u0648 \u0627\u0639\u0635\u0627\u0628  \u0645\u062d\u064a\u0637\u064a','','aboveDoctorSpeciality'),\n" +

                "(106,-1,'\u062c\u0631\u0627\u062d\u064a \u062a\u0648\u0645\u0648\u0631 \u0647\u0627\u064a \u0627\u0633\u062a\u062e\u0648\u0627\u0646\u064a','','aboveDoctorSpeciality'),\n" +

                "(107,-1,'\u062c\u0631\u0627\u062d\u064a \u0633\u062a\u0648\u0646 \u0641\u0642\u0631\u0627\u062a','','aboveDoctorSpeciality'),\n" +

                "(108,-1,'\u0627\u0631\u062a\u0648\u067e\u062f\u064a \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(109,-1,'\u0622\u0631\u062a\u0648\u067e\u0644\u0627\u0633\u062a\u064a \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(110,-1,'\u0631\u0648\u0627\u0646\u067e\u0632\u0634\u06a9\u064a \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(111,-1,'\u0645\u063a\u0632 \u0648 \u0627\u0639\u0635\u0627\u0628 \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(112,-1,'\u0634\u0628\u06a9\u064a\u0647','','aboveDoctorSpeciality'),\n" +

                "(113,-1,'\u062c\u0631\u0627\u062d\u064a \u067e\u0644\u0627\u0633\u062a\u064a\u06a9 \u0686\u0634\u0645 \u0648 \u0627\u0646\u062d\u0631\u0627\u0641','','aboveDoctorSpeciality'),\n" +

                "(114,-1,'\u0642\u0631\u0646\u064a\u0647','','aboveDoctorSpeciality'),\n" +

                "(115,-1,'\u067e\u0627\u062a\u0648\u0644\u0648\u0698\u064a \u0686\u0634\u0645','','aboveDoctorSpeciality'),\n" +

                "(116,-1,'\u06af\u0644\u0648\u06a9\u0645','','aboveDoctorSpeciality'),\n" +

                "(117,-1,'\u0627\u0646\u062d\u0631\u0627\u0641 \u0648 \u0686\u0634\u0645 \u067e\u0632\u0634\u06a9\u064a \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(118,-1,'\u062e\u0648\u0646 \u0648 \u0633\u0631\u0637\u0627\u0646 \u0634\u0646\u0627\u0633\u064a','','aboveDoctorSpeciality'),\n" +

                "(119,-1,'\u062e\u0648\u0646 \u0648 \u0633\u0631\u0637\u0627\u0646 \u0634\u0646\u0627\u0633\u064a \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(120,-1,'\u0631\u0645\u0627\u062a\u0648\u0644\u0648\u0698\u064a \u0648 \u0645\u0641\u0627\u0635\u0644','','aboveDoctorSpeciality'),\n" +

                "(121,-1,'\u0631\u064a\u0647','','aboveDoctorSpeciality'),\n" +

                "(122,-1,'\u063a\u062f\u062f\u060c \u0631\u0634\u062f \u0648 \u0645\u062a\u0627\u0628\u0648\u0644\u064a\u0633\u0645','','aboveDoctorSpeciality'),\n" +

                "(123,-1,'\u063a\u062f\u062f\u060c \u0631\u0634\u062f \u0648 \u0645\u062a\u0627\u0628\u0648\u0644\u0633\u064a\u0645 \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(124,-1,'\u06af\u0648\u0627\u0631\u0634 \u0648 \u06a9\u0628\u062f','','aboveDoctorSpeciality'),\n" +

                "(125,-1,'\u06af\u0648\u0627\u0631\u0634 \u0648 \u06a9\u0628\u062f \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(126,-1,'\u0627\u064a\u0645\u0648\u0646\u0648\u0644\u0648\u0698\u064a \u0648 \u0622\u0644\u0631\u0698\u064a','','aboveDoctorSpeciality'),\n" +

                "(127,-1,'\u0627\u064a\u0645\u0648\u0646\u0648\u0644\u0648\u0698\u064a \u0648 \u0622\u0644\u0631\u0698\u064a \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(128,-1,'\u06a9\u0644\u064a\u0647 \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(129,-1,'\u0627\u0646\u062f\u0648\u064a\u0648\u0631\u0648\u0644\u0648\u0698\u064a \u0648 \u0644\u0627\u067e\u0627\u0631\u0627\u0633\u06a9\u067e\u064a','','aboveDoctorSpeciality'),\n" +

                "(130,-1,'\u062c\u0631\u0627\u062d\u064a \u0646\u0648\u0632\u0627\u062f\u0627\u0646 \u0648 \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(131,-1,'\u062c\u0631\u0627\u062d\u064a \u067e\u0644\u0627\u0633\u062a\u064a\u06a9\u060c \u062a\u0631\u0645\u064a\u0645\u064a \u0648 \u0633\u0648\u062e\u062a\u06af\u064a','','aboveDoctorSpeciality'),\n" +

                "(132,-1,'\u067e\u064a\u0648\u0646\u062f \u06a9\u0644\u064a\u0647 \u0648 \u06a9\u0628\u062f','','aboveDoctorSpeciality'),\n" +

                "(133,-1,'\u062c\u0631\u0627\u062d\u064a \u0633\u0631\u0637\u0627\u0646 \u0648 \u06af\u0648\u0627\u0631\u0634 ','','aboveDoctorSpeciality'),\n" +

                "(134,-1,'\u0639\u0641\u0648\u0646\u064a \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(135,-1,'\u062c\u0631\u0627\u062d\u064a \u0642\u0644\u0628 \u0648 \u0639\u0631\u0648\u0642','','aboveDoctorSpeciality'),\n" +

                "(136,-1,'\u0622\u0646\u0698\u064a\u0648\u067e\u0644\u0627\u0633\u062a\u064a \u0648 \u0627\u0633\u062a\u0646\u062a','','aboveDoctorSpeciality'),\n" +

                "(137,-1,'\u0642\u0644\u0628 \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(138,-1,'\u0646\u0648\u0632\u0627\u062f\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(139,-1,'\u0622\u064a \u0633\u064a \u064a\u0648 \u06a9\u0648\u062f\u06a9\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(140,-1,'\u062c\u0631\u0627\u062d\u064a \u062d\u0646\u062c\u0631\u0647','','aboveDoctorSpeciality'),\n" +

                "(141,-1,'\u062c\u0631\u0627\u062d\u064a \u06af\u0648\u0634 \u0648 \u0642\u0627\u0639\u062f\u0647 \u062c\u0645\u062c\u0645\u0647','','aboveDoctorSpeciality'),\n" +

                "(142,-1,'\u062c\u0631\u0627\u062d\u064a \u067e\u0644\u0627\u0633\u062a\u064a\u06a9 \u0635\u0648\u0631\u062a','','aboveDoctorSpeciality'),\n" +

                "(143,-1,'\u062c\u0631\u0627\u062d\u064a \u0633\u0631 \u0648 \u06af\u0631\u062f\u0646','','aboveDoctorSpeciality'),\n" +

                "(144,-1,'\u062c\u0631\u0627\u062d\u064a \u0628\u064a\u0646\u064a \u0648 \u0633\u064a\u0646\u0648\u0633','','aboveDoctorSpeciality'),\n" +

                "(145,-1,'\u0627\u0639\u0635\u0627\u0628 \u0648 \u0631\u0648\u0627\u0646','','aboveDoctorSpeciality'),\n" +

                "(146,-1,'\u062c\u0631\u0627\u062d\u064a \u0645\u0641\u0635\u0644 \u0631\u0627\u0646 \u0648 \u0644\u06af\u0646','','aboveDoctorSpeciality'),\n" +

                "(147,-1,'\u062c\u0631\u0627\u062d\u064a \u0634\u0627\u0646\u0647','','aboveDoctorSpeciality'),\n" +

                "(148,-1,'\u0642\u0644\u0628 \u0648 \u0639\u0631\u0648\u0642','','aboveDoctorSpeciality'),\n" +

                "(149,-1,'\u0635\u0631\u0639','','aboveDoctorSpeciality'),\n" +

                "(150,-1,'\u0639\u0641\u0648\u0646\u064a','','aboveDoctorSpeciality'),\n" +

                "(151,-1,'\u0627\u06a9\u0648\u06a9\u0627\u0631\u062f\u064a\u0648\u06af\u0631\u0627\u0641\u064a','','aboveDoctorSpeciality'),\n" +

                "(152,-1,'\u06a9\u0627\u0631\u062f\u064a\u0648\u0644\u0648\u0698\u064a \u062a\u0647\u0627\u062c\u0645\u064a','','aboveDoctorSpeciality'),\n" +

                "(153,-1,'\u0627\u0644\u06a9\u062a\u0631\u0648\u0641\u064a\u0632\u064a\u0648\u0644\u0648\u0698\u064a','','aboveDoctorSpeciality'),\n" +

                "(154,-1,'\u0646\u0641\u0631\u0648\u0644\u0648\u0698\u064a','','aboveDoctorSpeciality'),\n" +

                "(155,-1,'\u0628\u064a\u0647\u0648\u0634\u064a \u0642\u0644\u0628','','aboveDoctorSpeciality'),\n" +

                "(156,-1,'\u0628\u064a\u0647\u0648\u0634\u064a \u0622\u064a \u0633\u064a \u064a\u0648','','aboveDoctorSpeciality'),\n" +

                "(157,-1,'\u06a9\u0648\u0644\u0648\u0631\u06a9\u062a\u0627\u0644 (\u0631\u0648\u062f\u0647)','','aboveDoctorSpeciality'),\n" +

                "(158,-1,'\u064a\u0648\u0631\u0648\u0622\u0646\u06a9\u0648\u0644\u0648\u0698\u064a','','aboveDoctorSpeciality'),\n" +

                "(159,-1,'\u062c\u0631\u0627\u062d\u064a \u067e\u0648\u0633\u062a','','aboveDoctorSpeciality'),\n" +

                "(160,-1,'\u0627\u0648\u0631\u0648\u0644\u0648\u0698\u064a \u062a\u0631\u0645\u064a\u0645\u064a','','aboveDoctorSpeciality'),\n" +

                "(161,-1,'\u062c\u0631\u0627\u062d\u064a \u0642\u0641\u0633\u0647 \u0633\u064a\u0646\u0647','','aboveDoctorSpeciality'),\n" +

                "(373,-1,'\u062f\u0631\u0645\u0627\u0646\u06cc','4eee7895-56c2-4a35-842f-0734f5c245a6','HospitalActivityType'),\n" +

                "(374,-1,'\u0622\u0645\u0648\u0632\u0634\u06cc','8d760dc7-5369-47fa-99d6-57302a6eff6f','HospitalActivityType'),\n" +

                "(375,-1,'\u067e\u0698\u0648\u0647\u0634\u06cc','82690632-34f8-4168-b9ca-5b5d99f70dcc','HospitalActivityType'),\n" +

                "(376,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u062a\u0627\u0645\u06cc\u0646 \u0627\u062c\u062a\u0645\u0627\u0639\u06cc','889919e4-fe56-4137-9fa4-420af5d94e43','HospitalType'),\n" +

                "(377,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u062e\u06cc\u0631\u06cc\u0647','4fe68457-0d5a-4d00-aa0f-779c0e3082ac','HospitalType'),\n" +

                "(378,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0633\u0627\u06cc\u0631 ','027ec82d-5f92-42c2-8520-9f79eef5f369','HospitalType'),\n" +

                "(379,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0628\u062e\u0634 \u062e\u0635\u0648\u0635\u06cc','d0225897-1aa0-4236-b5b5-b29a7827e8a3','HospitalType'),\n" +

                "(380,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0628\u0627\u0646\u06a9\u0647\u0627','a1c4180d-d06c-4997-a241-25a97e3a9767','HospitalType'),\n" +

                "(381,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u062f\u0627\u0646\u0634\u06af\u0627\u0647 \u0639\u0644\u0648\u0645 \u067e\u0632\u0634\u06a9\u06cc','593bd297-151b-46d5-bc6e-e9e84e08df1a','HospitalType'),\n" +

                "(382,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0634\u0631\u06a9\u062a \u0646\u0641\u062a','036f8200-48ac-4d57-9b76-f95ab0adb6d7','HospitalType'),\n" +

                "(383,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0633\u067e\u0627\u0647 \u067e\u0627\u0633\u062f\u0627\u0631\u0627\u0646 \u0627\u0646\u0642\u0644\u0627\u0628 \u0627\u0633\u0644\u0627\u0645\u06cc','73d9f684-bc27-4e60-952c-9470440662c6','HospitalType'),\n" +

                "(384,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u062f\u0627\u0646\u0634\u06af\u0627\u0647 \u0622\u0632\u0627\u062f \u0627\u0633\u0644\u0627\u0645\u06cc','cc997944-2fc6-44fd-94c6-90b5b240c6f8','HospitalType'),\n" +

                "(385,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u06a9\u0645\u06cc\u062a\u0647 \u0627\u0645\u062f\u0627\u062f','1fe1ea09-9a34-4e5d-a89a-2c8ee0412e70','HospitalType'),\n" +

                "(386,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0627\u0631\u062a\u0634 \u062c\u0645\u0647\u0648\u0631\u06cc \u0627\u0633\u0644\u0627\u0645\u06cc \u0627\u06cc\u0631\u0627\u0646','729bb0f4-8235-46fa-b856-d99bd3deeae3','HospitalType'),\n" +

                "(387,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0628\u0646\u06cc\u0627\u062f \u0634\u0647\u06cc\u062f \u0648 \u0627\u0645\u0648\u0631 \u0627\u06cc\u062b\u0627\u0631\u06af\u0631\u0627\u0646','41e95278-3ff5-4fa9-967e-0f4327f8cc01','HospitalType'),\n" +

                "(388,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0646\u06cc\u0631\u0648\u06cc \u0627\u0646\u062a\u0638\u0627\u0645\u06cc \u062c\u0645\u0647\u0648\u0631\u06cc \u0627\u0633\u0644\u0627\u0645\u06cc \u0627\u06cc\u0631\u0627\u0646','b48b62f2-0f04-4b78-a872-903d1674639e','HospitalType'),\n" +

                "(389,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0627\u0631\u062a\u0634 \u062c\u0645\u0647\u0648\u0631\u06cc \u0627\u0633\u0644\u0627\u0645\u06cc \u0627\u06cc\u0631\u0627\u0646','39e4403c-e344-4ac9-810a-6ac534c09a30','HospitalType'),\n" +

                "(390,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0622\u0645\u0648\u0632\u0634 \u0648 \u067e\u0631\u0648\u0631\u0634','a9d09f01-4c23-41e4-b6d3-825da155f743','HospitalType'),\n" +

                "(391,-1,'\u0639\u0645\u0648\u0645\u06cc','5bc8fa55-2aea-4424-9bec-63427777fac6','DoctorGrade'),\n" +

                "(392,-1,'\u062f\u0627\u0646\u062f\u0627\u0646 \u067e\u0632\u0634\u06a9\u06cc \u0639\u0645\u0648\u0645\u06cc','d9fcbbc9-1916-4748-b8a7-9a749c2866ec','DoctorGrade'),\n" +

                "(393,-1,'\u0645\u062a\u062e\u0635\u0635','fdb4f40f-973c-4a8e-b9c6-1b4a82736f7b','DoctorGrade'),\n" +

                "(394,-1,'\u0641\u0648\u0642 \u062a\u062e\u0635\u0635','59c2c3d4-6ab3-49a2-903f-6638a8d7b51b','DoctorGrade'),\n" +

                "(395,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e','93df9230-cf46-4f86-8ed7-67d901e7aa5b','DoctorGrade'),\n" +

                "(396,-1,'\u0645\u062a\u062e\u0635\u0635 \u062c\u0631\u0627\u062d\u06cc \u0639\u0645\u0648\u0645\u06cc','3c4ac509-a14d-442f-a363-0eab64f07004','DoctorGrade'),\n" +

                "(397,-1,'\u0641\u0648\u0642 \u062a\u062e\u0635\u0635 \u062c\u0631\u0627\u062d\u06cc ','d413b49a-51c2-49ae-b84b-37a691c5ea00','DoctorGrade'),\n" +

                "(398,-1,'\u0645\u062a\u062e\u0635\u0635 \u062c\u0631\u0627\u062d \u0632\u0646\u0627\u0646 \u0648 \u0632\u0627\u06cc\u0645\u0627\u0646','f6456be8-b5c8-4234-9690-266e5edf895c','DoctorGrade'),\n" +

                "(399,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u0686\u0634\u0645 \u067e\u0632\u0634\u06a9\u06cc','e6e8fcb6-0377-4a2c-820c-2b25f63d1fc0','HospitalSpeciality'),\n" +

                "(400,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u062f\u0646\u062f\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc','573ec85c-c4a6-4f8a-b0df-1d0a507fed6f','HospitalSpeciality'),\n" +

                "(401,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','3eae10c4-28a7-4e89-aded-6539f7954c09','HospitalSpeciality'),\n" +

                "(402,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u0632\u0646\u0627\u0646 \u0648 \u0632\u0627\u06cc\u0645\u0627\u0646','8f2e2c8d-00cd-4d83-8654-5c29f18ec78d','HospitalSpeciality'),\n" +

                "(403,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u06af\u0648\u0634 \u0648 \u062d\u0644\u0642 \u0648 \u0628\u06cc\u0646\u06cc','3779432a-6df5-461b-8fb9-0a60fb9ea5fe','HospitalSpeciality'),\n" +

                "(404,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u062c\u0631\u0627\u062d\u06cc','53044e0e-34be-44e0-bcba-b16541042b14','HospitalSpeciality'),\n" +

                "(405,-1,'\u062c\u0631\u0627\u062d\u06cc \u067e\u0644\u0627\u0633\u062a\u06cc\u06a9 \u0648 \u0632\u06cc\u0628\u0627\u06cc\u06cc','e64822b6-d806-4791-ac9e-9b8d8d9022b9','HospitalSpeciality'),\n" +

                "(406,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u067e\u0648\u0633\u062a \u0648 \u0645\u0648','5966d76c-f065-40a0-96b3-dc20b329f34f','HospitalSpeciality'),\n" +

                "(407,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u0642\u0644\u0628 \u0648 \u0639\u0631\u0648\u0642','5a14e76e-56ce-44d3-88f9-17f763a97994','HospitalSpeciality'),\n" +

                "(408,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u0627\u0639\u0635\u0627\u0628 \u0648 \u0631\u0648\u0627\u0646','9907ba7c-f937-48a3-9476-e07557a69456','HospitalSpeciality'),\n" +

                "(409,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u0645\u063a\u0632 \u0648 \u0627\u0639\u0635\u0627\u0628','4618d1dc-f38d-49ed-8f8a-82be09af20e3','HospitalSpeciality'),\n" +

                "(410,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u0639\u0641\u0648\u0646\u06cc','e6350e28-a17f-4498-a885-012c96177a9f','HospitalSpeciality'),\n" +

                "(411,-1,'\u062f\u0627\u062e\u0644\u06cc','2d1b57fe-4979-4183-b75a-97c8686b4726','HospitalSpeciality'),\n" +

                "(412,-1,'\u06a9\u0644\u06cc\u0647 \u0648 \u0645\u062c\u0627\u0631\u06cc \u0627\u062f\u0631\u0627\u0631\u06cc','31b064c4-133e-45f4-ae4e-b3af44abb7af','HospitalSpeciality'),\n" +

                "(413,-1,'\u06af\u0648\u0627\u0631\u0634 \u0648 \u06a9\u0628\u062f','bb8658f7-1177-4f4b-968f-e33cbdd279b6','HospitalSpeciality'),\n" +

                "(414,-1,'\u0631\u06cc\u0647','2f7a5a22-9a21-4a3f-a68f-d38d0567f73a','HospitalSpeciality'),\n" +

                "(415,-1,'\u062e\u0648\u0646 \u0648 \u0633\u0631\u0637\u0627\u0646','b76dff56-1479-41d3-836e-f734efdd3cd1','HospitalSpeciality'),\n" +

                "(416,-1,'\u063a\u062f\u062f\u060c \u0631\u0634\u062f \u0648 \u0645\u062a\u0627\u0628\u0648\u0644\u06cc\u0633\u0645','bebfa19d-b5bd-420f-a6cd-f63b7dae95ac','HospitalSpeciality'),\n" +

                "(417,-1,'\u0622\u0644\u0631\u0698\u06cc','3b284158-f8a5-4579-bf08-d7ef0927fbde','HospitalSpeciality'),\n" +

                "(418,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc','fbf8012c-c867-42e3-b030-d91646c0532b','HospitalSpeciality'),\n" +

                "(419,-1,'\u0627\u0631\u062a\u0648\u067e\u062f\u06cc','4393f743-2411-4ec6-9de4-bc4d133df48d','HospitalSpeciality'),\n" +

                "(420,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0641\u06cc\u0632\u06cc\u06a9\u06cc \u0648 \u062a\u0648\u0627\u0646\u0628\u062e\u0634\u06cc','2c4e6a6d-a633-4fea-85c1-116d7fb14674','HospitalSpeciality'),\n" +

                "(421,-1,'\u067e\u0632\u0634\u06a9\u06cc \u06a9\u0627\u0631 \u0648 \u0648\u0631\u0632\u0634','00eb18a2-3ef9-432e-8653-2e6459de7798','HospitalSpeciality'),\n" +

                "(422,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0627\u062c\u062a\u0645\u0627\u0639\u06cc','8a3ba7fa-40f9-4dc5-a77c-a78fb6c6af04','HospitalSpeciality'),\n" +

                "(423,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0647\u0633\u062a\u0647 \u0627\u06cc','4248e960-c831-427a-b2e9-b9d2f02ad8d2','HospitalSpeciality'),\n" +

                "(424,-1,'\u0639\u0645\u0648\u0645\u06cc','3da6084c-9d11-4b42-bda6-00e8568bb4ba','HospitalSpeciality'),\n" +

                "(425,-1,'\u062f\u0627\u0646\u062f\u0627\u0646 \u067e\u0632\u0634\u06a9\u06cc \u0639\u0645\u0648\u0645\u06cc','217c3597-6cd9-4fc3-ab8a-427f5dfdcd64','HospitalSpeciality'),\n" +

                "(426,-1,'\u062e\u0648\u0646 \u0648 \u0622\u0646\u06a9\u0648\u0644\u0648\u0698\u06cc','6076d3a6-75c2-49c8-a929-2aa65958058e','HospitalSpeciality'),\n" +

                "(427,-1,'\u0631\u0645\u0627\u062a\u0648\u0644\u0648\u0698\u06cc','9ded22c3-6f0d-425c-ad5d-268a0cbe0e7d','HospitalSpeciality'),\n" +

                "(428,-1,'\u062c\u0631\u0627\u062d\u06cc \u0639\u0645\u0648\u0645\u06cc','888b015e-6fff-4037-b2f3-4b156fad2564','HospitalSpeciality'),\n" +

                "(429,-1,'\u062c\u0631\u0627\u062d\u06cc \u0627\u0637\u0641\u0627\u0644','5e36f0f3-c041-4f47-9461-4f3f85e2febe','HospitalSpeciality'),\n" +

                "(430,-1,'\u062c\u0631\u0627\u062d\u06cc \u062a\u0648\u0631\u0627\u06a9\u0633','46b81c7b-69a8-4cfd-9ce6-3d4bd57af77b','HospitalSpeciality'),\n" +

                "(431,-1,'\u062c\u0631\u0627\u062d\u06cc \u0642\u0644\u0628 \u0628\u0627\u06cc \u067e\u0633 \u0642\u0644\u0628\u06cc','54a774cb-5b50-41c5-ac4e-359b1d006a37','HospitalSpeciality'),\n" +

                "(432,-1,'\u062c\u0631\u0627\u062d \u0639\u0631\u0648\u0642 \u0645\u062d\u06cc\u0637\u06cc \u0648 \u062a\u0631\u0648\u0645\u0627','0a2d52c7-bb3f-4013-a78e-a6295edc43ca','HospitalSpeciality'),\n" +

                "(433,-1,'\u062c\u0631\u0627\u062d\u06cc \u062a\u0631\u0645\u06cc\u0645\u06cc \u0648 \u0633\u0648\u062e\u062a\u06af\u06cc','2f308c83-8722-4410-9f6c-e0c69f102b9e','HospitalSpeciality'),\n" +

                "(434,-1,'\u062c\u0631\u0627\u062d\u06cc \u06a9\u0644\u06cc\u0647 \u0648 \u0645\u062c\u0627\u0631\u06cc \u0627\u062f\u0627\u0631\u0627\u0631\u06cc \u0648 \u062a\u0646\u0627\u0633\u0644\u06cc(\u0627\u0648\u0631\u0648\u0644\u0648\u0698\u06cc)','425f30ef-4b1c-45be-a40e-cb8bcc7b362a','HospitalSpeciality'),\n" +

                "(435,-1,'\u062c\u0631\u0627\u062d\u06cc \u0645\u063a\u0632 \u0648 \u0627\u0639\u0635\u0627\u0628','e24755b6-9536-46f3-9be1-968353e2a754','HospitalSpeciality'),\n" +

                "(436,-1,'\u062c\u0631\u0627\u062d \u0632\u0646\u0627\u0646 \u0648 \u0632\u0627\u06cc\u0645\u0627\u0646','c05d6ec9-5eab-40f8-bb4a-1191f2ed9073','HospitalSpeciality'),\n" +

                "(437,-1,'\u062c\u0631\u0627\u062d\u06cc \u06af\u0648\u0634 \u0648 \u062d\u0644\u0642 \u0648 \u0628\u06cc\u0646\u06cc','e30c7922-a40c-4378-8fc8-23469d7cbb93','HospitalSpeciality'),\n" +

                "(438,-1,'\u0627\u0637\u0641\u0627\u0644','184eb0c8-aad1-477a-b298-d4ecd900d5bc','HospitalSpeciality'),\n" +

                "(439,-1,'\u0646\u0648\u0632\u0627\u062f\u0627\u0646','f01c51db-e42e-4f0a-bd28-ee6332724f15','HospitalSpeciality'),\n" +

                "(440,-1,'\u062e\u0648\u0646 \u0648 \u0633\u0631\u0637\u0627\u0646 \u06a9\u0648\u062f\u06a9\u0627\u0646','a8a7ce07-29bf-4189-9adc-a52c80a2236e','HospitalSpeciality'),\n" +

                "(441,-1,'\u0627\u06cc\u0645\u0646\u0648\u0644\u0648\u0698\u06cc \u0648 \u0622\u0644\u0631\u0698\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','99406966-5c42-474a-94a3-2408174ddf0a','HospitalSpeciality'),\n" +

                "(442,-1,'\u06a9\u0644\u06cc\u0647 \u06a9\u0648\u062f\u06a9\u0627\u0646','2b8f638d-1f1b-4eeb-8081-041a4785f59d','HospitalSpeciality'),\n" +

                "(443,-1,'\u06af\u0648\u0627\u0631\u0634 \u06a9\u0648\u062f\u06a9\u0627\u0646','a18c9417-8320-4ef2-ac09-64fd78d7f19e','HospitalSpeciality'),\n" +

                "(444,-1,'\u0639\u0641\u0648\u0646\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','db8331ed-99c6-445d-86fb-25f62eb6eee2','HospitalSpeciality'),\n" +

                "(445,-1,'\u063a\u062f\u062f \u06a9\u0648\u062f\u06a9\u0627\u0646','cbe6afbc-c2fa-4803-9db1-06d955a9c424','HospitalSpeciality'),\n" +

                "(446,-1,'\u0627\u0639\u0635\u0627\u0628 \u06a9\u0648\u062f\u06a9\u0627\u0646','2ecbf0d4-105a-4d7c-9f95-cd2c87930dec','HospitalSpeciality'),\n" +

                "(447,-1,'\u0631\u0648\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','dc36e226-8bbe-480b-8144-bcc329d9f42f','HospitalSpeciality'),\n" +

                "(448,-1,'\u0642\u0644\u0628 \u06a9\u0648\u062f\u06a9\u0627\u0646','f8e803ac-d52e-4219-a1e7-b42482e3543a','HospitalSpeciality'),\n" +

                "(449,-1,' \u0631\u0627\u062f\u06cc\u0648\u0644\u0648\u0698\u06cc','e72b7ef7-0b90-484d-8306-97c78a0bf2a4','HospitalSpeciality'),\n" +

                "(450,-1,'\u067e\u0631\u062a\u0648 \u062f\u0631\u0645\u0627\u0646\u06cc','57856b16-09db-4b0f-a35b-735d6e314cfb','HospitalSpeciality'),\n" +

                "(451,-1,' \u0639\u0641\u0648\u0646\u06cc \u0648 \u06af\u0631\u0645\u0633\u06cc\u0631\u06cc','5b5d2499-781b-4dc6-b97b-b72e9918ab92','HospitalSpeciality'),\n" +

                "(452,-1,'\u0631\u0648\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc','4c067178-68c6-4834-bea6-8f2e250d9217','HospitalSpeciality'),\n" +

                "(453,-1,'\u0622\u0633\u06cc\u0628 \u0634\u0646\u0627\u0633\u06cc','0dad4118-817d-41d4-a336-475fa9d5140d','HospitalSpeciality'),\n" +

                "(454,-1,'\u0641\u06a9 \u0648 \u062f\u0647\u0627\u0646','5b4835e0-72cf-4710-b745-723ff7832145','HospitalSpeciality'),\n" +

                "(455,-1,'\u0622\u0633\u06cc\u0628 \u0634\u0646\u0627\u0633\u06cc \u0628\u0627\u0644\u06cc\u0646\u06cc','212460df-c032-4beb-8f00-8f64660ae643','HospitalSpeciality'),\n" +

                "(456,-1,'\u0622\u0633\u06cc\u0628 \u0634\u0646\u0627\u0633\u06cc \u062a\u0634\u0631\u06cc\u062d\u06cc','cdfd75ca-7ca4-4967-960f-70ffdfc7547c','HospitalSpeciality'),\n" +

                "(457,-1,' \u0622\u0646\u0627\u062a\u0648\u0645\u06cc','e5fef694-ff1f-428f-ac12-1ea12c90b423','HospitalSpeciality'),\n" +

                "(458,-1,'\u0627\u067e\u06cc\u062f\u0645\u06cc\u0648\u0644\u0648\u0698\u06cc','30c04914-c0b4-4fdc-aa8f-37024b777794','HospitalSpeciality'),\n" +

                "(459,-1,'\u0637\u0628 \u062a\u0633\u06a9\u06cc\u0646\u06cc','9cdf5d3f-2141-4f00-a3d5-0eadc0f2494c','HospitalSpeciality'),\n" +

                "(460,-1,'\u0627\u0644\u06a9\u062a\u0631\u0648\u0641\u06cc\u0632\u06cc\u0648\u0644\u0648\u0698\u06cc','fec721f7-9b88-4c83-af25-1f0b10d4fb4b','HospitalSpeciality'),\n" +

                "(461,-1,'\u0627\u0646\u06af\u0644 \u0634\u0646\u0627\u0633\u06cc','c3fb62ed-1b06-4e65-ba8f-769aa3ede9ea','HospitalSpeciality'),\n" +

                "(462,-1,'\u0627\u06cc\u0645\u0648\u0646\u0648\u0644\u0648\u0698\u06cc','46d82219-878a-4f0b-a448-f3a706fbe08e','HospitalSpeciality'),\n" +

                "(463,-1,'\u0628\u0627\u06a9\u062a\u0631\u06cc \u0634\u0646\u0627\u0633\u06cc','86776897-9aa6-4155-a053-9456145001c7','HospitalSpeciality'),\n" +

                "(464,-1,'\u0628\u0647\u062f\u0627\u0634\u062a \u062a\u0646\u0638\u06cc\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u0647','4e286f2c-71b7-4eb8-8a04-e6bf4777f45a','HospitalSpeciality'),\n" +

                "(465,-1,' \u0628\u0647\u062f\u0627\u0634\u062a \u062e\u0627\u0646\u0648\u0627\u062f\u0647','306ead8f-c28e-4eaa-9ccd-5df537c15900','HospitalSpeciality'),\n" +

                "(466,-1,'\u0628\u0647\u062f\u0627\u0634\u062a \u0639\u0645\u0648\u0645\u06cc','1cc579cd-43ea-4a82-a1ea-4aa047dfc234','HospitalSpeciality'),\n" +

                "(467,-1,'\u0628\u0647\u062f\u0627\u0634\u062a \u0645\u0627\u062f\u0631 \u0648 \u06a9\u0648\u062f\u06a9','594cccff-2e63-443d-8ded-7ec08e84478c','HospitalSpeciality'),\n" +

                "(468,-1,'\u062c\u0631\u0627\u062d\u06cc \u067e\u0644\u0627\u0633\u062a\u06cc\u06a9 \u0686\u0634\u0645','de7ee5f0-56fe-4d8a-8cd0-1d64e9a1b746','HospitalSpeciality'),\n" +

                "(469,-1,'\u062a\u0631\u0648\u0645\u0627\u06cc \u0686\u0634\u0645','c969990c-6f42-499f-9bd4-6278d59df72c','HospitalSpeciality'),\n" +

                "(470,-1,'\u0627\u0631\u0628\u06cc\u062a \u0648 \u0627\u06a9\u0648\u0644\u0648\u067e\u0644\u0627\u0633\u062a\u06cc','7d76fa08-f01a-4d4b-b46c-b9623e67df3b','HospitalSpeciality'),\n" +

                "(471,-1,'\u067e\u0627\u062a\u0648\u0644\u0648\u0698\u06cc \u0686\u0634\u0645','97cf41f7-09bb-45f9-85df-7bf38905d519','HospitalSpeciality'),\n" +

                "(472,-1,'\u0647\u0645\u0627\u062a\u0648\u0644\u0648\u0698\u06cc \u0648 \u0627\u0646\u06a9\u0648\u0644\u0648\u0698\u06cc','e607b895-054e-42f4-9737-f8a89d1bc44f','HospitalSpeciality'),\n" +

                "(473,-1,'\u0646\u0641\u0631\u0648\u0644\u0648\u0698\u06cc','53034ead-d96f-4457-8012-d21e63fc5772','HospitalSpeciality'),\n" +

                "(474,-1,'\u0645\u0627\u062f\u0631\u0632\u0627\u062f\u06cc \u0642\u0644\u0628','418f0658-956e-483f-887c-01fd909b7449','HospitalSpeciality'),\n" +

                "(475,-1,'\u0646\u0627\u0631\u0633\u0627\u06cc\u06cc \u0642\u0644\u0628','8036bb39-9d15-4e60-8422-a1e620b48f3e','HospitalSpeciality'),\n" +

                "(476,-1,'\u067e\u06cc\u0633\u200c\u0645\u06cc\u06a9\u0631 \u0648\u0627\u0644\u06a9\u062a\u0631\u0648\u0641\u06cc\u0632\u06cc\u0648\u0644\u0648\u0698\u06cc','6d58f9ae-ba5d-4423-b345-260159511506','HospitalSpeciality'),\n" +

                "(477,-1,'\u0627\u06a9\u0648\u06a9\u0627\u0631\u062f\u06cc\u0648\u06af\u0631\u0627\u0641\u06cc','4a7f2480-9996-49e2-9ea8-3f7a553c6645','HospitalSpeciality'),\n" +

                "(478,-1,'\u0627\u06cc\u0646\u062a\u0631\u0648\u0646\u0634\u0646\u0627\u0644 \u06a9\u0627\u0631\u062f\u06cc\u0648\u0644\u0648\u0698\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646 \u0648 \u0646\u0648\u0632\u0627\u062f\u0627\u0646','1ef7f79d-7d30-4850-8f99-8730758b1c61','HospitalSpeciality'),\n" +

                "(479,-1,'\u0631\u0648\u0645\u0627\u062a\u06cc\u0633\u0645\u06cc','a068677b-1dd9-4e42-b1c7-ddd6f2cb0b24','HospitalSpeciality'),\n" +

                "(480,-1,'\u0647\u0645\u0627\u062a\u0648\u0644\u0648\u0698\u06cc \u0628\u0627\u0644\u06cc\u0646\u06cc','d2c116a3-fe3a-4545-9849-406ce215d265','HospitalSpeciality'),\n" +

                "(481,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0627\u0648\u0631\u0698\u0627\u0646\u0633','905156c8-a167-4fc8-bdd9-9db9a87e3520','HospitalSpeciality'),\n" +

                "(482,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0627\u0648\u0631\u0698\u0627\u0646\u0633 \u0627\u0637\u0641\u0627\u0644','2e65944d-5802-45cf-87b0-0b100a33d3cd','HospitalSpeciality'),\n" +

                "(483,-1,'\u0627\u0644\u06a9\u062a\u0631\u0648\u0645\u06cc\u0648\u06af\u0631\u0627\u0641\u06cc \u0648 \u0647\u062f\u0627\u06cc\u062a \u0639\u0635\u0628\u06cc \u0645\u062d\u06cc\u0637\u06cc','384217c3-57b4-4072-bf6e-c0b6f3e2664f','HospitalSpeciality'),\n" +

                "(484,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062f\u0631\u062f','45345608-5cb5-4709-be80-fdcb0ea70e55','HospitalSpeciality'),\n" +

                "(485,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0627\u0645 \u0627\u0633','c106a63e-a46c-4c98-bee7-3f9662260db0','HospitalSpeciality'),\n" +

                "(486,-1,'\u0641\u0644\u0648 \u0634\u06cc\u067e \u0633\u06a9\u062a\u0647 \u0645\u063a\u0632\u06cc (Stroke)','36814cde-a83e-4906-b6f9-32ea3442c7c7','HospitalSpeciality'),\n" +

                "(487,-1,'\u0641\u0644\u0648 \u0634\u06cc\u067e \u0646\u0648\u0631\u0648\u0641\u06cc\u0632\u06cc\u0648\u0644\u0648\u0698\u06cc','d01ba58f-3aa6-44b9-8ce8-33073ea1acd5','HospitalSpeciality'),\n" +

                "(488,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc','839bd6b7-20ae-49c2-b799-09ef03706a5b','HospitalSpeciality'),\n" +

                "(489,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc \u0642\u0644\u0628','f6619419-3bb9-48ce-8877-8fce2b1cf696','HospitalSpeciality'),\n" +

                "(490,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc \u067e\u06cc\u0648\u0646\u062f \u0627\u0639\u0636\u0627\u0621 \u062f\u0627\u062e\u0644\u06cc \u0634\u06a9\u0645','7b289251-7614-4840-8361-a798f34aec7e','HospitalSpeciality'),\n" +

                "(491,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','eb521d37-eae6-4397-9bcf-b0528c83ccdf','HospitalSpeciality'),\n" +

                "(492,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc \u062c\u0631\u0627\u062c\u06cc \u0645\u063a\u0632 \u0648 \u0627\u0639\u0635\u0627\u0628','0351d8e6-6485-439a-ac5d-07b8cc904de7','HospitalSpeciality'),\n" +

                "(493,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0645\u0631\u0627\u0642\u0628\u062a\u200c\u0647\u0627\u06cc \u0648\u06cc\u0698\u0647ICU','9a687636-b9f9-47ad-a647-0ccd6cc8268a','HospitalSpeciality'),\n" +

                "(494,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e  \u0627\u0648\u0631\u0648\u0627\u0646\u06a9\u0648\u0644\u0648\u0698\u06cc','626a77fa-82cc-4b45-a0ff-198a91abc9ab','HospitalSpeciality'),\n" +

                "(495,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0627\u0648\u0631\u0648\u0644\u0648\u0698\u06cc \u0632\u0646\u0627\u0646','30abb8b9-7b1a-4d63-b4b9-08a931398ce9','HospitalSpeciality'),\n" +

                "(496,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u067e\u06cc\u0648\u0646\u062f \u06a9\u0644\u06cc\u0647','de09fabc-8ec3-4522-8c1c-73e7e21c9eba','HospitalSpeciality'),\n" +

                "(497,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0633\u0648\u0646\u0648\u06af\u0631\u0627\u0641\u06cc','e911e7cb-a7a0-4b6f-bbb4-01f3ad45c1ae','HospitalSpeciality'),\n" +

                "(498,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0633\u06cc \u062a\u06cc \u0627\u0633\u06a9\u0646 \u0648 \u0627\u0645 \u0622\u0631 \u0622\u06cc','5b2da985-5f2e-416a-ab2c-9eb2f4155b78','HospitalSpeciality'),\n" +

                "(499,-1,'\u062c\u0631\u0627\u062d\u06cc \u06a9\u0627\u0646\u0633\u0631','92963be5-c89a-4dde-9897-257c5c930bd0','HospitalSpeciality'),\n" +

                "(500,-1,'\u0622\u06cc.\u0648\u06cc.\u0627\u0641 \u0648 \u0644\u0627\u067e\u0627\u0631\u0627\u0633\u06a9\u0648\u067e\u06cc','715b4736-0b54-427d-87fc-d2ea60ac223b','HospitalSpeciality'),\n" +

                "(501,-1,'\u0646\u0627\u0632\u0627\u06cc\u06cc \u0648 \u0622\u06cc.\u0648\u06cc.\u0627\u0641','56dd1e13-bca4-425c-9689-2bd5c68e0d55','HospitalSpeciality'),\n" +

                "(502,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u067e\u0631\u06cc\u0646\u0627\u062a\u0627\u0644\u0648\u0698\u06cc','63b175e0-6795-492f-90f5-3cad7e584425','HospitalSpeciality'),\n" +

                "(503,-1,'\u0641\u0648\u0642 \u062a\u062e\u0635\u0635 \u0627\u062a\u0648\u0644\u0648\u0698\u06cc \u0648 \u0646\u0648\u0631\u0648\u0627\u062a\u0648\u0644\u0648\u0698\u06cc(\u06af\u0648\u0634)','d16adbf4-fcf9-4ec2-ac9e-a289889d74f2','HospitalSpeciality'),\n" +

                "(504,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0631\u06cc\u0646\u0648\u0644\u0648\u0698\u06cc \u0648 \u062c\u0631\u0627\u062d\u06cc \u0627\u0646\u062f\u0648\u0633\u06a9\u0648\u067e\u06cc\u06a9 \u0633\u06cc\u0646\u0648\u0633','e2c96dc1-62e4-4218-a0db-e3f5c21423e2','HospitalSpeciality'),\n" +

                "(505,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0644\u0627\u0631\u0646\u06af\u0648\u0644\u0648\u0698\u06cc','b94c95e6-65e4-4751-b2b6-bb66feaf2437','HospitalSpeciality'),\n" +

                "(506,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062c\u0631\u0627\u062d\u06cc \u0633\u0631\u0648\u06af\u0631\u062f\u0646','c874f1f1-bd66-4d54-824a-17f81957f649','HospitalSpeciality'),\n" +

                "(507,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u067e\u06cc\u0648\u0646\u062f \u06a9\u0644\u06cc\u0647','efd1a577-dd27-43f0-996d-f6709a6f15d2','HospitalSpeciality'),\n" +

                "(508,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u067e\u06cc\u0648\u0646\u062f \u06a9\u0628\u062f','6012d90f-c5f2-4805-897c-71e5ba5b5af9','HospitalSpeciality'),\n" +

                "(509,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062a\u0631\u0648\u0645\u0627 \u062f\u0631 \u062c\u0631\u0627\u062d\u06cc \u0639\u0645\u0648\u0645\u06cc','9312655a-6a06-455e-bea2-2be92f104443','HospitalSpeciality'),\n" +

                "(510,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062c\u0631\u0627\u062d\u06cc \u06a9\u0648\u0644\u0648\u0631\u06a9\u062a\u0627\u0644(\u06af\u0648\u0627\u0631\u0634)','69b0f27b-e4a3-44d6-a821-d5cf265567e6','HospitalSpeciality'),\n" +

                "(511,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062c\u0631\u0627\u062d\u06cc \u0633\u0631\u0637\u0627\u0646','ff18a1b9-e44b-43a7-83e4-c3c8b5734b49','HospitalSpeciality'),\n" +

                "(512,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0631\u0627\u0646\u06cc\u0645\u0627\u0633\u06cc\u0648\u0646 \u062c\u0631\u0627\u062d\u06cc','a00a4277-e17d-45b3-ad86-7139c221d13a','HospitalSpeciality'),\n" +

                "(513,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062c\u0631\u0627\u062d\u06cc \u062f\u0631\u0648\u0646 \u0628\u06cc\u0646 (\u0627\u0646\u062f\u0648\u0633\u06a9\u0648\u067e\u06cc\u06a9)','ca8915da-78bf-4d85-86eb-0530ea06a08a','HospitalSpeciality'),\n" +

                "(514,-1,'\u062c\u0631\u0627\u062d\u06cc \u0642\u0641\u0633\u0647 \u0635\u062f\u0631\u06cc \u0633\u06cc\u0646\u0647','6d5c4b0c-dc3f-4ddb-b4da-2f8834781cc8','HospitalSpeciality'),\n" +

                "(515,-1,'\u0628\u06cc\u0648\u0634\u06cc\u0645\u06cc \u0628\u0627\u0644\u06cc\u0646\u06cc','50cee29a-59f2-415b-8d47-e8067d8101cc','HospitalSpeciality'),\n" +

                "(516,-1,'\u0628\u06cc\u0648\u0634\u06cc\u0645\u06cc \u067e\u0632\u0634\u06a9\u06cc','94513773-9fe1-4a33-a955-268ab9fc4e87','HospitalSpeciality'),\n" +

                "(517,-1,'\u067e\u0627\u062a\u0648\u0628\u06cc\u0648\u0644\u0648\u0698\u06cc  ','15a7d141-53c6-448b-abff-8c9a15972cd3','HospitalSpeciality'),\n" +

                "(518,-1,'\u067e\u0631\u062a\u0648\u062f\u0631\u0645\u0627\u0646\u06cc (\u0631\u0627\u062f\u06cc\u0648\u062a\u0631\u0627\u067e\u06cc)   ','8b1123e4-5e82-41ef-aa7c-a024d5731ad2','HospitalSpeciality'),\n" +

                "(519,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0641\u0636\u0627\u0626\u06cc  ','fc6ab90e-c9dd-4a83-a79f-c407509918ed','HospitalSpeciality'),\n" +

                "(520,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0642\u0627\u0646\u0648\u0646\u06cc  ','aabdb653-fda1-44ec-8c20-a8c95f078f53','HospitalSpeciality'),\n" +

                "(521,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0648\u0631\u0632\u0634\u06cc      ','b60402f7-bf46-437c-8ae9-c2243fae6c10','HospitalSpeciality'),\n" +

                "(522,-1,'\u062a\u063a\u0630\u06cc\u0647 ','ab7b7072-3b64-4691-9737-70957960e33e','HospitalSpeciality'),\n" +

                "(523,-1,'\u0698\u0646\u062a\u06cc\u06a9 \u0627\u0646\u0633\u0627\u0646\u06cc','a4016071-92cd-4c16-8502-b0e4685a79c0','HospitalSpeciality'),\n" +

                "(524,-1,'\u0698\u0646\u062a\u06cc\u06a9 \u067e\u0632\u0634\u06a9\u06cc','78f373d2-3e7a-46b5-acfe-e4a7d54c58a5','HospitalSpeciality'),\n" +

                "(525,-1,'\u0698\u0646\u062a\u06cc\u06a9 \u0645\u0648\u0644\u06a9\u0648\u0644\u06cc \u0627\u0646\u0633\u0627\u0646\u06cc','942abec5-6177-4046-b7e5-184b72886449','HospitalSpeciality'),\n" +

                "(526,-1,'\u0698\u0646\u062a\u06cc\u06a9 \u0645\u0648\u0644\u06a9\u0648\u0644\u06cc \u0628\u0627\u0644\u06cc\u0646\u06cc','26d37372-fa9d-4352-a8e0-53ab77bf59c9','HospitalSpeciality'),\n" +

                "(527,-1,'\u0633\u0645 \u0634\u0646\u0627\u0633\u06cc \u0639\u0645\u0648\u0645\u06cc','45cbe7a5-03ba-473a-afb0-478b2d7e58f1','HospitalSpeciality'),\n" +

                "(528,-1,'\u0637\u0628 \u0627\u0648\u0631\u0698\u0627\u0646\u0633','bdd7b086-1264-4bb6-a447-48a27e31a257','HospitalSpeciality'),\n" +

                "(529,-1,'\u0637\u0628 \u067e\u06cc\u0634\u06af\u06cc\u0631\u06cc ','541e92e1-b4bc-4ca3-b49e-897da1ed18fa','HospitalSpeciality'),\n" +

                "(530,-1,'\u0637\u0628 \u0633\u0627\u0644\u0645\u0646\u062f\u0627\u0646     ','00aed1d1-623f-4ad1-95ca-c30ac9f6aa4d','HospitalSpeciality'),\n" +

                "(531,-1,'\u0637\u0628 \u06a9\u0627\u0631  ','8a32651b-9c0b-4e87-adb4-70ce0ee726b1','HospitalSpeciality'),\n" +

                "(532,-1,'\u0637\u0628 \u0647\u0648\u0627 \u0648 \u0641\u0636\u0627 ','d224e098-e8ae-45ee-bf5e-fbaf637a3bf7','HospitalSpeciality'),\n" +

                "(533,-1,'\u0641\u06cc\u0632\u06cc\u0648\u0644\u0648\u0698\u06cc','8d7e21d6-c93c-44fb-86bc-342d0d69b1de','HospitalSpeciality'),\n" +

                "(534,-1,'\u0642\u0627\u0631\u0686 \u0634\u0646\u0627\u0633\u06cc','1fe5302f-31a0-4c63-a4a9-70eeaa73606a','HospitalSpeciality'),\n" +

                "(535,-1,'\u0645\u06cc\u06a9\u0631\u0648\u0628\u06cc\u0648\u0644\u0648\u0698\u06cc','bba0b3b6-bcb3-431b-89a9-ffdeef566c65','HospitalSpeciality'),\n" +

                "(536,-1,'\u0648\u06cc\u0631\u0648\u0633 \u0634\u0646\u0627\u0633\u06cc','f7db40e3-44eb-4cc1-b2f0-ca86e196c7bf','HospitalSpeciality'),\n" +

                "(537,-1,'\u0639\u0644\u0648\u0645 \u0622\u0632\u0645\u0627\u06cc\u0634\u06af\u0627\u0647\u06cc','28b71834-d8a9-42a2-926f-bc2c3dc7550d','HospitalSpeciality'),\n" +

                "(546,-1,'\u0639\u0644\u0648\u0645 \u0622\u0632\u0645\u0627\u06cc\u0634\u06af\u0627\u0647\u06cc','0686a622-091e-41df-b26f-793b0793994f','DoctorSpeciality'),\n" +

                "(547,-1,'\u0648\u06cc\u0631\u0648\u0633 \u0634\u0646\u0627\u0633\u06cc','438c252a-6942-4107-b372-1811e313952e','DoctorSpeciality'),\n" +

                "(548,-1,'\u0645\u06cc\u06a9\u0631\u0648\u0628\u06cc\u0648\u0644\u0648\u0698\u06cc','f05fd38f-2c4a-448b-8048-501d0d3e6031','DoctorSpeciality'),\n" +

                "(549,-1,'\u0642\u0627\u0631\u0686 \u0634\u0646\u0627\u0633\u06cc','436612db-6837-4128-a200-47b464a86f44','DoctorSpeciality'),\n" +

                "(550,-1,'\u0641\u06cc\u0632\u06cc\u0648\u0644\u0648\u0698\u06cc','324051be-7f9f-4949-af9a-31fa523e621d','DoctorSpeciality'),\n" +

                "(551,-1,'\u0637\u0628 \u0647\u0648\u0627 \u0648 \u0641\u0636\u0627','d8369905-29ba-4959-896d-52aa0a6b2efe','DoctorSpeciality'),\n" +

                "(552,-1,'\u0637\u0628 \u06a9\u0627\u0631','2d3351e7-4025-4d77-91df-c6544f89e38b','DoctorSpeciality'),\n" +

                "(553,-1,'\u0637\u0628 \u0633\u0627\u0644\u0645\u0646\u062f\u0627\u0646','59eb05fa-eb3d-466a-aebc-5aadfa1bd59e','DoctorSpeciality'),\n" +

                "(554,-1,'\u0637\u0628 \u067e\u06cc\u0634\u06af\u06cc\u0631\u06cc','663b1515-650b-43c4-aba8-bba12254f535','DoctorSpeciality'),\n" +

                "(555,-1,'\u0637\u0628 \u0627\u0648\u0631\u0698\u0627\u0646\u0633','7859ffdf-86e9-48ab-be2b-1ba14b25b451','DoctorSpeciality'),\n" +

                "(556,-1,'\u0633\u0645 \u0634\u0646\u0627\u0633\u06cc \u0639\u0645\u0648\u0645\u06cc','e6c9c791-f761-4294-8b7a-51abf3dc1c44','DoctorSpeciality'),\n" +

                "(557,-1,'\u0698\u0646\u062a\u06cc\u06a9 \u0645\u0648\u0644\u06a9\u0648\u0644\u06cc \u0628\u0627\u0644\u06cc\u0646\u06cc','4c8c61f5-9ad1-48bb-a8da-abbbb288a500','DoctorSpeciality'),\n" +

                "(558,-1,'\u0698\u0646\u062a\u06cc\u06a9 \u0645\u0648\u0644\u06a9\u0648\u0644\u06cc \u0627\u0646\u0633\u0627\u0646\u06cc','d25b81ed-af43-414f-af68-2c0ac4041a2d','DoctorSpeciality'),\n" +

                "(559,-1,'\u0698\u0646\u062a\u06cc\u06a9 \u067e\u0632\u0634\u06a9\u06cc','f5a8bc01-9e3a-4255-8d30-54f0b07c7fd4','DoctorSpeciality'),\n" +

                "(560,-1,'\u0698\u0646\u062a\u06cc\u06a9 \u0627\u0646\u0633\u0627\u0646\u06cc','5d13e2fc-c2a9-4d91-a6fd-0f992a582d49','DoctorSpeciality'),\n" +

                "(561,-1,'\u062a\u063a\u0630\u06cc\u0647','3a1bc0a2-2a42-4377-8d09-f7fde39041e6','DoctorSpeciality'),\n" +

                "(562,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0648\u0631\u0632\u0634\u06cc','258edf1d-f450-4af3-ae0c-6e9f23451869','DoctorSpeciality'),\n" +

                "(563,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0642\u0627\u0646\u0648\u0646\u06cc','5df31925-da71-4f95-b65a-863bb6965bd7','DoctorSpeciality'),\n" +

                "(564,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0641\u0636\u0627\u0626\u06cc','806d7b95-70c9-4f24-bf74-3cc66f3c21ce','DoctorSpeciality'),\n" +

                "(565,-1,'\u067e\u0631\u062a\u0648\u062f\u0631\u0645\u0627\u0646\u06cc (\u0631\u0627\u062f\u06cc\u0648\u062a\u0631\u0627\u067e\u06cc)','ae029a37-008b-4e15-9617-022a0d7cdc3e','DoctorSpeciality'),\n" +

                "(566,-1,'\u067e\u0627\u062a\u0648\u0628\u06cc\u0648\u0644\u0648\u0698\u06cc','b4e41990-a6b9-4280-a5f7-8950386036c4','DoctorSpeciality'),\n" +

                "(567,-1,'\u0628\u06cc\u0648\u0634\u06cc\u0645\u06cc \u067e\u0632\u0634\u06a9\u06cc','d0940fb4-6f63-45aa-9a1c-3dcfdc718f45','DoctorSpeciality'),\n" +

                "(568,-1,'\u0628\u06cc\u0648\u0634\u06cc\u0645\u06cc \u0628\u0627\u0644\u06cc\u0646\u06cc','9ab74a64-c175-4cd9-a703-b9af6a480750','DoctorSpeciality'),\n" +

                "(569,-1,'\u062c\u0631\u0627\u062d\u06cc \u0642\u0641\u0633\u0647 \u0635\u062f\u0631\u06cc \u0633\u06cc\u0646\u0647','33aa1db6-6dd4-4a1e-82a3-61eec252788e','DoctorSpeciality'),\n" +

                "(570,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062c\u0631\u0627\u062d\u06cc \u062f\u0631\u0648\u0646 \u0628\u06cc\u0646 (\u0627\u0646\u062f\u0648\u0633\u06a9\u0648\u067e\u06cc\u06a9)','d59dcedf-60ec-4c67-9e72-52b8b73c7be3','DoctorSpeciality'),\n" +

                "(571,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0631\u0627\u0646\u06cc\u0645\u0627\u0633\u06cc\u0648\u0646 \u062c\u0631\u0627\u062d\u06cc','60acf87c-277b-442c-a864-e5182c615f48','DoctorSpeciality'),\n" +

                "(572,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062c\u0631\u0627\u062d\u06cc \u0633\u0631\u0637\u0627\u0646','b6f54e13-348a-4b39-a369-161db8344643','DoctorSpeciality'),\n" +

                "(573,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062c\u0631\u0627\u062d\u06cc \u06a9\u0648\u0644\u0648\u0631\u06a9\u062a\u0627\u0644(\u06af\u0648\u0627\u0631\u0634)','e2e28054-01e6-4032-ba9d-61ba4a05f4bb','DoctorSpeciality'),\n" +

                "(574,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062a\u0631\u0648\u0645\u0627 \u062f\u0631 \u062c\u0631\u0627\u062d\u06cc \u0639\u0645\u0648\u0645\u06cc','b28568e6-441d-4177-98c1-a8b9e7c396a6','DoctorSpeciality'),\n" +

                "(575,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u067e\u06cc\u0648\u0646\u062f \u06a9\u0628\u062f','99e6a695-e956-40a6-b870-fa988f7330bd','DoctorSpeciality'),\n" +

                "(576,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u067e\u06cc\u0648\u0646\u062f \u06a9\u0644\u06cc\u0647','9e0066be-b660-41fd-aa13-b5d1c185f7b1','DoctorSpeciality'),\n" +

                "(577,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062c\u0631\u0627\u062d\u06cc \u0633\u0631\u0648\u06af\u0631\u062f\u0646','a9a7c2d5-be9a-4e1e-8795-45beddc70304','DoctorSpeciality'),\n" +

                "(578,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0644\u0627\u0631\u0646\u06af\u0648\u0644\u0648\u0698\u06cc','ec53b1a9-1c5c-434b-b9bf-5b85b62a6ad2','DoctorSpeciality'),\n" +

                "(579,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0631\u06cc\u0646\u0648\u0644\u0648\u0698\u06cc \u0648 \u062c\u0631\u0627\u062d\u06cc \u0627\u0646\u062f\u0648\u0633\u06a9\u0648\u067e\u06cc\u06a9 \u0633\u06cc\u0646\u0648\u0633','fa0b740a-5a96-4cc7-aa1b-a2eb62507143','DoctorSpeciality'),\n" +

                "(580,-1,'\u0641\u0648\u0642 \u062a\u062e\u0635\u0635 \u0627\u062a\u0648\u0644\u0648\u0698\u06cc \u0648 \u0646\u0648\u0631\u0648\u0627\u062a\u0648\u0644\u0648\u0698\u06cc(\u06af\u0648\u0634)','e8970418-98f7-493a-ac70-260d48a53d55','DoctorSpeciality');");
        // Second INSERT, continuing from DDL_ID 581 to 842. Each execSQL is atomic only on its
        // own. If one row here fails, for example on a duplicate DDL_ID, none of this statement's
        // rows stay. Rows 1 to 580 remain, so the count check makes later createTable calls skip
        // seeding and those rows stay missing. Groups span both statements: SpecialtyCategory has
        // DDL_ID 1 to 24 above and 761 to 768, 775, 779, 813, 830 to 833, 839, 840 and 842 here,
        // so collect a dropdown by DDL_TYPE, not by DDL_ID range.
        db.execSQL("INSERT INTO `DROPDOWNS` (DDL_ID,DDL_PARENT_ID,DDL_CAPTION,DDL_VALUE,DDL_TYPE) VALUES (581,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u067e\u0631\u06cc\u0646\u0627\u062a\u0627\u0644\u0648\u0698\u06cc','0fb9ef93-ad1b-4e07-8faa-9037b3367ac4','DoctorSpeciality'),\n" +

                "(582,-1,'\u0646\u0627\u0632\u0627\u06cc\u06cc \u0648 \u0622\u06cc.\u0648\u06cc.\u0627\u0641','574ab1e4-11b2-45e8-aa02-893501e9eae4','DoctorSpeciality'),\n" +

                "(583,-1,'\u0622\u06cc.\u0648\u06cc.\u0627\u0641 \u0648 \u0644\u0627\u067e\u0627\u0631\u0627\u0633\u06a9\u0648\u067e\u06cc','762b4d85-b1a1-458c-9b82-fc548e74490a','DoctorSpeciality'),\n" +

                "(584,-1,'\u062c\u0631\u0627\u062d\u06cc \u06a9\u0627\u0646\u0633\u0631','7e1413aa-e198-42db-bcab-cdf30f8cd4ae','DoctorSpeciality'),\n" +

                "(585,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0633\u06cc \u062a\u06cc \u0627\u0633\u06a9\u0646 \u0648 \u0627\u0645 \u0622\u0631 \u0622\u06cc','df400a26-812d-4461-9ece-d6593d204665','DoctorSpeciality'),\n" +

                "(586,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0633\u0648\u0646\u0648\u06af\u0631\u0627\u0641\u06cc','a6f95aca-db19-451c-8349-4ddd332ec18f','DoctorSpeciality'),\n" +

                "(587,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u067e\u06cc\u0648\u0646\u062f \u06a9\u0644\u06cc\u0647','072a31dd-7c30-4a9e-85b5-98c4f1032967','DoctorSpeciality'),\n" +

                "(588,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0627\u0648\u0631\u0648\u0644\u0648\u0698\u06cc \u0632\u0646\u0627\u0646','8427cf70-8489-4dde-acf2-3ecf8ca25a4a','DoctorSpeciality'),\n" +

                "(589,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0627\u0648\u0631\u0648\u0627\u0646\u06a9\u0648\u0644\u0648\u0698\u06cc','aa22c614-3554-42f1-88db-678b9a2f8961','DoctorSpeciality'),\n" +

                "(590,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0645\u0631\u0627\u0642\u0628\u062a\u200c\u0647\u0627\u06cc \u0648\u06cc\u0698\u0647ICU','88eb6729-c9ed-41d3-922f-8a40f075d750','DoctorSpeciality'),\n" +

                "(591,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc \u062c\u0631\u0627\u062c\u06cc \u0645\u063a\u0632 \u0648 \u0627\u0639\u0635\u0627\u0628','4568e783-b7cd-43a2-9497-2551f9aba09e','DoctorSpeciality'),\n" +

                "(592,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','d1e5fdae-d54b-4f1e-8004-da72e45dd5b0','DoctorSpeciality'),\n" +

                "(593,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc \u067e\u06cc\u0648\u0646\u062f \u0627\u0639\u0636\u0627\u0621 \u062f\u0627\u062e\u0644\u06cc \u0634\u06a9\u0645','fe3f4427-98d5-47e5-8633-c3712e13299b','DoctorSpeciality'),\n" +

                "(594,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc \u0642\u0644\u0628','8cf07b1b-66dd-4a42-bf00-483451d4f46a','DoctorSpeciality'),\n" +

                "(595,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc','97e6f0a3-3682-4800-ac9b-5cd5c8993e61','DoctorSpeciality'),\n" +

                "(596,-1,'\u0641\u0644\u0648 \u0634\u06cc\u067e \u0646\u0648\u0631\u0648\u0641\u06cc\u0632\u06cc\u0648\u0644\u0648\u0698\u06cc','9c8d3467-8548-496b-a955-8c5ca53bca2f','DoctorSpeciality'),\n" +

                "(597,-1,'\u0641\u0644\u0648 \u0634\u06cc\u067e \u0633\u06a9\u062a\u0647 \u0645\u063a\u0632\u06cc (Stroke)','c1e55be8-d7b4-4e4b-9efa-29f5f2b84e04','DoctorSpeciality'),\n" +

                "(598,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0627\u0645 \u0627\u0633','f3d6fa44-7e99-4957-8eed-ccd3fbfdabc5','DoctorSpeciality'),\n" +

                "(599,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u062f\u0631\u062f','ada5a843-738b-43f1-b579-b7cca9e1f328','DoctorSpeciality'),\n" +

                "(600,-1,'\u0627\u0644\u06a9\u062a\u0631\u0648\u0645\u06cc\u0648\u06af\u0631\u0627\u0641\u06cc \u0648 \u0647\u062f\u0627\u06cc\u062a \u0639\u0635\u0628\u06cc \u0645\u062d\u06cc\u0637\u06cc','376e1478-9c77-4d25-98db-1410f6178829','DoctorSpeciality'),\n" +

                "(601,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0627\u0648\u0631\u0698\u0627\u0646\u0633 \u0627\u0637\u0641\u0627\u0644','247c36c3-08cd-4a29-9943-7ad9e0583662','DoctorSpeciality'),\n" +

                "(602,-1,'\u0641\u0644\u0648\u0634\u06cc\u067e \u0627\u0648\u0631\u0698\u0627\u0646\u0633','4b8ae8cb-783a-4860-99d2-74a0b047ec88','DoctorSpeciality'),\n" +

                "(603,-1,'\u0647\u0645\u0627\u062a\u0648\u0644\u0648\u0698\u06cc \u0628\u0627\u0644\u06cc\u0646\u06cc','8c379252-c93f-4bad-a7cf-2f197d7b12e4','DoctorSpeciality'),\n" +

                "(604,-1,'\u0631\u0648\u0645\u0627\u062a\u06cc\u0633\u0645\u06cc','c9e24a46-e8ee-4939-9519-c613b0becf34','DoctorSpeciality'),\n" +

                "(605,-1,'\u0627\u06cc\u0646\u062a\u0631\u0648\u0646\u0634\u0646\u0627\u0644 \u06a9\u0627\u0631\u062f\u06cc\u0648\u0644\u0648\u0698\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646 \u0648 \u0646\u0648\u0632\u0627\u062f\u0627\u0646','39414c2d-aa8e-46f1-a16e-20b2fe4b1ae6','DoctorSpeciality'),\n" +

                "(606,-1,'\u0627\u06a9\u0648\u06a9\u0627\u0631\u062f\u06cc\u0648\u06af\u0631\u0627\u0641\u06cc','7b436ed2-ba26-4d46-a664-db618069cd47','DoctorSpeciality'),\n" +

                "(607,-1,'\u067e\u06cc\u0633\u200c\u0645\u06cc\u06a9\u0631 \u0648\u0627\u0644\u06a9\u062a\u0631\u0648\u0641\u06cc\u0632\u06cc\u0648\u0644\u0648\u0698\u06cc','a964a755-4418-4943-9ff7-6532f54b207a','DoctorSpeciality'),\n" +

                "(608,-1,'\u0646\u0627\u0631\u0633\u0627\u06cc\u06cc \u0642\u0644\u0628','9ee0729c-923e-4106-aef1-9d53eecfcaf3','DoctorSpeciality'),\n" +

                "(609,-1,'\u0645\u0627\u062f\u0631\u0632\u0627\u062f\u06cc \u0642\u0644\u0628','32471ae8-ca9a-4de1-8c55-b0448fee5ba3','DoctorSpeciality'),\n" +

                "(610,-1,'\u0646\u0641\u0631\u0648\u0644\u0648\u0698\u06cc','433f2b63-4077-4675-bf91-859140d6ad1f','DoctorSpeciality'),\n" +

                "(611,-1,'\u0647\u0645\u0627\u062a\u0648\u0644\u0648\u0698\u06cc \u0648 \u0627\u0646\u06a9\u0648\u0644\u0648\u0698\u06cc','01e5748f-111d-4902-9c54-b877f999fdbb','DoctorSpeciality'),\n" +

                "(612,-1,'\u067e\u0627\u062a\u0648\u0644\u0648\u0698\u06cc \u0686\u0634\u0645','f4b274fb-e999-4e92-8cb5-a9fa91cbd92b','DoctorSpeciality'),\n" +

                "(613,-1,'\u0627\u0631\u0628\u06cc\u062a \u0648 \u0627\u06a9\u0648\u0644\u0648\u067e\u0644\u0627\u0633\u062a\u06cc','f9c59a7f-ffee-40b5-ad5b-3d88d0eac9dd','DoctorSpeciality'),\n" +

                "(614,-1,'\u062a\u0631\u0648\u0645\u0627\u06cc \u0686\u0634\u0645','0e5b7838-5451-4a3e-ad93-3dfee3687ee7','DoctorSpeciality'),\n" +

                "(615,-1,'\u062c\u0631\u0627\u062d\u06cc \u067e\u0644\u0627\u0633\u062a\u06cc\u06a9 \u0686\u0634\u0645','37f9ff2e-2d73-44cc-9e7b-1975d948a5aa','DoctorSpeciality'),\n" +

                "(616,-1,'\u0628\u0647\u062f\u0627\u0634\u062a \u0645\u0627\u062f\u0631 \u0648 \u06a9\u0648\u062f\u06a9','5abd3fe9-f033-4d89-bed3-4dae03877240','DoctorSpeciality'),\n" +

                "(617,-1,'\u0628\u0647\u062f\u0627\u0634\u062a \u0639\u0645\u0648\u0645\u06cc','cc1a6b44-164b-4ff5-ab05-560a6bc651a1','DoctorSpeciality'),\n" +

                "(618,-1,'\u0628\u0647\u062f\u0627\u0634\u062a \u062e\u0627\u0646\u0648\u0627\u062f\u0647','07cc7f36-947a-44bb-9fc9-279089087563','DoctorSpeciality'),\n" +

                "(619,-1,'\u0628\u0647\u062f\u0627\u0634\u062a \u062a\u0646\u0638\u06cc\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u0647','368a50b9-6fac-408e-beda-f9faecff4b97','DoctorSpeciality'),\n" +

                "(620,-1,'\u0628\u0627\u06a9\u062a\u0631\u06cc \u0634\u0646\u0627\u0633\u06cc','1de50972-11c3-4761-8b7b-edc09a61695f','DoctorSpeciality'),\n" +

                "(621,-1,'\u0627\u06cc\u0645\u0648\u0646\u0648\u0644\u0648\u0698\u06cc','a93966e6-6048-4280-8490-8040b4d2e7be','DoctorSpeciality'),\n" +

                "(622,-1,'\u0627\u0646\u06af\u0644 \u0634\u0646\u0627\u0633\u06cc','5a4964e5-fd5b-4491-9095-376370e0d74b','DoctorSpeciality'),\n" +

                "(623,-1,'\u0627\u0644\u06a9\u062a\u0631\u0648\u0641\u06cc\u0632\u06cc\u0648\u0644\u0648\u0698\u06cc','d901d725-8013-4a87-8580-7b59fe593c3c','DoctorSpeciality'),\n" +

                "(624,-1,'\u0637\u0628 \u062a\u0633\u06a9\u06cc\u0646\u06cc','0ae70b5c-6e2c-4ae1-93d0-a85f6914c5bd','DoctorSpeciality'),\n" +

                "(625,-1,'\u0627\u067e\u06cc\u062f\u0645\u06cc\u0648\u0644\u0648\u0698\u06cc','1c1ea52b-d6d6-4b9a-a318-156e40d0c506','DoctorSpeciality'),\n" +

                "(626,-1,'\u0622\u0646\u0627\u062a\u0648\u0645\u06cc','6314d164-0878-4683-bcda-5fd31b3caad5','DoctorSpeciality'),\n" +

                "(627,-1,'\u0622\u0633\u06cc\u0628 \u0634\u0646\u0627\u0633\u06cc \u062a\u0634\u0631\u06cc\u062d\u06cc','e3845b8e-f695-494b-be11-71c48c3cc63d','DoctorSpeciality'),\n" +

                "(628,-1,'\u0622\u0633\u06cc\u0628 \u0634\u0646\u0627\u0633\u06cc \u0628\u0627\u0644\u06cc\u0646\u06cc','3fa1f380-81ab-4f24-adb4-c1430cc96a18','DoctorSpeciality'),\n" +

                "(629,-1,'\u0641\u06a9 \u0648 \u062f\u0647\u0627\u0646','bde19b58-aea0-41d1-abe7-36e26c7e7931','DoctorSpeciality'),\n" +

                "(630,-1,'\u0622\u0633\u06cc\u0628 \u0634\u0646\u0627\u0633\u06cc','6238f3aa-cfdf-444e-b8f9-fc6a37d617fb','DoctorSpeciality'),\n" +

                "(631,-1,'\u0631\u0648\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc','149114ad-22c2-464f-a3e3-19d3be5fbb49','DoctorSpeciality'),\n" +

                "(632,-1,'\u0639\u0641\u0648\u0646\u06cc \u0648 \u06af\u0631\u0645\u0633\u06cc\u0631\u06cc','454ef68c-19e8-4d5a-b0f3-59dc77b13374','DoctorSpeciality'),\n" +

                "(633,-1,'\u067e\u0631\u062a\u0648 \u062f\u0631\u0645\u0627\u0646\u06cc','1754a022-3a02-423d-832c-82bce5821b73','DoctorSpeciality'),\n" +

                "(634,-1,'\u0631\u0627\u062f\u06cc\u0648\u0644\u0648\u0698\u06cc','1adef910-68c7-49ff-8540-b2b862d05e34','DoctorSpeciality'),\n" +

                "(635,-1,'\u0642\u0644\u0628 \u06a9\u0648\u062f\u06a9\u0627\u0646','2ad5a619-7720-4b6e-aa85-8f53f3bea653','DoctorSpeciality'),\n" +

                "(636,-1,'\u0631\u0648\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','9745cdcd-d964-4b15-85b5-87bf5d5f815b','DoctorSpeciality'),\n" +

                "(637,-1,'\u0627\u0639\u0635\u0627\u0628 \u06a9\u0648\u062f\u06a9\u0627\u0646','eacf3f31-3820-4ee2-b304-ab0ed102c8db','DoctorSpeciality'),\n" +

                "(638,-1,'\u063a\u062f\u062f \u06a9\u0648\u062f\u06a9\u0627\u0646','19101496-b6a9-4733-916d-3c068adc6bc4','DoctorSpeciality'),\n" +

                "(639,-1,'\u0639\u0641\u0648\u0646\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','e5667546-79a0-493d-9488-b607494f5296','DoctorSpeciality'),\n" +

                "(640,-1,'\u06af\u0648\u0627\u0631\u0634 \u06a9\u0648\u062f\u06a9\u0627\u0646','bf428e79-19cf-47b1-9361-d5199765667b','DoctorSpeciality'),\n" +

                "(641,-1,'\u06a9\u0644\u06cc\u0647 \u06a9\u0648\u062f\u06a9\u0627\u0646','90069241-505d-4a0e-aac7-334f62efeefd','DoctorSpeciality'),\n" +

                "(642,-1,'\u0627\u06cc\u0645\u0646\u0648\u0644\u0648\u0698\u06cc \u0648 \u0622\u0644\u0631\u0698\u06cc \u06a9\u0648\u062f\u06a9\u0627\u0646','292312ca-ab7a-4c31-b00b-c96a6b864364','DoctorSpeciality'),\n" +

                "(643,-1,'\u062e\u0648\u0646 \u0648 \u0633\u0631\u0637\u0627\u0646 \u06a9\u0648\u062f\u06a9\u0627\u0646','bf7bf468-1136-40d0-ab94-80bce39aec61','DoctorSpeciality'),\n" +

                "(644,-1,'\u0646\u0648\u0632\u0627\u062f\u0627\u0646','4ab472a6-c49a-4444-9d16-ff01542e5143','DoctorSpeciality'),\n" +

                "(645,-1,'\u0627\u0637\u0641\u0627\u0644','873b1ed5-12c8-40f4-891e-9b1fa33bba1c','DoctorSpeciality'),\n" +

                "(646,-1,'\u062c\u0631\u0627\u062d\u06cc \u06af\u0648\u0634 \u0648 \u062d\u0644\u0642 \u0648 \u0628\u06cc\u0646\u06cc','2f714b91-10e1-4d81-94b0-a81465eedead','DoctorSpeciality'),\n" +

                "(647,-1,'\u062c\u0631\u0627\u062d \u0632\u0646\u0627\u0646 \u0648 \u0632\u0627\u06cc\u0645\u0627\u0646','a746dc8c-e99d-4403-a7d4-eda516e98247','DoctorSpeciality'),\n" +

                "(648,-1,'\u062c\u0631\u0627\u062d\u06cc \u0645\u063a\u0632 \u0648 \u0627\u0639\u0635\u0627\u0628','9ac5badc-adc5-4977-9b3d-c1ff762576cb','DoctorSpeciality'),\n" +

                "(649,-1,'\u062c\u0631\u0627\u062d\u06cc \u06a9\u0644\u06cc\u0647 \u0648 \u0645\u062c\u0627\u0631\u06cc \u0627\u062f\u0627\u0631\u0627\u0631\u06cc \u0648 \u062a\u0646\u0627\u0633\u0644\u06cc(\u0627\u0648\u0631\u0648\u0644\u0648\u0698\u06cc)','3befb6e2-d4a7-456e-8fcb-6f61029c761a','DoctorSpeciality'),\n" +

                "(650,-1,'\u062c\u0631\u0627\u062d\u06cc \u062a\u0631\u0645\u06cc\u0645\u06cc \u0648 \u0633\u0648\u062e\u062a\u06af\u06cc','0f5cdca3-b1fb-4bd9-a4f2-28ed35cb125b','DoctorSpeciality'),\n" +

                "(651,-1,'\u062c\u0631\u0627\u062d \u0639\u0631\u0648\u0642 \u0645\u062d\u06cc\u0637\u06cc \u0648 \u062a\u0631\u0648\u0645\u0627','fae393fc-55a2-44b9-9043-b52c6331fd4b','DoctorSpeciality'),\n" +

                "(652,-1,'\u062c\u0631\u0627\u062d \u0639\u0631\u0648\u0642 \u0645\u062d\u06cc\u0637\u06cc \u0648 \u062a\u0631\u0648\u0645\u0627','ae1932f8-656c-4691-9e4d-d1b3f66aaf4d','DoctorSpeciality'),\n" +

                "(653,-1,'\u062c\u0631\u0627\u062d\u06cc \u062a\u0648\u0631\u0627\u06a9\u0633','3e49daa2-2b16-48d2-b105-a93627d1ec55','DoctorSpeciality'),\n" +

                "(654,-1,'\u062c\u0631\u0627\u062d\u06cc \u0627\u0637\u0641\u0627\u0644','7c79b0f0-32fa-4e7f-b6b9-6dc29b5ed542','DoctorSpeciality'),\n" +

                "(655,-1,'\u062c\u0631\u0627\u062d\u06cc \u0639\u0645\u0648\u0645\u06cc','93fa2642-22eb-406a-88bd-09d38664eeb5','DoctorSpeciality'),\n" +

                "(656,-1,'\u0631\u0645\u0627\u062a\u0648\u0644\u0648\u0698\u06cc','bb019fa6-4a07-4ddf-8350-9d383a64cf63','DoctorSpeciality'),\n" +

                "(657,-1,'\u062e\u0648\u0646 \u0648 \u0622\u0646\u06a9\u0648\u0644\u0648\u0698\u06cc','e9089e42-de2c-4f33-87e0-05497c58b711','DoctorSpeciality'),\n" +

                "(658,-1,'\u062f\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc \u0639\u0645\u0648\u0645\u06cc','e3ce930d-c765-4daa-81e9-58d79f327045','DoctorSpeciality'),\n" +

                "(659,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0639\u0645\u0648\u0645\u06cc','a09aff00-00b0-46d5-8c8e-9398ea8ea8ee','DoctorSpeciality'),\n" +

                "(660,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0647\u0633\u062a\u0647 \u0627\u06cc','e5732a97-0d6a-405a-a725-e603651e081a','DoctorSpeciality'),\n" +

                "(661,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0627\u062c\u062a\u0645\u0627\u0639\u06cc','fa3068fa-cc29-4899-8861-51d03fd39b07','DoctorSpeciality'),\n" +

                "(662,-1,'\u067e\u0632\u0634\u06a9\u06cc \u06a9\u0627\u0631 \u0648 \u0648\u0631\u0632\u0634','db32fb44-831d-4f87-a130-5a6324de8291','DoctorSpeciality'),\n" +

                "(663,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0641\u06cc\u0632\u06cc\u06a9\u06cc \u0648 \u062a\u0648\u0627\u0646\u0628\u062e\u0634\u06cc','a4622ffd-78c5-4c15-b44e-39949a90c78c','DoctorSpeciality'),\n" +

                "(664,-1,'\u0627\u0631\u062a\u0648\u067e\u062f\u06cc','37d21efc-d712-4edc-89dc-482f8ba8545e','DoctorSpeciality'),\n" +

                "(665,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc','bc250bfa-5e57-4faf-b3fa-f6617429422c','DoctorSpeciality'),\n" +

                "(666,-1,'\u0622\u0644\u0631\u0698\u06cc','e56f018f-df91-4436-be7b-c0dd31bf4ee2','DoctorSpeciality'),\n" +

                "(667,-1,'\u063a\u062f\u062f\u060c \u0631\u0634\u062f \u0648 \u0645\u062a\u0627\u0628\u0648\u0644\u06cc\u0633\u0645','0e8068c0-41b5-461d-b4fb-263a633a06c3','DoctorSpeciality'),\n" +

                "(668,-1,'\u062e\u0648\u0646 \u0648 \u0633\u0631\u0637\u0627\u0646','fefd6562-8453-46a1-a589-66b9a74ac0a5','DoctorSpeciality'),\n" +

                "(669,-1,'\u0631\u06cc\u0647','d74ee9d0-c9a5-415a-b2c9-f7e5a655defe','DoctorSpeciality'),\n" +

                "(670,-1,'\u06af\u0648\u0627\u0631\u0634 \u0648 \u06a9\u0628\u062f','c4ab255c-edc5-4a83-98e6-2d8289f34643','DoctorSpeciality'),\n" +

                "(671,-1,'\u06a9\u0644\u06cc\u0647 \u0648 \u0645\u062c\u0627\u0631\u06cc \u0627\u062f\u0631\u0627\u0631\u06cc','ec9e5770-dc89-48e5-9b6e-dabf86193e3f','DoctorSpeciality'),\n" +

                "(672,-1,'\u062f\u0627\u062e\u0644\u06cc','dc8d7ec0-d88f-4752-aed5-5acc2984db17','DoctorSpeciality'),\n" +

                "(673,-1,'\u0639\u0641\u0648\u0646\u06cc','6363e098-48dc-4e9e-aa2b-25fb4667bb4f','DoctorSpeciality'),\n" +

                "(674,-1,'\u0645\u063a\u0632 \u0648 \u0627\u0639\u0635\u0627\u0628','bffbc4bb-f03c-4b08-b4c7-f38061c9fc07','DoctorSpeciality'),\n" +

                "(675,-1,'\u0627\u0639\u0635\u0627\u0628 \u0648 \u0631\u0648\u0627\u0646','ba99d314-f5d4-4b50-aae7-401b48e03e19','DoctorSpeciality'),\n" +

                "(676,-1,'\u0642\u0644\u0628 \u0648 \u0639\u0631\u0648\u0642','d4b88296-ccfc-4bf0-8e72-80f57aeb90e3','DoctorSpeciality'),\n" +

                "(677,-1,'\u067e\u0648\u0633\u062a \u0648 \u0645\u0648','547f7599-16e9-43c1-a788-7d63b479074e','DoctorSpeciality'),\n" +

                "(678,-1,'\u062c\u0631\u0627\u062d\u06cc \u067e\u0644\u0627\u0633\u062a\u06cc\u06a9 \u0648 \u0632\u06cc\u0628\u0627\u06cc\u06cc','7109d0e8-2edc-4e46-9c9f-2dcf9aeb50f2','DoctorSpeciality'),\n" +

                "(679,-1,'\u062c\u0631\u0627\u062d\u06cc','9a80bea4-538c-4742-9c2f-17911a5c2fb5','DoctorSpeciality'),\n" +

                "(680,-1,'\u06af\u0648\u0634 \u0648 \u062d\u0644\u0642 \u0648 \u0628\u06cc\u0646\u06cc','c222426d-f4ec-455a-83d3-d866b94262e9','DoctorSpeciality'),\n" +

                "(681,-1,'\u0632\u0646\u0627\u0646 \u0648 \u0632\u0627\u06cc\u0645\u0627\u0646','42d182e0-f7bf-4ce1-8491-1bad63c8ae78','DoctorSpeciality'),\n" +

                "(682,-1,'\u06a9\u0648\u062f\u06a9\u0627\u0646','723c6f2c-cb13-4063-bd34-1b177baa9315','DoctorSpeciality'),\n" +

                "(683,-1,'\u062f\u0646\u062f\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc','55bca234-efea-4d2c-ac0e-85e11e442e1f','DoctorSpeciality'),\n" +

                "(684,-1,'\u0686\u0634\u0645 \u067e\u0632\u0634\u06a9\u06cc','71cca940-66b8-4724-ac70-5326102ecb43','DoctorSpeciality'),\n" +

                "(696,-1,'\u0639\u0645\u0648\u0645\u06cc','925edffa-4167-4801-b96a-ee4ab5028b87','ImagingCenterSpeciality'),\n" +

                "(697,-1,'\u0641\u0648\u0642 \u062a\u062e\u0635\u0635','df8324b0-8c32-4c71-965a-852257fac77b','ImagingCenterSpeciality'),\n" +

                "(698,-1,'\u062a\u062e\u0635\u0635','a3c8df84-9130-4566-8d82-fdf92456592d','ImagingCenterSpeciality'),\n" +

                "(699,-1,'\u0633\u0646\u06af \u0634\u06a9\u0646','04ebd86f-af96-4fda-9a38-1157776dfa8f','ImagingCenterCategory'),\n" +

                "(700,-1,'\u0631\u0627\u062f\u06cc\u0648\u062a\u0631\u0627\u067e\u06cc','66de504d-a895-4eec-ab3a-bf74937a29d5','ImagingCenterCategory'),\n" +

                "(701,-1,'\u0627\u0633\u06a9\u0646 \u0627\u06cc\u0632\u0648\u062a\u0648\u067e','31cde1eb-1dd2-40ee-ac3f-df0e2f21a1db','ImagingCenterCategory'),\n" +

                "(702,-1,'\u0646\u0648\u0627\u0631 \u0645\u063a\u0632','82f4319e-b835-4eff-84a2-5d4393a8cc94','ImagingCenterCategory'),\n" +

                "(703,-1,'\u06af\u0627\u0645\u0627 \u0627\u0633\u06a9\u0646','7273f94b-6617-48cb-a021-7583cecc8da2','ImagingCenterCategory'),\n" +

                "(704,-1,'\u0633\u0648\u0646\u0648\u06af\u0631\u0627\u0641\u06cc','3cd6658a-40ae-4eb6-ac75-057f254d1a10','ImagingCenterCategory'),\n" +

                "(705,-1,'\u0631\u0627\u062f\u06cc\u0648\u0644\u0648\u0698\u06cc','9da47318-54bb-4bde-bc56-ea6a7b5027e1','ImagingCenterCategory'),\n" +

                "(706,-1,'\u0627\u0645.\u0622\u0631.\u0622\u06cc','c5c1206c-347a-44cb-af6a-81a9e54978d9','ImagingCenterCategory'),\n" +

                "(707,-1,'\u0646\u0648\u0627\u0631 \u0639\u0635\u0628 \u0648 \u0639\u0636\u0644\u0647','7f5a1a45-87a0-48e7-8c4d-c8495c89c195','ImagingCenterCategory'),\n" +

                "(708,-1,'\u0645\u0627\u0645\u0648\u06af\u0631\u0627\u0641\u06cc','d57ed6f0-a3cf-46f8-8e93-8c6ae523ec85','ImagingCenterCategory'),\n" +

                "(709,-1,'\u0633\u06cc \u062a\u06cc \u0627\u0633\u06a9\u0646','25418939-af18-4f54-aa65-a0c8cc829bc2','ImagingCenterCategory'),\n" +

                "(710,-1,'\u0633\u0646\u062c\u0634 \u062a\u0631\u0627\u06a9\u0645 \u0627\u0633\u062a\u062e\u0648\u0627\u0646','0269e909-fe17-4d86-a8b9-0502127885cd','ImagingCenterCategory'),\n" +

                "(711,-1,'\u067e\u0631\u062a\u0648 \u0646\u06af\u0627\u0631\u06cc','165dd305-b7be-4c81-9be1-fd40518b205a','ImagingCenterCategory'),\n" +

                "(712,-1,'\u062a\u062e\u0635\u0635\u06cc','aeee9b08-17b8-47fe-ab40-082ce86d37c3','LaboratorySpeciality'),\n" +

                "(713,-1,'\u0641\u0648\u0642 \u062a\u062e\u0635\u0635\u06cc','ee1d4b1a-c73e-4128-98f9-6c7f8e8d0df8','LaboratorySpeciality'),\n" +

                "(714,-1,'\u0627\u062a\u0627\u0642 \u0639\u0645\u0644','be7557e4-e07e-4f62-b408-65486eb2901d','DarmangahService'),\n" +

                "(715,-1,'\u0627\u062a\u0627\u0642 \u0639\u0645\u0644 \u0648 \u0627\u0648\u0631\u0698\u0627\u0646\u0633 \u0633\u0631\u067e\u0627\u06cc\u06cc','25fb30c0-7d74-4e37-bcba-0c55834cfbbb','DarmangahService'),\n" +

                "(716,-1,'\u062f\u0627\u0646\u062f\u0627\u0646 \u067e\u0632\u0634\u06a9\u06cc','3c75a8d0-3643-450b-bab5-249d621103a3','DarmangahService'),\n" +

                "(717,-1,'\u062f\u0627\u0646\u062f\u0627\u0646 \u0633\u0627\u0632','acf1e2c0-f3fd-4841-85b7-7af0809bc4d3','DarmangahService'),\n" +

                "(718,-1,'\u0628\u06cc\u0646\u0627\u06cc\u06cc \u0633\u0646\u062c\u06cc','8a8aa81c-188e-4c35-852f-ad5677b18be3','DarmangahService'),\n" +

                "(719,-1,'\u0645\u0627\u0645\u0627\u06cc\u06cc','bbbd72a1-f79d-407c-a76e-bc88d6fd949d','DarmangahService'),\n" +

                "(720,-1,'\u062a\u0632\u0631\u06cc\u0642\u0627\u062a \u0648 \u067e\u0627\u0646\u0633\u0645\u0627\u0646','6eaebe0d-afb6-433d-87b4-873cf0b4cb82','DarmangahService'),\n" +

                "(721,-1,'\u0627\u0633\u067e\u06cc\u0631\u0648\u0645\u062a\u0631\u06cc','902a26cc-cbec-4eb4-abdb-08f2470075a3','DarmangahService'),\n" +

                "(722,-1,'\u0622\u0632\u0645\u0627\u06cc\u0634\u06af\u0627\u0647','a204b249-60e6-4337-979f-4b9d9e35c279','DarmangahService'),\n" +

                "(723,-1,'\u0645\u062a\u062e\u0635 \u06a9\u0648\u062f\u06a9\u0627\u0646','9a185765-f8e7-4dc3-835c-70023e6e5c37','DarmangahService'),\n" +

                "(724,-1,'\u062f\u0627\u0631\u0648\u062e\u0627\u0646\u0647','91ff2450-deb7-4137-92f5-b072413fa2d5','DarmangahService'),\n" +

                "(725,-1,'\u0631\u0627\u062f\u06cc\u0648\u0644\u0648\u0698\u06cc','32aea0e1-22f2-4959-a09c-9af0e89d18ae','DarmangahService'),\n" +

                "(726,-1,'\u067e\u0632\u0634\u06a9 \u0639\u0645\u0648\u0645\u06cc','be779c25-391f-4135-b7d7-3e1011f0feb0','DarmangahService'),\n" +

                "(727,-1,'\u062f\u0627\u062e\u0644\u06cc \u0632\u0646\u0627\u0646','64ab388c-4ca1-44cd-b438-1dfa72379902','DarmangahService'),\n" +

                "(728,-1,'\u062f\u0627\u062e\u0644\u06cc \u0645\u0631\u062f\u0627\u0646','52d5d786-438d-4e2c-a62b-04b86c3e9f4d','DarmangahService'),\n" +

                "(729,-1,'\u06af\u0648\u0634 \u0648 \u062d\u0644\u0642 \u0648 \u0628\u06cc\u0646\u06cc','266172a6-6204-495f-bc89-a5e08183e09a','DarmangahService'),\n" +

                "(730,-1,'\u062c\u0631\u0627\u062d\u06cc \u0639\u0645\u0648\u0645\u06cc','a87e1558-7cf4-46e2-b5d8-67048cef1a73','DarmangahService'),\n" +

                "(731,-1,'\u062f\u0627\u0631\u0648\u062e\u0627\u0646\u0647','ff36c40a-8db5-4920-91ef-e9e86c28c375','AdditionalFacility'),\n" +

                "(732,-1,'\u0631\u0627\u062f\u06cc\u0648\u0644\u0648\u0698\u06cc','ea815005-c32b-4b00-91b2-24c756297542','AdditionalFacility'),\n" +

                "(733,-1,'\u0645\u0631\u06a9\u0632 \u062a\u0635\u0648\u06cc\u0631 \u0628\u0631\u062f\u0627\u0631\u06cc','a46b9404-a351-4e1a-93e7-86b88e45eafa','AdditionalFacility'),\n" +

                "(734,-1,'\u0622\u0632\u0645\u0627\u06cc\u0634\u06af\u0627\u0647','3d055b5c-6cf6-45ca-ab16-f055a73dcc38','AdditionalFacility'),\n" +

                "(735,-1,'\u062a\u062e\u062a \u0628\u0633\u062a\u0631\u06cc','d9d78b61-bcaf-4c49-b458-4424c012afa5','AdditionalFacility'),\n" +

                "(736,-1,'\u0648\u06cc\u0644\u0686\u0631 \u0628\u06cc\u0645\u0627\u0631','f87772a7-b707-47af-9399-f9a2630e8006','AdditionalFacility'),\n" +

                "(737,-1,'\u067e\u0627\u0631\u06a9\u06cc\u0646\u06af','4eb49168-41a4-438e-bbdd-1bc9a5937ae2','AdditionalFacility'),\n" +

                "(738,-1,'\u0646\u0645\u0627\u0632\u062e\u0627\u0646\u0647','9f464a17-9a69-4e0b-be4a-5dc87c70a089','AdditionalFacility'),\n" +

                "(739,-1,'\u0628\u0648\u0641\u0647','e591eb6c-803e-4be9-a319-a29ef74b2f2a','AdditionalFacility'),\n" +

                "(740,-1,'\u062a\u062e\u0635\u0635\u06cc','e359f192-570e-4173-b544-119ff7c939f2','ClinicSpeciality'),\n" +

                "(741,-1,'\u0641\u0648\u0642 \u062a\u062e\u0635\u0635\u06cc','842c92d7-34c7-4d91-ac0a-8aa9e6780faf','ClinicSpeciality'),\n" +

                "(742,-1,'\u0639\u0645\u0648\u0645\u06cc','e26b40a2-a1e4-4bec-ad34-e07c145e4af0','ClinicSpeciality'),\n" +

                "(743,-1,'\u067e\u0627\u062a\u0648\u0628\u06cc\u0648\u0644\u0648\u0698\u06cc','70068f51-f588-4d42-ba81-819c78a8a342','LaboratoryCategory'),\n" +

                "(745,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u0633\u0631\u0637\u0627\u0646 \u0648 \u0627\u0646\u06a9\u0648\u0644\u0648\u0698\u06cc','12f8cf1e-f704-4160-86d2-d7cce52f6561','HospitalSpeciality'),\n" +

                "(746,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u0633\u0648\u0627\u0646\u062d \u0633\u0648\u062e\u062a\u06af\u06cc','ed1b9fea-66e7-42e1-90da-4e77ec47e905','HospitalSpeciality'),\n" +

                "(747,-1,'\u062a\u0633\u062a \u062a\u062e\u0635\u0635','6eb7c7dd-1b48-4cba-b90b-93d3755618ae','DoctorSpeciality'),\n" +

                "(748,-1,'\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u0686\u0634\u0645 \u067e\u0632\u0634\u06a9\u06cc','100fc7cc-f437-4c15-a28d-41d718c314fd','ClinicCategory'),\n" +

                "(749,-1,'\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u062f\u0646\u062f\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc ','7cf9cf5b-fd39-47e3-8f57-0963ced8351e','ClinicCategory'),\n" +

                "(761,-1,'\u067e\u0631\u062a\u0648 \u062f\u0631\u0645\u0627\u0646\u06cc (\u0631\u0627\u062f\u06cc\u0648\u062a\u0631\u0627\u067e\u06cc)','74582106-da70-427c-adb7-24d46e79eb6f','SpecialtyCategory'),\n" +

                "(762,-1,'\u067e\u0632\u0634\u06a9 \u062e\u0627\u0646\u0648\u0627\u062f\u0647','bdc30a18-03d0-4b4f-9512-d67eb972146f','SpecialtyCategory'),\n" +

                "(763,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0633\u0627\u0644\u0645\u0646\u062f\u0627\u0646','550111bd-6010-4d76-b0ae-9058f4b22850','SpecialtyCategory'),\n" +

                "(764,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0647\u0633\u062a\u0647 \u0627\u06cc ','cef931b3-b34f-44e2-bddf-84cc753f9c6e','SpecialtyCategory'),\n" +

                "(765,-1,'\u0622\u0633\u06cc\u0628 \u0634\u0646\u0627\u0633\u06cc (\u067e\u0627\u062a\u0648\u0644\u0648\u0698\u06cc)','2d0439f6-63b5-4d6b-9288-5ecfd768c15b','SpecialtyCategory'),\n" +

                "(766,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0639\u0645\u0648\u0645\u06cc','d4183681-43c8-4bed-b170-9ed1af286029','SpecialtyCategory'),\n" +

                "(767,-1,'\u067e\u06cc\u0631\u0627\u067e\u0632\u0634\u06a9\u06cc','2a85a0e0-ff79-43cb-8f3c-39efa8b3cd57','SpecialtyCategory'),\n" +

                "(768,-1,'\u0637\u0628 \u0633\u0646\u062a\u06cc','2c7c244e-a96e-49dd-929d-454551c41639','SpecialtyCategory'),\n" +

                "(771,-1,'\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u0641\u06cc\u0632\u06cc\u0648\u062a\u0631\u0627\u067e\u06cc','967ad2b7-bd3d-435e-a478-b20348b115bb','ClinicCategory'),\n" +

                "(773,-1,'\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u062c\u0631\u0627\u062d\u06cc','e78182d9-68c6-45de-bac8-57f4d0c5a938','ClinicCategory'),\n" +

                "(774,-1,'\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u0631\u0648\u0627\u0646\u067e\u0632\u0634\u06a9\u06cc','528ea2a6-abf1-4c0b-8a86-065854eccb5c','ClinicCategory'),\n" +

                "(775,-1,'\u0637\u0628 \u06a9\u0627\u0631 \u0648 \u0628\u06cc\u0645\u0627\u0631\u06cc \u0647\u0627\u06cc \u0634\u063a\u0644\u06cc','e9453362-b74a-4295-911b-ba517e07a90b','SpecialtyCategory'),\n" +

                "(776,-1,'\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u067e\u0648\u0633\u062a \u0648 \u0645\u0648','08e817ad-2fe2-4d22-8ab7-76fd3262a843','ClinicCategory'),\n" +

                "(777,-1,'\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u0637\u0628 \u06a9\u0627\u0631 ','37051216-e692-43f5-abde-e4aa434e8194','ClinicCategory'),\n" +

                "(778,-1,'\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u0639\u0645\u0648\u0645\u06cc','789080a4-6f93-46fb-9d77-0bbbe5a0ab69','ClinicCategory'),\n" +

                "(779,-1,'\u0631\u0648\u0627\u0646\u0634\u0646\u0627\u0633\u06cc','ef7be592-f278-45d9-bc5a-1367c7b64401','SpecialtyCategory'),\n" +

                "(780,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u062a\u062e\u0635\u0635\u06cc \u0686\u0634\u0645','ba6c8b27-a735-4eb8-80aa-3b7d4a1beb94','HospitalSpeciality'),\n" +

                "(781,-1,'\u062f\u0646\u062f\u0627\u0646 \u067e\u0632\u0634\u06a9','2512c93a-c4b2-4856-81a1-d7d3a8723177','DoctorType'),\n" +

                "(782,-1,'\u067e\u0648\u0633\u062a \u0648 \u0645\u0648','4217af42-fa9b-406e-8d05-b1bb358b2017','DoctorType'),\n" +

                "(789,-1,'\u0637\u0631\u0632 \u0627\u0633\u062a\u0641\u0627\u062f\u0647','use','propertyherbal'),\n" +

                "(790,-1,'\u0641\u0648\u0627\u06cc\u062f','benefit','propertyherbal'),\n" +

                "(791,-1,'\u0645\u0636\u0631\u0627\u062a','harm','propertyherbal'),\n" +

                "(792,-1,'\u062a\u0631\u06a9\u06cc\u0628\u0627\u062a','compounds','propertyherbal'),\n" +

                "(793,-1,'\u062f\u0631\u0628\u0627\u0631\u0647','about','propertyherbal'),\n" +

                "(794,-1,'\u0628\u06cc\u0645\u0627\u0631\u0633\u062a\u0627\u0646 \u0647\u0627\u06cc \u0648\u0632\u0627\u0631\u062a \u062c\u0647\u0627\u062f \u06a9\u0634\u0627\u0648\u0631\u0632\u06cc','c189eb37-96bb-422b-9e8d-2665ee3ce5ff','HospitalType'),\n" +

                "(795,-1,'\u0646\u0642\u062f','','paymenttype'),\n" +

                "(796,-1,'\u0686\u06a9','','paymenttype'),\n" +

                "(797,-1,'pos','','paymenttype'),\n" +

                "(798,-1,'\u06a9\u0627\u0631\u062a \u0628\u0647 \u06a9\u0627\u0631\u062a','','paymenttype'),\n" +

                "(799,-1,'\u0628\u06cc\u0645\u0647','','paymenttype'),\n" +

                "(800,-1,'\u0628\u06cc\u0645\u0627\u0631\u06cc \u0642\u0644\u0628','','hitorySikness'),\n" +

                "(801,-1,'\u0641\u0634\u0627\u0631 \u062e\u0648\u0646 ','','hitorySikness'),\n" +

                "(802,-1,'\u0645\u0631\u0636 \u0642\u0646\u062f','','hitorySikness'),\n" +

                "(803,-1,'\u0647\u067e\u0627\u062a\u06cc\u062a','','hitorySikness'),\n" +

                "(804,-1,'\u062d\u0633\u0627\u0633\u06cc\u062a \u0628\u0647 \u062f\u0627\u0631\u0648','','hitorySikness'),\n" +

                "(805,-1,'\u0646\u0627\u0631\u0633\u0627\u06cc\u06cc \u06a9\u0644\u06cc\u0647','','hitorySikness'),\n" +

                "(806,-1,'\u0646\u0627\u0631\u0633\u0627\u06cc\u06cc \u06a9\u0628\u062f','','hitorySikness'),\n" +

                "(807,-1,'\u0646\u0627\u0631\u0633\u0627\u06cc\u06cc \u0631\u06cc\u0647','','hitorySikness'),\n" +

                "(808,-1,'\u0646\u0627\u0631\u0633\u0627\u06cc\u06cc \u062a\u06cc\u0631\u0648\u0626\u06cc\u062f','','hitorySikness'),\n" +

                "(809,-1,'\u0646\u0627\u0631\u0633\u0627\u06cc\u06cc \u06af\u0648\u0627\u0631\u0634','','hitorySikness'),\n" +

                "(810,-1,'\u0628\u06cc\u0645\u0627\u0631\u06cc \u0647\u0627\u06cc \u062e\u0648\u0646\u06cc','','hitorySikness'),\n" +

                "(811,-1,'\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0645\u0635\u0631\u0641 \u062f\u0627\u0631\u0648 \u062f\u0627\u0631\u0646\u062f','','hitorySikness'),\n" +

                "(812,-1,'\u0637\u06cc \u062f\u0648\u0633\u0627\u0644 \u06af\u0630\u0634\u062a\u0647 \u0628\u0633\u062a\u0631\u06cc \u0628\u0648\u062f\u0647 \u0627\u0646\u062f','','hitorySikness'),\n" +

                "(813,-1,'\u062a\u063a\u0630\u06cc\u0647','55cf23e4-b594-47ab-9eba-63f9c75ed512','SpecialtyCategory'),\n" +

                "(814,-1,'\u0632\u0646\u0627\u0646 \u0648 \u0632\u0627\u06cc\u0645\u0627\u0646 ','09df54c1-2ca4-4bd4-b6ee-117adea0f867','DoctorType'),\n" +

                "(815,-1,'\u0647\u0645\u0627\u062a\u0648\u0644\u0648\u0698\u06cc','6651436d-85d9-47ec-9037-c138e4fa3c29','ExamType'),\n" +

                "(816,-1,'\u062a\u063a\u0630\u06cc\u0647','dc9fb4a3-fa36-47a6-86d3-e7a13310ed1d','DoctorType'),\n" +

                "(817,-1,'\u0648\u06cc\u0632\u06cc\u062a','15bff413-6c3d-48b7-b99b-8d28999e5d4a','DoctorMatabServices'),\n" +

                "(818,-1,'\u06a9\u0644\u06cc\u0646\u06cc\u06a9 \u062a\u062e\u0635\u0635\u06cc \u062a\u0648\u0627\u0646\u0628\u062e\u0634\u06cc','59bbae98-08f0-4f4e-9d15-12a8452ee760','ClinicCategory'),\n" +

                "(819,-1,'\u0645\u0644\u062a','13b5a2d7-bd76-402f-bebd-39b7989e4783','BankType'),\n" +

                "(820,-1,'\u0637\u0631\u0632 \u062a\u0647\u06cc\u0647','Howtoprepare','propertyherbal'),\n" +

                "(821,-1,'\u0639\u0648\u0627\u0631\u0636 \u062c\u0627\u0646\u0628\u06cc','sideeffects','propertyherbal'),\n" +

                "(822,-1,'\u062a\u0627\u0631\u06cc\u062e\u0686\u0647','history','propertyherbal'),\n" +

                "(823,-1,'\u0646\u06a9\u062a\u0647 \u0647\u0627','Points','propertyherbal'),\n" +

                "(824,-1,'\u062e\u0648\u0627\u0635','Properties','propertyherbal'),\n" +

                "(825,-1,'\u0637\u0628\u06cc\u0639\u062a','temper','propertyherbal'),\n" +

                "(826,-1,'\u0645\u0646\u0628\u0639 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc','GeographicSource','propertyherbal'),\n" +

                "(827,-1,'\u062a\u0631\u06a9\u06cc\u0628\u0627\u062a \u0634\u06cc\u0645\u06cc\u0627\u06cc\u06cc','ChemicalCompounds','propertyherbal'),\n" +

                "(828,-1,'\u0641\u0631\u0627\u0648\u0631\u062f\u0647 \u0647\u0627\u06cc \u062f\u0627\u0631\u0648\u06cc\u06cc','ProcessesMedicine','propertyherbal'),\n" +

                "(829,-1,'\u0646\u06af\u0647\u062f\u0627\u0631\u06cc','Maintenance','propertyherbal'),\n" +

                "(830,-1,'\u062f\u0627\u0631\u0648\u0633\u0627\u0632\u06cc','8e11047b-1bc8-4164-b247-62e818596488','SpecialtyCategory'),\n" +

                "(831,-1,'\u0628\u06cc\u0645\u0627\u0631\u06cc \u0647\u0627\u06cc \u0627\u0633\u062a\u062e\u0648\u0627\u0646 \u0648 \u0645\u0641\u0627\u0635\u0644','52dca890-3339-46aa-babe-ec8fdc9679af','SpecialtyCategory'),\n" +

                "(832,-1,'\u0639\u0644\u0648\u0645 \u0622\u0632\u0645\u0627\u06cc\u0634\u06af\u0627\u0647\u06cc','ddbcb0a9-d3bb-4703-89b7-efa5f08faeee','SpecialtyCategory'),\n" +

                "(833,-1,'\u067e\u0632\u0634\u06a9\u06cc \u0642\u0627\u0646\u0648\u0646\u06cc','d9202761-8cb8-4a48-8d01-41309a4b997b','SpecialtyCategory'),\n" +

                "(834,-1,'\u0639\u0641\u0648\u0646\u06cc','44adf794-d2bd-4510-a1a4-4faf3dbd2d63','DoctorType'),\n" +

                "(835,-1,'\u062c\u0631\u0627\u062d\u06cc \u0639\u0645\u0648\u0645\u06cc','d97a6331-9993-4d9c-9d15-327ded015f78','DoctorType'),\n" +

                "(836,-1,'\u0627\u0639\u0635\u0627\u0628 \u0648 \u0631\u0648\u0627\u0646','b2153c0b-2304-482a-9efe-e991e35723a9','DoctorType'),\n" +

                "(837,-1,'\u062c\u0631\u0627\u062d\u06cc \u067e\u0644\u0627\u0633\u062a\u06cc\u06a9','5eccf138-5406-41b8-b3d0-a9939bfd26d1','DoctorType'),\n" +

                "(838,-1,'\u06a9\u0644\u06cc\u0647 \u0648 \u0645\u062c\u0627\u0631\u06cc \u0627\u062f\u0631\u0627\u0631','6ce8c85e-7657-4ffd-a9b7-b0a7f19a0dd5','DoctorType'),\n" +

                "(839,-1,'\u0628\u06cc\u0647\u0648\u0634\u06cc','e854e521-b459-458c-87ff-4e355d785a8d','SpecialtyCategory'),\n" +

                "(840,-1,'\u0633\u0644\u0627\u0645\u062a \u062c\u0646\u0633\u06cc','a7f436d2-5dbf-4a10-bbbe-e2c747928dff','SpecialtyCategory'),\n" +

                "(842,-1,'\u0698\u0646\u062a\u06cc\u06a9','ed20c0e9-4888-4f07-b5b7-c48013cb50bf','SpecialtyCategory');");

    }

            /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With false, dropping a missing table makes execSQL throw; with true it is a no-op.
        // Dropping also discards the seed rows and SQLite's AUTOINCREMENT counter for this table.
        // A later createTable therefore starts _id from 1 again and reseeds, because the new table
        // is empty.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DROPDOWNS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, dropdowns entity) {
        // The null checks below skip binding nullable columns. If the statement is executed more
        // than once and this call were missing, a value bound for an earlier entity would stay in
        // that slot and be written into this row. Cleared parameters bind as NULL, which is what a
        // skipped null column must store.
        stmt.clearBindings();
 
        // Each bind index in this method is the Properties ordinal plus one, because SQLite
        // parameters count from 1 while cursor columns count from 0. _id is ordinal 0, so it goes
        // to index 1.
        Long id = entity.getId();
        // When id is null, index 1 stays NULL, and SQLite assigns the next AUTOINCREMENT value to
        // the INTEGER PRIMARY KEY column; updateKeyAfterInsert later copies that value back. When
        // id is set, the row is written with that _id, and a plain insert fails if a row with that
        // _id already exists.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The property is declared int, so there is no null to check and the value is always
        // bound. An entity whose ddlID matches a row already in the table, including a seeded id
        // such as 1 or 842, violates UNIQUE and the insert or update fails.
        stmt.bindLong(2, entity.getDdlID());
 
        // bindLong takes a long, so the Integer is unboxed only inside the null check. Unboxing a
        // null Integer would throw NullPointerException.
        Integer ddlParentID = entity.getDdlParentID();
        if (ddlParentID != null) {
            // The seed rows get their -1 from the INSERTs in createTable, not from this method. An
            // entity with parent -1 is stored like them. A null parent stores NULL, which a filter
            // of = -1 does not match.
            stmt.bindLong(3, ddlParentID);
        }
 
        // bindString on an Android SQLiteStatement rejects null with an IllegalArgumentException,
        // so each text column is bound only when non-null and otherwise stays NULL after
        // clearBindings.
        String ddlCaption = entity.getDdlCaption();
        if (ddlCaption != null) {
            // Bound as given, with no trimming or normalisation on this path, so surrounding
            // spaces become part of the stored caption and count in comparisons.
            stmt.bindString(4, ddlCaption);
        }
 
        // Index 5 is DDL_VALUE. An empty string is bound as text and reads back as an empty
        // string, while null stays NULL and reads back as null, so the two stay distinguishable
        // after a round trip.
        String ddlValue = entity.getDdlValue();
        if (ddlValue != null) {
            stmt.bindString(5, ddlValue);
        }
 
        // DDL_TYPE is the last column, at index 6, and is the group key the seed rows use. An
        // entity saved with a null type is left out of any query that filters on a type value.
        String ddlType = entity.getDdlType();
        if (ddlType != null) {
            stmt.bindString(6, ddlType);
        }
    }

    /**
     * Reads only column offset+0, the _id position given by Properties.Id's ordinal. isNull is
     * tested first because Cursor.getLong's result for a NULL value is not defined, so a NULL key
     * comes back as null rather than some number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public dropdowns readEntity(Cursor cursor, int offset) {
        // The argument order must match the dropdowns constructor: id, ddlID, ddlParentID,
        // ddlCaption, ddlValue, ddlType. Each column is read at offset plus its ordinal. With
        // offset 0 this reads columns 0 to 5; with offset 6, when these columns follow six others
        // in the cursor, it reads 6 to 11. ddlID alone skips isNull because its column is NOT
        // NULL; the others map SQL NULL to Java null.
        dropdowns entity = new dropdowns( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // ddlID
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // ddlParentID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ddlCaption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ddlValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ddlType
        );
        // Returns a new object on each call; unlike the overload below, it touches no existing
        // entity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, dropdowns entity, int offset) {
        // Overload that fills an entity the caller already holds instead of creating one. Each
        // field is overwritten, including id, so a NULL column clears a value previously set in
        // memory rather than keeping it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read with getInt and no null branch, the same as in the constructor-based readEntity,
        // because the column is NOT NULL.
        entity.setDdlID(cursor.getInt(offset + 1));
        // A NULL parent becomes null here, replacing any earlier value such as the -1 the seed
        // rows carry.
        entity.setDdlParentID(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDdlCaption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDdlValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // This overload and the constructor-based readEntity must map the same offsets to the same
        // fields. If a column is added to one and not the other, fresh reads and in-place reads of
        // the same row disagree.
        entity.setDdlType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(dropdowns entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because _id is INTEGER PRIMARY KEY,
        // that rowid is the row's _id. Writing it into the entity lets a later update or delete
        // through this DAO find the row, since both locate it by the key from getKey.
        entity.setId(rowId);
        // Boxed from long to Long and returned as the key under which the base class treats the
        // newly inserted entity.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(dropdowns entity) {
        // A null entity yields null instead of throwing NullPointerException, so a caller gets
        // null both for a missing entity and for one whose id is still unset.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always reports true to AbstractDao. The entity has a setter for each column, which
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }
    
}
