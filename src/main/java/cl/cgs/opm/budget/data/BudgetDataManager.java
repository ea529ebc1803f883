/*
 * Central store for the budget plugin's configuration, reached through a lazily created single
 * instance. It starts from default plugin data, and init swaps in the data stored on the selected
 * chain's root subsystem under the key mes.opm.budget. The save methods rebuild one shared
 * BudgetData, put it back on the root and write the workspace to its save file. The should and can
 * methods read the current settings to decide which tuples are shown or editable. setContext must
 * be called before init, and init before any save.
 */
package cl.cgs.opm.budget.data;

import cl.cgs.opm.budget.plugin.OpmBudgetPluginData;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.storage.RMESSaveFileException;
import cl.cgs.rmes.main.storage.StorageOdb;
import cl.cgs.rmes.main.storage.StorageUtilities;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Window;
import java.io.File;
import java.util.Date;
import java.util.Map;

public class BudgetDataManager {

	private static BudgetDataManager instance;
	private ClassLoader classLoader;
	private PluginContext context;
	private OpmBudgetPluginData pluginData;
	/**
	 * One BudgetData reused by every save method; after the first save, getConfig returns this
	 * same object, so copying the unchanged parts from it sets them to themselves.
	 */
	private final BudgetData data = new BudgetData();
	private Window rmesMainForm;
	private Chain chain;
	
	public static BudgetDataManager getInstance() {
		if (instance == null) {
			instance = new BudgetDataManager();
		}
		return instance;
	}
	
	/**
	 * Default data lets getData answer before init has read the stored configuration.
	 */
	public BudgetDataManager(){
		pluginData = OpmBudgetPluginData.loadDefault();
	}
	
	public ClassLoader getClassLoader() {
		return classLoader;
	}

