package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.common.SimpleMachineHelper;
import cl.cgs.rmes.common.SimpleMachineHelperFactory;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.historicCore.interfacesRf.Stockpile;
import cl.cgs.rmes.historicCore.interfacesRf.TupleFilter;
import cl.cgs.rmes.historicCore.util.ImportedDataProcessor;
import cl.cgs.rmes.historicCore.util.PropagationContext;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacy;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperRedundantLegacy;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * 
 * Visitor que propaga las fallas Scope a traves de los nodos
 * 
 *
 */
public class PropagationVisitorScoped implements IMesNodeSafeVisitor<IMesNode>{

	private static final PluginLogger LOG = PluginServices.getLogger(PropagationVisitorScoped.class);
	protected PropagationContext context;
	

	//ayuda para reconocer y procesar fallas provenientes de ex-scopes 
	protected final ImportedDataProcessor importedProcessor;	

	protected IMesNode nodeAux; /** nodo actualmente visitado **/
	protected final Scope scope1, scope2; /** manager de fallas 1,2**/
	protected PropagationData importedDataAux; /** data importada **/
	protected PropagationData subsystemDataAux; /** data derivada **/	
	protected RmesPropagationHelperStockpileScoped stockpileHelper; /** ayuda a procesar stockpiles **/

	/** indica como deber procesarse el nodo : 0 totalmente , 1...N solamente con el subsitem i-esimo **/
	protected int option; 
	
	/** ayuda a probear una maquina simple **/
	protected SimpleMachineHelper helperSimpleMachine;	
	
	/** crea fallas Scope **/
	private final RmesFailureCreator creator = new RmesFailureCreatorScope();
	
	/**
	 * Constructor 
	 * 
	 * @param context interface de acceso a reportes cargados
	 * */
	public PropagationVisitorScoped(PropagationContext context) {
		this.scope1 = new Scope();
		this.scope2 = new Scope();
		this.importedProcessor = new ImportedDataProcessor();
		this.helperSimpleMachine = SimpleMachineHelperFactory.get();
		
		this.context = context;
		this.importedProcessor.setProvider(new FailureUnitProviderScope());		
		this.stockpileHelper = RmesPropagationHelperStockpileScopedFactory.get(context);
		
	}

	/**
	 * El valor indica como debera procesarse el nodo : 0 totalmente , 1...N solamente con el subsitem i-esimo
	 * 
	 * @param option
	 * */
	public void setOption(int option) { this.option = option; }

	
	/**
	 * Metodo que prepara el procesamiento de un nodo .
	 * 
	 * @param node	  
	 * @throws VisitException
	 */
	public void visit(IMesNode node) throws VisitException {
		nodeAux = node;	
		// Option 0 processes the node fully with a null filter; any other option narrows it to one
		// subsystem through the context's tuple filter.
		process(option==0?null:context.getTupleFilter(), node);
	}


	
	
	
	/**
	 * Procesa un nodo
	 * 
	 * @param filter
	 * @param node
	 * @throws VisitException
	 */
	protected void process(TupleFilter filter,IMesNode node) throws VisitException{
		// Imported data is rebuilt on each visit, so nothing carries over from the previously
		// visited node.
		importedDataAux = new PropagationData(node);
		// Simple machines take their tuples from the helper, equipment caches the imported data as
		// it is, and other nodes derive a subsystem result from their children.
		if(nodeAux.isSimpleMachine()){
			subsystemDataAux = new PropagationData(node);			
			processSimpleMachine(filter);
			// Results are cached per node and option, so children must be visited first for
			// processMachine to find their data.
			context.putCache(nodeAux, option, subsystemDataAux);
		}else{
			importedProcessor.processImportedData(nodeAux, importedDataAux, context.getInterval(), filter);
			if(nodeAux.getMesNodeType().isEquipment()){
				context.putCache(nodeAux, option, importedDataAux);
			}else{
				subsystemDataAux = new PropagationData(node);
				processSubsystem();
				context.putCache(nodeAux, option, subsystemDataAux);
			}
		}			
	}

	

	/**
	 * procesa una maquina simple 
	 * 
	 * @throws VisitException
	 */
	protected void processSimpleMachine(TupleFilter filter) throws VisitException{
		processSimpleMachine(filter,true);
	}
	
	
	
