package cl.cgs.rmes.context;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextEvent;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginContextListener;
import cl.cgs.rmes.properties.Configuration;

import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Contexto de plugins de una ventana de modulo: lo seleccionado se lee del contexto del modulo en
 * el momento de cada llamada.
 */
public class ModulePluginContext extends PluginContext {

	private final Window window;
	private final ModuleContext context;
	/**
	 * Plain list: a listener added twice is notified twice, and there is no way to remove one.
	 */
	private final List<PluginContextListener> listeners = new ArrayList<>();

	public ModulePluginContext(Window window, ModuleContext context) {
		this.window = window;
		this.context = context;
	}

	@Override
	public String getActiveLanguage() {
		// Read on every call, so a language change takes effect at once.
		return Configuration.getInstance().getLanguage().toString();
	}

	/**
	 * La ventana del modulo, o el marco que la contiene si es un dialogo.
	 */
	@Override
	public Frame getMainForm() {
		if (window instanceof Frame) {
			return (Frame) window;
		}
		// For a dialog this walks up to the owning Frame, or Swing's shared root frame if there is
		// none.
		return JOptionPane.getFrameForComponent(window);
	}

	/**
	 * null si el modulo no tiene espacio de trabajo activo.
	 */
	@Override
	public Workspace getSelectedWorkspace() {
		return context.getActiveWorkspace();
	}

	@Override
	public Chain getSelectedChain() throws PluginContextException {
		Workspace ws = context.getActiveWorkspace();
		if (ws == null) {
			throw new PluginContextException("No workspace");
		}
		return ws.getChain();
	}

	@Override
	public Subsystem getSelectedMachine() throws PluginContextException {
		// Checked first so plugins get an exception rather than a machine without a workspace.
		if (context.getActiveWorkspace() == null) {
			throw new PluginContextException("No workspace");
		}
		return context.getSelectedMachine();
	}

	@Override
	public void raiseModifiedFlag() {
		Workspace ws = context.getActiveWorkspace();
		if (ws != null) {
			ws.raiseModifiedFlag();
		}
		// Listeners are notified even when there is no workspace to flag.
		PluginContextEvent event = new PluginContextEvent(this);
		for (PluginContextListener listener : listeners) {
			// Runs on the calling thread in the order added; a listener that throws stops the
			// rest.
			listener.listen(event);
		}
	}

	/**
	 * El listener recibe un evento cada vez que un plugin marca cambios por este contexto.
	 */
	public void addListener(PluginContextListener listener) {
		listeners.add(listener);
	}
}
