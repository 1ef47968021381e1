/*
 * Models a home summary as a tree of plain data objects that only store and return values. The
 * root holds ten section objects, and each section pairs an int Count with one item. Six sections
 * reuse NoticeBean as that item, while the approval, work note, fence alarm and event sections get
 * their own nested classes. Data goes in through setters and comes out through getters, so a
 * caller reaches a leaf through a chain of getters, and any link in that chain can be null. The
 * only logic is in getDepartName, which turns a null into an empty string.
 */
package welrelia.com.oa.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * There is no constructor of its own, so all ten section fields start null and stay null until
 * their setters run. Code that reads a section, for example
 * getFenceAlarmModelResponse().getCount(), must check the section for null first or it throws
 * NullPointerException.
 */
public class HomeNoticeBean {

    /**
     * Reflection over fields reports the capitalized field name, but the getter name gives the
     * bean property noticeModelResponse. Renaming either the field or the accessor changes what
     * name-based tools see.
     */
    private NoticeModelResponseBean NoticeModelResponse;
    private ZhanGuoTongBaoModelResponseBean ZhanGuoTongBaoModelResponse;
    private DuChaTongBaoModelResponseBean DuChaTongBaoModelResponse;
    private DailyFoodModalResponseBean DailyFoodModalResponse;
    private CampShowModelResponseBean CampShowModelResponse;
    /**
     * Reaching an alarm record takes three hops: this section, then FenceAlarmBeanX, then
     * FenceAlarmBean. Any hop can be null because nothing here creates the inner objects.
     */
    private FenceAlarmModelResponseBean FenceAlarmModelResponse;
    private EvenAndInventoryModelResponseBean EvenAndInventoryModelResponse;
    private ApprovalModelResponseBean ApprovalModelResponse;
    private StudyGardenModelResponseBean StudyGardenModelResponse;
    private WorkNoteModelResponseBean WorkNoteModelResponse;

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned section show
     * up here and for anyone else holding it.
     */
    public NoticeModelResponseBean getNoticeModelResponse() {
        return NoticeModelResponse;
    }

    public ZhanGuoTongBaoModelResponseBean getZhanGuoTongBaoModelResponse() {
        return ZhanGuoTongBaoModelResponse;
    }

    /**
     * The parameter is lowercase, so the bare name ZhanGuoTongBaoModelResponse refers to the field
     * and no this prefix is needed. Passing null clears the section.
     */
    public void setZhanGuoTongBaoModelResponse(ZhanGuoTongBaoModelResponseBean zhanGuoTongBaoModelResponse) {
        ZhanGuoTongBaoModelResponse = zhanGuoTongBaoModelResponse;
    }

    public DuChaTongBaoModelResponseBean getDuChaTongBaoModelResponse() {
        return DuChaTongBaoModelResponse;
    }

    public void setDuChaTongBaoModelResponse(DuChaTongBaoModelResponseBean duChaTongBaoModelResponse) {
        DuChaTongBaoModelResponse = duChaTongBaoModelResponse;
    }

    public DailyFoodModalResponseBean getDailyFoodModalResponse() {
        return DailyFoodModalResponse;
    }

    public void setDailyFoodModalResponse(DailyFoodModalResponseBean dailyFoodModalResponse) {
        DailyFoodModalResponse = dailyFoodModalResponse;
    }

    public CampShowModelResponseBean getCampShowModelResponse() {
        return CampShowModelResponse;
    }

    public void setCampShowModelResponse(CampShowModelResponseBean campShowModelResponse) {
        CampShowModelResponse = campShowModelResponse;
    }

    /**
     * Here the parameter has the same name as the field, so this. is required. Without it the
     * value would go to the parameter and the field would stay unchanged.
     */
    public void setNoticeModelResponse(NoticeModelResponseBean NoticeModelResponse) {
        this.NoticeModelResponse = NoticeModelResponse;
    }

    public FenceAlarmModelResponseBean getFenceAlarmModelResponse() {
        return FenceAlarmModelResponse;
    }

    /**
     * This has the same shadowing as setNoticeModelResponse, so this. picks the field over the
     * same-named parameter.
     */
    public void setFenceAlarmModelResponse(FenceAlarmModelResponseBean FenceAlarmModelResponse) {
        this.FenceAlarmModelResponse = FenceAlarmModelResponse;
    }

