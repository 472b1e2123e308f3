/*
 * Plain public-field record for one question row, holding no logic or validation.
 */
package ir.co.mimeza.drsaina.ContactUs.structs;

public class structsQuestions {
     public long questionId ;
     public boolean chose ;
      public long rowId ;
      public String requestGuid ;
      public String summary ;
      public String caption ;

}
