package cl.cgs.pos.core.calculator;

import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.stockpile.POSSPPoint;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.util.Date;
import java.util.List;

/**
 * Walks a stockpile's tonnage over time from the grouped failures, recording (date, tonnage)
 * points and replacing each group with the failures that still reach the stream after buffering.
 */
public class POSStockpileProcessor {		
	
	/**
	 * Esta función calcula el tonelaje y los puntos de transición en el stockpile
	 * 
	 * */	
	void process(POSTreeNode node, List<List<IFailure>> failsInReldate) {
		POSStockpile sp = (POSStockpile)node;
		
		// Returning early leaves the existing points untouched, because clearPoints is never
		// reached.
		if (failsInReldate==null || failsInReldate.isEmpty()) return;
		
		//limpio los puntos
		sp.clearPoints();
		
		double initCap = sp.getQ0();
		sp.setQInst(initCap);
		
		List<IFailure> prevList = failsInReldate.get(0);		
		// The first point sits at the start of the first group with tonnage Q0, so the curve
		// starts from the initial capacity.
		sp.addPoint(new POSSPPoint(prevList.get(0).getFromAsDate(), sp.getQInst()));
		Date prevDate = prevList.get(0).getToAsDate();		
		updateStockpile(sp, prevList);
		
		int n = failsInReldate.size();				
		for (int i=1; i<n; i++) {				
			List<IFailure> actlList = failsInReldate.get(i);
			Date actDate = actlList.get(0).getFromAsDate();
			// Between two groups no failure is active, so the pile moves at the nominal in/out
			// rate over the gap.
			fillStockpile(prevDate, actDate, sp);			
			prevDate = actlList.get(0).getToAsDate();
			updateStockpile(sp, actlList);
		}
		
	}
	
