/*
 * Joins contiguous accepted events into macroevents per group, like the V0 processor, with three
 * differences. Each process call first clears every group's results and open macroevent.
 * Acceptance uses plain impact sums. A counter records how many joined events exceeded the
 * threshold. Macroevents closed by a gap, or left open at the end, are kept only when valid.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.IntervalUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class RmesVariableMacroeventProcessorV1 implements RmesVariableMacroeventProcessor {
	private Configuration conf;
	private List<RmesVariableMacroeventGroup> groups = new ArrayList<RmesVariableMacroeventGroup>();
	
	public RmesVariableMacroeventProcessorV1(Configuration conf) {
		this.conf = conf;	
		this.groups = RmesVariableMacroeventUtils.createDefaultGroups(conf);
	}
	
	public RmesVariableMacroeventProcessorV1(Configuration conf, RmesVariableMacroeventGroup ... groups) {
		this.conf = conf;
		this.groups = Arrays.asList(groups);
	}
	
	
	@Override
	public void process(List<IFailure> events) {
		this.process(events,null);
	}
	
	@Override
	public void process(List<IFailure> events, IInterval intv) {
		// Resetting first makes each call's output depend only on its own events.
		for (RmesVariableMacroeventGroup group : groups) {
			group.getVariableMacroevents().clear();
			group.setActualVariableMacro(null);
		}
		if(events == null || events.isEmpty()){
			return;
		}
		
		// The early break at the interval end assumes events are sorted by start; events that do
		// not overlap the interval are skipped.
		if(intv != null){		
			for (int i = 0; i < events.size(); i++) {
				IFailure evt;
				IFailure actual = events.get(i);
				if(actual.getFrom() >= intv.getTo()){
					break;
				}
				
				IInterval cut = IntervalUtilities.cut(actual.getFrom(),actual.getTo(),intv.getFrom(),intv.getTo());
				if(cut == null){
					continue;
				}
				
				evt = (cut.getDurInSecs() == actual.getDurInHours())? actual: actual.cut(cut); 					
				for (RmesVariableMacroeventGroup group : groups) {					
					this.processEvent(group,evt);
				}
			}
		}else{
			for (int i = 0; i < events.size(); i++) {
				IFailure actual = events.get(i);				
				for (RmesVariableMacroeventGroup group : groups) {					
					this.processEvent(group,actual);
				}
			}
		}
		
		for (RmesVariableMacroeventGroup group : groups) {			
			if(group.getActualVariableMacro() != null && group.getActualVariableMacro().isValid()){
				group.getVariableMacroevents().add(group.getActualVariableMacro());
			}
		}				
		
	}	
	
	public void processEvent(RmesVariableMacroeventGroup group, IFailure event){
		
		// accept returns a pair: index 0 says whether the event joins a macroevent, and index 1
		// whether it adds to the counter.
		boolean[] aux = this.accept(group,event);
		boolean accept = aux[0], valid = aux[1] ;
		
		if(accept){
			if(group.getActualVariableMacro() == null){
				group.reloadActuaVariableMacro();	
				group.getActualVariableMacro().updateCounter(valid ? 1 :	 0);
				group.getActualVariableMacro().addEvent(event);
			}else{
				if(group.getActualVariableMacro().getTo() == event.getFrom()){
					group.getActualVariableMacro().updateCounter(valid ? 1 :	 0);
					group.getActualVariableMacro().addEvent(event);
				}else{
					
					// A gap closes the open macroevent. It is stored only if valid and dropped
					// otherwise, and then a new macroevent starts with this event.
					if(group.getActualVariableMacro().isValid()){
						group.getVariableMacroevents().add(group.getActualVariableMacro());
					}
					
					group.reloadActuaVariableMacro();
					group.getActualVariableMacro().updateCounter(valid ? 1 :	 0);
					group.getActualVariableMacro().addEvent(event);
				}
			}
		}
	}

	/**
	 * A sum above the threshold means the event is accepted and counted. Otherwise it is accepted,
	 * but not counted, only when its impact equals 1.0 within 1e-6, so a full-impact event can
	 * extend a macroevent without adding to the counter. Example with threshold 0.5 and a matched
	 * sum of 0.2: impact 1.0 gives {true,false}, and impact 0.9 gives {false,false}.
	 */
	public boolean[] accept(RmesVariableMacroeventGroup group, IFailure event) {
		boolean[] aux;
		
		double accum = this.calculateAccum(group,event);		
		if(accum > group.getThreshold()){ //nueva variable sin duda
			aux = new boolean[]{true,true};
		}else{ //evaluación por algoritmos del grupo 
			//se acepta solo si el impacto es total
			boolean ok = Math.abs(event.getImpact()- 1.0) < 1e-6;
			aux = new boolean[]{ok,false};
		}
		
		return aux;
	}
	
	/**
	 * Unlike V0, impacts are not multiplied by duration. A composite sums the impacts of its
	 * matching microevents, and a plain event contributes its own impact when its type matches.
	 */
	public double calculateAccum(RmesVariableMacroeventGroup group, IFailure event) {
		Set<String> types = group.getTypes();
		double accumImpact = 0;
		if(event.isComposite()){
			for (int i = 0; i < event.getElementCount(); i++) {
				IFailure microevent = event.getElementAt(i);
				FailureType type = microevent.getType();
				if(types.contains(type.name()) || (types.contains("MC") && type.isMc())){
					accumImpact += microevent.getImpact();
				}
			}
		}else{
			FailureType type = event.getType();
			if(types.contains(type.name()) || (types.contains("MC") && type.isMc())){
				accumImpact += event.getImpact();
			}
		}
		return accumImpact;
	}

	@Override
	public List<RmesVariableMacroeventGroup> getGroups() {
		return groups;
	}

}
