/*
 * Field annotation read by JSONConvertor's exclusion strategies, which can see it because it has
 * runtime retention. Both flags default to true, so a bare JSONIgnore drops the field when writing
 * and when reading.
 */
package fenlatro.android.commonutilities.utilities.json;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JSONIgnore {
	/***
	 * 在序列化时是否忽略，默认忽略
	 * @return
	 */
	boolean serialize() default true;
	/***
	 * 在反序列化时是否忽略，默认忽略
	 * @return
	 */
	boolean deserialize() default true;
}
