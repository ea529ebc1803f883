/*
 * Computes, for a subsystem's failures over an interval, the equivalent hours charged to each
 * failure mode. calculate checks its arguments and creates default options if none are set. It
 * then resets the result data and the scope map. If the subsystem has failures, it drives a
 * MacroEventIterator whose processor fills the shared event and calls processEvent when each macro
 * event finishes. processEvent walks the chain from its root in pre-order and narrows a scope
 * interval from parent to child. Equipment tuples that overlap their parent's scope add duration
 * times impact to their failure mode's total.
 */
package cl.cgs.rmes.historicCoreImpl.failureMode;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.MacroEventIterator;
import cl.cgs.rmes.historicCore.metricRf.MacroEventProcessor;
import cl.cgs.rmes.historicCore.propagationRf.FailureSearchComparator;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCore.util.TupleSearchComparator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FailureModeCalculator {

	private Chain chain;
	private ISsPropagator propagator;
	private FailureModeCalculatorOptions options;
	private Subsystem ssRoot;

	private FailureModeCalculatorData data;

	/**
	 * The search keys are reused for every binary search; only their start is changed before each
	 * lookup.
	 */
	private FailureSearchComparator searcherFailure = new FailureSearchComparator();
	private FailureUnit searchKeyFailure = new FailureUnit(null);

	private TupleSearchComparator searcherTuple = new TupleSearchComparator();
	private Tuple searchKeyTuple = new Tuple();

	/**
	 * The scope interval of each visited subsystem for the current event is rebuilt on each event,
	 * so a later put replaces the earlier entry.
	 */
	private Map<Subsystem, IInterval> ssToScopeInterval;

	
	/**
	 * A single event object is reused for every macro event; initEvent resets it before each one.
	 */
	private FailureModeCalculatorEvent event = new FailureModeCalculatorEvent();

	public FailureModeCalculator(Chain chain) {
		this.chain = chain;
		ssRoot = chain.getRootSubsystem();
	}

	public ISsPropagator getPropagator() {
		return propagator;
	}

	public FailureModeCalculatorOptions getOptions() {
		return options;
	}

	public void setOptions(FailureModeCalculatorOptions options) {
		this.options = options;
	}
	
	/**
	 * Calculate failure modes associated to certains subsystem on the scope interval.
	 * 
	 * @param ss
	 * @param propagator
	 * @param interval
	 */
	public FailureModeCalculatorData calculate(Subsystem ss, ISsPropagator propagator, IInterval interval) {

		if( propagator == null )
			throw new IllegalArgumentException("propagador no seteado");
		
		if( interval == null )
			throw new IllegalArgumentException("intervalo nulo");
		
		if( options == null ) {
			options = new FailureModeCalculatorOptions();
		}
		
		// Elapsed wall time is measured only for the message printed to standard output.
		long mark = System.currentTimeMillis();
		this.propagator = propagator;
		
		data = new FailureModeCalculatorData();
		ssToScopeInterval = new HashMap<Subsystem, IInterval>();
	
		PropagationData ssData = propagator.getPropagationDataRate(ss);

		if( ! ssData.getFailures().isEmpty() ) {
			MacroEventIterator iterator = new MacroEventIterator(ssData, interval);		
			iterator.iterate(new FailureModeEventProcessor());
		}
		
		double time = ((double)(System.currentTimeMillis() - mark))/1000.0;
		System.out.println( String.format("'Propagacion de Modos de Falla' terminado en '%s' segundos", time) );

		
		return data;
	}

	
	/**
	 * The iterator calls initEvent, then processFail for each failure in the event, then
	 * finishEvent. processFail only accumulates data, and finishEvent triggers the tree walk over
	 * the completed event.
	 */
	private class FailureModeEventProcessor implements MacroEventProcessor {

		@Override
		public void initEvent(int beginDate) {
			
			event.setFrom(beginDate);
			event.reset();

		}

		@Override
		public void processFail(IFailure fail, IInterval intersection) {

			event.processFail(fail, intersection);

		}

		@Override
		public void finishEvent(int endDate) {
			
			event.setTo(endDate);

			processEvent();		

		}

		/**
		 * Does nothing with the failures left after iteration.
		 */
		@Override
		public void postProcess(Iterator<IFailure> iterator) {
		
		}
		
	}
	
	/**
	 * Process a event
	 */
	private void processEvent() {
		
		// In pre-order every parent is visited before its children, so the parent's scope is
		// already in the map when a child reads it.
		ssRoot.preOrden(new ISubsystemVisitor() {
			
			@Override
			public void visit(Subsystem node) {



				Subsystem parent = node.getParent();
				if( parent == null ) {
					// The root's scope is always the full span of the event.
					ssToScopeInterval.put(node, 
									IntervalFactory.create( event.getFrom(), event.getTo() ) 
								);
					return;
				}
					
				
				if( ! node.isEquipment() ) {
									
					// A child's scope starts where the parent's starts. It ends at the end of the
					// last failure of its own that overlaps the parent scope in an unbroken run.
					int scopeFrom = ssToScopeInterval.get(parent).getFrom();
					int scopeTo = ssToScopeInterval.get(parent).getTo();

					PropagationData dataChild = propagator.getPropagationDataRate(node);
					List<IFailure> failList = dataChild.getFailures();
					
				
					if( failList.isEmpty() ) {	
						// A zero-length scope makes descendants stop at their scopeFrom equal to
						// scopeTo checks.
						ssToScopeInterval.put(node, IntervalFactory.create(scopeFrom, scopeFrom) );
						return;
					}
					
					if( scopeFrom == scopeTo ) {
						ssToScopeInterval.put(node, IntervalFactory.create(scopeFrom, scopeFrom) );
						return;
					}
					
					searchKeyFailure.setFrom(scopeFrom);

					// busco la posicion mas occidental de mi scope
					int index = Collections.binarySearch(failList, searchKeyFailure, searcherFailure);

					if (index < 0) { // si no la encontre
						// The insertion point is stepped back by one, so the entry just before it
						// is examined too, because it may start earlier and still overlap the
						// scope. For example, insertion point 2 gives index 1.
						index = -index - 1; // en todos los otros casos
						if (index > 0) { 
							index--;
						}
					}

					// recorro las fallas
					int to = scopeFrom;
					for (int j = index; j < failList.size(); j++) {
						IFailure fail = failList.get(j);
						IInterval cut = IntervalUtilities.cut(scopeFrom,
								scopeTo, fail.getFrom(), fail.getTo());
						if (cut == null) { // no hay interseccion
							// Only the first candidate may miss the scope, since it can end before
							// scopeFrom. The first later miss ends the scan.
							if (j == index) {
								continue;
							}
							break;
						}	
						
						to = cut.getTo();
						
					}
					
					ssToScopeInterval.put(node, IntervalFactory.create(scopeFrom, to) );
					
				} else {
					
					List<Tuple> tuples = node.getTuples();
					if (tuples == null || tuples.isEmpty()) {	// no tengo tuplas
						return;
					}
					
					int scopeFrom = ssToScopeInterval.get(parent).getFrom();
					int scopeTo = ssToScopeInterval.get(parent).getTo();
					
					// When the parent's scope has zero length, nothing is charged for this
					// equipment.
					if( scopeFrom == scopeTo )
						return;
										
					searchKeyTuple.setFrom(scopeFrom);

					// Buscar en tuplas
					int index = Collections.binarySearch(tuples, searchKeyTuple, searcherTuple);

					if (index < 0) { // si no la encontre
						index = -index - 1; // en todos los otros casos
						if (index > 0) { 
							index--;
						}
					}
					
					for (int j = index; j < tuples.size(); j++) {
						Tuple tuple = tuples.get(j);
	
						int intersect = IntervalUtilities.intersectDuration(scopeFrom, scopeTo, tuple.getFrom(), tuple.getTo());
						if( intersect <= 0 ) {
							if( j == index )
								continue;
							return;
						}
							
						// Example: an overlap of 0.5 hours with impact 0.4 adds 0.2 equivalent
						// hours to the mode.
						double dur = DurationUtil.getSecsToHours(intersect);
						double durEq = dur * tuple.getImpact();
	
						// obtengo el modo de la falla
						FailureModeRf fm = chain.getSimocaManager()
								.getFailureMode(tuple.getFailureModeId());
	
						// A tuple whose failure mode id is not found is skipped. Otherwise the
						// mode's value is created on first use and then accumulated.
						if (fm != null) {
							FailureModeCalculatorValue value = data.getMap()
									.get(fm);
							if (value == null) {
								value = new FailureModeCalculatorValue();
								data.getMap().put(fm, value);
							}
	
							value.acumDurEq(durEq);
						}					
					}	
					
				}
				
				
			}
		});


	}

}
