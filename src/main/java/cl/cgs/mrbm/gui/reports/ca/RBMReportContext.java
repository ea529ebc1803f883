/*
 * Holds the shared state of one report view for a chain: the subsystems checked in a tree, the
 * measure maps, the selected subsystem and the report panels. Panels and data are attached through
 * setters after construction, and only the reliability configuration is loaded up front. Changing
 * the active panel is forwarded to the divider panel, so the divider must be set first.
 */
package cl.cgs.mrbm.gui.reports.ca;

import cl.cgs.mrbm.gui.reports.vulnerability.RBMVulnerabilityPanel;
import cl.cgs.mrbm.module.MeasureDetention;
import cl.cgs.mrbm.module.MeasureEquipment;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManager;
import cl.cgs.rmes.ide.utilities.configurator.reliability.HRConfigManagerLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JPanel;

public class RBMReportContext {
	private Chain chain;

	/**
	 * The comparator orders this set by nickname, so subsystems with equal nicknames count as one
	 * entry.
	 */
	private TreeSet<Subsystem> treeSubsystems;
	
	private HashMap<Subsystem, List<MeasureDetention>> msRepository;
	private Map<Subsystem, List<MeasureEquipment>> msMap;
	private HRConfigManager configManager;
	
	private Subsystem selectedSs;
	private RBMConditionAnalysisPanel panelCA;
	private RBMVulnerabilityPanel panelVul;
	private JPanel panelActive;
	private RBMCAPanelDivider panelDivider;
	
	public RBMReportContext(Chain chain) {
		this.chain = chain;
		
		// Ordering by nickname also means that add and remove match entries by nickname rather
		// than by equals.
		treeSubsystems = new TreeSet<Subsystem>(new Comparator<Subsystem>() {
			@Override
			public int compare(Subsystem o1, Subsystem o2) {
				return o1.getNickname().compareTo(o2.getNickname());
			}
		});
		
		// The configuration is loaded once here and reused through getConfigManager for the life
		// of this context.
		HRConfigManagerLoader loader = new HRConfigManagerLoader();
		this.configManager = loader.loadManager(chain);
				
	}
	
	/**
	 * setPanelDivider must have been called before this, because the new panel is handed straight
	 * to the divider.
	 */
	public void setActiveReportPanel(JPanel panel)
	{
		panelActive = panel;
		panelDivider.setActivePanelReport(panelActive);
	}
	
	public HRConfigManager getConfigManager() {
		return configManager;
	}

	public void setPanelDivider(RBMCAPanelDivider panelDivider) {
		this.panelDivider = panelDivider;
	}

	public Subsystem getSelectedSs() {
		return selectedSs;
	}

	public void setSelectedSs(Subsystem selectedSs) {
		this.selectedSs = selectedSs;
	}

	public Chain getChain() {
		return chain;
	}
	
	public RBMVulnerabilityPanel getPanelVul() {
		return panelVul;
	}

	public void setPanelVul(RBMVulnerabilityPanel panelVul) {
		this.panelVul = panelVul;
	}

	public RBMConditionAnalysisPanel getPanelCA() {
		return panelCA;
	}

	public void setPanelCA(RBMConditionAnalysisPanel panelCA) {
		this.panelCA = panelCA;
	}

	public HashMap<Subsystem, List<MeasureDetention>> getMsRepository() {
		return msRepository;
	}

	public void setMsRepository(
			HashMap<Subsystem, List<MeasureDetention>> msRepository) {
		this.msRepository = msRepository;
	}

	public Map<Subsystem, List<MeasureEquipment>> getMsMap() {
		return msMap;
	}

	public void setMsMap(Map<Subsystem, List<MeasureEquipment>> msMap) {
		this.msMap = msMap;
	}

	
	public void addCheckedSubsystemOnTree(Subsystem ss)
	{
		// Adding a subsystem whose nickname is already present leaves the set unchanged.
		treeSubsystems.add(ss);
	}
	
	void removeCheckedSubsystemOnTree(Subsystem ss)
	{
		// Removing a subsystem that is not in the set does nothing.
		treeSubsystems.remove(ss);
	}
	
	/**
	 * Returns a new list sorted by nickname, so changes to it do not alter the checked set.
	 */
	List<Subsystem> createCheckedSubsystemsOnTree()
	{
		return new ArrayList<Subsystem>(treeSubsystems);
	}
}
