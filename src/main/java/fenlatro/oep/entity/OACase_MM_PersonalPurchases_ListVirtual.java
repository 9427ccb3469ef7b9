/*
 * Adds nothing; every field and accessor comes from the item line record.
 */
package fenlatro.oep.entity;

public class OACase_MM_PersonalPurchases_ListVirtual extends OACase_MM_PersonalPurchases_List{

}
