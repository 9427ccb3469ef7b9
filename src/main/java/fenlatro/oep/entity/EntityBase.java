/*
 * Gives every subclass Serializable through one shared abstract base that declares no members.
 */
package fenlatro.oep.entity;

import java.io.Serializable;

public abstract class EntityBase implements Serializable {

}
