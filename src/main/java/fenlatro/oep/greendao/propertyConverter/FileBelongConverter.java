/*
 * Stores the FileBelong enum in a greenDAO string column as its constant name, and reads it back
 * with valueOf.
 */
package fenlatro.oep.greendao.propertyConverter;

import org.greenrobot.greendao.converter.PropertyConverter;

import fenlatro.oep.emun.FileBelong;

public class FileBelongConverter implements PropertyConverter<FileBelong, String> {
    @Override
    public FileBelong convertToEntityProperty(String databaseValue) {
        return FileBelong.valueOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(FileBelong entityProperty) {
        // Renaming a constant leaves rows written under the old name unreadable.
        return entityProperty.name();
    }
}
