/*
 * Collects the server addresses the app requests, each a public static final String made by
 * joining a protocol, one of two hosts (DOMAIN or DomainConsu) and a module path with a page name
 * and query. Strings built only from constants are compile-time constants. The five that end with
 * Controll.getInstance().getUser().getUserGuid() make that call once, when the class is first
 * initialized, and keep that guid for the life of the process. Many strings hold bracketed tokens
 * such as [ugi], [take] or [skip]; they remain literal text, and nothing in this class replaces
 * them.
 */
package ir.co.mimeza.drsaina.network;

import ir.co.mimeza.drsaina.Controll;

public class GeneralUrl {
    /**
     * Java inlines compile-time String constants into the classes that use them, so a change to
     * DOMAIN, or to a string built only from constants, reaches callers only after they are
     * recompiled.
     */
    public static final String DOMAIN = "www.clinic-portal.example";
    public static final String DOMAINPROTOCOL = "https://";
    /**
     * Same text as DOMAINPROTOCOL; only PatioentURL, urlQuestion, urlConsulation and
     * UrlQuestionPayment use this one, so editing it changes just those four.
     */
    public static final String DOMAINPROTOCOLs = "https://";
    /**
     * Second host; every string built on it pairs it with pathConsu.
     */
    public static final String DomainConsu = "consult.clinic-portal.example";
    final static public String path = "/Modules/mDarmanJoo/Mobile/";
    final static public String pathConsu = "/Modules/mConsultation/Mobile/";
    /**
     * Ends with '&', so text appended directly to it becomes one more query parameter.
     */
    final static public String PatientRejesterURL = DOMAINPROTOCOL + DOMAIN + path + "setRegisterNewUser.aspx?mode=new&type=patient&";
    final static public String CenterURL = DOMAINPROTOCOL + DOMAIN + path + "getCenterForHome.aspx?gid=d5ce4ed01cb3478ab99d27e1f75160fd&mode=clinic_c";
    final static public String UserRegister = DOMAINPROTOCOL + DOMAIN + path + "setRegisterUserAndriod.aspx";
    /**
     * Evaluated at class initialization: the user guid is read then and stays in this string even
     * if the current user changes later.
     */
    final static public String UserComment = DOMAINPROTOCOL + DOMAIN + path + "getMobileCommentsNew.aspx?take=200&skip=0&ugi=" + Controll.getInstance().getUser().getUserGuid();
    /**
     * Same page as UserComment, with v=v2 added to the query.
     */
    final static public String getMobileCommentsNew = DOMAINPROTOCOL + DOMAIN + path + "getMobileCommentsNew.aspx?take=200&skip=0&v=v2&ugi=" + Controll.getInstance().getUser().getUserGuid();
    /**
     * Carries [center] and [Guid] as path segments rather than query values, so whatever replaces
     * them becomes part of the path.
     */
    final static public String CenterManUrlInit = DOMAINPROTOCOL + DOMAIN + "/cn/[center]/[Guid]/?v=mobile";
    /**
     * Resolves to the same address as UserRegister.
     */
    final static public String CheckActiveCode = DOMAINPROTOCOL + DOMAIN + path + "setRegisterUserAndriod.aspx";
    final static public String NotificationUrlInit = DOMAINPROTOCOL + DOMAIN + path + "getMobileNotification.aspx";
    final static public String ContactUsUrlInit = DOMAINPROTOCOL + DOMAIN + path + "getMobileComments.aspx?ugi=[ugi]";
    final static public String ContactUsReplyUrlInit = DOMAINPROTOCOL + DOMAIN + path + "getMobileCommentsReply.aspx?ugi=[ugi]";
    final static public String ContactUsReplyInsertUrlInit = DOMAINPROTOCOL + DOMAIN + path + "setMobileCommentsReply.aspx?c=[comment]&ugi=[userMobileGuid]&rgi=[replyGuid]";

