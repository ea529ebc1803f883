/*
 * Walks a subsystem tree and copies the classification of one selected stop onto stops of other
 * machines, in the way set by the AUTOCOMPLETE_MODE property. Edit mode updates existing stops
 * that match the selected one. Creation mode builds a new stop for each eligible machine and adds
 * it to that machine's list unless an identical or overlapping active stop is already there. Both
 * modes grow a shared blocked list while visiting, so visit order decides which later nodes are
 * skipped. getAffected reports how many stops were changed or added, and checkTAG reads the list
 * given to setRMDSSList, which starts empty.
 */
package cl.cgs.rmesdata.transform.table.stops.visitor;

import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmesdata.transform.core.RMDSubsystem;
import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;
import cl.cgs.rmesdata.transform.core.manager.RMDPropertiesManager;
import cl.cgs.rmesdata.transform.core.manager.stop.StopModeManager;
import cl.cgs.rmesdata.transform.preferences.base.CodeMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AutoCompleteVisitor implements IMesNodeVisitor<Subsystem>{

	/**
	 * Counts stops changed or added over all visits. It is never reset, so one visitor instance
	 * covers one autocomplete run.
	 */
	private int affected;
	/**
	 * Recomputed at the start of every visit from whether an earlier visit blocked this node.
	 */
	private boolean restricted;
	private final Map<String, List<IRMDStop>> mapStops;
	private final Long tolerance;
	private final boolean toleranceLeft;
	private final boolean toleranceRight;
	private final boolean propagateComentario;
	private final TupleType type;
	private final String modoFalla;
	private final String causa;
	private final String sintoma;
	private final IRMDStop selectedRData;
	private final Subsystem selectedSS;
	private final List<Boolean> minFields;
	private final Subsystem linearParent;
	/**
	 * Nodes that later visits must skip. Earlier visits fill it, so nodes are only blocked if they
	 * are reached after the node that blocks them.
	 */
	private final List<Subsystem> blocked;
	private List<RMDSubsystem> rmdSSList;
	
	public AutoCompleteVisitor(
			Map<String, List<IRMDStop>> mapStops, Long tolerance, TupleType type, 
			String modoFalla, String causa, String sintoma,
			IRMDStop selectedRData, Subsystem selectedSS, List<Boolean> minFields, Subsystem linearParent, 
			boolean toleranceLeft, boolean toleranceRight, boolean propagateComentario) {
		super();
		this.affected = 0;
		this.restricted = false;
		this.blocked = new ArrayList<>();
		this.rmdSSList = new ArrayList<>();
		this.mapStops = mapStops;
		this.tolerance = tolerance;
		this.type = type;
		this.modoFalla = modoFalla;
		this.causa = causa;
		this.sintoma = sintoma;
		this.selectedRData = selectedRData;
		this.selectedSS = selectedSS;
		this.minFields = minFields;
		this.linearParent = linearParent;
		this.toleranceLeft = toleranceLeft;
		this.toleranceRight = toleranceRight;
		this.propagateComentario = propagateComentario;
	}
	
	@Override
	public void visit(Subsystem node) {
		// A missing property and "EDIT" both select edit mode. Any other value leaves the node
		// untouched.
		String mode = RMDPropertiesManager.getValue(0, "AUTOCOMPLETE_MODE");
		if( mode == null || mode.equals("EDIT")){
			this.autocompleteEditMode(node);
		} else if (mode.equals("CREATION")){
			this.autocompleteCreateMode(node);
		}
	}
	
	private void autocompleteEditMode(Subsystem node) {
		// Read before the stockpile step below, so a stockpile blocks its downstream node but
		// never itself.
		this.restricted = this.blocked.contains(node);
		if (node.getMesNodeType().isStockpile()) {
			StockpileMachine sp = (StockpileMachine)node;
			this.blocked.add(sp.getDown());
		}
		if (!this.restricted) {
			// Se traspasa el evento seleccionado a todas las maquinas
			// que presenten traslape y sean distintas a la maquina de la fila seleccionada.
			String anotherMachine = node.getNickname();
			// Every visited nickname needs an entry in mapStops. The entry's list may be empty.
			if (!this.mapStops.get(anotherMachine).isEmpty()) {
				for (IRMDStop anotherRData : this.mapStops.get(anotherMachine)) {
					if (this.selectedRData.equals(anotherRData,this.tolerance,true,this.toleranceLeft,this.toleranceRight)) {
						// The toString check skips the selected stop itself. Because &&
						// short-circuits, setTupleType runs last and only changes stops that are
						// active and unvalidated. Its false result leaves the stop uncounted.
						if ( (this.selectedRData.toString() == null || !this.selectedRData.toString().equals(anotherRData.toString())) &&
							!anotherRData.isValidada() && anotherRData.isActiva() &&
							anotherRData.setTupleType(this.selectedRData, this.type, this.selectedSS, this.modoFalla, this.causa, this.sintoma)) {

							anotherRData.updateUltimaModificacion(true);
							anotherRData.setStatus(this.minFields);
							if (this.propagateComentario) {
								anotherRData.setComentario(this.selectedRData.getComentario());	
							}
							this.affected++;
						}
					}
				}
			}
		} else {
			// A blocked node passes the block to its direct children, so it spreads one level down
			// per visited generation.
			for (Subsystem child : node.getChilds())
				this.blocked.add(child);
		}
	}
	
	private void autocompleteCreateMode(Subsystem node) {
		this.restricted = this.blocked.contains(node);
		if (node.getMesNodeType().isStockpile()) {
			StockpileMachine sp = (StockpileMachine)node;
			this.blocked.add(sp.getDown());
		}
		// A non-equipment node that has a TAG mapping and is not the selected stop's machine
		// blocks itself and all its descendants for later visits.
		if (!node.getMesNodeType().isEquipment()
				&& !checkTAG(node.getNickname())
				&& !node.getNickname().equals(this.selectedRData.getCodigoEquipo())) {
			List<Subsystem> childs = node.getChildrenAll();
			this.blocked.add(node);
			this.blocked.addAll(childs);
		}
		if (!this.restricted) {
			String anotherMachine = node.getNickname();
			// A new stop is only created for machines that are neither final destination field and
			// have no TAG mapping.
			if (this.checkDestino(anotherMachine) && this.checkTAG(anotherMachine)) {
				IRMDStop newStop = StopModeManager.create(
					this.selectedRData.getFechaInicioDetencion(),
					this.selectedRData.getFechaTerminoDetencion(),
					this.selectedRData.getDuracionDetencion(),
					anotherMachine);
				// The duplicate and overlap checks below run whatever setTupleType returns.
				if (newStop.setTupleType(this.selectedRData, this.type, this.selectedSS, this.modoFalla, this.causa, this.sintoma)) {
					newStop.updateUltimaModificacion(true);
					newStop.setStatus(this.minFields);
					if (this.propagateComentario) {
						newStop.setComentario(this.selectedRData.getComentario());	
					}
					// Status 3 or 4, as set by setStatus, marks the new stop validated.
					if(newStop.getStatus() == 4 || newStop.getStatus() == 3){
						newStop.setValidada(true);	
					}
				}
				boolean foundSameStop = false;
				// An active stop with the same start, end, equipment code and stop type counts as
				// the same stop, and nothing is added.
				for (IRMDStop stop : this.mapStops.get(anotherMachine)) {
					if (stop.isActiva()) {
						if (stop.getFechaInicioDetencion().equals(newStop.getFechaInicioDetencion())
							&& stop.getFechaTerminoDetencion().equals(newStop.getFechaTerminoDetencion())
							&& stop.getCodigoEquipo().equals(newStop.getCodigoEquipo())
							&& stop.getTipoDetencion().equals(newStop.getTipoDetencion())) {
							foundSameStop=true;
							break;
						}
					}
				}
				if (!foundSameStop) {
					// Only active stops are compared. The first overlap found stops the search,
					// and the new stop is dropped.
					boolean traslape = false;
					for (IRMDStop stop : this.mapStops.get(anotherMachine)) {
						if (stop.isActiva()) {
							IInterval intervalStop = new Interval(stop.getFechaInicioDetencion(), stop.getFechaTerminoDetencion());
							IInterval intervalNewStop = new Interval(newStop.getFechaInicioDetencion(), newStop.getFechaTerminoDetencion());
							traslape = IntervalUtilities.intersectDoNotIncludeBorder(intervalStop, intervalNewStop);
							if (traslape) {
								break;
							}
						}
					}
					if (!traslape) {
						// Adds to the caller's list held in mapStops, so the caller sees the new
						// stop.
						this.mapStops.get(anotherMachine).add(newStop);
						this.affected++;
					}
				}
			}
		}
	}
	
	/**
	 * True only when the machine differs from both the destination code and its string form.
	 */
	private boolean checkDestino(String anotherMachine) {
		String destino = this.selectedRData.getDestinoFinal();
		String destinostr = this.selectedRData.getDestinoFinalStr();
		return (!anotherMachine.equals(destino) && !anotherMachine.equals(destinostr));
	}

	/**
	 * True when the machine has no translation, or its translation is "-" or "-1".
	 */
	private boolean checkTAG(String anotherMachine) {
		String machineTAG = CodeMapping.findAndTranslateStopCode(
				this.rmdSSList,
				anotherMachine,
				0,  // mapeo
				1); // traduccion
		return machineTAG == null || machineTAG.equals("-") || machineTAG.equals("-1");
	}
	
	public int getAffected(){
		return this.affected;
	}
	
	public void setRMDSSList(List<RMDSubsystem> ssList) {
		this.rmdSSList = ssList;
	}
	
}
