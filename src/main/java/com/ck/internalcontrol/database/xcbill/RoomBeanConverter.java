/*
 * Room type converter that turns a List into a JSON string with GsonHelper and parses it back with
 * fastjson. Parsing takes the element type from the generic superclass; a subclass of
 * RoomBeanConverter<Foo> yields the class Foo and uses parseArray. Otherwise it falls back to a
 * TypeToken. Any exception while parsing returns a new empty list, so bad JSON reads the same as
 * an empty one.
 */
package com.ck.internalcontrol.database.xcbill;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSON;
import com.ck.internalcontrol.framehelper.gson.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RoomBeanConverter<T> {

    @TypeConverter
    public String objectToString(List<T> list) {
        return GsonHelper.toJson(list);
    }

    @TypeConverter
    public List<T> stringToObject(String json) {
        try {
            Type elementType = elementType();
            if (elementType instanceof Class) {
                return JSON.parseArray(json, (Class<T>) elementType);
            }
            ArrayList<T> list = JSON.parseObject(json, new TypeToken<ArrayList<T>>() {
            }.getType());
            return list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when the runtime class is RoomBeanConverter itself, because its superclass
     * Object has no type arguments.
     */
    private Type elementType() {
        Type superType = getClass().getGenericSuperclass();
        return superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : null;
    }
}
