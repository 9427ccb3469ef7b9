/*
 * Saves and removes user interesting-package records in batches by forwarding the lists to its
 * DAL. The DAL's Boolean is returned unchanged.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduUserInterestingPackageDAL;
import fenlatro.oep.entity.EduUserInterestingPackage;

public class EduUserInterestingPackageBLL extends BLLBase {

	/**
	 * This final DAL is created with the BLL and used by both methods.
	 */
	private final EduUserInterestingPackageDAL dal = new EduUserInterestingPackageDAL();

	public Boolean SettingUserInterestingPackage(ArrayList<EduUserInterestingPackage> lstUserInterestingPackage) {
		return this.dal.SettingUserInterestingPackage(lstUserInterestingPackage);
	}

	public Boolean RemoveUserInterestingPackage(ArrayList<EduUserInterestingPackage> lstUserInterestingPackage) {
		return this.dal.RemoveUserInterestingPackage(lstUserInterestingPackage);
	}

}
