package cl.cgs.opm.ide.tables.treecell;

import cl.cgs.opm.core.elements.systems.comparator.FallasComparator;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.propagationRf.Interval;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Representa la celda para el plan.
 * Contiene una o muchas fallas. La cantidad de horas son todas las horas perdidas en la celda.
 * Cada celda representa un día.
 */
public class TreePlanCell {

	protected List<IFailure> fallas;
	protected Date start;
	protected Date end;
	protected boolean endToday = true;
	private double horas; /** Horas totales en este día**/
	
	/**
	 * The year comes from the failure's start, or the following year when mes is earlier than the
	 * start month, while mes is 1-based and converted to the
	 * zero-based Calendar month.
	 */
	public TreePlanCell(IFailure falla, int dia, int mes) {
		fallas = new ArrayList<IFailure>();
		fallas.add(falla);
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(falla.getFromAsDate());
		int year = calendar.get(Calendar.YEAR);
		if (calendar.get(Calendar.MONTH) > mes-1) {
			year++;
		}
		Calendar comienzo = new GregorianCalendar(year, mes-1, dia, 0, 0, 0);
		start = comienzo.getTime();
		// The end is the next midnight, so the cell covers exactly one calendar day.
		comienzo.add(Calendar.DAY_OF_YEAR,1);
		end = comienzo.getTime();
		horas = 0.0; 
		// True when the failure ends at or before the next midnight.
		endToday = !falla.getToAsDate().after(end);
		calcularHoras(falla);
	}
	
	/**
	 * Leaves fallas, start and end null for month subclasses that supply their own values, so the
	 * per-day methods must not be called on them.
	 */
	protected TreePlanCell() {
		
	}

	/**
	 * Each added failure is added to the total after clipping, without merging with earlier ones,
	 * so overlapping failures are counted twice. endToday follows only the last failure added.
	 */
	public void addFalla(IFailure falla) {
		fallas.add(falla);
		Collections.sort(fallas, new FallasComparator());
		endToday = !falla.getToAsDate().after(end);		
		calcularHoras(falla);
	}
	
	
	@Override
	public String toString(){
		return new Integer(getHorasDelDiaDetenido()).toString();
	}
	
	
	/**
	 * Truncates toward zero, so 23.6 hours shows as 23.
	 */
	public int getHorasDelDiaDetenido() {
		return (int) horas;
	}
	
	public double getHorasTotales() {
		return horas;
	}

	private void calcularHoras(IFailure falla) {
		Interval interval = mixInterval(falla);
		horas += interval.getDurInHours();		
	}

	public boolean endThisDay() {
		return endToday;
	}
	
	protected Interval joinIntervals(Interval i1, Interval i2) {
		int comienzo = Math.min(i1.getFrom(), i2.getFrom());
		int termino = Math.max(i1.getTo(), i2.getTo());
		return new Interval(comienzo, termino);
	}
	
	// Recorta el intervalo de la falla al día de la celda
	protected Interval mixInterval(IFailure falla) {
						
		Interval hoy = new Interval(start, end);
		Interval interval = new Interval(falla.getFrom(), falla.getTo());
		
		int comienzo = Math.max(hoy.getFrom(), interval.getFrom());
		int termino = Math.min(hoy.getTo(), interval.getTo());
			
		return new Interval(comienzo, termino);
	}
	
	protected boolean overlap(Interval i1, Interval i2){
		
		if(i1.getFrom()> i2.getFrom()){			
			if(i2.getTo() < i1.getFrom()){
				return false;
			}else{
				return true;
			}
			
		}else{
			
			if(i2.getFrom() < i1.getTo()){
				return true;
			}else{
				return false;
			}
		}
		
	}

	/**
	 * Builds Swing HTML: a bold header with the day, then one line per failure in the current
	 * order.
	 */
	public String toTooltip(String name) {
		String tool = "<Html><b>"+ name+ " Fecha: ";
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		tool += df.format(start)+"</b>";
		for(IFailure falla: fallas){
			tool += "<br>" + fallaToDisplay(falla);
		}
		tool+="</Html>";
		return tool;
	}
		
	private String fallaToDisplay(IFailure falla){
		SimpleDateFormat fallaFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String text = "<b>";
		text += " "+falla.getType().getTupleType().toString()+" </b>";
		text += fallaFormat.format(falla.getFromAsDate()) + "-";
		text += fallaFormat.format(falla.getToAsDate());
		return text;
	}
	
	public List<IFailure> getFallas(){
		return fallas;
	}

}
