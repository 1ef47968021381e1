/*
 * Describes the application server's HTTP API as a Retrofit interface. Each abstract method binds
 * one relative endpoint path, resolved against the base URL of the Retrofit instance that creates
 * the implementation. Each method also declares how its arguments travel: URL query string, form
 * fields, multipart parts or a converted request body. Every method returns an rx
 * Observable<String>, so callers get the raw response text and parse it themselves. The interface
 * holds no state; banner comments group related endpoints, and list endpoints share a page/limit
 * pagination pattern.
 */
package welrelia.com.oa.Constant;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import welrelia.com.oa.bean.CommentBean;
import welrelia.com.oa.bean.EventReportListRequest;
import welrelia.com.oa.bean.FenceBean;
import welrelia.com.oa.bean.InventoryReportListRequest;
import welrelia.com.oa.bean.UserLikeBean;
import welrelia.com.oa.bean.leave.Approval;
import welrelia.com.oa.bean.leave.ApprovalListRequest;
import welrelia.com.oa.model.AliYunImageModel;
import welrelia.com.oa.model.Covid19InventoryModel;
import welrelia.com.oa.model.HandOverModel;
import welrelia.com.oa.model.RequestHandleResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime. A method here sends nothing until its Observable
 * is subscribed, and each subscription sends its own request. Path strings and annotation keys are
 * the wire contract, and their case differs between endpoints ("UserId" and "userId" both appear),
 * so copy keys exactly. Non-String query values are sent as their String.valueOf text: an int 0
 * becomes "0", a boolean becomes "true" or "false", and a BigDecimal keeps its scale, so 1.50 is
 * sent as "1.50".
 */
public interface InstituteService {
    @FormUrlEncoded
    @POST("api/User/UpdatePassword")
    Observable<String> updatePassword(@Field("userId") int userId, @Field("newPass") String newPass,
                                      @Field("oldPass") String oldPass);


    //###############################Default start###############################//
    /**
     * app更新
     *
     * @return
     */
    @GET("api/Edition/GetEdition")
    Observable<String> getUpdate();


    /**
     * A parameterless GET like getUpdate above, so the reply depends only on the server. The
     * String result is the unparsed response body.
     */
    @GET("api/Edition/GetNow")
    Observable<String> getNow();

    //app端登录
    @FormUrlEncoded
    @POST("api/Login/Login")
    Observable<String> checkLogin(@Field("Account") String loginName, @Field("password") String password,
                                  @Field("DeviceToken") String deviceToken,
                                  @Field("MobileMac") String mobileMac);


    //获取人员列表
    @POST("api/User/GetUserList")
    Observable<String> getUserList(@Query("CompanyId") int companyId);


    //获取在线人员列表
    @POST("api/Core/GetUsers")
    Observable<String> getOnlineUsers(@Query("CompanyId") int companyId, @Query("UserId") int userId,
                                      @Query("IsGetChild") int isGetChild);

    //获取组织详情
    @POST("api/Company/GetChild")
    Observable<String> getCompanyChildren(@Query("CompanyId") int companyId);

    //批量提交用户状态
    @POST("api/BatteryAndMileage/AddOrUpdate")
    Observable<String> updateUserStatus(@Query("jsonBattery") String jsonBattery);

    //提交用户状态
    @POST("api/User/UpdateUserOnLine")
    Observable<String> updateUserOnline(@Query("UserId") int userId,
                                        @Query("online") boolean online);

    /**
     * The whole AliYunImageModel goes to the converter registered on the Retrofit instance and
     * becomes the request body. Nothing is added to the query string.
     */
    @POST("api/AliYunPlate/GetPlateNo")
    Observable<String> getPlateNo(@Body AliYunImageModel json);


    /**
     * Each map entry becomes one multipart part: the key gives the part name, and the RequestBody
     * supplies the content and media type. The path travels in the query string. Parts follow the
     * HashMap's iteration order, not the order entries were put in. uploadImage below has the same
     * shape but a different endpoint.
     */
    @Multipart
    @POST("api/UpLoadAliyunOss/ImageBatchUpload")
    Observable<String> aliyunUploadImage(@Query("path") String path,
                                         @PartMap HashMap<String, RequestBody> fileMap);
    //###############################Default end###############################//


    //###############################Authy start###############################//
    //根据用户ID获取用户信息
    @POST("api/User/GetUser")
    Observable<String> getUser(@Query("UserId") int userId);

    //修改用户头像
    @POST("api/User/UpdateUserLogo")
    Observable<String> updateUserLogo(@Query("UserId") int userId, @Query("logoPath") String logoPath);

