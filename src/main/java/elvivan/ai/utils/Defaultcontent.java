/*
 * The fields are public, static and not final, so any code can change them at run time and every
 * later reader sees the new value.
 */
package elvivan.ai.utils;

/**
 * Texts of the mini-program card shared from the login screen. url is the web page shown by
 * WeChat versions that cannot open mini programs.
 */
public class Defaultcontent {
    public static String url = "https://app.example/";
    public static String title = "儿童英语精读课";
    public static String text = "跟着课程一起读英文绘本，听、说、读、写每天进步一点点。";
}
