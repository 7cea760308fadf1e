package com.ixrorix.mjmfxsdq.utils.okhttp;

import java.util.HashMap;
import java.util.Map;

public class CheckParams {
    /** A copy of the parameters with each null value replaced by "". */
    public static Map<String, String> checkNull(Map<String, String> params) {
        Map<String, String> checked = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            checked.put(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        return checked;
    }
}