    //获取事件和盘点列表
    @POST("api/EventAndInventory/GetList")
    Observable<String> getEventAndInventoryList(@Query("UserId") int userId, @Query("CompanyId") int companyId,
                                                @Query("StartTime") String startTime, @Query("EndTime") String endTime,
                                                @Query("Type") int Type, @Query("DepartmentIds") String DeptIds,
                                                @Query("EiTypeIds") String EiTypeIds, @Query("EiLevel") int Level,
                                                @Query("page") int page, @Query("limit") int limit);
    //###############################Authy end###############################//

    //###############################EventReport start###############################//

    @POST("api/EventReport/GetEventType")
    Observable<String> getEventType(@Query("CompanyId") int companyId);

    /**
     * Takes the same CompanyId as getEventType plus a UserId. The two calls differ only in path
     * and that extra argument.
     */
    @POST("api/EventReport/GetEventTypeByAuz")
    Observable<String> getEventTypeByAuz(@Query("UserId") int userId, @Query("CompanyId") int companyId);

    /**
     * commentId and type are primitive ints, so they are always sent. A 0 goes out as "0" rather
     * than being omitted.
     */
    @POST("api/EventReport/GetUserComments")
    Observable<String> getUserComments(@Query("commentId") int commentId, @Query("type") int type);

    /**
     * Filter criteria travel in the EventReportListRequest body. getEventAndInventoryList, by
     * contrast, sends its ten filter values as query parameters.
     */
    @POST("api/EventReport/GetEventReportList")
    Observable<String> getEventReportList(@Body EventReportListRequest json);

    /**
     * A like is created from a whole UserLikeBean body, while userLikeDel below removes one with
     * three query integers. Callers need the object to add a like and only identifiers to remove
     * it.
     */
    @POST("api/EventReport/UserLikeAdd")
    Observable<String> userLikeAdd(@Body UserLikeBean userLikeBean);

    /**
     * Sends the CommentBean as the converted request body. The comments can then be read back by
     * id and type through getUserComments.
     */
    @POST("api/EventReport/UserCommentAdd")
    Observable<String> userCommentAdd(@Body CommentBean commentBean);

    /**
     * Deletion is keyed by LikeId, SendUserId and Type, all in the query string. All three are
     * ints, so each is always present in the URL.
     */
    @POST("api/EventReport/UserLikeDel")
    Observable<String> userLikeDel(@Query("LikeId") int likeId, @Query("SendUserId") int SendUserId,
                                   @Query("Type") int type);

    /**
     * Uses the same (id, type) query shape as getUserComments, here under the lowercase keys
     * likeId and type.
     */
    @POST("api/EventReport/GetUserLikes")
    Observable<String> getUserLikes(@Query("likeId") int likeId, @Query("type") int type);

    /**
     * Same multipart shape as aliyunUploadImage, but a different endpoint path. A null path leaves
     * the path key out of the URL, while the parts are still sent.
     */
    @Multipart
    @POST("api/UpLoad/ImageBatchUpload")
    Observable<String> uploadImage(@Query("path") String path,
                                   @PartMap HashMap<String, RequestBody> fileMap);

    /**
     * Has the same signature as uploadImage; only the endpoint path tells media uploads from image
     * uploads. The caller chooses the method by file kind.
     */
    @Multipart
    @POST("api/UpLoad/MediaBatchUpload")
    Observable<String> uploadMedia(@Query("path") String path,
                                   @PartMap HashMap<String, RequestBody> fileMap);

    /**
     * Both arguments are JSON strings placed in the URL query string, not the body. Retrofit
     * URL-encodes them, so the URL length grows with the report and participant data.
     */
    @POST("api/EventReport/Add")
    Observable<String> eventReport(@Query("jsonReport") String jsonReport,
                                   @Query("jsonParticipants") String jsonParticipants);

    /**
     * Looks up by a single String code in the query. A null code drops the Code key entirely.
     */
    @POST("api/EventReport/GetPunishCode")
    Observable<String> getPunishCode(@Query("Code") String code);
    //###############################EventReport end###############################//

    //###############################Notice start###############################//

    /**
     * 获取公告列表
     * @param userId
     * @param companyId
     * @param keyword   搜索关键字
     * @param page      页码
     * @param limit     一页显示数条数
     * @return
     */
    @POST("api/Notice/GetList")
    Observable<String> getNoticeList(@Query("UserId") int userId, @Query("CompanyId") int companyId,
                                     @Query("keyword") String keyword, @Query("Page") int page,
                                     @Query("Limit") int limit);

