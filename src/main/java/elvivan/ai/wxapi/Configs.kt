/*
 * Holds the WeChat app credentials as companion values, read as Configs.APP_ID without an
 * instance.
 */
package elvivan.ai.wxapi

class Configs {

    companion object {

        //APP_ID 替换为你的应用从官方网站申请到的合法appId
        val APP_ID = "YOUR_WECHAT_APP_ID"
        val APP_SERECET = "YOUR_WECHAT_APP_SECRET"
    }
}
