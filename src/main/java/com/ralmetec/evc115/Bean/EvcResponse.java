/*
 * Generic reply wrapper: a fixed set of status fields plus a payload Data of caller-chosen type T.
 * The fields are public, so code may read or write them directly or through the matching getters
 * and setters, which do nothing more.
 */
package com.ralmetec.evc115.Bean;

import java.io.Serializable;

/**
 * Serializable covers only this wrapper; Java serialization fails with NotSerializableException if
 * Data holds a non-null value whose class is not Serializable.
 */
public class EvcResponse<T> implements Serializable
{

    public boolean IsSuccess;
    public Object RedirectUrl;
    public String StartTime;
    public String EndTime;
    public int ErrorCode;
    public String ErrorMsg;
    public String Times;
    public Object RemoteIp;
    public T Data;

    /**
     * Builds one line from every field and quotes the String fields; null fields print as null,
     * and Data prints through its own toString.
     */
    @Override
    public String toString()
    {
        return "EvcResponse{" +
                "IsSuccess=" + IsSuccess +
                ", RedirectUrl=" + RedirectUrl +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", ErrorCode=" + ErrorCode +
                ", ErrorMsg='" + ErrorMsg + '\'' +
                ", Times='" + Times + '\'' +
                ", RemoteIp=" + RemoteIp +
                ", Data=" + Data +
                '}';
    }

    /**
     * Reads the IsSuccess field; unlike ZxListBean, the accessor name drops the Is prefix.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public Object getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(Object redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public String getTimes() {
        return Times;
    }

    public void setTimes(String times) {
        Times = times;
    }

    public Object getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(Object remoteIp) {
        RemoteIp = remoteIp;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
