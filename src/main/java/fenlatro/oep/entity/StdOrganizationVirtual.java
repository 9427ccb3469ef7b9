/*
 * Adds a single CategoryName string to StdOrganization, set and read independently of the
 * inherited Category code.
 */
package fenlatro.oep.entity;

public class StdOrganizationVirtual extends StdOrganization {

	private String CategoryName = null;

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

}
