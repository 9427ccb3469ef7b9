/*
 * Gson deserializer that reads a Date by taking the JSON element as a string and handing it to
 * CommonConvertor.StringToDateTime; a null element yields null. JSONConvertor registers it for
 * Date.class.
 */
package fenlatro.android.commonutilities.utilities.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.CommonConvertor;

public class JSONDateDeserializer implements JsonDeserializer<Date>{

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		if(json != null)
			return CommonConvertor.StringToDateTime(json.getAsString());
		else
			return null;
	}

}
