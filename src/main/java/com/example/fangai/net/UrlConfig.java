/*
 * Holds the app's server addresses as public, non-final static strings: one base address, endpoint
 * names relative to it, and absolute H5 page addresses. Callers read the fields directly. An
 * endpoint name is passed as the path argument of a NetApi method, as LoadDrawerAddressData does
 * with getUserAdmUrl, and a page address gets its token query appended by the caller. Every value
 * is set once, when the class is first loaded, so the order of the declarations matters.
 */
package com.example.fangai.net;

/**
 * Server addresses. baseUrl is a setting: the system property fangai.baseUrl, by default the
 * stand-in server on this machine. It must end in "/" (RetrofitConfig). Each API path is relative to it
 * and names its endpoint; loginUrl stays one path segment, since NetApi.login does not encode its path.
 * The H5 pages are absolute and carry no query: callers append "?token=...".
 */
public class UrlConfig {
    /**
     * Read from the system properties only once, when the class initializes, so a property set
     * after that is not seen. Assigning this field later reaches only code that reads it
     * afterwards; the page addresses below keep the value they were built from. Java runs static
     * initializers in textual order, so this line must stay above the page fields that concatenate
     * it.
     */
    public static String baseUrl = System.getProperty("fangai.baseUrl", "http://localhost:8086/api/");

    /**
     * Endpoint names have no leading slash, so each one is added after the base's last segment
     * instead of replacing its path. For example, with a base ending in api/, appVersionUrl
     * resolves to api/appVersion, and the other names below resolve the same way.
     */
    public static String addAdvertisingPlayerTimeUrl = "addAdvertisingPlayerTime";
    public static String appFilesUploadUrl = "appFilesUpload";
    public static String appUploadUrl = "appUpload";
    public static String appVersionUrl = "appVersion";
    public static String cattleBaseListUrl = "cattleBaseList";
    public static String cattleEnterpriseListUrl = "cattleEnterpriseList";
    public static String cattleListUrl = "cattleList";
    public static String conceptionListDoneUrl = "conceptionListDone";
    public static String conceptionListNeedUrl = "conceptionListNeed";
    public static String conceptionStatisticsUrl = "conceptionStatistics";
    public static String discernIdcardUrl = "discernIdcard";
    public static String distanceLearningDataListUrl = "distanceLearningDataList";
    public static String getAdministrativeDivisionListByNameUrl = "getAdministrativeDivisionListByName";
    public static String getAdministrativeDivisionListUrl = "getAdministrativeDivisionList";
    public static String getAdvertisingListUrl = "getAdvertisingList";
    public static String getCattleVarietiesUrl = "getCattleVarieties";
    public static String getFeedbackDataListUrl = "getFeedbackDataList";
    public static String getFindedFrozenSpermUrl = "getFindedFrozenSperm";
    public static String getLastUbAuditRecordUrl = "getLastUbAuditRecord";
    public static String getPlaceOrgListUrl = "getPlaceOrgList";
    public static String getServiceStationListUrl = "getServiceStationList";
    public static String getSsAdForProvinceUrl = "getSsAdForProvince";
    public static String getSubAdByParentIdUrl = "getSubAdByParentId";
    public static String getUserAdmUrl = "getUserAdm";
    /**
     * Kept to one segment for the reason given above; a value with a slash or a query character
     * would reach the request path unencoded.
     */
    public static String loginUrl = "login";
    public static String midwiferyCheckRecordDuplicateUrl = "midwiferyCheckRecordDuplicate";
    public static String midwiferyListDoneUrl = "midwiferyListDone";
    public static String midwiferyListNeedUrl = "midwiferyListNeed";
    public static String midwiferyStatisticsUrl = "midwiferyStatistics";
    public static String modifyUrl = "modify";
    public static String nodeCollectionTaskAddDoUrl = "nodeCollectionTaskAddDo";
    public static String nodeCollectionTaskListDoneUrl = "nodeCollectionTaskListDone";
    public static String nodeCollectionTaskListNeedUrl = "nodeCollectionTaskListNeed";
    public static String nodeCollectionTaskSectionByCattleIdUrl = "nodeCollectionTaskSectionByCattleId";
    public static String nodeCollectionTaskStatisticsUrl = "nodeCollectionTaskStatistics";
    public static String offlineSubmitCattleSave = "offlineSubmitCattleSave";
    public static String pregnancyExaminationRecordListDoneUrl = "pregnancyExaminationRecordListDone";
    public static String pregnancyExaminationRecordListNeedUrl = "pregnancyExaminationRecordListNeed";
    public static String pregnancyExaminationRecordStatisticsUrl = "pregnancyExaminationRecordStatistics";
    public static String rwtjUrl = "rwtj";
    public static String rwtxUrl = "rwtx";
    public static String sendForgetPasswordMobileMsgUrl = "sendForgetPasswordMobileMsg";
    public static String sendLoginMobileMsgUrl = "sendLoginMobileMsg";
    public static String updateBasePointInfoUrl = "updateBasePointInfo";
    public static String userCenterUrl = "userCenter";