    public EvenAndInventoryModelResponseBean getEvenAndInventoryModelResponse() {
        return EvenAndInventoryModelResponse;
    }

    /**
     * The parameter again shadows the field, so dropping this. would make the assignment do
     * nothing to the object.
     */
    public void setEvenAndInventoryModelResponse(EvenAndInventoryModelResponseBean EvenAndInventoryModelResponse) {
        this.EvenAndInventoryModelResponse = EvenAndInventoryModelResponse;
    }

    public ApprovalModelResponseBean getApprovalModelResponse() {
        return ApprovalModelResponse;
    }

    public void setApprovalModelResponse(ApprovalModelResponseBean approvalModelResponse) {
        ApprovalModelResponse = approvalModelResponse;
    }

    public WorkNoteModelResponseBean getWorkNoteModelResponse() {
        return WorkNoteModelResponse;
    }

    public void setWorkNoteModelResponse(WorkNoteModelResponseBean workNoteModelResponse) {
        WorkNoteModelResponse = workNoteModelResponse;
    }

    public StudyGardenModelResponseBean getStudyGardenModelResponse() {
        return StudyGardenModelResponse;
    }

    public void setStudyGardenModelResponse(StudyGardenModelResponseBean studyGardenModelResponse) {
        StudyGardenModelResponse = studyGardenModelResponse;
    }


    /**
     * Section wrapper with a separate Count and a single WorkNote item. Nothing here derives one
     * from the other, so a Count of 7 beside one item, or a Count of 0 beside a non-null item, can
     * both be stored.
     */
    public static class WorkNoteModelResponseBean {

        /**
         * An int, so if never set it reads 0 rather than null, and that cannot be told apart from
         * an explicit zero.
         */
        private int Count;
        private WorkNoteBean WorkNote;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public WorkNoteBean getWorkNote() {
            return WorkNote;
        }

        public void setWorkNote(WorkNoteBean WorkNote) {
            this.WorkNote = WorkNote;
        }

        /**
         * Flat record of one work note. Every field is set independently and nothing is checked,
         * so unset ids read 0 and unset strings read null.
         */
        public static class WorkNoteBean {

            /**
             * Title and Content are stored exactly as given, with no trimming, length limit or
             * null substitution.
             */
            private String Title;
            private String Content;
            private int DepartmentId;
            private int Uid;
            /**
             * Uname sits beside Uid, but no code here keeps the two consistent when one of them
             * changes.
             */
            private String Uname;
            /**
             * Times are kept as raw strings with no parsing or format check. Ordering UpdateTime
             * against CreateTime needs the caller to parse both first.
             */
            private String UpdateTime;
            /**
             * Any int is accepted, and this class assigns no meaning to particular State values.
             */
            private int State;
            private int CompanyId;
            private int Id;
            private String CreateTime;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public int getDepartmentId() {
                return DepartmentId;
            }

            public void setDepartmentId(int DepartmentId) {
                this.DepartmentId = DepartmentId;
            }

            public int getUid() {
                return Uid;
            }

            public void setUid(int Uid) {
                this.Uid = Uid;
            }

            public String getUname() {
                return Uname;
            }

            public void setUname(String Uname) {
                this.Uname = Uname;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }
    }

    /**
     * Approval section with a Count and one ApprovalBean, built the same way as the other
     * sections. The two values are equally independent of each other.
     */
    public static class ApprovalModelResponseBean {

        private int Count;
        private ApprovalBean Approval;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public ApprovalBean getApproval() {
            return Approval;
        }

        public void setApproval(ApprovalBean Approval) {
            this.Approval = Approval;
        }

        /**
         * Record of one request with a nested list of users. Only Days uses an object numeric
         * type; the other scalar fields are int or String.
         */
        public static class ApprovalBean {