    final static public String UserCommentReply = DOMAINPROTOCOL + DOMAIN + path + "getMobileCommentsReplyNew.aspx?rid=[ReplyID]&v=v2&ugi=" + Controll.getInstance().getUser().getUserGuid();
    /**
     * [take] and [skip] mark a paged request here, as they also do in
     * ConsulationGetAnswerQuestions and ConsulationDocterList.
     */
    final static public String GetQuestionsAskedFromDoctor = DOMAINPROTOCOL + DomainConsu + pathConsu + "GetQuestionsAskedFromDoctor.aspx?ugi=[ugi]&dguid=[dguid]&take=[take]&skip=[skip]";
    /**
     * Runs on DOMAIN but spells out the mConsultation mobile path that pathConsu holds, so a
     * change to pathConsu does not reach it.
     */
    final static public String getAnswerQuestionsActiveOrDeActive = DOMAINPROTOCOL + DOMAIN + "/Modules/mConsultation/Mobile/getAnswerQuestionsActiveOrDeActive.aspx?ugi=[ugi]";
    final static public String ConsulationGetAnswerQuestions = DOMAINPROTOCOL + DomainConsu + pathConsu + "GetAnswerQuestionsV2.aspx?qguid=[qgid]&ugid=[ugid]&take=[take]&skip=[skip]&order=[order]";
    final static public String ConsulationDocterList = DOMAINPROTOCOL + DomainConsu + pathConsu + "getDocterProfileListByParameters.aspx?take=[take]&skip=[skip]&strsrch=[strsrch]&cid=[cid]&gu=" + Controll.getInstance().getUser().getUserGuid();
    /**
     * This and the following HealthDatabase addresses, through GetPharmacyDetail, carry no query
     * string of their own.
     */
    final static public String GetCenterHospitalList = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetCenterHospitalList.aspx";
    final static public String GetClinicsList = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetClinicsList.aspx";
    final static public String GetDrugsList = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetDrugsList.aspx";
    final static public String GetExperimentationsList = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetExperimentationsList.aspx";
    final static public String GetHerbalsList = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetHerbalsList.aspx";
    final static public String GetHerbalsSlider = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetHerbalsSlider.aspx";
    final static public String GetHerbalsContent = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetHerbalsContent.aspx";
    final static public String GetImagingCenterList = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetImagingCenterList.aspx";
    final static public String GetLaboratoriesList = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetLaboratoriesList.aspx";
    final static public String GetPharmaciesList = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetPharmaciesList.aspx";
    final static public String GetSicknessList = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetSicknessList.aspx";
    final static public String GetCenterHospitalDetails = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetCenterHospitalDetails.aspx";
    final static public String GetClinicDetails = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetClinicDetails.aspx";
    final static public String GetExperimentationDetail = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetExperimentationDetail.aspx";
    final static public String GetImagingCenterDetail = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetImagingCenterDetail.aspx";
    final static public String GetLaboratoryDetail = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetLaboratoryDetail.aspx";
    final static public String GetPharmacyDetail = DOMAINPROTOCOL + DOMAIN + "/Modules/HealthDatabase/Mobile/GetPharmacyDetail.aspx";
    final static public String PatioentURL = DOMAINPROTOCOLs + DOMAIN + "/Resource/MobilesGps.aspx?uers=[username]&uersGuDi=[uersGuDi]";
    /**
     * Combines a fixed gid and mode=doctorlist with the user guid read at class initialization.
     */
    final static public String DoctorBookedURL = DOMAINPROTOCOL +  DOMAIN + path+"getCenterForHomeAndroid15.aspx?mode=doctorlist&gid=d5ce4ed01cb3478ab99d27e1f75160fd&gu="+ Controll.getInstance().getUser().getUserGuid();
    final static public String UrlBookedPaymentGate =DOMAINPROTOCOL +  DOMAIN + "/p/bookedMobilePayment.aspx?sr=[serial]&gu=[guid]";
    final static public String GetDoctorServices =DOMAINPROTOCOL +  DOMAIN + path+"GetDoctorServices.aspx?g=[guid]";
    final static public String setPatientProperty =DOMAINPROTOCOL +  DomainConsu + pathConsu+"setPatientProperty.aspx";
    final static public String getProfile =DOMAINPROTOCOL +  DomainConsu + pathConsu+"getPatientProperty.aspx?uguid=[uguid]";
    final static public String SetPhotoProfile =DOMAINPROTOCOL +  DomainConsu + pathConsu+"setPatientPropertyPhoto.aspx";
    final static public String ConsulationDocterProfile = DOMAINPROTOCOL + DomainConsu + pathConsu + "getDocterProfile.aspx?&dguid=[dguid]";
    final static public String ConsulationDocterPlan = DOMAINPROTOCOL + DomainConsu + pathConsu + "GetDocterPlans.aspx?dguid=[dguid]";
    final static public String SetQuestion = DOMAINPROTOCOL + DomainConsu + pathConsu + "SetQuestionV2.aspx";
    final static public String SetDeleteQuestion = DOMAINPROTOCOL + DomainConsu + pathConsu + "SetDeleteQuestion.aspx";
    final static public String GetPhoneumbersDoctor =DOMAINPROTOCOL +  DOMAIN + path+"getCenterForHomeAndroid15Phone.aspx?mgid=[mgid]";

