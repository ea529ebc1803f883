/*
 * Month total cell holding its own hour sum; the inherited toString calls the overridden getter,
 * so 7.9 hours shows as 7.
 */
package cl.cgs.opm.ide.tables.treecell;

public class TreePlanMonthCell extends TreePlanCell {

	private double horas;
		
	public TreePlanMonthCell(double horas) {
		this.horas = horas;	
	}
		
	@Override
	public int getHorasDelDiaDetenido() {
		return (int)horas;
	}
	
	@Override
	public double getHorasTotales() {
		return horas;
	}
	
	@Override
	public String toTooltip(String name) {
		return "<html><b>"+name+" "+toString()+"</b></html>";
	}
	
		
}