    /**
     * 获取公告类型
     * @return
     */
    @POST("api/Notice/GetNoticeType")
    Observable<String> getNoticeType(@Query("CompanyId") int companyId);

    /**
     * 获取公告详情
     * @param noticeId
     * @param userId
     * @param companyId
     * @return
     */
    @POST("api/Notice/GetDetail")
    Observable<String> getNoticeInfo(@Query("NoticeId") int noticeId, @Query("UserId") int userId,
                                     @Query("CompanyId") int companyId);

    /**
     * All eight values travel in the URL query string, including Content, so the text's encoded
     * length adds directly to the URL. A null Title, Content, SendUsers or FileUrl leaves that key
     * out. The same eight-key parameter list repeats for every Add endpoint below.
     */
    @POST("api/Notice/Add")
    Observable<String> addNotice(@Query("Id") int id,
                                  @Query("NoticeTypeId")int noticeTypeId,
                                  @Query("Title") String title,
                                  @Query("Content") String content,
                                  @Query("SendUsers") String sendUsers,
                                  @Query("FileUrl") String fileUrl,
                                  @Query("OperatorId") int operatorId,
                                  @Query("CompanyId") int companyId);

    /**
     * Same list signature and keys as getNoticeList: UserId, CompanyId, keyword, then Page and
     * Limit with capital letters. A null keyword omits the search key.
     */
    @POST("api/CampShow/GetList")
    Observable<String> getCampShowList(@Query("UserId") int userId, @Query("CompanyId") int companyId,
                                       @Query("keyword") String keyword, @Query("Page") int page,
                                       @Query("Limit") int limit);

    /**
     * The id is sent under the key NoticeId even though the path is CampShow. Whatever the caller
     * passes, the server receives it under that name.
     */
    @POST("api/CampShow/GetDetail")
    Observable<String> getCampShowInfo(@Query("NoticeId") int noticeId, @Query("UserId") int userId,
                                       @Query("CompanyId") int companyId);

    /**
     * Identical parameters and query keys to addNotice, including NoticeTypeId. Only the CampShow
     * path differs.
     */
    @POST("api/CampShow/Add")
    Observable<String> addCampShow(@Query("Id") int id,
                                   @Query("NoticeTypeId")int noticeTypeId,
                                   @Query("Title") String title,
                                   @Query("Content") String content,
                                   @Query("SendUsers") String sendUsers,
                                   @Query("FileUrl") String fileUrl,
                                   @Query("OperatorId") int operatorId,
                                   @Query("CompanyId") int companyId);

    /**
     * The keyword/Page/Limit list pattern again, aimed at the DailyFood path. Keys match
     * getNoticeList exactly.
     */
    @POST("api/DailyFood/GetList")
    Observable<String> getDailyFoodList(@Query("UserId") int userId, @Query("CompanyId") int companyId,
                                        @Query("keyword") String keyword, @Query("Page") int page,
                                        @Query("Limit") int limit);

    /**
     * The detail lookup also sends its id as NoticeId, together with UserId and CompanyId.
     */
    @POST("api/DailyFood/GetDetail")
    Observable<String> getDailyFoodInfo(@Query("NoticeId") int noticeId, @Query("UserId") int userId,
                                        @Query("CompanyId") int companyId);

    /**
     * Same eight query keys as addNotice. Id, NoticeTypeId, OperatorId and CompanyId are ints and
     * always appear in the URL.
     */
    @POST("api/DailyFood/Add")
    Observable<String> addDailyFood(@Query("Id") int id,
                                    @Query("NoticeTypeId")int noticeTypeId,
                                    @Query("Title") String title,
                                    @Query("Content") String content,
                                    @Query("SendUsers") String sendUsers,
                                    @Query("FileUrl") String fileUrl,
                                    @Query("OperatorId") int operatorId,
                                    @Query("CompanyId") int companyId);

    /**
     * List call for the DuChaTongBao path. It has the same five parameters and capitalised paging
     * keys as the other list endpoints.
     */
    @POST("api/DuChaTongBao/GetList")
    Observable<String> getDuChaTongBaoList(@Query("UserId") int userId, @Query("CompanyId") int companyId,
                                           @Query("keyword") String keyword, @Query("Page") int page,
                                           @Query("Limit") int limit);

    /**
     * Sends the DuChaTongBao record id under the key NoticeId, like the other detail calls.
     */
    @POST("api/DuChaTongBao/GetDetail")
    Observable<String> getDuChaTongBaoInfo(@Query("NoticeId") int noticeId, @Query("UserId") int userId,
                                           @Query("CompanyId") int companyId);

