/*
 * Maps spetialityOrginal entities to the SPETIALITY_ORGINAL SQLite table through greenDAO's
 * AbstractDao, with a Long primary key. createTable builds the table and, only when it is empty,
 * seeds it with a fixed list of (DDL_ID, SPECIALTY_ID, caption) rows. The AbstractDao base class
 * calls bindValues to write an entity into a prepared statement, and calls readKey and readEntity
 * to rebuild entities from cursor rows. Column positions are shared by the Properties ordinals,
 * the CREATE TABLE order, the statement bind indexes (ordinal plus one) and the cursor offsets, so
 * all four must change together.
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
 * DAO for table "SPETIALITY_ORGINAL".
*/
public class spetialityOrginalDao extends AbstractDao<spetialityOrginal, Long> {

    /**
     * Table name shared by the DDL and by the row count that decides whether createTable seeds the
     * table.
     */
    public static final String TABLENAME = "SPETIALITY_ORGINAL";

    /**
     * Properties of entity spetialityOrginal.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and its offset in readEntity; Id is
         * flagged as the primary key and maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive int to match the NOT NULL DDL_ID column, so it is always bound and
         * read without a null check.
         */
        public final static Property DdlID = new Property(1, int.class, "ddlID", false, "DDL_ID");
        /**
         * Boxed Integer because SPECIALTY_ID is nullable; a null value leaves the column NULL.
         */
        public final static Property SpecialtyId = new Property(2, Integer.class, "SpecialtyId", false, "SPECIALTY_ID");
        public final static Property SpecialtyCaption = new Property(3, String.class, "SpecialtyCaption", false, "SPECIALTY_CAPTION");
    }


    /**
     * Passes the config straight to AbstractDao; this DAO needs no state of its own.
     */
    public spetialityOrginalDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands AbstractDao the owning DaoSession.
     */
    public spetialityOrginalDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table and fills it with the built-in specialties. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, running this on a database that already has the table makes
        // execSQL throw instead of skipping creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPETIALITY_ORGINAL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DDL_ID\" INTEGER NOT NULL ," + // 1: ddlID
                "\"SPECIALTY_ID\" INTEGER," + // 2: SpecialtyId
                "\"SPECIALTY_CAPTION\" TEXT);"); // 3: SpecialtyCaption
        // A table that already holds rows keeps them and is not seeded again.
        if (DatabaseUtils.queryNumEntries(db, TABLENAME) > 0) {
            // Returning here keeps a second call from inserting the same seed rows again, because
            // no column is declared UNIQUE and duplicates would otherwise pile up.
            return;
        }


        // The insert lists no _id, so AUTOINCREMENT assigns the keys. A SPECIALTY_ID can appear
        // under more than one DDL_ID; for example, 57 is stored with both 840 and 779, so one
        // specialty can have several rows.
        db.execSQL("INSERT INTO `SPETIALITY_ORGINAL` (DDL_ID,SPECIALTY_ID,SPECIALTY_CAPTION) VALUES " +
         " (842,1093,'متخصص ژنتیک مولکولی (MD, PhD) مشاور بیماریهای ارثی و مادرزادی'), " +
         "(842,1097,'متخصص ژنتیک بالینی'), " +
         "(840,57,'مشاوره و سلامت جنسی'), " +
         "(840,44,'مامایی'), " +
         "(840,1080,'مامایی-زنان-سلامت باروری و جنسی'), " +
                 "(840,1085,'متخصص جراحی کلیه و مجاری ادراری(اورولوژی)\t-سلامت جنسی'), " +
                 "(840,4,'متخصص زنان و زایمان'), " +
                 "(840,1081,'کارشناس مامایی'), " +
                 "(839,15,'متخصص بیهوشی'), " +
                 "(833,1072,'متخصص پزشکی قانونی'), " +
                 "(832,1065,'متخصص علوم آزمایشگاهی'), " +
                 "(831,1063,'متخصص روماتولوژی'), " +
                 "(813,54,'متخصص تغذیه'), " +
                 "(813,1083,'دکترای تخصصی تغذیه و رژیم درمانی'), " +
                 "(779,40,'روانشناسی بالینی'), " +
                 "(779,51,'روانشناسی سلامت'), " +
                 "(779,50,'روانشناسی تربیتی'), " +
                 "(779,49,'روانشناسی'), " +
                 "(779,52,'مشاوره'), " +
                 "(779,53,'مشاوره شغلی'), " +
                 "(779,57,'مشاوره و سلامت جنسی'), " +
                 "(779,58,'مشاور خانواده'), " +
                 "(779,1089,'کارشناسی ارشد روانشناسی'), " +
                 "(775,18,'متخصص طب کار و بیماری های شغلی'), " +
                 "(768,56,'گیاهان دارویی'), " +
                 "(768,2,'پزشک طب سنتی'), " +
                 "(767,39,'متخصص فیزیولوژی'), " +
                 "(767,40,'روانشناسی بالینی'), " +
                 "(767,41,'شنوایی شناسی(ادیوتری)'), " +
                 "(767,42,'بینایی سنجی (اپتيومتري)'), " +
                 "(767,43,'دانپزشک تجربی (دندان ساز)'), " +
                 "(767,44,'مامایی'), " +
                 "(767,45,'هومیوپاتی'), " +
                 "(767,46,'طب سوزنی تخصصی'), " +
                 "(767,47,'طب تسکینی'), " +
                 "(767,18,'متخصص طب کار و بیماری های شغلی'), " +
                 "(767,17,'متخصص پزشکی فیزیکی و توانبخشی'), " +
                 "(767,23,'کایروپراکتیک'), " +
                 "(767,1073,'متخصص گفتار درمانی'), " +
                 "(765,31,'متخصص آسیب شناسی دهان، فک و صورت (پاتولوژیست دهان و دندان)'), " +
                 "(765,1059,'متخصص آسیب شناسی (پاتولوژی)'), " +
                 "(764,1066,'متخصص پزشکی هسته ای'), " +
                 "(761,1058,'متخصص پرتودرمانی (رادیوتراپی)'), " +
                 "(761,1098,'متخصص رادیوتراپی - انکولوژی'), " +
                 "(24,19,'پزشکي اجتماعي'), " +
                 "(24,1071,'متخصص پزشکی کار'), " +
                 "(23,18,'متخصص طب کار و بیماری های شغلی'), " +
                 "(23,22,' پزشکی ورزشی'), " +
                 "(22,17,'متخصص پزشکی فیزیکی و توانبخشی'), " +
                 "(22,1073,'متخصص گفتار درمانی'), " +
                 "(21,16,'متخصص ارتوپدی'), " +
                 "(21,23,'کایروپراکتیک'), " +
                 "(21,1090,'متخصص تکنیکال ارتوپدی'), " +
                 "(21,1096,'جراح و متخصص بیماری های  استخوان و مفاصل'), " +
                 "(20,15,'متخصص بیهوشی'), " +
                 "(18,1062,'متخصص بیماری های غدد درون ریز و متابولیسم (اندوکرینولوژی)'), " +
                 "(18,1074,'متخصص بیماری های غدد درون ریز و متابولیسم کودکان (اندوکرینولوژی)'), " +
                 "(17,1068,'متخصص بیماری های خون و سرطان بزرگسالان (هماتولوژی و انکولوژی)'), " +
                 "(16,14,'متخصص ریه'), " +
                 "(15,48,'متخصص بیماری های گوارش و کبد'), " +
                 "(14,13,'متخصص جراحی کلیه و مجاری ادراری(اورولوژی)'), " +
                 "(14,35,'متخصص نفرولوژی'), " +
                 "(14,1061,'متخصص جراحی کلیه، مجاری ادراری و تناسلی کودکان (اورولوژی)'), " +
                 "(14,1085,'متخصص جراحی کلیه و مجاری ادراری(اورولوژی)\t-سلامت جنسی'), " +
                 "(14,1103,'متخصص کلیه و مجاری ادراری و تناسلی'), " +
                 "(13,12,'متخصص داخلی'), " +
                 "(13,1099,'متخصص داخلی (روماتولوژی)'), " +
                 "(12,11,'متخصص عفونی'), " +
                 "(11,10,'متخصص مغز و اعصاب (نورولوژی)'), " +
                 "(11,1075,'متخصص مغز و اعصاب کودکان (نورولوژی)'), " +
                 "(11,1094,'متخصص جراحی مغز و اعصاب و ستون فقرات'), " +
                 "(11,1101,'جراح مغز و اعصاب'), " +
                 "(10,9,'متخصص اعصاب و روان'), " +
                 "(10,1078,'روانپزشک'), " +
                 "(9,8,'متخصص قلب وعروق'), " +
                 "(9,1064,'متخصص جراحی قلب و عروق'), " +
                 "(9,1069,'متخصص جراحی قفسه صدری سینه (توراکس)'), " +
                 "(9,1076,'متخصص بیماری های قلب کودکان'), " +
                 "(8,7,'متخصص پوست و مو'), " +
                 "(8,1077,'پوست، مو و زیبایی'), " +
                 "(8,1086,'درماتولوژی'), " +
                 "(7,1067,'متخصص جراحی پلاستیک، ترمیمی و سوختگی'), " +
                 "(7,1079,'جراحی پلاستیک بینی'), " +
                 "(6,6,'متخصص جراحی'), " +
                 "(6,1100,'جراح عمومی'), " +
                 "(5,5,'متخصص گوش و حلق وبینی'), " +
                 "(5,1095,'متخصص گوش و حلق و بینی و جراحی سر و گردن '), " +
                 "(4,4,'متخصص زنان و زایمان'), " +
                 "(4,1080,'مامایی-زنان-سلامت باروری و جنسی'), " +
                 "(4,1081,'کارشناس مامایی'), " +
                 "(4,1087,'متخصص جراح عمومی بیماری های پستان'), " +
                 "(4,1102,'جراح زنان و زایمان و نازایی'), " +
                 "(3,3,'متخصص کودکان'), " +
                 "(2,25,'متخصص ارتودنسی'), " +
                 "(2,27,'متخصص جراحی و درمان ریشه دندان'), " +
                 "(2,29,'متخصص دندانپزشکی اطفال'), " +
                 "(2,31,'متخصص آسیب شناسی دهان، فک و صورت (پاتولوژیست دهان و دندان)'), " +
                 "(2,33,'متخصص دندانپزشکی ترمیمی (و زیبایی)'), " +
                 "(2,38,'دندانپزشک عمومی'), " +
                 "(2,24,'متخصص جراحی دهان، فک و صورت'), " +
                 "(2,26,'متخصص پروتز های ثابت و متحرک'), " +
                 "(2,28,'متخصص بیماری های ریشه دندان (اندودنتیکس)'), " +
                 "(2,30,'متخصص بیماری\u200cهای لثه (پریودنتیست)'), " +
                 "(2,32,'متخصص تشخیص بیماری\u200cهای دهان و دندان'), " +
                 "(2,34,'متخصص پروتزهای دندانی'), " +
                 "(2,37,'متخصص کاشت دندان (ایمپلنت)'), " +
                 "(2,55,'جراح-دندانپزشک'), " +
                 "(2,1091,'متخصص بیماری های دهان ، فک و صورت'), " +
                 "(1,1,'متخصص چشم (افتالمولوژی)'), " +
                 "(1,1070,'متخصص جراحی پلاستیک و انحراف چشم (اکولوپلاستی)'), " +
                 "(1,1092,'جراح و متخصص چشم')" +

                 ";");

    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPETIALITY_ORGINAL\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, spetialityOrginal entity) {
        // greenDAO reuses the same statement for many entities, so old bindings are cleared first;
        // otherwise a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite's AUTOINCREMENT assigns the next key on
            // insert.
            stmt.bindLong(1, id);
        }
        // Always bound because the column is NOT NULL and the getter returns a primitive.
        stmt.bindLong(2, entity.getDdlID());
 
        Integer SpecialtyId = entity.getSpecialtyId();
        if (SpecialtyId != null) {
            stmt.bindLong(3, SpecialtyId);
        }
 
        String SpecialtyCaption = entity.getSpecialtyCaption();
        if (SpecialtyCaption != null) {
            stmt.bindString(4, SpecialtyCaption);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row block that starts at offset, so offset + 0
        // matches Id's ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public spetialityOrginal readEntity(Cursor cursor, int offset) {
        // Builds a new entity from four consecutive columns starting at offset; offset lets the
        // base class read this entity from a wider joined row.
        spetialityOrginal entity = new spetialityOrginal(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // ddlID
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // SpecialtyId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // SpecialtyCaption
        );
        // The caller owns the new entity; this method attaches it to no session or cache.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, spetialityOrginal entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, using the same column
        // offsets as the constructing readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDdlID(cursor.getInt(offset + 1));
        entity.setSpecialtyId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSpecialtyCaption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected Long updateKeyAfterInsert(spetialityOrginal entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so later updates or deletes
        // through this DAO can find the row by key.
        entity.setId(rowId);
        // The same value is returned as the key so the caller can register the entity under it.
        return rowId;
    }
    
    @Override
    public Long getKey(spetialityOrginal entity) {
        // A null entity yields a null key rather than an exception; a new entity that was never
        // inserted also returns null, from its unset id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and delete these entities, not only insert and
        // load them.
        return true;
    }
    
}
