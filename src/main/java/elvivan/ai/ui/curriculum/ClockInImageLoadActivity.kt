/*
 * Shows a clock-in screenshot, lets the user replace it from the gallery or the camera, and
 * submits it. setParams reads the "data" model and "filePath" from the launching Intent, init
 * wires the retry and submit buttons, and setImageBg keeps filePatj equal to the image on screen.
 * A new image comes back through onActivityResult, under request code 200 for the gallery or
 * PERMISSIONS_REQUEST_CAMERA for the camera, and goes to setImageBg. Submitting passes filePatj to
 * puloadImage, whose upload callback calls GetShareUpload to post the record, and a retCode of 0
 * opens ClockUploadSuccessActivity. PERMISSIONS_REQUEST_CAMERA is used both as the permission
 * request code and as the camera's activity request code.
 */
package elvivan.ai.ui.curriculum

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.orhanobut.logger.Logger

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.LoginMoel
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.ui.curriculum.task.ClockUploadSuccessActivity
import elvivan.ai.ui.curriculum.task.ExampleActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.UIDisplayer
import elvivan.ai.weigit.dialog.SelectPhotoDialog

class ClockInImageLoadActivity :  BaseActivity(), CustomAdapt {

    /**
     * Item model from the "data" extra; GetShareUpload reads its numbers into the request body.
     */
    private var data: Mp20UserGetItemV2Model?=null

    /**
     * filePatj must already hold a readable path here, because the preview below opens it
     * directly; setParams fills it from the "filePath" extra.
     */
    override fun init(savedInstanceState: Bundle?) {
        setTextColorView()
        findViewById<CardView>(R.id.retry_btn).onClick {
            showSelectPhotoDialog()
        }
        findViewById<CardView>(R.id.submit_btn).onClick {
            puloadImage(filePatj)
        }
        setImageBg(filePatj)
    }

    /**
     * Stores the path before decoding, so a later submit uploads the same file that is shown. The
     * whole file is decoded without scaling.
     */
    fun setImageBg(filepath:String){
        filePatj=filepath
        val fis =  FileInputStream(filepath)
        val bitmp = BitmapFactory.decodeStream(fis)
        findViewById<ImageView>(R.id.cover_iamge).setImageBitmap(bitmp)
    }

    /**
     * The dialog reports 0 for the gallery; any other value goes to the camera, which needs the
     * permission check first.
     */
    fun showSelectPhotoDialog(){
        val selectPhotoDialog=SelectPhotoDialog(this, object :SelectPhotoDialog.CommonListener{
            override
            fun setCommonClick(ob: Int) {
                if(ob==0){
                    selectimage()
                }else{
                    permissionCheck()
                }
            }
        })
        selectPhotoDialog.show()
    }

    private fun selectimage() { // 打开系统相册
        Thread{
            runOnUiThread {
                val intent = Intent()
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                intent.action = Intent.ACTION_PICK
                // Request code 200 is matched in onActivityResult, which reads the picked image's
                // file path from MediaStore.
                startActivityForResult(
                        Intent.createChooser(
                                intent,
                                "Select Picture"
                        ), 200)
            }

        }.start()
    }

    override fun setParams() {
        // The nullable cast makes a missing "data" extra give null instead of failing the cast.
        data= intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        hideTopView=false
        title="WalaWala原版精读"
        filePatj=intent.getStringExtra("filePath")
        ContentLayoutId= R.layout.activity_clock_in_image_load
    }

    /**
     * Makes the hint text 40px overall, and makes the part from index 26 to the end blue and
     * tappable so it opens ExampleActivity. For example, the first 26 characters end with the
     * ASCII comma, so the span covers exactly "点击查看上传示例".
     */
    fun setTextColorView(){
        val str = "请按要求上传打卡截图，如不符合规则将无法领取奖励哦,点击查看上传示例"
        val spannableBuilder= SpannableStringBuilder(str)
        val absoluteSizeSpan= AbsoluteSizeSpan(40)
        spannableBuilder.setSpan(absoluteSizeSpan,0,str.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpanOne = ForegroundColorSpan(Color.parseColor("#3072F6"))
        spannableBuilder.setSpan(clickableSpanOne,26,str.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpanOne1 = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity<ExampleActivity>()
            }
        }
        spannableBuilder.setSpan(clickableSpanOne1,26,str.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        findViewById<TextView>(R.id.content_click_view).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.content_click_view).text=spannableBuilder
    }

