package elvivan.ai.url

/**
 * Holds server roots and endpoint paths as mutable vars. The bare "Folder/Method" paths carry no
 * host and no leading slash, so they only resolve when appended after BASEURL, which ends in "/".
 */
object HttpUrl {

    var html_orImage = "https://app.example/"

    /**
     * Must keep its trailing slash. The relative paths below start without one, and the STS
     * concatenation adds none.
     */
    var BASEURL = "https://api.app.example/api/"    //正式服

    /**
     * Private and read nowhere in this object, so assigning it has no effect on any URL defined
     * here.
     */
    private var BASEURL_ONE = "https://dev.app.example/" //测试服

    /**
     * Has no trailing slash, unlike the other roots here. The share page names below therefore
     * begin with "/" themselves.
     */
    var image_url_ = "https://api.app.example"
    /**
     * Private and read nowhere in this object.
     */
    private var image_base_url = "https://app.example/Resources/images/"

    var UserLogin = "Login/UserLogin"

    var RefreshToken = "Login/RefreshToken"// 更新token
    var AiReadBook = "Book/AiReadBook"//获取地址 Rest闯关模式

    var Mp20GetUserMessageNum = "User/Mp20GetUserMessageNum"//未读消息数量
    var Mp20GetUserInfo2 = "User/Mp20GetUserInfo2"//用户信息
    var Mp20ReadUserMessage = "User/Mp20ReadUserMessage"//消息通知列表
    var Mp20ReadMyBook = "Book/Mp20ReadMyBook"//个人中心 精读总数统计等
    var Mp20ReadChapterV2 = "Book/Mp20ReadChapterV2"//精读主页数据 闯关模式
    var Mp20ReadModuleV2 = "Book/Mp20ReadModuleV2"//读取单元
    var Mp20ReadItemV2 = "Book/Mp20ReadItemV2"//读取单元课文等信息
    var Mp20UserGetItemV2 = "Book/Mp20UserGetItemV2"// 获取课文视频/音频播放地址
    /**
     * Called before Mp20UserGetItemV2 to check that playback may proceed.
     */
    var Mp20UserMediaEvent = "Book/Mp20UserMediaEvent"//获取视频/音频播放地址前验证
    var Mp20ReadQuizChoice = "Quiz/Mp20ReadQuizChoice"//读取测试题目
    var QuizChoiceSubmit = "Quiz/Mp20QuizChoiceSubmit"//提交题目
    var AiReadBookFlow = "Book/AiReadBookFlow"//AI读书
    var Mp20SubItemVoiceUpload = "Book/Mp20SubItemVoiceUpload"//上传子句录音信息
    /**
     * Called when starting a recording fails, to settle the coin charge for that attempt.
     */
    var Mp20AIRecordExit = "Book/Mp20AIRecordExit"//开启录音失败，处理扣币业务
    /**
     * Called when the page opens.
     */
    var Mp20ReadSubItem = "Book/Mp20ReadSubItem"//获取子句录音信息（页面打开时调用）
    var Mp20GetStudyReport300: String = "Book/Mp20GetStudyReport300"//单元学习报告
    var Mp20GetStudyReport310: String = "Book/Mp20GetStudyReport310"//单元学习报告
    var Mp20GetStudyReport320: String = "Book/Mp20GetStudyReport320"//单元学习报告
    var Mp20GetStudyReport330: String = "Book/Mp20GetStudyReport330"//单元学习报告
    var Mp20GetStudyReport360: String = "Book/Mp20GetStudyReport360"//单元学习报告

    var getUserWaMoney = "User/Mp20GetUserCoin"//获取当前用户瓦币数量
    var UnBandUser = "User/Mp20UnBandUser"//解绑用户
    var UpdateKidInfo = "User/Mp20UpdateKidInfo"//修改用户信息
    var waMoneyByMonth = "User/Mp20CountUserCoin_month"//根据月份统计瓦币收支
    var waMoneyByMonthDay = "User/Mp20CountUserCoin_monthday"//根据月份获取用户瓦币收支日志信息
    var Mp20GetUserMessageDetail = "User/Mp20GetUserMessageDetail"//详情
    var Mp20UserMessageReadFlagSet = "User/Mp20UserMessageReadFlagSet"//将消息标记为已读
    var UserMediaExit = "Book/Mp20UserMediaExitV2"//退出视频前记录数据
    var ReadMediaJump = "Book/Mp20ReadMediaJump"//视频跳转统计数据

    var Mp20ReadMicroWebpage = "User/Mp20ReadMicroWebpage"

