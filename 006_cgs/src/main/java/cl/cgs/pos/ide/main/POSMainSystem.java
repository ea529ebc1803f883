/*
 * Holds the IDE's process-wide state in one lazily created instance: the main frame controller,
 * plugin context, class loader, a private clipboard, the simulation flag and the calculation type.
 * Workspaces are added to the main frame's desktop, and each one gets a Windows-menu item. A map
 * from workspace to menu item doubles as the list of open workspaces. setMainFrame must run before
 * any workspace method, since those go through the frame's desktop and menu.
 */
package cl.cgs.pos.ide.main;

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
	/**
	 * Keys are the workspaces passed to addWorkspace; values are their Windows-menu items, looked
	 * up again on removal.
	 */
	private Map<POSWorkspace, JMenuItem> wsToMenu;
	private boolean simulationFlag = false;
	private POSCalculationType calcType = POSCalculationType.PRODUCTIVITY;
	private ClassLoader classLoader;
	private Clipboard clipboard;

	private POSMainSystem() {
		wsToMenu = new HashMap<POSWorkspace, JMenuItem>();
		// A named local clipboard, separate from the system clipboard, handed out by getClipboard.
		clipboard = new Clipboard("POS Clipboard");
	}

	public static POSMainSystem getInstance() {
		// Creates the instance on the first call; later calls return the same object.
		if (instance == null) {
			instance = new POSMainSystem();
		}
		return instance;
	}

	public void setMainFrame(POSMainFrameController mainFrame) {
		this.mainFrame = mainFrame;
	}

	public POSMainFrameController getMainFrame() {
		return mainFrame;
	}

	public POSWorkspace getSelectedWorkspace() {
		JDesktopPane desktop = mainFrame.getDesktop();
		// Returns null when no frame is selected; a selected frame of another type makes the cast
		// throw.
		POSWorkspace selectedFrame = (POSWorkspace) desktop.getSelectedFrame();
		return selectedFrame;
	}

	public void setSelectedWorkspace(POSWorkspace ws) {
		JDesktopPane desktop = mainFrame.getDesktop();
		desktop.setSelectedFrame(ws);
	}

	public void setPluginContext(PluginContext context) {
		this.context = context;
	}

	public PluginContext getPluginContext() {
		return context;
	}

	public void addWorkspace(POSWorkspace ws) {
		mainFrame.getDesktop().add(ws);
		JMenuItem wMenu = new JMenuItem(new POSWindowAction(ws));
		wsToMenu.put(ws, wMenu);
		mainFrame.getWindowsMenu().add(wMenu);
	}

	/**
	 * Drops only the menu item and the map entry, so getWorkspaces stops listing ws.
	 */
	public void removeWorkspace(POSWorkspace ws) {
		JMenuItem wMenu = wsToMenu.get(ws);
		mainFrame.getWindowsMenu().remove(wMenu);
		wsToMenu.remove(ws);
	}

	public void setSimulationFlag(boolean flag) {
		this.simulationFlag = flag;
	}

	public boolean getSimulationFlag() {
		return simulationFlag;
	}
	
	public POSCalculationType getCalculatationType() {
		return calcType;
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
		return clipboard;
	}

	public List<POSWorkspace> getWorkspaces() {
		// A fresh copy in the map's unspecified order, so callers can change it without touching
		// the registry.
		return new ArrayList<POSWorkspace>(wsToMenu.keySet());
	}

}
