/*
 * Holds the IDE-wide state shared by the actions: the main frame, plugin context, class loader,
 * calculation type, a simulation flag, a private clipboard and the single-slot copied simulation
 * model. A single instance is created on the first getInstance call and returned afterwards.
 * Workspace lookups go through the main frame's desktop, so setMainFrame must run before
 * getSelectedWorkspace, setSelectedWorkspace, addWorkspace or removeWorkspace.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.ide.action.POSWindowAction;
import cl.cgs.pos.ide.model.simulation.POSCalculationType;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.rmes.plugins.PluginContext;

import java.awt.datatransfer.Clipboard;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JMenuItem;

public class POSMainSystem {

	private static POSMainSystem instance;

	private POSMainFrameController mainFrame;
	private PluginContext context;
	private Map<POSWorkspace,JMenuItem> wsToMenu;
	private boolean simulationFlag = false;
	private POSCalculationType calcType = POSCalculationType.PRODUCTIVITY;
	private ClassLoader classLoader;
	/**
	 * A named Clipboard created in the constructor, separate from the system clipboard.
	 */
	private Clipboard clipboard;
	/**
	 * Null means no model is copied; the copy action fills it, the paste action reads and then
	 * clears it, and the view action only reads it.
	 */
	private POSSimulationModel simulactionModelToCopy = null;
	
	private POSMainSystem() {
		wsToMenu = new HashMap<POSWorkspace,JMenuItem>();
		clipboard = new Clipboard("POS Clipboard");
	}

	public static POSMainSystem getInstance() {
		if (instance == null) {
			instance = new POSMainSystem();
		}

		return instance;
	}

	public void setMainFrame(POSMainFrameController mainFrame) {
		this.mainFrame = mainFrame;
	}

	public POSMainFrameController getMainFrame() {
		return this.mainFrame;
	}

	public POSWorkspace getSelectedWorkspace() {
		JDesktopPane desktop = this.mainFrame.getDesktop();
		// Returns null when no internal frame is selected; any selected frame is cast to
		// POSWorkspace.
		return (POSWorkspace)desktop.getSelectedFrame();
	}
	
	public void setSelectedWorkspace(POSWorkspace ws) {
		JDesktopPane desktop = this.mainFrame.getDesktop();
		desktop.setSelectedFrame(ws);
	}
	
	public void setPluginContext(PluginContext context) {
		this.context = context;
	}
	
	public PluginContext getPluginContext() {
		return this.context;
	}

	public void addWorkspace(POSWorkspace ws) {
		mainFrame.getDesktop().add(ws);
        JMenuItem wMenu = new JMenuItem(new POSWindowAction(ws));
        // The map doubles as the workspace registry, so getWorkspaces only sees workspaces added
        // through this method.
        wsToMenu.put(ws, wMenu);
        mainFrame.getWindowsMenu().add(wMenu);
	}
	
	public void removeWorkspace(POSWorkspace ws) {
		JMenuItem wMenu = wsToMenu.get(ws);
		mainFrame.getWindowsMenu().remove(wMenu);
		wsToMenu.remove(ws);
	}

	public void setSimulationFlag(boolean flag) {
		this.simulationFlag = flag;
	}
	
	public boolean getSimulationFlag() {
		return this.simulationFlag;
	}
	
	public POSCalculationType getCalculatationType() {
		return this.calcType;
	}
	
	public void setCalculationType(POSCalculationType calcType) {
		this.calcType = calcType;
	}
	
	public ClassLoader getClassLoader() {
		return classLoader;
	}
	
	public void setClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}
	
	public Clipboard getClipboard() {
		return this.clipboard;
	}
	
	public List<POSWorkspace> getWorkspaces() {
		// Returns a new list on each call, in the map's unspecified iteration order.
		return new ArrayList<POSWorkspace>(this.wsToMenu.keySet());
	}

	public POSSimulationModel getSimulactionModelToCopy() {
		return simulactionModelToCopy;
	}

	public void setSimulactionModelToCopy(POSSimulationModel simulactionModelToCopy) {
		this.simulactionModelToCopy = simulactionModelToCopy;
	}
	
	

}
