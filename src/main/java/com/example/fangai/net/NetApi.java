/*
 * Declares the Retrofit endpoints the app calls, one abstract method per server action. Every
 * method takes the request address as its first argument, a string put unescaped into a "{...}"
 * relative URL and resolved against the base URL of the Retrofit instance that creates the proxy;
 * RetrofitConfig builds that instance from UrlConfig.baseUrl with a Gson converter. Most calls
 * send String form fields, with the session token as the field named token. Two upload calls and
 * discernIdcard send multipart parts, and two save calls send a Gson JSON body with the token in
 * the query string. Each method returns an unstarted Call, so nothing goes out until the caller
 * runs execute() or enqueue().
 */
package com.example.fangai.net;

import com.example.fangai.bean.data.UserPositionModel;
import com.example.fangai.bean.db.OfflineCattle;
import com.example.fangai.bean.result.AdministrativeDivisionResult;
import com.example.fangai.bean.result.AdvertisementResult;
import com.example.fangai.bean.result.AppVersionResult;
import com.example.fangai.bean.result.AreaResult;
import com.example.fangai.bean.result.BaseResult;
import com.example.fangai.bean.result.CattleBaseResult;
import com.example.fangai.bean.result.CattleDataResult;
import com.example.fangai.bean.result.CattleEnterpriseResult;
import com.example.fangai.bean.result.CattleResult;
import com.example.fangai.bean.result.CattleVarietiesResult;
import com.example.fangai.bean.result.ConceptionListDoneResult;
import com.example.fangai.bean.result.ConceptionListNeedResult;
import com.example.fangai.bean.result.ConceptionStatisticsResult;
import com.example.fangai.bean.result.DiscernIdcardResult;
import com.example.fangai.bean.result.DistanceLearningResult;
import com.example.fangai.bean.result.FeedbackListResult;
import com.example.fangai.bean.result.FileResult;
import com.example.fangai.bean.result.FilesResult;
import com.example.fangai.bean.result.FrozenFineResult;
import com.example.fangai.bean.result.GetUserAdmResult;
import com.example.fangai.bean.result.LastUbAuditRecordResult;
import com.example.fangai.bean.result.LoginResult;
import com.example.fangai.bean.result.MidwiferyCheckRecordDuplicateResult;
import com.example.fangai.bean.result.MidwiferyListDoneResult;
import com.example.fangai.bean.result.MidwiferyListNeedResult;
import com.example.fangai.bean.result.MidwiferyStatisticsResult;
import com.example.fangai.bean.result.ModifyResult;
import com.example.fangai.bean.result.NodeCollectionTaskGetSectionByCattleIdResult;
import com.example.fangai.bean.result.NodeCollectionTaskListDoneResult;
import com.example.fangai.bean.result.NodeCollectionTaskListNeedResult;
import com.example.fangai.bean.result.NodeCollectionTaskStatisticsResult;
import com.example.fangai.bean.result.PregnancyExaminationListDoneResult;
import com.example.fangai.bean.result.PregnancyExaminationListNeedResult;
import com.example.fangai.bean.result.PregnancyExaminationStatisticsResult;
import com.example.fangai.bean.result.RecordOrgResult;
import com.example.fangai.bean.result.RwtjResult;
import com.example.fangai.bean.result.RwtxResult;
import com.example.fangai.bean.result.SendMobileMsgResult;
import com.example.fangai.bean.result.ServiceStationResult;
import com.example.fangai.bean.result.UserCenterResult;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.Call;

/**
 * 接口请求API
 *
 */
public interface NetApi {
    /**
     * app上传
     *
     * @param file     上传的文件
     */
    @Multipart
    @POST("{appUploadUrl}")
    Call<FileResult> appUpload(@Path(value = "appUploadUrl", encoded = true) String url,
                              @Part MultipartBody.Part file);
    /**
     * app上传多文件
     *
     * @param files     上传的文件
     */
    @Multipart
    @POST("{appFilesUploadUrl}")
    Call<FilesResult> appFilesUpload(@Path(value = "appFilesUploadUrl", encoded = true) String url,
                                    @Part List<MultipartBody.Part> files);


