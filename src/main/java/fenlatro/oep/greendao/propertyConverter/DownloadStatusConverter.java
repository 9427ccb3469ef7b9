/*
 * Maps the DownloadStatus enum to a greenDAO string column by constant name, and back.
 */
package fenlatro.oep.greendao.propertyConverter;

import org.greenrobot.greendao.converter.PropertyConverter;

import fenlatro.oep.emun.DownloadStatus;

//下载状态转换器
public class DownloadStatusConverter implements PropertyConverter<DownloadStatus, String> {
    @Override
    public DownloadStatus convertToEntityProperty(String databaseValue) {
        // valueOf throws for a null string or for a name that matches no constant, so renaming a
        // constant breaks reading older rows.
        return DownloadStatus.valueOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(DownloadStatus entityProperty) {
        return entityProperty.name();
    }
}