	/**
	 * Lee los tuples y los procesa 
	 * 
	 * @param clearCache
	 * @throws VisitException
	 */
	protected void processSimpleMachine(TupleFilter filter,boolean clearCache) throws VisitException{
		List<Tuple> tuples = helperSimpleMachine.process(nodeAux, context.getInterval());
		importedProcessor.processImportedData(nodeAux, subsystemDataAux, context.getInterval(), filter, tuples);
		if(clearCache){
			// Child entries are dropped once this node's result is cached, so each child cache is
			// read by one parent only.
			for(IMesNode child:nodeAux.getChilds())
				context.removeCache(child,option);
		}
	}
	
	
	
	/**
	 * Procesa un subsystema 
	 */
	protected void processSubsystem(){
		processMachine(true);
	}
	
	
	/**
	 * procesa una maquina
	 */
	protected void processMachine(boolean clearCache){
		//obtener intervalos
		TreeSet<Integer> dates = new TreeSet<Integer>();
		// Every failure boundary of this node and its children becomes a split point, so each
		// [from,to] segment holds a constant set of failures.
		PropagationUtils.fillDates(dates,importedDataAux);
		for(IMesNode child:nodeAux.getChilds())
			PropagationUtils.fillDates(dates,context.getCache(child,option));
		
		// Fewer than two dates give no segment, and the stockpile is then neither reset nor filled
		// for this node.
		if(dates.size() > 1){
			Iterator<Integer> itDates = dates.iterator();
			int from =itDates.next();
			// The stockpile is reset and filled from the interval start up to the first boundary
			// before any segment is walked.
			stockpileHelper.reset(nodeAux,context.getInterval().getFrom(),from);
			while(itDates.hasNext()){
				int to = itDates.next();				
				MesNodeType type =  nodeAux.getMesNodeType();				
				if(type.isRedundantClass())
					processRedundant(from,to);
				else if(type.isFraction())
					processFraction(from, to);
				else if(type.isLinear())
					processLinear(from, to);
				else if(type.isStockpile())					
					processStockpile(from, to);
				// Each segment starts where the previous one ended, so segments are contiguous and
				// never overlap.
				from = to;
			}
			// The tail after the last boundary is filled up to the end of the interval.
			stockpileHelper.fillStockpile(nodeAux,from,context.getInterval().getTo());
		}
		
		if(clearCache)
			for(IMesNode child:nodeAux.getChilds())
				context.removeCache(child,option);
	}
	
	
	
	
	
	
	/**
	 * procesa intervalo para PI/ PPI 
	 * 
	 * @param from
	 * @param to
	 */
	protected void processRedundant(int from, int to){		
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		// A failure imported on this node outranks its children, so children are not examined for
		// this segment.
		if(scope1.getFailCount() > 0 ){ //si la falla attach es relevante
			IFailure fail = scope1.toFail();
			if(fail.getImpactInt() > 0)
				subsystemDataAux.add(fail);
			return;
		}

		//spread caches
		int fbc = PropagationUtils.getRedundantFailBreakCount(nodeAux) ;//failbreakcount
		int childCount = nodeAux.getChilds().size();
		List<IFailure> units = new ArrayList<IFailure>(childCount);
		for(int i = 0 ; i < childCount ; i++){
			IMesNode child = nodeAux.getChilds().get(i);
			scope1.reset(from, to);
			scope1.fill(context.getCache(child, option));
			if(scope1.getFailCount() > 0){
				IFailure fail = scope1.toFail();
				if(fail.getImpactInt() > 0)					
					units.add(fail);
			}
		}
		
		//process / seleccionar si es que hay -> vale lo mismo que llamar St1 = 0 en logica RF
		int failCount = units.size();
		// The redundant node fails only when at least fbc children fail together; with fewer,
		// nothing is added.
		if(failCount >= fbc){	
			RmesPropagationHelperRedundantLegacy helperRedundant = this.context.getHelperRedundant();
			helperRedundant.setCreator(creator);
			IFailure fSel = helperRedundant.process(units, fbc);
			if(fSel != null){
				// The selected failure gets a fixed integer impact of 1_000_000 before it is
				// stored.
				fSel.setImpactInt(1_000_000);
				subsystemDataAux.add(fSel);
			}
		}
	}
	

	
	/**
	 * Procesa una maquina fraccion
	 * 
	 * @param from
	 * @param to
	 */
	protected void processFraction(int from,int to){
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		if(scope1.getFailCount() > 0){
			IFailure fail = scope1.toFail();
			if(fail.getImpactInt() > 0)
				subsystemDataAux.add(fail);
			return;
		}
				
		List<IFailure> fails = new ArrayList<IFailure>();		
		for(IMesNode child:nodeAux.getChilds()){
			scope2.reset(from, to);			
			// Each child's failures are weighted by that child's impact before they are combined.
			scope2.fill(context.getCache(child, option),child.getImpact());
			ICompositeFailure composite = scope2.toComposite();
			if(composite.getElementCount() > 0){
				// A composite holding a single element is unwrapped so the helper receives the
				// plain failure.
				if(composite.getElementCount() == 1)
					fails.add(composite.getElementAt(0));
				else
					fails.add(composite);
			}
		}

		double overcapacity = PropagationUtils.getFractionOvercapacity(nodeAux);
		RmesPropagationHelperFractionLegacy helperFraction = this.context.getHelperFraction();
		helperFraction.setOvercapacity(overcapacity);
		helperFraction.setCreator(creator);
		IFailure fail = helperFraction.process(fails);
		if(fail != null)
			subsystemDataAux.add(fail);
	}
	
	

