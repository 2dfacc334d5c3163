/*
 * Builds and returns a new HashMap of string keys and string values on each call, filled with
 * fixed literal pairs. No state is kept between calls, so each caller gets its own map, and the
 * raw type leaves casting to the caller.
 */
package com.u.securekeys;

import java.util.HashMap;

final class ProcessedMap
{
  public static final HashMap retrieve()
  {
    HashMap localHashMap = new HashMap();
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");
    localHashMap.put("", "");

    return localHashMap;
  }
}
