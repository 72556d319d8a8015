package com.lanritor.baixingguanjia.utils;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.entity.CommonType;
import com.lanritor.baixingguanjia.entity.Pro;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a cached type list into the parallel label/id lists a filter tab shows; "不限" ("n") first;
 * reads PUBLIC_DIQU's data.
 */
public class JSONUtils {

    public static Map<String, List<String>> getStrArray(List<CommonType> types) {
        List<String> items = new ArrayList<>();
        List<String> values = new ArrayList<>();
        items.add("不限");
        values.add("n");
        if (types != null) {
            for (CommonType t : types) {
                items.add(t.getName());
                values.add(t.getId());
            }
        }
        Map<String, List<String>> map = new HashMap<>();
        map.put("items", items);
        map.put("itemsValue", values);
        return map;
    }

    /** PUBLIC_DIQU's data as Pro. */
    public static Pro getNewLocationData(JSONObject data) throws JSONException {
        return new Gson().fromJson(data.toString(), Pro.class);
    }
}
