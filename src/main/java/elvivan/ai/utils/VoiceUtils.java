/*
 * Wraps the iFlytek SpeechRecognizer in a lazily created singleton. initTTS creates the recognizer
 * and applies setParam, and startRecording then clears earlier results and starts listening
 * through the shared mRecognizerListener. Each result chunk goes through printResult, which stores
 * the parsed text keyed by its "sn" field. On the last chunk it joins all stored pieces and passes
 * the text, plus the wav path, to the registered callback. On error, the text gathered so far goes
 * to onRecognitionComplete instead. mIat stays null until initTTS runs, so initTTS must come
 * before setParam, startRecording or stopRecording.
 */
package elvivan.ai.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音识别工具类
 * */

public class VoiceUtils {

    public final static int QUEST_CONTENT=0; //客人说话的内容
    public final static int ANSWER_CONTENT=1;//机器人回答的内容

    public static final String APPID = "YOUR_APP_ID";
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    private static VoiceUtils voiceUtils = null;
    private static String TAG = VoiceUtils.class.getSimpleName();
    private SpeechRecognizer mIat; //语音识别对象

    private String mEngineType = "cloud";//引擎类型
    private String resultType = "json";//返回结果数据格式。默认json格式
    private String language = "en_us";//设置语言
    int ret = 0; // 函数调用返回值
    /**
     * Insertion order is kept, so joining the values follows chunk arrival order. A repeated sn
     * key replaces its earlier text rather than adding to it.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();//用HashMap存储听写结果
    private boolean cyclic = false;         // 音频流识别是否循环调用

    /**
     * The recognizer saves the recorded audio here through asr_audio_path, and the same path is
     * reported to onVoiceAddress.
     */
    private String filepath = Environment.getExternalStorageDirectory()+"/msc/iat.wav";
    public interface onCompletion{
        /**
        *  监听写完成
        * */
        void onCompletion();
    }

    public interface OnRecordingCallback{

        /***
         *  识别完成之后的结果
         * @param result
         */
        void onRecognitionComplete(String result);

        /***
         *  语音文件的再手机上的保存地址
         * @param address
         * @param result
         */
        void onVoiceAddress(String address,String result);
    }
    /**
     * Replaced on each startRecording. While it is null, results are only logged.
     */
    private OnRecordingCallback onRecordingCallback;
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(final int volume, byte[] data) {
            Log.d(TAG, "当前正在说话，音量大小：" + volume + "返回音频数据：" + data.length);
        }

        @Override
        public void onResult(final RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // resultType is fixed to "json" in this class, so every chunk reaches printResult.
            if(resultType.equals("json"))
            {
                printResult(results,isLast);
            }
        }

        @Override
        public void onEndOfSpeech() {

            Log.d(TAG, "结束说话");
        }

        @Override
        public void onError(SpeechError error) {

            Log.d(TAG,error.getPlainDescription(true));
            // An error still delivers the partial text. For example, chunks "Hel" and "lo"
            // received before the error yield "Hello". onVoiceAddress is not called on this path.
            if (onRecordingCallback!=null){
                StringBuilder partial = new StringBuilder();
                for (String text : mIatResults.values()) {
                    partial.append(text);
                }
                onRecordingCallback.onRecognitionComplete(partial.toString());
            }
        }

        @Override
        public void onBeginOfSpeech() {

            Log.d(TAG, "开始说话");
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /***
     *  初始化监听器
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            // A nonzero code is only logged, and mIat keeps the recognizer that createRecognizer
            // returned.
            if(code != 0){
                Log.d(TAG, "初始化失败，错误码："+code+",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     *  数据转化为字符串，用到了JsonParser类
     * */
    private void printResult(RecognizerResult results,boolean last) {
        String text = JsonParser.parseIatResult(results.getResultString());

        // If the JSON cannot be parsed, sn stays null and the text is stored under the null key,
        // so repeated parse failures overwrite one another.
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With chunk sn "1" → "Hel" and then sn "2" → "lo", the joined buffer becomes "Hello".
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        // Earlier chunks only accumulate, and callbacks fire once the chunk flagged as last
        // arrives.
        if(last){
            Log.e(TAG,resultBuffer.toString());
            if (onRecordingCallback!=null){
                onRecordingCallback.onRecognitionComplete(resultBuffer.toString());
                // Both callbacks receive the same joined text, with onRecognitionComplete called
                // first.
                onRecordingCallback.onVoiceAddress(filepath,resultBuffer.toString());
            }
        }

    }

    /**
     * Not synchronized, so the single instance relies on callers reaching this from one thread.
     */
    public static VoiceUtils getInstance(){
        if (voiceUtils==null){
            voiceUtils = new VoiceUtils();
        }
        return voiceUtils;
    }

    /***
     *  初始化语言的工具类
     * @param context 获取上下文对象
     */
    public void initTTS(Context context){

        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        // setParam dereferences mIat, so it has to follow createRecognizer.
        setParam();
    }

    /**
     * Clears all parameters and then sets each one again, so earlier settings do not carry over.
     * It requires initTTS to have created mIat.
     */
    public void setParam(){
        // 清空参数
        mIat.setParameter("params", null);

        // 设置识别引擎
        mIat.setParameter("engine_type", mEngineType);

        // 设置返回结果格式
        mIat.setParameter("result_type",resultType);

        // lag is used only as the zh_cn accent. With the default "en_us", the else branch sets the
        // language alone and no accent.
        String lag = "mandarin";
        if (language.equals("zh_cn")) {
            Log.e(TAG,"language:"+language);
            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域
            mIat.setParameter("accent", lag);

        }else {
            mIat.setParameter("language", language);
        }
        Log.e(TAG,"last language:"+mIat.getParameter("language"));

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "10000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "60000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "0");

        // 设置音频及格式

        mIat.setParameter("speech_timeout", "60000");//设置多长时间没得到音频输入自动停止

        // The wav format pairs with the .wav path given next.
        mIat.setParameter("audio_format","wav");
        mIat.setParameter("asr_audio_path", filepath);
    }


    /***
     *  开始录制
     */
    public void startRecording(OnRecordingCallback callback){

        onRecordingCallback = callback;
        // Cleared so chunks from a previous session do not join into this session's result.
        mIatResults.clear();
        ret = mIat.startListening(mRecognizerListener);
        // A nonzero return is only logged, and the callback stays registered.
        if (ret != 0) {
            Log.d(TAG,"初始化失败，错误码："+ret+",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    }

    /***
     * 结束录制
     */
    public void stopRecording(){
        // Ends audio capture. The remaining results are still handled by mRecognizerListener.
        mIat.stopListening();
    }

}
