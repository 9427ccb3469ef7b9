/*
 * Adds no members, so it behaves exactly like the detail bean it extends.
 */
package fenlatro.oep.entity;

public class OACase_MM_TravelExpenses_DetailsVirtual extends OACase_MM_TravelExpenses_Details{

}