	public void setClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}
	
	public PluginContext getContext() {
		return context;
	}

	public void setContext(PluginContext context) {
		this.context = context;
	}
	
	public OpmBudgetPluginData getPluginData() {
		return pluginData;
	}
	
	public void init() throws PluginException {
		rmesMainForm = context.getMainForm();
		chain = context.getSelectedChain();
		Subsystem root = chain.getRootSubsystem();
		
		// Falls back to defaults when the root has no budget data stored yet.
		pluginData = (OpmBudgetPluginData) root.getPluginData("mes.opm.budget");
		if (pluginData == null) {
			pluginData = OpmBudgetPluginData.loadDefault();
		}		
	}
	
	
		/**
		 * Llamado cuando se hace cualquier cambio en el estado del plugin.
		 */
		public void saveChanges() {
			MainForm mf = MainSystem.getInstance().getMainForm();		
			try {
				final Workspace ws = MainSystem.getInstance().getActiveWorkspace();			
				// A null file skips the save task; an exception while preparing it becomes a
				// warning dialog, while a save failure inside the task is shown as an exception.
				final File file = StorageUtilities.getSaveFile(ws, false);
				IndeterminateMesTask task = new IndeterminateMesTask() {
					@Override
					public void run() {
						try {
							setProgressMessage(Keys.get("OPM_MSG_SAVE_CHANGES"));
							// Display data is first saved into the workspace form, and then the
							// whole workspace is written to the file.
							ws.getForm().saveDisplayData();
							StorageOdb.getInstance().save(file, ws);
						} catch (RMESSaveFileException ex) {
							Utilities.showException(mf, ex);
						}
					}
				};
				
				if (file != null) {
					Utilities.runIndeterminateTask(mf, task);
				}
			} catch (Exception ex) {
				Utilities.showWarn(mf, Keys.get("Error_al_guardar_el_archivo"));
			}
		}

		public BudgetData getData() {
			return pluginData.getConfig();
		}
		
		public void savePluginData(Map<String, BudgetValidatedTupleList> map) {
			
			try{
				// Copies the current settings and registers, replaces only the validated map,
				// stores the result on the root subsystem and writes the workspace; any failure is
				// rethrown unchecked.
				data.setEditables(pluginData.getConfig().getEditables());
				data.setVisibles(pluginData.getConfig().getVisibles());
				data.setTimes(pluginData.getConfig().getTimes());
				data.setRegistered(pluginData.getConfig().getRegistered());
				data.setValidated(map);
				pluginData.setConfig(data);
				
				Subsystem ss = chain.getRootSubsystem();
				ss.putPluginData("mes.opm.budget", pluginData);
				
				saveChanges();
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
			
		}
		
		public void savePluginRegisters(Map<String, BudgetSystemTupleRegister> map) {
			try {
				// Same sequence as savePluginData, but only the register map is replaced.
				data.setRegistered(map);
				data.setEditables(pluginData.getConfig().getEditables());
				data.setVisibles(pluginData.getConfig().getVisibles());
				data.setTimes(pluginData.getConfig().getTimes());
				data.setValidated(pluginData.getConfig().getValidated());
				pluginData.setConfig(data);
				
				Subsystem ss = chain.getRootSubsystem();
				ss.putPluginData("mes.opm.budget", pluginData);
				
				saveChanges();
				
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}

		public void savePluginConfig(BudgetEditablesTypes editables, BudgetVisiblesTypes visibles, BudgetVisiblesTimes times) {
			try{
				// Only the three settings objects change here; registers and validated lists are
				// carried over.
				data.setEditables(editables);
				data.setVisibles(visibles);
				data.setTimes(times);
				data.setRegistered(pluginData.getConfig().getRegistered());
				data.setValidated(pluginData.getConfig().getValidated());
				pluginData.setConfig(data);
				
				Subsystem ss = chain.getRootSubsystem();
				ss.putPluginData("mes.opm.budget", pluginData);
				
				saveChanges();
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
		
		public boolean shouldShowType(TupleType tt) {
			BudgetVisiblesTypes visibles = this.getPluginData().getConfig().getVisibles();
	
			// Checks run in this order and the first matching type decides; a type matching none
			// is hidden.
			if (tt.isMc()) {
				return visibles.isMcVisible();
			}
	
			if (tt.isMp()) {
				return visibles.isMpVisible();
			}
	
			if (tt.isDo()) {
				return visibles.isDoVisible();
			}
			
			if (tt.isDonp()) {
				return visibles.isDonpVisible();
			}
			
			return false;
		}
		
		public boolean shouldShowTimes(Date start){
			BudgetVisiblesTimes times = this.getPluginData().getConfig().getTimes();
			
			// A start at or before tomorrow's midnight counts as past, so a tuple starting exactly
			// at forecastStart uses the past flag and one starting a second later uses the future
			// flag.
			if(!start.after(BudgetDataController.forecastStart)){
				return times.isPasadasVisible();
			}
			
			return times.isFuturasVisible();
		}
		
		public boolean shouldShow(Tuple tuple) {
			// The time test runs first and short-circuits, so the type is checked only for tuples
			// whose start time is visible.
			return this.shouldShowTimes(tuple.getFromAsDate()) && this.shouldShowType(tuple.getTupleType());
		}
		
		public boolean canEditTupleType(TupleType tt) {
			BudgetEditablesTypes visibles = this.getPluginData().getConfig().getEditables();
	
			// Same ordered checks as shouldShowType, reading the editable flags; a type matching
			// none is not editable.
			if (tt.isMc()) {
				return visibles.isMcEditable();
			}
	
			if (tt.isMp()) {
				return visibles.isMpEditable();
			}
	
			if (tt.isDo()) {
				return visibles.isDoEditable();
			}
			
			if (tt.isDonp()) {
				return visibles.isDonpEditable();
			}
			
			return false;
		}
		
		public boolean canEditTime(Date start){			
			// Editable when start is on or after budgetStart: a tuple starting at midnight on
			// January 1 passes, and one starting on the previous December 31 does not.
			return !BudgetDataController.budgetStart.after(start);			
		}
		
		public boolean canEdit(Tuple tuple) {
			return this.canEditTupleType(tuple.getTupleType()) && this.canEditTime(tuple.getFromAsDate());
		}
		
		public boolean hasEditableTuples() {
			BudgetEditablesTypes visibles = this.getPluginData().getConfig().getEditables();
			// True when at least one of the four tuple types is editable; with the
			// BudgetEditablesTypes defaults, where mp and do are on, this is true.
			return visibles.isDoEditable() || visibles.isDonpEditable() || visibles.isMcEditable() || visibles.isMpEditable();
		}
}
