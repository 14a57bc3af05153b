/*
 * Unwraps an ILogicResponse envelope and turns its data element into typed callbacks. onSuccess
 * passes a non-null response to dataResponse, which branches on the success flag. On success, a
 * JSON object is parsed into one D through ParserUtil and an array into a List<D> through Gson
 * with a runtime list type. Any other element goes through a chain of primitive readings, and the
 * raw data text is then passed to successJson. On failure, data is read as ErrorData and sent to
 * onError. A null response, or a parse that yields null, is reported as UNKNOW_ERROR (ECI_000).
 */
package vn.obranix.sdk.basic.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.JsonSyntaxException;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.utils.ParserUtil;

public abstract class ILogicListener<D> extends RestApiListener<ILogicResponse> {
    /**
     * Element type for both object and array parsing; when it is null, nothing is parsed and null
     * is passed to the matching success overload.
     */
    private final Class<D> mClazz;

    public ILogicListener(Class<D> clazz) {
        this.mClazz = clazz;
    }

    /**
     * Builds an ArrayList<D> type at run time so Gson knows the element class despite erasure.
     * Returns null for a null element or for malformed JSON, which is logged, and the caller turns
     * that null into emptyResponse.
     */
    private List<D> dataComponentForArray(final JsonElement jsonElement) {
        try {
            Type type = new ListParameterizedType(this.mClazz);
            Gson gson = new Gson();
            TypeToken typeToken = TypeToken.get(type);
            Object result;
            if (jsonElement == null) {
                result = null;
            } else {
                JsonTreeReader reader = new JsonTreeReader(jsonElement);
                result = gson.fromJson(reader, typeToken);
            }
            // Unchecked cast of the ArrayList that Gson built from the ListParameterizedType.
            return (List<D>) result;
        } catch (JsonSyntaxException e) {
            DebugLog.showError(e.getMessage());
            return null;
        }
    }

    private void dataResponse(ILogicResponse response) {
        if (response.isSuccess()) {
            JsonElement jsonElement = response.getJsonData();
            // data is the element's JSON text, kept for logging, object parsing and successJson;
            // it is null when the envelope has no data.
            String data = jsonElement != null ? jsonElement.toString() : null;
            DebugLog.showJson("retrofit", data);
            if (jsonElement instanceof JsonObject) {
                if (mClazz != null) {
                    D component = ParserUtil.getInstance().parseJsonToObject(data, mClazz);
                    // A parse that yields null is reported as ECI_000 rather than passed to
                    // success.
                    if (component != null) {
                        success(component);
                    } else {
                        emptyResponse();
                    }
                } else {
                    success((D) null);
                }
            } else if (jsonElement instanceof JsonArray) {
                if (mClazz != null) {
                    List<D> componentList = dataComponentForArray(jsonElement);
                    if (componentList != null) {
                        success(componentList);
                    } else {
                        emptyResponse();
                    }
                } else {
                    success((List<D>) null);
                }
            } else {
                // Primitives, JSON null and a missing data field all end up here.
                otherElement(response);
            }
            // Runs after every branch of the success case, including after emptyResponse has
            // already reported an error.
            successJson(data);
        } else {
            JsonElement jsonElement = response.getJsonData();
            String data = jsonElement != null ? jsonElement.toString() : null;
            ErrorData errorData = ParserUtil.getInstance().parseJsonToObject(data, ErrorData.class);
            if (errorData != null) {
                String errorCode = errorData.getErrorCode();
                String params = errorData.getParams();

                // When params is empty, the code doubles as the message: {"errorCode":"E_X"} gives
                // onError(false,"E_X","E_X"), while adding "params":"p" gives
                // onError(false,"E_X","p").
                onError(false, errorCode, TextUtils.isEmpty(params) ? errorCode : params);

            } else {
                // Reached when data is absent or cannot be read as ErrorData.
                emptyResponse();
            }
        }
    }

