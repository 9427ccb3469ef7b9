/*
 * Extends the menu bean with one nullable Integer, RoleMenuDataAccessScope, which is stored and
 * returned unchanged.
 */
package fenlatro.oep.entity;

public class StdSysMenuVirtual extends StdSysMenu{
	
	private Integer RoleMenuDataAccessScope = null;

	public Integer getRoleMenuDataAccessScope() {
		return RoleMenuDataAccessScope;
	}

	public void setRoleMenuDataAccessScope(Integer roleMenuDataAccessScope) {
		RoleMenuDataAccessScope = roleMenuDataAccessScope;
	}

}
