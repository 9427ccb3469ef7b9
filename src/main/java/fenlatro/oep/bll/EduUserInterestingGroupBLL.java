/*
 * Saves and removes user interesting-group records in batches through its DAL. The DAL's Boolean
 * is returned untouched.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduUserInterestingGroupDAL;
import fenlatro.oep.entity.EduUserInterestingGroup;

public class EduUserInterestingGroupBLL extends BLLBase {

	/**
	 * This final DAL is shared by both methods of the class.
	 */
	private final EduUserInterestingGroupDAL dal = new EduUserInterestingGroupDAL();

	public Boolean SettingUserInterestingGroup(ArrayList<EduUserInterestingGroup> lstUserInterestingGroup) {
		return this.dal.SettingUserInterestingGroup(lstUserInterestingGroup);
	}

	public Boolean RemoveUserInterestingGroup(ArrayList<EduUserInterestingGroup> lstUserInterestingGroup) {
		return this.dal.RemoveUserInterestingGroup(lstUserInterestingGroup);
	}

}
