/*
 * Maps rows of the SPETIALITY SQLite table to spetiality entities for greenDAO, and creates that
 * table with a built-in two-level list of specialties. createTable runs the DDL, then inserts the
 * seed rows in one multi-row INSERT when the table is empty. bindValues writes an entity into a
 * prepared insert or update statement. The readEntity and readKey methods read it back from a
 * cursor. Every method relies on the same fixed column order: _id, DDL_ID, DDL_PARENT_ID,
 * DDL_CAPTION, DDL_VALUE and DDL_TYPE. Properties, the CREATE statement, the bind indexes and the
 * cursor offsets must all change together if a column is added or moved.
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
 * Uses Long as the key type because the key is the nullable _id column, which is null on an entity
 * that has not been inserted yet.
 */
public class spetialityDao extends AbstractDao<spetiality, Long> {

    /**
     * Table name passed to DatabaseUtils.queryNumEntries when createTable checks whether seeding
     * is needed; it must match the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "SPETIALITY";

    /**
     * Properties of entity spetiality.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key column _id; the true flag tells greenDAO this property
         * is the key, which readKey and getKey also read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with primitive int because DDL_ID is NOT NULL, so bindValues always binds it
         * and readEntity reads it without a null check. This value is not unique: the seed data
         * reuses numbers across categories and children, for example 2 as a category and as a
         * child of 21.
         */
        public final static Property DdlID = new Property(1, int.class, "ddlID", false, "DDL_ID");
        /**
         * Boxed Integer because DDL_PARENT_ID has no NOT NULL constraint. The seed data uses -1
         * for top-level categories and the parent's DDL_ID for child rows.
         */
        public final static Property DdlParentID = new Property(2, Integer.class, "ddlParentID", false, "DDL_PARENT_ID");
        /**
         * Ordinal 3; the caption text shown for an entry, stored in DDL_CAPTION and read back at
         * cursor offset 3.
         */
        public final static Property DdlCaption = new Property(3, String.class, "ddlCaption", false, "DDL_CAPTION");
        /**
         * Ordinal 4; in the seed data, categories carry an identifier string here, while every
         * child row carries the literal AboveSpecialty.
         */
        public final static Property DdlValue = new Property(4, String.class, "ddlValue", false, "DDL_VALUE");
        /**
         * Ordinal 5; in the seed data this column separates the two levels, SpecialtyCategory for
         * top-level rows and AboveSpecialty for child rows.
         */
        public final static Property DdlType = new Property(5, String.class, "ddlType", false, "DDL_TYPE");
    }


    /**
     * Builds the DAO from a configuration alone, with no session, so it has no DaoSession to reach
     * other DAOs through.
     */
    public spetialityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO inside a DaoSession, which passes itself in so the base class can share the
     * session with this DAO.
     */
    public spetialityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table and fills it with the built-in specialties. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false and the table already present, execSQL throws, so the emptiness
        // check and seeding below are never reached.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here sets the cursor offsets 0 to 5 and the statement parameter positions 1
        // to 6 used below. AUTOINCREMENT makes SQLite assign _id values, so seeded rows get _id
        // values chosen by SQLite, independent of their DDL_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"SPETIALITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DDL_ID\" INTEGER NOT NULL ," + // 1: ddlID
                "\"DDL_PARENT_ID\" INTEGER," + // 2: ddlParentID
                "\"DDL_CAPTION\" TEXT," + // 3: ddlCaption
                "\"DDL_VALUE\" TEXT," + // 4: ddlValue
                "\"DDL_TYPE\" TEXT);"); // 5: ddlType
        // A table that already holds rows keeps them and is not seeded again.
        if (DatabaseUtils.queryNumEntries(db, TABLENAME) > 0) {
            // Returning here keeps createTable repeatable: with ifNotExists true it can run again
            // on a populated table without adding the seed rows twice.
            return;
        }

        // Inserts all seed rows in a single statement, so the batch is stored whole or not at all,
        // and _id is left for SQLite to fill. Rows with parent -1 are top-level categories. Each
        // other row's DDL_PARENT_ID equals the DDL_ID of one of those categories; for example, the
        // rows with parent 21 list the children of category 21. One child DDL_ID can sit under
        // several parents; for example, 18 appears under 17 and under 13. A lookup by DDL_ID alone
        // can therefore return a category and several children, so callers must also filter on
        // DDL_PARENT_ID or DDL_TYPE.
        db.execSQL("INSERT INTO `SPETIALITY` (DDL_ID,DDL_PARENT_ID,DDL_CAPTION,DDL_VALUE,DDL_TYPE) VALUES " +
                " (1,-1,'چشم پزشکی','cheshmPezeshki','SpecialtyCategory') " +
                ", (2,-1,'دندان پزشکی','dandanPezeshki','SpecialtyCategory') " +
                ", (3,-1,'بیماری های کودکان','kodakan','SpecialtyCategory') " +
                ", (4,-1,'بیمارهای زنان و زایمان','zananVaZayeman','SpecialtyCategory') " +
                ", (5,-1,'بیماری های گوش و حلق و بینی','goshVaHalghVaBini','SpecialtyCategory') " +
                ", (6,-1,'جراحی','jarahi','SpecialtyCategory') " +
                ", (7,-1,'جراحی پلاستیک و زیبایی','jarahiPelastic','SpecialtyCategory') " +
                ", (8,-1,'بیماری های پوست و مو','postVaMo','SpecialtyCategory') " +
                ", (9,-1,'بیماری های  قلب و عروق','ghalbVaOrogh','SpecialtyCategory') " +
                ", (10,-1,'بیماری های اعصاب و روان(روانپزشک)','asabVaRavan','SpecialtyCategory') " +
                ", (11,-1,'بیماری مغز و اعصاب(نورولوژی)','maghzVaAsab','SpecialtyCategory') " +
                ", (12,-1,' بیماری  عفونی','ofoni','SpecialtyCategory') " +
                ", (13,-1,' بیماری داخلی','dakheli','SpecialtyCategory') " +
                ", (14,-1,'کلیه و مجاری ادراری','koliyeVaMajariyeEdrari','SpecialtyCategory') " +
                ", (15,-1,' بیماری های گوارش و کبد','govareshVaKabed','SpecialtyCategory') " +
                ", (16,-1,'ریه','riye','SpecialtyCategory') " +
                ", (17,-1,'خون و سرطان','khonVaSaratan','SpecialtyCategory') " +
                ", (18,-1,'غدد، رشد و متابولیسم','ghoadadVaMotabolism','SpecialtyCategory') " +
                ", (19,-1,'آلرژی و ایمونولوژی','alerji','SpecialtyCategory') " +
                ", (20,-1,'بیهوشی و مراقبت های ویژه','bihoshi','SpecialtyCategory') " +
                ", (21,-1,'ارتوپدی (جراحی استخوان و مفاصل)','ortopedi','SpecialtyCategory') " +
                ", (22,-1,'پزشکی فیزیکی و توانبخشی','pezeshkiFizikiVaTavanBakshi','SpecialtyCategory') " +
                ", (23,-1,'پزشکی ورزشی','pezeshkiKarVaVarzesh','SpecialtyCategory') " +
                ", (24,-1,'پزشکی اجتماعی','pezeshkiEjtemae','SpecialtyCategory') " +
                ", (761,-1,'پرتو درمانی (رادیوتراپی)','74582106-da70-427c-adb7-24d46e79eb6f','SpecialtyCategory')" +
                ", (762,-1,'پزشک خانواده','bdc30a18-03d0-4b4f-9512-d67eb972146f','SpecialtyCategory')" +
                ", (763,-1,'پزشکی سالمندان','550111bd-6010-4d76-b0ae-9058f4b22850','SpecialtyCategory')" +
                ", (764,-1,'پزشکی هسته ای ','cef931b3-b34f-44e2-bddf-84cc753f9c6e','SpecialtyCategory')" +
                ", (765,-1,'آسیب شناسی (پاتولوژی)','2d0439f6-63b5-4d6b-9288-5ecfd768c15b','SpecialtyCategory')" +
                ", (766,-1,'پزشکی عمومی','d4183681-43c8-4bed-b170-9ed1af286029','SpecialtyCategory')" +
                ", (767,-1,'پیراپزشکی','2a85a0e0-ff79-43cb-8f3c-39efa8b3cd57','SpecialtyCategory')" +
                ", (768,-1,'طب سنتی','2c7c244e-a96e-49dd-929d-454551c41639','SpecialtyCategory')" +
                ", (775,-1,'طب کار و بیماری های شغلی','e9453362-b74a-4295-911b-ba517e07a90b','SpecialtyCategory')" +
                ", (779,-1,'روانشناسی','ef7be592-f278-45d9-bc5a-1367c7b64401','SpecialtyCategory')" +
                ", (813,-1,'تغذیه','55cf23e4-b594-47ab-9eba-63f9c75ed512','SpecialtyCategory')" +
                ", (830,-1,'داروسازی','8e11047b-1bc8-4164-b247-62e818596488','SpecialtyCategory')" +
                ", (831,-1,'بیماری های استخوان و مفاصل','52dca890-3339-46aa-babe-ec8fdc9679af','SpecialtyCategory')" +
                ", (832,-1,'علوم آزمایشگاهی','ddbcb0a9-d3bb-4703-89b7-efa5f08faeee','SpecialtyCategory')" +
                ", (833,-1,'پزشکی قانونی','d9202761-8cb8-4a48-8d01-41309a4b997b','SpecialtyCategory')" +
                ", (839,-1,'بیهوشی','e854e521-b459-458c-87ff-4e355d785a8d','SpecialtyCategory')" +
                ", (840,-1,'سلامت جنسی','a7f436d2-5dbf-4a10-bbbe-e2c747928dff','SpecialtyCategory')" +
                ", (842,-1,'ژنتیک','ed20c0e9-4888-4f07-b5b7-c48013cb50bf','SpecialtyCategory') " +
                ", (86,839,'فوق تخصص درد','AboveSpecialty','AboveSpecialty') " +
                ", (87,839,'فوق تخصص کنترل و درمان درد','AboveSpecialty','AboveSpecialty') " +
                ", (80,832,'دکترای علوم آزمایشگاهی','AboveSpecialty','AboveSpecialty') " +
                ", (74,831,'فلوشیپ آرتروسکوپی زانو','AboveSpecialty','AboveSpecialty') " +
                ", (83,779,'دکترای روان شناسی','AboveSpecialty','AboveSpecialty') " +
                ", (84,768,'طب سنتی','AboveSpecialty','AboveSpecialty') " +
                ", (2,21,'فوق تخصص آرتروسکپی','AboveSpecialty','AboveSpecialty') " +
                ", (4,21,'فوق تخصص ترمیم و تعویض مفصل(آرتروپلاستی)','AboveSpecialty','AboveSpecialty') " +
                ", (6,21,'فوق تخصص جراحی تومورهای استخوانی','AboveSpecialty','AboveSpecialty') " +
                ", (8,21,'فوق تخصص ارتوپدی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (46,21,'فوق تخصص جراحی مفصل ران و لگن (آرتروپلاستی هیپ)','AboveSpecialty','AboveSpecialty') " +
                ", (1,21,'فوق تخصص جراحی زانو و آرتروسکوپی','AboveSpecialty','AboveSpecialty') " +
                ", (3,21,'فوق تخصص آسیب ها و حوادث (تروما)','AboveSpecialty','AboveSpecialty') " +
                ", (5,21,'فوق تخصص جراحی دست ','AboveSpecialty','AboveSpecialty') " +
                ", (7,21,'فوق تخصص جراحی ستون فقرات','AboveSpecialty','AboveSpecialty') " +
                ", (9,21,'فوق تخصص ترمیم و تعویض مفصل کودکان (آرتوپلاستی )','AboveSpecialty','AboveSpecialty') " +
                ", (47,21,'فوق تخصص جراحی شانه (آرتروپلاستی شانه)','AboveSpecialty','AboveSpecialty') " +
                ", (63,21,'فوق تخصص ارتوپدی مچ دست','AboveSpecialty','AboveSpecialty') " +
                ", (64,21,'فوق تخصص ارتوپد ستون فقرات','AboveSpecialty','AboveSpecialty') " +
                ", (71,21,'فلوشیپ جراحی ستون فقرات','AboveSpecialty','AboveSpecialty') " +
                ", (96,21,'فلوشیپ تخصصی جراحی دست','AboveSpecialty','AboveSpecialty') " +
                ", (1101,21,'فلوشیپ جراحی زانو و لگن','AboveSpecialty','AboveSpecialty') " +
                ", (98,21,'فوق تخصص زانو و تومور','AboveSpecialty','AboveSpecialty') " +
                ", (55,20,'فوق تخصص بیهوشی قلب','AboveSpecialty','AboveSpecialty') " +
                ", (56,20,'فوق تخصص بیهوشی و مراقبت های ویژه ( بیهوشی آی سی یو)','AboveSpecialty','AboveSpecialty') " +
                ", (26,19,'فوق تخصص ایمنی شناسی  و آلرژی  (ایمونولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (27,19,'فوق تخصص  ایمونولوژی و آلرژی کودکان (ایمونولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (1103,19,'فوق تخصص آسم و آلرِژی','AboveSpecialty','AboveSpecialty') " +
                ", (22,18,'فوق تخصص غدد درون ریز و متابولیسم(اندوکرینولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (23,18,'فوق تخصص غدد، رشد و متابولسیم کودکان(اندوکرینولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (1106,18,'فوق تخصص غدد','AboveSpecialty','AboveSpecialty') " +
                ", (19,17,'فوق تخصص خون و سرطان شناسی کودکان(هماتولوژی و انکولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (18,17,'فوق تخصص خون و سرطان شناسی(هماتولوژی و انکولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (21,16,'فوق تخصص ریه','AboveSpecialty','AboveSpecialty') " +
                ", (65,16,'فوق تخصص بیماری های ریه کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (25,15,'فوق تخصص  بیماری های گوارش ،کبد و آندوسکوپی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (33,15,'فوق تخصص جراحی سرطان و گوارش (کولورکتال)','AboveSpecialty','AboveSpecialty') " +
                ", (24,15,'فوق تخصص بیماری های گوارش ، کبد و آندوسکوپی','AboveSpecialty','AboveSpecialty') " +
                ", (57,15,'فوق تخصص جراحی روده بزرگ (کولورکتال)','AboveSpecialty','AboveSpecialty') " +
                ", (77,15,'فوق تخصص گوارش و کبد','AboveSpecialty','AboveSpecialty') " +
                ", (94,15,'فلوشیپ گوارش','AboveSpecialty','AboveSpecialty') " +
                ", (32,14,'فوق تخصص پیوند کلیه و کبد','AboveSpecialty','AboveSpecialty') " +
                ", (58,14,'فوق تخصص سرطان های کلیه و مجاری ادراری (یوروآنکولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (28,14,'فوق تخصص کلیه کودکان(نفرولوژی )','AboveSpecialty','AboveSpecialty') " +
                ", (54,14,'فوق تخصص بیماری کلیه (نفرولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (60,14,'فوق تخصص جراحی ترمیمی کلیه و مجاری ادراری (اورولوژی ترمیمی)','AboveSpecialty','AboveSpecialty') " +
                ", (76,14,'فلوشیپ اندویورولوژی و لاپاراسکوپی','AboveSpecialty','AboveSpecialty') " +
                ", (89,14,'فلوشیپ ارولوژی','AboveSpecialty','AboveSpecialty') " +
                ", (1102,14,'فوق تخصص کلیه و فشارخون','AboveSpecialty','AboveSpecialty') " +
                ", (18,13,'فوق تخصص خون و سرطان شناسی(هماتولوژی و انکولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (22,13,'فوق تخصص غدد درون ریز و متابولیسم(اندوکرینولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (24,13,'فوق تخصص بیماری های گوارش ، کبد و آندوسکوپی','AboveSpecialty','AboveSpecialty') " +
                ", (26,13,'فوق تخصص ایمنی شناسی  و آلرژی  (ایمونولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (28,13,'فوق تخصص کلیه کودکان(نفرولوژی )','AboveSpecialty','AboveSpecialty') " +
                ", (19,13,'فوق تخصص خون و سرطان شناسی کودکان(هماتولوژی و انکولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (23,13,'فوق تخصص غدد، رشد و متابولسیم کودکان(اندوکرینولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (25,13,'فوق تخصص  بیماری های گوارش ،کبد و آندوسکوپی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (27,13,'فوق تخصص  ایمونولوژی و آلرژی کودکان (ایمونولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (20,13,'فوق تخصص بیماریهای رماتولوژی و مفاصل','AboveSpecialty','AboveSpecialty') " +
                ", (1105,13,'فوق تخصص روماتولوژی','AboveSpecialty','AboveSpecialty') " +
                ", (34,12,'فوق تخصص عفونی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (50,12,'فوق تخصص عفونی','AboveSpecialty','AboveSpecialty') " +
                ", (49,11,'فوق تخصص صرع','AboveSpecialty','AboveSpecialty') " +
                ", (11,11,'فوق تخصص مغز و اعصاب کودکان (نورولوژی )','AboveSpecialty','AboveSpecialty') " +
                ", (67,11,'فوق تخصص مغز و اعصاب (نورولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (92,11,'فلوشیپ پارکینسون و اختلالات حرکتی','AboveSpecialty','AboveSpecialty') " +
                ", (100,11,'فلوشیپ درد','AboveSpecialty','AboveSpecialty') " +
                ", (10,10,'فوق تخصص روانپزشکی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (45,10,'فوق تخصص اعصاب و روان','AboveSpecialty','AboveSpecialty') " +
                ", (35,9,'فوق تخصص قلب و عروق','AboveSpecialty','AboveSpecialty') " +
                ", (34,9,'فوق تخصص عفونی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (48,9,'فوق تخصص قلب و عروق (کاردیولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (52,9,'فوق تخصص کاردیولوژی تهاجمی','AboveSpecialty','AboveSpecialty') " +
                ", (36,9,'فوق تخصص آنژیوپلاستی و استنت(اینترونشنیست)','AboveSpecialty','AboveSpecialty') " +
                ", (39,9,'فوق تخصص آی سی یو کودکان (مراقبت های ویژه)','AboveSpecialty','AboveSpecialty') " +
                ", (51,9,'فوق تخصص اکوکاردیوگرافی قلب','AboveSpecialty','AboveSpecialty') " +
                ", (53,9,'فوق تخصص اختلالات ریتم قلب (الکتروفیزیولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (68,9,'فوق تخصص جراحی عروق و تروما','AboveSpecialty','AboveSpecialty') " +
                ", (78,9,'فلوشیپ اکوکاردیوگرافی قلب','AboveSpecialty','AboveSpecialty') " +
                ", (82,9,'فلوشیپ اینترونشنال کاردیولوژی قلب','AboveSpecialty','AboveSpecialty') " +
                ", (101,9,'فوق تخصص بالون - آنژیوپلاستی','AboveSpecialty','AboveSpecialty') " +
                ", (1104,9,'فوق تخصص جراحی قلب و عروق','AboveSpecialty','AboveSpecialty') " +
                ", (59,8,'فوق تخصص جراحی پوست','AboveSpecialty','AboveSpecialty') " +
                ", (31,8,'فوق تخصص جراحی پلاستیک، ترمیمی و سوختگی','AboveSpecialty','AboveSpecialty') " +
                ", (42,8,'فوق تخصص جراحی پلاستیک صورت','AboveSpecialty','AboveSpecialty') " +
                ", (88,8,'فوق تخصص جراحی پلاستیک و زیبایی','AboveSpecialty','AboveSpecialty') " +
                ", (44,7,'فوق تخصص جراحی بینی و سینوس ( آندوسکوپیک سینوس)','AboveSpecialty','AboveSpecialty') " +
                ", (42,7,'فوق تخصص جراحی پلاستیک صورت','AboveSpecialty','AboveSpecialty') " +
                ", (31,7,'فوق تخصص جراحی پلاستیک، ترمیمی و سوختگی','AboveSpecialty','AboveSpecialty') " +
                ", (43,7,'فوق تخصص گوش و حلق و بینی (ENT )','AboveSpecialty','AboveSpecialty') " +
                ", (59,7,'فوق تخصص جراحی پوست','AboveSpecialty','AboveSpecialty') " +
                ", (88,7,'فوق تخصص جراحی پلاستیک و زیبایی','AboveSpecialty','AboveSpecialty') " +
                ", (30,6,'فوق تخصص جراحی نوزادان و کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (33,6,'فوق تخصص جراحی سرطان و گوارش (کولورکتال)','AboveSpecialty','AboveSpecialty') " +
                ", (57,6,'فوق تخصص جراحی روده بزرگ (کولورکتال)','AboveSpecialty','AboveSpecialty') " +
                ", (31,6,'فوق تخصص جراحی پلاستیک، ترمیمی و سوختگی','AboveSpecialty','AboveSpecialty') " +
                ", (32,6,'فوق تخصص پیوند کلیه و کبد','AboveSpecialty','AboveSpecialty') " +
                ", (61,6,'فوق تخصص جراحی قفسه سینه  (جراحی توراکس)','AboveSpecialty','AboveSpecialty') " +
                ", (71,6,'فلوشیپ جراحی ستون فقرات','AboveSpecialty','AboveSpecialty') " +
                ", (97,6,'فلوشیپ فوق تخصص جراحی درون بین (لاپاراسکوپی پیشرفته و جراحی چاقی)','AboveSpecialty','AboveSpecialty') " +
                ", (99,6,'فوق تخصص جراحی سرطان و پستان','AboveSpecialty','AboveSpecialty') " +
                ", (40,5,'فوق تخصص جراحی حنجره (لارنکس)','AboveSpecialty','AboveSpecialty') " +
                ", (42,5,'فوق تخصص جراحی پلاستیک صورت','AboveSpecialty','AboveSpecialty') " +
                ", (44,5,'فوق تخصص جراحی بینی و سینوس ( آندوسکوپیک سینوس)','AboveSpecialty','AboveSpecialty') " +
                ", (41,5,'فوق تخصص جراحی گوش و قاعده جمجمه (اتولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (43,5,'فوق تخصص گوش و حلق و بینی (ENT )','AboveSpecialty','AboveSpecialty') " +
                ", (62,4,'فوق تخصص لاپاراسکپی','AboveSpecialty','AboveSpecialty') " +
                ", (81,4,'فلوشیپ طب مادر و جنین (پریناتولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (85,4,'فلوشیپ نازایی','AboveSpecialty','AboveSpecialty') " +
                ", (90,4,'فلو شیپ تخصصی آنکولوژی زنان','AboveSpecialty','AboveSpecialty') " +
                ", (8,3,'فوق تخصص ارتوپدی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (9,3,'فوق تخصص ترمیم و تعویض مفصل کودکان (آرتوپلاستی )','AboveSpecialty','AboveSpecialty') " +
                ", (10,3,'فوق تخصص روانپزشکی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (11,3,'فوق تخصص مغز و اعصاب کودکان (نورولوژی )','AboveSpecialty','AboveSpecialty') " +
                ", (17,3,'فوق تخصص انحراف و چشم پزشکی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (19,3,'فوق تخصص خون و سرطان شناسی کودکان(هماتولوژی و انکولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (23,3,'فوق تخصص غدد، رشد و متابولسیم کودکان(اندوکرینولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (25,3,'فوق تخصص  بیماری های گوارش ،کبد و آندوسکوپی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (27,3,'فوق تخصص  ایمونولوژی و آلرژی کودکان (ایمونولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (28,3,'فوق تخصص کلیه کودکان(نفرولوژی )','AboveSpecialty','AboveSpecialty') " +
                ", (30,3,'فوق تخصص جراحی نوزادان و کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (34,3,'فوق تخصص عفونی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (37,3,'فوق تخصص قلب کودکان (کاردیولوژی)','AboveSpecialty','AboveSpecialty') " +
                ", (38,3,'فوق تخصص نوزادان،آسم و آلرژی','AboveSpecialty','AboveSpecialty') " +
                ", (39,3,'فوق تخصص آی سی یو کودکان (مراقبت های ویژه)','AboveSpecialty','AboveSpecialty') " +
                ", (66,3,'فوق تخصص بیماری های کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (69,3,'فوق تخصص طب نوزادی و پیرامون تولد','AboveSpecialty','AboveSpecialty') " +
                ", (79,3,'فلوشیپ جراحی نوزادان و کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (91,3,'فوق تخصص روماتولوژی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (12,1,'فوق تخصص شبکیه','AboveSpecialty','AboveSpecialty') " +
                ", (14,1,'فوق تخصص قرنیه','AboveSpecialty','AboveSpecialty') " +
                ", (16,1,'فوق تخصص آب سیاه (گلوکم)','AboveSpecialty','AboveSpecialty') " +
                ", (13,1,'فوق تخصص جراحی پلاستیک چشم و انحراف','AboveSpecialty','AboveSpecialty') " +
                ", (15,1,'فوق تخصص آسیب شناسی چشم (پاتولوژی )','AboveSpecialty','AboveSpecialty') " +
                ", (17,1,'فوق تخصص انحراف و چشم پزشکی کودکان','AboveSpecialty','AboveSpecialty') " +
                ", (70,1,'فلوشیپ قرنیه و سگمان قدامی','AboveSpecialty','AboveSpecialty') " +
                ", (72,1,'اپتومتریست','AboveSpecialty','AboveSpecialty') " +
                ", (73,1,'فلوشیپ اربیت و اکولوپلاستی','AboveSpecialty','AboveSpecialty') " +
                ", (75,1,'فلوشیپ شبکیه (ویتره و رتین) چشم','AboveSpecialty','AboveSpecialty') " +
                ", (95,1,'فوق تخصص قرنیه خارج چشمی','AboveSpecialty','AboveSpecialty') " +
                ";");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Passing ifExists true lets the drop run on a database that never had the table, with no
        // SQLiteException from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPETIALITY\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, spetiality entity) {
        // greenDAO reuses prepared statements across entities. Clearing first means any field
        // skipped below because it is null is bound as SQL NULL, so no value is left over from the
        // previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is bound as NULL. SQLite then assigns the
        // next _id on insert, and updateKeyAfterInsert copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound because the field is a primitive int and the column is NOT NULL; an entity
        // with no real value here is stored as 0.
        stmt.bindLong(2, entity.getDdlID());
 
        // Parameter positions are the Properties ordinals plus one, because SQLite statement
        // parameters start at 1 while Property ordinals and cursor columns start at 0.
        Integer ddlParentID = entity.getDdlParentID();
        if (ddlParentID != null) {
            stmt.bindLong(3, ddlParentID);
        }
 
        String ddlCaption = entity.getDdlCaption();
        if (ddlCaption != null) {
            stmt.bindString(4, ddlCaption);
        }
 
        String ddlValue = entity.getDdlValue();
        if (ddlValue != null) {
            stmt.bindString(5, ddlValue);
        }
 
        String ddlType = entity.getDdlType();
        if (ddlType != null) {
            stmt.bindString(6, ddlType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column offset+0, the _id column, and returns null for a NULL value so the key
        // stays distinguishable from 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public spetiality readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's six columns start partway into a cursor row, as in a joined
        // query. Each nullable column is tested with isNull before reading so that NULL becomes
        // null rather than 0 or an empty value.
        spetiality entity = new spetiality( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // ddlID
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // ddlParentID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ddlCaption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ddlValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // ddlType
        );
        // Returns a new instance each call; the base class decides whether to put it in its
        // identity scope.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, spetiality entity, int offset) {
        // Fills an existing entity in place from the same six columns, in the same order as the
        // constructor-based readEntity above, so refreshing it does not create a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check, matching the NOT NULL constraint on DDL_ID.
        entity.setDdlID(cursor.getInt(offset + 1));
        entity.setDdlParentID(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDdlCaption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDdlValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDdlType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(spetiality entity, long rowId) {
        // The rowId returned by an insert is the _id value, because an INTEGER PRIMARY KEY column
        // is the table's rowid. Setting it here lets later updates and deletes of this entity find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(spetiality entity) {
        // A null entity yields a null key instead of throwing, and so does an entity that was
        // never inserted, whose id is still null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this table can be updated and
        // refreshed, as opposed to a read-only table.
        return true;
    }
    
}