    /**
     * Add call for DuChaTongBao, built on the shared eight-key query layout. Content is
     * URL-encoded into the query string.
     */
    @POST("api/DuChaTongBao/Add")
    Observable<String> addDuChaTongBao(@Query("Id") int id,
                                       @Query("NoticeTypeId")int noticeTypeId,
                                       @Query("Title") String title,
                                       @Query("Content") String content,
                                       @Query("SendUsers") String sendUsers,
                                       @Query("FileUrl") String fileUrl,
                                       @Query("OperatorId") int operatorId,
                                       @Query("CompanyId") int companyId);

    /**
     * List call for StudyGarden with keyword, Page and Limit. A null keyword drops that key.
     */
    @POST("api/StudyGarden/GetList")
    Observable<String> getStudyGardenList(@Query("UserId") int userId, @Query("CompanyId") int companyId,
                                          @Query("keyword") String keyword, @Query("Page") int page,
                                          @Query("Limit") int limit);

    /**
     * Sends the StudyGarden detail id as NoticeId, with UserId and CompanyId.
     */
    @POST("api/StudyGarden/GetDetail")
    Observable<String> getStudyGardenInfo(@Query("NoticeId") int noticeId, @Query("UserId") int userId,
                                          @Query("CompanyId") int companyId);

    /**
     * Add call for StudyGarden, with the same eight query keys as addNotice.
     */
    @POST("api/StudyGarden/Add")
    Observable<String> addStudyGarden(@Query("Id") int id,
                                      @Query("NoticeTypeId")int noticeTypeId,
                                      @Query("Title") String title,
                                      @Query("Content") String content,
                                      @Query("SendUsers") String sendUsers,
                                      @Query("FileUrl") String fileUrl,
                                      @Query("OperatorId") int operatorId,
                                      @Query("CompanyId") int companyId);

    /**
     * List call for ZhanGuoTongBao, with the shared five-parameter paging signature.
     */
    @POST("api/ZhanGuoTongBao/GetList")
    Observable<String> getZhanGuoTongBaoList(@Query("UserId") int userId, @Query("CompanyId") int companyId,
                                             @Query("keyword") String keyword, @Query("Page") int page,
                                             @Query("Limit") int limit);

    /**
     * Sends the ZhanGuoTongBao detail id under the key NoticeId.
     */
    @POST("api/ZhanGuoTongBao/GetDetail")
    Observable<String> getZhanGuoTongBaoInfo(@Query("NoticeId") int noticeId, @Query("UserId") int userId,
                                             @Query("CompanyId") int companyId);

    /**
     * Add call for ZhanGuoTongBao. It is the last of the identical eight-key Add endpoints in this
     * group.
     */
    @POST("api/ZhanGuoTongBao/Add")
    Observable<String> addZhanGuoTongBao(@Query("Id") int id,
                                         @Query("NoticeTypeId")int noticeTypeId,
                                         @Query("Title") String title,
                                         @Query("Content") String content,
                                         @Query("SendUsers") String sendUsers,
                                         @Query("FileUrl") String fileUrl,
                                         @Query("OperatorId") int operatorId,
                                         @Query("CompanyId") int companyId);
    //###############################Notice end###############################//


    //###############################WorkNote start###############################//

    /**
     * 获取工单列表
     * @param userId
     * @param departmentId
     * @param companyId
     * @param page
     * @param limit
     * @param startDate
     * @param endDate
     * @return
     */
    @POST("api/WorkNote/GetList")
    Observable<String> getWorkNoteList(@Query("UserId") int userId, @Query("DepartmentId") int departmentId,
                                       @Query("CompanyId") int companyId, @Query("Page")int page,
                                       @Query("Limit") int limit, @Query("StartDate") String startDate, @Query("EndDate") String endDate);

    /**
     * 新增工单
     * @param id        工单Id，0代表新增
     * @param title     标题
     * @param content   正文
     * @param userId    用户Id
     * @param companyId 公司Id
     * @param departmentId 部门Id
     * @return
     */
    @POST("api/WorkNote/Save")
    Observable<String> postAddNote(@Query("Id") int id, @Query("Title") String title,
                                   @Query("Content") String content, @Query("UserId") int userId,
                                   @Query("CompanyId") int companyId, @Query("DepartmentId") int departmentId);

