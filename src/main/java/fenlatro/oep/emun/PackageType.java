/*
 * Pairs each package kind with a fixed integer code from 1 to 3, which value() returns.
 */
package fenlatro.oep.emun;

/**
 * Package kinds of the community module, sent as the "PackageType" filter.
 */
public enum PackageType {
    /**
     * 文档包
     */
    DocumentPackage(1),
    /**
     * 收藏夹
     */
    Favorites(2),
    /**
     * 阅读历史
     */
    ReadingHistory(3);

    /**
     * The 0 initializer is always replaced by the constructor argument.
     */
    private int value = 0;

    PackageType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
