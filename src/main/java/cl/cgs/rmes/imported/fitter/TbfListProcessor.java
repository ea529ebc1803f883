package cl.cgs.rmes.imported.fitter;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.historic.TbfException;

import java.util.ArrayList;
import java.util.List;

/**
* Clase TbfListProcessor: Lectura de secuencia de estados, para obtener la secuencia de TBFs.
* <p>
* Se recorre la lista de estados desde el primer estado 'MC' o 'MP', acumulando los tiempos entre
* el fin de cada estado y el inicio del siguiente, hasta el próximo 'MC' o 'MP'.
* El resultado es una lista de TBFs, indicando para cada uno si termina en un 'MC'.
*/
public class TbfListProcessor {
	
	// Razón entre las horas-operación-programa y las horas de un año
	private static final double RATIO = Configuration.getInstance().getAnnualOpHours() / 8760.0;
	/**
	 * One second expressed in hours (1/3600), used as the minimum TBF kept.
	 */
	private static final double ONE_SECOND = 0.0002777777777777778d; // 1 segs (en horas)
	
	// __________ MÉTODOS ESTÁTICOS ___________________
	
	/**
	 * Retorna la <code>List</code> de 'TbfData', a partir de la lista de estados del <code>Subsystem</code>
	 * 
	 * @param Subsystem ss
	 * @return List<TbfData>
	 * @throws TbfException
	 */
	public static List<TbfData> getTbfList(Subsystem ss) throws TbfException {
		// Uses the subsystem's state list as is; the overload below handles null or empty lists.
		return getTbfList(ss.getTuples());
	}
	
	/**
	 * Retorna la <code>List</code> de 'TbfData', a partir de la lista de estados
	 * 
	 * @param List<Tuple> tuples La lista de estados
	 * @return List<TbfData>
	 * @throws TbfException
	 */
	public static List<TbfData> getTbfList(List<Tuple> tuples) throws TbfException {
		List<TbfData> tbfList = new ArrayList<>();
		// Null or empty input gives an empty list, never null.
		if( tuples == null || tuples.isEmpty() ) return tbfList;
		
		int n = tuples.size();
		// A single state has no following state, so no interval can be measured.
		if( n == 1 ) return tbfList;
		
		// Buscar el primer estado MC o MP
		int firstIndex = -1;
		// States before the first MC or MP are skipped, since a TBF only starts after a
		// maintenance event.
		for( int i = 0; i < n; i ++ ) {
			Tuple t = tuples.get( i );
			if( t.getTupleType().isMc() || t.getTupleType().isMp() ) {
				firstIndex = i;
				break;
			}
		}
		// No MC/MP, or one only at the last position, leaves nothing after it to close an
		// interval.
		if( firstIndex == -1 || firstIndex == n - 1 ) return tbfList;
		
		double tbf = 0;
		Tuple t1 = tuples.get( firstIndex ); // Primer estado MC o MP
		for( int i = firstIndex + 1; i < n; i ++ ) {
			Tuple t2 = tuples.get( i );
			// Gap from the end of the previous state to the start of this one. For example, 7200 s
			// gives 2.0 h before scaling.
			double tbx = DurationUtil.secsToHours( t2.getFrom() - t1.getTo() );
			// A negative gap means the states overlap; the whole computation aborts rather than
			// returning a partial list.
			if( tbx < 0 ) { // Estados superpuestos
				throw new TbfException( t1, t2 );
			}
			// Gaps accumulate across every intermediate state, not only the one right before the
			// next MC/MP.
			tbf += tbx * RATIO; // El 'tbf' debe ser en horas-operacion-programa
			if( t2.getTupleType().isMc() || t2.getTupleType().isMp() ) {
				// Intervals of one second or less are dropped, but the accumulator is still reset.
				if( tbf > ONE_SECOND ) {
					tbfList.add( new TbfData( tbf, t2.getTupleType().isMc() ) );
				}
				tbf = 0;
			}
			// Always advance, including on MC/MP, so the next gap is measured from the state just
			// seen.
			t1 = t2;
		}
		return tbfList;
	}
}
