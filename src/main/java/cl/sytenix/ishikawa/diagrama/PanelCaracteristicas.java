/*
 * Builds the table panel shown below an Ishikawa diagram. It has a header with three cause columns
 * and a delete column holding a select-all checkbox, a vertically scrolling stack of
 * FilaCaracteristica rows (one per Caracteristicas entry), and a button bar. The list passed in is
 * shared: adding and deleting rows change it in place and keep it paired with the row components
 * in panelRows. Each row counts as 23 pixels, and altoScroll grows or shrinks by that step up to a
 * cap, so the scroll area fits its rows until the cap is reached. After an add or delete,
 * validarScroll makes the next scrollbar adjustment jump to the bottom.
 */
package cl.sytenix.ishikawa.diagrama;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.context.AcrWizardContext;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizDialogVirtualCauses;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage4;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.util.ConstantesCalculo;
import cl.sytenix.ishikawa.util.Utilitarios;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class PanelCaracteristicas extends JPanel {
	private static final long serialVersionUID = 8192923659062132472L;
	/*------------------------ propiedades -------------------------*/
	private JPanel panelRows;
	/**
	 * Preferred height of the scroll pane in pixels; it starts at 0 and moves in steps of 23, one
	 * per row.
	 */
	private int altoScroll;
	private JScrollPane scrollPane;
	private JPanel panelScroll;
	private JCheckBox marcarTodos;
	private Dimension dimension;
	private List<Caracteristicas> listCaracteristicas;
	private DiagramaIshikawa diagrama;

	/**
	 * One-shot flag set by add and delete and cleared by the scrollbar listener once it has
	 * scrolled to the end.
	 */
	private boolean validarScroll;
	private final AcrGuiContext context;
	private final AcrWizardContext contextWizard;

	/**
	 * Constructor
	 * 
	 * @param dimension
	 */
	public PanelCaracteristicas(Dimension dimension, List<Caracteristicas> listadoCaracteristicas,
			DiagramaIshikawa diagrama, AcrGuiContext acrGuiContext, AcrWizardContext contextWiz) {
		context = acrGuiContext;
		contextWizard = contextWiz;
		this.dimension = dimension;
		this.listCaracteristicas = listadoCaracteristicas;
		this.diagrama = diagrama;
		setLayout(new BorderLayout(0, 0));
		// The panel takes 30% of the given height; for a height of 1000 that is 300 pixels, of
		// which panelScroll gets 260 and the row cap is 240.
		setPreferredSize(new Dimension(dimension.width, (int) (dimension.height * 0.3)));
		creacionCabeceraTabla();
		panelRows = new JPanel();
		panelRows.setLayout(new BoxLayout(panelRows, BoxLayout.Y_AXIS));
		for (int i = 0; i < listadoCaracteristicas.size(); i++) {
			Caracteristicas caracteristica = listadoCaracteristicas.get(i);
			FilaCaracteristica filaCaract = new FilaCaracteristica(dimension.width, caracteristica, diagrama,
					acrGuiContext);
			// The test runs before adding, so the height can pass the cap by one step; with cap
			// 240 it grows 0, 23, … 230, then 253 on the eleventh row, and stops there.
			if (altoScroll < (int) (dimension.height * 0.3 - 60)) {
				altoScroll = altoScroll + 23;
			}
			panelRows.add(filaCaract);
		}
		scrollPane = new JScrollPane(panelRows);
		scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			@Override
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// The layout change after an add or delete fires an adjustment; moving to the
				// maximum brings the changed end into view, and clearing the flag leaves later
				// user scrolling alone.
				if (validarScroll) {
					e.getAdjustable().setValue(e.getAdjustable().getMaximum());
					validarScroll = false;
				}
			}
		});
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setPreferredSize(new Dimension(dimension.width, altoScroll));
		panelScroll = new JPanel();
		panelScroll.setPreferredSize(new Dimension(dimension.width, (int) (dimension.height * 0.3) - 40));
		panelScroll.setLayout(new BorderLayout(0, 0));
		// Placed NORTH so the scroll pane keeps its preferred height instead of stretching to fill
		// panelScroll.
		panelScroll.add(scrollPane, BorderLayout.NORTH);
		add(panelScroll, BorderLayout.CENTER);
		
		JButton buttonAdd = new JButton(Keys.Agregar);
		buttonAdd.setPreferredSize(new Dimension(120, 20));
		buttonAdd.setCursor(new Cursor(Cursor.HAND_CURSOR));
		buttonAdd.addActionListener(botonAgregarListener);
		JButton buttonDelete = new JButton(Keys.Eliminar);
		buttonDelete.setPreferredSize(new Dimension(120, 20));
		buttonDelete.setCursor(new Cursor(Cursor.HAND_CURSOR));
		buttonDelete.addActionListener(botonEliminarListener);
		JButton buttonPareto = new JButton(Keys.Pareto);
		buttonPareto.setPreferredSize(new Dimension(120,20));
		buttonPareto.setCursor(new Cursor(Cursor.HAND_CURSOR));
		buttonPareto.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The cast throws ClassCastException if wizard page 4 is not an
				// AcrWizardPanelPage4.
				AcrWizardPanelPage4 page4 = (AcrWizardPanelPage4) contextWizard.getPage(4);
				page4.generateAndShowPareto();				
			}
		});
		
		JButton buttonTempCauses = new JButton(Keys.get("Causas_temporales"));
		buttonTempCauses.setPreferredSize(new Dimension(180, 20));
		buttonTempCauses.setCursor(new Cursor(Cursor.HAND_CURSOR));
		buttonTempCauses.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				CriticalFailureManager manager = context.getCfmManager();
				AcrWizDialogVirtualCauses dialog = new AcrWizDialogVirtualCauses(contextWizard.getParentDialog(), manager);
				dialog.showMe();
				
				// Once showMe returns, the manager's virtual cause list is read and handed to each
				// row the wizard context lists.
				List<CauseRf> listCausesVirtual = manager.getListCausesVirtual();
				for (FilaCaracteristica row : contextWizard.getIshikawaRows()) {
					row.updateCausaDirecta(listCausesVirtual);					
				}
			}
		});

		JPanel panelBoton = new JPanel();
		panelBoton.add(buttonAdd);
		panelBoton.add(buttonDelete);
		panelBoton.add(buttonPareto);
		panelBoton.add(buttonTempCauses);
		
		add(panelBoton, BorderLayout.SOUTH);
	}

	/*---------------------------Propiedades------------------------*/
	/**
	 * @return the panelRows
	 */
	public JPanel getPanelRows() {
		return panelRows;
	}

	/*-----------------------------Metodos privados ----------------- */

	private void creacionCabeceraTabla() {
		JPanel cabeceraTabla = new JPanel();
		GridBagConstraints constraints = new GridBagConstraints();
		cabeceraTabla.setLayout(new GridBagLayout());
		JPanel cabeceraCausa1 = new JPanel();
		cabeceraCausa1.setLayout(new BorderLayout(0, 0));
		cabeceraCausa1.setPreferredSize(new Dimension((int) (dimension.width * 0.23), 20));
		cabeceraCausa1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.DARK_GRAY));
		JPanel cabeceraCausa2 = new JPanel();
		cabeceraCausa2.setLayout(new BorderLayout(0, 0));
		cabeceraCausa2.setPreferredSize(new Dimension((int) (dimension.width * 0.23), 20));
		cabeceraCausa2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.DARK_GRAY));
		JPanel cabeceraCausa3 = new JPanel();
		cabeceraCausa3.setLayout(new BorderLayout(0, 0));
		cabeceraCausa3.setPreferredSize(new Dimension((int) (dimension.width * 0.23), 20));
		cabeceraCausa3.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.DARK_GRAY));
		JPanel cabeceraCheck = new JPanel();
		cabeceraCheck.setLayout(new BorderLayout(0, 0));
		cabeceraCheck.setPreferredSize(new Dimension((int) (dimension.width * 0.09), 20));
		cabeceraCheck.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.DARK_GRAY));
		JLabel labelCausa1 = new JLabel(ConstantesCalculo.CAUSA_1, SwingConstants.CENTER);
		cabeceraCausa1.add(labelCausa1);
		JLabel labelCausa2 = new JLabel(ConstantesCalculo.CAUSA_2, SwingConstants.CENTER);
		cabeceraCausa2.add(labelCausa2);
		JLabel labelCausa3 = new JLabel(ConstantesCalculo.CAUSA_3, SwingConstants.CENTER);
		cabeceraCausa3.add(labelCausa3);
		JLabel labelEliminar = new JLabel(ConstantesCalculo.ELIMINAR, SwingConstants.CENTER);
		marcarTodos = new JCheckBox();
		JPanel p =new JPanel(new BorderLayout());
		p.add(labelEliminar,BorderLayout.WEST);
		p.add(marcarTodos,BorderLayout.EAST);
		cabeceraCheck.add(p,BorderLayout.CENTER);
		marcarTodos.setHorizontalAlignment(SwingConstants.CENTER);
		marcarTodos.addItemListener(checkAllListener);
		// Post-increment gives the four header cells gridx 0, 1, 2 and 3 in order.
		int columna = 0;
		constraints.gridx = columna++;
		constraints.gridy = 0;
		cabeceraTabla.add(cabeceraCausa1, constraints);
		constraints.gridx = columna++;
		cabeceraTabla.add(cabeceraCausa2, constraints);
		constraints.gridx = columna++;
		cabeceraTabla.add(cabeceraCausa3, constraints);
		constraints.gridx = columna++;
		cabeceraTabla.add(cabeceraCheck, constraints);
		add(cabeceraTabla, BorderLayout.NORTH);
	}

	/*-----------------------------listener ------------------ */

	private transient ItemListener checkAllListener = new ItemListener() {
		@Override
		public void itemStateChanged(ItemEvent e) {
			if (e.getStateChange() == ItemEvent.SELECTED) {
				for (Component c : panelRows.getComponents()) {
					((FilaCaracteristica) c).getSeleccionFila().setSelected(true);
				}
			} else {
				for (Component c : panelRows.getComponents()) {
					((FilaCaracteristica) c).getSeleccionFila().setSelected(false);
				}
			}
		}
	};

	private final transient ActionListener botonAgregarListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			// A new row is refused while the current list has repeated or empty entries, as judged
			// by Utilitarios; otherwise an empty Caracteristicas is appended to the shared list
			// and a row is built for it.
			if (Utilitarios.comprobarRepetidos(listCaracteristicas)) {
				JOptionPane.showMessageDialog(getParent(), "Existen filas repetidas", "Mensaje de Error",
						JOptionPane.ERROR_MESSAGE);
			} else if (Utilitarios.comprobarVacios(listCaracteristicas)) {
				JOptionPane.showMessageDialog(getParent(), "No se puede tener datos vacios", "Mensaje de Error",
						JOptionPane.ERROR_MESSAGE);
			} else {
				Caracteristicas nuevaCaracteristica = new Caracteristicas();
				listCaracteristicas.add(nuevaCaracteristica);
				FilaCaracteristica filaNew = new FilaCaracteristica(dimension.width, nuevaCaracteristica,
						diagrama, context);
				// Same cap rule as the constructor, but here the scroll pane is resized and
				// revalidated at once because it is already shown.
				if (altoScroll < (int) (dimension.height * 0.3 - 60)) {
					altoScroll = altoScroll + 23;
					scrollPane.setPreferredSize(new Dimension(dimension.width, altoScroll));
					revalidate();
				}
				panelRows.add(filaNew);
				panelRows.revalidate();
				validarScroll = true;
			}
		}
	};

	private final transient ActionListener botonEliminarListener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			// At least one row must be checked; otherwise an information message is shown and
			// nothing changes.
			if (listCaracteristicas.size() > 0 && comprobarChecked() > 0) {
				String msg = "Eliminar las acciones marcadas eliminará todos los datos asociados \n"
						+ "en los planes de acción donde sean utilizados\n"
						+ "¿Está seguro que desea eliminar las acciones seleccionadas?";
				int response = JOptionPane.showConfirmDialog(null, msg, "Pregunta", JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE);
				if (response == JOptionPane.YES_OPTION) {
					// Both lists are filled in the same pass, so index i pairs a row component
					// with its data object for the removal loop.
					List<Component> filasEliminar = new ArrayList<>();
					List<Caracteristicas> caractsEliminar = new ArrayList<>();
					for (Component c : panelRows.getComponents()) {
						if (((FilaCaracteristica) c).getSeleccionFila().isSelected()) {
							caractsEliminar.add(((FilaCaracteristica) c).getCaracteristica());
							filasEliminar.add(c);
						}
					}
					for(int i = 0 ; i<filasEliminar.size(); i++) {
						panelRows.remove(filasEliminar.get(i));
						panelRows.revalidate();
						validarScroll = true;
						listCaracteristicas.remove(caractsEliminar.get(i));
						// Shrinks only once the remaining rows fit under the cap. With cap 240 and
						// 12 rows (height 253), deleting to 11 gives 253, not below 240, so no
						// change; deleting to 10 gives 230, so the height drops to 230.
						if ((listCaracteristicas.size() * 23) < (int) (dimension.height * 0.3 - 60)) {
							altoScroll = altoScroll - 23;
							scrollPane.setPreferredSize(new Dimension(dimension.width, altoScroll));
							revalidate();
						}
						// The diagram resets its dimensions and its parent repaints after each
						// removed row.
						diagrama.resetearDimensiones();
						diagrama.getParent().repaint();
					}
					// The surviving rows are moved into a fresh BoxLayout panel that replaces the
					// field and becomes the viewport view, so getPanelRows returns the new panel
					// afterwards.
					List<Component> listComponents = new ArrayList<>();
					listComponents.addAll(Arrays.asList(panelRows.getComponents()));
					panelRows = new JPanel();
					panelRows.setLayout(new BoxLayout(panelRows, BoxLayout.Y_AXIS));
					for (Component c : listComponents) {
						panelRows.add(c);
					}
					scrollPane.getViewport().removeAll();
					scrollPane.setViewportView(panelRows);
					Utilities.updateComponent(panelRows);
					Utilities.updateComponent(scrollPane);
					// If the box was checked, this fires the listener's deselect branch, which
					// also unchecks every remaining row.
					marcarTodos.setSelected(false);
					Utilities.updateComponent(panelScroll);
					revalidate();
				}
			} else {
				String message = "Debe seleccionar al menos una fila.";
				JOptionPane.showMessageDialog(null, message, "Información", JOptionPane.INFORMATION_MESSAGE);
			}
			
		}
	};

	/**
	 * Counts the rows whose selection checkbox is checked; returns 0 when panelRows is empty.
	 */
	private int comprobarChecked() {
		int response = 0;
		for (Component c : panelRows.getComponents()) {
			if (((FilaCaracteristica) c).getSeleccionFila().isSelected()) {
				response++;
			}
		}
		return response;
	}
}