	private void updateStockpile(POSStockpile sp, List<IFailure> failList) {
	    
		// Index 0 is the upstream failure and index 1 the downstream one, and at least one of them
		// is non-null.
		IFailure[] failStreams = this.getFailStreams(sp, failList);
		IFailure upFail = failStreams[0];
		IFailure dwFail = failStreams[1];
		
	    //limpio la lista original
		failList.clear();
		
		//incluyo las fallas (si las hubiera)
		
		double upImp = (upFail!=null) ? upFail.getImpact() : 0.0;
		double dwImp = (dwFail!=null) ? dwFail.getImpact() : 0.0;
		double strUpEff = sp.getInStream() * (1 - upImp); //flujo aguas arriba en el stockpile considerando la eficiencia de la o las fallas.
		double strDwEff = sp.getOutStream() * (1 - dwImp); //flujo aguas abajo en el stockpile considerando la eficicencia de la o las falla.		
		double strSp = strUpEff - strDwEff; //flujo neto, ya sea entrada (strSp > 0) o salida del stockpile (strSp < 0)				
		IFailure fail = upFail!=null ? upFail : dwFail; //solo en caso de falla de down o up stream.
		// fail is never null here, because getFailStreams throws when both failures are null.
		double ttr = fail.getDurInHours(); //tiempo total de la falla
		// Tonnage at failure end if nothing clamps it, e.g. 100 t + 2 h * (-80 t/h) = -60 t.
		double qInst = sp.getQInst() + ttr * strSp; //nuevo tonelaje considerando el aporte o descarga de tonelaje mientras dura la falla
		
		//Se obtendrá el tiempo total restante de la falla sin haber llegado a vaciar el stockpile. Luego, se calcula el punto de cambio del inicio o fin de la falla 
	    //para extender el nuevo downStream hasta la fecha que se descargue el stockpile.
		if (strSp < 0) {
		    //caso salida de stockpile (la salida es mayor a la entrada, strSp es negativo)
		    if (dwFail!=null) {//solo si hay falla en down stream podría impactar la extension del downStream
		        failList.add(dwFail);
		        if (qInst < 0)
		        {
		            // Hours before the failure end at which the pile ran empty, e.g. -60 / -80 =
		            // 0.75 h, so emptying happens 1.25 h into a 2 h failure.
		            double ttr_from_end = qInst / strSp;        
		            double ttr_from_begin = ttr - ttr_from_end;
		            
		            //hay que obtener la nueva fecha que impactará el downStream extendiéndose ttr_from_begin hacia fechas anteriores
		            Date date = DateUtilities.addTimeToDate(dwFail.getFromAsDate(), ttr_from_begin);
		            // The pile hits zero at that instant, and the downstream failure is kept
		            // unchanged.
		            sp.addPoint(new POSSPPoint(date, 0));
		            qInst = 0;
		        }		            
		    }
		    else {
		        // no hay falla de down stream, debo reducir o eliminar la upstream
		        if (qInst < 0)
		        {
		            //salió de la dimensión de la falla upstream
		            double ttr_up = qInst / strSp;		            
		            // The cut is skipped when it would be shorter than one second, to avoid
		            // zero-length failures.
		            if (ttr_up >= 0.00027777778) {//1seg en horas
		                IInterval intervalFilter = cutInterval(upFail.getFrom(), upFail.getTo(), ttr_up);
		                
		                //calculo el nuevo impacto
		                double imp_up = 1 - strUpEff / strDwEff;
		                
		                IFailure cutSb = cutFail(upFail, intervalFilter, imp_up);
		                // A negative duration means the cut interval was inverted, so processing
		                // stops instead of storing it.
		                if (cutSb.getDurInSecs() < 0)
		                   throw new RuntimeException("Duracion negativa al cortar falla en stockpile");
		                failList.add(cutSb);
		                
		                // Emptying time: the upstream failure is kept only over its last ttr_up
		                // hours.
		                sp.addPoint(new POSSPPoint(intervalFilter.getFromAsDate(), 0));
		            }		            
		            // Tonnage cannot go below zero, whether or not the upstream failure was kept.
		            qInst = 0;
		        }		        
		    }		    	
		}
		else { //strSp >= 0
		    //la entrada es mayor a la salida, almaceno en stockpile hasta rebasar su capacidad máxima
		    
		    if (dwFail!=null)
		        failList.add(dwFail); //agrego la falla de aguas abajo ya que no se verá reducida.
		    
		    double qMax = sp.getQMax();
		    if (qInst > qMax)
		    {		
		        // When the pile already sits at qMax, the plateau point exists, so no new crossing
		        // point is added.
		        if (sp.getQInst() != qMax) { //solo en el caso que no exista ya el punto máximo (debería estar dibujada la meseta)
		            //el sp se llenó, achico el upstream la cantidad de tonelaje que excede qMax
			        double ttr_up = (qInst - qMax) / strSp;		            
			        if (fail==null) throw new RuntimeException("La falla no puede ser nula");
		            IInterval intervalFilter = cutInterval(fail.getFrom(), fail.getTo(), ttr_up);
		            Date date = intervalFilter.getFromAsDate();
		            sp.addPoint(new POSSPPoint(date, qMax));
		            
		            //FALTA AJUSTAR Y CORTAR LAS FALLAS si no son nulas
		            
		        }
		        // Tonnage is clamped to capacity even when no crossing point was added.
		        qInst = qMax;
		    }
		}
		
		//Agrego nuevo punto luego de la interaccion
		
		fail = upFail!=null ? upFail : dwFail;
		sp.setQInst(qInst);
		// Every processed group ends with a point at its failure's end date.
		sp.addPoint(new POSSPPoint(fail.getToAsDate(), qInst));
	}
	