    /**
     * Reports ECI_000 with shouldRetry false; it is shared by the null-response, null-parse and
     * unreadable-error cases.
     */
    private void emptyResponse() {
        RespCode respCode = RespCode.UNKNOW_ERROR;
        onError(false, respCode.getCode(), respCode.getMsg());
    }

    // Tries each primitive reading in turn; the first one accepted by success() wins,
    // otherwise the last value that could be read is delivered.
    private void otherElement(final ILogicResponse response) {
        JsonElement jsonElement = response.getJsonData();
        Object component = null;
        try {
            component = jsonElement.getAsString();
            try {
                // Casts to D are unchecked, so a wrong type only surfaces as a ClassCastException
                // inside success(). success() can therefore run several times for one response;
                // any other exception from success() is logged and ends delivery. A null
                // element makes each read throw, and each throw is caught here.
                success((D) component);
                return;
            } catch (ClassCastException e) {
            } catch (RuntimeException e) {
                DebugLog.showError(e.getMessage());
                return;
            }
        } catch (Exception e) {
        }
        try {
            // The readings run in the order String, Boolean, Integer, Double, Long, Float. For
            // example, with data 5 and a listener typed on Integer, success() rejects the String
            // "5" and then the Boolean with ClassCastException, and accepts Integer 5.
            Boolean value = new Boolean(jsonElement.getAsBoolean());
            try {
                success((D) value);
                return;
            } catch (ClassCastException e) {
                component = value;
            } catch (RuntimeException e) {
                DebugLog.showError(e.getMessage());
                return;
            }
        } catch (Exception e) {
        }
        try {
            Integer value = new Integer(jsonElement.getAsInt());
            try {
                success((D) value);
                return;
            } catch (ClassCastException e) {
                component = value;
            } catch (RuntimeException e) {
                DebugLog.showError(e.getMessage());
                return;
            }
        } catch (Exception e) {
        }
        try {
            Double value = new Double(jsonElement.getAsDouble());
            try {
                success((D) value);
                return;
            } catch (ClassCastException e) {
                component = value;
            } catch (RuntimeException e) {
                DebugLog.showError(e.getMessage());
                return;
            }
        } catch (Exception e) {
        }
        try {
            Long value = new Long(jsonElement.getAsLong());
            try {
                success((D) value);
                return;
            } catch (ClassCastException e) {
                component = value;
            } catch (RuntimeException e) {
                DebugLog.showError(e.getMessage());
                return;
            }
        } catch (Exception e) {
        }
        try {
            Float value = new Float(jsonElement.getAsFloat());
            try {
                success((D) value);
                return;
            } catch (ClassCastException e) {
                component = value;
            } catch (RuntimeException e) {
                DebugLog.showError(e.getMessage());
                return;
            }
        } catch (Exception e) {
        }
        // If success() rejects this last value as well, the ClassCastException is not caught and
        // leaves otherElement.
        success((D) component);
    }

    /**
     * Receives the parsed object, null when mClazz is null, or a boxed primitive from
     * otherElement.
     */
    public abstract void success(D Result);

    /**
     * Does nothing by default; subclasses override it to receive arrays.
     */
    public void success(List<D> response) {

    }

    /**
     * Receives the data element as JSON text, or null; does nothing by default.
     */
    public void successJson(final String response) {

    }

    @Override
    public void onSuccess(ILogicResponse response) {
        // A null response is reported as ECI_000 instead of being parsed.
        if (response != null) {
            dataResponse(response);
        } else {
            emptyResponse();
        }
    }

    private void error(boolean shouldRetry, String code, String msg) {

    }

    /**
     * Describes ArrayList<type> with no owner type for Gson; its private constructor means only
     * this listener can create it.
     */
    public class ListParameterizedType implements ParameterizedType {
        private Type type;

        private ListParameterizedType(final Type type) {
            this.type = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{type};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }
    }


}