    /**
     * 获取单条工单详情
     * @param workNoteId    工单Id
     * @param companyId     公司Id
     * @return
     */
    @POST("api/WorkNote/GetSingle")
    Observable<String> getWorkNoteInfo(@Query("WorkNoteId") int workNoteId, @Query("CompanyId") int companyId);


    /**
     * 获取工单模板列表
     * @param userId            用户Id
     * @param companyId         公司Id
     * @return
     */
    @POST("api/WorkNoteTemplete/GetList")
    Observable<String> getWorkNoteTempleteList(@Query("userId")int userId, @Query("companyId")int companyId);

    //###############################WorkNote end###############################//


    //###############################InventoryReport start###############################//
    @POST("api/InventoryReport/Add")
    Observable<String> postAddInventory(@Query("jsonReport") String jsonReport, @Query("jsonPerson") String jsonPerson,
                                        @Query("jsonParticipants") String jsonParticipants);

    /**
     * Fetches inventory types by CompanyId alone, mirroring getEventType for event reports.
     */
    @POST("api/InventoryReport/GetInventoryType")
    Observable<String> getInventoryType(@Query("CompanyId") int companyId);

    /**
     * Like getEventReportList, the filter object travels as the converted body instead of query
     * parameters.
     */
    @POST("api/InventoryReport/GetInventoryReportList")
    Observable<String> getInventoryReportList(@Body InventoryReportListRequest json);

    //###############################InventoryReport end###############################//


    //###############################OnDuty start###############################//
    @POST("api/OnDuty/GetList")
    Observable<String> getTodayShiftList(@Query("CompanyId") int companyId);

    /**
     * SearchMonth is a free-form String passed through unchanged, so the caller must supply it in
     * the format the server accepts. The two ids and OnDutyId are ints.
     */
    @POST("api/OnDuty/GetScheduleByUser")
    Observable<String> getScheduleByUser(@Query("OnDutyId") int onDutyId,
                                         @Query("SearchMonth") String searchMonth,
                                         @Query("UserId") int userId, @Query("CompanyId") int companyId);

    /**
     * Paged by Page and Limit. searchMonth is the only String, and a null value drops the
     * SearchMonth key.
     */
    @POST("api/OnDuty/GetStatistics")
    Observable<String> getStatistics(@Query("SearchMonth") String searchMonth,
                                     @Query("CompanyId") int companyId,
                                     @Query("Page") int page, @Query("Limit") int limit);
    //###############################OnDuty end###############################//


    //###############################Trace start###############################//
    @POST("api/Track/GetTrackList")
    Observable<String> getTrackList(@Query("UserId") int userId,
                                    @Query("SearchDay") String date,
                                    @Query("SearchTime") String time);

    /**
     * The value passed as deptId is sent under the key CompanyId. date goes out as SearchDay, the
     * same key getTrackList uses.
     */
    @POST("api/Track/GetDateList")
    Observable<String> getDateList(@Query("UserId") int userId,
                                   @Query("SearchDay") String date,@Query("CompanyId")int deptId);

    //#########################Sign-in start#############################//
    /**
     * 获取每日工作情况接口
     * @param companyId
     * @param time      传进去的时间和现在的时间
     * @return
     */
    @POST("api/Sign/UserSignList")
    Observable<String> getStatisticsLate(@Query("companyId") int companyId,
                                           @Query("time") String time, @Query("state") int state, @Query("userId")int userId);
    //每日里程
    @POST("api/Sign/UserMileageList")
    Observable<String> getUserMileageList(@Query("companyId") int companyId, @Query("time") String time);
    //人员签到
    @POST("api/Sign/GetUserWorkGroup")
    Observable<String> getuserWorkGroup(@Query("CompanyId") int companyId, @Query("UserId") int userId,
                                           @Query("time") String time);

    /**
     * 获取用户漏签列表
     * @param companyId
     * @param userId
     * @return
     */
    @POST("api/Sign/GetUserMissSignList")
    Observable<String> getUserMissSignList(@Query("companyId") int companyId, @Query("userId")int userId);

    /**
     * Takes the same companyId/time/userId triple as getStatisticsLate, minus the state filter.
     * Keys here are lowercase.
     */
    @POST("api/Sign/GetUserAbnormalList")
    Observable<String> getUserAbnormalList(@Query("companyId") int companyId,
                                           @Query("time") String time, @Query("userId")int userId);