	/**
	 * procesa una maquina lineal
	 * 
	 * @param from
	 * @param to
	 */
	protected void processLinear(int from,int to){
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		if(scope1.getFailCount() > 0){
			IFailure fail = scope1.toFail();
			if(fail.getImpactInt() > 0)
				subsystemDataAux.add(fail);
			return;
		}
		
		int n = nodeAux.getChildCount();
		List<IFailure> fails = new ArrayList<IFailure>(n);
		for(int i = 0 ; i < n ; i++){
			scope1.reset(from, to);
			IMesNode child = nodeAux.getChilds().get(i);			
			scope1.fill(context.getCache(child, option));
			if(scope1.getFailCount() > 0){
				IFailure fail = scope1.toFail();
				if(fail.getImpactInt() > 0)
					fails.add(fail);
			}
		}
		
		//llamar helperLineal
		context.getHelperLinear().setFrom(from);
		context.getHelperLinear().setTo(to);
		context.getHelperLinear().setNode(nodeAux);
		context.getHelperLinear().setCreator(creator);
		IFailure fSel = context.getHelperLinear().process(fails);
		if(fSel != null)
			subsystemDataAux.add(fSel);		
	}
	
	
	
	/**
	 * procesa una maquina Stockpile
	 * 
	 * @param from
	 * @param to
	 */
	protected void processStockpile(int from, int to){
		// This cast relies on the stockpile node type being implemented by Stockpile.
		Stockpile sp = (Stockpile)nodeAux;
		
		////walk 1)failSp
		scope1.reset(from, to);
		scope1.fill(importedDataAux);
		if(scope1.getFailCount() > 0){ 
			IFailure failFromSp = scope1.toFail(); 
			stockpileHelper.updateStockpile(sp, failFromSp, subsystemDataAux);
			return;
		}

		int up = sp.getUpSubsystemIndex();
		// A stockpile is taken to have exactly two children, indexed 0 and 1; the downstream one
		// is the child that is not upstream.
		int dw = 1 - sp.getUpSubsystemIndex();
		
		////walk 2) failUp
		scope1.reset(from, to);
		IMesNode childUp = nodeAux.getChilds().get(up);
		scope1.fill(context.getCache(childUp, option)); 
    	IFailure failUp = scope1.toFail();

    	////walk 3) failDown with impact=1
		scope1.reset(from, to);
		IMesNode childDown = nodeAux.getChilds().get(dw);
		// Downstream failures are read at impact 1.0, whatever the child's impact is.
		scope1.fill(context.getCache(childDown, option),1.0);
    	IFailure failDown = scope1.toFail();
    	

    	if(failUp == null && failDown == null){
    		//update stockpile (sin fallas)
    		stockpileHelper.fillStockpile(nodeAux, from, to);
    		
    	}else{
    		//update stockpile (con fallas: puede o no crear sub-fallas)
    		stockpileHelper.updateStockpile(sp,failUp, failDown,subsystemDataAux);
    	}
	}
	
}
