/*
 * Modal dialog listing the codes from the chain's nick/alias map that more than one subsystem
 * uses. The constructor keeps only those conflicting entries, and the component setup then builds
 * two lists from them. Selecting a code on the left fills the right list with the subsystems that
 * share it. Callers open it with showMe, which blocks until Close or the window is dismissed.
 */
package cl.cgs.rmes.ide.common.alias.duplicateutil;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.ChainHelper;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;

/**
 * Muestra los codigos (nick o alias) que usa mas de un subsistema de la cadena y, para el codigo
 * elegido, los subsistemas que lo comparten.
 */
public class AliasCheckDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * A TreeMap keeps the codes in natural String order, so the left list shows them sorted.
	 */
	private final Map<String, List<Subsystem>> conflicts = new TreeMap<>();

	public AliasCheckDialog(Window window, Chain chain) {
		super(window, Keys.get("Codigos_de_equipo_en_conflicto"), ModalityType.APPLICATION_MODAL);
		for (Map.Entry<String, List<Subsystem>> e : ChainHelper.getInstance().getNickAliasMap(chain).entrySet()) {
			// An entry counts as a conflict only with two or more subsystems. A code used once is
			// dropped.
			if (e.getValue().size() > 1) {
				conflicts.put(e.getKey(), e.getValue());
			}
		}
		// Must run after the filtering, because the code list is built once from the keys and is
		// never refreshed.
		initComponents();
	}

	private void initComponents() {
		final JList<String> listCodes = new JList<>(conflicts.keySet().toArray(new String[0]));
		final JList<Subsystem> listSubsystems = new JList<>();
		listCodes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listCodes.addListSelectionListener(e -> {
			String code = listCodes.getSelectedValue();
			// Clearing the selection gives null. That shows an empty right list and skips the map
			// lookup.
			List<Subsystem> ssList = code != null ? conflicts.get(code) : new ArrayList<Subsystem>();
			listSubsystems.setListData(ssList.toArray(new Subsystem[0]));
		});

		JScrollPane scrollCodes = new JScrollPane(listCodes);
		scrollCodes.setBorder(BorderFactory.createTitledBorder(Keys.get("Codigos_repetidos")));
		JScrollPane scrollSubsystems = new JScrollPane(listSubsystems);
		scrollSubsystems.setBorder(BorderFactory.createTitledBorder(Keys.get("Equipos_en_conflicto")));
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scrollCodes, scrollSubsystems);
		split.setResizeWeight(0.5);

		JButton buttonClose = new JButton(Keys.get("Cerrar"));
		buttonClose.addActionListener(e -> dispose());
		JPanel panelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panelButtons.add(buttonClose);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(split, BorderLayout.CENTER);
		getContentPane().add(panelButtons, BorderLayout.SOUTH);
		setPreferredSize(new Dimension(500, 350));
	}

	public void showMe() {
		// Pack before positioning, so the dialog is centred over its owner at its final size.
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}
}
