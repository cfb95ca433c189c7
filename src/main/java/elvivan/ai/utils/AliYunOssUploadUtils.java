/*
 * Keeps one lazily created shared instance that builds an OSS client and passes uploads to an
 * OssManager. initOSS has to run first. It stores the context, reads the cached token, and builds
 * a credential provider that fetches credentials from the STS address with that token appended as
 * a query parameter. It then wraps the client, the fixed bucket and the given displayer in a new
 * OssManager. uploadFiel then starts one new thread per call, which calls asyncPutImage. Progress,
 * the result and failures all reach the displayer given to the latest initOSS call, because each
 * initOSS call replaces ossService.
 */
package elvivan.ai.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;

import core.library.com.Utils.Cacher;

import javax.xml.transform.TransformerException;

import elvivan.ai.url.HttpUrl;

public class AliYunOssUploadUtils {

    private static AliYunOssUploadUtils aliYunOssUploadUtils=null;
    public static AliYunOssUploadUtils getInstall(){
        if (aliYunOssUploadUtils==null){
            aliYunOssUploadUtils=new AliYunOssUploadUtils();
        }
        return aliYunOssUploadUtils;
    }

    private OssManager ossService;  //oss上传
    private Context context;

    //初始oos基础配置
    public void initOSS(Context context,String pathKey,UIDisplayer displayer) {
        this.context=context;
        String tokne= (String) Cacher.get("token");
        String edit_imgbucketName="wala-public";
        // The token is concatenated as it comes from the cache, so the STS request carries
        // whatever string is stored under "token".
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(  HttpUrl.INSTANCE.getSTS()+"?token="+tokne);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        OSS oss =  new OSSClient(context, HttpUrl.INSTANCE.getEndpoint(), credentialProvider, conf);
        OSSLog.enableLog();
        ossService=new OssManager(oss,edit_imgbucketName,displayer);
    }

    //上传图片或者APK -> pathKey  图片或者APK 上传的文件夹路径
    public void uploadFiel(String objectName, final String filepath, final String pathKey){
        // Both fields are set only by initOSS, so an upload needs initOSS to have run on this
        // instance first.
        if (context!=null&&ossService!=null){
             new Thread(new Runnable() {
                 @Override
                 public void run() {
                 // asyncPutImage builds the object key as pathKey + objectName.
                 ossService.asyncPutImage(objectName, filepath, pathKey);
                 }
             }).start();
        }else {
            new TransformerException("请初始化ossService");
        }
    }

}
