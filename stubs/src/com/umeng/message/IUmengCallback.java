// Stand-in for Umeng push SDK (not served by the registry): only the members this app calls, written from its callers.
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String code, String desc);
}
