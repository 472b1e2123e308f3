/*
 * Plain data holder for one chat entry, with public mutable fields and no behavior or validation.
 */
package ir.co.mimeza.drsaina.ContactUs.structs;

public class structsAnswers {
      public String type ;
      public String message ;
      public String MessageDate ;
      public boolean isPlay ;
      public int questionId ;
      public int rowId ;
      public boolean AdminReply ;
      public String MessageGuid ;
      public boolean diration ;

}
