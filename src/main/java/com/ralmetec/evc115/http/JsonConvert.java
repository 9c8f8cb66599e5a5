/*
 * Turns an OkHttp response into the requested Java type with Gson. convertResponse resolves the
 * target type and routes it: parseClass handles plain classes and the raw String, JSONObject and
 * JSONArray forms, parseType handles other Type kinds, and parseParameterizedType handles generic
 * types. Only the EvcResponse envelope path reads the server code. It returns the envelope for
 * accepted codes; for any other code it shows a toast, may open the login screen, and throws so no
 * value is returned.
 */
package com.ralmetec.evc115.http;

import android.content.Intent;

import cn.addapp.pickers.util.LogUtils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.utils.HttpUtils;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.App;
import com.ralmetec.evc115.Utils.CommonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Class<T> clazz;
    private Type type;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        Gson gson = new Gson();
        LogUtils.debug("gson.toJson(response.body())"+gson.toJson(response.body()));
        // A stored Class goes straight to parseClass. Only when both type and class are missing
        // does it fall back to the subclass's type argument, which is then kept in the field.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来，就自动判断
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else return parseClass(response, clazz);
        }
        LogUtils.debug("type  "+type);
        // For example, EvcResponse<Void> is a ParameterizedType and reaches
        // parseParameterizedType, while ZxListBean.class is a Class and reaches parseClass.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * String, JSONObject and JSONArray read the whole body as text. Any other class is streamed
     * through Convert from the reader, and the response is closed afterwards.
     */
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        Gson gson = new Gson();
        LogUtils.debug("response.code()"+response.code() +response.message());
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            //noinspection unchecked
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            //noinspection unchecked
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            //noinspection unchecked
            return (T) new JSONArray(body.string());
        } else {
            T t = Convert.fromJson(jsonReader, rawType);
            response.close();
            return t;
        }
    }

    /**
     * Covers Type kinds that are neither a Class nor a ParameterizedType, streaming the body
     * through Convert and then closing the response.
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    /**
     * 传进来的是一个外部类的全路径
     */
    @SuppressWarnings("unchecked")
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        LogUtils.debug("开始body---- "+body +"            开始response---- "+ response);
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                   //得到当前的外部类
        Type typeArgument = type.getActualTypeArguments()[0];//得到的真实类型


        // Compares the outer type with this package's EvcResponse; below, only the first type
        // argument is used, to tell an empty payload from a typed one.
        if (rawType != EvcResponse.class) {
            //传递进来的不是 EvcResponse 那么就没有 code,msg,data
            //那就直接按正常的情况解析
            T t = Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // A Void payload is read as SimpleResponse and copied into an envelope whose data
            // stays null; its code is returned without being checked.
            if (typeArgument == Void.class) {
                //code,msg 有数据， data 无数据
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                LogUtils.debug("SimpleResponse:    "+simpleResponse.toLzyResponse());
                return (T) simpleResponse.toLzyResponse();
            } else {
                //code,msg,data 全有
                EvcResponse lzyResponse = Convert.fromJson(jsonReader, type);
                response.close();
                final int code = lzyResponse.code;
                final String msg = lzyResponse.msg;
                LogUtils.debug("lzyResponse------ "+" "+lzyResponse);
                // Codes 0, 404, 405 and 407 return the envelope to the caller. 402 and 401 show a
                // toast, open the login screen and throw. 403 shows the server message and throws.
                // Every other code throws with that message.
                if (code == 0 || code == 404 || code == 405 ||code == 407) {
                    return (T) lzyResponse;
                } else if (code == 402) { //已更换设备
                    // The toast is posted through HttpUtils.runOnUiThread so it is shown on the
                    // main thread, not the converting thread.
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtil.showToast("已更换设备,请重新登录");
                        }
                    });
                    startLogin();
                    throw new IllegalStateException("已更换设备,请重新登录");
                }else if(code == 401){ //登录失效
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtil.showToast("登录失效");
                        }
                    });
                    startLogin();
                    throw new IllegalStateException("参数异常");
                }else if(code == 403){
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtil.showToast(msg);
                        }
                    });
                    throw new IllegalStateException(lzyResponse.msg);
                }else {
                    throw new IllegalStateException(lzyResponse.msg);
                }
            }
        }
    }
    /**
     * Starts LoginActivity from the application context, which is why the new-task flag is set.
     */
    public static void startLogin(){
        Intent intent = new Intent(App.context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }
}
