package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.historicCore.util.StockpileUtils;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.StockpilePoint;

import java.util.List;

public class RmesPropagationHelperStockpileScopedV1 implements RmesPropagationHelperStockpileScoped {

	private PropagationContext context;
	private final RmesFailureCreator creator;

	public RmesPropagationHelperStockpileScopedV1(PropagationContext context) {
		this.creator = new RmesFailureCreatorScope();
		this.context = context;
	}
	
	
	@Override
	public void reset(IMesNode node, int from, int to) {		
	  	// Non-stockpile nodes are ignored, so the visitor can call reset on any node.
	  	if(!node.getMesNodeType().isStockpile()) return;
	  	Stockpile sp = (Stockpile)node;
	  	sp.clearPoints();
	  	double initCap = sp.getQ0();
		sp.setQInst(initCap);
	  	// Level starts at Q0 at the reset date and is then advanced without failures up to the
	  	// first boundary.
	  	addLast(sp,from, sp.getQInst());
	  	fillStockpile(sp, from, to);
	}
		
	
	@Override
	public void updateStockpile(Stockpile sp, IFailure failFromSp, PropagationData data) {
		data.add(failFromSp);
		// Adds a point at the failure start holding the level at that time; the level itself does
		// not change during a stockpile failure.
		addLast(sp,failFromSp.getFrom(),sp.getQInst()); //2)[d] agrega punto a stockpile previo si corresponde
	}

	
	@Override
	public void updateStockpile(Stockpile sp, IFailure failUp, IFailure failDown, PropagationData data) {
		double upImp = failUp!=null?failUp.getImpact():0;
		double dwImp = failDown!=null?failDown.getImpact():0;
		// Effective streams scale by the unavailability. For example, an inflow of 100 with
		// upstream impact 0.3 gives 70.
		double	strUpEff = sp.getInStream() * (1 - upImp); //stream upstream efectivo
		double	strDwEff = sp.getOutStream() * (1 - dwImp); //stream downstream efectivo
		double	strSp = strUpEff - strDwEff; //aporte por unidad tiempo
		// The caller guarantees at least one failure is non-null; the upstream failure sets the
		// timing when both exist.
		IFailure fail = failUp!=null?failUp:failDown; //falla de referencia [al menos una no nula]
		double ttr = DurationUtil.getSecsToHours(fail.getTo() - fail.getFrom()); //tiempo disponible en hrs.
		double qEnd = sp.getQInst() + ttr*strSp; //stockpile al final//aporte por cantidad de tiempo
		double qMax = sp.getQMax();	
		int state = StockpileUtils.getStockpileState(failUp, failDown); 
		
		if(qEnd <= 0){ //caso vacio
			double ttrSp = ttr; //tiempo en el stockpile 
			double upTime = 0;//tiempo en el que SP esta conectado al UP
			if(strSp != 0){ //algunos en el reportw colocan 0-0 en una falla
				// qEnd is not positive here, so with a nonzero net stream ttrSp is the time spent
				// empty and upTime is the time before the level reaches zero.
				ttrSp = qEnd/strSp; 
				upTime = ttr - ttrSp;
			}
			int dateWhenStockpileGoToCero = RmesDateManager.addTimeToDate(fail.getFrom(), upTime);
			addLast(sp,dateWhenStockpileGoToCero,0);
			if(state == 1){ //subfalla provocada por desabastecimiento
				IFailure select = fail;
				// 0.00027777778 h is one second; shorter empty spells create no sub-failure.
				if(ttrSp >= 0.00027777778){ //si es menor a un segundo -> no hay problemas
					IInterval intervalFilter = cutInterval(select.getFrom(), select.getTo(), ttrSp);
					// While empty, output is limited to the inflow, so the impact is 1 - in/out.
					// For example, 70 in against 100 out gives 0.3.
					double imp_up = 1 - strUpEff/strDwEff;
					data.add(cutFail(select,intervalFilter,imp_up)); //aqui esta el calculo
				}
			}else if(state == 2){ //subfalla provocada por la downstream
				data.add(failDown);
			}else if(state == 3){ //ambas -> escojo el down
				data.add(failDown);
			}
			qEnd=0;
		}else if(qEnd > qMax){ //caso lleno
			// qEnd is above qMax and strSp is positive here, so this is the time the upstream
			// would overflow.
			double ttr_up = (qEnd-qMax)/strSp; //tiempo que esta fuera de servicio el aguas arribas
			IInterval intervalFilter = cutInterval(fail.getFrom(), fail.getTo(), ttr_up);
			int date = intervalFilter.getFrom(); //tiempo cuando se llena el stockpile 
			addLast(sp, date, qMax); //5) a)i) [a] agrega punto a stockpile si corresponde
			if(failUp!=null && failDown!= null){// si ambas no son nulas
				data.add(selectOnConflict(failUp, failDown, (StockpileMachine)sp));
			}else if (failDown != null) {
				data.add(failDown);
			}
			qEnd = qMax;
		}else{ //flujos normales...
			if(failUp!=null && failDown!= null){// si ambas no son nulas
				data.add(selectOnConflict(failUp, failDown, (StockpileMachine)sp));
			}else if (failDown != null) {
				data.add(failDown);
			}
		}
		
		sp.setQInst(qEnd); //actualizamos el valor del Qinst
		addLast(sp,fail.getTo(), qEnd); //5)a)ii) agrega un nuevo punto al final de la falla [fin del intervalo interseccion de falla]
		
		}
	
	
	public IFailure selectOnConflict(IFailure failUp, IFailure failDown, StockpileMachine sp){
		return failDown;
	}
	
	
	private IInterval cutInterval(int from, int to, double ttrInHours){    	
		// Keeps only the last ttrInHours of [from,to]. For example, a 3 h span cut to 1 h starts 2
		// h after from.
		double correction = DurationUtil.secsToHours(to - from) - ttrInHours;
		int dateCorrected = RmesDateManager.addTimeToDate(from, correction);
		return new Interval(dateCorrected, to);
	}
	
	
	private IFailure cutFail( IFailure fail, IInterval interval,double imp){  	
    	IFailure cutFail = fail.cut(interval);    	
    	recursiveUpdateImpact(cutFail,imp);
		return cutFail;
	}	


	
	private void recursiveUpdateImpact(IFailure fail, double imp){
		if(fail.isComposite()){
			// Children are rescaled proportionally, so their impact ratios are preserved while the
			// total becomes imp.
			double p = imp/fail.getImpact(); //factor de proporionalidad
			int n = fail.getElementCount();
			for(int i = 0; i < n ; i++){
				IFailure fChild = fail.getElementAt(i);
				recursiveUpdateImpact(fChild,p*fChild.getImpact());
			}
		}else{
			fail.setImpact(imp);
		}
	}

	
	
