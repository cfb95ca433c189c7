package elvivan.ai.utils

/**
 * 功能：Intent 传值参数控制类
 */
object IntentParmsUtils {
    /**
     * Keys are mutable vars, so reassigning one changes it for every sender and reader, and extras
     * put earlier can no longer be found.
     */
    var TOKEN_KEY = "token"//Token
    var LOGINMOEL_KEY = "LoginMoel"//个人信息实体Key
    /**
     * Unlike its neighbours, isshow is shared boolean state, not an extra key.
     */
    var isshow = false
    var Phone_KEY = "Phone"//手机号
    var BOOKNO_KEY = "bookNo"//教材ID
    var CHAPTERNO_KEY = "chapterNo"//单元ID
    var ITEMNO_KEY = "itemNo"//版块ID
    var VERIFYNO_KEY = "verifyNo"//验证
    var TITLE_KEY = "title_key"//标题
    var MEDIASOURCE_KEY = "mediaSource"//媒体来源
    var MEDIA_TYPE_NO = "mediaTypeNo_Key"//媒体类型
    var STUDY_POINT_KEY = "study_point"//学习时长记录的key
    var VIDEO_TIME_KEY = "video_time_key"//点播视频的时长
    var NEXT_JUMP_ACTIVITY_DATA = "next_jump_data"//有的界面，前面的跳转下一个界面也要用到
    var RECNO_KEY = "RECNO_KEY"
    var USERINFO = "userinfo"
}