            private int Id;
            private String CreateTime;
            private String LeaveType;
            private int DeptId;
            private String DeptName;
            private int CreaterId;
            private String CreaterName;
            /**
             * BigDecimal keeps decimal fractions exact, so a value such as 0.5 or 1.5 is stored
             * without binary rounding. It is null until set, unlike the int fields, which default
             * to 0.
             */
            private BigDecimal Days;
            private String StartTime;
            private String EndTime;
            /**
             * ApprevalUsersName and ApprevalUsersId are single strings kept beside
             * ApprevalUsersList, and updating one does not update the others. ApprevalUsersId is a
             * String, while each list item's Id is an int.
             */
            private String ApprevalUsersName;
            private String ApprevalUsersId;
            private String FinalApprovalResult;
            private String LeaveImages;
            private int CompanyId;
            private String CompanyName;
            private String Remark;
            /**
             * Null until set. An empty list and a null list are different states, and callers
             * iterating it must handle both.
             */
            private List<ApprevalUsersListBean> ApprevalUsersList;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getLeaveType() {
                return LeaveType;
            }

            public void setLeaveType(String LeaveType) {
                this.LeaveType = LeaveType;
            }

            public int getDeptId() {
                return DeptId;
            }

            public void setDeptId(int DeptId) {
                this.DeptId = DeptId;
            }

            public String getDeptName() {
                return DeptName;
            }

            public void setDeptName(String DeptName) {
                this.DeptName = DeptName;
            }

            public int getCreaterId() {
                return CreaterId;
            }

            public void setCreaterId(int CreaterId) {
                this.CreaterId = CreaterId;
            }

            public String getCreaterName() {
                return CreaterName;
            }

            public void setCreaterName(String CreaterName) {
                this.CreaterName = CreaterName;
            }

            public BigDecimal getDays() {
                return Days;
            }

            public void setDays(BigDecimal Days) {
                this.Days = Days;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getApprevalUsersName() {
                return ApprevalUsersName;
            }

            public void setApprevalUsersName(String ApprevalUsersName) {
                this.ApprevalUsersName = ApprevalUsersName;
            }

            public String getApprevalUsersId() {
                return ApprevalUsersId;
            }

            public void setApprevalUsersId(String ApprevalUsersId) {
                this.ApprevalUsersId = ApprevalUsersId;
            }

            public String getFinalApprovalResult() {
                return FinalApprovalResult;
            }

            public void setFinalApprovalResult(String FinalApprovalResult) {
                this.FinalApprovalResult = FinalApprovalResult;
            }

            public String getLeaveImages() {
                return LeaveImages;
            }

            public void setLeaveImages(String LeaveImages) {
                this.LeaveImages = LeaveImages;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            /**
             * Returns the same list instance that was stored, so adding or removing elements
             * through the result changes this bean.
             */
            public List<ApprevalUsersListBean> getApprevalUsersList() {
                return ApprevalUsersList;
            }

            /**
             * Stores the caller's list reference without copying it. Later changes the caller
             * makes to that list are therefore seen through getApprevalUsersList.
             */
            public void setApprevalUsersList(List<ApprevalUsersListBean> ApprevalUsersList) {
                this.ApprevalUsersList = ApprevalUsersList;
            }

            /**
             * One entry of ApprevalUsersList, holding an int Id plus name, phone, logo and token
             * strings. All of them are set and read independently.
             */
            public static class ApprevalUsersListBean {

                private int Id;
                private String Name;
                private String Phone;
                private String LogoUrl;
                private String ImToken;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getPhone() {
                    return Phone;
                }

                public void setPhone(String Phone) {
                    this.Phone = Phone;
                }

                public String getLogoUrl() {
                    return LogoUrl;
                }

                public void setLogoUrl(String LogoUrl) {
                    this.LogoUrl = LogoUrl;
                }

                public String getImToken() {
                    return ImToken;
                }

                public void setImToken(String ImToken) {
                    this.ImToken = ImToken;
                }
            }
        }
    }

    /**
     * Event and inventory section with a Count plus one EvenAndInventoryBean, paired as loosely as
     * in the other sections.
     */
    public static class EvenAndInventoryModelResponseBean {

        private int Count;
        private EvenAndInventoryBean EvenAndInventory;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public EvenAndInventoryBean getEvenAndInventory() {
            return EvenAndInventory;
        }

        public void setEvenAndInventory(EvenAndInventoryBean EvenAndInventory) {
            this.EvenAndInventory = EvenAndInventory;
        }

        /**
         * The widest record here, mixing event, inventory and Pearson fields in one flat object.
         * Every accessor passes values through unchanged except getDepartName.
         */
        public static class EvenAndInventoryBean {