	@Override
	public void fillStockpile(IMesNode node, int from, int to) {
		if(node instanceof Stockpile){
			Stockpile sp = (Stockpile)node;
			fillStockpile(sp, from, to);
		}
	}
		
	
	public void fillStockpile(Stockpile sp, int from, int to){		
		if(to > from){
			double actual = sp.getQInst();
			double duration = DurationUtil.getSecsToHours(to - from);			
			// The net stream is applied for the duration, and the level is clamped to [0, qMax].
			actual += duration * (sp.getInStream() - sp.getOutStream());
			if(actual > sp.getQMax())
				actual = sp.getQMax();
			else if(actual < 0)
				actual = 0;
			sp.setQInst(actual);
			addLast(sp,to, sp.getQInst());
		}
	}
	
		
	
	
	private IFailure selectOnConflict(Stockpile sp, IFailure failUp, IFailure failDown){
		if(failDown == null)
			throw new RuntimeException("failDown no debe ser nulo");
		return failDown;
	}
	
	
	
	//agrega un punto solo si es posterior al ultimo registrado
	private void addLast(Stockpile sp, int rdate,double qinst)
	{				
		List<StockpilePoint> points = sp.getStockpilePoints();
		int n =points.size();
		if(n == 0){
			sp.addPoint(new StockpilePoint(rdate, qinst));
			return;
		}

		StockpilePoint lastPoint = points.get(n-1);
		// Points whose date is not later than the last one are dropped, keeping the series
		// strictly increasing in date.
		if(rdate > lastPoint.getDate())
			sp.addPoint(new StockpilePoint(rdate, qinst));
   }


	@Override
	public List<StockpilePoint> getPoints(Stockpile sp) {
		return sp.getStockpilePoints();
	}


	
}
