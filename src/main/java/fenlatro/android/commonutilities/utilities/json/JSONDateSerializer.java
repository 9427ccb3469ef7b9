/*
 * Gson serializer that writes a Date as a JSON string in the pattern yyyy-MM-dd HH:mm:ss via
 * CommonConvertor.DateTimeToString, paired with JSONDateDeserializer in JSONConvertor.
 */
package fenlatro.android.commonutilities.utilities.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.CommonConvertor;

public class JSONDateSerializer implements JsonSerializer<Date>{

	@Override
	public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(CommonConvertor.DateTimeToString(src,"yyyy-MM-dd HH:mm:ss"));
	}

}
