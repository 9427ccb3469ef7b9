/*
 * Converts between objects and JSON with Gson, building a fresh Gson on each call. Each build adds
 * the same two Date adapters and an exclusion strategy driven by the JSONIgnore field annotation.
 * Writes skip fields whose serialize flag is true, and reads skip fields whose deserialize flag is
 * true. The stream variant reads the whole stream into a string and then parses it like the string
 * variant.
 */
package fenlatro.android.commonutilities.utilities.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.Logger;

public class JSONConvertor {
	private JSONConvertor() {
		
	}

	/***
	 * 将数据对象转换为JSON
	 * @param obj 要转换的数据对象
	 * @return 转换结果
	 */
	public static <TR> String ToJson(TR obj){
		if(obj == null)
			return null;

		// Uses the runtime class as the Type, so the Type carries no generic arguments; callers
		// who need them pass a Type to the other overload.
		return ToJson(obj.getClass(),obj);

	}
	
	/***
	 * 将数据对象转换为JSON
	 * @param type 要转换的数据对象类型
	 * @param obj 要转换的数据对象
	 * @return 转换结果
	 */
	public static <TR> String ToJson(Type type,TR obj){
		if(obj == null)
			return null;

		final GsonBuilder gsonBuilder = new GsonBuilder();//Gson对象产生器
		gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
			
			//忽略JSONIgnore为True的属性
			@Override
			public boolean shouldSkipField(FieldAttributes f) {
				JSONIgnore ignore = f.getAnnotation(JSONIgnore.class);
				if(ignore != null){
					if(ignore.serialize())
						return true;
					else 
						return false;
				}
				else
					return false;
			}
			
			@Override
			public boolean shouldSkipClass(Class<?> clz) {
				return false;
			}
		});
		// With both the serializer and the deserializer registered for Date.class, Date values get
		// the custom string form in both directions.
		gsonBuilder.registerTypeAdapter(Date.class, new JSONDateSerializer()).setDateFormat(DateFormat.LONG);
		gsonBuilder.registerTypeAdapter(Date.class, new JSONDateDeserializer()).setDateFormat(DateFormat.LONG);
		String strJSON = gsonBuilder.create().toJson(obj, type);
		
		return strJSON;
	}

	/***
	 * 从JSON转换数据对象
	 * @param type 要转译的数据对象类型
	 * @param strJSON JSON文本
	 * @return 数据对象
	 */
	public static <TR> TR ToObject(Type type,String strJSON){
		TR objectRet = null;
		
		final GsonBuilder gsonBuilder = new GsonBuilder();//Gson对象产生器
		gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
			
			//忽略JSONIgnore为True的属性
			@Override
			public boolean shouldSkipField(FieldAttributes f) {
				JSONIgnore ignore = f.getAnnotation(JSONIgnore.class);
				if(ignore != null){
					if(ignore.deserialize())
						return true;
					else 
						return false;
				}
				else
					return false;
			}
			
			@Override
			public boolean shouldSkipClass(Class<?> clz) {
				return false;
			}
		});
		gsonBuilder.registerTypeAdapter(Date.class, new JSONDateSerializer()).setDateFormat(DateFormat.LONG);
		gsonBuilder.registerTypeAdapter(Date.class, new JSONDateDeserializer()).setDateFormat(DateFormat.LONG);
		// Gson parse errors are not caught here, so they reach the caller.
		objectRet = gsonBuilder.create().fromJson(strJSON, type);
		
		return objectRet;
	}
	
	/***
	 * 从JSON转换数据对象
	 * @param type 要转译的数据对象类型
	 * @param inputStream JSON文本的输入流
	 * @return 数据对象
	 */
	public static <TR> TR ToObject(Type type,InputStream inputStream){
		if(type == null || inputStream == null)
			return null;
		
		TR objectRet = null;
		
		String strJSON = "";
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			// Bytes are copied one at a time until read returns -1, and toString then decodes them
			// with the platform default charset.
			for (int n = 0; (n = inputStream.read()) != -1;) {
				baos.write(n);
			}
			strJSON = baos.toString();
		} catch (Exception ex) {
			// A failed read leaves strJSON empty, and that empty text is still passed on to
			// ToObject below.
			Logger.getInstance().e(ex);
		} finally {
			// Only the byte buffer is closed; the input stream itself stays open for the caller to
			// close.
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (IOException ex) {
				Logger.getInstance().e(ex);
			}
		}
		   
		objectRet = ToObject(type,strJSON);
		
		return objectRet;
	}
}
