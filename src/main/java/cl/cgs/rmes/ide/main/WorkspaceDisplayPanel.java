package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.display.DisplayPanel;
import cl.cgs.rmes.main.RmesClipboard;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Pestana de diagrama de un espacio de trabajo: el panel de dibujo dentro de su barra de
 * desplazamiento. El copiar y pegar del dibujo pasa por el portapapeles del modulo, que el
 * WorkspaceForm entrega al panel.
 */
public class WorkspaceDisplayPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final DisplayPanel displayPanel;
	private final JScrollPane scrollDisplayPanel;

	/**
	 * Only wsf is passed on to the DisplayPanel here.
	 */
	public WorkspaceDisplayPanel(Window window, WorkspaceForm wsf, RmesClipboard clipboard) {
		super(new BorderLayout());
		displayPanel = new DisplayPanel(wsf);
		scrollDisplayPanel = new JScrollPane(displayPanel);
		// Scrolls 16 pixels per arrow click or wheel step instead of the scroll bar's default of 1
		// pixel. Without this the diagram scrolls very slowly.
		scrollDisplayPanel.getVerticalScrollBar().setUnitIncrement(16);
		scrollDisplayPanel.getHorizontalScrollBar().setUnitIncrement(16);
		add(scrollDisplayPanel, BorderLayout.CENTER);
	}

	public DisplayPanel getDisplayPanel() {
		return displayPanel;
	}

	public JScrollPane getScrollDisplayPanel() {
		return scrollDisplayPanel;
	}
}
