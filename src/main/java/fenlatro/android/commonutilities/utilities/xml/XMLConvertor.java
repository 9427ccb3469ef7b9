/*
 * Turns XML text or a stream into a list of objects of a given class by reflection. Public setters
 * of the class are indexed by their lowercased name without the "set" prefix. A pull parser then
 * walks the document, starting a new object at each element named like the class or the given root
 * name. The text of later child elements whose name matches a setter is converted by
 * CommonConvertor to that setter's first parameter type and passed to it. Errors are logged rather
 * than thrown.
 */
package fenlatro.android.commonutilities.utilities.xml;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.MethodMore;

public class XMLConvertor {
    /**
     * Private constructor, since only the static methods are meant to be used.
     */
    private XMLConvertor() {
    }

    /**
     * Uses no root name, so each element named like the class's simple name starts a new object.
     */
    public static <T> ArrayList<T> ToArrayList(Class<T> clazz, String xml) {
        return ToArrayList(clazz, xml, null);
    }

    /**
     * Returns null for a null class or for null or empty XML. Otherwise it returns a list, which
     * is empty or partial if encoding or parsing fails.
     */
    public static <T> ArrayList<T> ToArrayList(Class<T> clazz, String xml, String rootNodeName) {
        if (clazz == null || xml == null || xml.isEmpty()) {
            return null;
        }

        ArrayList<T> results = new ArrayList<>();
        InputStream inputStream = null;
        try {
            // The text is encoded as UTF-8, and the stream overload tells the parser to read
            // UTF-8, so the two must stay in step.
            inputStream = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            results = ToArrayList(clazz, inputStream, rootNodeName);
        } catch (Exception ex) {
            Logger.getInstance().e(ex);
        }

        //关闭流
        if (inputStream != null)
            try {
                inputStream.close();
            } catch (IOException ex) {
                Logger.getInstance().e(ex);
            }
        return results;
    }

    public static <T> ArrayList<T> ToArrayList(Class<T> clazz, InputStream inputStream) {
        return ToArrayList(clazz, inputStream, null);
    }

    /**
     * Closes the given stream before returning, so callers must not read it afterwards. A null
     * stream gives null. A null class fails inside the try and yields an empty list.
     */
    public static <T> ArrayList<T> ToArrayList(Class<T> clazz, InputStream inputStream, String rootNodeName) {
        if (inputStream == null) {
            return null;
        }

        ArrayList<T> results = new ArrayList<>();
        T value = null;
        try {
            String typeName = clazz.getSimpleName();
            // A blank root name is ignored. For example, " Row " is trimmed to "Row" and then
            // matched against element names in any case.
            if (rootNodeName != null && !rootNodeName.trim().isEmpty()) {
                typeName = rootNodeName.trim();
            }

            Map<String, MethodMore> map = new HashMap<>();
            Method[] methods = clazz.getMethods();
            for (Method method : methods) {
                // Keys are lowercase: setRealName becomes "realname" and matches <RealName> or
                // <REALNAME>. Only the first setter found for a key is kept, and getMethods
                // returns methods in no fixed order, so with overloads the one used is not fixed.
                String methodName = method.getName().toLowerCase();
                if (methodName.startsWith("set")) {
                    methodName = methodName.substring(3);
                    if (!methodName.isEmpty() && !map.containsKey(methodName)) {
                        if (!method.isAccessible()) {
                            method.setAccessible(true);
                        }

                        map.put(methodName, new MethodMore(method, method.getParameterTypes(), method.getReturnType()));
                    }
                }
            }

            // With no setters nothing is parsed, and the empty list is returned.
            if (map.size() > 0) {
                XmlPullParser xmlParser = Xml.newPullParser();
                xmlParser.setInput(inputStream, "UTF-8");
                int type = xmlParser.getEventType();
                while (type != XmlPullParser.END_DOCUMENT) {
                    switch (type) {
                        case XmlPullParser.START_TAG:
                            String nodeName = xmlParser.getName().toLowerCase();
                            // Each matching element creates an object and adds it at once, so
                            // later fields land on the most recent object. Field elements before
                            // the first match are ignored because value is still null.
                            if (nodeName.equalsIgnoreCase(typeName)) {
                                value = clazz.newInstance();
                                results.add(value);
                            } else if (value != null && map.containsKey(nodeName)) {
                                // Steps to the event inside the field element. Its text is applied
                                // only when non-null and non-empty, so an empty element leaves the
                                // field unset.
                                xmlParser.next();
                                String text = xmlParser.getText();
                                if (text != null && !text.isEmpty()) {
                                    MethodMore methodMore = map.get(nodeName);
                                    try {
                                        Object objval = CommonConvertor.StringToObject(methodMore.getFirstInputType(), text);
                                        methodMore.getMethod().invoke(value, objval);
                                    } catch (Exception ex) {
                                        Logger.getInstance().e(ex);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    type = xmlParser.next();
                }
            }
        } catch (Exception ex) {
            // A parse error stops the walk but keeps the objects already built.
            Logger.getInstance().e(ex);
        }

        //关闭流
        if (inputStream != null)
            try {
                inputStream.close();
            } catch (IOException ex) {
                Logger.getInstance().e(ex);
            }
        return results;
    }
}