    final static public String GetMatabDoctorFirstEmptyTimeVisit =DOMAINPROTOCOL +  DOMAIN + path+"GetMatabDoctorFirstEmptyTimeVisit.aspx?g=[guid]";
    final static public String GetMatabDoctorTimeVisitForPatient =DOMAINPROTOCOL +  DOMAIN + path+"GetMatabDoctorTimeVisitForPatient.aspx?d=[date]&g=[MatabGuid]";
    final static public String setQuestionRate =DOMAINPROTOCOL +  DomainConsu  + pathConsu+"setQuestionRate.aspx";
    final static public String getQuestionRate =DOMAINPROTOCOL +  DomainConsu  + pathConsu+"getQuestionRate.aspx?uguid=[uguid]&qguid=[qguid]";
    final static public String SearchLocationGPS =DOMAINPROTOCOL +  DOMAIN   +path+"GetNearPointOfCenterProcedure.aspx?point=[point]&m=[m]&cn=[cn]";
    /**
     * Holds eight placeholders, from [DoctorGuid] to [nat], each a literal token inside the query.
     */
    final static public String registernobat =DOMAINPROTOCOL +  DOMAIN   +path+"SetMatabDoctorTimeVisitForPatient.aspx?g=[DoctorGuid]&d=[date]&t=[time]&gu=[guid]&na=[name]&ph=[phone]&svc=[svc]&nat=[nat]";
    /**
     * setUserToken, setVisitCancel and GetPatientTimeVisit write out the PortalMobile module path
     * in full instead of using path or pathConsu.
     */
    final static public String setUserToken =DOMAINPROTOCOL +  DOMAIN   +"/Modules/PortalMobile/Mobile/setUserToken.aspx";
    final static public String setVisitCancel =DOMAINPROTOCOL +  DOMAIN   +"/Modules/PortalMobile/Mobile/setVisitCancel.aspx";
    final static public String getDocterGroups =DOMAINPROTOCOL +  DomainConsu   +pathConsu+"getDocterGroups.aspx";
    final static public String SetReply =DOMAINPROTOCOL +  DomainConsu   +pathConsu+"SetReplyV2.aspx";
    final static public String GetPatientTimeVisit =DOMAINPROTOCOL +  DOMAIN   +"/Modules/PortalMobile/Mobile/GetPatientVisit.aspx";
    /**
     * urlQuestion and urlConsulation open the same page, one keyed by [gid] and the other by
     * [dguid].
     */
    final static public String urlQuestion =DOMAINPROTOCOLs +  DOMAIN   +"/Modules/mConsultation/PatientNewQuestion.aspx?gid=[gid]&uguid=[uguid]";
    final static public String urlConsulation =DOMAINPROTOCOLs +  DOMAIN   +"/Modules/mConsultation/PatientNewQuestion.aspx?dguid=[dguid]&uguid=[uguid]";
    /**
     * Built on DOMAIN with the /p/ prefix, like UrlBookedPaymentGate, rather than a module path.
     */
    final static public String UrlQuestionPayment =DOMAINPROTOCOLs +  DOMAIN   +"/p/QuestionPayment.aspx?v=login&usermGuDi=[usermGuDi]&usermobile=[usermobile]&qguid=[qguid]&sel=[sel]";
    /**
     * Takes no query string, unlike UserReportURL below, which packs center, phone, name, comment
     * text and user guid into the URL.
     */
    final static public String UserReportURLNew=DOMAINPROTOCOL+ DOMAIN + path+"setMobileCommentsNew.aspx";
        final static public String UserReportURL=DOMAINPROTOCOL+ DOMAIN + path+"setMobileComments.aspx?cn=[center]&t=edit&cgi=[centerguid]&p=[phone]&n=[name]&c=[CommentText]&ugi=[UserGuid]";
}
