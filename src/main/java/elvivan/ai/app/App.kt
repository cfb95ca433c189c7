/*
 * Starts process-wide services in a fixed order. It first publishes itself as appInstall, then
 * adds the logger and optionally moves every server root. Next it initialises HttpRequst with
 * BASEURL, registers with WeChat and initialises VoiceUtils, and finally it creates the download
 * folder kept in pdfUrl.
 */
package elvivan.ai.app

import android.app.Application

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import core.library.com.http.HttpRequst

import java.io.File

import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.VoiceUtils
import elvivan.ai.wxapi.Configs

/**
 * The Application: keeps the process-wide instance, the WeChat API and the download folder, and
 * starts the HTTP client with the server root.
 */
class App : Application() {

    companion object {
        /**
         * Set first thing in onCreate. A lateinit property is also a public static field, so Java
         * reads it as App.appInstall.
         */
        lateinit var appInstall: App
    }

    //微信api
    var api: IWXAPI? = null

    //资料下载目录
    var pdfUrl: File? = null

    override fun onCreate() {
        super.onCreate()
        appInstall = this
        Logger.addLogAdapter(AndroidLogAdapter())
        // The system property "elvivan.server" (e.g. "http://127.0.0.1:8089/") points every
        // server root at one other host; it must be set before HttpRequst takes BASEURL.
        System.getProperty("elvivan.server")?.let { setServer(it) }
        HttpRequst.getInstall().Init(this, HttpUrl.BASEURL)

        api = WXAPIFactory.createWXAPI(this, Configs.APP_ID, true)
        // Registers the same app id that the API was created with.
        api?.registerApp(Configs.APP_ID)
        // The speech recognizer that the recording screens use through VoiceUtils.
        VoiceUtils.getInstance().initTTS(this)

        // Falls back to internal storage when getExternalFilesDir returns null, as it does when no
        // external storage is mounted.
        pdfUrl = File(getExternalFilesDir(null) ?: filesDir, "download")
        pdfUrl?.mkdirs()
    }

    private fun setServer(root: String) {
        // Adds a missing trailing slash so the suffixes below join cleanly: a root R becomes "R/",
        // BASEURL becomes "R/api/" and mediaHost becomes "R/files/".
        val server = if (root.endsWith("/")) root else "$root/"
        HttpUrl.BASEURL = server + "api/"
        HttpUrl.html_orImage = server
        HttpUrl.mediaHost = server + "files/"
        // The agreement pages keep their help ids (home/help/<id>) under the same root.
        HttpUrl.privacy = HttpUrl.privacy.replace("https://help.app.example/", server)
        HttpUrl.mmndw663 = HttpUrl.mmndw663.replace("https://help.app.example/", server)
        HttpUrl.yisgzjq = HttpUrl.yisgzjq.replace("https://help.app.example/", server)
        // image_url_ and endpoint take the root without its trailing slash.
        HttpUrl.image_url_ = server.removeSuffix("/")
        // This is built from the new BASEURL, so it has to follow that assignment.
        HttpUrl.STS = HttpUrl.BASEURL + "AliOSS/sts"
        HttpUrl.endpoint = server.removeSuffix("/")
    }
}
