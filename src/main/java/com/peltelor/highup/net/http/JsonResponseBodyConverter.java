/*
 * Retrofit converter that reads the whole response body as text and returns it parsed as a
 * JSONObject cast to the requested type. Body text that is not a JSON object yields null rather
 * than an error, while I/O failures propagate.
 */
package com.peltelor.highup.net.http;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**  retrofit 将 取到的数据转换成json 对象*/
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    JsonResponseBodyConverter() {

    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JSONObject result = null;
        try {
            String response = value.string();
            result = new JSONObject(response);
            value.close();
        } catch (JSONException e) {
            result = null;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) result;
    }
}
