/*
 * Pairs one group record with the list of its user memberships. Both start null and are set
 * independently, so the list is not checked against the group.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

// 群体用户实体
public class GroupDetailsVirtual {
	// 群体
	private EduGroupVirtual EduGroup = null;

	public EduGroupVirtual getEduGroup() {
		return this.EduGroup;
	}

	public void setEduGroup(EduGroupVirtual value) {
		this.EduGroup = value;
	}

	// 群体用户
	private ArrayList<EduUsersInGroupVirtual> EduUsersInGroups = null;

	public ArrayList<EduUsersInGroupVirtual> getEduUsersInGroups() {
		return this.EduUsersInGroups;
	}

	public void setEduUsersInGroups(ArrayList<EduUsersInGroupVirtual> value) {
		this.EduUsersInGroups = value;
	}
}
