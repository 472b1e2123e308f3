package ir.co.mimeza.drsaina.Utility;

public class HellperUrl {
    public static final String DOMAIN = "www.health-portal.example";
    public static final String DOMAINPROTOCOL = "http://";
    public static final String DOMAINPROTOCOLS = "http://";
    public static final String PatientRejesterURL = DOMAINPROTOCOLS + DOMAIN + "/Modules/mDarmanJoo/Mobile/setRegisterNewUser.aspx?mode=new&type=patient&";
    public static final String CenterURL = DOMAINPROTOCOL + DOMAIN + "/Modules/mDarmanJoo/Mobile/getCenterForHome.aspx?gid=GID_PLACEHOLDER&mode=clinic_c";
    public static final String UserReportURL = DOMAINPROTOCOL + DOMAIN + "/Modules/mDarmanJoo/Mobile/setMobileComments.aspx?cn=[center]&t=edit&cgi=[centerguid]&p=[phone]&n=[name]&c=[CommentText]&ugi=[UserGuid]";

    /**
     * Has no query string; the comment form sends its fields as POST parameters instead of filling
     * tokens as in UserReportURL.
     */
    public static final String UserReportURLNew = DOMAINPROTOCOL + DOMAIN + "/Modules/mDarmanJoo/Mobile/setMobileCommentsNew.aspx";
    public static final String ContactUsReplyUrlInit = DOMAINPROTOCOL + DOMAIN + "/Modules/mDarmanJoo/Mobile/getMobileCommentsReply.aspx?ugi=[ugi]";
    public static final String ContactUsUrlInit = DOMAINPROTOCOL + DOMAIN + "/Modules/mDarmanJoo/Mobile/getMobileComments.aspx?ugi=[ugi]";
    public static final String ContactUsReplyInsertUrlInit = DOMAINPROTOCOL + DOMAIN + "/Modules/mDarmanJoo/Mobile/setMobileCommentsReply.aspx?c=[comment]&ugi=[userMobileGuid]&rgi=[replyGuid]";
    public static final String CenterManUrlInit=DOMAINPROTOCOL+DOMAIN+"/cn/[center]/[Guid]/?v=mobile";
    public static final String NotificationUrlInit=DOMAINPROTOCOL+DOMAIN+"/Modules/mDarmanJoo/Mobile/getMobileNotification.aspx";
}