    /**
     * Sends only deviceOS and has no token field, so this request can be built without a login
     * result. Because the path uses encoded=true, slashes in the address pass through as they are:
     * a value like "app/version" is appended to the base path, while one starting with "/"
     * replaces the base path under standard URL resolution. The response body is parsed by Gson
     * into AppVersionResult.
     */
    @FormUrlEncoded
    @POST("{appVersionUrl}")
    Call<AppVersionResult> appVersion(@Path(value = "appVersionUrl", encoded=true) String appVersionUrl,
                                     @Field("deviceOS") String deviceOS);


    /**
     * 统计查询
     */
    // 统计查询关键词反馈信息列表
    @FormUrlEncoded
    @POST("{getFeedbackDataListUrl}")
    Call<FeedbackListResult> getFeedbackDataList(@Path(value = "getFeedbackDataListUrl", encoded=true) String getFeedbackDataListUrl,
                                                @Field("token") String token,
                                                @Field("title") String title);

    @FormUrlEncoded
    @POST("{getServiceStationListUrl}")
    Call<ServiceStationResult> getServiceStationList(@Path(value = "getServiceStationListUrl", encoded=true) String getServiceStationListUrl,
                                                    @Field("token") String token,
                                                    @Field("pageNo") String pageNo,
                                                    @Field("name") String name);

    /**
     * 地点列表
     */
    // 获取当前用户所在地
    @FormUrlEncoded
    @POST("{getUserAdmUrl}")
    Call<GetUserAdmResult> getUserAdm(@Path(value = "getUserAdmUrl", encoded=true) String getUserAdmUrl,
                                     @Field("token") String token);

    // 组织列表
    @FormUrlEncoded
    @POST("{getPlaceOrgListUrl}")
    Call<RecordOrgResult> getPlaceOrgList(@Path(value = "getPlaceOrgListUrl", encoded=true) String getPlaceOrgListUrl,
                                         @Field("name") String name,
                                         @Field("pageNo") String pageNo);

    // 获取某省的所有县以下数据
    @FormUrlEncoded
    @POST("{getSsAdForProvinceUrl}")
    Call<AreaResult> getSsAdForProvince(@Path(value = "getSsAdForProvinceUrl", encoded=true) String getSsAdForProvinceUrl,
                                       @Field("token") String token);

    // 根据pid获取子类
    @FormUrlEncoded
    @POST("{getSubAdByParentIdUrl}")
    Call<AreaResult> getSubAdByParentId(@Path(value = "getSubAdByParentIdUrl", encoded=true) String getSubAdByParentIdUrl,
                                       @Field("token") String token,
                                       @Field("id") String id,
                                       @Field("parentLevel") String parentLevel);

    /**
     * 区域查询
     */
    // 根据上级ID获得下级行政区划列表
    @FormUrlEncoded
    @POST("{getAdministrativeDivisionListUrl}")
    Call<AreaResult> getAdministrativeDivisionList(@Path(value = "getAdministrativeDivisionListUrl", encoded=true) String getAdministrativeDivisionListUrl,
                                                  @Field("token") String token,
                                                  @Field("level") String level,
                                                  @Field("parentCode") String parentCode);

    // 获取省市县镇街道行政区划列表
    @FormUrlEncoded
    @POST("{getAdministrativeDivisionListByNameUrl}")
    Call<AdministrativeDivisionResult> getAdministrativeDivisionListByName(@Path(value = "getAdministrativeDivisionListByNameUrl", encoded=true) String getAdministrativeDivisionListByNameUrl,
                                                                          @Field("token") String token,
                                                                          @Field("provinceName") String provinceName,
                                                                          @Field("cityName") String cityName,
                                                                          @Field("countyName") String countyName,
                                                                          @Field("townsName") String townsName,
                                                                          @Field("villageName") String villageName);

    /**
     * 信息采集
     */
    // 任务统计
    @FormUrlEncoded
    @POST("{rwtjUrl}")
    Call<RwtjResult> rwtj(@Path(value = "rwtjUrl", encoded=true) String rwtjUrl,
                         @Field("token") String token,
                         @Field("startTime") String startTime,
                         @Field("endTime") String endTime);

    // 任务提醒
    @FormUrlEncoded
    @POST("{rwtxUrl}")
    Call<RwtxResult> rwtx(@Path(value = "rwtxUrl", encoded=true) String rwtxUrl,
                         @Field("token") String token);

