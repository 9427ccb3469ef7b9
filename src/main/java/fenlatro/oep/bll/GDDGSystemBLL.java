/*
 * Thin business layer over GDDGSystemDAL for student permission details; the no-argument overload
 * passes a null search map.
 */
package fenlatro.oep.bll;

import java.util.HashMap;

import fenlatro.oep.dal.GDDGSystemDAL;
import fenlatro.oep.entity.GDDGStudentPermissionsInfo;

public class GDDGSystemBLL extends BLLBase {
    private final GDDGSystemDAL dal = new GDDGSystemDAL();

    public GDDGStudentPermissionsInfo GetGDDGStudentPermissionsDetail(){
        return GetGDDGStudentPermissionsDetail(null);
    }

    public GDDGStudentPermissionsInfo GetGDDGStudentPermissionsDetail(HashMap<String, Object> mpSearchParams){
        return dal.GetGDDGStudentPermissionsDetail(mpSearchParams);
    }
}
