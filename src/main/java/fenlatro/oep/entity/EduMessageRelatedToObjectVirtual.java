/*
 * Adds no members; it only marks EduMessageRelatedToObject with java.io.Serializable.
 */
package fenlatro.oep.entity;

import java.io.Serializable;

public class EduMessageRelatedToObjectVirtual extends EduMessageRelatedToObject implements Serializable {
}
