/*
 * Builds a flat list of EpmPropagationNode trees that describe the stoppage history of one
 * subsystem or piece of equipment. create chooses one of three builders. Equipment gets one
 * "Detencion" node per tuple. For a subsystem, analysisType 0 groups the propagator's failures
 * into macro events, giving MacroEvento, Evento and MicroEvento levels. Any other type gives
 * Evento nodes with MicroEvento children. Each builder records on every node after the first the
 * gap from the previous item's end to this item's start.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.metricRf.MacroEventDefault;
import cl.cgs.rmes.historicCore.metricRf.MacroEventIterator;
import cl.cgs.rmes.historicCore.metricRf.MacroEventProcessorImpl;
import cl.cgs.rmes.historicCore.propagationRf.FailureUnit;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EpmPropagationNodeMacroEventListCreator {
	
	public List<EpmPropagationNode> create( ISsPropagator propagator,
											 Subsystem ss, int analysisType) {
		// A null propagator yields Collections.EMPTY_LIST, which is immutable, so callers must not
		// add to the result; this holds even when ss is equipment.
		if( propagator == null ) {
			return Collections.EMPTY_LIST;
		}
		if( ss.isEquipment()) {
			return createForEquipment( ss);
		}
		return createForSubsystem( propagator, ss, analysisType);
	}
	
	private List<EpmPropagationNode> createForEquipment( Subsystem ss) {
		List<EpmPropagationNode> macroNodes = new ArrayList<>();
		List<Tuple> tuples = ss.getTuples();
		Tuple prev = null;
		for( Tuple t: tuples) {
			EpmFailureUnit tupleFail = new EpmFailureUnit( 
					t.getFrom(),
					t.getTo(),
					t.getTupleType(), 
					t.getFailureModeId());
			EpmPropagationNode tupleNode = new EpmPropagationNode( "Detencion", tupleFail);
			if( prev != null) {
				// Tuples are taken in the order getTuples returns them; for example, a previous to
				// of 120 and a current from of 150 give a distance of 30, and overlapping tuples
				// give a negative value.
				int distance = t.getFrom() - prev.getTo();
				tupleNode.setDistance( distance);
			}
			macroNodes.add( tupleNode);
			prev = t;
		}
		return macroNodes;
	}

	private List<EpmPropagationNode> createForSubsystem( ISsPropagator propagator, Subsystem ss, int analysisType) {
		// Only the value 0 selects macro-event grouping; every other value produces the per-event
		// listing.
		if( analysisType == 0) {
			return createForSubsystemMacroEvents( propagator, ss);
		}
		return createForSubsystemEvents( propagator, ss);
	}
	
	private List<EpmPropagationNode> createForSubsystemMacroEvents( ISsPropagator propagator, Subsystem ss) {
		List<EpmPropagationNode> macroNodes = new ArrayList<>();
		List<IFailure> failures = propagator.getData( ss).getFailures();
		MacroEventIterator it = new MacroEventIterator( failures);
		MacroEventProcessorImpl processor = new MacroEventProcessorImpl();
		// iterate fills the processor, so getMacroEvents is read only after the iteration has run.
		it.iterate( processor);
		List<MacroEventDefault> macroEvents = processor.getMacroEvents();
		MacroEventDefault prev = null;
		for( MacroEventDefault me: macroEvents) {
			// The unit spans the macro event's from to to, and its type starts unset; the type is
			// assigned below, once the children have been counted.
			FailureUnit macroFail = new FailureUnit( me.getFrom(), me.getFrom(), me.getTo(), null, 0, null);
			EpmPropagationNode macroNode = new EpmPropagationNode( "MacroEvento", macroFail);
			int mcCount = 0;
			int mpCount = 0;
			List<IFailure> fails = me.getFails();
			for( IFailure f: fails) {
				// A composite failure gets one MicroEvento per element, and its Mc and Mp counts
				// come from those elements; a simple failure is cast to IFailureUnit and counted
				// on its own.
				if( f.isComposite()) {
					EpmPropagationNode compNode = new EpmPropagationNode( "Evento", f);
					ICompositeFailure c = (ICompositeFailure) f;
					for( IFailure u: c.getElements()) {
						EpmPropagationNode unitNode = new EpmPropagationNode( "MicroEvento", u);
						compNode.addChild( unitNode);
						mcCount += u.getType().isMc() ? 1: 0;
						mpCount += u.getType().isMp() ? 1: 0;
					}
					macroNode.addChild( compNode);
				} else {
					EpmPropagationNode compNode = new EpmPropagationNode( "Evento", f);
					IFailureUnit u = (IFailureUnit) f;
					EpmPropagationNode unitNode = new EpmPropagationNode( "MicroEvento", u);
					compNode.addChild( unitNode);
					macroNode.addChild( compNode);
					mcCount += u.getType().isMc() ? 1: 0;
					mpCount += u.getType().isMp() ? 1: 0;
				}
			}
			// Mc takes precedence over Mp: 1 Mc and 3 Mp give MCM, 0 Mc and 2 Mp give MP, and
			// neither leaves the type null.
			macroFail.setType( mcCount > 0 ? FailureType.MCM : mpCount > 0 ? FailureType.MP : null);
			macroNodes.add( macroNode);
			if( prev != null) {
				// The gap is measured between macro events, not between the failures inside them;
				// for example, a previous end of 500 and a current start of 530 give 30.
				int distance = me.getFrom() - prev.getTo();
				macroNode.setDistance( distance);
			}
			prev = me;
		}
		return macroNodes;
	}
	
	private List<EpmPropagationNode> createForSubsystemEvents( ISsPropagator propagator, Subsystem ss) {
		List<EpmPropagationNode> eventNodes = new ArrayList<>();
		List<IFailure> failures = propagator.getData( ss).getFailures();
		IFailure prev = null;
		for( IFailure f: failures) {
			EpmPropagationNode compNode;
			// This builds the same two-level shape as the macro builder, but with no counting and
			// no type assignment.
			if( f.isComposite()) {
				compNode = new EpmPropagationNode( "Evento", f);
				ICompositeFailure c = (ICompositeFailure) f;
				for( IFailure u: c.getElements()) {
					EpmPropagationNode unitNode = new EpmPropagationNode( "MicroEvento", u);
					compNode.addChild( unitNode);
				}
				eventNodes.add( compNode);
			} else {
				compNode = new EpmPropagationNode( "Evento", f);
				IFailureUnit u = (IFailureUnit) f;
				EpmPropagationNode unitNode = new EpmPropagationNode( "MicroEvento", u);
				compNode.addChild( unitNode);
				eventNodes.add( compNode);
			}
			// The distance is measured from the previous failure in the list, whether that failure
			// was composite or simple.
			if( prev != null) {
				int distance = f.getFrom() - prev.getTo();
				compNode.setDistance( distance);
			}
			prev = f;
		}
		return eventNodes;
	}
}