    //登录模块
    var SendSMS = "Login/SendSMS" //发送短信验证码
    var UserReg = "Login/UserReg" //用户注册接口
    var UserResetPass = "Login/UserResetPass" //重置密码
    /**  物流管理 */
    var ReadDeliver = "User/Mp20ReadDeliver" //查询物流进度
    var GetDeliver = "User/Mp20GetDeliver" //查询物流进度
    var Mp20ReadDeliverRoute = "User/Mp20ReadDeliverRoute" //物流路线
    var Mp20ReadReceiverAddr = "User/Mp20ReadReceiverAddr" //读取地址列表
    var ReadArea_province: String = "User/Mp20ReadArea_province" //读取省列表
    var ReadArea_city:String = "User/Mp20ReadArea_city" //读取市列表
    var ReadArea_district:String = "User/Mp20ReadArea_district" //读取区列表
    var ReadArea_street:String = "User/Mp20ReadArea_street" //读取街道列表
    var ReceiverAddrAdd: String = "User/Mp20ReceiverAddrAdd" //添加
    var ReceiverAddrUpdate: String = "User/Mp20ReceiverAddrUpdate" //修改
    var ReceiverAddrDelete: String = "User/Mp20ReceiverAddrDelete" //删除
    var DelirverAddrSet: String = "User/Mp20DelirverAddrSet" //设为默认地址
    /**  我的设置 */
    var UserLogout: String = "Login/UserLogout" //退出接口
    var Mp20ReadConfig2: String = "User/Mp20ReadConfig2" //读取套餐配置信息
    var Mp20WechatMessage: String = "User/Mp20WechatMessage"
    var Mp20ReadMpMessage_page: String = "User/Mp20ReadMpMessage_page" // 微信消息列表接口
    var GetAccess_token: String = "Login/GetAccess_token" //获取openid接口
    var UserReadQuizDetail: String = "User/Mp20UserReadQuizDetail" //读取用户的测试情况（测试概览）
    var STARTTestUserInfoSet: String = "Quiz/Mp20STARTTestUserInfoSet" //保存用户测试信息（csv）(STAR专用)
    var GetSTARTTestUserInfo: String = "Quiz/Mp20GetSTARTTestUserInfo" //获取用户以前填写的测试信息（csv）(STAR专用)
    var UserUnBandWechat: String = "Login/UserUnBandWechat" //(手机登录用户)解绑微信
    var UserBandWechat:String = "Login/UserBandWechat" //绑定微信

    var SendEmail = "Book/Mp20SendEmail" //发送邮箱
    /**  作业 */
    var GetHomework2 = "Book/Mp20GetHomework2" //获取作业列表
    var Mp20GetHomework1 = "Book/Mp20GetHomework1" //获取作业列表
    var HomeworkDelete2 = "Book/Mp20HomeworkDelete2" //删除作业
    var HomeworkUpload2 = "Book/Mp20HomeworkUpload2"//上传作业
    var ReadHomeworkShow_2 = "Book/Mp20ReadHomeworkShow_2" //获取我的作品列表 静态
    var ReadHomeworkShow_1 = "Book/Mp20ReadHomeworkShow_1" //获取我的作品列表 动态
    var HomeworkUpload1 = "Book/Mp20HomeworkUpload1"//上传
    var HomeworkDelete1 = "Book/Mp20HomeworkDelete1"//删除

    var GetShareConfig = "Book/Mp20GetShareConfig"
    var Mp20ShareDataAdd = "Book/Mp20ShareDataAdd"

