/*
 * Groups failure events into macroevents, separately for each group. Consecutive accepted events
 * that touch end to start are joined into the group's current macroevent, and a gap closes that
 * macroevent and opens a new one. Groups come from the default set or are passed to the
 * constructor, and events can first be clipped to an interval. Results accumulate in each group's
 * list, and process does not clear them, so repeated calls add to earlier output.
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

public class RmesVariableMacroeventProcessorV0 implements RmesVariableMacroeventProcessor {
	private Configuration conf;
	private List<RmesVariableMacroeventGroup> groups = new ArrayList<RmesVariableMacroeventGroup>();
	
	public RmesVariableMacroeventProcessorV0(Configuration conf) {
		this.conf = conf;	
		this.groups = RmesVariableMacroeventUtils.createDefaultGroups(conf);
	}
	
	public RmesVariableMacroeventProcessorV0(Configuration conf, RmesVariableMacroeventGroup ... groups) {
		this.conf = conf;
		this.groups = Arrays.asList(groups);
	}
	
	
	@Override
	public void process(List<IFailure> events) {
		this.process(events,null);
	}
	
	@Override
	public void process(List<IFailure> events, IInterval intv) {
		if(events == null || events.isEmpty()){
			return;
		}
		
		// Events are expected in start order: the first event starting at or after the interval
		// end stops the scan, and events that do not overlap the interval are skipped.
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
		
		// The macroevent still open at the end is kept only if it is valid, unlike those closed by
		// a gap in processEvent, which are always stored.
		for (RmesVariableMacroeventGroup group : groups) {			
			if(group.getActualVariableMacro() != null && group.getActualVariableMacro().isValid()){
				group.getVariableMacroevents().add(group.getActualVariableMacro());
			}
		}				
		
	}	

	public void processEvent(RmesVariableMacroeventGroup group, IFailure event) {
		if(this.accept(group,event)){
			if(group.getActualVariableMacro() == null){
				group.reloadActuaVariableMacro();				
				group.getActualVariableMacro().addEvent(event);
			}else{
				// Contiguity requires an exact match between the current macroevent's end and the
				// event's start; any gap or overlap starts a new macroevent.
				if(group.getActualVariableMacro().getTo() == event.getFrom()){
					group.getActualVariableMacro().addEvent(event);
				}else{
					group.getVariableMacroevents().add(group.getActualVariableMacro());
					group.reloadActuaVariableMacro();
					group.getActualVariableMacro().addEvent(event);
				}
			}
		}
	}

	/**
	 * An event is accepted when the impact-hours of its matching types exceed the group threshold.
	 * For a composite, each matching microevent's impact is multiplied by the whole event's hours;
	 * for example, impacts 0.5 and 0.3 on a 2 h event sum to 1.6. A type matches by name or, when
	 * the group lists "MC", through isMc.
	 */
	public boolean accept(RmesVariableMacroeventGroup group, IFailure actual) {
		double accum = 0;
		
		if(actual.isComposite()){
			int n = actual.getElementCount();
			for (int i = 0; i < n; i++) {
				IFailure microevent = actual.getElementAt(i);
				FailureType type = microevent.getType();
				if(group.getTypes().contains(type.name()) || (group.getTypes().contains("MC") && type.isMc())){
					accum += microevent.getImpact() * actual.getDurInHours();
				}
			}
		}else{
			FailureType type = actual.getType();
			if(group.getTypes().contains(type.name()) || (group.getTypes().contains("MC") && type.isMc())){
				accum += actual.getImpact() * actual.getDurInHours();
			}
		}
		
		return accum > group.getThreshold();
	}

	@Override
	public List<RmesVariableMacroeventGroup> getGroups() {
		return groups;
	}

	

}
