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
import com.example.fangai.bean.result.SendMobileLoginMsgResult;
import com.example.fangai.bean.result.SendMobileMsgResult;
import com.example.fangai.bean.result.ServiceStationResult;
import com.example.fangai.bean.result.UserCenterResult;

import h.y;

import java.util.List;

import l.b0.a_2;
import l.b0.c_2;
import l.b0.e_2;
import l.b0.l_2;
import l.b0.o;
import l.b0.q;
import l.b0.s;
import l.b0.t;
import l.d_2;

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
    @l_2
    @o("{appUploadUrl}")
    d_2<FileResult> appUpload(@s(value = "appUploadUrl", encoded = true) String url,
                              @q y.b_2 file);
    /**
     * app上传多文件
     *
     * @param files     上传的文件
     */
    @l_2
    @o("{appFilesUploadUrl}")
    d_2<FilesResult> appFilesUpload(@s(value = "appFilesUploadUrl", encoded = true) String url,
                                    @q List<y.b_2> files);


    @e_2
    @o("{appVersionUrl}")
    d_2<AppVersionResult> appVersion(@s(value = "appVersionUrl", encoded=true) String appVersionUrl,
                                     @c_2("deviceOS") String deviceOS);


    /**
     * 统计查询
     */
    // 统计查询关键词反馈信息列表
    @e_2
    @o("{getFeedbackDataListUrl}")
    d_2<FeedbackListResult> getFeedbackDataList(@s(value = "getFeedbackDataListUrl", encoded=true) String getFeedbackDataListUrl,
                                                @c_2("token") String token,
                                                @c_2("title") String title);

    /**
     * Like every paging field in this interface, pageNo is a String, so callers format the number
     * themselves; page 1 goes out as "1". The name field is sent alongside it on every call,
     * whatever its value.
     */
    @e_2
    @o("{getServiceStationListUrl}")
    d_2<ServiceStationResult> getServiceStationList(@s(value = "getServiceStationListUrl", encoded=true) String getServiceStationListUrl,
                                                    @c_2("token") String token,
                                                    @c_2("pageNo") String pageNo,
                                                    @c_2("name") String name);

    /**
     * 地点列表
     */
    // 获取当前用户所在地
    @e_2
    @o("{getUserAdmUrl}")
    d_2<GetUserAdmResult> getUserAdm(@s(value = "getUserAdmUrl", encoded=true) String getUserAdmUrl,
                                     @c_2("token") String token);

    // 组织列表
    @e_2
    @o("{getPlaceOrgListUrl}")
    d_2<RecordOrgResult> getPlaceOrgList(@s(value = "getPlaceOrgListUrl", encoded=true) String getPlaceOrgListUrl,
                                         @c_2("name") String name,
                                         @c_2("pageNo") String pageNo);

    // 获取某省的所有县以下数据
    @e_2
    @o("{getSsAdForProvinceUrl}")
    d_2<AreaResult> getSsAdForProvince(@s(value = "getSsAdForProvinceUrl", encoded=true) String getSsAdForProvinceUrl,
                                       @c_2("token") String token);

    // 根据pid获取子类
    @e_2
    @o("{getSubAdByParentIdUrl}")
    d_2<AreaResult> getSubAdByParentId(@s(value = "getSubAdByParentIdUrl", encoded=true) String getSubAdByParentIdUrl,
                                       @c_2("token") String token,
                                       @c_2("id") String id,
                                       @c_2("parentLevel") String parentLevel);

    /**
     * 区域查询
     */
    // 根据上级ID获得下级行政区划列表
    @e_2
    @o("{getAdministrativeDivisionListUrl}")
    d_2<AreaResult> getAdministrativeDivisionList(@s(value = "getAdministrativeDivisionListUrl", encoded=true) String getAdministrativeDivisionListUrl,
                                                  @c_2("token") String token,
                                                  @c_2("level") String level,
                                                  @c_2("parentCode") String parentCode);

    // 获取省市县镇街道行政区划列表
    @e_2
    @o("{getAdministrativeDivisionListByNameUrl}")
    d_2<AdministrativeDivisionResult> getAdministrativeDivisionListByName(@s(value = "getAdministrativeDivisionListByNameUrl", encoded=true) String getAdministrativeDivisionListByNameUrl,
                                                                          @c_2("token") String token,
                                                                          @c_2("provinceName") String provinceName,
                                                                          @c_2("cityName") String cityName,
                                                                          @c_2("countyName") String countyName,
                                                                          @c_2("townsName") String townsName,
                                                                          @c_2("villageName") String villageName);

    /**
     * 信息采集
     */
    // 任务统计
    @e_2
    @o("{rwtjUrl}")
    d_2<RwtjResult> rwtj(@s(value = "rwtjUrl", encoded=true) String rwtjUrl,
                         @c_2("token") String token,
                         @c_2("startTime") String startTime,
                         @c_2("endTime") String endTime);

    // 任务提醒
    @e_2
    @o("{rwtxUrl}")
    d_2<RwtxResult> rwtx(@s(value = "rwtxUrl", encoded=true) String rwtxUrl,
                         @c_2("token") String token);

    // 待完成牛配种记录列表
    @e_2
    @o("{conceptionListNeedUrl}")
    d_2<ConceptionListNeedResult> conceptionListNeed(@s(value = "conceptionListNeedUrl", encoded=true) String conceptionListNeedUrl,
                                                     @c_2("token") String token,
                                                     @c_2("pageNo") String pageNo,
                                                     @c_2("cattleNumber") String cattleNumber,
                                                     @c_2("enterpriseName") String enterpriseName,
                                                     @c_2("enterpriseTel") String enterpriseTel,
                                                     @c_2("provinceCode") String provinceCode,
                                                     @c_2("cityCode") String cityCode,
                                                     @c_2("countyCode") String countyCode,
                                                     @c_2("townsCode") String townsCode,
                                                     @c_2("villageCode") String villageCode);

    // 已完成牛配种记录列表
    @e_2
    @o("{conceptionListDoneUrl}")
    d_2<ConceptionListDoneResult> conceptionListDone(@s(value = "conceptionListDoneUrl", encoded=true) String conceptionListDoneUrl,
                                                     @c_2("token") String token,
                                                     @c_2("pageNo") String pageNo,
                                                     @c_2("cattleNumber") String cattleNumber,
                                                     @c_2("enterpriseName") String enterpriseName,
                                                     @c_2("enterpriseTel") String enterpriseTel,
                                                     @c_2("provinceCode") String provinceCode,
                                                     @c_2("cityCode") String cityCode,
                                                     @c_2("countyCode") String countyCode,
                                                     @c_2("townsCode") String townsCode,
                                                     @c_2("villageCode") String villageCode);

    // 添加或修改母接返情记录是否重复记录
    @e_2
    @o("{midwiferyCheckRecordDuplicateUrl}")
    d_2<MidwiferyCheckRecordDuplicateResult> midwiferyCheckRecordDuplicate(@s(value = "midwiferyCheckRecordDuplicateUrl", encoded=true) String midwiferyCheckRecordDuplicateUrl,
                                                                           @c_2("token") String token,
                                                                           @c_2("cattleId") String cattleId);

    // 待完成母接返情记录列表
    @e_2
    @o("{midwiferyListNeedUrl}")
    d_2<MidwiferyListNeedResult> midwiferyListNeed(@s(value = "midwiferyListNeedUrl", encoded=true) String midwiferyListNeedUrl,
                                                   @c_2("token") String token,
                                                   @c_2("pageNo") String pageNo,
                                                   @c_2("cattleNumber") String cattleNumber,
                                                   @c_2("enterpriseName") String enterpriseName,
                                                   @c_2("enterpriseTel") String enterpriseTel,
                                                   @c_2("provinceCode") String provinceCode,
                                                   @c_2("cityCode") String cityCode,
                                                   @c_2("countyCode") String countyCode,
                                                   @c_2("townsCode") String townsCode,
                                                   @c_2("villageCode") String villageCode);

    // 已完成母接返情记录列表
    @e_2
    @o("{midwiferyListDoneUrl}")
    d_2<MidwiferyListDoneResult> midwiferyListDone(@s(value = "midwiferyListDoneUrl", encoded=true) String midwiferyListDoneUrl,
                                                   @c_2("token") String token,
                                                   @c_2("pageNo") String pageNo,
                                                   @c_2("cattleNumber") String cattleNumber,
                                                   @c_2("enterpriseName") String enterpriseName,
                                                   @c_2("enterpriseTel") String enterpriseTel,
                                                   @c_2("provinceCode") String provinceCode,
                                                   @c_2("cityCode") String cityCode,
                                                   @c_2("countyCode") String countyCode,
                                                   @c_2("townsCode") String townsCode,
                                                   @c_2("villageCode") String villageCode);

    // 牛配种记录统计
    @e_2
    @o("{conceptionStatisticsUrl}")
    d_2<ConceptionStatisticsResult> conceptionStatistics(@s(value = "conceptionStatisticsUrl", encoded=true) String conceptionStatisticsUrl,
                                                         @c_2("token") String token);

    // 母接返情统计
    @e_2
    @o("{midwiferyStatisticsUrl}")
    d_2<MidwiferyStatisticsResult> midwiferyStatistics(@s(value = "midwiferyStatisticsUrl", encoded=true) String midwiferyStatisticsUrl,
                                                       @c_2("token") String token);

    /**
     * Filters by one free keyword plus the five region codes from province down to village. The
     * record lists (conception, midwifery, node collection, pregnancy examination) repeat one
     * ten-field set: token, pageNo, cattleNumber, enterpriseName, enterpriseTel and the same five
     * codes. This method drops the three cattle and enterprise fields in favour of keyword, so a
     * change to the shared set does not apply here.
     */
    @e_2
    @o("{cattleEnterpriseListUrl}")
    d_2<CattleEnterpriseResult> cattleEnterpriseList(@s(value = "cattleEnterpriseListUrl", encoded=true) String cattleEnterpriseListUrl,
                                                     @c_2("token") String token,
                                                     @c_2("pageNo") String pageNo,
                                                     @c_2("keyword") String keyword,
                                                     @c_2("provinceCode") String provinceCode,
                                                     @c_2("cityCode") String cityCode,
                                                     @c_2("countyCode") String countyCode,
                                                     @c_2("townsCode") String townsCode,
                                                     @c_2("villageCode") String villageCode);

    /**
     * Takes an enterpriseId where cattleEnterpriseList took region codes. Keyword and paging work
     * the same way as in that method.
     */
    @e_2
    @o("{cattleBaseListUrl}")
    d_2<CattleBaseResult> cattleBaseList(@s(value = "cattleBaseListUrl", encoded=true) String cattleBaseListUrl,
                                         @c_2("token") String token,
                                         @c_2("pageNo") String pageNo,
                                         @c_2("keyword") String keyword,
                                         @c_2("enterpriseId") String enterpriseId);

    /**
     * Narrowed by baseId, the same way cattleBaseList is narrowed by enterpriseId. The fields are
     * otherwise the same as in cattleBaseList: token, pageNo and keyword.
     */
    @e_2
    @o("{cattleListUrl}")
    d_2<CattleResult> cattleList(@s(value = "cattleListUrl", encoded=true) String cattleListUrl,
                                 @c_2("token") String token,
                                 @c_2("pageNo") String pageNo,
                                 @c_2("keyword") String keyword,
                                 @c_2("baseId") String baseId);


    @e_2
    @o("{loginUrl}")
    d_2<LoginResult> login(@s("loginUrl") String url,
                           @c_2("type") String type,
                           @c_2("account") String account,
                           @c_2("password") String password,
                           @c_2("vcode") String vcode,
                           @c_2("deviceOS") String deviceOS);

    /**
     * This declaration and sendMobileLoginMsg below use the same braces key and the same single
     * tel field. They differ only in the result class, so the method chosen decides how the reply
     * is parsed, while the address still comes from the caller.
     */
    @e_2
    @o("{sendMobileMsgUrl}")
    d_2<SendMobileMsgResult> sendMobileMsg(@s(value = "sendMobileMsgUrl", encoded=true) String sendMobileMsgUrl,
                                           @c_2("tel") String tel);

    /**
     * This binds the key "sendMobileMsgUrl", not a login-specific one. Point it at a different
     * address by passing a different string, not by editing the key alone.
     */
    @e_2
    @o("{sendMobileMsgUrl}")
    d_2<SendMobileLoginMsgResult> sendMobileLoginMsg(@s(value = "sendMobileMsgUrl", encoded=true) String sendMobileMsgUrl,
                                                     @c_2("tel") String tel);

    /**
     * Both newPassword and repeatPassword are sent exactly as given. Nothing in this declaration
     * compares them with each other. The idcard, tel and vcode fields go in the same request,
     * whatever the type.
     */
    @e_2
    @o("{modifyUrl}")
    d_2<ModifyResult> modify(@s(value = "modifyUrl", encoded=true) String modifyUrl,
                             @c_2("type") String type,
                             @c_2("tel") String tel,
                             @c_2("vcode") String vcode,
                             @c_2("newPassword") String newPassword,
                             @c_2("repeatPassword") String repeatPassword,
                             @c_2("idcard") String idcard);

    @l_2
    @o("{discernIdcardUrl}")
    d_2<DiscernIdcardResult> discernIdcard(@s(value = "discernIdcardUrl", encoded = true) String discernIdcardUrl,
                                           @q y.b_2 idcardImg);

    /**
     * Only the token is sent. Any paging or filtering of the list is left to the result.
     */
    @e_2
    @o("{getAdvertisingListUrl}")
    d_2<AdvertisementResult> getAdvertisingList(@s(value = "getAdvertisingListUrl", encoded=true) String getAdvertisingListUrl,
                                                @c_2("token") String token);

    /**
     * The reply is the plain BaseResult, so callers get back nothing beyond what that class holds.
     * The id is sent as a String.
     */
    @e_2
    @o("{addAdvertisingPlayerTimeUrl}")
    d_2<BaseResult> addAdvertisingPlayerTime(@s(value = "addAdvertisingPlayerTimeUrl", encoded=true) String addAdvertisingPlayerTimeUrl,
                                             @c_2("token") String token,
                                             @c_2("id") String id);

    /**
     * Only the token is sent. All user details come back in UserCenterResult.
     */
    @e_2
    @o("{userCenterUrl}")
    d_2<UserCenterResult> userCenter(@s(value = "userCenterUrl", encoded=true) String userCenterUrl,
                                     @c_2("token") String token);

    /**
     * This method and getCattleEnterpriseInfo take the same token and cattleId and both parse into
     * CattleDataResult. A change to that class affects both replies.
     */
    @e_2
    @o("{getCattleImgUrl}")
    d_2<CattleDataResult> getCattleImg(@s(value = "getCattleImgUrl", encoded=true) String getCattleImgUrl,
                                       @c_2("token") String token,
                                       @c_2("cattleId") String cattleId);

    /**
     * Same input and result class as getCattleImg; only the key in braces differs.
     */
    @e_2
    @o("{getCattleEnterpriseInfoUrl}")
    d_2<CattleDataResult> getCattleEnterpriseInfo(@s(value = "getCattleEnterpriseInfoUrl", encoded=true) String getCattleEnterpriseInfoUrl,
                                                  @c_2("token") String token,
                                                  @c_2("cattleId") String cattleId);

    /**
     * Sends the id, the five region codes and the coordinates as Strings. The caller decides their
     * text form; a longitude of 116.4 goes out as "116.4". All eight fields are sent on every
     * call, so clearing one means passing its empty or null value explicitly.
     */
    @e_2
    @o("{updateBasePointInfoUrl}")
    d_2<BaseResult> updateBasePointInfo(@s(value = "updateBasePointInfoUrl", encoded=true) String updateBasePointInfoUrl,
                                        @c_2("token") String token,
                                        @c_2("id") String id,
                                        @c_2("provinceCode") String provinceCode,
                                        @c_2("cityCode") String cityCode,
                                        @c_2("countyCode") String countyCode,
                                        @c_2("townsCode") String townsCode,
                                        @c_2("villageCode") String villageCode,
                                        @c_2("longitude") String longitude,
                                        @c_2("latitude") String latitude);

    /**
     * collectionDate is a String, so its date format is fixed by the caller, not by this
     * declaration.
     */
    @e_2
    @o("{getFindedFrozenSpermUrl}")
    d_2<FrozenFineResult> getFindedFrozenSperm(@s(value = "getFindedFrozenSpermUrl", encoded=true) String getFindedFrozenSpermUrl,
                                               @c_2("token") String token,
                                               @c_2("cattleRegistNum") String cattleRegistNum,
                                               @c_2("collectionDate") String collectionDate);

    /**
     * Looks up by cattleRegistNum alone, without the collectionDate that getFindedFrozenSperm also
     * requires.
     */
    @e_2
    @o("{getCattleVarietiesUrl}")
    d_2<CattleVarietiesResult> getCattleVarieties(@s(value = "getCattleVarietiesUrl", encoded=true) String getCattleVarietiesUrl,
                                                  @c_2("token") String token,
                                                  @c_2("cattleRegistNum") String cattleRegistNum);

    /**
     * Only the token is sent. Which record counts as the last one is decided by the reply, not by
     * this request.
     */
    @e_2
    @o("{getLastUbAuditRecordUrl}")
    d_2<LastUbAuditRecordResult> getLastUbAuditRecord(@s(value = "getLastUbAuditRecordUrl", encoded=true) String getLastUbAuditRecordUrl,
                                                      @c_2("token") String token);

    @o("{offlineSubmitCattleSaveUrl}")
    d_2<BaseResult> offlineSubmitCattleSave(@s(value = "offlineSubmitCattleSaveUrl", encoded=true) String offlineSubmitCattleSaveUrl,
                                            @t("token") String token,
                                            @a_2 OfflineCattle offlineCattle);

    @o("{positionRecordSaveUrl}")
    d_2<BaseResult> positionRecordSave(@s(value = "positionRecordSaveUrl", encoded=true) String positionRecordSaveUrl,
                                       @t("token") String token,
                                       @a_2 UserPositionModel position);




    /* 远程教育 */
    // 远程教育首页数据获取
    @e_2
    @o("{distanceLearningDataListUrl}")
    d_2<DistanceLearningResult> distanceLearningDataList(@s(value = "distanceLearningDataListUrl", encoded=true) String distanceLearningDataListUrl,
                                                         @c_2("tel") String tel,
                                                         @c_2("pageNo") String pageNo,
                                                         @c_2("pageSize") String pageSize,
                                                         @c_2("from") String from);

    // 待完成任务列表
    @e_2
    @o("{nodeCollectionTaskListNeedUrl}")
    d_2<NodeCollectionTaskListNeedResult> nodeCollectionTaskListNeed(@s(value = "nodeCollectionTaskListNeedUrl", encoded=true) String nodeCollectionTaskListNeedUrl,
                                                                     @c_2("token") String token,
                                                                     @c_2("pageNo") String pageNo,
                                                                     @c_2("cattleNumber") String cattleNumber,
                                                                     @c_2("enterpriseName") String enterpriseName,
                                                                     @c_2("enterpriseTel") String enterpriseTel,
                                                                     @c_2("provinceCode") String provinceCode,
                                                                     @c_2("cityCode") String cityCode,
                                                                     @c_2("countyCode") String countyCode,
                                                                     @c_2("townsCode") String townsCode,
                                                                     @c_2("villageCode") String villageCode);

    // 已完成任务列表
    @e_2
    @o("{nodeCollectionTaskListDoneUrl}")
    d_2<NodeCollectionTaskListDoneResult> nodeCollectionTaskListDone(@s(value = "nodeCollectionTaskListDoneUrl", encoded=true) String nodeCollectionTaskListDoneUrl,
                                                                     @c_2("token") String token,
                                                                     @c_2("pageNo") String pageNo,
                                                                     @c_2("cattleNumber") String cattleNumber,
                                                                     @c_2("enterpriseName") String enterpriseName,
                                                                     @c_2("enterpriseTel") String enterpriseTel,
                                                                     @c_2("provinceCode") String provinceCode,
                                                                     @c_2("cityCode") String cityCode,
                                                                     @c_2("countyCode") String countyCode,
                                                                     @c_2("townsCode") String townsCode,
                                                                     @c_2("villageCode") String villageCode);

    // 任务采集添加
    @e_2
    @o("{nodeCollectionTaskAddDoUrl}")
    d_2<BaseResult> nodeCollectionTaskAddDo(@s(value = "nodeCollectionTaskAddDoUrl", encoded=true) String nodeCollectionTaskAddDoUrl,
                                            @c_2("token") String token,
                                            @c_2("taskId") String taskId,
                                            @c_2("cattleId") String cattleId,
                                            @c_2("section") String section,
                                            @c_2("firstSectionSurvivalStatus") String firstSectionSurvivalStatus,
                                            @c_2("weight") String weight,
                                            @c_2("height") String height,
                                            @c_2("obliqueLength") String obliqueLength,
                                            @c_2("crossSectionHeight") String crossSectionHeight,
                                            @c_2("abdominalCircumference") String abdominalCircumference,
                                            @c_2("labelImg") String labelImg,
                                            @c_2("positiveImg") String positiveImg,
                                            @c_2("leftImg") String leftImg,
                                            @c_2("rightImg") String rightImg,
                                            @c_2("aroundMp4") String aroundMp4,
                                            @c_2("bust") String bust,
                                            @c_2("tubeCircumference") String tubeCircumference,
                                            @c_2("scrotumPerimeter") String scrotumPerimeter,
                                            @c_2("score") String score,
                                            @c_2("scoreUser") String scoreUser,
                                            @c_2("scoreTime") String scoreTime);

    // 按照牛编号查询进度
    @e_2
    @o("{nodeCollectionTaskSectionByCattleIdUrl}")
    d_2<NodeCollectionTaskGetSectionByCattleIdResult> nodeCollectionTaskSectionByCattleId(@s(value = "nodeCollectionTaskSectionByCattleIdUrl", encoded=true) String nodeCollectionTaskSectionByCattleIdUrl,
                                                                                          @c_2("token") String token,
                                                                                          @c_2("cattleId") String cattleId,
                                                                                          @c_2("taskId") String taskId);

    // 统计
    @e_2
    @o("{nodeCollectionTaskStatisticsUrl}")
    d_2<NodeCollectionTaskStatisticsResult> nodeCollectionTaskStatistics(@s(value = "nodeCollectionTaskStatisticsUrl", encoded=true) String nodeCollectionTaskStatisticsUrl,
                                                                         @c_2("token") String token);


    /* 孕期检查 */
    // 待完成孕期检查记录列表
    @e_2
    @o("{pregnancyExaminationRecordListNeedUrl}")
    d_2<PregnancyExaminationListNeedResult> pregnancyExaminationRecordListNeed(@s(value = "pregnancyExaminationRecordListNeedUrl", encoded=true) String pregnancyExaminationRecordListNeedUrl,
                                                                               @c_2("token") String token,
                                                                               @c_2("pageNo") String pageNo,
                                                                               @c_2("cattleNumber") String cattleNumber,
                                                                               @c_2("enterpriseName") String enterpriseName,
                                                                               @c_2("enterpriseTel") String enterpriseTel,
                                                                               @c_2("provinceCode") String provinceCode,
                                                                               @c_2("cityCode") String cityCode,
                                                                               @c_2("countyCode") String countyCode,
                                                                               @c_2("townsCode") String townsCode,
                                                                               @c_2("villageCode") String villageCode);

    // 已完成孕期检查记录列表
    @e_2
    @o("{pregnancyExaminationRecordListDoneUrl}")
    d_2<PregnancyExaminationListDoneResult> pregnancyExaminationRecordListDone(@s(value = "pregnancyExaminationRecordListDoneUrl", encoded=true) String pregnancyExaminationRecordListDoneUrl,
                                                                               @c_2("token") String token,
                                                                               @c_2("pageNo") String pageNo,
                                                                               @c_2("cattleNumber") String cattleNumber,
                                                                               @c_2("enterpriseName") String enterpriseName,
                                                                               @c_2("enterpriseTel") String enterpriseTel,
                                                                               @c_2("provinceCode") String provinceCode,
                                                                               @c_2("cityCode") String cityCode,
                                                                               @c_2("countyCode") String countyCode,
                                                                               @c_2("townsCode") String townsCode,
                                                                               @c_2("villageCode") String villageCode);

    // 孕期检查记录统计
    @e_2
    @o("{pregnancyExaminationRecordStatisticsUrl}")
    d_2<PregnancyExaminationStatisticsResult> pregnancyExaminationRecordStatistics(@s(value = "pregnancyExaminationRecordStatisticsUrl", encoded=true) String pregnancyExaminationRecordStatisticsUrl,
                                                                                   @c_2("token") String token);

}
