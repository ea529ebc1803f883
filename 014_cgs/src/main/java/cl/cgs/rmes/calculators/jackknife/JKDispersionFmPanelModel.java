/*
 * Holds the JackKnifeContext shared with the dispersion panel and exposes its selected subsystems,
 * discarded failure modes and a per-failure-mode dispersion calculation. It also dispatches GOTO,
 * UPDATE and REMOVE events through one RmesListenerManager keyed by those strings: views register
 * with the add methods and are notified by the matching fire methods.
 */
package cl.cgs.rmes.calculators.jackknife;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerGoto;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerManager;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerRemove;
import cl.cgs.rmes.utilities.listeners.model.RmesListenerUpdate;

import java.util.List;
import java.util.Map;

public class JKDispersionFmPanelModel {

	private JackKnifeContext context;

	private RmesListenerManager listenerManager = new RmesListenerManager();

	public JKDispersionFmPanelModel(JackKnifeContext context) {
		this.context = context;
	}

	public List<FailureModeRf> getListFmDiscarded(){
		return context.getListFmsDiscarded();
	}

	public List<Subsystem> getSelectedSsList() {
		return context.getSelectedSsList();
	}

	/**
	 * Same result as calculate, wrapped with the interval's dates; the map may be null when
	 * calculate returns null.
	 */
	public JackKnifeDispData createDipersionFmData() {
		IInterval interval = context.getInterval();
		Map<JackKnifeComparable, DispData> fmMap = calculate();
		return new JackKnifeDispData(interval.getFromAsDate(), interval.getToAsDate(), fmMap, false, context.isIncludeEmptyNodes());
	}

	/**
	 * Returns null when the context has no calculate data or no selected subsystems. Otherwise it
	 * delegates to JackKnifeCalculatorFailureMode with the chain, selection, interval and
	 * discarded list; the calculate data is only checked here, not passed on.
	 */
	public Map<JackKnifeComparable, DispData> calculate() {

		JackKnifeCalculateData calculateData = context.getCalculateData();

		if(calculateData == null) return null;

		List<Subsystem> ssList = context.getSelectedSsList();

		if(ssList == null || ssList.isEmpty()) return null;

		IInterval interval = context.getInterval();
		return JackKnifeCalculatorFailureMode.calculate(context.getChain(), ssList, interval, context.getListFmsDiscarded(), null);
	}

	//GOTO
	public void addGotoListener(RmesListenerGoto listener) {
		listenerManager.addListener("GOTO", listener);
	}

	public void fireGoto(Subsystem ss) {
		listenerManager.fire(this, "GOTO", RmesListenerGoto.createEvent(ss));
	}

	//UPDATE
	public void addUpdateListener(RmesListenerUpdate listener) {
		listenerManager.addListener("UPDATE", listener);
	}

	public void fireUpdate() {
		listenerManager.fire(this, "UPDATE", RmesListenerUpdate.createEvent());
	}

	//REMOVE
	public void addRemoveListener(RmesListenerRemove listener) {
		listenerManager.addListener("REMOVE", listener);
	}

	public void fireRemove(List<Subsystem> removedSubsystems) {
		listenerManager.fire(this, "REMOVE", RmesListenerRemove.createEvent(removedSubsystems));
	}

	public JackKnifeContext getContext() {
		return context;
	}

}