    /**
     * The "wr" and "student/" arguments are passed to BaseUtil.uploadFile as they are; when the
     * upload finishes, the remote path it reports becomes the fileName of the share record.
     */
    fun puloadImage(filepaht:String){
        BaseUtil.uploadFile(this,filepaht,"wr","student/",object :UIDisplayer(){
            override fun uploadComplete(fileUrlpath: String?) {
                Logger.e("上传成功地址:"+fileUrlpath)
                GetShareUpload(fileUrlpath)
            }
        })
    }

    /**
     * Any null field throws inside the try, and the catch only logs it. The request is then still
     * sent, holding just the keys put before that point. When reached, the file-size step replaces
     * the earlier fileBytesNum with the byte count that available() reports for the file at
     * filePatj.
     */
    fun GetShareUpload(filename:String?){
        var map = HashMap<String,Any>()
        try {
            map.put("bookNo",data?.bookNo?:throw NullPointerException())
            map.put("chapterNo",data?.chapterNo?:throw NullPointerException())
            map.put("fileBytesNum",data?.itemNo?:throw NullPointerException())
            map.put("fileName",filename?:throw NullPointerException())
            map.put("itemNo",data?.itemNo?:throw NullPointerException())
            map.put("shareNo",data?.shareNo?:throw NullPointerException())
            map.put("shareTypeNo",data?.shareTypeNo?:throw NullPointerException())
            map.put("verifyNo",data?.verifyNo?:throw NullPointerException())
            val f =  File(filePatj)
            val fis = FileInputStream(f)
            if (f.exists() && f.isFile()) {
                map.put("fileBytesNum",fis.available())
            }else{
                map.put("fileBytesNum",0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // On retCode 0 the success screen opens and this one finishes, so Back does not return
        // here. Any other response, including null, shows retMsg as a toast.
        HttpRequst.getInstall().go(HttpUrl.mp20ShareUpload, map,
            Method.POST,
            object: HttpResponse<LoginMoel>(){
                override fun onResponse(response: LoginMoel?) {
                    super.onResponse(response)
                    if(response!=null && response.retCode==0){
                        startActivity<ClockUploadSuccessActivity>()
                        finish()
                    }else{
                        toast(response?.retMsg)
                    }
                }
            })
    }


    override
    /**
     * For CustomAdapt, sizes scale by screen height against a design height of 812dp.
     */
    fun isBaseOnWidth(): Boolean {
        return false
    }

    override
    fun getSizeInDp(): Float {
        return 812f
    }

    /**
     * Output Uri handed to the camera app; it is a file Uri below API 24 and a FileProvider
     * content Uri from API 24 on.
     */
    private var mPhotoUri: Uri?=null
    /**
     * Set only by get24MediaFileUri, because a content Uri's path is not a file path.
     */
    private var mPhotoPath: String?=null
    private val PERMISSIONS_REQUEST_CAMERA = 12345
    var filePatj=""
    /**
     * A cancelled result, or an unmatched code, leaves Filepath empty, so the preview and filePatj
     * keep their current image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var  Filepath = ""
        // The photo is written to mPhotoUri by the camera, so the returned Intent is not read here.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            Log.e("=======", "uri" + mPhotoUri?.path)
            // Prefers mPhotoPath. The fallback mPhotoUri.path matches the file path only for the
            // file Uri made below API 24.
            Filepath = mPhotoPath?:mPhotoUri?.path?:throw NullPointerException()
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // Gallery branch: the picked content Uri is resolved to a path through the DATA
            // column; a null column value becomes "".
            val originalUri: Uri? = data!!.data //获得图片的uri
            val proj: Array<String?> = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor? = contentResolver.query(originalUri!!, proj, null, null, null)
            if (cursor!!.moveToFirst()) {
                //将光标移至开头 ，这个很重要，不小心很容易引起越界
                val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                //最后根据索引值获取图片路径
                Filepath = cursor.getString(column_index) ?: ""
                Log.e("=======", "uri" + Filepath)
            }
            cursor.close()
        }
        // 取消选择时没有图片路径
        if (Filepath.isNotEmpty()) {
            setImageBg(Filepath)
        }
    }

    /**
     * With both permissions already granted the camera opens at once. Otherwise the system dialog
     * is shown, and its answer arrives in onRequestPermissionsResult.
     */
    fun permissionCheck() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            onPermisstionResult(true)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                PERMISSIONS_REQUEST_CAMERA
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // An empty grantResults counts as denied, as does any single permission refused.
            onPermisstionResult(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    fun onPermisstionResult(isAllowed: Boolean) {
        if (isAllowed) {
            takeCamera()
        } else {
            toast("权限被禁用")
        }
    }

    /**
     * Saves the full-size photo into public Pictures through EXTRA_OUTPUT, so onActivityResult
     * reads it from the stored path and not from the returned Intent.
     */
    private fun takeCamera() { // 相机
        if (!isExternalStorageAvaliable(this)) {
            Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show()
            return
        }
        val takeIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // From API 24 on, passing a file Uri to another app throws FileUriExposedException, so
        // that path goes through FileProvider.
        if (Build.VERSION.SDK_INT < 24) {
            mPhotoUri = getMediaFileUri(PERMISSIONS_REQUEST_CAMERA)
        } else {
            mPhotoUri = get24MediaFileUri(PERMISSIONS_REQUEST_CAMERA)
        }
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
        startActivityForResult(takeIntent, PERMISSIONS_REQUEST_CAMERA) // 調用相機
    }

    /**
     * Returns null if Pictures cannot be created or if type is not PERMISSIONS_REQUEST_CAMERA.
     */
    fun getMediaFileUri(type: Int): Uri? {
        //mediaStorageDir为创建的保存的路径
        val mediaStorageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        if (!mediaStorageDir.exists()) {
            //判断文件是否存在
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        // Names have only one-second resolution, so two captures in the same second get the same
        // file name.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        var mediaFile: File? = null
        if (type == PERMISSIONS_REQUEST_CAMERA) {
            val filepath = mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg"
            mediaFile = File(filepath)
            return Uri.fromFile(mediaFile)
        }
        return null
    }

    /**
     * 判断手机存储卡是否可以使用
     */
    fun isExternalStorageAvaliable(context: Context?): Boolean {
        // Only MEDIA_MOUNTED counts as usable; a read-only or missing volume returns false.
        val SDState = Environment.getExternalStorageState()
        return if (Environment.MEDIA_MOUNTED == SDState) {
            //有存储的SDCard
            true
        } else {
            //没有存储卡
            false
        }
    }

    /**
     * Uses the same naming as getMediaFileUri but returns a content Uri. The authority packageName
     * + ".fileprovider" must match a provider declared with that authority, or getUriForFile
     * throws.
     */
    fun get24MediaFileUri(type: Int): Uri? {
        //mediaStorageDir为创建的保存的路径
        val mediaStorageDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        if (!mediaStorageDir.exists()) {
            //判断文件是否存在
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        var mediaFile: File? = null
        if (type == PERMISSIONS_REQUEST_CAMERA) {
            val filepath = mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg"
            mediaFile = File(filepath)
            // Kept so that onActivityResult can show and upload the real file.
            mPhotoPath = filepath
            return FileProvider.getUriForFile(
                this,
                packageName + ".fileprovider",
                mediaFile
            )
        }
        return null
    }
}
