// Stand-in for Umeng push SDK (not served by the registry): only the members this app calls, written from its callers.
package com.umeng.message.entity;

import java.util.Map;

/** A push message; the app reads only its custom key/value pairs. */
public class UMessage {

    public Map<String, String> extra;
}
