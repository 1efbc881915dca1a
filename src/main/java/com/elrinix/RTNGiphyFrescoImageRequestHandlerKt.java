/*
 * Copies a map of header names to values into a React Native JavaOnlyMap, casting each key and
 * value to String.
 */
package com.elrinix;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;
import java.util.Set;

public abstract class RTNGiphyFrescoImageRequestHandlerKt {
  static final ReadableMap headersToRNMap(Map headers) {
    JavaOnlyMap dest = new JavaOnlyMap();

    for (Map.Entry element : (Set<Map.Entry>) headers.entrySet()) {
      // A key or value that is not a String throws ClassCastException here.
      dest.putString((String) element.getKey(), (String) element.getValue());
    }

    return dest;
  }
}
