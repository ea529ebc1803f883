package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.FailureComparatorLinear;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RmesPropagationHelperStockpile {
	
    // Puntos de nivel registrados por stockpile
    private Map<Stockpile, List<StockpilePoint>> map;
    /**
     * Breaks ties between upstream and downstream failures when the stockpile empties.
     */
    private FailureComparatorLinear linearComparator = new FailureComparatorLinear();
    /**
     * End of the last recorded level; fillStockpile advances from here to the next failure.
     */
    private int beforeDate = 0;


    public void init(IMesNode root, int from) {
        map = new HashMap<>();
        root.preOrden(new IMesNodeVisitor() {
            @Override
            public void visit(IMesNode node) {
            if( node.getMesNodeType().isStockpile() ) {
                Stockpile sp = (Stockpile)node;
                // Every stockpile restarts at its initial level Q0 on each init.
                sp.setQInst(sp.getQ0());
                // x: tiempo ,  y: valor
                map.put(sp, new ArrayList<StockpilePoint>());

                map.get(sp).add(new StockpilePoint(from, sp.getQInst())); 
                // All stockpiles share one beforeDate, so the last visited one sets it to from.
                beforeDate = from;
            }
            }
        });
    }

    /**
     * Añade la falla del stockpile y registra su nivel
     * al inicio de la falla.
     */
    public void updateStockpile(Stockpile sp, RmesFailureComposite failFromSp, RmesPropagationData data) {

    	// Añado la FailInSP    		
        data.add( failFromSp );

        // registro el valor del stockpile.
        map.get(sp).add(new StockpilePoint(failFromSp.getFrom(), sp.getQInst())); 
        // Only the level at the failure start is recorded; the end level is not updated here.
        beforeDate = failFromSp.getTo();	
    }

    
    public void updateStockpile(Stockpile sp, RmesFailureComposite failUp, RmesFailureComposite failDown, RmesPropagationData data) {

        double upImp = failUp != null ? failUp.getImpact() : 0.0d;
        double dwImp = failDown != null ? failDown.getImpact() : 0.0d;

        // calcular de anterior a from.
        IFailure f = failUp != null ? failUp : failDown;
        // At least one of failUp and failDown must be non-null, otherwise this throws
        // NullPointerException.
        fillStockpile(sp, this.beforeDate, f.getFrom());

        // Calculo el flujo efectivo del upstream y del downstream.
        double strUpEff = sp.getInStream() * (1-upImp);
        // Impacts are fractions of flow lost: impact 1 stops the stream, 0 leaves it whole.
        double strDwEff = sp.getOutStream() * (1-dwImp);

        // calculo el caudal efectivo de la planta.
        // positivo es ingreso y negativo salida.
        double strSp = strUpEff-strDwEff;

        // obtengo el rango de horas de la falla.
        // Uso la conversión a horas, para poder multiplicar por el caudal del stockpile.
        RmesFailureComposite fail = failUp != null ? failUp : failDown;
        // Duration of the failure in hours, so level change is hours times the hourly net flow.
        double ttr = DurationUtil.getSecsToHours( fail.getTo() - fail.getFrom() );
        // ttr: es el ttr en horas, el deltaT.
        double qEnd = sp.getQInst() + ttr * strSp;

        // el stockpile no crece...
        if( strSp <= 0 ) {

            if( failDown != null ) {

                // Cuanto demoró en bajar hasta 0 el nivel de Stockpile.
                if( qEnd <= 0 ) {

                    // Both qEnd and strSp are not positive here, giving hours spent below zero
                    // past the empty point; e.g. qEnd -20 at strSp -10 is 2 hours, so with ttr 5
                    // the stockpile empties 3 hours in.
                    double ttr_from_end = qEnd / strSp;
                    double ttr_from_begin = ttr - ttr_from_end;
                    int date = RmesDateManager.addTimeToDate(failDown.getFrom(), ttr_from_begin);

                    // agrego un punto que mide cuando llega a cotar el cero
                    map.get(sp).add(new StockpilePoint(date, 0)); 
                    qEnd = 0;

                    // agrego la menor entre failUp y failDown según el comparador lineal.
                    if( failUp != null ) {
                        int r = linearComparator.compare(failUp, failDown);
                        // Ties go to the upstream failure.
                        data.add( r <= 0 ? failUp : failDown );
                    } else {
                        data.add( failDown );
                    }

                } else {
                    // no ha vaciado el stockpile, asi que se agrega la falla downstream.
                    data.add( failDown );
                }

            } else {

	            // sea el caso Up, decrece...
	            // Pregunto si el 'x' acanza el cero...
	            if( qEnd <= 0 ) {

	                // Cuanto demoró en bajar hasta 0 el nivel de Stockpile.
	                double ttr_up =  qEnd / strSp;
	
	                // Si alcanza a cotar el cero antes de terminar la falla...
	                //  + ===================== +
	                //  |             |            |    
	                //  |             |            | Irrrup. original
	                //  |  critic.    |     ?      |
	                //  |             |            |
	                double ttr_limit = 0.00027777778; // ~1 seg de ttr limite, en horas
	

	                // Below about one second of shortage no failure is added, only the level is
	                // clamped to zero.
	                if( ttr_up >= ttr_limit ) {

	                    // Keeps only the final ttr_up hours of the upstream failure, the span with
	                    // the stockpile empty.
	                    IInterval intervalFilter = cutInterval(failUp.getFrom(), failUp.getTo(), ttr_up);
	
	                    // XXX TODO: ESTE CALCULO PUEDE ESTAR MAL!!!
	                    double imp_up = 1 - (strUpEff / strDwEff);
	
	                    // corto la falla al intervalo final y ajusto su impacto.
	                    data.add(cutFail (failUp, intervalFilter, imp_up));
	
	                    // agrego 0, el stockpile queda vacío
	                    map.get(sp).add(new StockpilePoint(intervalFilter.getFrom(), 0));
	                }
	
	                // Level is clamped at zero whether or not the shortage was long enough to
	                // record.
	                qEnd = 0;
	
	            }

            }

        } else {

        	// Agrego la fall vigente.
            if( failDown != null ) {
                data.add( failDown );
            }

            // sea el caso up, crece
        	// pregunto por si alcanza a superar el máximo...
            double qMax = sp.getQMax(); 

            //  === + =========== +        
            //      |             |    
            //      |             | Irrrup. original
            //      |  critic.    |
            //      |             |

            // si supera el máximo
            if( qEnd > qMax ) {

                //  Registro el momento en que toma el máximo.
                if( sp.getQInst() != qMax ) {

                    // Hours after reaching the maximum; e.g. qEnd 120 with qMax 100 at strSp 10 is
                    // 2 hours before the end.
                    double ttr_up =  ( qEnd - qMax ) / strSp;
                    
                    if( fail == null ) {
                        throw new RuntimeException("La falla no puede ser nula");
                    }

                    IInterval intervalFilter = cutInterval (fail.getFrom(), fail.getTo(), ttr_up);
                    int date = intervalFilter.getFrom();
                    map.get(sp).add(new StockpilePoint(date, qMax));
                }

                // Level is clamped at the maximum; overflow is not stored.
                qEnd = qMax;

            }
        }

        // Al FINAL de la vigencia registro el nivel.
        fail = failUp != null ? failUp : failDown;
        // The end level becomes the starting level for the next failure on this stockpile.
        sp.setQInst(qEnd);
        map.get(sp).add(new StockpilePoint(fail.getTo(), qEnd));
        beforeDate = fail.getTo();	
    }

    /**
     * Llena el stockpile entre \c from y \c to con los caudales actuales,
     * limitado a su máximo y a cero.
     */
    public void fillStockpile(Stockpile sp, int from, int to) {
        // Empty or backwards spans change nothing and record no point.
        if( to > from ) {
            double actual = sp.getQInst();
	        double duration = DurationUtil.getSecsToHours(to-from);
            actual += duration * (sp.getInStream() - sp.getOutStream());
            // Capped at the maximum, and at zero when a net outflow empties it.
            if( actual > sp.getQMax() ) {
                actual = sp.getQMax();
            }
            if( actual < 0 ) {
                actual = 0;
            }
            sp.setQInst(actual);
            map.get(sp).add(new StockpilePoint( to, sp.getQInst()));
            beforeDate = to;
        }
    }

    ///!< Corta el intervalo, conserva solo los últimos \c ttrInHours
    private IInterval cutInterval(int from, int to, double ttrInHours) {
        // Hours to skip from the start; e.g. a 5 hour interval keeping the last 2 starts 3 hours
        // later.
        double correction = DurationUtil.secsToHours(to-from) - ttrInHours;
        int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
        return new Interval(dateCorrected, to);
    }


    /////////////////////////////////////////////////////////////////////////////
    // Recortar la falla
    /////////////////////////////////////////////////////////////////////////////
    private RmesFailureComposite 
       	cutFail(
       		RmesFailureComposite f,
    		IInterval interval,
    		double imp) {
        // corta la falla con el intervalo.
        RmesFailureComposite cutFail = f.cut(interval);
        recursiveUpdateImpact(cutFail, imp);
        return cutFail;
    }

    /////////////////////////////////////////////////////////////////////////////
    // itera por todas las unidades falla actualizandoles el impacto.
    /////////////////////////////////////////////////////////////////////////////
    private void recursiveUpdateImpact(RmesFailureComposite fail, double imp) {
        // Scales every unit by the same ratio so their sum becomes imp; a composite with impact 0
        // gives a division by zero.
        double rate = imp / fail.getImpact();
        // recorro la lista y actualizo el impacto.
        Iterator<RmesFailureUnit> iterator = fail.getUnits().iterator();
        while(iterator.hasNext()) {
            RmesFailureUnit unit = iterator.next();
            unit.setImpact(rate * unit.getImpact());
        }
    }

	public Map<Stockpile, List<StockpilePoint>> getMap() {
		return map;
	}

}
