/*
 * Saves and removes user like-package records in batches by passing each list to its DAL. The
 * DAL's Boolean is returned unchanged.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;

import fenlatro.oep.dal.EduUserLikePackageDAL;
import fenlatro.oep.entity.EduUserLikePackage;

public class EduUserLikePackageBLL extends BLLBase {

	/**
	 * This single final DAL is shared by both methods.
	 */
	private final EduUserLikePackageDAL dal = new EduUserLikePackageDAL();

	public Boolean SettingUserLikePackage(ArrayList<EduUserLikePackage> lstUserLikePackage) {
		return this.dal.SettingUserLikePackage(lstUserLikePackage);
	}

	public Boolean RemoveUserLikePackage(ArrayList<EduUserLikePackage> lstUserLikePackage) {
		return this.dal.RemoveUserLikePackage(lstUserLikePackage);
	}

}
