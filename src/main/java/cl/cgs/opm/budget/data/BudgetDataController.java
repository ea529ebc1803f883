/*
 * Static hub for the budget plugin's screens. It fixes the budget calendar when the class loads,
 * keeps the plugin context, class loader and root subsystem set by init, and sends validated-list
 * reads and writes to the BudgetData held by BudgetDataManager. It also registers tab panels with
 * the calculate window. init must run before any tab is added, because new panels are built on the
 * root it stores.
 */
package cl.cgs.opm.budget.data;

import cl.cgs.opm.budget.ide.module.BudgetCalculateWindow;
import cl.cgs.opm.budget.ide.panels.cumplimiento.CumplimientoTabPanel;
import cl.cgs.opm.budget.ide.panels.list.BudgetListTabPanel;
import cl.cgs.opm.budget.table.listtable.common.panel.BudgetListTablePanel;
import cl.cgs.opm.budget.table.mantencion.MantencionTableModel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.Keys;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class BudgetDataController {
	
	/**
	 * All dates below are taken from the clock when the class loads and do not advance while the
	 * program keeps running.
	 */
	public static final int year = new GregorianCalendar().get(Calendar.YEAR);
	/**
	 * Midnight on January 1 of the current year, the same instant as budgetStart.
	 */
	public static final Date anteriorEnd = new GregorianCalendar(BudgetDataController.year, 0, 1, 0,0,0).getTime();

	
	public static final String fieldSeparator = Configuration.getInstance().getFieldSeparator();
	
	/**
	 * With current year Y, budgetStart is midnight January 1 of Y and budgetEnd is midnight
	 * January 1 of Y+1, so the interval spans exactly year Y; anteriorStart opens year Y-1.
	 */
	public static final Date budgetStart = new GregorianCalendar(BudgetDataController.year, 0, 1, 0,0,0).getTime();
	public static final Date anteriorStart = new GregorianCalendar(BudgetDataController.year-1, 0, 1, 0,0,0).getTime();
	public static final Date budgetEnd = new GregorianCalendar(BudgetDataController.year+1, 0, 1, 0,0,0).getTime();
	
	public static final Interval interval = new Interval(budgetStart,budgetEnd);	
	
	public static final int mesActual = new GregorianCalendar().get(Calendar.MONTH);
	public static final int diaActual = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	
	/**
	 * Midnight at the start of tomorrow; the calendar is lenient, so on the last day of a 31-day
	 * month, day 32 rolls over to day 1 of the next month.
	 */
	public static final Date forecastStart = new GregorianCalendar(BudgetDataController.year, BudgetDataController.mesActual, BudgetDataController.diaActual + 1, 0,0,0).getTime();

	private static ClassLoader classloader;
	
	private static PluginContext pContext;
	
	public static final HashMap<String, BudgetListTabPanel> budgetTabs = new HashMap<String, BudgetListTabPanel>();
	public static Subsystem root;
	
	public static void init(PluginContext context, ClassLoader cLoader) throws PluginContextException {
		pContext = context;
		root = pContext.getSelectedChain().getRootSubsystem();		
		classloader = cLoader;
	}
	
	public static PluginContext getpContext() {
		return pContext;
	}

	/**
	 * Reads through BudgetDataManager.getData(), so it sees whatever BudgetData the plugin data
	 * currently holds; returns null for an unknown nickname.
	 */
	public static BudgetValidatedTupleList getValidatedList(String nick) {
		return BudgetDataManager.getInstance().getData().getValidatedList(nick);
	}
	
	public static BudgetValidatedTupleList getValidatedList(Subsystem sys) {
		return getValidatedList(sys.getNickname());
	}
	
	public static Map getMap() {
		return BudgetDataManager.getInstance().getData().getValidated();
	}
	
	/**
	 * The first item for a nickname creates and stores an empty list, then every item is appended
	 * to the stored list.
	 */
	public static void addValidateItem(String nick, BudgetValidatedTuple tuple) {
		if (getValidatedList(nick) == null) {
			putValidatedList(nick, new BudgetValidatedTupleList());
		}
		getValidatedList(nick).add(tuple);
	}
	
	public static void addValidateItem(Subsystem system, BudgetValidatedTuple tuple) {
		addValidateItem(system.getNickname(), tuple);		
	}

	public static void putValidatedList(String nick, BudgetValidatedTupleList list) {
		BudgetDataManager.getInstance().getData().putValidatedList(nick, list);
	}
	
	public static void putValidatedList(Subsystem sys, BudgetValidatedTupleList list) {
		putValidatedList(sys.getNickname(), list);
	}

	public static ClassLoader getClassloader() {
		return classloader;
	}
	
	/**
	 * Requires a tab registered under that name by addNewTab; otherwise the lookup returns null
	 * and the call fails.
	 */
	public static BudgetListTablePanel getTablePanel(String tab) {
		return budgetTabs.get(tab).getTablePanel();
	}
	
	public static HashMap<String, BudgetListTabPanel> getTablePanels(){
		return budgetTabs;
	}
	
	public static void addNewTab(String name, BudgetCalculateWindow calculateWindow) {
		// Only the tab named Keys.Detenciones is built with the detenciones flag set.
		boolean detenciones = name.equals(Keys.Detenciones);
		BudgetListTablePanel panel = new BudgetListTablePanel(root);
		
		BudgetListTabPanel tab = new BudgetListTabPanel(panel, name, detenciones);
		
		addTab(name, tab, calculateWindow);
		
	}
	
	private static void addTab(String name, BudgetListTabPanel tab, BudgetCalculateWindow calculateWindow) {
		// This map entry is what getTablePanel later finds by name.
		budgetTabs.put(name, tab);
		
		calculateWindow.addTab(name, tab);
	}
	
	public static void addCumplimientoTab(BudgetCalculateWindow calculateWindow) {
		CumplimientoTabPanel tab = new CumplimientoTabPanel(root);
		
		MantencionTableModel cumplimientoModel = tab.getCumplimientoModel();
		// The window receives the model before update fills it and before the tab is shown.
		calculateWindow.setMantencionTableModel(cumplimientoModel);
		
		cumplimientoModel.update();
		
		calculateWindow.addTab(Keys.get("Cumplimiento"), tab);
	}
	
	public static Subsystem getRoot() {
		return root;
	}
	
}