	/**
	 * Splits a group of one or two failures into upstream and downstream by the node each was
	 * cloned from. Any other size, an unknown origin, or both from the same node throws.
	 */
	private IFailure[] getFailStreams(POSStockpile sp, List<IFailure> failList) {
	    IFailure up = null, dw = null;
	    POSTreeNode upNode = sp.getUpSubsystem();
	    POSTreeNode dwNode = sp.getDownSubsystem();
	    
	    int n = failList.size();
	    if (n == 1) {
	    	IFailure f1 = failList.get(0);
	    	IMesNode clonOrigin = f1.getNodeClon();
	        if (clonOrigin.equals(upNode)) {
	            up = f1;
	            dw = null;
	        }
	        else if (clonOrigin.equals(dwNode)) {
	        	up = null;
	        	dw = f1;
	        }
	        else
	        	throw new RuntimeException("Origen clonado de la falla no reconocido: " + clonOrigin);
	    }
	    else if (n == 2) {
	    	IFailure f1 = failList.get(0);
	    	IFailure f2 = failList.get(1);
	    	IMesNode f1ClonOrigin = f1.getNodeClon();
	    	IMesNode f2ClonOrigin = f2.getNodeClon();
	        if (f1ClonOrigin.equals(upNode) || f1ClonOrigin.equals(dwNode)) {}
	        else
	        	throw new RuntimeException("El origen de uno de los flujos no pertenece al stockpile: [ss]" + f1ClonOrigin.getName());
	    	if (f2ClonOrigin.equals(upNode) || f2ClonOrigin.equals(dwNode)) {}
	        else
	        	throw new RuntimeException("El origen de uno de los flujos no pertenece al stockpile: [ss]" + f2ClonOrigin.getName());
	    	// Two failures from the same origin would leave one stream unassigned.
	    	if (f1ClonOrigin.equals(f2ClonOrigin))
	    		throw new RuntimeException("El origen de flujos UP y DOWN pertenecen al mismo origen: [ss]" + f2ClonOrigin.getName());
	    	if (f1ClonOrigin.equals(upNode) && f2ClonOrigin.equals(dwNode)) {
	    		up = f1;
	    		dw = f2;
	    	}
	    	else if (f1ClonOrigin.equals(dwNode) && f2ClonOrigin.equals(upNode)) {
	    		up = f2;
	    		dw = f1;
	    	}
	        else
	        	throw new RuntimeException("Origen clonado de las fallas no reconocido: [ss1]" + f1ClonOrigin.getName() + ", [ss2]" + f2ClonOrigin.getName());
	    }
	    else {
	    	throw new RuntimeException("Cantidad de fallas no permitida: " + n);
	    }

	    if (up==null && dw==null)
	        throw new RuntimeException("Ambas fallas son nulas");	        
	    return new IFailure[] { up, dw };
	}
	
	
	/// <summary>
    /// Cortar desde el final de fecha el time segundos
    /// </summary>
    /// <param name="from">Tiempo Inicio</param>
    /// <param name="to">Tiempo Fin</param>
    /// <param name="ttrInHours"> tiempo en corregir</param>
    private IInterval cutInterval(int from, int to, double ttrInHours) {
    	double correction = DurationUtil.secsToHours(to - from) - ttrInHours;
        int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
        return new Interval(dateCorrected, to);
    }
    
	private IFailure cutFail(IFailure fail, IInterval interval, double imp) {
	     IInterval cutIntv = IntervalFactory.create(interval.getFrom(), interval.getTo());
	
	     // Impact is rewritten on the cut copy returned by cut.
	     IFailure cutFail = fail.cut(cutIntv);
	     recursiveUpdateImpact(cutFail, imp);
	     return cutFail;
	}

    //Actualiza recursivamente el impacto, si la falla es simple la documento directamente
    //
    //En el caso de ser una falla compuesta adentro debe existir al menos una falla simple
    //Para ello utilizo una proporcionalidad que depende únicamente del impacto original de fa y el de las fallas hijas.
	private void recursiveUpdateImpact(IFailure fail, double imp) {
	    if (fail.isComposite()) {
	        //caso general
	        //el impacto inicial global es i.  El nuevo impacto global es imp.
	        //la proporción por lo tanto queda definida por: p = imp / i.
	        //el impacto final para cada uno de los hijos es p * Di
	        //en donde Di es el impacto original de la falla hija i.
	        
	        double i = fail.getImpact();
	        double p = imp / i;
	        
	        for (int ii=0; ii<fail.getElementCount(); ii++) {
	            IFailure fChild = fail.getElementAt(ii);
	            recursiveUpdateImpact(fChild, p * fChild.getImpact());
	        }	            
	    }
	    else
	        //no es compuesta, solo actualizo el impacto
	        fail.setImpact(imp);
	}
	
	private void fillStockpile(Date prevDate, Date actlDate, POSStockpile sp) {
		long init = prevDate.getTime();
		long end = actlDate.getTime();
		// Equal or reversed dates add neither tonnage nor a point.
		if (end > init) {
			double actual = sp.getQInst();
			double duration = DurationUtil.getMillsToHours(end - init);
			actual += duration * (sp.getInStream() - sp.getOutStream());
			// Tonnage is clamped between zero and the upper capacity.
			if (actual > sp.getQMax())
				actual = sp.getQMax();
			else if (actual < 0)
				actual = 0;
			sp.setQInst(actual);
			sp.addPoint(new POSSPPoint(actlDate, sp.getQInst()));
		}
		
	}
}
