package com.h3c.app.sdk.util;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads any JSON value into plain Java objects by recursion. Arrays become ArrayLists and objects
 * become LinkedTreeMaps that keep the input key order. Strings and booleans pass through
 * unchanged. Each number becomes the narrowest of Integer, Long or Double that holds it exactly.
 * The write method has no body.
 */
public class NewDataTypeAdapter extends TypeAdapter<Object> {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                in.beginArray();
                while (in.hasNext()) {
                    // Each element is read by a recursive call, so nested arrays and objects are
                    // rebuilt to any depth.
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<String, Object>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // Every number is read as text first; whole numbers that fit a long are taken
                // exactly, and the checks below work on the double otherwise.
                String numStr = in.nextString();
                try {
                    long exactNum = Long.parseLong(numStr);
                    // "5" returns Integer 5. "5000000000" does not fit an int, so it returns Long.
                    if ((int) exactNum == exactNum) {
                        return (int) exactNum;
                    }
                    return exactNum;
                } catch (NumberFormatException e) {
                    // not a plain whole number; handled as double below
                }
                // Fractions and exponent forms reach this point. "2.5" gives Double 2.5, "3.0"
                // gives Integer 3, and "1e3" gives Integer 1000.
                double dbNum = Double.parseDouble(numStr);
                // Values above the long range stay Double, because casting them to long would
                // clamp to Long.MAX_VALUE.
                if (dbNum > 9223372036854775807.0) {
                    return dbNum;
                } else {
                    long lngNum = (long) dbNum;
                    if (dbNum == lngNum) {
                        try {
                            int intNum = (int) lngNum;
                            // values outside the int range stay long
                            if (intNum != lngNum) {
                                return lngNum;
                            }
                            return intNum;
                        } catch (Exception e) {
                            return lngNum;
                        }
                    } else {
                        return dbNum;
                    }
                }

            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Tokens that cannot start a value, such as END_ARRAY, NAME or END_DOCUMENT, end
                // the read with an exception.
                throw new IllegalStateException();
        }
    }

}
