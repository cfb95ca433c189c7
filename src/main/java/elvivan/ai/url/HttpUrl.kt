/*
 * Holds the app's network addresses as one shared singleton of mutable strings: full base URLs for
 * the API, media, images, help pages and object storage, plus many relative endpoint paths in
 * "Controller/Action" form. A few entries are built from others when the object is first
 * initialized, such as the share pages from image_url_ and STS from BASEURL. Every property is a
 * var, so any code can change them at runtime. The derived entries keep the value computed at
 * initialization and do not follow later changes to their base.
 */
package elvivan.ai.url

object HttpUrl {

    var html_orImage = "https://app.example/"

    /**
     * The media host; ends in "/". The device self-test's headphone sample is under it.
     */
    var mediaHost = "https://media.example/"

    var BASEURL = "https://api.app.example/api/"    //正式服

    /**
     * Has the same trailing-slash shape as BASEURL, but the path differs: it has no "api/"
     * segment.
     */
    private var BASEURL_ONE = "https://dev.app.example/" //测试服

    /**
     * Has no trailing slash, unlike the other hosts, so anything joined to it must start with "/",
     * as the share pages below do. It is read when the object initializes, so reassigning it later
     * leaves those pages unchanged.
     */
    var image_url_ = "https://api.app.example"
    private var image_base_url = "https://app.example/Resources/images/"

    /**
     * Relative paths from here on carry no leading slash and are not full URLs. They only work
     * once joined to a base that ends in "/", such as BASEURL.
     */
    var userLogin = "Login/UserLogin"

    var refreshToken = "Login/RefreshToken"// 更新token
    var aiReadBook = "Book/AiReadBook"//获取地址 Rest闯关模式

    var mp20GetUserMessageNum = "User/Mp20GetUserMessageNum"//未读消息数量
    var mp20GetUserInfo2 = "User/Mp20GetUserInfo2"//用户信息
    var mp20ReadUserMessage = "User/Mp20ReadUserMessage"//消息通知列表
    var mp20ReadMyBook = "Book/Mp20ReadMyBook"//个人中心 精读总数统计等
    var Mp20ReadChapterV2 = "Book/Mp20ReadChapterV2"//精读主页数据 闯关模式
    var Mp20ReadModuleV2 = "Book/Mp20ReadModuleV2"//读取单元
    var mp20ReadItemV2 = "Book/Mp20ReadItemV2"//读取单元课文等信息
    var mp20UserGetItemV2 = "Book/Mp20UserGetItemV2"// 获取课文视频/音频播放地址
    var mp20UserMediaEvent = "Book/Mp20UserMediaEvent"//获取视频/音频播放地址前验证
    var mp20ReadQuizChoice = "Quiz/Mp20ReadQuizChoice"//读取测试题目
    var quizChoiceSubmit = "Quiz/Mp20QuizChoiceSubmit"//提交题目
    var aiReadBookFlow = "Book/AiReadBookFlow"//AI读书
    var mp20SubItemVoiceUpload = "Book/Mp20SubItemVoiceUpload"//上传子句录音信息
    var mp20AIRecordExit = "Book/Mp20AIRecordExit"//开启录音失败，处理扣币业务
    var mp20ReadSubItem = "Book/Mp20ReadSubItem"//获取子句录音信息（页面打开时调用）
    /**
     * The five study-report paths differ only in their numeric suffix. Each is a separate server
     * action, so one cannot stand in for another.
     */
    var mp20GetStudyReport300: String = "Book/Mp20GetStudyReport300"//单元学习报告
    var mp20GetStudyReport310: String = "Book/Mp20GetStudyReport310"//单元学习报告
    var mp20GetStudyReport320: String = "Book/Mp20GetStudyReport320"//单元学习报告
    var mp20GetStudyReport330: String = "Book/Mp20GetStudyReport330"//单元学习报告
    var mp20GetStudyReport360: String = "Book/Mp20GetStudyReport360"//单元学习报告

    var getUserWaMoney = "User/Mp20GetUserCoin"//获取当前用户瓦币数量
    var UnBandUser = "User/Mp20UnBandUser"//解绑用户
    var updateKidInfo = "User/Mp20UpdateKidInfo"//修改用户信息
    var waMoneyByMonth = "User/Mp20CountUserCoin_month"//根据月份统计瓦币收支
    var waMoneyByMonthDay = "User/Mp20CountUserCoin_monthday"//根据月份获取用户瓦币收支日志信息
    var Mp20GetUserMessageDetail = "User/Mp20GetUserMessageDetail"//详情
    var Mp20UserMessageReadFlagSet = "User/Mp20UserMessageReadFlagSet"//将消息标记为已读
    var userMediaExit = "Book/Mp20UserMediaExitV2"//退出视频前记录数据
    var readMediaJump = "Book/Mp20ReadMediaJump"//视频跳转统计数据