    // 待完成牛配种记录列表
    @FormUrlEncoded
    @POST("{conceptionListNeedUrl}")
    Call<ConceptionListNeedResult> conceptionListNeed(@Path(value = "conceptionListNeedUrl", encoded=true) String conceptionListNeedUrl,
                                                     @Field("token") String token,
                                                     @Field("pageNo") String pageNo,
                                                     @Field("cattleNumber") String cattleNumber,
                                                     @Field("enterpriseName") String enterpriseName,
                                                     @Field("enterpriseTel") String enterpriseTel,
                                                     @Field("provinceCode") String provinceCode,
                                                     @Field("cityCode") String cityCode,
                                                     @Field("countyCode") String countyCode,
                                                     @Field("townsCode") String townsCode,
                                                     @Field("villageCode") String villageCode);

    // 已完成牛配种记录列表
    @FormUrlEncoded
    @POST("{conceptionListDoneUrl}")
    Call<ConceptionListDoneResult> conceptionListDone(@Path(value = "conceptionListDoneUrl", encoded=true) String conceptionListDoneUrl,
                                                     @Field("token") String token,
                                                     @Field("pageNo") String pageNo,
                                                     @Field("cattleNumber") String cattleNumber,
                                                     @Field("enterpriseName") String enterpriseName,
                                                     @Field("enterpriseTel") String enterpriseTel,
                                                     @Field("provinceCode") String provinceCode,
                                                     @Field("cityCode") String cityCode,
                                                     @Field("countyCode") String countyCode,
                                                     @Field("townsCode") String townsCode,
                                                     @Field("villageCode") String villageCode);

    // 添加或修改母接返情记录是否重复记录
    @FormUrlEncoded
    @POST("{midwiferyCheckRecordDuplicateUrl}")
    Call<MidwiferyCheckRecordDuplicateResult> midwiferyCheckRecordDuplicate(@Path(value = "midwiferyCheckRecordDuplicateUrl", encoded=true) String midwiferyCheckRecordDuplicateUrl,
                                                                           @Field("token") String token,
                                                                           @Field("cattleId") String cattleId);

    // 待完成母接返情记录列表
    @FormUrlEncoded
    @POST("{midwiferyListNeedUrl}")
    Call<MidwiferyListNeedResult> midwiferyListNeed(@Path(value = "midwiferyListNeedUrl", encoded=true) String midwiferyListNeedUrl,
                                                   @Field("token") String token,
                                                   @Field("pageNo") String pageNo,
                                                   @Field("cattleNumber") String cattleNumber,
                                                   @Field("enterpriseName") String enterpriseName,
                                                   @Field("enterpriseTel") String enterpriseTel,
                                                   @Field("provinceCode") String provinceCode,
                                                   @Field("cityCode") String cityCode,
                                                   @Field("countyCode") String countyCode,
                                                   @Field("townsCode") String townsCode,
                                                   @Field("villageCode") String villageCode);

    // 已完成母接返情记录列表
    @FormUrlEncoded
    @POST("{midwiferyListDoneUrl}")
    Call<MidwiferyListDoneResult> midwiferyListDone(@Path(value = "midwiferyListDoneUrl", encoded=true) String midwiferyListDoneUrl,
                                                   @Field("token") String token,
                                                   @Field("pageNo") String pageNo,
                                                   @Field("cattleNumber") String cattleNumber,
                                                   @Field("enterpriseName") String enterpriseName,
                                                   @Field("enterpriseTel") String enterpriseTel,
                                                   @Field("provinceCode") String provinceCode,
                                                   @Field("cityCode") String cityCode,
                                                   @Field("countyCode") String countyCode,
                                                   @Field("townsCode") String townsCode,
                                                   @Field("villageCode") String villageCode);

    // 牛配种记录统计
    @FormUrlEncoded
    @POST("{conceptionStatisticsUrl}")
    Call<ConceptionStatisticsResult> conceptionStatistics(@Path(value = "conceptionStatisticsUrl", encoded=true) String conceptionStatisticsUrl,
                                                         @Field("token") String token);

    // 母接返情统计
    @FormUrlEncoded
    @POST("{midwiferyStatisticsUrl}")
    Call<MidwiferyStatisticsResult> midwiferyStatistics(@Path(value = "midwiferyStatisticsUrl", encoded=true) String midwiferyStatisticsUrl,
                                                       @Field("token") String token);