    /**
     * Built by plain string concatenation, not URL resolution, so the base's trailing slash is the
     * only separator before page/. A base ending in api/ gives api/page/aboutUsDetailPage; a base
     * without the slash would join the parts as apipage/aboutUsDetailPage. Each page field is
     * computed once, at class load, from the baseUrl value at that moment.
     */
    public static String aboutUsDetailPage = baseUrl + "page/aboutUsDetailPage";
    public static String addServiceStationPage = baseUrl + "page/addServiceStationPage";
    public static String cattleAddPage = baseUrl + "page/cattleAddPage";
    public static String cattleDetailPage = baseUrl + "page/cattleDetailPage";
    public static String cattleEnterpriseAddPage = baseUrl + "page/cattleEnterpriseAddPage";
    public static String conceptionAddPageDone = baseUrl + "page/conceptionAddPageDone";
    public static String conceptionAddPageNeed = baseUrl + "page/conceptionAddPageNeed";
    public static String conceptionDetailPage = baseUrl + "page/conceptionDetailPage";
    public static String feedbackAddPage = baseUrl + "page/feedbackAddPage";
    public static String feedbackDetailPage = baseUrl + "page/feedbackDetailPage";
    public static String midwiferyAddPageDone = baseUrl + "page/midwiferyAddPageDone";
    public static String midwiferyAddPageNeed = baseUrl + "page/midwiferyAddPageNeed";
    public static String midwiferyDetailPage = baseUrl + "page/midwiferyDetailPage";
    public static String modifyPasswordPage = baseUrl + "page/modifyPasswordPage";
    public static String nodeCollectionTaskAddPageDone = baseUrl + "page/nodeCollectionTaskAddPageDone";
    public static String nodeCollectionTaskAddPageNeed = baseUrl + "page/nodeCollectionTaskAddPageNeed";
    public static String nodeCollectionTaskDetailPage = baseUrl + "page/nodeCollectionTaskDetailPage";
    public static String personalData = baseUrl + "page/personalData";
    public static String pregnancyExaminationAddPageDone = baseUrl + "page/pregnancyExaminationAddPageDone";
    public static String pregnancyExaminationAddPageNeed = baseUrl + "page/pregnancyExaminationAddPageNeed";
    public static String pregnancyExaminationDetailPage = baseUrl + "page/pregnancyExaminationDetailPage";
    public static String registerPage = baseUrl + "page/registerPage";
    public static String registerSupplementPage = baseUrl + "page/registerSupplementPage";
    /**
     * None of the page addresses contains a '?', so the first parameter a caller appends must
     * start with '?' and any later ones with '&'.
     */
    public static String updateBasePage = baseUrl + "page/updateBasePage";
}