    /**
     * The type filter is a String, while getStatisticsLate's state is an int. Either way the value
     * reaches the URL as text.
     */
    @POST("api/Sign/UserLeaveList")
    Observable<String> getUserLeaveList(@Query("companyId") int companyId,
                                        @Query("time") String time, @Query("type") String type, @Query("userId")int userId);
    //正常定位
    @POST("api/Sign/UserSign")
    Observable<String> postUserSign(@Query("companyId") int companyId, @Query("userId") int userId, @Query("sdId") int sdId,
                                    @Query("abnormal") int abnormal, @Query("signTime") String signTime, @Query("signLoc") String signloc,
                                    @Query("signAddr") String signAddr, @Query("imgUrl") String imgUrl, @Query("remark") String remark);

    //#########################Fence start#############################//
    @POST("api/FenceAlarm/Add")
    Observable<String> postAddFenceAlarm(@Body FenceBean.DataBean.FenceAlarmBean fenceAlarmBean);

    /**
     * The id is a long, sent as its decimal text. content is the only other value and goes in the
     * query string.
     */
    @POST("api/FenceAlarm/Update")
    Observable<String> postUpdateFenceAlarm(@Query("id") long id, @Query("content") String content);

    /**
     * start and end are Strings under lowercase keys, paged by page and limit. A null start or end
     * omits that bound from the request.
     */
    @POST("api/FenceAlarm/GetList")
    Observable<String> getFenceList(@Query("start") String start, @Query("end") String end,
                                           @Query("userId") int userId, @Query("companyId") int companyId,
                                           @Query("page") int page, @Query("limit") int limit);

    //#########################School management#############################//
    @POST("api/CheckPoint/GetCheckPoints")
    Observable<String> getCheckPoints(@Body RequestHandleResult requestHandleResult);

    /**
     * Shares the RequestHandleResult body type with getCheckPoints and getHandleResult. Only the
     * endpoint path differs between the three lookups.
     */
    @POST("api/CheckPoint/GetCarType")
    Observable<String> getCarType(@Body RequestHandleResult requestHandleResult);

    /**
     * Same RequestHandleResult body as the two CheckPoint lookups above, sent to the handle-result
     * path.
     */
    @POST("api/CheckPoint/GetHandleResult")
    Observable<String> getHandleResult(@Body RequestHandleResult requestHandleResult);


    /**
     * The whole list goes to the converter as one body. An empty list is still sent as a request.
     */
    @POST("api/CheckPoint/AddExamine")
    Observable<String> addExamine(@Body List<Covid19InventoryModel> json);


    /**
     * The body is a HandOverModel, despite the parameter name.
     */
    @POST("api/CheckPoint/SaveHandOver")
    Observable<String> saveHandOver(@Body HandOverModel requestHandleResult);
    /**
     * isall is an int flag sent in the query alongside CompanyId. Both values always appear.
     */
    @POST("api/Company/GetDeptUsersForDtree")
    Observable<String> getDeptUsersForDtree(@Query("CompanyId") int companyId, @Query("isall") int isall);

    //#########################IM start#############################//
    @POST("api/Im/GetRemind")
    Observable<String> getRemind(@Query("UserId") int userId,  @Query("RemindType") int remindType,
                                       @Query("ObjectId") int objectId);

    /**
     * Uses the same first three keys as getRemind, plus an IsReceive int.
     */
    @POST("api/Im/AddRemind")
    Observable<String> addRemind(@Query("UserId")int userId,
                                       @Query("RemindType")int remindType,
                                       @Query("ObjectId")int objectId,
                                       @Query("IsReceive")int isReceive);

    /**
     * Fetches the friend list for one int UserId. The result is the raw response text.
     */
    @POST("api/Im/UserMailList")
    Observable<String> getFriendList(@Query("UserId") int userId);

    /**
     * Lists the members of one group, identified by an int GroupId.
     */
    @POST("api/Im/GroupUser")
    Observable<String> groupUser(@Query("GroupId") int groupId);

    /**
     * UserId is a String here, while groupSync and the friend methods take an int. Retrofit sends
     * both as text, so the same id produces the same query value.
     */
    @POST("api/Im/GetGroupList")
    Observable<String> getGroupList(@Query("UserId") String UserId);

    /**
     * Sends the String UserId, an int GroupId and a GroupName. A null GroupName omits that key.
     */
    @POST("api/Im/GroupCreate")
    Observable<String> groupCreate(@Query("UserId") String userId, @Query("GroupId") int groupId, @Query("GroupName") String groupName);

    /**
     * Same three keys and types as groupCreate; only the JoinGroup path differs.
     */
    @POST("api/Im/JoinGroup")
    Observable<String> joinGroup(@Query("UserId") String userId, @Query("GroupId") int groupId, @Query("GroupName") String groupName);