            private int Id;
            private int UserId;
            private String Name;
            private String UserLogo;
            private int DeptId;
            private String DepartName;
            private int CompanyId;
            private int Type;
            private String EventState;
            private String EventImages;
            private String EventText;
            private String EventCode;
            private String EventTime;
            private int EventId;
            private int EventSubId;
            private String InventoryResult;
            private int PearsonId;
            private String PearsonName;
            private String PearsonGender;
            private String PearsonBrithday;
            private String PearsonIDCard;
            private String PearsonAddress;
            private String PearsonCarNumber;
            private String PearsonCarFrameNumber;
            private String PearsonCarType;
            /**
             * PearsonCarColor is held as an int, while the neighbouring PearsonCarType is a
             * String, so the two are read and written with different types.
             */
            private int PearsonCarColor;
            private String CreateTime;
            private int InventoryId;
            /**
             * Typed as Object, so whatever is stored comes back unchanged. A caller must check the
             * runtime type before casting, because the getter guarantees no structure.
             */
            private Object UserComments;
            private Object UserLikes;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getUserLogo() {
                return UserLogo;
            }

            public void setUserLogo(String UserLogo) {
                this.UserLogo = UserLogo;
            }

            public int getDeptId() {
                return DeptId;
            }

            public void setDeptId(int DeptId) {
                this.DeptId = DeptId;
            }

            /**
             * The only getter that substitutes a value: a null DepartName comes back as an empty
             * string. For example, setDepartName(null) followed by getDepartName() yields an empty
             * string, so callers can call length() without a null check.
             */
            public String getDepartName() {
                return DepartName == null ? "" : DepartName;
            }

            /**
             * Stores null as given, so the field itself can be null even though the getter never
             * returns null. Code that reads the field directly, not through the getter, will see
             * that null.
             */
            public void setDepartName(String DepartName) {
                this.DepartName = DepartName;
            }

            public int getCompanyId() {
                return CompanyId;
            }

            public void setCompanyId(int CompanyId) {
                this.CompanyId = CompanyId;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getEventState() {
                return EventState;
            }

            public void setEventState(String EventState) {
                this.EventState = EventState;
            }

            public String getEventImages() {
                return EventImages;
            }

            public void setEventImages(String EventImages) {
                this.EventImages = EventImages;
            }

            public String getEventText() {
                return EventText;
            }

            public void setEventText(String EventText) {
                this.EventText = EventText;
            }

            public String getEventCode() {
                return EventCode;
            }

            public void setEventCode(String EventCode) {
                this.EventCode = EventCode;
            }

            public String getEventTime() {
                return EventTime;
            }

            public void setEventTime(String EventTime) {
                this.EventTime = EventTime;
            }

            public int getEventId() {
                return EventId;
            }

            public void setEventId(int EventId) {
                this.EventId = EventId;
            }

            public int getEventSubId() {
                return EventSubId;
            }

            public void setEventSubId(int EventSubId) {
                this.EventSubId = EventSubId;
            }

            public String getInventoryResult() {
                return InventoryResult;
            }

            public void setInventoryResult(String InventoryResult) {
                this.InventoryResult = InventoryResult;
            }

            public int getPearsonId() {
                return PearsonId;
            }

            public void setPearsonId(int PearsonId) {
                this.PearsonId = PearsonId;
            }

            public String getPearsonName() {
                return PearsonName;
            }

            public void setPearsonName(String PearsonName) {
                this.PearsonName = PearsonName;
            }

            public String getPearsonGender() {
                return PearsonGender;
            }

            public void setPearsonGender(String PearsonGender) {
                this.PearsonGender = PearsonGender;
            }

            public String getPearsonBrithday() {
                return PearsonBrithday;
            }

            public void setPearsonBrithday(String PearsonBrithday) {
                this.PearsonBrithday = PearsonBrithday;
            }

            public String getPearsonIDCard() {
                return PearsonIDCard;
            }

            public void setPearsonIDCard(String PearsonIDCard) {
                this.PearsonIDCard = PearsonIDCard;
            }

            public String getPearsonAddress() {
                return PearsonAddress;
            }

            public void setPearsonAddress(String PearsonAddress) {
                this.PearsonAddress = PearsonAddress;
            }

            public String getPearsonCarNumber() {
                return PearsonCarNumber;
            }

            public void setPearsonCarNumber(String PearsonCarNumber) {
                this.PearsonCarNumber = PearsonCarNumber;
            }

            public String getPearsonCarFrameNumber() {
                return PearsonCarFrameNumber;
            }

            public void setPearsonCarFrameNumber(String PearsonCarFrameNumber) {
                this.PearsonCarFrameNumber = PearsonCarFrameNumber;
            }

            public String getPearsonCarType() {
                return PearsonCarType;
            }

            public void setPearsonCarType(String PearsonCarType) {
                this.PearsonCarType = PearsonCarType;
            }

            public int getPearsonCarColor() {
                return PearsonCarColor;
            }

            public void setPearsonCarColor(int PearsonCarColor) {
                this.PearsonCarColor = PearsonCarColor;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getInventoryId() {
                return InventoryId;
            }

            public void setInventoryId(int InventoryId) {
                this.InventoryId = InventoryId;
            }

            public Object getUserComments() {
                return UserComments;
            }

            public void setUserComments(Object UserComments) {
                this.UserComments = UserComments;
            }

            public Object getUserLikes() {
                return UserLikes;
            }

            public void setUserLikes(Object UserLikes) {
                this.UserLikes = UserLikes;
            }
        }
    }