    /**
     * Filters by keyword and five area codes, from provinceCode down to villageCode. Any code
     * passed as null is dropped from the form, so a caller filtering only by province can leave
     * the four lower codes null, and only token, pageNo, keyword and provinceCode are sent. The
     * list comes back as CattleEnterpriseResult.
     */
    @FormUrlEncoded
    @POST("{cattleEnterpriseListUrl}")
    Call<CattleEnterpriseResult> cattleEnterpriseList(@Path(value = "cattleEnterpriseListUrl", encoded=true) String cattleEnterpriseListUrl,
                                                     @Field("token") String token,
                                                     @Field("pageNo") String pageNo,
                                                     @Field("keyword") String keyword,
                                                     @Field("provinceCode") String provinceCode,
                                                     @Field("cityCode") String cityCode,
                                                     @Field("countyCode") String countyCode,
                                                     @Field("townsCode") String townsCode,
                                                     @Field("villageCode") String villageCode);

    /**
     * The same paged keyword search as cattleEnterpriseList, but narrowed by a single enterpriseId
     * instead of area codes. A caller working down from an enterprise list passes the chosen
     * entry's id here. A null enterpriseId is omitted from the form instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("{cattleBaseListUrl}")
    Call<CattleBaseResult> cattleBaseList(@Path(value = "cattleBaseListUrl", encoded=true) String cattleBaseListUrl,
                                         @Field("token") String token,
                                         @Field("pageNo") String pageNo,
                                         @Field("keyword") String keyword,
                                         @Field("enterpriseId") String enterpriseId);

    /**
     * The paged keyword search continues one step further, this time keyed by baseId, and results
     * are parsed into CattleResult. Together with cattleBaseList, the id parameters let a caller
     * move from one result list into the next by passing an id from the previous response.
     */
    @FormUrlEncoded
    @POST("{cattleListUrl}")
    Call<CattleResult> cattleList(@Path(value = "cattleListUrl", encoded=true) String cattleListUrl,
                                 @Field("token") String token,
                                 @Field("pageNo") String pageNo,
                                 @Field("keyword") String keyword,
                                 @Field("baseId") String baseId);


    @FormUrlEncoded
    @POST("{loginUrl}")
    Call<LoginResult> login(@Path(value = "loginUrl", encoded=true) String url,
                           @Field("type") String type,
                           @Field("account") String account,
                           @Field("password") String password,
                           @Field("vcode") String vcode,
                           @Field("deviceOS") String deviceOS);

    /**
     * This declaration and sendMobileLoginMsg below use the same braces key, the same single tel
     * field and the same result class; the address comes from the caller.
     */
    @FormUrlEncoded
    @POST("{sendMobileMsgUrl}")
    Call<SendMobileMsgResult> sendMobileMsg(@Path(value = "sendMobileMsgUrl", encoded=true) String sendMobileMsgUrl,
                                           @Field("tel") String tel);

    /**
     * The Retrofit signature is identical to sendMobileMsg's, and Retrofit builds each request
     * only from annotations and arguments, not from the method name. The two methods therefore
     * send byte-for-byte the same request whenever they are given the same address and tel.
     */
    @FormUrlEncoded
    @POST("{sendMobileMsgUrl}")
    Call<SendMobileMsgResult> sendMobileLoginMsg(@Path(value = "sendMobileMsgUrl", encoded=true) String sendMobileMsgUrl,
                                                     @Field("tel") String tel);

    /**
     * The six fields type, tel, vcode, newPassword, repeatPassword and idcard are sent as given.
     * The interface does not compare newPassword with repeatPassword or check idcard, so any such
     * check is made only by the caller or the server. A null argument drops that field, and no
     * token is sent.
     */
    @FormUrlEncoded
    @POST("{modifyUrl}")
    Call<ModifyResult> modify(@Path(value = "modifyUrl", encoded=true) String modifyUrl,
                             @Field("type") String type,
                             @Field("tel") String tel,
                             @Field("vcode") String vcode,
                             @Field("newPassword") String newPassword,
                             @Field("repeatPassword") String repeatPassword,
                             @Field("idcard") String idcard);

    @Multipart
    @POST("{discernIdcardUrl}")
    Call<DiscernIdcardResult> discernIdcard(@Path(value = "discernIdcardUrl", encoded = true) String discernIdcardUrl,
                                           @Part MultipartBody.Part idcardImg);