    /**
     * Unlike most paths in the "User/" group, this one has no comment naming its purpose.
     */
    var Mp20ReadMicroWebpage = "User/Mp20ReadMicroWebpage"

    //登录模块
    var sendSMS = "Login/SendSMS" //发送短信验证码
    var UserReg = "Login/UserReg" //用户注册接口
    var UserResetPass = "Login/UserResetPass" //重置密码
    /**  物流管理 */
    var readDeliver = "User/Mp20ReadDeliver" //查询物流进度
    var getDeliver = "User/Mp20GetDeliver" //查询物流进度
    var mp20ReadDeliverRoute = "User/Mp20ReadDeliverRoute" //物流路线
    var Mp20ReadReceiverAddr = "User/Mp20ReadReceiverAddr" //读取地址列表
    var readArea_province: String = "User/Mp20ReadArea_province" //读取省列表
    var readArea_city:String = "User/Mp20ReadArea_city" //读取市列表
    var readArea_district:String = "User/Mp20ReadArea_district" //读取区列表
    var readArea_street:String = "User/Mp20ReadArea_street" //读取街道列表
    var receiverAddrAdd: String = "User/Mp20ReceiverAddrAdd" //添加
    var receiverAddrUpdate: String = "User/Mp20ReceiverAddrUpdate" //修改
    var receiverAddrDelete: String = "User/Mp20ReceiverAddrDelete" //删除
    var delirverAddrSet: String = "User/Mp20DelirverAddrSet" //设为默认地址
    /**  我的设置 */
    var userLogout: String = "Login/UserLogout" //退出接口
    var mp20ReadConfig2: String = "User/Mp20ReadConfig2" //读取套餐配置信息
    var mp20WechatMessage: String = "User/Mp20WechatMessage"
    var mp20ReadMpMessage_page: String = "User/Mp20ReadMpMessage_page" // 微信消息列表接口
    var getAccess_token: String = "Login/GetAccess_token" //获取openid接口
    var userReadQuizDetail: String = "User/Mp20UserReadQuizDetail" //读取用户的测试情况（测试概览）
    var sTARTTestUserInfoSet: String = "Quiz/Mp20STARTTestUserInfoSet" //保存用户测试信息（csv）(STAR专用)
    var getSTARTTestUserInfo: String = "Quiz/Mp20GetSTARTTestUserInfo" //获取用户以前填写的测试信息（csv）(STAR专用)
    var userUnBandWechat: String = "Login/UserUnBandWechat" //(手机登录用户)解绑微信
    var userBandWechat:String = "Login/UserBandWechat" //绑定微信

    var sendEmail = "Book/Mp20SendEmail" //发送邮箱
    /**  作业 */
    var GetHomework2 = "Book/Mp20GetHomework2" //获取作业列表
    var mp20GetHomework1 = "Book/Mp20GetHomework1" //获取作业列表
    var HomeworkDelete2 = "Book/Mp20HomeworkDelete2" //删除作业
    var HomeworkUpload2 = "Book/Mp20HomeworkUpload2"//上传作业
    var readHomeworkShow_2 = "Book/Mp20ReadHomeworkShow_2" //获取我的作品列表 静态
    var readHomeworkShow_1 = "Book/Mp20ReadHomeworkShow_1" //获取我的作品列表 动态
    var homeworkUpload1 = "Book/Mp20HomeworkUpload1"//上传
    var homeworkDelete1 = "Book/Mp20HomeworkDelete1"//删除

    /**
     * These two share-related paths have no description in the shown code.
     */
    var getShareConfig = "Book/Mp20GetShareConfig"
    var mp20ShareDataAdd = "Book/Mp20ShareDataAdd"