    /**
     * Needs only the String UserId and an int GroupId.
     */
    @POST("api/Im/QuitGroup")
    Observable<String> quitGroup(@Query("UserId") String userId, @Query("GroupId") int groupId);

    /**
     * Unlike the other group calls, UserId is an int here.
     */
    @POST("api/Im/GroupSync")
    Observable<String> groupSync(@Query("UserId") int userId, @Query("GroupId") int groupId);

    /**
     * FriendIds is one String, so the caller must join several ids into a single value in the
     * format the server expects.
     */
    @POST("api/Im/AddMail")
    Observable<String> addFriend(@Query("UserId") int userId, @Query("FriendIds") String FriendIds);

    /**
     * Uses the same UserId and FriendIds keys as addFriend, sent to the DelMail path.
     */
    @POST("api/Im/DelMail")
    Observable<String> deleteFriend(@Query("UserId") int userId, @Query("FriendIds") String FriendIds);

    //###############################Statistics  start###############################//

    //获取单目标里程或者运行时长（type是否为0）
    @POST("api/Statistics/GetMileage")
    Observable<String> getMileage(@Query("companyId") int companyId, @Query("start") String start, @Query("end") String end,
                                  @Query("userId") int userId, @Query("takes") int takes,
                                  @Query("type") int type);

    /**
     * 获取人员运行里程排名列表
     * @param companyId 公司id
     * @param start 开始时间
     * @param end   结束时间
     * @param userId 用户id
     * @param page 页码 从1开始
     * @param limit 每页记录数
     * @param type 排序类型 (0-升序，1-降序)
     * @return
     */
    @POST("api/Statistics/GetUserMileageList")
    Observable<String> getUserMileageList(@Query("companyId")int companyId, @Query("start") String start,
                                          @Query("end") String end, @Query("userId")int userId,
                                          @Query("page")int page,
                                          @Query("limit")int limit, @Query("type")int type);

    /**
     * Has the same seven parameters as the statistics getUserMileageList above. That name is
     * overloaded with the two-argument sign-in version, and Java picks between them by argument
     * count and types.
     */
    @POST("api/Statistics/GetDeptMileageList")
    Observable<String> getDeptMileageList(@Query("companyId")int companyId, @Query("start") String start,
                                          @Query("end") String end, @Query("userId")int userId,
                                          @Query("page")int page,
                                          @Query("limit")int limit, @Query("type")int type);


    /**
     * Takes the companyId/start/end/userId/takes/type shape used by getMileage and
     * getInventoryReport.
     */
    @POST("api/Statistics/GetEventReport")
    Observable<String> getEventReport(@Query("companyId")int companyId, @Query("start") String start,
                                          @Query("end") String end, @Query("userId")int userId,
                                          @Query("takes") int takes, @Query("type")int type);



    /**
     * 获取人员事件上报排名列表
     * @param companyId 公司id
     * @param start 开始时间
     * @param end 结束时间
     * @param userId  用户id
     * @param page 页码从1开始
     * @param limit 每页记录数
     * @param type 排序字段（0-状态，1-上报数量）
     * @return
     */
    @POST("api/Statistics/GetEventUserRankings")
    Observable<String> getEventUserRankings(@Query("companyId")int companyId, @Query("start") String start,
                                                    @Query("end") String end, @Query("userId")int userId,
                                                    @Query("page")int page, @Query("limit")int limit,
                                                    @Query("type")int type);



    /**
     * 获取人员事件上报侧重排行
     * @param companyId
     * @param start
     * @param end
     * @param userId
     * @param page
     * @param limit
     * @param type
     * @return
     */
    @POST("api/Statistics/GetEventDeptRankings")
    Observable<String> getEventDeptRankings(@Query("companyId")int companyId, @Query("start") String start,
                                            @Query("end") String end, @Query("userId")int userId,
                                            @Query("page")int page, @Query("limit")int limit,
                                            @Query("type")int type);


    //盘点上报
    @POST("api/Statistics/GetInventoryReport")
    Observable<String> getInventoryReport(@Query("companyId")int companyId, @Query("start") String start,
                                          @Query("end") String end, @Query("userId")int userId,
                                          @Query("takes") int takes, @Query("type")int type);

