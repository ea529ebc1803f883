/*
 * Builds one editable row of the Ishikawa characteristics table, laid out left to right in a
 * single GridBagLayout row: a scope combo, a direct-cause combo, a read-only root-cause field and
 * a selection checkbox. The constructor first resolves the subsystem, the failure mode and the
 * cause manager from the GUI context. It then builds the widgets and finally loads the row's
 * Caracteristicas into them. Each widget's listener writes user changes back into that same
 * Caracteristicas object and repaints the diagram's parent, so the drawing follows the row.
 * Clicking the root-cause field hands this row's table model and direct-cause code to wizard page
 * 4.
 */
package cl.sytenix.ishikawa.diagrama;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrAmbitoEnum;
import cl.cgs.critialfailuremode.gui.wizard.models.AcrWizModelPage4;
import cl.cgs.critialfailuremode.gui.wizard.pages.AcrWizardPanelPage4;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureManager;
import cl.cgs.critialfailuremode.main.manager.CriticalFailureMode;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.ISO;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.listeners.mouse.ListenerMouseChangeCursorOnHover;
import cl.sytenix.ishikawa.to.Caracteristicas;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class FilaCaracteristica extends JPanel {
	
	private static final Logger LOG = Logger.getLogger(FilaCaracteristica.class
			.getName());
	private static final long serialVersionUID = 564329765948314940L;

	/**
	 * Holds AcrAmbitoEnum entries, with NULL first to mean that no scope is chosen.
	 */
	private JComboBox comboAmbito;
	private JComboBox comboCausaDirecta;
	/**
	 * Read-only text field for the root cause; the listeners below copy its text into the
	 * characteristic.
	 */
	private JTextField comboCausaRaiz;
	private JCheckBox seleccionFila;

	// Limites de cantidad de caracteres
	private static final int LENGTH_LIMIT = 60;
	private static final int LENGTH_LIMIT_ACCION = 100;

	private DiagramaIshikawa diagramaIshikawa;
	private Caracteristicas caracteristica;
	private CriticalFailureManager managerCfm;
	private Chain chain;
	private SimocaManagerNew managerSimoca;
	private Subsystem ss;
	private CriticalFailureMode cfm;
	/**
	 * Table model handed to page 4 for this row. setearValores replaces it with the
	 * characteristic's own model, and a click creates one only if it is still null.
	 */
	private AcrWizModelPage4 tableModel;

	private final AcrGuiContext acrGuiContext;

	public FilaCaracteristica(int ancho, Caracteristicas c,
			DiagramaIshikawa diagrama, AcrGuiContext acrGuiContext) {

		// managerCfm must be set before initValues, which reads the selected subsystem and wizard
		// context from it.
		this.acrGuiContext = acrGuiContext;
		this.managerCfm = this.acrGuiContext.getCfmManager();
		initValues();

		this.diagramaIshikawa = diagrama;
		// caracteristica must be set before generarCausaDirecta reads its direct-cause code and
		// before setearValores loads it.
		this.caracteristica = c;
		setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();

		JPanel cabeceraAmbito = new JPanel();
		cabeceraAmbito.setLayout(new BorderLayout(0, 0));
		// The three text columns each take 23% of the width and the check column 9%; for ancho
		// 1000 that gives 230, 230, 230 and 90 px, all 20 px high.
		cabeceraAmbito.setPreferredSize(new Dimension((int) (ancho * 0.23), 20));
		// Only the first cell draws a left edge; the others draw right and bottom edges, so
		// neighbouring cells share one line.
		cabeceraAmbito.setBorder(BorderFactory.createMatteBorder(0, 1, 1, 1,
				Color.DARK_GRAY));

		JPanel cabeceraCausaDirecta = new JPanel();
		cabeceraCausaDirecta.setLayout(new BorderLayout(0, 0));
		cabeceraCausaDirecta.setPreferredSize(new Dimension(
				(int) (ancho * 0.23), 20));
		cabeceraCausaDirecta.setBorder(BorderFactory.createMatteBorder(0, 0, 1,
				1, Color.DARK_GRAY));

		JPanel cabeceraCausaRaiz = new JPanel();
		cabeceraCausaRaiz.setLayout(new BorderLayout(0, 0));
		cabeceraCausaRaiz.setPreferredSize(new Dimension(
				(int) (ancho * 0.23), 20));
		cabeceraCausaRaiz.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1,
				Color.DARK_GRAY));

		JPanel cabeceraCheck = new JPanel();
		cabeceraCheck.setLayout(new BorderLayout(0, 0));
		cabeceraCheck.setPreferredSize(new Dimension((int) (ancho * 0.09), 20));
		cabeceraCheck.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1,
				Color.DARK_GRAY));

		 // The widgets are built after initValues because generarCausaDirecta needs cfm, ss and
		 // managerSimoca.
		 generarAmbito();
		cabeceraAmbito.add(comboAmbito);

		 generarCausaDirecta();
		cabeceraCausaDirecta.add(comboCausaDirecta);
		
		generarCausaRaiz();
		cabeceraCausaRaiz.add(comboCausaRaiz);

		setSeleccionFila(new JCheckBox());
		getSeleccionFila().setHorizontalAlignment(SwingConstants.CENTER);
		cabeceraCheck.add(getSeleccionFila());

		// columnas puts the four cells at gridx 0 to 3 on row 0.
		int columnas = 0;
		constraints.gridx = columnas++;
		constraints.gridy = 0;
		add(cabeceraAmbito, constraints);
		constraints.gridx = columnas++;
		add(cabeceraCausaDirecta, constraints);
		constraints.gridx = columnas++;
		add(cabeceraCausaRaiz, constraints);
		constraints.gridx = columnas++;
		add(cabeceraCheck, constraints);
		
		JPanel cabeceraNewCausa = new JPanel();
		cabeceraNewCausa.setLayout(new BorderLayout(0, 0));
		cabeceraNewCausa.setPreferredSize(new Dimension((int) (ancho * 0.09), 20));
		cabeceraNewCausa.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.DARK_GRAY));
		
		JButton buttonNewCause = new JButton();
		buttonNewCause.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(final ActionEvent evt) {
				
				// The typed name is passed as both CauseRf arguments. The new cause is added to
				// this row's combo and to the manager's shared virtual-cause list, which
				// generarCausaDirecta reads when later rows are built.
				String causeName = JOptionPane.showInputDialog(acrGuiContext.getDirectParent(), "Nombre de la causa temporal");
				CauseRf causeNew = new CauseRf(causeName, causeName);
				comboCausaDirecta.addItem(causeNew);
				managerCfm.getListCausesVirtual().add(causeNew);
			}
		});
		buttonNewCause.setText("+");
		cabeceraNewCausa.add(buttonNewCause);
		
		 // Runs last, after every listener is attached, so the combo selections it makes go
		 // through those listeners.
		 setearValores();

	}
	
	private void initValues() {
		
		// A missing subsystem aborts construction. cfm stays null without a wizard context;
		// generarCausaDirecta then lists only virtual causes, and updateCausaDirecta cannot be
		// used.
		ss = managerCfm.selectedSubsystem;
		
		if(ss == null) {
			throw new RuntimeException("Euipo nulo!");
		}
		
		if(managerCfm.getContextWizard() != null) {
			cfm = managerCfm.getContextWizard().getFailureMode();
		}
		
		chain = Utilities.findChain(ss);
		managerSimoca = chain.getSimocaManager();
	}
	
	private void generarCausaRaiz() {

		comboCausaRaiz = new JTextField();
		comboCausaRaiz.addFocusListener(causa3FocusListener);
		
		comboCausaRaiz.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mousePressed(MouseEvent evt) {
				// Without a wizard context there is no page 4, so the click does nothing.
				if (managerCfm.getContextWizard() == null) {
					return;
				}
				
				// Registered on each press. It applies the same rule as focusLost: cut the text to
				// the limit, turn blank text into "", and store and repaint only when the text
				// differs from the characteristic.
				comboCausaRaiz.addPropertyChangeListener(new PropertyChangeListener() {
					
					@Override
					public void propertyChange(PropertyChangeEvent evt) {
						// For example, a 75-character text keeps its first 60 characters; a text
						// of exactly 60 is cut to the same 60, so it is unchanged.
						if (comboCausaRaiz.getText().length() >= LENGTH_LIMIT) {
							comboCausaRaiz.setText(comboCausaRaiz.getText().substring(0, LENGTH_LIMIT));
						}
						if (!caracteristica.getCausaRaiz().equals(comboCausaRaiz.getText())) {
							if (comboCausaRaiz.getText().trim().isEmpty()) {
								comboCausaRaiz.setText("");
							}
							caracteristica.setCausaRaiz(comboCausaRaiz.getText());
							diagramaIshikawa.getParent().repaint();
						}
					}
				});
				
				AcrWizardPanelPage4 page4 = (AcrWizardPanelPage4) managerCfm.getContextWizard().getPage(4);
				
				if(tableModel == null) {
					tableModel = new AcrWizModelPage4(true);
				}
				
				// The model gets the current direct-cause code before it is shown, or "-" when
				// nothing is selected.
				tableModel.setDirectCause(getDirectCause());
				
				page4.showTableForCause3(tableModel, comboCausaRaiz);
				
			}
		});
		comboCausaRaiz.addMouseListener(new ListenerMouseChangeCursorOnHover(
				comboCausaRaiz, Cursor.HAND_CURSOR));
		// Typing is disabled; changes reach the field only through the click handler above.
		comboCausaRaiz.setEditable(false);
	}
	
	public AcrWizModelPage4 getTableModel5PorQues() {
		return tableModel;
	}

	private void generarAmbito() {
		comboAmbito = new JComboBox<AcrAmbitoEnum>();

		// NULL is stored in the characteristic as the empty string by causa1Listener.
		comboAmbito.addItem(AcrAmbitoEnum.NULL);
		comboAmbito.addItem(AcrAmbitoEnum.MAQUINA);
		comboAmbito.addItem(AcrAmbitoEnum.METODO);
		comboAmbito.addItem(AcrAmbitoEnum.MANO_DE_OBRA);
		comboAmbito.addItem(AcrAmbitoEnum.MATERIA_PRIMA);
		comboAmbito.addItem(AcrAmbitoEnum.MEDIO_AMBIENTE);
		comboAmbito.addActionListener(causa1Listener);
	}
	
	private void setearValores() {
		
		String ambitoStr = caracteristica.getAmbito();
		AcrAmbitoEnum ambitoEnum = AcrAmbitoEnum.getEnumFromNameToPersist(ambitoStr);
		
		// A stored name that does not map to an enum value shows as the empty NULL entry.
		if(ambitoEnum == null) {
			ambitoEnum = AcrAmbitoEnum.NULL;
		}
		
		comboAmbito.setSelectedItem(ambitoEnum);
		getComboCausaDirecta().setSelectedItem(
				caracteristica.getCausaDirecta());
		getTextCausaRaiz().setText(caracteristica.getCausaRaiz());
		// Overwrites any earlier model; when the characteristic has none, the first click creates
		// one.
		tableModel = caracteristica.getTableLosPorQue();
	}

	/**
	 * Compares the enum parsed from the stored name with the current selection and writes only on
	 * a change. NULL is stored as "", any other value as its persisted name. A stored name that
	 * parses to null always differs from the selection, so it gets rewritten.
	 */
	private transient ActionListener causa1Listener = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			
			String ambitoStr = caracteristica.getAmbito();
			AcrAmbitoEnum ambitoCurrent = AcrAmbitoEnum.getEnumFromNameToPersist(ambitoStr);
			
			if (ambitoCurrent != comboAmbito.getSelectedItem()) {
				if (comboAmbito.getSelectedItem() == AcrAmbitoEnum.NULL) {
					caracteristica.setAmbito("");
				} else {
					AcrAmbitoEnum ambitoEnum = (AcrAmbitoEnum) comboAmbito.getSelectedItem();
					caracteristica.setAmbito(ambitoEnum.getNameToPersist());
				}
				diagramaIshikawa.getParent().repaint();
			}
			
		}
	};
	
	private final transient ActionListener listenerCausaDirecta = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			
			if(comboCausaDirecta.getSelectedItem() != null) {
				
				// Compares the stored code with the selected item's text. The "-- Seleccione --"
				// placeholder clears the cause; any other item is cast to CauseRf and its code is
				// stored.
				if (!caracteristica.getCausaDirecta().equals(comboCausaDirecta.getSelectedItem().toString())) {
					if("-- Seleccione --".equals(comboCausaDirecta.getSelectedItem().toString())) {
						caracteristica.setCausaDirecta("");
					} else {
						CauseRf cause = (CauseRf) comboCausaDirecta.getSelectedItem();
						caracteristica.setCausaDirecta(cause.getCode());
					}
					diagramaIshikawa.getParent().repaint();
				}
			}
		}
	};

	private void generarCausaDirecta() {
		comboCausaDirecta = new JComboBox();
		comboCausaDirecta.addActionListener(listenerCausaDirecta);
		
		// Stays empty unless a failure mode is known; only then are causes fetched for the
		// subsystem's nickname and the mode id.
		List<ISO> listCauses = new ArrayList<ISO>();
		
		if(cfm != null) {
			listCauses = managerSimoca.getCauses(ss.getNickname(), cfm.getId());
		}
		
		// Causes fetched from the manager come first, followed by the manager's virtual causes.
		List<ISO> listCausesToCombobox = new ArrayList<>(listCauses);
		listCausesToCombobox.addAll(managerCfm.getListCausesVirtual());
		
		comboCausaDirecta.setModel(new DefaultComboBoxModel(listCausesToCombobox.toArray()));

		if (!listCausesToCombobox.isEmpty()) {

			String directCauseCode = caracteristica.getCausaDirecta();

			ISO selected = null;
			
			// There is no break, so when several entries share the code the last one, such as a
			// virtual cause, is chosen.
			for (ISO iso : listCausesToCombobox) {
				if(iso.getCode().equals(directCauseCode)) {
					selected = iso;
				}
			}
			
			if(selected != null) {
				comboCausaDirecta.setSelectedItem(selected);
			} else {
				// With no match the first entry is selected, and the already attached listener may
				// then store that entry's code in the characteristic.
				comboCausaDirecta.setSelectedIndex(0);
			}
		}
	}

	private transient FocusListener causa3FocusListener = new FocusListener() {
		@Override
		public void focusLost(FocusEvent e) {
			// Same truncate, blank-to-empty, store-and-repaint rule as the property change
			// listener added on click.
			if (comboCausaRaiz.getText().length() >= LENGTH_LIMIT) {
				comboCausaRaiz.setText(comboCausaRaiz.getText().substring(0,
						LENGTH_LIMIT));
			}
			if (!caracteristica.getCausaRaiz().equals(comboCausaRaiz.getText())) {
				if (comboCausaRaiz.getText().trim().isEmpty()) {
					comboCausaRaiz.setText("");
				}
				caracteristica.setCausaRaiz(comboCausaRaiz.getText());
				diagramaIshikawa.getParent().repaint();
			}
		}

		@Override
		public void focusGained(FocusEvent e) {
		}
	};

	private transient KeyListener causa3KeyListener = new KeyListener() {
		@Override
		public void keyTyped(KeyEvent e) {
			if (comboCausaRaiz.getText().length() == LENGTH_LIMIT) {
				e.consume();
			}
		}

		@Override
		public void keyReleased(KeyEvent e) {
		}

		@Override
		public void keyPressed(KeyEvent e) {
		}
	};

	public JComboBox getComboAmbito() {
		return comboAmbito;
	}

	public void setComboAmbito(JComboBox causa1) {
		this.comboAmbito = causa1;
	}

	public JComboBox getComboCausaDirecta() {
		return comboCausaDirecta;
	}

	public JTextField getTextCausaRaiz() {
		return comboCausaRaiz;
	}
	
	public String getCausaRaiz() {
		return getTextCausaRaiz().getText();
	}

	/**
	 * Returns "-" when the combo has no selection; otherwise returns the selected ISO's code.
	 */
	public String getDirectCause() {
		
		if(getComboCausaDirecta().getSelectedItem() == null) {
			return "-";
		}
		return ((ISO)getComboCausaDirecta().getSelectedItem()).getCode();
	}
	
	public String getAmbitoNameToPersist() {
		AcrAmbitoEnum ambitoEnum = (AcrAmbitoEnum) comboAmbito.getSelectedItem();
		return ambitoEnum.getNameToPersist();
	}

	public final JCheckBox getSeleccionFila() {
		return seleccionFila;
	}

	public final void setSeleccionFila(JCheckBox seleccionFila) {
		this.seleccionFila = seleccionFila;
	}

	public DiagramaIshikawa getDiagramaIshikawa() {
		return diagramaIshikawa;
	}

	public void setDiagramaIshikawa(DiagramaIshikawa diagramaIshikawa) {
		this.diagramaIshikawa = diagramaIshikawa;
	}

	public Caracteristicas getCaracteristica() {
		return caracteristica;
	}

	public void setCaracteristica(Caracteristicas caracteristica) {
		this.caracteristica = caracteristica;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	public void updateCausaDirecta(List<CauseRf> listCausesVirtual) {
		
		// Sorts the caller's list in place before its entries are appended after the fetched
		// causes.
		Collections.sort(listCausesVirtual);
		
		// cfm must be non-null here, unlike in generarCausaDirecta.
		List<ISO> listCauses = managerSimoca.getCauses(ss.getNickname(), cfm.getId());
		
		Object selectedItem = comboCausaDirecta.getSelectedItem();
		
		comboCausaDirecta.removeAllItems();
		
		for (ISO cause : listCauses) {
			comboCausaDirecta.addItem(cause);
		}

		for (CauseRf cause : listCausesVirtual) {
			comboCausaDirecta.addItem(cause);
		}
		
		// Reselects the item that was chosen before the combo was rebuilt.
		comboCausaDirecta.setSelectedItem(selectedItem);
	}
}