    /**
     * Sends just the token, and the server's list is parsed into AdvertisementResult. Gson leaves
     * any result field that is missing from the JSON at its Java default, so a reference field the
     * server omits comes back as null.
     */
    @FormUrlEncoded
    @POST("{getAdvertisingListUrl}")
    Call<AdvertisementResult> getAdvertisingList(@Path(value = "getAdvertisingListUrl", encoded=true) String getAdvertisingListUrl,
                                                @Field("token") String token);

    /**
     * Posts token and an id and reads only the generic BaseResult, so no data beyond what
     * BaseResult declares is parsed from the reply. The caller decides which id to send, typically
     * one taken from a getAdvertisingList result.
     */
    @FormUrlEncoded
    @POST("{addAdvertisingPlayerTimeUrl}")
    Call<BaseResult> addAdvertisingPlayerTime(@Path(value = "addAdvertisingPlayerTimeUrl", encoded=true) String addAdvertisingPlayerTimeUrl,
                                             @Field("token") String token,
                                             @Field("id") String id);

    /**
     * A token-only request whose reply is parsed into UserCenterResult. As with every method here,
     * the returned Call can run once; repeating the request needs clone() or a new call to this
     * method.
     */
    @FormUrlEncoded
    @POST("{userCenterUrl}")
    Call<UserCenterResult> userCenter(@Path(value = "userCenterUrl", encoded=true) String userCenterUrl,
                                     @Field("token") String token);

    /**
     * Shares CattleDataResult and the token and cattleId fields with getCattleEnterpriseInfo. Only
     * the address the caller substitutes for the braces key tells the two requests apart, and Gson
     * fills whichever CattleDataResult fields appear in each reply, leaving the rest at their
     * defaults.
     */
    @FormUrlEncoded
    @POST("{getCattleImgUrl}")
    Call<CattleDataResult> getCattleImg(@Path(value = "getCattleImgUrl", encoded=true) String getCattleImgUrl,
                                       @Field("token") String token,
                                       @Field("cattleId") String cattleId);

    /**
     * Builds the same form as getCattleImg: token and cattleId. Passing the wrong address to
     * either method still parses the reply into CattleDataResult without error, so the mix-up
     * shows only as unexpected or empty fields.
     */
    @FormUrlEncoded
    @POST("{getCattleEnterpriseInfoUrl}")
    Call<CattleDataResult> getCattleEnterpriseInfo(@Path(value = "getCattleEnterpriseInfoUrl", encoded=true) String getCattleEnterpriseInfoUrl,
                                                  @Field("token") String token,
                                                  @Field("cattleId") String cattleId);

    /**
     * Sends an id, five area codes and the coordinates as strings. Because longitude and latitude
     * are plain text, the precision and decimal format are whatever string the caller builds; the
     * value 116.4 sent through String.valueOf, for example, goes out as "116.4". A null field,
     * such as an absent villageCode, is left out of the form.
     */
    @FormUrlEncoded
    @POST("{updateBasePointInfoUrl}")
    Call<BaseResult> updateBasePointInfo(@Path(value = "updateBasePointInfoUrl", encoded=true) String updateBasePointInfoUrl,
                                        @Field("token") String token,
                                        @Field("id") String id,
                                        @Field("provinceCode") String provinceCode,
                                        @Field("cityCode") String cityCode,
                                        @Field("countyCode") String countyCode,
                                        @Field("townsCode") String townsCode,
                                        @Field("villageCode") String villageCode,
                                        @Field("longitude") String longitude,
                                        @Field("latitude") String latitude);

    /**
     * Queries by cattleRegistNum and collectionDate. The date travels as a free-form string, so
     * its format is set entirely by the caller and must match what the server parses. The reply is
     * read into FrozenFineResult.
     */
    @FormUrlEncoded
    @POST("{getFindedFrozenSpermUrl}")
    Call<FrozenFineResult> getFindedFrozenSperm(@Path(value = "getFindedFrozenSpermUrl", encoded=true) String getFindedFrozenSpermUrl,
                                               @Field("token") String token,
                                               @Field("cattleRegistNum") String cattleRegistNum,
                                               @Field("collectionDate") String collectionDate);