    /**
     * 获取人员盘点上报排名列表
     * @param companyId 公司id
     * @param start 开始时间
     * @param end   结束时间
     * @param userId 用户id
     * @param page 页码 从1开始
     * @param limit 每页记录数
     * @param type 排序类型
     * @return
     */
    @POST("api/Statistics/GetInventoryUserRankings")
    Observable<String> getInventoryUserRankings(@Query("companyId")int companyId, @Query("start") String start,
                                                @Query("end") String end, @Query("userId")int userId,
                                                @Query("page")int page, @Query("limit")int limit,
                                                @Query("type")int type);


//这里的是排行
    /**
     * 获取人员盘点上报排名节目
     * @param companyId 公司id
     * @param start 开始时间
     * @param end 结束时间
     * @param userId  用户id
     * @param page 页码从1开始
     * @param limit 每页记录数
     * @param type 排序字段（0-状态，1-上报数量）
     * @return
     */
    @POST("api/Statistics/GetInventoryDeptRankings")
    Observable<String> getInventoryDeptRankings(@Query("companyId")int companyId,
                                                @Query("start") String start,
                                                @Query("end") String end,
                                                @Query("userId")int userId,
                                                @Query("page")int page,
                                                @Query("limit")int limit,
                                                @Query("type")int type);

    //综合信息统计
    @POST("api/Statistics/GetComprehensiveStatistics")
    Observable<String> getComprehensiveStatistics(@Query("time")String time ,
                                                  @Query("companyId")int companyId,
                                                  @Query("userId")int userId);

    //notice首页
    @POST("api/Notice/GetHomeNotice")
    Observable<String> getHomeNotice(
            @Query("startFence")String startFence,
            @Query("endFence")String endFence,
            @Query("startEventAndInventory")String startEventAndInventory,
            @Query("endEventAndInventory")String endEventAndInventory,
            @Query("startApprovl")String startApprovl,
            @Query("endApprovl")String endApprovl,
            @Query("startWorkNote")String startWorkNote,
            @Query("endWorkNote")String endWorkNote,
            @Query("companyId")int companyId,
            @Query("userId")int userId
    );

    //#########################Approval start#############################//
    /**
     * 撤销申请
     * @param aid
     * @return
     */
    @POST("api/Approval/UserApprovalRevoke")
    Observable<String> postUserApprovalRevoke(@Query("aid") int aid);

    /**
     *
     * @param aid           申请记录id
     * @param uid           审批人员id
     * @param approvalResult    审批结果（1-通过，-1-驳回）
     * @param explain       审批不通过原因（审批通过为空）
     * @return
     */
    @POST("api/Approval/UserApproval")
    Observable<String> postUserApproval(@Query("aid") int aid, @Query("uid") int uid,
                                                      @Query("approvalResult") int approvalResult, @Query("explain") String explain);

    /**
     * 获取请假审批流程
     * @param aid
     * @return
     */
    @POST("api/Leave/GetApprovalProgresList")
    Observable<String> getApprovalProgressList(@Query("aid") int aid);


    /**
     * IsReport is an int flag placed in the query string.
     */
    @POST("api/Enums/GetLeaveType")
    Observable<String> getLeaveType(@Query("IsReport") int IsReport);


    /**
     * A parameterless POST, so nothing is sent beyond the path.
     */
    @POST("api/Enums/GetLeaveScope")
    Observable<String> getLeaveScope();

    /**
     * 获取请假审批人员
     * @param days
     * @param scope
     * @param uid
     * @param companyid
     * @return
     */
    @POST("api/Leave/GetLeaveApprovalUsers")
    Observable<String> getLeaveApprovalUsers(@Query("days") BigDecimal days,
                                                             @Query("scope") String scope,
                                                             @Query("uid") int uid,
                                                             @Query("companyid") int companyid);

    /**
     * 获取请假记录
     *      userId传0，则 获取所有
     * @param approvalListRequest
     * @return
     */
    @POST("api/Approval/GetList")
    Observable<String> getleaveList(@Body ApprovalListRequest approvalListRequest);

    /**
     * The Approval object is the request body, as getleaveList sends its ApprovalListRequest
     * filter.
     */
    @POST("api/Approval/Add")
    Observable<String> postAddLeave(@Body Approval approval);


    /**
     * year is an int, so it is sent as plain digits. uid and companyId complete the three query
     * keys.
     */
    @POST("api/AnnualLeave/GetUserAnnualLeave")
    Observable<String> getYearDays(@Query("uid") int uid, @Query("year") int year,
                                   @Query("companyId") int companyId);

    //#########################Approval end#############################//


    //#########################sysMessage start#############################//

    /**
     * 获取系统消息列表
     * @param companyId
     * @return
     */
    @POST("api/SystemMessage/GetList")
    Observable<String> getSystemMessageList(@Query("CompanyId") int companyId);

    //#########################sysMessage end#############################//


    //###############################Statistics  end###############################//
}
