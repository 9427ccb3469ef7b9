/*
 * Holds an alias and its alias type as two strings, both null until set, with no checks on either.
 */
package fenlatro.oep.entity;

public class PushDeviceTokenAliasInfo {
    private String Alias = null;
    private String AliasType = null;

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String alias) {
        Alias = alias;
    }

    public String getAliasType() {
        return AliasType;
    }

    public void setAliasType(String aliasType) {
        AliasType = aliasType;
    }

}