    /**
     * Fence alarm section whose item type is the wrapper FenceAlarmBeanX rather than the alarm
     * record itself.
     */
    public static class FenceAlarmModelResponseBean {

        private int Count;
        private FenceAlarmBeanX FenceAlarm;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        /**
         * Returns the wrapper, not the alarm record. Call getFenceAlarm() again on the result to
         * reach the record.
         */
        public FenceAlarmBeanX getFenceAlarm() {
            return FenceAlarm;
        }

        public void setFenceAlarm(FenceAlarmBeanX FenceAlarm) {
            this.FenceAlarm = FenceAlarm;
        }

        /**
         * Wrapper that pairs a creator name string with the FenceAlarmBean record. Because the
         * inner field is also named FenceAlarm, getFenceAlarm() appears twice in the chain: once
         * returning this wrapper and once returning the record.
         */
        public static class FenceAlarmBeanX {

            private String CreaterUserName;
            private FenceAlarmBean FenceAlarm;

            public String getCreaterUserName() {
                return CreaterUserName;
            }

            public void setCreaterUserName(String CreaterUserName) {
                this.CreaterUserName = CreaterUserName;
            }

            /**
             * Returns the record itself, the third hop from the root. It is null unless someone
             * has called setFenceAlarm on this wrapper.
             */
            public FenceAlarmBean getFenceAlarm() {
                return FenceAlarm;
            }

            public void setFenceAlarm(FenceAlarmBean FenceAlarm) {
                this.FenceAlarm = FenceAlarm;
            }

            /**
             * Record of one fence alarm. Its setters take lowercase parameters and assign to the
             * bare capitalized field, so they need no this. prefix.
             */
            public static class FenceAlarmBean {
                private int Id;
                private int FenceId;
                private String FenceName;
                private String MonitoredPerson;
                /**
                 * CurrentPoint, PrePoint and Radius are Strings, and nothing here parses them, so
                 * any arithmetic on them needs the caller to convert first.
                 */
                private String CurrentPoint;
                private String LocTime;
                private String ServerTime;
                private String Radius;
                private String PrePoint;
                /**
                 * IsRead and State are plain ints with no range check, and they read 0 when unset.
                 */
                private int IsRead;
                private int State;
                private int CreaterId;
                /**
                 * AcceptId is a String while CreaterId is an int, so the two cannot be compared
                 * without converting one of them.
                 */
                private String AcceptId;
                private String CreateTime;
                private int CompanyId;
                private String Message;
                private String Time;
                private String Content;

                public String getTime() {
                    return Time;
                }

                public void setTime(String time) {
                    Time = time;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String content) {
                    Content = content;
                }

                public int getCreaterId() {
                    return CreaterId;
                }

                public void setCreaterId(int createrId) {
                    CreaterId = createrId;
                }

                public String getAcceptId() {
                    return AcceptId;
                }

                public void setAcceptId(String acceptId) {
                    AcceptId = acceptId;
                }

                public int getIsRead() {
                    return IsRead;
                }

                public void setIsRead(int isRead) {
                    IsRead = isRead;
                }

                public int getCompanyId() {
                    return CompanyId;
                }

                public void setCompanyId(int companyId) {
                    CompanyId = companyId;
                }

