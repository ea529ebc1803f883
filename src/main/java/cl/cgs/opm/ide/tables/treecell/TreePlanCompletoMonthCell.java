/*
 * Month total cell whose whole-hour count and type are fixed at construction, so it reads no
 * failures; for example, 12 hours of mixed types prints as "12,Mix".
 */
package cl.cgs.opm.ide.tables.treecell;

public class TreePlanCompletoMonthCell extends TreePlanCompletoCell {
	
	private final int horas;
	private final String tipo;

	public TreePlanCompletoMonthCell(int horas, String tipo) {
		this.horas = horas;
		this.tipo = tipo;		
	}
	
	@Override
	public int getHorasDelDiaDetenido() {
		return horas;
	}
	
	@Override
	public String getType() {
		return tipo;
	}
	
	@Override
	public String toString(){
		return getHorasDelDiaDetenido()+","+getType();
	}
		
	@Override
	public String toTooltip(String name) {
		return "<html><b>"+name+" "+toString()+"</b></html>";
	}

}