    var ShareHomeWork2: String = image_url_ + "/ShareHomeWork2.html"
    var ShareHomeWork1: String = image_url_ + "/ShareHomeWork1.html"
    var ShareHomeWork3: String = image_url_ + "/ShareStudyReport.html"
    var ShareFlagSet = "Book/Mp20ShareCardFlagSet"  //分享接口
    var ReadViewpager = "Book/Mp20ReadViewpager"  //点击广告条相应的接口
    var ReadBookLexile3 = "Book/Mp20ReadBookLexile3"  //面试功能
    /**
     * Same request as Mp20ReadQuizChoice; only the storage format of the choice options in the
     * response differs.
     */
    var ReadQuizChoice_251_99 = "Quiz/Mp20ReadQuizChoice_251_99"// 接口同Mp20ReadQuizChoice，只是修改了选择题选项存储方式
    var ReadBookAfterTest2 = "Quiz/Mp20ReadBookAfterTest2"// 读取复测推荐的书籍
    var Mp20ReadQuizChoiceErrorQuizNo: String = "Quiz/Mp20ReadQuizChoiceErrorQuizNo"// 读取学习报告错题信息
    var Mp20ReadQuizChoiceError = "Quiz/Mp20ReadQuizChoiceError"// 读取错题信息
    var Mp20ReadExamBook = "Book/Mp20ReadExamBook"// 面试读内容
    var Mp20QuizChoiceErrorSubmit = "Quiz/Mp20QuizChoiceErrorSubmit"// 错题本提交生成错题本
    var LoginByCheckCode = "Login/LoginByCheckCode"// 验证码登录
    var GetShareUpload = "Book/Mp20GetShareUpload"// 获取上传的配置信息
    var Mp20ShareUpload = "Book/Mp20ShareUpload"// 上传分享的数据
    var GetUserCoinInfo = "User/Mp20GetUserCoinInfo"// 获取金额明细
    var Mp20UserNotAdFlagSet = "User/Mp20UserNotAdFlagSet"// 关闭弹窗广告后调用
    var Mp20ReadGoods = "Shop/Mp20ReadGoods"// 供买币界面使用
    var UpdateParentInfo = "User/Mp20UpdateParentInfo"// 修改家长信息
    var ReadMyBookLexile = "Book/Mp20ReadMyBookLexile"// 教师首页，根据ISP统计书库本数
    var SendSmsCheckCode = "WxOPen/Mp20SendSmsCheckCode"// 发送验证码
    var Mp20ResetCoinPass = "User/Mp20ResetCoinPass"// 重置支付密码
    var UserReadQuizReport = "User/Mp20UserReadQuizReport"// 读取用户的测试情况(报告和概览)
    var Mp20ReadClockInBook = "Clock/Mp20ReadClockInBook"// 读取可以添加打卡的书列表
    var Mp20ReadClockIn_page = "Clock/Mp20ReadClockIn_page"// 读取指定用户打卡列表（主页）,也可以用来查看指定图片详情。
    var Mp20ClockInUnLike = "Clock/Mp20ClockInUnLike"// 取消点赞
    var Mp20ClockInLike = "Clock/Mp20ClockInLike"// 打卡点赞
    var Mp20ReadClockInLikeList_page = "Clock/Mp20ReadClockInLikeList_page"// 读取打卡点赞列表（查看点赞用户）
    var Mp20GetQrcodeConfig = "Book/Mp20GetQrcodeConfig"// 读取二维码配置信息
    var GetBook = "Book/Mp20GetBook"// 早读课学习本数
    var Mp20ReadClockInRank_page = "Clock/Mp20ReadClockInRank_page"// 读取排行榜
    var Mp20ReadUserExtBook_page = "UserExtBook/Mp20ReadUserExtBook_page"// 读取用户拓展阅读书籍
    var Mp20GetUserExtBook = "UserExtBook/Mp20GetUserExtBook"// 根据ID读取用户拓展阅读书籍
    var Mp20UserExtBookAdd = "UserExtBook/Mp20UserExtBookAdd"// 添加用户拓展阅读书籍
    var Mp20UserExtBookUpdate = "UserExtBook/Mp20UserExtBookUpdate"// 修改用户拓展阅读书籍
    var Mp20ClockInUpload = "Clock/Mp20ClockInUpload"// 打卡数据上传
    var Mp20ClockInDelete = "Clock/Mp20ClockInDelete"// 删除打卡数据
    var Mp20ClockInUploadPreCheck = "Clock/Mp20ClockInUploadPreCheck"// 像外部接口请求后端是否可以往后走流程
    var Mp20GetGoods = "Shop/Mp20GetGoods"// 读取积分兑换列表
    var Mp20ProcExchangeOrder = "User/Mp20ProcExchangeOrder"// 积分兑换
    var ReadUserStageAward: String = "User/Mp20ReadUserStageAward"// 读取用户成就已获得数据
    var UserStageAwardSet: String = "User/Mp20UserStageAwardSet"// 设置称号
    var ReadUserFansOrder: String = "Book/Mp20ReadUserFansOrder"
    /**
     * A full help-page address, not a path under BASEURL, so it is used as is.
     */
    var privacy = "https://help.app.example/home/help/veuko6p6"
    var mmndw663 = "https://help.app.example/home/help/663mmndw"
    var yisgzjq = "https://help.app.example/home/help/5yisgzjq"

    var STS = BASEURL + "AliOSS/sts"
    /**
     * A complete host with no trailing slash, separate from the app servers.
     */
    var endpoint = "https://oss-accelerate.aliyuncs.com"
    /**
     * Ends in "/", so an object key appended directly to it forms a valid URL.
     */
    var Bucket = "https://media.app.example/"
}
