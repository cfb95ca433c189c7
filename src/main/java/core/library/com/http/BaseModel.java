/*
 * Serializable reply envelope holding status, return code, message, user number and two counters,
 * each with a getter and setter. HttpRequst parses GET and POST replies into it with Gson to check
 * status and retCode for logout.
 */
package core.library.com.http;

import java.io.Serializable;

public class BaseModel implements Serializable {
    /**
     * Gson fills fields by JSON key name, so absent keys leave ints at 0 and Strings null.
     */
    public int status;
    public int retCode;
    public int notReadNum;
    public int totalNum;
    public String retMsg;
    public String userNo;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