    /**
     * Posts token and cattleRegistNum and parses the reply into CattleVarietiesResult. A null
     * cattleRegistNum is omitted, so the request then carries only the token.
     */
    @FormUrlEncoded
    @POST("{getCattleVarietiesUrl}")
    Call<CattleVarietiesResult> getCattleVarieties(@Path(value = "getCattleVarietiesUrl", encoded=true) String getCattleVarietiesUrl,
                                                  @Field("token") String token,
                                                  @Field("cattleRegistNum") String cattleRegistNum);

    /**
     * A token-only request whose reply is parsed into LastUbAuditRecordResult. It takes no record
     * id, so which record comes back is decided by the server from the token alone.
     */
    @FormUrlEncoded
    @POST("{getLastUbAuditRecordUrl}")
    Call<LastUbAuditRecordResult> getLastUbAuditRecord(@Path(value = "getLastUbAuditRecordUrl", encoded=true) String getLastUbAuditRecordUrl,
                                                      @Field("token") String token);

    @POST("{offlineSubmitCattleSaveUrl}")
    Call<BaseResult> offlineSubmitCattleSave(@Path(value = "offlineSubmitCattleSaveUrl", encoded=true) String offlineSubmitCattleSaveUrl,
                                            @Query("token") String token,
                                            @Body OfflineCattle offlineCattle);

    /**
     * Follows the offlineSubmitCattleSave pattern, with the token as a query parameter and a Gson
     * JSON body, here a UserPositionModel. A null token argument drops the query parameter
     * entirely rather than sending an empty value, and the reply is read only as the generic
     * BaseResult.
     */
    @POST("{positionRecordSaveUrl}")
    Call<BaseResult> positionRecordSave(@Path(value = "positionRecordSaveUrl", encoded=true) String positionRecordSaveUrl,
                                       @Query("token") String token,
                                       @Body UserPositionModel position);




    /* 远程教育 */
    // 远程教育首页数据获取
    @FormUrlEncoded
    @POST("{distanceLearningDataListUrl}")
    Call<DistanceLearningResult> distanceLearningDataList(@Path(value = "distanceLearningDataListUrl", encoded=true) String distanceLearningDataListUrl,
                                                         @Field("tel") String tel,
                                                         @Field("pageNo") String pageNo,
                                                         @Field("pageSize") String pageSize,
                                                         @Field("from") String from);

    // 待完成任务列表
    @FormUrlEncoded
    @POST("{nodeCollectionTaskListNeedUrl}")
    Call<NodeCollectionTaskListNeedResult> nodeCollectionTaskListNeed(@Path(value = "nodeCollectionTaskListNeedUrl", encoded=true) String nodeCollectionTaskListNeedUrl,
                                                                     @Field("token") String token,
                                                                     @Field("pageNo") String pageNo,
                                                                     @Field("cattleNumber") String cattleNumber,
                                                                     @Field("enterpriseName") String enterpriseName,
                                                                     @Field("enterpriseTel") String enterpriseTel,
                                                                     @Field("provinceCode") String provinceCode,
                                                                     @Field("cityCode") String cityCode,
                                                                     @Field("countyCode") String countyCode,
                                                                     @Field("townsCode") String townsCode,
                                                                     @Field("villageCode") String villageCode);

    // 已完成任务列表
    @FormUrlEncoded
    @POST("{nodeCollectionTaskListDoneUrl}")
    Call<NodeCollectionTaskListDoneResult> nodeCollectionTaskListDone(@Path(value = "nodeCollectionTaskListDoneUrl", encoded=true) String nodeCollectionTaskListDoneUrl,
                                                                     @Field("token") String token,
                                                                     @Field("pageNo") String pageNo,
                                                                     @Field("cattleNumber") String cattleNumber,
                                                                     @Field("enterpriseName") String enterpriseName,
                                                                     @Field("enterpriseTel") String enterpriseTel,
                                                                     @Field("provinceCode") String provinceCode,
                                                                     @Field("cityCode") String cityCode,
                                                                     @Field("countyCode") String countyCode,
                                                                     @Field("townsCode") String townsCode,
                                                                     @Field("villageCode") String villageCode);

