package fenlatro.oep.entity;

/**
 * 
 *    @function  办公流程(物资医资)
 *
 */
public class OACaseBase_MM_Virtual extends OACaseBaseVirtual {

}
