/*
 * Adds no members to Gson's TypeToken, so all of its behaviour is inherited.
 */
package fenlatro.android.commonutilities.utilities.json;

import com.google.gson.reflect.TypeToken;

public class JSONTypeToken<T> extends TypeToken<T> {

}
