/*
 * Console check of the day-clipping and merging logic used for plan cells. Two sample intervals
 * are parsed, and mixInterval clips each one to the day held in the static start and end fields.
 * Overlapping pairs are then merged in place with joinIntervals, and the merged durations are
 * summed in hours. start and end must be set before mixInterval runs, because it reads them to
 * build the day interval.
 */
package cl.cgs.opm.ide.tables.treecell;

import cl.cgs.rmes.historicCore.propagationRf.Interval;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IntervalTest {

	private static Date start;
	private static Date end;
	public static void main(String[] args) throws ParseException {
		double total = 0.0;
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		
		List<Interval> data = new ArrayList<Interval>();
		List<Interval> intervals = new ArrayList<Interval>();
		
		//Dato 1
		Date from = df.parse("04-02-2015 04:55:47");
		Date to = df.parse("04-02-2015 10:43:17");
		Interval i = new Interval(from, to);
		data.add(i);
		
		//Dato 2		
		from = df.parse("04-02-2015 10:03:28");
		to = df.parse("04-02-2015 11:27:02");
		i = new Interval(from, to);
		data.add(i);
		
		//Fechas
		start =  df.parse("04-02-2015 00:00:00");
		end = df.parse("05-02-2015 00:00:00");
		
		for(Interval interval: data){
			System.out.println("Antes: From: "+interval.getFrom()+" to: "+interval.getTo());
			Interval nuevo = mixInterval(interval);
			System.out.println("Despues: From: "+nuevo.getFrom()+" to: "+nuevo.getTo());
			System.out.println("====================================================="); intervals.add(nuevo);
		
		}
		
		//Vemos los overlaps
		for(int i1 =0; i1<intervals.size(); i1++){
			for(int j=i1+1; j<intervals.size(); j++){
				if(overlap(intervals.get(i1), intervals.get(j))){
					System.out.println("Overlap");
					
					Interval join = joinIntervals(intervals.get(i1), intervals.get(j));
					System.out.println("JOIN FROM: " + join.getFromAsDate() + " to: "+join.getToAsDate());
					// Removing j before i1 keeps index j valid, since j is larger. Setting j to i1
					// makes the loop's j++ restart the scan at i1+1 against the widened interval.
					// With the sample data the two intervals share 10:03:28 to 10:43:17 and merge
					// into 04:55:47 to 11:27:02, so that stretch is counted once.
					intervals.remove(j);
					j = i1;
					intervals.remove(i1);
					intervals.add(i1,join);					
					
				}
			}
		}
		
		//Sumando
		
		for(Interval interval: intervals){
			total += interval.getDurInHours();
		}
		
		// The cast truncates, so a total such as 6.52 prints as 6 hours.
		int horas = (int)total;
		System.out.println("HORAS: "+ horas + " total: "+total);

	}

	private static Interval mixInterval(Interval interval) {
				
		Interval hoy = new Interval(start, end);
						
		int comienzo = Math.max(hoy.getFrom(), interval.getFrom());
		int termino = Math.min(hoy.getTo(), interval.getTo());
			
		return new Interval(comienzo, termino);
	}
	
	protected static boolean overlap(Interval i1, Interval i2) {
		
		if (i1.getFrom() > i2.getFrom()) {
			System.out.println("I1 PARTE DESPUES: ");
			if (i2.getTo() < i1.getFrom()) {
				return false;
			} else {
				return true;
			}

		} else {
			System.out.println("I2 PARTE DESPUES");
			if (i2.getFrom() < i1.getTo()) {
				return true;
			} else {
				return false;
			}
		}

	}
	
	protected static Interval joinIntervals(Interval i1, Interval i2){
		int comienzo = Math.min(i1.getFrom(), i2.getFrom());
		int termino = Math.max(i1.getTo(), i2.getTo());
		return new Interval(comienzo, termino);
	}

}