                public String getMessage() {
                    return Message;
                }

                public void setMessage(String message) {
                    Message = message;
                }

                public int getFenceId() {
                    return FenceId;
                }

                public void setFenceId(int fenceId) {
                    FenceId = fenceId;
                }

                public String getFenceName() {
                    return FenceName;
                }

                public void setFenceName(String fenceName) {
                    FenceName = fenceName;
                }

                public String getPrePoint() {
                    return PrePoint;
                }

                public void setPrePoint(String prePoint) {
                    PrePoint = prePoint;
                }

                public String getMonitoredPerson() {
                    return MonitoredPerson;
                }

                public void setMonitoredPerson(String monitoredPerson) {
                    MonitoredPerson = monitoredPerson;
                }

                public String getCurrentPoint() {
                    return CurrentPoint;
                }

                public void setCurrentPoint(String currentPoint) {
                    CurrentPoint = currentPoint;
                }

                public String getLocTime() {
                    return LocTime;
                }

                public void setLocTime(String locTime) {
                    LocTime = locTime;
                }

                public String getServerTime() {
                    return ServerTime;
                }

                public void setServerTime(String serverTime) {
                    ServerTime = serverTime;
                }

                public String getRadius() {
                    return Radius;
                }

                public void setRadius(String radius) {
                    Radius = radius;
                }

                public int getId() {
                    return Id;
                }

                public void setId(int id) {
                    Id = id;
                }

                public int getState() {
                    return State;
                }

                public void setState(int state) {
                    State = state;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String createTime) {
                    CreateTime = createTime;
                }
            }
        }
    }

    /**
     * The item field is named StudyGarden, but the accessors are getNotice and setNotice.
     * Getter-based tools see a property named notice, while field-based reflection sees
     * StudyGarden.
     */
    public static class StudyGardenModelResponseBean {

        private int Count;
        private NoticeBean StudyGarden;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        /**
         * Returns the StudyGarden field. All six NoticeBean sections expose their item through a
         * method of this same name, but they share no common type.
         */
        public NoticeBean getNotice() {
            return StudyGarden;
        }

        public void setNotice(NoticeBean Notice) {
            this.StudyGarden = Notice;
        }
    }

    /**
     * Same shape as StudyGardenModelResponseBean, with the item held in CampShow behind getNotice
     * and setNotice.
     */
    public static class CampShowModelResponseBean {
        private int Count;
        private NoticeBean CampShow;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public NoticeBean getNotice() {
            return CampShow;
        }

        public void setNotice(NoticeBean Notice) {
            this.CampShow = Notice;
        }
    }


    /**
     * Same shape again, with the item held in DailyFood, so the field name and the accessor name
     * differ here as well.
     */
    public static class DailyFoodModalResponseBean {

        private int Count;
        private NoticeBean DailyFood;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public NoticeBean getNotice() {
            return DailyFood;
        }

        public void setNotice(NoticeBean Notice) {
            this.DailyFood = Notice;
        }
    }

    /**
     * Same shape, with the item held in DuChaTongBao behind getNotice and setNotice.
     */
    public static class DuChaTongBaoModelResponseBean {

        private int Count;
        private NoticeBean DuChaTongBao;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public NoticeBean getNotice() {
            return DuChaTongBao;
        }

        public void setNotice(NoticeBean Notice) {
            this.DuChaTongBao = Notice;
        }
    }

    /**
     * Same shape, with the item held in ZhanGuoTongBao behind getNotice and setNotice.
     */
    public static class ZhanGuoTongBaoModelResponseBean {

        private int Count;
        private NoticeBean ZhanGuoTongBao;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public NoticeBean getNotice() {
            return ZhanGuoTongBao;
        }

        public void setNotice(NoticeBean Notice) {
            this.ZhanGuoTongBao = Notice;
        }
    }

    /**
     * The one NoticeBean section whose field name, Notice, matches its accessors, so field-based
     * and getter-based tools agree on the name here.
     */
    public static class NoticeModelResponseBean {

        private int Count;
        private NoticeBean Notice;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public NoticeBean getNotice() {
            return Notice;
        }

        /**
         * The parameter Notice shadows the field Notice, so this. is what makes the assignment
         * reach the object.
         */
        public void setNotice(NoticeBean Notice) {
            this.Notice = Notice;
        }
    }


}