    // 任务采集添加
    @FormUrlEncoded
    @POST("{nodeCollectionTaskAddDoUrl}")
    Call<BaseResult> nodeCollectionTaskAddDo(@Path(value = "nodeCollectionTaskAddDoUrl", encoded=true) String nodeCollectionTaskAddDoUrl,
                                            @Field("token") String token,
                                            @Field("taskId") String taskId,
                                            @Field("cattleId") String cattleId,
                                            @Field("section") String section,
                                            @Field("firstSectionSurvivalStatus") String firstSectionSurvivalStatus,
                                            @Field("weight") String weight,
                                            @Field("height") String height,
                                            @Field("obliqueLength") String obliqueLength,
                                            @Field("crossSectionHeight") String crossSectionHeight,
                                            @Field("abdominalCircumference") String abdominalCircumference,
                                            @Field("labelImg") String labelImg,
                                            @Field("positiveImg") String positiveImg,
                                            @Field("leftImg") String leftImg,
                                            @Field("rightImg") String rightImg,
                                            @Field("aroundMp4") String aroundMp4,
                                            @Field("bust") String bust,
                                            @Field("tubeCircumference") String tubeCircumference,
                                            @Field("scrotumPerimeter") String scrotumPerimeter,
                                            @Field("score") String score,
                                            @Field("scoreUser") String scoreUser,
                                            @Field("scoreTime") String scoreTime);

    // 按照牛编号查询进度
    @FormUrlEncoded
    @POST("{nodeCollectionTaskSectionByCattleIdUrl}")
    Call<NodeCollectionTaskGetSectionByCattleIdResult> nodeCollectionTaskSectionByCattleId(@Path(value = "nodeCollectionTaskSectionByCattleIdUrl", encoded=true) String nodeCollectionTaskSectionByCattleIdUrl,
                                                                                          @Field("token") String token,
                                                                                          @Field("cattleId") String cattleId,
                                                                                          @Field("taskId") String taskId);

    // 统计
    @FormUrlEncoded
    @POST("{nodeCollectionTaskStatisticsUrl}")
    Call<NodeCollectionTaskStatisticsResult> nodeCollectionTaskStatistics(@Path(value = "nodeCollectionTaskStatisticsUrl", encoded=true) String nodeCollectionTaskStatisticsUrl,
                                                                         @Field("token") String token);


    /* 孕期检查 */
    // 待完成孕期检查记录列表
    @FormUrlEncoded
    @POST("{pregnancyExaminationRecordListNeedUrl}")
    Call<PregnancyExaminationListNeedResult> pregnancyExaminationRecordListNeed(@Path(value = "pregnancyExaminationRecordListNeedUrl", encoded=true) String pregnancyExaminationRecordListNeedUrl,
                                                                               @Field("token") String token,
                                                                               @Field("pageNo") String pageNo,
                                                                               @Field("cattleNumber") String cattleNumber,
                                                                               @Field("enterpriseName") String enterpriseName,
                                                                               @Field("enterpriseTel") String enterpriseTel,
                                                                               @Field("provinceCode") String provinceCode,
                                                                               @Field("cityCode") String cityCode,
                                                                               @Field("countyCode") String countyCode,
                                                                               @Field("townsCode") String townsCode,
                                                                               @Field("villageCode") String villageCode);

    // 已完成孕期检查记录列表
    @FormUrlEncoded
    @POST("{pregnancyExaminationRecordListDoneUrl}")
    Call<PregnancyExaminationListDoneResult> pregnancyExaminationRecordListDone(@Path(value = "pregnancyExaminationRecordListDoneUrl", encoded=true) String pregnancyExaminationRecordListDoneUrl,
                                                                               @Field("token") String token,
                                                                               @Field("pageNo") String pageNo,
                                                                               @Field("cattleNumber") String cattleNumber,
                                                                               @Field("enterpriseName") String enterpriseName,
                                                                               @Field("enterpriseTel") String enterpriseTel,
                                                                               @Field("provinceCode") String provinceCode,
                                                                               @Field("cityCode") String cityCode,
                                                                               @Field("countyCode") String countyCode,
                                                                               @Field("townsCode") String townsCode,
                                                                               @Field("villageCode") String villageCode);

    // 孕期检查记录统计
    @FormUrlEncoded
    @POST("{pregnancyExaminationRecordStatisticsUrl}")
    Call<PregnancyExaminationStatisticsResult> pregnancyExaminationRecordStatistics(@Path(value = "pregnancyExaminationRecordStatisticsUrl", encoded=true) String pregnancyExaminationRecordStatisticsUrl,
                                                                                   @Field("token") String token);

}
