/*
 * Lets the user attach a screenshot to a clock-in entry, picked from the gallery or taken with the
 * camera. Tapping the screenshot image opens a selection dialog. The gallery choice starts a pick
 * chooser with request code 200. The camera choice first checks camera and storage permissions,
 * then captures into a file whose path is kept in mPhotoPath. onActivityResult turns either result
 * into a file path and opens the image-load screen with it and the entry's model, while the poster
 * area opens the share screen with that model.
 */
package elvivan.ai.ui.curriculum.task

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import core.library.com.base.BaseActivity

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_clock_in.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.ui.curriculum.ClockInImageLoadActivity
import elvivan.ai.ui.curriculum.ShareItActivity
import elvivan.ai.weigit.dialog.SelectPhotoDialog

class ClockInActivity : BaseActivity(), CustomAdapt {
    /**
     * One code serves three roles: the permission request, the camera activity result and the type
     * token that makes the URI builders create a file. The permission and activity results arrive
     * in separate callbacks, so the shared value does not clash.
     */
    private val PERMISSIONS_REQUEST_CAMERA: Int = 12345
    /**
     * Model read from the "data" extra in setParams and forwarded to the share and image-load
     * screens; both forwards use !! and throw if the extra was absent.
     */
    private var data: Mp20UserGetItemV2Model? = null
    override fun init(savedInstanceState: Bundle?) {
        poster_llayout.onClick {
            //分享图
            startActivity<ShareItActivity>(
                "data" to data!!
            )
        }
        Screenshots_image.onClick {
            showSelectPhotoDialog()
        }
    }

    override fun setParams() {
        hideTopView = false
        // The cast allows null, so a missing extra leaves data and the title null instead of
        // failing here.
        var data: Mp20UserGetItemV2Model? =
            intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        this.data = data
        title = data?.bookSampName
        ContentLayoutId = R.layout.activity_clock_in
    }

    /**
     * With isBaseOnWidth false, AutoSize scales this screen against its height, using the size
     * returned below.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

    //  带相机
    private var mPhotoUri: Uri? = null
    /**
     * Path of the file the camera is told to write; only the two URI builders set it, and
     * onActivityResult reads it back when the camera returns RESULT_OK.
     */
    private var mPhotoPath: String? = null
    fun showSelectPhotoDialog() {
        // The dialog reports the choice as an int: 0 opens the gallery, and any other value goes
        // to the camera permission check.
        val selectPhotoDialog = SelectPhotoDialog(this, SelectPhotoDialog.CommonListener { ob ->

            if (ob == 0) {
//                选择图片
                selectimage()
            } else {
//                打开相机
                permissionCheck()
            }

        })
        selectPhotoDialog.show()
    }

    private fun selectimage() {
        Thread(Runnable {
            runOnUiThread {

                val intent = Intent()
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                intent.action = Intent.ACTION_PICK
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 200)
            }
        }).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Starts as an empty string; if the cursor has no first row, the path stays empty.
        var uri: String? = ""
        // For the camera, the path is the file path recorded when the output Uri was built.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA && resultCode == RESULT_OK) {
            Log.e("=======", "uri" + mPhotoUri?.path)
            // Throws if the activity was recreated and mPhotoPath was lost, since it is not saved
            // in state.
            uri = mPhotoPath ?: throw java.lang.NullPointerException()
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // For the gallery, a missing result intent throws via !!, and a missing content Uri
            // throws explicitly.
            val selectedImage = data!!.data ?: throw java.lang.NullPointerException()
            // The DATA column holds the image's file-system path, which the next screen receives
            // instead of the content Uri.
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

            // Get the cursor
            val cursor =
                contentResolver.query(
                    selectedImage!!,
                    filePathColumn,
                    null,
                    null,
                    null
                ) ?: throw java.lang.NullPointerException()

            // Move to first row
            if (cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider does not return the DATA column,
                // and a null value in that column throws NullPointerException.
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                uri = cursor.getString(columnIndex).also {
                    Log.e("=======", "uri" + it)
                } ?: throw NullPointerException()
            }
            cursor.close()
        }
        // Cancelled results and unrelated codes leave the path empty and open nothing.
        if (uri.isNullOrEmpty()) return
        startActivity<ClockInImageLoadActivity>(
            "filePath" to uri!!,
            "data" to this.data!!
        )

    }

    //相机权限
    fun permissionCheck() {
        //判断摄像头权限动态申请
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onPermisstionResult(true)
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), PERMISSIONS_REQUEST_CAMERA
            )
        }
    }

    //权限回调
    fun onPermisstionResult(isAllowed: Boolean) {

        if (isAllowed) {
            takeCamera()
        } else {
            toast("权限被禁用")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // An empty result array, as when the request is interrupted, counts as a denial, and
            // so does any single denied permission.
            onPermisstionResult(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    /*
          *启动照相机
          */
    private fun takeCamera() {

        // Storage counts as available only when its state is MEDIA_MOUNTED, so a read-only mount
        // also shows the toast and stops here.
        if (!isExternalStorageAvaliable(this)) {
            Toast.makeText(this, "存储空间不可用", Toast.LENGTH_SHORT).show()
            return
        }
        val takeIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Cleared first so that when a builder cannot create the directory and returns null, no
        // path from an earlier shot is reused.
        mPhotoPath = null
        mPhotoUri = if (Build.VERSION.SDK_INT < 24) {
            getMediaFileUri(PERMISSIONS_REQUEST_CAMERA)
        } else {
            get24MediaFileUri(PERMISSIONS_REQUEST_CAMERA)
        }
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri)
        startActivityForResult(takeIntent, PERMISSIONS_REQUEST_CAMERA)

    }


    /**
     * Builds the Pictures-directory target for API levels below 24 and records its path in
     * mPhotoPath; returns null if the directory cannot be created or type is not the camera code.
     */
    fun getMediaFileUri(type: Int): Uri? {
        val mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }

        // The name is IMG_ plus a 15-character timestamp with one-second resolution plus .jpg, so
        // two shots within the same second target the same file.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        if (type == PERMISSIONS_REQUEST_CAMERA) {
            val mediaFile = File(
                mediaStorageDir.path + File.separator +
                        "IMG_" + timeStamp + ".jpg"
            )
            mPhotoPath = mediaFile.path
            return Uri.fromFile(mediaFile)
        } else {

            return null
        }
    }

    //判断是否存储可用
    fun isExternalStorageAvaliable(context: Context): Boolean {

        val state = Environment.getExternalStorageState()

        return if (Environment.MEDIA_MOUNTED == state) {

            true

        } else {

            false

        }

    }


    /**
     * Picks the same file as getMediaFileUri but wraps it in a FileProvider Uri; getUriForFile
     * throws unless a provider with authority packageName + ".fileprovider" is declared and its
     * paths cover the Pictures directory.
     */
    fun get24MediaFileUri(type: Int): Uri? {
        val mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)


        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        if (type == PERMISSIONS_REQUEST_CAMERA) {
            val mediaFile = File(
                mediaStorageDir.path + File.separator +
                        "IMG_" + timeStamp + ".jpg"
            )

            mPhotoPath = mediaFile.path
            return FileProvider.getUriForFile(
                this,
                this.packageName + ".fileprovider",
                mediaFile
            )

        } else {

            return null
        }
    }
}
