/*
 * Month total with zero hours and a blank type, always displayed as 0.
 */
package cl.cgs.opm.ide.tables.treecell;

public class TreePlanCompletoEmpyMonthCell extends TreePlanCompletoMonthCell {

	public TreePlanCompletoEmpyMonthCell() {
		super(0, "");		
	}

	@Override
	public String toString(){		
		return Integer.toString(0);
	}

}