    var shareHomeWork2: String = image_url_ + "/ShareHomeWork2.html"
    var shareHomeWork1: String = image_url_ + "/ShareHomeWork1.html"
    /**
     * The name ends in 3, but it points at the study-report share page rather than a third
     * homework page.
     */
    var shareHomeWork3: String = image_url_ + "/ShareStudyReport.html"
    var shareFlagSet = "Book/Mp20ShareCardFlagSet"  //分享接口
    var readViewpager = "Book/Mp20ReadViewpager"  //点击广告条相应的接口
    var readBookLexile3 = "Book/Mp20ReadBookLexile3"  //面试功能
    var readQuizChoice_251_99 = "Quiz/Mp20ReadQuizChoice_251_99"// 接口同Mp20ReadQuizChoice，只是修改了选择题选项存储方式
    var readBookAfterTest2 = "Quiz/Mp20ReadBookAfterTest2"// 读取复测推荐的书籍
    var mp20ReadQuizChoiceErrorQuizNo: String = "Quiz/Mp20ReadQuizChoiceErrorQuizNo"// 读取学习报告错题信息
    var mp20ReadQuizChoiceError = "Quiz/Mp20ReadQuizChoiceError"// 读取错题信息
    var mp20ReadExamBook = "Book/Mp20ReadExamBook"// 面试读内容
    var mp20QuizChoiceErrorSubmit = "Quiz/Mp20QuizChoiceErrorSubmit"// 错题本提交生成错题本
    var loginByCheckCode = "Login/LoginByCheckCode"// 验证码登录
    var getShareUpload = "Book/Mp20GetShareUpload"// 获取上传的配置信息
    var mp20ShareUpload = "Book/Mp20ShareUpload"// 上传分享的数据
    var getUserCoinInfo = "User/Mp20GetUserCoinInfo"// 获取金额明细
    var mp20UserNotAdFlagSet = "User/Mp20UserNotAdFlagSet"// 关闭弹窗广告后调用
    var mp20ReadGoods = "Shop/Mp20ReadGoods"// 供买币界面使用
    var updateParentInfo = "User/Mp20UpdateParentInfo"// 修改家长信息
    var readMyBookLexile = "Book/Mp20ReadMyBookLexile"// 教师首页，根据ISP统计书库本数
    var SendSmsCheckCode = "WxOPen/Mp20SendSmsCheckCode"// 发送验证码
    var mp20ResetCoinPass = "User/Mp20ResetCoinPass"// 重置支付密码
    var userReadQuizReport = "User/Mp20UserReadQuizReport"// 读取用户的测试情况(报告和概览)
    var mp20ReadClockInBook = "Clock/Mp20ReadClockInBook"// 读取可以添加打卡的书列表
    var mp20ReadClockIn_page = "Clock/Mp20ReadClockIn_page"// 读取指定用户打卡列表（主页）,也可以用来查看指定图片详情。
    var mp20ClockInUnLike = "Clock/Mp20ClockInUnLike"// 取消点赞
    var mp20ClockInLike = "Clock/Mp20ClockInLike"// 打卡点赞
    var mp20ReadClockInLikeList_page = "Clock/Mp20ReadClockInLikeList_page"// 读取打卡点赞列表（查看点赞用户）
    var mp20GetQrcodeConfig = "Book/Mp20GetQrcodeConfig"// 读取二维码配置信息
    var getBook = "Book/Mp20GetBook"// 早读课学习本数
    var mp20ReadClockInRank_page = "Clock/Mp20ReadClockInRank_page"// 读取排行榜
    var mp20ReadUserExtBook_page = "UserExtBook/Mp20ReadUserExtBook_page"// 读取用户拓展阅读书籍
    var mp20GetUserExtBook = "UserExtBook/Mp20GetUserExtBook"// 根据ID读取用户拓展阅读书籍
    var mp20UserExtBookAdd = "UserExtBook/Mp20UserExtBookAdd"// 添加用户拓展阅读书籍
    var mp20UserExtBookUpdate = "UserExtBook/Mp20UserExtBookUpdate"// 修改用户拓展阅读书籍
    var mp20ClockInUpload = "Clock/Mp20ClockInUpload"// 打卡数据上传
    var mp20ClockInDelete = "Clock/Mp20ClockInDelete"// 删除打卡数据
    var mp20ClockInUploadPreCheck = "Clock/Mp20ClockInUploadPreCheck"// 像外部接口请求后端是否可以往后走流程
    var mp20GetGoods = "Shop/Mp20GetGoods"// 读取积分兑换列表
    var Mp20ProcExchangeOrder = "User/Mp20ProcExchangeOrder"// 积分兑换
    var readUserStageAward: String = "User/Mp20ReadUserStageAward"// 读取用户成就已获得数据
    var userStageAwardSet: String = "User/Mp20UserStageAwardSet"// 设置称号
    /**
     * Has no description in the shown code. Like the others, it is a relative "Book/" path.
     */
    var readUserFansOrder: String = "Book/Mp20ReadUserFansOrder"
    /**
     * This and the next two entries are complete help-page URLs, not relative paths, so they must
     * not be joined to BASEURL. The last path segments are opaque identifiers and must be kept
     * exactly as written.
     */
    var privacy = "https://help.app.example/home/help/veuko6p6"
    var mmndw663 = "https://help.app.example/home/help/663mmndw"
    var yisgzjq = "https://help.app.example/home/help/5yisgzjq"

    var STS = BASEURL + "AliOSS/sts"
    /**
     * A full host with no trailing slash, for Alibaba Cloud OSS accelerated access. Unlike the API
     * paths, nothing in this object appends to it.
     */
    var endpoint = "https://oss-accelerate.aliyuncs.com"
    /**
     * A full URL ending in "/", so an object key without a leading slash can be appended to form a
     * media address.
     */
    var Bucket = "https://media.app.example/"
}
