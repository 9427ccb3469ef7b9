package fenlatro.oep.entity;

/**
 * Pick-list entry as returned by the pick-list queries; all its fields come from StdPickList.
 */
public class StdPickListVirtual extends StdPickList {

}
